/*
 * Checks an event bean, encodes it as TLV using the template that the event map holds for its
 * event name, and passes the bytes to the native ProcessEvent call. The result is reduced to a
 * boolean, and a cancel event can also release a callback that JniImpl holds.
 */
package com.newland.paymentservice.core.jni;

import com.newland.paymentservice.bean.ifast.AbstractEventParamsBean;
import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.exception.PaymentServiceException;
import com.newland.paymentservice.utils.BytesUtils;
import com.newland.paymentservice.utils.StringUtils;
import com.newland.paymentservice.utils.XLog;

import java.util.Map;

/**
 * JniHelper
 *
 */
public class JniHelper {

    public static boolean sendProcessEvent(AbstractEventParamsBean bean) {

        // A null bean or an empty event name returns false before any encoding or native call.
        if (bean == null || StringUtils.isEmpty(bean.getEvent())) {
            return false;
        }
        Map<String, byte[]> eventMap = PaymentServiceEvent.getEventMap();
        if (!eventMap.containsKey(bean.getEvent())) {
            XLog.d("1111 processEvent event is invalid...");
            return false;
        }
        XLog.d("1111 processEvent event:" + bean.getEvent());
        byte[] convertData;
        try {
            // If encoding fails, the method returns false and nothing reaches the native side.
            convertData = AbstractEventParamsBean.generateTlv(bean, eventMap.get(bean.getEvent()));
        } catch (PaymentServiceException e) {
            return false;
        }
        XLog.d("1111 convertData:" + BytesUtils.bytesToHex(convertData));
        int result = JniUtils.ProcessEvent(convertData, convertData.length);
        XLog.d("1111 processEvent result:" + result);
        // This runs after the native call whatever its result, so the JniImpl callback lock is
        // released even when ProcessEvent reports an error.
        if (PaymentServiceEvent.CANCEL.equals(bean.getEvent()) && JniImpl.getInstance().inCallback()) {
            XLog.d("cancel processing callback ...");
            JniImpl.getInstance().unlockCallback();
        }
        // Only a native result of 0 counts as success; every other value, including a positive
        // one, gives false.
        return result == 0;
    }
}
