package com.newland.nsdk.rfic.card;

import android.util.Log;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;
import com.newland.nsdk.rfic.utils.ByteUtils;

import java.util.Locale;

/**
 * This class wraps JNI interface to MIFARE UltraLight/UltraLightEV1/UltraLightNano cards.
 *
 */
public class MifareUltraLightCard extends RFICCard {

    private static final String TAG = "MifareUltraLightCard";

    /**
     * Get version data from current MifareUltraLight card.
     *
     * @return version data from current MifareUltraLight card, or null if no data was returned.
     * @throws RFICCardException Throws where error occurs when getting version data.
     */

    public byte[] getVersion() throws RFICCardException {
        int[] respDataLen = new int[1];
        // Native code writes at most 16 bytes here and reports the count through the one-element
        // array.
        byte[] data = new byte[16];
        int ret = JavaToNativeJNI.getInstance().MifareUltraLightGetVersion(data, respDataLen);
        // The message is formatted on every call, success or not. The native error code is read
        // after the operation so it belongs to this call.
        checkResult(ret, String.format(Locale.US, "Failed to get MifareUltraLight version[%d]:%s",
                ret, getErrorDescription(ret)), getErrorCode());

        byte[] rtnData = null;
        // Only the length reported by native code is copied. Zero or a negative length yields null
        // rather than an empty array.
        if (respDataLen[0] > 0) {
            rtnData = new byte[respDataLen[0]];
            System.arraycopy(data, 0, rtnData, 0, rtnData.length);
        }

        return rtnData;
    }

    /**
     * Read data from current MifareUltraLight card. This operation is for MIFARE
     * UltraLight C.
     *
     * @param pageAddr StartPage, shall be &gt;= 0.
     * @return data read from current MIFARE UltraLight C, or null if no data was returned.
     * @throws RFICCardException Throws where error occurs when getting data.
     */

    public byte[] read(byte pageAddr) throws RFICCardException {
        // A byte is signed, so page values 0x80 to 0xFF arrive negative and are rejected. Only 0
        // to 127 can be passed.
        if (pageAddr < 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Page number shall be >=0.");
        }

        int[] outDataLen = new int[1];
        // The 4096-byte buffer bounds what native code may fill. The result is trimmed to the
        // reported length.
        byte[] outData = new byte[4096];
        int ret = JavaToNativeJNI.getInstance().MifareUltraLightCRead(pageAddr, outData,
                outDataLen);
        checkResult(ret, String.format(Locale.US,
                        "Failed to read MifareUltraLightC card[%d]: %s", ret, getErrorDescription(ret)),
                getErrorCode());

        byte[] rtnData = null;
        if (outDataLen[0] > 0) {
            rtnData = new byte[outDataLen[0]];
            System.arraycopy(outData, 0, rtnData, 0, rtnData.length);
        }

        return rtnData;
    }

