package com.selveto.mss.api.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest helpers.
 */
public class Utils {

    private Utils() {
    }

    /**
     * @param charset charset name of the text, null for UTF-8
     * @return the MD5 of the text as 32 lower-case hex digits
     */
    public static String get32MD5Str(String text, String charset) {
        Charset cs = charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset);
        return toHex(digest(text.getBytes(cs)));
    }

    static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
