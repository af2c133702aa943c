/*
 * Collects one transaction's terminal, merchant, card and result values as plain strings, longs,
 * ints and booleans in a mutable bean. Each field has a getter that returns it and a setter that
 * overwrites it, with no validation, conversion or link between fields. Callers may therefore fill
 * it in any order, and unset values keep the Java defaults of null, 0 or false. toString is the
 * only method that reads more than one field, joining nearly all of them into one text.
 */
package com.newland.paymentservice.bean.ihap;

/**
 * Has no explicit constructor, so instances come from the default no-argument constructor with
 * every field at its default value.
 */
public class HAPCompletionBean {
    /**
     * The acquirer, merchant and terminal strings are kept exactly as given; nothing here trims,
     * pads or checks their length.
     */
    private String acquirerIdentifier;
    private String merchantIdentifier;
    private String merchantNameLocation;
    private boolean motoTransaction;// Should return the same value as in the start data exchange.

    private String terminalIdentification;
    private String terminalCountryCode;
    private String terminalCapabilities;
    private String serviceSettings;
    private String terminalType;
    private String additionalTerminalCapabilities;
    /**
     * This annotation covers only the field; its getter and setter are annotated separately
     * further down.
     */
    @Deprecated
    private String terminalSupportedLanguagesList;
    private String interfaceDeviceSerialNumber;

    /**
     * pan holds whatever string the caller sets, and toString includes it as given. plainPanLen is
     * a separate int that nothing here derives from pan or compares with pan.length().
     */
    private String pan;
    private int plainPanLen;
    private String applicationPrimaryAccountNumberSequenceNumber;
    private String expirationDate;
    private String serviceCode;
    private String paymentAccountReference;
    private String issuerCountryCode;
    private String applicationCurrencyCode;
    /**
     * Being an int, this defaults to 0 rather than null when never set, so toString shows an unset
     * value and a real 0 the same way; plainPanLen and nokReason behave alike.
     */
    private int applicationProfileNumber;

    private String schemeIdentifier;
    private String selectedLanguage;
    private String technologySelected;
    private String selectedService;
    private String applicationProfileSettings;

    /**
     * Amounts are whole longs; no scaling, rounding or currency is applied to them anywhere in
     * this class.
     */
    private long cashbackAmount;
    private long supplementaryAmount;
    private boolean dccAcceptedByCardholder;
    private String merchantCategoryCode;
    /**
     * Stored as an int, so the two-character codes listed on setNokReason lose their leading zero:
     * setNokReason(2) makes toString show nokReason='2', not '02'.
     */
    private int nokReason;// NOK reason code.

    private String authorisationResponseCode;

    private String kernelMode;

    private boolean exceptionFileMatch;

    private String issuerReferenceData;

    private String terminalTransactionCurrencyCode;
    private long transactionAmount;
    private long requestedAmount;
    private String transactionResult;

    private String authorisationCode;

    private String transactionID;
    private String originalTransactionID;

    /**
     * Deprecated on the field only; its getter and setter carry no annotation, so callers get no
     * deprecation warning from them.
     */
    @Deprecated
    private String transactionSequenceCounter;

    /**
     * These accessors sit above the field they use, which is fine because Java resolves instance
     * fields regardless of declaration order.
     */
    public boolean isTransactionOnline() {
        return transactionOnline;
    }

    public void setTransactionOnline(boolean transactionOnline) {
        this.transactionOnline = transactionOnline;
    }

    /**
     * Stays false until setTransactionOnline is called.
     */
    private boolean transactionOnline;

    /**
     * Independent of transactionID; nothing here copies one into the other.
     */
    public String getOriginalTransactionID() {
        return originalTransactionID;
    }

    public void setOriginalTransactionID(String originalTransactionID) {
        this.originalTransactionID = originalTransactionID;
    }

    public String getAuthorisationResponseCode() {
        return authorisationResponseCode;
    }

    public void setAuthorisationResponseCode(String authorisationResponseCode) {
        this.authorisationResponseCode = authorisationResponseCode;
    }

    /**
     * HAP only mode
     * Quick Access + mag stripe mode
     * EMV mode
     *
     * @return "SWP", "MSD", "EMV"
     */
    public String getKernelMode() {
        // Returns whatever was last passed to setKernelMode, which does not restrict input to the
        // three values named above; if the setter was never called, this returns null.
        return kernelMode;
    }

    public void setKernelMode(String kernelMode) {
        this.kernelMode = kernelMode;
    }

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    public String getTerminalTransactionCurrencyCode() {
        return terminalTransactionCurrencyCode;
    }

