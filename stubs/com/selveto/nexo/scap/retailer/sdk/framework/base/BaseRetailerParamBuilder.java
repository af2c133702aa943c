/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.base;

/**
 * Self-typed builder of a retailer request. build() checks the fields, makes the request and sets
 * the shared fields on it.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRetailerParamBuilder<B extends BaseRetailerParamBuilder<B, P>, P extends BaseRetailerParam> {

    protected String exchangeIdentification;

    protected String cashierIdentification;

    public B exchangeIdentification(String exchangeIdentification) {
        this.exchangeIdentification = exchangeIdentification;
        return (B) this;
    }

    public B cashierIdentification(String cashierIdentification) {
        this.cashierIdentification = cashierIdentification;
        return (B) this;
    }

    public P build() throws IllegalArgumentException {
        checkParam();
        P param = doBuild();
        param.exchangeIdentification = exchangeIdentification;
        param.cashierIdentification = cashierIdentification;
        return param;
    }

    protected void checkParam() throws IllegalArgumentException {
        doCheckParam();
    }

    protected abstract void doCheckParam() throws IllegalArgumentException;

    protected abstract P doBuild();
}
