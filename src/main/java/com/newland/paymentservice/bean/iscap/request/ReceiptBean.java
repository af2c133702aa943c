/*
 * Holds the data for one transaction receipt as a flat, mutable value object of strings, booleans
 * and whole-number amounts, carrying a Gson annotation so it can be written to and read from JSON.
 * There are two ways to make one: the nested Builder collects values through chained calls and
 * build() copies them all into a new bean through the private constructor, or the public
 * no-argument constructor is followed by the bean setters. Nothing is checked, converted or
 * derived anywhere, so each getter returns exactly what was last stored, and anything never set
 * stays null, 0 or false. toString renders a subset of the fields for logs.
 */
package com.newland.paymentservice.bean.iscap.request;

import com.google.gson.annotations.SerializedName;

/**
 * With Gson's default settings the JSON key of each field is its field name, Gson reads and writes
 * the fields directly rather than through the getters and setters, primitive fields are always
 * written (0 or false when never set) and null references are left out of the output.
 */
public class ReceiptBean {

    /**
     * toString prints this value under the label isDuplicate, not under this field's name, so
     * search logs by that label.
     */
    private boolean merchantReceiptPresent;
    /**
     * toString prints this value under the label isMerchant, not under this field's name.
     */
    private boolean cardholderReceiptPresent;
    private String merchantNameAndLocation;
    private String merchantIdentifier;
    private String terminalIdentifier;
    private String aid;
    private String applicationLabel;
    /**
     * maskedPAN and merchantMaskedPAN are stored independently and have separate builder methods;
     * only maskedPAN appears in toString.
     */
    private String maskedPAN;
    private String merchantMaskedPAN;
    /**
     * Kept as a String rather than a number, so any leading zeros survive; toString prints it
     * under the label panSN with no quotes around it.
     */
    private String panSequenceNumber;
    private String transactionDate;
    private String transactionTime;
    private String transactionCurrencyCodeAlpha3;
    private String terminalCurrencyCodeAlpha3;
    private String transactionResult;
    private String selectedService;
    /**
     * Pins the JSON key to isTestCard, so renaming the field or its accessors does not change the
     * key that Gson reads or writes.
     */
    @SerializedName("isTestCard")
    private boolean isTestCard;
    private String technologySelected;
    /**
     * A primitive long, so an amount that was never set reads as 0 and cannot be told apart from a
     * real zero amount through the getter or in the JSON.
     */
    private long transactionAmount;
    private long cashbackAmount;
    private long supplementaryAmount;
    private long dccOriginalAmount;
    /**
     * This field and dccOriginalSupplementaryAmount have no Builder method, so a bean made by
     * build() always holds 0 here until setDccOriginalCashbackAmount or
     * setDccOriginalSupplementaryAmount is called.
     */
    private long dccOriginalCashbackAmount;
    private long dccOriginalSupplementaryAmount;
    private String dccExchangeRate;
    private String dccMarkUp;
    private String dccReceiptMsg;
    private long iparDownPaymentAmount;
    private long iparCreditAmount;
    private long iparCharges;
    private long iparTotalAmount;
    /**
     * Boxed Integer, unlike the other ipar number fields, so it can be null; under Gson defaults a
     * null value is left out of the JSON rather than written as 0.
     */
    private Integer iparPeriod;
    private String iparPeriodUnit;
    private String iparPaymentDate;
    private long iparFirstAmount;
    /**
     * A long count, not an amount, though it is kept next to the amount fields; it is 0 when
     * unset.
     */
    private long iparInstalmentNum;
    private long iparPerPeriodAmount;
    private String iparRateCharges;
    private String iparTotalRateCharges;
    private String iparPlan;
    private String iparPlanIdentification;
    private String iparCurrencyCodeAlpha3;
    /**
     * Boxed Long, so null means no value was given, whereas the other ipar amounts fall back to 0.
     */
    private Long iparLastAmount;
    private String iparDetailedCharges;
    private String iparInterestRatePeriod;
    private String iparPlanNotice;
    private String applicationProfileSettings;
    /**
     * A primitive long like the other amounts; builder and setter store it as given, with no link
     * to transactionAmount.
     */
    private long updatePreAuthTotalAmount;
    private String transactionReferenceData;
    private String receiptExtraData;
    /**
     * toString prints this flag under the label isSignatureLine.
     */
    private boolean signatureLineOnMerchantReceipt;
    private String footerMessage;
    private String issuerReferenceData;
    private String transactionIdentification;
    private String authorisationCode;
    private String batchNumber;
    private String transactionCVM;
    /**
     * This field and the two below it are not printed by toString, so they do not show in logs
     * built from it.
     */
    private boolean merchantPrintFirst;
    private boolean disclaimerSignatureRequired;
    private boolean signatureLineOnCardholderReceipt;
    /**
     * A primitive boolean although the Builder method for it takes a Boolean; see that method for
     * the null case.
     */
    private boolean issuerInstalmentSelected;

