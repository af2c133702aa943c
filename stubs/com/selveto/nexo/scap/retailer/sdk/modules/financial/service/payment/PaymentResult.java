/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.payment;

import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base.BaseFinancialResult;

/**
 * Result of a payment.
 */
public class PaymentResult extends BaseFinancialResult {

    /** Last result of the exchange */
    protected boolean endFlag;

    public boolean isEndFlag() {
        return endFlag;
    }

    public void setEndFlag(boolean endFlag) {
        this.endFlag = endFlag;
    }
}
