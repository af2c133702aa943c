/*
 * Carries five string values (selected service, language, currencyCodeAlpha3, pan and selected
 * technology) as one request object. It can be built through the nested Builder or through the
 * no-argument constructor followed by setters. The Builder collects values in its own fields, and
 * build() hands the Builder to the constructor, which copies each reference once. Changes made to
 * the Builder afterwards do not reach a bean already built, and any value never supplied stays
 * null.
 */
package com.newland.paymentservice.bean.iscap.request;

public class AppendedDataBean {
    private String selectedService;
    private String selectedLanguage;
    private String currencyCodeAlpha3;
    private String pan;
    private String technologySelected;

    /**
     * Public, unlike the private builder constructors of the other request beans here, so a
     * Builder can also be passed in directly; its five fields are read only at this moment.
     */
    public AppendedDataBean(Builder builder) {
        this.selectedService = builder.selectedService;
        this.selectedLanguage = builder.selectedLanguage;
        this.currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        this.pan = builder.pan;
        this.technologySelected = builder.technologySelected;
    }

    /**
     * Leaves every field null so that values can be filled in later through the setters.
     */
    public AppendedDataBean() {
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

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    /**
     * Each value is wrapped in single quotes even when null, so an unset field prints as 'null';
     * for example a bean with only selectedService set to S renders as
     * AppendedDataBean{selectedService='S', selectedLanguage='null', ...}.
     */
    @Override
    public String toString() {
        return "AppendedDataBean{" +
                "selectedService='" + selectedService + '\'' +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", currencyCodeAlpha3='" + currencyCodeAlpha3 + '\'' +
                ", pan='" + pan + '\'' +
                ", technologySelected='" + technologySelected + '\'' +
                '}';
    }

    /**
     * Each method overwrites one field and returns the same Builder, so calls can be chained in
     * any order and the last value given for a field wins.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String currencyCodeAlpha3;
        private String pan;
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

        public Builder pan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        public AppendedDataBean build() {
            return new AppendedDataBean(this);
        }

    }
}
