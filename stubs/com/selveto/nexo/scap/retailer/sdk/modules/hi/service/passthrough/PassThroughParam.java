/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough;

import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;

/**
 * A message passed through to a pass-through plug-in unchanged.
 */
public class PassThroughParam extends BaseRetailerParam {

    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getServiceType() {
        return "PassThrough";
    }
}
