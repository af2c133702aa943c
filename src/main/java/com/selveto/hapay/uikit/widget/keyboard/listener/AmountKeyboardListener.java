/*
 * Turns keyboard callbacks into amount entry, with the shown text as the only stored state. Each
 * edit strips the text to its digits, parses them as a long, and writes back the prefix plus
 * AmountUtils.formatAmount of that long with the configured decimal count. Subclasses supply
 * getText and setText for the field and receive the final number through onEnter(long). Cancel is
 * handed to the owner's back-press dispatcher.
 */
package com.selveto.hapay.uikit.widget.keyboard.listener;

import android.text.TextUtils;

import androidx.activity.OnBackPressedDispatcherOwner;

import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * 键盘监听器
 */
public abstract class AmountKeyboardListener implements KeyboardListener {
    private String prefix = "";
    /**
     * A digit is accepted only while the parsed number stays strictly below this limit, so a value
     * of zero or less rejects every digit.
     */
    private long maxValue = 100000000;
    private int decimal = 2;
    private final OnBackPressedDispatcherOwner dispatcherOwner;

    public AmountKeyboardListener(OnBackPressedDispatcherOwner dispatcherOwner) {
        this.dispatcherOwner = dispatcherOwner;
    }

    public AmountKeyboardListener(OnBackPressedDispatcherOwner dispatcherOwner, long maxValue) {
        this.dispatcherOwner = dispatcherOwner;
        this.maxValue = maxValue;
    }

    public AmountKeyboardListener(OnBackPressedDispatcherOwner dispatcherOwner, String prefix) {
        this.dispatcherOwner = dispatcherOwner;
        this.prefix = prefix;
    }

    public AmountKeyboardListener(OnBackPressedDispatcherOwner dispatcherOwner, String prefix, long maxValue) {
        this.dispatcherOwner = dispatcherOwner;
        this.prefix = prefix;
        this.maxValue = maxValue;
    }

    public AmountKeyboardListener(OnBackPressedDispatcherOwner dispatcherOwner, String prefix, long maxValue, int decimal) {
        this.dispatcherOwner = dispatcherOwner;
        this.prefix = prefix;
        this.maxValue = maxValue;
        this.decimal = decimal;
    }


    @Override
    public void onText(int code) {
        String value = this.getText();
        if (value == null) {
            value = "";
        }
        // Every non-digit character, including formatting, is removed, so with shown digits 12 and
        // key '3' the value becomes 123.
        value = (value + (char) code).replaceAll("[^\\d]", "");
        // A key that adds no digit to empty text, such as the point, only resets the field to a
        // formatted zero.
        if (TextUtils.isEmpty(value)) {
            // 初始化text
            setText(this.prefix + AmountUtils.formatAmount(0L, this.decimal), 0L);
        } else {
            long lValue = Long.parseLong(value);
            // A rejected key leaves the text unchanged; with the default limit of 100000000 the
            // value can reach at most 99999999.
            if (this.maxValue > 0 && lValue < this.maxValue) {
                setText(this.prefix + AmountUtils.formatAmount(lValue, this.decimal), lValue);
            }
        }
    }

    @Override
    public void onBackspace() {
        String value = this.getText();
        if (value == null) {
            LoggerUtils.d("value:null");
            return;
        }
        // Dropping the last shown character and then the non-digits removes the last digit when
        // the text ends in one, so digits 123 become 12. Empty text skips this step and is reset
        // to zero.
        if (!value.isEmpty()) {
            int valueLength = value.length();
            value = value.substring(0, valueLength - 1).replaceAll("[^\\d]", "");
        }
        if (TextUtils.isEmpty(value)) {
            // 初始化text
            setText(this.prefix + AmountUtils.formatAmount(0L, this.decimal), 0L);
        } else {
            long lValue = Long.parseLong(value);
            setText(this.prefix + AmountUtils.formatAmount(lValue, this.decimal), lValue);
        }
    }

    @Override
    public void onEnter() {
        String value = this.getText();
        // Null, empty or digit-free text all report 0 to onEnter(long).
        if (value == null || value.isEmpty()) {
            onEnter(0L);
        } else {
            value = value.replaceAll("[^\\d]", "");
            if (value.isEmpty()) {
                onEnter(0L);
            } else {
                long lValue = Long.parseLong(value);
                onEnter(lValue);
            }
        }
    }

    @Override
    public void onClear() {
        setText(this.prefix + AmountUtils.formatAmount(0L, this.decimal), 0L);
    }

    @Override
    public void onCancel() {
        this.dispatcherOwner.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * 获取text
     *
     * @return text
     */
    public abstract String getText();

    /**
     * 设置text
     *
     * @param text      text
     * @param valueLong 金额
     */
    public abstract void setText(String text, long valueLong);

    /**
     * 点击回车
     *
     * @param valueLong 金额
     */
    public abstract void onEnter(long valueLong);
}
