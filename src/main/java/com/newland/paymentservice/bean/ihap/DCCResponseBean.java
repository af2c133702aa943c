/*
 * Carries a DCC response as seventeen values, four of them long amounts and the rest strings, on
 * top of what it inherits from AbstractResponseBean. Instances come either from the public no-arg
 * constructor followed by setters, or from builder(). The Builder gathers the same seventeen
 * values and passes itself to a private constructor that copies each one across. No method parses,
 * converts or checks a value, so rates, percentages, exponent and limits stay as the text they
 * were given, and unset fields stay null or 0.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.bean.AbstractResponseBean;

/**
 * The builder path sets only the fields declared below; inherited state is whatever
 * AbstractResponseBean's no-arg constructor leaves, since the private constructor calls no other
 * super constructor.
 */
public class DCCResponseBean extends AbstractResponseBean {

    /**
     * Payment account reference
     */
    private String paymentAccountReference;

    /**
     *  DCC Currency Code
     */
    private String dccCurrencyCode;

    /**
     * Has its own getter, setter and builder method; no code here derives it from dccCurrencyCode
     * or the reverse, so callers set both.
     */
    private String dccCurrencyCodeAlpha3;

    /**
     * DCC Exponent
     */
    private String dccCurrencyExponent;

    /**
     * DCC Converted Amount in dcc currency
     */
    private long dccAmount;

    /**
     *  DCC Converted cash Back Amount in dcc currency
     */
    private long cashbackAmount;

    /**
     * Converted Supplementary Amount in dcc currency
     */
    private long supplementaryAmount;

    /**
     *  DCC Exchange rate
     */
    private String dccExchangeRate;

    /**
     * DCC ECB Reference Exchange Rate
     */
    private String dccECBReferenceExchangeRate;

    /**
     * DCC Commission Amount in dcc currency
     */
    private long dccCommissionAmount;

    /**
     *  DCC Commission Percentage
     */
    private String dccCommissionPercentage;

    /**
     * DCC Markup
     */
    private String dccMarkup;

    /**
     * DCC Percentage Markup over ECB Exchange Rate
     */
    private String dccPercentageMarkupoverECBExchangeRate;

    /**
     *  DCC Disclaimer (FOR DISPLAY)
     */
    private String dccDisplayDisclaimerMsg;

    /**
     *  DCC Disclaimer (FOR RECEIPT)
     */
    private String dccReceiptDisclaimerMsg;

    /**
     *  Terminal Floor Limit
     */
    private String terminalFloorLimit;

    /**
     *  Threshold value for biased random selection
     */
    private String thresholdValueForBiasedRandomSelection;

    /**
     * Needed because declaring the private builder constructor removes Java's implicit default
     * constructor; it leaves every String null and every long 0.
     */
    public DCCResponseBean() {

    }

    /**
     * Copies all seventeen builder fields one by one; a field added to both classes but not copied
     * here would leave built beans with null or 0 for it.
     */
    private DCCResponseBean(Builder builder) {
        this.paymentAccountReference = builder.paymentAccountReference;
        this.dccCurrencyCode = builder.dccCurrencyCode;
        this.dccCurrencyCodeAlpha3 = builder.dccCurrencyCodeAlpha3;
        this.dccCurrencyExponent = builder.dccCurrencyExponent;
        this.dccAmount = builder.dccAmount;
        this.cashbackAmount = builder.cashbackAmount;
        this.supplementaryAmount = builder.supplementaryAmount;
        this.dccExchangeRate = builder.dccExchangeRate;
        this.dccECBReferenceExchangeRate = builder.dccECBReferenceExchangeRate;
        this.dccCommissionAmount = builder.dccCommissionAmount;
        this.dccCommissionPercentage = builder.dccCommissionPercentage;
        this.dccMarkup = builder.dccMarkup;
        this.dccPercentageMarkupoverECBExchangeRate = builder.dccPercentageMarkupoverECBExchangeRate;
        this.dccDisplayDisclaimerMsg = builder.dccDisplayDisclaimerMsg;
        this.dccReceiptDisclaimerMsg = builder.dccReceiptDisclaimerMsg;
        this.terminalFloorLimit = builder.terminalFloorLimit;
        this.thresholdValueForBiasedRandomSelection = builder.thresholdValueForBiasedRandomSelection;
    }

    /**
     * Returns a fresh, empty Builder on each call, so each caller starts from its own builder
     * state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The payment account reference passes through as a String with no format check.
     */
    public String getPaymentAccountReference() {
        return paymentAccountReference;
    }

    public void setPaymentAccountReference(String paymentAccountReference) {
        this.paymentAccountReference = paymentAccountReference;
    }

