/*
 * Holds a BIT STRING as raw bytes plus a count of unused padding bits, and reports universal tag
 * 3.
 */
package com.newland.modules.flyparameterparser.asn1.core.objects;

import java.util.Arrays;

public class ASN1BitString extends ASN1AbstractString<ASN1BitString>
{
	public byte bitsPadding;
	public byte[] bytes = new byte[0];

	public ASN1BitString(String string) {
		super(string);
	}
	public ASN1BitString() {
		this("");
	}

	public int asn1Tag() {
		return 3;
	}

	@Override
	public boolean equals(Object obj) {
		if ( !(obj instanceof ASN1BitString) )
			return false;
		ASN1BitString bitString = (ASN1BitString)obj;

		// Equality and hashCode depend only on the padding and the byte contents, not on the
		// constructor string.
		return bitString.bitsPadding == this.bitsPadding &
			   Arrays.equals(bitString.bytes, this.bytes);
	}

	@Override
	public int hashCode() {
		return bitsPadding + Arrays.hashCode(bytes);
	}
}
