/*
 * Holds the data for one authorization as a flat set of mutable fields: merchant and terminal
 * setup, card and track data, cardholder verification outcomes, amounts, transaction identifiers
 * and a nested IPARBean. The fields are reached through plain getter and setter pairs that store
 * or return the value with no checks, conversion or defaulting, so calls can come in any order and
 * the last write wins. The Gson annotation ties the class to Gson, which fills and reads the
 * private fields directly by reflection rather than through the accessors. toString joins the held
 * values into one line of text.
 */
package com.newland.paymentservice.bean.ihap;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the no-argument one and every field starts at its
 * language default: null for String, Integer and IPARBean, 0 for int and long, false for boolean.
 * A freshly built bean is therefore not empty in a Gson sense, because primitives still carry 0 or
 * false.
 */
public class AuthorizationBean {

    /**
     * The merchant and terminal values from here down to interfaceDeviceSerialNumber are opaque
     * strings. Nothing in this class parses, trims or checks their format or length; whatever a
     * caller or Gson places here is returned unchanged by the getters.
     */
    private String acquirerIdentifier;
    private String merchantIdentifier;
    private String merchantNameLocation;
    /**
     * The annotation fixes the JSON key to the exact field name. Gson would use the field name
     * anyway, so the key only changes if this annotation is edited, not if the field is renamed.
     * The Java bean accessors below name the property without the "is" prefix.
     */
    @SerializedName("isMotoTransaction")
    private boolean isMotoTransaction;
    private String terminalIdentification;
    private String terminalCountryCode;
    private String terminalCapabilities;
    private String serviceSettings;
    private String terminalType;
    private String additionalTerminalCapabilities;
    private String terminalSettings;
    private String terminalSupportedLanguagesList;
    private String interfaceDeviceSerialNumber;
    /**
     * pan and plainPanLen are stored as two independent values. setPan leaves plainPanLen
     * untouched and the reverse is also true, so a caller that changes one must set the other
     * itself if they are meant to agree.
     */
    private String pan;
    /**
     * Defaults to 0 when never set or absent from the JSON, so 0 cannot be told apart from "not
     * provided" by reading this field alone.
     */
    private int plainPanLen;
    private String panSequenceNumber;
    private String applicationEffectiveDate;
    private String expirationDate;
    private String serviceCode;
    /**
     * Each track string below is paired with its own int length field, in the same way as pan and
     * plainPanLen. The class never computes one from the other. For example, setTrack2 with a new
     * value leaves plainTrack2Len at whatever it held before.
     */
    private String track1;
    private int plainTrack1Len;
    private String track2;
    private int plainTrack2Len;
    private String track3;
    private int plainTrack3Len;
    private String cardholderName;
    private String paymentAccountReference;
    private String issuerCountryCodeAlpha3;
    private String issuerCountryCodeAlpha2;
    private String issuerCountryCode;
    private String applicationCurrencyCode;
    /**
     * Primitive int, so an unset profile number reads as 0 rather than null.
     */
    private int applicationProfileNumber;
    private String schemeIdentifier;
    private String tokenRequestorID;
    private String selectedLanguage;
    private String cvdPresence;
    /**
     * encipheredPIN, cardVerificationDigits and plainCvdLen are separate plain fields. No
     * encoding, decoding or length derivation happens here, and cvdPresence above is likewise not
     * consulted by any of them.
     */
    private String encipheredPIN;
    private String cardVerificationDigits;
    private int plainCvdLen;
    /**
     * pinType and outCVM are raw ints. Their meaning is not defined in this class, and both read
     * as 0 until something assigns them.
     */
    private int pinType;
    private int outCVM;
    /**
     * signatureLine and pinEntryBypassed default to false. The class does not relate them to
     * outCVM or to cardholderVerificationMethodResults.
     */
    private boolean signatureLine;
    private boolean pinEntryBypassed;
    private String cardholderVerificationMethodResults;
    private String technologySelected;
    private String selectedService;
    private String applicationProfileSettings;
    /**
     * Amount fields are long with no unit or scale stored alongside. Setters accept any long,
     * including negatives and 0, and nothing here adds, compares or checks them against
     * transactionAmount.
     */
    private long cashbackAmount;
    private long supplementaryAmount;
    private long updatePreAuthorizationTotalAmount;
    /**
     * The DCC flag and the three dccOriginal amounts that follow are set independently. Setting
     * dccAcceptedByCardholder to true does not fill the original amounts, and they stay 0 until
     * set explicitly.
     */
    private boolean dccAcceptedByCardholder;
    private long dccOriginalTransactionAmount;
    private long dccOriginalCashbackAmount;
    private long dccOriginalSupplementaryAmount;
    private String merchantCategoryCode;
    private boolean cardholderRequestedChoiceApplication;
    private boolean cardholderRequestedChangeApplication;
    private String applicationLabel;
    private String transactionID;
    private String originalTransactionID;
    /**
     * Dates and times here are kept as strings, so their format is whatever the producer supplied.
     * No parsing or validation happens in this class.
     */
    private String transactionDateTime;
    private String transactionSequenceCounter;
    private String issuerReferenceData;
    /**
     * The alpha-3 and plain currency code are two separate fields. Setting one never updates the
     * other.
     */
    private String terminalTransactionCurrencyCodeAlpha3;
    private String terminalTransactionCurrencyCode;
    private long transactionAmount;
    /**
     * Held as long, defaulting to 0 when not supplied.
     */
    private long preAuthorisationValidityNumberDays;
    /**
     * Nested bean held by reference. When Gson handles this class it writes or reads this field as
     * a nested JSON object built from IPARBean's own fields, and a null here stays null.
     */
    private IPARBean ipar;
    private String iccRelatedData;
    private String ptData;
    private String terminalVerificationResults;
    private boolean messageResubmission;
    /**
     * Plain boolean stored as given. No amount field in this class is read or changed when it is
     * set.
     */
    private boolean minus;
    private String kernelID;
    private String ttq;
    private boolean attendantForcedTransactionOnline;
    private String applicationProfileSettingsForCancellation;
    private String originalTransactionDate;
    private String originalAuthorisationCode;
    /**
     * The only boxed numeric field, so unlike the int fields it can be null. It stays null when
     * never set or when the JSON lacks the key. A caller that assigns getAcquirerNumber() to an
     * int unboxes it and gets a NullPointerException in that case.
     */
    private Integer acquirerNumber;
    /**
     * These trailing flags all default to false, so a JSON input that omits them yields false, not
     * an unknown state.
     */
    private boolean deferredAuthStatus;
    private boolean restartClssForIncorrectPINSupported;
    private boolean noShowByPaymentCompletion;
    private boolean issuerInstalmentSupported;

