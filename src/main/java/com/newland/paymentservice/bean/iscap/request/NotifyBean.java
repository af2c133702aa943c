/*
 * Reports a transaction outcome for the selected service: a result string, an amount, an attendant
 * message and an integer error code. The bean is mutable and can be filled with setters or with
 * the chained Builder. build() copies the builder's five fields into a new bean. It has no
 * selected language field.
 */
package com.newland.paymentservice.bean.iscap.request;

public class NotifyBean {
    private String selectedService;
    private String transactionResult;
    /**
     * A primitive long, so an unset amount reads 0 rather than null. No unit or scale is applied
     * here.
     */
    private long transactionAmount;
    private String referralAttendantMessage;
    /**
     * Defaults to 0 when never set, so an unset code and an explicit 0 look the same.
     */
    private int transactionResultErrCode;

    /**
     * Strings start null; the amount and the error code start at 0.
     */
    public NotifyBean() {
    }

    private NotifyBean(Builder builder) {
        selectedService = builder.selectedService;
        transactionResult = builder.transactionResult;
        transactionAmount = builder.transactionAmount;
        referralAttendantMessage = builder.referralAttendantMessage;
        transactionResultErrCode = builder.transactionResultErrCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getReferralAttendantMessage() {
        return referralAttendantMessage;
    }

    public void setReferralAttendantMessage(String referralAttendantMessage) {
        this.referralAttendantMessage = referralAttendantMessage;
    }

    public int getTransactionResultErrCode() {
        return transactionResultErrCode;
    }

    public void setTransactionResultErrCode(int transactionResultErrCode) {
        this.transactionResultErrCode = transactionResultErrCode;
    }

    /**
     * Each method overwrites its one field and returns this, so repeated calls keep only the last
     * value. For example, transactionAmount(500).transactionAmount(700) builds a bean with amount
     * 700.
     */
    public static class Builder {
        private String selectedService;
        private String transactionResult;
        private long transactionAmount;
        private String referralAttendantMessage;
        private int transactionResultErrCode;


        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder transactionResult(String transactionResult) {
            this.transactionResult = transactionResult;
            return this;
        }

        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        public Builder referralAttendantMessage(String referralAttendantMessage) {
            this.referralAttendantMessage = referralAttendantMessage;
            return this;
        }

        public Builder transactionResultErrCode(int transactionResultErrCode) {
            this.transactionResultErrCode = transactionResultErrCode;
            return this;
        }

        public NotifyBean build() {
            return new NotifyBean(this);
        }
    }
}
