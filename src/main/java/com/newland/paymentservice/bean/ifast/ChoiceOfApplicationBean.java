/*
 * Signals the choice-of-application event with no data. The public constructor sets
 * PaymentServiceEvent.CHOICE_OF_APPLICATION, and the Builder's build() reaches it through this(),
 * so every instance, however it was made, carries that event.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

public class ChoiceOfApplicationBean extends AbstractEventParamsBean {


    public ChoiceOfApplicationBean() {
        super();
        this.event = PaymentServiceEvent.CHOICE_OF_APPLICATION;
    }


    private ChoiceOfApplicationBean(Builder builder) {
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

        public ChoiceOfApplicationBean build() {
            return new ChoiceOfApplicationBean(this);
        }
    }


}
