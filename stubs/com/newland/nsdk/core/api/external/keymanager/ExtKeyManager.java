// Stand-in for the device SDK (NSDK) key manager of an external PIN pad (its own key memory).
package com.newland.nsdk.core.api.external.keymanager;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.internal.SecureStore;

public class ExtKeyManager extends KeyManager {
    public ExtKeyManager() {
        super(SecureStore.external());
    }

    /**
     * The pad's form with a trailing extra block (unused for these methods).
     */
    public void generateKey(KeyGenerateMethod method, byte[] kcv, SymmetricKey kek, SymmetricKey key, byte[] extra)
            throws NSDKException {
        generateKey(method, kcv, kek, key);
    }
}
