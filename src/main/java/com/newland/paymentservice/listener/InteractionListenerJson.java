/*
 * JSON form of the reply callback, which the adapters call after serialising the response bean.
 */
package com.newland.paymentservice.listener;

/**
 * 对外接口回调JSON
 */

public interface InteractionListenerJson {
    void response(String exitCode, String respJson);
}
