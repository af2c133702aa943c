package com.newland.nsdk.core.api.external.signature;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * {@link ExtESignature}
 *
 * 电子签名
 */
public interface ExtESignature extends Module {

    /**
     * 开始电子签名
     * @param parameters
     * @param timeout
     */
    void start(ExtESignatureParameters parameters, int timeout, ExtESignatureListener listener) throws NSDKException;
}
