/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.system.service.abort;

import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;

/**
 * Result of an abort.
 */
public class AbortResult extends BaseRetailerResult {

}
