/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.device.service.transmission;

import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;

/**
 * A message the sale system sends to the POI.
 */
public class TransmissionParam extends BaseRetailerParam {

    protected byte[] messageToSend;

    public byte[] getMessageToSend() {
        return messageToSend;
    }

    @Override
    public String getServiceType() {
        return "TransmitMessage";
    }
}
