/*
 * Edits the EditText's Editable in place at its current selection. Typed text replaces any
 * selected range, backspace deletes that range or the one character before the cursor, clear
 * empties the field, and cancel goes through the activity's back-press dispatcher.
 */
package com.selveto.hapay.uikit.widget.keyboard.listener;

import android.text.Editable;
import android.widget.EditText;

import androidx.activity.OnBackPressedDispatcherOwner;

/**
 * Keypad listener that types into an EditText at its cursor. The subclass decides what Enter
 * does; Cancel acts as the back key.
 */
public abstract class EditKeyboardListener implements KeyboardListener {
    private final OnBackPressedDispatcherOwner dispatcherOwner;
    private final EditText editText;

    public EditKeyboardListener(OnBackPressedDispatcherOwner dispatcherOwner, EditText editText) {
        this.dispatcherOwner = dispatcherOwner;
        this.editText = editText;
    }

    @Override
    public void onText(int code) {
        Editable editable = editText.getText();
        // Selection offsets can be -1 when the field has no selection, so they are clamped to 0;
        // min and max then order them, since a selection can run backwards.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) code));
    }

    @Override
    public void onBackspace() {
        Editable editable = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            // With the cursor at 0 there is nothing before it, so nothing is deleted.
            editable.delete(start - 1, start);
        }
    }

    @Override
    public void onCancel() {
        dispatcherOwner.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClear() {
        editText.setText("");
    }

    @Override
    public abstract void onEnter();
}
