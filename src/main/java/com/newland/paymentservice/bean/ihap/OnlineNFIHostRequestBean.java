/*
 * Gathers what a terminal sends to a host for an online request: three request flags, an outcome
 * code, the selected technology and service, card data and merchant and terminal identifiers. It
 * is filled field by field through plain setters with no builder and no checks. Primitive fields
 * start at false or 0 and Strings at null, so every value the host reads is either set by the
 * caller or left at that default.
 */
package com.newland.paymentservice.bean.ihap;

public class OnlineNFIHostRequestBean {
    /**
     * The three request flags are primitive booleans, so a bean whose setters are never called
     * reports that nothing was requested.
     */
    private boolean riskManagementRequested;
    private boolean acquirerSelectionRequested;
    private boolean parRequested;
    /**
     * outcome is a plain int that starts at 0; no values are defined or checked here.
     */
    private int outcome;
    private String technologySelected;

    private String selectedService;
    /**
     * pan and plainPanLen are set separately, and nothing ties them together: setting pan does not
     * update plainPanLen, so callers must keep the two consistent.
     */
    private String pan;
    private int plainPanLen;
    private String expirationDate;
    private String merchantIdentifier;
    private String merchantNameLocation;
    private String merchantCategoryCode;
    private String interfaceDeviceSN;
    private String terminalIdentification;
    private String terminalCountryCode;
    private String terminalType;
    /**
     * iccRelatedData is held as one String and not parsed here; its content and format are left to
     * the code that sets and reads it.
     */
    private String iccRelatedData;

    public boolean isRiskManagementRequested() {
        return riskManagementRequested;
    }

    public void setRiskManagementRequested(boolean riskManagementRequested) {
        this.riskManagementRequested = riskManagementRequested;
    }

    public boolean isAcquirerSelectionRequested() {
        return acquirerSelectionRequested;
    }

    public void setAcquirerSelectionRequested(boolean acquirerSelectionRequested) {
        this.acquirerSelectionRequested = acquirerSelectionRequested;
    }

    public boolean isParRequested() {
        return parRequested;
    }

    public void setParRequested(boolean parRequested) {
        this.parRequested = parRequested;
    }

    public int getOutcome() {
        return outcome;
    }

    public void setOutcome(int outcome) {
        this.outcome = outcome;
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

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public int getPlainPanLen() {
        return plainPanLen;
    }

    public void setPlainPanLen(int plainPanLen) {
        this.plainPanLen = plainPanLen;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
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

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public String getInterfaceDeviceSN() {
        return interfaceDeviceSN;
    }

    public void setInterfaceDeviceSN(String interfaceDeviceSN) {
        this.interfaceDeviceSN = interfaceDeviceSN;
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

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getIccRelatedData() {
        return iccRelatedData;
    }

    public void setIccRelatedData(String iccRelatedData) {
        this.iccRelatedData = iccRelatedData;
    }

    /**
     * Lists every field except selectedService. Booleans and ints are quoted like Strings, so a
     * fresh bean prints parRequested='false' and outcome='0'.
     */
    @Override
    public String toString() {
        return "OnlineNFIHostRequestBean{" +
                "riskManagementRequested='" + riskManagementRequested + '\'' +
                ", acquirerSelectionRequested='" + acquirerSelectionRequested + '\'' +
                ", parRequested='" + parRequested + '\'' +
                ", outcome='" + outcome + '\'' +
                ", technologySelected='" + technologySelected + '\'' +
                ", pan='" + pan + '\'' +
                ", plainPanLen='" + plainPanLen + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", merchantIdentifier='" + merchantIdentifier + '\'' +
                ", merchantNameLocation='" + merchantNameLocation + '\'' +
                ", merchantCategoryCode='" + merchantCategoryCode + '\'' +
                ", interfaceDeviceSN='" + interfaceDeviceSN + '\'' +
                ", terminalIdentification='" + terminalIdentification + '\'' +
                ", terminalCountryCode='" + terminalCountryCode + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", iccRelatedData='" + iccRelatedData + '\'' +
                '}';
    }
}
