// Stand-in for the device SDK (NSDK) ECDHE module of the built-in security processor (EcdheEngine does the work).
package com.newland.nsdk.core.internal.ecdhe;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.ecdhe.EcdheEngine;

public class ECDHEImpl implements com.newland.nsdk.core.api.internal.ecdhe.ECDHE {
    private final EcdheEngine engine = new EcdheEngine(SecureStore.internal());

    @Override
    public void init() throws NSDKException {
        engine.init();
    }

    @Override
    public byte[] generateKeyPair(ECCType eccType) throws NSDKException {
        return engine.generateKeyPair(eccType);
    }

    @Override
    public void generateSessionKey(SymmetricKey symmetricKey, KDFInfo kdfInfo, byte[] peerPublic)
            throws NSDKException {
        engine.generateSessionKey(symmetricKey, kdfInfo, peerPublic);
    }

    @Override
    public void release() throws NSDKException {
        engine.release();
    }
}
