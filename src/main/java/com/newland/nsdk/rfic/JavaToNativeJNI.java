/*
 * Declares the Java side of the nativeImpl library. Apart from the shared instance field it holds
 * no state, and every method except getInstance is native, so arguments go to native code with no
 * checks on the Java side. Each native method returns an int status, except getErrorMsg, which
 * returns a String. In the calls RFICCardReader makes, results come back by filling caller-owned
 * arrays (one-element int arrays carry lengths) or the RFICActiveResult passed in. RFICCardReader
 * reaches every method through getInstance and, after a failed call, passes getErrorCode or the
 * failing status to getErrorMsg to build its messages.
 */
package com.newland.nsdk.rfic;

public class JavaToNativeJNI {
    /**
     * Holds the single object that getInstance creates lazily. Nothing in this class reads it
     * except getInstance.
     */
    public static JavaToNativeJNI instance;

    /**
     * The first call takes the class lock, checks again and creates the object. Later calls skip
     * the lock and return the same object, so every caller shares one instance.
     */
    public static JavaToNativeJNI getInstance() {
        if (instance == null) {
            synchronized (JavaToNativeJNI.class) {
                if (instance == null) {
                    instance = new JavaToNativeJNI();
                }
            }
        }
        return instance;
    }

    static {
        // Runs once, when the class is initialized, so the library is loaded before getInstance or
        // any native method can run. If the library cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError and the class fails to initialize, which makes every later use of
        // this class fail.
        System.loadLibrary("nativeImpl");
    }

    /**
     * RFICCardReader passes a 256-byte version and reads the number of valid bytes from
     * versionLen[0]. It ignores the return value.
     */
    public native int getRFICVersion(byte[] version, int[] versionLen);

    /**
     * RFICCardReader reads this only after active returns a status that is not OK, timeout or
     * quit, and passes the result to getErrorMsg for the message text.
     */
    public native int getErrorCode();

    /**
     * RFICCardReader.getErrorMessage forwards to this method. It is called both with raw return
     * statuses (in cancelActivation and deactive) and with the value from getErrorCode (after a
     * failed activation), so it must accept both kinds of number.
     */
    public native String getErrorMsg(int errorCode);

    /**
     * RFICCardReader calls this only while its activating flag is set. Any status other than OK
     * becomes an RFICCardException.
     */
    public native int cancel();

    public native int performAPDUInTransMode(byte[] apdu, int apduLen, byte[] response, int[] responseLen);

    /**
     * RFICCardReader passes either DebugStatus.getCode() or the literal 1 or 0 for the ALL_ON and
     * ALL_OFF cases. Any status other than OK is turned into an exception.
     */
    public native int setDebug(int debugCode);

    /**
     * The value comes from CommandLevel.ordinal(), so reordering or inserting CommandLevel
     * constants changes the number that reaches native code.
     */
    public native int setCardStatus(int commandLevel);

    /**
     * timeout is never negative when it comes from RFICCardReader, and cardType is an
     * RFICCardType code masked to 0..255. result arrives with 50-byte UID and ATQA buffers.
     * RFICCardReader treats ACTIVATE_TIMEOUT and ACTIVATE_QUIT as their own outcomes, not as
     * errors.
     */
    public native int active(int timeout, int cardType, RFICActiveResult result);

    /**
     * RFICCardReader passes a 50-byte uid and a 10-byte sak. It keeps only the first uidLen[0]
     * and sakLen[0] bytes.
     */
    public native int activeAfterTapped(byte[] uid, int[] uidLen, byte[] sak, int[] sakLen);

    /**
     * RFICCardReader maps RFIC_STATUS_ERROR from here to the message "No activated card." and
     * reports any other status that is not OK together with getErrorMsg text.
     */
    public native int deactive();

    public native int getCardInfo(int infoKey, byte[] info, int[] infoLen);

