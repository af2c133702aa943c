/*
 * Receives keyboard events: a typed character code, backspace, enter, cancel and clear.
 */
package com.selveto.hapay.uikit.widget.keyboard.listener;

public interface KeyboardListener {
    void onText(int code);

    void onBackspace();

    void onEnter();

    void onCancel();

    void onClear();
}
