package com.selveto.hipay.base.utils.thread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets one thread wait for a result that another thread sets. A wake-up that comes before the
 * wait is not lost: the wait then returns at once.
 *
 * @param <T> type of the result
 */
public class Locker<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile T result;

    /**
     * @param result the result until another is set, e.g. the one a timeout stands for.
     */
    public Locker(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Ends the wait (now or the next one).
     */
    public void wakeUp() {
        latch.countDown();
    }

    /**
     * Waits until woken up or the thread is interrupted.
     */
    public void waiting() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Waits until woken up, at most timeoutMs milliseconds.
     */
    public void waiting(int timeoutMs) {
        try {
            latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
