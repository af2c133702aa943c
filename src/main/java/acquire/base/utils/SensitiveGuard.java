/*
 * Masks registered secret strings in log text. addSensitiveText keeps three index-aligned static
 * lists: each secret, its uppercase hex form, and its replacement, which is either "<*>" or the
 * hex of an AES-GCM encryption under the log key. sortByFirstListLength then rebuilds indices so
 * that maskLog visits longer secrets first. maskLog leaves the log untouched when
 * isShowSensitiveData says data may be shown; that decision comes from a cached flag read from a
 * system property or set by setShowSensitiveData. All state is static and shared by every caller.
 */
package acquire.base.utils;

import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sensitive data encrypted log.
 */
public class SensitiveGuard {

    private static final String TAG = "ContentValues";
    /**
     * Password for the encrypted replacements; setKey also registers it as a secret so maskLog
     * masks it too.
     */
    private static String logKey;
    private static final String HEX = "0123456789ABCDEF";
    private static final char[] ASCII = HEX.toCharArray();
    private static final List<String> plainTextList = new ArrayList<>();
    private static final List<String> plainTextHexList = new ArrayList<>();
    private static final List<String> encryptedTextList = new ArrayList<>();
    /**
     * Positions into the three lists, ordered by descending secret length; rebuilt after each add
     * and emptied by clean.
     */
    private static final List<Integer> indices = new ArrayList<>();
    private final static String ALGORITHM = "AES";
    private static String firmwareVersion = null;
    private static int maxRecord = 50;

    public static void setKey(String key) {
        // The key is replaced only when none is set or when the new key does not contain the
        // current one. A key that contains the current one, including an identical key, is ignored
        // and not registered again.
        if (TextUtils.isEmpty(SensitiveGuard.logKey) || !key.contains(SensitiveGuard.logKey)) {
            SensitiveGuard.logKey = key;
        } else {
            return;
        }
        addSensitiveText(key);
    }

    public static void setMaxRecord(int maxRecord) {
        SensitiveGuard.maxRecord = maxRecord;
    }

    public static void clean() {
        SensitiveGuard.plainTextList.clear();
        SensitiveGuard.plainTextHexList.clear();
        SensitiveGuard.encryptedTextList.clear();
        SensitiveGuard.indices.clear();
        // Without a key, later encrypted registrations fall back to "<*>" until setKey runs again.
        SensitiveGuard.logKey = null;
    }

    public static void setShowSensitiveData(boolean show) {
        if (show) {
            firmwareVersion = "D";
        } else {
            firmwareVersion = "V";
        }
    }

    public static boolean isShowSensitiveData() {
        // The property is read only while nothing is cached; an empty or null result is read again
        // on the next call.
        if (TextUtils.isEmpty(firmwareVersion)) {
            firmwareVersion = getSystemProperty("ro.sys.minNlFwVer");
        }
        if (firmwareVersion == null) {
            return false;
        }
        if (firmwareVersion.toUpperCase().startsWith("D")) {
            return true;
        }
        return false;
    }

