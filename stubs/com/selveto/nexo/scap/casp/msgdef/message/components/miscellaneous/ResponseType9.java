/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.components.miscellaneous;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.response.Response5Code;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.RetailerResultDetail1Code;

import java.io.Serializable;

/**
 * Outcome of a request: the response, the reason and free text.
 */
public class ResponseType9 implements Serializable {
    private static final long serialVersionUID = 1L;

    public Response5Code response;

    public RetailerResultDetail1Code responseReason;

    public String additionalResponseInformation;

    /**
     * @return a new outcome with response SUCC and nothing else set.
     */
    public static ResponseType9 success() {
        ResponseType9 type = new ResponseType9();
        type.response = Response5Code.SUCC;
        return type;
    }
}
