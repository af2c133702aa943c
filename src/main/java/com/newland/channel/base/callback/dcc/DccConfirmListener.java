/*
 * Callback for DCC confirmation, giving a DccResultInfo on success or an error code and message.
 */
package com.newland.channel.base.callback.dcc;

import com.newland.channel.base.bean.DccResultInfo;

public interface DccConfirmListener {
    void onSuccess(DccResultInfo dccResultInfo);
    void onFailed(int code, String message);
}
