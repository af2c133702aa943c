// Stand-in for the device SDK (NSDK) ECDHE module interface of the built-in security processor.
package com.newland.nsdk.core.api.internal.ecdhe;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;

public interface ECDHE {
    void init() throws NSDKException;

    byte[] generateKeyPair(ECCType eccType) throws NSDKException;

    void generateSessionKey(SymmetricKey symmetricKey, KDFInfo kdfInfo, byte[] peerPublic) throws NSDKException;

    void release() throws NSDKException;
}
