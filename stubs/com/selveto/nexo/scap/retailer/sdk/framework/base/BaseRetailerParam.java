/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.base;

/**
 * Base of the retailer requests.
 */
public abstract class BaseRetailerParam extends BaseRetailerBean {

    /**
     * @return the service type of this request, e.g. "EventNotification"
     */
    public abstract String getServiceType();
}
