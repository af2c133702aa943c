/*
 * Callback reporting fingerprint processing progress: waiting for initialization and its success,
 * the start of extraction, captured features, status text, and a final uid with feature bytes or
 * an error message.
 */
package com.newland.channel.base.callback.fingerprint;

public interface FingerPrintProcessingListener {

    void onFinish(String uid, byte[] fingerprintFeature);

    void onError(String message);

    void onCaptureFeature(byte[] feature);

    void waitTingInit();

    void initSuccess();

    void startExtractFingerprint();

    void onStatusChanged(String status);
}
