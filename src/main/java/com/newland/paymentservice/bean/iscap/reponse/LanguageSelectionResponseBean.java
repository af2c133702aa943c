/*
 * Holds the language code chosen on a language selection screen, filled either by the setter after
 * the no-argument constructor or by the chained Builder.
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

/**
 * description:选择语言响应实体
 */
public class LanguageSelectionResponseBean extends AbstractResponseBean {

    /**
     * 语言代码
     */
    private String languageSelected;

    public String getLanguageSelected() {
        return languageSelected;
    }

    public void setLanguageSelected(String languageSelected) {
        this.languageSelected = languageSelected;
    }

    public LanguageSelectionResponseBean() {

    }

    /**
     * Copies the builder's code as it stands when build() runs; if languageSelected(...) was never
     * called, the field stays null.
     */
    private LanguageSelectionResponseBean(Builder builder) {
        languageSelected = builder.languageSelected;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String languageSelected;

        public Builder() {
        }

        /**
         * Each call replaces any earlier value, so the last call before build() wins.
         */
        public Builder languageSelected(String val) {
            languageSelected = val;
            return this;
        }

        public LanguageSelectionResponseBean build() {
            return new LanguageSelectionResponseBean(this);
        }
    }
}