    /**
     * RFICCardReader passes only 1 or 0 here and ignores the returned status, so a failure to
     * switch the native log is never reported.
     */
    public native int enableNativeLog(int enable);

    public native int setSecureMode(int option, int key);

    public native int performRats(byte[] params, int[] ats);

    /**
     * blockNo is a Java byte, so a block number above 127 must be passed as its wrapped negative
     * value (for example, 200 becomes (byte) 200, which is -56). Native code decides how to read
     * it.
     */
    public native int MifareUltraLightNanoRead(byte blockNo, byte[] block, int[] dataLength);

    public native int MifareUltraLightNanoWrite(byte blockNo, byte[] blockData, int option);

    public native int MifareUltraLightCAuth(byte[] key);

    public native int MifareUltraLightCGetErrCode();

    public native int MifareUltraLightCRead(byte blockNo, byte[] block, int[] dataLength);

    public native int MifareUltraLightCWrite(byte blockNo, byte[] blockData, int option);

    public native int MifareUltraLightEV1IncCnt(int counterNo, int step);

    public native int MifareUltraLightEV1PwdAuth(byte[] pwd, int pwdLen, byte[] response, int[] responseLen);

    public native int MifareUltraLightEV1Read(byte blockNo, int count, byte[] block);

    public native int MifareUltraLightEV1ReadCnt(int counterNo, int[] count);

    public native int MifareUltraLightEV1Write(byte blockNo, byte[] block, int reserved);

    public native int MifareUltraLightReadSign(byte[] signature, int[] sigLen);

    public native int MifareUltraLightGetVersion(byte[] version, int[] verLen);

    public native int MifareClassicGetErrCode();

    public native int MifareClassicAuthenticate(int index, byte[] sector, byte[] uid, byte keyType);

    public native int MifareClassicReadBlockData(byte blockAddr, byte[] blockData, int[] dataLen);

    public native int MifareClassicWriteBlockData(byte blockAddr, byte[] blockData);

    public native int MifareClassicIncrement(byte blockAddr, byte[] value);

    public native int MifareClassicDecrement(byte blockAddr, byte[] value);

    public native int MifareClassicRestore(byte blockAddr);

    public native int MifareClassicTransfer(byte blockAddr);

    public native int MifarePlusGetErrorCode();

    public native int MifarePlusCommitPerso(byte option);

    public native int MifarePlusFirstAuth(byte[] uid, byte[] authResult);

    public native int MifarePlusFollowAuth(byte[] authData, byte[] authResult);

    public native int MifarePlusWritePerso(byte[] data, byte[] response);

    public native int MifarePlusResetAuth();

    public native int MifarePlusSetConfigSL1(byte option);

    public native int MifarePlusAuthenticateSectorSwitch(byte[] pcdCap, byte[] uid, int block, byte[] authData, int optId);

    public native int MifarePlusGetVersion(byte[] blockData, byte[] proxCheckData, byte[] extCheckData, int[] dataLen);

    public native int MifarePlusVCSupportLastISOL3(byte[] cmdData, byte[] uid, byte[] authData, int[] dataLen);

    public native int MifarePlusPersonalizeUIDUsage(byte option);

    public native int MifarePlusReadSign(byte[] signature, int[] sigLen);

    public native int MifarePlusModeDecrement(int mode, byte[] blockAddr, byte[] value, int option);

    public native int MifarePlusModeDecrementTransfer(int mode, byte[] sourceBlock, byte[] destBlock, byte[] value, int option);

    public native int MifarePlusModeIncrement(int mode, byte[] blockAddr, byte[] value, int option);

    public native int MifarePlusModeIncrementTransfer(int mode, byte[] sourceBlock, byte[] destBlock, byte[] value, int option);

    public native int MifarePlusModeRead(int mode, byte[] blockAddr, int blockCount, byte[] blockData, int[] dataLen);

    public native int MifarePlusModeRestore(int mode, byte[] blockAddr);

