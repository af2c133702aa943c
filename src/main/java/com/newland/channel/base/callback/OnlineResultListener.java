/*
 * Callback for an online request: it can ask for a UI update through a bean, finish with an
 * OnlineResponse, or fail with a code and message.
 */
package com.newland.channel.base.callback;

import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;

public interface OnlineResultListener {

    void finish(OnlineResponse onlineResponse);

    void requiredUiUpdate(OnlineUiUpdatedBean bean);

    void failed(int code, String message);
}
