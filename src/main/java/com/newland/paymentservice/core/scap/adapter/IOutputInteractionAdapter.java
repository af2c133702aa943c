package com.newland.paymentservice.core.scap.adapter;

import com.newland.paymentservice.listener.InteractionListenerJson;

/**
 * 输出类型界面Adapter接口
 *
 */

public interface IOutputInteractionAdapter {

    /**
     * 返回UI更新所需内容
     *
     * @param jsonRequest 参见UIRequest
     * @param listener  参见NotifyResponse
     */
    void transferUIRequest(String jsonRequest, InteractionListenerJson listener);


}
