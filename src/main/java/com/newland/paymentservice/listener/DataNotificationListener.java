package com.newland.paymentservice.listener;

import com.newland.paymentservice.bean.iscap.request.NotifyBean;

/**
 * 功能描述:通知类交互接口
 */
public interface DataNotificationListener {

    /**
     * 向交易处理服务返回通知
     * @param interactionListener
     */
    void Notify(NotifyBean notifyBean, InteractionListener interactionListener);
}
