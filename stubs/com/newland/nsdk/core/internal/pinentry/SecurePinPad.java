// Stand-in for the terminal's secure touch keypad (the firmware part behind the device SDK's
// PIN_ENTRY and PIN_ENTRY_2 modules). The app draws its keypad and tells the firmware where each
// key is (initKeyLayout); during PIN entry the firmware, not the app, reads the touches, keeps the
// digits and hands out only the encrypted PIN block. Here the "touches" come from touch(x, y) or
// from pressing a key by its label (pressDigit, pressEnter, ...), e.g. from a test or a run script.
package com.newland.nsdk.core.internal.pinentry;

import com.newland.nsdk.core.api.common.keymanager.Key;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.common.pinentry.PINBlockMode;
import com.newland.nsdk.core.api.external.pinentry.RSAKey;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryListener;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINPadButton;
import com.newland.nsdk.core.internal.SecureStore;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * One PIN entry session at a time. Key rectangles are {left, top, right, bottom} in screen
 * pixels.
 */
public final class SecurePinPad {
    private static final SecurePinPad INSTANCE = new SecurePinPad();

    private final Map<PINPadButton, int[]> layout = new EnumMap<>(PINPadButton.class);
    /** digitAt[i] = digit shown on the key at position NUMBER_i. */
    private final int[] digitAt = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    private final StringBuilder digits = new StringBuilder();
    private PINEntryListener listener;
    private Key key;
    private String pan;
    private RSAKey rsaKey;
    private PINEntryParameters parameters;
    private SecureStore store = SecureStore.internal();

    public static SecurePinPad get() {
        return INSTANCE;
    }

    /**
     * Records where each key is; with random set, shuffles the digits over the number keys.
     *
     * @return the digits as drawn on NUMBER_0..NUMBER_9 positions, as ASCII
     */
    public synchronized byte[] setLayout(Map<PINPadButton, int[]> keyLayout, boolean random) {
        layout.clear();
        if (keyLayout != null) {
            layout.putAll(keyLayout);
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            order.add(i);
        }
        if (random) {
            Collections.shuffle(order, new SecureRandom());
        }
        byte[] out = new byte[10];
        for (int i = 0; i < 10; i++) {
            digitAt[i] = order.get(i);
            out[i] = (byte) ('0' + digitAt[i]);
        }
        return out;
    }

    synchronized void start(SecureStore store, Key key, String pan, RSAKey rsaKey, PINEntryParameters parameters,
                            PINEntryListener listener) {
        this.store = store;
        this.key = key;
        this.pan = pan;
        this.rsaKey = rsaKey;
        this.parameters = parameters == null ? new PINEntryParameters() : parameters;
        this.listener = listener;
        digits.setLength(0);
    }

    public synchronized boolean isActive() {
        return listener != null;
    }

    synchronized void cancel() {
        listener = null;
        digits.setLength(0);
    }

    /**
     * A touch at screen point (x, y): the key whose rectangle holds it is pressed.
     *
     * @return false when no key is there or no entry is running
     */
    public static boolean touch(int x, int y) {
        PINPadButton hit = null;
        synchronized (INSTANCE) {
            for (Map.Entry<PINPadButton, int[]> e : INSTANCE.layout.entrySet()) {
                int[] r = e.getValue();
                if (r != null && r.length >= 4 && x >= r[0] && x < r[2] && y >= r[1] && y < r[3]) {
                    hit = e.getKey();
                    break;
                }
            }
        }
        return hit != null && INSTANCE.press(hit);
    }

    /**
     * Presses the key that shows this digit (wherever the random layout put it).
     */
    public static boolean pressDigit(int digit) {
        for (int i = 0; i < 10; i++) {
            if (INSTANCE.digitAt[i] == digit) {
                return INSTANCE.press(PINPadButton.valueOf("NUMBER_" + i));
            }
        }
        return false;
    }

    public static boolean pressEnter() {
        return INSTANCE.press(PINPadButton.ENTER);
    }

    public static boolean pressCancel() {
        return INSTANCE.press(PINPadButton.CANCEL);
    }

    public static boolean pressBackspace() {
        return INSTANCE.press(PINPadButton.BACKSPACE);
    }

    public static boolean pressClear() {
        return INSTANCE.press(PINPadButton.CLEAR);
    }

    /**
     * Types each digit of the string, then Enter.
     */
    public static boolean typePin(String pin) {
        for (char c : pin.toCharArray()) {
            if (!pressDigit(c - '0')) {
                return false;
            }
        }
        return pressEnter();
    }

    /**
     * Presses the key at a layout position. Listener calls are made outside the lock, on the
     * caller's thread.
     */
    public boolean press(PINPadButton button) {
        PINEntryListener l;
        Runnable call;
        synchronized (this) {
            l = listener;
            if (l == null) {
                return false;
            }
            switch (button) {
                case CANCEL:
                    listener = null;
                    digits.setLength(0);
                    call = l::onCancel;
                    break;
                case BACKSPACE:
                    if (digits.length() > 0) {
                        digits.setLength(digits.length() - 1);
                    }
                    call = l::onBackspace;
                    break;
                case CLEAR:
                    digits.setLength(0);
                    call = l::onClear;
                    break;
                case ENTER:
                    if (!parameters.acceptsLength(digits.length())) {
                        // Too short or too long: the firmware ignores Enter, the entry goes on.
                        return true;
                    }
                    try {
                        final byte[][] result = finish();
                        listener = null;
                        digits.setLength(0);
                        call = () -> l.onFinish(0, result[0], result[1]);
                    } catch (Exception e) {
                        listener = null;
                        digits.setLength(0);
                        call = () -> l.onError(-1, e.getMessage());
                    }
                    break;
                case SWITCH:
                    return true;
                default: {
                    if (digits.length() >= Math.max(parameters.getMaxPINLen(), 12)) {
                        return true;
                    }
                    int pos = button.ordinal() - PINPadButton.NUMBER_0.ordinal();
                    digits.append((char) ('0' + digitAt[pos]));
                    call = l::onKeyPress;
                    break;
                }
            }
        }
        call.run();
        return true;
    }

