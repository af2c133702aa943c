/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.card;

/**
 * How the card data was read (MGST magnetic stripe, CICC chip, CTLS contactless, QRCD QR code, ...).
 */
public enum CardDataReading8Code {
    TAGC,
    PHYS,
    BRCD,
    MGST,
    CICC,
    DFLE,
    CTLS,
    ECTL,
    CDFL,
    QRCD,
    OPTC,
    ICCY,
    KEEN,
    UNKW
}
