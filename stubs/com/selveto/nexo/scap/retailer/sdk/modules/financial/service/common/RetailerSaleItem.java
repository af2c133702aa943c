/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common;

import java.io.Serializable;

/**
 * One item of the sale: description, quantity and amount as decimal strings.
 */
public class RetailerSaleItem {

    protected String productDescription;

    /** Quantity, e.g. "2" or "1.5" */
    protected String productQuantity;

    /** Unit price as a decimal string, e.g. "3.50" */
    protected String productAmount;

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getProductAmount() {
        return productAmount;
    }
}
