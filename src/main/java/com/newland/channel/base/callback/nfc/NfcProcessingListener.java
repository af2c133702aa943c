/*
 * Callback with two outcomes of NFC detection: detected, or an error with code and message.
 */
package com.newland.channel.base.callback.nfc;

public interface NfcProcessingListener {
    void onDetected();

    /**
     * for not detected
     */
    void onError(int code, String message);
}
