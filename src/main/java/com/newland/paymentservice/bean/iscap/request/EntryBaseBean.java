/*
 * Carries only a selected service and a selected language. It is built either through the nested
 * Builder or with the no-argument constructor and setters. No other bean here extends it;
 * AppendedDataBean, ApplicationSelectionBean, DCCConfirmBean and InstallmentPlanBean each declare
 * these two fields themselves.
 */
package com.newland.paymentservice.bean.iscap.request;

public class EntryBaseBean {
    private String selectedService;
    private String selectedLanguage;


    /**
     * Private, so Builder.build() is the only route through it; an unset value arrives as null.
     */
    private EntryBaseBean(Builder builder) {
        this.selectedService = builder.selectedService;
        this.selectedLanguage = builder.selectedLanguage;
    }

    public EntryBaseBean() {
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

    public static class Builder {
        private String selectedService;
        private String selectedLanguage;

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public EntryBaseBean build() {
            return new EntryBaseBean(this);
        }

    }
}
