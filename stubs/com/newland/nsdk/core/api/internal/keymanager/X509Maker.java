// Stand-in helper for the certificate issuing that happens outside the app: the factory that
// installs the terminal's own certificate and the key host's certificate authority. Writes plain
// X.509 (version 1, RSA, SHA-256) certificates in DER by hand, with java.security only.
package com.newland.nsdk.core.api.internal.keymanager;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Issues a certificate for a public key, signed with the issuer's RSA private key.
 */
public final class X509Maker {
    private static final byte[] SHA256_WITH_RSA = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48,
            (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00};
    private static final byte[] OID_CN = {0x06, 0x03, 0x55, 0x04, 0x03};

    private X509Maker() {
    }

    /**
     * @return the certificate as PEM text
     */
    public static String issue(PublicKey subjectKey, String subjectCn, PrivateKey issuerKey, String issuerCn,
                               Date notBefore, Date notAfter, long serial) throws Exception {
        byte[] tbs = tlv(0x30, tlv(0x02, BigInteger.valueOf(serial).toByteArray()), SHA256_WITH_RSA,
                name(issuerCn), tlv(0x30, time(notBefore), time(notAfter)), name(subjectCn),
                subjectKey.getEncoded());
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(issuerKey);
        s.update(tbs);
        byte[] sig = s.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        byte[] der = tlv(0x30, tbs, SHA256_WITH_RSA, tlv(0x03, bits));
        return "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                + "\n-----END CERTIFICATE-----\n";
    }

    private static byte[] name(String cn) {
        return tlv(0x30, tlv(0x31, tlv(0x30, OID_CN, tlv(0x0c, cn.getBytes(StandardCharsets.UTF_8)))));
    }

    private static byte[] time(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tlv(0x17, f.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] tlv(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            body.write(p, 0, p.length);
        }
        int len = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (len < 0x80) {
            out.write(len);
        } else {
            byte[] l = BigInteger.valueOf(len).toByteArray();
            int off = l[0] == 0 ? 1 : 0;
            out.write(0x80 | (l.length - off));
            out.write(l, off, l.length - off);
        }
        out.write(body.toByteArray(), 0, len);
        return out.toByteArray();
    }
}
