/*
 * Holds one payment-record snapshot as a mutable bag of values: each private field has one getter
 * and one setter that store and return the value unchanged. No setter checks ranges, rejects null
 * or updates any other field, so related values such as the PAN forms, the currency codes or the
 * amounts stay consistent only if callers set each of them. No call order is required; a field
 * that is never set keeps its Java default. toString is the only method that reads many fields at
 * once. equals and hashCode come from Object, so two beans with equal contents are still unequal.
 */
package com.newland.paymentservice.bean.ihap;

/**
 * bean class for record data.
 */
public class RecordBean {
    /**
     * Amount fields are plain longs that start at 0 and accept any value, negative ones included.
     * amountAuthorised, amountOther and transactionAmount are separate, so setting one never
     * changes or checks the others. After setAmountAuthorised(1000) and setTransactionAmount(800),
     * both getters return exactly what was stored.
     */
    private long amountAuthorised;
    private long amountOther;
    /**
     * Every String field starts as null until its setter runs, and a setter can put null back.
     * Callers cannot tell "never set" from "set to null", and string concatenation in toString
     * prints such a field as 'null'.
     */
    private String applicationCryptogram;
    private String applicationEffectiveDate;
    private String applicationExpirationDate;
    private String applicationIdentifierTerminal;
    private String applicationPanSequenceNumber;
    /**
     * applicationProfileNumber is an int that defaults to 0. An explicit
     * setApplicationProfileNumber(0) leaves the bean in the same state as never calling it, so 0
     * cannot mark "not provided" unless every writer agrees that 0 is never a real value.
     */
    private int applicationProfileNumber;
    /**
     * applicationProfileSettings and applicationProfileSettingsCancellation are two independent
     * strings. Writing one leaves the other as it was, so code that refreshes one of them must set
     * the other explicitly if both must match.
     */
    private String applicationProfileSettings;
    private String applicationInterchangeProfile;
    private String applicationProfileSettingsCancellation;
    private String applicationTransactionCounter;
    private String applicationVersionNumberTerminal;
    private String authorisationCode;
    private String cardInterfaceAndPaymentCapabilities;
    private String cardholderName;
    private String cardholderVerificationMethodResults;
    private String cryptogramInformationData;
    private String customerExclusiveData;
    private String cvdPresence;
    /**
     * The boolean flags all start as false, so a freshly built bean reports this flag false until
     * setDccAcceptedByCardholder(true) is called. The three dccOriginal amounts below are stored
     * separately and are not derived from transactionAmount or amountOther.
     */
    private boolean dccAcceptedByCardholder;
    /**
     * Like every long amount here, this value defaults to 0 and is never computed from other
     * fields. A reader that needs it must make sure the writer set it; otherwise it sees 0, not an
     * error.
     */
    private long dccOriginalTransactionAmount;
    private long dccOriginalCashbackAmount;
    private long dccOriginalSupplementaryAmount;
    /**
     * This is a plain boolean that defaults to false. No method in the class reads it, so its
     * meaning depends only on the code that sets and reads it elsewhere.
     */
    private boolean deferredAuthStatus;
    private String deviceInformation;
    private String eeaProductIdentification;
    private String enhancedKernel4Capabilities;
    /**
     * expirationDate and applicationExpirationDate are two separate strings with no format check
     * and no link between them. Setting one does not fill or compare the other, so each must be
     * written on its own.
     */
    private String expirationDate;
    private String formFactorIndicator;
    private String interfaceDeviceSerialNumber;
    private String issuerApplicationData;
    private String issuerReferenceData;
    private String issuerScriptResults;
    private String kernelID;
    /**
     * last4DigitsOfPAN, pan, plainPanLen and panMasked are four independent fields. None is
     * derived from another, so setPan("...") leaves last4DigitsOfPAN, panMasked and plainPanLen at
     * their previous values, including null or 0 on a new bean.
     */
    private String last4DigitsOfPAN;
    private String merchantNameAndLocation;
    /**
     * minus is a standalone flag defaulting to false. Nothing in the class applies it to any
     * amount: after setMinus(true) and setTransactionAmount(500), getTransactionAmount() still
     * returns 500.
     */
    private boolean minus;
    private boolean motoTransaction;
    /**
     * nokReason is an int defaulting to 0. The class attaches no meaning to any value and does not
     * tie it to transactionResult or processingStatus; those are set and read separately.
     */
    private int nokReason;
    private String pan;
    /**
     * plainPanLen is stored as given and is never compared with pan.length(). A bean can hold a
     * pan of one length and a plainPanLen of another if callers set them inconsistently.
     */
    private int plainPanLen;
    private String panMasked;
    private String paymentAccountReference;
    private String pointOfServiceEntryMode;
    /**
     * Stored as a long with default 0 and no bounds. A negative or very large day count is
     * accepted unchanged, so any range rule must be enforced by the caller.
     */
    private long preAuthorizationValidityNumberOfDays;
    private String processingStatus;
    private String productIdentificationInformation;
    private String referralAttendantMessage;
    private String refundReferenceData;
    private String selectedService;
    private String serviceSettings;
    private boolean signatureRequiredForVoiceAuthorisation;
    private String terminalCapabilities;
    private String terminalIdentification;
    /**
     * terminalTransactionCurrencyCode, transactionCurrencyCode and transactionCurrencyCodeAlpha3
     * are three unrelated strings here. No conversion runs between them, so setting the numeric
     * code leaves the alpha-3 field null unless it is set as well.
     */
    private String terminalTransactionCurrencyCode;
    private String terminalTransactionQualifiers;
    private String terminalVerificationResults;
    private String tokenRequestorID;
    /**
     * track2Data and plainTrack2Len follow the same pattern as pan and plainPanLen: both are
     * stored separately, and the length is never checked against the string.
     */
    private String track2Data;
    private int plainTrack2Len;
    private long transactionAmount;
    private String transactionCurrencyCode;
    private String transactionCurrencyCodeAlpha3;
    private String transactionDate;
    private String transactionResult;
    private String transactionSequenceCounter;
    private String transactionStatusInformation;
    private String transactionTime;
    private String unpredictableNumber;
    /**
     * Defaults to 0 and is independent of amountAuthorised and transactionAmount. The class never
     * adds or totals amounts, so any running total must be computed by the caller before it is
     * set.
     */
    private long updatePreAuthorizationTotalAmount;
    /**
     * acquirerNumber and merchantNumber are ints defaulting to 0. acquirerIdentifier further down
     * is a separate String, and nothing links it to acquirerNumber.
     */
    private int acquirerNumber;
    private int merchantNumber;
    /**
     * transactionID and originalTransactionID are independent strings. The bean does not check
     * that they differ or that either is present, and the original stays null unless a caller sets
     * it.
     */
    private String transactionID;
    private String originalTransactionID;
    private String acquirerIdentifier;
    /**
     * Defaults to false, so a new bean reads as not online until setTransactionOnline(true) is
     * called.
     */
    private boolean transactionOnline;
    private String technologySelected;
    private String schemeIdentifier;
    /**
     * pinType is an int defaulting to 0, and the class assigns no meaning to any value.
     */
    private int pinType;
    /**
     * A boolean defaulting to false. Like every field it is included in toString, but no other
     * method reads it.
     */
    private boolean noShowByPaymentCompletion;

