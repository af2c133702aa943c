/*
 * PIN flow with no visible screen. No keypad is registered, so the base class skips styling and
 * key layout, but its observers still start entry after init.
 */
package com.newland.accessibility.pin.lib.ui.fragment;

import android.os.Bundle;

import com.newland.accessibility.pin.lib.databinding.FragmentEnterWithoutUiBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.EnterPinWithoutUiViewModel;

/**
 * 输密界面不弹出UI
 */

public class EnterPinWithoutUiFragment extends BasePinFragment<FragmentEnterWithoutUiBinding, EnterPinWithoutUiViewModel> {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public String getFragmentTag() {
        return "";
    }
}
