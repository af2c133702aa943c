package com.selveto.hipay.base.utils;

/**
 * Display formats of card data.
 */
public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Masks a card number for display and receipts: the first 6 and last 4 digits stay, every
     * digit between them becomes '*'. A number of 10 digits or fewer keeps only its last 4.
     *
     * @return the masked number, or the input itself when it is null or empty.
     */
    public static String maskCardNo(String cardNo) {
        if (cardNo == null || cardNo.isEmpty()) {
            return cardNo;
        }
        int length = cardNo.length();
        int head = length > 10 ? 6 : 0;
        int tail = Math.min(4, length);
        StringBuilder builder = new StringBuilder(cardNo.substring(0, head));
        for (int i = head; i < length - tail; i++) {
            builder.append('*');
        }
        builder.append(cardNo.substring(length - tail));
        return builder.toString();
    }
}
