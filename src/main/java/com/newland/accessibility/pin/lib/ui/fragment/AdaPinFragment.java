/*
 * PIN screen that starts entry as soon as the view model reports a successful init. Before the
 * base layout is sent, it adds the switch button's on-screen rectangle to the key map.
 */
package com.newland.accessibility.pin.lib.ui.fragment;

import android.os.Bundle;

import com.newland.accessibility.pin.lib.databinding.FragmentAdaPinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.AdaPinViewModel;

import java.util.Map;

public class AdaPinFragment extends BasePinFragment<FragmentAdaPinBinding, AdaPinViewModel> {
    @Override
    protected void initView(Bundle savedInstanceState) {
         setPinKeyboard(mBinding.pinPad);
    }

    @Override
    protected void initObserver() {
        mViewModel.getInitResultLiveData().observe(this, result-> {
            if(Boolean.TRUE.equals(result)){
               mViewModel.startPinEntry();
            }
        });
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initKeyLayout(Map<Integer, int[]> buttonCoordinateMap, int[] screenArea, int[] pinPadArea) {
        int[] location = new int[2];
        mBinding.ivSwitch.getLocationOnScreen(location);
        // Left, top, right, bottom in screen pixels. For example, a button at (100,200) sized
        // 80x60 gives {100,200,180,260}.
        int[] area = {location[0], location[1], location[0] + mBinding.ivSwitch.getWidth(), location[1] + mBinding.ivSwitch.getHeight()};
        // 切换按钮的区域
        buttonCoordinateMap.put(14, area);
        // Called after the put so that the switch key is in the map when it reaches the view
        // model.
        super.initKeyLayout(buttonCoordinateMap, screenArea, pinPadArea);
    }
}
