/*
 * Callback for a confirmation with no payload: success, or an error code and message.
 */
package com.newland.channel.base.callback;

public interface ConfirmListener {

    void onSuccess();

    void onError(int code, String message);
}
