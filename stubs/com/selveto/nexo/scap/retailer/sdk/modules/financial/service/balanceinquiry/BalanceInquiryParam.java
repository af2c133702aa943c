/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.balanceinquiry;

import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base.BaseFinancialParam;

/**
 * Balance inquiry of a card.
 */
public class BalanceInquiryParam extends BaseFinancialParam {

    @Override
    public String getServiceType() {
        return "BalanceInquiry";
    }
}
