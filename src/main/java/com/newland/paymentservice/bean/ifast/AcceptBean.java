/*
 * Event bean for the accept event. It declares no tagged fields, so generateTlv emits only the
 * event prefix plus whatever an empty TLV pack produces. Instances can be created only through
 * builder().
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

public class AcceptBean extends AbstractEventParamsBean {

    private AcceptBean() {
        event = PaymentServiceEvent.ACCEPT;
    }

    private AcceptBean(Builder builder) {
        this();
    }


    public static Builder builder() {
        return new AcceptBean.Builder();
    }

    public static class Builder {
        private String event;


        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public AcceptBean build() {
            return new AcceptBean(this);
        }
    }
}
