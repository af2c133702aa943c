/*
 * B3 low-vision PIN screen. It registers its keypad, runs the base data setup, then recolours the
 * keypad's number buttons and their text from the input's hvdMode. There are three high-visibility
 * schemes and a default of white keys with black text.
 */
package com.newland.accessibility.pin.lib.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.newland.accessibility.pin.basic.constant.HighVisibilityDisplay;
import com.newland.accessibility.pin.basic.constant.PinPadUiParamKey;
import com.newland.accessibility.pin.lib.databinding.FragmentB3LowVisionPinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.B3PinViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * B3 低视力模式
 */
public class B3LowVisionPinFragment extends BasePinFragment<FragmentB3LowVisionPinBinding, B3PinViewModel> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPinKeyboard(mBinding.pinPad);

    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after super.initData, so these colours are set after any caller-supplied keypad
        // parameters have been applied.
        int hvdMode = getInputParam().getHvdMode();
        setPinKeyboardBackgroundColorAndTextColor(hvdMode);
    }

    /**
     * Builds a new map holding only the four colour keys and hands it to the bound keypad view.
     */
    private void setPinKeyboardBackgroundColorAndTextColor(int hvdMode) {
        Map<String, Object> pinPadUiParams = new HashMap<>();
        Integer black = Color.BLACK;
        Integer white = Color.WHITE;
        switch (hvdMode) {
            // 高亮反色
            case HighVisibilityDisplay.HVD_MODE_BLACK:
                 pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR, black);
                 pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR, white);
                 pinPadUiParams.put(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR, white);
                 pinPadUiParams.put(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR, white);
                break;
            // 黄底黑字
            case HighVisibilityDisplay.HVD_MODE_YELLOW:
                 // Yellow keys with black text; the hex string is parsed on each call.
                 pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR, Color.parseColor("#FFFF00"));
                 pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR, black);
                 pinPadUiParams.put(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR, black);
                 pinPadUiParams.put(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR, black);
                break;
            // 蓝底白字
            case HighVisibilityDisplay.HVD_MODE_BLUE:
                 // Blue keys with white text.
                 pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR, Color.parseColor("#0066CC"));
                 pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR, white);
                 pinPadUiParams.put(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR, white);
                 pinPadUiParams.put(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR, white);
                break;
            // Any hvdMode that matches none of the three constants falls back to white keys with
            // black text.
            default:
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR, white);
                pinPadUiParams.put(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR, black);
                pinPadUiParams.put(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR, black);
                pinPadUiParams.put(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR, black);
                break;
        }
        mBinding.pinPad.setPinPadUiParams(pinPadUiParams);
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }
}
