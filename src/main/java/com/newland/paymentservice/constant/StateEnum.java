package com.newland.paymentservice.constant;

/**
 * Whether the kernel's configuration (AIDs, CAPKs, terminal tables) is loaded, as the kernel's
 * isConfigReady call reports it: 0 ready, any other value not ready.
 */
public enum StateEnum {
    READY(0),
    NOT_READY(1);

    private final int value;

    StateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * @return READY for 0, NOT_READY for every other value.
     */
    public static StateEnum fromValue(int value) {
        return value == READY.value ? READY : NOT_READY;
    }
}
