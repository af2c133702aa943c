/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer;

/**
 * Detail of a failed result (CANC cancelled, REFU refused, TNFD transaction not found, ...).
 */
public enum RetailerResultDetail1Code {
    ABRT,
    BUSY,
    CANC,
    DEVO,
    WPIN,
    NHOS,
    UNVS,
    UNVD,
    REFU,
    PAYR,
    TNFD,
    NALW,
    LOUT,
    ICAR,
    WIPG,
    INVF
}
