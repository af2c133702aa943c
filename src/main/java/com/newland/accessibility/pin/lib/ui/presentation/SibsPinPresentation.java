/*
 * PIN presentation on the FragmentSibsPinBinding layout that registers its keypad and otherwise
 * uses the base PIN setup and observers unchanged.
 */
package com.newland.accessibility.pin.lib.ui.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.newland.accessibility.pin.lib.databinding.FragmentSibsPinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.SibsPinViewModel;

public class SibsPinPresentation extends BasePinPresentation<FragmentSibsPinBinding, SibsPinViewModel> {

    protected SibsPinPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPinKeyboard(mBinding.pinPad);
    }
}
