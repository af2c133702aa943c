package com.selveto.hipay.base.utils.network.exception;

/**
 * The connection to the host could not be made, or broke before the request was sent.
 */
public class NetConnectException extends Exception {
    public NetConnectException(String msg) {
        super(msg);
    }
}
