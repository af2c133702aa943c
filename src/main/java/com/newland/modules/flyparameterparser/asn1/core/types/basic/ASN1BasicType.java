package com.newland.modules.flyparameterparser.asn1.core.types.basic;

/**
 * A primitive (non-constructed) ASN.1 type, known by its name.
 */
abstract public class ASN1BasicType
{
	private final String name;

	public ASN1BasicType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
