/*
 * Carries the optional extra data for the additional-transaction-data event. Each annotated field
 * is bound to a tag number through @Tag, and several are also marked @Format("HEX"). A bean is
 * made either with the public no-argument constructor plus setters or through the nested Builder,
 * whose build() copies every builder field into a new bean. Both paths set the event to
 * PaymentServiceEvent.ADDITIONAL_TRANSACTION_DATA. The two CVM strings have no tag of their own
 * and are folded into aidData only when updateDF07AidData is called, so that call has to come
 * after aidData and both CVM values are set.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Format;
import com.newland.paymentservice.tag.Tag;
import com.newland.paymentservice.utils.StringUtils;
import com.newland.paymentservice.utils.XLog;

public class AdditionalTransactionDataBean extends AbstractEventParamsBean {

    /* 以下DE */
    // 57089
    @Tag(0xDF01)
    private String transactionID;

    // 57090
    @Tag(0xDF02)
    private InstalmentParameter instalmentParameter;

    // 57091
    @Tag(0xDF03)
    private boolean overspend;

    // 57092
    @Tag(0xDF04)
    private String refundReferenceData;

    // 57093
    @Tag(0xDF05)
    private String recurringPaymentDescriptionText;

    // 40725 商户类别编码
    @Tag(0x9F15)
    private String merchantCategoryCode;

    // 57104
    @Tag(0xDF10)
    private String batchNumber;

    // 57105 Original Date Of Transaction
    @Tag(0xDF11)
    private String originalTransactionDate;

    // 57095
    @Format("HEX")
    @Tag(0xDF07)
    private String aidData;

    // 57096
    @Format("HEX")
    @Tag(0xDF08)
    private String terminalConfig;

    // 57094
    @Tag(0xDF06)
    private String issuerReferenceData;

    // 57106
    @Format("HEX")
    @Tag(0xDF12)
    private String originalSelectedService;


    // 2066498
    @Tag(0x1F8842)
    private Boolean seekCardForCancellation;


    // 2066496
    @Format("HEX")
    @Tag(0x1F8840)
    private String requirePinForService;
    // for setting DF4201 CVM For MagStripe Swipe in DF07
    // Hex, one byte, optional
    private String cvmForMagStripeSwipe;
    // for setting DF4301  CVM For Manual Entry in DF07
    // Hex, one byte, optional
    private String cvmForManualEntry;

    // 24362
    @Format("HEX")
    @Tag(0x5F2A)
    private String transactionCurrencyCode;

    // 57159
    @Tag(0xDF47)
    private String transactionCurrencyCodeAlpha3;

    /**
     * Getter.
     */
    public String getBatchNumber() {
        // Returns the stored value as is, which is null when neither the setter nor the builder
        // supplied it.
        return batchNumber;
    }

    /**
     * Setter.
     */
    public void setBatchNumber(String batchNumber) {
        // Stores the value with no format check. The same holds for every plain setter here; only
        // the two CVM values are ever checked, and only inside updateDF07AidData.
        this.batchNumber = batchNumber;
    }


    /**
     * Getter.
     */
    public String getOriginalTransactionDate() {
        return originalTransactionDate;
    }

    /**
     * Setter.
     */
    public void setOriginalTransactionDate(String originalTransactionDate) {
        this.originalTransactionDate = originalTransactionDate;
    }

    /**
     * Getter.
     */
    public String getTransactionID() {
        return transactionID;
    }

    /**
     * Setter.
     */
    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Getter.
     */
    public InstalmentParameter getInstalmentParameter() {
        // Returns the held InstalmentParameter instance itself, so changes made through the
        // returned object show up in this bean.
        return instalmentParameter;
    }

    /**
     * Setter.
     */
    public void setInstalmentParameter(InstalmentParameter instalmentParameter) {
        this.instalmentParameter = instalmentParameter;
    }

    /**
     * Getter.
     */
    public boolean isOverspend() {
        // Reads false both when overspend was set to false and when it was never set, since a
        // primitive boolean has no unset state.
        return overspend;
    }

    /**
     * Setter.
     */
    public void setOverspend(boolean overspend) {
        this.overspend = overspend;
    }

    /**
     * Getter.
     */
    public String getRefundReferenceData() {
        return refundReferenceData;
    }

    /**
     * Setter.
     */
    public void setRefundReferenceData(String refundReferenceData) {
        this.refundReferenceData = refundReferenceData;
    }

    /**
     * Getter.
     */
    public String getRecurringPaymentDescriptionText() {
        return recurringPaymentDescriptionText;
    }

    /**
     * Setter.
     */
    public void setRecurringPaymentDescriptionText(String recurringPaymentDescriptionText) {
        this.recurringPaymentDescriptionText = recurringPaymentDescriptionText;
    }

    /**
     * Getter.
     */
    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    /**
     * Setter.
     */
    public void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    /**
     * Getter.
     */
    public String getAidData() {
        // Before updateDF07AidData runs this is just the caller's value. Afterwards any valid CVM
        // entries follow it, e.g. "AB" with a swipe CVM of "1E" becomes "ABDF42011E".
        return aidData;
    }

    /**
     * Setter.
     */
    public void setAidData(String aidData) {
        // Replaces the whole value and drops any CVM entries appended earlier, so
        // updateDF07AidData must be called again to add them back.
        this.aidData = aidData;
    }

    /**
     * Getter.
     */
    public String getTerminalConfig() {
        return terminalConfig;
    }

    /**
     * Setter.
     */
    public void setTerminalConfig(String terminalConfig) {
        this.terminalConfig = terminalConfig;
    }

    /**
     * Getter.
     */
    public String getOriginalSelectedService() {
        return originalSelectedService;
    }

    /**
     * Setter.
     */
    public void setOriginalSelectedService(String originalSelectedService) {
        this.originalSelectedService = originalSelectedService;
    }

    /**
     * Getter.
     */
    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    /**
     * Setter.
     */
    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    /**
     * Getter.
     */
    public Boolean getSeekCardForCancellation() {
        // May return null, and a caller that unboxes it straight to boolean would then get a
        // NullPointerException.
        return seekCardForCancellation;
    }

    /**
     * Setter.
     */
    public void setSeekCardForCancellation(Boolean seekCardForCancellation) {
        this.seekCardForCancellation = seekCardForCancellation;
    }

    /**
     * Getter.
     */
    public String getCvmForMagStripeSwipe() {
        return cvmForMagStripeSwipe;
    }

    /**
     * Setter.
     */
    public void setCvmForMagStripeSwipe(String cvmForMagStripeSwipe) {
        // Stored unchecked. The two-character hex rule is applied only when updateDF07AidData
        // runs, and a bad value is then logged and left out of aidData rather than rejected here.
        this.cvmForMagStripeSwipe = cvmForMagStripeSwipe;
    }

    /**
     * Getter.
     */
    public String getCvmForManualEntry() {
        return cvmForManualEntry;
    }

    /**
     * Setter.
     */
    public void setCvmForManualEntry(String cvmForManualEntry) {
        // Handled like the swipe CVM: checked only later in updateDF07AidData, and appended after
        // it under DF43.
        this.cvmForManualEntry = cvmForManualEntry;
    }

    /**
     * Getter.
     */
    public String getTransactionCurrencyCode() {
        // Marked HEX in its @Format, unlike the alpha-3 form, which has no format marker.
        return transactionCurrencyCode;
    }

    /**
     * Setter.
     */
    public void setTransactionCurrencyCode(String transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }

    /**
     * Getter.
     */
    public String getTransactionCurrencyCodeAlpha3() {
        return transactionCurrencyCodeAlpha3;
    }

    /**
     * Setter.
     */
    public void setTransactionCurrencyCodeAlpha3(String transactionCurrencyCodeAlpha3) {
        this.transactionCurrencyCodeAlpha3 = transactionCurrencyCodeAlpha3;
    }

    /**
     * Getter.
     */
    public String getRequirePinForService() {
        // One of the HEX-formatted fields, stored exactly as the caller gave it.
        return requirePinForService;
    }

    /**
     * Setter.
     */
    public void setRequirePinForService(String requirePinForService) {
        this.requirePinForService = requirePinForService;
    }

    /**
     * Constructor.
     */
    public AdditionalTransactionDataBean() {
        // The base constructor runs first and the event is set afterwards, so every instance,
        // builder-made ones included, carries ADDITIONAL_TRANSACTION_DATA.
        super();
        this.event=PaymentServiceEvent.ADDITIONAL_TRANSACTION_DATA;
    }

    /**
     * Constructor.
     */
    private AdditionalTransactionDataBean(Builder builder) {
        // Chains to the public constructor so the event is set before any builder value is copied.
        this();
        this.transactionID = builder.transactionID;
        this.instalmentParameter = builder.instalmentParameter;
        // Copies the builder's primitive, so overspend is false unless overspend(true) was called
        // on the builder.
        this.overspend = builder.overspend;
        this.refundReferenceData = builder.refundReferenceData;
        this.recurringPaymentDescriptionText = builder.recurringPaymentDescriptionText;
        this.merchantCategoryCode = builder.merchantCategoryCode;
        this.batchNumber = builder.batchNumber;
        this.originalTransactionDate = builder.originalTransactionDate;
        this.aidData = builder.aidData;
        this.terminalConfig = builder.terminalConfig;
        this.issuerReferenceData = builder.issuerReferenceData;
        this.originalSelectedService = builder.originalSelectedService;
        this.seekCardForCancellation = builder.seekCardForCancellation;
        this.requirePinForService = builder.requirePinForService;
        // The CVM values are copied raw. Building does not run updateDF07AidData, so aidData holds
        // only the builder's aidData until that method is called.
        this.cvmForMagStripeSwipe = builder.cvmForMagStripeSwipe;
        this.cvmForManualEntry = builder.cvmForManualEntry;
        this.transactionCurrencyCode = builder.transactionCurrencyCode;
        this.transactionCurrencyCodeAlpha3 = builder.transactionCurrencyCodeAlpha3;
    }

    /**
     * Builder.
     */
    public static Builder builder() {
        // Returns a fresh Builder on each call, so builders never share state.
        return new Builder();
    }

    /**
     * 完善DF07数据
     */
    public void updateDF07AidData() {
        // Collects the TLV entries to append; it stays empty when neither CVM value passes the
        // checks.
        StringBuilder appendData = new StringBuilder();

        // A value that StringUtils.isEmpty reports as empty is skipped without logging; only a
        // present value that fails a check is logged.
        if (!StringUtils.isEmpty(cvmForMagStripeSwipe)) {
            // Requires exactly two characters, one byte in hex. "1E" passes, while "1" or "1E0" is
            // logged and left out.
            if (cvmForMagStripeSwipe.length() != 2) {
                XLog.e("cvmForMagStripeSwipe len is not 2...");
            } else if (!StringUtils.checkHexStr(cvmForMagStripeSwipe)) {
                // Reached only for two-character values that checkHexStr rejects, and nothing is
                // appended for them.
                XLog.e("cvmForMagStripeSwipe is not hex string...");
            } else {
                // Writes the tag DF42, the length 01 and then the value, so "1E" adds "DF42011E".
                appendData.append("DF4201").append(cvmForMagStripeSwipe); // 根据DF07的描述，DF42固定为01
            }
        }

        // The manual-entry CVM is checked on its own, so one entry may be appended while the other
        // is rejected, and a valid swipe entry always comes first.
        if (!StringUtils.isEmpty(cvmForManualEntry)) {
            if (cvmForManualEntry.length() != 2) {
                XLog.e("cvmForManualEntry len is not 2...");
            } else if (!StringUtils.checkHexStr(cvmForManualEntry)) {
                XLog.e("cvmForManualEntry is not hex string...");
            } else {
                // With a manual CVM of "02" this adds "DF430102", after any DF42 entry.
                appendData.append("DF4301").append(cvmForManualEntry); // 根据DF07的描述，DF43固定为01
            }
        }

        // Handled separately because concatenating onto a null aidData would put the text "null"
        // in front. Here aidData becomes only the new entries, or an empty string when none
        // passed.
        if (this.aidData == null) {
            this.aidData = appendData.toString();
        } else {
            // Appends after the existing data without looking for earlier DF42 or DF43 entries, so
            // each further call adds them again: a second call on "ABDF42011E" gives
            // "ABDF42011EDF42011E".
            this.aidData = this.aidData + appendData.toString();
        }
    }

    /**
     * Builder.
     */
    public static class Builder {
        private String event;
        /**
         * The builder's fields mirror the bean's. Each starts null, or false for overspend, and
         * reaches the bean unchanged when build() is called.
         */
        private String transactionID;
        private InstalmentParameter instalmentParameter;
        private boolean overspend;
        private String refundReferenceData;
        private String recurringPaymentDescriptionText;
        private String merchantCategoryCode;
        private String batchNumber;
        private String originalTransactionDate;
        private String aidData;
        private String terminalConfig;
        private String issuerReferenceData;
        private String originalSelectedService;
        private Boolean seekCardForCancellation;
        private String requirePinForService;
        private String cvmForMagStripeSwipe;
        private String cvmForManualEntry;
        private String transactionCurrencyCode;
        private String transactionCurrencyCodeAlpha3;

        /**
         * Builder function.
         */
        public Builder transactionCurrencyCode(String transactionCurrencyCode) {
            // Each builder method stores its argument and returns this builder so calls can be
            // chained; calling one again for the same field overwrites the earlier value.
            this.transactionCurrencyCode = transactionCurrencyCode;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder transactionCurrencyCodeAlpha3(String transactionCurrencyCodeAlpha3) {
            this.transactionCurrencyCodeAlpha3 = transactionCurrencyCodeAlpha3;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder seekCardForCancellation(Boolean seekCardForCancellation) {
            this.seekCardForCancellation = seekCardForCancellation;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder requirePinForService(String requirePinForService) {
            this.requirePinForService = requirePinForService;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder cvmForMagStripeSwipe(String cvmForMagStripeSwipe) {
            // Stores the value without the two-character hex check, which happens only in
            // updateDF07AidData on the built bean.
            this.cvmForMagStripeSwipe = cvmForMagStripeSwipe;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder cvmForManualEntry(String cvmForManualEntry) {
            this.cvmForManualEntry = cvmForManualEntry;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder issuerReferenceData(String issuerReferenceData) {
            this.issuerReferenceData = issuerReferenceData;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder batchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder originalSelectedService(String originalSelectedService) {
            this.originalSelectedService = originalSelectedService;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder originalTransactionDate(String originalTransactionDate) {
            this.originalTransactionDate = originalTransactionDate;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder merchantCategoryCode(String merchantCategoryCode) {
            this.merchantCategoryCode = merchantCategoryCode;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder instalmentParameter(InstalmentParameter instalmentParameter) {
            this.instalmentParameter = instalmentParameter;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder overspend(boolean overspend) {
            this.overspend = overspend;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder refundReferenceData(String refundReferenceData) {
            this.refundReferenceData = refundReferenceData;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder recurringPaymentDescriptionText(String recurringPaymentDescriptionText) {
            this.recurringPaymentDescriptionText = recurringPaymentDescriptionText;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder event(String event) {
            this.event = event;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder transactionID(String transactionID) {
            this.transactionID = transactionID;
            return this;
        }

        public Builder aidData(String aidData) {
            // Becomes the starting value that updateDF07AidData later appends the CVM entries to.
            this.aidData = aidData;
            return this;
        }

        public Builder terminalConfig(String terminalConfig) {
            this.terminalConfig = terminalConfig;
            return this;
        }

        /**
         * Builder function.
         */
        public AdditionalTransactionDataBean build() {
            // Creates a new bean from the builder's current values each time. The builder stays
            // usable, so a second build() gives a separate bean with the same values.
            return new AdditionalTransactionDataBean(this);
        }
    }

    @Override
    public String toString() {
        // Builds a readable dump of the listed fields for logging: String values are quoted, and
        // instalmentParameter and seekCardForCancellation print through string concatenation,
        // showing "null" when unset.
        return "AdditionalTransactionDataBean{" +
                "transactionID='" + transactionID + '\'' +
                ", instalmentParameter=" + instalmentParameter +
                ", overspend=" + overspend +
                ", refundReferenceData='" + refundReferenceData + '\'' +
                ", recurringPaymentDescriptionText='" + recurringPaymentDescriptionText + '\'' +
                ", issuerReferenceData='" + issuerReferenceData + '\'' +
                ", merchantCategoryCode='" + merchantCategoryCode + '\'' +
                ", batchNumber='" + batchNumber + '\'' +
                ", originalTransactionDate='" + originalTransactionDate + '\'' +
                ", aidData='" + aidData + '\'' +
                ", terminalConfig='" + terminalConfig + '\'' +
                ", originalSelectedService='" + originalSelectedService + '\'' +
                ", seekCardForCancellation=" + seekCardForCancellation +
                ", requirePinForService='" + requirePinForService + '\'' +
                ", cvmForMagStripeSwipe='" + cvmForMagStripeSwipe + '\'' +
                ", cvmForManualEntry='" + cvmForManualEntry + '\'' +
                '}';
    }
}