    public String getDccCurrencyCode() {
        return dccCurrencyCode;
    }

    public void setDccCurrencyCode(String dccCurrencyCode) {
        this.dccCurrencyCode = dccCurrencyCode;
    }

    /**
     * The exponent stays a String; callers that need it as a number parse it themselves, and this
     * class never applies it to the amounts.
     */
    public String getDccCurrencyExponent() {
        return dccCurrencyExponent;
    }

    public void setDccCurrencyExponent(String dccCurrencyExponent) {
        this.dccCurrencyExponent = dccCurrencyExponent;
    }

    /**
     * Rates, commission percentage and markup are plain text; nothing here rounds or compares
     * them, so "1.2345" comes back exactly as set.
     */
    public String getDccExchangeRate() {
        return dccExchangeRate;
    }

    public void setDccExchangeRate(String dccExchangeRate) {
        this.dccExchangeRate = dccExchangeRate;
    }

    public String getDccECBReferenceExchangeRate() {
        return dccECBReferenceExchangeRate;
    }

    public void setDccECBReferenceExchangeRate(String dccECBReferenceExchangeRate) {
        this.dccECBReferenceExchangeRate = dccECBReferenceExchangeRate;
    }

    public String getDccCommissionPercentage() {
        return dccCommissionPercentage;
    }

    public void setDccCommissionPercentage(String dccCommissionPercentage) {
        this.dccCommissionPercentage = dccCommissionPercentage;
    }

    public String getDccMarkup() {
        return dccMarkup;
    }

    public void setDccMarkup(String dccMarkup) {
        this.dccMarkup = dccMarkup;
    }

    public String getDccPercentageMarkupoverECBExchangeRate() {
        return dccPercentageMarkupoverECBExchangeRate;
    }

    public void setDccPercentageMarkupoverECBExchangeRate(String dccPercentageMarkupoverECBExchangeRate) {
        this.dccPercentageMarkupoverECBExchangeRate = dccPercentageMarkupoverECBExchangeRate;
    }

    public String getDccDisplayDisclaimerMsg() {
        return dccDisplayDisclaimerMsg;
    }

    public void setDccDisplayDisclaimerMsg(String dccDisplayDisclaimerMsg) {
        this.dccDisplayDisclaimerMsg = dccDisplayDisclaimerMsg;
    }

    public String getDccReceiptDisclaimerMsg() {
        return dccReceiptDisclaimerMsg;
    }

    public void setDccReceiptDisclaimerMsg(String dccReceiptDisclaimerMsg) {
        this.dccReceiptDisclaimerMsg = dccReceiptDisclaimerMsg;
    }

    /**
     * Amounts are longs stored as given, for example setDccAmount(1234) then getDccAmount()
     * returns 1234; negative values are accepted too.
     */
    public long getDccAmount() {
        return dccAmount;
    }

    public void setDccAmount(long dccAmount) {
        this.dccAmount = dccAmount;
    }

    /**
     * The commission amount is a long like the other amounts, while the commission percentage
     * beside it is a String.
     */
    public long getDccCommissionAmount() {
        return dccCommissionAmount;
    }

    public void setDccCommissionAmount(long dccCommissionAmount) {
        this.dccCommissionAmount = dccCommissionAmount;
    }

    public String getDccCurrencyCodeAlpha3() {
        return dccCurrencyCodeAlpha3;
    }

    public void setDccCurrencyCodeAlpha3(String dccCurrencyCodeAlpha3) {
        this.dccCurrencyCodeAlpha3 = dccCurrencyCodeAlpha3;
    }

    /**
     * Cashback and supplementary amounts default to 0, which reads the same as an explicit zero;
     * no separate flag tells the two cases apart.
     */
    public long getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    /**
     * Floor limit and threshold are Strings here, while DCCRequestData holds its own floor limit
     * and threshold as 4-byte arrays; neither class converts one form into the other.
     */
    public String getTerminalFloorLimit() {
        return terminalFloorLimit;
    }

    public void setTerminalFloorLimit(String terminalFloorLimit) {
        this.terminalFloorLimit = terminalFloorLimit;
    }

    public String getThresholdValueForBiasedRandomSelection() {
        return thresholdValueForBiasedRandomSelection;
    }

    public void setThresholdValueForBiasedRandomSelection(String thresholdValueForBiasedRandomSelection) {
        this.thresholdValueForBiasedRandomSelection = thresholdValueForBiasedRandomSelection;
    }

    public long getSupplementaryAmount() {
        return supplementaryAmount;
    }

