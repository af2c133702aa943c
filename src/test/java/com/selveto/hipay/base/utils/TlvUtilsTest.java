/*
 * Packs tag-length-value data with the app's TlvUtils and parses it back into a SparseArray keyed
 * by tag. It checks that a declared length running past the end of the buffer yields null. It also
 * checks the hex text produced by the kernel library's TLVUtils packer, which takes tags and
 * values as text.
 */
package com.selveto.hipay.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.SparseArray;

import com.newland.paymentservice.utils.TLVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TlvUtilsTest {

    /**
     * Two-byte tags and a value longer than 127 bytes (0x81 length form) pack and parse back.
     */
    @Test
    public void packedDataParsesBack() {
        // 200 bytes is more than 127, so the length takes the 0x81 prefix plus one byte, 0xC8. The
        // last byte is set so the value is not all zeros.
        byte[] script = new byte[200];
        script[199] = 0x7F;
        TlvUtils.PackTlv pack = TlvUtils.newPackTlv();
        pack.append(0x9F26, BytesUtils.hexToBytes("1122334455667788"));
        pack.append(0x71, script);
        pack.append(0x95, BytesUtils.hexToBytes("0000008000"));

        byte[] data = pack.pack();
        // The first 11 bytes, 22 hex characters: tag 9F26, length 08, then the eight value bytes.
        assertEquals("9f26081122334455667788", BytesUtils.bcdToString(data).substring(0, 22));
        // The next three bytes: tag 71, then 81 C8 for the 200-byte length.
        assertEquals("7181c8", BytesUtils.bcdToString(data).substring(22, 28));

        SparseArray<byte[]> tlvs = TlvUtils.getTlvList(data);
        assertEquals(3, tlvs.size());
        assertArrayEquals(script, tlvs.get(0x71));
        assertEquals("0000008000", BytesUtils.bcdToString(tlvs.get(0x95)));
    }

    @Test
    public void lengthPastTheEndGivesNull() {
        // The length byte says 8, but only four value bytes follow.
        assertNull(TlvUtils.getTlvList(BytesUtils.hexToBytes("9F260811223344")));
    }

    /**
     * The kernel's event packer takes tags and values as hex text and text values as ASCII.
     */
    @Test
    public void kernelPackerWritesHexTagsAndAsciiText() {
        TLVUtils.PackTLV pack = TLVUtils.newPackTLV();
        pack.append("DF07", "9F0607A0000000031010");
        pack.append(0xDF01, "T1");

        // DF07 gets the 10 bytes of its hex value, so its length is 0a. DF01 gets T1 as the ASCII
        // bytes 54 31, so its length is 02.
        assertEquals("df070a9f0607a0000000031010df01025431", pack.toString());
    }
}
