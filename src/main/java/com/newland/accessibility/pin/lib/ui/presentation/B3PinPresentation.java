/*
 * PIN presentation on the FragmentB3PinBinding layout that registers its keypad and otherwise
 * relies entirely on the base PIN behavior.
 */
package com.newland.accessibility.pin.lib.ui.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.newland.accessibility.pin.lib.databinding.FragmentB3PinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.B3PinViewModel;

public class B3PinPresentation extends BasePinPresentation<FragmentB3PinBinding, B3PinViewModel> {
    protected B3PinPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPinKeyboard(mBinding.pinPad);
    }
}