    /**
     * Used when the bean is filled through setters, and by Gson, which calls a no-argument
     * constructor when one exists before setting fields. Every field starts null, 0 or false.
     */
    public ReceiptBean() {

    }

    /**
     * Copies every Builder field into the bean once, at build time. References are copied, not
     * cloned, and primitives by value, so later Builder calls do not change a bean already built.
     * Fields named IRAR... in the Builder land in the matching ipar... fields here.
     */
    private ReceiptBean(Builder builder) {
        merchantReceiptPresent = builder.merchantReceiptPresent;
        cardholderReceiptPresent = builder.cardholderReceiptPresent;
        merchantNameAndLocation = builder.merchantNameAndLocation;
        merchantIdentifier = builder.merchantIdentifier;
        terminalIdentifier = builder.terminalIdentifier;
        aid = builder.aid;
        applicationLabel = builder.applicationLabel;
        maskedPAN = builder.maskedPAN;
        merchantMaskedPAN = builder.merchantMaskedPAN;
        panSequenceNumber = builder.panSequenceNumber;
        transactionDate = builder.transactionDate;
        transactionTime = builder.transactionTime;
        transactionCurrencyCodeAlpha3 = builder.transactionCurrencyCodeAlpha3;
        terminalCurrencyCodeAlpha3 = builder.terminalCurrencyCodeAlpha3;
        transactionResult = builder.transactionResult;
        selectedService = builder.selectedService;
        isTestCard = builder.isTestCard;
        technologySelected = builder.technologySelected;
        transactionAmount = builder.transactionAmount;
        cashbackAmount = builder.cashbackAmount;
        supplementaryAmount = builder.supplementaryAmount;
        dccOriginalAmount = builder.dccOriginalAmount;
        dccOriginalCashbackAmount = builder.dccOriginalCashbackAmount;
        dccOriginalSupplementaryAmount = builder.dccOriginalSupplementaryAmount;
        dccExchangeRate = builder.dccExchangeRate;
        dccMarkUp = builder.dccMarkUp;
        dccReceiptMsg = builder.dccReceiptMsg;
        iparDownPaymentAmount = builder.iparDownPaymentAmount;
        iparCreditAmount = builder.iparCreditAmount;
        iparCharges = builder.iparCharges;
        // Worked case: new Builder().IRARTotalAmount(5000).build() stores 5000 in the builder's
        // IRARTotalAmount, which this line copies into iparTotalAmount, so getIparTotalAmount()
        // returns 5000.
        iparTotalAmount = builder.IRARTotalAmount;
        iparPeriod = builder.IRARPeriod;
        iparPeriodUnit = builder.IRARPeriodUnit;
        iparPaymentDate = builder.IRARPaymentDate;
        iparFirstAmount = builder.IRARFirstAmount;
        iparInstalmentNum = builder.IRARInstalmentNum;
        iparPerPeriodAmount = builder.IRARPerPeriodAmount;
        iparRateCharges = builder.IRARRateCharges;
        iparTotalRateCharges = builder.IRARTotalRateCharges;
        iparPlan = builder.iparPlan;
        iparPlanIdentification = builder.iparPlanIdentification;
        iparCurrencyCodeAlpha3 = builder.iparCurrencyCodeAlpha3;
        // A null Long stays null here; nothing converts it to 0.
        iparLastAmount = builder.iparLastAmount;
        iparDetailedCharges = builder.iparDetailedCharges;
        iparInterestRatePeriod = builder.iparInterestRatePeriod;
        iparPlanNotice = builder.iparPlanNotice;
        applicationProfileSettings = builder.applicationProfileSettings;
        updatePreAuthTotalAmount = builder.updatePreAuthTotalAmount;
        transactionReferenceData = builder.transactionReferenceData;
        receiptExtraData = builder.receiptExtraData;
        signatureLineOnMerchantReceipt = builder.signatureLineOnMerchantReceipt;
        footerMessage = builder.footerMessage;
        issuerReferenceData = builder.issuerReferenceData;
        transactionIdentification = builder.transactionIdentification;
        authorisationCode = builder.authorisationCode;
        batchNumber = builder.batchNumber;
        transactionCVM = builder.transactionCVM;
        merchantPrintFirst = builder.merchantPrintFirst;
        disclaimerSignatureRequired = builder.disclaimerSignatureRequired;
        signatureLineOnCardholderReceipt = builder.signatureLineOnCardholderReceipt;
        // The primitive issuerInstalmentSelected on the builder is copied, so by this point it is
        // already true or false.
        issuerInstalmentSelected = builder.issuerInstalmentSelected;
    }

