/*
 * Base of every ASN.1 value: each subclass supplies its tag, and DER encoding is delegated to
 * ASN1OutputStream.
 */
package com.newland.modules.flyparameterparser.asn1.core.objects;

import com.newland.modules.flyparameterparser.asn1.core.ASN1OutputStream;

import java.io.IOException;

public abstract class ASN1Value
{
	public byte[] asAsn1DerBytes() throws IOException
	{
		return ASN1OutputStream.encodeObject(this);
	}

	public abstract int asn1Tag();
}
