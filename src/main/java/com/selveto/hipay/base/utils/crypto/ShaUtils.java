package com.selveto.hipay.base.utils.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA digests.
 */
public class ShaUtils {

    private ShaUtils() {
    }

    /**
     * @return the 32-byte SHA-256 digest of the data.
     */
    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime must provide SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
