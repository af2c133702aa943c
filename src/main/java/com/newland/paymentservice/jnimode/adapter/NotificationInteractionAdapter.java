/*
 * Carries notification requests that arrive as JSON strings to the SCAP notification handler, and
 * sends its typed reply back as JSON. The constructor gets the handler from the ScapManager
 * singleton and stores it in a static field. transferNotify parses the JSON into a NotifyBean,
 * wraps the JSON listener, records a start timestamp and passes both to Notify. When the handler
 * answers, the wrapper records an end timestamp, serialises the response bean and forwards it with
 * the exit code. An adapter must be constructed before transferNotify will do anything.
 */
package com.newland.paymentservice.jnimode.adapter;

import com.newland.paymentservice.bean.AbstractResponseBean;
import com.newland.paymentservice.bean.iscap.request.NotifyBean;
import com.newland.paymentservice.core.scap.adapter.INotificationInteractionAdapter;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.paymentservice.listener.InteractionListenerJson;
import com.newland.paymentservice.utils.JsonUtils;
import com.newland.paymentservice.utils.TimeStampRecorder;
import com.newland.paymentservice.utils.XLog;
import com.newland.scap.ScapManager;
import com.newland.scap.impl.AbstractNotificationInteraction;

/**
 * description: paymentservice
 * class name : NotificationInteractionAdapter
 **/

public class NotificationInteractionAdapter implements INotificationInteractionAdapter {
    /**
     * NotificationInteraction 接口引用
     */
    private static AbstractNotificationInteraction notificationInteraction;

    /**
     * 构造方法
     */
    public NotificationInteractionAdapter() {
        // The field is static, so each new instance overwrites the one reference that all
        // instances share.
        notificationInteraction = ScapManager.getInstance().getNotificationInteraction();
    }

    /**
     * 回调监听函数
     */
    public static InteractionListener getInteractionListener(final InteractionListenerJson listenerJson) {
        return new InteractionListener() {
            @Override
            public void response(String exitCode, AbstractResponseBean responseBean) {
                /*添加时间戳 交互结束*/
                TimeStampRecorder.getInstance().addTimeStamp((byte) -2, (byte) -1);
                // Only the bean is turned into JSON; exitCode goes through to the JSON listener
                // unchanged.
                String respJson = JsonUtils.beanToJson(responseBean);
                listenerJson.response(exitCode, respJson);
            }
        };
    }

    /**
     * 提供给C调用的接口
     */
    @Override
    public void transferNotify(String notifyJSON, InteractionListenerJson listener) {
        XLog.d("1111 into transferNotify......");
        // If no handler was obtained, the method returns silently and the listener is never
        // called, so the caller gets no response at all.
        if (notificationInteraction != null) {
            NotifyBean notifyBean = JsonUtils.jsonToBeanAndLog(notifyJSON, NotifyBean.class);
            InteractionListener interactionListener = getInteractionListener(listener);
            /*添加时间戳 交互开始*/
            TimeStampRecorder.getInstance().addTimeStamp((byte) -3, (byte) 10);
            notificationInteraction.Notify(notifyBean, interactionListener);
        }
    }
}
