package com.newland.modules.flyparameterparser.asn1.core.types.constructed;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a DER SEQUENCE.
 * Implemented as any collection of subtypes whose itemTypes order must
 * match the list order.
 */
public class ASN1SequenceType extends ASN1UnmappedType
{

	public int asn1Tag()
	{
		return 0x30;
	}

	@Override
	protected List<?> newContainer()
	{
		// ArrayList keeps decoded elements in encoding order, which the item types must match.
		return new ArrayList();
	}
}
