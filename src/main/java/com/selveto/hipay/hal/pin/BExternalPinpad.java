package com.selveto.hipay.hal.pin;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.external.ExtNSDKModuleManager;
import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.api.internal.pinentry.PINEntry;
import com.selveto.hipay.hal.pin.listener.PinpadListener;

/**
 * The external PIN pad on the ExtServiceHelper link: the same key and PIN operations as the
 * built-in pad, run by the pad's own modules. The pad takes one maximum PIN length and asks for
 * at least 4 digits (or none).
 */
public class BExternalPinpad extends BPinpad {

    public BExternalPinpad(String keyScheme, String algorithm) {
        super(keyScheme, algorithm);
    }

    @Override
    protected KeyManager keyManager() throws NSDKException {
        return (KeyManager) ExtNSDKModuleManager.getInstance().getModule("EXT_KEY_MANAGER");
    }

    @Override
    protected Crypto crypto() throws NSDKException {
        return (Crypto) ExtNSDKModuleManager.getInstance().getModule("EXT_CRYPTO");
    }

    @Override
    protected PINEntry pinEntry() throws NSDKException {
        return (PINEntry) ExtNSDKModuleManager.getInstance().getModule("EXT_PIN_ENTRY");
    }

    public void startPinInput(boolean onLine, int index, String cardNo, byte maxLen, int timeOut,
                              PinpadListener listener) {
        byte max = maxLen <= 0 ? 12 : maxLen;
        byte[] lengths = new byte[Math.max(max - 3, 0) + 1];
        lengths[0] = 0;
        for (int i = 4, j = 1; i <= max; i++, j++) {
            lengths[j] = (byte) i;
        }
        startPinInput(onLine, false, null, index, cardNo, lengths, timeOut, listener);
    }
}
