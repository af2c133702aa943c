/*
 * Wraps either the built-in or the external PIN pad driver, chosen once in the constructor, and
 * forwards PIN entry, key loading, encryption, decryption, MAC and KSN calls to it. Every call
 * that takes a key index uses the master index given at construction. A static flag shared by all
 * instances marks a KSN increment running on the thread pool. PIN entry, encryption, decryption,
 * MAC and KSN reads call waitKsn first, so under the DUKPT scheme they block for up to about a
 * second until that increment ends.
 */
package acquire.bizcontract;

import android.text.TextUtils;

import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.pin.BExternalPinpad;
import com.selveto.hipay.hal.pin.BPinpad;
import com.selveto.hipay.hal.pin.bean.NlPublicKey;
import com.selveto.hipay.hal.pin.constant.WorkKeyType;
import com.selveto.hipay.hal.pin.listener.PinpadListener;

import java.util.Map;

public class PinPadHelper {
    /**
     * Shared by every instance. asyncIncreaseKsn sets it while its task runs, and waitKsn clears
     * it if the wait passes one second.
     */
    public static boolean ksnFlag = false;
    private final boolean mIsExternal;
    private BPinpad pinPad;
    private BExternalPinpad externalPinPad;
    private final int masterIndex;
    /**
     * True only when keyScheme is exactly "DUKPT". Otherwise waitKsn returns at once.
     */
    private final boolean supportKsn;

    /**
     * After construction exactly one of pinPad and externalPinPad is non-null. Both drivers
     * receive "DES" as their second argument.
     */
    public PinPadHelper(boolean isExternal, int masterIndex, String keyScheme) {
        mIsExternal = isExternal;
        if (mIsExternal) {
            LoggerUtils.d("external PIN pad");
            externalPinPad = new BExternalPinpad(keyScheme, "DES");
        } else {
            LoggerUtils.d("built-in PIN pad");
            pinPad = new BPinpad(keyScheme, "DES");
        }
        //只有DUKPT模式需要增加KSN
        supportKsn = "DUKPT".equals(keyScheme);
        this.masterIndex = masterIndex;
        LoggerUtils.d("current master key index: " + this.masterIndex);
    }

    /**
     * Forwards to the built-in driver only, without checking mIsExternal.
     */
    public byte[] setPinpadLayout(Map<String, int[]> param, boolean UpDown) {
        return pinPad.setPinpadLayout(param, UpDown);
    }


    /**
     * int timeOut, 密码键盘操作超时时间
     */
    public void startPinInput(boolean onLineInput, int timeOut, boolean pcIccardProcess, NlPublicKey pinpublicKey, String cardNo, byte[] pinLen, PinpadListener pinpadListener) {
        waitKsn();
        int index = masterIndex;
        if (mIsExternal) {
            // The external driver takes a single length, so pinLen is reduced to its largest
            // entry. For example, {4, 6, 12} becomes 12, and an empty array gives 0.
            byte maxLen = 0;
            for (byte len : pinLen) {
                maxLen = (byte) Math.max(maxLen, len);
            }
            externalPinPad.startPinInput(onLineInput, index, cardNo, maxLen, timeOut, pinpadListener);
        } else {
            pinPad.startPinInput(onLineInput, pcIccardProcess, pinpublicKey, index, cardNo, pinLen, timeOut, pinpadListener);
        }
    }

    public boolean cancelPinInput() {
        if (mIsExternal) {
            return externalPinPad.cancelPinInput();
        }
        return pinPad.cancelPinInput();
    }

    public boolean loadMkskMasterKey(byte[] key) {
        if (mIsExternal) {
            return externalPinPad.loadMkskMasterKey(masterIndex, key);
        }
        return pinPad.loadMkskMasterKey(masterIndex, key);
    }

    public boolean loadMkskWorkKey(WorkKeyType keyType, byte[] plainKey, byte[] checkValue) {
        // The work key goes into the same index as the master key.
        int workKeyIndex = masterIndex;
        if (mIsExternal) {
            return externalPinPad.loadMkskWorkKey(masterIndex, keyType, workKeyIndex, plainKey, checkValue);
        }
        return pinPad.loadMkskWorkKey(masterIndex, keyType, workKeyIndex, plainKey, checkValue);
    }

    public byte[] encryptData(byte[] plainData) {
        waitKsn();
        byte[] encData = null;
        // An empty array returns null without calling the driver.
        if (plainData.length == 0) {
            return null;
        }
        int index = masterIndex;
        if (mIsExternal) {
            encData = externalPinPad.encryptData(plainData, index);
        } else {
            encData = pinPad.encryptData(plainData, index);
        }

        return encData;
    }

    public byte[] decryptData(byte[] encData) {
        waitKsn();
        byte[] decData = null;
        if (encData.length == 0) {
            return null;
        }
        int index = masterIndex;
        if (mIsExternal) {
            // On the external pad this returns null and decrypts nothing.
            return null;
        } else {
            decData = pinPad.decryptData(encData, index);
        }

        return decData;
    }

    public String getMac(String macData) {
        waitKsn();
        String macStr = null;
        int index = masterIndex;
        byte[] macByte = null;
        byte[] macDataBytes = BytesUtils.hexToBytes(macData);
        // macData is hex text. If it converts to null or to no bytes, the method returns null.
        if (macDataBytes == null || macDataBytes.length == 0) return null;
        if (mIsExternal) {
            macByte = externalPinPad.getMac(macDataBytes, 2, index);
        } else {
            macByte = pinPad.getMac(macDataBytes, 2, index);
        }
        macStr = BytesUtils.bcdToString(macByte);
        // Only the first 16 characters of the MAC string are kept. A 24-character result becomes
        // its first 16, and shorter or empty results pass unchanged.
        if (!TextUtils.isEmpty(macStr) && macStr.length() > 16) {
            macStr = macStr.substring(0, 16);
        }
        return macStr;
    }

    /**
     * 密钥序列号自增1(KSN仅在DUKPT密钥体系中存在)
     */
    public boolean increaseKsn() {
        int index = masterIndex;
        if (mIsExternal) {
            // The index is narrowed to a byte, so indices above 127 wrap to negative values.
            return externalPinPad.increaseKsn((byte) index);
        } else {
            return pinPad.increaseKsn((byte) index);
        }

    }

    /**
     * The increment runs in the background and its result is ignored. If increaseKsn throws, the
     * flag stays true until the timeout in waitKsn clears it.
     */
    public void asyncIncreaseKsn() {
        ThreadPool.execute(() -> {
            ksnFlag = true;
            increaseKsn();
            ksnFlag = false;
        });
    }

    /**
     * Polls the flag every 10 ms. After more than 1000 ms it clears the flag itself and stops
     * waiting. An interrupt while sleeping is rethrown as a RuntimeException.
     */
    public void waitKsn() {
        if (ksnFlag && supportKsn) {
            long start = System.currentTimeMillis();
            while (ksnFlag) {
                if (System.currentTimeMillis() - start > 1000L) {//最多等1秒钟
                    ksnFlag = false;
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private String getKeyKsn() {
        waitKsn();
        byte[] key;
        if (mIsExternal) {
            key = externalPinPad.getKsn(masterIndex);// 获取KSN
        } else {
            key = pinPad.getKsn(masterIndex);// 获取KSN
        }
        // The KSN bytes are returned as text produced by bcdToString.
        return BytesUtils.bcdToString(key);
    }

    public String getKsn() {
        return getKeyKsn();
    }
}
