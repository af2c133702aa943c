// Stand-in for the terminal's secure key memory, the part of the device firmware (security
// processor) that the device SDK's KEY_MANAGER, CRYPTO and PIN_ENTRY modules work on. Keys live
// here only; the modules hand out key ids, cipher text, MACs and PIN blocks, never clear keys.
package com.newland.nsdk.core.internal;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;

import com.newland.nsdk.core.api.internal.keymanager.X509Maker;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric key slots keyed by usage and id, the DUKPT key serial numbers, and the DES/3DES/AES
 * primitives (javax.crypto) the modules share. One store stands for the built-in security
 * processor, another for an external PIN pad.
 */
public class SecureStore {
    private static final SecureStore INTERNAL = new SecureStore();
    private static final SecureStore EXTERNAL = new SecureStore();

    private final Map<String, byte[]> keys = new HashMap<>();
    private final Map<String, KeyType> types = new HashMap<>();
    private final Map<Integer, byte[]> ksn = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> publicKeys = new HashMap<>();
    private Map<String, byte[]> backupKeys;
    private Map<String, KeyType> backupTypes;
    private Map<String, byte[]> backupPublicKeys;
    private KeyPair deviceKey;
    private String deviceCert;

    public static SecureStore internal() {
        return INTERNAL;
    }

    public static SecureStore external() {
        return EXTERNAL;
    }

    private static String slot(KeyUsage usage, int id) {
        return (usage == null ? KeyUsage.DATA : usage).name() + "/" + (id & 0xff);
    }

    public synchronized void put(KeyUsage usage, int id, KeyType type, byte[] key) {
        keys.put(slot(usage, id), key.clone());
        types.put(slot(usage, id), type == null ? KeyType.DES : type);
    }

    public synchronized byte[] get(KeyUsage usage, int id) {
        byte[] k = keys.get(slot(usage, id));
        return k == null ? null : k.clone();
    }

    public synchronized KeyType typeOf(KeyUsage usage, int id) {
        return types.get(slot(usage, id));
    }

    public synchronized boolean remove(KeyUsage usage, int id) {
        types.remove(slot(usage, id));
        return keys.remove(slot(usage, id)) != null;
    }

    public synchronized void clear() {
        keys.clear();
        types.clear();
        ksn.clear();
    }

    /**
     * Public keys and certificates loaded into the store, by a slot name the modules choose.
     */
    public synchronized void putPublic(String slot, byte[] data) {
        publicKeys.put(slot, data.clone());
    }

    public synchronized byte[] getPublic(String slot) {
        byte[] d = publicKeys.get(slot);
        return d == null ? null : d.clone();
    }

    public synchronized void clearPublic() {
        publicKeys.clear();
    }

    /**
     * Starts a group of key changes that {@link #endAtomic} keeps or rolls back.
     */
    public synchronized void beginAtomic() {
        backupKeys = new HashMap<>(keys);
        backupTypes = new HashMap<>(types);
        backupPublicKeys = new HashMap<>(publicKeys);
    }

    public synchronized void endAtomic(boolean commit) {
        if (!commit && backupKeys != null) {
            keys.clear();
            keys.putAll(backupKeys);
            types.clear();
            types.putAll(backupTypes);
            publicKeys.clear();
            publicKeys.putAll(backupPublicKeys);
        }
        backupKeys = null;
        backupTypes = null;
        backupPublicKeys = null;
    }

