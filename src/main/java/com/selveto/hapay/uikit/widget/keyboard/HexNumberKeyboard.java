/*
 * Inflates the hexadecimal key layout into this keyboard view and links each key view to the code
 * it sends through mapKey from BaseKeyboard. It maps the ten digits, the uppercase letters A to F,
 * and the backspace, enter and cancel codes. Keys can only be mapped after inflation, because
 * every key view is read from the binding.
 */
package com.selveto.hapay.uikit.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.selveto.hapay.uikit.databinding.UikitKeyboardHexNumberBinding;

/**
 * 十六进制数字键盘
 */
public class HexNumberKeyboard extends BaseKeyboard {

    public HexNumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot is true, so the layout's keys become children of this view itself rather
        // than of a separate parent.
        UikitKeyboardHexNumberBinding binding = UikitKeyboardHexNumberBinding.inflate(
                LayoutInflater.from(context),
                this, true
        );

        // 数字 0~9 (ASCII 0x30 - 0x39)
        mapKey(binding.key0, '0');
        mapKey(binding.key1, '1');
        mapKey(binding.key2, '2');
        mapKey(binding.key3, '3');
        mapKey(binding.key4, '4');
        mapKey(binding.key5, '5');
        mapKey(binding.key6, '6');
        mapKey(binding.key7, '7');
        mapKey(binding.key8, '8');
        mapKey(binding.key9, '9');

        // 字母 A~F (ASCII 0x41 - 0x46)
        mapKey(binding.keyA, 'A');
        mapKey(binding.keyB, 'B');
        mapKey(binding.keyC, 'C');
        mapKey(binding.keyD, 'D');
        mapKey(binding.keyE, 'E');
        mapKey(binding.keyF, 'F');

        // 功能键
        mapKey(binding.keyBack, CODE_BACKSPACE); // ASCII 8 (退格)
        mapKey(binding.keyEnter, CODE_ENTER); // ASCII 13 (回车)
        mapKey(binding.keyCancel, CODE_CANCEL); // ASCII 24 (取消)

    }
}
