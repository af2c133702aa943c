package com.newland.channel.base.callback.settle;

import com.newland.channel.base.bean.settle.SettleProcessingBean;

/**
 * Ends the UI stage that runs before settlement goes online, handing back the processing bean.
 */
public interface SettleUiBeforeOnlineListener {


    /**
     * ui execute complete
     *
     * @param bean settle processing bean
     */
    void onSuccess(SettleProcessingBean bean);

    /**
     * request something error
     *
     * @param code error code
     * @param msg  message
     */
    void onError(int code, String msg);
}
