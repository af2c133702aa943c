/*
 * Standard B3 PIN screen. It only hands its keypad to the base class, which handles styling, key
 * layout and starting entry.
 */
package com.newland.accessibility.pin.lib.ui.fragment;

import android.os.Bundle;

import com.newland.accessibility.pin.lib.databinding.FragmentB3PinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.B3PinViewModel;

public class B3PinFragment extends BasePinFragment<FragmentB3PinBinding, B3PinViewModel> {
    @Override
    protected void initView(Bundle savedInstanceState) {
         setPinKeyboard(mBinding.pinPad);
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }
}
