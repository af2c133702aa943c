package com.selveto.hipay.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executors whose threads carry a name, so a stack dump shows which part of the app runs them.
 */
public class CommonPoolExecutor {

    private CommonPoolExecutor() {
    }

    /**
     * @return an executor that runs its tasks one after another, in order, on one thread named
     * after the given name.
     */
    public static ExecutorService newSinglePool(String name) {
        return Executors.newSingleThreadExecutor(namedFactory(name));
    }

    /**
     * Threads "name-1", "name-2", ...; they are daemons, so they never keep the process alive.
     */
    static ThreadFactory namedFactory(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