    /**
     * Returns the stored reference as is. Gson does not call these accessors, so adding logic to a
     * getter or setter does not affect instances that Gson builds.
     */
    public String getTrack1() {
        return track1;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public String getOriginalTransactionDate() {
        return originalTransactionDate;
    }

    public void setOriginalTransactionDate(String originalTransactionDate) {
        this.originalTransactionDate = originalTransactionDate;
    }

    public String getOriginalAuthorisationCode() {
        return originalAuthorisationCode;
    }

    public void setOriginalAuthorisationCode(String originalAuthorisationCode) {
        this.originalAuthorisationCode = originalAuthorisationCode;
    }

    /**
     * Getter for the minus field. It uses the boolean "is" form, so bean tooling sees the property
     * name "minus".
     */
    public boolean isMinus() {
        return minus;
    }

    public void setMinus(boolean minus) {
        this.minus = minus;
    }

    public String getKernelID() {
        return kernelID;
    }

    public void setKernelID(String kernelID) {
        this.kernelID = kernelID;
    }

    public String getTtq() {
        return ttq;
    }

    public void setTtq(String ttq) {
        this.ttq = ttq;
    }

    public boolean isAttendantForcedTransactionOnline() {
        return attendantForcedTransactionOnline;
    }

    public void setAttendantForcedTransactionOnline(boolean attendantForcedTransactionOnline) {
        this.attendantForcedTransactionOnline = attendantForcedTransactionOnline;
    }

    public String getApplicationProfileSettingsForCancellation() {
        return applicationProfileSettingsForCancellation;
    }

    public void setApplicationProfileSettingsForCancellation(String applicationProfileSettingsForCancellation) {
        this.applicationProfileSettingsForCancellation = applicationProfileSettingsForCancellation;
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

    /**
     * Named after the property, not the field: it returns the isMotoTransaction field that carries
     * the explicit JSON key.
     */
    public boolean isMotoTransaction() {
        return isMotoTransaction;
    }

    /**
     * The parameter name differs from the field name, so "this." is not needed. If the parameter
     * were renamed to isMotoTransaction, the line would assign the parameter to itself and leave
     * the field unchanged.
     */
    public void setMotoTransaction(boolean motoTransaction) {
        isMotoTransaction = motoTransaction;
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

    public String getAdditionalTerminalCapabilities() {
        return additionalTerminalCapabilities;
    }

    public void setAdditionalTerminalCapabilities(String additionalTerminalCapabilities) {
        this.additionalTerminalCapabilities = additionalTerminalCapabilities;
    }

    public String getTerminalSettings() {
        return terminalSettings;
    }

    public void setTerminalSettings(String terminalSettings) {
        this.terminalSettings = terminalSettings;
    }

    public String getTerminalSupportedLanguagesList() {
        return terminalSupportedLanguagesList;
    }

    public void setTerminalSupportedLanguagesList(String terminalSupportedLanguagesList) {
        this.terminalSupportedLanguagesList = terminalSupportedLanguagesList;
    }

    public String getInterfaceDeviceSerialNumber() {
        return interfaceDeviceSerialNumber;
    }

    public void setInterfaceDeviceSerialNumber(String interfaceDeviceSerialNumber) {
        this.interfaceDeviceSerialNumber = interfaceDeviceSerialNumber;
    }

    /**
     * Returns exactly what setPan stored, with no reformatting. Its length is not guaranteed to
     * match getPlainPanLen, since the two are set separately.
     */
    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getPanSequenceNumber() {
        return panSequenceNumber;
    }

    public void setPanSequenceNumber(String panSequenceNumber) {
        this.panSequenceNumber = panSequenceNumber;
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

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getPaymentAccountReference() {
        return paymentAccountReference;
    }

    public void setPaymentAccountReference(String paymentAccountReference) {
        this.paymentAccountReference = paymentAccountReference;
    }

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

    public String getTokenRequestorID() {
        return tokenRequestorID;
    }

    public void setTokenRequestorID(String tokenRequestorID) {
        this.tokenRequestorID = tokenRequestorID;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public String getCvdPresence() {
        return cvdPresence;
    }

    public void setCvdPresence(String cvdPresence) {
        this.cvdPresence = cvdPresence;
    }

    public String getEncipheredPIN() {
        return encipheredPIN;
    }

    public void setEncipheredPIN(String encipheredPIN) {
        this.encipheredPIN = encipheredPIN;
    }

    public String getCardVerificationDigits() {
        return cardVerificationDigits;
    }

    public void setCardVerificationDigits(String cardVerificationDigits) {
        this.cardVerificationDigits = cardVerificationDigits;
    }

    /**
     * Returns 0 if outCVM was never assigned. Callers that treat 0 as a meaningful code cannot
     * tell it apart from unset.
     */
    public int getOutCVM() {
        return outCVM;
    }

    public void setOutCVM(int outCVM) {
        this.outCVM = outCVM;
    }

    public boolean isSignatureLine() {
        return signatureLine;
    }

    public void setSignatureLine(boolean signatureLine) {
        this.signatureLine = signatureLine;
    }

    public boolean isPinEntryBypassed() {
        return pinEntryBypassed;
    }

    public void setPinEntryBypassed(boolean pinEntryBypassed) {
        this.pinEntryBypassed = pinEntryBypassed;
    }

    public String getCardholderVerificationMethodResults() {
        return cardholderVerificationMethodResults;
    }

    public void setCardholderVerificationMethodResults(String cardholderVerificationMethodResults) {
        this.cardholderVerificationMethodResults = cardholderVerificationMethodResults;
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

    public boolean isCardholderRequestedChoiceApplication() {
        return cardholderRequestedChoiceApplication;
    }

    public void setCardholderRequestedChoiceApplication(boolean cardholderRequestedChoiceApplication) {
        this.cardholderRequestedChoiceApplication = cardholderRequestedChoiceApplication;
    }

    public boolean isCardholderRequestedChangeApplication() {
        return cardholderRequestedChangeApplication;
    }

    public void setCardholderRequestedChangeApplication(boolean cardholderRequestedChangeApplication) {
        this.cardholderRequestedChangeApplication = cardholderRequestedChangeApplication;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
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

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    public String getTerminalTransactionCurrencyCodeAlpha3() {
        return terminalTransactionCurrencyCodeAlpha3;
    }

    public void setTerminalTransactionCurrencyCodeAlpha3(String terminalTransactionCurrencyCodeAlpha3) {
        this.terminalTransactionCurrencyCodeAlpha3 = terminalTransactionCurrencyCodeAlpha3;
    }

    /**
     * Returns 0 until set. Because amounts are primitive, an omitted amount and an explicit zero
     * look the same to callers.
     */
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

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public long getPreAuthorisationValidityNumberDays() {
        return preAuthorisationValidityNumberDays;
    }

    public void setPreAuthorisationValidityNumberDays(long preAuthorisationValidityNumberDays) {
        this.preAuthorisationValidityNumberDays = preAuthorisationValidityNumberDays;
    }

    public String getIccRelatedData() {
        return iccRelatedData;
    }

    public void setIccRelatedData(String iccRelatedData) {
        this.iccRelatedData = iccRelatedData;
    }

    public String getPtData() {
        return ptData;
    }

    public void setPtData(String ptData) {
        this.ptData = ptData;
    }

    public String getTerminalVerificationResults() {
        return terminalVerificationResults;
    }

    public void setTerminalVerificationResults(String terminalVerificationResults) {
        this.terminalVerificationResults = terminalVerificationResults;
    }

    /**
     * Returns the same IPARBean instance this bean holds, not a copy. Changes made through the
     * returned object are visible through this bean, and it may be null.
     */
    public IPARBean getIpar() {
        return ipar;
    }

    /**
     * Stores the reference directly, so the caller and this bean share the same IPARBean
     * afterwards. Passing null clears the nested data.
     */
    public void setIpar(IPARBean ipar) {
        this.ipar = ipar;
    }

    public boolean isMessageResubmission() {
        return messageResubmission;
    }

    public void setMessageResubmission(boolean messageResubmission) {
        this.messageResubmission = messageResubmission;
    }

    public int getPinType() {
        return pinType;
    }

    public void setPinType(int pinType) {
        this.pinType = pinType;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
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

    /**
     * May return null, as described at the field. Check for null before unboxing.
     */
    public Integer getAcquirerNumber() {
        return acquirerNumber;
    }

    public void setAcquirerNumber(Integer acquirerNumber) {
        this.acquirerNumber = acquirerNumber;
    }

    /**
     * Reports only the value last given to setPlainPanLen. It is not computed from getPan, so the
     * two can disagree if only one was updated.
     */
    public int getPlainPanLen() {
        return plainPanLen;
    }

    public void setPlainPanLen(int plainPanLen) {
        this.plainPanLen = plainPanLen;
    }

    public int getPlainTrack1Len() {
        return plainTrack1Len;
    }

    public void setPlainTrack1Len(int plainTrack1Len) {
        this.plainTrack1Len = plainTrack1Len;
    }

    public int getPlainTrack2Len() {
        return plainTrack2Len;
    }

    public void setPlainTrack2Len(int plainTrack2Len) {
        this.plainTrack2Len = plainTrack2Len;
    }

    public int getPlainTrack3Len() {
        return plainTrack3Len;
    }

    public void setPlainTrack3Len(int plainTrack3Len) {
        this.plainTrack3Len = plainTrack3Len;
    }

    public int getPlainCvdLen() {
        return plainCvdLen;
    }

    public void setPlainCvdLen(int plainCvdLen) {
        this.plainCvdLen = plainCvdLen;
    }

    /**
     * Independent of transactionAmount. Nothing here sums the original and update amounts, so
     * callers supply the total they want carried.
     */
    public long getUpdatePreAuthorizationTotalAmount() {
        return updatePreAuthorizationTotalAmount;
    }

    public void setUpdatePreAuthorizationTotalAmount(long updatePreAuthorizationTotalAmount) {
        this.updatePreAuthorizationTotalAmount = updatePreAuthorizationTotalAmount;
    }

    public boolean isDeferredAuthStatus() {
        return deferredAuthStatus;
    }

    public void setDeferredAuthStatus(boolean deferredAuthStatus) {
        this.deferredAuthStatus = deferredAuthStatus;
    }

    public boolean isRestartClssForIncorrectPINSupported() {
        return restartClssForIncorrectPINSupported;
    }

    public void setRestartClssForIncorrectPINSupported(boolean restartClssForIncorrectPINSupported) {
        this.restartClssForIncorrectPINSupported = restartClssForIncorrectPINSupported;
    }

    public boolean isNoShowByPaymentCompletion() {
        return noShowByPaymentCompletion;
    }

    public void setNoShowByPaymentCompletion(boolean noShowByPaymentCompletion) {
        this.noShowByPaymentCompletion = noShowByPaymentCompletion;
    }

    /**
     * Defaults to false, and Gson leaves it false when the key is absent from the input.
     */
    public boolean isIssuerInstalmentSupported() {
        return issuerInstalmentSupported;
    }

    public void setIssuerInstalmentSupported(boolean issuerInstalmentSupported) {
        this.issuerInstalmentSupported = issuerInstalmentSupported;
    }

    /**
     * Builds the text by plain string concatenation. Java converts each value with String.valueOf,
     * so a null String shows as null inside the quotes, and ipar contributes whatever IPARBean's
     * own toString returns, or null.
     */
    @Override
    public String toString() {
        // Fields appear roughly in declaration order, each written as name=value. Most String
        // fields and several int fields are wrapped in single quotes, while longs and most
        // booleans are written bare, so the quoting differs from field to field and the output is
        // not meant to be parsed back into a bean.
        return "AuthorizationBean{" +
                "acquirerIdentifier='" + acquirerIdentifier + '\'' +
                ", merchantIdentifier='" + merchantIdentifier + '\'' +
                ", merchantNameLocation='" + merchantNameLocation + '\'' +
                ", isMotoTransaction=" + isMotoTransaction +
                ", terminalIdentification='" + terminalIdentification + '\'' +
                ", terminalCountryCode='" + terminalCountryCode + '\'' +
                ", terminalCapabilities='" + terminalCapabilities + '\'' +
                ", serviceSettings='" + serviceSettings + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", additionalTerminalCapabilities='" + additionalTerminalCapabilities + '\'' +
                ", terminalSettings='" + terminalSettings + '\'' +
                ", terminalSupportedLanguagesList='" + terminalSupportedLanguagesList + '\'' +
                ", interfaceDeviceSerialNumber='" + interfaceDeviceSerialNumber + '\'' +
                ", pan='" + pan + '\'' +
                ", plainPanLen='" + plainPanLen + '\'' +
                ", panSequenceNumber='" + panSequenceNumber + '\'' +
                ", applicationEffectiveDate='" + applicationEffectiveDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", track1='" + track1 + '\'' +
                ", plainTrack1Len='" + plainTrack1Len + '\'' +
                ", track2='" + track2 + '\'' +
                ", plainTrack2Len='" + plainTrack2Len + '\'' +
                ", track3='" + track3 + '\'' +
                ", plainTrack3Len='" + plainTrack3Len + '\'' +
                ", cardholderName='" + cardholderName + '\'' +
                ", paymentAccountReference='" + paymentAccountReference + '\'' +
                ", issuerCountryCodeAlpha3='" + issuerCountryCodeAlpha3 + '\'' +
                ", issuerCountryCodeAlpha2='" + issuerCountryCodeAlpha2 + '\'' +
                ", issuerCountryCode='" + issuerCountryCode + '\'' +
                ", applicationCurrencyCode='" + applicationCurrencyCode + '\'' +
                ", applicationProfileNumber='" + applicationProfileNumber + '\'' +
                ", schemeIdentifier='" + schemeIdentifier + '\'' +
                ", tokenRequestorID='" + tokenRequestorID + '\'' +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", cvdPresence='" + cvdPresence + '\'' +
                ", encipheredPIN='" + encipheredPIN + '\'' +
                ", cardVerificationDigits='" + cardVerificationDigits + '\'' +
                ", plainCvdLen='" + plainCvdLen + '\'' +
                ", pinType='" + pinType + '\'' +
                ", outCVM=" + outCVM +
                ", signatureLine=" + signatureLine +
                ", pinEntryBypassed=" + pinEntryBypassed +
                ", cardholderVerificationMethodResults='" + cardholderVerificationMethodResults + '\'' +
                ", technologySelected='" + technologySelected + '\'' +
                ", selectedService='" + selectedService + '\'' +
                ", applicationProfileSettings='" + applicationProfileSettings + '\'' +
                ", cashbackAmount=" + cashbackAmount +
                ", supplementaryAmount=" + supplementaryAmount +
                ", updatePreAuthorizationTotalAmount=" + updatePreAuthorizationTotalAmount +
                ", dccAcceptedByCardholder=" + dccAcceptedByCardholder +
                ", dccOriginalTransactionAmount=" + dccOriginalTransactionAmount +
                ", dccOriginalCashbackAmount=" + dccOriginalCashbackAmount +
                ", dccOriginalSupplementaryAmount=" + dccOriginalSupplementaryAmount +
                ", merchantCategoryCode='" + merchantCategoryCode + '\'' +
                ", cardholderRequestedChoiceApplication=" + cardholderRequestedChoiceApplication +
                ", cardholderRequestedChangeApplication=" + cardholderRequestedChangeApplication +
                ", applicationLabel='" + applicationLabel + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", originalTransactionID='" + originalTransactionID + '\'' +
                ", transactionDateTime='" + transactionDateTime + '\'' +
                ", transactionSequenceCounter='" + transactionSequenceCounter + '\'' +
                ", issuerReferenceData='" + issuerReferenceData + '\'' +
                ", terminalTransactionCurrencyCodeAlpha3='" + terminalTransactionCurrencyCodeAlpha3 + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", preAuthorisationValidityNumberDays=" + preAuthorisationValidityNumberDays +
                ", ipar=" + ipar +
                ", iccRelatedData='" + iccRelatedData + '\'' +
                ", ptData='" + ptData + '\'' +
                ", terminalVerificationResults='" + terminalVerificationResults + '\'' +
                ", messageResubmission=" + messageResubmission +
                ", minus=" + minus +
                ", kernelID='" + kernelID + '\'' +
                ", ttq='" + ttq + '\'' +
                ", attendantForcedTransactionOnline=" + attendantForcedTransactionOnline +
                ", applicationProfileSettingsForCancellation='" + applicationProfileSettingsForCancellation + '\'' +
                ", originalTransactionDate='" + originalTransactionDate + '\'' +
                ", originalAuthorisationCode='" + originalAuthorisationCode + '\'' +
                ", deferredAuthStatus=" + deferredAuthStatus + '\'' +
                ", restartClssForIncorrectPINSupported=" + restartClssForIncorrectPINSupported + '\'' +
                ", noShowByPaymentCompletion=" + noShowByPaymentCompletion + '\'' +
                ", issuerInstalmentSupported=" + issuerInstalmentSupported + '\'' +
                '}';
    }
}
