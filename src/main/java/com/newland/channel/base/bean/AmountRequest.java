/*
 * Carries the input for an amount-entry step: transaction type, total and received cash, currency,
 * split detail, the original reference used by refunds, tip percentages and a free-form extra
 * string. It only stores values. Nothing here validates them or links them, so a caller that
 * changes totalAmount must keep amountDetail consistent itself.
 */
package com.newland.channel.base.bean;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.List;

public class AmountRequest {

    /**
     * 交易类型
     */
    private String txnType;

    /**
     * 交易金额
     */
    private long totalAmount;

    /**
     * 商家收款金额
     */
    private long receivedCash;

    /**
     * 货币代码
     */
    private String currencyCode;

    /**
     * 金额拆分明细
     */
    private AmountDetail amountDetail;

    /**
     * 原交易参考号(退款使用)
     */
    private String origTxnNo;

    /**
     * Tip percentages as Float values, null until set. The list reference is stored as given, so
     * later changes the caller makes to that list show through getTipPercents.
     */
    private List<Float> tipPercents;

    /**
     * Free-form string that is stored and returned unchanged. This class gives it no format.
     */
    private String extra;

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

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getOrigTxnNo() {
        return origTxnNo;
    }

    public void setOrigTxnNo(String origTxnNo) {
        this.origTxnNo = origTxnNo;
    }

    public long getReceivedCash() {
        return receivedCash;
    }

    public void setReceivedCash(long receivedCash) {
        this.receivedCash = receivedCash;
    }

    public List<Float> getTipPercents() {
        return tipPercents;
    }

    public void setTipPercents(List<Float> tipPercents) {
        this.tipPercents = tipPercents;
    }
}
