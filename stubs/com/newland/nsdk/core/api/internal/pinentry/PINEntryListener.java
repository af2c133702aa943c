// Stand-in for the device SDK (NSDK) PIN entry listener.
package com.newland.nsdk.core.api.internal.pinentry;

public interface PINEntryListener {
    void onKeyPress();

    void onBackspace();

    void onClear();

    void onCancel();

    void onTimeout();

    void onError(int code, String message);

    /**
     * @param result   0 on success
     * @param pinBlock encrypted PIN block (online) or card response (offline)
     * @param ksn      DUKPT KSN used, or null
     */
    void onFinish(int result, byte[] pinBlock, byte[] ksn);
}
