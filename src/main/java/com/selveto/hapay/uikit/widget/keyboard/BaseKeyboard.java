package com.selveto.hapay.uikit.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.selveto.hapay.uikit.widget.keyboard.listener.KeyboardListener;

/**
 * Base of the on-screen keypads. A subclass inflates its keys into this view and maps each key to
 * the code it sends: 8 backspace, 13 enter, 24 cancel, 27 clear; any other code is text (a code
 * above 0xFF carries two characters, high byte first, e.g. the "00" key).
 */
public class BaseKeyboard extends FrameLayout {
    public static final int CODE_BACKSPACE = 8;
    public static final int CODE_ENTER = 13;
    public static final int CODE_CANCEL = 24;
    public static final int CODE_CLEAR = 27;

    private final SparseArray<MaterialButton> keys = new SparseArray<>();
    private KeyboardListener keyBoardListener;

    public BaseKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clicking the key sends the code to the listener.
     */
    protected void mapKey(MaterialButton key, int code) {
        keys.put(code, key);
        key.setOnClickListener(v -> dispatch(code));
    }

    /**
     * @return the key mapped to the code, or null
     */
    public MaterialButton findKey(int code) {
        return keys.get(code);
    }

    public KeyboardListener getKeyBoardListener() {
        return keyBoardListener;
    }

    public void setKeyBoardListener(KeyboardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    private void dispatch(int code) {
        KeyboardListener listener = keyBoardListener;
        if (listener == null) {
            return;
        }
        switch (code) {
            case CODE_BACKSPACE:
                listener.onBackspace();
                break;
            case CODE_ENTER:
                listener.onEnter();
                break;
            case CODE_CANCEL:
                listener.onCancel();
                break;
            case CODE_CLEAR:
                listener.onClear();
                break;
            default:
                if (code > 0xFF) {
                    listener.onText(code >> 8);
                    listener.onText(code & 0xFF);
                } else {
                    listener.onText(code);
                }
                break;
        }
    }
}
