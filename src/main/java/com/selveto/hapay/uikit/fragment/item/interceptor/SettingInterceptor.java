/*
 * Callback-based check in which intercept runs its logic and reports a boolean login result
 * through Callback.onResult.
 */
package com.selveto.hapay.uikit.fragment.item.interceptor;

/**
 * 拦截器
 */
public interface SettingInterceptor {

    /**
     * 拦截方法
     * @param callback
     */
    void intercept(Callback callback);

    /**
     * 回调接口
     */
    interface Callback {

        void onResult(boolean isLogin);

    }

}
