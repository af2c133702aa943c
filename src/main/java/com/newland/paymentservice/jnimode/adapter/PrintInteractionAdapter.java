/*
 * Carries receipt print requests, given as JSON, to the SCAP print handler and returns its reply
 * as JSON. The constructor fetches the handler from ScapManager into a static field.
 * transferPrintReceipt then parses the JSON into a ReceiptBean and records a start timestamp whose
 * second byte is 9. It passes the bean and a wrapper listener to printReceipt. When the handler
 * responds, the wrapper records the closing timestamp, converts the bean to JSON and calls the
 * caller's listener with the exit code.
 */
package com.newland.paymentservice.jnimode.adapter;

import com.newland.paymentservice.bean.AbstractResponseBean;
import com.newland.paymentservice.bean.iscap.request.ReceiptBean;
import com.newland.paymentservice.core.scap.adapter.IPrintInteractionAdapter;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.paymentservice.listener.InteractionListenerJson;
import com.newland.paymentservice.utils.JsonUtils;
import com.newland.paymentservice.utils.TimeStampRecorder;
import com.newland.paymentservice.utils.XLog;
import com.newland.scap.ScapManager;
import com.newland.scap.impl.AbstractPrintInteraction;

/**
 * description: paymentservice
 * class name : PrintInteractionAdapter
 **/

public class PrintInteractionAdapter implements IPrintInteractionAdapter {
    /**
     * PrintInteraction 接口引用
     */
    private static AbstractPrintInteraction printInteraction;


    /**
     * 构造方法
     */
    public PrintInteractionAdapter() {
        // Static, so constructing another adapter replaces the handler reference for every
        // instance.
        printInteraction = ScapManager.getInstance().getPrintInteraction();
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
                String respJson = JsonUtils.beanToJson(responseBean);
                listenerJson.response(exitCode, respJson);
            }
        };
    }

    /**
     * 提供给C调用的接口
     */
    @Override
    public void transferPrintReceipt(String receiptJson, InteractionListenerJson listener) {
        XLog.d("1111 into transferPrintReceipt......");
        // When no print handler was obtained, nothing is parsed or printed and the caller's
        // listener is never invoked.
        if (printInteraction != null) {
            ReceiptBean receiptBean = JsonUtils.jsonToBeanAndLog(receiptJson, ReceiptBean.class);
            InteractionListener interactionListener = getInteractionListener(listener);
            /*添加时间戳 交互开始*/
            TimeStampRecorder.getInstance().addTimeStamp((byte) -3, (byte) 9);
            printInteraction.printReceipt(receiptBean, interactionListener);
        }
    }
}