    /**
     * Write data to current MifareUltraLight card. This operation is for MIFARE
     * UltraLight C.
     *
     * @param pageAddr StartPage, shall be &gt;= 0.
     * @param data     Data to be written, 4 bytes or 16 bytes.
     * @throws RFICCardException Throws where error occurs when writing data to current card.
     */
    public void write(byte pageAddr, byte[] data) throws RFICCardException {
        if (pageAddr < 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Page number shall be >=0.");
        }

        // Null and empty data are rejected first, so they get this message rather than the length
        // message below.
        if (data == null || data.length == 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Data to be written shall not be null.");
        }

        // Only whole 4-byte or 16-byte blocks are accepted.
        if (data.length != 4 && data.length != 16) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "The length of data to be written shall be 4 or 16.");
        }

        int ret = JavaToNativeJNI.getInstance().MifareUltraLightCWrite(pageAddr, data, data.length);
        checkResult(ret, String.format(Locale.US,
                        "Failed to write MifareUltraLightC card[%d]: %s", ret, getErrorDescription(ret)),
                getErrorCode());
    }

    /**
     * Authenticate current MifareUltraLight C Card.
     *
     * @param key Key for authentication, shall be 16
     *            bytes.
     * @throws RFICCardException Throws when failed to authenticate the card.
     */
    public void authenticate(byte[] key) throws RFICCardException {
        // A null key fails the same test as a wrong length, so both report the 16-byte rule.
        if (key == null || key.length != 16) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Key for authentication shall be 16 bytes.");
        }

        int ret = JavaToNativeJNI.getInstance().MifareUltraLightCAuth(key);
        checkResult(ret, String.format(Locale.US, "Failed to authenticate MifareUltraLightC card[%d]: %s",
                ret, getErrorDescription(ret)), getErrorCode());
    }

    /**
     * Read data from current MifareUltraLight card. This operation only support on MIFARE
     * Ultralight Nano.
     *
     * @param startPage StartPage, range from 0x00h to 0x0Dh.
     * @return data read from current MIFARE UltraLight Nano, at most 16 bytes, or null if no
     * data was returned.
     * @throws RFICCardException Throws where error occurs when getting data.
     */
    public byte[] Nano_read(byte startPage) throws RFICCardException {
        // Nano reads are limited to pages 0x00 to 0x0D (0 to 13). Up to 16 bytes come back.
        if (startPage < 0x00 || startPage > 0x0D) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Page to be read shall be range from 0x00h to 0x0Dh");
        }

        int[] outDataLen = new int[1];
        byte[] outData = new byte[16];
        int ret = JavaToNativeJNI.getInstance().MifareUltraLightNanoRead(startPage, outData, outDataLen);
        checkResult(ret, String.format(Locale.US, "Failed to read data from MifareUltraLightNano[%d]:%s",
                ret, getErrorDescription(ret)), getErrorCode());

        byte[] rtnData = null;
        if (outDataLen[0] > 0) {
            rtnData = new byte[outDataLen[0]];
            System.arraycopy(outData, 0, rtnData, 0, rtnData.length);
        }

        return rtnData;
    }

    /**
     * Write data to current MifareUltraLight card. This operation only support on MIFARE
     * Ultralight Nano.
     *
     * @param startPage StartPage, range from 0x02h to 0x0Dh.
     * @param data      Data to be written, 4 bytes or 16 bytes(only the first 4 bytes available).
     * @throws RFICCardException Throws where error occurs when writing data to current card.
     */
    public void Nano_write(byte startPage, byte[] data) throws RFICCardException {
        // Pages 0x00 and 0x01 readable by Nano_read cannot be written through this method.
        if (startPage < 0x02 || startPage > 0x0D) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Page to be written shall be range from 0x02h to 0x0Dh.");
        }

        // A null array is rejected by the first test before length is read. Only lengths 4 and 16
        // pass.
        if (data == null || data.length == 0 || (data.length != 4 && data.length != 16)) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Data to written shall be 4 bytes or 16 bytes(only the first 4 bytes " +
                            "available.");
        }

        int ret = JavaToNativeJNI.getInstance().MifareUltraLightNanoWrite(startPage, data, data.length);
        checkResult(ret, String.format(Locale.US, "Failed to write data to MifareUltraLightNano[%d]:%s",
                ret, getErrorDescription(ret)), getErrorCode());
    }

    /**
     * Increase one specific counter of a MIFARE Ultralight EV1 card by the value specified.
     *
     * @param cntNumber the counter number to be operated, range from 0 to 2.
     * @param value     the value of increasing.
     * @throws RFICCardException Throws where error occurs when changing value of the specific Cnt#.
     */
    public void EV1_increaseCnt(int cntNumber, int value) throws RFICCardException {
        // Counters are numbered 0, 1 and 2. The value is passed to native code as given.
        if (cntNumber < 0x00 || cntNumber > 0x02) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Cnt number shall be range from 0 to 2 ");
        }

        int ret = JavaToNativeJNI.getInstance().MifareUltraLightEV1IncCnt(cntNumber, value);
        checkResult(ret, String.format(Locale.US, "Failed to increase MifareUltraLightEV1 " +
                "cnt[%d]:%s", ret, getErrorDescription(ret)), getErrorCode());
    }

    /**
     * Read data from current MifareUltraLight card. This operation only support on MIFARE
     * Ultralight EV1.
     *
     * @param startPage StartPage, range from 0x00h to 0x13h (MF0UL11), or from 0x00h
     *                  to 0x28h (MF0UL21).
     * @param pageCount the number of pages to be read.
     * @return data read from current MIFARE UltraLight EV1, pageCount * 4 bytes
     * @throws RFICCardException Throws where error occurs when getting data.
     */
    public byte[] EV1_read(byte startPage, int pageCount) throws RFICCardException {
        // Only the wider 0x28 bound is enforced here. A start page between 0x14 and 0x28 is not
        // rejected on this side for MF0UL11.
        if (startPage < 0x00 || startPage > 0x28) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Start page number shall be range from 0x00h to 0x13h with MF0UL11, and from" +
                            " 0x00h to 0x28h with MF0UL21");
        }

        if (pageCount <= 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Page numbers to be " +
                    "read shall be > 0");
        }

        // The buffer holds 4 bytes per page, e.g. pageCount 4 gives 16 bytes. The whole buffer is
        // returned whatever the card filled, and is never null. A
        // pageCount above Integer.MAX_VALUE / 4 overflows the product before the array is created.
        byte[] outData = new byte[4 * pageCount];
        int ret = JavaToNativeJNI.getInstance().MifareUltraLightEV1Read(startPage, outData.length,
                outData);
        checkResult(ret, String.format(Locale.US,
                        "Failed to read MifareUltraLightEV1[%d]:%s", ret, getErrorDescription(ret)),
                getErrorCode());

        return outData;
    }

    /**
     * Write data to current MifareUltraLight card. This operation only support on MIFARE
     * Ultralight EV1.
     *
     * @param startPage StartPage, range from 0x02h to 0x13h (MF0UL11),
     *                  or from 0x02h to 0x28h (MF0UL21).
     * @param data      Data to be written, 4 bytes or 16 bytes(only the first 4 bytes valid).
     * @throws RFICCardException Throws where error occurs when writing data to current card.
     */
    public void EV1_write(byte startPage, byte[] data) throws RFICCardException {
        if (startPage < 0x02 || startPage > 0x28) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Start page number shall be range from 0x02 to 0x13h with MF0UL11, and from" +
                            " 0x02h to 0x28h with MF0UL21");
        }

        if (data == null || data.length == 0 || (data.length != 4 && data.length != 16)) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR,
                    "Data to written shall be 4 bytes or 16 bytes(only the first 4 bytes valid.");
        }

        int ret = JavaToNativeJNI.getInstance().MifareUltraLightEV1Write(startPage, data, data.length);
        checkResult(ret, String.format(Locale.US,
                        "Failed to write data to MifareUltraLightEV1[%d]:%s", ret,
                        getErrorDescription(ret)), getErrorCode());
    }

    /**
     * Authenticate with a password in  MifareUltraLight  card. This operation is only supported
     * by MIFARE Ultralight EV1.
     *
     * @param password Password for authentication, 4bytes
     * @throws RFICCardException Throws when failed to authenticate the card.
     */
    public void EV1_pwdAuth(byte[] password) throws RFICCardException {
        // A null password fails the same test as a wrong length.
        if (password == null || password.length != 4) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Password for authentication shall be 4 bytes");
        }

        // The card's acknowledge is expected in at most 2 bytes.
        byte[] packData = new byte[2];
        int[] packDataLen = new int[1];
        int ret = JavaToNativeJNI.getInstance().MifareUltraLightEV1PwdAuth(password,
                password.length, packData, packDataLen);
        checkResult(ret, String.format(Locale.US,
                "Failed to authenticate EV1 with password[%d]:%s", ret, getErrorDescription(ret)),
                getErrorCode());

        // A 2-byte acknowledge must read 9000, otherwise authentication failed
        if (packDataLen[0] == 0x02) {
            // Only a reply of exactly 2 bytes is compared. With any other length the method
            // returns without this check.
            byte[] rightPackData = new byte[packDataLen[0]];
            System.arraycopy(packData, 0, rightPackData, 0, rightPackData.length);
            Log.d(TAG, "packData:" + ByteUtils.hexString(packData));
            // "9000" has no hex letters, so the comparison holds whether hexString writes upper or
            // lower case.
            if (!"9000".equals(ByteUtils.hexString(rightPackData))) {
                // Unlike the argument checks, this failure carries no -2101 code.
                throw new RFICCardException("Failed to authenticate EV1 with password.");
            }
        }
    }

    /**
     * Read the signature of current MifareUltraLight card.
     *
     * @return signature data, at most 32 bytes, or null if no data was returned.
     * @throws RFICCardException Throws where error occurs when getting data.
     */
    public byte[] readSign() throws RFICCardException {
        int[] outDataLen = new int[1];
        // Up to 32 bytes of signature are kept. The result is trimmed to the reported length
        // below.
        byte[] outData = new byte[32];

        int ret = JavaToNativeJNI.getInstance().MifareUltraLightReadSign(outData, outDataLen);
        checkResult(ret, String.format(Locale.US, "Failed to read MifareUltraLight sign[%d]:%s",
                ret, getErrorDescription(ret)), getErrorCode());

        byte[] rtnData = null;
        if (outDataLen[0] > 0) {
            rtnData = new byte[outDataLen[0]];
            System.arraycopy(outData, 0, rtnData, 0, rtnData.length);
        }

        return rtnData;
    }

    /**
     * Send an APDU in transaction mode; delegates to the base card implementation.
     *
     * @param apdu the APDU to be sent.
     * @return the response data.
     * @throws RFICCardException Throws where error occurs when exchanging data.
     */
    @Override
    public byte[] performAPDUInTransMode(byte[] apdu) throws RFICCardException {
        // No behaviour of its own; the override only delegates.
        return super.performAPDUInTransMode(apdu);
    }

    /**
     * Maps a native return code to text through the base class for the failure messages.
     */
    public final String getErrorDescription(int errorCode) {
        return super.getErrorMessage(errorCode);
    }

    /**
     * Every operation in this class, including EV1 and Nano ones, reads its failure code through
     * this C-named native accessor. It must be called after the native operation so it reflects
     * that call.
     */
    public final int getErrorCode() {
        return JavaToNativeJNI.getInstance().MifareUltraLightCGetErrCode();
    }
}
