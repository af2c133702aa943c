package com.selveto.hapay.uikit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's living activities in the order they were created or last resumed, so that
 * code without a screen of its own can reach the one on top.
 */
public class ActivityStackManager {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static Application boundApp;

    private ActivityStackManager() {
    }

    /**
     * Starts tracking the activities of the application. Later calls with the same application do
     * nothing.
     */
    public static synchronized void bindApp(Application application) {
        if (boundApp == application) {
            return;
        }
        boundApp = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                synchronized (ActivityStackManager.class) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    private static synchronized void moveToTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    /**
     * @return the activity created or resumed last that is not finishing, or null
     */
    public static synchronized Activity getTopActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * @return the topmost BaseActivity that is not finishing, or null
     */
    public static synchronized BaseActivity getTopBaseActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i);
            if (activity instanceof BaseActivity && !activity.isFinishing()) {
                return (BaseActivity) activity;
            }
        }
        return null;
    }
}
