/*
 * Collects a custom cash amount received from the customer and reports it through the callback
 * once it covers the amount due. The factory stores the due amount, currency code and callback.
 * onViewCreated shows the formatted due amount and watches the received-amount text to update the
 * change and gate a keyboard key. On-screen and physical key input both go through one
 * AmountKeyboardListener, and the physical-keyboard hookup made on view creation is removed in
 * onFragmentHide.
 */
package acquire.hipay.fragment.cash;

import acquire.hipay.databinding.CoreFragmentInputReceivedCashCustomBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.AmountKeyboardListener;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

public class InputReceivedCashCustomFragment extends BaseFragment {
    private CoreFragmentInputReceivedCashCustomBinding binding;
    private long amountDue;
    private String currencyCode;
    private FragmentCallback<Long> callback;

    /**
     * Use this instead of the constructor, because onViewCreated reads all three fields without
     * checking them.
     */
    public static InputReceivedCashCustomFragment newInstance(long amountDue, String currencyCode, FragmentCallback<Long> callback) {
        InputReceivedCashCustomFragment fragment = new InputReceivedCashCustomFragment();
        fragment.amountDue = amountDue;
        fragment.currencyCode = currencyCode;
        fragment.callback = callback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CoreFragmentInputReceivedCashCustomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.ivBack.setOnClickListener(v -> {
            mActivity.getOnBackPressedDispatcher().onBackPressed();
        });

        String currency = CurrencyUtils.getCurrencySymbol(currencyCode);

        String due = AmountUtils.formatAmount(amountDue, currency);
        binding.tvDue.setText(due);

        binding.tvReceivedAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit, including the initial zero text set below, so the key state and
            // change line are right before any input. For example, with a due of 1500, text
            // parsing to 1200 disables key 13 and shows a change of -300; text parsing to 2000
            // enables it and shows 500.
            @Override
            public void afterTextChanged(Editable s) {
                long receiveAmount = AmountUtils.getAmountFromString(s.toString());
                boolean enableEnter = receiveAmount >= amountDue;
                binding.keyboard.findKey(13).setEnabled(enableEnter);

                long change = receiveAmount - amountDue;
                String changeText = AmountUtils.formatAmount(change, currency);
                binding.tvChange.setText(changeText);
            }
        });

        // Set after the watcher is attached, so afterTextChanged fires once for zero and leaves
        // key 13 disabled whenever amountDue is positive.
        String strDefault = AmountUtils.formatAmount(0L, currency);
        binding.tvReceivedAmount.setText(strDefault);

        binding.keyboard.setKeyBoardListener(new AmountKeyboardListener(mActivity, currency, 1000000000L) {
            @Override
            public String getText() {
                return binding.tvReceivedAmount.getText().toString();
            }

            @Override
            public void setText(String amountText, long amount) {
                binding.tvReceivedAmount.setText(amountText);
                LoggerUtils.d("amount: " + amountText);
            }

            // Ignores rapid repeat presses, a zero amount and anything below amountDue, so the
            // callback only gets an amount that covers the due. With a due of 1500, an entry of
            // 1500 is forwarded and 1499 is dropped.
            @Override
            public void onEnter(long amount) {
                if (ViewUtils.isFastClick()) return;
                LoggerUtils.d("enter amount: " + binding.tvReceivedAmount.getText().toString());
                if (amount == 0) return;
                if (amount < amountDue) return;
                callback.onSuccess(amount);
            }
        });

        // With a hardware keyboard the on-screen keyboard is hidden but its listener is reused, so
        // it must already be set above. Physical key presses then pass through the same onEnter
        // checks.
        if (BDevice.supportPhysicalKeyboard()) {
            binding.keyboard.setVisibility(View.GONE);
            PhysicalKeyboardUtils.setKeyboardListener(binding.tvReceivedAmount, binding.keyboard.getKeyBoardListener());
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Detaches the physical-keyboard listener attached in onViewCreated, so keys stop reaching
     * this screen while it is hidden.
     */
    @Override
    public void onFragmentHide() {
        if (BDevice.supportPhysicalKeyboard()) {
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvReceivedAmount);
        }
        super.onFragmentHide();
    }

    @Override
    public FragmentCallback<Long> getCallback() {
        return callback;
    }
}
