package com.newland.paymentservice.utils;

/**
 * Text helpers of the payment service; the padding of the base library's StringUtils is
 * inherited ({@code fill}).
 */
public class StringUtils extends com.selveto.hipay.base.utils.StringUtils {

    private StringUtils() {
    }

    /**
     * @return whether the text is null or has no characters.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * @return whether the text is non-empty and holds only hex digits (either case).
     */
    public static boolean checkHexStr(String text) {
        return text != null && text.matches("[0-9A-Fa-f]+");
    }
}
