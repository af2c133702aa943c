/*
 * Converts amounts held as whole minor units to display strings and back. The shared mutable
 * AMOUNT_FORMAT_TYPE picks which character groups thousands and which marks decimals, for both
 * formatAmount and getAmountFromString, so changing it alters every later format and parse.
 * Formatting splits the digit string instead of dividing, and parsing goes through BigDecimal and
 * returns 0 for any input it cannot read.
 */
package com.selveto.hipay.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

@SuppressWarnings("unused")
public class AmountUtils {
    /**
     * These pattern strings are only compared against AMOUNT_FORMAT_TYPE to choose separators;
     * neither pattern is ever applied to digits.
     */
    public static final String TYPE_DEFAULT = "#,##0.00";
    public static final String TYPE_DOT_COMMA = "#.##0,00";
    public static String AMOUNT_FORMAT_TYPE = TYPE_DEFAULT;

    /**
     * 转成金额加上货币符号
     *
     * @param amount 金额
     * @param currency 货币符号
     * @return 金额符号串
     */
    public static String formatAmount(
        long amount,
        String currency
    ) {
        // The sign goes in front of the currency: -1234 with "$" gives "-$12.34".
        String prefix = currency == null
            ? ""
            : currency;

        if (amount < 0) {
            prefix = "-" + prefix;
            amount = -amount;
        }

        return prefix + formatAmount(amount, 2);
    }

    /**
     * 转成金额格式 保留两位小数
     *
     * @param amount 金额
     * @return 金额串
     */
    public static String formatAmount(long amount) {
        return formatAmount(amount, 2);
    }

    /**
     * 按当前金额格式类型转成金额格式
     *
     * @param amount 金额
     * @param format 小数位数
     * @return 金额串
     */
    public static String formatAmount(long amount, int format) {
        if (TYPE_DOT_COMMA.equals(AMOUNT_FORMAT_TYPE)) {
            return formatAmount(amount, format, ".", ",");
        } else {
            return formatAmount(amount, format, ",", ".");
        }
    }

    /**
     * 转成金额格式
     *
     * @param amount 金额
     * @param format 小数位数
     * @param thousandsFlag 千位分隔符
     * @param decimalFlag 小数点符号
     * @return 金额串
     */
    public static String formatAmount(long amount, int format,
                                      String thousandsFlag, String decimalFlag) {
        // Works on the decimal digits of the amount: the last format digits become the fraction
        // and the rest are grouped by three, so 123456789 with 2 decimals gives "1,234,567.89".
        String sign = "";
        String strInteger = "0";
        String strDecimal;
        StringBuilder grouped = new StringBuilder();
        if (amount < 0) {
            sign = "-";
            amount = -amount;
        }

        String strValue = "" + amount;
        if (strValue.length() > format) {
            strInteger = Long.valueOf(strValue.substring(0,
                strValue.length() - format)).toString();
            if (strInteger.length() > 3) {
                // The first group takes length % 3 digits; when that is 0 the empty first slice is
                // added with no separator after it, so "123456" yields "123,456".
                int end = strInteger.length() % 3;
                int len = strInteger.length();
                int start = 0;
                while (end <= len) {
                    grouped.append(strInteger.subSequence(start, end));
                    if (end < len && start != end) {
                        grouped.append(thousandsFlag);
                    }
                    start = end;
                    end += 3;
                }
                strInteger = grouped.toString();
            }

            strDecimal = strValue.substring(strValue.length() - format);
        } else {
            // An amount with no more digits than format is zero-padded and gets integer part "0":
            // 5 with 2 decimals gives "0.05".
            strDecimal = String.format(Locale.US, "%0" + format + "d", amount);
        }
        return (strDecimal.isEmpty()) ? (sign + strInteger)
            : (sign + strInteger + decimalFlag + strDecimal);
    }

