/*
 * Collects a purchase amount and a cashback amount with one numeric keypad shared by two cards. A
 * selected flag decides which card the keypad reads from and writes to. Tapping a card, or a
 * failed Enter, changes that flag, and highlight shows the choice with a stroke and the checked
 * state. Each amount is kept as a long alongside its formatted text. Enter passes {purchase,
 * cashback} to the callback only when both are above zero.
 */
package acquire.hipay.fragment.cashback;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentAmountCashbackBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.AmountKeyboardListener;
import com.selveto.hipay.base.utils.AmountUtils;

/**
 * Asks for the purchase amount and the cashback amount. The keypad types into the selected card;
 * a tap on a card selects it. Enter gives {purchase, cashback} to the callback once both are
 * above zero.
 */
public class CashbackAmountFragment extends BaseFragment {
    /**
     * Passed to the keypad listener as its amount limit.
     */
    private static final long MAX_AMOUNT = 1000000000L;
    private String currency;
    private long purchase;
    /**
     * Starts at 0; only the keypad's setText changes it.
     */
    private long cashback;
    /**
     * True when keypad input goes to the cashback card.
     */
    private boolean cashbackSelected;
    private FragmentCallback<Long[]> callback;
    private CoreFragmentAmountCashbackBinding binding;

    /**
     * @param currency currency symbol shown before the amounts
     * @param purchase purchase amount already entered, 0 if none
     */
    public static CashbackAmountFragment newInstance(String currency, long purchase, FragmentCallback<Long[]> callback) {
        CashbackAmountFragment fragment = new CashbackAmountFragment();
        // A null currency is shown as no symbol.
        fragment.currency = currency == null ? "" : currency;
        fragment.purchase = purchase;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentAmountCashbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(getString(R.string.core_cashback_title));
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        // ivBack and tvBaseAmount are null-checked because not every layout variant of this
        // binding has them; back presses go through the activity's back dispatcher.
        if (binding.ivBack != null) {
            binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        }
        if (binding.tvBaseAmount != null) {
            binding.tvBaseAmount.setText(getString(R.string.core_cashback_prompt));
        }
        binding.tvPurchaseAmount.setText(AmountUtils.formatAmount(purchase, currency));
        binding.tvCashbackAmount.setText(AmountUtils.formatAmount(cashback, currency));
        // With the purchase already known, typing starts on the cashback.
        select(purchase > 0);
        binding.cvPurchase.setOnClickListener(v -> select(false));
        binding.cvCashback.setOnClickListener(v -> select(true));

        binding.keyboardNumber.setKeyBoardListener(new AmountKeyboardListener(mActivity, currency, MAX_AMOUNT) {
            @Override
            public String getText() {
                // The keypad edits the text of whichever card is currently selected.
                return (cashbackSelected ? binding.tvCashbackAmount : binding.tvPurchaseAmount).getText().toString();
            }

            @Override
            public void setText(String amountText, long amount) {
                // The parsed amount is stored next to its text, so onEnter can check the values
                // without parsing.
                if (cashbackSelected) {
                    cashback = amount;
                    binding.tvCashbackAmount.setText(amountText);
                } else {
                    purchase = amount;
                    binding.tvPurchaseAmount.setText(amountText);
                }
            }

            @Override
            public void onEnter(long amount) {
                // The keypad's own amount argument is not used; both stored amounts are checked
                // instead. With purchase 500 and cashback 0, the cashback card is selected and a
                // toast asks for the cashback.
                if (purchase <= 0) {
                    select(false);
                    ToastUtils.showToast(R.string.core_cashback_enter_purchase);
                    return;
                }
                if (cashback <= 0) {
                    select(true);
                    ToastUtils.showToast(R.string.core_cashback_enter_cashback);
                    return;
                }
                callback.onSuccess(new Long[]{purchase, cashback});
            }
        });
    }

    private void select(boolean cashbackCard) {
        cashbackSelected = cashbackCard;
        highlight(binding.cvPurchase, !cashbackCard);
        highlight(binding.cvCashback, cashbackCard);
    }

    private void highlight(MaterialCardView card, boolean selected) {
        // The stroke is 2 dp when selected and 0 otherwise; at density 2.0 that is 4 px.
        int width = (int) (getResources().getDisplayMetrics().density * (selected ? 2 : 0));
        card.setStrokeWidth(width);
        card.setChecked(selected);
    }

    @Override
    public FragmentCallback<Long[]> getCallback() {
        return callback;
    }
}
