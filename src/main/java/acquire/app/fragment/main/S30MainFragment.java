/*
 * Shows a checkout screen whose page depends on the charge mode held in a ChargeViewModel shared
 * across the activity. Observers on that model rebuild a one-page pager, keep the charge button's
 * text and enabled state in step with the total, and open the payment-method dialog when a charge
 * request is posted. A click on the button calls chargeViewModel.charge(). The getCharge observer
 * then consumes the request and opens the dialog. The dialog's callback runs the operator check
 * and then the transaction on a worker thread, and both outcomes end by returning to a new
 * instance of this page.
 */
package acquire.app.fragment.main;

import acquire.app.R;
import acquire.app.bean.ChargeMode;
import acquire.app.bean.ChargeRequest;
import acquire.app.databinding.AppFragmentMainS30Binding;
import acquire.app.fragment.main.charge.ChargeViewModel;
import acquire.app.fragment.main.charge.method.SelectChargeMethodDialog;
import acquire.app.fragment.main.charge.tabs.S30QuickModelFragment;
import acquire.app.fragment.main.charge.tabs.TabKeypadFragment;
import acquire.app.fragment.main.more.SimpleMoreFragment;
import acquire.app.fragment.main.orders.OrdersFragment;
import acquire.app.fragment.operator.OperatorInterceptor;
import acquire.app.utils.TransactionHelper;
import acquire.bizcontract.chain.Chain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能说明：展示收银页面 有用到ViewModel在Activity级别存储数据和监听数据变化
 */
public class S30MainFragment extends BaseFragment {

