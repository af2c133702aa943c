/*
 * Carries one instalment plan as readable values: amounts and the payment count as Long, codes,
 * dates and rates as String. A bean is filled either through the public no-arg constructor and the
 * setters, or through the nested Builder, whose chained calls collect values and whose build()
 * copies them into a new bean in one step. Nothing converts, checks or derives a value, so every
 * field holds exactly what its caller passed, and anything left unset stays null. toString reports
 * only the first thirteen fields.
 */
package com.newland.paymentservice.bean.ihap;

public class IPARBean {
    private String instalmentPlan;
    private String instalmentPlanIdentification;
    private String periodUnit;
    private String instalmentPeriod;
    /**
     * Long rather than long, so an unset count is null, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long numberOfInstalmentPayments;
    private String firstPaymentDate;
    private Long totalAmount;
    private Long firstAmount;
    private Long charges;
    /**
     * The two rate fields are Strings while every money field is a Long, so rates keep whatever
     * text format the caller supplies.
     */
    private String rateCharges;
    private String totalRateCharges;
    private Long amountPerPeriod;
    private Long downPaymentAmount;
    /**
     * The five fields from here on can be set through their setters or the Builder, but toString
     * leaves them out.
     */
    private String currencyCodeAlpha3;
    private Long lastAmount;
    private String detailedCharges;
    private String interestRatePeriod;
    private String planNotice;

    /**
     * Leaves every field null; callers that use this constructor must fill the bean through the
     * setters.
     */
    public IPARBean() {
    }

    /**
     * Copies each of the eighteen builder fields one to one. Strings and Longs are immutable, so
     * builder calls made after this cannot change the bean that was built.
     */
    public IPARBean(Builder builder) {
        instalmentPlan = builder.instalmentPlan;
        instalmentPlanIdentification = builder.instalmentPlanIdentification;
        periodUnit = builder.periodUnit;
        instalmentPeriod = builder.instalmentPeriod;
        numberOfInstalmentPayments = builder.numberOfInstalmentPayments;
        firstPaymentDate = builder.firstPaymentDate;
        totalAmount = builder.totalAmount;
        firstAmount = builder.firstAmount;
        charges = builder.charges;
        rateCharges = builder.rateCharges;
        totalRateCharges = builder.totalRateCharges;
        amountPerPeriod = builder.amountPerPeriod;
        downPaymentAmount = builder.downPaymentAmount;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        lastAmount = builder.lastAmount;
        detailedCharges = builder.detailedCharges;
        interestRatePeriod = builder.interestRatePeriod;
        planNotice = builder.planNotice;
    }

    /**
     * Returns a new, empty Builder on each call, so separate chains never share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The getters and setters below read and write single fields with nothing derived, and the
     * bean stays mutable after build().
     */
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

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getInstalmentPeriod() {
        return instalmentPeriod;
    }

    public void setInstalmentPeriod(String instalmentPeriod) {
        this.instalmentPeriod = instalmentPeriod;
    }

    public Long getNumberOfInstalmentPayments() {
        return numberOfInstalmentPayments;
    }

    public void setNumberOfInstalmentPayments(Long numberOfInstalmentPayments) {
        this.numberOfInstalmentPayments = numberOfInstalmentPayments;
    }

    public String getFirstPaymentDate() {
        return firstPaymentDate;
    }

