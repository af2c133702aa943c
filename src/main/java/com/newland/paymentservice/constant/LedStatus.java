/*
 * Bit flags for the contactless reader LEDs, with two bits per colour: one for on and one for off.
 */
package com.newland.paymentservice.constant;

public class LedStatus {
    public static final int LED_RFID_RED_ON = 0x01;
    public static final int LED_RFID_RED_OFF = 0x02;
    /**
     * Flick sets both bits, the sum of on and off. For example, red gives 0x01 + 0x02 = 0x03, and
     * the same pattern gives 0x0C, 0x30 and 0xC0 for yellow, green and blue.
     */
    public static final int LED_RFID_RED_FLICK = LED_RFID_RED_ON + LED_RFID_RED_OFF;

    public static final int LED_RFID_YELLOW_ON = 0x04;
    public static final int LED_RFID_YELLOW_OFF = 0x08;
    public static final int LED_RFID_YELLOW_FLICK = LED_RFID_YELLOW_ON + LED_RFID_YELLOW_OFF;

    public static final int LED_RFID_GREEN_ON = 0x10;
    public static final int LED_RFID_GREEN_OFF = 0x20;
    public static final int LED_RFID_GREEN_FLICK = LED_RFID_GREEN_ON + LED_RFID_GREEN_OFF;

    public static final int LED_RFID_BLUE_ON = 0x40;
    public static final int LED_RFID_BLUE_OFF = 0x80;
    public static final int LED_RFID_BLUE_FLICK = LED_RFID_BLUE_ON + LED_RFID_BLUE_OFF;
}
