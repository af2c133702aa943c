/*
 * Single-method callback through which the online-processing UI signals a cancel.
 */
package com.newland.channel.base.callback;

public interface OnlineUiCancelListener {

    void cancel();
}
