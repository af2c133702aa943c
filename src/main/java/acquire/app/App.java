/*
 * Stores itself in a static field on create so the static helpers can reach the application
 * context. It also hands itself to a context holder and an activity stack manager, installs a
 * process-wide handler that logs any uncaught exception and exits, and runs app initialization.
 */
package acquire.app;

import acquire.app.utils.init.InitManager;

import android.app.Application;

import com.newland.sensitive_guard.ContextHolder;
import com.selveto.hapay.uikit.ActivityStackManager;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class App extends Application {
    private static App application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ContextHolder.setContext(this);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            LoggerUtils.e("catch a global uncaught exception!!!", e);
            System.exit(1);
            android.os.Process.killProcess(android.os.Process.myPid());
        });
        ActivityStackManager.bindApp(this);
        InitManager.init(this);
    }

    public static App getInstance() {
        return application;
    }

    /**
     * A null or empty argument array takes the plain getString path, so format specifiers in the
     * resource are not processed. Both paths read the static field, so calling this before
     * onCreate throws a NullPointerException.
     */
    public static String getAppString(int resId, Object... formatArgs) {
        if (formatArgs == null || formatArgs.length == 0) {
            return application.getString(resId);
        } else {
            return application.getString(resId, formatArgs);
        }

    }
}
