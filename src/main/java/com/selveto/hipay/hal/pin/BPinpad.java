package com.selveto.hipay.hal.pin;

import com.newland.nsdk.core.api.common.crypto.CipherType;
import com.newland.nsdk.core.api.common.crypto.PaddingMode;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.common.pinentry.PINBlockMode;
import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.api.internal.pinentry.PINEntry;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryListener;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINPadButton;
import com.newland.nsdk.core.api.internal.pinentry.RSAKey;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.pin.bean.NlPublicKey;
import com.selveto.hipay.hal.pin.constant.KeyAlgorithm;
import com.selveto.hipay.hal.pin.constant.KeyScheme;
import com.selveto.hipay.hal.pin.constant.MacMode;
import com.selveto.hipay.hal.pin.constant.WorkKeyType;
import com.selveto.hipay.hal.pin.listener.PinpadListener;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The built-in PIN pad: keys in the security processor, PIN entry on the secure touch keypad.
 * With the MKSK scheme a master key (slot = master index) protects the PIN, MAC and data work
 * keys; with DUKPT the PIN key comes from the DUKPT key at that index and its KSN.
 */
public class BPinpad {
    /** Error code given to PinpadListener.onError when the entry times out. */
    public static final int ERR_TIMEOUT = -3;

    protected final String keyScheme;
    protected final KeyType keyType;
    private Timer timer;
    private volatile PinpadListener active;

    public BPinpad(String keyScheme, String algorithm) {
        this.keyScheme = keyScheme == null ? KeyScheme.MKSK : keyScheme;
        this.keyType = KeyAlgorithm.AES.equals(algorithm) ? KeyType.AES : KeyType.DES;
    }

    protected KeyManager keyManager() throws NSDKException {
        return (KeyManager) NSDKModuleManagerImpl.getInstance().getModule("KEY_MANAGER");
    }

    protected Crypto crypto() throws NSDKException {
        return (Crypto) NSDKModuleManagerImpl.getInstance().getModule("CRYPTO");
    }

    protected PINEntry pinEntry() throws NSDKException {
        return (PINEntry) NSDKModuleManagerImpl.getInstance().getModule("PIN_ENTRY");
    }

    private boolean isDukpt() {
        return KeyScheme.DUKPT.equals(keyScheme);
    }

    protected SymmetricKey key(KeyUsage usage, int index) {
        SymmetricKey key = new SymmetricKey();
        key.setKeyID((byte) index);
        key.setKeyUsage(usage);
        key.setKeyType(keyType);
        return key;
    }

    private static KeyUsage usageOf(WorkKeyType type) {
        switch (type) {
            case PIN_KEY:
                return KeyUsage.PIN;
            case MAC_KEY:
                return KeyUsage.MAC;
            default:
                return KeyUsage.DATA;
        }
    }

    /**
     * Tells the secure keypad where the app drew each key.
     *
     * @param param  key name (a PinKeyCode value) to its rectangle {left, top, right, bottom}
     * @param random true to shuffle the digits over the number keys
     * @return the digits to draw on the NUMBER_0..NUMBER_9 keys (ASCII), or null on error
     */
    public byte[] setPinpadLayout(Map<String, int[]> param, boolean random) {
        Map<PINPadButton, int[]> layout = new EnumMap<>(PINPadButton.class);
        for (Map.Entry<String, int[]> e : param.entrySet()) {
            try {
                layout.put(PINPadButton.valueOf(e.getKey()), e.getValue());
            } catch (IllegalArgumentException ignored) {
                LoggerUtils.e("unknown PIN pad key " + e.getKey());
            }
        }
        try {
            return pinEntry().initKeyLayout(layout, random);
        } catch (NSDKException e) {
            LoggerUtils.e("set PIN pad layout failed", e);
            return null;
        }
    }

