/*
 * Passes UI output requests, given as JSON, to the SCAP output handler. The constructor stores
 * that handler in a static field taken from ScapManager. transferUIRequest parses the JSON into a
 * UIBean and records a start timestamp tagged with the byte 8, where the notification adapter uses
 * 10. It then calls UIRequest with a wrapper listener. That wrapper records the closing timestamp,
 * serialises the reply bean and hands the JSON and exit code to the caller's listener.
 */
package com.newland.paymentservice.jnimode.adapter;

import com.newland.paymentservice.bean.AbstractResponseBean;
import com.newland.paymentservice.bean.iscap.request.UIBean;
import com.newland.paymentservice.core.scap.adapter.IOutputInteractionAdapter;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.paymentservice.listener.InteractionListenerJson;
import com.newland.paymentservice.utils.JsonUtils;
import com.newland.paymentservice.utils.TimeStampRecorder;
import com.newland.paymentservice.utils.XLog;
import com.newland.scap.ScapManager;
import com.newland.scap.impl.AbstractOutputInteraction;

/**
 * description: paymentservice
 * class name : OutputInteractionAdapter
 **/

public class OutputInteractionAdapter implements IOutputInteractionAdapter {
    /**
     * OutputInteraction 接口引用
     */
    private static AbstractOutputInteraction outputInteraction;

    /**
     * 构造方法
     */
    public OutputInteractionAdapter() {
        // Because the field is static, the most recently constructed adapter decides which handler
        // every instance uses.
        outputInteraction = ScapManager.getInstance().getOutputInteraction();
    }

    /**
     * 回调监听函数
     */
    public static InteractionListener getInteractionListener(final InteractionListenerJson listenerJson) {
        return new InteractionListener() {
            @Override
            public void response(String exitCode, AbstractResponseBean responseBean) {
                TimeStampRecorder.getInstance().addTimeStamp((byte) -2, (byte) -1);
                String respJson = JsonUtils.beanToJson(responseBean);
                listenerJson.response(exitCode, respJson);
            }
        };
    }

    /**
     * 提供给C调用的接口
     */
    @Override
    public void transferUIRequest(String json, InteractionListenerJson listener) {
        XLog.d("1111 into transitUIRequest......");
        // A null handler means the request is dropped and listenerJson never receives a response.
        if (outputInteraction != null) {
            UIBean uiBean = JsonUtils.jsonToBeanAndLog(json, UIBean.class);
            InteractionListener interactionListener = getInteractionListener(listener);
            /*添加时间戳*/
            TimeStampRecorder.getInstance().addTimeStamp((byte) -3, (byte) 8);
            outputInteraction.UIRequest(uiBean, interactionListener);
        }
    }
}
