/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common;

/**
 * Card reading methods a request allows.
 */
public enum CardDataReadingCode {
    MGST,
    CICC,
    CTLS,
    QRCD,
    KEEN,
    PHYS
}
