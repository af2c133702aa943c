/*
 * Declares a printer contract: cut paper, feed paper, and print a bitmap with results reported
 * through a callback.
 */
package com.selveto.hipay.hal.printer;

import android.graphics.Bitmap;

public interface IPrinter {
    void cutPaper();

    void autoFeed();

    void print(Bitmap bitmap, PrintCallback callback);

    interface PrintCallback {
        void onFinish();

        void onError(String message);

        void onOutOfPaper();
    }
}
