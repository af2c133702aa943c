/*
 * Holds the amounts entered for the amount-entry event: a transaction amount, a sign flag, a
 * supplementary amount with its confirmation string, and a cashback amount, bound to tags 0xDF01
 * through 0xDF05. Beans come either from the no-argument constructor plus setters or from the
 * Builder, and both paths set the event to PaymentServiceEvent.AMOUNT_ENTRY.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Tag;

public class AmountEntryBean extends AbstractEventParamsBean {

    /* 以下是DE */
    // 57089
    @Tag(0xDF01)
    private Long transAmount;
    // 57090
    @Tag(0xDF02)
    private Boolean minus;
    // 57091
    @Tag(0xDF03)
    private String supplementaryAmountConfirmation;
    // 57092
    @Tag(0xDF04)
    private Long supplementaryAmount;
    // 57093
    @Tag(0xDF05)
    private Long cashbackAmount;

    public Long getTransAmount() {
        // Returns the stored Long, which is null when unset, so unboxing it to long without a
        // check would throw.
        return transAmount;
    }

    public Boolean getMinus() {
        return minus;
    }

    public String getSupplementaryAmountConfirmation() {
        return supplementaryAmountConfirmation;
    }

    public Long getSupplementaryAmount() {
        return supplementaryAmount;
    }

    public Long getCashbackAmount() {
        return cashbackAmount;
    }

    /**
     * Constructor.
     */
    public AmountEntryBean() {
        super();
        this.event = PaymentServiceEvent.AMOUNT_ENTRY;
    }

    /**
     * Constructor.
     */
    private AmountEntryBean(Builder builder) {
        // Runs the public constructor first so the event is set before the builder values are
        // copied.
        this();
        this.transAmount = builder.transAmount;
        this.minus = builder.minus;
        this.supplementaryAmountConfirmation = builder.supplementaryAmountConfirmation;
        this.supplementaryAmount = builder.supplementaryAmount;
        this.cashbackAmount = builder.cashbackAmount;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void setTransAmount(Long transAmount) {
        this.transAmount = transAmount;
    }

    public void setMinus(Boolean minus) {
        this.minus = minus;
    }

    public void setSupplementaryAmountConfirmation(String supplementaryAmountConfirmation) {
        this.supplementaryAmountConfirmation = supplementaryAmountConfirmation;
    }

    public void setSupplementaryAmount(Long supplementaryAmount) {
        this.supplementaryAmount = supplementaryAmount;
    }

    public void setCashbackAmount(Long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    /**
     * Builder.
     */
    public static class Builder {
        private String event;
        private Long transAmount;
        private Boolean minus;
        private String supplementaryAmountConfirmation;
        private Long supplementaryAmount;
        private Long cashbackAmount;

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
        public Builder minus(Boolean minus) {
            this.minus = minus;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder transAmount(Long transAmount) {
            this.transAmount = transAmount;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder amountConfirmation(String amountConfirmation) {
            // Fills supplementaryAmountConfirmation despite the shorter method name.
            this.supplementaryAmountConfirmation = amountConfirmation;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder supplementaryAmt(Long supplementaryAmt) {
            this.supplementaryAmount = supplementaryAmt;
            return this;
        }

        /**
         * Builder function.
         */
        public Builder cashbackAmt(Long cashbackAmt) {
            this.cashbackAmount = cashbackAmt;
            return this;
        }

        /**
         * Builder function.
         */
        public AmountEntryBean build() {
            // Each call creates a separate bean from the builder's current values.
            return new AmountEntryBean(this);
        }
    }

}
