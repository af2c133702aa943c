/*
 * Static helpers that send Runnables either to the Android main thread or to one of two shared
 * pools. The first pool is fixed and sized to the processor count, for immediate background work;
 * the second is a two-thread scheduled pool, for delayed background work. Main-thread work goes
 * through a single Handler bound to the main Looper. Both pools are created when the class loads
 * and live until shutdown is called, after which they reject new tasks.
 */
package com.newland.accessibility.pin.basic.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程执行器
 */
public class ThreadExecutor {

    // 主线程Handler
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 后台线程池
    private static final ExecutorService backgroundExecutor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    // 延迟任务调度线程池
    private static final ScheduledExecutorService scheduledExecutor =
            Executors.newScheduledThreadPool(2);

    private ThreadExecutor() {
        // Private constructor to prevent instantiation
    }

    /**
     * 在主线程执行任务
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs inline and has finished before this call returns; from
        // any other thread it is only queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 在后台线程执行任务
     */
    public static void runOnNewThread(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    /**
     * 主线程延迟执行任务
     */
    public static void runOnUiThreadDelay(long delayTimeMills, Runnable runnable) {
        // Always posts, even from the main thread, so the task never runs before this call
        // returns; the delay is in milliseconds.
        mainHandler.postDelayed(runnable, delayTimeMills);
    }

    /**
     * 后台线程延迟执行任务
     */
    public static void runOnNewThreadDelay(Runnable runnable, long delayMillis) {
        // The argument order is the reverse of runOnUiThreadDelay: the runnable comes first, then
        // the delay in milliseconds.
        scheduledExecutor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * 关闭线程池
     */
    public static void shutdown() {
        backgroundExecutor.shutdown();
        scheduledExecutor.shutdown();

        try {
            // Each pool gets up to 5 seconds in turn, so this method can block for about 10
            // seconds before it forces the remaining tasks to stop.
            if (!backgroundExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                backgroundExecutor.shutdownNow();
            }
            if (!scheduledExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                scheduledExecutor.shutdownNow();
            }
        } catch (InterruptedException e) {
            backgroundExecutor.shutdownNow();
            scheduledExecutor.shutdownNow();
            // Restores the interrupt flag so the caller can still see that it was interrupted.
            Thread.currentThread().interrupt();
        }
    }
}
