/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices.services.financial;

import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.eventnotification.EventNotificationParam;

/**
 * Where a financial plug-in sends its result and its status events.
 */
public interface FinancialCallBack<R extends BaseRetailerResult> {

    void onResult(R result);

    void onNotification(EventNotificationParam notification);
}
