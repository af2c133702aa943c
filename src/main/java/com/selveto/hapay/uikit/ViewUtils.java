package com.selveto.hapay.uikit;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * View helpers.
 */
public class ViewUtils {
    private static final int DEFAULT_INTERVAL = 500;
    private static long lastClickTime;

    private ViewUtils() {
    }

    /**
     * @return true when called again within 500 ms of the last accepted click
     */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * @return true when called again within the interval (ms) of the last accepted click; a
     * rejected click does not restart the interval
     */
    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Makes the view focusable and gives it the focus.
     */
    public static void setFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Shakes the view sideways, e.g. after a wrong input.
     */
    public static void shakeAnimation(View view) {
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
