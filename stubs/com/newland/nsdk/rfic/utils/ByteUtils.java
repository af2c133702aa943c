// Stand-in for the contactless (RFIC) SDK byte helper.
package com.newland.nsdk.rfic.utils;

public class ByteUtils {
    public static String hexString(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }

    /**
     * Hex bytes separated by single spaces.
     */
    public static String getHexDump(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }
}
