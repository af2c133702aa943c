/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.reconciliation;

/**
 * Kind of reconciliation (SATL sale totals, ACQR acquirer totals, ...).
 */
public enum ReconciliationType1Code {
    SATL,
    ACQR,
    PREV,
    CLOS,
    PART
}
