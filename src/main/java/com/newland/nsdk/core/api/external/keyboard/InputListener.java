/*
 * Callback reporting that input finished, or failed with a code and message.
 */
package com.newland.nsdk.core.api.external.keyboard;

public interface InputListener {
    void onComplete();

    void onError(int errorCode, String message);
}
