package com.selveto.hipay.base.utils;

import java.math.BigDecimal;

/**
 * Text helpers.
 */
public class StringUtils {

    protected StringUtils() {
    }

    /**
     * Pads the text with c up to len characters, on the left when isLeft, else on the right;
     * a text that already reaches len is returned unchanged. Uses the padding rule of the PIN
     * library's StringUtils, so both pad alike.
     */
    public static String fill(String sour, String c, int len, boolean isLeft) {
        return com.newland.accessibility.pin.lib.utils.StringUtils.fill(sour, c, len, isLeft);
    }

    /**
     * Writes the number in plain decimal form without trailing zeros: 100.0 gives "100",
     * 0.50 gives "0.5", 1e10 gives "10000000000".
     */
    public static String doubelToStr(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
