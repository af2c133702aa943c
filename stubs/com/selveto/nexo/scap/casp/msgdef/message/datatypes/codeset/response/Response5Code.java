/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.response;

/**
 * Result of a request: success, failure or partial.
 */
public enum Response5Code {
    SUCC,
    FAIL,
    PART
}
