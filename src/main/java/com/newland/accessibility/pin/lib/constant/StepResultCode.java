/*
 * Fixed string codes naming how a step ended: success, failure, cancel, timeout, back or switch.
 */
package com.newland.accessibility.pin.lib.constant;

/**
 * 步骤输出结果常量
 *
 */
public class StepResultCode {

    /**
     * Private so the holder is never instantiated.
     */
    private StepResultCode() {
    }

    public static final String SUCCESS = "success";

    public static final String FAILED = "failed";

    public static final String CANCELLED = "cancelled";

    public static final String TIMEOUT = "timeout";

    public static final String BACK = "back";

    public static final String SWITCH = "switch";
}
