package com.selveto.hipay.hal.device.constant;

/**
 * NONE is 0xff (255), not 0, so zero does not mean "no sub screen".
 */
public class SubScreenType {

    /**
     * not exist sub screen
     */
    public static final int NONE = 0xff;

    /**
     * exist clickable sub screen
     */
    public static final int CLICKABLE = 1;

    /**
     * exist view-only sub screen
     */
    public static final int VIEW_ONLY = 2;
}
