// Stand-in for the device SDK (NSDK) ISO byte helper.
package com.newland.nsdk.core.api.common.utils;

public class ISOUtils {
    public static String hexString(byte[] b) {
        if (b == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }
}
