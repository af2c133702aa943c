/*
 * Represents one amount awaiting confirmation, an identifier paired with an amount, used as the
 * element type of AmountConfirmBean's list. It is built by setters or by the chained Builder.
 */
package com.newland.paymentservice.bean.iscap.request;

/**
 * description:待确认的金额项
 */

public class AmountContent {
    /**
     * 金额的 ID
     */
    private String amountID;

    /**
     * 金额
     */
    private long amount;

    /**
     * A builder with nothing set gives a null amountID and a 0 amount.
     */
    private AmountContent(Builder builder) {
        amountID = builder.amountID;
        amount = builder.amount;
    }

    public AmountContent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAmountID() {
        return amountID;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmountID(String amountID) {
        this.amountID = amountID;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * Gives text such as AmountContent{amountID='A1', amount=1500}; a list of these prints through
     * this method when the containing ArrayList is turned into text.
     */
    @Override
    public String toString() {
        return "AmountContent{" +
                "amountID='" + amountID + '\'' +
                ", amount=" + amount +
                '}';
    }

    public static class Builder {
        private String amountID;
        private long amount;

        public Builder() {
        }

        public Builder amountID(String val) {
            amountID = val;
            return this;
        }

        public Builder amount(long val) {
            amount = val;
            return this;
        }

        public AmountContent build() {
            return new AmountContent(this);
        }
    }


}
