/*
 * Callback for PIN entry, giving the PIN block bytes on success or an error code and message.
 */
package com.newland.channel.base.callback;

public interface PinEntryListener {

    void onSuccess(byte[] pinBlock) ;

    void onFailed(int code, String message);
}
