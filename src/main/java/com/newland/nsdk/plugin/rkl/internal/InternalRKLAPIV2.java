/*
 * Implements the second remote key loading device API on top of the key manager module and one
 * ECDHE engine. The engine is created with the object and shared by the ECDHE calls: initECDHE,
 * generateECHDEKeyPair, generateECHDESessionKey (HKDF-SHA256 derivation followed by a KCV check
 * against the server) and releaseECDHE. Certificates go through loadTrustedCert, which stores
 * their public key under a byte-sized ID. Sign, verify and device-certificate export first call
 * isExistECCCert, which probes for an ECC auth key under the ID, and fall back to RSA if none is
 * found. Most key manager errors are rethrown as NSDKDeviceException with their original code,
 * while verify and isExistECCCert turn them into false.
 */
package com.newland.nsdk.plugin.rkl.internal;

import android.content.Context;
import android.text.TextUtils;

import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.AsymEncodingMode;
import com.newland.nsdk.core.api.common.crypto.MessageDigestType;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymKeyType;
import com.newland.nsdk.core.api.common.keymanager.AsymKeyUsage;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.KDFType;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.common.utils.LogUtils;
import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.core.api.internal.ecdhe.ECDHE;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.internal.ecdhe.ECDHEImpl;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.rkl.api.ECDHESessionKey;
import com.newland.rkl.api.NewlandAPIV2;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.v2.NewlandHostCommunicatorV2;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class InternalRKLAPIV2 extends InternalRKLAPI implements NewlandAPIV2 {

    /**
     * Single ECDHE engine for the life of this object; key pair and session key calls act on
     * whatever state init left in it.
     */
    private ECDHE ecdhe = new ECDHEImpl();
    private KeyManager keyManager;

    public InternalRKLAPIV2(Context context, NSDKModuleManager moduleManager) {
        super(context, moduleManager);
        // Key manager fetched by module name; it stores certificates and keys, reports KCVs and
        // certificates, and deletes session keys.
        this.keyManager = (KeyManager) moduleManager.getModule("KEY_MANAGER");
    }

    @Override
    public INewlandHostCommunicator getHostCommunicator() throws DeviceException {
        // Host traffic for this API version goes through the V2 communicator singleton.
        return NewlandHostCommunicatorV2.getInstance();
    }

    /**
     * 加载可信证书
     * @param isCA 是否是CA证书
     * @param certId 证书ID
     * @param authOrConfidentiality 0:RSA签名、1:RSA保密、2:ECC签名
     * @param cert
     */
    @Override
    public void loadTrustedCert(boolean isCA, int certId, int authOrConfidentiality, String cert) throws DeviceException {
        // Null or empty text is rejected with code -6 before any parsing or storage.
        if (TextUtils.isEmpty(cert)) {
            throw new NSDKDeviceException(-6, "Cert shall not be empty.");
        }
        // Bytes come from the platform default charset, so the certificate is passed as text that
        // CertificateFactory accepts, such as PEM.
        byte[] certByte = cert.getBytes();
        // 加载证书时传入公钥的Encoded数据
        byte[] publicEncoded = new byte[0];
        // An unlocked device extracts the public key here, and a parse failure raises an error
        // without storing anything. Otherwise the key manager parses the certificate, and its
        // errors are rethrown with their original code.
        if (isUnlockDevice()) {
            try (InputStream is = new ByteArrayInputStream(certByte)) {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate pbCert = (X509Certificate) cf.generateCertificate(is);
                publicEncoded = pbCert.getPublicKey().getEncoded();
            } catch (Exception e) {
                e.printStackTrace();
                throw new NSDKDeviceException(-6, String.format("Failed to parse the cert: %s", e.getMessage()), e);
            }
        } else {
            try {
                publicEncoded = keyManager.loadTrustedCert(isCA, certByte);
            } catch (NSDKException e) {
                e.printStackTrace();
                throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
            }
        }

        // The ID is narrowed to a byte, so certId 300 is stored as 44 and IDs above 127 become
        // negative.
        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyID((byte) certId);

        asymmetricKey.setKeyData(publicEncoded);
        asymmetricKey.setKeyLen(publicEncoded.length);

        // Only 0, 1 and 2 are mapped; any other value leaves type and usage unset, and the key
        // still reaches generateKey.
        if (authOrConfidentiality == 0) {
            asymmetricKey.setKeyType(AsymKeyType.RSA);
            asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);
        } else if (authOrConfidentiality == 1) {
            asymmetricKey.setKeyType(AsymKeyType.RSA);
            asymmetricKey.setKeyUsage(AsymKeyUsage.KEY_DISTRIBUTION);
        } else if (authOrConfidentiality == 2) {
            asymmetricKey.setKeyType(AsymKeyType.ECC);
            asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);
        }

        try {
            // Stored in clear form: the encoded public key sits in the key record and the raw
            // certificate bytes are passed alongside it.
            this.keyManager.generateKey(KeyGenerateMethod.CLEAR, null, null, asymmetricKey, certByte);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to load public key of the cert: %s", e.getMessage()), e);
        }
    }

    /**
     * 初始化ECDHE，申请资源
     */
    @Override
    public void initECDHE() throws DeviceException {
        try {
            // Any engine failure is rethrown with its own code and message.
            ecdhe.init();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }
    
    /**
     * 释放ECDHE，释放资源
     */
    @Override
    public void releaseECDHE() throws DeviceException {
        try {
            // Errors are handled as in initECDHE.
            ecdhe.release();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    /**
     * 生成ECDHE的密钥对
     * @param ECDHEType 0:P_256，1:P_384，2:P_521
     * @return 包含服务的公钥Q点坐标的内容 0x04||Qx||QY
     */
    @Override
    public byte[] generateECHDEKeyPair(int ECDHEType) throws DeviceException {
        // Curve codes other than 0, 1 and 2 leave the type null, and that null is passed on to the
        // engine.
        ECCType ECDHEKeyType = null;
        if (ECDHEType == 0) {
            ECDHEKeyType = ECCType.P_256;
        } else if (ECDHEType == 1) {
            ECDHEKeyType = ECCType.P_384;
        } else if (ECDHEType == 2) {
            ECDHEKeyType = ECCType.P_521;
        }
        try {
            byte[] ret = ecdhe.generateKeyPair(ECDHEKeyType);
            // The engine returns Qx||Qy; prepending 0x04 gives the uncompressed point form, so 64
            // bytes on P-256 become 65.
            byte[] keyPair = new byte[ret.length + 1];
            keyPair[0] = 0x04;
            System.arraycopy(ret, 0, keyPair, 1, ret.length);
            return keyPair;
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    /**
     * 加载ECDHE会话密钥
     * @param sessionKeyInfo 会话密钥信息（包括类型，密钥ID）
     * @param salt 盐值
     * @param info 类型信息
     * @param ePublicKey 对端提供的公钥Q
     * @throws NSDKDeviceException
     */
    @Override
    public void generateECHDESessionKey(ECDHESessionKey sessionKeyInfo, byte[] salt, byte[] info, byte[] ePublicKey) throws DeviceException {
        SymmetricKey key = new SymmetricKey();
        // Only 0 (DES) and 1 (AES) are accepted; any other type fails with -6 before any
        // derivation.
        if (sessionKeyInfo.getSKType() == 0) {
            key.setKeyType(KeyType.DES);
        } else if (sessionKeyInfo.getSKType() == 1) {
            key.setKeyType(KeyType.AES);
        } else {
            throw new NSDKDeviceException(-6, String.format("Unsupported session key type: %s", sessionKeyInfo.getSKType()));
        }
        // Session keys are always stored as TR-31 key-encryption keys, the same usage
        // clearSessionKey falls back to.
        key.setKeyUsage(KeyUsage.TR31_KEK);
        key.setKeyID(sessionKeyInfo.getSKID());
        key.setKeyLen(sessionKeyInfo.getSKLen());

        // Derivation uses HKDF over SHA-256, with salt and info taken unchanged from the caller.
        KDFInfo kdfInfo = new KDFInfo();
        kdfInfo.setKDFType(KDFType.HKDF);
        kdfInfo.setMessageDigestType(MessageDigestType.SHA256);
        kdfInfo.setSalt(salt);
        kdfInfo.setInfo(info);

        byte[] localKcv;
        try {
            ecdhe.generateSessionKey(key, kdfInfo, ePublicKey);
            // The KCV is read back from the key just derived, using the same ID, type and usage.
            localKcv = keyManager.getKeyInfo(KeyInfoID.KCV, key);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }

        // A missing KCV on either side becomes an empty string, which the check below always
        // rejects.
        String skKcv = localKcv == null ? "" : ByteUtils.hexString(localKcv);
        String kcv = sessionKeyInfo.getKCV() == null ? "" : ByteUtils.hexString(sessionKeyInfo.getKCV());

        // A match in either direction passes, so a shorter KCV from either side is accepted: local
        // A1B2C3D4 matches server A1B2C3, but server A1B2C4 fails with -1009. The derived key is
        // not removed here when the check fails.
        if (skKcv.isEmpty() || kcv.isEmpty() || (!skKcv.startsWith(kcv) && !kcv.startsWith(skKcv))) {
            throw new NSDKDeviceException(-1009, String.format("Session key kcv: %s, server kcv: %s", skKcv, kcv));
        }
    }

    /**
     * 获取设备的证书
     */
    @Override
    public String getDeviceCert(int deviceKeyId) throws DeviceException {
        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyID((byte) deviceKeyId);
        asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);
        // A device key under the same ID is looked up as ECC first, then as RSA.
        if (isExistECCCert(deviceKeyId)) {
            // 存在ECC证书，优先导出此证书
            asymmetricKey.setKeyType(AsymKeyType.ECC);
        } else {
            // 不存在ECC证书，设置为RSA算法
            asymmetricKey.setKeyType(AsymKeyType.RSA);
        }
        try {
            // Certificate bytes are turned into a String with the default charset.
            return new String(keyManager.getKeyInfo(KeyInfoID.CERTIFICATE, asymmetricKey));
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof NSDKException) {
                throw new NSDKDeviceException(((NSDKException) e).getCode(), String.format("Please check device cert is installed correctly: %s", e.getMessage()), e);
            }
        }
        // Reached only when an exception other than NSDKException was caught; the caller then gets
        // null.
        return null;
    }

    /**
     * 签名方法
     *
     * @param keyId 证书KEYID
     * @param hash  哈希值
     * @return 签名结果
     */
    @Override
    public byte[] sign(int keyId, byte[] hash) throws DeviceException {
        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyID((byte) keyId);
        AsymAlgorithmParameters asymAlgorithmParameters = new AsymAlgorithmParameters();

        // Both branches hash with SHA-256; ECC produces an ASN.1-encoded signature, and RSA uses
        // PKCS#1 v1.5 padding.
        asymAlgorithmParameters.setMessageDigestType(MessageDigestType.SHA256);

        if (isExistECCCert(keyId)) {
            // 存在ECC证书，优先使用此证书签名
            asymmetricKey.setKeyType(AsymKeyType.ECC);
            asymAlgorithmParameters.setEncodingMode(AsymEncodingMode.ECC_ASN1);
        } else {
            // 不存在ECC证书，设置为RSA算法
            asymmetricKey.setKeyType(AsymKeyType.RSA);
            asymAlgorithmParameters.setEncodingMode(AsymEncodingMode.PKCS_V15);
        }
        asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);

        try {
            // The hash goes to signAsym with the key chosen above, and the signature bytes are
            // returned.
            return crypto.signAsym(asymmetricKey, asymAlgorithmParameters, hash);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    /**
     * 验签方法
     *
     * @param keyId  注入终端的公钥KEYID
     * @param hash   哈希值
     * @param signed 签名数据
     * @return true：验签通过，false：验签失败
     */
    @Override
    public boolean verify(int keyId, byte[] hash, byte[] signed) throws DeviceException {
        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyID((byte) keyId);
        AsymAlgorithmParameters asymAlgorithmParameters = new AsymAlgorithmParameters();

        asymAlgorithmParameters.setMessageDigestType(MessageDigestType.SHA256);

        // Key selection matches sign, so a signature verifies against the same algorithm choice
        // the device uses for that ID.
        if (isExistECCCert(keyId)) {
            // 存在ECC证书，优先使用此证书验签
            asymmetricKey.setKeyType(AsymKeyType.ECC);
            asymAlgorithmParameters.setEncodingMode(AsymEncodingMode.ECC_ASN1);
        } else {
            // 不存在ECC证书，设置为RSA算法
            asymmetricKey.setKeyType(AsymKeyType.RSA);
            asymAlgorithmParameters.setEncodingMode(AsymEncodingMode.PKCS_V15);
        }
        asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);

        try {
            // Success is signalled by the call returning without an exception.
            crypto.verifyAsym(asymmetricKey, asymAlgorithmParameters, hash, signed);
            return true;
        } catch (NSDKException e) {
            e.printStackTrace();
            // Any NSDKException, not only a signature mismatch, is reported as a failed
            // verification.
            return false;
        }
    }

    /**
     * 清除密钥
     */
    @Override
    public void clearSessionKey(ECDHESessionKey sessionKey) throws DeviceException {
        // A null session key only logs a warning and returns without error.
        if (sessionKey != null) {
            SymmetricKey session = new SymmetricKey();
            session.setKeyID(sessionKey.getSKID());
            int skType = sessionKey.getSKType();
            // Types other than 0 and 1 leave the key type unset, and deletion is still attempted.
            if (skType == 0) {
                session.setKeyType(KeyType.DES);
            } else if (skType == 1) {
                session.setKeyType(KeyType.AES);
            }
            // A freshly built key normally reports no usage, so TR31_KEK is used; otherwise the
            // caller's SKUsage goes through getKeyUsage, which can return null.
            if (session.getKeyUsage() == null) {
                session.setKeyUsage(KeyUsage.TR31_KEK);
            } else {
                session.setKeyUsage(getKeyUsage(sessionKey.getSKUsage()));
            }
            try {
                keyManager.deleteKey(session);
            } catch (NSDKException e) {
                e.printStackTrace();
                // -1309 is tolerated when clearing the session key
                if (e.getCode() != -1309) {
                    // Other codes are rethrown with a fixed message, and the cause is not
                    // attached.
                    throw new NSDKDeviceException(e.getCode(), "Failed to clear session key.");
                }
            }
        } else {
            LogUtils.w("InternalRKLAPIV2", "there's no session key to be cleared.");
        }
    }

    @Override
    public boolean isExistECCCert(int keyId) {
        // Presence is probed by asking for the key length of an ECC auth key under this ID.
        try {
            AsymmetricKey eccKey = new AsymmetricKey();
            eccKey.setKeyType(AsymKeyType.ECC);
            eccKey.setKeyUsage(AsymKeyUsage.AUTH);
            eccKey.setKeyID((byte) keyId);
            // 查询ECC证书
            this.keyManager.getKeyInfo(KeyInfoID.KEY_LEN, eccKey);
            LogUtils.d("InternalRKLAPIV2", "exist ECC key");
            return true;
        } catch (NSDKException nsdkException) {
            // ECC证书并不存在，并不影响业务流程
            return false;
        }
    }

    private KeyUsage getKeyUsage(int skUsage) {
        // Linear scan returning the first usage whose code equals skUsage, or null if no code
        // matches.
        for (KeyUsage keyUsage : KeyUsage.values()) {
            if (keyUsage.getCode() == skUsage) {
                return keyUsage;
            }
        }
        return null;
    }
}
