/*
 * Builds a small DER parameter file by hand, zips it as CORE_PARAMETER_FILE beside a logo entry,
 * and runs ParameterFileParserASN1 over it. One test checks header and body values, including that
 * a value naming a zip entry comes back as the unpacked file. The other checks that a header
 * package name other than the caller's is refused with an IllegalStateException naming it.
 */
package com.newland.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.modules.flyparameterparser.core.format.ParameterFileParserASN1;
import com.newland.modules.flyparameterparser.core.format.ParameterFormatType;
import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A parameter zip whose core file is DER-encoded is read into its header and body fields.
 */
public class ParameterFileParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a one-byte tag, a one-byte length and the content; that short length form holds only
     * contents of up to 127 bytes, which every value here stays under.
     */
    private static byte[] tlv(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(content.length);
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    private static byte[] str(String s) {
        // Tag 0x0C is DER's UTF8String.
        return tlv(0x0C, s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] seq(byte[]... items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] item : items) {
            out.write(item, 0, item.length);
        }
        // Tag 0x30 is a constructed SEQUENCE whose content is the items concatenated in order.
        return tlv(0x30, out.toByteArray());
    }

    private File zip(String packageName) throws Exception {
        // Each field is a sequence of name and value, grouped under a sequence named header or
        // body; with packageName acquire.app the whole encoding is 54 + 57 + 2 = 113 bytes, so
        // even the outer length fits one byte.
        byte[] core = seq(
                seq(str("header"), seq(seq(str("version"), str("3")), seq(str("packageName"), str(packageName)))),
                seq(str("body"), seq(seq(str("merchantName"), str("Corner Shop")), seq(str("logo"), str("logo.png")))));
        File zip = tmp.newFile("params.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("CORE_PARAMETER_FILE"));
            out.write(core);
            out.closeEntry();
            // logo.png sits beside the core file so that the body's logo value names an entry of
            // the same zip.
            out.putNextEntry(new ZipEntry("logo.png"));
            // Three bytes, so a length of 3 identifies the unpacked logo file.
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        return zip;
    }

    @Test
    public void readsHeaderAndBodyAndResolvesFiles() throws Exception {
        ParameterFileParserResult result = new ParameterFileParserASN1()
                .parserParameterZipFile("acquire.app", zip("acquire.app"));

        assertEquals(ParameterFormatType.ASN1, result.getParameterFormatType());
        // The header's version text "3" is expected back as a Long, not as a string.
        assertEquals(3L, result.getHeaderMap().get("version"));
        Map body = result.getBodyMap();
        assertEquals("Corner Shop", body.get("merchantName"));
        // a value naming a file of the zip becomes that unpacked file
        File logo = (File) body.get("logo");
        assertEquals(3, logo.length());
    }

    @Test
    public void refusesParametersOfAnotherApp() throws Exception {
        try {
            // The zip's header names other.app while the caller passes acquire.app; returning
            // normally falls through to the AssertionError below.
            new ParameterFileParserASN1().parserParameterZipFile("acquire.app", zip("other.app"));
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("other.app"));
            return;
        }
        throw new AssertionError("parameters of another app were accepted");
    }
}
