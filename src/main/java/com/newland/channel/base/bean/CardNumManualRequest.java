/*
 * Describes a manual card-number entry step: the transaction type, which of PAN, CVD and expiry
 * date must be entered, and the total amount including tip, with its currency and split detail.
 * The three required flags are independent booleans that default to false. A request built without
 * setting them therefore asks for none of the fields.
 */
package com.newland.channel.base.bean;

import com.selveto.hipay.base.bean.AmountDetail;

public class CardNumManualRequest {

    /**
     * 交易类型
     */
    private String txnType;

    /**
     * pan是否需要
     */
    private boolean panRequired;

    /**
     * cvd是否需要
     */
    private boolean cvdRequired;

    /**
     * 失效期是否需要
     */
    private boolean expireDateRequired;

    /**
     * 加上小费的总金额
     */
    private long totalAmount;

    /**
     * Currency code as a string. Its format is not checked here.
     */
    private String currencyCode;

    /**
     * Split of the amount, stored separately from totalAmount. Keeping the two consistent is the
     * caller's job, not this class's.
     */
    private AmountDetail amountDetail;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public boolean isPanRequired() {
        return panRequired;
    }

    public void setPanRequired(boolean panRequired) {
        this.panRequired = panRequired;
    }

    public boolean isCvdRequired() {
        return cvdRequired;
    }

    public void setCvdRequired(boolean cvdRequired) {
        this.cvdRequired = cvdRequired;
    }

    public boolean isExpireDateRequired() {
        return expireDateRequired;
    }

    public void setExpireDateRequired(boolean expireDateRequired) {
        this.expireDateRequired = expireDateRequired;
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

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }
}
