/*
 * Callback reporting the index of a chosen application, or a failure with no details.
 */
package com.newland.channel.base.callback;

public interface ApplicationSelectedListener {

    void onSuccess(int index);

    void onFailed();
}
