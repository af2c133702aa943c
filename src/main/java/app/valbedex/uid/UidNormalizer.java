/*
 * Reduces a card UID to 4 bytes. A 4-byte input is returned as the same array, a 7-byte input
 * yields its bytes at indexes 3 to 6, and any other length throws a parameter-error card
 * exception.
 */
package app.valbedex.uid;

import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;

public class UidNormalizer {
    public static byte[] normalizeUid(byte[] uid) throws RFICCardException {
        byte[] normalizedUid = new byte[4];
        if (uid.length != 4 && uid.length != 7) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "UID length shall be 4 or 7.");
        } else {
            // A 7-byte UID is reduced to its last 4 bytes
            if (uid.length == 7) {
                System.arraycopy(uid, 3, normalizedUid, 0, 4);
                uid = normalizedUid;
            }
            return uid;
        }
    }
}
