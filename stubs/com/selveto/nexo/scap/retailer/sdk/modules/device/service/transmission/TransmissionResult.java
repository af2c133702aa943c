/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.device.service.transmission;

import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;

/**
 * Answer of the POI to a transmitted message.
 */
public class TransmissionResult extends BaseRetailerResult {

    protected byte[] receivedMessage;

    public byte[] getReceivedMessage() {
        return receivedMessage;
    }

    public void setReceivedMessage(byte[] receivedMessage) {
        this.receivedMessage = receivedMessage;
    }
}
