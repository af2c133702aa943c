/*
 * Reports the merchant chosen in a preselection event as an Integer marked with tag 0xDF01 and
 * @Format("INT"). Both constructors fix the inherited event to
 * PaymentServiceEvent.MERCHANT_PRESELECTION, and the Builder supplies the number through the
 * private constructor.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Format;
import com.newland.paymentservice.tag.Tag;

/**
 * 商家预选事件
 */
public class MerchantPreselectionBean extends AbstractEventParamsBean {

    /**
     * Boxed, so a merchant number that was never set stays null rather than 0.
     */
    @Format("INT")
    @Tag(0xDF01)
    private Integer merchantNumber;

    public Integer getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(Integer merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public MerchantPreselectionBean() {
        this.event = PaymentServiceEvent.MERCHANT_PRESELECTION;
    }

    private MerchantPreselectionBean(Builder builder) {
        this();
        this.merchantNumber = builder.merchantNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String event;

        private Integer merchantNumber;

        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public Builder merchantNumber(Integer merchantNum) {
            this.merchantNumber = merchantNum;
            return this;
        }

        public MerchantPreselectionBean build() {
            return new MerchantPreselectionBean(this);
        }

    }

}
