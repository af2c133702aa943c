package com.newland.paymentservice.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.Locale;

/**
 * Marks the moments of the kernel interactions for the PERFORMANCE log level: each mark is
 * logged with the time since the previous one. Does nothing unless {@link XLog#setPerformance}
 * turned performance logging on.
 */
public class TimeStampRecorder {
    private static final TimeStampRecorder INSTANCE = new TimeStampRecorder();

    private long lastMillis = -1;

    private TimeStampRecorder() {
    }

    public static TimeStampRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * @param type the kind of mark (e.g. 0xFD an interaction starts, 0xFE it ends)
     * @param id   the interaction's number
     */
    public synchronized void addTimeStamp(byte type, byte id) {
        if (!XLog.isPerformance()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long delta = lastMillis < 0 ? 0 : now - lastMillis;
        lastMillis = now;
        Log.i("PaymentService", String.format(Locale.US, "[performance] %02X/%02X at %d ms (+%d ms)", type & 0xFF, id & 0xFF, now, delta));
    }
}
