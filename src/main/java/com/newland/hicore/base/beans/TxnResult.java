/*
 * Carries one transaction's outcome as a flat, mutable bean: identifiers, amounts, card and host
 * reply data and the success flag, each behind a getter and setter. No method checks or derives
 * anything, so callers must set every field they rely on. Being Serializable, it can be written
 * whole into a stream or an Intent extra. That holds only while every non-null field is itself
 * serializable.
 */
package com.newland.hicore.base.beans;

import com.selveto.hipay.base.bean.AmountDetail;
import java.io.Serializable;
import java.util.Date;

/**
 * Result of one transaction as the core reports it to the calling app: first as the pre-record
 * before the card step, then as the final result. Serializable like TxnRequest, so it can travel
 * in an Intent.
 */
public class TxnResult implements Serializable {

    /**
     * Fixed so that the writing and reading sides agree on the class version; if only one side
     * changes it, reading an object written with the other value fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A free string; nothing here checks it against a fixed set of values.
     */
    private String txnType;
    /**
     * Package of the app that carries the channel used.
     */
    private String appName;
    private String channelName;
    private String orderNo;
    private String txnNo;
    private String origTxnNo;
    /**
     * Minor units of the currency.
     */
    private long totalAmount;
    /**
     * AmountDetail comes from another library; serializing a non-null value needs that class to be
     * Serializable too, or writing the object throws NotSerializableException.
     */
    private AmountDetail amountDetail;
    /**
     * Unlike the boxed success flag, these int and long fields cannot be null: a value that is
     * never set reads as 0.
     */
    private int amountTarget;
    private int direction;
    private long receivedCash;
    private long balance;
    private int entryMode;
    private String currencyCode;
    private String operator;
    private String mid;
    private String tid;
    private String cardScheme;
    /**
     * Masked PAN; the clear PAN never leaves the core.
     */
    private String maskCard;
    private String responseCode;
    private String rrn;
    private String origRrn;
    private String authCode;
    private String origAuthCode;
    private String stan;
    /**
     * The getter and setter hand over the same Date object, so changing it through either one also
     * changes this result.
     */
    private Date time;
    private String message;
    private String extra;
    /**
     * Null while the result is not known yet (pre-record); callers test it for null first.
     */
    private Boolean success;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    public String getOrigTxnNo() {
        return origTxnNo;
    }

    public void setOrigTxnNo(String origTxnNo) {
        this.origTxnNo = origTxnNo;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    /**
     * For example, 12.50 in a currency with two decimals is stored as 1250.
     */
    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public int getAmountTarget() {
        return amountTarget;
    }

    public void setAmountTarget(int amountTarget) {
        this.amountTarget = amountTarget;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getReceivedCash() {
        return receivedCash;
    }

    public void setReceivedCash(long receivedCash) {
        this.receivedCash = receivedCash;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public String getMaskCard() {
        return maskCard;
    }

    public void setMaskCard(String maskCard) {
        this.maskCard = maskCard;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getOrigRrn() {
        return origRrn;
    }

    public void setOrigRrn(String origRrn) {
        this.origRrn = origRrn;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOrigAuthCode() {
        return origAuthCode;
    }

    public void setOrigAuthCode(String origAuthCode) {
        this.origAuthCode = origAuthCode;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean while it is still null throws
     * NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Setting null puts the result back into the not-yet-known state that callers check for before
     * reading it.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
