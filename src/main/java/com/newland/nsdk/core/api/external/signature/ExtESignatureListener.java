package com.newland.nsdk.core.api.external.signature;

/**
 * {@link ExtESignatureListener}
 *
 * 电子签名监听
 */
public interface ExtESignatureListener {

    /**
     * 完成电子签名，回调图片结果
     * @param image 电子签名图片
     */
    void onComplete(byte[] image);

    /**
     * 电子签名发生错误
     * @param errorCode 错误类型
     * @param msg
     */
    void onError(int errorCode,String msg);

    /**
     * 取消电子签名
     */
    void onCancel();
}
