/*
 * Signals the card-swiped event with no data. The public constructor sets
 * PaymentServiceEvent.CARD_SWIPED, and the Builder's build() reaches it through this(), so every
 * instance carries that event.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

public class CardSwipedBean extends AbstractEventParamsBean {


    public CardSwipedBean() {
        super();
        this.event = PaymentServiceEvent.CARD_SWIPED;
    }


    private CardSwipedBean(Builder builder) {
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

        public CardSwipedBean build() {
            return new CardSwipedBean(this);
        }
    }

}
