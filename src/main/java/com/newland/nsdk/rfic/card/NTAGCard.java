package com.newland.nsdk.rfic.card;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;

import java.util.Locale;

/**
 * The card class representing NTAG card or instance.
 */
public class NTAGCard extends RFICCard {

    /**
     * This is the same native error-code query as NTAG424DNACard.getNtagErrorCode. It is passed to
     * every checkResult in this class.
     */
    public final int getNtagErrorCode() {
        return JavaToNativeJNI.getInstance().NTAGGetErrCode();
    }

    /**
     * Read out data from the start page to the end page.
     *
     * @param startPage	Start page
     * @param endPage	End page
     * @return rawdata The read data array
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public byte[] fastRead(int startPage, int endPage) throws RFICCardException {
        // Both pages must be non-negative.
        if (startPage < 0 || endPage < 0) {
            String message = "Page number shall be >=0.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // Equal start and end pages pass this check, which reads a single page.
        if (endPage < startPage) {
            String message = "End page number shall be bigger than start page number.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // The response is trimmed to length[0]. The page range is not capped against this 256-byte
        // buffer here.
        byte[] out = new byte[256];
        int[] length = new int[1];
        // All three arguments to checkResult are evaluated before it runs, so the error code is
        // queried even on success.
        int result = JavaToNativeJNI.getInstance().NTAGFastRead(startPage, endPage, out, length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to read data[%d]: %s.",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        // An empty response yields null, not an empty array. The same holds for every read method
        // below.
        byte[] dataOut = null;
        if (length[0] > 0) {
            dataOut = new byte[length[0]];
            System.arraycopy(out,0,dataOut,0,length[0]);
        }
        return dataOut;
    }

    /**
     * Get the card version for NTAG card.
     *
     * @return rawdata The card version
     * @throws RFICCardException with error code when exception occurs.
     */
    public byte[] getVersion() throws RFICCardException {
        // The version response must fit in 50 bytes.
        byte[] out = new byte[50];
        int[] length = new int[1];
        int result = JavaToNativeJNI.getInstance().NTAGGetVersion(out, length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to get version[%d]: %s.",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        byte[] dataOut = null;
        if (length[0] > 0) {
            dataOut = new byte[length[0]];
            System.arraycopy(out,0,dataOut,0,length[0]);
        }
        return dataOut;
    }

    /**
     * Authenticate with the password.
     *
     * @param pwd	The NTAG password
     * @return rawdata The data returned by the password authentication
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public byte[] pwdAuth(byte[] pwd) throws RFICCardException {
        // Only emptiness is checked. No length is enforced here, and the native call takes the
        // array without a separate length.
        if (pwd == null || pwd.length == 0) {
            String message = "PWD is empty.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // The password response is returned trimmed to the length the native layer reports.
        byte[] out = new byte[512];
        int[] length = new int[1];
        int result = JavaToNativeJNI.getInstance().NTAGPWDAuth(pwd, out, length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to auth PWD[%d]: %s.",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        byte[] dataOut = null;
        if (length[0] > 0) {
            dataOut = new byte[length[0]];
            System.arraycopy(out,0,dataOut,0,length[0]);
        }
        return dataOut;
    }

    /**
     * Read the page data of the nfc card.
     *
     * @param page Target page for reading.
     * @return rawdata The read data array
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public byte[] read(int page) throws RFICCardException {
        if (page < 0) {
            String message = "Page number shall be >=0.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // The native layer writes into a 16-byte buffer, and the result is trimmed to length[0].
        byte[] out = new byte[16];
        int[] length = new int[1];
        int result = JavaToNativeJNI.getInstance().NTAGRead(page, out, length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to read data[%d]: %s.",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        byte[] dataOut = null;
        if (length[0] > 0) {
            dataOut = new byte[length[0]];
            System.arraycopy(out,0,dataOut,0,length[0]);
        }
        return dataOut;
    }

    /**
     * Read NTAG card counter.
     *
     * @return rawdata The counter value
     * @throws RFICCardException with error code when exception occurs.
     */
    public byte[] readCNT() throws RFICCardException {
        // The counter response is trimmed to length[0] from a 128-byte buffer.
        byte[] out = new byte[128];
        int[] length = new int[1];
        int result = JavaToNativeJNI.getInstance().NTAGReadCNT(out, length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to read data[%d]: %s.",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        byte[] dataOut = null;
        if (length[0] > 0) {
            dataOut = new byte[length[0]];
            System.arraycopy(out,0,dataOut,0,length[0]);
        }
        return dataOut;
    }

    /**
     * Read the chip signature of the card.
     *
     * @return rawdata The read data array.
     * @throws RFICCardException with error code when exception occurs.
     */
    public byte[] readSign() throws RFICCardException {
        // The signature response must fit in 50 bytes.
        byte[] out = new byte[50];
        int[] length = new int[1];
        int result = JavaToNativeJNI.getInstance().NTAGReadSign(out, length);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to read sign[%d]: %s.",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
        byte[] dataOut = null;
        if (length[0] > 0) {
            dataOut = new byte[length[0]];
            System.arraycopy(out,0,dataOut,0,length[0]);
        }
        return dataOut;
    }

    /**
     * Write the card page data; it would not succeed unless meeting the write access requirement.
     *
     * @param page Target page for writing
     * @param data The data array to be written
     * @throws RFICCardException with illegal parameter error code when input parameters are illegal.
     *                           Or with other error code when other exception occurs.
     */
    public void write(int page, byte[] data) throws RFICCardException {
        if (page < 0) {
            String message = "Page number shall be >=0.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        // Only emptiness is checked. The page data length is not enforced here, and the native
        // call takes the array without a separate length.
        if (data == null || data.length == 0) {
            String message = "No data to write.";
            throw new RFICCardException(
                    RFICErrorCode.RFIC_PARAM_ERROR,
                    message
            );
        }
        int result = JavaToNativeJNI.getInstance().NTAGWrite(page, data);
        checkResult(
                result,
                String.format(
                        Locale.US,
                        "Failed to write data[%d]: %s",
                        result,
                        describeError(result)
                ),
                getNtagErrorCode()
        );
    }

    /**
     * This wraps RFICCard.getErrorMessage for the exception messages above.
     */
    public final String describeError(int result) {
        return super.getErrorMessage(result);
    }

}
