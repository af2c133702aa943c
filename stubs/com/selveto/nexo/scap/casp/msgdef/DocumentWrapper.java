/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.RetailerMessage1Code;

/**
 * A retailer message: its header (function, exchange id, service type) and its body.
 */
public class DocumentWrapper {

    private final Header header = new Header();

    private Object body;

    public DocumentWrapper(RetailerMessage1Code messageFunction, Object body) {
        this.header.messageFunction = messageFunction;
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "DocumentWrapper{function=" + header.messageFunction + ", exchangeIdentification="
                + header.exchangeIdentification + ", serviceType=" + header.serviceType + ", body=" + body + "}";
    }

    public static class Header {
        public RetailerMessage1Code messageFunction;
        public String exchangeIdentification;
        public String serviceType;
    }
}
