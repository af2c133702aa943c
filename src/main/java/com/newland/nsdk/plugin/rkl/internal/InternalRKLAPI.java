/*
 * Implements the device-side steps of a remote key loading interface on top of three core SDK
 * modules, which the constructor fetches once: the device manager for the serial number, the key
 * manager for certificates, keys and atomic sessions, and the crypto module for random bytes,
 * signing and verifying. Most methods build an AsymmetricKey or SymmetricKey descriptor from
 * integer IDs and type codes, pass it to one module call, and rethrow any NSDKException as
 * NSDKDeviceException with the same code. A system property check picks between two paths: on
 * devices marked as unlocked, trusted certs are parsed in-process and the TLS cert is read from
 * app assets. The key-loading calls are linked only by the IDs the caller passes: a cert stored by
 * loadTrustedCert with a non-zero certType is the distribution key that
 * generateSKEncryptedByTrustedCert looks up, and that session key is the KEK that loadTR31KeyBlock
 * and clearSessionKey address.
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
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceManager;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.nsdk.plugin.rkl.common.utils.FileUtils;
import com.newland.nsdk.plugin.rkl.common.utils.NSDKEnumUtils;
import com.newland.rkl.api.NewlandAPI;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.v1.NewlandHostCommunicator;
import com.newland.rkl.config.LocationType;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.processor.location.LocationUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

public class InternalRKLAPI implements NewlandAPI {


    /**
     * Path of the PEM file that getSSLCert reads on devices that are not marked as unlocked.
     */
    private static final String AUTH_KEY = "/system/etc/rki_pki/ca/RKMS_TLS_SubCA.crt";
    protected Context context;


    protected DeviceManager deviceManager;
    protected KeyManager keyManager;
    protected Crypto crypto;

    protected NSDKModuleManager moduleManager;


    /**
     * Each module is looked up by its string name and cast once here, and every later method uses
     * these fields directly without checking them.
     */
    public InternalRKLAPI(Context context, NSDKModuleManager moduleManager) {
        this.context = context;
        this.moduleManager = moduleManager;
        deviceManager = (DeviceManager) moduleManager.getModule("DEVICE_MANAGER");
        keyManager = (KeyManager) moduleManager.getModule("KEY_MANAGER");
        crypto = (Crypto) moduleManager.getModule("CRYPTO");
    }


    @Override
    public String getDeviceSN() throws DeviceException {
        try {
            return deviceManager.getDeviceInfo().getSN();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to get device SN: %s", e.getMessage()), e);
        }
    }

    @Override
    public String getDeviceCert(int keyID) throws DeviceException {
        // The certificate is read as info attached to the RSA authentication key at keyID; the int
        // ID is narrowed to a byte, so an ID of 300 becomes 44.
        AsymmetricKey deviceCertKey = new AsymmetricKey();
        deviceCertKey.setKeyID((byte) keyID);
        deviceCertKey.setKeyUsage(AsymKeyUsage.AUTH);
        deviceCertKey.setKeyType(AsymKeyType.RSA);

        try {
            byte[] keyInfo = keyManager.getKeyInfo(KeyInfoID.CERTIFICATE, deviceCertKey);
            // The bytes are decoded with the platform default charset.
            return new String(keyInfo);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Please check device cert is installed correctly: %s", e.getMessage()), e);
        }
    }

    @Override
    public String getLocationInfo(int type) throws DeviceException {
        // 1: GPS, 0: cell location
        if(type == 1) {
            return LocationUtils.getInstance(context).getLocationInfo(LocationType.GPS);
        } else if(type == 0) {
            return LocationUtils.getInstance(context).getLocationInfo(LocationType.CELL_LOCATION);
        }
        // Any type other than 0 or 1 fails with code -6, the code this class also uses for empty
        // input and unsupported key types.
        throw new NSDKDeviceException(-6, String.format(Locale.US, "Unsupported location type: %d", type));
    }

    @Override
    public byte[] getRandom(int len) throws DeviceException {
        try {
            // The requested length is passed straight through, with no range check here.
            return crypto.getRandom(len);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void resetCertStatus() throws DeviceException {
        try {
            keyManager.resetCertStatus();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void loadTrustedCert(boolean isCA, int certId, int certType, String cert) throws DeviceException {
        if(TextUtils.isEmpty(cert)) {
            throw new NSDKDeviceException(-6, "Cert shall not be empty.");
        }

        // The same bytes are both used to get the public key and stored alongside it in the
        // generateKey call below.
        byte[] certData = cert.getBytes();
        byte[] publicKeyData;
        // On unlocked devices the cert is parsed with the standard X.509 factory and only its
        // encoded public key is kept; on other devices the key manager handles the cert and
        // returns the public key data.
        if (isUnlockDevice()){
            try(InputStream in = new ByteArrayInputStream(certData)){
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate certificate = (X509Certificate) cf.generateCertificate(in);
                publicKeyData = certificate.getPublicKey().getEncoded();
            }catch (Exception e){
                e.printStackTrace();
                throw new NSDKDeviceException(-6, String.format("Failed to parse cert: %s", e.getMessage()), e);
            }
        }else {

            try {
                publicKeyData = keyManager.loadTrustedCert(isCA, certData);
            } catch (NSDKException e) {
                e.printStackTrace();
                throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
            }
        }


        AsymmetricKey publicKey = new AsymmetricKey();
        publicKey.setKeyType(AsymKeyType.RSA);
        publicKey.setKeyID((byte) certId);
        publicKey.setKeyData(publicKeyData);
        publicKey.setKeyLen(publicKeyData.length);
        // certType 0 stores the key for authentication, and any other value, not just 1, stores it
        // for key distribution, the usage that generateSKEncryptedByTrustedCert looks up.
        if(certType == 0) {
            publicKey.setKeyUsage(AsymKeyUsage.AUTH);
        } else {
            publicKey.setKeyUsage(AsymKeyUsage.KEY_DISTRIBUTION);
        }

        try {
            // The raw cert bytes are passed as the final argument together with the public key
            // descriptor.
            keyManager.generateKey(KeyGenerateMethod.CLEAR, null, null, publicKey, certData);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to load public key of the cert: %s", e.getMessage()), e);
        }
    }

    @Override
    public byte[] generateSKEncryptedByTrustedCert(int certId, int skId, int skType, int skLen) throws DeviceException {
        // Refers to the public key that loadTrustedCert stored under certId with a non-zero
        // certType.
        AsymmetricKey kdhDistributionKey = new AsymmetricKey();
        kdhDistributionKey.setKeyType(AsymKeyType.RSA);
        kdhDistributionKey.setKeyUsage(AsymKeyUsage.KEY_DISTRIBUTION);
        kdhDistributionKey.setKeyID((byte) certId);

        SymmetricKey sk = new SymmetricKey();
        sk.setKeyID((byte) skId);
        // TR31_KEK usage is the same usage that loadTR31KeyBlock and clearSessionKey put on their
        // descriptors for this key.
        sk.setKeyUsage(KeyUsage.TR31_KEK);
        sk.setKeyLen(skLen);

        if(skType == 0) {
            sk.setKeyType(KeyType.DES);
        } else if(skType == 1) {
            sk.setKeyType(KeyType.AES);
        } else {
            throw new NSDKDeviceException(-6, String.format("Unsupported session key type: %s", skType));
        }

        // The RSA step uses PKCS #1 v2.1 encoding with SHA-256, and the bytes the key manager
        // returns are handed to the caller unchanged.
        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V21);
        try {
            return keyManager.generateKeyWithAsymKey(KeyGenerateMethod.RANDOM_OUT, parameters, kdhDistributionKey, sk);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to generate session key: %s", e.getMessage()), e);
        }
    }

    @Override
    public void loadTR31KeyBlock(int kekID, int kekType, int keyId, int keyType, int keyUsage, String tr31String) throws DeviceException {
        if(TextUtils.isEmpty(tr31String)) {
            throw new NSDKDeviceException(-6, "Key content shall not be empty.");
        }
        // The KEK is matched by ID, type and TR31_KEK usage, the same three values
        // generateSKEncryptedByTrustedCert set on the session key.
        SymmetricKey srcKey = new SymmetricKey();
        srcKey.setKeyID((byte) kekID);
        if(kekType == 0) {
            srcKey.setKeyType(KeyType.DES);
        } else if(kekType == 1) {
            srcKey.setKeyType(KeyType.AES);
        } else {
            throw new NSDKDeviceException(-6, String.format("Unsupported KEK type: %s", kekType));
        }
        srcKey.setKeyUsage(KeyUsage.TR31_KEK);

        SymmetricKey dstKey = new SymmetricKey();

        // NSDKEnumUtils maps the integer codes, so how unknown codes are handled is decided there.
        dstKey.setKeyType(NSDKEnumUtils.getKeyType(keyType));
        dstKey.setKeyUsage(NSDKEnumUtils.getKeyUsage(keyUsage));
        dstKey.setKeyID((byte) keyId);

        // The whole TR-31 block text becomes the key data, and its byte length becomes the key
        // length, so a 112-character block gives a key length of 112.
        byte[] keyData = tr31String.getBytes();
        dstKey.setKeyLen(keyData.length);
        dstKey.setKeyData(keyData);

        try {
            keyManager.generateKey(KeyGenerateMethod.TR31, null, srcKey, dstKey);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to load key: %s", e.getMessage()), e);
        }
    }

    @Override
    public byte[] sign(int certId, byte[] hash) throws DeviceException {
        AsymmetricKey key = new AsymmetricKey();
        key.setKeyID((byte) certId);
        key.setKeyType(AsymKeyType.RSA);
        key.setKeyUsage(AsymKeyUsage.AUTH);

        // PKCS #1 v1.5 with SHA-256 and the same key descriptor are used in verify, so a signature
        // made here can be checked there.
        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V15);

        try {
            return crypto.signAsym(key, parameters, hash);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public boolean verify(int certId, byte[] hash, byte[] signedData) throws DeviceException {
        AsymmetricKey key = new AsymmetricKey();
        key.setKeyID((byte) certId);
        key.setKeyType(AsymKeyType.RSA);
        key.setKeyUsage(AsymKeyUsage.AUTH);

        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V15);

        // Every NSDKException from the crypto module turns into false rather than an exception, so
        // a failed call and a signature that does not match give the same result.
        try {
            crypto.verifyAsym(key, parameters, hash, signedData);
            return true;
        } catch (NSDKException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void initAtomic() throws DeviceException {
        try {
            // Like the other wrappers, a failure is rethrown with the key manager's error code.
            keyManager.initAtomic();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void commitAtomic(boolean isSuccessful) throws DeviceException {
        try {
            keyManager.commitAtomic(isSuccessful);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public String getSSLCert() throws DeviceException {
        // Unlocked devices read the cert from the app's assets instead of the system path.
        if (isUnlockDevice()){
            return FileUtils.readFromAssets(context,"pro/unlock/RKMS_TLS_SubCA.crt");
        }
        BufferedReader bufReader = null;

        try {
            // 读取文件
            bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(AUTH_KEY)));
            String line = "";
            StringBuilder sb = new StringBuilder();
            // Everything from the first BEGIN CERTIFICATE line to the end of the file is kept,
            // each line with a trailing newline, and earlier lines are dropped. For example, two
            // text lines followed by a three-line PEM give just those three lines. If the marker
            // never appears, the result is an empty string.
            boolean isStart = false;
            while ((line = bufReader.readLine()) != null) {
                // 从证书起始行开始收集
                if(line.equals("-----BEGIN CERTIFICATE-----")) {
                    isStart = true;
                }
                if(isStart) {
                    sb.append(line).append("\n");
                }

            }
            return sb.toString();
        } catch (IOException e) {
           e.printStackTrace();
            // Read errors map to code -1; a missing file also arrives here, because
            // FileNotFoundException is a subclass of IOException.
            throw new NSDKDeviceException(-1, "Failed to read device SSL cert.", e);
        } finally {
            if(bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public INewlandHostCommunicator getHostCommunicator() throws DeviceException {
        // The communicator is the class-wide instance from getInstance and is not built from this
        // object's modules.
        return NewlandHostCommunicator.getInstance();
    }

    @Override
    public void clearSessionKey(int skId, int skType) throws DeviceException {
        SymmetricKey sessionKey = new SymmetricKey();
        sessionKey.setKeyID((byte) skId);
        // The type codes are the same as in generateSKEncryptedByTrustedCert, and the usage
        // matches the one set at creation, so the descriptor addresses the same key.
        if(skType == 0) {
            sessionKey.setKeyType(KeyType.DES);
        } else if(skType == 1) {
            sessionKey.setKeyType(KeyType.AES);
        }
        sessionKey.setKeyUsage(KeyUsage.TR31_KEK);

        try {
            keyManager.deleteKey(sessionKey);
        } catch (NSDKException e) {
            e.printStackTrace();
            // -1309: the key does not exist, nothing to clear
            if(e.getCode() != -1309) {
                throw new NSDKDeviceException(e.getCode(), "Failed to clear session key.");
            }
        }
    }


    /**
     * android.os.SystemProperties is hidden from the public SDK, so its get method is reached
     * through reflection. Only the exact value "1" for ro.boot.nl_unlock counts as unlocked, and
     * any reflection failure returns false, which sends callers down the locked paths.
     */
    protected boolean isUnlockDevice(){
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method m = clz.getMethod("get", String.class, String.class);
            return "1".equals(m.invoke(clz,"ro.boot.nl_unlock",""));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
