package com.newland.modules.flyparameterparser.asn1.core.types.constructed;

import com.newland.modules.flyparameterparser.asn1.core.objects.OrderedSet;

import java.util.Set;

/**
 * Represents a DER SET.
 * Implemented as a same list of subtypes whose order can be in any order.
 */
public class ASN1SetType extends ASN1UnmappedType
{

	public int asn1Tag()
	{
		return 0x31;
	}

	@Override
	protected Set<?> newContainer()
	{
		// OrderedSet is a HashSet, so element order is not kept and equal elements merge.
		return new OrderedSet();
	}
}
