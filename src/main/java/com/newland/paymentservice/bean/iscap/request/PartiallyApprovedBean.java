/*
 * Describes a partial approval for the selected service and language. It holds the application
 * label, the amount authorised, the amount still to be paid and a currency code string. It is a
 * mutable value filled by setters or by the chained Builder, whose build() copies the six fields
 * into a new bean. The two amounts are plain longs stored independently of each other.
 */
package com.newland.paymentservice.bean.iscap.request;

public class PartiallyApprovedBean {

    private String selectedService;
    private String selectedLanguage;
    private String applicationLabel;
    /**
     * No relation between the two amounts is computed or checked here. For example,
     * amountAuthorised 600 with amountLeftToBePaid 400 is stored exactly as given, and so would be
     * 600 with 0 or with a negative value.
     */
    private long amountAuthorised;
    private long amountLeftToBePaid;
    /**
     * Any string is accepted, including null or one of any length; no check is made on its form.
     */
    private String currencyCodeAlpha3;

    /**
     * Both amounts start at 0 and the strings start at null.
     */
    public PartiallyApprovedBean() {
    }

    private PartiallyApprovedBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        applicationLabel = builder.applicationLabel;
        amountAuthorised = builder.amountAuthorised;
        amountLeftToBePaid = builder.amountLeftToBePaid;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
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

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public long getAmountAuthorised() {
        return amountAuthorised;
    }

    public void setAmountAuthorised(long amountAuthorised) {
        this.amountAuthorised = amountAuthorised;
    }

    public long getAmountLeftToBePaid() {
        return amountLeftToBePaid;
    }

    public void setAmountLeftToBePaid(long amountLeftToBePaid) {
        this.amountLeftToBePaid = amountLeftToBePaid;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    /**
     * Each method sets one field and returns the same builder. An amount never set stays 0 in the
     * built bean, indistinguishable from an explicit 0.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String applicationLabel;
        private long amountAuthorised;
        private long amountLeftToBePaid;
        private String currencyCodeAlpha3;


        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder applicationLabel(String applicationLabel) {
            this.applicationLabel = applicationLabel;
            return this;
        }

        public Builder amountAuthorised(long amountAuthorised) {
            this.amountAuthorised = amountAuthorised;
            return this;
        }

        public Builder amountLeftToBePaid(long amountLeftToBePaid) {
            this.amountLeftToBePaid = amountLeftToBePaid;
            return this;
        }

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        /**
         * Returns a fresh bean on every call, reflecting the builder's values at that moment.
         */
        public PartiallyApprovedBean build() {
            return new PartiallyApprovedBean(this);
        }
    }
}
