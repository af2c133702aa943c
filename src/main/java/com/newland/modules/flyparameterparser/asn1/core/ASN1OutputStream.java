/*
 * Encodes one ASN1Value as a single DER element: a one-byte tag from asn1Tag, then a definite
 * length, then the contents. A bit string contributes its padding count and bytes, a string value
 * its UTF-8 bytes, and any other value no contents.
 */
package com.newland.modules.flyparameterparser.asn1.core;

import com.newland.modules.flyparameterparser.asn1.core.objects.ASN1AbstractString;
import com.newland.modules.flyparameterparser.asn1.core.objects.ASN1BitString;
import com.newland.modules.flyparameterparser.asn1.core.objects.ASN1Value;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * DER encoding of ASN1Value objects: tag, definite length, contents.
 */
public class ASN1OutputStream
{
	private ASN1OutputStream() {
	}

	public static byte[] encodeObject(ASN1Value value) throws IOException {
		byte[] content;
		if (value instanceof ASN1BitString) {
			ASN1BitString bitString = (ASN1BitString) value;
			// The padding count comes first and the bits follow, so bitsPadding 3 with bytes
			// {0xA8} gives {0x03, 0xA8}; a null bytes array throws NullPointerException.
			content = new byte[bitString.bytes.length + 1];
			content[0] = bitString.bitsPadding;
			System.arraycopy(bitString.bytes, 0, content, 1, bitString.bytes.length);
		} else if (value instanceof ASN1AbstractString) {
			String s = ((ASN1AbstractString<?>) value).string;
			// A null string encodes as zero-length contents.
			content = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
		} else {
			content = new byte[0];
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Only the low byte of asn1Tag is written.
		out.write(value.asn1Tag());
		int length = content.length;
		// Lengths 0..127 take one byte. Longer lengths take 0x80 plus the count of length bytes,
		// then the length big-endian: 300 gives 0x82 0x01 0x2C.
		if (length < 0x80) {
			out.write(length);
		} else {
			int count = length > 0xffffff ? 4 : length > 0xffff ? 3 : length > 0xff ? 2 : 1;
			out.write(0x80 | count);
			for (int i = count - 1; i >= 0; i--) {
				// write keeps only the low 8 bits, so each shift emits one length byte, most
				// significant first.
				out.write(length >>> (8 * i));
			}
		}
		out.write(content);
		return out.toByteArray();
	}
}
