/*
 * Single-method callback asked to show a display while the card is removed.
 */
package com.newland.channel.base.callback;

public interface CardRemovingListener {


    void cardRemovingDisplay();

}
