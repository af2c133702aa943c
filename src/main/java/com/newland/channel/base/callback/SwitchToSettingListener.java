/*
 * Single-method callback signalling that switching to settings has finished.
 */
package com.newland.channel.base.callback;

public interface SwitchToSettingListener {

    void finish();
}
