// Stand-in for the device SDK (NSDK) KEY_MANAGER module of the built-in security processor.
// Keys are held in SecureStore (the stand-in secure memory); DES/3DES/AES via javax.crypto,
// TR-31 key blocks via Tr31.
package com.newland.nsdk.core.api.internal.keymanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.AsymEncodingMode;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymKeyType;
import com.newland.nsdk.core.api.common.keymanager.AsymKeyUsage;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.internal.SecureStore;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * Loads, generates, checks and deletes keys. Key-encryption keys (the KEK argument) are looked
 * up by usage and id; a null KEK with CLEAR means the key bytes come in clear.
 */
public class KeyManager implements Module {
    protected final SecureStore store;
    private String keyOwner = "*";

    public KeyManager() {
        this(SecureStore.internal());
    }

    protected KeyManager(SecureStore store) {
        this.store = store;
    }

    public void setKeyOwner(String owner) throws NSDKException {
        this.keyOwner = owner == null ? "*" : owner;
    }

    public String getKeyOwner() {
        return keyOwner;
    }

    private byte[] kekBytes(SymmetricKey kek) throws NSDKException {
        if (kek == null) {
            return null;
        }
        byte[] k = store.get(kek.getKeyUsage() == null ? KeyUsage.KEK : kek.getKeyUsage(), kek.getKeyID());
        if (k == null) {
            throw new NSDKException(-1, "key-encryption key " + kek.getKeyID() + " is not loaded");
        }
        return k;
    }

    /**
     * Loads or makes a symmetric key into the slot named by key.
     *
     * @param method CLEAR (key data in clear), CIPHER (key data encrypted ECB under kek), RANDOM,
     *               TR31 (key data is a TR-31 key block protected by kek)
     * @param kcv    expected check value (first bytes of a zero block encrypted), or null
     * @param kek    key-encryption key for CIPHER, else null
     * @param key    destination slot (usage, id, type) and, for CLEAR/CIPHER, the key data
     */
    public void generateKey(KeyGenerateMethod method, byte[] kcv, SymmetricKey kek, SymmetricKey key)
            throws NSDKException {
        if (key == null) {
            throw new NSDKException(-6, "key is null");
        }
        byte[] clear;
        switch (method) {
            case CLEAR:
                clear = key.getKeyData();
                break;
            case CIPHER: {
                byte[] kekData = kekBytes(kek);
                if (kekData == null || key.getKeyData() == null) {
                    throw new NSDKException(-6, "cipher key load needs a KEK and key data");
                }
                clear = decryptWith(kekData, store.typeOf(kek.getKeyUsage() == null ? KeyUsage.KEK
                        : kek.getKeyUsage(), kek.getKeyID()), key.getKeyData());
                break;
            }
            case TR31: {
                byte[] kekData = kekBytes(kek);
                if (kekData == null || key.getKeyData() == null) {
                    throw new NSDKException(-6, "TR-31 key load needs a KEK and a key block");
                }
                try {
                    clear = Tr31.unwrap(kekData, new String(key.getKeyData(), StandardCharsets.US_ASCII));
                } catch (Tr31.CheckValueException e) {
                    throw new NSDKException(-1009, e.getMessage(), e);
                } catch (GeneralSecurityException | RuntimeException e) {
                    throw new NSDKException(-6, "bad TR-31 key block: " + e.getMessage(), e);
                }
                break;
            }
            case RANDOM:
            case RANDOM_OUT:
                clear = store.random(key.getKeyLen() > 0 ? key.getKeyLen() : 16);
                break;
            default:
                throw new NSDKException(-6, "key load method " + method + " is not supported");
        }
        if (clear == null || (clear.length != 8 && clear.length != 16 && clear.length != 24
                && clear.length != 32)) {
            throw new NSDKException(-6, "bad key length");
        }
        if (kcv != null && kcv.length > 0) {
            byte[] calc = SecureStore.kcv(key.getKeyType(), clear);
            if (!Arrays.equals(Arrays.copyOf(calc, Math.min(kcv.length, 3)),
                    Arrays.copyOf(kcv, Math.min(kcv.length, 3)))) {
                throw new NSDKException(-1009, "key check value does not match");
            }
        }
        store.put(key.getKeyUsage(), key.getKeyID(), key.getKeyType(), clear);
    }

    private static byte[] decryptWith(byte[] kek, KeyType kekType, byte[] data) {
        return kekType == KeyType.AES ? SecureStore.aes("AES/ECB/NoPadding", kek, null, data, false)
                : SecureStore.des("DES/ECB/NoPadding", kek, null, data, false);
    }

    /**
     * Loads a public key: keyData is either an X.509 certificate or an X.509 encoded public key.
     */
    public void generateKey(KeyGenerateMethod method, byte[] kcv, SymmetricKey kek, AsymmetricKey key,
                            byte[] keyData) throws NSDKException {
        if (key == null || keyData == null || keyData.length == 0) {
            throw new NSDKException(-6, "Key content shall not be empty.");
        }
        PublicKey pub = parsePublicKey(keyData);
        store.putPublic(asymSlot(key), pub.getEncoded());
        store.putPublic(asymSlot(key) + "/cert", keyData);
    }

