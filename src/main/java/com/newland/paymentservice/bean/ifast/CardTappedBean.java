/*
 * Signals the card-tapped event with no data. The public constructor sets
 * PaymentServiceEvent.CARD_TAPPED, and the Builder's build() reaches it through this(), so every
 * instance carries that event.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

public class CardTappedBean extends AbstractEventParamsBean {


    public CardTappedBean() {
        super();
        this.event = PaymentServiceEvent.CARD_TAPPED;
    }


    private CardTappedBean(Builder builder) {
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

        public CardTappedBean build() {
            return new CardTappedBean(this);
        }
    }
}
