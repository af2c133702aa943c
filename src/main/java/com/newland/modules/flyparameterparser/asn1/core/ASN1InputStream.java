package com.newland.modules.flyparameterparser.asn1.core;

import com.newland.modules.flyparameterparser.asn1.core.objects.ASN1BitString;
import com.newland.modules.flyparameterparser.asn1.core.types.ASN1EndOfIndefiniteLengthMarker;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes BER/DER bytes to plain Java values: SEQUENCE and SET (and any other constructed tag)
 * to a List, the string types to String, OCTET STRING (and unknown primitive tags) to byte[],
 * INTEGER to Long (BigInteger when longer than 8 bytes), BOOLEAN to Boolean, NULL to null and
 * BIT STRING to ASN1BitString. Indefinite lengths are accepted.
 */
public class ASN1InputStream
{
	private final byte[] data;
	private int pos;

	private ASN1InputStream(byte[] data) {
		this.data = data;
	}

	/**
	 * The first encoded value of the bytes. Declares the reflection failures of mapped decoding
	 * that callers handle.
	 */
	public static Object decode(byte[] bytes)
			throws IOException, IllegalAccessException, InstantiationException {
		if (bytes == null || bytes.length == 0) {
			throw new IOException("no ASN.1 data");
		}
		Object value = new ASN1InputStream(bytes).readObject();
		if (value instanceof ASN1EndOfIndefiniteLengthMarker) {
			throw new IOException("unexpected end-of-contents");
		}
		return value;
	}

	private int readByte() throws IOException {
		if (pos >= data.length) {
			throw new IOException("ASN.1 data ends early at " + pos);
		}
		return data[pos++] & 0xff;
	}

	private Object readObject() throws IOException {
		int tag = readByte();
		if ((tag & 0x1f) == 0x1f) {
			// high tag number form: skip the tag number bytes
			int b;
			do {
				b = readByte();
			} while ((b & 0x80) != 0);
		}
		boolean constructed = (tag & 0x20) != 0;
		int first = readByte();
		if (tag == 0 && first == 0) {
			return new ASN1EndOfIndefiniteLengthMarker();
		}
		if (first == 0x80) {
			if (!constructed) {
				throw new IOException("indefinite length on a primitive value");
			}
			List<Object> items = new ArrayList<>();
			while (true) {
				Object item = readObject();
				if (item instanceof ASN1EndOfIndefiniteLengthMarker) {
					return items;
				}
				items.add(item);
			}
		}
		int length = first;
		if ((first & 0x80) != 0) {
			int count = first & 0x7f;
			if (count > 4) {
				throw new IOException("length too long");
			}
			length = 0;
			for (int i = 0; i < count; i++) {
				length = (length << 8) | readByte();
			}
		}
		if (length < 0 || length > data.length - pos) {
			throw new IOException("length " + length + " beyond the data");
		}
		int end = pos + length;
		if (constructed) {
			List<Object> items = new ArrayList<>();
			while (pos < end) {
				items.add(readObject());
			}
			if (pos != end) {
				throw new IOException("constructed value overruns its length");
			}
			return items;
		}
		byte[] content = new byte[length];
		System.arraycopy(data, pos, content, 0, length);
		pos = end;
		switch (tag) {
			case 0x01:
				return length > 0 && content[0] != 0;
			case 0x02:
				return length <= 8 ? new BigInteger(content).longValue() : new BigInteger(content);
			case 0x03: {
				ASN1BitString bitString = new ASN1BitString();
				if (length > 0) {
					bitString.bitsPadding = content[0];
					bitString.bytes = new byte[length - 1];
					System.arraycopy(content, 1, bitString.bytes, 0, length - 1);
				}
				return bitString;
			}
			case 0x05:
				return null;
			case 0x0C:
				return new String(content, StandardCharsets.UTF_8);
			case 0x12:
			case 0x13:
			case 0x14:
			case 0x16:
			case 0x1A:
				return new String(content, StandardCharsets.ISO_8859_1);
			case 0x1E:
				return new String(content, StandardCharsets.UTF_16BE);
			default:
				return content;
		}
	}
}
