/*
 * Holds the POS transaction reference number entered on a reference entry screen, built either by
 * the no-argument constructor and setter or by the chained Builder.
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

/**
 * description:输入pos交易参考号
 */
public class ReferenceEntryResponseBean extends AbstractResponseBean {

    /**
     *pos交易参考号
     */
    private String referenceData;

    public ReferenceEntryResponseBean() {
    }

    /**
     * Takes the builder's value as it is at build(); if it was never set, referenceData stays
     * null, and no format check is made.
     */
    private ReferenceEntryResponseBean(Builder builder) {
        referenceData = builder.referenceData;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getReferenceData() {
        return referenceData;
    }

    public void setReferenceData(String referenceData) {
        this.referenceData = referenceData;
    }

    public static class Builder {
        private String referenceData;

        public Builder() {
        }

        public Builder referenceData(String val) {
            referenceData = val;
            return this;
        }

        public ReferenceEntryResponseBean build() {
            return new ReferenceEntryResponseBean(this);
        }
    }
}
