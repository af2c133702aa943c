package com.newland.nsdk.rfic.card;

import android.util.Log;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;
import com.newland.nsdk.rfic.enums.MifarePlusMode;
import com.newland.nsdk.rfic.utils.ByteUtils;

import java.util.Locale;

/**
 * 非接卡类
 */

public class MifarePlusCard extends RFICCard{

    /**
     * Perform VCSupportLastISOL3.
     *
     * @param iid  [IN]: Identifier of the PICC (16 bytes).
     * @param recv [IN]: Capability vector of the PCD (4 bytes).
     * @throws RFICCardException
     */
    public void VCSupportLastISOL3(byte[] iid, byte[] recv)
            throws RFICCardException {

        // Both lengths are exact: the iid must be 16 bytes and the capability vector 4 bytes. Null
        // fails the same check.
        if (null == iid || iid.length != 16) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The last iid length shall be 16.");
        }

        if (null == recv || recv.length != 4) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Capability vector of the PCD shall be 4 bytes.");
        }

        int nRet = 0;
        // 256-byte receive buffer. recLength[0] says how much of it the native call filled.
        byte[] data = new byte[256];
        int[] recLength = new int[1];

        nRet = JavaToNativeJNI.getInstance().MifarePlusVCSupportLastISOL3(iid,
                recv, data, recLength);
        String retcode = describeError(nRet);

        // getMifarePlusErrorCode is evaluated as an argument, so it is queried after every native call,
        // whether it succeeded or not. The same pattern is used in every method of this class.
        this.checkResult(nRet, String.format(Locale.US, "Failed to perform VCSupportLastISOL3[%d]: %s",
                nRet, retcode), this.getMifarePlusErrorCode());

        // The card's reply is copied only so it can be logged in hex. The method returns nothing,
        // so callers never receive it.
        if (recLength[0] > 0) {
            byte[] recBuff = new byte[recLength[0]];
            System.arraycopy(data, 0, recBuff, 0, recLength[0]);
            Log.d("MifarePlus", String.format("VCSupportLastISOL3 REC = %s",
                    ByteUtils.hexString(recBuff)));
            return;
        }
        return;
    }

    /**
     * First authentication.
     *
     * @param keyNo  [IN]: Number of the personal data (2 bytes).
     * @param OldPnt [IN]: Additional personal data (key) (16 bytes).
     * @throws RFICCardException
     */
    public void authenticateFirst(byte[] keyNo, byte[] OldPnt)
            throws RFICCardException {

        if (null == keyNo || keyNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Personal data(key) number length shall be 2.");
        }

        // The key must be exactly 16 bytes; the key number is checked for exactly 2 bytes above.
        if (null == OldPnt || OldPnt.length != 16) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Key length shall be 16.");
        }

        int nRet = 0;

        nRet = JavaToNativeJNI.getInstance().MifarePlusFirstAuth(keyNo, OldPnt);
        String retcode = describeError(nRet);
        this.checkResult(nRet, String.format(Locale.US, "Failed to authenticate first[%d]: %s",
                nRet, retcode), this.getMifarePlusErrorCode());
        return;
    }

    /**
     * Follow authentication.
     *
     * @param keyNo     [IN]: Number of the personal data (2 bytes).
     * @param pdAddPart [IN]: Additional personal data (key) (16 bytes).
     * @throws RFICCardException
     */
    public void authenticateFollow(byte[] keyNo, byte[] pdAddPart)
            throws RFICCardException {

        if (null == keyNo || keyNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Personal data(key) number length shall be 2.");
        }

        // Same exact sizes as authenticateFirst: a 2-byte key number and a 16-byte key.
        if (null == pdAddPart || pdAddPart.length != 16) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Key length shall be 16.");
        }

        int nRet = 0;
        nRet = JavaToNativeJNI.getInstance().MifarePlusFollowAuth(keyNo,
                pdAddPart);
        this.checkResult(nRet, String.format(Locale.US, "Failed to authenticate follow[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());
        return;
    }

    /**
     * Sector switch after authentication.
     *
     * @param keyNo         [IN]: Number of the personal data (2 bytes).
     * @param sectorKeyList [IN]: Additional personal data (key) every 16 bytes for
     *                      every sector.
     * @param sectorKeyCnt  [IN]: Requested sector count.
     * @param blockNoList   [IN]: Number of blocks for key B authentication.
     * @throws RFICCardException
     */
    public void authenticateSectorSwitch(byte[] keyNo, byte[] sectorKeyList,
                                         int sectorKeyCnt, byte[] blockNoList) throws RFICCardException {

        if (null == keyNo || keyNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Authenticate sector number length shall be 2.");
        }

        // Only null and empty key lists are refused here. sectorKeyList is passed whole to the
        // native call.
        if (null == sectorKeyList || sectorKeyList.length == 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Key value shall not be null.");
        }

        // Zero or a negative count is rejected before the native call.
        if (sectorKeyCnt <= 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Sector count shall be >0 and details refers to guidance.");
        }

        if (null == blockNoList || blockNoList.length == 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Key block number for authenticationSwitch shall not be null.");
        }

        int nRet = 0;
        // The block-number count passed to the native call is blockNoList.length, so the array
        // must hold exactly the blocks to be authenticated.
        nRet = JavaToNativeJNI.getInstance()
                .MifarePlusAuthenticateSectorSwitch(keyNo, sectorKeyList,
                        sectorKeyCnt, blockNoList, blockNoList.length);
        this.checkResult(nRet, String.format(Locale.US, "Failed to switch authenticated sector[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());
        return;
    }

    /**
     * @return ErrorCode
     * @throws RFICCardException
     */
    public final int getMifarePlusErrorCode() throws RFICCardException {
        return JavaToNativeJNI.getInstance().MifarePlusGetErrorCode();
    }

    /**
     * Perform check proximity.
     *
     * @param protImmiLib [IN]: proximity key immiLib.
     * @param outData     [OUT]: Generate proximity data (PCK).
     * @throws RFICCardException
     */
    public void checkProximity(byte[] protImmiLib, byte[] outData)
            throws RFICCardException {

        // outData is the buffer that receives the generated proximity data, so the caller must
        // allocate it. Its size is the caller's choice; only null and empty are refused.
        if (null == protImmiLib || null == outData || outData.length == 0
                || protImmiLib.length == 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Proximity key and PC key shall not be null.");
        }

        int nRet = 0;

        nRet = JavaToNativeJNI.getInstance().MifarePlusProximityCheck(
                protImmiLib, outData);
        this.checkResult(nRet, String.format(Locale.US, "Failed to check proximity[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Commit personal data (key).
     *
     * @param persodata [IN]: Value passed to the commit command.
     * @throws RFICCardException
     */
    public void commitPersonal(byte persodata) throws RFICCardException {
        // The value is passed to the native call without any validation.
        int nRet = 0;
        nRet = JavaToNativeJNI.getInstance().MifarePlusCommitPerso(persodata);
        this.checkResult(nRet, String.format(Locale.US, "Failed to commit personal data[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());
        return;
    }

    /**
     * Decrement value in block.
     *
     * @param mode       [IN]: MIFARE Plus working mode.
     * @param blockNo    [IN]: Number of the source block (2 bytes).
     * @param decrementD [IN]: Decrement amount(4 bytes).
     * @throws RFICCardException
     */
    public void decrement(MifarePlusMode mode, byte[] blockNo, byte[] decrementD)
            throws RFICCardException {
        // Only the two decrement modes pass. MifarePlusMode constants are compared with equals, so
        // a null mode is reported as a mode error instead of a NullPointerException from getCode.
        if (!(MifarePlusMode.DECREMENT_MAC_ENCRYPT_MAC
                .equals(mode) || MifarePlusMode.DECREMENT_MAC_ENCRYPT_NOMAC
                .equals(mode))) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "MifarePlus card mode error.");
        }

        if (null == blockNo || blockNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of block to be decremented shall be 2 bytes.");
        }

        if (null == decrementD || decrementD.length != 4) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Data to be decrement shall be 4 bytes.");
        }

        int nRet = 0;

        // The length is passed explicitly even though the check above fixes it at 4.
        nRet = JavaToNativeJNI.getInstance().MifarePlusModeDecrement(
                mode.getCode(), blockNo, decrementD, decrementD.length);
        this.checkResult(nRet, String.format(Locale.US, "Failed to decrement block data[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Decrement value in source block and transfer the result to the target
     * block.
     *
     * @param mode        [IN]: MIFARE Plus working mode.
     * @param sourceBlock [IN]: Number of the source block (2 bytes).
     * @param targetBlock [IN]: Number of the target block (2 bytes).
     * @param decrementD  [IN]: Decrement amount (4 bytes).
     * @throws RFICCardException
     */
    public void decrementTransfer(MifarePlusMode mode, byte[] sourceBlock,
                                  byte[] targetBlock, byte[] decrementD) throws RFICCardException {
        // Only the two decrement-transfer modes pass. A null mode is rejected here as well.
        if (!(MifarePlusMode.DECREMENT_TRANSFER_MAC_ENCRYPT_NOMAC
                .equals(mode) || MifarePlusMode.DECREMENT_TRANSFER_MAC_ENCRYPT_MAC
                .equals(mode))) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "MifarePlus card mode error.");
        }

        if (null == sourceBlock || sourceBlock.length != 2) {
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of source block to be decrement-transferred shall be 2 bytes.");
        }

        if (null == targetBlock || targetBlock.length != 2) {
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of destination block to be decrement-transferred shall be 2 bytes.");
        }

        if (null == decrementD || decrementD.length != 4) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Data to be decrement-transferred shall be 4 bytes.");
        }

        int nRet = 0;

        // Both block numbers must be exactly 2 bytes. The amount length is always 4 by this point.
        nRet = JavaToNativeJNI.getInstance().MifarePlusModeDecrementTransfer(
                mode.getCode(), sourceBlock, targetBlock, decrementD,
                decrementD.length);
        this.checkResult(nRet, String.format(Locale.US, "Failed to decrement-transfer block data[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Get version information of MIFARE Plus card.
     *
     * @return
     * @throws RFICCardException
     */
    public NXPCardVersionInfos getVersion() throws RFICCardException {

        int[] recLength = new int[1];
        // The native call fills a 7-byte hardware buffer, a 7-byte software buffer and a 14-byte
        // production buffer. Only production info is trimmed to the reported length.
        byte[] hardwareInfo = new byte[7];
        byte[] softwareInfo = new byte[7];
        byte[] proInfo = new byte[14];

        // Both branches below build the object, so once checkResult passes the result is never
        // null.
        NXPCardVersionInfos infos = null;
        int nRet = JavaToNativeJNI.getInstance().MifarePlusGetVersion(
                hardwareInfo, softwareInfo, proInfo, recLength);
        this.checkResult(nRet, String.format(Locale.US, "Failed to get MifarePlus card version info[%d]:%s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());
        // The array is sized from the reported length before that length is tested. When the
        // length is zero, production info becomes null while hardware and software info are still
        // set.
        byte[] productionInfo = new byte[recLength[0]];
        if (recLength[0] > 0) {
            System.arraycopy(proInfo, 0, productionInfo, 0, recLength[0]);
            infos = new NXPCardVersionInfos();
            infos.setHardwareInfo(hardwareInfo);
            infos.setSoftwareInfo(softwareInfo);
            infos.setProductionInfo(productionInfo);
        } else {
            productionInfo = null;
            infos = new NXPCardVersionInfos();
            infos.setHardwareInfo(hardwareInfo);
            infos.setSoftwareInfo(softwareInfo);
            infos.setProductionInfo(productionInfo);
        }

        return infos;
    }

    /**
     * 增值
     *
     * @param mode       [IN]: MIFARE Plus working mode.
     * @param blockNo    [IN]: Number of the source block (2 bytes).
     * @param incrementD [IN]: Increment amount(4 bytes).
     * @throws RFICCardException
     */
    public void increment(MifarePlusMode mode, byte[] blockNo, byte[] incrementD)
            throws RFICCardException {
        // Only the two increment modes pass. A null mode is rejected as a mode error.
        if (!(MifarePlusMode.INCREMENT_MAC_ENCRYPT_MAC
                .equals(mode) || MifarePlusMode.INCREMENT_MAC_ENCRYPT_NOMAC
                .equals(mode))) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "MifarePlus card mode error.");
        }
        if (null == blockNo || blockNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of block to be incremented shall be 2 bytes.");
        }

        if (null == incrementD || incrementD.length != 4) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Data to be increment shall be 4 bytes.");
        }

        int nRet = 0;

        nRet = JavaToNativeJNI.getInstance().MifarePlusModeIncrement(
                mode.getCode(), blockNo, incrementD, incrementD.length);
        this.checkResult(nRet, String.format(Locale.US, "Failed to increment block data[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Increment value in source block and transfer the result to the target
     * block.
     *
     * @param mode        [IN]: MIFARE Plus working mode.
     * @param sourceBlock [IN]: Number of the source block (2 bytes).
     * @param targetBlock [IN]: Number of the target block (2 bytes).
     * @param incrementD  [IN]: Increment amount (4 bytes).
     * @throws RFICCardException
     */
    public void incrementTransfer(MifarePlusMode mode, byte[] sourceBlock,
                                  byte[] targetBlock, byte[] incrementD) throws RFICCardException {
        // Only the two increment-transfer modes pass. A null mode is rejected as a mode error.
        if (!(MifarePlusMode.INCREMENT_TRANSFER_MAC_ENCRYPT_NOMAC
                .equals(mode) || MifarePlusMode.INCREMENT_TRANSFER_MAC_ENCRYPT_MAC
                .equals(mode))) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "MifarePlus card mode error.");
        }

        if (null == sourceBlock || sourceBlock.length != 2) {
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of source block to be increment-transferred shall be 2 bytes.");
        }

        if (null == targetBlock || targetBlock.length != 2) {
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of destination block to be increment-transferred shall be 2 bytes.");
        }

        if (null == incrementD || incrementD.length != 4) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Data to be increment-transferred shall be 4 bytes.");
        }

        int nRet = 0;

        nRet = JavaToNativeJNI.getInstance().MifarePlusModeIncrementTransfer(
                mode.getCode(), sourceBlock, targetBlock, incrementD,
                incrementD.length);
        this.checkResult(nRet, String.format(Locale.US, "Failed to increment-transfer block data[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Perform RATS (Request Answer To Select).
     *
     * @throws RFICCardException
     */
    @Override
    public void performRats() throws RFICCardException {

        // Delegates unchanged to the superclass. The override only adds documentation at this
        // level.
        super.performRats();
    }

    /**
     * Personalize the UID usage.
     *
     * @param newUIDusage [IN]: Value of the new uid usage.
     * @throws RFICCardException
     */
    public void personalizeUIDUsage(byte newUIDusage) throws RFICCardException {
        // byte is signed, so 0x80..0xFF arrive as -128..-1 and are rejected. Only 0..127 reach the
        // card.
        if (newUIDusage < 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Personalized uidUsage shall be >=0.");
        }

        int nRet = JavaToNativeJNI.getInstance().MifarePlusPersonalizeUIDUsage(
                newUIDusage);
        this.checkResult(nRet, String.format(Locale.US, "Failed to personalize uidUsage[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Read value in block.
     *
     * @param mode    [IN]: MIFARE Plus working mode.
     * @param blockNo [IN]: Number of the source block (2 bytes).
     * @param numberOfBlocks [IN]: Read amount
     * @throws RFICCardException
     */
    public byte[] read(MifarePlusMode mode, byte[] blockNo, int numberOfBlocks)
            throws RFICCardException {
        // blockNo is checked before mode, and mode is used without a null check. A valid blockNo
        // with a null mode therefore throws NullPointerException, not RFICCardException.
        if (null == blockNo || blockNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of block to be read shall be 2 bytes.");
        }

        // Accepts any of the eight codes 0x30 through 0x37 inclusive, not a named set of
        // constants.
        if ((mode.getCode() < 0x30) || (mode.getCode() > 0x37)) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "MifarePlus card mode error.");
        }

        // Zero or a negative count fails before the native call.
        if (numberOfBlocks <= 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of blocks to be read shall be >0.");
        }

        int nRet = 0;

        // 4096-byte receive buffer. null is returned when the card reports no data.
        byte[] data = new byte[4096];
        int[] recLength = new int[1];
        byte[] retData = null;
        int len = 0;
        nRet = JavaToNativeJNI.getInstance().MifarePlusModeRead(mode.getCode(),
                blockNo, numberOfBlocks, data, recLength);
        this.checkResult(nRet, String.format(Locale.US, "Failed to read data from block[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());
        // Only the reported number of bytes is copied out; the rest of the buffer is dropped.
        if (recLength[0] > 0) {
            len = recLength[0];
            retData = new byte[len];
            System.arraycopy(data, 0, retData, 0, len);
        }

        return retData;
    }

    /**
     * Read Sign.
     *
     * @return the signature of the NXP MIFARE Plus
     * @throws RFICCardException
     */
    public byte[] readSign() throws RFICCardException {

        int nRet = 0;

        // 256-byte buffer for the signature. Only the reported prefix is returned.
        byte[] signature = new byte[256];
        int[] recLength = new int[1];

        byte[] retSign = null;

        int len = 0;

        nRet = JavaToNativeJNI.getInstance().MifarePlusReadSign(signature,
                recLength);
        this.checkResult(nRet, String.format(Locale.US, "Failed to read sign[%d]:%s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        // The length is logged before it is tested, so a zero length also appears in the log.
        Log.d("MifarePlus, readSign ", "signature length: " + recLength[0]);

        // A zero length returns null, not an empty array.
        if (recLength[0] > 0) {

            len = recLength[0];
            retSign = new byte[len];
            System.arraycopy(signature, 0, retSign, 0, len);
        }

        return retSign;
    }

    /**
     * Reset authentication.
     *
     * @throws RFICCardException
     */
    public void resetAuth() throws RFICCardException {

        int nRet = 0;

        // Takes no arguments and does no local checks. Only the native result decides whether it
        // fails.
        nRet = JavaToNativeJNI.getInstance().MifarePlusResetAuth();
        this.checkResult(nRet, String.format(Locale.US, "Failed to reset authentication[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());
        return;
    }

    /**
     * Restore block.
     *
     * @param mode    [IN]: MIFARE Plus working mode.
     * @param blockNo [IN]: Number of the source block (2 bytes).
     * @throws RFICCardException
     */
    public void restore(MifarePlusMode mode, byte[] blockNo)
            throws RFICCardException {
        // Only the two restore modes pass. A null mode is rejected as a mode error.
        if (!(MifarePlusMode.RESTORE_MAC_ENCRYPT_NOMAC
                .equals(mode) || MifarePlusMode.RESTORE_MAC_ENCRYPT_MAC
                .equals(mode))) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "MifarePlus card mode error.");
        }

        if (null == blockNo || blockNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of source block to be restored shall be 2 bytes.");
        }

        int nRet = 0;
        nRet = JavaToNativeJNI.getInstance().MifarePlusModeRestore(
                mode.getCode(), blockNo);
        this.checkResult(nRet, String.format(Locale.US, "Failed to restore block data[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Set the config security level 1 (SL1).
     *
     * @param config [IN]: Configuration value.
     * @throws RFICCardException
     */
    public void setConfigSL1(byte config) throws RFICCardException {

        int nRet;

        // The configuration byte is passed through without any range check.
        nRet = JavaToNativeJNI.getInstance().MifarePlusSetConfigSL1(config);
        this.checkResult(nRet, String.format(Locale.US, "Failed to setConfigSL1[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());
        return;
    }

    /**
     * Transfers the value of the volatile memory to an EEPROM block.
     *
     * @param mode    [IN]: MIFARE Plus working mode.
     * @param blockNo [IN]: Number of the source block (2 bytes).
     * @throws RFICCardException
     */
    public void transfer(MifarePlusMode mode, byte[] blockNo)
            throws RFICCardException {
        // Only the two transfer modes pass. A null mode is rejected as a mode error.
        if (!(MifarePlusMode.TRANSFER_MAC_NOMAC
                .equals(mode) || MifarePlusMode.TRANSFER_MAC_MAC
                .equals(mode))) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "MifarePlus card mode error.");
        }
        if (null == blockNo || blockNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of block to be transferred shall be 2 bytes.");
        }
        int nRet = 0;
        nRet = JavaToNativeJNI.getInstance().MifarePlusModeTransfer(
                mode.getCode(), blockNo);
        this.checkResult(nRet, String.format(Locale.US, "Failed to transfer block data[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Write value into block.
     *
     * @param mode       [IN]: MIFARE Plus working mode.
     * @param blockNo    [IN]: Number of the source block (2 bytes).
     * @param blockValue [IN]: Blocks data.
     * @throws RFICCardException
     */
    public void write(MifarePlusMode mode, byte[] blockNo, byte[] blockValue)
            throws RFICCardException {
        if (null == blockNo || blockNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The number of block to be written shall be 2 bytes.");
        }
        // Accepts the four codes 0xa0 through 0xa3 inclusive. As in read, a null mode throws
        // NullPointerException here, after the blockNo check.
        if ((mode.getCode() < 0xa0) || (mode.getCode() > 0xa3)) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "MifarePlus card mode error.");
        }

        // Only null and empty are rejected. The array length is passed as is, with no block-size
        // check here.
        if (null == blockValue || blockValue.length == 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Data to be written to block shall not be null.");
        }
        int nRet = 0;

        nRet = JavaToNativeJNI.getInstance().MifarePlusModeWrite(
                mode.getCode(), blockNo, blockValue, blockValue.length);
        this.checkResult(nRet, String.format(Locale.US, "Failed to write data to block[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;

    }

    /**
     * Write personal data (key).
     *
     * @param persoNo   [IN]: Number of the personal data (2 bytes).
     * @param perosData [IN]: Personal data (key) (16 bytes).
     * @throws RFICCardException
     */
    public void writePersonal(byte[] persoNo, byte[] perosData)
            throws RFICCardException {
        if (null == persoNo || persoNo.length != 2) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Personal data(key) number length shall be 2.");
        }

        // The key must be exactly 16 bytes, and the key number exactly 2 bytes.
        if (null == perosData || perosData.length != 16) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Personal data(key) length shall be 16.");
        }

        int nRet = 0;

        nRet = JavaToNativeJNI.getInstance().MifarePlusWritePerso(persoNo,
                perosData);
        this.checkResult(nRet, String.format(Locale.US, "Failed to write personal data(key)[%d]: %s",
                nRet, describeError(nRet)), this.getMifarePlusErrorCode());

        return;
    }

    /**
     * Final, so every failure message in this class uses the superclass mapping.
     */
    public final String describeError(int code) {
        return super.getErrorMessage(code);
    }

}
