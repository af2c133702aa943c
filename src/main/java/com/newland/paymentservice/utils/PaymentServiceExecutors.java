package com.newland.paymentservice.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The payment service's own threads, made once on first use.
 */
public class PaymentServiceExecutors {
    private static final int FIXED_THREADS = 4;

    private static volatile ExecutorService threadPool;
    private static volatile ExecutorService fixedThreadPool;

    private PaymentServiceExecutors() {
    }

    /**
     * @return the pool that grows with the work (short tasks, callbacks).
     */
    public static synchronized ExecutorService getThreadPoolInstance() {
        if (threadPool == null) {
            threadPool = Executors.newCachedThreadPool();
        }
        return threadPool;
    }

    /**
     * @return the pool of a fixed number of threads (long-running kernel work).
     */
    public static synchronized ExecutorService getFixedThreadPoolInstance() {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(FIXED_THREADS);
        }
        return fixedThreadPool;
    }

    /**
     * Runs the task on the growing pool.
     */
    public static void threadStart(Runnable runnable) {
        getThreadPoolInstance().execute(runnable);
    }
}
