/*
 * PIN presentation that registers its keypad, keeps the base observers, and shows the entered PIN
 * length as masked characters separated by spaces.
 */
package com.newland.accessibility.pin.lib.ui.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.newland.accessibility.pin.lib.databinding.PresentationRnibPinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.RnibPinViewModel;
import com.newland.accessibility.pin.lib.utils.StringUtils;

public class RnibPinPresentation extends BasePinPresentation<PresentationRnibPinBinding, RnibPinViewModel> {
    protected RnibPinPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPinKeyboard(mBinding.pinPad);
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        // Splitting on an empty regex breaks the filled string into single characters, which are
        // rejoined with spaces. A null length would throw when it is unboxed.
        mViewModel.getPasswordLengthLiveData().observe(this,
                length -> mBinding.tvPin.setText(String.join(" ", StringUtils.fill("", "*", length.intValue(), false).split(""))));
    }
}