    /**
     * Builds a single-line summary by string concatenation with no null checks; a null String or
     * Integer is printed as the text null. String fields and most amounts are wrapped in single
     * quotes. For example, with transactionAmount 1250 and iparPeriod unset the output holds
     * transactionAmount='1250' and IRARPeriod='null'.
     */
    @Override
    public String toString() {
        // The labels follow the order of the concatenation below, not the order the fields are
        // declared in. technologySelected, merchantMaskedPAN, transactionCVM, the print and
        // signature flags declared last, and the iparPlan through iparPlanNotice group are not
        // printed.
        return "ReceiptBean{" +
                "isDuplicate=" + merchantReceiptPresent +
                ", isMerchant=" + cardholderReceiptPresent +
                ", merchantNameAndLocation='" + merchantNameAndLocation + '\'' +
                ", merchantIdentifier='" + merchantIdentifier + '\'' +
                ", terminalIdentifier='" + terminalIdentifier + '\'' +
                ", aid='" + aid + '\'' +
                ", applicationLabel='" + applicationLabel + '\'' +
                ", maskedPAN='" + maskedPAN + '\'' +
                ", panSN=" + panSequenceNumber +
                ", transactionDate='" + transactionDate + '\'' +
                ", transactionTime='" + transactionTime + '\'' +
                ", transactionCurrencyCodeAlpha3='" + transactionCurrencyCodeAlpha3 + '\'' +
                ", terminalCurrencyCodeAlpha3='" + terminalCurrencyCodeAlpha3 + '\'' +
                ", transactionResult='" + transactionResult + '\'' +
                ", selectedService='" + selectedService + '\'' +
                ", isTestCard=" + isTestCard +
                ", transactionAmount='" + transactionAmount + '\'' +
                ", cashbackAmount='" + cashbackAmount + '\'' +
                ", supplementaryAmount='" + supplementaryAmount + '\'' +
                ", dccOriginalAmount='" + dccOriginalAmount + '\'' +
                ", dccOriginalCashbackAmount='" + dccOriginalCashbackAmount + '\'' +
                ", dccOriginalSupplementaryAmount='" + dccOriginalSupplementaryAmount + '\'' +
                ", dccExchangeRate='" + dccExchangeRate + '\'' +
                ", dccMarkUp='" + dccMarkUp + '\'' +
                ", dccReceiptMsg='" + dccReceiptMsg + '\'' +
                ", IRARDownPaymentAmount='" + iparDownPaymentAmount + '\'' +
                ", IRARCreditAmount='" + iparCreditAmount + '\'' +
                ", IRARCharges='" + iparCharges + '\'' +
                ", IRARTotalAmount='" + iparTotalAmount + '\'' +
                ", IRARPeriod='" + iparPeriod + '\'' +
                ", IRARPeriodUnit='" + iparPeriodUnit + '\'' +
                ", IRARPaymentDate='" + iparPaymentDate + '\'' +
                ", IRARFirstAmount='" + iparFirstAmount + '\'' +
                ", IRARInstalmentNum='" + iparInstalmentNum + '\'' +
                ", IRARPerPeriodAmount='" + iparPerPeriodAmount + '\'' +
                ", IRARRateCharges='" + iparRateCharges + '\'' +
                ", IRARTotalRateChanrges='" + iparTotalRateCharges + '\'' +
                ", applicationProfileSettings='" + applicationProfileSettings + '\'' +
                ", updatePreAuthTotalAmount='" + updatePreAuthTotalAmount + '\'' +
                ", transactionReferenceData=" + transactionReferenceData + '\'' +
                ", receiptExtraData=" + receiptExtraData + '\'' +
                ", isSignatureLine=" + signatureLineOnMerchantReceipt + '\'' +
                ", footerMessage='" + footerMessage + '\'' +
                ", issuerReferenceData='" + issuerReferenceData + '\'' +
                ", transactionIdentification='" + transactionIdentification + '\'' +
                ", authorisationCode='" + authorisationCode + '\'' +
                ", batchNumber='" + batchNumber + '\'' +
                ", issuerInstalmentSelected=" + issuerInstalmentSelected +
                '}';
    }