    /**
     * Makes a random session key into sk and hands it out encrypted with the RSA public key
     * already loaded for asymKey.
     */
    public byte[] generateKeyWithAsymKey(KeyGenerateMethod method, AsymAlgorithmParameters parameters,
                                         AsymmetricKey asymKey, SymmetricKey sk) throws NSDKException {
        byte[] pubData = store.getPublic(asymSlot(asymKey));
        if (pubData == null) {
            throw new NSDKException(-1, "public key is not loaded");
        }
        byte[] clear = store.random(sk.getKeyLen() > 0 ? sk.getKeyLen() : 16);
        store.put(sk.getKeyUsage(), sk.getKeyID(), sk.getKeyType(), clear);
        try {
            PublicKey pub = java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(pubData));
            boolean oaep = parameters != null && parameters.getEncodingMode() == AsymEncodingMode.PKCS_V21;
            Cipher c = Cipher.getInstance(oaep ? "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
                    : "RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, pub);
            return c.doFinal(clear);
        } catch (Exception e) {
            throw new NSDKException(-1, e.getMessage(), e);
        }
    }

    /**
     * Checks a certificate and returns its public key (X.509 encoded).
     */
    public byte[] loadTrustedCert(boolean isRoot, byte[] cert) throws NSDKException {
        return parsePublicKey(cert).getEncoded();
    }

    public void resetCertStatus() throws NSDKException {
        store.clearPublic();
    }

    public byte[] getKeyInfo(KeyInfoID id, SymmetricKey key) throws NSDKException {
        byte[] k = store.get(key.getKeyUsage(), key.getKeyID());
        if (k == null) {
            throw new NSDKException(-1, "key " + key.getKeyID() + " is not loaded");
        }
        switch (id) {
            case KCV:
                return SecureStore.kcv(store.typeOf(key.getKeyUsage(), key.getKeyID()), k);
            case KEY_LEN:
                return new byte[]{(byte) k.length};
            case KSN:
                return store.getKsn(key.getKeyID());
            default:
                throw new NSDKException(-6, "no " + id + " for a symmetric key");
        }
    }

    public byte[] getKeyInfo(KeyInfoID id, AsymmetricKey key) throws NSDKException {
        byte[] data = store.getPublic(asymSlot(key) + (id == KeyInfoID.CERTIFICATE ? "/cert" : ""));
        if (data == null && id == KeyInfoID.CERTIFICATE && key.getKeyUsage() == AsymKeyUsage.AUTH
                && key.getKeyType() == AsymKeyType.RSA) {
            // no host certificate loaded there: the terminal's own signing certificate
            return store.deviceCert().getBytes(StandardCharsets.US_ASCII);
        }
        if (data == null) {
            throw new NSDKException(-1, "asymmetric key " + key.getKeyID() + " is not loaded");
        }
        return data.clone();
    }

    /**
     * Adds one to the transaction counter of the DUKPT key at the index.
     *
     * @return false when there is no DUKPT key there
     */
    public boolean increaseKsn(int index) throws NSDKException {
        return store.increaseKsn(index);
    }

    /**
     * Loads a DUKPT initial key (IPEK) with its initial KSN.
     */
    public void loadDukptKey(int index, byte[] ipek, byte[] initialKsn) throws NSDKException {
        if (ipek == null || ipek.length != 16 || initialKsn == null || initialKsn.length != 10) {
            throw new NSDKException(-6, "IPEK must be 16 bytes and KSN 10 bytes");
        }
        store.putDukpt(index, ipek, initialKsn);
    }

    public void deleteKey(SymmetricKey key) throws NSDKException {
        if (!store.remove(key.getKeyUsage(), key.getKeyID())) {
            throw new NSDKException(-1309, "key " + key.getKeyID() + " is not loaded");
        }
    }

    /**
     * Starts a group of key changes that commitAtomic keeps or rolls back.
     */
    public void initAtomic() throws NSDKException {
        store.beginAtomic();
    }

    public void commitAtomic(boolean commit) throws NSDKException {
        store.endAtomic(commit);
    }

    /**
     * Slot name of a public key in the store; Crypto looks keys up by the same name.
     */
    public static String asymSlot(AsymmetricKey key) {
        return key.getKeyUsage() + "/" + key.getKeyType() + "/" + (key.getKeyID() & 0xff);
    }

    private static PublicKey parsePublicKey(byte[] data) throws NSDKException {
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(data));
            return cert.getPublicKey();
        } catch (Exception notCert) {
            for (String alg : new String[]{"RSA", "EC"}) {
                try {
                    return java.security.KeyFactory.getInstance(alg).generatePublic(new X509EncodedKeySpec(data));
                } catch (Exception ignored) {
                    // try the next algorithm
                }
            }
            throw new NSDKException(-6, "not a certificate or public key");
        }
    }
}
