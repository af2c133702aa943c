/*
 * Callback told of card removal; it signals completion through the supplied SimpleCallback.
 */
package com.newland.channel.base.callback;

public interface CardRemovedListener {

    void cardRemoved(ResultCallback.SimpleCallback callback);
}
