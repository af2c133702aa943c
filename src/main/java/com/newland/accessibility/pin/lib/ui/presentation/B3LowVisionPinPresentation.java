/*
 * Low-vision PIN presentation that recolors the keypad according to the high-visibility mode in
 * its input parameter. initData first runs the base setup, then builds a map of number-button
 * background and text colors and of cancel and enter text colors, and hands it to the keypad.
 * Three recognized modes each get their own color pair. Any other value falls back to white
 * buttons with black text.
 */
package com.newland.accessibility.pin.lib.ui.presentation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;

import com.newland.accessibility.pin.basic.constant.HighVisibilityDisplay;
import com.newland.accessibility.pin.basic.constant.PinPadUiParamKey;
import com.newland.accessibility.pin.lib.databinding.FragmentB3LowVisionPinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.B3PinViewModel;

import java.util.HashMap;
import java.util.Map;

public class B3LowVisionPinPresentation  extends BasePinPresentation<FragmentB3LowVisionPinBinding, B3PinViewModel> {
    protected B3LowVisionPinPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPinKeyboard(mBinding.pinPad);
    }

    @Override
    protected void initData() {
        // The base setup runs first, applying the input's own keypad parameters and registering
        // the layout callback; the mode colors are then applied after them.
        super.initData();
        // 设置键盘样式
        int hvdMode = getInputParam().getHvdMode();

        setPinKeyboardBackgroundColorAndTextColor(hvdMode);
    }

    private void setPinKeyboardBackgroundColorAndTextColor(int hvdMode) {
        Map<String, Object> pinPadUiParams = new HashMap<>();

        //调整按键背景颜色
        switch (hvdMode) {
            case HighVisibilityDisplay.HVD_MODE_BLACK: //高对比度黑底白字
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR, Color.BLACK);
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR, Color.WHITE);
                pinPadUiParams.put(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR,Color.WHITE);
                pinPadUiParams.put(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR, Color.WHITE);
                break;
            case HighVisibilityDisplay.HVD_MODE_YELLOW://高对比度黄底黑字
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR, Color.parseColor("#FFFF00"));
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR, Color.BLACK);
                pinPadUiParams.put(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR, Color.BLACK);
                pinPadUiParams.put(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR, Color.BLACK);
                break;
            case HighVisibilityDisplay.HVD_MODE_BLUE://高对比度深蓝背景白字
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR, Color.parseColor("#0066CC"));
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR, Color.WHITE);
                pinPadUiParams.put(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR, Color.WHITE);
                pinPadUiParams.put(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR, Color.WHITE);
                break;
            default: //正常白底黑字
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR, Color.WHITE);
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR, Color.BLACK);
                pinPadUiParams.put(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR,Color.BLACK);
                pinPadUiParams.put(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR, Color.BLACK);
                break;
        }

        // Applied after the base call, so these colors are passed to the keypad after any
        // parameters supplied in the input.
        mBinding.pinPad.setPinPadUiParams(pinPadUiParams);
    }
}
