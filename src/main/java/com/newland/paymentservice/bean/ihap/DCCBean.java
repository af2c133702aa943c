/*
 * Holds card, merchant, terminal and transaction values as a plain mutable bean with one getter
 * and one setter per field and no constructor logic. Nothing in the class derives, validates or
 * links values. plainPanLen and plainTrack2Len are separate ints that callers must set alongside
 * pan and track2. issuerCountryCode sits next to the Alpha2 and Alpha3 forms without any
 * conversion between them. Unset fields keep Java defaults: null for strings and 0 for numbers.
 */
package com.newland.paymentservice.bean.ihap;

public class DCCBean {
    private String acquirerIdentifier;
    private String merchantIdentifier;
    private String merchantNameLocation;
    private String terminalIdentification;
    private String pan;
    /**
     * Not computed from pan; it keeps whatever int was last set, or 0 if none was, so it can
     * disagree with pan's length unless the caller updates both together.
     */
    private int plainPanLen;
    /**
     * Dates here and transactionDateTime below are Strings with no parsing, so their format is
     * whatever the caller supplies and no date comparison is made in this class.
     */
    private String applicationEffectiveDate;
    private String expirationDate;
    private String serviceCode;
    private String track2;
    /**
     * Relates to track2 the same way plainPanLen relates to pan: an independent int, 0 until set,
     * never checked against the string.
     */
    private int plainTrack2Len;
    //Payment Account Reference
    private String paymentAccountReference;
    private String issuerCountryCode;
    private String applicationCurrencyCode;
    //Application Profile Number
    private int applicationProfileNumber;
    //Scheme Identifier
    private String schemeIdentifier;
    //Selected service
    private String selectedService;
    /**
     * transactionAmount, supplementaryAmount and cashbackAmount are independent longs with no unit
     * stored here; no total is computed across them.
     */
    private long supplementaryAmount;
    //Cashback Amount
    private long cashbackAmount;
    private String merchantCategoryCode;
    //Transaction Date Time
    private String transactionDateTime;
    //Transaction Sequence Counter
    private String transactionSequenceCounter;
    /**
     * Stored apart from applicationCurrencyCode; nothing in the class compares the two codes.
     */
    private String terminalTransactionCurrencyCode;
    private long transactionAmount;

    //Issuer Country Code Alpha2
    private String issuerCountryCodeAlpha2;
    //Issuer Country Code Alpha3
    private String issuerCountryCodeAlpha3;
    /**
     * Unlike the long amounts, this and the threshold below are Strings, so comparing either
     * against transactionAmount requires the caller to parse it first.
     */
    private String terminalFloorLimit;
    private String thresholdValueforBiasedRandomSelection;

    private String technologySelected;

    public String getTerminalFloorLimit() {
        return terminalFloorLimit;
    }

    public void setTerminalFloorLimit(String terminalFloorLimit) {
        this.terminalFloorLimit = terminalFloorLimit;
    }

    public String getThresholdValueforBiasedRandomSelection() {
        return thresholdValueforBiasedRandomSelection;
    }

    public void setThresholdValueforBiasedRandomSelection(String thresholdValueforBiasedRandomSelection) {
        this.thresholdValueforBiasedRandomSelection = thresholdValueforBiasedRandomSelection;
    }

    public String getAcquirerIdentifier() {
        return acquirerIdentifier;
    }

    public void setAcquirerIdentifier(String acquirerIdentifier) {
        this.acquirerIdentifier = acquirerIdentifier;
    }

    public String getMerchantIdentifier() {
        return merchantIdentifier;
    }

    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public String getMerchantNameLocation() {
        return merchantNameLocation;
    }

    public void setMerchantNameLocation(String merchantNameLocation) {
        this.merchantNameLocation = merchantNameLocation;
    }

    public String getTerminalIdentification() {
        return terminalIdentification;
    }

    public void setTerminalIdentification(String terminalIdentification) {
        this.terminalIdentification = terminalIdentification;
    }

