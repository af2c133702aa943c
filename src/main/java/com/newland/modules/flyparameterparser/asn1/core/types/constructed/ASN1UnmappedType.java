package com.newland.modules.flyparameterparser.asn1.core.types.constructed;

import java.util.Collection;

/**
 * A constructed type whose items are not mapped to named fields; the decoded items go into the
 * container the subtype makes.
 */
public abstract class ASN1UnmappedType
{
	public abstract int asn1Tag();

	protected abstract Collection<?> newContainer();
}
