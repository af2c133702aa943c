package com.selveto.hapay.uikit;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.DimenRes;

/**
 * Screen size helpers.
 */
public class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * @return the pixel size of a dimension resource (given in dp), rounded as layouts do
     */
    public static int getPxFromDp(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
