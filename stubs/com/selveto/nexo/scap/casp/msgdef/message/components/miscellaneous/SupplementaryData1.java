/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.components.miscellaneous;

import java.io.Serializable;

/**
 * Supplementary data of a message: a place and an envelope.
 */
public class SupplementaryData1 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String placeAndName;

    public String envelope;
}
