/*
 * Records whether native initialisation through ConnectionImpl succeeded and keeps the app files
 * directory path. A later check can then retry initialisation with that path.
 */
package com.newland.paymentservice.helper;

import android.content.Context;

import com.newland.paymentservice.connection.ConnectionImpl;
import com.newland.paymentservice.utils.XLog;

import java.io.File;

/**
 * 〈jni初始化帮助类〉
 */
public class InitHelper {

    private static boolean isInit = false;

    /**
     * Set by initJni; checkJniInit reuses it for its retry, so initJni should run first.
     */
    private static String path = "";

    private InitHelper() {

    }

    public static void initJni(Context context) {
        ConnectionImpl connectionImpl = new ConnectionImpl();
        isInit = connectionImpl.init(context);
        File filesDir = context.getFilesDir();
        // The path is stored even when init returned false, so the retry in checkJniInit still has
        // a directory to use.
        path = filesDir.getPath();
    }

    /**
     * Returns false whenever initialisation had not yet succeeded, even if the retry inside it
     * succeeds; only the following call then returns true.
     */
    public static boolean checkJniInit() {
        if (!isInit) {
            XLog.d("checkJniInit false...");
            ConnectionImpl connectionImpl = new ConnectionImpl();
            connectionImpl.initInteraction();
            isInit = connectionImpl.init(path);
            return false;
        } else {
            XLog.d("checkJniInit pass...");
            return true;
        }
    }
}
