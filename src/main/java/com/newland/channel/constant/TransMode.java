package com.newland.channel.constant;

/**
 * Values are matched as strings, so renaming a constant is harmless but changing its text changes
 * what it matches.
 */
public class TransMode {
    public static final String TRANS_MODE_CARD = "CARD"; //card payment
    public static final String TRANS_MODEL_FINGERPRINT = "FINGERPRINT"; //fingerprint payment
    public static final String TRANS_MODE_NFC_TAG = "NFC_TAG"; //nfc tag payment
    public static final String TRANS_QR_CUSTOMER_SCAN = "QR_CUSTOMER_SCAN"; //qr customer scan to payment
    public static final String TRANS_MODE_SIMPLE = "SIMPLE"; //simply payment
}
