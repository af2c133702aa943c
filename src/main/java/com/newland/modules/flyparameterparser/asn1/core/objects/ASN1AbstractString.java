/*
 * Base for ASN.1 values that carry one String, with equality and hashing taken from that string
 * and the exact class.
 */
package com.newland.modules.flyparameterparser.asn1.core.objects;

/**
 * An ASN.1 value that carries a string; T is the concrete type.
 */
public abstract class ASN1AbstractString<T extends ASN1AbstractString<T>> extends ASN1Value
{
	public String string;

	public ASN1AbstractString(String string) {
		this.string = string;
	}

	@Override
	public boolean equals(Object obj) {
		// The classes must match exactly, so two subclasses holding the same text are not equal;
		// two null strings are equal.
		if (obj == null || obj.getClass() != getClass())
			return false;
		String other = ((ASN1AbstractString<?>) obj).string;
		return string == null ? other == null : string.equals(other);
	}

	@Override
	public int hashCode() {
		// A null string hashes to 0, which keeps hashing consistent with equals.
		return string == null ? 0 : string.hashCode();
	}

	@Override
	public String toString() {
		return string;
	}
}
