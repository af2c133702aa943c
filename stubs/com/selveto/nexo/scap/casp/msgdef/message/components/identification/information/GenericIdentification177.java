/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.components.identification.information;

import java.io.Serializable;

/**
 * Identification of a party: its id and type.
 */
public class GenericIdentification177 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String identification;

    public String type;
}
