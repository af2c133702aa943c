/*
 * PIN screen that keeps the keypad's built-in look. It registers the keypad but empties
 * setPinPadUi, so the caller's pinPadUiParams are ignored while key layout and entry still run.
 */
package com.newland.accessibility.pin.lib.ui.fragment;

import android.os.Bundle;

import com.newland.accessibility.pin.lib.databinding.FragmentSibsPinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.SibsPinViewModel;

public class SibsPinFragment extends BasePinFragment<FragmentSibsPinBinding, SibsPinViewModel> {
    @Override
    protected void initView(Bundle savedInstanceState) {
         setPinKeyboard(mBinding.pinPad);
    }

    // 不使用传入的键盘界面参数
    @Override
    protected void setPinPadUi() {
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }
}
