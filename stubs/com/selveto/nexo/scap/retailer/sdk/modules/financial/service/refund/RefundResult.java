/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.refund;

import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base.BaseFinancialResult;

/**
 * Result of a refund.
 */
public class RefundResult extends BaseFinancialResult {

}
