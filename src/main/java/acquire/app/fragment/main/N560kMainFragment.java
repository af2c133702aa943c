/*
 * Runs a keypad sales screen: typed text such as a price with an optional "x" quantity becomes a
 * single keypad sale item that is registered with an activity-wide charge view model. A live list
 * of taxes, loaded from the tax repository and editable through a tax dialog, is attached to that
 * item. updateAmountText redraws the amount, tax count and tax/total line after every change and
 * enables the charge button. A charge emitted by the view model opens a method dialog, then an
 * operator check, then a transaction on a thread pool that creates and updates an order and
 * returns to a fresh copy of this screen. A physical keyboard, where present, is bound while this
 * screen is shown or resumed on top and unbound on hide or pause.
 */
package acquire.app.fragment.main;

import acquire.app.App;
import acquire.app.R;
import acquire.app.bean.ChargeRequest;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentMainN560kBinding;
import acquire.app.dialog.TaxDialog;
import acquire.app.fragment.main.charge.ChargeViewModel;
import acquire.app.fragment.main.charge.method.SelectChargeMethodDialog;
import acquire.app.fragment.main.more.SimpleMoreFragment;
import acquire.app.fragment.main.orders.OrdersFragment;
import acquire.app.fragment.operator.OperatorInterceptor;
import acquire.app.utils.TransactionHelper;
import acquire.bizcontract.FileDir;
import acquire.bizcontract.chain.Chain;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.ViewKeyboardListener;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.device.BDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class N560kMainFragment extends BaseFragment {

    /**
     * Shown after the currency text in the tax line when there is nothing to total.
     */
    private static final String DEFAULT_AMOUNT = "0.00";
    /**
     * Separator between price and quantity in the amount text, as in "12.50 x 3".
     */
    private static final String X = "x";

    private ChargeViewModel chargeViewModel;
    private String currency;
    private AppFragmentMainN560kBinding binding;
    /**
     * One list object kept for the whole view: every update clears and refills it rather than
     * replacing it, so the keypad item, which is handed this same object in setText, sees the new
     * taxes.
     */
    private List<Tax> currentTaxes;
    private final TaxRepository taxRepository = new TaxRepository();
    /**
     * Price 0 means nothing has been entered; it is replaced by a new empty item on clear, on zero
     * input and after the entry is added to the cart.
     */
    private SaleItem keypadSaleItem = new SaleItem();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentMainN560kBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so it is shared with the other pages and outlives this fragment
        // when returnContent swaps in a new instance.
        chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
        chargeViewModel.getLogoFile().observe(getViewLifecycleOwner(), logoFile -> {
            // A named logo is shown only if its file exists in the logo directory, otherwise the
            // current image stays; an empty name restores the built-in banner.
            if (!TextUtils.isEmpty(logoFile)) {
                File file = new File(FileDir.LOGO_DIR, logoFile);
                if (file.exists()) {
                    binding.ivBannerLogo.setImageURI(Uri.fromFile(file));
                }
            } else {
                binding.ivBannerLogo.setImageResource(R.drawable.app_banner_logo);
            }
        });
        chargeViewModel.getShowBrand().observe(getViewLifecycleOwner(), show -> {
            binding.ivBannerLogo.setVisibility(show ? View.VISIBLE : View.GONE);
        });
        chargeViewModel.getErrorText().observe(this.getViewLifecycleOwner(), s -> ToastUtils.showToast(s));
        // Loaded at once so the list exists before the first updateAmountText; the observer below
        // then refills it when the stored taxes change.
        currentTaxes = taxRepository.getDefaultTaxes(false);
        taxRepository.getDefaultTaxesLiveData(false).observe(getViewLifecycleOwner(), new Observer<List<Tax>>() {
            @Override
            public void onChanged(List<Tax> taxes) {
                currentTaxes.clear();
                currentTaxes.addAll(taxes);
                updateAmountText();
            }
        });
        // Read directly so the first render already has a currency; the observer below keeps it
        // current.
        currency = chargeViewModel.getCurrencyText().getValue();
        updateAmountText();
        chargeViewModel.getTaxEnable().observe(getViewLifecycleOwner(), enable -> {
            currentTaxes.clear();
            currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
            // The tax row appears only when taxes are enabled and there is at least one default
            // tax.
            if (!currentTaxes.isEmpty() && enable) {
                binding.llTax.setVisibility(View.VISIBLE);
            } else {
                binding.llTax.setVisibility(View.GONE);
            }
            // The view model is told of the keypad change only when onlyKeypad() is true.
            if (chargeViewModel.onlyKeypad()) {
                chargeViewModel.keypadAmountChange();
            }
            updateAmountText();
        });
        chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), currencyText -> {
            this.currency = currencyText;
            updateAmountText();
        });
        chargeViewModel.getAmountCommaDecimal().observe(getViewLifecycleOwner(), comma -> {
            updateAmountText();
        });
        chargeViewModel.getClearNotify().observe(getViewLifecycleOwner(), clearAction -> {
            // Unlike onClear, this resets taxes and the keypad item without registering the new
            // item with the view model.
            if (clearAction) {
                this.currentTaxes.clear();
                this.currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
                keypadSaleItem = new SaleItem();
                updateAmountText();
            }
        });
        binding.keyboard.setKeyBoardListener(new ViewKeyboardListener(mActivity) {
            @Override
            public void onClear() {
                currentTaxes.clear();
                currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
                keypadSaleItem = new SaleItem();
                chargeViewModel.registerKeypad(keypadSaleItem);
                if (chargeViewModel.onlyKeypad()) {
                    chargeViewModel.keypadAmountChange();
                }
                updateAmountText();
            }

            @Override
            public String getText() {
                // Spaces are removed, so a shown "12.50 x 3" reads back as "12.50x3".
                return binding.tvAmount.getText().toString().replace(" ", "");
            }

            @Override
            public void setText(String text) {
                LoggerUtils.d("text: " + text);
                // parsePrice keeps only the digits before the first "x", so "12.50x3" gives 1250
                // and the count becomes 3.
                long amount = parsePrice(text);
                Long count = parseCount(text);
                LoggerUtils.d("amount: " + amount);
                LoggerUtils.d("count: " + count);
                // Rejected input changes nothing, so the shown text stays as it was; a missing
                // count is checked as 1.
                if (!chargeViewModel.validAmount(amount, count == null ? 1L : count)) {
                    return;
                }
                // Empty text or a zero price resets to an empty item, which updateAmountText
                // renders as zero with default taxes.
                if (TextUtils.isEmpty(text) || amount == 0L) {
                    keypadSaleItem = new SaleItem();
                    chargeViewModel.registerKeypad(keypadSaleItem);
                    if (chargeViewModel.onlyKeypad()) {
                        chargeViewModel.keypadAmountChange();
                    }
                    updateAmountText();
                    return;
                }
                keypadSaleItem.setProductName(App.getAppString(R.string.app_quick_item));
                keypadSaleItem.setPrice(amount);
                keypadSaleItem.setTaxes(currentTaxes);
                keypadSaleItem.setQuantity(count == null ? 1 : count);
                chargeViewModel.registerKeypad(keypadSaleItem);
                if (chargeViewModel.onlyKeypad()) {
                    chargeViewModel.keypadAmountChange();
                }
                updateAmountText();
                // An unfinished quantity such as "12.50 x" or "12.50 x 1" counts as 1 in the
                // totals above and is then shown as typed. updateAmountText drops the "x" part,
                // since it shows a count only above 1.
                boolean hasCount = text.contains(X);
                if (hasCount) {
                    // A null count covers text ending in "x" and a zero count, so "12.50x0" is
                    // shown as "12.50 x".
                    if (count == null) {
                        String strAmt = AmountUtils.formatAmount(amount, currency) + " " + X;
                        binding.tvAmount.setText(strAmt);
                        return;
                    } else if (count == 1) {
                        String strAmt = AmountUtils.formatAmount(amount, currency) + " " + X + " " + count;
                        binding.tvAmount.setText(strAmt);
                        return;
                    }
                }
            }

            @Override
            public void onText(int code) {
                // For code 43 the current entry is moved into the cart as a separate item; every
                // other code goes to the base keyboard listener.
                if (43 == code) {
                    String text = binding.tvAmount.getText().toString();
                    long amount = parsePrice(text);
                    // Nothing is added while no price has been entered.
                    if (amount == 0L) {
                        return;
                    }
                    SaleItem saleItem = new SaleItem();
                    saleItem.setPrice(amount);
                    Long count = parseCount(text);
                    if (count == null) {
                        count = 1L;
                    }
                    // A copy, so later edits to currentTaxes do not change the item already in the
                    // cart.
                    saleItem.setTaxes(new ArrayList<>(currentTaxes));
                    saleItem.setProductName(App.getAppString(R.string.app_quick_item));
                    saleItem.setQuantity(count);
                    chargeViewModel.addSaleItemToCart(saleItem);
                    // Taxes are not reset here; updateAmountText sees the new item's price of 0
                    // and reloads the defaults.
                    keypadSaleItem = new SaleItem();
                    chargeViewModel.registerKeypad(keypadSaleItem);
                    updateAmountText();
                } else {
                    super.onText(code);
                }
            }

            @Override
            public void onEnter() {
                // The button is enabled only while the view model total is above zero, so Enter
                // with an empty sale does nothing.
                if (binding.btnCharge.isEnabled()) {
                    chargeViewModel.charge();
                }

            }
        });
        binding.llTax.setOnClickListener(v -> {
            if (ViewUtils.isFastClick()) return;
            // The dialog starts from the current taxes; its result replaces the list contents and
            // the totals are recalculated.
            TaxDialog dialog = new TaxDialog(mActivity, currency, currentTaxes, taxes -> {
                currentTaxes.clear();
                currentTaxes.addAll(taxes);
                if (chargeViewModel.onlyKeypad()) {
                    chargeViewModel.keypadAmountChange();
                }
                updateAmountText();
            });
            dialog.show();
        });
        if (BDevice.supportPhysicalKeyboard()) {
            // The on-screen keyboard is hidden but its listener is reused for the hardware keys;
            // the binding is posted to run after the current UI pass.
            binding.keyboard.setVisibility(View.GONE);
            binding.tvAmount.post(() -> {
                PhysicalKeyboardUtils.setKeyboardListener(binding.tvAmount, binding.keyboard.getKeyBoardListener());
            });
        }

        chargeViewModel.getChargeEnable().observe(getViewLifecycleOwner(), enable -> binding.btnCharge.setEnabled(enable));
        binding.ivOrder.setOnClickListener(v -> {
            mSupportDelegate.switchContent(new OrdersFragment());
        });
        chargeViewModel.getCharge().observe(getViewLifecycleOwner(), charge -> {
            // A null value is the cleared one set below; while a method dialog is open, further
            // charges are ignored.
            if (charge == null || (selectChargeMethodDialog != null && selectChargeMethodDialog.isShowing())) {
                return;
            }
            // Handed on to the dialog: a new page of this activity must not open it again.
            chargeViewModel.getCharge().setValue(null);
            selectChargeMethodDialog = new SelectChargeMethodDialog(mActivity, charge, (txnType, chargeRequest) -> {
                // The operator interceptor runs first; true goes on to the transaction, false
                // returns straight to a fresh main screen.
                Chain<ChargeRequest> chain = new Chain<>(charge);
                chain.next(
                                new OperatorInterceptor(mActivity))
                        .proceed(r -> {
                            if (r) {
                                ThreadPool.execute(() -> {
                                    TxnRequest request = new TxnRequest();
                                    request.setTxnType(txnType);
                                    request.setTotalAmount(chargeRequest.getTotal());
                                    request.setAmountDetail(chargeRequest.getAmountDetail());
                                    request.setOperator(charge.getOperator());
                                    TransactionHelper.executeTransaction(request, new TxnListener() {
                                        @Override
                                        public TxnResult onAddPreRecord(TxnResult txnResult) {
                                            ChargeViewModel chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
                                            chargeViewModel.clearAll();
                                            return TransactionHelper.createOrder(charge.getSaleItems(), txnResult, charge.getNote());
                                        }

                                        @Override
                                        public void onResult(boolean success, TxnResult txnResult) {
                                            // The order is updated only if the pre-record step
                                            // gave it a number; the screen is replaced whether the
                                            // transaction succeeded or not.
                                            if (txnResult.getOrderNo() != null) {
                                                TransactionHelper.updateOrder(success, txnResult);
                                            }
                                            mActivity.mSupportDelegate.returnContent(new N560kMainFragment());
                                        }
                                    });
                                });
                            } else {
                                mActivity.mSupportDelegate.returnContent(new N560kMainFragment());
                            }
                        });
            });
            selectChargeMethodDialog.show();
        });
        binding.ivMore.setOnClickListener(v -> {
            mSupportDelegate.switchContent(new SimpleMoreFragment());
        });
        binding.btnCharge.setOnClickListener(v -> {
            // Guards against double taps and a second method dialog; a total of zero or less also
            // stops the charge.
            if (ViewUtils.isFastClick() || (selectChargeMethodDialog != null && selectChargeMethodDialog.isShowing())) {
                return;
            }
            long amount = chargeViewModel.getTotalAmount();
            if (amount <= 0) {
                return;
            }
            chargeViewModel.charge();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Fragment> listFragment = mActivity.getSupportFragmentManager().getFragments();
        if (!listFragment.isEmpty()) {
            // The last fragment in the activity's manager is treated as the top page.
            Fragment topFragment = listFragment.get(listFragment.size() - 1);
            if (topFragment instanceof N560kMainFragment) {
                // 仅当本页面位于顶层时重新绑定物理键盘
                registerN560KKeyboard();
            }
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        registerN560KKeyboard();
    }

    /**
     * Binds the hardware keys to the amount view through the keypad listener; binding is null
     * before the view is created, and nothing is done then.
     */
    private void registerN560KKeyboard() {
        if (BDevice.supportPhysicalKeyboard()) {
            if (binding != null) {
                PhysicalKeyboardUtils.setKeyboardListener(binding.tvAmount, binding.keyboard.getKeyBoardListener());
            }
        }
    }

    @Override
    public void onFragmentHide() {
        // Paired with onFragmentShow so the hardware keys stop feeding this screen while another
        // page is in front.
        super.onFragmentHide();
        if (BDevice.supportPhysicalKeyboard()) {
            if (binding != null) {
                PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
            }
        }
    }

    @Override
    public void onPause() {
        // Paired with onResume, which binds again only if this screen is still on top.
        super.onPause();
        if (BDevice.supportPhysicalKeyboard()) {
            if (binding != null) {
                PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
            }
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public boolean onBack() {

        // Confirming finishes the activity; true keeps this screen in place while the dialog is
        // up.
        new MessageDialog.Builder(mActivity)
                .setMessage(R.string.app_exit_prompt)
                .setConfirmButton(dialog -> mActivity.finish())
                .setCancelButton(dialog -> {
                })
                .show();

        return true;
    }

    /**
     * Example: a keypad price of 1000 with quantity 3 shows the formatted 1000 followed by "x 3";
     * with quantity 1 the "x" part is dropped. A price of 0 leaves amount and count at 0, reloads
     * default taxes and shows currency plus "0.00" for both tax and total.
     */
    private void updateAmountText() {
        long amount = 0;
        long count = 0;
        if (keypadSaleItem != null && keypadSaleItem.getPrice() != 0) {
            amount = keypadSaleItem.getPrice();
            count = keypadSaleItem.getQuantity();
        } else {
            currentTaxes.clear();
            currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
        }
        if (count > 1) {
            String strAmt = AmountUtils.formatAmount(amount, currency) + " " + X + " " + count;
            binding.tvAmount.setText(strAmt);
        } else {
            binding.tvAmount.setText(AmountUtils.formatAmount(amount, currency));
        }
        // Shows how many taxes are applied.
        binding.tvTaxCount.setText(String.valueOf(currentTaxes.size()));
        if (amount == 0) {
            binding.tvTaxDesc.setText(getString(
                    R.string.app_tax_format,
                    currency + DEFAULT_AMOUNT,
                    currency + DEFAULT_AMOUNT)
            );
        } else if (currentTaxes != null && !currentTaxes.isEmpty()) {
            // Tax is taken for one unit and multiplied by the count: if getTaxAmount returns 80
            // for 1000 and the count is 3, tax is 240 and the total 3240.
            long taxAmount = taxRepository.getTaxAmount(amount, currentTaxes) * count;
            long totalAmount = amount * count + taxAmount;
            binding.tvTaxDesc.setText(getString(R.string.app_tax_format,
                    AmountUtils.formatAmount(taxAmount, currency),
                    AmountUtils.formatAmount(totalAmount, currency)));
        } else {
            long totalAmount = amount * count;
            binding.tvTaxDesc.setText(getString(R.string.app_tax_format,
                    currency + DEFAULT_AMOUNT,
                    AmountUtils.formatAmount(totalAmount, currency)));
        }
        // 有金额的时候才能点击充电按钮
        long totalAmount = chargeViewModel.getTotalAmount();
        // Uses the view model total, which can include cart items, so the button may stay enabled
        // while the keypad shows zero.
        binding.btnCharge.setEnabled(totalAmount > 0);
    }

    /**
     * Returns the digits before the first "x" joined into one number, so "12.50x3" gives 1250.
     * Empty text, or text that starts with "x", gives 0. More than 19 digits make Long.parseLong
     * throw NumberFormatException.
     */
    private long parsePrice(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        String[] split = str.split(X);
        if (split.length == 0) {
            return 0;
        }
        if (TextUtils.isEmpty(split[0])) {
            return 0;
        }
        String strAmount = split[0].replaceAll("[^\\d]", "");
        if (TextUtils.isEmpty(strAmount)) {
            return 0;
        }
        return Long.parseLong(strAmount);
    }

    /**
     * Reads only the part between the first and second "x". Because split drops trailing empty
     * parts, "12.50x" has one part and gives null, and a count of 0 also gives null, so callers
     * treat both as 1.
     */
    private Long parseCount(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] split = str.split(X);
        if (split.length < 2) {
            return null;
        }
        if (TextUtils.isEmpty(split[1])) {
            return null;
        }
        String strCount = split[1].replaceAll("[^\\d]", "");
        long count = Long.parseLong(strCount);
        if (count == 0) {
            return null;
        }
        return count;
    }

    /**
     * The dialog opened for the latest charge; it is checked so that a second one is not opened
     * while it is showing.
     */
    private SelectChargeMethodDialog selectChargeMethodDialog;
}
