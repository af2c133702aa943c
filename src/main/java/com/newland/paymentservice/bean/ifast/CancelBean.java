/*
 * Carries the cancel event with one data element, cancelBehavior, which is bound to tag 0xDF01 and
 * marked HEX. Beans come either from the no-argument constructor plus setter or from the Builder,
 * and both paths set the event to PaymentServiceEvent.CANCEL.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Format;
import com.newland.paymentservice.tag.Tag;

public class CancelBean extends AbstractEventParamsBean {

    /* 以下是DE */
    @Format(value = "HEX", rangeClass = "com.newland.paymentservice.constant.CancelBehavior")
    @Tag(0xDF01)
    private String cancelBehavior;//57089

    /**
     * Constructor.
     */
    public CancelBean() {
        super();
        this.event = PaymentServiceEvent.CANCEL;
    }

    /**
     * Constructor.
     */
    private CancelBean(Builder builder) {
        this();
        // this() runs first, so the event is already CANCEL before cancelBehavior is copied.
        this.cancelBehavior = builder.cancelBehavior;
    }

    /**
     * Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getCancelBehavior() {
        return cancelBehavior;
    }

    public void setCancelBehavior(String cancelBehavior) {
        this.cancelBehavior = cancelBehavior;
    }

    /**
     * Builder.
     */
    public static class Builder {
        private String event;
        private String cancelBehavior;

        /**
         * Builder.
         */
        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public Builder cancelBehavior(String cancelBehavior) {
            this.cancelBehavior = cancelBehavior;
            return this;
        }

        /**
         * Builder.
         */
        public CancelBean build() {
            return new CancelBean(this);
        }
    }
}
