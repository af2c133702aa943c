/*
 * Describes one transaction record in a search result: reference, service, amount, date and time
 * strings, result, masked card number and sequence number, authorisation code, pre-authorisation
 * validity and total, expiry and online-cancellation flags, application profile and currency.
 * Values arrive through setters after the no-argument constructor, or through Builder, whose
 * build() passes itself to the private constructor that copies all fifteen values. Gson
 * annotations on the two boolean fields fix their serialized keys, and toString renders every
 * field.
 */
package com.newland.paymentservice.bean.iscap.request;

import com.google.gson.annotations.SerializedName;

public class TransactionEntry {
    private String entryReference;
    private String selectedService;
    /**
     * Whole-number amount that is 0 when never set, which the type cannot tell apart from a real
     * zero amount.
     */
    private long transactionAmount;
    /**
     * Date and time are held as plain strings with no format check, so their layout is whatever
     * the producer of the data used.
     */
    private String transactionDate;
    private String transactionTime;
    private String transactionResult;
    private String panMasked;
    private String panSequenceNumber;
    private String authorisationCode;
    /**
     * Stored as an int count of days with no range check, and 0 when not supplied.
     */
    private int preAuthorisationValidityNumberOfDays;
    /**
     * Pins the Gson key to this exact name, so JSON input must use it and output carries it even
     * if the field is renamed or a field naming policy is configured. Without the annotation, a
     * policy such as upper camel case would change the key.
     */
    @SerializedName("isCancellationHasToBePerformedOnline")
    private boolean isCancellationHasToBePerformedOnline;
    private String applicationProfileNumber;
    /**
     * Gets the same fixed Gson key treatment as the cancellation flag above. When the key is
     * missing from JSON, the flag stays false.
     */
    @SerializedName("isEntryExpired")
    private boolean isEntryExpired;
    /**
     * A separate long from transactionAmount; nothing in this class links the two or recomputes
     * one from the other.
     */
    private long updatePreAuthorisationTotalAmount;
    private String currencyCodeAlpha3;

    public TransactionEntry() {
    }