    /**
     * Starts PIN entry. The listener gets onKeyDown(number of digits entered) after every key,
     * then onPinRslt (encrypted ISO 9564-0 block online, an empty array for a bypassed PIN),
     * onCancel, or onError (ERR_TIMEOUT after timeOut seconds).
     */
    public void startPinInput(boolean onLine, boolean checkIcCard, NlPublicKey publicKey, int index, String cardNo,
                              byte[] pinLen, int timeOut, PinpadListener listener) {
        PINEntryParameters params = new PINEntryParameters();
        params.setPINBlockMode(PINBlockMode.ISO9564_0);
        params.setPINLengthRange(pinLen);
        params.setCheckIcPresent(checkIcCard);
        PinpadListener previous = active;
        active = listener;
        PINEntryListener l = wrap(listener);
        try {
            if (onLine) {
                pinEntry().startOnlinePINEntry(key(isDukpt() ? KeyUsage.DUKPT : KeyUsage.PIN, index), cardNo, 0,
                        params, l);
            } else {
                RSAKey rsaKey = new RSAKey();
                if (publicKey != null) {
                    rsaKey.setModulus(publicKey.getModulus());
                    rsaKey.setExponent(publicKey.getExponent());
                }
                pinEntry().startOfflinePINEntry(rsaKey, 0, params, l);
            }
            startTimer(timeOut, listener);
        } catch (NSDKException e) {
            LoggerUtils.e("start PIN entry failed", e);
            active = previous;
            listener.onError(e.getCode(), e.getMessage());
        }
    }

