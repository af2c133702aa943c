/*
 * Callback for an app update: success, or failure with only an integer code.
 */
package com.newland.toms.client.api;

public interface IUpdateAppResultListener {
    void onUpdated();
    void onError(int errCode);
}
