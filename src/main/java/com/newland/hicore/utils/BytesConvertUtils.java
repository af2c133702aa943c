package com.newland.hicore.utils;

import com.selveto.hipay.base.utils.BytesUtils;

/**
 * Byte conversions of the payment core; the hex conversions of the base library are inherited
 * ({@code bcdToString}, {@code hexToBytes}).
 */
public class BytesConvertUtils extends BytesUtils {

    private BytesConvertUtils() {
    }

    /**
     * Writes 0..9999 as four BCD digits in two bytes, e.g. 60 gives {0x00, 0x60}.
     *
     * @throws IllegalArgumentException for a value outside 0..9999.
     */
    public static byte[] toBcdTwoBytes(int value) {
        if (value < 0 || value > 9999) {
            throw new IllegalArgumentException("Not 4 BCD digits: " + value);
        }
        return hexToBytes(String.format(java.util.Locale.US, "%04d", value));
    }
}
