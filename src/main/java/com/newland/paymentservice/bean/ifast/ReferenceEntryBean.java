/*
 * Carries the reference data entered in a reference-entry event, stored as text under tag 0xDF01.
 * Both constructors set the inherited event to PaymentServiceEvent.REFERENCE_ENTRY. The Builder
 * stages the reference, and build() hands it to the private constructor, which runs this() first.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Tag;

/**
 * 参考数据输入事件
 */
public class ReferenceEntryBean extends AbstractEventParamsBean {


    /**
     * 参考号
     * <pre>
     * 标签：0xDF01.
     * </pre>
     */
    @Tag(0xDF01)
    private String referenceData;

    public String getReferenceData() {
        return referenceData;
    }

    public void setReferenceData(String referenceData) {
        this.referenceData = referenceData;
    }

    public ReferenceEntryBean() {
        this.event = PaymentServiceEvent.REFERENCE_ENTRY;
    }

    private ReferenceEntryBean(Builder builder) {
        this();
        this.referenceData = builder.referenceData;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String event;

        private String referenceData;

        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public Builder referenceData(String referenceData) {
            this.referenceData = referenceData;
            return this;
        }

        public ReferenceEntryBean build() {
            return new ReferenceEntryBean(this);
        }

    }
}
