/*
 * Two-digit string codes reporting whether card verification data was provided, bypassed,
 * illegible, or absent with no imprint.
 */
package com.newland.paymentservice.constant;

/**
 * 持卡人验证方式需要的CVD参数
 */
public class CVDPresence {
    public static final String NO_CVD_IMPRINT = "09";

    public static final String CVD_BYPASSED_OR_NOT_PROVIDED = "00";//CVD被绕过或未提供
    public static final String CVD_PRESENT = "01";//CVD存在且可读
    public static final String CVD_ON_THE_CARD_BUT_ILLEGIBLE = "02";//CVD存在但不可读
}
