package com.newland.nsdk.plugin.rkl.common.utils;

import android.content.Context;

import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the key loading plug-in's certificate files from the app assets.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The whole asset as UTF-8 text; a missing asset throws NSDKDeviceException(-1).
     */
    public static String readFromAssets(Context context, String path) throws NSDKDeviceException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new NSDKDeviceException(-1, "Failed to read asset " + path + ": " + e.getMessage(), e);
        }
    }
}
