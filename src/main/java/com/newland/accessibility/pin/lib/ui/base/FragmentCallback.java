/*
 * Turns the string result code given to doOnResult into one of five typed hooks that subclasses
 * implement.
 */
package com.newland.accessibility.pin.lib.ui.base;

/**
 * 带界面回调包装类
 *
 */
public abstract class FragmentCallback<T> extends AbstractFragmentCallback<T> {


    protected abstract void onError(T msg);

    protected abstract void onSuccess(T pinResult);


    @Override
    public void doOnResult(String resultCode, T data) {
        // Matching is exact and case-sensitive. Any code other than success, cancelled, timeout or
        // switch, including null, goes to onError with the data.
        if ("success".equals(resultCode)) {
            onSuccess(data);
        } else if ("cancelled".equals(resultCode)) {
            onCancel();
        } else if ("timeout".equals(resultCode)) {
            onTimeout();
        } else  if ("switch".equals(resultCode)) {
            onSwitch();
        } else {
            onError(data);
        }
    }

    protected abstract void onCancel();

    protected abstract void onTimeout();

    protected abstract void onSwitch();
}
