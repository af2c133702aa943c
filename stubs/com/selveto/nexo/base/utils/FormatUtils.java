/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.base.utils;

public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Minor units to a decimal string with a dot, e.g. (1234, 2) gives "12.34" and (-5, 2) "-0.05".
     */
    public static String formatAmount(long amount, int decimals) {
        java.math.BigDecimal value = java.math.BigDecimal.valueOf(amount, decimals);
        return value.toPlainString();
    }
}
