/*
 * Plain bean carrying the transaction type, amount, currency and accepted interface mask to the
 * card screen. amountDetail has a setter only, so it cannot be read back through this class.
 */
package com.newland.channel.base.bean;

import com.selveto.hipay.base.bean.AmountDetail;

/**
 * What the card screen shows while the card is read.
 */
public class CardReadingRequest {

    private String txnType;
    private long totalAmount;
    private String currencyCode;
    private AmountDetail amountDetail;
    /**
     * Bit mask of the card interfaces the kernel accepts.
     */
    private int supportInterface;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    /**
     * A long passed through unchanged; no unit conversion happens here.
     */
    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    /**
     * Returns 0 until set, which is a mask with no interface bit on.
     */
    public int getSupportInterface() {
        return supportInterface;
    }

    public void setSupportInterface(int supportInterface) {
        this.supportInterface = supportInterface;
    }
}
