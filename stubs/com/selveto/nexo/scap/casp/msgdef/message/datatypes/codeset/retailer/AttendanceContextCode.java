/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer;

/**
 * Attendance of the terminal: attended, semi-attended or unattended.
 */
public enum AttendanceContextCode {
    ATTD,
    SATT,
    UATT
}
