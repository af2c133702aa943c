/*
 * Carries a request's selected service, language, technology and list of instalment plan strings
 * as a plain mutable value. It can be filled in two ways: through the no-argument constructor and
 * setters, or through the nested Builder, whose build() copies the builder's current fields into a
 * new instance. The builder and the built bean hold the same list reference, so later changes to
 * that list show through both.
 */
package com.newland.paymentservice.bean.iscap.request;

import java.util.List;

public class InstallmentSelectionBean {
    private String selectedService;
    private String selectedLanguage;
    private String technologySelected;
    /**
     * Stored as given: it is null when never set, and duplicate or empty entries are kept
     * unchanged.
     */
    private List<String> instalmentPlanList;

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

    public List<String> getInstalmentPlanList() {
        return instalmentPlanList;
    }

    public void setInstalmentPlanList(List<String> instalmentPlanList) {
        this.instalmentPlanList = instalmentPlanList;
    }

    /**
     * Leaves every field null, for the setters to fill one at a time.
     */
    public InstallmentSelectionBean() {
    }

    /**
     * Private, so outside this class it is reached only through Builder.build(). Each field is
     * read once from the builder at call time.
     */
    private InstallmentSelectionBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        technologySelected = builder.technologySelected;
        instalmentPlanList = builder.instalmentPlanList;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String technologySelected;
        private List<String> instalmentPlanList;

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

        public Builder instalmentPlanList(List<String> instalmentPlanList) {
            this.instalmentPlanList = instalmentPlanList;
            return this;
        }

        public InstallmentSelectionBean build() {
            return new InstallmentSelectionBean(this);
        }
    }
}