    public native int MifarePlusModeTransfer(int mode, byte[] blockAddr);

    public native int MifarePlusModeWrite(int mode, byte[] blockAddr, byte[] blockData, int dataLen);

    public native int MifarePlusProximityCheck(byte[] checkData, byte[] response);

    public native int MifareDESFireGetErrorCode();

    public native int MifareDESFireFormat();

    public native int MifareDESFireGetUID(byte[] uid, int[] uidLen);

    public native int MifareDESFireCommitTransaction(byte option);

    public native int MifareDESFireGetValue(byte fileNo, byte[] value);

    public native int MifareDESFireDeleteApp(byte[] aid);

    public native int MifareDESFireCreateApp(byte[] aid, byte[] keySettings, int keyValue, byte[] isoDfID, int reservedByte);

    public native int MifareDESFireCredit(byte fileNo, int value);

    public native int MifareDESFireDebit(byte fileNo, int value);

    public native int MifareDESFireUpdateRecord(byte fileNo, int offset, int length, int reserved, byte[] recordData);

    public native int MifareDESFireWriteRecord(byte fileNo, int offset, int length, byte[] recordData);

    public native int MifareDESFireReadRecords(byte fileNo, int offset, int length, byte[] recordData, int[] recordLen);

    public native int MifareDESFireReadData(byte fileNo, int offset, int length, byte[] data, int[] dataLen);

    public native int MifareDESFireWriteData(byte fileNo, int offset, int length, byte[] data);

    public native int MifareDESFireDeleteFile(byte fileNo);

    public native int MifareDESFireCreateFile(int fileId, byte option, byte[] isoFileId, byte fileSize, byte[] isoName, byte[] accessRights, int wipeTimes);

    public native int MifareDESFireSetWrapMode(int mode);

    public native int MifareDESFireAuth(byte[] authData, int dataLen, int sessionKey, byte[] authResult, int[] resultLen);

    public native int MifareDESFireAuthISO(byte keyNo, byte[] authData, byte[] authResult, int[] resultLen);

    public native int MifareDESFireAuthAES(byte[] authData, int dataLen, int mode, byte[] authResult, int[] resultLen);

    public native int MifareDESFireFirstAuth(byte keyNo, byte[] keyData);

    public native int MifareDESFireFollowAuth(byte keyNo, byte[] keyData);

    public native int MifareDESFireWriteDataVariant(byte fileNo, int offset, int length, byte[] data, boolean isEncrypted, int verify);

    public native int MifareDESFireReadDataVariant(byte fileNo, int offset, int length, byte[] outData, int[] outLen, int mode, boolean isEncrypted);

    public native int MifareDESFireAESSetDiv(int length, int timestamp, byte[] sessionData, int dataLen);

    public native int MifareDESFireSelectApp(byte[] aid);

    public native int MifareDESFireISOSelect(byte[] option, byte[] data, int[] responseLen);

    /**
     * tmacKey is passed as an object. A default TMACKey carries a 16-byte keyValue array, but
     * setKeyValue can replace it with an array of any length, and no length check happens before
     * this call.
     */
    public native int MifareDESFireLightCreateTmacFile(byte fileNo, byte keyNo, byte[] data, TMACKey tmacKey);

    public native int MifareDESFireLightFirstAuth(byte keyNo, byte[] authData);

    public native int MifareDESFireLightFollowAuth(byte keyNo, byte[] authData);

    public native int MifareDESFireLightCommitReaderID(byte[] data);

    public native int MifareDESFireLightCardCfg(byte option, byte[] data, int param);

    public native int MifareDESFireLightWriteRecord(byte fileNo, int offset, byte[] data, int dataLen, byte option);

    public native int MifareDESFireLightUpdateRecord(byte fileNo, int offset, int length, int reserved, byte[] recordData, int timestamp, byte flag);

    public native int MifareDESFireLightClearRecord(byte fileNo, byte mode);

