/*
 * Carries the deferred-auth-requested event with one value, an Integer bound to tag 0xDF01 and
 * marked INT in its @Format. A bean is made either with the no-argument constructor plus setter or
 * through the Builder, and both paths set the event to PaymentServiceEvent.DEF_AUTH_REQUESTED.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Format;
import com.newland.paymentservice.tag.Tag;

public class DeferredAuthRequestedBean extends AbstractEventParamsBean {

    /* 以下是DE */
    // 57089
    @Format("INT")
    @Tag(0xDF01)
    private Integer deferredAuthRequested;

    /**
     * Returns null when no value was supplied, so a caller unboxing the result to int must check
     * for that first.
     */
    public Integer getDeferredAuthRequested() {
        return deferredAuthRequested;
    }

    public void setDeferredAuthRequested(Integer deferredAuthRequested) {
        this.deferredAuthRequested = deferredAuthRequested;
    }

    /**
     * Constructor.
     */
    public DeferredAuthRequestedBean() {
        super();
        this.event = PaymentServiceEvent.DEF_AUTH_REQUESTED;
    }

    /**
     * Constructor.
     */
    private DeferredAuthRequestedBean(Builder builder) {
        // Chains to the public constructor so the event is set before the builder's value is
        // copied.
        this();
        this.deferredAuthRequested = builder.deferredAuthRequested;
    }

    /**
     * Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder.
     */
    public static class Builder {
        private String event;
        private Integer deferredAuthRequested;

        /**
         * Builder function.
         */
        public Builder event(String event) {
            this.event = event;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder deferredAuthRequested(Integer deferredAuthRequested) {
            this.deferredAuthRequested = deferredAuthRequested;
            return this;
        }

        /**
         * Builder function.
         */
        public DeferredAuthRequestedBean build() {
            // Each call creates a separate bean from the builder's current value.
            return new DeferredAuthRequestedBean(this);
        }
    }
}
