/*
 * Collects a transaction amount from an on-screen or physical keyboard and returns it through a
 * FragmentCallback<Long>. newInstance stores the args and callback, and onViewCreated shows an
 * optional minus sign, the currency and the amount. An AmountKeyboardListener reads and rewrites
 * that text on each key press. Amounts over the configured limit are refused with a toast, enter
 * is ignored on zero, and any other amount goes to onSuccess. With a physical keyboard the same
 * listener is attached to the amount view and detached in onFragmentHide.
 */
package acquire.hipay.fragment.amount;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentAmountBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.AmountKeyboardListener;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

/**
 * A fragment to enter the amount
 */
public class AmountFragment extends BaseFragment {

    // default amount showing
    private static final String DEFAULT_AMOUNT = "0.00";
    private AmountFragmentArgs args;
    private FragmentCallback<Long> callback;

    private CoreFragmentAmountBinding binding;

    /**
     * Args and callback are set directly on the instance; both must be non-null, since
     * onViewCreated and onEnter dereference them without checks.
     */
    public static AmountFragment newInstance(AmountFragmentArgs args, FragmentCallback<Long> callback) {
        AmountFragment fragment = new AmountFragment();
        fragment.callback = callback;
        fragment.args = args;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = CoreFragmentAmountBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        // A view binding field is null when the inflated layout variant lacks that view, so the
        // back icon is wired only when it exists.
        if (binding.ivBack != null) {
            binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        }

        // Reversal amounts are drawn in the negative color; the minus sign itself is added to the
        // prefix below.
        if (args.isReversal()) {
            binding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_negative_red));
        }

        // prompt
        if (!TextUtils.isEmpty(args.getPrompt())) {
            binding.tvPrompt.setText(args.getPrompt());
        }

        binding.tvAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // enter enabled
                String defaultText = (args.isReversal() ? getString(R.string.core_minus_sign) : "")
                        + args.getCurrency() + DEFAULT_AMOUNT;
                // Enter stays disabled while the text equals the default. With currency "USD" and
                // no reversal, "USD0.00" disables key 13 and "USD0.05" enables it.
                boolean enableEnter = !defaultText.equals(s.toString());
                binding.keyboardNumber.findKey(13)
                        .setEnabled(enableEnter);
            }
        });

        String prefix = args.getCurrency();
        if (args.isReversal()) {
            prefix = getString(R.string.core_minus_sign) + prefix;
        }
        // The watcher is attached before this first setText, so it runs at once and the enter key
        // starts disabled.
        binding.tvAmount.setText(prefix + DEFAULT_AMOUNT);

        long limit = 1000000000L;
        binding.keyboardNumber.setKeyBoardListener(new AmountKeyboardListener(mActivity, prefix, limit) {
            @Override
            public String getText() {
                return binding.tvAmount.getText().toString();
            }

            @Override
            public void setText(String amountText, long amount) {
                LoggerUtils.d("amount: " + amountText);
                // An amountLimit of zero or less means no cap. With a limit of 50000, amount 50001
                // shows the toast and leaves the previous text on screen.
                if (args.getAmountLimit() > 0 && amount > args.getAmountLimit()) {
                    // show error toast
                    ToastUtils.showToast(R.string.core_amount_max_error);
                } else {
                    binding.tvAmount.setText(amountText);
                }
            }

            @Override
            public void onEnter(long amount) {
                // Zero is never reported, so pressing enter on an empty amount leaves the fragment
                // open.
                if (amount == 0L) {
                    return;
                }
                // enter key handling
                callback.onSuccess(amount);
            }

        });

        // support physical keyboard
        if (BDevice.supportPhysicalKeyboard()) {
            // The on-screen keyboard is hidden but its listener is reused, so physical keys pass
            // through the same limit and enter logic.
            binding.keyboardNumber.setVisibility(View.GONE);
            PhysicalKeyboardUtils.setKeyboardListener(binding.tvAmount, binding.keyboardNumber.getKeyBoardListener());
        }
    }

    @Override
    public void onFragmentHide() {
        // support physical keyboard
        if (BDevice.supportPhysicalKeyboard()) {
            // Removes the physical-key listener added in onViewCreated so a hidden fragment stops
            // receiving keys.
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
        }
        super.onFragmentHide();
    }

    @Override
    public FragmentCallback<Long> getCallback() {
        return callback;
    }
}
