/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.components.miscellaneous;

import java.io.Serializable;

/**
 * Environment (acquirer, merchant, POI) of a card payment.
 */
public class CardPaymentEnvironment75 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String merchantIdentification;

    public String poiIdentification;
}
