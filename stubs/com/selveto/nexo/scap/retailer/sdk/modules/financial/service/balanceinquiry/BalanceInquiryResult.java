/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.balanceinquiry;

import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base.BaseFinancialResult;

/**
 * Result of a balance inquiry.
 */
public class BalanceInquiryResult extends BaseFinancialResult {

    /** Balance as a decimal string */
    protected String currentBalance;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }
}
