package com.newland.modules.flyparameterparser.asn1.core.types.constructed;

import com.newland.modules.flyparameterparser.asn1.core.objects.OrderedSet;

import java.util.Collection;

/**
 * A constructed type that contains zero or more structures of an element
 * type.
 */
public class ASN1SetOfType extends ASN1UnstructuredType
{
	public int asn1Tag()
	{
		// 49 is 0x31, the constructed SET tag; elements go into an OrderedSet, so duplicates
		// merge.
		return 49;
	}

	@Override
	protected Collection newContainer()
	{
		return new OrderedSet();
	}
}
