package com.selveto.hipay.base.utils;

import android.util.SparseArray;

import java.io.ByteArrayOutputStream;

/**
 * BER-TLV as used by EMV (field 55, AID parameters, receipt data).
 * <p>
 * A tag is one byte, or more when its low five bits are all set (the following bytes continue
 * while their top bit is set), e.g. 0x9F26. A length below 0x80 is one byte; 0x81 and 0x82
 * announce one or two length bytes. Constructed values (e.g. tag 71) are kept whole.
 */
public class TlvUtils {

    protected TlvUtils() {
    }

    /**
     * Reads every TLV of the data. Padding bytes 0x00 and 0xFF between objects are skipped. A
     * repeated tag keeps its last value.
     *
     * @return the values by tag, or null when the data is null or does not parse (a length that
     * runs past the end, an unsupported length form).
     */
    public static SparseArray<byte[]> getTlvList(byte[] data) {
        if (data == null) {
            return null;
        }
        SparseArray<byte[]> tlvs = new SparseArray<>();
        int pos = 0;
        while (pos < data.length) {
            int first = data[pos] & 0xFF;
            if (first == 0x00 || first == 0xFF) {
                pos++;
                continue;
            }
            // tag
            int tag = first;
            pos++;
            if ((first & 0x1F) == 0x1F) {
                int next;
                do {
                    if (pos >= data.length) {
                        return null;
                    }
                    next = data[pos++] & 0xFF;
                    tag = (tag << 8) | next;
                } while ((next & 0x80) != 0);
            }
            // length
            if (pos >= data.length) {
                return null;
            }
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                if (count > 2 || pos + count > data.length) {
                    return null;
                }
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | (data[pos++] & 0xFF);
                }
            } else if (length == 0x80) {
                return null;
            }
            // value
            if (pos + length > data.length) {
                return null;
            }
            byte[] value = new byte[length];
            System.arraycopy(data, pos, value, 0, length);
            pos += length;
            tlvs.put(tag, value);
        }
        return tlvs;
    }

    public static PackTlv newPackTlv() {
        return new PackTlv();
    }

    /**
     * Builds TLV data in the order the objects are appended.
     */
    public static class PackTlv {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        protected PackTlv() {
        }

        /**
         * Appends one object; the tag is written in as few bytes as it needs (0x95 in one,
         * 0x9F26 in two), a null value as length 0.
         */
        public PackTlv append(int tag, byte[] value) {
            int tagBytes = (tag & 0xFF000000) != 0 ? 4 : (tag & 0xFF0000) != 0 ? 3 : (tag & 0xFF00) != 0 ? 2 : 1;
            for (int i = tagBytes - 1; i >= 0; i--) {
                out.write((tag >> (8 * i)) & 0xFF);
            }
            int length = value == null ? 0 : value.length;
            if (length < 0x80) {
                out.write(length);
            } else if (length <= 0xFF) {
                out.write(0x81);
                out.write(length);
            } else {
                out.write(0x82);
                out.write((length >> 8) & 0xFF);
                out.write(length & 0xFF);
            }
            if (length > 0) {
                out.write(value, 0, length);
            }
            return this;
        }

        public byte[] pack() {
            return out.toByteArray();
        }

        /**
         * @return the packed data as hex text.
         */
        @Override
        public String toString() {
            return BytesUtils.bcdToString(pack());
        }
    }
}
