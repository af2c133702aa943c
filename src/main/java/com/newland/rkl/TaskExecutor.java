/*
 * Process-wide background executor used to run tasks off the calling thread.
 */
package com.newland.rkl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor
{
	/**
	 * Five core threads stay alive, and extra threads are unbounded and exit after 3 seconds idle.
	 * A SynchronousQueue hands each task directly to a thread, so a task arriving while all
	 * threads are busy starts a new thread instead of waiting.
	 */
	private static final ExecutorService executor = createExecutor(5);

    static {
        Executors.newFixedThreadPool(5);
    }

	public static ExecutorService getExecutor()
	{
		return executor;
	}
	
	private static ThreadPoolExecutor createExecutor(int capacity)
	{
		if (capacity < 0)
		{
			return null;
		}
		return new ThreadPoolExecutor(capacity, Integer.MAX_VALUE, 3, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
	}
	
	public static void execute(Runnable r) {
	    // submit wraps the task in a Future that is discarded, so an exception thrown by r is
	    // captured in that Future and not reported.
	    getExecutor().submit(r);
	}
    
    public static void setDebugEnabled(boolean enabled) {}
}