    public void setTerminalTransactionCurrencyCode(String terminalTransactionCurrencyCode) {
        this.terminalTransactionCurrencyCode = terminalTransactionCurrencyCode;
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

    public boolean isMotoTransaction() {
        return motoTransaction;
    }

    public void setMotoTransaction(boolean motoTransaction) {
        this.motoTransaction = motoTransaction;
    }

    public String getTerminalIdentification() {
        return terminalIdentification;
    }

    public void setTerminalIdentification(String terminalIdentification) {
        this.terminalIdentification = terminalIdentification;
    }

    public String getTerminalCountryCode() {
        return terminalCountryCode;
    }

    public void setTerminalCountryCode(String terminalCountryCode) {
        this.terminalCountryCode = terminalCountryCode;
    }

    public String getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public void setTerminalCapabilities(String terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public String getServiceSettings() {
        return serviceSettings;
    }

    public void setServiceSettings(String serviceSettings) {
        this.serviceSettings = serviceSettings;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public String getApplicationProfileSettings() {
        return applicationProfileSettings;
    }

    public void setApplicationProfileSettings(String applicationProfileSettings) {
        this.applicationProfileSettings = applicationProfileSettings;
    }

    /**
     * Defaults to false, so an instance whose setter was never called reads the same as one
     * explicitly set to false.
     */
    public boolean isDccAcceptedByCardholder() {
        return dccAcceptedByCardholder;
    }

    public void setDccAcceptedByCardholder(boolean dccAcceptedByCardholder) {
        this.dccAcceptedByCardholder = dccAcceptedByCardholder;
    }

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public int getNokReason() {
        return nokReason;
    }

    /**
     * NOK reason: This field is only used for A2A transactions when not approved.
     * '01' Miscellaneous issuer decline
     * '02' Insufficient funds
     * '03' Account closed
     *
     * @param nokReason
     */
    public void setNokReason(int nokReason) {
        // No range check is made: any int, negative values included, is stored.
        this.nokReason = nokReason;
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

    public void setSupplementaryAmount(long supplementaryAmount) {
        this.supplementaryAmount = supplementaryAmount;
    }

    /**
     * The cashback, supplementary, transaction and requested amounts are independent. Nothing
     * checks that cashback or supplementary fit within transactionAmount, or that requestedAmount
     * equals it.
     */
    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public long getRequestedAmount() {
        return requestedAmount;
    }

    public void setRequestedAmount(long requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    /**
     * This is a separate field from authorisationResponseCode; setting one leaves the other
     * unchanged.
     */
    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public String getTransactionSequenceCounter() {
        return transactionSequenceCounter;
    }

    public void setTransactionSequenceCounter(String transactionSequenceCounter) {
        this.transactionSequenceCounter = transactionSequenceCounter;
    }

    /**
     * Example: E00006.
     *
     * @return Additional terminal capabilities
     */
    public String getAdditionalTerminalCapabilities() {
        return additionalTerminalCapabilities;
    }

    /**
     * Stores the text unchanged; the six-character form in the example above is not enforced.
     */
    public void setAdditionalTerminalCapabilities(String additionalTerminalCapabilities) {
        this.additionalTerminalCapabilities = additionalTerminalCapabilities;
    }

    @Deprecated
    /**
     * 5F2D 16 bytes
     *
     * @return All supported languages
     */
    public String getTerminalSupportedLanguagesList() {
        // Still returns the stored value, and toString still prints it, despite the deprecation.
        return terminalSupportedLanguagesList;
    }

    @Deprecated
    public void setTerminalSupportedLanguagesList(String terminalSupportedLanguagesList) {
        this.terminalSupportedLanguagesList = terminalSupportedLanguagesList;
    }

    public String getInterfaceDeviceSerialNumber() {
        return interfaceDeviceSerialNumber;
    }

    public void setInterfaceDeviceSerialNumber(String interfaceDeviceSerialNumber) {
        this.interfaceDeviceSerialNumber = interfaceDeviceSerialNumber;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getApplicationPrimaryAccountNumberSequenceNumber() {
        return applicationPrimaryAccountNumberSequenceNumber;
    }

    public void setApplicationPrimaryAccountNumberSequenceNumber(String applicationPrimaryAccountNumberSequenceNumber) {
        this.applicationPrimaryAccountNumberSequenceNumber = applicationPrimaryAccountNumberSequenceNumber;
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

    public String getPaymentAccountReference() {
        return paymentAccountReference;
    }

    public void setPaymentAccountReference(String paymentAccountReference) {
        this.paymentAccountReference = paymentAccountReference;
    }

    /**
     * The zone where the issuer's server is located.
     * A numeric code which represents the Issuer Country Code
     * contained in the front-end database (ISO 3166-1).
     * <p>
     * Example: 826
     *
     * @return Country code. Example: 826
     */
    public String getIssuerCountryCode() {
        // Kept as a String, so 826 and a zero-padded 0826 are different values here, and each
        // prints exactly as it was set.
        return issuerCountryCode;
    }

    public void setIssuerCountryCode(String issuerCountryCode) {
        this.issuerCountryCode = issuerCountryCode;
    }

    /**
     * Example: 0975: Lev - BGN (Bulgarian)
     * <p>
     * (ISO 4217)
     *
     * @return Application currency code.
     */
    public String getApplicationCurrencyCode() {
        // Also a String; since the example above has four digits, whether a leading zero is
        // present depends entirely on the caller.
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

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    /**
     * @return Transaction ID (bytes 16)
     */
    public String getTransactionID() {
        // The byte count noted above is not enforced: a string of any length, or null, is returned
        // as set.
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public int getPlainPanLen() {
        return plainPanLen;
    }

    public void setPlainPanLen(int plainPanLen) {
        // setPan does not update this value, so the two change only when each setter is called.
        this.plainPanLen = plainPanLen;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and so are the numeric fields such as
        // cashbackAmount and nokReason, while the booleans are not; an unset string shows as
        // 'null'. Two labels differ from their field names: interfaceDeviceSerialNumber appears as
        // serialNumber and applicationProfileSettings as aps. transactionOnline and
        // transactionSequenceCounter do not appear in the output.
        return "HAPCompletionBean{" +
                "acquirerIdentifier='" + acquirerIdentifier + '\'' +
                ", merchantIdentifier='" + merchantIdentifier + '\'' +
                ", merchantNameLocation='" + merchantNameLocation + '\'' +
                ", motoTransaction=" + motoTransaction +
                ", terminalIdentification='" + terminalIdentification + '\'' +
                ", terminalCountryCode='" + terminalCountryCode + '\'' +
                ", terminalCapabilities='" + terminalCapabilities + '\'' +
                ", serviceSettings='" + serviceSettings + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", additionalTerminalCapabilities='" + additionalTerminalCapabilities + '\'' +
                ", terminalSupportedLanguagesList='" + terminalSupportedLanguagesList + '\'' +
                ", serialNumber='" + interfaceDeviceSerialNumber + '\'' +
                ", pan='" + pan + '\'' +
                ", plainPanLen='" + plainPanLen + '\'' +
                ", applicationPrimaryAccountNumberSequenceNumber='" + applicationPrimaryAccountNumberSequenceNumber + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", paymentAccountReference='" + paymentAccountReference + '\'' +
                ", issuerCountryCode='" + issuerCountryCode + '\'' +
                ", applicationCurrencyCode='" + applicationCurrencyCode + '\'' +
                ", applicationProfileNumber='" + applicationProfileNumber + '\'' +
                ", schemeIdentifier='" + schemeIdentifier + '\'' +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", technologySelected='" + technologySelected + '\'' +
                ", selectedService='" + selectedService + '\'' +
                ", aps='" + applicationProfileSettings + '\'' +
                ", cashbackAmount='" + cashbackAmount + '\'' +
                ", supplementaryAmount='" + supplementaryAmount + '\'' +
                ", dccAcceptedByCardholder=" + dccAcceptedByCardholder +
                ", merchantCategoryCode='" + merchantCategoryCode + '\'' +
                ", nokReason='" + nokReason + '\'' +
                ", authorisationResponseCode='" + authorisationResponseCode + '\'' +
                ", kernelMode='" + kernelMode + '\'' +
                ", exceptionFileMatch=" + exceptionFileMatch +
                ", issuerReferenceData='" + issuerReferenceData + '\'' +
                ", terminalTransactionCurrencyCode='" + terminalTransactionCurrencyCode + '\'' +
                ", transactionAmount='" + transactionAmount + '\'' +
                ", requestedAmount='" + requestedAmount + '\'' +
                ", transactionResult='" + transactionResult + '\'' +
                ", authorisationCode='" + authorisationCode + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", originalTransactionID='" + originalTransactionID + '\'' +
                '}';
    }

    /**
     * A plain boolean with no link to any other field; it reads false when never set.
     */
    public boolean isExceptionFileMatch() {
        return exceptionFileMatch;
    }

    public void setExceptionFileMatch(boolean exceptionFileMatch) {
        this.exceptionFileMatch = exceptionFileMatch;
    }

}
