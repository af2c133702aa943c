/*
 * Bean for the QR screen holding the transaction type, amount, currency and the code string to
 * show. All four fields have getters and setters, and no field is validated.
 */
package com.newland.channel.base.bean;

/**
 * The payment code the QR screen shows to the customer.
 */
public class QrCodeDisplayRequest {

    private String txnType;
    private long totalAmount;
    private String currencyCode;
    private String qrPayCode;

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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Returns the raw string; this class does no encoding.
     */
    public String getQrPayCode() {
        return qrPayCode;
    }

    public void setQrPayCode(String qrPayCode) {
        this.qrPayCode = qrPayCode;
    }
}
