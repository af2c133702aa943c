/*
 * Describes a manual entry request: the selected service and language, plus three flags telling
 * which card details are required. Values go in through setters or through the chained Builder,
 * whose build() copies all five fields into a new bean. The flags carry explicit Gson names, so
 * their JSON keys keep the is prefix.
 */
package com.newland.paymentservice.bean.iscap.request;

import com.google.gson.annotations.SerializedName;

public class ManualEntryBean {

    private String selectedService;
    private String selectedLanguage;

    @SerializedName("isCVDRequired")
    private boolean isCVDRequired;
    @SerializedName("isExpirationDateRequired")
    private boolean isExpirationDateRequired;
    @SerializedName("isPANRequired")
    private boolean isPANRequired;

    /**
     * All three flags start false and both strings start null until set.
     */
    public ManualEntryBean() {
    }

    private ManualEntryBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        isCVDRequired = builder.isCVDRequired;
        isExpirationDateRequired = builder.isExpirationDateRequired;
        isPANRequired = builder.isPANRequired;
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

    /**
     * Boolean accessors drop the field's is prefix, so the JavaBeans property is named CVDRequired
     * while the JSON key stays isCVDRequired.
     */
    public boolean isCVDRequired() {
        return isCVDRequired;
    }

    public void setCVDRequired(boolean CVDRequired) {
        isCVDRequired = CVDRequired;
    }

    public boolean isExpirationDateRequired() {
        return isExpirationDateRequired;
    }

    public void setExpirationDateRequired(boolean expirationDateRequired) {
        isExpirationDateRequired = expirationDateRequired;
    }

    public boolean isPANRequired() {
        return isPANRequired;
    }

    public void setPANRequired(boolean PANRequired) {
        isPANRequired = PANRequired;
    }

    /**
     * Flags never set through the builder stay false in the built bean. The order of chained calls
     * does not matter, since each call sets a distinct field.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private boolean isPANRequired;
        private boolean isCVDRequired;
        private boolean isExpirationDateRequired;


        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder isPANRequired(boolean isPANRequired) {
            this.isPANRequired = isPANRequired;
            return this;
        }

        public Builder isCVDRequired(boolean isCVDRequired) {
            this.isCVDRequired = isCVDRequired;
            return this;
        }

        public Builder isExpirationDateRequired(boolean isExpirationDateRequired) {
            this.isExpirationDateRequired = isExpirationDateRequired;
            return this;
        }

        public ManualEntryBean build() {
            return new ManualEntryBean(this);
        }
    }
}
