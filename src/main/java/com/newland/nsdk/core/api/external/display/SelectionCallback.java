/*
 * Receives the result of ExtDisplay.displayButtons or displayMenu: chosen index, timeout, cancel
 * or error.
 */
package com.newland.nsdk.core.api.external.display;

public interface SelectionCallback {
    void onSelected(int index);

    void onTimeout();

    void onCancel();

    void onError(int errorCode, String errMsg);
}
