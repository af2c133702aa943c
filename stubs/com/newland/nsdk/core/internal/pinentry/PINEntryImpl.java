// Stand-in for the device SDK (NSDK) PIN_ENTRY module implementation: drives the secure keypad
// stand-in (SecurePinPad) with keys from the stand-in secure memory.
package com.newland.nsdk.core.internal.pinentry;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.Key;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.pinentry.PINConvertParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINEntry;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryListener;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINPadButton;
import com.newland.nsdk.core.api.internal.pinentry.RNIBPINEntryListener;
import com.newland.nsdk.core.api.internal.pinentry.RSAKey;
import com.newland.nsdk.core.internal.SecureStore;

import java.util.EnumMap;
import java.util.Map;

public class PINEntryImpl implements PINEntry {
    private final SecureStore store;

    public PINEntryImpl() {
        this(SecureStore.internal());
    }

    public PINEntryImpl(SecureStore store) {
        this.store = store;
    }

    private void checkIdle() throws NSDKException {
        if (SecurePinPad.get().isActive()) {
            throw new NSDKException(-2, "PIN entry already running");
        }
    }

    @Override
    public byte[] convertPINBlock(PINConvertParameters parameter, SymmetricKey keyIn, SymmetricKey keyOut,
                                  byte[] pinBlock) throws NSDKException {
        byte[] in = store.get(keyIn.getKeyUsage(), keyIn.getKeyID());
        byte[] out = store.get(keyOut.getKeyUsage(), keyOut.getKeyID());
        if (in == null || out == null || pinBlock == null) {
            throw new NSDKException(-1, "key not loaded or no PIN block");
        }
        byte[] clear = SecureStore.des("DES/ECB/NoPadding", in, null, pinBlock, false);
        return SecureStore.des("DES/ECB/NoPadding", out, null, clear, true);
    }

    @Override
    public byte[] verifyOfflinePIN(Key clearKey, String pan, byte[] randomData, RSAKey rsaKey,
                                   byte[] encryptPinData) throws NSDKException {
        throw new NSDKException(-6, "offline PIN verification is done by the card, not the stand-in");
    }

    @Override
    public void startOnlinePINEntry(Key pinEntryKey, String pan, int panBlock, PINEntryParameters parameter,
                                    PINEntryListener pinEntryListener) throws NSDKException {
        checkIdle();
        if (pinEntryKey == null) {
            throw new NSDKException(-6, "no PIN key");
        }
        SecurePinPad.get().start(store, pinEntryKey, pan, null, parameter, pinEntryListener);
    }

    @Override
    public void startOnlinePINEntry(Key pinEntryKey, String pan, int panBlock, PINEntryParameters parameters,
                                    RNIBPINEntryListener rnibpinEntryListener) throws NSDKException {
        startOnlinePINEntry(pinEntryKey, pan, panBlock, parameters, (PINEntryListener) rnibpinEntryListener);
    }

    @Override
    public void startOfflinePINEntry(RSAKey rsaKey, int panBlock, PINEntryParameters parameter,
                                     PINEntryListener pinEntryListener) throws NSDKException {
        checkIdle();
        SecurePinPad.get().start(store, null, null, rsaKey == null ? new RSAKey() : rsaKey, parameter,
                pinEntryListener);
    }

    @Override
    public void startOfflinePINEntry(RSAKey rsaKey, int panBlock, PINEntryParameters parameters,
                                     RNIBPINEntryListener pinEntryListener) throws NSDKException {
        startOfflinePINEntry(rsaKey, panBlock, parameters, (PINEntryListener) pinEntryListener);
    }

    @Override
    public void initKeyLayout(Map<PINPadButton, int[]> keyLayout, int[] coord) throws NSDKException {
        SecurePinPad.get().setLayout(keyLayout, false);
    }

    @Override
    public byte[] initKeyLayout(Map<PINPadButton, int[]> keyLayout, boolean isDrawNumber) throws NSDKException {
        if (keyLayout == null) {
            throw new NSDKException(-6, "no key layout");
        }
        return SecurePinPad.get().setLayout(keyLayout, isDrawNumber);
    }

    /**
     * disMode: one byte per key (ASCII '0'..'9', 0x0D enter, 0x18 cancel, 0x08 backspace);
     * disXAx: four big-endian 16-bit values per key (left, top, right, bottom).
     */
    @Override
    public byte[] initKeyLayout(byte[] disMode, byte[] disXAx, boolean isDrawNumber) throws NSDKException {
        if (disMode == null || disXAx == null || disXAx.length < disMode.length * 8) {
            throw new NSDKException(-6, "bad key layout");
        }
        Map<PINPadButton, int[]> map = new EnumMap<>(PINPadButton.class);
        for (int i = 0; i < disMode.length; i++) {
            PINPadButton b;
            int c = disMode[i] & 0xff;
            if (c >= '0' && c <= '9') {
                b = PINPadButton.valueOf("NUMBER_" + (char) c);
            } else if (c == 0x0D) {
                b = PINPadButton.ENTER;
            } else if (c == 0x18) {
                b = PINPadButton.CANCEL;
            } else if (c == 0x08) {
                b = PINPadButton.BACKSPACE;
            } else {
                continue;
            }
            int[] r = new int[4];
            for (int j = 0; j < 4; j++) {
                r[j] = ((disXAx[i * 8 + j * 2] & 0xff) << 8) | (disXAx[i * 8 + j * 2 + 1] & 0xff);
            }
            map.put(b, r);
        }
        return SecurePinPad.get().setLayout(map, isDrawNumber);
    }

    @Override
    public void cancelPINEntry() throws NSDKException {
        SecurePinPad.get().cancel();
    }
}