    /**
     * Set in onCreateView, and every view access below assumes the view exists.
     */
    private AppFragmentMainS30Binding binding;
    /**
     * Pages of the pager, replaced whenever the mode changes. The adapter and the page callback
     * read this field rather than a copy, so they always see the latest array.
     */
    private BaseFragment[] fragments;
    private ChargeViewModel chargeViewModel;
    private String currency;
    /**
     * Kept so that clicks and repeated requests are ignored while a dialog is already on screen.
     */
    private SelectChargeMethodDialog selectChargeMethodDialog;
    /**
     * Null until a mode is first observed or restored from saved state. It tells a real mode
     * change apart from the same mode being delivered again.
     */
    private Integer lastChargeMode;
    /**
     * Kept so the previous callback can be unregistered before a new one is registered.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentMainS30Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the cart, amounts and mode are shared with the other
        // fragments of the same activity.
        chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
        // Restoring the last mode lets the observer below recognise the redelivered value after
        // recreation and keep the entered amount.
        if (savedInstanceState != null && savedInstanceState.containsKey("last_charge_mode")) {
            lastChargeMode = savedInstanceState.getInt("last_charge_mode");
        }
        chargeViewModel.getShowBrand().observe(getViewLifecycleOwner(), showBrand -> binding.ivBannerLogo.setVisibility(showBrand ? View.VISIBLE : View.GONE));
        chargeViewModel.getChargeMode().observe(getViewLifecycleOwner(), chargeMode -> {
            // 收款模式变化时清空数据
            Integer previousMode = lastChargeMode;
            lastChargeMode = chargeMode;
            // LiveData redelivers its last value to each new view lifecycle. If 1 was restored and
            // 1 is delivered, nothing is cleared; a change from 1 to 0 clears the cart and
            // amounts.
            if (previousMode == null || !previousMode.equals(chargeMode)) {
                chargeViewModel.clearAll();
            }
            setFragmentsForViewPager(chargeMode);
            // A new adapter makes the pager drop the old pages and build new ones from the new
            // array.
            binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragments[position];
                }

                @Override
                public int getItemCount() {
                    return fragments.length;
                }
            });
            // 注册 ViewPager2 的页面切换回调
            if (pageChangeCallback != null) {
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Exactly one page gets onFragmentShow. The others get onFragmentHide only if
                    // they are currently showing, so no page is hidden twice.
                    for (int i = 0; i < fragments.length; i++) {
                        BaseFragment fragment = fragments[i];
                        if (position == i) {
                            fragment.onFragmentShow();
                        } else {
                            if (fragment.isShowing()) {
                                fragment.onFragmentHide();
                            }
                        }
                    }
                }
            };
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        });

        // 设置 ViewPager2 禁用滑动
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(1);
        // Initial currency for the amount label. It may be null until the currency observer fires,
        // and that observer keeps it current afterwards.
        currency = chargeViewModel.getCurrencyText().getValue();
        binding.btnCharge.setOnClickListener(v -> {
            // Rapid clicks and clicks while the dialog is open are dropped, so that at most one
            // charge request starts.
            if (ViewUtils.isFastClick() || (selectChargeMethodDialog != null && selectChargeMethodDialog.isShowing())) {
                return;
            }
            // A zero or negative total never starts a charge, even if the button is enabled.
            if (chargeViewModel.getTotalAmount() <= 0) {
                return;
            }
            chargeViewModel.charge();
        });
        // The amount and cart observers below also set the enabled state from the total, so
        // whichever fires last decides.
        chargeViewModel.getChargeEnable().observe(getViewLifecycleOwner(), enable -> binding.btnCharge.setEnabled(enable));

        chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), currency -> {
            // 获取按钮当前文本
            String currentText = binding.btnCharge.getText().toString();
            this.currency = currency;
            // 定义正则表达式
            Pattern pattern = Pattern.compile("([\\d,.]+)");
            Matcher matcher = pattern.matcher(currentText);

            // 如果找到匹配的部分
            if (matcher.find()) {
                // 保留数字和逗号，替换货币币种
                String newText = String.format("Charge %s%s", currency, matcher.group(1));
                binding.btnCharge.setText(newText);
            }
        });
        chargeViewModel.getAmountCommaDecimal().observe(getViewLifecycleOwner(), amount -> {
            // The total is read from the view model rather than from the emitted value, so the
            // label reflects the whole amount state.
            long total = chargeViewModel.getTotalAmount();
            binding.btnCharge.setEnabled(total > 0);
            if (total == 0) {
                binding.btnCharge.setText(R.string.app_button_charge);
            } else {
                // Uses the currency field, which the currency observer keeps updated.
                String formattedValue = AmountUtils.formatAmount(total, currency);
                String s = getString(R.string.app_button_charge_format, formattedValue);
                binding.btnCharge.setText(s);
            }
        });
        // Cart changes alter the total too, so the label is refreshed in the same way.
        chargeViewModel.getCart().observe(getViewLifecycleOwner(), list -> {
            long total = chargeViewModel.getTotalAmount();
            binding.btnCharge.setEnabled(total > 0);
            if (total == 0) {
                binding.btnCharge.setText(R.string.app_button_charge);
            } else {
                String formattedValue = AmountUtils.formatAmount(total, currency);
                String s = getString(R.string.app_button_charge_format, formattedValue);
                binding.btnCharge.setText(s);
            }
        });
        binding.ivOrder.setOnClickListener(v -> {
            mSupportDelegate.switchContent(new OrdersFragment());
        });
        chargeViewModel.getCharge().observe(getViewLifecycleOwner(), charge -> {
            // Null means the request was already consumed. A request arriving while the dialog
            // shows is ignored.
            if (charge == null || (selectChargeMethodDialog != null && selectChargeMethodDialog.isShowing())) {
                return;
            }
            // Handed on to the dialog: a new page of this activity must not open it again.
            chargeViewModel.getCharge().setValue(null);
            // The dialog supplies the transaction type and a request carrying the amounts to
            // charge. The order itself is built from the original charge.
            selectChargeMethodDialog = new SelectChargeMethodDialog(mActivity, charge, (txnType, request) -> {
                // The operator interceptor runs first. proceed reports whether the chain let the
                // charge through.
                Chain<ChargeRequest> next = new Chain<>(charge).next(new OperatorInterceptor(mActivity));
                next.proceed(op -> {
                    if (op) {
                        // The transaction runs on the thread pool, off the main thread.
                        ThreadPool.execute(() -> {
                            TxnRequest txnRequest = new TxnRequest();
                            txnRequest.setTxnType(txnType);
                            txnRequest.setTotalAmount(request.getTotal());
                            txnRequest.setAmountDetail(request.getAmountDetail());
                            TransactionHelper.executeTransaction(txnRequest, new TxnListener() {
                                @Override
                                public TxnResult onAddPreRecord(TxnResult txnResult) {
                                    // The cart is cleared once the pre-record is added. The order
                                    // is then built from the charged items and note, and returned
                                    // to the transaction.
                                    ChargeViewModel chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
                                    chargeViewModel.clearAll();
                                    return TransactionHelper.createOrder(charge.getSaleItems(), txnResult, charge.getNote());
                                }

                                @Override
                                public void onResult(boolean isSuccess, TxnResult txnResult) {
                                    // The order is updated only when the transaction carries an
                                    // order number.
                                    if (txnResult.getOrderNo() != null) {
                                        TransactionHelper.updateOrder(isSuccess, txnResult);
                                    }
                                    // Success and failure both end on a fresh instance of this
                                    // page.
                                    mActivity.mSupportDelegate.returnContent(new S30MainFragment());
                                }
                            });
                        });
                    } else {
                        // If the operator check does not pass, no transaction runs and the screen
                        // returns to a fresh page.
                        mActivity.mSupportDelegate.returnContent(new S30MainFragment());
                    }
                });


            });

            selectChargeMethodDialog.show();
        });
        binding.ivMore.setOnClickListener(v -> {
            mSupportDelegate.switchContent(new SimpleMoreFragment());
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only once a mode has been seen. Otherwise the key is absent and restore leaves
        // the field null.
        if (lastChargeMode != null) {
            outState.putInt("last_charge_mode", lastChargeMode);
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    /**
     * 为 ViewPager 的每个 Tab 绑定对应的 Fragment
     */
    private void setFragmentsForViewPager(int chargeMode) {
        // Compares against the enum ordinal, so the order of the ChargeMode constants matters.
        // Quick-amount mode hides the shared charge button; every other mode shows the keypad page
        // and the button.
        if (chargeMode == ChargeMode.QUICK_AMOUNT.ordinal()) {
            fragments = new BaseFragment[]{
                    new S30QuickModelFragment()
            };
            binding.btnCharge.setVisibility(View.GONE);
        } else {
            fragments = new BaseFragment[]{
                    new TabKeypadFragment()
            };
            binding.btnCharge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public boolean onBack() {
        // Back always opens the exit prompt. Confirming finishes the activity, and cancelling only
        // dismisses the prompt.
        new MessageDialog.Builder(mActivity)
                .setMessage(R.string.app_exit_prompt)
                .setConfirmButton(dialog -> mActivity.finish())
                .setCancelButton(dialog -> {
                })
                .show();
        return true;
    }
}
