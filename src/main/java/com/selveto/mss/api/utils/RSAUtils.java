/*
 * Turns a Base64 PKCS#8 string into an RSA private key and signs bytes with it, using the JCA
 * signature algorithm the caller names.
 */
package com.selveto.mss.api.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signing of the requests.
 */
public class RSAUtils {

    private RSAUtils() {
    }

    /**
     * @param base64Key PKCS#8 private key in Base64
     */
    public static PrivateKey loadPrivateKey(String base64Key) throws GeneralSecurityException {
        if (base64Key == null) {
            throw new GeneralSecurityException("No private key");
        }
        // Base64.DEFAULT allows line breaks in the key. Malformed Base64 throws
        // IllegalArgumentException rather than GeneralSecurityException.
        byte[] der = Base64.decode(base64Key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    public static byte[] sign(PrivateKey key, byte[] data, String algorithm) throws GeneralSecurityException {
        // An unknown algorithm name throws NoSuchAlgorithmException.
        Signature signature = Signature.getInstance(algorithm);
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }
}
