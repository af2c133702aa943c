package com.newland.paymentservice.utils;

/**
 * Byte conversions of the payment service. The hex conversions of the base library are inherited
 * ({@code hexToBytes}); the hex text written here is uppercase.
 */
public class BytesUtils extends com.selveto.hipay.base.utils.BytesUtils {
    private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

    private BytesUtils() {
    }

    /**
     * @return the bytes as uppercase hex, "" for null.
     */
    public static String bytesToHex(byte[] bytes) {
        return bytes == null ? "" : toHex(bytes, 0, bytes.length, HEX_UPPER);
    }

    /**
     * @return length bytes from offset as uppercase hex, "" for null.
     */
    public static String bytesToHex(byte[] bytes, int offset, int length) {
        return bytes == null ? "" : toHex(bytes, offset, length, HEX_UPPER);
    }

    /**
     * @return the byte as two uppercase hex digits, e.g. 0x0A gives "0A".
     */
    public static String byteToHex(byte b) {
        return toHex(new byte[]{b}, 0, 1, HEX_UPPER);
    }

    /**
     * @return the value's significant bytes, big-endian, at least one: 0x9F02 gives {0x9F, 0x02},
     * 0x5A gives {0x5A}, 0 gives {0x00}. This is how a TLV tag number becomes its tag bytes.
     */
    public static byte[] intToBytes(int value) {
        int count = (value & 0xFF000000) != 0 ? 4 : (value & 0xFF0000) != 0 ? 3 : (value & 0xFF00) != 0 ? 2 : 1;
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) (value >> (8 * (count - 1 - i)));
        }
        return bytes;
    }

    /**
     * @return the value as 8 bytes, big-endian.
     */
    public static byte[] longToLongBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (value >> (8 * (7 - i)));
        }
        return bytes;
    }

    /**
     * @return first followed by second; a null array counts as empty.
     */
    public static byte[] mergeArrays(byte[] first, byte[] second) {
        byte[] a = first == null ? new byte[0] : first;
        byte[] b = second == null ? new byte[0] : second;
        byte[] merged = new byte[a.length + b.length];
        System.arraycopy(a, 0, merged, 0, a.length);
        System.arraycopy(b, 0, merged, a.length, b.length);
        return merged;
    }
}
