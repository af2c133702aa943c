/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.others;

/**
 * Where a receipt goes (CRCP customer receipt, HRCP cardholder receipt copy, ...).
 */
public enum ReceiptOutputTarget {
    CRCP,
    HRCP,
    SRCP,
    RPIN,
    RPOS
}
