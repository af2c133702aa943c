package com.newland.paymentservice.listener;

import com.newland.paymentservice.bean.iscap.request.UIBean;

/**
 * 功能描述:输出类交互接口
 */
public interface DataOutputListener {

    /**
     * 本GUI请求可以用来给交易处理服务输出 信息，提示，各种不同触发数据
     * @param interactionListener
     */
    void UIRequest(UIBean uiBean, InteractionListener interactionListener);
}
