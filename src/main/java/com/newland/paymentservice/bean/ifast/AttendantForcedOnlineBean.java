/*
 * Marks the attendant-forced-online event and carries no data. The no-argument constructor and the
 * Builder both yield a bean whose event is PaymentServiceEvent.ATTENDANT_FORCE_ONLINE.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

public class AttendantForcedOnlineBean extends AbstractEventParamsBean {

    public AttendantForcedOnlineBean() {
        super();
        this.event = PaymentServiceEvent.ATTENDANT_FORCE_ONLINE;
    }

    private AttendantForcedOnlineBean(Builder builder) {
        // Only chains to the public constructor; no builder value is copied.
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

        public AttendantForcedOnlineBean build() {
            return new AttendantForcedOnlineBean(this);
        }
    }
}
