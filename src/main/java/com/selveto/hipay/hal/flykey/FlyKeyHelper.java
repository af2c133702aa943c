package com.selveto.hipay.hal.flykey;

import android.content.Context;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.external.ExtNSDKModuleManager;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Sends the debug (test) keys of a key config file to the external PIN pad, on a background
 * thread. The file is a properties file with one line per key:
 * {@code key.<index>.<PIN|MAC|DATA|KEK>=<hex key>}.
 */
public class FlyKeyHelper {
    public static final int ERR_NO_FILE = -1;
    public static final int ERR_BAD_FILE = -2;

    public static void downloadDebugKey(Context context, String configFile, FlyKeyListener listener) {
        new Thread(() -> {
            File file = new File(configFile);
            if (!file.isFile()) {
                listener.onFailed(new FlyKeyErrorBean(ERR_NO_FILE, "Key config file not found: " + configFile));
                return;
            }
            Properties props = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (Exception e) {
                listener.onException(e);
                return;
            }
            List<Integer> indexes = new ArrayList<>();
            try {
                KeyManager km = (KeyManager) ExtNSDKModuleManager.getInstance().getModule("EXT_KEY_MANAGER");
                for (String name : props.stringPropertyNames()) {
                    String[] parts = name.split("\\.");
                    if (parts.length != 3 || !"key".equals(parts[0])) {
                        continue;
                    }
                    int index = Integer.parseInt(parts[1]);
                    SymmetricKey key = new SymmetricKey();
                    key.setKeyID((byte) index);
                    key.setKeyUsage(KeyUsage.valueOf(parts[2]));
                    key.setKeyData(hex(props.getProperty(name).trim()));
                    km.generateKey(KeyGenerateMethod.CLEAR, null, null, key);
                    if (!indexes.contains(index)) {
                        indexes.add(index);
                    }
                }
            } catch (IllegalArgumentException e) {
                listener.onFailed(new FlyKeyErrorBean(ERR_BAD_FILE, "Bad key config file: " + e.getMessage()));
                return;
            } catch (NSDKException e) {
                listener.onFailed(new FlyKeyErrorBean(e.getCode(), e.getMessage()));
                return;
            }
            int[] out = new int[indexes.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = indexes.get(i);
            }
            listener.onSuccess(out);
        }, "flykey").start();
    }

    private static byte[] hex(String s) {
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
