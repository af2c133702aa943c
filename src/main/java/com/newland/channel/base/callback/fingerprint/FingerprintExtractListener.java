/*
 * Callback that hands over a uid and transaction mode together with a processing listener, or
 * reports failure with a code.
 */
package com.newland.channel.base.callback.fingerprint;

public interface FingerprintExtractListener {

    void readyNfcDetected(String uid, String transMode, FingerPrintProcessingListener listener);

    void onFailed(int code, String message);

}
