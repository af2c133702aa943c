package com.newland.nsdk.core.api.external.ecdhe;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;

/**
 * 外部ECDHE接口
 *
 */
public interface ExtECDHE {

    /**
     * 初始化函数
     * @throws NSDKException
     */
    void init() throws NSDKException;

    /**
     * 生成会话密钥
     * @param symmetricKey 用户自定义密钥
     * @param kdfInfo 生成会话密钥的算法信息
     * @param randomData 随机因子
     * @throws NSDKException
     */
    void generateSessionKey(SymmetricKey symmetricKey, KDFInfo kdfInfo, byte[] randomData) throws NSDKException;

    /**
     * 产生密钥对
     * @param eccType 密钥对类型
     * @return 密钥对相关数据
     * @throws NSDKException NSDKException
     */
    byte[] generateKeyPair(ECCType eccType) throws NSDKException;

    /**
     * 释放资源
     * @throws NSDKException 抛出异常：外部设备异常NSDKExternalDeviceException等
     */
    void release() throws NSDKException;
}
