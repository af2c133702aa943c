/*
 * Signals the card-inserted event with no data. The public constructor sets the event to
 * PaymentServiceEvent.CARD_INSERTED, and the Builder's build() reaches it through this(), so every
 * instance carries that event.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

public class CardInsertedBean extends AbstractEventParamsBean {


    public CardInsertedBean() {
        super();
        this.event = PaymentServiceEvent.CARD_INSERTED;
    }


    private CardInsertedBean(Builder builder) {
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

        public CardInsertedBean build() {
            return new CardInsertedBean(this);
        }
    }
}
