/*
 * Turns strings into byte arrays for storage and back, using a DES data key held by the NSDK key
 * manager. encrypt puts one marker byte in front of the data, 0 for plain text and 1 for
 * ciphertext, and decrypt reads that byte to pick its path. Both paths set the key manager's owner
 * to the package name plus a fixed suffix before any key call, then reset it to "*" in a finally
 * block. Only encrypt creates the key, in slot 199, on first use; decrypt only checks that the key
 * exists.
 */
package com.newland.sensitive_guard.convert;

import acquire.base.utils.SensitiveGuard;

import android.util.Log;

import com.newland.nsdk.core.api.common.crypto.CipherOutput;
import com.newland.nsdk.core.api.common.crypto.CipherType;
import com.newland.nsdk.core.api.common.crypto.PaddingMode;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.sensitive_guard.ContextHolder;

import java.util.Arrays;

public class CryptoConverter {


    private final static String TAG = "[CryptoConverter]";

    /**
     * Marker values that getFinalData writes as the first byte and that decrypt compares against.
     */
    private static final int plainText = 0;
    private static final int encryptedText = 1;
    /**
     * Cast to byte this is -57; every key call uses the same cast, so all of them address the same
     * slot.
     */
    private final static int keyIndex = 199;

    /**
     * Appended to the package name to form the key owner used for every check, generation and
     * cipher call here.
     */
    private static final String suffix = "20250919";
    /**
     * 加密，结果首字节标记数据是否为密文。
     * 开启敏感数据显示或无法生成密钥时，数据以明文形式保存。
     */
    public byte[] encrypt(String body) {
        if (body == null) {
            return null;
        }
        // null stays null, and an empty string becomes an empty array with no marker byte, which
        // decrypt maps back to "".
        if (body.isEmpty()) {
            return new byte[0];
        }
        // The text is stored as plain bytes in the platform default charset, e.g. "AB" becomes {0,
        // 0x41, 0x42}.
        if (SensitiveGuard.isShowSensitiveData()) {
            return getFinalData(false, body.getBytes());
        }
        KeyManager mKeyManager = (KeyManager) NSDKModuleManagerImpl.getInstance().getModule("KEY_MANAGER");
        try {
            // The owner is set before any key call, so the check, generation and encryption all
            // run under one owner; the finally block restores "*" on every exit, including the
            // early return.
            mKeyManager.setKeyOwner(ContextHolder.getPackageName() + suffix);
            if (!checkKeyIsExist((byte) keyIndex, mKeyManager)) {
                Log.e("", "--DB Key not exist!");
                if (!generateDBKey(keyIndex, mKeyManager)) {
                    Log.e(TAG, "Unable to generate database key!");
                    return getFinalData(false, body.getBytes());
                }
            }//Else  DBKEY exist!
            // If encryptData returns null, getFinalData throws on the null array and the catch
            // below stores the plain bytes under marker 0 instead.
            byte[] encrypted = encryptData(body.getBytes(), keyIndex);
            return getFinalData(true, encrypted);
        } catch (Exception e) {
            // Any failure, including runtime exceptions from the NSDK calls, falls back to plain
            // storage so the value is not lost.
            Log.e(TAG, "Unable to generate database key!", e);
            return getFinalData(false, body.getBytes());
        } finally {
            try {
                mKeyManager.setKeyOwner("*");
            } catch (NSDKException e) {
                Log.e(TAG, "setKeyOwner fail!", e);
            }
        }
    }