    public native int MifareDESFireLightCommitTransaction(byte option);

    public native int MifareDESFireLightCommitAbortion();

    public native int MifareDESFireLightDebit(byte fileNo, int value, byte mode);

    public native int MifareDESFireLightCredit(byte fileNo, int value, byte mode);

    public native int MifareDESFireLightLimitedCredit(byte fileNo, int value, byte mode);

    public native int MifareDESFireLightGetValue(byte fileNo, byte mode, int[] value);

    public native int MifareDESFireLightDeleteTmacFile(byte fileNo);

    public native int MifareDESFireLightKeyCfg(byte keyNo, byte[] data, int reserved);

    public native int MifareDESFireLightFileCfg(byte fileNo, byte mode, byte[] data, byte[] isoFileId, int reserved);

    public native int MifareDESFireLightGetCardCfg(byte option, byte[] cfgData, byte[] outData, int[] outLen);

    public native int MifareDESFireLightSelectFile(byte option, byte mode, byte[] fileId, int reserved, byte[] outData, int[] outLen);

    public native int MifareDESFireLightReadBinary(byte[] offset, int length, int cla, byte[] outData, int[] outLen);

    public native int MifareDESFireLightUpdateBinary(byte[] offset, int cla, byte[] data, int length);

    public native int MifareDESFireLightReadData(byte fileNo, int length, int offset, byte mode, byte[] outData, int[] outLen);

    public native int MifareDESFireLightWriteData(byte fileNo, int verifyMode, byte[] data, int dataLen, byte option);

    public native int MifareDESFireLightReadRecords(byte fileNo, int length, int offset, byte mode, byte[] outData, int[] outLen);

    public native int MifareDESFireLightCalcCrc32(byte[] data, int dataLen, byte[] crc32);

    public native int MifareDESFireLightFirstLrpAuth(byte keyNo, byte[] authData, byte[] authResult, int optId);

    public native int MifareDESFireLightFollowLrpAuth(byte keyNo, byte[] authData);

    public native int NTAG424DNAFirstAuth(byte keyNo, byte[] authData);

    public native int NTAG424DNAFollowAuth(byte keyNo, byte[] authData);

    public native int NTAG424DNASelectFile(byte option, byte mode, byte[] fileId, int length, byte[] outData, int[] outLen);

    public native int NTAG424DNAGetCfgInfo(byte option, byte[] fileId, byte[] outData, int[] outLen);

    public native int NTAG424DNAReadData(byte fileNo, int length, int offset, byte[] data, int[] dataLen, byte mode);

    public native int NTAG424DNAUpdateBinary(byte[] fileId, int length, byte[] data, int offset);

    public native int NTAG424DNAWriteData(byte fileNo, int length, byte[] data, int offset, byte mode);

    public native int NTAG424DNAReadBinary(byte[] fileId, int length, int offset, byte[] data, int[] dataLen);

    public native int NTAG424DNAFileCfg(byte fileNo, byte mode, byte[] fileId, byte[] accessRights, int length);

    public native int NTAG424DNAKeyCfg(byte keyNo, byte[] keyData, int length);

    public native int NTAG424DNACalculateCRC32(byte[] data, int length, byte[] crc32);

    public native int NTAG424DNASetConfiguration(byte option, byte[] cfgData, int length);

    public native int NTAGGetVersion(byte[] version, int[] verLen);

    public native int NTAGPWDAuth(byte[] pwd, byte[] reserved, int[] pwdLen);

    public native int NTAGRead(int blockNo, byte[] block, int[] blockLen);

    public native int NTAGWrite(int blockNo, byte[] block);

    public native int NTAGFastRead(int blockNo, int reserved, byte[] block, int[] blockLen);

    public native int NTAGReadCNT(byte[] cnt, int[] cntLen);

    public native int NTAGReadSign(byte[] signature, int[] sigLen);

    public native int NTAGGetErrCode();

}
