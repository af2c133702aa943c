package com.newland.accessibility.pin.lib.ui.entity;

import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.lib.ui.base.BasePresentation;
import com.newland.accessibility.pin.lib.ui.base.BaseViewModel;
import com.newland.accessibility.pin.lib.ui.base.IFragmentCallback;

/**
 * 通用界面跳转参数
 * @param <I> 输入具体值
 * @param <O> 导航结果类型
 */
public class PresentationVo<I,O> {


    Class<? extends BasePresentation<ViewBinding, BaseViewModel<I,O>,I,O>> presentationClazz;

    I input;

    IFragmentCallback<O> callback;

    public Class<? extends BasePresentation<ViewBinding, BaseViewModel<I,O>,I,O>> getPresentationClazz() {
        return presentationClazz;
    }

    /**
     * Accepts any binding and view-model type arguments and narrows them with an unchecked cast,
     * so nothing about those arguments is verified at runtime here.
     */
    public void setPresentationClazz(Class<? extends BasePresentation<?,?,I,O>> presentationClazz) {
        this.presentationClazz = (Class<? extends BasePresentation<ViewBinding, BaseViewModel<I,O>, I, O>>) presentationClazz;
    }

    public I getInput() {
        return input;
    }

    public void setInput(I input) {
        this.input = input;
    }

    public IFragmentCallback<O> getCallback() {
        return callback;
    }

    public void setCallback(IFragmentCallback<O> callback) {
        this.callback = callback;
    }
}