    /**
     * Decrypts the data produced by {@link #encrypt(String)}.
     * Data without a known marker byte is returned as text; returns null if decryption fails.
     */
    public String decrypt(byte[] body) {
        if (body == null) {
            return null;
        }
        if (body.length == 0) {
            return "";
        }
        // Marker 0: the first byte is dropped and the rest decoded, e.g. {0, 0x41} gives "A".
        if (body[0] == plainText) {
            byte[] plainCode = new byte[body.length - 1];
            System.arraycopy(body, 1, plainCode, 0, plainCode.length);
            return new String(plainCode);
        } else if (body[0] == encryptedText) {
            KeyManager mKeyManager = (KeyManager) NSDKModuleManagerImpl.getInstance().getModule("KEY_MANAGER");
            try {
                mKeyManager.setKeyOwner(ContextHolder.getPackageName() + suffix);
                // Without the key the ciphertext cannot be read, so null is returned and no key is
                // generated here.
                if (!checkKeyIsExist((byte) keyIndex, mKeyManager)) {
                    Log.e(TAG, "haven't database key!");
                    return null;
                }
                byte[] enCryptoCode = new byte[body.length - 1];
                System.arraycopy(body, 1, enCryptoCode, 0, enCryptoCode.length);
                // A null result from decryptData makes new String throw; the catch then returns
                // null.
                byte[] decrypted = decryptData(enCryptoCode ,keyIndex);
                return new String(decrypted);
            } catch (Exception e) {
                Log.e(TAG, "Unable to generate database key!", e);
                return null;
            } finally {
                try {
                    mKeyManager.setKeyOwner("*");
                } catch (NSDKException e) {
                    Log.e(TAG, "setKeyOwner fail!", e);
                }
            }
        }
        // The first byte is decoded along with the rest, e.g. {0x41, 0x42} gives "AB".
        return new String(body);
    }

    /**
     * code must be non-null; the result is always one byte longer than code, e.g. 3 bytes become 4
     * with the marker at index 0.
     */
    private byte[] getFinalData(boolean isEncrypt, byte[] code) {
        byte[] finalData = new byte[code.length + 1];
        if (isEncrypt)
            finalData[0] = encryptedText;
        else {
            finalData[0] = plainText;
        }
        System.arraycopy(code, 0, finalData, 1, code.length);
        return finalData;
    }

    //检测数据密钥是否存在
    private boolean checkKeyIsExist(byte keyIndex, KeyManager mKeyManager) {
        boolean result = false;
        SymmetricKey key = new SymmetricKey();
        key.setKeyID(keyIndex);
        key.setKeyUsage(KeyUsage.DATA);
        key.setKeyType(KeyType.DES);
        try {
            // A readable key check value counts as proof that the key exists; any NSDKException
            // counts as a missing key.
            byte[] kcv = mKeyManager.getKeyInfo(KeyInfoID.KCV, key);
            Log.e(TAG, " checkKey is exist " + (kcv != null));
            result = kcv != null;
        } catch (NSDKException e) {
            result = false;
        }
        return result;
    }

    //生成数据密钥
    private boolean generateDBKey(int keyIndex, KeyManager mKeyManager) {
        boolean result = true;
        SymmetricKey destKey = new SymmetricKey();
        destKey.setKeyID((byte) keyIndex);
        destKey.setKeyType(KeyType.DES);
        destKey.setKeyUsage(KeyUsage.DATA);
        destKey.setKeyLen(16);
        try {
            mKeyManager.setKeyOwner(ContextHolder.getPackageName() + suffix);
            // RANDOM generation with null source arguments asks the key manager for a new 16-byte
            // key in the given slot; the owner is set again here so generation runs under the same
            // owner as the check before it.
            mKeyManager.generateKey(KeyGenerateMethod.RANDOM, null, null, destKey);
        } catch (NSDKException e) {
            Log.e(TAG, "generateKey key failed.", e);
            result = false;
        }
        return result;
    }

