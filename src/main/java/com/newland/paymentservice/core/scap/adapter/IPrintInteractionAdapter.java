package com.newland.paymentservice.core.scap.adapter;

import com.newland.paymentservice.listener.InteractionListenerJson;

/**
 * 打印类型Adapter接口
 *
 */

public interface IPrintInteractionAdapter {

    /**
     * 返回打印所需内容
     *
     * @param jsonRequest 参见PrintRequest
     * @param listener  参加PrintResponse
     */
    void transferPrintReceipt(String jsonRequest, InteractionListenerJson listener);

}
