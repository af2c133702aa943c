package com.selveto.hipay.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text in the device's time zone. Patterns with month or day names ("MMM", "EEE")
 * or am/pm use the device's language; all-numeric patterns always use ASCII digits, since their
 * text is stored in databases and sent to hosts.
 */
public class DateUtils {
    /**
     * The format of {@link #formatTime(Date)} and {@link #formatTimeStamp(long)}.
     */
    private static final String DEFAULT_PATTERN = "yyyy/MM/dd HH:mm:ss";

    private DateUtils() {
    }

    public static String formatTime(Date date) {
        return formatTime(date, DEFAULT_PATTERN);
    }

    /**
     * @return the date in the pattern, or null for a null date.
     */
    public static String formatTime(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return newFormat(pattern).format(date);
    }

    /**
     * Rewrites a time text from one pattern to another, e.g. ("2300", "HHmm", "HH:mm") gives
     * "23:00".
     *
     * @return the rewritten text, or null when the text does not match its pattern.
     */
    public static String formatTime(String time, String fromPattern, String toPattern) {
        return formatTime(getDate(time, fromPattern), toPattern);
    }

    public static String formatTimeStamp(long timeMillis) {
        return formatTimeStamp(timeMillis, DEFAULT_PATTERN);
    }

    public static String formatTimeStamp(long timeMillis, String pattern) {
        return formatTime(new Date(timeMillis), pattern);
    }

    /**
     * Reads a date in the given pattern, strictly (a month 13 is no date).
     *
     * @return the date, or null for null or text that does not match.
     */
    public static Date getDate(String time, String pattern) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat format = newFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat newFormat(String pattern) {
        boolean named = pattern.contains("MMM") || pattern.contains("E") || pattern.contains("a");
        return new SimpleDateFormat(pattern, named ? Locale.getDefault() : Locale.US);
    }
}
