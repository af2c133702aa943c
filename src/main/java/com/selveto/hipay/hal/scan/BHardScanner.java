package com.selveto.hipay.hal.scan;

import com.newland.nsdk.core.api.internal.scanner.HardScanner;

/**
 * The terminal's hardware scanner head: one scan per startScan, until a code is read or
 * stopScan.
 */
public class BHardScanner {

    public interface HardScannerListener {
        void onDecoded(String code);

        void onError(String msg);
    }

    public void startScan(HardScannerListener listener) {
        if (listener == null) {
            return;
        }
        HardScanner.start(code -> {
            if (code == null || code.isEmpty()) {
                listener.onError("empty code");
            } else {
                listener.onDecoded(code);
            }
        });
    }

    public void stopScan() {
        HardScanner.stop();
    }
}
