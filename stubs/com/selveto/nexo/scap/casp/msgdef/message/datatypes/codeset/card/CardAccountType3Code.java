/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.card;

/**
 * Type of the cardholder account.
 */
public enum CardAccountType3Code {
    DFLT,
    CHCK,
    CRDT,
    CURR,
    SVNG,
    EPRS,
    LOYT,
    PRPD,
    INVS,
    UVRL
}
