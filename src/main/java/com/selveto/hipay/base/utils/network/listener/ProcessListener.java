/*
 * Callback with a single notification, invoked once sending has finished.
 */
package com.selveto.hipay.base.utils.network.listener;

public interface ProcessListener {
        void sendFinish();
}
