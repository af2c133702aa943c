/*
 * Input passed into the PIN screens. BasePinFragment reads protocolType for key layout and
 * pinPadUiParams for keypad styling. RnibPinFragment shows amount as text. B3LowVisionPinFragment
 * picks keypad colours from hvdMode.
 */
package com.newland.accessibility.pin.lib.ui.entity;

import com.newland.accessibility.pin.basic.param.PinEntryParams;

import java.util.Locale;
import java.util.Map;

public class PinVo {

    // 金额
    private String amount;

    /**
     * 输密界面样式
     */
    private int protocolType;

    /**
     * PIN 输入界面所有参数对象
     */
    private PinEntryParams pinEntryParams;
    /**
     * 报错语音播报所用语言类型
     */
    private Locale speakLanguage;

    /**
     * 传入密码键盘的界面参数
     */
    private Map<String, Object> pinPadUiParams;

    /**
     * Compared against HighVisibilityDisplay's mode constants. A value that matches none of them
     * gets white keys with black text.
     */
    private int hvdMode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public int getHvdMode() {
        return hvdMode;
    }

    public void setHvdMode(int hvdMode) {
        this.hvdMode = hvdMode;
    }

    public PinEntryParams getPinEntryParams() {
        return pinEntryParams;
    }

    public void setPinEntryParams(PinEntryParams pinEntryParams) {
        this.pinEntryParams = pinEntryParams;
    }


    /**
     * Returned as-is. If it is null, setPinPadUi skips styling.
     */
    public Map<String, Object> getPinPadUiParams() {
        return pinPadUiParams;
    }

    public void setPinPadUiParams(Map<String, Object> pinPadUiParams) {
        this.pinPadUiParams = pinPadUiParams;
    }

    public Locale getSpeakLanguage() {
        return speakLanguage;
    }

    public void setSpeakLanguage(Locale speakLanguage) {
        this.speakLanguage = speakLanguage;
    }
}
