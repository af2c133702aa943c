package com.newland.accessibility.pin.basic.listener;

import com.newland.nsdk.core.api.internal.pinentry.ExtendedEventInfo;

/**
 * PIN输入监听器
 * 用于接收密码键盘输入事件的回调
 *
 */
public interface OnPinListener {


    /**
     * 按键输入事件
     */
    void onKeyPress();

    /**
     * 退格键事件
     */
    void onBackspace();

    /**
     * 清除键事件
     */
    void onClear();

    /**
     * 发生错误事件
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    void onError(int errorCode, String errorMessage);

    /**
     * 取消事件
     */
    void onCancel();

    /**
     * 超时事件
     */
    void onTimeout();

    /**
     * 扩展事件
     * @param eventInfo 扩展事件信息
     */
    void onExtendedEvent(ExtendedEventInfo eventInfo);

    /**
     * 输入完成事件
     */
    void onFinish(int statusCode, byte[] encryptedPinBlock, byte[] ksn);
}
