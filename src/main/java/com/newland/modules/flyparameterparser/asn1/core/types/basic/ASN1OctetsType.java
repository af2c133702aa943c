package com.newland.modules.flyparameterparser.asn1.core.types.basic;

/**
 * A specialised type for basic types that encode values as a collection of
 * octets. For example, an {@link ASN1OctetString} type.
 */
abstract public class ASN1OctetsType extends ASN1BasicType
{
	/**
	 * The name is passed unchanged to the ASN1BasicType constructor.
	 */
	public ASN1OctetsType(String name) {
		super(name);
	}
}
