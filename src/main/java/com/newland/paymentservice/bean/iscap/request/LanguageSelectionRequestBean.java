/*
 * Holds the selected service, language and technology together with a list of terminal language
 * strings, as a mutable value with setters and a fluent Builder. Each Builder method stores one
 * value and returns the same builder, so calls chain in any order. build() then snapshots the
 * builder's fields into a new bean. Fields never set stay null.
 */
package com.newland.paymentservice.bean.iscap.request;

import java.util.List;

public class LanguageSelectionRequestBean {
    private String selectedService;
    private String selectedLanguage;
    private String technologySelected;
    /**
     * The list is kept by reference, not copied, so the caller's list and this field are the same
     * object.
     */
    private List<String> terminalLanguageList;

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

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public List<String> getTerminalLanguageList() {
        return terminalLanguageList;
    }

    public void setTerminalLanguageList(List<String> terminalLanguageList) {
        this.terminalLanguageList = terminalLanguageList;
    }

    /**
     * Builds an empty bean with all four fields null.
     */
    public LanguageSelectionRequestBean() {
    }

    private LanguageSelectionRequestBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        technologySelected = builder.technologySelected;
        terminalLanguageList = builder.terminalLanguageList;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A builder can be reused: each build() call makes a new bean from whatever values it holds at
     * that moment. Beans built from one builder share its list instance.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String technologySelected;
        private List<String> terminalLanguageList;

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        public Builder terminalLanguageList(List<String> terminalLanguageList) {
            this.terminalLanguageList = terminalLanguageList;
            return this;
        }

        public LanguageSelectionRequestBean build() {
            return new LanguageSelectionRequestBean(this);
        }
    }
}