    public void setSupplementaryAmount(long supplementaryAmount) {
        this.supplementaryAmount = supplementaryAmount;
    }

    /**
     * Builder for {@link DCCResponseBean}
     */
    public static class Builder {

        /**
         * Mirrors the outer fields one for one with the same defaults, null for Strings and 0 for
         * longs; calling a builder method twice keeps the last value.
         */
        private String paymentAccountReference;
        private String dccCurrencyCode;
        private String dccCurrencyCodeAlpha3;
        private String dccCurrencyExponent;
        private long dccAmount;
        private long cashbackAmount;
        private long supplementaryAmount;
        private String dccExchangeRate;
        private String dccECBReferenceExchangeRate;
        private long dccCommissionAmount;
        private String dccCommissionPercentage;
        private String dccMarkup;
        private String dccPercentageMarkupoverECBExchangeRate;
        private String dccDisplayDisclaimerMsg;
        private String dccReceiptDisclaimerMsg;
        private String terminalFloorLimit;
        private String thresholdValueForBiasedRandomSelection;

        /**
         * Each builder method stores its argument and returns this so calls chain, for example
         * DCCResponseBean.builder().dccAmount(500).cashbackAmount(0).build().
         */
        public Builder paymentAccountReference(String paymentAccountReference) {
            this.paymentAccountReference = paymentAccountReference;
            return this;
        }

        /**
         * The currency code and its Alpha3 form have separate builder methods; setting one leaves
         * the other null.
         */
        public Builder dccCurrencyCode(String dccCurrencyCode) {
            this.dccCurrencyCode = dccCurrencyCode;
            return this;
        }

        public Builder dccCurrencyCodeAlpha3(String dccCurrencyCodeAlpha3) {
            this.dccCurrencyCodeAlpha3 = dccCurrencyCodeAlpha3;
            return this;
        }

        public Builder dccCurrencyExponent(String dccCurrencyExponent) {
            this.dccCurrencyExponent = dccCurrencyExponent;
            return this;
        }

        /**
         * Accepts any long, including negatives; the value reaches the bean unchanged.
         */
        public Builder dccAmount(long dccAmount) {
            this.dccAmount = dccAmount;
            return this;
        }

        public Builder cashbackAmount(long cashbackAmount) {
            this.cashbackAmount = cashbackAmount;
            return this;
        }

        public Builder supplementaryAmount(long supplementaryAmount) {
            this.supplementaryAmount = supplementaryAmount;
            return this;
        }

        public Builder dccExchangeRate(String dccExchangeRate) {
            this.dccExchangeRate = dccExchangeRate;
            return this;
        }

        public Builder dccECBReferenceExchangeRate(String dccECBReferenceExchangeRate) {
            this.dccECBReferenceExchangeRate = dccECBReferenceExchangeRate;
            return this;
        }

        public Builder dccCommissionAmount(long dccCommissionAmount) {
            this.dccCommissionAmount = dccCommissionAmount;
            return this;
        }

        public Builder dccCommissionPercentage(String dccCommissionPercentage) {
            this.dccCommissionPercentage = dccCommissionPercentage;
            return this;
        }

        public Builder dccMarkup(String dccMarkup) {
            this.dccMarkup = dccMarkup;
            return this;
        }

        public Builder dccPercentageMarkupoverECBExchangeRate(String dccPercentageMarkupoverECBExchangeRate) {
            this.dccPercentageMarkupoverECBExchangeRate = dccPercentageMarkupoverECBExchangeRate;
            return this;
        }

        /**
         * Display and receipt disclaimer texts are stored separately; setting one does not fill
         * the other.
         */
        public Builder dccDisplayDisclaimerMsg(String dccDisplayDisclaimerMsg) {
            this.dccDisplayDisclaimerMsg = dccDisplayDisclaimerMsg;
            return this;
        }

        public Builder dccReceiptDisclaimerMsg(String dccReceiptDisclaimerMsg) {
            this.dccReceiptDisclaimerMsg = dccReceiptDisclaimerMsg;
            return this;
        }

        public Builder terminalFloorLimit(String terminalFloorLimit) {
            this.terminalFloorLimit = terminalFloorLimit;
            return this;
        }

        public Builder thresholdValueForBiasedRandomSelection(String thresholdValueForBiasedRandomSelection) {
            this.thresholdValueForBiasedRandomSelection = thresholdValueForBiasedRandomSelection;
            return this;
        }

        /**
         * Creates a new bean from the builder's current values on each call, so one builder can
         * yield several beans; later builder changes do not reach beans already built, because the
         * values are copied at this point.
         */
        public DCCResponseBean build() {
            return new DCCResponseBean(this);
        }
    }
}
