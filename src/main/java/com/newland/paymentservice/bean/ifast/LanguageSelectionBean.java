/*
 * Carries the language chosen in a language-selection event. The no-arg constructor sets the
 * inherited event to PaymentServiceEvent.LANGUAGE_SELECTION, and the single value is marked with
 * tag 0xDF01.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Tag;

/**
 * 语言选择
 */
public class LanguageSelectionBean extends AbstractEventParamsBean {

    /**
     * 语言选择
     */
    @Tag(0xDF01)
    private String selectedLanguage;

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public LanguageSelectionBean() {
        this.event = PaymentServiceEvent.LANGUAGE_SELECTION;
    }

    /**
     * Chains to this() so the event is fixed to LANGUAGE_SELECTION before the language is copied
     * from the Builder.
     */
    private LanguageSelectionBean(Builder builder) {
        this();
        this.selectedLanguage = builder.selectedLanguage;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stages the selected language; build() hands it to the private constructor without any check.
     */
    public static class Builder {

        private String event;

        private String selectedLanguage;

        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public LanguageSelectionBean build() {
            return new LanguageSelectionBean(this);
        }

    }

}
