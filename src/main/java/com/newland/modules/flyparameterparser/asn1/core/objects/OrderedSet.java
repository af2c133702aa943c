/*
 * Adds nothing to HashSet, so element order follows HashSet hashing.
 */
package com.newland.modules.flyparameterparser.asn1.core.objects;

import java.util.HashSet;

public class OrderedSet<E> extends HashSet<E>
{

	private static final long serialVersionUID = 7485108011174719987L;

}
