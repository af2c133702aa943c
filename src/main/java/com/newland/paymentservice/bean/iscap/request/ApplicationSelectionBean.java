/*
 * Holds an application-selection request: service, language, a selection count, a list of
 * Candidate entries, the selected technology and an integer display mode. It is assembled through
 * the nested Builder, whose build() passes the Builder to the private constructor, or through the
 * public no-argument constructor and setters. The candidate list travels by reference from Builder
 * to bean and out through the getter. The bean, the Builder and any caller holding that list
 * therefore all see the same ArrayList.
 */
package com.newland.paymentservice.bean.iscap.request;

import java.util.ArrayList;

public class ApplicationSelectionBean {
    private String selectedService;
    private String selectedLanguage;
    private int selectionCount;
    /**
     * Not copied anywhere in this class, so adding to or removing from the list after build()
     * changes what this bean reports.
     */
    private ArrayList<Candidate> candidateList;
    private String technologySelected;
    private int displayMode;

    /**
     * Private, so outside this class instances come only from Builder.build() or the no-argument
     * constructor.
     */
    private ApplicationSelectionBean(Builder builder) {
        this.selectedService = builder.selectedService;
        this.selectedLanguage = builder.selectedLanguage;
        this.selectionCount = builder.selectionCount;
        this.candidateList = builder.candidateList;
        this.technologySelected = builder.technologySelected;
        this.displayMode = builder.displayMode;
    }

    /**
     * Starts with null strings, a null candidate list and zero for selectionCount and displayMode.
     */
    public ApplicationSelectionBean() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSelectedService() {
        return selectedService;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public ArrayList<Candidate> getCandidateList() {
        return candidateList;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
    }

    public void setCandidateList(ArrayList<Candidate> candidateList) {
        this.candidateList = candidateList;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * candidateList is rendered through ArrayList.toString, which calls Candidate.toString for
     * each entry, and a null list prints as candidateList=null. technologySelected is printed
     * without quotes, unlike the other two strings.
     */
    @Override
    public String toString() {
        return "ApplicationSelectionBean{" +
                "selectedService='" + selectedService + '\'' +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", selectionCount=" + selectionCount +
                ", candidateList=" + candidateList +
                ", technologySelected=" + technologySelected +
                ", displayMode=" + displayMode +
                '}';
    }

    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private int selectionCount;
        private ArrayList<Candidate> candidateList;
        private String technologySelected;
        private int displayMode;

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        /**
         * Stored as given; nothing here ties it to the size of candidateList, so a count of 2 with
         * three candidates is kept as is.
         */
        public Builder selectionCount(int selectionCount) {
            this.selectionCount = selectionCount;
            return this;
        }

        public Builder candidateList(ArrayList<Candidate> candidateList) {
            this.candidateList = candidateList;
            return this;
        }

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public ApplicationSelectionBean build() {
            return new ApplicationSelectionBean(this);
        }

    }
}
