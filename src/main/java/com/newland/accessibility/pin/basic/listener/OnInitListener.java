package com.newland.accessibility.pin.basic.listener;

/**
 * 初始化监听器
 *
 */
public interface OnInitListener {

    /**
     * 初始化成功
     */
    void onInitSuccess();

    /**
     * 初始化失败
     * @param errorCode 错误码
     */
    void onInitFailure(int errorCode);
}
