/*
 * Callback for a DCC request, returning a list of DccResultInfo on success or an error code and
 * message.
 */
package com.newland.channel.base.callback.dcc;

import com.newland.channel.base.bean.DccResultInfo;

import java.util.List;

public interface DccRequestListener {
    void onSuccess(List<DccResultInfo> dccResultInfoList);

    void onFailed(int code, String message);
}
