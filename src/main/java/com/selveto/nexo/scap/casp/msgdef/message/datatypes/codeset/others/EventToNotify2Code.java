/*
 * Defines a closed set of 32 four-letter codes as plain enum constants, with no fields,
 * constructors or methods attached.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.others;

public enum EventToNotify2Code {
    ABRT,
    MAIB,
    CRDI,
    COMP,
    CRDR,
    CUSL,
    MAIE,
    INIT,
    KEYP,
    MAIR,
    OODR,
    SADM,
    SWUP,
    SECA,
    SHUT,
    SASS,
    DISC,
    CNTN,
    TNOK,
    TNKO,
    CDIS,
    ASEL,
    CREA,
    CRDS,
    CREM,
    UCAN,
    ONPR,
    ONAP,
    ONDE,
    CSIG,
    MCAE,
    PINE
}
