// Stand-in for the device SDK (NSDK) module manager of an external PIN pad: its modules run on
// the pad, so here they work on the pad's own stand-in key memory (SecureStore.external()).
package com.newland.nsdk.core.api.external;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.external.crypto.ExtCrypto;
import com.newland.nsdk.core.api.external.devicemanager.ExtDeviceManager;
import com.newland.nsdk.core.api.external.keymanager.ExtKeyManager;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.PINEntryImpl;

import java.util.HashMap;
import java.util.Map;

public class ExtNSDKModuleManager {
    private static final ExtNSDKModuleManager INSTANCE = new ExtNSDKModuleManager();
    private final Map<String, Module> modules = new HashMap<>();

    public static ExtNSDKModuleManager getInstance() {
        return INSTANCE;
    }

    public synchronized Module getModule(String name) {
        Module m = modules.get(name);
        if (m != null) {
            return m;
        }
        switch (name) {
            case "EXT_KEY_MANAGER":
                m = new ExtKeyManager();
                break;
            case "EXT_CRYPTO":
                m = new ExtCrypto();
                break;
            case "EXT_DEVICE_MANAGER":
                m = new ExtDeviceManager();
                break;
            case "EXT_PIN_ENTRY":
                m = new PINEntryImpl(SecureStore.external());
                break;
            default:
                throw new IllegalArgumentException("no external module " + name);
        }
        modules.put(name, m);
        return m;
    }
}
