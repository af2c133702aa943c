/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.system.service.abort;

import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;

/**
 * Abort of the running exchange.
 */
public class AbortParam extends BaseRetailerParam {

    @Override
    public String getServiceType() {
        return "Abort";
    }
}
