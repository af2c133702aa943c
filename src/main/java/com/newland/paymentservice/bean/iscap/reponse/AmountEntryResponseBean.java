/*
 * Response from amount entry that holds the entered amount as a long and its sign as a separate
 * boolean. It is filled through setters or through builder() and build().
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

public class AmountEntryResponseBean extends AbstractResponseBean {

    //金额
    private long transactionAmount;
    //是否为负数
    private boolean minus;

    public AmountEntryResponseBean() {
    }

    /**
     * The sign is carried only in minus, so a negative entry of 500 is stored as transactionAmount
     * 500 with minus true. The two values are independent, and nothing here combines them.
     */
    private AmountEntryResponseBean(Builder builder) {
        this.transactionAmount = builder.transactionAmount;
        this.minus = builder.minus;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public boolean isMinus() {
        return minus;
    }

    public void setMinus(boolean minus) {
        this.minus = minus;
    }

    /**
     * The builder fields start at 0 and false, so a builder with nothing set yields a zero amount
     * with minus false.
     */
    public static class Builder {
        private long transactionAmount;
        private boolean minus;

        public Builder() {
        }

        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        public Builder minus(boolean minus) {
            this.minus = minus;
            return this;
        }

        public AmountEntryResponseBean build() {
            return new AmountEntryResponseBean(this);
        }
    }

}
