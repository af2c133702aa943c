package com.selveto.hapay.uikit;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.selveto.hapay.uikit.widget.keyboard.listener.KeyboardListener;

/**
 * Routes the keys of a terminal's physical keypad to views: digits and function keys to a
 * KeyboardListener, Enter to a button, and Enter/Cancel to a dialog's buttons. Keys act on key-up.
 */
public class PhysicalKeyboardUtils {
    private PhysicalKeyboardUtils() {
    }

    /**
     * Feeds the keys pressed while the view has focus to the listener: digits and '.' to onText,
     * Delete to onBackspace, Enter to onEnter, Escape to onCancel and Clear to onClear. The back
     * key is left to the activity.
     */
    public static void setKeyboardListener(View view, KeyboardListener listener) {
        ViewUtils.setFocus(view);
        view.setOnKeyListener((v, keyCode, event) -> {
            if (listener == null) {
                return false;
            }
            boolean up = event.getAction() == KeyEvent.ACTION_UP;
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                if (up) listener.onText('0' + keyCode - KeyEvent.KEYCODE_0);
                return true;
            }
            if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
                if (up) listener.onText('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0);
                return true;
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_PERIOD:
                case KeyEvent.KEYCODE_NUMPAD_DOT:
                    if (up) listener.onText('.');
                    return true;
                case KeyEvent.KEYCODE_DEL:
                    if (up) listener.onBackspace();
                    return true;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    if (up) listener.onEnter();
                    return true;
                case KeyEvent.KEYCODE_ESCAPE:
                    if (up) listener.onCancel();
                    return true;
                case KeyEvent.KEYCODE_CLEAR:
                    if (up) listener.onClear();
                    return true;
                default:
                    return false;
            }
        });
    }

    public static void removeKeyboardListener(View view) {
        view.setOnKeyListener(null);
    }

    /**
     * The Enter key clicks the view while it has focus.
     */
    public static void bindViewEnterKey(View view) {
        ViewUtils.setFocus(view);
        view.setOnKeyListener((v, keyCode, event) -> {
            if (isEnter(keyCode)) {
                if (event.getAction() == KeyEvent.ACTION_UP && v.isEnabled()) {
                    v.performClick();
                }
                return true;
            }
            return false;
        });
    }

    public static void unbindViewKey(View view) {
        view.setOnKeyListener(null);
    }

    /**
     * Enter clicks the confirm button; Escape and Back click the cancel button. With a null cancel
     * button, Escape and Back are swallowed so the dialog stays.
     */
    public static void bindDialogKey(Dialog dialog, View confirm, View cancel) {
        dialog.setOnKeyListener((d, keyCode, event) -> {
            boolean up = event.getAction() == KeyEvent.ACTION_UP;
            if (isEnter(keyCode)) {
                if (up && confirm != null && confirm.getVisibility() == View.VISIBLE) {
                    confirm.performClick();
                }
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BACK) {
                if (up && cancel != null && cancel.getVisibility() == View.VISIBLE) {
                    cancel.performClick();
                }
                return true;
            }
            return false;
        });
    }

    private static boolean isEnter(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }
}
