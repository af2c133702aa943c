/*
 * Wraps Mifare Classic contactless card operations (key authentication, block read and write,
 * value increment and decrement, restore and transfer) as Java methods over the shared native
 * singleton JavaToNativeJNI.getInstance(). Each method checks its arguments, throwing
 * RFICCardException with RFIC_PARAM_ERROR on a bad value, then makes one native call. It passes
 * that call's return code, a message built from describeError, and the native error code from
 * getErrCode to the inherited checkResult. The class keeps no fields, so any card state lives
 * behind the native layer.
 */
package com.newland.nsdk.rfic.card;

import app.valbedex.uid.UidNormalizer;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;
import com.newland.nsdk.rfic.enums.ContactlessKeyMode;

import java.util.Locale;

/**
 * ClassName: MifareClassicCard
 * Description: 非接触式 Mifare Classic 卡类
 */
public class MifareClassicCard extends RFICCard {

    /**
     * 验证密码
     * @param keyMode
     * @param uid
     * @param blockNo
     * @param blockKey
     * @throws RFICCardException
     */
    public void authenticate(ContactlessKeyMode keyMode, byte[] uid, byte blockNo, byte[] blockKey)
            throws RFICCardException {
        int nRet ;
        if (null == keyMode || null == uid || null == blockKey || uid.length == 0 || blockKey.length == 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "KeyMode, uid, key shall not be null.");
        }
        // Masking turns the signed byte into 0..255, so (byte)0x80, which is -128, becomes 128;
        // the native call below still receives the original signed byte.
        int iBlkNo = blockNo & 0xff;
        if (iBlkNo < 0x00 || iBlkNo > 0xff) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Block number shall be range from 0 to 255.");
        }

        // The uid is swapped for its normalized form before it reaches native code, and the null
        // and empty checks above run on the caller's array.
        uid = UidNormalizer.normalizeUid(uid);
        int keyLen = blockKey.length;
        // Only a 6-byte key is accepted, so shorter and longer keys both fail here before any
        // native call.
        if (keyLen != 6) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key length shall be 6.");
        }
        // Arguments go in the order mode code, normalized uid, key, block number.
        nRet = JavaToNativeJNI.getInstance().MifareClassicAuthenticate(keyMode.getCode(),
                uid, blockKey, blockNo);
        // getErrCode is evaluated as an argument, so the native error code is read after every
        // authenticate call, whether or not it succeeded; the other methods here follow the same
        // pattern.
        this.checkResult(nRet, String.format(Locale.US, "Failed to authentic MifareClassic card[%d]: %s",
                nRet, describeError(nRet)), this.getErrCode());
    }

    /**
     * Reads the error code kept by the native layer. Every method in this class passes it to
     * checkResult.
     */
    public final int getErrCode() {
        return JavaToNativeJNI.getInstance().MifareClassicGetErrCode();
    }

    /**
     * 扣款
     * @param blockNo
     * @param blockData
     * @throws RFICCardException
     */
    public void decrement(byte blockNo, byte[] blockData) throws RFICCardException {
        int nRet;
        int iBlkNo = blockNo & 0xff;
        if (iBlkNo < 0x00) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block number shall be >=0.");
        }
        if (null == blockData) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block data shall not be null.");
        }
        // Value data must be at least 4 bytes; a longer array is passed to native code whole,
        // without trimming.
        if (blockData.length < 4) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block data length shall be not less than 4.");
        }
        nRet = JavaToNativeJNI.getInstance().MifareClassicDecrement(blockNo, blockData);
        this.checkResult(nRet, String.format(Locale.US, "Failed to increment block[%d]: %s",
                nRet, describeError(nRet)), this.getErrCode());
    }

    /**
     * 充值
     * @param blockNo
     * @param blockData
     * @throws RFICCardException
     */
    public void increment(byte blockNo, byte[] blockData) throws RFICCardException {
        int nRet;
        int iBlkNo = blockNo & 0xff;
        if (iBlkNo < 0x00) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block numbwe shall be >=0.");
        }
        if (null == blockData) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block data shall not be null.");
        }
        if (blockData.length < 4) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block data length shall be not less than 4.");
        }
        nRet = JavaToNativeJNI.getInstance().MifareClassicIncrement(blockNo, blockData);
        this.checkResult(nRet, String.format(Locale.US, "Failed to increment block[%d]: %s",
                nRet, describeError(nRet)), this.getErrCode());
    }

    /**
     * 读块数据
     * @param blockNo
     * @return
     * @throws RFICCardException
     */
    public byte[] readBlockData(byte blockNo) throws RFICCardException {
        int nRet;
        int iBlkNo = blockNo & 0xff;
        if (iBlkNo < 0x00) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block number shall be >=0.");
        }
        // The native layer fills this fixed 4096-byte buffer and writes the number of valid bytes
        // into recLength[0].
        byte[] data = new byte[4096];
        int[] recLength = new int[1];
        byte[] retData = null;
        int len = 0;
        nRet = JavaToNativeJNI.getInstance().MifareClassicReadBlockData(blockNo, data, recLength);
        this.checkResult(nRet, String.format(Locale.US, "Failed to read block data[%d]: %s",
                nRet, describeError(nRet)), this.getErrCode());
        // Only the reported length is copied out, so a reported 16 yields a 16-byte array. A
        // reported 0 returns null, not an empty array.
        if (recLength[0] > 0) {
            len = recLength[0];
            retData = new byte[len];
            System.arraycopy(data, 0, retData, 0, len);
        }
        return retData;
    }

    /**
     * 恢复数据
     * @param blockNo
     * @throws RFICCardException
     */
    public void restore(byte blockNo) throws RFICCardException {
        int nRet;
        int iBlkNo = blockNo & 0xff;
        if (iBlkNo < 0x00) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block number shall be >=0.");
        }
        // Restore takes only the block number; no data is sent from Java.
        nRet = JavaToNativeJNI.getInstance().MifareClassicRestore(blockNo);
        this.checkResult(nRet, String.format(Locale.US, "Failed to restore block data[%d]: %s",
                nRet, describeError(nRet)), this.getErrCode());
    }

    /**
     * 转移数据
     * @param blockNo
     * @throws RFICCardException
     */
    public void transfer(byte blockNo) throws RFICCardException {
        int nRet;
        int iBlkNo = blockNo & 0xff;
        if (iBlkNo < 0x00) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block number shall be >=0.");
        }
        // Transfer likewise sends only the block number to native code.
        nRet = JavaToNativeJNI.getInstance().MifareClassicTransfer(blockNo);
        this.checkResult(nRet, String.format(Locale.US, "Failed to transfer block data[%d]: %s",
                nRet, describeError(nRet)), this.getErrCode());
    }

    /**
     * 写数据
     * @param blockNo
     * @param blockData
     * @throws RFICCardException
     */
    public void writeBlockData(byte blockNo, byte[] blockData) throws RFICCardException {
        int nRet;
        int iBlkNo = blockNo & 0xff;
        if (iBlkNo < 0x00) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block number shall be >=0.");
        }
        // An empty array is rejected the same way as null. No upper length limit is checked here,
        // so the array is passed to native code as given.
        if (null == blockData||blockData.length==0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Block data shall not be null.");
        }
        nRet = JavaToNativeJNI.getInstance().MifareClassicWriteBlockData(blockNo, blockData);
        this.checkResult(nRet, String.format(Locale.US, "Faild to write block data[%d]: %s",
                nRet, describeError(nRet)), this.getErrCode());
    }

    /**
     * Delegates to the inherited getErrorMessage so each failure message carries a text
     * description next to the numeric return code.
     */
    public final String describeError(int code) {
        return super.getErrorMessage(code);
    }
}
