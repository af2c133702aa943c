/*
 * Callback pair telling whether a connection attempt succeeded, or failed with a message.
 */
package com.newland.paymentservice.listener;

public interface ConnectionListener {

    void onSuccess();

    void onFailed(String failMsg);
}
