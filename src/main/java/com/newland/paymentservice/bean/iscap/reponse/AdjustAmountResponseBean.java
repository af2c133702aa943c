/*
 * Response for an amount adjustment that pairs an InstalmentParameter with an adjusted amount. It
 * is filled through setters or assembled with builder() and build().
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;
import com.newland.paymentservice.bean.ifast.InstalmentParameter;

public class AdjustAmountResponseBean extends AbstractResponseBean {

    private InstalmentParameter instalmentParameter;
    /**
     * This is a boxed Long, so it can be null when no amount was supplied. A caller that unboxes
     * it into a long then gets a NullPointerException.
     */
    private Long adjustedAmount;


    public AdjustAmountResponseBean() {
    }

    /**
     * Copies references only, so the bean and the builder point at the same InstalmentParameter
     * object, and a change made through one is visible through the other.
     */
    private AdjustAmountResponseBean(Builder builder) {
        this.instalmentParameter = builder.instalmentParameter;
        this.adjustedAmount = builder.adjustedAmount;
    }

    public static Builder builder() {
        return new Builder();
    }

    public InstalmentParameter getInstalmentParameter() {
        return instalmentParameter;
    }

    public void setInstalmentParameter(InstalmentParameter instalmentParameter) {
        this.instalmentParameter = instalmentParameter;
    }

    public Long getAdjustedAmount() {
        return adjustedAmount;
    }

    public void setAdjustedAmount(Long adjustedAmount) {
        this.adjustedAmount = adjustedAmount;
    }


    public static class Builder {
        private InstalmentParameter instalmentParameter;
        private Long adjustedAmount;

        public Builder() {
        }

        public Builder adjustedAmount(Long adjustedAmount) {
            this.adjustedAmount = adjustedAmount;
            return this;
        }

        public Builder instalmentParameter(InstalmentParameter instalmentParameter) {
            this.instalmentParameter = instalmentParameter;
            return this;
        }

        public AdjustAmountResponseBean build() {
            return new AdjustAmountResponseBean(this);
        }
    }

}
