package com.selveto.hipay.hal.nonbankcard.listener;

public interface ReaderFindListener {

    /**
     * the callback of detecting magnetic card
     *
     * @param track1
     * @param track2
     * @param track3
     */
    void onFindMagCard(byte[] track1, byte[] track2, byte[] track3);

    /**
     * the callback of detecting IC card
     */
    void onFindContactCard();

    /**
     * the callback of detecting contactless card
     */
    void onFindContactlessCard();

    /**
     * the callback of timeout
     */
    void onTimeout();

    /**
     * the callback of cancel
     */
    void onCancel();

    /**
     * Called on failure with a numeric error code and a readable description of the cause.
     */
    void onError(int errCode, String errorDescription);
}
