/*
 * Plain holder for a receipt request: app and channel names, a transaction number and whether the
 * merchant's copy is wanted.
 */
package com.newland.hicore.base.beans;

public class ReceiptRequest {
    private String app;
    private String channelName;
    private String txnNo;
    /**
     * False until set. The accessor pair is isMerchantCopy and setMerchantCopy, so bean tools see
     * the property as merchantCopy.
     */
    private boolean isMerchantCopy;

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

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public boolean isMerchantCopy() {
        return isMerchantCopy;
    }

    public void setMerchantCopy(boolean merchantCopy) {
        isMerchantCopy = merchantCopy;
    }
}
