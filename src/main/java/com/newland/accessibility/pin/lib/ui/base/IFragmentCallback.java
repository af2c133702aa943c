/*
 * Receives a page's final result code and data, or a mid-flow event.
 */
package com.newland.accessibility.pin.lib.ui.base;

public interface IFragmentCallback<T> {

    void onResult(String resultCode, T data);

    void onHandleEvent(String resultCode, T data);
}
