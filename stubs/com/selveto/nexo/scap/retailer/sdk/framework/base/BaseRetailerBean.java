/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.base;

/**
 * Fields shared by every retailer request and result.
 */
public abstract class BaseRetailerBean {

    /** Id of the exchange this bean belongs to */
    protected String exchangeIdentification;

    /** Cashier who runs the exchange */
    protected String cashierIdentification;

    public String getExchangeIdentification() {
        return exchangeIdentification;
    }

    public void setExchangeIdentification(String exchangeIdentification) {
        this.exchangeIdentification = exchangeIdentification;
    }

    public String getCashierIdentification() {
        return cashierIdentification;
    }

    public void setCashierIdentification(String cashierIdentification) {
        this.cashierIdentification = cashierIdentification;
    }
}
