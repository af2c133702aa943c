package com.selveto.hipay.base.utils;

/**
 * Conversions between bytes and their hexadecimal text.
 */
public class BytesUtils {
    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();

    protected BytesUtils() {
    }

    /**
     * Writes each byte as two lowercase hex digits, e.g. {0x1A, 0x05} gives "1a05".
     *
     * @return the hex text, "" for an empty array, null for null.
     */
    public static String bcdToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return toHex(bytes, 0, bytes.length, HEX_LOWER);
    }

    protected static String toHex(byte[] bytes, int offset, int length, char[] digits) {
        StringBuilder builder = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            builder.append(digits[(bytes[i] >> 4) & 0x0F]);
            builder.append(digits[bytes[i] & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Reads hex text (either case) two digits per byte; an odd length gets a leading "0", so
     * "123" gives {0x01, 0x23}.
     *
     * @return the bytes, null for null.
     * @throws IllegalArgumentException if the text holds a non-hex character.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