    /**
     * Fluent builder: each method stores one value and returns this, so calls can be chained in
     * any order and a repeated call overwrites the earlier value. Nothing is required before
     * build(), and unset values go into the bean as null, 0 or false. A builder can be reused:
     * each build() makes a new bean from the builder's state at that moment, so new
     * Builder().transactionAmount(100).build() followed by .transactionAmount(200).build() on the
     * same builder yields two beans holding 100 and 200.
     */
    public static class Builder {
        private boolean merchantReceiptPresent;
        private boolean cardholderReceiptPresent;
        private String merchantNameAndLocation;
        private String merchantIdentifier;
        private String terminalIdentifier;
        private String aid;
        private String applicationLabel;
        private String maskedPAN;
        private String merchantMaskedPAN;
        private String panSequenceNumber;
        private String transactionDate;
        private String transactionTime;
        private String transactionCurrencyCodeAlpha3;
        private String terminalCurrencyCodeAlpha3;
        private String transactionResult;
        private String selectedService;
        private boolean isTestCard;
        private String technologySelected;
        private long transactionAmount;
        private long cashbackAmount;
        private long supplementaryAmount;
        private long dccOriginalAmount;
        private long dccOriginalCashbackAmount;
        private long dccOriginalSupplementaryAmount;
        private String dccExchangeRate;
        private String dccMarkUp;
        private String dccReceiptMsg;
        /**
         * Fields from here to IRARPeriodUnit, plus IRARRateCharges and IRARTotalRateCharges, use
         * an IRAR prefix, but the constructor copies them into the bean's ipar... fields, so a
         * name change has to be made in both places.
         */
        private long IRARFirstAmount;
        private long IRARInstalmentNum;
        private String IRARPaymentDate;
        private long IRARPerPeriodAmount;
        private long IRARTotalAmount;
        private Integer IRARPeriod;
        private String IRARPeriodUnit;
        /**
         * These three fields use the ipar prefix while their setter methods below use the IRAR
         * prefix.
         */
        private long iparDownPaymentAmount;
        private long iparCreditAmount;
        private long iparCharges;
        private String IRARRateCharges;
        private String IRARTotalRateCharges;
        private String iparPlan;
        private String iparPlanIdentification;
        private String iparCurrencyCodeAlpha3;
        /**
         * Boxed Long so that null can pass through to the bean unchanged.
         */
        private Long iparLastAmount;
        private String iparDetailedCharges;
        private String iparInterestRatePeriod;
        private String iparPlanNotice;
        private String applicationProfileSettings;
        private long updatePreAuthTotalAmount;
        private String transactionReferenceData;
        private String receiptExtraData;
        private boolean signatureLineOnMerchantReceipt;
        private String footerMessage;
        private String issuerReferenceData;
        private String transactionIdentification;
        private String authorisationCode;
        private String batchNumber;
        private String transactionCVM;
        private boolean merchantPrintFirst;
        private boolean disclaimerSignatureRequired;
        private boolean signatureLineOnCardholderReceipt;
        private boolean issuerInstalmentSelected;

        /**
         * Same chained pattern as every other method in this builder: store the value, then return
         * the same builder.
         */
        public Builder merchantPrintFirst(final boolean merchantPrintFirst) {
            this.merchantPrintFirst = merchantPrintFirst;
            return this;
        }

        public Builder disclaimerSignatureRequired(final boolean disclaimerSignatureRequired) {
            this.disclaimerSignatureRequired = disclaimerSignatureRequired;
            return this;
        }

        public Builder signatureLineOnCardholderReceipt(final boolean signatureLineOnCardholderReceipt) {
            this.signatureLineOnCardholderReceipt = signatureLineOnCardholderReceipt;
            return this;
        }

        public Builder transactionCVM(String transactionCVM) {
            this.transactionCVM = transactionCVM;
            return this;
        }

        public Builder issuerReferenceData(String issuerReferenceData) {
            this.issuerReferenceData = issuerReferenceData;
            return this;
        }

        public Builder transactionIdentification(String transactionIdentification) {
            this.transactionIdentification = transactionIdentification;
            return this;
        }

        public Builder authorisationCode(String authorisationCode) {
            this.authorisationCode = authorisationCode;
            return this;
        }

        public Builder batchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
            return this;
        }

        /**
         * Sets the flag that toString later prints as isDuplicate.
         */
        public Builder merchantReceiptPresent(boolean merchantReceiptPresent) {
            this.merchantReceiptPresent = merchantReceiptPresent;
            return this;
        }

        public Builder cardholderReceiptPresent(boolean cardholderReceiptPresent) {
            this.cardholderReceiptPresent = cardholderReceiptPresent;
            return this;
        }

        public Builder merchantNameAndLocation(String merchantNameAndLocation) {
            this.merchantNameAndLocation = merchantNameAndLocation;
            return this;
        }

        public Builder merchantIdentifier(String merchantIdentifier) {
            this.merchantIdentifier = merchantIdentifier;
            return this;
        }

        public Builder terminalIdentifier(String terminalIdentifier) {
            this.terminalIdentifier = terminalIdentifier;
            return this;
        }

        public Builder aid(String aid) {
            this.aid = aid;
            return this;
        }

        public Builder applicationLabel(String applicationLabel) {
            this.applicationLabel = applicationLabel;
            return this;
        }

        public Builder maskedPAN(String maskedPAN) {
            this.maskedPAN = maskedPAN;
            return this;
        }

        public Builder merchantMaskedPAN(String merchantMaskedPAN) {
            this.merchantMaskedPAN = merchantMaskedPAN;
            return this;
        }

        public Builder panSequenceNumber(String panSequenceNumber) {
            this.panSequenceNumber = panSequenceNumber;
            return this;
        }

