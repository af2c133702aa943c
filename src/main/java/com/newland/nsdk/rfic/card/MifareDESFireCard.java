package com.newland.nsdk.rfic.card;

import android.util.Log;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;
import com.newland.nsdk.rfic.TMACKey;
import com.newland.nsdk.rfic.enums.CardConfigurationOption;
import com.newland.nsdk.rfic.enums.CommandMode;
import com.newland.nsdk.rfic.enums.ConfigurationInfoType;
import com.newland.nsdk.rfic.enums.FileType;
import com.newland.nsdk.rfic.utils.ByteUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * MifareDESFire card
 * 
 **/
public class MifareDESFireCard extends RFICCard {
	/**
	 * Abort transaction command(MifareDESFireLight)
	 * 
	 * @throws RFICCardException
	 */
	public void Light_abortTransaction() throws RFICCardException {
		// Every command in this class follows the same order. Arguments are validated first and
		// rejected with code -2101 before any native call. The native result then goes to
		// checkResult with a formatted message and the secondary code from getDESFireErrorCode.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightCommitAbortion();
		checkResult(errorCode, String.format(Locale.US, "Failed to commit abort[%d]:%s", errorCode, getErrorMessage(errorCode)),getDESFireErrorCode());
	}

	/**
	 * first authentication(MifareDESFireLight)
	 * 
	 * @param keyNo
	 *            Key number
	 * @param key
	 *            Key
	 * @throws RFICCardException
	 */
	public void Light_authenticateFirst(byte keyNo, byte[] key) throws RFICCardException {
		// Light key numbers run from 0 to 4 and every Light key is 16 bytes. The other Light
		// authentication methods repeat the same checks.
		if (keyNo < 0 || keyNo > 4) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "keyNo shall be range from 0 to 4.");
		}
		if (key == null || key.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "key length shall be 16 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightFirstAuth(keyNo, key);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate first MifareDESFireLight[%d]:%s", errorCode, getErrorMessage(errorCode)),getDESFireErrorCode());
	}

	/**
	 * LRP first authentication(MifareDESFireLight)
	 * 
	 * @param keyNo
	 *            Key number
	 * @param key
	 *            Key
	 * @param cardCapability
	 *            capability of the card
	 * @throws RFICCardException
	 */
	public void Light_authenticateFirstLrpAuth(byte keyNo, byte[] key, byte[] cardCapability)
			throws RFICCardException {
		if (keyNo < 0 || keyNo > 4) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "keyNo shall be range from 0 to 4.");
		}
		if (key == null || key.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key length shall be 16 bytes.");
		}
		// Only a null or empty capability array is rejected here. Its actual length is passed to
		// the native layer as it is.
		if (cardCapability == null || cardCapability.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Capability data shall range from 1 to 6 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightFirstLrpAuth(keyNo, key, cardCapability,cardCapability.length);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate LRP first MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * Authenticate follow(MifareDESFireLight)
	 * 
	 * @param keyNo
	 *            Key number
	 * @param key
	 *            Key
	 * @throws RFICCardException
	 */
	public void Light_authenticateFollow(byte keyNo, byte[] key) throws RFICCardException {
		if (keyNo < 0 || keyNo > 4) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "keyNo shall be range from 0 to 4.");
		}
		if (key == null || key.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key length shall be 16 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightFollowAuth(keyNo, key);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate follow MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * Authenticate LRP follow(MifareDESFireLight)
	 * 
	 * @param keyNo
	 *            Key number
	 * @param key
	 *            Key (16 bytes)
	 * @throws RFICCardException
	 */
	public void Light_authenticateFollowLrpAuth(byte keyNo, byte[] key) throws RFICCardException {
		if (keyNo < 0 || keyNo > 4) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "keyNo shall be range from 0 to 4.");
		}
		if (key == null || key.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key length shall be 16 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightFollowLrpAuth(keyNo, key);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate LRP follow MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * change file settings(MifareDESFireLight)
	 * 
	 * @param fileNo
	 *            File number
	 * @param commSettings
	 *            Communication settings; when bit 0x20 is set, TMCLimit is
	 *            required
	 * @param accRights
	 *            AccessRights(2 bytes)
	 * @param TMCLimit
	 *            TMCLimit(2~4 bytes): required when bit 0x20 of commSettings
	 *            is set, otherwise it may be null.
	 * @throws RFICCardException
	 */
	public void Light_changeFileSettings(byte fileNo, byte commSettings, byte[] accRights, byte[] TMCLimit)
			throws RFICCardException {
		if (accRights == null || accRights.length != 2) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "accRights shall be 2 bytes.");
		}
		// Bit 0x20 of commSettings makes TMCLimit mandatory, with 2 to 4 bytes. When the bit is
		// clear, a non-null TMCLimit is still sent with whatever length it has.
		if ((commSettings & (byte) 0x20) != 0) {
			if (TMCLimit == null || TMCLimit.length < 2 || TMCLimit.length > 4) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"File configuration(TMCLimit) shall range from 2 to 4 bytes.");
			}
		}
		int errorCode = 0;
		if (TMCLimit != null) {
			errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightFileCfg(fileNo, commSettings, accRights,TMCLimit, TMCLimit.length);
		} else {
			// A null TMCLimit is sent as null with length 0.
			errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightFileCfg(fileNo, commSettings, accRights,null, 0);
		}
		checkResult(errorCode, String.format(Locale.US, "Failed to change file settings in MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * Change a key of the MifareDESFireLight card. Each key is 16 bytes.
	 * 
	 * @param keyNo
	 *            : key number (0~4)
	 * @param newKey
	 *            : new key data (16 bytes)
	 * @param keyVersion
	 *            : key version
	 * @param oldKey
	 *            : old key data, if keyNo is 0x00, the oldKey may be set to
	 *            null
	 * @throws RFICCardException
	 */
	public void Light_changeKeySettings(byte keyNo, byte[] newKey, byte keyVersion, byte[] oldKey)
			throws RFICCardException {
		byte[] keyData;
		if (keyNo < 0 || keyNo > 4) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "keyNo shall be range from 0 to 4.");
		}
		// keyVersion is a signed byte, so this accepts only 0 to 127; versions 0x80 to 0xFF are
		// rejected.
		if (keyVersion < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "KeyVersion shall be >=0.");
		}
		if (newKey == null || newKey.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "New key shall not be null.");
		}
		if (newKey.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "New key length shall be 16 bytes.");
		}
		// The old key is needed only for the XOR below. For key 0 it is ignored and may be null or
		// any length.
		if (keyNo != 0x00) {
			if (oldKey == null || oldKey.length == 0) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"When targeted key number is not 0, Old Key shall not be null.");
			}
			if (oldKey.length != 16) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Length of Old Key shall be 16 bytes.");
			}
		}

		// For key 0 the block is 17 bytes: the new key in bytes 0-15 and the key version in byte
		// 16. For any other key it is 21 bytes: new XOR old in bytes 0-15, the version in byte 16
		// and the first 4 CRC bytes of the new key in bytes 17-20.
		if (keyNo == 0x00) {
			keyData = new byte[17];
			System.arraycopy(newKey, 0, keyData, 0, 16);
			System.arraycopy(new byte[] { keyVersion }, 0, keyData, 16, 1);
		} else {
			// 21 = 16 XORed key bytes + 1 version byte + 4 CRC bytes. The offsets below use
			// newXOROldKey.length, which xorKeys always makes 16, so the version lands at index 16
			// and the CRC at 17 to 20.
			keyData = new byte[21];
			byte[] newXOROldKey = xorKeys(newKey, oldKey);
			System.arraycopy(newXOROldKey, 0, keyData, 0, newXOROldKey.length);
			System.arraycopy(new byte[] { keyVersion }, 0, keyData, newXOROldKey.length, 1);
			// The CRC is taken over the plain new key, not over the XORed value.
			System.arraycopy(calcCrc32(newKey), 0, keyData, newXOROldKey.length + 1, 4);
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightKeyCfg(keyNo, keyData, keyData.length);
		checkResult(errorCode, String.format(Locale.US, "Failed to change key[%d]:%s", errorCode, getErrorMessage(errorCode)),getDESFireErrorCode());
	}

	/**
	 * clear record file(MifareDESFireLight)
	 * 
	 * @param commandMode
	 *            Command mode
	 * @throws RFICCardException
	 */
	public void Light_clearRecordFile(CommandMode commandMode) throws RFICCardException {
		if (commandMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}
		// The Light record commands here are fixed to file number 1, as are Light_readRecords,
		// Light_updateRecord and Light_writeRecord.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightClearRecord((byte) 1, commandMode.getCode());
		checkResult(errorCode, String.format(Locale.US, "Failed to clear record in MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * commit reader ID(MifareDESFireLight)
	 * 
	 * @param readerID
	 *            readerID
	 * @throws RFICCardException
	 */
	public void Light_commitReaderID(byte[] readerID) throws RFICCardException {
		if (readerID == null || readerID.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Reader ID shall be 16 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightCommitReaderID(readerID);
		checkResult(errorCode, String.format(Locale.US, "Failed to commit reader ID[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * commit transaction(MifareDESFireLight)
	 * 
	 * @param enableTMC
	 *            Enable enableTMC function, Set it to
	 *            'true',otherwise,set it to 'false'
	 * @throws RFICCardException
	 */
	public void Light_commitTransaction(boolean enableTMC) throws RFICCardException {
		// true is sent as 1 and false as 0.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightCommitTransaction(enableTMC ? (byte) 1 : (byte) 0);
		checkResult(errorCode, String.format(Locale.US, "Failed to commit transaction[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * create TMAC file(MifareDESFireLight)
	 * 
	 * @param accRights
	 *            Access rights (2 bytes)
	 * @param key
	 *            key set
	 * @param commMode
	 *            Communication mode
	 * @throws RFICCardException
	 */
	public void Light_createTransactionMACFile(byte[] accRights, TMACKey key, CommandMode commMode)
			throws RFICCardException {
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}

		if (accRights == null || accRights.length != 2) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Access rights shall be 2 bytes.");
		}

		if (key == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "TMACKey shall not be null.");
		}

		byte mode;

		mode = commMode.getCode();
		// FULL is sent as 0x03 whatever its own code is; every other mode is sent with getCode()
		// unchanged.
		if (commMode == CommandMode.FULL) {
			mode = (byte) 0x03;
		}

		// The TMAC file number is fixed at 0x0F, the same number that
		// Light_deleteTransactionMACFile removes.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightCreateTmacFile((byte) 0x0F, mode, accRights,key);
		checkResult(errorCode, String.format(Locale.US, "Failed to create TMAC file[%d]:%s", errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * credit command(MifareDESFireLight)
	 * 
	 * @param value
	 *            Value to be credited
	 * @param commMode
	 *            Command mode
	 * @throws RFICCardException
	 */
	public void Light_credit(int value, CommandMode commMode) throws RFICCardException {
		if (value < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Value to be credited shall be >=0.");
		}
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "CommandMode shall not be null.");
		}
		// Light credit, debit, limited credit and get value all act on file number 3. The caller
		// cannot choose another value file.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightCredit((byte) 3, value, commMode.getCode());
		checkResult(errorCode, String.format(Locale.US, "Failed to credit value to ValueFile in MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * debit command(MifareDESFireLight)
	 * 
	 * @param value
	 *            Value to be debited
	 * @param commMode
	 *            Command mode
	 * @throws RFICCardException
	 */
	public void Light_debit(int value, CommandMode commMode) throws RFICCardException {
		if (value < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Value shall be >=0.");
		}
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "CommandMode shall not be null.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightDebit((byte) 3, value, commMode.getCode());
		checkResult(errorCode, String.format(Locale.US, "Failed to debit value to ValueFile in MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * delete TMAC file(MifareDESFireLight)
	 * 
	 * @throws RFICCardException
	 */
	public void Light_deleteTransactionMACFile() throws RFICCardException {
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightDeleteTmacFile((byte) 0x0F);
		checkResult(errorCode, String.format(Locale.US, "Failed to delete TMAC file[%d]:%s", errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * get card config(MifareDESFireLight)
	 * 
	 * @param type
	 *            Configuration information type, please refer to section
	 *            ConfigurationInfoType.
	 * @param optionalData
	 *            The optional data corresponding to type:
	 *            {@link ConfigurationInfoType}
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] Light_getCardConfiguration(ConfigurationInfoType type, byte[] optionalData)
			throws RFICCardException {
		if (type == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "ConfigurationInfoType shall not be null.");
		}
		// Rules per type: GET_VERSION and GET_CARD_UID take no data, GET_KEY_VERSION and
		// GET_FILE_SETTINGS take exactly one file-number byte, and GET_FILE_COUNTERS is refused
		// for this card. Other types are passed on without a length check.
		if (type == ConfigurationInfoType.GET_VERSION) {
			if (optionalData != null) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data shall be null when configuration type is GET_VERSION.");
			}
		}

		if (type == ConfigurationInfoType.GET_CARD_UID) {
			if (optionalData != null) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data shall be null when configuration type is GET_CARD_UID.");
			}
		}

		if (type == ConfigurationInfoType.GET_KEY_VERSION) {
			if (optionalData == null || optionalData.length != 1) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data shall be 1 byte of fileNo when configuration is GET_KEY_VERSION.");
			}
		}

		if (type == ConfigurationInfoType.GET_FILE_SETTINGS) {
			if (optionalData == null || optionalData.length != 1) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data shall be 1 byte of fileNo when configuration is GET_FILE_SETTINGS.");
			}
		}

		if (type == ConfigurationInfoType.GET_FILE_COUNTERS) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "MifareDESFireLight doesn't support this configuration info type.");
		}

		byte[] result = null;
		byte[] cardcfgout = new byte[128];
		int[] cardcfgoutlen = new int[1];

		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightGetCardCfg(type.getCode(),optionalData, cardcfgout, cardcfgoutlen);
		checkResult(errorCode, String.format(Locale.US, "Failed to get card configuration[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		// The result is null, not an empty array, when the card reports zero bytes. Output is read
		// into a 128-byte buffer.
		if (cardcfgoutlen[0] > 0) {
			result = new byte[cardcfgoutlen[0]];
			System.arraycopy(cardcfgout, 0, result, 0, cardcfgoutlen[0]);
		}
		return result;
	}

	/**
	 * get value command(MifareDESFireLight)
	 * 
	 * @param commMode
	 *            Command mode
	 * @return result
	 * @throws RFICCardException
	 */
	public int Light_getValue(CommandMode commMode) throws RFICCardException {
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}
		int value = 0;
		int[] Value = new int[1];
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightGetValue((byte) 3, commMode.getCode(), Value);
		checkResult(errorCode, String.format(Locale.US, "Failed to get value from ValueFile in MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
		// Value is an out-parameter filled by the native call. It is read only after checkResult,
		// so a failed call throws before the value is used.
		value = Value[0];
		return value;
	}

	/**
	 * limited credit command(MifareDESFireLight)
	 * 
	 * @param value
	 *            Value to be credited
	 * @param commMode
	 *            Command mode
	 * @throws RFICCardException
	 */
	public void Light_limitedCredit(int value, CommandMode commMode) throws RFICCardException {
		if (value < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Value shall be >=0.");
		}
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightLimitedCredit((byte) 3, value, commMode.getCode());
		checkResult(errorCode, String.format(Locale.US, "Failed to limited credit value to ValueFile in MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * read binary command(MifareDESFireLight)
	 * 
	 * @param fileNo
	 *            File number
	 * @param offset
	 *            offset
	 * @param readLen
	 *            Read length
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] Light_readBinary(byte fileNo, int offset, int readLen) throws RFICCardException {
		int errorCode = 0;
		byte[] result = null;
		byte[] fileIdByte = null;
		int[] readLenBuf = new int[1];
		// fileNo is a signed byte, so with the next check only 0 to 0x1E pass.
		if (fileNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "FileNo shall be >=0.");
		}

		if (fileNo > 0x1E) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "FileNo shall not be more than 0x1E.");
		}
		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Offset shall range from 0 to (FileSize - 1).");
		}
		if (readLen < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Length shall range from 0 to (FileSize - offset).");
		}
		// The response is read into a 512-byte buffer and trimmed to the reported length. The
		// result is null when no bytes are reported.
		byte[] res = new byte[512];
		// File number 0 is sent as a null file ID, with no selection byte. 1 to 0x1E are sent as a
		// one-byte ID.
		if (fileNo != 0) {
			fileIdByte = new byte[1];
			fileIdByte[0] = fileNo;
			errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightReadBinary(fileIdByte, offset, readLen,res, readLenBuf);
		} else {
			errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightReadBinary(null, offset, readLen, res, readLenBuf);
		}
		checkResult(errorCode, String.format(Locale.US, "Failed to readBinary[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		if (readLenBuf[0] > 0) {
			result = new byte[readLenBuf[0]];
			System.arraycopy(res, 0, result, 0, readLenBuf[0]);
		}
		return result;
	}

	/**
	 * read data command(MifareDESFireLight)
	 * 
	 * @param fileNo
	 *            File number
	 * @param offset
	 *            offset
	 * @param readLen
	 *            Read length
	 * @param commMode
	 *            Command mode
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] Light_readData(byte fileNo, int offset, int readLen, CommandMode commMode) throws RFICCardException {
		if (fileNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "FileNo shall be >=0.");
		}
		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Offset shall range from 0 to (FileSize - 1).");
		}
		if (readLen < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Length shall range from 0 to (FileSize - offset).");
		}
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}
		byte[] result = null;
		// The response is read into a buffer of readLen plus 256 bytes and trimmed to the reported
		// length, or null when none is reported.
		byte[] res = new byte[256 + readLen];
		int[] readLenBuf = new int[1];
		byte mode = commMode.getCode();
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightReadData(fileNo, offset, readLen, mode,res, readLenBuf);
		checkResult(errorCode, String.format(Locale.US, "Failed to read data from MifareDESFireLight[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		if (readLenBuf[0] > 0) {
			int received = Math.min(readLenBuf[0], res.length);
			result = new byte[received];
			System.arraycopy(res, 0, result, 0, received);
		}
		return result;
	}

	/**
	 * read records command(MifareDESFireLight)
	 * 
	 * @param offset
	 *            Record number
	 * @param recordCounts
	 *            Record counts
	 * @param commMode
	 *            Command mode
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] Light_readRecords(int offset, int recordCounts, CommandMode commMode) throws RFICCardException {
		int errorCode;
		byte[] result = null;
		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
					"RecordNo shall range from 0 to (ExistingRecordCounts - 1).");
		}

		if (recordCounts < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
					"RecordCounts shall range from 0 to (ExistingRecordCounts - recordNo).");
		}
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}
		// Record responses are read into a 256-byte buffer; anything reported beyond that is cut
		// off by the cap below.
		byte[] res = new byte[256];
		int[] readLenBuf = new int[1];
		byte fileNo = 1;
		byte mode = commMode.getCode();

		errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightReadRecords(fileNo, offset, recordCounts,mode, res, readLenBuf);

		checkResult(errorCode, String.format(Locale.US, "Failed to read records in MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());

		if (readLenBuf[0] > 0) {
			int i;
			// received is capped at the 256-byte buffer, so a larger reported length cannot
			// overrun the copy.
			int received = Math.min(readLenBuf[0], res.length);
			// in FULL mode the last 16 bytes of the response are not record data
			if (commMode == CommandMode.FULL) {
				// Example: 48 bytes received in FULL mode gives 32 bytes of record data. Fewer
				// than 16 bytes gives an empty array, not null; null is returned only when nothing
				// was received.
				i = Math.max(received - 16, 0);
			} else {
				i = received;
			}
			result = new byte[i];
			System.arraycopy(res, 0, result, 0, i);

		}
		return result;
	}

	/**
	 * select file command (MifareDESFireLight)
	 * 
	 * @param selControl
	 *            FileID selection control mode (0x00~0x04)
	 * @param cryptoEnabled
	 *            enable encrypted transmission between PICC and PCD
	 * @param buffer
	 *            command data; required (at most 16 bytes) when selControl is
	 *            not 0x00 or 0x03
	 * @throws RFICCardException
	 */
	public void Light_selectFile(byte selControl, boolean cryptoEnabled, byte[] buffer) throws RFICCardException {
		if (selControl < 0 || selControl > 4) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "SelControl shall be range from 0x00 to 0x04.");
		}
		// Only selControl 0x00 and 0x03 may omit the command data. The others need a non-empty
		// buffer of at most 16 bytes.
		if (selControl != 0 && selControl != 3) {
			if (buffer == null || buffer.length == 0 || buffer.length > 16) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"CommandData length shall range from 1 to 16 bytes when selControl is not 0x00 or 0x03.");
			}
		}
		int errorCode;
		int[] outLength = new int[1];
		byte commMode = 0x00;
		byte[] outData = new byte[512];
		// 0x0C is the mode sent when encryption is requested; otherwise 0x00 is sent.
		if (cryptoEnabled) {
			commMode = 0x0C;
		}
		// An empty buffer is sent as null with length 0, the same as a null buffer.
		if (buffer == null || buffer.length == 0) {
			errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightSelectFile(selControl, commMode, null, 0,outData, outLength);
		} else {
			errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightSelectFile(selControl, commMode, buffer,buffer.length, outData, outLength);
		}
		checkResult(errorCode, String.format(Locale.US, "Failed to select file[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());		
		if (outLength[0] > 0) {
			byte[] result = new byte[outLength[0]];
			System.arraycopy(outData, 0, result, 0, outLength[0]);
		}
		return;
	}

	/**
	 * set configuration(MifareDESFireLight)
	 * 
	 * @param cardCfg
	 *            Configuration information type, please refer to section
	 *            CardConfigurationOption.
	 * @param optionalData
	 *            Command data for the configuration option
	 * @throws RFICCardException
	 */
	public void Light_setCardConfiguration(CardConfigurationOption cardCfg, byte[] optionalData) throws RFICCardException {
		if (cardCfg == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Card configuration option shall not be null.");
		}

		// Each option below needs data of an exact length. PICC_CFG and HW_CFG need 1 byte,
		// SAK_UPDATE and SM_CFG need 2, FAILED_AUTH_COUNT needs 5, PDCAP_CFG needs 10, and
		// VALUE_FILE_CFG needs 14. ATS_UPDATE takes 5 to 20 bytes, DF_NAME 17 or 19, and
		// FILE_RENAMING 3, 5 or 9.
		if (cardCfg == CardConfigurationOption.PICC_CFG) {
			if (optionalData == null || optionalData.length != 1) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command data length shall be 1 byte when option is PICC_CFG.");
			}
		}

		if (cardCfg == CardConfigurationOption.ATS_UPDATE) {
			if (optionalData == null || optionalData.length < 5 || optionalData.length > 20) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command data length shall range from 5 to 20 bytes when option is ATS_UPDATE.");
			}
		}

		if (cardCfg == CardConfigurationOption.SAK_UPDATE) {
			if (optionalData == null || optionalData.length != 2) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command data length shall be 2 bytes when option is SAK_UPDATE.");
			}
		}

		if (cardCfg == CardConfigurationOption.SM_CFG) {
			if (optionalData == null || optionalData.length != 2) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data length shall be 2 bytes when option is SM_CFG.");
			}
		}

		if (cardCfg == CardConfigurationOption.PDCAP_CFG) {
			if (optionalData == null || optionalData.length != 10) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data length shall be 10 bytes when option is PDCAP_CFG.");
			}
		}

		if (cardCfg == CardConfigurationOption.DF_NAME) {
			if (optionalData == null || (optionalData.length != 17 && optionalData.length != 19)) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data length shall be 17 or 19 bytes when option is DF_NAME.");
			}
		}

		if (cardCfg == CardConfigurationOption.FILE_RENAMING) {
			if (optionalData == null || (optionalData.length != 3 && optionalData.length != 5&& optionalData.length != 9)) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data length shall be 3,5 or 9 bytes when option is FILE_RENAMING.");
			}
		}

		if (cardCfg == CardConfigurationOption.VALUE_FILE_CFG) {
			if (optionalData == null || optionalData.length != 14) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data length shall be 14 bytes when option is VALUE_FILE_CFG");
			}
		}

		if (cardCfg == CardConfigurationOption.FALIED_AUTH_COUNT) {
			if (optionalData == null || optionalData.length != 5) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"Command data length shall be 5 bytes when option is FAILED_AUTH_COUNT.");
			}
		}

		if (cardCfg == CardConfigurationOption.HW_CFG) {
			if (optionalData == null || optionalData.length != 1) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command data length shall be 1 byte when option is HW_CFG");
			}
		}

		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightCardCfg(cardCfg.getCode(), optionalData, optionalData.length);
		checkResult(errorCode, String.format(Locale.US, "Failed to set card configuration[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * update binary(MifareDESFireLight)
	 * 
	 * @param fileNo
	 *            File number
	 * @param offset
	 *            offset
	 * @param data
	 *            Write data,
	 * @throws RFICCardException
	 */
	public void Light_updateBinary(byte fileNo, int offset, byte[] data) throws RFICCardException {
		int errorCode;
		byte[] fileIdByte;
		if (fileNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "FileNo shall be >=0.");
		}
		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Offset shall range from 0 to (FileSize - 1).");
		}
		if (data == null || data.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data shall not be null.");
		}
		// As in Light_readBinary, file number 0 is sent as a null file ID and other numbers as a
		// one-byte ID. Unlike that method, there is no upper bound of 0x1E here.
		if (fileNo != 0) {
			fileIdByte = new byte[1];
			fileIdByte[0] = fileNo;

			errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightUpdateBinary(fileIdByte, offset, data,data.length);
		} else {
			errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightUpdateBinary(null, offset, data, data.length);
		}
		checkResult(errorCode, String.format(Locale.US, "Failed to updateBinary[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * update record(MifareDESFireLight)
	 * 
	 * @param offset
	 *            Record number
	 * @param offset1
	 *            Write offset (0~15)
	 * @param data
	 *            Write data
	 * @param commMode
	 *            Command mode
	 * @throws RFICCardException
	 */
	public void Light_updateRecord(int offset, int offset1, byte[] data, CommandMode commMode) throws RFICCardException {
		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,"RecordNo shall range from 0x00 to (ExistingRecordCounts - 1).");
		}
		if (offset1 < 0 || offset1 > 15) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Offset shall range from 0 to 15.");
		}
		if (data == null || data.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data shall not be null.");
		}
		// Record data must fit in the 16 bytes from offset1 to the end of the record. Example:
		// offset1 10 allows at most 6 bytes.
		if (data.length > (16 - offset1)) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data length shall not be more than (16 - offset).");
		}
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}
		byte fileNo = 1;
		byte mode = commMode.getCode();
		// Exactly one record is updated per call.
		int maxRecords = 1;
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightUpdateRecord(fileNo, offset, maxRecords,offset1, data, data.length, mode);
		checkResult(errorCode, String.format(Locale.US, "Failed to update record in MifareDESFireLight[%d]:%s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * write data command (MifareDESFireLight)
	 * 
	 * @param fileNo
	 *            File number
	 * @param offset
	 *            offset
	 * @param writeData
	 *            Write data
	 * @param commMode
	 *            Command mode
	 * @throws RFICCardException
	 */
	public void Light_writeData(byte fileNo, int offset, byte[] writeData, CommandMode commMode)
			throws RFICCardException {
		int errorCode;
		byte mode;
		if (fileNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "FileNo shall be >=0.");
		}

		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Offset shall range from 0 to (FileSize - 1).");
		}

		if (writeData == null || writeData.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data shall not be null.");
		}
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}

		mode = commMode.getCode();
		errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightWriteData(fileNo, offset, writeData,writeData.length, mode);
		checkResult(errorCode, String.format(Locale.US, "Failed to write data to MifareDESFireLight[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * write record command(MifareDESFireLight)
	 * 
	 * @param offset
	 *            Offset
	 * @param data
	 *            Write data
	 * @param commMode
	 *            Command mode
	 * @throws RFICCardException
	 */
	public void Light_writeRecord(int offset, byte[] data, CommandMode commMode) throws RFICCardException {
		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Offset shall range from 0 to (FileSize - 1).");
		}
		if (data == null || data.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data shall not be null.");
		}
		// A single record write carries at most 16 bytes.
		if (data.length > 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data maximum length is 16 bytes.");
		}
		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}
		byte fileNo = 1;
		byte mode = commMode.getCode();
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightWriteRecord(fileNo, offset, data, data.length, mode);
		checkResult(errorCode, String.format(Locale.US, "Failed to write record in MifareDESFireLight[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * Calculates the CRC32 of the key; returns its first 4 bytes.
	 */
	public final byte[] calcCrc32(byte[] newKey) throws RFICCardException {
		// The native call fills a 16-byte buffer and only its first 4 bytes are returned. A null
		// key throws NullPointerException before the native call, because its length is read
		// first.
		byte[] crcResult = new byte[16];
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireLightCalcCrc32(newKey, newKey.length, crcResult);
		checkResult(errorCode, String.format(Locale.US, "Failed to calculate crc 32[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		byte[] crc = new byte[4];
		System.arraycopy(crcResult, 0, crc, 0, 4);
		return crc;
	}

	/**
	 * get card UID command
	 * 
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] getDESFireUID() throws RFICCardException {
		// The UID is read into a 20-byte buffer and trimmed to the reported length. null is
		// returned when the reported length is 0 or less.
		byte[] result = new byte[20];
		int[] resultLen = new int[1];
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireGetUID(result,resultLen);
		checkResult(errorCode, String.format(Locale.US, "Failed to get MifareDESFire UID[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		if (resultLen[0] > 0) {
			result = Arrays.copyOf(result, resultLen[0]);
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * Mutual three pass authentication command
	 * 
	 * @param keyNo
	 *            Number of key to be configured
	 * @param authenticateKey
	 *            Key data (16 bytes)
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] authenticate(int keyNo, byte[] authenticateKey) throws RFICCardException {
		// Only negative key numbers are rejected; there is no upper bound, so any non-negative int
		// reaches the native layer.
		if (keyNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key number shall be >=0.");
		}
		if (authenticateKey == null || authenticateKey.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "DesFireKey shall not be null and its length shall be 16 bytes.");
		}
		int[] outLength = new int[1];

		byte[] result = null;
		// The response is read into a 4 KB buffer and trimmed to the reported length, or null when
		// none is reported.
		byte[] outData = new byte[4 * 1024];

		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireAuth(authenticateKey, keyNo,authenticateKey.length, outData, outLength);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate MifareDESFire by DES key[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		if (outLength[0] > 0) {
			result = new byte[outLength[0]];
			System.arraycopy(outData, 0, result, 0, outLength[0]);
		}
		return result;
	}

	/**
	 * AES three pass authentication command
	 * 
	 * @param keyNo
	 *            Number of key to be configured
	 * @param authenticateKey
	 *            Key data(authenticateKey length: AES 16bytes )
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] authenticateAES(int keyNo, byte[] authenticateKey) throws RFICCardException {
		if (keyNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key number shall be >=0.");
		}
		if (authenticateKey == null || authenticateKey.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "DesFireKey shall not bu null.");
		}
		int[] outLength = new int[1];

		byte[] result = null;
		// The AES response is read into a 256-byte buffer and trimmed to the reported length, or
		// null when none is reported.
		byte[] outData = new byte[256];
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireAuthAES(authenticateKey, keyNo,authenticateKey.length, outData, outLength);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate MifareDesFire by AES key[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		if (outLength[0] > 0) {
			result = new byte[outLength[0]];
			System.arraycopy(outData, 0, result, 0, outLength[0]);
		}
		return result;
	}

	/**
	 * first authentication command
	 * 
	 * @param keyNo
	 *            Number of key to be configured
	 * @param desFireKey
	 *            Key
	 * @throws RFICCardException
	 */
	public void authenticateFirst(byte keyNo, byte[] desFireKey) throws RFICCardException {
		// keyNo is a signed byte, so only 0 to 127 pass. The key must be exactly 16 bytes.
		if (keyNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key number shall be >=0.");
		}
		if (desFireKey == null || desFireKey.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key shall be 16 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireFirstAuth(keyNo, desFireKey);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate MifareDesFire First[%d]: %s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * follow authentication command
	 * 
	 * @param keyNo
	 *            Number of key to be configured
	 * @param desFireKey
	 *            Key (16 bytes)
	 * @throws RFICCardException
	 */
	public void authenticateFollow(byte keyNo, byte[] desFireKey) throws RFICCardException {
		if (keyNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key number shall be >=0.");
		}
		if (desFireKey == null || desFireKey.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key shall be 16 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireFollowAuth(keyNo, desFireKey);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate MifareDesFire First[%d]: %s",errorCode, getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * ISO authentication command
	 * 
	 * @param keyNo
	 *            Number of key to be configured
	 * @param authenticateKey
	 *            Key (16 bytes)
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] authenticateISO(byte keyNo, byte[] authenticateKey) throws RFICCardException {
		if (keyNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key no shall be >=0.");
		}
		if (authenticateKey == null || authenticateKey.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Authenticate Key shall not be null");
		}
		byte[] result = null;
		if (authenticateKey.length != 16) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Authenticate key shall be 16 bytes.");
		}
		int[] resultLen = new int[1];
		byte[] temp = new byte[32];
		// The ISO authentication response is read into a 32-byte buffer and trimmed to the
		// reported length, or null when none is reported.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireAuthISO(keyNo, authenticateKey, temp, resultLen);
		checkResult(errorCode, String.format(Locale.US, "Failed to authenticate ISO[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		if (resultLen[0] > 0) {
			result = Arrays.copyOf(temp, resultLen[0]);
		}
		return result;
	}

	/**
	 * Error code reported by the native MifareDESFire layer.
	 */
	public final int getDESFireErrorCode() {
		// Every command here reads this after its native call returns and passes it to checkResult
		// as the secondary code.
		return JavaToNativeJNI.getInstance().MifareDESFireGetErrorCode();
	}

	/**
	 * Calls RFICCard's getErrorMessage directly, so an override of getErrorMessage in a subclass
	 * is not used by the methods that call this one.
	 */
	public final String describeError(int errorCode) {
		return super.getErrorMessage(errorCode);
	}

	/**
	 * commit transaction command
	 * 
	 * @param enableTMC
	 *            (0x01/0x00)
	 * @throws RFICCardException
	 */
	public void commitTransaction(byte enableTMC) throws RFICCardException {
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireCommitTransaction(enableTMC);
		checkResult(errorCode, String.format(Locale.US, "Failed to commit transaction[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * create application command
	 * 
	 * @param appId
	 *            Application ID(3 bytes)
	 * @param keySet
	 *            Key set
	 * @param keySettings
	 *            Key settings (optional, may be null)
	 * @throws RFICCardException
	 */
	public void createApplication(byte[] appId, byte[] keySet, byte[] keySettings) throws RFICCardException {
		if (appId == null || appId.length != 3) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Application ID shall be 3 bytes.");
		}

		if (keySet == null || keySet.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key set shall not be null");
		}
		// Only appId is length-checked. keySet must be non-empty but may be any length, and that
		// length is passed through.
		byte[] keySetBytes = keySet;
		byte[] keySettingsBytes = keySettings;
		int keySettingsLen = 0;
		// Key settings are optional; null is sent with length 0.
		if (keySettingsBytes != null) {
			keySettingsLen = keySettingsBytes.length;
		}

		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireCreateApp(appId, keySetBytes, keySetBytes.length,keySettingsBytes, keySettingsLen);
		checkResult(errorCode, String.format(Locale.US, "Failed to create application[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * create file command
	 * 
	 * @param fileType
	 *            File type
	 * @param fileId
	 *            File ID(1 byte)
	 * @param isoFileId
	 *            ISO file ID
	 * @param accessRights
	 *            Access Rights:(2 bytes)
	 * @param fileSize
	 *            File configuration data: 3 bytes for STD_DATA_FILE and
	 *            BACKUP_DATA_FILE, 13 bytes for VALUE_FILE, 6 bytes for record
	 *            files
	 * @param commMode
	 *            Communication mode
	 * @throws RFICCardException
	 */
	public void createFile(FileType fileType, byte fileId, byte[] isoFileId, byte[] accessRights, byte[] fileSize,
			byte commMode) throws RFICCardException {
		// Configuration length by type: 3 bytes for standard and backup data files, 13 for value
		// files, and 6 for every other type. Any type not named here is therefore checked as a
		// record file.
		if (fileType == FileType.STD_DATA_FILE || fileType == FileType.BACKUP_DATA_FILE) {
			if (fileSize == null || fileSize.length != 3) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
						"File configuration data shall be 3 bytes when file type is stdDataFile or BackupDataFile.");
			}
		} else if (fileType == FileType.VALUE_FILE) {
			if (fileSize == null || fileSize.length != 13) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
						"File configuration data shall be 13 bytes when file type is ValueFile.");
			}
		} else {
			if (fileSize == null || fileSize.length != 6) {
				throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
						"File configuration data shall be 6 bytes when file type is LineraRecordFile or CyclicRecordFile.");
			}
		}
		// Access rights are checked after the file configuration, so a bad fileSize is reported
		// first when both are wrong. isoFileId is not checked here.
		if (accessRights == null || accessRights.length != 2) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
					"Access rights shall not null and its length shall be 2 bytes.");
		}

		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireCreateFile(fileType.getCode(), fileId, isoFileId,
				commMode, accessRights, fileSize, fileSize.length);
		checkResult(errorCode, String.format(Locale.US, "Failed to create file[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * credit command
	 * 
	 * @param fileId
	 *            File ID
	 * @param value
	 *            Value to be credited
	 * @throws RFICCardException
	 */
	public void credit(byte fileId, int value) throws RFICCardException {
		// fileId is a signed byte, so only file numbers 0 to 127 pass. The same bound applies
		// wherever a byte file number is checked for >= 0.
		if (fileId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}
		// Negative values are rejected; zero is accepted.
		if (value < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Value shall be >=0.");
		}

		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireCredit(fileId, value);
		checkResult(errorCode, String.format(Locale.US, "Failed to credit MifareDesFire card[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * debit command
	 * 
	 * @param fileId
	 *            File ID
	 * @param value
	 *            Value to be debited
	 * @throws RFICCardException
	 */
	public void debit(byte fileId, int value) throws RFICCardException {
		if (fileId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}
		if (value < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Value shall be >=0.");
		}

		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireDebit(fileId, value);
		checkResult(errorCode, String.format(Locale.US, "Failed to debit MifareDesFire card[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * delete application command
	 * 
	 * @param appId
	 *            Application ID(3 bytes)
	 * @throws RFICCardException
	 */
	public void deleteApplication(byte[] appId) throws RFICCardException {
		if (appId == null || appId.length != 3) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Application ID shall be 3 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireDeleteApp(appId);
		if (errorCode != 0) {
			// For -2102 and -2105 the message and the secondary code come from getDESFireErrorCode().
			// Any other nonzero code is thrown with a formatted message and no secondary code, and
			// that String.format uses the default locale, unlike the rest of this class.
			if (errorCode == RFICErrorCode.RFIC_STATUS_ERROR || errorCode == RFICErrorCode.RFIC_FUNCTION_ERROR) {
				throw new RFICCardException(errorCode, getErrorMessage(getDESFireErrorCode()), getDESFireErrorCode());
			}

			throw new RFICCardException(errorCode,String.format("Failed to delete application[%d]: %s", errorCode, getErrorMessage(errorCode)));
		}
	}

	/**
	 * delete file command
	 * 
	 * @param fileId
	 *            File ID
	 * @throws RFICCardException
	 */
	public void deleteFile(byte fileId) throws RFICCardException {
		if (fileId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}

		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireDeleteFile(fileId);
		checkResult(errorCode, String.format(Locale.US, "Failed to delete file[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * format command
	 * 
	 * @throws RFICCardException
	 */
	public void format() throws RFICCardException {
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireFormat();
		checkResult(errorCode, String.format(Locale.US, "Failed to perform format command[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * get value command
	 * 
	 * @param fileId
	 *            File ID (the file type is value file)
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] getValue(byte fileId) throws RFICCardException {
		if (fileId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}
		// Exactly 4 bytes are returned. They keep the byte order the native layer writes.
		byte[] valueBuf = new byte[4];
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireGetValue(fileId, valueBuf);
		checkResult(errorCode, String.format(Locale.US, "Failed to get value from file[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		byte[] result = new byte[4];
		System.arraycopy(valueBuf, 0, result, 0, 4);
		return result;
	}

	@Override
	public void performRats() throws RFICCardException {
		super.performRats();
	}

	@Override
	public byte[] performAPDUInTransMode(byte[] apdu) throws RFICCardException {
		return super.performAPDUInTransMode(apdu);
	}

	/**
	 * read data command
	 * 
	 * @param fileId
	 *            File ID
	 * @param offSet
	 *            read offset
	 * @param dataLen
	 *            read len
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] readData(byte fileId, int offSet, int dataLen) throws RFICCardException {
		if (fileId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}
		// dataLen 0 is accepted and yields an empty data array.
		if (offSet < 0 || dataLen < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Read offset and written dataLen shall be >= 0");
		}
		byte[] resultData = new byte[2 * 1024];
		byte[] result = resultData;
		int[] outLength = new int[1];
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireReadData(fileId, offSet, dataLen, result,outLength);
		checkResult(errorCode, String.format(Locale.US, "Failed to read data[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());

		// A negative reported length counts as 0, and anything over the 2048-byte buffer is capped
		// at 2048.
		int received = Math.min(Math.max(outLength[0], 0), result.length);
		// The returned array is always dataLen bytes long. Example: dataLen 16 with 24 bytes
		// received gives 16 data bytes and an 8-byte MAC. dataLen 32 with 20 bytes received gives
		// the 20 bytes followed by 12 zero bytes, and an empty MAC.
		int dataCopyLen = Math.min(dataLen, received);
		// With dataLen 0 an empty array is returned and every received byte is treated as MAC.
		byte[] data = new byte[dataLen];
		if (dataCopyLen > 0) {
			System.arraycopy(result, 0, data, 0, dataCopyLen);
		}
		// bytes following the data are the MAC
		byte[] mac = new byte[received - dataCopyLen];
		System.arraycopy(result, dataCopyLen, mac, 0, mac.length);
		// The MAC is only logged; it is neither returned nor checked here. An empty hex string is
		// logged as null.
		Log.d("MifareDESFire","readData MAC:" + (!ByteUtils.hexString(mac).isEmpty() ? ByteUtils.hexString(mac) : null));
		return data;
	}
	
	

	/**
	 * read record command
	 * 
	 * @param fileId
	 *            File ID (linear records file)
	 * @param recordId
	 *            read record
	 * @param len
	 *            Record count to be read
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] readRecord(byte fileId, int recordId, int len) throws RFICCardException {
		if (fileId < 0 || recordId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number and record number shall be >=0.");
		}
		if (len < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Record count to be read shall be >=0.");
		}
		byte[] resultData = new byte[2 * 1024];
		byte[] result = resultData;
		int[] outLength = new int[1];
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireReadRecords(fileId, recordId, len, result,outLength);
		checkResult(errorCode, String.format(Locale.US, "Failed to read records from file[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		byte[] resultLoad = null;
		int received = Math.min(Math.max(outLength[0], 0), result.length);
		// the last 8 bytes of the response are the MAC
		if (received > 0) {
			// Example: 40 bytes received gives 32 bytes of records and an 8-byte MAC. 8 bytes or
			// fewer gives an empty array, and nothing received leaves the result null.
			resultLoad = new byte[Math.max(received - 8, 0)];
			System.arraycopy(result, 0, resultLoad, 0, resultLoad.length);
		}
		byte[] mac = new byte[8];
		// When fewer than 8 bytes arrive, the MAC takes all of them and the rest of mac stays
		// zero. With nothing received, mac is all zeros.
		int macLen = Math.min(8, received);
		System.arraycopy(result, received - macLen, mac, 0, macLen);
		Log.d("MifareDESFire","readRecord MAC:"+ (!ByteUtils.hexString(mac).isEmpty() ? ByteUtils.hexString(mac) : null));
		return resultLoad;
	}

	/**
	 * select application command
	 * 
	 * @param appId
	 *            Application ID(3 bytes)
	 * @throws RFICCardException
	 */
	public void selectApplication(byte[] appId) throws RFICCardException {
		if (appId == null || appId.length != 3) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Application ID shall be 3 bytes.");
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireSelectApp(appId);
		checkResult(errorCode, String.format(Locale.US, "Failed to select application[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * ISO Select command
	 * 
	 * @param name
	 *            Application name
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] selectISOApplication(byte[] name) throws RFICCardException {
		if (name == null || name.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Mifare2Go application name shall not be null.");
		}
		byte[] result = null;
		int[] resultLen = new int[1];
		byte[] temp = new byte[256];
		// The select response is read into a 256-byte buffer and trimmed to the reported length,
		// or null when none is reported.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireISOSelect(name, temp, resultLen);
		checkResult(errorCode, String.format(Locale.US, "Failed to select Mifare2Go application[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
		if (resultLen[0] > 0) {
			result = new byte[resultLen[0]];
			System.arraycopy(temp, 0, result, 0, resultLen[0]);
		}
		return result;
	}

	/**
	 * set wrap mode command
	 * 
	 * @param flag
	 * @throws RFICCardException
	 */
	public void setWrapMode(boolean flag) throws RFICCardException {
		int i;
		// The flag is sent to the native layer as 1 or 0.
		if (flag) {
			i = 1;
		} else {
			i = 0;
		}
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireSetWrapMode(i);
		checkResult(errorCode, String.format(Locale.US, "Failed to set wrap mode[%d]:%s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * update record command
	 * 
	 * @param fileId
	 *            File ID (linear records file)
	 * @param recordId
	 *            Record number
	 * @param offset
	 *            Update offset
	 * @param inputData
	 *            Data to be updated
	 * @throws RFICCardException
	 */
	public void updateRecord(byte fileId, int recordId, int offset, byte[] inputData) throws RFICCardException {
		if (fileId < 0 || recordId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number and record number shall be >=0.");
		}
		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Update offset shall be >=0.");
		}
		if (inputData == null || inputData.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data to be updated to record shall not be null.");
		}
		// The data length is sent ahead of the offset in this native call; there is no bound on
		// offset plus length here.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireUpdateRecord(fileId, recordId, inputData.length,offset, inputData);
		checkResult(errorCode, String.format(Locale.US, "Failed to update record[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * write data command
	 * 
	 * @param fileId
	 *            File ID
	 * @param writeOffset
	 *            Write offset
	 * @param data
	 *            Write data
	 * @throws RFICCardException
	 */
	public void writeData(byte fileId, int writeOffset, byte[] data) throws RFICCardException {
		if (fileId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}
		if (data == null || data.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Written data shall not be null.");
		}
		if (writeOffset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Offset shall be >= 0");
		}
		byte[] writeData = data;
		// The whole array is written; there is no upper length bound here.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireWriteData(fileId, writeOffset, writeData.length,writeData);
		checkResult(errorCode, String.format(Locale.US, "Failed to write data[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * write record command
	 * 
	 * @param fileId
	 *            File ID (linear records file)
	 * @param writeOffset
	 *            Write offset
	 * @param data
	 *            Data to be written
	 * @throws RFICCardException
	 */
	public void writeRecord(byte fileId, int writeOffset, byte[] data) throws RFICCardException {
		if (fileId < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}
		if (writeOffset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Write offset shall be >=0.");
		}
		if (data == null || data.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data to be written shall not be null.");
		}
		byte[] writeData = data;
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireWriteRecord(fileId, writeOffset, writeData.length,writeData);
		checkResult(errorCode, String.format(Locale.US, "Failed to write file record[%d]: %s", errorCode,getErrorMessage(errorCode)), getDESFireErrorCode());
	}

	/**
	 * XORs the first 16 bytes of the new key with the old key.
	 */
	public final byte[] xorKeys(byte[] newKey, byte[] oldKey) {
		// Works on exactly 16 bytes. Extra bytes in longer arrays are ignored, and either array
		// shorter than 16 throws ArrayIndexOutOfBoundsException. The caller here has already
		// checked that both keys are 16 bytes.
		byte[] result = new byte[16];
		for (int i = 0; i < 16; i++) {
			// Widening to int sign-extends, but the cast back to byte keeps only the low 8 bits,
			// so each result byte is newKey[i] ^ oldKey[i]. Example: 0x80 ^ 0x0F gives 0x8F.
			int x = newKey[i];
			int y = oldKey[i];
			result[i] = (byte) (x ^ y);
		}
		return result;
	}

	/**
	 * write data command
	 * 
	 * @param fileNo
	 *            File number
	 * @param offset
	 *            offset
	 * @param writeData
	 *            Write data
	 * @param commMode
	 *            Command mode
	 * @param isLRP
	 *            LRP mode
	 * @throws RFICCardException
	 */
	public void writeData(byte fileNo, int offset, byte[] writeData, CommandMode commMode, boolean isLRP)
			throws RFICCardException {
		if (fileNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}

		if (writeData == null || writeData.length == 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Written data shall not be null.");
		}

		if (offset < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Offset shall be >= 0");
		}

		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}

		// This variant also passes the LRP flag and the mode code. Its failure message comes from
		// describeError.
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireWriteDataVariant(fileNo, offset, writeData.length,writeData, isLRP, commMode.getCode());
		checkResult(errorCode, String.format(Locale.US, "Failed to write data[%d]:%s", errorCode, describeError(errorCode)), getDESFireErrorCode());
	}

	/**
	 * Read data command
	 * 
	 * @param fileNo
	 *            File number
	 * @param offset
	 *            offset
	 * @param readLen
	 *            Read length
	 * @param commMode
	 *            Command mode
	 * @param isLRPMode
	 *            LRP mode
	 * @return result
	 * @throws RFICCardException
	 */
	public byte[] readData(byte fileNo, int offset, int readLen, CommandMode commMode, boolean isLRPMode) throws RFICCardException {
		if (fileNo < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "File number shall be >=0.");
		}
		if (offset < 0 || readLen < 0) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Read offset and written dataLen shall be >= 0");
		}

		if (commMode == null) {
			throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command mode shall not be null.");
		}
		byte[] result = null;
		byte[] resultData = new byte[2 * 1024];
		int[] resultLen = new int[1];
		byte mode = commMode.getCode();
		int errorCode = JavaToNativeJNI.getInstance().MifareDESFireReadDataVariant(fileNo, offset, readLen,resultData, resultLen, mode, isLRPMode);
		checkResult(errorCode, String.format(Locale.US, "Failed to read data[%d]:%s", errorCode, describeError(errorCode)), getDESFireErrorCode());
		// The response is trimmed from a 2048-byte buffer to the reported length, or null when
		// none is reported. Unlike readData without a mode, no MAC is split off here.
		if (resultLen[0] > 0) {
			result = Arrays.copyOf(resultData, resultLen[0]);
		}
		return result;
	}

}
