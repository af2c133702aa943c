/*
 * Shows an editor for the parts of an AmountDetail, one row per part, with a running total. The
 * subtotal row is always shown, and the tax, tip and service-fee rows are shown only when their
 * flags are set. Each AmountInputItem keeps a working amount, an optional cap and a Runnable that
 * writes the amount back into the AmountDetail. The selected row receives keys from either the
 * on-screen or the physical keyboard, and each accepted key refreshes the total. Pressing Done, or
 * Enter on the last row, runs every write-back and then calls callback.onSuccess with the same
 * args object.
 */
package acquire.hipay.fragment.multi_amounts;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentMultiAmountsBinding;
import acquire.hipay.databinding.CoreItemMultiAmountsBinding;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hapay.uikit.widget.keyboard.listener.AmountKeyboardListener;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

import java.util.ArrayList;
import java.util.List;

public class InputMultiAmountsFragment extends BaseFragment {

    private CoreFragmentMultiAmountsBinding binding;
    private AmountInputItem subtotalItem;
    private AmountInputItem taxItem;
    private AmountInputItem tipItem;
    private AmountInputItem serviceFeeItem;
    private MultiAmountFragmentArgs args;
    private FragmentCallback<MultiAmountFragmentArgs> callback;
    /**
     * The last amount view that was given a physical-keyboard listener, kept so onFragmentHide can
     * detach it; it stays null when the soft keyboard is used.
     */
    private View attachPhysicalKey = null;

