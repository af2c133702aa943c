/*
 * Holds a permit request: the selected service and language, a transaction amount, a protected
 * amount and a currency code string. It can be filled with setters on a blank instance or with the
 * chained Builder, whose build() copies the five fields into a new bean.
 */
package com.newland.paymentservice.bean.iscap.request;

public class PermitBean {

    private String selectedService;
    private String selectedLanguage;
    private long transactionAmount;
    /**
     * A separate long from transactionAmount. Nothing here ties the two, so a protected amount
     * larger than the transaction amount is stored unchanged.
     */
    private long protectedAmount;
    private String currencyCodeAlpha3;

    /**
     * Leaves both amounts at 0 and all strings null.
     */
    public PermitBean() {
    }

    /**
     * Private, so outside this class it is reached only through Builder.build().
     */
    private PermitBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        transactionAmount = builder.transactionAmount;
        protectedAmount = builder.protectedAmount;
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

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public long getProtectedAmount() {
        return protectedAmount;
    }

    public void setProtectedAmount(long protectedAmount) {
        this.protectedAmount = protectedAmount;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    /**
     * Calls can be chained in any order, and each overwrites its own field. Unset amounts reach
     * the built bean as 0.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private long transactionAmount;
        private long protectedAmount;
        private String currencyCodeAlpha3;

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        public Builder protectedAmount(long protectedAmount) {
            this.protectedAmount = protectedAmount;
            return this;
        }

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        /**
         * Snapshots the primitive amounts and string references held now, so later builder calls
         * do not alter a bean already built.
         */
        public PermitBean build() {
            return new PermitBean(this);
        }
    }
}
