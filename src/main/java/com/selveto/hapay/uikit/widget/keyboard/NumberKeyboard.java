/*
 * Builds the plain number keyboard: it inflates its layout into this view and maps the ten digit
 * keys, a double-zero key, and the backspace, enter and cancel keys to their codes. The
 * double-zero key sends both characters packed into one int. '0' is 48, and because shift binds
 * tighter than bitwise or, (48 << 8) | 48 gives 12336.
 */
package com.selveto.hapay.uikit.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.selveto.hapay.uikit.databinding.UikitKeyboardNumberBinding;

/**
 * 数字键盘
 */
public class NumberKeyboard extends BaseKeyboard {

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        UikitKeyboardNumberBinding binding = UikitKeyboardNumberBinding.inflate(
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

        // 双零键 "00"：高低字节各为一个 '0'
        mapKey(binding.key00, '0' << 8 | '0');

        // 功能键
        mapKey(binding.keyBack, CODE_BACKSPACE); // ASCII 8 (退格)
        mapKey(binding.keyEnter, CODE_ENTER); // ASCII 13 (回车)
        mapKey(binding.keyCancel, CODE_CANCEL); // ASCII 24 (取消)

    }
}
