// Stand-in for the device SDK (NSDK) module manager of the terminal: hands out the stand-in
// modules by name after init(context).
package com.newland.nsdk.core.internal;

import android.content.Context;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.utils.NativeDebugLevel;
import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.core.api.internal.beeper.Beeper;
import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceManager;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.api.internal.pinentry.PINEntry2;
import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.internal.led.LEDImpl;
import com.newland.nsdk.core.internal.pinentry.PINEntryImpl;

import java.util.HashMap;
import java.util.Map;

public class NSDKModuleManagerImpl implements NSDKModuleManager {
    private static final NSDKModuleManagerImpl INSTANCE = new NSDKModuleManagerImpl();

    private final Map<String, Module> modules = new HashMap<>();
    private Context context;
    private NativeDebugLevel debugLevel = NativeDebugLevel.ALL_OFF;

    public static NSDKModuleManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void init(Context context) throws NSDKException {
        if (context == null) {
            throw new NSDKException(-6, "context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setNativeDebugMode(NativeDebugLevel level) throws NSDKException {
        debugLevel = level;
    }

    @Override
    public synchronized Module getModule(String name) {
        if (context == null) {
            throw new IllegalStateException("module manager is not initialised");
        }
        Module m = modules.get(name);
        if (m == null) {
            try {
                m = create(name);
            } catch (NSDKException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
            modules.put(name, m);
        }
        return m;
    }

    private Module create(String name) throws NSDKException {
        switch (name) {
            case "DEVICE_MANAGER":
                return new DeviceManager();
            case "BEEPER":
                return new Beeper();
            case "KEY_MANAGER":
                return new KeyManager();
            case "CRYPTO":
                return new Crypto();
            case "PIN_ENTRY":
                return new PINEntryImpl();
            case "PIN_ENTRY_2":
                return new PINEntry2();
            case "LED":
                return new LEDImpl();
            case "FUTUREX":
                return new com.newland.nsdk.core.api.internal.futurex.FutureX();
            case "PRINTER":
                return new Printer(context);
            default:
                throw new NSDKException(-4, "no module " + name);
        }
    }
}
