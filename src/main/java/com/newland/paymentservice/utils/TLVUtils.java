package com.newland.paymentservice.utils;

import com.selveto.hipay.base.utils.TlvUtils;

import java.nio.charset.StandardCharsets;

/**
 * TLV packing of the payment service's event parameters, on top of the base library's BER-TLV
 * packer.
 */
public class TLVUtils {

    private TLVUtils() {
    }

    public static PackTLV newPackTLV() {
        return new PackTLV();
    }

    public static class PackTLV extends TlvUtils.PackTlv {

        PackTLV() {
        }

        /**
         * Appends a text value as its ASCII bytes (names, ids, dates as digits).
         */
        public PackTLV append(int tag, String text) {
            append(tag, text == null ? null : text.getBytes(StandardCharsets.US_ASCII));
            return this;
        }

        /**
         * Appends a value given as hex text under a tag given as hex text, e.g. ("DF07", "9F0607").
         */
        public PackTLV append(String hexTag, String hexValue) {
            append(Integer.parseInt(hexTag, 16), BytesUtils.hexToBytes(hexValue));
            return this;
        }
    }
}
