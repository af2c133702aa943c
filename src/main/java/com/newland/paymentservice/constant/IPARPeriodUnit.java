package com.newland.paymentservice.constant;

/**
 * 付款周期之间的时间段
 */
@Deprecated
public interface IPARPeriodUnit {
    /**
     * 一年
     */
    public static final String YEAR = "YEAR";
    /**
     * 一个月
     */
    public static final String MNTH = "MNTH";
    /**
     * 一个季度
     */
    public static final String MURT = "QURT";
    /**
     * 半年
     */
    public static final String MIAN = "MIAN";
    /**
     * 一周
     */
    public static final String WEEK = "WEEK";
    /**
     * 二十四小时
     */
    public static final String DAIL = "DAIL";
    /**
     * 一旬
     */
    public static final String TEND = "TEND";
}
