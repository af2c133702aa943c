package com.selveto.hipay.base.utils.network.exception;

/**
 * The request was sent, but no complete response came back.
 */
public class NetReceiveException extends Exception {
    public NetReceiveException(String msg) {
        super(msg);
    }
}
