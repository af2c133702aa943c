package com.selveto.hapay.uikit.activity.callback;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * A screen callback without a value: success and failure alike only tell the caller that the
 * screen has ended.
 */
public abstract class SimpleCallback implements FragmentCallback<Void> {

    @Override
    public void onSuccess(Void data) {
        result();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        result();
    }

    public abstract void result();
}
