package com.newland.nsdk.rfic.card;

import android.util.Log;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;
import com.newland.nsdk.rfic.enums.RFICCardInfoKey;
import com.newland.nsdk.rfic.utils.ByteUtils;

/**
 * RFIC Card
 * <p/>
 */
public abstract class RFICCard {

    public byte[] atqa;

    public byte sak;

    public byte[] uid;

    /**
     * Get {@link RFICCardInfoKey} information
     *
     * @param keyIndex card info key
     * @return the card info, or null if empty
     * @throws RFICCardException
     */
    public byte[] getCardInfo(RFICCardInfoKey keyIndex) throws RFICCardException {
        // The native layer writes at most into this 128-byte buffer and reports the actual length
        // in respLen[0].
        byte[] respData = new byte[128];
        int[] respLen = new int[1];
        // The mask keeps the key code in 0..255, so a negative byte code such as 0x90 is passed as
        // 144.
        int result = JavaToNativeJNI.getInstance().getCardInfo(keyIndex.getCode() & 0xFF, respData, respLen);
        if (result != 0) {
            // For -2102 and -2105 both the message and the extra code come from the native last
            // error, which is queried twice. Any other code is described from result itself.
            if (result == RFICErrorCode.RFIC_STATUS_ERROR || result == RFICErrorCode.RFIC_FUNCTION_ERROR) {
                throw new RFICCardException(result, getErrorMessage(getLastErrorCode()), getLastErrorCode());
            } else {
                throw new RFICCardException(result, String.format("Failed to get card info[%d]: %s.", result, getErrorMessage(result)));
            }
        } else {
            int len = respLen[0];
            byte[] outData = null;
            // A success with zero length returns null, not an empty array, so callers must
            // null-check.
            if (len > 0) {
                outData = new byte[len];
                System.arraycopy(respData, 0, outData, 0, len);
            }
            return outData;
        }
    }

    /**
     * Get ATQA value
     *
     * @return {@link #atqa}
     */
    public byte[] getATQA() {
        return atqa;
    }

    /**
     * Set the ATQA value
     *
     * @param atqa ATQA data
     */
    public void setATQA(byte[] atqa) {
        this.atqa = atqa;
    }

    /**
     * Get the SAK value
     *
     * @return {@link #sak}
     */
    public byte getSAK() {
        return sak;
    }

    /**
     * Set the SAK value
     *
     * @param sak SAK data
     */
    public void setSAK(byte sak) {
        this.sak = sak;
    }

    /**
     * Get UID value
     *
     * @return {@link #uid}
     */
    public byte[] getUID() {
        return uid;
    }

    /**
     * Set UID value
     *
     * @param uid UID data
     */
    public void setUID(byte[] uid) {
        this.uid = uid;
    }

    /**
     * get last error code
     *
     * @return Last error code
     */
    public final int getLastErrorCode() {
        return JavaToNativeJNI.getInstance().getErrorCode();
    }

    /**
     * Get error message According to error code
     *
     * @param errorCode Error code
     * @return error message
     */
    public String getErrorMessage(int errorCode) {
        return JavaToNativeJNI.getInstance().getErrorMsg(errorCode);
    }

    /**
     * Check Execution result of the function, if recieved error code,
     * throw the related exception
     *
     * @param result    method excuted result
     * @param methond   method name
     * @param errorCode error code reported for the write-failure results
     * @throws RFICCardException Card exception
     */
    public void checkResult(int result, String methond, int errorCode) throws RFICCardException {
        // The caller's errorCode is used only for -2102 and -2105. Every other non-zero result is
        // reported with the caller's message.
        if (result != 0) {
            if (result == RFICErrorCode.RFIC_STATUS_ERROR || result == RFICErrorCode.RFIC_FUNCTION_ERROR) {
                throw new RFICCardException(result, getErrorMessage(errorCode), errorCode);
            } else {
                throw new RFICCardException(result, methond);
            }
        }
    }

    /**
     * Perform APDU command in transparent mode
     *
     * @param apdu the APDU bytes
     * @return the card response
     * @throws RFICCardException
     */
    public byte[] performAPDUInTransMode(final byte[] apdu) throws RFICCardException {
        // Null and empty APDUs are rejected with -2101 before any native call is made.
        if (apdu == null || apdu.length == 0) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Data to be sent during performAPDUInTransMode shall not be null.");
        }

        // The response must fit in 512 bytes. The copy below trims it to the length the native
        // layer reports.
        byte[] outRespData = new byte[512];
        int[] outLength = new int[1];
        int result = JavaToNativeJNI.getInstance().performAPDUInTransMode(apdu, apdu.length, outRespData, outLength);
        if (result != 0) {
            if (result == RFICErrorCode.RFIC_STATUS_ERROR || result == RFICErrorCode.RFIC_FUNCTION_ERROR) {
                throw new RFICCardException(result, getErrorMessage(getLastErrorCode()), getLastErrorCode());
            } else {
                throw new RFICCardException(result, String.format("Failed to performAPDUInTransMode[%d]: %s.", result, getErrorMessage(result)));
            }
        } else {
            byte[] outData = null;
            if (outLength[0] > 0) {
                outData = new byte[outLength[0]];
                System.arraycopy(outRespData, 0, outData, 0, outLength[0]);
            }
            return outData;
        }
    }

    /**
     * Perform RFIC Rats
     *
     * @throws RFICCardException
     */
    public void performRats() throws RFICCardException {
        byte[] buf = new byte[256];
        int[] reslen = new int[1];
        int result = JavaToNativeJNI.getInstance().performRats(buf, reslen);
        byte[] rats = null;
        int len = reslen[0];
        if (len > 0) {
            rats = new byte[len];
            System.arraycopy(buf, 0, rats, 0, len);
        }
        // The response is logged before the result is checked, so partial data from a failed RATS
        // is logged too. It is neither returned nor stored.
        Log.d("PerformRats", ByteUtils.hexString(rats));
        if (result != 0) {
            if (result == RFICErrorCode.RFIC_STATUS_ERROR || result == RFICErrorCode.RFIC_FUNCTION_ERROR) {
                throw new RFICCardException(result, getErrorMessage(getLastErrorCode()), getLastErrorCode());
            } else {
                throw new RFICCardException(result, String.format("Failed to perform RFIC rats[%d]: %s", result, getErrorMessage(result)));
            }
        }
    }

}
