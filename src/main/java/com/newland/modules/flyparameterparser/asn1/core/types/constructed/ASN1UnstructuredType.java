package com.newland.modules.flyparameterparser.asn1.core.types.constructed;

import java.util.Collection;

/**
 * A constructed type holding any number of items of one element type; the decoded items go into
 * the container the subtype makes.
 */
public abstract class ASN1UnstructuredType
{
	public abstract int asn1Tag();

	protected abstract Collection newContainer();
}
