/*
 * Marks a no-show after payment completion. It holds no data of its own, only the inherited event
 * set to PaymentServiceEvent.NOSHOW_PAY_COMPLETION.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;

/**
 * 付款完成后 NoShow 事件
 */
public class NoShowByPaymentCompletionBean extends AbstractEventParamsBean {

    public NoShowByPaymentCompletionBean() {
        this.event = PaymentServiceEvent.NOSHOW_PAY_COMPLETION;
    }

    /**
     * Copies nothing from the Builder and only chains to this() to set the event.
     */
    private NoShowByPaymentCompletionBean(Builder builder) {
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

        public NoShowByPaymentCompletionBean build() {
            return new NoShowByPaymentCompletionBean(this);
        }

    }

}
