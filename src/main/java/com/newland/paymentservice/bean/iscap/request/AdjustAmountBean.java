/*
 * Carries the data an amount-adjustment screen shows: service, language, currency code, card
 * number, application identifier, scheme identifier, selected technology and transaction amount,
 * plus a plain card-number length. The Builder fills every field except plainPanLen, which is set
 * only through setPlainPanLen, so a built bean reports 0 for it until that setter runs. All other
 * fields can also be changed afterward through setters.
 */
package com.newland.paymentservice.bean.iscap.request;

/**
 * description:界面调整金额
 */
public class AdjustAmountBean {



    /**
     * 明文卡号长度
     */
    private int plainPanLen;

    /**
     * 所选服务
     */
    private String selectedService;
    /**
     * 选择语言
     */
    private String selectedLanguage;
    /**
     * 三位字母货币代码
     */
    private String currencyCodeAlpha3;

    /**
     * 卡号
     */
    private String pan;

    /**
     * 要执行的 EMV 交易的 AID
     */
    private String aid;

    /**
     * 卡组织标识
     */
    private String schemeIdentifier;

    /**
     * 选择的技术
     */
    private String technologySelected;

    /**
     * 交易金额
     */
    private long transactionAmount;


    /**
     * Leaves every field at its default: null strings, a 0 amount and a 0 plainPanLen.
     */
    public AdjustAmountBean() {
    }

    /**
     * Copies eight builder fields; plainPanLen has no builder counterpart, so
     * AdjustAmountBean.builder().pan(...).build().getPlainPanLen() returns 0.
     */
    private AdjustAmountBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        pan = builder.pan;
        aid = builder.aid;
        schemeIdentifier = builder.schemeIdentifier;
        technologySelected = builder.technologySelected;
        transactionAmount = builder.transactionAmount;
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

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }

    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    /**
     * The amount is a long, so values above 2147483647 fit; an amount never set reads as 0.
     */
    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * The only way to give this field a value. Nothing here derives it from pan or checks it
     * against pan's length, so for a 16-character pan it stays 0 unless set.
     */
    public int getPlainPanLen() {
        return plainPanLen;
    }

    public void setPlainPanLen(int plainPanLen) {
        this.plainPanLen = plainPanLen;
    }

    /**
     * Holds a value for each bean field except plainPanLen. Every method returns the builder for
     * chaining, the last call for a field wins, and build() may be called repeatedly to make
     * separate beans from the same values.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String currencyCodeAlpha3;
        private String pan;
        private String aid;
        private String schemeIdentifier;
        private String technologySelected;
        private long transactionAmount;

        public Builder() {
        }

        public Builder selectedService(String val) {
            selectedService = val;
            return this;
        }

        public Builder selectedLanguage(String val) {
            selectedLanguage = val;
            return this;
        }

        public Builder currencyCodeAlpha3(String val) {
            currencyCodeAlpha3 = val;
            return this;
        }

        public Builder pan(String val) {
            pan = val;
            return this;
        }

        public Builder aid(String val) {
            aid = val;
            return this;
        }

        public Builder schemeIdentifier(String val) {
            schemeIdentifier = val;
            return this;
        }

        public Builder technologySelected(String val) {
            technologySelected = val;
            return this;
        }

        /**
         * Accepts any long, including zero or negative values; no range check is made before
         * build().
         */
        public Builder transactionAmount(long val) {
            transactionAmount = val;
            return this;
        }

        public AdjustAmountBean build() {
            return new AdjustAmountBean(this);
        }
    }
}
