package com.newland.rkl.api;

import com.newland.rkl.exception.DeviceException;

/**
 * Adds elliptic-curve key agreement to NewlandAPI. isExistECCCert and the per-key clearSessionKey
 * have defaults, so an implementation only has to supply the ECDHE init, release and generation
 * methods.
 */
public interface NewlandAPIV2 extends NewlandAPI {

    /**
     * 检测椭圆曲线证书是否存在。
     * @param certIndex 椭圆曲线证书 索引
     * @return 存在/不存在
     */
    default boolean isExistECCCert(int certIndex) throws DeviceException {
        // The default reports that no ECC certificate exists at any index until an implementation
        // overrides it.
        return false;
    }

    /**
     * 初始化椭圆曲线密钥协商功能。
     */
    void initECDHE() throws DeviceException;

    /**
     * 释放椭圆曲线密钥协商功能。
     */
    void releaseECDHE() throws DeviceException;

    /**
     * 产生椭圆曲线密钥对。
     * @return 椭圆曲线密钥公钥
     */
    byte[] generateECHDEKeyPair(int certIndex) throws DeviceException;

    /**
     * 使用椭圆曲线算法生成会话密钥。
     * @param ecdheSessionKey 协商密钥结构体
     */
    void generateECHDESessionKey(ECDHESessionKey ecdheSessionKey, byte[] descPublicKeyXY, byte[] descPublicKeyRandom, byte[] descPublicKeySign) throws DeviceException;

    /**
     * 清理会话密钥。
     * @param ecdheSessionKey 协商密钥结构体
     */
    default void clearSessionKey(ECDHESessionKey ecdheSessionKey) throws DeviceException{}
}
