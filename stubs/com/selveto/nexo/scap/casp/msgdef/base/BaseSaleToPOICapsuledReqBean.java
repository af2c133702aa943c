/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.base;

import java.io.Serializable;

/**
 * Base of the request beans carried inside a sale-to-POI message.
 */
public abstract class BaseSaleToPOICapsuledReqBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
