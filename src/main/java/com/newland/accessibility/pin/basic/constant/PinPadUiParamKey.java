/*
 * Lists the string keys for PIN pad button styling: text colour, background colour and text size
 * for the number, Enter, Clear, Cancel and Backspace buttons, each key being a short camel-case
 * name. When these keys index the pinPadUiParams map of AccessibilityPinConfig, parceling keeps
 * Integer and Float values as they are and turns any other value into its toString form. A colour
 * stored as a Long, or a size as a Double, therefore arrives as a String.
 */
package com.newland.accessibility.pin.basic.constant;

/**
 * 密码键盘UI参数键名常量
 * 用于存放密码键盘UI参数的键名
 */

public class PinPadUiParamKey{

    /**
     * 数字按钮文字颜色
     */
    public static final String NUMBER_BUTTON_TEXT_COLOR = "keyTextColor";

    /**
     * 数字按钮背景颜色
     */
    public static final String NUMBER_BUTTON_BACKGROUND_COLOR = "keyBgColor";

    /**
     * 数字按钮文字大小
     */
    public static final String NUMBER_BUTTON_TEXT_SIZE = "keyTextSize";

    /**
     * Enter按钮文字颜色
     */
    public static final String ENTER_BUTTON_TEXT_COLOR = "enterBtnTextColor";

    /**
     * Enter按钮背景颜色
     */
    public static final String ENTER_BUTTON_BACKGROUND_COLOR = "enterBtnBgColor";

    /**
     * Enter按钮文字大小
     */
    public static final String ENTER_BUTTON_TEXT_SIZE = "enterBtnTextSize";

    /**
     * Clear按钮文字颜色
     */
    public static final String CLEAR_BUTTON_TEXT_COLOR = "clearBtnTextColor";

    /**
     * Clear按钮背景颜色
     */
    public static final String CLEAR_BUTTON_BACKGROUND_COLOR = "clearBtnBgColor";

    /**
     * Clear按钮文字大小
     */
    public static final String CLEAR_BUTTON_TEXT_SIZE = "clearBtnTextSize";

    /**
     * Cancel按钮文字颜色
     */
    public static final String CANCEL_BUTTON_TEXT_COLOR = "cancelBtnTextColor";

    /**
     * Cancel按钮背景颜色
     */
    public static final String CANCEL_BUTTON_BACKGROUND_COLOR = "cancelBtnBgColor";

    /**
     * Cancel按钮文字大小
     */
    public static final String CANCEL_BUTTON_TEXT_SIZE = "cancelBtnTextSize";

    /**
     * Backspace按钮文字颜色
     */
    public static final String BACKSPACE_BUTTON_TEXT_COLOR = "backspaceBtnTextColor";

    /**
     * Backspace按钮背景颜色
     */
    public static final String BACKSPACE_BUTTON_BACKGROUND_COLOR = "backspaceBtnBgColor";

    /**
     * Backspace按钮文字大小
     */
    public static final String BACKSPACE_BUTTON_TEXT_SIZE = "backspaceBtnTextSize";

    /**
     * The only constructor is private, so the class cannot be instantiated from outside and its
     * keys are used through static access alone.
     */
    private PinPadUiParamKey() {
        // 防止实例化
    }
}
