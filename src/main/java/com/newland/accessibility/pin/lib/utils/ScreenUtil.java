/*
 * Reports the full screen rectangle in pixels, as left, top, right, bottom, for callers that need
 * absolute coordinates.
 */
package com.newland.accessibility.pin.lib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen geometry helpers.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * The whole screen as {left, top, right, bottom} in pixels.
     */
    public static int[] getScreenAreaCoordination(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // From API 30 the maximum window metrics give the full display bounds whatever the current
        // window size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && windowManager != null) {
            Rect bounds = windowManager.getMaximumWindowMetrics().getBounds();
            return new int[]{bounds.left, bounds.top, bounds.right, bounds.bottom};
        }
        // Before API 30, or with no window manager, the display metrics width and height are used
        // with the origin fixed at 0,0.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{0, 0, metrics.widthPixels, metrics.heightPixels};
    }
}
