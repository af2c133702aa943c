/*
 * Bean with the transaction type, order and transaction numbers, amount and currency. Only amount
 * and currency have getters, so the other three fields can be set but not read back through this
 * class.
 */
package com.newland.channel.base.bean;

/**
 * What the fingerprint screen shows while the finger is captured.
 */
public class FingerprintExtractRequest {

    private String txnType;
    private String orderNo;
    private String txnNo;
    private long totalAmount;
    private String currencyCode;

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    /**
     * 0 until set.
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
}
