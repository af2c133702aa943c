/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.constant;

/**
 * Kind of payment asked for: card, cash, QR code shown by the POI, code scanned by the POI, HCE phone.
 */
public enum TransactionType {
    CRDP,
    CSHP,
    QRCP,
    SCDP,
    HCEP
}
