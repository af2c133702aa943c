/*
 * PIN screen that shows the amount and a masked echo of the digits typed so far, on top of the
 * base observers.
 */
package com.newland.accessibility.pin.lib.ui.fragment;

import android.os.Bundle;

import com.newland.accessibility.pin.lib.databinding.FragmentRnibPinBinding;
import com.newland.accessibility.pin.lib.ui.viewmodel.RnibPinViewModel;
import com.newland.accessibility.pin.lib.utils.StringUtils;

public class RnibPinFragment extends BasePinFragment<FragmentRnibPinBinding, RnibPinViewModel> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.tvAmount.setText(getInputParam().getAmount());// 显示金额
        setPinKeyboard(mBinding.pinPad);
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        mViewModel.getPasswordLengthLiveData().observe(this, (passwordLength) -> {
            // The filled string is split into single characters and rejoined with spaces, so "***"
            // would show as "* * *".
            mBinding.tvPin.setText(String.join(" ", StringUtils.fill("", "*", passwordLength, false).split("")));
        });
    }


    @Override
    public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }
}
