/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.base;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.datetime.ISODateTime;

/**
 * Routing header of one exchange between the sale system and the POI.
 */
public class BaseExchangePayload {

    public String exchangeIdentification;

    public ISODateTime creationDateTime;

    public String protocolVersion;

    public String initiatingPartyId;

    public String initiatingPartyType;

    /** Which service of the plug-in is asked for, e.g. "CardPayment" */
    public String serviceType;

    public String recipientPartyId;

    /** Package of the calling app */
    public String packageName;

    /** Id of the plug-in (its annotation id) */
    public String serviceId;

    public String remoteAccessAddress;

    public String remoteAccessType;
}
