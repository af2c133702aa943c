/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.components.amount;

import java.io.Serializable;

/**
 * An amount with its label, e.g. one tax line. The amount is a string of minor units.
 */
public class DetailedAmount implements Serializable {
    private static final long serialVersionUID = 1L;

    public String amount;

    public String label;
}
