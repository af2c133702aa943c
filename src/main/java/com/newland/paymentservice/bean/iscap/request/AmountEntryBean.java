/*
 * Carries the request for an amount entry screen: selected service and language, a
 * pre-authorisation total, a flag saying whether an updated total is present, a three-letter
 * currency code and an amount type number. It is created by the no-argument constructor plus
 * setters or by the chained Builder, whose build() copies all six builder fields. toString prints
 * every field.
 */
package com.newland.paymentservice.bean.iscap.request;

/**
 * description:金额输入选择界面请求
 */
public class AmountEntryBean {


    /**
     * 所选服务
     */
    private String selectedService;
    /**
     * 选择语言
     */
    private String selectedLanguage;
    /**
     * 预授权总金额
     */
    private long preAuthorisationTotalAmount;
    /**
     * 是否存在更新后的总金额
     */
    private boolean updateTotalAmtPresent;
    /**
     * 三位字母货币代码
     */
    private String currencyCodeAlpha3;

    /**
     * 金额类型
     */
    private int amountType;

    public AmountEntryBean() {
    }

    /**
     * Defaults carry through. A builder with only selectedService set yields a null language and
     * currency, a 0 total, false for updateTotalAmtPresent and 0 for amountType.
     */
    private AmountEntryBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        preAuthorisationTotalAmount = builder.preAuthorisationTotalAmount;
        updateTotalAmtPresent = builder.updateTotalAmtPresent;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        amountType = builder.amountType;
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

    /**
     * Held as a long, so totals beyond int range fit; this class does not relate it to amountType
     * or updateTotalAmtPresent.
     */
    public long getPreAuthorisationTotalAmount() {
        return preAuthorisationTotalAmount;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public void setPreAuthorisationTotalAmount(long preAuthorisationTotalAmount) {
        this.preAuthorisationTotalAmount = preAuthorisationTotalAmount;
    }

    /**
     * Stored apart from preAuthorisationTotalAmount; a true flag with a 0 total is accepted,
     * because nothing here cross-checks them.
     */
    public boolean isUpdateTotalAmtPresent() {
        return updateTotalAmtPresent;
    }

    public void setUpdateTotalAmtPresent(boolean updateTotalAmtPresent) {
        this.updateTotalAmtPresent = updateTotalAmtPresent;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    /**
     * Passed through as given with no range check; if never set, it reads 0.
     */
    public int getAmountType() {
        return amountType;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    /**
     * For a bean whose only set value is the service, this prints text such as
     * AmountEntryBean{selectedService='x', selectedLanguage='null', preAuthorisationTotalAmount=0,
     * updateTotalAmtPresent=false, currencyCodeAlpha3='null', amountType=0}, so defaults show
     * plainly.
     */
    @Override
    public String toString() {
        return "AmountEntryBean{" +
                "selectedService='" + selectedService + '\'' +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", preAuthorisationTotalAmount=" + preAuthorisationTotalAmount +
                ", updateTotalAmtPresent=" + updateTotalAmtPresent +
                ", currencyCodeAlpha3='" + currencyCodeAlpha3 + '\'' +
                ", amountType=" + amountType +
                '}';
    }

    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private long preAuthorisationTotalAmount;
        private boolean updateTotalAmtPresent;
        private String currencyCodeAlpha3;
        private int amountType;
        public Builder() {
        }
        /**
         * The builder methods may be called in any order; each returns this builder, and only the
         * last value given for a field reaches build().
         */
        public Builder amountType(int val) {
            amountType = val;
            return this;
        }

        public Builder currencyCodeAlpha3(String val) {
            currencyCodeAlpha3 = val;
            return this;
        }

        public Builder updateTotalAmtPresent(boolean val) {
            updateTotalAmtPresent = val;
            return this;
        }

        public Builder selectedService(String val) {
            selectedService = val;
            return this;
        }

        public Builder selectedLanguage(String val) {
            selectedLanguage = val;
            return this;
        }

        public Builder preAuthorisationTotalAmount(long val) {
            preAuthorisationTotalAmount = val;
            return this;
        }

        public AmountEntryBean build() {
            return new AmountEntryBean(this);
        }
    }
}
