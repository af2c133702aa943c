/*
 * Gathers what a PIN entry request carries: service, language and application label; flags for
 * changing application and bypassing PIN; currency, PIN type and offline try count; the clear and
 * masked PAN; the public key modulus and exponent as raw bytes; a list of amount entries;
 * technology and scheme identifier. It is filled either by setters on a blank instance or by the
 * chained Builder, whose build() copies all fifteen fields into a new bean. toString() replaces
 * the clear PAN with asterisks and renders the key byte arrays as hex text through BytesUtils.
 */
package com.newland.paymentservice.bean.iscap.request;

import com.google.gson.annotations.SerializedName;
import com.newland.paymentservice.utils.BytesUtils;

import java.util.ArrayList;

public class PINEntryBean {

    private String selectedService;

    private String selectedLanguage;

    private String applicationLabel;

    /**
     * The explicit Gson name keeps the JSON key as isAllowedChangeApplication, whatever naming
     * policy the Gson instance uses.
     */
    @SerializedName("isAllowedChangeApplication")
    private boolean isAllowedChangeApplication;

    /**
     * The same fixed JSON key rule applies here, for isAllowedPINBypass.
     */
    @SerializedName("isAllowedPINBypass")
    private boolean isAllowedPINBypass;

    private String currencyCodeAlpha3;

    private int pinType;

    /**
     * Defaults to 0 when never set, so an absent count cannot be told apart from a count of zero.
     */
    private int offlinePINTryCount;

    /**
     * Holds the full PAN in clear. toString() never prints it, only whether it is present.
     */
    private String pan;

    /**
     * Printed unchanged by toString(), unlike pan.
     */
    private String panMasked;

    /**
     * Raw key bytes. The array is stored by reference through setters and the builder, so changes
     * to the caller's array show in this bean.
     */
    private byte[] pinPKModulus;

    private byte[] pinPKExponent;

    /**
     * An ArrayList kept by reference. toString() prints it through ArrayList.toString(), which
     * lists each element's own toString().
     */
    private ArrayList<AmountContent> confirmAmount;

    private String technologySelected;

    private String schemeIdentifier;

    /**
     * Every reference field starts null, both flags start false and both ints start at 0.
     */
    public PINEntryBean() {
    }

    /**
     * Copies each of the fifteen builder fields once. The arrays and the list are shared with the
     * builder, not duplicated.
     */
    private PINEntryBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        applicationLabel = builder.applicationLabel;
        isAllowedChangeApplication = builder.isAllowedChangeApplication;
        isAllowedPINBypass = builder.isAllowedPINBypass;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        pinType = builder.pinType;
        offlinePINTryCount = builder.offlinePINTryCount;
        pan = builder.pan;
        panMasked = builder.panMasked;
        pinPKModulus = builder.pinPKModulus;
        pinPKExponent = builder.pinPKExponent;
        confirmAmount = builder.confirmAmount;
        technologySelected = builder.technologySelected;
        schemeIdentifier = builder.schemeIdentifier;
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

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    /**
     * This getter follows the boolean is convention, so the JavaBeans property is
     * allowedChangeApplication while the JSON key stays isAllowedChangeApplication.
     */
    public boolean isAllowedChangeApplication() {
        return isAllowedChangeApplication;
    }

    public void setAllowedChangeApplication(boolean allowedChangeApplication) {
        isAllowedChangeApplication = allowedChangeApplication;
    }

    public boolean isAllowedPINBypass() {
        return isAllowedPINBypass;
    }

