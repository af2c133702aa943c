/*
 * String constants for APN authentication types, stored as decimal text rather than int values.
 */
package com.newland.nsdk.core.api.internal.apnmanager;

/**
 * <title>APN认证类型</title>
 */
public class APNAuthType {
    public static final String NONE = "0";
    public static final String PAP = "1";
    public static final String CHAP = "2";
    public static final String PAP_OR_CHAP = "3";
    /**
     * Sits outside the 0 to 3 range used by the other values.
     */
    public static final String NOT_SET = "-1";//not set in db
}