    protected synchronized void startTimer(int timeOutSec, PinpadListener listener) {
        stopTimer();
        if (timeOutSec <= 0) {
            return;
        }
        timer = new Timer("pinpad-timeout", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!finish(listener)) {
                    return;
                }
                try {
                    pinEntry().cancelPINEntry();
                } catch (NSDKException e) {
                    LoggerUtils.e("cancel PIN entry failed", e);
                }
                listener.onError(ERR_TIMEOUT, "PIN entry timeout");
            }
        }, timeOutSec * 1000L);
    }

    protected synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private synchronized boolean finish(PinpadListener listener) {
        if (active != listener) {
            return false;
        }
        active = null;
        stopTimer();
        return true;
    }

    protected PINEntryListener wrap(PinpadListener listener) {
        return new PINEntryListener() {
            private int count;

            @Override
            public void onKeyPress() {
                listener.onKeyDown(++count);
            }

            @Override
            public void onBackspace() {
                count = Math.max(0, count - 1);
                listener.onKeyDown(count);
            }

            @Override
            public void onClear() {
                count = 0;
                listener.onKeyDown(0);
            }

            @Override
            public void onCancel() {
                if (finish(listener)) {
                    listener.onCancel();
                }
            }

            @Override
            public void onTimeout() {
                if (finish(listener)) {
                    listener.onError(ERR_TIMEOUT, "PIN entry timeout");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (finish(listener)) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onFinish(int result, byte[] pinBlock, byte[] ksn) {
                if (!finish(listener)) {
                    return;
                }
                if (result != 0) {
                    listener.onError(result, "PIN entry failed");
                } else {
                    listener.onPinRslt(pinBlock == null ? new byte[0] : pinBlock);
                }
            }
        };
    }

    public boolean cancelPinInput() {
        stopTimer();
        try {
            pinEntry().cancelPINEntry();
            return true;
        } catch (NSDKException e) {
            LoggerUtils.e("cancel PIN entry failed", e);
            return false;
        }
    }

    /**
     * Loads the master key in clear at the index.
     */
    public boolean loadMkskMasterKey(int index, byte[] key) {
        try {
            SymmetricKey mk = key(KeyUsage.KEK, index);
            mk.setKeyData(key);
            keyManager().generateKey(KeyGenerateMethod.CLEAR, null, null, mk);
            return true;
        } catch (NSDKException e) {
            LoggerUtils.e("load master key failed", e);
            return false;
        }
    }

    /**
     * Loads a work key delivered encrypted (ECB) under the master key; checkValue, when given,
     * must match the key's check value.
     */
    public boolean loadMkskWorkKey(int masterIndex, WorkKeyType type, int workIndex, byte[] keyData,
                                   byte[] checkValue) {
        try {
            SymmetricKey wk = key(usageOf(type), workIndex);
            wk.setKeyData(keyData);
            keyManager().generateKey(KeyGenerateMethod.CIPHER, checkValue, key(KeyUsage.KEK, masterIndex), wk);
            return true;
        } catch (NSDKException e) {
            LoggerUtils.e("load work key failed", e);
            return false;
        }
    }

    private static byte[] zeroPad(byte[] data, int block) {
        int len = (data.length + block - 1) / block * block;
        return Arrays.copyOf(data, len);
    }

    /**
     * Encrypts with the data key (ECB, zero padded to the block size); null on error.
     */
    public byte[] encryptData(byte[] data, int index) {
        try {
            return crypto().encrypt(key(KeyUsage.DATA, index), keyType == KeyType.AES ? CipherType.AES_ECB
                    : CipherType.DES_ECB, PaddingMode.NONE, null, zeroPad(data, keyType == KeyType.AES ? 16 : 8))
                    .getData();
        } catch (NSDKException e) {
            LoggerUtils.e("encrypt failed", e);
            return null;
        }
    }

    public byte[] decryptData(byte[] data, int index) {
        try {
            return crypto().decrypt(key(KeyUsage.DATA, index), keyType == KeyType.AES ? CipherType.AES_ECB
                    : CipherType.DES_ECB, PaddingMode.NONE, null, data).getData();
        } catch (NSDKException e) {
            LoggerUtils.e("decrypt failed", e);
            return null;
        }
    }

    /**
     * MAC with the MAC key: ANSI X9.19 (TYPE_X919: single-DES CBC with the left key half, then
     * 3DES on the last block), X9.9 (TYPE_X99: full-key CBC), ECB (TYPE_ECB: XOR of all blocks
     * encrypted once) or TYPE_9606 (XOR of all blocks, hex expanded, halves chained). ECB and
     * 9606 use the pad's algorithm: 8-byte DES blocks, or 16-byte AES blocks with an AES key.
     *
     * @return the 8-byte MAC (for ECB with an AES key, the 16-byte block), or null on error
     */
    public byte[] getMac(byte[] data, int mode, int index) {
        try {
            SymmetricKey mk = key(KeyUsage.MAC, index);
            Crypto crypto = crypto();
            byte[] padded = zeroPad(data, 8);
            int block = keyType == KeyType.AES ? 16 : 8;
            CipherType ecb = keyType == KeyType.AES ? CipherType.AES_ECB : CipherType.DES_ECB;
            switch (mode) {
                case MacMode.TYPE_X919:
                    return crypto.mac(mk, "X9.19", padded);
                case MacMode.TYPE_X99:
                    return crypto.mac(mk, "X9.9", padded);
                case MacMode.TYPE_9606: {
                    byte[] x = xorBlocks(padded, block);
                    String hex = toHex(x);
                    byte[] left = crypto.encrypt(mk, ecb, PaddingMode.NONE, null,
                            hex.substring(0, block).getBytes()).getData();
                    byte[] mixed = xor(left, hex.substring(block, 2 * block).getBytes());
                    byte[] out = crypto.encrypt(mk, ecb, PaddingMode.NONE, null, mixed).getData();
                    return toHex(out).substring(0, 8).getBytes();
                }
                default: {
                    byte[] x = xorBlocks(padded, block);
                    return crypto.encrypt(mk, ecb, PaddingMode.NONE, null, x).getData();
                }
            }
        } catch (NSDKException e) {
            LoggerUtils.e("MAC failed", e);
            return null;
        }
    }

    private static byte[] xorBlocks(byte[] padded, int block) {
        byte[] x = new byte[block];
        for (int i = 0; i < padded.length; i++) {
            x[i % block] ^= padded[i];
        }
        return x;
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }

    /**
     * @return the DUKPT key serial number at the index, or null
     */
    public byte[] getKsn(int index) {
        try {
            return keyManager().getKeyInfo(KeyInfoID.KSN, key(KeyUsage.DUKPT, index));
        } catch (NSDKException e) {
            LoggerUtils.e("get KSN failed", e);
            return null;
        }
    }

    public boolean increaseKsn(byte index) {
        try {
            return keyManager().increaseKsn(index & 0xff);
        } catch (NSDKException e) {
            LoggerUtils.e("increase KSN failed", e);
            return false;
        }
    }
}
