/*
 * Shows a dialog built from a layout on a new background thread that runs its own message loop.
 * The callback fills the inflated view before the dialog is shown, and on Confirm it gets the
 * button id and the view. Dismissing the dialog quits that thread's looper, which ends Looper.loop
 * and lets the thread finish.
 */
package com.renlalin.fingerprint.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

public class MyDialogUtils {

    public static void createCustomDialog(Context context, String title, int layoutId, MyDialogCallback callback) {
        new Thread(() -> {
            // The thread needs its own looper before the dialog is built, so the dialog can bind
            // to this thread rather than a main thread.
            Looper.prepare();
            AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            callback.onInit(view);
            mDialogBuilder.setTitle(title)
                    .setView(view)
                    .setPositiveButton("Confirm", (dialog1, which) -> callback.onResult(which, view))
                    .setNegativeButton("Cancel", null)
                    .setOnDismissListener(dialog2 -> Looper.myLooper().quit())
                    .create().show();
            Looper.loop();
        }).start();
    }

    public interface MyDialogCallback {
        void onInit(View view);

        void onResult(int which, View customView);
    }

}