    public void setFirstPaymentDate(String firstPaymentDate) {
        this.firstPaymentDate = firstPaymentDate;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(Long firstAmount) {
        this.firstAmount = firstAmount;
    }

    public Long getCharges() {
        return charges;
    }

    public void setCharges(Long charges) {
        this.charges = charges;
    }

    public String getRateCharges() {
        return rateCharges;
    }

    public void setRateCharges(String rateCharges) {
        this.rateCharges = rateCharges;
    }

    public String getTotalRateCharges() {
        return totalRateCharges;
    }

    public void setTotalRateCharges(String totalRateCharges) {
        this.totalRateCharges = totalRateCharges;
    }

    public Long getAmountPerPeriod() {
        return amountPerPeriod;
    }

    public void setAmountPerPeriod(Long amountPerPeriod) {
        this.amountPerPeriod = amountPerPeriod;
    }

    public Long getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(Long downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    public Long getLastAmount() {
        return lastAmount;
    }

    public void setLastAmount(Long lastAmount) {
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

    public String getPlanNotice() {
        return planNotice;
    }

    public void setPlanNotice(String planNotice) {
        this.planNotice = planNotice;
    }

    /**
     * Prints the thirteen fields from instalmentPlan to downPaymentAmount and omits
     * currencyCodeAlpha3, lastAmount, detailedCharges, interestRatePeriod and planNotice. Every
     * value is quoted, Longs included, and a null prints as the text null, for example
     * totalAmount='null'.
     */
    @Override
    public String toString() {
        return "IPARBean{" +
                "instalmentPlan='" + instalmentPlan + '\'' +
                ", instalmentPlanIdentification='" + instalmentPlanIdentification + '\'' +
                ", periodUnit='" + periodUnit + '\'' +
                ", instalmentPeriod='" + instalmentPeriod + '\'' +
                ", numberOfInstalmentPayments='" + numberOfInstalmentPayments + '\'' +
                ", firstPaymentDate='" + firstPaymentDate + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", firstAmount='" + firstAmount + '\'' +
                ", charges='" + charges + '\'' +
                ", rateCharges='" + rateCharges + '\'' +
                ", totalRateCharges='" + totalRateCharges + '\'' +
                ", amountPerPeriod='" + amountPerPeriod + '\'' +
                ", downPaymentAmount='" + downPaymentAmount + '\'' +
                '}';
    }

    /**
     * Each setter assigns one field and returns this, so calls chain in any order, and a later
     * call for the same field overwrites the earlier value. Fields never set stay null in the
     * built bean. The same builder can call build() more than once, and each bean takes the values
     * present at that moment.
     */
    public static class Builder {
        private String instalmentPlan;
        private String instalmentPlanIdentification;
        private String periodUnit;
        private String instalmentPeriod;
        private Long numberOfInstalmentPayments;
        private String firstPaymentDate;
        private Long totalAmount;
        private Long firstAmount;
        private Long charges;
        private String rateCharges;
        private String totalRateCharges;
        private Long amountPerPeriod;
        private Long downPaymentAmount;
        private String currencyCodeAlpha3;
        private Long lastAmount;
        private String detailedCharges;
        private String interestRatePeriod;
        private String planNotice;

        public Builder instalmentPlan(String instalmentPlan) {
            this.instalmentPlan = instalmentPlan;
            return this;
        }

        public Builder instalmentPlanIdentification(String instalmentPlanIdentification) {
            this.instalmentPlanIdentification = instalmentPlanIdentification;
            return this;
        }

        /**
         * The setters are not in field order; this does not matter, because build() reads every
         * field by name.
         */
        public Builder numberOfInstalmentPayments(Long numberOfInstalmentPayments) {
            this.numberOfInstalmentPayments = numberOfInstalmentPayments;
            return this;
        }

        public Builder firstPaymentDate(String firstPaymentDate) {
            this.firstPaymentDate = firstPaymentDate;
            return this;
        }

        public Builder totalAmount(Long totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public Builder firstAmount(Long firstAmount) {
            this.firstAmount = firstAmount;
            return this;
        }

        public Builder charges(Long charges) {
            this.charges = charges;
            return this;
        }

        public Builder rateCharges(String rateCharges) {
            this.rateCharges = rateCharges;
            return this;
        }

        public Builder totalRateCharges(String totalRateCharges) {
            this.totalRateCharges = totalRateCharges;
            return this;
        }

        public Builder amountPerPeriod(Long amountPerPeriod) {
            this.amountPerPeriod = amountPerPeriod;
            return this;
        }

        public Builder downPaymentAmount(Long downPaymentAmount) {
            this.downPaymentAmount = downPaymentAmount;
            return this;
        }

        public Builder periodUnit(String periodUnit) {
            this.periodUnit = periodUnit;
            return this;
        }

        public Builder instalmentPeriod(String instalmentPeriod) {
            this.instalmentPeriod = instalmentPeriod;
            return this;
        }

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        public Builder lastAmount(Long lastAmount) {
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

        public Builder planNotice(String planNotice) {
            this.planNotice = planNotice;
            return this;
        }

        /**
         * Hands this builder to the public IPARBean(Builder) constructor, which copies the fields;
         * the builder keeps its values and can be reused.
         */
        public IPARBean build() {
            return new IPARBean(this);
        }
    }
}
