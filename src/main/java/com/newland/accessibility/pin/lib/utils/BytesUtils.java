package com.newland.accessibility.pin.lib.utils;

/**
 * Byte array helpers.
 */
public class BytesUtils {

    private BytesUtils() {
    }

    /**
     * Upper-case hex, two characters per byte; null gives null.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0x0F, 16)));
        }
        return sb.toString();
    }
}
