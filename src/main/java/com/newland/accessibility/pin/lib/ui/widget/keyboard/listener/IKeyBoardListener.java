/*
 * Receives keypad events: digit presses carry their value, and each other key has its own
 * no-argument callback.
 */
package com.newland.accessibility.pin.lib.ui.widget.keyboard.listener;

public interface IKeyBoardListener {

    void onClick(int num);

    void onPlus();

    void onPoint();

    void onBackspace();

    void onClear();

    void onChangeText(String text);

    void onCancel();

    void onEnter();
}
