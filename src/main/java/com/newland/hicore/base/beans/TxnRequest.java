/*
 * Mutable, serializable bean carrying the inputs of one transaction request: identifiers, type
 * codes, amounts, routing names, operator and currency, plus DCC, card-reading and tipping
 * options. Callers fill it through setters after construction, and object fields stay null until
 * set.
 */
package com.newland.hicore.base.beans;

import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.AttendanceContextCode;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so an amountDetail that is not serializable
 * makes writing the request throw NotSerializableException.
 */
public class TxnRequest implements Serializable {
    private String txnNo;
    private String txnType;
    private String emvServiceTxnType;
    private String extra;
    private String app;
    private String channelName;
    private String orderNo;
    private AmountDetail amountDetail;
    /**
     * Kept apart from amountDetail. Nothing here derives one from the other, so callers must keep
     * the two consistent.
     */
    private long totalAmount;
    private String origTxnNo;
    private String operator;
    private String currencyCode;
    private boolean isDccEnabled;//是否启用 DCC
    private boolean isThirdInvoke = false;
    /**
     * Defaults to 60 when the caller never sets it.
     */
    private int cardReaderTimeout = 60;
    private List<Float> tipPercents;// 支持的小费率
    private AttendanceContextCode attendanceContextCode = AttendanceContextCode.ATTD;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    /**
     * Stores the reference as given, so later changes to the AmountDetail object show up in this
     * request.
     */
    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public String getOrigTxnNo() {
        return origTxnNo;
    }

    public void setOrigTxnNo(String origTxnNo) {
        this.origTxnNo = origTxnNo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getEmvServiceTxnType() {
        return emvServiceTxnType;
    }

    public void setEmvServiceTxnType(String emvServiceTxnType) {
        this.emvServiceTxnType = emvServiceTxnType;
    }

    public boolean isThirdInvoke() {
        return isThirdInvoke;
    }

    /**
     * The field is isThirdInvoke but the accessor pair is isThirdInvoke and setThirdInvoke, so
     * bean mappers name the property thirdInvoke.
     */
    public void setThirdInvoke(boolean thirdInvoke) {
        isThirdInvoke = thirdInvoke;
    }

    public boolean isDccEnabled() {
        return isDccEnabled;
    }

    public void setDccEnabled(boolean dccEnabled) {
        isDccEnabled = dccEnabled;
    }

    /**
     * Null until set. The list itself is returned, so edits by a caller change this request.
     */
    public List<Float> getTipPercents() {
        return tipPercents;
    }

    public void setTipPercents(List<Float> tipPercents) {
        this.tipPercents = tipPercents;
    }

    public int getCardReaderTimeout() {
        return cardReaderTimeout;
    }

    /**
     * Accepts any int, zero or negative included, without checks.
     */
    public void setCardReaderTimeout(int cardReaderTimeout) {
        this.cardReaderTimeout = cardReaderTimeout;
    }

}
