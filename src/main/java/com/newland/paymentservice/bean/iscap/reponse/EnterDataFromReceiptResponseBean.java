/*
 * Response for receipt data entry that holds a transaction amount as a long and an acquirer
 * identifier as a string. It is filled through setters or through builder() and build().
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

public class EnterDataFromReceiptResponseBean extends AbstractResponseBean {
    private long transactionAmount;
    private String acquirerIdentifier;

    public EnterDataFromReceiptResponseBean() {
    }

    /**
     * Copies both builder values; an unset amount becomes 0 and an unset identifier stays null.
     */
    private EnterDataFromReceiptResponseBean(Builder builder) {
        this.transactionAmount = builder.transactionAmount;
        acquirerIdentifier = builder.acquirerIdentifier;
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

    public String getAcquirerIdentifier() {
        return acquirerIdentifier;
    }

    public void setAcquirerIdentifier(String acquirerIdentifier) {
        this.acquirerIdentifier = acquirerIdentifier;
    }

    /**
     * Prints only transactionAmount, so the acquirer identifier does not appear in the output. For
     * example, amount 250 gives EnterDataFromReceiptResponseBean{transactionAmount=250}.
     */
    @Override
    public String toString() {
        return "EnterDataFromReceiptResponseBean{" +
                "transactionAmount=" + transactionAmount +
                '}';
    }

    /**
     * Each setter returns this for chaining, and build() can be called more than once, giving a
     * new bean each time.
     */
    public static class Builder {
        private long transactionAmount;
        private String acquirerIdentifier;

        public Builder() {
        }

        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }


        public Builder acquirerIdentifier(String acquirerIdentifier) {
            this.acquirerIdentifier = acquirerIdentifier;
            return this;
        }

        public EnterDataFromReceiptResponseBean build() {
            return new EnterDataFromReceiptResponseBean(this);
        }
    }
}
