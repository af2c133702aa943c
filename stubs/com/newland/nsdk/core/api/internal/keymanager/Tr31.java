// Stand-in helper for the TR-31 (ANSI X9.143) key block handling of the security processor; the
// key host stand-in wraps with it too. Versions B (TDES key block protection key) and D (AES),
// both with the key derivation binding method: CMAC-derived encryption and MAC keys, the MAC over
// header and clear key data, and the MAC as the CBC IV. javax.crypto via SecureStore.
package com.newland.nsdk.core.api.internal.keymanager;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.internal.SecureStore;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

/**
 * Wraps and unwraps TR-31 key blocks. The optional block "KC" (check value algorithm "00", the
 * legacy check value) is checked against the unwrapped key.
 */
public final class Tr31 {

    /**
     * The key in the block does not match the check value the block carries.
     */
    public static class CheckValueException extends GeneralSecurityException {
        CheckValueException(String message) {
            super(message);
        }
    }

    private Tr31() {
    }

    /**
     * @param version   'B' (TDES KBPK) or 'D' (AES KBPK)
     * @param usage     key usage of the header, e.g. "P0"
     * @param algorithm 'T' TDES or 'A' AES
     * @param kcvHex    check value for a "KC" optional block, or null for none
     */
    public static String wrap(byte[] kbpk, char version, String usage, char algorithm, char mode, byte[] key,
                              String kcvHex) {
        boolean aes = version == 'D';
        int bs = aes ? 16 : 8;
        StringBuilder opt = new StringBuilder();
        int optCount = 0;
        if (kcvHex != null) {
            opt.append("KC").append(String.format(Locale.US, "%02X", 6 + kcvHex.length())).append("00").append(kcvHex);
            optCount++;
        }
        int rest = (16 + opt.length()) % bs;
        if (optCount > 0 && rest != 0) {
            int pad = bs - rest < 4 ? 2 * bs - rest : bs - rest;
            opt.append("PB").append(String.format(Locale.US, "%02X", pad));
            for (int i = 4; i < pad; i++) {
                opt.append('0');
            }
            optCount++;
        }
        byte[] payload = new byte[(2 + key.length + bs - 1) / bs * bs];
        new SecureRandom().nextBytes(payload);
        payload[0] = (byte) ((key.length * 8) >> 8);
        payload[1] = (byte) (key.length * 8);
        System.arraycopy(key, 0, payload, 2, key.length);
        int total = 16 + opt.length() + 2 * payload.length + 2 * bs;
        // The header always carries key version number 00, exportability N and reserved field 00,
        // though the TR-31 header lets these fields vary; only usage, algorithm, mode and the
        // optional block count come from the arguments.
        String header = String.format(Locale.US, "%c%04d%s%c%c00N%02d00", version, total, usage, algorithm, mode,
                optCount) + opt;
        byte[][] keys = derive(kbpk, aes);
        byte[] mac = cmac(aes, keys[1], concat(header.getBytes(StandardCharsets.US_ASCII), payload));
        byte[] enc = cipher(aes, keys[0], mac, payload, true);
        return header + hex(enc) + hex(mac);
    }

