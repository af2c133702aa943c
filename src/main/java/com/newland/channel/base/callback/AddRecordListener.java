/*
 * Callback reporting an added transaction record, or an error code and message.
 */
package com.newland.channel.base.callback;

import com.newland.channel.base.bean.TransactionInfo;

public interface AddRecordListener {
    void onSuccess(TransactionInfo recordInfo);

    void onError(int code, String message);
}
