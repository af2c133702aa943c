/*
 * Presentation base for a secondary display that mirrors BaseFragment. It holds an input value and
 * a result callback, pushes both into mViewModel in onCreate, and ends the view model through
 * onBackPress with a result code.
 */
package com.newland.accessibility.pin.lib.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.lib.ui.mvvm.BaseMVVMPresentation;

public abstract class BasePresentation<B extends ViewBinding, V extends BaseViewModel<I, O>, I, O> extends BaseMVVMPresentation<B, V> {
    private I inputParam;
    protected IFragmentCallback<O> fragmentCallback;

    protected BasePresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    public I getInputParam() {
        return inputParam;
    }

    public void setInputParam(I inputParam) {
        this.inputParam = inputParam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Makes the window an application overlay, which Android shows only when the app holds
            // the draw-over-other-apps permission.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        // onCreate runs when the presentation is first shown and copies the input once.
        // setInputParam must therefore be called before show.
        initFragment();
    }

    /**
     * 初始化数据
     */
    public void initFragment() {
        mViewModel.setFragmentCallback(fragmentCallback);
        mViewModel.setInputParam(getInputParam());
    }

    public void setFragmentCallback(IFragmentCallback<O> fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
        if (mViewModel != null) {
            mViewModel.setFragmentCallback(fragmentCallback);
        }
    }

    /**
     * 返回事件
     *
     * @param resultCode 返回值
     * @param output     返回参数
     */
    protected void onBackPress(String resultCode, O output) {
        mViewModel.finish(resultCode, output);
    }
}
