/*
 * Lets the cashier pick the cash amount received from a grid of suggested amounts, or switch to
 * InputReceivedCashCustomFragment to enter any amount, and passes the chosen amount to the
 * callback. getAmounts derives the suggestions from amountDue. ReceiveAmountAdapter shows them and
 * tracks selectIndex; tapping an item updates the change text and enables the confirm button only
 * if the amount covers the due, and the confirm button reads selectIndex to report the amount.
 * Device model checks decide the grid width, the item spacing, whether the custom entry is a grid
 * cell or a separate button, and how hardware keys are handled in onFragmentShow and
 * onFragmentHide.
 */
package acquire.hipay.fragment.cash;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentInputReceivedCashBinding;
import acquire.hipay.databinding.CoreItemCashAmountBinding;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.hal.device.BDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class InputReceivedCashFragment extends BaseFragment {
    private CoreFragmentInputReceivedCashBinding binding;
    private long amountDue;
    /**
     * Currency symbol derived from currencyCode in onViewCreated; it is set there before the
     * adapter is created, and the adapter formats every amount with it.
     */
    private String currency;
    private String currencyCode;
    private FragmentCallback<Long> callback;

    public static InputReceivedCashFragment newInstance(long amountDue, String currencyCode, FragmentCallback<Long> callback) {
        InputReceivedCashFragment fragment = new InputReceivedCashFragment();
        fragment.amountDue = amountDue;
        fragment.callback = callback;
        fragment.currencyCode = currencyCode;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CoreFragmentInputReceivedCashBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivBack.setOnClickListener(v -> {
            mActivity.getOnBackPressedDispatcher().onBackPressed();
        });

        currency = CurrencyUtils.getCurrencySymbol(currencyCode);

        String due = AmountUtils.formatAmount(amountDue, currency);
        binding.tvDue.setText(due);

        // Before any choice, the change shows the negative of the due: a due of 1234 is shown as
        // -1234, formatted.
        String change = AmountUtils.formatAmount(-amountDue, currency);
        binding.tvChange.setText(change);

        List<Long> amountItems = getAmounts(amountDue);

        // One model gets a two-column grid. The span lookup and getAmounts also treat that model
        // specially, keeping at most three suggestions and no full-width custom row.
        int spanCount=3;
        if (Build.MODEL.equals("N560K")){
            spanCount=2;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            // Positions past the suggestions can only be the extra custom-amount cell added by
            // getItemCount. Span 3 fills a whole row of the three-column grid, while on the
            // two-column model every cell keeps span 1.
            @Override
            public int getSpanSize(int position) {
                // 列表底部自定义金额占一行
                if (position >= amountItems.size() && !Build.MODEL.equals("N560K")) {
                    return 3;
                } else {
                    return 1;
                }
            }

        });
        binding.rvAmounts.setLayoutManager(layoutManager);

        ReceiveAmountAdapter amountAdapter = new ReceiveAmountAdapter(amountItems);
        binding.rvAmounts.setAdapter(amountAdapter);

        // selectIndex stays -1 until a suggestion is tapped, and tapping the custom cell resets it
        // to -1, so a click with nothing selected does nothing.
        binding.btnConfirm.setOnClickListener(v -> {
            int select = amountAdapter.selectIndex;
            if (select >= 0) {
                long receiveAmount = amountItems.get(select);
                callback.onSuccess(receiveAmount);
            }
        });

        if ("P70".equals(Build.MODEL) || "R25P".equals(Build.MODEL) || "X70".equals(Build.MODEL) || "CPOS X5".equals(Build.MODEL) || "U200QR".equals(Build.MODEL)) {
            binding.rvAmounts.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.dp18)));
        } else {
            binding.rvAmounts.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_group_vertical)));
        }

        // On these models the adapter has no custom cell (see getItemCount), so this separate
        // button opens the custom entry instead. It resets the change text to minus the due before
        // switching screens.
        if ("P300".equals(Build.MODEL) || "P70".equals(Build.MODEL) || "R25P".equals(Build.MODEL) || "X70".equals(Build.MODEL) || "CPOS X5".equals(Build.MODEL) || "U200QR".equals(Build.MODEL)) {
            binding.btnCustom.setOnClickListener(v -> {
                if (ViewUtils.isFastClick()) return;
                String strChange = AmountUtils.formatAmount(-amountDue, currency);
                binding.tvChange.setText(strChange);

                mSupportDelegate.switchContent(InputReceivedCashCustomFragment.newInstance(amountDue, currencyCode, new FragmentCallback<Long>() {
                    // Forwards only the first result from the custom screen and ignores later
                    // calls. A failure is not passed to this fragment's callback; it pops one
                    // fragment to return to this screen.
                    private boolean first = true;

                    @Override
                    public void onSuccess(Long data) {
                        if (!first) return;
                        first = false;
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        if (!first) return;
                        first = false;
                        mSupportDelegate.popBackFragment(1);
                    }
                }));
            });
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Acts only with a hardware keyboard. The two-column model gets a key listener on the
        // focused root view, while other models bind the enter key to the confirm button.
        if (BDevice.supportPhysicalKeyboard()) {
            if (Objects.equals(Build.MODEL, "N560K")) {
                ViewUtils.setFocus(binding.getRoot());
                binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
                    // Key code of the last ACTION_DOWN. An ACTION_UP is acted on only when it
                    // matches, so a release without its own press is ignored.
                    private int handleKey;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            handleKey = keyCode;
                        } else if (event.getAction() == KeyEvent.ACTION_UP) {
                            if (handleKey == keyCode) {
                                switch (keyCode) {
                                    case KeyEvent.KEYCODE_ENTER: {//确认键
                                        binding.btnConfirm.performClick();
                                        return true;
                                    }
                                    default: {//选中位置
                                        // Digit keys select by position: KEYCODE_3 selects
                                        // position 2, matching the badge number position + 1 shown
                                        // by the adapter. If that item is not laid out, it is
                                        // scrolled into view instead of clicked, and the key is
                                        // still consumed.
                                        if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9) {
                                            GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.rvAmounts.getLayoutManager();
                                            if (gridLayoutManager != null) {
                                                View view = gridLayoutManager.findViewByPosition(keyCode - KeyEvent.KEYCODE_1);
                                                if (view != null) {
                                                    view.performClick();

                                                } else {
                                                    binding.rvAmounts.smoothScrollToPosition(keyCode - KeyEvent.KEYCODE_1);
                                                } return true;
                                            }

                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        return false;
                    }
                });
            } else {
                PhysicalKeyboardUtils.bindViewEnterKey(binding.btnConfirm);
            }
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // Undoes whichever hardware-key hookup onFragmentShow uses for the current model.
        if ("N560K".equals(Build.MODEL)) {
            binding.getRoot().setOnKeyListener(null);
        } else {
            PhysicalKeyboardUtils.unbindViewKey(binding.btnConfirm);
        }
    }

    /**
     * Returns the due amount first, then rounded-up amounts based on amount / 100 as whole units:
     * the next multiple of 100, 500, 1000, 2000, 5000 and 10000 above it. A step is skipped when
     * the amount is already a nonzero exact multiple of it, or when its value repeats an earlier
     * one. For 1234 (whole 12, rest 34) this gives 1234, 1300, 1500, 2000, 5000 and 10000, with
     * the 2000 step skipped as a repeat. For 1000 it gives 1000, 2000, 5000 and 10000.
     */
    private List<Long> getAmounts(long amount) {
        List<Long> amounts = new ArrayList<>();
        long percent = amount % 100;
        long dollar = amount / 100;

        amounts.add(amount);
        if (percent != 0) {
            long value = (dollar + 1) * 100;
            if (!amounts.contains(value)) {
                amounts.add(value);
            }
        }

        if (dollar == 0 || dollar % 5 != 0 || percent != 0) {
            long value = (dollar / 5 + 1) * 500;
            if (!amounts.contains(value)) {
                amounts.add(value);
            }
        }

        if (dollar == 0 || dollar % 10 != 0 || percent != 0) {
            long value = (dollar / 10 + 1) * 1000;
            if (!amounts.contains(value)) {
                amounts.add(value);
            }
        }

        if (dollar == 0 || dollar % 20 != 0 || percent != 0) {
            long value = (dollar / 20 + 1) * 2000;
            if (!amounts.contains(value)) {
                amounts.add(value);
            }
        }

        if (dollar == 0 || dollar % 50 != 0 || percent != 0) {
            long value = (dollar / 50 + 1) * 5000;
            if (!amounts.contains(value)) {
                amounts.add(value);
            }
        }

        if (dollar == 0 || dollar % 100 != 0 || percent != 0) {
            long value = (dollar / 100 + 1) * 10000;
            // This last step is added only while fewer than six values exist, so the list never
            // grows past six.
            if (!amounts.contains(value) && amounts.size() < 6) {
                amounts.add(value);
            }
        }
        // The two-column model keeps only the first three values, and the due amount counts as one
        // of them.
        if ((Build.MODEL.equals("N560K")) && amounts.size() > 3) {
            amounts = amounts.stream().limit(3).collect(Collectors.toList());
        }

        return amounts;
    }

    @Override
    public FragmentCallback<Long> getCallback() {
        return callback;
    }


    /**
     * Binds the suggestions plus, when getItemCount allows, one trailing custom-amount cell.
     * selectIndex holds the selected suggestion's position, or -1 when nothing is selected.
     */
    public class ReceiveAmountAdapter extends BaseBindingRecyclerAdapter<CoreItemCashAmountBinding> {
        private final List<Long> amounts;
        private int selectIndex = -1;

        public ReceiveAmountAdapter(List<Long> amounts) {
            this.amounts = amounts;
        }

        @Override
        protected void bindItemData(CoreItemCashAmountBinding itemBinding, int position) {
            if (selectIndex == position) {
                itemBinding.tvAmount.setSelected(true);
                itemBinding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_selected_box_stroke));
                itemBinding.tvAmount.setTypeface(itemBinding.tvAmount.getTypeface(), Typeface.BOLD);
            } else {
                itemBinding.tvAmount.setSelected(false);
                itemBinding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_textColorNormal));
                itemBinding.tvAmount.setTypeface(Typeface.create(itemBinding.tvAmount.getTypeface(), Typeface.NORMAL));
            }
            // tvBadge and tvChange are null-checked because the item layout in use may not contain
            // them.
            if (itemBinding.tvBadge != null) {
                itemBinding.tvBadge.setText(String.valueOf(position + 1));
            }

            if (position >= amounts.size()) {
                itemBinding.tvAmount.setText(R.string.core_cash_custom_amount);
                if (itemBinding.tvChange != null) {
                    itemBinding.tvChange.setVisibility(View.GONE);
                }
                // Tapping the custom cell clears the selection, repaints the previously selected
                // item and disables confirm, so coming back from the custom screen cannot confirm
                // an old choice.
                itemBinding.getRoot().setOnClickListener(v -> {
                    if (ViewUtils.isFastClick()) return;
                    int last_select = selectIndex;
                    selectIndex = -1;
                    notifyItemChanged(last_select);
                    if (itemBinding.tvChange != null) {
                        String strChange = AmountUtils.formatAmount(-amountDue, currency);
                        itemBinding.tvChange.setText(getString(R.string.core_cash_change_due) + strChange);
                    }
                    binding.btnConfirm.setEnabled(false);

                    mSupportDelegate.switchContent(InputReceivedCashCustomFragment.newInstance(amountDue, currencyCode, new FragmentCallback<Long>() {
                        private boolean first = true;

                        @Override
                        public void onSuccess(Long data) {
                            if (!first) return;
                            first = false;
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onFail(int errorType, String errorMsg) {
                            if (!first) return;
                            first = false;
                            mSupportDelegate.popBackFragment(1);
                        }
                    }));
                });
            } else {
                long receivedAmount = amounts.get(position);
                String strReceiveAmount = AmountUtils.formatAmount(receivedAmount, currency);
                itemBinding.tvAmount.setText(strReceiveAmount);
                // Selecting repaints all items so only the new position is highlighted. Confirm is
                // enabled only if the amount covers the due: with a due of 1234, picking 1300
                // enables it and shows a change of 66.
                itemBinding.getRoot().setOnClickListener(v -> {
                    selectIndex = position;
                    notifyDataSetChanged();

                    boolean enableEnter = receivedAmount >= amountDue;
                    binding.btnConfirm.setEnabled(enableEnter);
                    String strChange = AmountUtils.formatAmount(receivedAmount - amountDue, currency);
                    binding.tvChange.setText(strChange);
                });

                // Each suggestion also shows its own change line when the layout has a view for
                // it.
                if (itemBinding.tvChange != null) {
                    itemBinding.tvChange.setVisibility(View.VISIBLE);
                    String strChange = AmountUtils.formatAmount(receivedAmount - amountDue, currency);
                    itemBinding.tvChange.setText(getString(R.string.core_cash_change_due) + strChange);
                }
            }
        }

        /**
         * Models that show the separate custom button list only the suggestions; all other models
         * add one extra position for the custom cell.
         */
        @Override
        public int getItemCount() {
            String model = Build.MODEL;
            if ("P300".equals(model) || "P70".equals(model) || "R25P".equals(Build.MODEL) || "X70".equals(Build.MODEL) || "CPOS X5".equals(Build.MODEL) || "U200QR".equals(Build.MODEL)) {
                return amounts.size();
            }
            return amounts.size() + 1;
        }
    }
}
