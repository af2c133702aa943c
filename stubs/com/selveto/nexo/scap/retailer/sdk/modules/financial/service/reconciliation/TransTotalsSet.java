/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation;

import java.util.List;

/**
 * Totals of one card brand.
 */
public class TransTotalsSet {

    protected String brand;

    protected List<TransTotals> transactionTotals;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<TransTotals> getTransactionTotals() {
        return transactionTotals;
    }

    public void setTransactionTotals(List<TransTotals> transactionTotals) {
        this.transactionTotals = transactionTotals;
    }
}
