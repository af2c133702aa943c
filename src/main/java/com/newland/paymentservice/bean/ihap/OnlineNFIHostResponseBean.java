/*
 * Holds a host's reply to the online request: a risk-management result code, an acquirer
 * identifier and a payment account reference, on top of whatever AbstractResponseBean adds. It can
 * be built through the public no-arg constructor and the setters, or through the nested Builder.
 * The Builder's build() is the only caller of the private copying constructor.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.bean.AbstractResponseBean;

public class OnlineNFIHostResponseBean extends AbstractResponseBean {
    /**
     * A primitive int, so a reply whose code is never set reads as 0.
     */
    private int riskManagementResponse;
    private String acquirerIdentifier;
    private String paymentAccountReference;

    public int getRiskManagementResponse() {
        return riskManagementResponse;
    }

    public void setRiskManagementResponse(int riskManagementResponse) {
        this.riskManagementResponse = riskManagementResponse;
    }

    public String getAcquirerIdentifier() {
        return acquirerIdentifier;
    }

    public void setAcquirerIdentifier(String acquirerIdentifier) {
        this.acquirerIdentifier = acquirerIdentifier;
    }

    public String getPaymentAccountReference() {
        return paymentAccountReference;
    }

    public void setPaymentAccountReference(String paymentAccountReference) {
        this.paymentAccountReference = paymentAccountReference;
    }

    public OnlineNFIHostResponseBean() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the three fields declared in this class. The implicit super() leaves inherited state
     * as the superclass's no-arg constructor sets it, and the Builder cannot reach that state.
     */
    private OnlineNFIHostResponseBean(Builder builder) {
        riskManagementResponse = builder.riskManagementResponse;
        acquirerIdentifier = builder.acquirerIdentifier;
        paymentAccountReference = builder.paymentAccountReference;
    }

    /**
     * Prints only the three fields declared here and does not call super.toString(), so inherited
     * values are left out of the text.
     */
    @Override
    public String toString() {
        return "OnlineNFIHostResponseBean{" +
                "riskManagementResponse='" + riskManagementResponse + '\'' +
                ", acquirerIdentifier='" + acquirerIdentifier + '\'' +
                ", paymentAccountReference='" + paymentAccountReference + '\'' +
                '}';
    }

    /**
     * Fluent setters that each return this. Any field left unset reaches the bean as 0 or null,
     * and each build() makes a new bean from the builder's current values.
     */
    public static class Builder {
        private int riskManagementResponse;
        private String acquirerIdentifier;
        private String paymentAccountReference;

        public Builder riskManagementResponse(int riskManagementResponse) {
            this.riskManagementResponse = riskManagementResponse;
            return this;
        }

        public Builder acquirerIdentifier(String acquirerIdentifier) {
            this.acquirerIdentifier = acquirerIdentifier;
            return this;
        }

        public Builder paymentAccountReference(String paymentAccountReference) {
            this.paymentAccountReference = paymentAccountReference;
            return this;
        }

        public OnlineNFIHostResponseBean build() {
            return new OnlineNFIHostResponseBean(this);
        }
    }
}
