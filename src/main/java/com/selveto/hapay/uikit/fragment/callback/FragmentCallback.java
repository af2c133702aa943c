/*
 * Delivers a result through onSuccess, or an error code such as FAIL, CANCEL or TIMEOUT through
 * onFail.
 */
package com.selveto.hapay.uikit.fragment.callback;

/**
 * @className : FragmentCallback
 * @description : fragment回调
 */
public interface FragmentCallback<T> {
   int FAIL = -1;
   int CANCEL = -2;
   int TIMEOUT = -3;

   void onSuccess(T data);

   void onFail(int errCode, String errMsg);
}
