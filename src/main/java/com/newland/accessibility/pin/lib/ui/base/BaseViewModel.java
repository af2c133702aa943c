/*
 * Holds a page's input value and reports its outcome to a registered callback. finishSuccess,
 * finish and handleEvent each log the subclass's simple name with a result string, then forward to
 * the callback. Calls made before setFragmentCallback are logged but go nowhere.
 */
package com.newland.accessibility.pin.lib.ui.base;

import androidx.lifecycle.ViewModel;

import com.newland.accessibility.pin.basic.log.NLLog;

public  class BaseViewModel<I,O> extends ViewModel {

    private I inputParam;
    private IFragmentCallback<O> fragmentCallback;

    /**
     * Filled with the subclass's simple name, then the result text, e.g.
     * "[AdaPinViewModel]result:success".
     */
    String logMessage = "[%s]result:%s";

    public I getInputParam() {
        return inputParam;
    }

    public void setInputParam(I inputParam) {
        this.inputParam = inputParam;
    }

    /**
     * 设置页面回调监听
     * @param fragmentCallback 数据回调
     */
    public void setFragmentCallback(IFragmentCallback<O> fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }


    public void finishSuccess(O data){
        NLLog.i(String.format(logMessage, this.getClass().getSimpleName(),"success"));
        if (fragmentCallback != null) {
            fragmentCallback.onResult("success", data);
        }
    }

    public void finish(String msg, O data) {
        NLLog.i(String.format(logMessage, this.getClass().getSimpleName(),msg));
        if (fragmentCallback != null) {
            fragmentCallback.onResult(msg, data);
        }
    }

    /**
     * Unlike finish, this goes to onHandleEvent.
     */
    public void handleEvent(String msg, O data) {
        NLLog.i(String.format(logMessage, this.getClass().getSimpleName(),msg));
        if (fragmentCallback != null) {
            fragmentCallback.onHandleEvent(msg, data);
        }
    }
}
