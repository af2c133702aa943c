/*
 * Carries the outcome of an authorisation step as a mutable data holder that extends
 * AbstractResponseBean. It can be filled in one of two ways. The first is the public no-argument
 * constructor followed by the setters. The second is the nested Builder, whose chained calls
 * collect values and whose build() hands them to a private constructor that copies each builder
 * field across in one pass. No method reads one field to derive another, so callers must keep
 * related values consistent themselves, such as pan and last4DigitsPAN, or the instalment flag and
 * its list. Unset fields keep Java defaults: null for strings and the list, 0 for amounts and
 * false for flags.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.bean.AbstractResponseBean;

import java.util.List;

public class AuthorisationResponseBean extends AbstractResponseBean {

    /**授权响应参数*/
    private String authorisationResponseCode;
    /**
     * Stored apart from authorisationResponseCode; nothing here links or checks the two, so either
     * may be null while the other is set.
     */
    private String authorisationCode;
    /**
     * The issuer values here and on the next two lines are held as Strings exactly as given: no
     * parsing, length check or format conversion happens anywhere in this class.
     */
    private String issuerAuthData_91;
    private String issuerScriptTemplate1_71;
    private String issuerScriptTemplate2_72;
    /**交易结果*/
    private String transactionResult;
    /**
     * Amounts are plain long values with no unit or currency attached, so whoever sets them and
     * whoever reads them must agree on the scale. A value of 0 looks the same whether it was set
     * explicitly or never set.
     */
    private long transactionAmount;
    private long balanceAmount;
    /*跳转交易*/
    private String referralAttendantMessage;
    private String paymentAccountReference;
    /**
     * Kept apart from the fallForward flag; a reason string can be present while the flag is
     * false, and the reverse, since no setter touches both.
     */
    private String fallForwardReason;
    /**
     * Stored independently of instalmentPlanList: setting this true does not require a non-null
     * list, and a list can be present while this stays false.
     */
    private boolean issuerInstalmentProposed;
    /**
     * The reference is kept as passed to the setter or builder, not copied, so later changes the
     * caller makes to that list show up through getInstalmentPlanList().
     */
    private List<IPARBean> instalmentPlanList;

    /**
     * Primitive flags have no third "unknown" state: a bean whose flag setters were never called
     * reads exactly like one where each flag was set to false.
     */
    private boolean issuerForbidsForcingTransactionAcceptance;
    private boolean issuerRequestsOnlinePIN;
    private boolean fallForward;
    private String declineDisplayMessage;
    private long supplementaryAmount;
    private long cashbackAmount;
    /**用于获取PAN*/
    private String pan;
    /**
     * Not derived from pan: setting pan leaves this field unchanged, so a caller updating one has
     * to update the other to keep them in step.
     */
    private String last4DigitsPAN;
    private String issuerReferenceData;

    /**
     * Leaves every field at its default and serves setter-style filling; the Builder path goes
     * through the private constructor further down instead.
     */
    public AuthorisationResponseBean() {
    }


    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public long getSupplementaryAmount() {
        return supplementaryAmount;
    }

    public void setSupplementaryAmount(long supplementaryAmount) {
        this.supplementaryAmount = supplementaryAmount;
    }

    public long getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public String getLast4DigitsPAN() {
        return last4DigitsPAN;
    }

    public void setLast4DigitsPAN(String last4DigitsPAN) {
        this.last4DigitsPAN = last4DigitsPAN;
    }

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    /**
     * Getters return the stored value unchanged with no defaulting, so a response code that was
     * never set reads back as null.
     */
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

    /**
     * Boolean properties use the isX getter form paired with setX, which JavaBeans introspection
     * relies on to recognise them as properties; renaming them to getX changes how such tools see
     * them.
     */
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

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    /**
     * The setter stores any long as is, negatives included, because no range check is made
     * anywhere in the class.
     */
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

    public long getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(long balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getFallForwardReason() {
        return fallForwardReason;
    }

    public void setFallForwardReason(String fallForwardReason) {
        this.fallForwardReason = fallForwardReason;
    }

    public boolean isIssuerInstalmentProposed() {
        return issuerInstalmentProposed;
    }

    public void setIssuerInstalmentProposed(boolean issuerInstalmentProposed) {
        this.issuerInstalmentProposed = issuerInstalmentProposed;
    }

    /**
     * Returns the very list object that was stored, so a caller modifying it changes the bean's
     * content; null comes back if no list was ever set.
     */
    public List<IPARBean> getInstalmentPlanList() {
        return instalmentPlanList;
    }

    public void setInstalmentPlanList(List<IPARBean> instalmentPlanList) {
        this.instalmentPlanList = instalmentPlanList;
    }

    /**
     * Reachable only through Builder.build(). Because it copies field by field, adding a field to
     * the bean needs a matching builder field, builder method and assignment here, or the
     * builder's value is never carried over.
     */
    private AuthorisationResponseBean(Builder builder) {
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
        supplementaryAmount = builder.supplementaryAmount;
        cashbackAmount = builder.cashbackAmount;
        last4DigitsPAN = builder.last4DigitsPAN;
        issuerReferenceData = builder.issuerReferenceData;
        pan = builder.pan;
        balanceAmount = builder.balanceAmount;
        fallForwardReason = builder.fallForwardReason;
        issuerInstalmentProposed = builder.issuerInstalmentProposed;
        instalmentPlanList = builder.instalmentPlanList;
    }

    /**
     * Each call returns a fresh Builder, the same as new Builder(), so two chains started from
     * builder() share no state.
     */
    public static Builder builder(){
        return new Builder();
    }

    @Override
    public String toString() {
        // Prints last4DigitsPAN but neither pan nor instalmentPlanList, so the full pan value
        // never appears in this output; null fields print as the text null.
        return "AuthorisationResponseBean{" +"authorisationResponseCode='"+
                authorisationResponseCode+'\''+", authorisationCode='"+authorisationCode+'\''+
                ", issuerAuthData_91='"+issuerAuthData_91+'\''+", issuerScriptTemplate1_71='"+
                issuerScriptTemplate1_71+'\''+", issuerScriptTemplate2_72='"+
                issuerScriptTemplate2_72+'\''+", issuerRequestsOnlinePIN="+
                issuerRequestsOnlinePIN+", issuerForbidsForcingTransactionAcceptance="+
                issuerForbidsForcingTransactionAcceptance+", fallForward="+
                fallForward+", declineDisplayMessage='"+declineDisplayMessage+'\''+
                ", transactionResult='"+ transactionResult +'\''+", transactionAmount="+
                transactionAmount+", balanceAmount="+
                balanceAmount+", referralAttendantMessage='"+referralAttendantMessage+'\''+
                ", paymentAccountReference='"+paymentAccountReference+'\''+", supplementaryAmount="+
                supplementaryAmount+", cashbackAmount="+cashbackAmount+", last4DigitsPAN='"+
                last4DigitsPAN+'\''+", issuerReferenceData='"+issuerReferenceData+'\''+
                ", fallForwardReason='"+fallForwardReason+'\''+
                ", issuerInstalmentProposed='"+issuerInstalmentProposed+'\''+'}';
        }

    /**
     * Holds its own copy of every bean field with the same defaults. Each method stores its
     * argument and returns this, so calls chain in any order and a later call for the same field
     * overwrites an earlier one. For example,
     * builder().transactionAmount(100).transactionAmount(250).build() yields a bean whose
     * transactionAmount is 250.
     */
    public static class Builder{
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
        private long supplementaryAmount;
        private long cashbackAmount;
        private String last4DigitsPAN;
        private String issuerReferenceData;
        private String pan;
        private long balanceAmount;
        private String fallForwardReason;
        private boolean issuerInstalmentProposed;
        private List<IPARBean> instalmentPlanList;

        public Builder() {
        }

        /*主账号*/
        public Builder pan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder supplementaryAmount(long supplementaryAmount) {
            this.supplementaryAmount = supplementaryAmount;
            return this;
        }

        public Builder cashbackAmount(long cashbackAmount) {
            this.cashbackAmount = cashbackAmount;
            return this;
        }

        public Builder last4DigitsPAN(String last4DigitsPAN) {
            this.last4DigitsPAN = last4DigitsPAN;
            return this;
        }

        public Builder issuerReferenceData(String issuerReferenceData) {
            this.issuerReferenceData = issuerReferenceData;
            return this;
        }

        public Builder transactionResult(String transactionResult) {
            this.transactionResult = transactionResult;
            return this;
        }

        public Builder referralAttendantMessage(String referralAttendantMessage) {
            this.referralAttendantMessage = referralAttendantMessage;
            return this;
        }

        public Builder transactionAmount(long transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        public Builder paymentAccountReference(String paymentAccountReference) {
            this.paymentAccountReference = paymentAccountReference;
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

        public Builder balanceAmount(long balanceAmount) {
            this.balanceAmount = balanceAmount;
            return this;
        }

        public Builder fallForwardReason(String fallForwardReason) {
            this.fallForwardReason = fallForwardReason;
            return this;
        }

        /**
         * Takes a Boolean object that is unboxed into the boolean field, so passing null throws
         * NullPointerException at this call. The other flag methods take a primitive boolean and
         * cannot receive null.
         */
        public Builder issuerInstalmentProposed(Boolean issuerInstalmentProposed) {
            this.issuerInstalmentProposed = issuerInstalmentProposed;
            return this;
        }

        /**
         * The list reference is stored as passed and later handed to the bean unchanged. The bean,
         * the caller and any other bean built from this same builder therefore share one list
         * object.
         */
        public Builder instalmentPlanList(List<IPARBean> instalmentPlanList) {
            this.instalmentPlanList = instalmentPlanList;
            return this;
        }

        /**
         * Can be called more than once, and each call creates a new bean from the builder's
         * current values. Changing the builder after build() does not alter beans already created,
         * apart from the shared instalment list.
         */
        public AuthorisationResponseBean build(){
            return new AuthorisationResponseBean(this);
        }
    }
}