    /**
     * The only constructor leaves every field at its Java default: 0 for int and long, false for
     * boolean, and null for String. Callers build an empty bean and fill it through the setters.
     */
    public RecordBean() {
    }

    public int getPinType() {
        return pinType;
    }

    /**
     * Stores the argument with no range check. Any int, negative ones included, is kept and
     * returned by getPinType.
     */
    public void setPinType(int pinType) {
        this.pinType = pinType;
    }

    public boolean isTransactionOnline() {
        return transactionOnline;
    }

    public void setTransactionOnline(boolean transactionOnline) {
        this.transactionOnline = transactionOnline;
    }

    public String getTransactionCurrencyCodeAlpha3() {
        return transactionCurrencyCodeAlpha3;
    }

    public void setTransactionCurrencyCodeAlpha3(String transactionCurrencyCodeAlpha3) {
        this.transactionCurrencyCodeAlpha3 = transactionCurrencyCodeAlpha3;
    }

    public String getAcquirerIdentifier() {
        return acquirerIdentifier;
    }

    public void setAcquirerIdentifier(String acquirerIdentifier) {
        this.acquirerIdentifier = acquirerIdentifier;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getOriginalTransactionID() {
        return originalTransactionID;
    }

    public void setOriginalTransactionID(String originalTransactionID) {
        this.originalTransactionID = originalTransactionID;
    }

    public long getAmountAuthorised() {
        return amountAuthorised;
    }

    /**
     * Stores the argument unchanged. For example, setAmountAuthorised(-250) makes
     * getAmountAuthorised() return -250, and neither amountOther nor transactionAmount is touched.
     */
    public void setAmountAuthorised(long amountAuthorised) {
        this.amountAuthorised = amountAuthorised;
    }

    public long getAmountOther() {
        return amountOther;
    }

    public void setAmountOther(long amountOther) {
        this.amountOther = amountOther;
    }

    public String getApplicationCryptogram() {
        return applicationCryptogram;
    }

    public void setApplicationCryptogram(String applicationCryptogram) {
        this.applicationCryptogram = applicationCryptogram;
    }

    public String getApplicationEffectiveDate() {
        return applicationEffectiveDate;
    }

    public void setApplicationEffectiveDate(String applicationEffectiveDate) {
        this.applicationEffectiveDate = applicationEffectiveDate;
    }

    public String getApplicationExpirationDate() {
        return applicationExpirationDate;
    }

    public void setApplicationExpirationDate(String applicationExpirationDate) {
        this.applicationExpirationDate = applicationExpirationDate;
    }

    public String getApplicationIdentifierTerminal() {
        return applicationIdentifierTerminal;
    }

    public void setApplicationIdentifierTerminal(String applicationIdentifierTerminal) {
        this.applicationIdentifierTerminal = applicationIdentifierTerminal;
    }

    public String getApplicationPanSequenceNumber() {
        return applicationPanSequenceNumber;
    }

    public void setApplicationPanSequenceNumber(String applicationPanSequenceNumber) {
        this.applicationPanSequenceNumber = applicationPanSequenceNumber;
    }

    public int getApplicationProfileNumber() {
        return applicationProfileNumber;
    }

    public void setApplicationProfileNumber(int applicationProfileNumber) {
        this.applicationProfileNumber = applicationProfileNumber;
    }

    public String getApplicationProfileSettings() {
        return applicationProfileSettings;
    }

    public void setApplicationProfileSettings(String applicationProfileSettings) {
        this.applicationProfileSettings = applicationProfileSettings;
    }

    public String getApplicationInterchangeProfile() {
        return applicationInterchangeProfile;
    }

    public void setApplicationInterchangeProfile(String applicationInterchangeProfile) {
        this.applicationInterchangeProfile = applicationInterchangeProfile;
    }

    public String getApplicationProfileSettingsCancellation() {
        return applicationProfileSettingsCancellation;
    }

    public void setApplicationProfileSettingsCancellation(String applicationProfileSettingsCancellation) {
        this.applicationProfileSettingsCancellation = applicationProfileSettingsCancellation;
    }

    public String getApplicationTransactionCounter() {
        return applicationTransactionCounter;
    }

    public void setApplicationTransactionCounter(String applicationTransactionCounter) {
        this.applicationTransactionCounter = applicationTransactionCounter;
    }

    public String getApplicationVersionNumberTerminal() {
        return applicationVersionNumberTerminal;
    }

    public void setApplicationVersionNumberTerminal(String applicationVersionNumberTerminal) {
        this.applicationVersionNumberTerminal = applicationVersionNumberTerminal;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public String getCardInterfaceAndPaymentCapabilities() {
        return cardInterfaceAndPaymentCapabilities;
    }

    public void setCardInterfaceAndPaymentCapabilities(String cardInterfaceAndPaymentCapabilities) {
        this.cardInterfaceAndPaymentCapabilities = cardInterfaceAndPaymentCapabilities;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getCardholderVerificationMethodResults() {
        return cardholderVerificationMethodResults;
    }

    public void setCardholderVerificationMethodResults(String cardholderVerificationMethodResults) {
        this.cardholderVerificationMethodResults = cardholderVerificationMethodResults;
    }

    public String getCryptogramInformationData() {
        return cryptogramInformationData;
    }

    public void setCryptogramInformationData(String cryptogramInformationData) {
        this.cryptogramInformationData = cryptogramInformationData;
    }

    public String getCustomerExclusiveData() {
        return customerExclusiveData;
    }

    public void setCustomerExclusiveData(String customerExclusiveData) {
        this.customerExclusiveData = customerExclusiveData;
    }

    public String getCvdPresence() {
        return cvdPresence;
    }

    public void setCvdPresence(String cvdPresence) {
        this.cvdPresence = cvdPresence;
    }

    public String getDeviceInformation() {
        return deviceInformation;
    }

    public void setDeviceInformation(String deviceInformation) {
        this.deviceInformation = deviceInformation;
    }

    public String getEeaProductIdentification() {
        return eeaProductIdentification;
    }

    public void setEeaProductIdentification(String eeaProductIdentification) {
        this.eeaProductIdentification = eeaProductIdentification;
    }

    public String getEnhancedKernel4Capabilities() {
        return enhancedKernel4Capabilities;
    }

    public void setEnhancedKernel4Capabilities(String enhancedKernel4Capabilities) {
        this.enhancedKernel4Capabilities = enhancedKernel4Capabilities;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getFormFactorIndicator() {
        return formFactorIndicator;
    }

    public void setFormFactorIndicator(String formFactorIndicator) {
        this.formFactorIndicator = formFactorIndicator;
    }

    public String getInterfaceDeviceSerialNumber() {
        return interfaceDeviceSerialNumber;
    }

    public void setInterfaceDeviceSerialNumber(String interfaceDeviceSerialNumber) {
        this.interfaceDeviceSerialNumber = interfaceDeviceSerialNumber;
    }

    public String getIssuerApplicationData() {
        return issuerApplicationData;
    }

    public void setIssuerApplicationData(String issuerApplicationData) {
        this.issuerApplicationData = issuerApplicationData;
    }

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    public String getIssuerScriptResults() {
        return issuerScriptResults;
    }

    public void setIssuerScriptResults(String issuerScriptResults) {
        this.issuerScriptResults = issuerScriptResults;
    }

    public String getKernelID() {
        return kernelID;
    }

    public void setKernelID(String kernelID) {
        this.kernelID = kernelID;
    }

    public String getLast4DigitsOfPAN() {
        return last4DigitsOfPAN;
    }

    public void setLast4DigitsOfPAN(String last4DigitsOfPAN) {
        this.last4DigitsOfPAN = last4DigitsOfPAN;
    }

    public String getMerchantNameAndLocation() {
        return merchantNameAndLocation;
    }

    public void setMerchantNameAndLocation(String merchantNameAndLocation) {
        this.merchantNameAndLocation = merchantNameAndLocation;
    }

    public boolean isMinus() {
        return minus;
    }

    /**
     * Sets only the flag. No amount field is negated or checked, so the sign of stored amounts and
     * this flag can disagree if callers are not consistent.
     */
    public void setMinus(boolean minus) {
        this.minus = minus;
    }

    public boolean isMotoTransaction() {
        return motoTransaction;
    }

    public void setMotoTransaction(boolean motoTransaction) {
        this.motoTransaction = motoTransaction;
    }

    public int getNokReason() {
        return nokReason;
    }

    public void setNokReason(int nokReason) {
        this.nokReason = nokReason;
    }

    public String getPan() {
        return pan;
    }

    /**
     * Replaces only the pan field. panMasked, last4DigitsOfPAN and plainPanLen keep whatever they
     * held, so code that changes the PAN must update those fields itself if they must match.
     */
    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getPanMasked() {
        return panMasked;
    }

    /**
     * Stores the masked string as given. No masking is done here, and nothing checks that it
     * matches pan.
     */
    public void setPanMasked(String panMasked) {
        this.panMasked = panMasked;
    }

    public String getPaymentAccountReference() {
        return paymentAccountReference;
    }

    public void setPaymentAccountReference(String paymentAccountReference) {
        this.paymentAccountReference = paymentAccountReference;
    }

    public String getPointOfServiceEntryMode() {
        return pointOfServiceEntryMode;
    }

    public void setPointOfServiceEntryMode(String pointOfServiceEntryMode) {
        this.pointOfServiceEntryMode = pointOfServiceEntryMode;
    }

    public long getPreAuthorizationValidityNumberOfDays() {
        return preAuthorizationValidityNumberOfDays;
    }

    public void setPreAuthorizationValidityNumberOfDays(long preAuthorizationValidityNumberOfDays) {
        this.preAuthorizationValidityNumberOfDays = preAuthorizationValidityNumberOfDays;
    }

    public String getProcessingStatus() {
        return processingStatus;
    }

    public void setProcessingStatus(String processingStatus) {
        this.processingStatus = processingStatus;
    }

    public String getProductIdentificationInformation() {
        return productIdentificationInformation;
    }

    public void setProductIdentificationInformation(String productIdentificationInformation) {
        this.productIdentificationInformation = productIdentificationInformation;
    }

    public String getReferralAttendantMessage() {
        return referralAttendantMessage;
    }

    public void setReferralAttendantMessage(String referralAttendantMessage) {
        this.referralAttendantMessage = referralAttendantMessage;
    }

    public String getRefundReferenceData() {
        return refundReferenceData;
    }

    public void setRefundReferenceData(String refundReferenceData) {
        this.refundReferenceData = refundReferenceData;
    }

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public String getServiceSettings() {
        return serviceSettings;
    }

    public void setServiceSettings(String serviceSettings) {
        this.serviceSettings = serviceSettings;
    }

    public boolean isSignatureRequiredForVoiceAuthorisation() {
        return signatureRequiredForVoiceAuthorisation;
    }

    public void setSignatureRequiredForVoiceAuthorisation(boolean signatureRequiredForVoiceAuthorisation) {
        this.signatureRequiredForVoiceAuthorisation = signatureRequiredForVoiceAuthorisation;
    }

    public String getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public void setTerminalCapabilities(String terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public String getTerminalIdentification() {
        return terminalIdentification;
    }

    public void setTerminalIdentification(String terminalIdentification) {
        this.terminalIdentification = terminalIdentification;
    }

    public String getTerminalTransactionQualifiers() {
        return terminalTransactionQualifiers;
    }

    public void setTerminalTransactionQualifiers(String terminalTransactionQualifiers) {
        this.terminalTransactionQualifiers = terminalTransactionQualifiers;
    }

    public String getTerminalVerificationResults() {
        return terminalVerificationResults;
    }

    public void setTerminalVerificationResults(String terminalVerificationResults) {
        this.terminalVerificationResults = terminalVerificationResults;
    }

    public String getTokenRequestorID() {
        return tokenRequestorID;
    }

    public void setTokenRequestorID(String tokenRequestorID) {
        this.tokenRequestorID = tokenRequestorID;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    /**
     * Replaces only track2Data. plainTrack2Len is not recomputed and keeps its earlier value.
     */
    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
    }

    public String getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public void setTransactionCurrencyCode(String transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    public String getTransactionSequenceCounter() {
        return transactionSequenceCounter;
    }

    public void setTransactionSequenceCounter(String transactionSequenceCounter) {
        this.transactionSequenceCounter = transactionSequenceCounter;
    }

    public String getTransactionStatusInformation() {
        return transactionStatusInformation;
    }

    public void setTransactionStatusInformation(String transactionStatusInformation) {
        this.transactionStatusInformation = transactionStatusInformation;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public void setUnpredictableNumber(String unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    public long getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * Stores the amount unchanged. minus, amountAuthorised and the dcc amounts are not adjusted,
     * so a change here leaves them as they were.
     */
    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public long getUpdatePreAuthorizationTotalAmount() {
        return updatePreAuthorizationTotalAmount;
    }

    public void setUpdatePreAuthorizationTotalAmount(long updatePreAuthorizationTotalAmount) {
        this.updatePreAuthorizationTotalAmount = updatePreAuthorizationTotalAmount;
    }

    public int getAcquirerNumber() {
        return acquirerNumber;
    }

    public void setAcquirerNumber(int acquirerNumber) {
        this.acquirerNumber = acquirerNumber;
    }

    public int getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(int merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }

    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }

    public boolean isDccAcceptedByCardholder() {
        return dccAcceptedByCardholder;
    }

    public void setDccAcceptedByCardholder(boolean dccAcceptedByCardholder) {
        this.dccAcceptedByCardholder = dccAcceptedByCardholder;
    }

    public long getDccOriginalTransactionAmount() {
        return dccOriginalTransactionAmount;
    }

    public void setDccOriginalTransactionAmount(long dccOriginalTransactionAmount) {
        this.dccOriginalTransactionAmount = dccOriginalTransactionAmount;
    }

    public long getDccOriginalCashbackAmount() {
        return dccOriginalCashbackAmount;
    }

    public void setDccOriginalCashbackAmount(long dccOriginalCashbackAmount) {
        this.dccOriginalCashbackAmount = dccOriginalCashbackAmount;
    }

    public long getDccOriginalSupplementaryAmount() {
        return dccOriginalSupplementaryAmount;
    }

    public void setDccOriginalSupplementaryAmount(long dccOriginalSupplementaryAmount) {
        this.dccOriginalSupplementaryAmount = dccOriginalSupplementaryAmount;
    }

    public String getTerminalTransactionCurrencyCode() {
        return terminalTransactionCurrencyCode;
    }

    public void setTerminalTransactionCurrencyCode(String terminalTransactionCurrencyCode) {
        this.terminalTransactionCurrencyCode = terminalTransactionCurrencyCode;
    }

    public int getPlainPanLen() {
        return plainPanLen;
    }

    /**
     * plainPanLen is written independently of pan. Setting it to 16 while pan holds a shorter
     * string is accepted without complaint.
     */
    public void setPlainPanLen(int plainPanLen) {
        this.plainPanLen = plainPanLen;
    }

    public int getPlainTrack2Len() {
        return plainTrack2Len;
    }

    public void setPlainTrack2Len(int plainTrack2Len) {
        this.plainTrack2Len = plainTrack2Len;
    }

    public boolean isDeferredAuthStatus() {
        return deferredAuthStatus;
    }

    public void setDeferredAuthStatus(boolean deferredAuthStatus) {
        this.deferredAuthStatus = deferredAuthStatus;
    }

    public boolean isNoShowByPaymentCompletion() {
        return noShowByPaymentCompletion;
    }

    public void setNoShowByPaymentCompletion(boolean noShowByPaymentCompletion) {
        this.noShowByPaymentCompletion = noShowByPaymentCompletion;
    }

    /**
     * Builds a fresh string on each call from the current field values, so later setter calls are
     * reflected the next time it runs.
     */
    @Override
    public String toString() {
        // Lists every field in declaration order as name=value pairs separated by commas, all
        // inside RecordBean{...}. String fields are wrapped in single quotes, and a null one
        // appears as 'null'. For example, a new bean after only setTransactionAmount(1250)
        // contains transactionAmount=1250 and transactionDate='null'. Every field value, pan and
        // track2Data included, is written out in full.
        return "RecordBean{" +
                "amountAuthorised=" + amountAuthorised +
                ", amountOther=" + amountOther +
                ", applicationCryptogram='" + applicationCryptogram + '\'' +
                ", applicationEffectiveDate='" + applicationEffectiveDate + '\'' +
                ", applicationExpirationDate='" + applicationExpirationDate + '\'' +
                ", applicationIdentifierTerminal='" + applicationIdentifierTerminal + '\'' +
                ", applicationPanSequenceNumber='" + applicationPanSequenceNumber + '\'' +
                ", applicationProfileNumber='" + applicationProfileNumber + '\'' +
                ", applicationProfileSettings='" + applicationProfileSettings + '\'' +
                ", applicationInterchangeProfile='" + applicationInterchangeProfile + '\'' +
                ", applicationProfileSettingsCancellation='" + applicationProfileSettingsCancellation + '\'' +
                ", applicationTransactionCounter='" + applicationTransactionCounter + '\'' +
                ", applicationVersionNumberTerminal='" + applicationVersionNumberTerminal + '\'' +
                ", authorisationCode='" + authorisationCode + '\'' +
                ", cardInterfaceAndPaymentCapabilities='" + cardInterfaceAndPaymentCapabilities + '\'' +
                ", cardholderName='" + cardholderName + '\'' +
                ", cardholderVerificationMethodResults='" + cardholderVerificationMethodResults + '\'' +
                ", cryptogramInformationData='" + cryptogramInformationData + '\'' +
                ", customerExclusiveData='" + customerExclusiveData + '\'' +
                ", cvdPresence='" + cvdPresence + '\'' +
                ", dccAcceptedByCardholder=" + dccAcceptedByCardholder +
                ", dccOriginalTransactionAmount=" + dccOriginalTransactionAmount +
                ", dccOriginalCashbackAmount=" + dccOriginalCashbackAmount +
                ", dccOriginalSupplementaryAmount=" + dccOriginalSupplementaryAmount +
                ", deferredAuthStatus=" + deferredAuthStatus +
                ", deviceInformation='" + deviceInformation + '\'' +
                ", eeaProductIdentification='" + eeaProductIdentification + '\'' +
                ", enhancedKernel4Capabilities='" + enhancedKernel4Capabilities + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", formFactorIndicator='" + formFactorIndicator + '\'' +
                ", interfaceDeviceSerialNumber='" + interfaceDeviceSerialNumber + '\'' +
                ", issuerApplicationData='" + issuerApplicationData + '\'' +
                ", issuerReferenceData='" + issuerReferenceData + '\'' +
                ", issuerScriptResults='" + issuerScriptResults + '\'' +
                ", kernelID='" + kernelID + '\'' +
                ", last4DigitsOfPAN='" + last4DigitsOfPAN + '\'' +
                ", merchantNameAndLocation='" + merchantNameAndLocation + '\'' +
                ", minus=" + minus +
                ", motoTransaction=" + motoTransaction +
                ", nokReason=" + nokReason +
                ", pan='" + pan + '\'' +
                ", plainPanLen='" + plainPanLen + '\'' +
                ", panMasked='" + panMasked + '\'' +
                ", paymentAccountReference='" + paymentAccountReference + '\'' +
                ", pointOfServiceEntryMode='" + pointOfServiceEntryMode + '\'' +
                ", preAuthorizationValidityNumberOfDays='" + preAuthorizationValidityNumberOfDays + '\'' +
                ", processingStatus='" + processingStatus + '\'' +
                ", productIdentificationInformation='" + productIdentificationInformation + '\'' +
                ", referralAttendantMessage='" + referralAttendantMessage + '\'' +
                ", refundReferenceData='" + refundReferenceData + '\'' +
                ", selectedService='" + selectedService + '\'' +
                ", serviceSettings='" + serviceSettings + '\'' +
                ", signatureRequiredForVoiceAuthorisation=" + signatureRequiredForVoiceAuthorisation +
                ", terminalCapabilities='" + terminalCapabilities + '\'' +
                ", terminalIdentification='" + terminalIdentification + '\'' +
                ", terminalTransactionCurrencyCode='" + terminalTransactionCurrencyCode + '\'' +
                ", terminalTransactionQualifiers='" + terminalTransactionQualifiers + '\'' +
                ", terminalVerificationResults='" + terminalVerificationResults + '\'' +
                ", tokenRequestorID='" + tokenRequestorID + '\'' +
                ", track2Data='" + track2Data + '\'' +
                ", plainTrack2Len='" + plainTrack2Len + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", transactionCurrencyCode='" + transactionCurrencyCode + '\'' +
                ", transactionCurrencyCodeAlpha3='" + transactionCurrencyCodeAlpha3 + '\'' +
                ", transactionDate='" + transactionDate + '\'' +
                ", transactionResult='" + transactionResult + '\'' +
                ", transactionSequenceCounter='" + transactionSequenceCounter + '\'' +
                ", transactionStatusInformation='" + transactionStatusInformation + '\'' +
                ", transactionTime='" + transactionTime + '\'' +
                ", unpredictableNumber='" + unpredictableNumber + '\'' +
                ", updatePreAuthorizationTotalAmount=" + updatePreAuthorizationTotalAmount +
                ", acquirerNumber=" + acquirerNumber +
                ", merchantNumber=" + merchantNumber +
                ", transactionID='" + transactionID + '\'' +
                ", originalTransactionID='" + originalTransactionID + '\'' +
                ", acquirerIdentifier='" + acquirerIdentifier + '\'' +
                ", transactionOnline=" + transactionOnline +
                ", techonlogySelected='" + technologySelected + '\'' +
                ", schemeIdentifier='" + schemeIdentifier + '\'' +
                ", pinType='" + pinType + '\'' +
                ", noShowByPaymentCompletion='" + noShowByPaymentCompletion + '\'' +
                '}';
    }
}
