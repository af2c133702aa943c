/*
 * Carries a card number and expiry date keyed for a mail or telephone order, marked with tags
 * 0xDF01 and 0xDF02. Both constructors leave the inherited event set to
 * PaymentServiceEvent.MANUAL_ENTRY_FOR_MOTO; the private one chains to this() before copying the
 * two Builder values.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Tag;

/**
 * 邮件或电话订单（MOTO）手动输入事件
 */
public class ManualEntryForMOTOBean extends AbstractEventParamsBean {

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
     * Unlike ManualEntryEventBean, this event holds no CVD fields, only the number and expiry.
     */
    public ManualEntryForMOTOBean() {
        this.event = PaymentServiceEvent.MANUAL_ENTRY_FOR_MOTO;
    }

    private ManualEntryForMOTOBean(Builder builder) {
        this();
        this.pan = builder.pan;
        this.expirationDate = builder.expirationDate;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stages the number and expiry; build() copies them without any check.
     */
    public static class Builder {
        private String event;

        private String pan;

        private String expirationDate;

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

        public ManualEntryForMOTOBean build() {
            return new ManualEntryForMOTOBean(this);
        }
    }

}
