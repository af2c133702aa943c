/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.mapper;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.RetailerMessage1Code;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;

/**
 * Message function of a bean, from its kind (request or result) and module.
 */
public class BeanFunctionMapping {

    private BeanFunctionMapping() {
    }

    public static RetailerMessage1Code getRetailerFunctionByBean(Object bean) {
        String name = bean.getClass().getName();
        if (name.endsWith("EventNotificationParam")) {
            return RetailerMessage1Code.EVNT;
        }
        boolean request = bean instanceof BaseRetailerParam;
        if (!request && !(bean instanceof BaseRetailerResult)) {
            throw new IllegalArgumentException("Not a retailer bean: " + name);
        }
        if (name.contains(".modules.financial.")) {
            return request ? RetailerMessage1Code.FSRQ : RetailerMessage1Code.FSRP;
        }
        if (name.contains(".modules.device.")) {
            return request ? RetailerMessage1Code.DSRQ : RetailerMessage1Code.DSRP;
        }
        return request ? RetailerMessage1Code.SSRQ : RetailerMessage1Code.SSRP;
    }
}
