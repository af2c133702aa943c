/*
 * Callback asking the UI to prepare for NFC detection with mode values, extra bytes and a
 * processing listener, or reporting failure or timeout.
 */
package com.newland.channel.base.callback.nfc;

public interface NfcUiUpdateListener {

    void readyNfcDetected(int uiMode, int transMode, byte[] extra, NfcProcessingListener listener);

    void onFailed(int code, String message);

    void onTimeout();

}
