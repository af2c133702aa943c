/*
 * Extends the PAN cipher data with the AES or SM4 mode and its inputs: an IV and additional
 * authenticated data. All three start null and are set through plain setters.
 */
package com.newland.nsdk.core.api.external.pinentry;

import com.newland.nsdk.core.api.common.crypto.CipherType;

/**
 * @ClassName: ExtendedCipherPAN
 * @Description: 扩展的PAN加密信息数据
 */
public class ExtendedCipherPAN extends CipherPAN {

    // 不同加密算法的参数
    // AES加密的IV数据，CTR/CBC模式会用到，ECB模式可不设置
    private byte[] iv;
    // AES加密提供的认证数据，GCM模式会用到，其他模式可不设置
    private byte[] additionalData;
    // AES/SM4加密的模式
    private CipherType cipherType;

    public ExtendedCipherPAN() {
        super();
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getAdditionalData() {
        return additionalData;
    }

    public CipherType getCipherType() {
        return cipherType;
    }

    /**
     * Kept by reference, not copied. It may be left null when the chosen mode needs no IV.
     */
    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public void setAdditionalData(byte[] additionalData) {
        this.additionalData = additionalData;
    }

    public void setCipherType(CipherType cipherType) {
        this.cipherType = cipherType;
    }
}
