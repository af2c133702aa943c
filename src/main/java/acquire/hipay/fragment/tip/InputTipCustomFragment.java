/*
 * Lets the user key in a custom tip and shows a running total of the args total amount plus that
 * tip. The on-screen amount keyboard writes through its listener into tvTipAmount. A text watcher
 * on that view recomputes the total on every change, and the keyboard's enter passes the tip
 * amount to the callback. On devices with a physical keyboard, the on-screen keyboard is hidden
 * and its listener is attached to the hardware keys while this screen is shown.
 */
package acquire.hipay.fragment.tip;

import acquire.hipay.databinding.CoreFragmentInputTipCustomBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.AmountKeyboardListener;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

/**
 * 自定义tips金额
 */
public class InputTipCustomFragment extends BaseFragment {

    /**
     * Initial tip text; it is set after the watcher is attached, so the total shows
     * args.getTotalAmount() plus zero.
     */
    private static final String DEFAULT_AMOUNT = "0.00";
    private TipFragmentArgs args;
    private FragmentCallback<Long> callback;
    private CoreFragmentInputTipCustomBinding binding;

    public static InputTipCustomFragment newInstance(TipFragmentArgs args, FragmentCallback<Long> callback) {
        InputTipCustomFragment f = new InputTipCustomFragment();
        f.args = args;
        f.callback = callback;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentInputTipCustomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.tvTipCurrency.setText(args.getCurrency());
        String total = AmountUtils.formatAmount(args.getTotalAmount(), args.getCurrency());
        binding.tvTotalAmount.setText(total);

        binding.tvTipAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip is parsed from the displayed text, so the total follows whatever the
                // keyboard listener wrote: a tip parsed as 500 with a total of 5000 shows 5500,
                // formatted in the args currency.
                long tip = AmountUtils.getAmountFromString(s.toString());
                String total = AmountUtils.formatAmount(args.getTotalAmount() + tip, args.getCurrency());
                binding.tvTotalAmount.setText(total);
            }
        });
        binding.keyboard.setKeyBoardListener(new AmountKeyboardListener(mActivity) {

            @Override
            public String getText() {
                // The keyboard reads the current text through this method to build the next value,
                // so tvTipAmount is the only store of the typed tip.
                return binding.tvTipAmount.getText().toString();
            }

            @Override
            public void setText(String amountText, long amount) {
                binding.tvTipAmount.setText(amountText);
                LoggerUtils.d("amount: " + amountText);
            }

            @Override
            public void onEnter(long amount) {
                LoggerUtils.d("enter amount: " + binding.tvTipAmount.getText().toString());
                // The amount comes from the keyboard listener; the text is not parsed again here.
                callback.onSuccess(amount);
            }


        });
        binding.tvTipAmount.setText(DEFAULT_AMOUNT);

        if (BDevice.supportPhysicalKeyboard()) {
            binding.keyboard.setVisibility(View.GONE);
            // The hidden keyboard's listener is reused for hardware keys, so both input paths run
            // the same amount logic.
            PhysicalKeyboardUtils.setKeyboardListener(binding.tvTipAmount, binding.keyboard.getKeyBoardListener());
        }
    }

    @Override
    public void onFragmentHide() {
        if (BDevice.supportPhysicalKeyboard()) {
            // Detaching while hidden keeps key presses on a screen stacked above from going into
            // this tip field.
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvTipAmount);
        }
        super.onFragmentHide();
    }

    @Override
    public void onFragmentShow() {
        // Back on top, the screen takes the hardware keys again that onFragmentHide detached.
        super.onFragmentShow();
        if (BDevice.supportPhysicalKeyboard()) {
            PhysicalKeyboardUtils.setKeyboardListener(binding.tvTipAmount, binding.keyboard.getKeyBoardListener());
        }
    }

    @Override
    public FragmentCallback<Long> getCallback() {
        return callback;
    }

}
