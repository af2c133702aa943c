/*
 * Integer codes 0 to 4 for a cardholder verification outcome, with zero as NONE.
 */
package com.newland.paymentservice.constant;

public class OutCVM {
    public static final int NONE = 0;
    public static final int ONLINE_PIN = 1;
    public static final int CONFIRMATION_CODE_VERIFIED = 2;
    public static final int OBTAIN_SIGNATURE = 3;
    public static final int NO_CVM = 4;
}
