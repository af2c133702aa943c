/*
 * Callback contract for PIN pad key, result, timeout and error events.
 */
package com.newland.accessibility.pin.lib.nsdk.pinentry;

public interface PinPadListener {
    void onBackspace();

    void onClear();

    void onCancel();

    void onKeyDown();

    void timeout();

    void onPinResult(byte[] pinBlock);

    void onError(int code, String message);

}
