/*
 * Groups the values of a DCC confirmation request: service and language, the amount with its
 * alpha-3 currency code, the exchange rate, the converted amount with its own currency code, an
 * exponent, a markup percentage and the selected technology. The two amounts are long, while the
 * rate, exponent and markup are kept as strings, and the class performs no arithmetic between
 * them. Objects are made through the nested Builder, whose build() hands itself to the private
 * constructor, or through the no-argument constructor and setters.
 */
package com.newland.paymentservice.bean.iscap.request;

public class DCCConfirmBean {
    private String selectedService;
    private String selectedLanguage;
    /**
     * Stored as a whole number in the currency named by currencyCodeAlpha3; no scaling is applied
     * anywhere in this class.
     */
    private long amount;
    private String currencyCodeAlpha3;
    /**
     * Kept as text exactly as supplied, so no rounding or parsing happens here; callers that need
     * a number must parse it themselves.
     */
    private String exchangeRate;
    /**
     * Nothing here recomputes this from amount and exchangeRate, so the two agree only if the
     * caller makes them agree.
     */
    private long convertedAmount;
    private String convertedCurrencyCodeAlpha3;
    /**
     * A string rather than an int, so it is passed along without being parsed or validated.
     */
    private String dccExponent;
    private String dccPercentageMarkupoverECBExchangeRate;
    private String technologySelected;

    /**
     * Copies all ten Builder fields; a field the Builder never set arrives as null for strings or
     * 0 for the two amounts.
     */
    private DCCConfirmBean(Builder builder) {
        this.selectedService = builder.selectedService;
        this.selectedLanguage = builder.selectedLanguage;
        this.amount = builder.amount;
        this.currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        this.exchangeRate = builder.exchangeRate;
        this.convertedAmount = builder.convertedAmount;
        this.convertedCurrencyCodeAlpha3 = builder.convertedCurrencyCodeAlpha3;
        this.dccExponent = builder.dccExponent;
        this.dccPercentageMarkupoverECBExchangeRate = builder.dccPercentageMarkupoverECBExchangeRate;
        this.technologySelected = builder.technologySelected;
    }

    /**
     * Leaves every field at its default so that the setters can fill the bean step by step.
     */
    public DCCConfirmBean() {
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

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public long getConvertedAmount() {
        return convertedAmount;
    }

    public void setConvertedAmount(long convertedAmount) {
        this.convertedAmount = convertedAmount;
    }

    public String getConvertedCurrencyCodeAlpha3() {
        return convertedCurrencyCodeAlpha3;
    }

    public void setConvertedCurrencyCodeAlpha3(String convertedCurrencyCodeAlpha3) {
        this.convertedCurrencyCodeAlpha3 = convertedCurrencyCodeAlpha3;
    }

    public String getDccExponent() {
        return dccExponent;
    }

    public void setDccExponent(String dccExponent) {
        this.dccExponent = dccExponent;
    }

    public String getDccPercentageMarkupoverECBExchangeRate() {
        return dccPercentageMarkupoverECBExchangeRate;
    }

    public void setDccPercentageMarkupoverECBExchangeRate(String dccPercentageMarkupoverECBExchangeRate) {
        this.dccPercentageMarkupoverECBExchangeRate = dccPercentageMarkupoverECBExchangeRate;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    /**
     * Its methods appear in a different order from the fields, which has no effect: each call sets
     * one field and returns the Builder, and a repeated call for the same field keeps the last
     * value.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private long amount;
        private String currencyCodeAlpha3;
        private String exchangeRate;
        private long convertedAmount;
        private String convertedCurrencyCodeAlpha3;
        private String dccExponent;
        private String dccPercentageMarkupoverECBExchangeRate;
        private String technologySelected;

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        public Builder exchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        public Builder convertedAmount(long convertedAmount) {
            this.convertedAmount = convertedAmount;
            return this;
        }

        public Builder amount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder dccExponent(String dccExponent) {
            this.dccExponent = dccExponent;
            return this;
        }

        public Builder convertedCurrencyCodeAlpha3(String convertedCurrencyCodeAlpha3) {
            this.convertedCurrencyCodeAlpha3 = convertedCurrencyCodeAlpha3;
            return this;
        }

        public Builder dccPercentageMarkupoverECBExchangeRate(String dccPercentageMarkupoverECBExchangeRate) {
            this.dccPercentageMarkupoverECBExchangeRate = dccPercentageMarkupoverECBExchangeRate;
            return this;
        }

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        /**
         * Can be called more than once; each call yields a new bean holding the Builder's current
         * values.
         */
        public DCCConfirmBean build() {
            return new DCCConfirmBean(this);
        }

    }
}
