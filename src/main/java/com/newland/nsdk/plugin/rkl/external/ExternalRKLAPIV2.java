/*
 * Bridges the V2 remote-key-loading interface to an external SDK's ECDHE and key-manager modules,
 * extending ExternalRKLAPI for the shared parts. A key pair is generated on a chosen curve and its
 * public point returned with an uncompressed-point prefix. A session key is then derived from the
 * host's public key through HKDF-SHA256 and checked against the host's KCV, and clearSessionKey
 * can later delete it from the key manager. All ECDHE calls go through one ecdhe instance created
 * with the object. Each NSDKException is rethrown as an NSDKDeviceException with the same code and
 * message and the original as cause.
 */
package com.newland.nsdk.plugin.rkl.external;

import android.content.Context;

import com.newland.nsdk.core.api.common.crypto.MessageDigestType;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.KDFType;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.common.utils.LogUtils;
import com.newland.nsdk.core.api.external.ExtNSDKModuleManager;
import com.newland.nsdk.core.api.external.ecdhe.ExtECDHE;
import com.newland.nsdk.core.api.external.keymanager.ExtKeyManager;
import com.newland.nsdk.core.external.ExtECDHEImpl;
import com.newland.nsdk.plugin.rkl.common.DeviceType;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.rkl.api.ECDHESessionKey;
import com.newland.rkl.api.NewlandAPIV2;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.v2.NewlandHostCommunicatorV2;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.utils.ByteUtils;

public class ExternalRKLAPIV2 extends ExternalRKLAPI implements NewlandAPIV2 {

    /**
     * Single ECDHE instance used by init, release, key-pair and session-key calls alike.
     */
    private ExtECDHE ecdhe = new ExtECDHEImpl();
    private ExtKeyManager keyManager;

    public ExternalRKLAPIV2(Context context, ExtNSDKModuleManager moduleManager, DeviceType deviceType) {
        super(context, moduleManager, deviceType);
        // Looked up once by module name; the cast throws ClassCastException if the module
        // registered under that name is of another type.
        keyManager = (ExtKeyManager) moduleManager.getModule("EXT_KEY_MANAGER");
    }

    @Override
    public INewlandHostCommunicator getHostCommunicator() throws DeviceException {
        return NewlandHostCommunicatorV2.getInstance();
    }

    @Override
    public void initECDHE() throws DeviceException {
        try {
            ecdhe.init();
        } catch (NSDKException e) {
            e.printStackTrace();
            // Keeps the SDK's error code so callers see the same code through the DeviceException
            // interface.
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void releaseECDHE() throws DeviceException {
        try {
            ecdhe.release();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public byte[] generateECHDEKeyPair(int curveType) throws DeviceException {
        // Curve codes map 0 to P-256, 1 to P-384 and 2 to P-521.
        ECCType eccType = null;
        if (curveType == 0) {
            eccType = ECCType.P_256;
        } else if (curveType == 1) {
            eccType = ECCType.P_384;
        } else if (curveType == 2) {
            eccType = ECCType.P_521;
        }
        try {
            byte[] buf = ecdhe.generateKeyPair(eccType);
            // Prefix with 0x04 to mark an uncompressed EC point
            byte[] pubKey = new byte[buf.length + 1];
            pubKey[0] = 0x04;
            // Copies all of buf after the prefix byte, so the result is one byte longer: 64 bytes
            // in gives 65 out.
            System.arraycopy(buf, 0, pubKey, 1, buf.length);
            return pubKey;
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void generateECHDESessionKey(ECDHESessionKey sessionKey, byte[] salt, byte[] info, byte[] publicKey) throws DeviceException {
        SymmetricKey sk = new SymmetricKey();
        // Session key type 0 is DES and 1 is AES; any other value throws code -6 before anything
        // is derived.
        if (0 == sessionKey.getSKType()) {
            sk.setKeyType(KeyType.DES);
        } else if (1 == sessionKey.getSKType()) {
            sk.setKeyType(KeyType.AES);
        } else {
            throw new NSDKDeviceException(-6, String.format("Unsupported session key type: %s", sessionKey.getSKType()));
        }
        sk.setKeyUsage(KeyUsage.TR31_KEK);
        // Key ID and length come from the caller's session key, so the derived key is stored under
        // that ID and later found by it.
        sk.setKeyID(sessionKey.getSKID());
        sk.setKeyLen(sessionKey.getSKLen());

        KDFInfo kdfInfo = new KDFInfo();
        // The KDF is HKDF with SHA-256, fed with the caller's salt and info unchanged.
        kdfInfo.setKDFType(KDFType.HKDF);
        kdfInfo.setMessageDigestType(MessageDigestType.SHA256);
        kdfInfo.setSalt(salt);
        kdfInfo.setInfo(info);
        byte[] bufKcv = null;
        try {
            ecdhe.generateSessionKey(sk, kdfInfo, publicKey);
            // Reads back the KCV of the key just derived, addressed by the same SymmetricKey
            // description.
            bufKcv = keyManager.getKeyInfo(KeyInfoID.KCV, sk);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
        // An empty string marks a missing KCV on either side, and the check below rejects that
        // case.
        String skKCV = "";
        if (bufKcv != null) {
            skKCV = ByteUtils.hexString(bufKcv);
        }
        String ssKCV = "";
        if (sessionKey.getKCV() != null) {
            ssKCV = ByteUtils.hexString(sessionKey.getKCV());
        }
        // Either KCV may be truncated, so accept a prefix match in either direction
        if (skKCV.isEmpty() || ssKCV.isEmpty()
                || (!skKCV.startsWith(ssKCV) && !ssKCV.startsWith(skKCV))) {
            // Example: device KCV "A1B2C3" with server KCV "A1B2" passes, while "A1B2C3" against
            // "A1B2C4" throws -1009 with both values in the message.
            throw new NSDKDeviceException(-1009, String.format("Session key kcv: %s, server kcv: %s", skKCV, ssKCV));
        }
    }

    @Override
    public void clearSessionKey(ECDHESessionKey sessionKey) throws DeviceException {
        // A null session key is not an error here; it only logs a warning and returns.
        if (sessionKey != null) {
            SymmetricKey skKey = new SymmetricKey();
            skKey.setKeyID(sessionKey.getSKID());
            int skType = sessionKey.getSKType();
            if (skType == 0) {
                skKey.setKeyType(KeyType.DES);
            } else if (skType == 1) {
                skKey.setKeyType(KeyType.AES);
            }
            // Usage comes from the session key's numeric usage code; it is null when no KeyUsage
            // constant has that code.
            skKey.setKeyUsage(getKeyUsage(sessionKey.getSKUsage()));
            try {
                keyManager.deleteKey(skKey);
            } catch (NSDKException e) {
                e.printStackTrace();
                // -1309: key does not exist, nothing to clear
                if (-1309 != e.getCode()) {
                    // Any other deletion failure is rethrown with its code, but without the
                    // original exception as cause.
                    throw new NSDKDeviceException(e.getCode(), "Failed to clear session key.");
                }
            }
        } else
            LogUtils.w("InternalRKLAPIV2", "there's no session key to be cleared.");
    }

    /**
     * Linear scan of KeyUsage values, returning the first constant whose code equals v, or null if
     * none does.
     */
    private KeyUsage getKeyUsage(int v) {
        KeyUsage keyUsage = null;
        for (KeyUsage itemUsage : KeyUsage.values()) {
            if (itemUsage.getCode() == v) {
                keyUsage = itemUsage;
                break;
            }
        }
        return keyUsage;
    }
}
