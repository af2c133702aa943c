/*
 * Declares a parse failure as an Error, so throws clauses need not list it.
 */
package com.newland.modules.flyparameterparser.asn1.core;

public class ASN1ParseError extends Error
{

	private static final long serialVersionUID = 2933067854958493860L;

}
