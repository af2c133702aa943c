/*
 * Callback for settlement completion, giving a list of SettleMerchantResponse on success or an
 * error code and message.
 */
package com.newland.channel.base.callback.settle;

import com.newland.channel.base.bean.settle.SettleMerchantResponse;

import java.util.List;

public interface SettleResultListener {
    void onSuccess(List<SettleMerchantResponse> settleMerchantResponse);

    void onError(int code, String message);
}
