package com.newland.nsdk.rfic.card;

import android.util.Log;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;
import com.newland.nsdk.rfic.enums.CommandMode;
import com.newland.nsdk.rfic.enums.ConfigurationInfoType;
import com.newland.nsdk.rfic.utils.ByteUtils;

import java.util.Locale;

/**
 * The card class representing NTAG 424 DNA card or instance.
 */
public class NTAG424DNACard extends RFICCard {

    /**
     * Calculate CRC32 for the encryption or decryption data.
     *
     * @param data The data to be calculated CRC32. Never null or empty, otherwise, throw illegal parameter error directly.
     * @return rawdata The CRC32 result (4 bytes)
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public final byte[] calculateCrc32(byte[] data) throws RFICCardException {
        // Null and empty input are rejected with -2101, the illegal-parameter code used by every
        // check in this class.
        if (data == null || data.length == 0) {
            String message = "Data for calculation CRC32 shall not be null.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // The native layer fills a 20-byte (0x14) buffer, of which only the first 4 bytes are
        // returned as the CRC32.
        byte[] out = new byte[0x14];
        // The length is passed explicitly because the native call takes the array and its length
        // as separate arguments.
        int result = JavaToNativeJNI.getInstance().NTAG424DNACalculateCRC32(data, data.length, out);
        // Java evaluates all arguments before checkResult runs, so the message is formatted and
        // the NTAG error code is queried even on success. Keep no other NTAG native call between
        // the command and this check, because the error code is fetched from the native layer
        // afterwards.
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to calculateCRC32[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        // The result is always exactly 4 bytes, whatever else the native layer left in the 20-byte
        // buffer.
        byte[] dataOut = new byte[4];
        System.arraycopy(out, 0, dataOut, 0, 4);
        return dataOut;
    }

    /**
     * Authenticate first with a key
     *
     * @param keyNo Authentication key number. Shall be >= 0.
     * @param key   Authentication key. Length shall be 16 bytes.
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public void authenticateFirst(byte keyNo, byte[] key) throws RFICCardException {
        // keyNo is a signed Java byte, so values 0x80 to 0xFF arrive negative (for example (byte)
        // 0x80 is -128) and are rejected. The usable range is 0 to 127.
        if (keyNo < 0) {
            String message = "Key number shall be >=0.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        if (key == null || key.length == 0) {
            String message = "Key shall not be null.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // 0x10 is 16 bytes. Null and empty keys are caught above with their own message.
        if (key.length != 0x10) {
            String message = "Key shall be 16 bytes.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // Per its javadoc, authenticateFollow is meant to come after this call.
        int result = JavaToNativeJNI.getInstance().NTAG424DNAFirstAuth(keyNo, key);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to authenticate first[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
    }

    /**
     * Authenticate to follow the first time authentication
     *
     * @param keyNo Authentication key number. Shall be >= 0.
     * @param key   Authentication key. Length shall be 16 bytes.
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public void authenticateFollow(byte keyNo, byte[] key) throws RFICCardException {
        // These checks mirror authenticateFirst and should be kept in step with it.
        if (keyNo < 0) {
            String message = "Key number shall be >=0.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        if (key == null || key.length == 0) {
            String message = "Key shall not be null.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        if (key.length != 16) {
            String message = "Key shall be 16 bytes.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        int result = JavaToNativeJNI.getInstance().NTAG424DNAFollowAuth(keyNo, key);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to authenticate follow[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
    }

    /**
     * This is the same native error-code query as NTAGCard.getNtagErrorCode. It is passed to every
     * checkResult in this class.
     */
    public final int getNtagErrorCode() {
        return JavaToNativeJNI.getInstance().NTAGGetErrCode();
    }

