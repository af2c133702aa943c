/*
 * Holds manually keyed card data for a manual-entry event: card number, expiry date, a
 * CVD-presence value and the verification digits, marked with tags 0xDF01 to 0xDF04 through @Tag.
 * Both constructors leave the inherited event set to PaymentServiceEvent.MANUAL_ENTRY; the private
 * one runs this() first and then copies the four card values staged in the Builder. Only
 * cvdPresence carries @Format("HEX"); the other three fields have no format annotation.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Format;
import com.newland.paymentservice.tag.Tag;

/**
 * 手动输入事件
 */
public class ManualEntryEventBean extends AbstractEventParamsBean {

    /**
     * 卡号
     * <pre>
     * 标签：0xDF01.
     * </pre>
     */
    @Tag(0xDF01)
    private String pan;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * 卡有效期
     * <pre>
     * 标签：0xDF02.
     * </pre>
     */
    @Tag(0xDF02)
    private String expirationDate;

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * CVD 存在
     * <pre>
     * 标签：0xDF03.
     * </pre>
     */
    @Format("HEX")
    @Tag(0xDF03)
    private String cvdPresence;

    public String getCvdPresence() {
        return cvdPresence;
    }

    public void setCvdPresence(String cvdPresence) {
        this.cvdPresence = cvdPresence;
    }

    /**
     * 卡片验证数字
     * <pre>
     * 标签：0xDF04.
     * </pre>
     */
    @Tag(0xDF04)
    private String cardVerificationDigits;

    public String getCardVerificationDigits() {
        return cardVerificationDigits;
    }

    public void setCardVerificationDigits(String cardVerificationDigits) {
        this.cardVerificationDigits = cardVerificationDigits;
    }

    /**
     * Sets the inherited event, so every instance, including builder-made ones, reports
     * MANUAL_ENTRY.
     */
    public ManualEntryEventBean() {
        this.event = PaymentServiceEvent.MANUAL_ENTRY;
    }

    /**
     * this() must run first so the event is in place; the four card fields are independent of each
     * other, so their copy order does not matter.
     */
    private ManualEntryEventBean(Builder builder) {
        this();
        this.pan = builder.pan;
        this.expirationDate = builder.expirationDate;
        this.cardVerificationDigits = builder.cardVerificationDigits;
        this.cvdPresence = builder.cvdPresence;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stages card values until build(); nothing is validated, so null or malformed card data
     * passes through unchanged.
     */
    public static class Builder {

        private String event;

        private String pan;

        private String expirationDate;

        private String cvdPresence;

        private String cardVerificationDigits;

        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public Builder pan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder expirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        public Builder cvdPresence(String cvdPresence) {
            this.cvdPresence = cvdPresence;
            return this;
        }

        public Builder cardVerificationDigits(String cardVerificationDigits) {
            this.cardVerificationDigits = cardVerificationDigits;
            return this;
        }

        public ManualEntryEventBean build() {
            return new ManualEntryEventBean(this);
        }

    }

}
