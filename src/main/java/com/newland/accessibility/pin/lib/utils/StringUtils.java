/*
 * String helpers for padding by display width, ordinal labels and Arabic-Indic digits. fill pads
 * using length, which weighs characters from U+0391 upward as two units. toOrdinal picks a
 * formatting path by locale language, and getPinOrdinalNumber reads localized ordinal words
 * through ResourceUtil.
 */
package com.newland.accessibility.pin.lib.utils;

import com.newland.accessibility.pin.lib.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * String处理工具类
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 字符串补充长度
     */
    public static String fill(String source, String c, int len, boolean isLeft) {
        // A null source is treated as empty, which yields a string made only of padding.
        source = source==null?"":source;
        String ret = "";
        // Width is counted with length, not String.length: padding "中a" to 5 with "0" on the left
        // gives fillLen 5-3=2 and "00中a". A source that is already wider gives a negative fillLen,
        // so the loop is skipped and the source comes back unchanged, never truncated.
        int fillLen = len - length(source);
        for ( int i=0;i<fillLen;i++ ) {
            ret+=c;
        }
        ret = isLeft?(ret+source):(source+ret);
        return ret;
    }

    /**
     * 字符串长度获取
     */
    public static int length(String value) {
        int valueLength = 0;
        // Every character from U+0391 to U+FFE5 counts as 2, which covers Greek, CJK and
        // full-width forms, not only Chinese; "ab中" gives 1+1+2 = 4.
        String chinese = "[\u0391-\uFFE5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < value.length(); i++) {
            /* 获取一个字符 */
            String character = value.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (character.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 数字转序数字符串
     *
     * @param num 序数(1、2、3、4、5、6)
     * @param locale 语言环境
     * @return 序数字符串
     */
    public static String toOrdinal(int num, Locale locale) {
        String language = locale.getLanguage();
        // Chinese gets a suffix, Arabic gets only its digits converted, and every other language
        // falls back to English suffixes.
        switch (language) {
            case "zh":
                return toChineseOrdinal(num);
            case "ar":
                return toArabicDigits(String.valueOf(num));
            default:
                return toEnglishOrdinal(num);
        }
    }

    private static String toEnglishOrdinal(int num) {
        // Numbers ending in 11 to 13 take "th" before the last-digit rule applies, so 112 gives
        // "112th" while 22 gives "22nd".
        if (num % 100 >= 11 && num % 100 <= 13) {
            return num + "th";
        }

        switch (num % 10) {
            case 1: return num + "st";
            case 2: return num + "nd";
            case 3: return num + "rd";
            default: return num + "th";
        }
    }

    private static String toChineseOrdinal(int num) {
       return num +"位";
    }

    public static String toArabicDigits(String input) {
        // Null and empty input are returned as given.
        if (input == null || input.isEmpty()) {
            return input;
        }
        // 数字映射表：0-9 → ٠-٩
        Map<Character, Character> digitMap = new HashMap<>();
        digitMap.put('0', '٠');
        digitMap.put('1', '١');
        digitMap.put('2', '٢');
        digitMap.put('3', '٣');
        digitMap.put('4', '٤');
        digitMap.put('5', '٥');
        digitMap.put('6', '٦');
        digitMap.put('7', '٧');
        digitMap.put('8', '٨');
        digitMap.put('9', '٩');

        StringBuilder result = new StringBuilder();
        for (char c : input.toCharArray()) {
            // 查表替换，非数字字符保持不变
            result.append(digitMap.getOrDefault(c, c));
        }
        return result.toString();
    }

    /**
     * Maps a 1-based PIN digit position to its localized ordinal word; positions outside 1 to 12,
     * including 0 and negatives, give an empty string.
     */
    public static String getPinOrdinalNumber(int passwordLength) {
        switch (passwordLength) {
            case 1:
                return ResourceUtil.getString(R.string.first);
            case 2:
                return ResourceUtil.getString(R.string.second);
            case 3:
                return ResourceUtil.getString(R.string.third);
            case 4:
                return ResourceUtil.getString(R.string.fourth);
            case 5:
                return ResourceUtil.getString(R.string.fifth);
            case 6:
                return ResourceUtil.getString(R.string.sixth);
            case 7:
                return ResourceUtil.getString(R.string.seventh);
            case 8:
                return ResourceUtil.getString(R.string.eighth);
            case 9:
                return ResourceUtil.getString(R.string.ninth);
            case 10:
                return ResourceUtil.getString(R.string.tenth);
            case 11:
                return ResourceUtil.getString(R.string.eleventh);
            case 12:
                return ResourceUtil.getString(R.string.twelfth);
            default:
                return "";
        }
    }
}
