/*
 * PIN presentation on the FragmentAdaPinBinding layout that adds the switch button's screen
 * rectangle to the key layout. It replaces the base observer wiring with a single observer that
 * starts normal PIN entry.
 */
package com.newland.accessibility.pin.lib.ui.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.newland.accessibility.pin.lib.databinding.FragmentAdaPinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.AdaPinViewModel;

import java.util.Map;

public class AdaPinPresentation extends BasePinPresentation<FragmentAdaPinBinding, AdaPinViewModel> {
    protected AdaPinPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPinKeyboard(mBinding.pinPad);
    }

    @Override
    protected void initObserver() {
        // No super call, so the retry-offline observer and the offline-entry branch of the base
        // class are not installed here.
        mViewModel.getInitResultLiveData().observe(this, result -> {
            if(Boolean.TRUE.equals(result)) {
                mViewModel.startPinEntry();
            }
        });
    }

    @Override
    protected void initKeyLayout(Map<Integer, int[]> map, int[] screenArea, int[] pinPadArea) {
        // add keyCode Mode button area
        int[] onScreenLocation = new int[2];
        mBinding.ivSwitch.getLocationOnScreen(onScreenLocation);
        // The rectangle is [left, top, right, bottom] in screen pixels, measured after layout by
        // the base pre-draw callback.
        int[] coordinate = new int[]{onScreenLocation[0], onScreenLocation[1], onScreenLocation[0] + mBinding.ivSwitch.getWidth(), onScreenLocation[1] + mBinding.ivSwitch.getHeight()};
        // Added before delegating, so the view model receives key 14 together with the keyboard's
        // own button coordinates.
        map.put(14, coordinate);
        super.initKeyLayout(map, screenArea, pinPadArea);
    }
}
