/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.base;

/**
 * A message part with a rule across its fields.
 */
public interface NexoConstraint {
    /**
     * @return whether the fields keep the rule.
     */
    boolean checkNexoConstraint();
}
