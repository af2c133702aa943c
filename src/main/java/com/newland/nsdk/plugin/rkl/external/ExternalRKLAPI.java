/*
 * Implements the NewlandAPI contract on top of external NSDK modules: device information, random
 * bytes, RSA certificates and signatures, TR-31 key loading, session key generation and deletion,
 * and atomic key-update brackets. The constructor looks up the device manager, key manager and
 * crypto modules once. The key methods build AsymmetricKey or SymmetricKey descriptors from
 * integer IDs and type codes before calling those modules. Most module failures, reported as
 * NSDKException, are rethrown as NSDKDeviceException with the original code, while bad type codes
 * from the caller fail locally with code -6. The Android context serves location lookups and asset
 * reading.
 */
package com.newland.nsdk.plugin.rkl.external;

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
import com.newland.nsdk.core.api.external.ExtNSDKModuleManager;
import com.newland.nsdk.core.api.external.crypto.ExtCrypto;
import com.newland.nsdk.core.api.external.devicemanager.ExtDeviceManager;
import com.newland.nsdk.core.api.external.keymanager.ExtKeyManager;
import com.newland.nsdk.plugin.rkl.common.DeviceType;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.nsdk.plugin.rkl.common.utils.FileUtils;
import com.newland.nsdk.plugin.rkl.common.utils.NSDKEnumUtils;
import com.newland.rkl.api.NewlandAPI;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.v1.NewlandHostCommunicator;
import com.newland.rkl.config.LocationType;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.processor.location.LocationUtils;

import java.util.Locale;

public class ExternalRKLAPI implements NewlandAPI {
    /**
     * File name of the certificate asset returned by getSSLCert, looked up under a dev or pro
     * folder.
     */
    private static final String CERT_NAME = "RKMS_TLS_SubCA.crt";

    /**
     * Replaced by the constructor argument. Only getSSLCert reads it: DEV picks the dev folder and
     * any other value the pro folder.
     */
    private DeviceType deviceType = DeviceType.DEV;
    private Context context;
    private ExtNSDKModuleManager moduleManager;

    private ExtDeviceManager deviceManager;

    private ExtKeyManager keyManager;

    private ExtCrypto crypto;

    public ExternalRKLAPI(Context context, ExtNSDKModuleManager moduleManager, DeviceType deviceType) {
        this.context = context;
        this.moduleManager = moduleManager;
        this.deviceType = deviceType;

        // Modules are fetched by name and cast once here, and every later call uses these cached
        // references. A module of another type makes the cast fail at construction.
        deviceManager = (ExtDeviceManager) moduleManager.getModule("EXT_DEVICE_MANAGER");
        keyManager = (ExtKeyManager) moduleManager.getModule("EXT_KEY_MANAGER");
        crypto = (ExtCrypto) moduleManager.getModule("EXT_CRYPTO");
    }

