/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer;

/**
 * Function of a retailer message: financial, device or system service request/response, or an event.
 */
public enum RetailerMessage1Code {
    FSRQ,
    FSRP,
    DSRQ,
    DSRP,
    SSRQ,
    SSRP,
    EVNT
}
