/*
 * Groups a list of TransactionEntry results with the service and language they were requested
 * under. It is filled either by setters or through Builder, whose build() passes its fields to the
 * private constructor. The list is stored by reference at every step, so the builder, the bean and
 * any caller holding the same ArrayList all see later additions or removals.
 */
package com.newland.paymentservice.bean.iscap.request;

import java.util.ArrayList;

public class SearchResultBean {
    private String selectedService;
    private ArrayList<TransactionEntry> transactionEntry;
    private String selectedLanguage;

    public SearchResultBean() {
    }

    private SearchResultBean(Builder builder) {
        selectedService = builder.selectedService;
        transactionEntry = builder.transactionEntry;
        selectedLanguage = builder.selectedLanguage;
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

    public ArrayList<TransactionEntry> getTransactionEntry() {
        return transactionEntry;
    }

    public void setTransactionEntry(ArrayList<TransactionEntry> transactionEntry) {
        this.transactionEntry = transactionEntry;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public String toString() {
        // Prints the language before the entries, unlike the field order. The list part comes from
        // ArrayList.toString, which calls TransactionEntry.toString on each element, and shows
        // null when no list was set.
        return "SearchResultBean{" +
                "selectedService='" + selectedService + '\'' +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", transactionEntry=" + transactionEntry +
                '}';
    }

    public static class Builder {
        private String selectedService;
        private ArrayList<TransactionEntry> transactionEntry;
        private String selectedLanguage;

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        /**
         * No copy is made here or in build(), so the same ArrayList instance ends up in the bean.
         */
        public Builder transactionEntry(ArrayList<TransactionEntry> transactionEntry) {
            this.transactionEntry = transactionEntry;
            return this;
        }

        public SearchResultBean build() {
            return new SearchResultBean(this);
        }
    }
}