    /**
     * This factory is the only place args and callback are set, and onViewCreated dereferences
     * args, so the fragment must be created through it.
     */
    public static InputMultiAmountsFragment newInstance(MultiAmountFragmentArgs args, FragmentCallback<MultiAmountFragmentArgs> callback) {
        InputMultiAmountsFragment fragment = new InputMultiAmountsFragment();
        fragment.callback = callback;
        fragment.args = args;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentMultiAmountsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.setTitle(args.getTitle());
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        // The confirm Runnables change amountDetail in place, so the caller sees the edits through
        // the same object. When maxAmountDetail is null, no row has a cap.
        AmountDetail amountDetail = args.getAmountDetail();
        AmountDetail maxAmountDetail = args.getMaxAmountDetail();
        // Insertion order sets the row order, and therefore which row counts as last for Enter.
        // The lambdas read each item's amount field when they run, so they write back the latest
        // edit rather than the starting value.
        List<AmountInputItem> amountInputItems = new ArrayList<>();

        //小计金额
        subtotalItem = new AmountInputItem(R.string.core_multi_amounts_subtotal,
                amountDetail.getSubtotal(),
                maxAmountDetail == null ? null : maxAmountDetail.getSubtotal(),
                () -> amountDetail.setSubtotal(subtotalItem.amount));
        amountInputItems.add(subtotalItem);

        //税费金额
        if (args.isSupportTax()) {
            // When tax is not supported, taxItem stays null and no write-back touches the tax
            // value.
            taxItem = new AmountInputItem(R.string.core_multi_amounts_tax,
                    amountDetail.getTax(),
                    maxAmountDetail == null ? null : maxAmountDetail.getTax(),
                    () -> amountDetail.setTax(taxItem.amount));
            amountInputItems.add(taxItem);
        }

        //小费
        if (args.isSupportTip()) {
            tipItem = new AmountInputItem(R.string.core_multi_amounts_tip,
                    amountDetail.getTip(),
                    maxAmountDetail == null ? null : maxAmountDetail.getTip(),
                    () -> amountDetail.setTip(tipItem.amount)
            );
            amountInputItems.add(tipItem);
        }

        //服务费
        if (args.isSupportServiceFee()) {
            // The same "serviceFee" key is used to read the starting amount, to read the cap and
            // to write the result back.
            serviceFeeItem = new AmountInputItem(R.string.core_multi_amounts_service_fee,
                    amountDetail.getFeeAmount("serviceFee"),
                    maxAmountDetail == null ? null : maxAmountDetail.getFeeAmount("serviceFee"),
                    () -> amountDetail.setFeeAmount("serviceFee", serviceFeeItem.amount)
            );
            amountInputItems.add(serviceFeeItem);
        }

        // Sets the starting total and the enabled state of key 13 from the initial amounts before
        // any key is pressed.
        updateTotal(amountInputItems);

        binding.rvAmounts.addItemDecoration(new LinearItemDecoration(1, 1,
                ContextCompat.getColor(mActivity, R.color.base_disable_color)));
        binding.rvAmounts.setAdapter(new MultiAmountsAdapter(amountInputItems));

        binding.toolbar.setRightText(getString(R.string.base_done), R.color.base_positive_blue);
        binding.toolbar.setRightTextListener(v -> {
            // Done does nothing unless updateTotal last enabled key 13, which it does only for a
            // total above zero. The key's state is checked even when the soft keyboard is hidden.
            if (binding.keyboardNumber.findKey(13).isEnabled()) {
                if (BDevice.supportPhysicalKeyboard()) {
                    // On devices with a physical keyboard, the total is summed again and a zero
                    // total is rejected with a toast.
                    long amount = 0;
                    for (AmountInputItem inputItem : amountInputItems) {
                        amount += inputItem.amount;
                    }
                    if (amount == 0) {
                        ToastUtils.showToast(R.string.core_amount_min_error);
                        return;
                    }
                }

                // All working amounts are written into AmountDetail before the callback, so
                // onSuccess sees every edit. For example, with subtotal 1000 and tip 150, both
                // setters run before onSuccess.
                for (AmountInputItem inputItem : amountInputItems) {
                    inputItem.confirm.run();
                }
                callback.onSuccess(args);
            }
        });

        //only fit for U2000
        if ("U2000".equals(Build.MODEL)) {
            // The cast assumes the keyboard's parent is a LinearLayout; only this model gets the
            // fixed 250dp height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.keyboardNumber.getLayoutParams();
            layoutParams.height = DisplayUtils.getPxFromDp(mActivity, R.dimen.dp250);
            binding.keyboardNumber.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onFragmentHide() {
        // Only the most recently attached view is tracked, so only its listener is removed here.
        if (BDevice.supportPhysicalKeyboard() && attachPhysicalKey != null) {
            PhysicalKeyboardUtils.removeKeyboardListener(attachPhysicalKey);
        }
    }

    /**
     * Sums every row and shows the formatted total. Key 13 is enabled only when the sum is above
     * zero; for example, 1000 + 80 + 0 gives 1080 and enables it, while all zeros disable it.
     */
    private void updateTotal(List<AmountInputItem> amountInputItems) {
        long amount = 0;
        for (AmountInputItem inputItem : amountInputItems) {
            amount += inputItem.amount;
        }
        binding.tvTotalAmount.setText(formatAmountText(amount));
        binding.keyboardNumber.findKey(13).setEnabled(amount > 0);
    }

    /**
     * For a reversal the minus sign is added to the displayed text only; the stored amount keeps
     * its value.
     */
    private String formatAmountText(long amount) {
        String symbol = "";
        if (args.isReversal()) {
            symbol = getString(R.string.core_minus_sign);
        }
        return symbol + AmountUtils.formatAmount(amount, args.getCurrency());
    }

    @Nullable
    @Override
    public FragmentCallback<MultiAmountFragmentArgs> getCallback() {
        return callback;
    }

    private class MultiAmountsAdapter extends BaseBindingRecyclerAdapter<CoreItemMultiAmountsBinding> {

        private final List<AmountInputItem> amountInputItems;
        /**
         * Starts at 0, so the subtotal row owns the keyboard when the screen opens.
         */
        private int selectIndex = 0;

        public MultiAmountsAdapter(List<AmountInputItem> amountInputItems) {
            this.amountInputItems = amountInputItems;
        }

        /**
         * Rebinding every row moves both the highlight and the keyboard listener to the newly
         * selected row.
         */
        void setSelect(int select) {
            selectIndex = select;
            notifyDataSetChanged();
        }

        @Override
        protected void bindItemData(CoreItemMultiAmountsBinding itemBinding, int position) {
            AmountInputItem amountInputItem = amountInputItems.get(position);
            itemBinding.tvName.setText(amountInputItem.name);
            itemBinding.tvAmount.setText(formatAmountText(amountInputItem.amount));
            String symbol = "";
            if (args.isReversal()) {
                symbol = getString(R.string.core_minus_sign);
            }

            // A new listener is built for each bind, but only the selected row attaches it; the
            // prefix passed in is the optional minus sign followed by the currency.
            AmountKeyboardListener amountKeyboardListener = new AmountKeyboardListener(mActivity, symbol + args.getCurrency()) {

                @Override
                public String getText() {
                    return itemBinding.tvAmount.getText().toString();
                }

                @Override
                public void setText(String amount, long longAmount) {
                    // A value above the cap is rejected with a toast and the previous amount and
                    // text are kept; a value equal to the cap is accepted. For example, with a cap
                    // of 500, 600 is refused.
                    if (amountInputItem.maxAmount != null && longAmount > amountInputItem.maxAmount) {
                        ToastUtils.showToast(R.string.core_amount_max_error_format, AmountUtils.formatAmount(amountInputItem.maxAmount.longValue()));
                        return;
                    }
                    // Only the working amount changes here; AmountDetail is not updated until the
                    // confirm Runnables run.
                    amountInputItem.amount = longAmount;
                    itemBinding.tvAmount.setText(amount);
                    updateTotal(amountInputItems);
                    LoggerUtils.d("amount: " + amount);
                }

                @Override
                public void onEnter(long amount) {
                    if (BDevice.supportPhysicalKeyboard()) {
                        long total = 0;
                        for (AmountInputItem inputItem : amountInputItems) {
                            total += inputItem.amount;
                        }
                        if (total == 0) {
                            ToastUtils.showToast(R.string.core_amount_min_error);
                            return;
                        }
                    }
                    // With three rows, Enter on index 2 finishes, while Enter on index 0 or 1
                    // moves to the next row.
                    if (selectIndex == getItemCount() - 1) {
                        for (AmountInputItem inputItem : amountInputItems) {
                            inputItem.confirm.run();
                        }
                        callback.onSuccess(args);
                    } else {
                        setSelect(selectIndex + 1);
                    }
                }
            };

            // The soft keyboard holds a single listener, so binding the selected row replaces it
            // with that row's listener.
            if (selectIndex == position) {
                //高亮选中条目
                itemBinding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_colorPrimary));
                itemBinding.tvAmount.setTypeface(Typeface.create(itemBinding.tvAmount.getTypeface(), Typeface.BOLD));

                if (BDevice.supportPhysicalKeyboard()) {
                    //隐藏软键盘
                    attachPhysicalKey = itemBinding.tvAmount;
                    binding.keyboardNumber.setVisibility(View.GONE);
                    //使用物理键盘
                    PhysicalKeyboardUtils.setKeyboardListener(itemBinding.tvAmount, amountKeyboardListener);
                } else {
                    //设置软键盘监听
                    binding.keyboardNumber.setKeyBoardListener(amountKeyboardListener);
                }
            } else {
                itemBinding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_textColorLight));
                itemBinding.tvAmount.setTypeface(Typeface.create(itemBinding.tvAmount.getTypeface(), Typeface.NORMAL));
            }
            // The position captured at bind time is the one selected on tap.
            itemBinding.getRoot().setOnClickListener(v -> {
                setSelect(position);
            });
        }

        @Override
        public int getItemCount() {
            return amountInputItems.size();
        }
    }

    /**
     * Holds one row's working state: a string resource id for its label, the amount being edited,
     * the cap, and the write-back action.
     */
    private static class AmountInputItem {
        private int name;
        private long amount;
        /**
         * A null value means the row has no upper limit.
         */
        private final Long maxAmount;
        private final Runnable confirm;

        public AmountInputItem(int name, long amount, Long maxAmount, Runnable confirm) {
            this.name = name;
            this.amount = amount;
            this.maxAmount = maxAmount;
            this.confirm = confirm;
        }
    }
}
