/*
 * Carries the card details for a card-number confirmation step as strings: service and language
 * choice, technology, the full and masked card number, scheme identifier, selected AID and kernel
 * ID. An instance is made either with the no-argument constructor and filled through setters, or
 * with builder(), whose chained setters collect values that build() copies into a new bean in one
 * step. No value is validated, so any field may be null. The full and masked numbers are stored
 * separately, and nothing here keeps them consistent with each other.
 */
package com.newland.paymentservice.bean.iscap;

/**
 * The fields stay mutable after construction, so any holder of a built instance can still change
 * them through the setters.
 */
public class CardNumberConfirmBean {

    //选择的服务
    private String selectedService;
    //选择的语言
    private String selectedLanguage;
    //选择的技术
    private String technologySelected;
    //卡号
    private String pan;
    //PAN掩码
    private String panMasked;
    //方案标识符
    private String schemeIdentifier;
    //选择的AID
    private String selectedAid;
    //Kernel ID
    private String kernelID;

    /**
     * Leaves every field null; used where the object is filled through setters afterwards.
     */
    public CardNumberConfirmBean() {
    }

    /**
     * Private, so the only way to call it is Builder.build(). It copies each of the eight builder
     * fields once, so later changes to the builder do not reach this bean.
     */
    private CardNumberConfirmBean(Builder builder) {
        this.selectedService = builder.selectedService;
        this.selectedLanguage = builder.selectedLanguage;
        this.technologySelected = builder.technologySelected;
        this.pan = builder.pan;
        this.panMasked = builder.panMasked;
        this.schemeIdentifier = builder.schemeIdentifier;
        this.selectedAid = builder.selectedAid;
        this.kernelID = builder.kernelID;
    }

    /**
     * Returns a fresh, empty Builder on each call, so builders are never shared between callers.
     */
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

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }

    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getPanMasked() {
        return panMasked;
    }

    public void setPanMasked(String panMasked) {
        this.panMasked = panMasked;
    }

    public String getSelectedAid() {
        return selectedAid;
    }

    public void setSelectedAid(String selectedAid) {
        this.selectedAid = selectedAid;
    }

    public String getKernelID() {
        return kernelID;
    }

    public void setKernelID(String kernelID) {
        this.kernelID = kernelID;
    }

    /**
     * Mirrors the bean's eight fields. Each setter stores its argument and returns this, so calls
     * chain in any order. A field set twice keeps the last value, and a field never set stays null
     * in the built bean.
     */
    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String technologySelected;
        private String pan;
        private String panMasked;
        private String schemeIdentifier;
        private String selectedAid;
        private String kernelID;

        public Builder() {
        }

        public Builder kernelID(String kernelID) {
            this.kernelID = kernelID;
            return this;
        }

        public Builder selectedAid(String selectedAid) {
            this.selectedAid = selectedAid;
            return this;
        }

        public Builder schemeIdentifier(String schemeIdentifier) {
            this.schemeIdentifier = schemeIdentifier;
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

        public Builder technologySelected(String technologySelected) {
            this.technologySelected = technologySelected;
            return this;
        }

        public Builder pan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder panMasked(String panMasked) {
            this.panMasked = panMasked;
            return this;
        }

        /**
         * Can be called repeatedly, and each call yields a separate bean holding the builder's
         * values at that moment. For example, build(), then pan("x"), then build() gives two
         * beans, and only the second holds "x".
         */
        public CardNumberConfirmBean build() {
            return new CardNumberConfirmBean(this);
        }
    }

}
