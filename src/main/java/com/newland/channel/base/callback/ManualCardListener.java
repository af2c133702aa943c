/*
 * Callback for manual card entry, giving a ManualCardResponse on success or an error code and
 * message.
 */
package com.newland.channel.base.callback;

import com.newland.channel.base.bean.ManualCardResponse;

public interface ManualCardListener {


    void onSuccess(ManualCardResponse manualCardResponse);

    void onFailed(int code, String message);
}