    /**
     * 将金额格式转换成更友好的简单格式
     *
     * @param amount    金额
     * @param currency 货币名称
     * @return 精简金额格式
     */
    public static String formatSimpleAmount(long amount, String currency) {
        // Assumes two decimals and uses the device default locale, not AMOUNT_FORMAT_TYPE:
        // 123456789 minor units is 1234567.89, which prints as 1.23M.
        double dAmount = amount / 100.0;
        String prefix = currency == null
            ? ""
            : currency;

        if (dAmount < 0) {
            prefix = "-" + prefix;
            dAmount = -dAmount;
        }

        if (dAmount >= 1000000000) {
            return String.format(Locale.getDefault(), "%s%.2fB", prefix, dAmount / 1000000000);
        } else if (dAmount >= 1000000) {
            return String.format(Locale.getDefault(), "%s%.2fM", prefix, dAmount / 1000000);
        } else if (dAmount >= 1000) {
            return String.format(Locale.getDefault(), "%s%.2fK", prefix, dAmount / 1000);
        } else {
            return String.format(Locale.getDefault(), "%s%.2f", prefix, dAmount);
        }
    }

    /**
     * 将float金额转成整数金额 (元转换为分)
     *
     * @param floatAmount float金额
     * @return 整数金额
     */
    public static long getAmountFromFloat(float floatAmount) {
        return getAmountFromFloat(floatAmount, 2);
    }

    /**
     * 将float金额转成整数金额
     *
     * @param floatAmount float金额
     * @param decimal     小数位数
     * @return 整数金额
     */
    public static long getAmountFromFloat(float floatAmount, int decimal) {
        // Multiplies by 10 to the power of decimal and casts, which drops any fraction toward zero
        // instead of rounding.
        final long floatScale = (long) Math.pow(10, decimal);
        return (long) (floatScale * floatAmount);
    }

    /**
     * 将金额串转成整数金额
     *
     * @param strAmount 金额串
     * @return 整数金额
     */
    public static long getAmountFromString(String strAmount) {
        if (TYPE_DOT_COMMA.equals(AMOUNT_FORMAT_TYPE)) {
            return getAmountFromString(strAmount, 2, ",");
        } else {
            return getAmountFromString(strAmount, 2, ".");
        }
    }

    /**
     * 将金额串转成整数金额
     *
     * @param strAmount   金额串
     * @param decimal     小数位数
     * @param decimalFlag 小数点符号
     * @return 整数金额
     */
    public static long getAmountFromString(
        String strAmount,
        int decimal,
        String decimalFlag
    ) {
        // Every unreadable input returns 0, so a result of 0 cannot tell a zero amount from a
        // failed parse.
        if (
            strAmount == null
                || strAmount.trim().isEmpty()
        ) {
            return 0L;
        }

        if (decimal < 0) {
            return 0L;
        }

        String trimmed = strAmount.trim();

        // 统一小数点符号
        if (
            decimalFlag != null
                && !decimalFlag.equals(".")
        ) {
            // A dot is a thousands separator only beside the decimal flag: "1.234,56"; a lone
            // "12.50" keeps its dot.
            if (trimmed.contains(decimalFlag)) {
                trimmed = trimmed.replace(".", "");
            }
            trimmed = trimmed.replace(decimalFlag, ".");
        }

        // 只保留数字、负号和点
        trimmed = trimmed.replaceAll("[^0-9.-]", "");

        if (
            trimmed.isEmpty()
                || trimmed.equals("-")
                || trimmed.equals(".")
                || trimmed.equals("-.")
        ) {
            return 0L;
        }

        // 避免多个点
        int dotCount = 0;
        // More than one dot means grouping dots remained, such as "1.234.567" with a dot flag, and
        // the string is rejected.
        for (char c : trimmed.toCharArray()) {
            if (c == '.') {
                dotCount++;
                if (dotCount > 1) return 0L;
            }
        }

        BigDecimal bd;
        try {
            bd = new BigDecimal(trimmed);
        } catch (Exception e) {
            return 0L;
        }

        // 直接按指定小数位左移整数
        BigDecimal factor = BigDecimal.TEN.pow(decimal);
        BigDecimal scaled = bd.multiply(factor);

        // 四舍五入到整数
        scaled = scaled.setScale(0, RoundingMode.HALF_UP);

        // A value beyond the long range makes longValueExact throw and is reported as 0.
        try {
            return scaled.longValueExact();
        } catch (Exception e) {
            return 0L;
        }
    }
}
