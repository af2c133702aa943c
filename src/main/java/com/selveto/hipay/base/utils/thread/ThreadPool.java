package com.selveto.hipay.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared background threads and the way back to the main thread. All delays are in
 * milliseconds.
 */
public class ThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(CommonPoolExecutor.namedFactory("pool"));
    private static final ScheduledExecutorService SCHEDULER =
            Executors.newScheduledThreadPool(4, CommonPoolExecutor.namedFactory("scheduler"));
    private static volatile Handler mainHandler;

    private ThreadPool() {
    }

    /**
     * @return the executor of {@link #execute}, e.g. for service connection callbacks.
     */
    public static ExecutorService getPool() {
        return POOL;
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    /**
     * Runs the task once after the delay, on a scheduler thread; cancel(true) interrupts it even
     * while it runs.
     *
     * @return the handle to cancel it.
     */
    public static ScheduledFuture<?> executeDelay(Runnable runnable, long delayMs) {
        return SCHEDULER.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the task after the first delay and then again each time the delay has passed since the
     * previous run ended, until cancelled.
     */
    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelayMs, long delayMs) {
        return SCHEDULER.scheduleWithFixedDelay(runnable, initialDelayMs, delayMs, TimeUnit.MILLISECONDS);
    }

    public static void postOnMain(Runnable runnable) {
        mainHandler().post(runnable);
    }

    public static void postDelayOnMain(Runnable runnable, long delayMs) {
        mainHandler().postDelayed(runnable, delayMs);
    }

    private static Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
