/*
 * An ASN.1 NULL value that reports universal tag 5.
 */
package com.newland.modules.flyparameterparser.asn1.core.objects;

public class ASN1Null extends ASN1Value
{
	static public Object NULL = null;

	public int asn1Tag() {
		return 5;
	}
}
