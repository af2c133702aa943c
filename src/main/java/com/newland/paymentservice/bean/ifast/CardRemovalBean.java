/*
 * Signals the card-removal event with no data. The public constructor sets
 * PaymentServiceEvent.CARD_REMOVAL, and the Builder's build() reaches it through this(), so every
 * instance carries that event.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

public class CardRemovalBean extends AbstractEventParamsBean {


    public CardRemovalBean() {
        super();
        this.event = PaymentServiceEvent.CARD_REMOVAL;
    }


    private CardRemovalBean(Builder builder) {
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

        public CardRemovalBean build() {
            return new CardRemovalBean(this);
        }
    }
}