    /**
     * Change file settings.<br>
     * The access rights are given as 2 bytes. The file configuration is optional; when given it shall be at least 3 bytes.
     *
     * @param fileNumber Target file number. Shall be >= 0.
     * @param trans The file transmission mode.
     * @param accessRights The file access right field, 2 bytes.
     * @param configuration The file configuration, may be null.
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public void changeFileSettings(
            byte fileNumber,
            byte trans,
            byte[] accessRights,
            byte[] configuration
    ) throws RFICCardException {

        // A signed byte limits file numbers to 0 to 127.
        if (fileNumber < 0) {
            String message = "File number shall be >=0.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        if (accessRights == null || accessRights.length == 0) {
            String message = "File access rights shall not be null.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // Exactly 2 bytes are required. Null and empty are reported separately above.
        if (accessRights.length != 2) {
            String message = "File access rights shall be 2 bytes.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // The configuration is optional, and when present it must be at least 3 bytes. No upper
        // bound is checked here.
        if (configuration != null && configuration.length < 3) {
            String message = "File configuration length shall be >=3.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // A missing configuration is sent as null with length 0, so the length argument always
        // matches the array that is passed.
        int result = configuration == null ?
                JavaToNativeJNI.getInstance().NTAG424DNAFileCfg(fileNumber, trans, accessRights, null, 0)
                :
                JavaToNativeJNI.getInstance().NTAG424DNAFileCfg(fileNumber, trans, accessRights, configuration, configuration.length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to change file[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
    }

    /**
     * Change an existing key for NTAG 424 DNA.<br>
     * For key number 0 the new key and the key version are sent. For other key numbers the new key XOR the old key,
     * the key version and the CRC32 of the new key are sent.<br>
     *
     * @param keyNo Key number of target reference key.
     * @param key1 A new key of 16 bytes. Must not be null, otherwise, throw illegal parameter error code directly.
     * @param version Version of current defined key.
     * @param key2 The old key of 16 bytes. Must not be null if key number != 0, otherwise, throw illegal parameter error code directly.
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public void changeKeySettings(
            byte keyNo,
            byte[] key1,
            byte version,
            byte[] key2
    ) throws RFICCardException {
        // keyNo and version are signed bytes, so only 0 to 127 passes for each of them.
        if (keyNo < 0) {
            String message = "Key number shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (version < 0) {
            String message = "Key version shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (key1 == null || key1.length == 0) {
            String message = "New Key shall not be null.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (key1.length != 16) {
            String message = "Length of New Key shall be 16 bytes.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        // The old key is validated only for key numbers other than 0. For key 0 it is never read
        // and may be null.
        if (keyNo != 0) {
            if (key2 == null || key2.length == 0) {
                String message = "When targeted key number is not 0, Old Key shall not be null.";
                throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
            }
            if (key2.length != 16) {
                String message = "Length of Old Key shall be 16 bytes.";
                throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
            }
        }
        byte[] key;
        // For key 0 the payload is 17 bytes: bytes 0 to 15 hold the new key and byte 16 holds the
        // version.
        if (keyNo == 0x00) {
            int buffLength = 1 + 16;
            key = new byte[buffLength];
            System.arraycopy(key1, 0, key, 0, 16);
            byte[] temp = new byte[] {version};
            System.arraycopy(temp, 0, key, 16, temp.length);
        } else {
            // For other key numbers the payload is 21 bytes (16 + 1 + 4): bytes 0 to 15 hold new
            // XOR old, byte 16 holds the version, and bytes 17 to 20 hold the CRC32.
            int buffLength = 16 + 1 + 4;
            key = new byte[buffLength];
            // xorKeys reads 16 bytes from each array. Both lengths were checked to be 16 above, so
            // no index can go out of range.
            byte[] k1Xork2 = xorKeys(key1, key2);
            System.arraycopy(k1Xork2, 0, key, 0, 16);
            byte[] temp = new byte[] {version};
            System.arraycopy(temp, 0, key, 16, temp.length);
            // The CRC32 covers the plain new key, not the XOR result. A failure here throws before
            // any key command is sent.
            byte[] crc32 = calculateCrc32(key1);
            System.arraycopy(crc32, 0, key, 17, crc32.length);
        }
        // key.length is 17 for key 0 and 21 otherwise.
        int result = JavaToNativeJNI.getInstance().NTAG424DNAKeyCfg(keyNo, key, key.length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to change key[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
    }

    /**
     * Get NTAG 424 DNA card's information. The return information length varies with the type selected.
     *
     * @param type Information type. Please refer to ConfigurationInfoType.
     * @param data Command data for the selected type.
     * @return rawdata information data
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public byte[] getConfigurationInfo(ConfigurationInfoType type, byte[] data) throws RFICCardException {
        // Check the configuration type
        if (type == null) {
            // Only GET_KEY_VERSION, GET_FILE_SETTINGS, GET_FILE_COUNTERS and GET_SIG have their
            // data checked below. Other types pass data through unchecked, including null.
            String message = "ConfigurationType shall not be null.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        // Check the command data state
        if (type == ConfigurationInfoType.GET_KEY_VERSION && (data == null || data.length != 1)) {
            String message = "Command data shall be 1 byte of key number when configuration type is keyVersion.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        // Check the data state when configuration type is 'fileSettings' or 'fileCounters'
        if (
                (type == ConfigurationInfoType.GET_FILE_SETTINGS
                        || type == ConfigurationInfoType.GET_FILE_COUNTERS)
                        && (data == null || data.length != 1)
        ) {
            String message = "Command data shall be 1 byte of file number when configuration type is fileSettings or fileCounters.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        // Check the data state when configuration type is 'getSig'
        if (type == ConfigurationInfoType.GET_SIG && (data == null || data.length != 1)) {
            // Only the length is checked here, not the byte value.
            String message = "Command data shall be 1 byte of 00 when configuration type is get sig.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        // The native layer reports the actual response length in length[0], which the next steps
        // use to trim this 2048-byte buffer.
        byte[] out = new byte[2048];
        int[] length = new int[1];
        int result = JavaToNativeJNI.getInstance().NTAG424DNAGetCfgInfo(type.getCode(), data, out, length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to get configuration information[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        // A zero-length response leaves dataOut null rather than an empty array.
        byte[] dataOut = null;
        if (length[0] > 0) {
            dataOut = new byte[length[0]];
            System.arraycopy(out, 0, dataOut, 0, length[0]);
        }
        Log.d("GetConfigurations", "Data from PCD: "+ByteUtils.hexString(dataOut));

        // The version response holds three 7-byte-or-longer parts, each followed by 2 bytes that are dropped
        if (type == ConfigurationInfoType.GET_VERSION) {
            // Hex characters 0 to 13 are bytes 0 to 6 (the first 7-byte part).
            Log.d("GetConfigurations", "GetVersion part1: "+ ByteUtils.hexString(dataOut).substring(
                    0,
                    14));
            // Hex characters 18 to 31 are bytes 9 to 15, skipping the 2 bytes that follow part 1.
            Log.d("GetConfigurations", "GetVersion part2: "+ ByteUtils.hexString(dataOut).substring(
                    9*2,
                    16*2));
            // Starting at hex character 36 (byte 18), the log text stops at the first "9100".
            Log.d("GetConfigurations", "GetVersion part3: "+ ByteUtils.hexString(dataOut).substring(
                    9*4).split("9100")[0]);

            byte[] hardwareVersion;
            byte[] nfcChipVersion;
            byte[] pcdVersion;
            // first part: bytes 0~6
            hardwareVersion = new byte[7];
            System.arraycopy(dataOut, 0, hardwareVersion, 0, hardwareVersion.length);
            // second part: bytes 9~15
            nfcChipVersion = new byte[7];
            System.arraycopy(dataOut, 9, nfcChipVersion, 0, nfcChipVersion.length);
            // third part: from byte 18, without the last 2 bytes
            int pcdVersionLength = length[0]-6-7-7;
            pcdVersion = new byte[pcdVersionLength];
            // The third part starts at offset 18 = 9 + 7 + 2. With length 28 it copies bytes 18 to
            // 25 and drops bytes 26 and 27.
            System.arraycopy(dataOut, 9+7+2, pcdVersion, 0, pcdVersionLength);

            // Provide the data with return information in sequence
            int totalLength = hardwareVersion.length + nfcChipVersion.length + pcdVersionLength;
            dataOut = new byte[totalLength];
            System.arraycopy(hardwareVersion, 0, dataOut, 0, hardwareVersion.length);
            System.arraycopy(nfcChipVersion, 0, dataOut, hardwareVersion.length, nfcChipVersion.length);
            System.arraycopy(pcdVersion, 0, dataOut,
                    hardwareVersion.length+nfcChipVersion.length,  pcdVersion.length);
        } else if (type == ConfigurationInfoType.GET_CARD_UID) {
            // Only the first 7 bytes of the response are returned as the UID.
            byte[] uid = new byte[7];
            System.arraycopy(dataOut, 0, uid, 0, uid.length);
            dataOut = uid;
        } else if (type == ConfigurationInfoType.GET_KEY_VERSION) {
            // Only the first response byte is returned as the key version.
            byte[] verByte = new byte[1];
            System.arraycopy(dataOut, 0, verByte, 0, verByte.length);
            dataOut = verByte;
        } else if (type == ConfigurationInfoType.GET_FILE_COUNTERS ) {
            // Only the first 5 response bytes are returned. GET_FILE_SETTINGS and GET_SIG
            // responses are returned untrimmed.
            byte[] fileCount = new byte[5];
            System.arraycopy(dataOut, 0, fileCount, 0, fileCount.length);
            dataOut = fileCount;
        }
        return dataOut;
    }

    /**
     * Perform rats for ISO14443-4 cards.
     *
     * @throws RFICCardException with error code when exception occurs.
     */
    @Override
    public void performRats() throws RFICCardException {
        // This delegates to RFICCard unchanged.
        super.performRats();
    }

