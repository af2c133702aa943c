/*
 * Callback for an operation with no result: success, or a numeric error code and message.
 */
package com.newland.toms.client.api;

public interface IListener {
    void onSuccess();
    void onError(int errCode, String errMsg);
}
