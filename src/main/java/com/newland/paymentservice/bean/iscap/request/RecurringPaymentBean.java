/*
 * Carries the fields of a recurring-payment request: service, language, amount, currency code,
 * description text and technology choice. An instance can be filled in two ways: the public
 * no-argument constructor followed by setters, or builder() chained with the named Builder methods
 * and closed by build(). build() hands the builder to the private constructor, which copies each
 * of the six values once, so changing the builder afterwards does not alter a bean already built.
 * Nothing is validated: unset strings stay null and an unset amount stays 0.
 */
package com.newland.paymentservice.bean.iscap.request;

public class RecurringPaymentBean {
    private String selectedService;
    private String selectedLanguage;
    /**
     * Kept as a whole-number long, so no fractional part is stored. The unit is whatever the
     * caller supplies, and a Builder that never calls transactionAmount leaves it at 0.
     */
    private long transactionAmount;
    private String currencyCodeAlpha3;
    private String recurringPaymentDescriptionText;
    private String technologySelected;

    /**
     * Leaves every field at its Java default, so callers taking this path must set each value
     * through the setters below.
     */
    public RecurringPaymentBean() {
    }

    /**
     * Reads the six builder fields directly, which is why build() is the only way to reach this
     * constructor.
     */
    private RecurringPaymentBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        transactionAmount = builder.transactionAmount;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        recurringPaymentDescriptionText = builder.recurringPaymentDescriptionText;
        technologySelected = builder.technologySelected;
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

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    public String getRecurringPaymentDescriptionText() {
        return recurringPaymentDescriptionText;
    }

    public void setRecurringPaymentDescriptionText(String recurringPaymentDescriptionText) {
        this.recurringPaymentDescriptionText = recurringPaymentDescriptionText;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    /**
     * Each method stores its argument and returns the same Builder, so calls can be chained in any
     * order. Calling one twice keeps the last value, and one Builder can build several beans.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private long transactionAmount;
        private String currencyCodeAlpha3;
        private String recurringPaymentDescriptionText;
        private String technologySelected;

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

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        public Builder recurringPaymentDescriptionText(String recurringPaymentDescriptionText) {
            this.recurringPaymentDescriptionText = recurringPaymentDescriptionText;
            return this;
        }

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        public RecurringPaymentBean build() {
            return new RecurringPaymentBean(this);
        }
    }
}
