package com.newland.modules.flyparameterparser.asn1.core.types.constructed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A constructed type that contains zero or more structures of an element
 * type.
 */
public class ASN1SequenceOfType extends ASN1UnstructuredType
{

	public int asn1Tag()
	{
		// 48 is 0x30, the constructed SEQUENCE tag, the same tag ASN1SequenceType uses.
		return 48;
	}

	@Override
	protected Collection newContainer()
	{
		return new ArrayList();
	}
}
