/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.base;

/**
 * One request of an exchange: the routing header and the request bean.
 */
public class ExchangeRequest extends BaseExchangePayload {

    public String contentType = "caspReq";

    public BaseRetailerParam request;

    public BaseRetailerParam getRequest() {
        return request;
    }
}
