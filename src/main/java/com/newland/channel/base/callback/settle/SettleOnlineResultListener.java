/*
 * Callback for the online settlement step: it can request UI updates through a bean, and finishes
 * by passing back the SettleProcessingBean.
 */
package com.newland.channel.base.callback.settle;

import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.settle.SettleProcessingBean;

public interface SettleOnlineResultListener {

    void onFinish(SettleProcessingBean bean);

    void requiredUiUpdate(OnlineUiUpdatedBean bean);
}