    /**
     * @return the clear key
     */
    public static byte[] unwrap(byte[] kbpk, String block) throws GeneralSecurityException {
        char version = block.charAt(0);
        // Only versions B and D are read; TR-31 also defines versions A and C, which this stub
        // rejects with a GeneralSecurityException.
        if (version != 'B' && version != 'D') {
            throw new GeneralSecurityException("TR-31 version " + version + " is not supported");
        }
        boolean aes = version == 'D';
        int bs = aes ? 16 : 8;
        if (Integer.parseInt(block.substring(1, 5)) != block.length()) {
            throw new GeneralSecurityException("TR-31 block length does not match its header");
        }
        int pos = 16;
        String kc = null;
        for (int i = Integer.parseInt(block.substring(12, 14)); i > 0; i--) {
            // Only the two-hex-digit optional block length is read; X9.143 also has an extended
            // length form that starts with 00, which this stub does not parse.
            int len = Integer.parseInt(block.substring(pos + 2, pos + 4), 16);
            if (block.startsWith("KC", pos)) {
                kc = block.substring(pos + 4, pos + len);
            }
            pos += len;
        }
        byte[] mac = unhex(block.substring(block.length() - 2 * bs));
        byte[][] keys = derive(kbpk, aes);
        byte[] payload = cipher(aes, keys[0], mac, unhex(block.substring(pos, block.length() - 2 * bs)), false);
        byte[] calc = cmac(aes, keys[1], concat(block.substring(0, pos).getBytes(StandardCharsets.US_ASCII), payload));
        if (!MessageDigest.isEqual(calc, mac)) {
            throw new GeneralSecurityException("TR-31 block MAC does not match");
        }
        int bits = ((payload[0] & 0xff) << 8) | (payload[1] & 0xff);
        if (bits % 8 != 0 || 2 + bits / 8 > payload.length) {
            throw new GeneralSecurityException("TR-31 key length is wrong");
        }
        byte[] key = Arrays.copyOfRange(payload, 2, 2 + bits / 8);
        if (kc != null) {
            String own = hex(SecureStore.kcv(block.charAt(7) == 'A' ? KeyType.AES : KeyType.DES, key));
            // Only KC check value algorithm 00, the legacy check value, is accepted; X9.143 also
            // defines 01, a CMAC-based check value, which here ends in CheckValueException.
            if (!kc.startsWith("00") || kc.length() < 6 || !own.startsWith(kc.substring(2))) {
                throw new CheckValueException("key check value " + kc.substring(Math.min(2, kc.length()))
                        + " does not match the key (" + own + ")");
            }
        }
        return key;
    }

    /**
     * Key block encryption key and key block MAC key, CMAC-derived from the KBPK.
     */
    private static byte[][] derive(byte[] kbpk, boolean aes) {
        int alg;
        if (aes) {
            alg = kbpk.length == 16 ? 2 : kbpk.length == 24 ? 3 : 4;
        } else {
            alg = kbpk.length == 16 ? 0 : 1;
        }
        int bs = aes ? 16 : 8;
        byte[][] out = new byte[2][];
        for (int usage = 0; usage < 2; usage++) {
            byte[] k = new byte[(kbpk.length + bs - 1) / bs * bs];
            for (int i = 0; i * bs < kbpk.length; i++) {
                byte[] data = {(byte) (i + 1), 0, (byte) usage, 0, 0, (byte) alg,
                        (byte) ((kbpk.length * 8) >> 8), (byte) (kbpk.length * 8)};
                System.arraycopy(cmac(aes, kbpk, data), 0, k, i * bs, bs);
            }
            out[usage] = Arrays.copyOf(k, kbpk.length);
        }
        return out;
    }

    private static byte[] cmac(boolean aes, byte[] key, byte[] data) {
        int bs = aes ? 16 : 8;
        byte[] k1 = shift(ecb(aes, key, new byte[bs]), aes);
        boolean complete = data.length > 0 && data.length % bs == 0;
        int n = Math.max(1, (data.length + bs - 1) / bs);
        byte[] last = new byte[bs];
        System.arraycopy(data, (n - 1) * bs, last, 0, data.length - (n - 1) * bs);
        if (!complete) {
            last[data.length - (n - 1) * bs] = (byte) 0x80;
        }
        last = SecureStore.xor(last, complete ? k1 : shift(k1, aes));
        byte[] x = new byte[bs];
        for (int i = 0; i < n - 1; i++) {
            x = ecb(aes, key, SecureStore.xor(x, Arrays.copyOfRange(data, i * bs, i * bs + bs)));
        }
        return ecb(aes, key, SecureStore.xor(x, last));
    }

    private static byte[] shift(byte[] in, boolean aes) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) ((in[i] << 1) | (i + 1 < in.length ? (in[i + 1] & 0xff) >>> 7 : 0));
        }
        if ((in[0] & 0x80) != 0) {
            out[in.length - 1] ^= aes ? (byte) 0x87 : (byte) 0x1b;
        }
        return out;
    }

    private static byte[] ecb(boolean aes, byte[] key, byte[] data) {
        return aes ? SecureStore.aes("AES/ECB/NoPadding", key, null, data, true)
                : SecureStore.des("DES/ECB/NoPadding", key, null, data, true);
    }

    private static byte[] cipher(boolean aes, byte[] key, byte[] iv, byte[] data, boolean encrypt) {
        return aes ? SecureStore.aes("AES/CBC/NoPadding", key, iv, data, encrypt)
                : SecureStore.des("DES/CBC/NoPadding", key, iv, data, encrypt);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.US, "%02X", x & 0xff));
        }
        return sb.toString();
    }

    private static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
