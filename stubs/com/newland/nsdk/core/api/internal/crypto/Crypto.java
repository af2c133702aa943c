// Stand-in for the device SDK (NSDK) CRYPTO module of the built-in security processor: ciphers
// with keys held in SecureStore (javax.crypto), random numbers, and signing with the device key.
package com.newland.nsdk.core.api.internal.crypto;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.AsymEncodingMode;
import com.newland.nsdk.core.api.common.crypto.CipherOutput;
import com.newland.nsdk.core.api.common.crypto.CipherType;
import com.newland.nsdk.core.api.common.crypto.MessageDigestType;
import com.newland.nsdk.core.api.common.crypto.PaddingMode;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.internal.SecureStore;

import java.security.Signature;

public class Crypto implements Module {
    protected final SecureStore store;

    public Crypto() {
        this(SecureStore.internal());
    }

    protected Crypto(SecureStore store) {
        this.store = store;
    }

    public byte[] getRandom(int len) throws NSDKException {
        return store.random(len);
    }

    public CipherOutput encrypt(SymmetricKey key, CipherType type, PaddingMode padding, byte[] iv, byte[] data)
            throws NSDKException {
        return new CipherOutput(run(key, type, padding, iv, data, true));
    }

    public CipherOutput decrypt(SymmetricKey key, CipherType type, PaddingMode padding, byte[] iv, byte[] data)
            throws NSDKException {
        return new CipherOutput(run(key, type, padding, iv, data, false));
    }

    private byte[] run(SymmetricKey key, CipherType type, PaddingMode padding, byte[] iv, byte[] data,
                       boolean encrypt) throws NSDKException {
        byte[] k = store.get(key.getKeyUsage(), key.getKeyID());
        if (k == null) {
            throw new NSDKException(-1, "key " + key.getKeyID() + " is not loaded");
        }
        if (data == null || data.length == 0) {
            throw new NSDKException(-6, "no data");
        }
        String pad = padding == PaddingMode.PKCS7 ? "PKCS5Padding" : "NoPadding";
        try {
            if (store.typeOf(key.getKeyUsage(), key.getKeyID()) == KeyType.AES) {
                return SecureStore.aes("AES/" + type.getMode() + "/" + pad, k, iv, data, encrypt);
            }
            return SecureStore.des("DES/" + type.getMode() + "/" + pad, k, iv, data, encrypt);
        } catch (IllegalStateException e) {
            throw new NSDKException(-1, "cipher failed: " + e.getCause(), e);
        }
    }

    /**
     * CBC MAC of zero-padded data with a DES-family key: "X9.9" is single DES CBC with the key's
     * first 8 bytes; "X9.19" is the same and then, on the last block, decrypt with the second
     * half and encrypt with the first (retail MAC).
     */
    public byte[] mac(SymmetricKey key, String algorithm, byte[] data) throws NSDKException {
        byte[] k = store.get(key.getKeyUsage(), key.getKeyID());
        if (k == null) {
            throw new NSDKException(-1, "key " + key.getKeyID() + " is not loaded");
        }
        byte[] padded = java.util.Arrays.copyOf(data, (data.length + 7) / 8 * 8);
        byte[] left = java.util.Arrays.copyOf(k, 8);
        byte[] cbc = SecureStore.des("DES/CBC/NoPadding", left, new byte[8], padded, true);
        byte[] last = java.util.Arrays.copyOfRange(cbc, cbc.length - 8, cbc.length);
        if ("X9.19".equals(algorithm) && k.length >= 16) {
            byte[] right = java.util.Arrays.copyOfRange(k, 8, 16);
            last = SecureStore.des("DES/ECB/NoPadding", right, null, last, false);
            last = SecureStore.des("DES/ECB/NoPadding", left, null, last, true);
        }
        return last;
    }

    /**
     * Signs a digest (or data) with the device's own RSA key.
     */
    public byte[] signAsym(AsymmetricKey key, AsymAlgorithmParameters parameters, byte[] data) throws NSDKException {
        try {
            Signature s = Signature.getInstance(algorithm(parameters));
            s.initSign(store.deviceKey().getPrivate());
            s.update(data);
            return s.sign();
        } catch (Exception e) {
            throw new NSDKException(-1, e.getMessage(), e);
        }
    }

    /**
     * Checks a signature with the public key in key's keyData (X.509 encoded) or else the one the
     * key manager loaded for key's usage, type and id; throws when it does not match.
     */
    public void verifyAsym(AsymmetricKey key, AsymAlgorithmParameters parameters, byte[] data, byte[] signature)
            throws NSDKException {
        try {
            byte[] keyData = key.getKeyData() != null ? key.getKeyData() : store.getPublic(KeyManager.asymSlot(key));
            if (keyData == null) {
                throw new NSDKException(-1, "public key " + key.getKeyID() + " is not loaded");
            }
            java.security.PublicKey pub = java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(keyData));
            Signature s = Signature.getInstance(algorithm(parameters));
            s.initVerify(pub);
            s.update(data);
            if (!s.verify(signature)) {
                throw new NSDKException(-1, "signature does not match");
            }
        } catch (NSDKException e) {
            throw e;
        } catch (Exception e) {
            throw new NSDKException(-1, e.getMessage(), e);
        }
    }

    private static String algorithm(AsymAlgorithmParameters p) {
        MessageDigestType d = p == null || p.getMessageDigestType() == null ? MessageDigestType.SHA256
                : p.getMessageDigestType();
        String digest = d.getJcaName().replace("-", "");
        if (p != null && p.getEncodingMode() == AsymEncodingMode.PKCS_V21) {
            return digest + "withRSA/PSS";
        }
        return digest + "withRSA";
    }
}
