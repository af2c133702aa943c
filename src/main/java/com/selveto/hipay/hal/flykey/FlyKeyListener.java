package com.selveto.hipay.hal.flykey;

/**
 * Outcome of sending keys to the external PIN pad.
 */
public interface FlyKeyListener {
    /**
     * @param indexes key indexes loaded (may be empty)
     */
    void onSuccess(int[] indexes);

    void onFailed(FlyKeyErrorBean errorBean);

    void onException(Exception e);
}
