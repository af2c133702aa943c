/*
 * Pairs a message ID with the selected service and language for a confirmation request. It is
 * built either with setters on a blank instance or with the chained Builder, whose build() copies
 * its three values across.
 */
package com.newland.paymentservice.bean.iscap.request;

public class MessageConfirmBean {

    private String selectedService;
    private String selectedLanguage;
    private String messageID;

    /**
     * Leaves all three strings null.
     */
    public MessageConfirmBean() {
    }

    /**
     * Reached from outside this class only through Builder.build().
     */
    private MessageConfirmBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        messageID = builder.messageID;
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

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    /**
     * Values are not checked: a null or empty messageID is stored and copied as given. Calling
     * build() twice yields two separate beans with equal field values.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String messageID;

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder messageID(String messageID) {
            this.messageID = messageID;
            return this;
        }

        public MessageConfirmBean build() {
            return new MessageConfirmBean(this);
        }
    }
}
