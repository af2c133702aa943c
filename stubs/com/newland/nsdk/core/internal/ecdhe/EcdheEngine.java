// Stand-in for the security processor's ECDHE key agreement (shared by the built-in and the
// external PIN pad stand-ins): makes an ephemeral EC key pair, agrees a secret with the peer's
// public point, derives the session key with HKDF (RFC 5869) and stores it in the key memory.
package com.newland.nsdk.core.internal.ecdhe;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.internal.SecureStore;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EcdheEngine {
    private final SecureStore store;
    private KeyPair keyPair;
    private int coordLen;

    public EcdheEngine(SecureStore store) {
        this.store = store;
    }

    public void init() throws NSDKException {
        keyPair = null;
    }

    public void release() throws NSDKException {
        keyPair = null;
    }

    /**
     * @return the public point as Qx || Qy
     */
    public byte[] generateKeyPair(ECCType type) throws NSDKException {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new ECGenParameterSpec(type.getCurveName()));
            keyPair = g.generateKeyPair();
            ECPoint w = ((ECPublicKey) keyPair.getPublic()).getW();
            coordLen = (((ECPublicKey) keyPair.getPublic()).getParams().getCurve().getField().getFieldSize() + 7) / 8;
            byte[] out = new byte[coordLen * 2];
            put(w.getAffineX(), out, 0);
            put(w.getAffineY(), out, coordLen);
            return out;
        } catch (Exception e) {
            throw new NSDKException(-1, e.getMessage(), e);
        }
    }

    private void put(BigInteger v, byte[] out, int off) {
        byte[] b = v.toByteArray();
        int n = Math.min(b.length, coordLen);
        System.arraycopy(b, b.length - n, out, off + coordLen - n, n);
    }

    /**
     * @param peerPublic the peer's point, Qx || Qy with or without a leading 0x04
     */
    public void generateSessionKey(SymmetricKey key, KDFInfo kdfInfo, byte[] peerPublic) throws NSDKException {
        if (keyPair == null) {
            throw new NSDKException(-3, "no key pair");
        }
        try {
            byte[] p = peerPublic.length == coordLen * 2 + 1 ? Arrays.copyOfRange(peerPublic, 1, peerPublic.length)
                    : peerPublic;
            ECParameterSpec params = ((ECPublicKey) keyPair.getPublic()).getParams();
            ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOf(p, coordLen)),
                    new BigInteger(1, Arrays.copyOfRange(p, coordLen, coordLen * 2)));
            java.security.PublicKey peer = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, params));
            KeyAgreement ka = KeyAgreement.getInstance("ECDH");
            ka.init(keyPair.getPrivate());
            ka.doPhase(peer, true);
            byte[] secret = ka.generateSecret();
            String macAlg = "Hmac" + (kdfInfo == null || kdfInfo.getMessageDigestType() == null ? "SHA256"
                    : kdfInfo.getMessageDigestType().getJcaName().replace("-", ""));
            int len = key.getKeyLen() > 0 ? key.getKeyLen() : 16;
            byte[] salt = kdfInfo == null || kdfInfo.getSalt() == null ? new byte[0] : kdfInfo.getSalt();
            byte[] info = kdfInfo == null || kdfInfo.getInfo() == null ? new byte[0] : kdfInfo.getInfo();
            Mac mac = Mac.getInstance(macAlg);
            mac.init(new SecretKeySpec(salt.length == 0 ? new byte[mac.getMacLength()] : salt, macAlg));
            byte[] prk = mac.doFinal(secret);
            byte[] okm = new byte[len];
            byte[] t = new byte[0];
            int done = 0;
            for (int i = 1; done < len; i++) {
                mac.init(new SecretKeySpec(prk, macAlg));
                mac.update(t);
                mac.update(info);
                mac.update((byte) i);
                t = mac.doFinal();
                int n = Math.min(t.length, len - done);
                System.arraycopy(t, 0, okm, done, n);
                done += n;
            }
            store.put(key.getKeyUsage(), key.getKeyID(), key.getKeyType(), okm);
        } catch (Exception e) {
            throw new NSDKException(-1, e.getMessage(), e);
        }
    }
}
