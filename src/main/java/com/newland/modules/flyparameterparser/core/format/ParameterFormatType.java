package com.newland.modules.flyparameterparser.core.format;

/**
 * Encoding of the core parameter file inside a parameter zip.
 */
public enum ParameterFormatType {
    ASN1
}
