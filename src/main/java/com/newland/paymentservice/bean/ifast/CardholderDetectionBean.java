/*
 * Signals the cardholder-detection event with no data. The public constructor sets
 * PaymentServiceEvent.CARDHOLDER_DETECTION, and the Builder's build() reaches it through this(),
 * so every instance carries that event.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

public class CardholderDetectionBean extends AbstractEventParamsBean {


    public CardholderDetectionBean() {
        super();
        this.event = PaymentServiceEvent.CARDHOLDER_DETECTION;
    }


    private CardholderDetectionBean(Builder builder) {
        this();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String event;

        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public CardholderDetectionBean build() {
            return new CardholderDetectionBean(this);
        }
    }
}