    /**
     * The terminal's own RSA signing key pair, made once as the factory would.
     */
    public synchronized KeyPair deviceKey() {
        if (deviceKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                deviceKey = g.generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return deviceKey;
    }

    /**
     * The terminal's certificate (PEM) for {@link #deviceKey()}, self-signed.
     */
    public synchronized String deviceCert() {
        if (deviceCert == null) {
            try {
                long now = System.currentTimeMillis();
                deviceCert = X509Maker.issue(deviceKey().getPublic(), "Terminal", deviceKey().getPrivate(),
                        "Terminal", new Date(now - 86400000L), new Date(now + 3650L * 86400000L), now);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return deviceCert;
    }

    public byte[] random(int len) {
        byte[] b = new byte[len];
        random.nextBytes(b);
        return b;
    }

    // ---- DUKPT (ANSI X9.24-1 TDES) ----

    /**
     * Loads an initial key (IPEK) with its initial KSN (10 bytes, counter bits zero).
     */
    public synchronized void putDukpt(int id, byte[] ipek, byte[] initialKsn) {
        put(KeyUsage.DUKPT, id, KeyType.DES, ipek);
        ksn.put(id & 0xff, Arrays.copyOf(initialKsn, 10));
    }

    public synchronized byte[] getKsn(int id) {
        byte[] k = ksn.get(id & 0xff);
        return k == null ? null : k.clone();
    }

    /**
     * Adds one to the 21-bit transaction counter of the KSN.
     */
    public synchronized boolean increaseKsn(int id) {
        byte[] k = ksn.get(id & 0xff);
        if (k == null) {
            return false;
        }
        long counter = ((k[7] & 0x1fL) << 16) | ((k[8] & 0xffL) << 8) | (k[9] & 0xffL);
        counter = (counter + 1) & 0x1fffff;
        k[7] = (byte) ((k[7] & 0xe0) | ((counter >> 16) & 0x1f));
        k[8] = (byte) (counter >> 8);
        k[9] = (byte) counter;
        return true;
    }

    /**
     * Current transaction key for the KSN: the IPEK run through the non-reversible key
     * generation once for each counter bit set, from the top bit down.
     */
    public synchronized byte[] dukptSessionKey(int id) {
        byte[] ipek = get(KeyUsage.DUKPT, id);
        byte[] k = ksn.get(id & 0xff);
        if (ipek == null || k == null) {
            return null;
        }
        byte[] reg8 = Arrays.copyOfRange(k, 2, 10);
        long counter = ((k[7] & 0x1fL) << 16) | ((k[8] & 0xffL) << 8) | (k[9] & 0xffL);
        reg8[5] &= (byte) 0xe0;
        reg8[6] = 0;
        reg8[7] = 0;
        byte[] curKey = ipek.clone();
        for (long bit = 0x100000; bit > 0; bit >>= 1) {
            if ((counter & bit) != 0) {
                reg8[5] |= (byte) (bit >> 16);
                reg8[6] |= (byte) (bit >> 8);
                reg8[7] |= (byte) bit;
                curKey = nonReversible(curKey, reg8);
            }
        }
        return curKey;
    }

    private static byte[] nonReversible(byte[] key, byte[] data) {
        byte[] mask = hex("C0C0C0C000000000C0C0C0C000000000");
        byte[] right = nrHalf(Arrays.copyOfRange(key, 8, 16), Arrays.copyOfRange(key, 0, 8), data);
        byte[] masked = xor(key, mask);
        byte[] left = nrHalf(Arrays.copyOfRange(masked, 8, 16), Arrays.copyOfRange(masked, 0, 8), data);
        byte[] out = new byte[16];
        System.arraycopy(left, 0, out, 0, 8);
        System.arraycopy(right, 0, out, 8, 8);
        return out;
    }

    private static byte[] nrHalf(byte[] keyRight, byte[] keyLeft, byte[] data) {
        byte[] r = xor(data, keyRight);
        r = des("DES/ECB/NoPadding", keyLeft, null, r, true);
        return xor(r, keyRight);
    }

    // ---- primitives ----

    public static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[Math.min(a.length, b.length)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    public static byte[] hex(String s) {
        byte[] b = new BigInteger("10" + s, 16).toByteArray();
        return Arrays.copyOfRange(b, 1, b.length);
    }

    /**
     * DES for 8-byte keys, 3DES (two or three key) for 16/24-byte keys.
     */
    public static byte[] des(String transformation, byte[] key, byte[] iv, byte[] data, boolean encrypt) {
        try {
            String alg;
            byte[] k;
            if (key.length == 8) {
                alg = "DES";
                k = key;
            } else {
                alg = "DESede";
                k = new byte[24];
                System.arraycopy(key, 0, k, 0, 16);
                System.arraycopy(key, key.length == 24 ? 16 : 0, k, 16, 8);
            }
            Cipher c = Cipher.getInstance(transformation.replaceFirst("^DES(ede)?", alg));
            SecretKeySpec spec = new SecretKeySpec(k, alg);
            int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (iv != null && transformation.contains("CBC")) {
                c.init(mode, spec, new IvParameterSpec(iv));
            } else {
                c.init(mode, spec);
            }
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] aes(String transformation, byte[] key, byte[] iv, byte[] data, boolean encrypt) {
        try {
            Cipher c = Cipher.getInstance(transformation);
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (iv != null && transformation.contains("CBC")) {
                c.init(mode, spec, new IvParameterSpec(iv));
            } else {
                c.init(mode, spec);
            }
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Key check value: the first 3 bytes of a zero block encrypted under the key.
     */
    public static byte[] kcv(KeyType type, byte[] key) {
        byte[] enc = type == KeyType.AES
                ? aes("AES/ECB/NoPadding", key, null, new byte[16], true)
                : des("DES/ECB/NoPadding", key, null, new byte[8], true);
        return Arrays.copyOf(enc, 3);
    }
}
