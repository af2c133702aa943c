/*
 * Callback delivering an amount result, or an error code and message on failure.
 */
package com.newland.channel.base.callback;

import com.newland.channel.base.bean.AmountResult;

public interface AmountResultListener {

    void onSuccess(AmountResult amountResult);

    void onFailed(int code, String message);
}
