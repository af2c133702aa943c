package internal.concurrent.task.util;

import com.selveto.hipay.base.utils.thread.CommonPoolExecutor;

import java.util.concurrent.Executor;

/**
 * Runs the device library's blocking calls (e.g. waiting for a contactless card) off the
 * caller's thread, one after another on one thread.
 */
public class TaskRunner {
    private static final Executor EXECUTOR = CommonPoolExecutor.newSinglePool("TaskRunner");

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
