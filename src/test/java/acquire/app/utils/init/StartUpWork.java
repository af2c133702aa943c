package acquire.app.utils.init;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Lets a test that runs the program end only after the start-up work that {@code App} set going
 * (InitManager's use cases and the payment service init, one after another on InitManager's
 * thread) has ended: Robolectric takes the application apart when the test ends, and a use case
 * still running then fails, and App's exception handler ends the test JVM.
 */
public final class StartUpWork {
    private StartUpWork() {
    }

    /** Waits, running the main looper meanwhile, until InitManager's thread has run all it was given. */
    public static void awaitEnd() {
        try {
            Field executor = InitManager.class.getDeclaredField("SINGLE_EXECUTOR");
            executor.setAccessible(true);
            Future<?> last = ((ExecutorService) executor.get(null)).submit(() -> { });
            long end = System.currentTimeMillis() + 120_000;
            while (!last.isDone()) {
                if (System.currentTimeMillis() > end) {
                    fail("the start-up work did not end");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
