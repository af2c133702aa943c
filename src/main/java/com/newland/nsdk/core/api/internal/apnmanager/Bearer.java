/*
 * String constants for APN bearer types, stored as decimal text; NOT_SET is "0", unlike
 * APNAuthType, where "0" is NONE.
 */
package com.newland.nsdk.core.api.internal.apnmanager;

/**
 * <title>APN承载类型</title>
 */
public class Bearer {
    public static final String NOT_SET = "0";/* 重要说明：该值所表示的标准不一定都是对后台有效的，
                                                     需要查看该APN针对的运营商类型*/
    public static final String EHRPD = "13";/*此类值仅信天游，自由行的APN对后台有效*/
    public static final String LTE = "14";/*此值仅自由行的APN对后台有效*/
}
