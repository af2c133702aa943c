/*
 * Four-letter codes for the period between instalment payments. They are the same strings
 * IPARPeriodUnit holds, under longer names such as QUARTER for "QURT".
 */
package com.newland.paymentservice.constant;

/**
 * 定义了付款周期之间的时间段
 */
public class InstalPeriodUnitTest {
    public static String YEAR = "YEAR";
    public static String MONTH = "MNTH";
    public static String QUARTER = "QURT";
    public static String HALF_YEAR = "MIAN";
    public static String WEEK = "WEEK";
    public static String DAY = "DAIL";
    public static String TEN_DAYS = "TEND";
}
