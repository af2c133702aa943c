/*
 * Holds the inputs for entering data from a receipt as four strings: selected service and
 * language, an original transaction ID and a card number. It can be filled through setters after
 * the no-argument constructor, or assembled with builder() and build(), which copies the builder's
 * four values into a new instance.
 */
package com.newland.paymentservice.bean.iscap;

public class EnterDataFromReceiptBean {
    //选择的服务
    private String selectedService;
    //选择的语言
    private String selectedLanguage;
    //原始交易ID
    private String originalTransactionID;
    //卡号
    private String pan;

    public EnterDataFromReceiptBean() {
    }

    /**
     * Reachable only through Builder.build(). It copies the four values, so later builder changes
     * do not affect this instance.
     */
    private EnterDataFromReceiptBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        originalTransactionID = builder.originalTransactionID;
        pan = builder.pan;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the text by string concatenation, so a null field appears as the word null instead of
     * causing an exception.
     */
    @Override
    public String toString() {
        return "EnterDataFromReceiptBean{" +
                "selectService='" + selectedService + '\'' +
                ", selectLanguage='" + selectedLanguage + '\'' +
                ", originalTransactionID='" + originalTransactionID + '\'' +
                ", pan='" + pan + '\'' +
                '}';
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

    public String getOriginalTransactionID() {
        return originalTransactionID;
    }

    public void setOriginalTransactionID(String originalTransactionID) {
        this.originalTransactionID = originalTransactionID;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * No constructor is declared here, so Java supplies the implicit public one. Each setter
     * returns this for chaining, and fields that are never set stay null in the built bean.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String originalTransactionID;
        private String pan;

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public Builder selectedLanguage(String selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            return this;
        }

        public Builder originalTransactionID(String originalTransactionID) {
            this.originalTransactionID = originalTransactionID;
            return this;
        }

        public Builder pan(String pan) {
            this.pan = pan;
            return this;
        }

        public EnterDataFromReceiptBean build() {
            return new EnterDataFromReceiptBean(this);
        }
    }
}
