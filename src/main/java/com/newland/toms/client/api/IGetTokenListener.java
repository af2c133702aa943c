/*
 * Callback that yields a token string on success, or an error code and message.
 */
package com.newland.toms.client.api;

public interface IGetTokenListener {
    void onSuccess(String token);
    void onError(int errCode, String errMsg);
}
