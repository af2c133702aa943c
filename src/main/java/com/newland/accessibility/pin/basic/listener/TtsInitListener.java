package com.newland.accessibility.pin.basic.listener;

/**
 * TTS初始化监听器
 */
public interface TtsInitListener {
    /**
     * 初始化成功
     */
    void onTtsInitSuccess();
    
    /**
     * 初始化失败
     * @param errorCode 错误码
     */
    void onTtsInitFailure(int errorCode);
}
