package com.selveto.hapay.uikit.widget.keyboard.listener;

import androidx.activity.OnBackPressedDispatcherOwner;

/**
 * Keypad listener for a text shown in a view: keys edit the text read by {@link #getText()} and
 * write it back through {@link #setText(String)}. Cancel acts as the back key.
 */
public abstract class ViewKeyboardListener implements KeyboardListener {
    private final OnBackPressedDispatcherOwner dispatcherOwner;
    private final int maxLength;

    public ViewKeyboardListener(OnBackPressedDispatcherOwner dispatcherOwner) {
        this(dispatcherOwner, Integer.MAX_VALUE);
    }

    /**
     * @param maxLength typed characters beyond this length are ignored
     */
    public ViewKeyboardListener(OnBackPressedDispatcherOwner dispatcherOwner, int maxLength) {
        this.dispatcherOwner = dispatcherOwner;
        this.maxLength = maxLength;
    }

    @Override
    public void onText(int code) {
        String text = getText();
        if (text == null) {
            text = "";
        }
        if (text.length() >= maxLength) {
            return;
        }
        setText(text + (char) code);
    }

    @Override
    public void onBackspace() {
        String text = getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        setText(text.substring(0, text.length() - 1));
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onCancel() {
        dispatcherOwner.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClear() {
        setText("");
    }

    public abstract String getText();

    public abstract void setText(String text);
}
