/*
 * Response carrying a single int, select, for an acquirer selection; it is filled through the
 * setter or through builder() and build().
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

public class AcquirerSelectResponseBean extends AbstractResponseBean {

    //whichever AcqTAG was sent in selected
    private int select;

    /**
     * Copies the builder's value. A builder whose select(...) was never called yields 0, the int
     * default.
     */
    private AcquirerSelectResponseBean(Builder builder) {
        this.select = builder.select;
    }

    public AcquirerSelectResponseBean() {

    }

    public static Builder builder() {
        return new Builder();
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public static class Builder {
        private int select;

        public Builder() {
        }

        /**
         * Returns this so the call can be chained straight into build().
         */
        public Builder select(int select) {
            this.select = select;
            return this;
        }

        public AcquirerSelectResponseBean build() {
            return new AcquirerSelectResponseBean(this);
        }
    }

}
