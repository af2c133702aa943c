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
     * e.g. fill("7", "0", 2, true) gives "07". A text that already reaches len is returned
     * unchanged; null counts as "".
     */
    public static String fill(String source, String c, int len, boolean isLeft) {
        String text = source == null ? "" : source;
        StringBuilder padding = new StringBuilder();
        while (c != null && !c.isEmpty() && text.length() + padding.length() < len) {
            padding.append(c);
        }
        return isLeft ? padding + text : text + padding;
    }

    /**
     * Writes the number in plain decimal form without trailing zeros: 100.0 gives "100",
     * 0.50 gives "0.5", 1e10 gives "10000000000".
     */
    public static String doubelToStr(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