    public void setAllowedPINBypass(boolean allowedPINBypass) {
        isAllowedPINBypass = allowedPINBypass;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    public int getPinType() {
        return pinType;
    }

    public void setPinType(int pinType) {
        this.pinType = pinType;
    }

    public int getOfflinePINTryCount() {
        return offlinePINTryCount;
    }

    public void setOfflinePINTryCount(int offlinePINTryCount) {
        this.offlinePINTryCount = offlinePINTryCount;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Returns the stored array itself, so writing into it changes this bean's key bytes.
     */
    public byte[] getPinPKModulus() {
        return pinPKModulus;
    }

    public void setPinPKModulus(byte[] pinPKModulus) {
        this.pinPKModulus = pinPKModulus;
    }

    public byte[] getPinPKExponent() {
        return pinPKExponent;
    }

    public void setPinPKExponent(byte[] pinPKExponent) {
        this.pinPKExponent = pinPKExponent;
    }

    public ArrayList<AmountContent> getConfirmAmount() {
        return confirmAmount;
    }

    public void setConfirmAmount(ArrayList<AmountContent> confirmAmount) {
        this.confirmAmount = confirmAmount;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public String getPanMasked() {
        return panMasked;
    }

    public void setPanMasked(String panMasked) {
        this.panMasked = panMasked;
    }

    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }

    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }

    /**
     * Builds one string by concatenation, in which null strings and a null list appear as the word
     * null.
     */
    @Override
    public String toString() {
        // For the PAN, a null value yields pan=null. Any other value, empty included, yields
        // pan='****', so a 16-digit PAN prints only as the four asterisks. The key arrays pass
        // through BytesUtils.bytesToHex, and its output is inserted as returned.
        return "PINEntryBean{" +
                "selectedService='" + selectedService + '\'' +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", applicationLabel='" + applicationLabel + '\'' +
                ", isAllowedChangeApplication=" + isAllowedChangeApplication +
                ", isAllowedPINBypass=" + isAllowedPINBypass +
                ", confirmAmount=" + confirmAmount +
                ", currencyCodeAlpha3='" + currencyCodeAlpha3 + '\'' +
                ", pinType=" + pinType +
                ", offlinePINTryCount=" + offlinePINTryCount +
                ", pan=" + (pan == null ? null : "'****'") +
                ", panMasked='" + panMasked + '\'' +
                ", pinPKModulus=" + BytesUtils.bytesToHex(pinPKModulus) +
                ", pinPKExponent=" + BytesUtils.bytesToHex(pinPKExponent) +
                ", techonlogySelected=" + technologySelected +
                "', schemeIdentifier=" + schemeIdentifier+
                "'}";
    }

    /**
     * Builder setters can be chained in any order, and each overwrites only its own field. Fields
     * left unset carry the same defaults as the no-argument constructor into the built bean.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String applicationLabel;
        private boolean isAllowedChangeApplication;
        private boolean isAllowedPINBypass;
        private String currencyCodeAlpha3;
        private int pinType;
        private int offlinePINTryCount;
        private String pan;
        private String panMasked;
        private byte[] pinPKModulus;
        private byte[] pinPKExponent;
        private ArrayList<AmountContent> confirmAmount;
        private String technologySelected;
        private String schemeIdentifier;

        public Builder schemeIdentifier(String schemeIdentifier) {
            this.schemeIdentifier = schemeIdentifier;
            return this;
        }

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder applicationLabel(String applicationLabel) {
            this.applicationLabel = applicationLabel;
            return this;
        }

        public Builder isAllowedChangeApplication(boolean isAllowedChangeApplication) {
            this.isAllowedChangeApplication = isAllowedChangeApplication;
            return this;
        }

        public Builder isAllowedPINBypass(boolean isAllowedPINBypass) {
            this.isAllowedPINBypass = isAllowedPINBypass;
            return this;
        }

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        public Builder pinType(int pinType) {
            this.pinType = pinType;
            return this;
        }

        public Builder offlinePINTryCount(int offlinePINTryCount) {
            this.offlinePINTryCount = offlinePINTryCount;
            return this;
        }

        public Builder pinPKModulus(byte[] pinPKModulus) {
            this.pinPKModulus = pinPKModulus;
            return this;
        }

        public Builder pinPKExponent(byte[] pinPKExponent) {
            this.pinPKExponent = pinPKExponent;
            return this;
        }

        /**
         * Takes the clear PAN as given. panMasked is not derived from it, so the two are set
         * independently.
         */
        public Builder pan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder panMasked(String panMasked) {
            this.panMasked = panMasked;
            return this;
        }

        /**
         * Stores the caller's list itself, so later additions to that list also appear in every
         * bean built from this builder.
         */
        public Builder confirmAmount(ArrayList<AmountContent> confirmAmount) {
            this.confirmAmount = confirmAmount;
            return this;
        }

        /**
         * Each call creates a new bean, but repeated builds share the same array and list
         * instances.
         */
        public PINEntryBean build() {
            return new PINEntryBean(this);
        }
    }
}
