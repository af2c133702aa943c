/*
 * Holds the outcome of an authorisation. It stores response and authorisation codes, issuer data
 * and two script templates, three flags, decline and referral messages, a result string, an
 * amount, a payment account reference and ICC related data. The class and its builder constructor
 * are marked @Deprecated. As with the other beans, values come from setters on a no-argument
 * instance or from builder(), whose chained setters feed build(). toString renders every field on
 * one line.
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

@Deprecated
public class AuthorisationResponseBeanBak extends AbstractResponseBean {
    /**
     * The string fields default to null and are passed through unchanged; no format or length
     * check is made on any of them.
     */
    private String authorisationResponseCode;
    private String authorisationCode;
    private String issuerAuthData_91;
    private String issuerScriptTemplate1_71;
    private String issuerScriptTemplate2_72;
    /**
     * The three booleans default to false. A response built without setting them therefore reports
     * no online PIN request, no ban on forced acceptance and no fall forward.
     */
    private boolean issuerRequestsOnlinePIN;
    private boolean issuerForbidsForcingTransactionAcceptance;
    private boolean fallForward;
    private String declineDisplayMessage;
    private String transactionResult;
    /**
     * A primitive long, so an unset amount reads as 0 rather than null, unlike the boxed amounts
     * in AdjustAmountResponseBean and AppendedDataResponseBean.
     */
    private long transactionAmount;
    private String referralAttendantMessage;
    private String paymentAccountReference;
    private String iccRelatedData;

    /**
     * Leaves the strings null, the flags false and the amount 0; used when the fields are filled
     * through setters.
     */
    public AuthorisationResponseBeanBak() {
    }

    /**
     * Private, so populated instances come from Builder.build(). It copies all fourteen builder
     * fields one by one, and a field added to both classes must also be copied here, or it stays
     * at its default with no error.
     */
    @Deprecated
    private AuthorisationResponseBeanBak(Builder builder) {
        authorisationResponseCode = builder.authorisationResponseCode;
        authorisationCode = builder.authorisationCode;
        issuerAuthData_91 = builder.issuerAuthData_91;
        issuerScriptTemplate1_71 = builder.issuerScriptTemplate1_71;
        issuerScriptTemplate2_72 = builder.issuerScriptTemplate2_72;
        issuerRequestsOnlinePIN = builder.issuerRequestsOnlinePIN;
        issuerForbidsForcingTransactionAcceptance = builder.issuerForbidsForcingTransactionAcceptance;
        fallForward = builder.fallForward;
        declineDisplayMessage = builder.declineDisplayMessage;
        transactionResult = builder.transactionResult;
        transactionAmount = builder.transactionAmount;
        referralAttendantMessage = builder.referralAttendantMessage;
        paymentAccountReference = builder.paymentAccountReference;
        iccRelatedData = builder.iccRelatedData;
    }

    /**
     * Returns a new, empty Builder on each call.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAuthorisationResponseCode() {
        return authorisationResponseCode;
    }

    public void setAuthorisationResponseCode(String authorisationResponseCode) {
        this.authorisationResponseCode = authorisationResponseCode;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    /**
     * The issuer data and both script templates are held as strings; nothing here converts or
     * checks their content.
     */
    public String getIssuerAuthData_91() {
        return issuerAuthData_91;
    }

    public void setIssuerAuthData_91(String issuerAuthData_91) {
        this.issuerAuthData_91 = issuerAuthData_91;
    }

    public String getIssuerScriptTemplate1_71() {
        return issuerScriptTemplate1_71;
    }

    public void setIssuerScriptTemplate1_71(String issuerScriptTemplate1_71) {
        this.issuerScriptTemplate1_71 = issuerScriptTemplate1_71;
    }

    public String getIssuerScriptTemplate2_72() {
        return issuerScriptTemplate2_72;
    }

    public void setIssuerScriptTemplate2_72(String issuerScriptTemplate2_72) {
        this.issuerScriptTemplate2_72 = issuerScriptTemplate2_72;
    }

    public boolean isIssuerRequestsOnlinePIN() {
        return issuerRequestsOnlinePIN;
    }

    public void setIssuerRequestsOnlinePIN(boolean issuerRequestsOnlinePIN) {
        this.issuerRequestsOnlinePIN = issuerRequestsOnlinePIN;
    }

    public boolean isIssuerForbidsForcingTransactionAcceptance() {
        return issuerForbidsForcingTransactionAcceptance;
    }

    public void setIssuerForbidsForcingTransactionAcceptance(boolean issuerForbidsForcingTransactionAcceptance) {
        this.issuerForbidsForcingTransactionAcceptance = issuerForbidsForcingTransactionAcceptance;
    }

    public boolean isFallForward() {
        return fallForward;
    }

    public void setFallForward(boolean fallForward) {
        this.fallForward = fallForward;
    }

    public String getDeclineDisplayMessage() {
        return declineDisplayMessage;
    }

    public void setDeclineDisplayMessage(String declineDisplayMessage) {
        this.declineDisplayMessage = declineDisplayMessage;
    }

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getReferralAttendantMessage() {
        return referralAttendantMessage;
    }

    public void setReferralAttendantMessage(String referralAttendantMessage) {
        this.referralAttendantMessage = referralAttendantMessage;
    }

    public String getPaymentAccountReference() {
        return paymentAccountReference;
    }

    public void setPaymentAccountReference(String paymentAccountReference) {
        this.paymentAccountReference = paymentAccountReference;
    }

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    public String getIccRelatedData() {
        return iccRelatedData;
    }

    public void setIccRelatedData(String iccRelatedData) {
        this.iccRelatedData = iccRelatedData;
    }

    /**
     * Joins the fields by string concatenation. Strings are quoted, while the booleans, the amount
     * and transactionResult are appended without quotes, and null fields show as null. For
     * example, amount 1500 with a null result gives ", transactionResult=null,
     * transactionAmount=1500".
     */
    @Override
    public String toString() {
        return "AuthorisationResponseBean{" +
                "authorisationResponseCode='" + authorisationResponseCode + '\'' +
                ", authorisationCode='" + authorisationCode + '\'' +
                ", issuerAuthData_91='" + issuerAuthData_91 + '\'' +
                ", issuerScriptTemplate1_71='" + issuerScriptTemplate1_71 + '\'' +
                ", issuerScriptTemplate2_72='" + issuerScriptTemplate2_72 + '\'' +
                ", issuerRequestsOnlinePIN=" + issuerRequestsOnlinePIN +
                ", issuerForbidsForcingTransactionAcceptance=" + issuerForbidsForcingTransactionAcceptance +
                ", fallForward=" + fallForward +
                ", declineDisplayMessage='" + declineDisplayMessage + '\'' +
                ", transactionResult=" + transactionResult +
                ", transactionAmount=" + transactionAmount +
                ", referralAttendantMessage='" + referralAttendantMessage + '\'' +
                ", paymentAccountReference='" + paymentAccountReference + '\'' +
                ", iccRelatedData='" + iccRelatedData + '\'' +
                '}';
    }

    /**
     * These fields mirror the bean's fourteen and take the same defaults. Setters may be called in
     * any order, and a repeated call keeps the last value.
     */
    public static class Builder {
        private String authorisationResponseCode;
        private String authorisationCode;
        private String issuerAuthData_91;
        private String issuerScriptTemplate1_71;
        private String issuerScriptTemplate2_72;
        private boolean issuerRequestsOnlinePIN;
        private boolean issuerForbidsForcingTransactionAcceptance;
        private boolean fallForward;
        private String declineDisplayMessage;
        private String transactionResult;
        private long transactionAmount;
        private String referralAttendantMessage;
        private String paymentAccountReference;
        private String iccRelatedData;

        public Builder() {
        }

        /**
         * Each setter below stores its argument and returns this, so a whole response can be
         * written as one chained expression ending in build().
         */
        public Builder transactionResult(String transactionResult) {
            this.transactionResult = transactionResult;
            return this;
        }

        public Builder referralAttendantMessage(String referralAttendantMessage) {
            this.referralAttendantMessage = referralAttendantMessage;
            return this;
        }

        /**
         * Takes a primitive long, so the amount cannot be null; its sign is not checked.
         */
        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        public Builder paymentAccountReference(String paymentAccountReference) {
            this.paymentAccountReference = paymentAccountReference;
            return this;
        }

        public Builder iccRelatedData(String iccRelatedData) {
            this.iccRelatedData = iccRelatedData;
            return this;
        }

        public Builder authorisationResponseCode(String authorisationResponseCode) {
            this.authorisationResponseCode = authorisationResponseCode;
            return this;
        }

        public Builder authorisationCode(String authorisationCode) {
            this.authorisationCode = authorisationCode;
            return this;
        }

        public Builder issuerAuthData_91(String issuerAuthData_91) {
            this.issuerAuthData_91 = issuerAuthData_91;
            return this;
        }

        public Builder issuerScriptTemplate1_71(String issuerScriptTemplate1_71) {
            this.issuerScriptTemplate1_71 = issuerScriptTemplate1_71;
            return this;
        }

        public Builder issuerScriptTemplate2_72(String issuerScriptTemplate2_72) {
            this.issuerScriptTemplate2_72 = issuerScriptTemplate2_72;
            return this;
        }

        /**
         * Only flags that should be true need a call, because omitted ones stay false.
         */
        public Builder issuerRequestsOnlinePIN(boolean issuerRequestsOnlinePIN) {
            this.issuerRequestsOnlinePIN = issuerRequestsOnlinePIN;
            return this;
        }

        public Builder issuerForbidsForcingTransactionAcceptance(boolean issuerForbidsForcingTransactionAcceptance) {
            this.issuerForbidsForcingTransactionAcceptance = issuerForbidsForcingTransactionAcceptance;
            return this;
        }

        public Builder fallForward(boolean fallForward) {
            this.fallForward = fallForward;
            return this;
        }

        public Builder declineDisplayMessage(String declineDisplayMessage) {
            this.declineDisplayMessage = declineDisplayMessage;
            return this;
        }

        /**
         * Each call creates a new bean from the builder's current values. A reused builder
         * therefore carries its values over to later builds unless they are overwritten.
         */
        public AuthorisationResponseBeanBak build() {
            return new AuthorisationResponseBeanBak(this);
        }
    }

}
