package com.newland.accessibility.pin.basic.listener;

/**
 * 语音监听器
 *
 */
public interface OnSpeakListener {
    /**
     * 完成
     */
    void done();
}
