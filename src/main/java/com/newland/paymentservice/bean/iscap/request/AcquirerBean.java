/*
 * Describes one acquirer entry, a display label and a number, used as the item type of the
 * acquirer list in the acquirer selection request. It is built by setters or by the chained
 * Builder.
 */
package com.newland.paymentservice.bean.iscap.request;

/**
 * description:　收单机构列表项
 */
public class AcquirerBean {
    /**
     * 收单机构的标签
     */
    private String acquirerLabel;
    /**
     * 收单机构编号
     */
    private int acquirerNumber;

    public AcquirerBean(){
    }

    /**
     * An acquirer number never set on the builder arrives as 0, indistinguishable from an explicit
     * acquirerNumber(0).
     */
    private AcquirerBean(Builder builder) {
        acquirerLabel = builder.acquirerLabel;
        acquirerNumber = builder.acquirerNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAcquirerLabel() {
        return acquirerLabel;
    }

    public void setAcquirerLabel(String acquirerLabel) {
        this.acquirerLabel = acquirerLabel;
    }

    public int getAcquirerNumber() {
        return acquirerNumber;
    }

    public void setAcquirerNumber(int acquirerNumber) {
        this.acquirerNumber = acquirerNumber;
    }

    /**
     * Produces text such as AcquirerBean{acquirerLabel='Bank A', acquirerNumber=2}; the list in
     * AcquirerSelBean prints its items through this method.
     */
    @Override
    public String toString() {
        return "AcquirerBean{" +
                "acquirerLabel='" + acquirerLabel + '\'' +
                ", acquirerNumber=" + acquirerNumber +
                '}';
    }

    public static class Builder {
        private String acquirerLabel;
        private int acquirerNumber;

        public Builder() {
        }

        public Builder acquirerLabel(String val) {
            acquirerLabel = val;
            return this;
        }

        public Builder acquirerNumber(int val) {
            acquirerNumber = val;
            return this;
        }

        public AcquirerBean build() {
            return new AcquirerBean(this);
        }
    }
}
