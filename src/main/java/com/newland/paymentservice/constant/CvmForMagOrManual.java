/*
 * Two-digit codes that pick online PIN, signature or no cardholder verification.
 */
package com.newland.paymentservice.constant;

/**
 * 磁条卡/手工录入持卡人验证方式
 */
public class CvmForMagOrManual {
    public static final String ONLINE_PIN = "01";
    public static final String SIGNATURE = "02";
    public static final String NO_CVM = "03";

}
