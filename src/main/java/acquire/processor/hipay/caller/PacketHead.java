package acquire.processor.hipay.caller;

import com.selveto.hipay.base.utils.BytesUtils;

/**
 * The head in front of each ISO 8583 message on the wire: a two-byte big-endian length of what
 * follows, then the five-byte TPDU (ID 60, destination, source).
 */
public class PacketHead {
    private static final int TPDU_LEN = 5;

    /**
     * Puts the length and the TPDU (10 hex digits, e.g. "6002800001") in front of the message.
     */
    public static byte[] packHeadTpdu(String tpdu, byte[] data) throws Exception {
        byte[] tpduBytes = BytesUtils.hexToBytes(tpdu);
        if (tpduBytes == null || tpduBytes.length != TPDU_LEN) {
            throw new Exception("Invalid TPDU: " + tpdu);
        }
        int bodyLen = TPDU_LEN + data.length;
        if (bodyLen > 0xFFFF) {
            throw new Exception("Message too long: " + bodyLen);
        }
        byte[] packet = new byte[2 + bodyLen];
        packet[0] = (byte) (bodyLen >> 8);
        packet[1] = (byte) bodyLen;
        System.arraycopy(tpduBytes, 0, packet, 2, TPDU_LEN);
        System.arraycopy(data, 0, packet, 2 + TPDU_LEN, data.length);
        return packet;
    }

    /**
     * Takes the length (when the transport left it on) and the TPDU off a response and returns the
     * ISO 8583 message. The answer's TPDU must have the same ID byte as the request's.
     */
    public static byte[] unpackHeadTpdu(String tpdu, byte[] data) throws Exception {
        byte[] tpduBytes = BytesUtils.hexToBytes(tpdu);
        if (data == null || tpduBytes == null || tpduBytes.length != TPDU_LEN) {
            throw new Exception("Invalid response head");
        }
        int offset = 0;
        if (data.length >= 2 && (((data[0] & 0xFF) << 8) | (data[1] & 0xFF)) == data.length - 2) {
            offset = 2;
        }
        if (data.length < offset + TPDU_LEN || data[offset] != tpduBytes[0]) {
            throw new Exception("Invalid response TPDU");
        }
        offset += TPDU_LEN;
        byte[] message = new byte[data.length - offset];
        System.arraycopy(data, offset, message, 0, message.length);
        return message;
    }
}