    public synchronized int getInputLength() {
        return digits.length();
    }

    /**
     * @return {PIN block, KSN or null}
     */
    private byte[][] finish() {
        String pin = digits.toString();
        if (pin.isEmpty()) {
            return new byte[][]{new byte[0], null};
        }
        if (rsaKey != null || key == null) {
            return new byte[][]{offlineBlock(pin), null};
        }
        byte[] clearBlock = parameters.getPINBlockMode() == PINBlockMode.ISO9564_1
                ? iso1(pin) : iso0(pin, pan);
        SymmetricKey sk = key instanceof SymmetricKey ? (SymmetricKey) key : null;
        KeyUsage usage = sk == null || sk.getKeyUsage() == null ? KeyUsage.PIN : sk.getKeyUsage();
        byte[] ksn = null;
        byte[] k;
        if (usage == KeyUsage.DUKPT) {
            k = store.dukptSessionKey(key.getKeyID());
            if (k == null) {
                throw new IllegalStateException("DUKPT key " + key.getKeyID() + " is not loaded");
            }
            k = SecureStore.xor(k, SecureStore.hex("00000000000000FF00000000000000FF"));
            ksn = store.getKsn(key.getKeyID());
        } else {
            k = store.get(usage, key.getKeyID());
            if (k == null) {
                throw new IllegalStateException("PIN key " + key.getKeyID() + " is not loaded");
            }
        }
        byte[] block;
        if (store.typeOf(usage, key.getKeyID()) == KeyType.AES) {
            block = SecureStore.aes("AES/ECB/NoPadding", k, null,
                    java.util.Arrays.copyOf(clearBlock, 16), true);
        } else {
            block = SecureStore.des("DES/ECB/NoPadding", k, null, clearBlock, true);
        }
        return new byte[][]{block, ksn};
    }

    /**
     * ISO 9564 format 0: (0, length, PIN, F padding) XOR (0000, 12 rightmost PAN digits without
     * the check digit).
     */
    public static byte[] iso0(String pin, String pan) {
        StringBuilder p = new StringBuilder("0").append(Integer.toHexString(pin.length()).toUpperCase()).append(pin);
        while (p.length() < 16) {
            p.append('F');
        }
        String digitsOnly = pan == null ? "" : pan.replaceAll("[^0-9]", "");
        String body = digitsOnly.length() > 1 ? digitsOnly.substring(0, digitsOnly.length() - 1) : "";
        if (body.length() > 12) {
            body = body.substring(body.length() - 12);
        }
        StringBuilder a = new StringBuilder("0000");
        for (int i = body.length(); i < 12; i++) {
            a.append('0');
        }
        a.append(body);
        return SecureStore.xor(SecureStore.hex(p.toString()), SecureStore.hex(a.toString()));
    }

    private byte[] iso1(String pin) {
        StringBuilder p = new StringBuilder("1").append(Integer.toHexString(pin.length()).toUpperCase()).append(pin);
        byte[] r = store.random(8);
        String hex = new BigInteger(1, r).toString(16);
        while (p.length() < 16) {
            p.append(hex.charAt(p.length() % hex.length()));
        }
        return SecureStore.hex(p.toString());
    }

    /**
     * Offline PIN: the ISO format 2 block (2, length, PIN, F padding); enciphered with the card's
     * RSA key as 7F | block | 8-byte challenge (zero here) | random padding when a modulus is
     * given, else handed to the card in plain text.
     */
    private byte[] offlineBlock(String pin) {
        StringBuilder p = new StringBuilder("2").append(Integer.toHexString(pin.length()).toUpperCase()).append(pin);
        while (p.length() < 16) {
            p.append('F');
        }
        byte[] plain = SecureStore.hex(p.toString());
        if (rsaKey == null || rsaKey.getModulus() == null || rsaKey.getModulus().length < 17) {
            return plain;
        }
        byte[] mod = rsaKey.getModulus();
        byte[] data = store.random(mod.length);
        data[0] = 0x7F;
        System.arraycopy(plain, 0, data, 1, 8);
        java.util.Arrays.fill(data, 9, 17, (byte) 0);
        BigInteger m = new BigInteger(1, mod);
        BigInteger e = rsaKey.getExponent() == null ? BigInteger.valueOf(3) : new BigInteger(1, rsaKey.getExponent());
        BigInteger c = new BigInteger(1, data).mod(m).modPow(e, m);
        byte[] raw = c.toByteArray();
        byte[] out = new byte[mod.length];
        int n = Math.min(raw.length, out.length);
        System.arraycopy(raw, raw.length - n, out, out.length - n, n);
        return out;
    }
}
