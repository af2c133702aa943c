/*
 * Bean for the NFC tag screen holding the transaction type, two order references, a transaction
 * number, and the amount with its currency. Every field has a getter and setter, and none is
 * checked.
 */
package com.newland.channel.base.bean;

/**
 * What the NFC tag screen shows while it waits for a tag.
 */
public class NfcTagDetectedRequest {

    private String txnType;
    private String orderNo;
    private String bizOrderNo;
    private String txnNo;
    private long totalAmount;
    private String currencyCode;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * A separate field from orderNo; neither value is derived from the other.
     */
    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public String getTxnNo() {
        return txnNo;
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