    /**
     * The value is returned exactly as stored with no masking; toString also prints it in full,
     * together with track2.
     */
    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }


    public String getApplicationEffectiveDate() {
        return applicationEffectiveDate;
    }

    public void setApplicationEffectiveDate(String applicationEffectiveDate) {
        this.applicationEffectiveDate = applicationEffectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getPaymentAccountReference() {
        return paymentAccountReference;
    }

    public void setPaymentAccountReference(String paymentAccountReference) {
        this.paymentAccountReference = paymentAccountReference;
    }

    public String getIssuerCountryCode() {
        return issuerCountryCode;
    }

    public void setIssuerCountryCode(String issuerCountryCode) {
        this.issuerCountryCode = issuerCountryCode;
    }

    public String getApplicationCurrencyCode() {
        return applicationCurrencyCode;
    }

    public void setApplicationCurrencyCode(String applicationCurrencyCode) {
        this.applicationCurrencyCode = applicationCurrencyCode;
    }

    public int getApplicationProfileNumber() {
        return applicationProfileNumber;
    }

    public void setApplicationProfileNumber(int applicationProfileNumber) {
        this.applicationProfileNumber = applicationProfileNumber;
    }

    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }

    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getTransactionSequenceCounter() {
        return transactionSequenceCounter;
    }

    public void setTransactionSequenceCounter(String transactionSequenceCounter) {
        this.transactionSequenceCounter = transactionSequenceCounter;
    }

    public String getTerminalTransactionCurrencyCode() {
        return terminalTransactionCurrencyCode;
    }

    public void setTerminalTransactionCurrencyCode(String terminalTransactionCurrencyCode) {
        this.terminalTransactionCurrencyCode = terminalTransactionCurrencyCode;
    }

    public long getSupplementaryAmount() {
        return supplementaryAmount;
    }

    public void setSupplementaryAmount(long supplementaryAmount) {
        this.supplementaryAmount = supplementaryAmount;
    }

    public long getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * The Alpha2 and Alpha3 accessors touch only their own field; setting issuerCountryCode does
     * not refresh either of them, and the reverse holds too.
     */
    public String getIssuerCountryCodeAlpha3() {
        return issuerCountryCodeAlpha3;
    }

    public void setIssuerCountryCodeAlpha3(String issuerCountryCodeAlpha3) {
        this.issuerCountryCodeAlpha3 = issuerCountryCodeAlpha3;
    }

    public String getIssuerCountryCodeAlpha2() {
        return issuerCountryCodeAlpha2;
    }

    public void setIssuerCountryCodeAlpha2(String issuerCountryCodeAlpha2) {
        this.issuerCountryCodeAlpha2 = issuerCountryCodeAlpha2;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    /**
     * With pan set but setPlainPanLen never called, this still returns 0, because the field is
     * only ever written by its own setter.
     */
    public int getPlainPanLen() {
        return plainPanLen;
    }

    public void setPlainPanLen(int plainPanLen) {
        this.plainPanLen = plainPanLen;
    }

    public int getPlainTrack2Len() {
        return plainTrack2Len;
    }

    public void setPlainTrack2Len(int plainTrack2Len) {
        this.plainTrack2Len = plainTrack2Len;
    }

    @Override
    public String toString() {
        // Wraps every value in single quotes, numbers included, so an amount of 500 prints as
        // transactionAmount='500'. issuerCountryCodeAlpha2, issuerCountryCodeAlpha3,
        // terminalFloorLimit and thresholdValueforBiasedRandomSelection are left out of the
        // output.
        return "DCCBean{" +
                "acquirerIdentifier='" + acquirerIdentifier + '\'' +
                ", merchantIdentifier='" + merchantIdentifier + '\'' +
                ", merchantNameLocation='" + merchantNameLocation + '\'' +
                ", terminalIdentification='" + terminalIdentification + '\'' +
                ", pan='" + pan + '\'' +
                ", plainPanLen='" + plainPanLen + '\'' +
                ", applicationEffectiveDate='" + applicationEffectiveDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", track2='" + track2 + '\'' +
                ", plainTrack2Len='" + plainTrack2Len + '\'' +
                ", paymentAccountReference='" + paymentAccountReference + '\'' +
                ", issuerCountryCode='" + issuerCountryCode + '\'' +
                ", applicationCurrencyCode='" + applicationCurrencyCode + '\'' +
                ", applicationProfileNumberapplicationProfileNumber='" + applicationProfileNumber + '\'' +
                ", schemeIdentifier='" + schemeIdentifier + '\'' +
                ", selectedService='" + selectedService + '\'' +
                ", supplementaryAmount='" + supplementaryAmount + '\'' +
                ", cashbackAmount='" + cashbackAmount + '\'' +
                ", merchantCategoryCode='" + merchantCategoryCode + '\'' +
                ", transactionDateTime='" + transactionDateTime + '\'' +
                ", transactionSequenceCounter='" + transactionSequenceCounter + '\'' +
                ", terminalTransactionCurrencyCode='" + terminalTransactionCurrencyCode + '\'' +
                ", transactionAmount='" + transactionAmount + '\'' +
                ", technologySelected='" + technologySelected + '\'' +
                '}';
    }


}
