package com.newland.rkl.api;

import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.exception.DeviceException;

/**
 * 新大陆RKL API
 */
public interface NewlandAPI extends RKLAPI {

    /**
     * 获取Location Information
     *
     * @param type   Location Information 类型。
     *
     * @return String 完整的Location Information信息
     */
    String getLocationInfo(int type) throws DeviceException;

    /**
     * 获取设备序列号
     *
     * @return String 设备序列号
     */
    String getDeviceSN() throws DeviceException;

    /**
     * 生成直接使用可信证书加密的密钥
     *
     * @param encryptKeyType 待加密密钥类型
     * @param encryptKeyIndex 待加密密钥索引
     * @param trustedCertIndex 可信证书Index
     * @param rsaKeyType RSA密钥类型
     * @return byte[] 使用可信证书加密后的密钥数据
     */
    byte[] generateSKEncryptedByTrustedCert(int encryptKeyType, int encryptKeyIndex, int trustedCertIndex, int rsaKeyType) throws DeviceException;

    /**
     * 获取当前设备证书信息
     * @param rsaKeyType RSA密钥类型
     * @return String 证书串
     */
    String getDeviceCert(int rsaKeyType) throws DeviceException;

    /**
     * 获取随机数
     *
     * @param length 随机数长度
     * @return 随机数
     */
    byte[] getRandom(int length) throws DeviceException;

    /**
     * 初始化原子操作
     * <p>
     * 最后必须调用commitAtomic() 接口进行提交或终止。
     */
    void initAtomic() throws DeviceException;

    /**
     * 提交（终止）原子操作
     *
     * @param commit true:提交 false:终止
     */
    void commitAtomic(boolean commit) throws DeviceException;

    /**
     * 加载可信证书
     *
     * @param forceRepair   强制修复
     * @param rsaKeyType RSA密钥类型
     * @param trustedCertIndex RootCA证书 索引
     */
    void loadTrustedCert(boolean forceRepair, int rsaKeyType,int trustedCertIndex, String trustedCertContent) throws DeviceException;

    /**
     * 加载带头的 TR31密钥块
     *
     * @param loadToIndex       目标索引
     * @param requiredKeyIndex  密钥依赖索引
     * @param requiredAlgorithm 密钥依赖算法
     * @param requiredMode      密钥依赖模式
     * @param deviceSignIndex   签名证书索引
     * @param keyBlock          TR31密钥块
     */
    void loadTR31KeyBlock(int loadToIndex, int requiredKeyIndex, int requiredAlgorithm, int requiredMode, int deviceSignIndex, String keyBlock) throws DeviceException;

    /**
     * 获取SSL证书
     * @return 证书内容
     */
    String getSSLCert() throws DeviceException;

    /**
     * 签名
     *
     * @param signIndex 签名证书索引
     * @param data      待签名数据
     * @return 签名数据
     */
    byte[] sign(int signIndex, byte[] data) throws DeviceException;

    /**
     * 验签
     *
     * @param signCertIndex 用于验签的证书索引
     * @param data          待验签的数据
     * @param signature     签名数据
     * @return true:通过
     */
    boolean verify(int signCertIndex, byte[] data, byte[] signature) throws DeviceException;

    /**
     * 获取host通信器
     *
     * @return 通信器
     */
    INewlandHostCommunicator getHostCommunicator() throws DeviceException;

    /**
     * 重置认证证书状态，重新允许加载证书
     */
    void resetCertStatus() throws DeviceException;

    /**
     * 清理所有会话密钥
     */
    default void clearSessionKey(int rsakeyType, int caKeyIndex) throws DeviceException{}
}