    public static String getSystemProperty(String name) {
        String value = null;
        try {
            // Reflection reaches the platform class; any failure, including a missing class,
            // yields null.
            Class<?> clss = Class.forName("android.os.SystemProperties");
            value = (String) clss.getMethod("get", String.class).invoke(clss, name);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * add sensitive text
     * @param plainText         input text.
     */
    public static void addSensitiveText(String plainText) {
        addSensitiveText(plainText, false);
    }

    /**
     * add sensitive text
     * @param plainText         input text.
     * @param needEncryption    If need an encrypted version of input when printing logs
     */
    public static void addSensitiveText(String plainText, boolean needEncryption) {
        try {
            // Null or empty text is skipped, so an empty pattern is never matched against logs.
            if (TextUtils.isEmpty(plainText)) {
                return;
            }
            SensitiveGuard.plainTextList.add(plainText);
            SensitiveGuard.plainTextHexList.add(strToHex(plainText));
            if (!needEncryption) {
                encryptedTextList.add("<*>");
            } else if (!TextUtils.isEmpty(logKey)) {
                byte[] encrypted = encrypt(logKey.getBytes(), plainText.getBytes());
                SensitiveGuard.encryptedTextList.add(bcdToString(encrypted));
            } else {
                encryptedTextList.add("<*>");
            }

            // Only one entry is dropped per call, so after maxRecord is lowered the lists shrink
            // by at most one per add; with maxRecord 50 and 50 stored, adding a 51st drops the
            // first.
            if (plainTextList.size() > maxRecord) {
                plainTextList.remove(0);
                plainTextHexList.remove(0);
                encryptedTextList.remove(0);
            }

            sortByFirstListLength();
        } catch (Exception e) {
            Log.e(TAG, "addSensitiveText failed!", e);
        }
    }

    private static void sortByFirstListLength() {
        // A mismatch throws, which addSensitiveText catches and logs, leaving indices as they
        // were.
        if (SensitiveGuard.plainTextList.size() != SensitiveGuard.plainTextHexList.size()
                || SensitiveGuard.plainTextList.size() != encryptedTextList.size()) {
            throw new IllegalArgumentException("length error");
        }
        indices.clear();
        for (int i = 0; i < SensitiveGuard.plainTextList.size(); i++) {
            indices.add(i);
        }
        // Multiplying the ascending comparison by -1 reverses it; for "1234" and "123456", the
        // index of "123456" comes first.
        final int order = -1;

        // Longest texts first, so longer matches are masked before their substrings
        indices.sort((i, j) -> Integer.compare(SensitiveGuard.plainTextList.get(i).length(), SensitiveGuard.plainTextList.get(j).length()) * order);
    }

    /**
     * logs masking
     * @param log   plaintxt log.
     * @return
     *      When sensitive data may be shown, return parameter log.
     *      Otherwise, return the masked log
     */
    public static String maskLog(String log) {
        try {
            if (isShowSensitiveData()) {
                return log;
            }
            if (TextUtils.isEmpty(log.trim())) {
                return log;
            }
            if (indices.isEmpty()) {
                return log;
            }
            // Each secret is checked against text already masked by longer ones. With "123456" and
            // "1234" registered, "pin 123456" becomes "pin <*>", and the "1234" pass then finds
            // nothing.
            for (int i = 0; i < indices.size(); i++) {
                int y = indices.get(i);
                if (log.trim().contains(SensitiveGuard.plainTextList.get(y))) {
                    // Keyword renaming runs only when a secret is present, so logs without secrets
                    // keep words like password intact.
                    log = checkOtherKeywords(log);
                    // Pattern.quote makes the secret literal; replacements are "<*>" or hex
                    // digits, so they carry no $ or backslash for replaceAll to interpret.
                    log = log.replaceAll(Pattern.quote(SensitiveGuard.plainTextList.get(y)), SensitiveGuard.encryptedTextList.get(y));
                }
                // Catches secrets logged as byte dumps; since contains is case-sensitive, only
                // uppercase hex matches.
                if (log.trim().contains(SensitiveGuard.plainTextHexList.get(y))) {
                    log = checkOtherKeywords(log);
                    log = log.replaceAll(Pattern.quote(SensitiveGuard.plainTextHexList.get(y)), SensitiveGuard.encryptedTextList.get(y));
                }
            }
            return log;
        } catch (Exception e) {
            Log.e(TAG, "maskLog failed!", e);
            // The returned value holds whatever masking finished before the failure.
            return log;
        }
    }

    public static String checkOtherKeywords(String input) {
        if (input == null) {
            return null;
        }
        // Whole-word and case-insensitive: "PAN" or "Card No" becomes "mnc", while "Panel" stays
        // unchanged because of the word boundaries.
        return input.replaceAll("(?i)\\b(password)\\b", "mpd")
                .replaceAll("(?i)\\b(cardholder)\\b", "mch")
                .replaceAll("(?i)\\b(service code)\\b", "msc")
                .replaceAll("(?i)\\b(field55)\\b", "m55")
                .replaceAll("(?i)\\b(expdate|expiration\\s+date)\\b", "med")
                .replaceAll("(?i)\\b(card\\s+number|card\\s+No|PAN)\\b", "mnc");
    }

    private static String dealLambdaMethod(String methodName) {
        // Turns a lambda method name like "lambda$run$0" into "run"; other names pass through.
        if (methodName.startsWith("lambda$")) {
            String[] strs = methodName.split("\\$");
            if (strs.length > 1) {
                methodName = strs[1];
            }
        }
        return methodName;
    }

    private static String strToHex(String str) {
        if (str == null) {
            return null;
        } else {
            // Uses the platform default charset, so "AB" gives "4142" under ASCII-compatible
            // charsets.
            return bcdToString(str.getBytes());
        }
    }

    private static String bcdToString(byte[] bcds) {
        if (bcds == null || bcds.length == 0) {
            return null;
        }
        StringBuilder res = new StringBuilder();
        for (byte bcd : bcds) {
            // The mask after shifting drops sign extension: byte 0xA5 is -91, shifts to -6 and
            // masks to 10, so it yields "A5".
            res.append(ASCII[(bcd >> 4) & 0xf]);
            res.append(ASCII[bcd & 0xf]);
        }
        return res.toString();
    }

    /**
     * AES-128/GCM under a key derived from the password with PBKDF2WithHmacSHA1 (10000 rounds,
     * random salt). Returns salt (16 bytes), IV (12 bytes) and the ciphertext with its tag, so
     * whoever holds the log key can decrypt it.
     */
    private static byte[] encrypt(byte[] password, byte[] plainText){
        try {
            // Salt and IV are fresh on every call, so the same secret encrypts differently each
            // time it is registered.
            SecureRandom secureRandom = new SecureRandom();
            byte[] salt = new byte[16];
            byte[] iv = new byte[12];
            secureRandom.nextBytes(salt);
            secureRandom.nextBytes(iv);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] enCodeFormat = factory.generateSecret(
                    new PBEKeySpec(new String(password).toCharArray(), salt, 10000, 128)).getEncoded();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, ALGORITHM);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(plainText);
            // A 4-byte secret gives 16 + 12 + 4 + 16 tag bytes, 48 in all, which bcdToString turns
            // into 96 hex characters.
            return ByteBuffer.allocate(salt.length + iv.length + encrypted.length)
                    .put(salt).put(iv).put(encrypted).array();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                 | InvalidKeySpecException | InvalidAlgorithmParameterException
                 | IllegalBlockSizeException | BadPaddingException e) {
            Log.e(TAG, "Aes encrypt failed!", e);
            return null;
        }
    }

    private static byte[] encrypt(byte[] password, byte[] plainText, String alogAndPadding, final byte[] zeroIv) {
        try {
            // The password bytes are the raw AES key here, so they must be 16, 24 or 32 bytes; the
            // caller supplies the transformation and IV, and any failure returns null.
            SecretKeySpec key = new SecretKeySpec(password, "AES");
            Cipher cipher = Cipher.getInstance(alogAndPadding);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(zeroIv));
            return cipher.doFinal(plainText);
        } catch (Exception e) {
            Log.e(TAG, "Aes encrypt with padding failed!", e);
            return null;
        }
    }
}
