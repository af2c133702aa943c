/*
 * Callback that reports whether a service connection succeeded, with a message on failure.
 */
package com.newland.toms.client.api;

public interface IServiceConnectListener {
    void onConnected();
    void onFailed(String errorMsg);
}
