/*
 * Shows short toasts from any thread by posting the work to the main looper. The two resource
 * overloads resolve their text through the app context and pass it to the String overload. That
 * overload keeps the last toast in a static field so it can cancel it before showing the next.
 * Null or empty text shows nothing.
 */
package com.selveto.hapay.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.selveto.hipay.base.AppContextProvider;

/**
 * Short toasts from any thread. A new toast replaces the one still on screen.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast lastToast;

    private ToastUtils() {
    }

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The cancel and the reassignment of lastToast both run on the main thread, so the field
        // is only touched there and needs no lock.
        MAIN.post(() -> {
            Context context = AppContextProvider.getAppContext();
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            lastToast.show();
        });
    }

    public static void showToast(@StringRes int resId) {
        showToast(AppContextProvider.getAppContext().getString(resId));
    }

    public static void showToast(@StringRes int resId, Object... formatArgs) {
        showToast(AppContextProvider.getAppContext().getString(resId, formatArgs));
    }
}
