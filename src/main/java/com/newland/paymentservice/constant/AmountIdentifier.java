/*
 * Two-character codes for the kinds of amount shown in prompts. Each matches an amount entry in
 * MessageID, except BALANCE ("71"), which has no MessageID counterpart.
 */
package com.newland.paymentservice.constant;

/**
 * 会在提示信息里使用．
 */
public class AmountIdentifier {
    public static final String E0_AMOUNT_DECREMENT = "E0";
    public static final String C2_AMOUNT = "C2";
    public static final String DD_AMOUNT_ESTIMATED = "DD";
    public static final String DF_AMOUNT_INCREMENT = "DF";
    public static final String BALANCE = "71";
    public static final String E3_CASHBACK = "E3";
    public static final String E4_PAYMENT = "E4";
    public static final String E2_TIP = "E2";
    public static final String E5_TOTAL = "E5";
    public static final String C3_MAX_AMOUNT = "C3";

}
