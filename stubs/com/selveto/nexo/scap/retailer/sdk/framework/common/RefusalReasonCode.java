/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.common;

/**
 * Why the issuer or the POI refused a transaction.
 */
public enum RefusalReasonCode {
    CARD,
    PINR,
    OFFL,
    UNKN,
    DECL,
    TIMO
}
