package com.newland.nsdk.core.api.external.pinentry;

/**
 * @ClassName: ExtendedExtPINEntryListener
 * @Description: 扩展的按键事件回调
 */
public interface ExtendedExtPINEntryListener extends ExtPINEntryListener{

    /**
     * 在线明文密码输入成功
     * @param result 执行结果:0成功，-1失败
     * @param pinBlock 加密后的pin数据
     * @param aesInitKey AES加密key向量
     * @param aesDatas AES加密数据集合：包含PIN密钥AES加密数据，modulus和exponent的AES加密数据以及随机数R加密数据
     */
    public void onOnlineSuccessExtended(int result, byte[] pinBlock, byte[] aesInitKey, byte[] aesDatas);

}
