/*
 * Carries one receipt request: a txnNo string, two flags, a receiptType string and a
 * MerchantSettleInfo reference that is stored and returned as the same object. Flags read false
 * and references read null until set, and nothing is validated.
 */
package com.newland.channel.base.bean;

public class ReceiptRequestBean {
    private String txnNo;
    private boolean isMerchantCopy;
    private boolean isReprint;
    private String receiptType;
    private MerchantSettleInfo merchantSettleInfo;

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public boolean isMerchantCopy() {
        return isMerchantCopy;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches the field without a
     * this qualifier; setReprint works the same way.
     */
    public void setMerchantCopy(boolean merchantCopy) {
        isMerchantCopy = merchantCopy;
    }

    public boolean isReprint() {
        return isReprint;
    }

    public void setReprint(boolean reprint) {
        isReprint = reprint;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public MerchantSettleInfo getMerchantSettleInfo() {
        return merchantSettleInfo;
    }

    public void setMerchantSettleInfo(MerchantSettleInfo merchantSettleInfo) {
        this.merchantSettleInfo = merchantSettleInfo;
    }

}
