/*
 * Response carrying appended transaction data: an InstalmentParameter, the original authorisation
 * code, reference data and date as strings, and a boxed amount. It is filled through setters or
 * assembled with builder() and build(). All five fields start as null and are optional here.
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;
import com.newland.paymentservice.bean.ifast.InstalmentParameter;

public class AppendedDataResponseBean extends AbstractResponseBean {
    /**
     * Holds a reference, so the bean shares the same InstalmentParameter object that was passed to
     * the builder or setter.
     */
    private InstalmentParameter instalmentParameter;
    private String originalAuthCode;
    private String originalReferData;
    /**
     * Kept as a plain string; no date format is parsed or checked here.
     */
    private String originalTxnDate;
    //金额
    private Long transactionAmount;

    public AppendedDataResponseBean() {
    }

    /**
     * Public, unlike the builder constructors of the other beans here, so callers may also write
     * new AppendedDataResponseBean(builder) directly. Either way, it copies the five builder
     * values once.
     */
    public AppendedDataResponseBean(Builder builder) {
        this.instalmentParameter = builder.instalmentParameter;
        this.originalAuthCode = builder.originalAuthCode;
        this.originalReferData = builder.originalReferData;
        this.originalTxnDate = builder.originalTxnDate;
        this.transactionAmount = builder.transactionAmount;
    }

    public static Builder builder() {
        return new Builder();
    }

    public InstalmentParameter getInstalmentParameter() {
        return instalmentParameter;
    }

    public void setInstalmentParameter(InstalmentParameter instalmentParameter) {
        this.instalmentParameter = instalmentParameter;
    }

    public String getOriginalAuthCode() {
        return originalAuthCode;
    }

    public void setOriginalAuthCode(String originalAuthCode) {
        this.originalAuthCode = originalAuthCode;
    }

    public String getOriginalReferData() {
        return originalReferData;
    }

    public void setOriginalReferData(String originalReferData) {
        this.originalReferData = originalReferData;
    }

    public String getOriginalTxnDate() {
        return originalTxnDate;
    }

    public void setOriginalTxnDate(String originalTxnDate) {
        this.originalTxnDate = originalTxnDate;
    }

    public Long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * Each setter stores its argument and returns this. Unset values stay null, including
     * transactionAmount, because it is a Long rather than a long.
     */
    public static class Builder {
        private InstalmentParameter instalmentParameter;
        private String originalAuthCode;
        private String originalReferData;
        private String originalTxnDate;
        private Long transactionAmount;

        public Builder() {
        }

        public Builder instalmentParameter(InstalmentParameter instalmentParameter) {
            this.instalmentParameter = instalmentParameter;
            return this;
        }

        public Builder originalAuthCode(String originalAuthCode) {
            this.originalAuthCode = originalAuthCode;
            return this;
        }

        public Builder originalReferData(String originalReferData) {
            this.originalReferData = originalReferData;
            return this;
        }

        public Builder originalTxnDate(String originalTxnDate) {
            this.originalTxnDate = originalTxnDate;
            return this;
        }

        public Builder transactionAmount(Long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        /**
         * Each call makes a new bean, so one builder can produce several instances, each holding
         * the values current at its call.
         */
        public AppendedDataResponseBean build() {
            return new AppendedDataResponseBean(this);
        }
    }

}
