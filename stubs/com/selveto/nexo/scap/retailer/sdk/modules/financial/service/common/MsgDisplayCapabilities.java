/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common;

import java.io.Serializable;

/**
 * What a receipt or display target can show.
 */
public class MsgDisplayCapabilities {

    protected String displayTarget;

    protected String outputFormat;

    public String getDisplayTarget() {
        return displayTarget;
    }

    public String getOutputFormat() {
        return outputFormat;
    }
}
