package com.selveto.hipay.hal.printer;

import android.graphics.Bitmap;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * The terminal's built-in printer, through the SDK "PRINTER" module. The callback is called on
 * the caller's thread once the bitmap is printed.
 */
public class BPrinter implements IPrinter {
    /** Dots fed after a receipt so its end clears the tear bar. */
    private static final int FEED_LINES = 4;

    private Printer printer() throws NSDKException {
        return (Printer) NSDKModuleManagerImpl.getInstance().getModule("PRINTER");
    }

    @Override
    public void cutPaper() {
        try {
            printer().cutPaper();
        } catch (NSDKException e) {
            LoggerUtils.e("BPrinter cut error", e);
        }
    }

    @Override
    public void autoFeed() {
        try {
            printer().feedLine(FEED_LINES);
        } catch (NSDKException e) {
            LoggerUtils.e("BPrinter feed error", e);
        }
    }

    @Override
    public void print(Bitmap bitmap, PrintCallback callback) {
        try {
            Printer printer = printer();
            if (printer.getStatus() == Printer.STATUS_OUT_OF_PAPER) {
                callback.onOutOfPaper();
                return;
            }
            printer.print(bitmap);
        } catch (NSDKException e) {
            LoggerUtils.e("BPrinter print error", e);
            callback.onError(e.getMessage());
            return;
        }
        callback.onFinish();
    }
}
