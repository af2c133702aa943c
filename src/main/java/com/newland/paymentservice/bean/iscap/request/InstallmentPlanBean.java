/*
 * Holds the twenty-two values of an instalment plan: service, language and technology, the
 * transaction amount with its alpha-3 currency code, the split into down payment, credit and
 * charges, the schedule, and rate and plan details. The schedule covers period, unit, count of
 * payments, first payment amount and date, amount per period and last amount. Every value is
 * stored exactly as given and no field is computed from another, so sums such as
 * totalAmountWithCharges are only as consistent as the caller makes them. The nested Builder
 * collects values and build() passes it to the private constructor; the no-argument constructor
 * plus setters is the other route.
 */
package com.newland.paymentservice.bean.iscap.request;

public class InstallmentPlanBean {
    private String selectedService;
    private String selectedLanguage;
    /**
     * Amounts in this class are long values with no scale attached here; the currency comes only
     * from currencyCodeAlpha3.
     */
    private long transactionAmount;
    private String currencyCodeAlpha3;
    /**
     * downPaymentAmount, amountOfCredit and amountOfCharges are independent fields: a transaction
     * of 1000 with a down payment of 200 does not make amountOfCredit 800 unless the caller sets
     * it to 800.
     */
    private long downPaymentAmount;
    private long amountOfCredit;
    private long amountOfCharges;
    /**
     * Not derived from amountOfCredit and amountOfCharges; if the caller passes 800 and 40 for
     * those, this stays 0 until it is set to 840 explicitly.
     */
    private long totalAmountWithCharges;
    /**
     * An int count read together with periodUnit, which is a free string; the class does not check
     * the unit against any fixed set.
     */
    private int installmentPeriod;
    private String periodUnit;
    /**
     * Defaults to 0 if never set, as every int and long field here does, so a built bean cannot
     * tell an unset count from an explicit 0.
     */
    private int numberOfInstallmentPayments;
    private long firstPaymentAmount;
    /**
     * Kept as a string with no date parsing or format check, so the caller's format passes through
     * unchanged.
     */
    private String firstPaymentDate;
    /**
     * firstPaymentAmount, amountPerPeriod and lastAmount are three separate values, so the first
     * and last payment may differ from the per-period one; nothing here checks that they add up to
     * totalAmountWithCharges.
     */
    private long amountPerPeriod;
    /**
     * rateCharges and totalRateCharges are longs while interestRatePeriod and detailedCharges are
     * strings; none of them is parsed or combined in this class.
     */
    private long rateCharges;
    private long totalRateCharges;
    private String technologySelected;
    /**
     * The instalment* names use one l and the installment* names two; each getter, setter and
     * Builder method follows its own field's spelling, so the names must be matched exactly.
     */
    private String instalmentPlan;
    private String instalmentPlanIdentification;
    private long lastAmount;
    private String detailedCharges;
    private String interestRatePeriod;

    /**
     * Copies all twenty-two Builder fields in one pass. A new field must be added to the bean, the
     * Builder, this constructor and a getter and setter, or it will silently stay at its default.
     */
    private InstallmentPlanBean(Builder builder) {
        this.selectedService = builder.selectedService;
        this.selectedLanguage = builder.selectedLanguage;
        this.transactionAmount = builder.transactionAmount;
        this.currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        this.downPaymentAmount = builder.downPaymentAmount;
        this.amountOfCredit = builder.amountOfCredit;
        this.amountOfCharges = builder.amountOfCharges;
        this.totalAmountWithCharges = builder.totalAmountWithCharges;
        this.installmentPeriod = builder.installmentPeriod;
        this.periodUnit = builder.periodUnit;
        this.numberOfInstallmentPayments = builder.numberOfInstallmentPayments;
        this.firstPaymentAmount = builder.firstPaymentAmount;
        this.firstPaymentDate = builder.firstPaymentDate;
        this.amountPerPeriod = builder.amountPerPeriod;
        this.rateCharges = builder.rateCharges;
        this.totalRateCharges = builder.totalRateCharges;
        this.technologySelected = builder.technologySelected;
        this.instalmentPlan = builder.instalmentPlan;
        this.instalmentPlanIdentification = builder.instalmentPlanIdentification;
        this.lastAmount = builder.lastAmount;
        this.detailedCharges = builder.detailedCharges;
        this.interestRatePeriod = builder.interestRatePeriod;
    }