    /**
     * Copies every builder field once. The builder's PANMasked and PANSequenceNumber land in
     * panMasked and panSequenceNumber, so those are the names used by the getters, toString and
     * Gson.
     */
    private TransactionEntry(Builder builder) {
        entryReference = builder.entryReference;
        selectedService = builder.selectedService;
        transactionAmount = builder.transactionAmount;
        transactionDate = builder.transactionDate;
        transactionTime = builder.transactionTime;
        transactionResult = builder.transactionResult;
        panMasked = builder.PANMasked;
        panSequenceNumber = builder.PANSequenceNumber;
        authorisationCode = builder.authorisationCode;
        preAuthorisationValidityNumberOfDays = builder.preAuthorisationValidityNumberOfDays;
        isCancellationHasToBePerformedOnline = builder.isCancellationHasToBePerformedOnline;
        applicationProfileNumber = builder.applicationProfileNumber;
        isEntryExpired = builder.isEntryExpired;
        updatePreAuthorisationTotalAmount = builder.updatePreAuthorisationTotalAmount;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getEntryReference() {
        return entryReference;
    }

    public void setEntryReference(String entryReference) {
        this.entryReference = entryReference;
    }

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    public String getPanMasked() {
        return panMasked;
    }

    public void setPanMasked(String panMasked) {
        this.panMasked = panMasked;
    }

    public String getPanSequenceNumber() {
        return panSequenceNumber;
    }

    public void setPanSequenceNumber(String panSequenceNumber) {
        this.panSequenceNumber = panSequenceNumber;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public int getPreAuthorisationValidityNumberOfDays() {
        return preAuthorisationValidityNumberOfDays;
    }

    public void setPreAuthorisationValidityNumberOfDays(int preAuthorisationValidityNumberOfDays) {
        this.preAuthorisationValidityNumberOfDays = preAuthorisationValidityNumberOfDays;
    }

    /**
     * Follows the JavaBean boolean pattern: the getter keeps the is prefix while the setter drops
     * it, so setCancellationHasToBePerformedOnline pairs with this method.
     */
    public boolean isCancellationHasToBePerformedOnline() {
        return isCancellationHasToBePerformedOnline;
    }

    public void setCancellationHasToBePerformedOnline(boolean cancellationHasToBePerformedOnline) {
        isCancellationHasToBePerformedOnline = cancellationHasToBePerformedOnline;
    }

    public String getApplicationProfileNumber() {
        return applicationProfileNumber;
    }

    public void setApplicationProfileNumber(String applicationProfileNumber) {
        this.applicationProfileNumber = applicationProfileNumber;
    }

    public boolean isEntryExpired() {
        return isEntryExpired;
    }

    /**
     * The setter drops the is prefix to pair with isEntryExpired() as the boolean getter.
     */
    public void setEntryExpired(boolean entryExpired) {
        isEntryExpired = entryExpired;
    }

    public long getUpdatePreAuthorisationTotalAmount() {
        return updatePreAuthorisationTotalAmount;
    }

    public void setUpdatePreAuthorisationTotalAmount(long updatePreAuthorisationTotalAmount) {
        this.updatePreAuthorisationTotalAmount = updatePreAuthorisationTotalAmount;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order, quoting strings and printing unset ones
        // as null. This includes the masked card number and authorisation code exactly as stored.
        return "TransactionEntry{" +
                "entryReference='" + entryReference + '\'' +
                ", selectedService='" + selectedService + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", transactionDate='" + transactionDate + '\'' +
                ", transactionTime='" + transactionTime + '\'' +
                ", transactionResult='" + transactionResult + '\'' +
                ", panMasked='" + panMasked + '\'' +
                ", panSequenceNumber='" + panSequenceNumber + '\'' +
                ", authorisationCode='" + authorisationCode + '\'' +
                ", preAuthorisationValidityNumberOfDays=" + preAuthorisationValidityNumberOfDays +
                ", isCancellationHasToBePerformedOnline=" + isCancellationHasToBePerformedOnline +
                ", applicationProfileNumber='" + applicationProfileNumber + '\'' +
                ", isEntryExpired=" + isEntryExpired +
                ", updatePreAuthorisationTotalAmount=" + updatePreAuthorisationTotalAmount +
                ", currencyCodeAlpha3='" + currencyCodeAlpha3 + '\'' +
                '}';
    }

    /**
     * Holds the same fifteen values, with Java defaults (null, 0, false) until set. Its methods
     * can be called in any order, and the last call for a field wins.
     */
    public static class Builder {
        private String entryReference;
        private String selectedService;
        private long transactionAmount;
        private String transactionDate;
        private String transactionTime;
        private String transactionResult;
        /**
         * The upper-case names exist only on the builder side; the built object uses panMasked and
         * panSequenceNumber.
         */
        private String PANMasked;
        private String PANSequenceNumber;
        private String authorisationCode;
        private int preAuthorisationValidityNumberOfDays;
        private boolean isCancellationHasToBePerformedOnline;
        private String applicationProfileNumber;
        private boolean isEntryExpired;
        private long updatePreAuthorisationTotalAmount;
        private String currencyCodeAlpha3;

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        public Builder entryReference(String entryReference) {
            this.entryReference = entryReference;
            return this;
        }

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        public Builder transactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
            return this;
        }

        public Builder transactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
            return this;
        }

        public Builder transactionResult(String transactionResult) {
            this.transactionResult = transactionResult;
            return this;
        }

        public Builder PANMasked(String PANMasked) {
            this.PANMasked = PANMasked;
            return this;
        }

        public Builder PANSequenceNumber(String PANSequenceNumber) {
            this.PANSequenceNumber = PANSequenceNumber;
            return this;
        }

        public Builder authorisationCode(String authorisationCode) {
            this.authorisationCode = authorisationCode;
            return this;
        }

        public Builder preAuthorisationValidityNumberOfDays(int preAuthorisationValidityNumberOfDays) {
            this.preAuthorisationValidityNumberOfDays = preAuthorisationValidityNumberOfDays;
            return this;
        }

        /**
         * The Builder methods for the two flags keep the is prefix, unlike the bean's setters.
         */
        public Builder isCancellationHasToBePerformedOnline(boolean isCancellationHasToBePerformedOnline) {
            this.isCancellationHasToBePerformedOnline = isCancellationHasToBePerformedOnline;
            return this;
        }

        public Builder applicationProfileNumber(String applicationProfileNumber) {
            this.applicationProfileNumber = applicationProfileNumber;
            return this;
        }

        public Builder isEntryExpired(boolean isEntryExpired) {
            this.isEntryExpired = isEntryExpired;
            return this;
        }

        public Builder updatePreAuthorisationTotalAmount(long updatePreAuthorisationTotalAmount) {
            this.updatePreAuthorisationTotalAmount = updatePreAuthorisationTotalAmount;
            return this;
        }

        /**
         * Returns a new TransactionEntry on each call, so one builder can produce several entries
         * that differ only in the values changed between calls.
         */
        public TransactionEntry build() {
            return new TransactionEntry(this);
        }
    }
}
