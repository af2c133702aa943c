package com.newland.modules.flyparameterparser.asn1.core.types;

/**
 * A marker class used to mark the end of a sequence of definite-length encoded objects for
 * ASN1 objects with a tag indicating indefinite length encoding
 */
public class ASN1EndOfIndefiniteLengthMarker
{
}