    /**
     * Leaves strings null and numbers 0 so the setters can fill the bean one value at a time.
     */
    public InstallmentPlanBean() {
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

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    public long getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(long downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public long getAmountOfCredit() {
        return amountOfCredit;
    }

    public void setAmountOfCredit(long amountOfCredit) {
        this.amountOfCredit = amountOfCredit;
    }

    public long getAmountOfCharges() {
        return amountOfCharges;
    }

    public void setAmountOfCharges(long amountOfCharges) {
        this.amountOfCharges = amountOfCharges;
    }

    public long getTotalAmountWithCharges() {
        return totalAmountWithCharges;
    }

    public void setTotalAmountWithCharges(long totalAmountWithCharges) {
        this.totalAmountWithCharges = totalAmountWithCharges;
    }

    public int getInstallmentPeriod() {
        return installmentPeriod;
    }

    public void setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public int getNumberOfInstallmentPayments() {
        return numberOfInstallmentPayments;
    }

    public void setNumberOfInstallmentPayments(int numberOfInstallmentPayments) {
        this.numberOfInstallmentPayments = numberOfInstallmentPayments;
    }

    public long getFirstPaymentAmount() {
        return firstPaymentAmount;
    }

    public void setFirstPaymentAmount(long firstPaymentAmount) {
        this.firstPaymentAmount = firstPaymentAmount;
    }

    public String getFirstPaymentDate() {
        return firstPaymentDate;
    }

    public void setFirstPaymentDate(String firstPaymentDate) {
        this.firstPaymentDate = firstPaymentDate;
    }

    public long getAmountPerPeriod() {
        return amountPerPeriod;
    }

    public void setAmountPerPeriod(long amountPerPeriod) {
        this.amountPerPeriod = amountPerPeriod;
    }

    public long getRateCharges() {
        return rateCharges;
    }

    public void setRateCharges(long rateCharges) {
        this.rateCharges = rateCharges;
    }

    public long getTotalRateCharges() {
        return totalRateCharges;
    }

    public void setTotalRateCharges(long totalRateCharges) {
        this.totalRateCharges = totalRateCharges;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public String getInstalmentPlan() {
        return instalmentPlan;
    }

    public void setInstalmentPlan(String instalmentPlan) {
        this.instalmentPlan = instalmentPlan;
    }

    public String getInstalmentPlanIdentification() {
        return instalmentPlanIdentification;
    }

    public void setInstalmentPlanIdentification(String instalmentPlanIdentification) {
        this.instalmentPlanIdentification = instalmentPlanIdentification;
    }

    public long getLastAmount() {
        return lastAmount;
    }

    public void setLastAmount(long lastAmount) {
        this.lastAmount = lastAmount;
    }

    public String getDetailedCharges() {
        return detailedCharges;
    }

    public void setDetailedCharges(String detailedCharges) {
        this.detailedCharges = detailedCharges;
    }

    public String getInterestRatePeriod() {
        return interestRatePeriod;
    }

    public void setInterestRatePeriod(String interestRatePeriod) {
        this.interestRatePeriod = interestRatePeriod;
    }

    /**
     * Mirrors every field of the bean; each method stores one value and returns this Builder, so
     * calls chain in any order and a repeated call for the same field keeps the last value.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private long transactionAmount;
        private String currencyCodeAlpha3;
        private long downPaymentAmount;
        private long amountOfCredit;
        private long amountOfCharges;
        private long totalAmountWithCharges;
        private int installmentPeriod;
        private String periodUnit;
        private int numberOfInstallmentPayments;
        private long firstPaymentAmount;
        private String firstPaymentDate;
        private long amountPerPeriod;
        private long rateCharges;
        private long totalRateCharges;
        private String technologySelected;
        private String instalmentPlan;
        private String instalmentPlanIdentification;
        private long lastAmount;
        private String detailedCharges;
        private String interestRatePeriod;

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        /**
         * Takes a long like the other amount methods; an int argument widens automatically, so
         * 1000 and 1000L store the same value.
         */
        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        public Builder downPaymentAmount(long downPaymentAmount) {
            this.downPaymentAmount = downPaymentAmount;
            return this;
        }

        public Builder amountOfCredit(long amountOfCredit) {
            this.amountOfCredit = amountOfCredit;
            return this;
        }

        public Builder amountOfCharges(long amountOfCharges) {
            this.amountOfCharges = amountOfCharges;
            return this;
        }

        public Builder totalAmountWithCharges(long totalAmountWithCharges) {
            this.totalAmountWithCharges = totalAmountWithCharges;
            return this;
        }

        /**
         * installmentPeriod and numberOfInstallmentPayments take int rather than long, so a long
         * argument must be cast before it can be passed.
         */
        public Builder installmentPeriod(int installmentPeriod) {
            this.installmentPeriod = installmentPeriod;
            return this;
        }

        public Builder periodUnit(String periodUnit) {
            this.periodUnit = periodUnit;
            return this;
        }

        public Builder numberOfInstallmentPayments(int numberOfInstallmentPayments) {
            this.numberOfInstallmentPayments = numberOfInstallmentPayments;
            return this;
        }

        public Builder firstPaymentAmount(long firstPaymentAmount) {
            this.firstPaymentAmount = firstPaymentAmount;
            return this;
        }

        public Builder firstPaymentDate(String firstPaymentDate) {
            this.firstPaymentDate = firstPaymentDate;
            return this;
        }

        public Builder amountPerPeriod(long amountPerPeriod) {
            this.amountPerPeriod = amountPerPeriod;
            return this;
        }

        public Builder rateCharges(long rateCharges) {
            this.rateCharges = rateCharges;
            return this;
        }

        public Builder totalRateCharges(long totalRateCharges) {
            this.totalRateCharges = totalRateCharges;
            return this;
        }

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        public Builder instalmentPlan(String instalmentPlan) {
            this.instalmentPlan = instalmentPlan;
            return this;
        }

        public Builder instalmentPlanIdentification(String instalmentPlanIdentification) {
            this.instalmentPlanIdentification = instalmentPlanIdentification;
            return this;
        }

        public Builder lastAmount(long lastAmount) {
            this.lastAmount = lastAmount;
            return this;
        }

        public Builder detailedCharges(String detailedCharges) {
            this.detailedCharges = detailedCharges;
            return this;
        }

        public Builder interestRatePeriod(String interestRatePeriod) {
            this.interestRatePeriod = interestRatePeriod;
            return this;
        }

        /**
         * Each call creates a new bean from the current values, so one Builder can produce several
         * beans, for example by changing only numberOfInstallmentPayments from 6 to 12 between
         * calls.
         */
        public InstallmentPlanBean build() {
            return new InstallmentPlanBean(this);
        }

    }
}
