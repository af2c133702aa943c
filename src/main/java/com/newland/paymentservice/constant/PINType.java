/*
 * Integer codes for the PIN type: none, online or offline.
 */
package com.newland.paymentservice.constant;

public class PINType {
    public static final int NONE = 0;
    public static final int ONLINE_PIN = 1;
    public static final int OFFLINE_PIN = 2;
}
