/*
 * Checked exception keeping an HTTP status code, with a message such as "Http Error:404,Not
 * Found".
 */
package com.selveto.hipay.base.utils.network.exception;

public class NetHttpCodeException extends Exception {
    private final int httpCode;

    public NetHttpCodeException(int httpCode, String msg) {
        super("Http Error:" + httpCode + "," + msg);
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
