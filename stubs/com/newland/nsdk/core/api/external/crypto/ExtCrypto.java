// Stand-in for the device SDK (NSDK) crypto module of an external PIN pad (its own key memory).
package com.newland.nsdk.core.api.external.crypto;

import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.internal.SecureStore;

public class ExtCrypto extends Crypto {
    public ExtCrypto() {
        super(SecureStore.external());
    }
}
