/*
 * Fragment base that carries an input value and a result callback into its view model. Both are
 * held here and pushed into mViewModel from onCreate, and a back press ends the view model with a
 * result code.
 */
package com.newland.accessibility.pin.lib.ui.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.lib.ui.mvvm.BaseMVVMFragment;

public abstract class BaseFragment<B extends ViewBinding, V extends BaseViewModel<I, O>, I, O> extends BaseMVVMFragment<B, V> {
    private I inputParam;
    protected IFragmentCallback<O> fragmentCallback;

    public I getInputParam() {
        return inputParam;
    }

    public void setInputParam(I inputParam) {
        this.inputParam = inputParam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewModel is read here, after super.onCreate. setInputParam must be called before this
        // point to reach the view model, while setFragmentCallback also forwards later calls.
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

    @Override
    protected void onBackPress() {
        // The default back press reports result code "back" with no output.
        this.onBackPress("back", null);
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
