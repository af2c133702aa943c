package com.newland.paymentservice.core.scap.adapter;

import com.newland.paymentservice.listener.InteractionListenerJson;

/**
 * 屏幕通知界面Adapter接口
 *
 */

public interface INotificationInteractionAdapter {

    /**
     * 屏幕通知界面请求
     *
     * @param jsonRequest 参见NotifyRequest
     * @param listener  参见NotifyResponse
     */
    void transferNotify(String jsonRequest, InteractionListenerJson listener);

}