        public Builder transactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
            return this;
        }

        public Builder transactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
            return this;
        }

        public Builder transactionCurrencyCodeAlpha3(String transactionCurrencyCodeAlpha3) {
            this.transactionCurrencyCodeAlpha3 = transactionCurrencyCodeAlpha3;
            return this;
        }

        public Builder terminalCurrencyCodeAlpha3(String terminalCurrencyCodeAlpha3) {
            this.terminalCurrencyCodeAlpha3 = terminalCurrencyCodeAlpha3;
            return this;
        }

        public Builder transactionResult(String transactionResult) {
            this.transactionResult = transactionResult;
            return this;
        }

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder isTestCard(boolean isTestCard) {
            this.isTestCard = isTestCard;
            return this;
        }

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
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

        /**
         * The only dcc original amount the builder can set; the cashback and supplementary
         * variants are reachable only through the bean's setters after build().
         */
        public Builder dccOriginalAmount(long dccOriginalAmount) {
            this.dccOriginalAmount = dccOriginalAmount;
            return this;
        }

        public Builder dccExchangeRate(String dccExchangeRate) {
            this.dccExchangeRate = dccExchangeRate;
            return this;
        }

        public Builder dccMarkUp(String dccMarkUp) {
            this.dccMarkUp = dccMarkUp;
            return this;
        }

        public Builder dccReceiptMsg(String dccReceiptMsg) {
            this.dccReceiptMsg = dccReceiptMsg;
            return this;
        }

        /**
         * The method carries the IRAR name but writes the builder's iparDownPaymentAmount field,
         * which the constructor copies into the bean's field of the same name.
         */
        public Builder IRARDownPaymentAmount(long IRARDownPaymentAmount) {
            this.iparDownPaymentAmount = IRARDownPaymentAmount;
            return this;
        }

        public Builder IRARCreditAmount(long IRARCreditAmount) {
            this.iparCreditAmount = IRARCreditAmount;
            return this;
        }

        public Builder IRARCharges(long IRARCharges) {
            this.iparCharges = IRARCharges;
            return this;
        }

        /**
         * Writes the builder's IRARTotalAmount field; the constructor copies it into
         * iparTotalAmount.
         */
        public Builder IRARTotalAmount(long IRARTotalAmount) {
            this.IRARTotalAmount = IRARTotalAmount;
            return this;
        }

        /**
         * Accepts null, which reaches the bean as a null iparPeriod.
         */
        public Builder IRARPeriod(Integer IRARPeriod) {
            this.IRARPeriod = IRARPeriod;
            return this;
        }

        public Builder IRARPeriodUnit(String IRARPeriodUnit) {
            this.IRARPeriodUnit = IRARPeriodUnit;
            return this;
        }

        /**
         * Stores the date as the string given; no format is checked or parsed.
         */
        public Builder IRARPaymentDate(String IRARPaymentDate) {
            this.IRARPaymentDate = IRARPaymentDate;
            return this;
        }

        public Builder IRARFirstAmount(long IRARFirstAmount) {
            this.IRARFirstAmount = IRARFirstAmount;
            return this;
        }

        public Builder IRARInstalmentNum(long IRARInstalmentNum) {
            this.IRARInstalmentNum = IRARInstalmentNum;
            return this;
        }

        public Builder IRARPerPeriodAmount(long IRARPerPeriodAmount) {
            this.IRARPerPeriodAmount = IRARPerPeriodAmount;
            return this;
        }

        /**
         * Rate values are kept as strings and are never parsed into numbers.
         */
        public Builder IRARRateCharges(String IRARRateCharges) {
            this.IRARRateCharges = IRARRateCharges;
            return this;
        }

        public Builder IRARTotalRateCharges(String IRARTotalRateCharges) {
            this.IRARTotalRateCharges = IRARTotalRateCharges;
            return this;
        }

        public Builder applicationProfileSettings(String applicationProfileSettings) {
            this.applicationProfileSettings = applicationProfileSettings;
            return this;
        }

        public Builder updatePreAuthTotalAmount(long updatePreAuthTotalAmount) {
            this.updatePreAuthTotalAmount = updatePreAuthTotalAmount;
            return this;
        }

        public Builder transactionReferenceData(String transactionReferenceData) {
            this.transactionReferenceData = transactionReferenceData;
            return this;
        }

        public Builder receiptExtraData(String receiptExtraData) {
            this.receiptExtraData = receiptExtraData;
            return this;
        }

        public Builder signatureLineOnMerchantReceipt(boolean signatureLineOnMerchantReceipt) {
            this.signatureLineOnMerchantReceipt = signatureLineOnMerchantReceipt;
            return this;
        }

        public Builder footerMessage(String footerMessage) {
            this.footerMessage = footerMessage;
            return this;
        }

        /**
         * From here to iparPlanNotice the builder methods use the same ipar names as the bean
         * fields, and the constructor copies each one straight across.
         */
        public Builder  iparPlan(String iparPlan) {
            this.iparPlan = iparPlan;
            return this;
        }

        public Builder iparPlanIdentification(String iparPlanIdentification) {
            this.iparPlanIdentification = iparPlanIdentification;
            return this;
        }

        public Builder iparCurrencyCodeAlpha3(String iparCurrencyCodeAlpha3) {
            this.iparCurrencyCodeAlpha3 = iparCurrencyCodeAlpha3;
            return this;
        }

        /**
         * Accepts null, which is kept as null in the bean.
         */
        public Builder iparLastAmount(Long iparLastAmount) {
            this.iparLastAmount = iparLastAmount;
            return this;
        }

        public Builder iparDetailedCharges(String iparDetailedCharges) {
            this.iparDetailedCharges = iparDetailedCharges;
            return this;
        }

        public Builder iparInterestRatePeriod(String iparInterestRatePeriod) {
            this.iparInterestRatePeriod = iparInterestRatePeriod;
            return this;
        }

        public Builder iparPlanNotice(String iparPlanNotice) {
            this.iparPlanNotice = iparPlanNotice;
            return this;
        }

        /**
         * Takes a boxed Boolean but assigns it to a primitive field, so passing null throws a
         * NullPointerException at this assignment when the value is unboxed, before build() is
         * ever called.
         */
        public Builder issuerInstalmentSelected(Boolean issuerInstalmentSelected) {
            this.issuerInstalmentSelected = issuerInstalmentSelected;
            return this;
        }

        /**
         * Calls the private constructor, which copies the builder's current values; the builder
         * can go on being used afterwards.
         */
        public ReceiptBean build() {
            return new ReceiptBean(this);
        }
    }

    /**
     * technologySelected can be set through the builder or this bean's setter, but toString does
     * not print it.
     */
    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    public String getTransactionIdentification() {
        return transactionIdentification;
    }

    public void setTransactionIdentification(String transactionIdentification) {
        this.transactionIdentification = transactionIdentification;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    /**
     * Returns the value that toString labels isDuplicate.
     */
    public boolean isMerchantReceiptPresent() {
        return merchantReceiptPresent;
    }

    public void setMerchantReceiptPresent(boolean merchantReceiptPresent) {
        this.merchantReceiptPresent = merchantReceiptPresent;
    }

    /**
     * Returns the value that toString labels isMerchant.
     */
    public boolean isCardholderReceiptPresent() {
        return cardholderReceiptPresent;
    }

    public void setCardholderReceiptPresent(boolean cardholderReceiptPresent) {
        this.cardholderReceiptPresent = cardholderReceiptPresent;
    }

    public String getMerchantNameAndLocation() {
        return merchantNameAndLocation;
    }

    public void setMerchantNameAndLocation(String merchantNameAndLocation) {
        this.merchantNameAndLocation = merchantNameAndLocation;
    }

    public String getMerchantIdentifier() {
        return merchantIdentifier;
    }

    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public String getTerminalIdentifier() {
        return terminalIdentifier;
    }

    public void setTerminalIdentifier(String terminalIdentifier) {
        this.terminalIdentifier = terminalIdentifier;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public String getMaskedPAN() {
        return maskedPAN;
    }

    public void setMaskedPAN(String maskedPAN) {
        this.maskedPAN = maskedPAN;
    }

    public String getPanSequenceNumber() {
        return panSequenceNumber;
    }

    public void setPanSequenceNumber(String panSequenceNumber) {
        this.panSequenceNumber = panSequenceNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTransactionCurrencyCodeAlpha3() {
        return transactionCurrencyCodeAlpha3;
    }

    public void setTransactionCurrencyCodeAlpha3(String transactionCurrencyCodeAlpha3) {
        this.transactionCurrencyCodeAlpha3 = transactionCurrencyCodeAlpha3;
    }

    public String getTerminalCurrencyCodeAlpha3() {
        return terminalCurrencyCodeAlpha3;
    }

    public void setTerminalCurrencyCodeAlpha3(String terminalCurrencyCodeAlpha3) {
        this.terminalCurrencyCodeAlpha3 = terminalCurrencyCodeAlpha3;
    }

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    /**
     * Under JavaBean naming this getter and setTestCard together form a property called testCard,
     * while the field and the JSON key are both isTestCard.
     */
    public boolean isTestCard() {
        return isTestCard;
    }

    /**
     * Assigns the field without this. because the parameter name testCard differs from the field
     * name isTestCard.
     */
    public void setTestCard(boolean testCard) {
        isTestCard = testCard;
    }

    public String getDccExchangeRate() {
        return dccExchangeRate;
    }

    public void setDccExchangeRate(String dccExchangeRate) {
        this.dccExchangeRate = dccExchangeRate;
    }

    public String getDccMarkUp() {
        return dccMarkUp;
    }

    public void setDccMarkUp(String dccMarkUp) {
        this.dccMarkUp = dccMarkUp;
    }

    public String getDccReceiptMsg() {
        return dccReceiptMsg;
    }

    public void setDccReceiptMsg(String dccReceiptMsg) {
        this.dccReceiptMsg = dccReceiptMsg;
    }

    /**
     * The setters below work after build() as well, so a built bean can still be changed; no copy
     * is made.
     */
    public long getIparCharges() {
        return iparCharges;
    }

    public void setIparCharges(long iparCharges) {
        this.iparCharges = iparCharges;
    }

    /**
     * May return null because the field is a boxed Integer; unboxing the result into an int
     * without a null check throws a NullPointerException.
     */
    public Integer getIparPeriod() {
        return iparPeriod;
    }

    public void setIparPeriod(Integer iparPeriod) {
        this.iparPeriod = iparPeriod;
    }

    public String getIparPeriodUnit() {
        return iparPeriodUnit;
    }

    public void setIparPeriodUnit(String iparPeriodUnit) {
        this.iparPeriodUnit = iparPeriodUnit;
    }

    public String getIparPaymentDate() {
        return iparPaymentDate;
    }

    public void setIparPaymentDate(String iparPaymentDate) {
        this.iparPaymentDate = iparPaymentDate;
    }

    /**
     * Returns 0 when no instalment count was given, since the field is a primitive long.
     */
    public long getIparInstalmentNum() {
        return iparInstalmentNum;
    }

    public void setIparInstalmentNum(long iparInstalmentNum) {
        this.iparInstalmentNum = iparInstalmentNum;
    }

    public String getIparRateCharges() {
        return iparRateCharges;
    }

    public void setIparRateCharges(String iparRateCharges) {
        this.iparRateCharges = iparRateCharges;
    }

    public String getIparTotalRateCharges() {
        return iparTotalRateCharges;
    }

    public void setIparTotalRateCharges(String iparTotalRateCharges) {
        this.iparTotalRateCharges = iparTotalRateCharges;
    }

    public String getApplicationProfileSettings() {
        return applicationProfileSettings;
    }

    public void setApplicationProfileSettings(String applicationProfileSettings) {
        this.applicationProfileSettings = applicationProfileSettings;
    }

    public String getTransactionReferenceData() {
        return transactionReferenceData;
    }

    public void setTransactionReferenceData(String transactionReferenceData) {
        this.transactionReferenceData = transactionReferenceData;
    }

    public String getReceiptExtraData() {
        return receiptExtraData;
    }

    public void setReceiptExtraData(String receiptExtraData) {
        this.receiptExtraData = receiptExtraData;
    }

    public boolean isSignatureLineOnMerchantReceipt() {
        return signatureLineOnMerchantReceipt;
    }

    public void setSignatureLineOnMerchantReceipt(boolean signatureLineOnMerchantReceipt) {
        this.signatureLineOnMerchantReceipt = signatureLineOnMerchantReceipt;
    }

    public String getFooterMessage() {
        return footerMessage;
    }

    public void setFooterMessage(String footerMessage) {
        this.footerMessage = footerMessage;
    }

    /**
     * Returns 0 when no amount was set, because the field is a primitive long.
     */
    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public long getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public long getSupplementaryAmount() {
        return supplementaryAmount;
    }

    /**
     * Reads a field that the builder never sets, so for a built bean it is 0 until the setter
     * below is called.
     */
    public long getDccOriginalCashbackAmount() {
        return dccOriginalCashbackAmount;
    }

    /**
     * The only way to set this value in code, since the Builder has no method for it.
     */
    public void setDccOriginalCashbackAmount(long dccOriginalCashbackAmount) {
        this.dccOriginalCashbackAmount = dccOriginalCashbackAmount;
    }

    public long getDccOriginalSupplementaryAmount() {
        return dccOriginalSupplementaryAmount;
    }

    /**
     * The only way to set this value in code, since the Builder has no method for it.
     */
    public void setDccOriginalSupplementaryAmount(long dccOriginalSupplementaryAmount) {
        this.dccOriginalSupplementaryAmount = dccOriginalSupplementaryAmount;
    }

    public void setSupplementaryAmount(long supplementaryAmount) {
        this.supplementaryAmount = supplementaryAmount;
    }

    public long getDccOriginalAmount() {
        return dccOriginalAmount;
    }

    public void setDccOriginalAmount(long dccOriginalAmount) {
        this.dccOriginalAmount = dccOriginalAmount;
    }

    public long getIparDownPaymentAmount() {
        return iparDownPaymentAmount;
    }

    public void setIparDownPaymentAmount(long iparDownPaymentAmount) {
        this.iparDownPaymentAmount = iparDownPaymentAmount;
    }

    public long getIparCreditAmount() {
        return iparCreditAmount;
    }

    public void setIparCreditAmount(long iparCreditAmount) {
        this.iparCreditAmount = iparCreditAmount;
    }

    /**
     * Returns the value that the Builder received through IRARTotalAmount.
     */
    public long getIparTotalAmount() {
        return iparTotalAmount;
    }

    public void setIparTotalAmount(long iparTotalAmount) {
        this.iparTotalAmount = iparTotalAmount;
    }

    public long getIparFirstAmount() {
        return iparFirstAmount;
    }

    public void setIparFirstAmount(long iparFirstAmount) {
        this.iparFirstAmount = iparFirstAmount;
    }

    public long getIparPerPeriodAmount() {
        return iparPerPeriodAmount;
    }

    public void setIparPerPeriodAmount(long iparPerPeriodAmount) {
        this.iparPerPeriodAmount = iparPerPeriodAmount;
    }

    /**
     * A primitive long, so 0 is returned when the value was never set.
     */
    public long getUpdatePreAuthTotalAmount() {
        return updatePreAuthTotalAmount;
    }

    public void setUpdatePreAuthTotalAmount(long updatePreAuthTotalAmount) {
        this.updatePreAuthTotalAmount = updatePreAuthTotalAmount;
    }

    public String getTransactionCVM() {
        return transactionCVM;
    }

    public void setTransactionCVM(String transactionCVM) {
        this.transactionCVM = transactionCVM;
    }

    /**
     * The values behind this getter and the four accessors that follow are not printed by
     * toString.
     */
    public boolean isMerchantPrintFirst() {
        return merchantPrintFirst;
    }

    public void setMerchantPrintFirst(boolean merchantPrintFirst) {
        this.merchantPrintFirst = merchantPrintFirst;
    }

    public boolean isDisclaimerSignatureRequired() {
        return disclaimerSignatureRequired;
    }

    public void setDisclaimerSignatureRequired(boolean disclaimerSignatureRequired) {
        this.disclaimerSignatureRequired = disclaimerSignatureRequired;
    }

    public boolean isSignatureLineOnCardholderReceipt() {
        return signatureLineOnCardholderReceipt;
    }

    public void setSignatureLineOnCardholderReceipt(boolean signatureLineOnCardholderReceipt) {
        this.signatureLineOnCardholderReceipt = signatureLineOnCardholderReceipt;
    }

    /**
     * Independent of getMaskedPAN; setting one does not change the other.
     */
    public String getMerchantMaskedPAN() {
        return merchantMaskedPAN;
    }

    public void setMerchantMaskedPAN(String merchantMaskedPAN) {
        this.merchantMaskedPAN = merchantMaskedPAN;
    }

    public String getIparPlan() {
        return iparPlan;
    }

    public void setIparPlan(String iparPlan) {
        this.iparPlan = iparPlan;
    }

    public String getIparPlanIdentification() {
        return iparPlanIdentification;
    }

    public void setIparPlanIdentification(String iparPlanIdentification) {
        this.iparPlanIdentification = iparPlanIdentification;
    }

    public String getIparCurrencyCodeAlpha3() {
        return iparCurrencyCodeAlpha3;
    }

    public void setIparCurrencyCodeAlpha3(String iparCurrencyCodeAlpha3) {
        this.iparCurrencyCodeAlpha3 = iparCurrencyCodeAlpha3;
    }

    /**
     * May return null, unlike the other ipar amount getters, which return 0 when unset; check for
     * null before unboxing.
     */
    public Long getIparLastAmount() {
        return iparLastAmount;
    }

    public void setIparLastAmount(Long iparLastAmount) {
        this.iparLastAmount = iparLastAmount;
    }

    public String getIparDetailedCharges() {
        return iparDetailedCharges;
    }

    public void setIparDetailedCharges(String iparDetailedCharges) {
        this.iparDetailedCharges = iparDetailedCharges;
    }

    /**
     * The value is returned as the string stored; it is never parsed.
     */
    public String getIparInterestRatePeriod() {
        return iparInterestRatePeriod;
    }

    public void setIparInterestRatePeriod(String iparInterestRatePeriod) {
        this.iparInterestRatePeriod = iparInterestRatePeriod;
    }

    public String getIparPlanNotice() {
        return iparPlanNotice;
    }

    public void setIparPlanNotice(String iparPlanNotice) {
        this.iparPlanNotice = iparPlanNotice;
    }

    /**
     * Never null, because the field is a primitive boolean that defaults to false.
     */
    public boolean isIssuerInstalmentSelected() {
        return issuerInstalmentSelected;
    }

    /**
     * Takes a primitive boolean, so unlike the Builder method for this value it cannot receive
     * null.
     */
    public void setIssuerInstalmentSelected(boolean issuerInstalmentSelected) {
        this.issuerInstalmentSelected = issuerInstalmentSelected;
    }
}
