/*
 * Typed reply callback: an exit code plus a response bean, which the adapters wrap to produce
 * JSON.
 */
package com.newland.paymentservice.listener;

import com.newland.paymentservice.bean.AbstractResponseBean;

public interface InteractionListener {
    void response(String exitCode, AbstractResponseBean responseBean);
}
