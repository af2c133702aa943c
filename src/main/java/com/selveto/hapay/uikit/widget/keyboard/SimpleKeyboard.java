/*
 * Builds the smallest keyboard: it inflates its layout into this view and maps only the ten digit
 * keys and backspace. No enter, cancel, point or double-zero key is mapped here.
 */
package com.selveto.hapay.uikit.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.selveto.hapay.uikit.databinding.UikitKeyboardSimpleBinding;

/**
 * 简易键盘
 */
public class SimpleKeyboard extends BaseKeyboard {

    public SimpleKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflation with attachToRoot true must come before the mapKey calls, which read their key
        // views from this binding.
        UikitKeyboardSimpleBinding binding = UikitKeyboardSimpleBinding.inflate(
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

        // 功能键
        mapKey(binding.keyBack, CODE_BACKSPACE); // ASCII 8 (退格)

    }
}
