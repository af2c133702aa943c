/*
 * Holds what an amount confirmation screen needs: selected service and language, application
 * label, a flag for whether the application may be changed, a list of amount items and a
 * three-letter currency code. It is built by setters or by the chained Builder. The amount list is
 * shared by reference with whatever supplied it.
 */
package com.newland.paymentservice.bean.iscap.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * description:金额确认
 */
public class AmountConfirmBean {
    /**
     * 所选服务
     */
    private String selectedService;
    /**
     * 选择语言
     */
    private String selectedLanguage;
    /**
     * 应用标签
     */
    private String applicationLabel;

    /**
     * 是否允许更换应用
     */
    @SerializedName("isAllowedChangeApplication")
    private boolean isAllowedChangeApplication;

    /**
     * 要确认的金额表
     */
    private ArrayList<AmountContent> confirmAmount;

    /**
     * 三位字母货币代码
     */
    private String currencyCodeAlpha3;

    /**
     * A bean made this way has a null list and a false flag until setters run.
     */
    public AmountConfirmBean() {
    }

    /**
     * confirmAmount is assigned by reference, so the bean, the builder and the caller's list are
     * one object. With no list supplied, it stays null rather than empty.
     */
    private AmountConfirmBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        applicationLabel = builder.applicationLabel;
        isAllowedChangeApplication = builder.isAllowedChangeApplication;
        confirmAmount = builder.confirmAmount;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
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

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    /**
     * Gson writes and reads this flag under the key isAllowedChangeApplication fixed by the
     * field's annotation, independent of these accessor names, since Gson binds fields rather than
     * getters.
     */
    public boolean isAllowedChangeApplication() {
        return isAllowedChangeApplication;
    }

    public void setAllowedChangeApplication(boolean allowedChangeApplication) {
        isAllowedChangeApplication = allowedChangeApplication;
    }

    /**
     * Returns the stored list itself; each AmountContent in it pairs an ID with an amount, and
     * changes made through this reference show up in the bean.
     */
    public ArrayList<AmountContent> getConfirmAmount() {
        return confirmAmount;
    }

    public void setConfirmAmount(ArrayList<AmountContent> confirmAmount) {
        this.confirmAmount = confirmAmount;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String applicationLabel;
        private boolean isAllowedChangeApplication;
        private ArrayList<AmountContent> confirmAmount;
        private String currencyCodeAlpha3;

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

        public Builder applicationLabel(String val) {
            applicationLabel = val;
            return this;
        }

        /**
         * If never called, the flag reads false; a built bean has true only when this is called
         * with true.
         */
        public Builder isAllowedChangeApplication(boolean val) {
            isAllowedChangeApplication = val;
            return this;
        }

        public Builder confirmAmount(ArrayList<AmountContent> val) {
            confirmAmount = val;
            return this;
        }

        public Builder currencyCodeAlpha3(String val) {
            currencyCodeAlpha3 = val;
            return this;
        }

        public AmountConfirmBean build() {
            return new AmountConfirmBean(this);
        }
    }
}
