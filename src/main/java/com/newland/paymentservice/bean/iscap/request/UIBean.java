/*
 * Carries the values for a user-interface request: message ID, service, language, currency code,
 * an interface selector, an application-choice flag, an extra message and code, and a list of
 * AmountContent items for amount confirmation. It is filled through setters after the no-argument
 * constructor, or through Builder, whose build() copies all nine values into a new instance via
 * the private constructor. The isEnableChooseApplication field carries a Gson key annotation, so
 * its JSON name stays fixed.
 */
package com.newland.paymentservice.bean.iscap.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UIBean {
    private String messageID;
    private String selectedService;
    private String selectedLanguage;
    private String currencyCodeAlpha3;
    /**
     * A plain int with no range check or named constants; an unset value is 0.
     */
    private int supportInterface;
    /**
     * Fixes the Gson key to isEnableChooseApplication regardless of the field naming policy or a
     * rename of the field. When the key is absent from JSON, the flag stays false.
     */
    @SerializedName("isEnableChooseApplication")
    private boolean isEnableChooseApplication;
    private String additionMessage;
    /**
     * The ArrayList is held by reference from the builder or setter, so later changes to it show
     * through getConfirmAmount and toString.
     */
    private ArrayList<AmountContent> confirmAmount;
    /**
     * An int that defaults to 0 when not given; unlike additionMessage, it cannot be null.
     */
    private int additionCode;

    public UIBean() {
    }

    private UIBean(Builder builder) {
        messageID = builder.messageID;
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        currencyCodeAlpha3 = builder.currencyCodeAlpha3;
        supportInterface = builder.supportInterface;
        isEnableChooseApplication = builder.isEnableChooseApplication;
        additionMessage = builder.additionMessage;
        confirmAmount = builder.confirmAmount;
        additionCode = builder.additionCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getAdditionCode() {
        return additionCode;
    }

    public void setAdditionCode(int additionCode) {
        this.additionCode = additionCode;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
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

    public int getSupportInterface() {
        return supportInterface;
    }

    public void setSupportInterface(int supportInterface) {
        this.supportInterface = supportInterface;
    }

    public boolean isEnableChooseApplication() {
        return isEnableChooseApplication;
    }

    /**
     * The setter name drops the is prefix to pair with the boolean getter
     * isEnableChooseApplication().
     */
    public void setEnableChooseApplication(boolean enableChooseApplication) {
        isEnableChooseApplication = enableChooseApplication;
    }

    public String getAdditionMessage() {
        return additionMessage;
    }

    public void setAdditionMessage(String additionMessage) {
        this.additionMessage = additionMessage;
    }

    public ArrayList<AmountContent> getConfirmAmount() {
        return confirmAmount;
    }

    public void setConfirmAmount(ArrayList<AmountContent> confirmAmount) {
        this.confirmAmount = confirmAmount;
    }

    @Override
    public String toString() {
        // Prints confirmAmount right after the language rather than in field order. The list text
        // comes from each AmountContent's own toString, and an unset list prints as null.
        return "UIBean{" +
                "messageID='" + messageID + '\'' +
                ", selectedService='" + selectedService + '\'' +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", confirmAmount=" + confirmAmount +
                ", currencyCodeAlpha3='" + currencyCodeAlpha3 + '\'' +
                ", supportInterface=" + supportInterface +
                ", isEnableChooseApplication=" + isEnableChooseApplication +
                ", additionMessage='" + additionMessage + '\'' +
                ", additionCode=" + additionCode +
                '}';
    }

    /**
     * Each method stores one value and returns this for chaining. Unset strings and the list stay
     * null, the ints stay 0 and the flag stays false.
     */
    public static class Builder {
        private String messageID;
        private String selectedService;
        private String selectedLanguage;
        private String currencyCodeAlpha3;
        private int supportInterface;
        private boolean isEnableChooseApplication;
        private String additionMessage;
        private ArrayList<AmountContent> confirmAmount;
        private int additionCode;

        /**
         * Passing null is allowed and leaves the built bean's list null.
         */
        public Builder confirmAmount(ArrayList<AmountContent> confirmAmount) {
            this.confirmAmount = confirmAmount;
            return this;
        }

        public Builder additionCode(int additionCode) {
            this.additionCode = additionCode;
            return this;
        }

        public Builder messageID(String messageID) {
            this.messageID = messageID;
            return this;
        }

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder currencyCodeAlpha3(String currencyCodeAlpha3) {
            this.currencyCodeAlpha3 = currencyCodeAlpha3;
            return this;
        }

        public Builder supportInterface(int supportInterface) {
            this.supportInterface = supportInterface;
            return this;
        }

        public Builder isEnableChooseApplication(boolean isEnableChooseApplication) {
            this.isEnableChooseApplication = isEnableChooseApplication;
            return this;
        }

        public Builder additionMessage(String additionMessage) {
            this.additionMessage = additionMessage;
            return this;
        }

        /**
         * Returns a new UIBean on each call, but the confirmAmount list is shared between the
         * builder and every bean it produced.
         */
        public UIBean build() {
            return new UIBean(this);
        }
    }
}