    @Override
    public byte[] getRandom(int len) throws DeviceException {
        try {
            return crypto.getRandom(len);
        }catch (NSDKException e){
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public String getDeviceSN() throws DeviceException {
        try {
            // Only the first 12 characters of the SN are returned.
            return deviceManager.getSerialNumber().substring(0, 12);
        }catch (NSDKException e){
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to get device SN: %s", e.getMessage()), e);
        }
    }

    @Override
    public String getDeviceCert(int keyID) throws DeviceException {
        // The certificate comes from the RSA authentication key slot given by keyID, narrowed to a
        // byte, so IDs above 127 wrap to negative byte values.
        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyID((byte)keyID);
        asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);
        asymmetricKey.setKeyType(AsymKeyType.RSA);
        try {
            byte[] cert = keyManager.getKeyInfo(KeyInfoID.CERTIFICATE, asymmetricKey);
            // The certificate bytes are decoded with the platform default charset.
            return new String(cert);
        }catch (NSDKException e){
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Please check device cert is installed correctly: %s", e.getMessage()), e);
        }
    }

    @Override
    public String getLocationInfo(int locationType) throws DeviceException {
        // Type 1 maps to GPS and 0 to cell location. Any other value fails with code -6 before the
        // location service is touched.
        if (locationType == 1) {
            return LocationUtils.getInstance(context).getLocationInfo(LocationType.GPS);
        } else if( 0 == locationType ) {
            return LocationUtils.getInstance(context).getLocationInfo(LocationType.CELL_LOCATION);
        } else {
            throw new NSDKDeviceException(-6, String.format(Locale.US, "Unsupported location type: %d", locationType));
        }
    }

    @Override
    public void resetCertStatus() throws DeviceException {
        try {
            keyManager.resetCertStatus();
        }catch (NSDKException e){
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void loadTrustedCert(boolean isRoot, int keyId, int certTypeID, String cert) throws DeviceException {
        if (TextUtils.isEmpty(cert)) {
            throw new NSDKDeviceException(-6, "Cert shall not be empty.");
        }

        // The cert text is encoded with the platform default charset and used twice: first to
        // obtain key data, then again as the last argument when the key is stored.
        byte[] byteCert = cert.getBytes();
        byte[] keyData;
        try {
            // First step: the key manager takes the certificate and returns the key data that is
            // stored below under keyId.
            keyData = keyManager.loadTrustedCert(isRoot, byteCert);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }

        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyType(AsymKeyType.RSA);
        asymmetricKey.setKeyID((byte) keyId);
        asymmetricKey.setKeyData(keyData);
        // Example: 270 bytes of returned data give a key length of 270.
        asymmetricKey.setKeyLen(keyData.length);

        // Type 0 stores an authentication key, and every other value, not just 1, stores a
        // key-distribution key.
        if (certTypeID == 0) {
            asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);
        } else {
            asymmetricKey.setKeyUsage(AsymKeyUsage.KEY_DISTRIBUTION);
        }

        try {
            // Generation method CLEAR with no wrapping key and no parameters. The key data from
            // the first step and the cert bytes are both passed.
            keyManager.generateKey(KeyGenerateMethod.CLEAR, null, null, asymmetricKey, byteCert);
        }catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to load public key of the cert: %s", e.getMessage()), e);
        }
    }

    @Override
    public byte[] generateSKEncryptedByTrustedCert(int certId, int skId, int skType, int skLen) throws DeviceException {
        // Matches a key stored by loadTrustedCert with a nonzero certTypeID, since both use the
        // RSA key-distribution usage under the same ID.
        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyType(AsymKeyType.RSA);
        asymmetricKey.setKeyUsage(AsymKeyUsage.KEY_DISTRIBUTION);
        asymmetricKey.setKeyID((byte)certId);

        SymmetricKey symmetricKey = new SymmetricKey();
        symmetricKey.setKeyID((byte) skId);
        symmetricKey.setKeyUsage(KeyUsage.TR31_KEK);
        // skLen is passed through unchanged. The type code below must be 0 for DES or 1 for AES,
        // otherwise the call fails with code -6 before reaching the key manager.
        symmetricKey.setKeyLen(skLen);

        if (skType == 0) {
            symmetricKey.setKeyType(KeyType.DES);
        } else if (skType == 1) {
            symmetricKey.setKeyType(KeyType.AES);
        } else {
            throw new NSDKDeviceException(-6, String.format("Unsupported session key type: %s", skType));
        }
        AsymAlgorithmParameters parameter = new AsymAlgorithmParameters();
        parameter.setMessageDigestType(MessageDigestType.SHA256);
        // RSA PKCS#1 v2.1 encoding with SHA-256, unlike sign and verify, which use v1.5.
        parameter.setEncodingMode(AsymEncodingMode.PKCS_V21);

        try {
            // The bytes produced by the key manager for the RANDOM_OUT method are handed back to
            // the caller unchanged.
            return keyManager.generateKeyWithAsymKey(KeyGenerateMethod.RANDOM_OUT, parameter, asymmetricKey, symmetricKey);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to generate session key: %s", e.getMessage()), e);
        }
    }

    @Override
    public void loadTR31KeyBlock(int kekID, int kekType, int keyId, int keyType, int keyUsage, String tr31String) throws DeviceException {
        // A null or empty block is rejected with code -6 before any key descriptor is built.
        if (TextUtils.isEmpty(tr31String)) {
            throw new NSDKDeviceException(-6, "Key content shall not be empty.");
        }

        SymmetricKey srcKek = new SymmetricKey();
        srcKek.setKeyID((byte) kekID);
        if (kekType == 0) {
            srcKek.setKeyType(KeyType.DES);
        } else if (kekType == 1) {
            srcKek.setKeyType(KeyType.AES);
        } else {
            throw new NSDKDeviceException(-6, String.format("Unsupported KEK type: %s", kekType));
        }
        srcKek.setKeyUsage(KeyUsage.TR31_KEK);

        SymmetricKey workKey = new SymmetricKey();
        // Key type and usage codes are translated by NSDKEnumUtils, so the accepted values are
        // decided there rather than here.
        workKey.setKeyType(NSDKEnumUtils.getKeyType(keyType));
        workKey.setKeyUsage(NSDKEnumUtils.getKeyUsage(keyUsage));
        workKey.setKeyID((byte) keyId);

        // The TR-31 block text itself, as bytes, is the key data. Example: an 80-character block
        // gives a key length of 80.
        byte[] byteKey = tr31String.getBytes();
        workKey.setKeyLen(byteKey.length);
        workKey.setKeyData(byteKey);

        try {
            // TR31 method with the KEK at kekID as source key, and with no parameters or extra
            // data.
            keyManager.generateKey(KeyGenerateMethod.TR31, null, srcKek, workKey, null);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), String.format("Failed to load key: %s", e.getMessage()), e);
        }
    }

    @Override
    public byte[] sign(int keyId, byte[] data) throws DeviceException {
        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyID((byte) keyId);
        asymmetricKey.setKeyType(AsymKeyType.RSA);
        asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);

        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        // SHA-256 with PKCS#1 v1.5 on the RSA authentication key at keyId. verify uses the same
        // settings, so its checks line up with these signatures.
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V15);
        try {
            return crypto.signAsym(asymmetricKey, parameters, data);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public boolean verify(int keyId, byte[] data, byte[] signData) throws DeviceException {
        AsymmetricKey asymmetricKey = new AsymmetricKey();
        asymmetricKey.setKeyID((byte) keyId);
        asymmetricKey.setKeyType(AsymKeyType.RSA);
        asymmetricKey.setKeyUsage(AsymKeyUsage.AUTH);

        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V15);
        try {
            // Success is signalled only by the absence of an exception. Any NSDKException, whether
            // a mismatch or another module error, yields false rather than an exception.
            crypto.verifyAsym(asymmetricKey, parameters, data, signData);
            return true;
        } catch (NSDKException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void initAtomic() throws DeviceException {
        try {
            // Opens a group of key changes that commitAtomic closes. That method passes its flag
            // straight to the key manager.
            keyManager.initAtomic();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void commitAtomic(boolean isSuccess) throws DeviceException {
        try {
            keyManager.commitAtomic(isSuccess);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public String getSSLCert() throws DeviceException {
        String path;
        // Example: DEV reads dev/newland/RKMS_TLS_SubCA.crt from the app assets, and any other
        // device type reads pro/newland/RKMS_TLS_SubCA.crt.
        if (deviceType == DeviceType.DEV) {
            path = String.format("dev/newland/%s", CERT_NAME);
        } else {
            path = String.format("pro/newland/%s", CERT_NAME);
        }
        return FileUtils.readFromAssets(context, path);
    }

    @Override
    public INewlandHostCommunicator getHostCommunicator() throws DeviceException {
        // Returns the shared communicator instance, and this object keeps no reference to it.
        return NewlandHostCommunicator.getInstance();
    }

    @Override
    public void clearSessionKey(int skId, int skType) throws DeviceException {
        SymmetricKey key = new SymmetricKey();
        key.setKeyID((byte) skId);
        // Unlike generateSKEncryptedByTrustedCert, an unknown skType is not rejected, and the
        // delete request goes out with no key type set.
        if (skType == 0) {
            key.setKeyType(KeyType.DES);
        } else if (skType == 1) {
            key.setKeyType(KeyType.AES);
        }
        key.setKeyUsage(KeyUsage.TR31_KEK);

        try {
            keyManager.deleteKey(key);
        } catch (NSDKException e) {
            e.printStackTrace();
            // -1309 is not treated as a failure
            if (-1309 != e.getCode()) {
                // The rethrown exception carries the original code but neither its message nor its
                // cause.
                throw new NSDKDeviceException(e.getCode(), "Failed to clear session key.");
            }
        }
    }
}
