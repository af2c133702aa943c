package com.newland.nsdk.core.api.external.setting;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * {@link ExtSettingsManager}
 * 用于设置和获取一些常用的属性设置以及终端信息
 */
public interface ExtSettingsManager extends Module {

    /**
     * 获取键名的终端系统参数信息
     * @param key 键
     * @return 参数值
     * @throws NSDKException
     */
    String get(String key) throws NSDKException;

    /**
     * 根据key设置终端系统参数
     * @param key 键
     * @param value 值
     */
    void set(String key, String value) throws NSDKException;
}