    /**
     * Read the standard or proprietary file.
     *
     * @param fileId Target file id. 0 reads without a file id.
     * @param offset Offset of the target read position
     * @param length Data length for reading
     * @return rawdata The read data array from nearby nfc card.
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public byte[] readBinary(byte fileId, int offset, int length) throws RFICCardException {
        byte[] fileIdData;
        // File ids 1 to 127 are sent as a one-byte array, and 0 sends null so the read goes
        // without a file id.
        if (fileId < 0) {
            String message = "File id shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (offset < 0) {
            String message = "Read offset shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        // A length of 0 is accepted and passed on as is.
        if (length < 0) {
            String message = "Read data length shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        byte[] out = new byte[2048];
        int[] length1 = new int[1];
        int result;
        if(fileId == 0){
            result = JavaToNativeJNI.getInstance().NTAG424DNAReadBinary(null, offset, length, out, length1);
        }
        else{
            fileIdData = new byte[]{fileId};
            result = JavaToNativeJNI.getInstance().NTAG424DNAReadBinary(fileIdData, offset, length, out, length1);
        }
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to read binary data[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        // A zero-length result returns null rather than an empty array.
        byte[] outResForTrans = null;
        if (length1[0] > 0) {
            outResForTrans = new byte[length1[0]];
            System.arraycopy(out, 0, outResForTrans, 0, length1[0]);
        }
        return outResForTrans;
    }

    /**
     * Read data from a file with the given communication mode.<br>
     * Before read operation, authentication shall meet the file read access condition.<br>
     *
     * @param fileNo Target file number
     * @param offset Offset of the target read position
     * @param length Data length for reading
     * @param communicationMode Communication mode of the command
     * @return rawdata The read data array from nearby nfc card.
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public byte[] readData(
            byte fileNo,
            int offset,
            int length,
            CommandMode communicationMode
    ) throws RFICCardException {
        if (fileNo < 0) {
            String message = "File number shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (offset < 0) {
            String message = "Read offset shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (length < 0) {
            String message = "Read data length shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        // The mode is checked last, so a bad file number, offset or length is reported first.
        if (communicationMode == null) {
            String message = "Command mode shall not be null";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        // The result lands in a 512-byte buffer and is cut to the length reported by the native
        // layer.
        byte[] out = new byte[512];
        int[] length1 = new int[1];
        int result = JavaToNativeJNI.getInstance().NTAG424DNAReadData(
                fileNo, offset, length, out, length1, communicationMode.getCode()
        );
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to read data[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );

        byte[] outRes = null;
        if (length1[0] > 0) {
            outRes = new byte[length1[0]];
            System.arraycopy(out, 0, outRes, 0, length1[0]);
        }
        return outRes;
    }

    /**
     * Select iso7816 file in NTAG 424 DNA.<br>
     *
     * @param p1 Instruction for file selection control, 00h~04h.
     * @param p2 Instruction for file selection option, 00h or 0Ch.
     * @param data Instruction for file selected data array, may be null or empty.
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.<br>
     *                           Or with other error code when other exception occurs.
     */
    public void selectFile(byte p1, byte p2, byte[] data) throws RFICCardException {
        // p1 is accepted only as 00h to 04h.
        if (p1 != 0 && p1 != 1 && p1 != 2 && p1 != 3 && p1 != 4) {
            String message = "Selected control info shall range in 00h~04h.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        //Available are 00h and 0Ch.
        if (p2 != (byte) 0x0C && p2 != 0x00) {
            String message = "Option shall be 00h or 0Ch.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        byte[] out = new byte[256];
        int[] length = new int[1];
        int result;
        // Null and empty data are both sent as null with length 0.
        if (data == null || data.length == 0) {
            result = JavaToNativeJNI.getInstance().NTAG424DNASelectFile(p1, p2, null, 0, out, length);
        } else {
            result = JavaToNativeJNI.getInstance().NTAG424DNASelectFile(p1, p2, data, data.length, out, length);
        }
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to select file[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        byte[] dataOut = null;
        if (length[0] > 0) {
            dataOut = new byte[length[0]];
            System.arraycopy(out, 0, dataOut, 0, length[0]);
        }
    }

    /**
     * Set NTAG 424 DNA's basic configuration.<br>
     *
     * @param type The configuration type defined. Please refer to ConfigurationInfoType.
     * @param data The configuration data. Length of data varies with the configuration type<br>
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.<br>
     *                           Or with other error code when other exception occurs.
     */
    public void setConfigurationSettings(ConfigurationInfoType type, byte[] data) throws RFICCardException {
        if (type == null) {
            String message = "ConfigurationType shall not be null.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        // Check the command data state
        if (type.getCode()==0x00 && (data==null || data.length!=1)) {
            String message = "Command data shall be 1 byte when option is 00h.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (type.getCode()==0x04 && (data==null || data.length!=2)) {
            String message = "Command data shall be 2 bytes when option is 04h.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (type.getCode()==0x05 && (data==null || data.length!=10)) {
            String message = "Command data shall be 10 bytes when option is 04h.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (type.getCode()==0x07 && (data==null || data.length!=2)) {
            String message = "Command data shall be 2 bytes when option is 07h.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (type.getCode()==0x0A && (data==null || data.length!=5)) {
            String message = "Command data shall be 5 bytes when option is 0Ah.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        if (type.getCode()==0x0B && (data==null || data.length!=1)) {
            String message = "Command data shall be 1 bytes when option is 0Bh.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }
        // data is dereferenced for its length here, so callers must pass a non-null array for
        // every type.
        int result = JavaToNativeJNI.getInstance().NTAG424DNASetConfiguration(type.getCode(), data, data.length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to set configuration[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
    }

    /**
     * Update standard file or proprietary file of card.<br>
     * When performing file update operation, authentication needs to satisfy the file write access condition.<br>
     *
     * @param fileNo Target file number. 0 updates without a file number.
     * @param offset Offset of the data to update
     * @param data Data to be updated for targeted file
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal. Or with other error code when other exception occurs.
     */
    public void updateBinary(byte fileNo, int offset, byte[] data) throws RFICCardException {
        // A signed byte limits fileNo to 0 to 127.
        if (fileNo < 0) {
            String message = "File Number shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        if (offset < 0) {
            String message = "Update offset shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        if (data == null || data.length == 0) {
            String message = "Update data shall not be null.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        if (data.length > 255) {
            String message = "Update data length shall be <=255 bytes.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        int result;

        // File number 0 sends null so the update goes without a file id. Other numbers are sent as
        // a one-byte array.
        if (fileNo == 0) {
            result = JavaToNativeJNI.getInstance().NTAG424DNAUpdateBinary(null, offset, data, data.length);
        } else {
            byte[] fileIdBytes = new byte[]{fileNo};
            result = JavaToNativeJNI.getInstance().NTAG424DNAUpdateBinary(fileIdBytes, offset, data, data.length);
        }

        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to update binary data[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
    }

    /**
     * Write data into the targeted file with the given communication mode.<br>
     * Before writing operation, authentication shall meet the file access condition.<br>
     *
     * @param fileNo Target file number
     * @param offset Offset of the target write position
     * @param data The data array to be written, at most 248 bytes
     * @param communicationMode Communication mode of the command
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public void writeData(byte fileNo, int offset, byte[] data, CommandMode communicationMode) throws RFICCardException {

        if (fileNo < 0) {
            String message = "File Number shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        if (offset < 0) {
            String message = "Write offset shall be >=0.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        if (data == null || data.length == 0) {
            String message = "Write data shall not be null.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        // The data for a single write is 248 bytes as maximum
        if (data.length > 248) {
            String message = "Write data shall not be > 248 bytes.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        if (communicationMode == null) {
            String message = "Command mode shall not be null.";
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, message);
        }

        // The data is sent as a single command with no chunking, so callers must split anything
        // over 248 bytes themselves.
        int result = JavaToNativeJNI.getInstance().NTAG424DNAWriteData(
                fileNo, offset, data, data.length, communicationMode.getCode()
        );
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to write data[%d]:%s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
    }

    /**
     * This wraps RFICCard.getErrorMessage and is used only to build exception messages.
     */
    public final String describeError(int result) {
        return super.getErrorMessage(result);
    }

    /**
     * No checks of its own are made here. Both arrays must hold at least 16 bytes, longer ones are
     * truncated to 16, and each byte is XORed, for example 0x0F ^ 0xFF = 0xF0.
     */
    public final byte[] xorKeys(byte[] key1, byte[] key2) {
        byte[] result = new byte[16];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (key1[i] ^ key2[i]);
        }
        return result;
    }
}
