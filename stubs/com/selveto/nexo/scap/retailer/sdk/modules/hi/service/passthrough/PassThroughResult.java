/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough;

import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;

/**
 * One answer of a pass-through plug-in; endFlag marks the last.
 */
public class PassThroughResult extends BaseRetailerResult {

    public String result;

    public boolean endFlag;
}
