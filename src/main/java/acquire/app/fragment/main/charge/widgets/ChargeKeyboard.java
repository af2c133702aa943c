/*
 * An amount-entry keypad that inflates its key layout and uses BaseKeyboard.mapKey to tie each key
 * view to a character or to a control code from the base class. Digits map to their own
 * characters, the quantity key to 'x', the add key to '+', and backspace and clear to
 * CODE_BACKSPACE and CODE_CLEAR.
 */
package acquire.app.fragment.main.charge.widgets;

import acquire.app.databinding.AppKeyboardChargeBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;

/**
 * 收款键盘；经典模式下隐藏清除、加号和数量键
 */
public class ChargeKeyboard extends BaseKeyboard {

    private AppKeyboardChargeBinding binding;

    public ChargeKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = AppKeyboardChargeBinding.inflate(LayoutInflater.from(context), this, true);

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
        mapKey(binding.keyQtd, 'x');
        mapKey(binding.key00, '\u3030');
        mapKey(binding.keyBack, CODE_BACKSPACE);
        mapKey(binding.keyAdd, '+');
        mapKey(binding.keyClear, CODE_CLEAR);
    }

    /**
     * GONE removes the keys from the layout, not just from sight; nothing in this class shows them
     * again.
     */
    public void classicMode() {
        binding.keyClear.setVisibility(GONE);
        binding.keyAdd.setVisibility(GONE);
        binding.keyQtd.setVisibility(GONE);
    }
}
