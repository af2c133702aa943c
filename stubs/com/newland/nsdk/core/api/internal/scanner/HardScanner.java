// Stand-in for the terminal's hardware barcode scanner head. A run presents a code with
// present(code), or sets system property nsdk.scanner.code to have it read as soon as a scan
// starts.
package com.newland.nsdk.core.api.internal.scanner;

public final class HardScanner {
    public interface Callback {
        void onDecoded(String code);
    }

    private static Callback active;

    private HardScanner() {
    }

    public static void start(Callback callback) {
        String preset = System.getProperty("nsdk.scanner.code");
        synchronized (HardScanner.class) {
            active = callback;
        }
        if (preset != null && !preset.isEmpty()) {
            present(preset);
        }
    }

    public static synchronized void stop() {
        active = null;
    }

    /**
     * A barcode in front of the scanner: delivered to the running scan, which then ends.
     *
     * @return false when no scan is running
     */
    public static boolean present(String code) {
        Callback c;
        synchronized (HardScanner.class) {
            c = active;
            active = null;
        }
        if (c == null) {
            return false;
        }
        c.onDecoded(code);
        return true;
    }
}