    /**
     * 使用数据密钥加密数据
     *
     * @param dataKeyIndex 数据密钥索引
     * @return 加密后的数据，失败时返回 null
     */
    private static byte[] encryptData(byte[] dataPlain, int dataKeyIndex) {
        SymmetricKey key = new SymmetricKey();
        key.setKeyID((byte) keyIndex);
        key.setKeyType(KeyType.DES);
        key.setKeyUsage(KeyUsage.DATA);
        CipherType encryptMode = CipherType.DES_CBC;

        try {
            Crypto cryptoModule = (Crypto) NSDKModuleManagerImpl.getInstance().getModule("CRYPTO");
            // DES CBC, with PKCS7 padding applied by the crypto module and a fixed eight-byte IV;
            // decryptData must use the same settings.
            CipherOutput cipherOutput = cryptoModule.encrypt(key, encryptMode, PaddingMode.PKCS7, new byte[]{0, 0, 0, 0, 0, 0, 0, 0}, dataPlain);
            byte[] encrypt = cipherOutput.getData();
            // A missing or empty result counts as failure and returns null, which encrypt then
            // handles through its catch.
            if (encrypt == null || encrypt.length == 0) {
                Log.e(TAG, "encrypt data failed.");
                return null;
            }
            Log.e(TAG, "encrypt data success.");
            return encrypt;
        } catch (NSDKException e) {
            Log.e(TAG, "encrypt data failed.", e);
        }
        return null;
    }

    private static byte[] pad(byte[] data, int blockSize) {
        if (blockSize <= 0 || blockSize > 255) {
            throw new IllegalArgumentException("Block size must be between 1 and 255");
        }

        int paddingSize = blockSize - (data.length % blockSize);
        byte[] paddedData = new byte[data.length + paddingSize];

        System.arraycopy(data, 0, paddedData, 0, data.length);

        java.util.Arrays.fill(paddedData, data.length, paddedData.length, (byte) paddingSize);

        return paddedData;
    }

    private static byte[] unpad(byte[] paddedData, int blockSize) {
        if (paddedData == null || paddedData.length == 0) {
            throw new IllegalArgumentException("Padded data cannot be null or empty");
        }
        if (paddedData.length % blockSize != 0) {
            throw new IllegalArgumentException("Padded data length is not a multiple of block size");
        }

        int paddingSize = paddedData[paddedData.length - 1] & 0xFF; // 取最后一个字节的值
        if (paddingSize < 1 || paddingSize > blockSize) {
            throw new IllegalArgumentException("Invalid padding size: " + paddingSize);
        }

        // 验证填充字节
        for (int i = 1; i <= paddingSize; i++) {
            if ((paddedData[paddedData.length - i] & 0xFF) != paddingSize) {
                throw new IllegalArgumentException("Invalid padding bytes");
            }
        }

        // 去除填充字节
        byte[] originalData = new byte[paddedData.length - paddingSize];
        System.arraycopy(paddedData, 0, originalData, 0, originalData.length);

        return originalData;
    }

    /**
     * 使用数据密钥解密数据
     * @param enCryptoData 密文数据
     * @param dataKeyIndex 数据密钥索引
     * @return 数据明文，失败时返回 null
     */
    private static byte[] decryptData(byte[] enCryptoData, int dataKeyIndex) {
        SymmetricKey key = new SymmetricKey();
        key.setKeyID((byte) dataKeyIndex);
        key.setKeyType(KeyType.DES);
        Log.e(TAG, "encrypt MKSK data(data key index = " + dataKeyIndex + ").");
        key.setKeyUsage(KeyUsage.DATA);
        CipherType encryptMode = CipherType.DES_CBC;
        try {
            Crypto cryptoModule = (Crypto) NSDKModuleManagerImpl.getInstance().getModule("CRYPTO");
            // Must match encryptData exactly in key slot, mode, padding and IV, or the stored
            // ciphertext will not decrypt.
            CipherOutput cipherOutput = cryptoModule.decrypt(key, encryptMode, PaddingMode.PKCS7, new byte[]{0, 0, 0, 0, 0, 0, 0, 0}, enCryptoData);
            byte[] plainData = cipherOutput.getData();
            // Treating an empty plaintext as failure does no harm here, because encrypt returns an
            // empty array for "" and never stores it encrypted.
            if (plainData == null || plainData.length == 0) {
                Log.e(TAG, "decrypt data failed.");
                return null;
            }
            Log.e(TAG, "decrypt data success.");
            return plainData;
        } catch (NSDKException e) {
            Log.e(TAG, "decrypt data failed.", e);
        }
        return null;
    }

}
