package com.newland.modules.flyparameterparser.core.util;

/**
 * Hex text of binary values.
 */
public class ISOUtils {

    private ISOUtils() {
    }

    /**
     * Upper-case hex, two characters per byte.
     */
    public static String hexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0x0F, 16)));
        }
        return sb.toString();
    }
}
