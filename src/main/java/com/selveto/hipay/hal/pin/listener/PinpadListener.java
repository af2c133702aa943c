package com.selveto.hipay.hal.pin.listener;

/**
 * Key presses arrive here as an int, while PinKeyCode defines its key codes as String names.
 */
public interface PinpadListener {

    /**
     * PIN entry callback.
     *
     * @param pinResult : The encrypted PIN data.
     */
    void onPinRslt(byte pinResult[]);

    /**
     * Key pressed callback.
     *
     * @param value : Key code.
     */
    void onKeyDown(int value);

    /**
     * Cancel PIN entry callback.
     */
    void onCancel();

    /**
     * PIN entry error callback.
     *
     * @param errorCode   : Error code.
     * @param description : Error description.
     */
    void onError(int errorCode, String description);
}
