package com.newland.accessibility.pin.lib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once the given time has passed without a reset; on the main thread.
 */
public class TimerHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long timeoutMs;
    private final Runnable task;

    public TimerHandler(long timeoutMs, Runnable task) {
        this.timeoutMs = timeoutMs;
        this.task = task;
    }

    /**
     * Starts the wait again from now.
     */
    public void resetTimeout() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, timeoutMs);
    }

    public void stopTimeout() {
        handler.removeCallbacks(task);
    }
}
