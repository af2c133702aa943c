/*
 * Bottom dialog that shows the charge amounts, lets the user attach a note, and lists the charge
 * methods the terminal supports. Tapping a method dismisses the dialog and passes its transaction
 * type and the ChargeRequest to PaymentMethodListener. show() first builds the menu with
 * obtainMenu and may call the listener directly without showing anything. onCreateDialogView then
 * fills the amount rows and attaches the adapter for the device model. The S30 uses its own item
 * list and adapter. The N560K gets keypad navigation after showing, and it is removed in onStop.
 * Toggling the service fee writes into the request's AmountDetail, so the listener receives the
 * chosen fee inside the request.
 */
package acquire.app.fragment.main.charge.method;

import acquire.app.R;
import acquire.app.bean.ChargeRequest;
import acquire.app.databinding.AppDialogSelectChargMethodBinding;
import acquire.app.utils.TxnFactory;
import acquire.bizcontract.FeeCode;
import acquire.bizcontract.ParamsConst;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.BaseBottomDialog;
import com.selveto.hapay.uikit.dialog.edit.EditDialog;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.base.constant.TxnType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * select payment method dialog.
 */

public class SelectChargeMethodDialog extends BaseBottomDialog {
    private AppDialogSelectChargMethodBinding binding;
    /**
     * This is only assigned on non-S30 models. The keypad handler reads it for the item count.
     */
    private ChargeMethodAdapter chargeMethodAdapter;
    /**
     * This holds the non-S30 menu. obtainMenu replaces it with a new list on each call, and
     * onCreateDialogView may append NfcSale to it.
     */
    private List<ChargeMethodAdapter.MethodItem> items;
    /**
     * This holds the S30 menu, rebuilt by obtainMenu. It stays null on other models.
     */
    private List<S30ChargeMethodAdapter.MethodItem> s30Items;
    private final PaymentMethodListener listener;
    private final ChargeRequest chargeRequest;
    /**
     * The note editor is created on the first tap of the note row and reused after that.
     */
    private EditDialog editDialog;

    public SelectChargeMethodDialog(Context context, final ChargeRequest params, final PaymentMethodListener listener) {
        super(context);
        this.chargeRequest = params;
        this.listener = listener;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        binding = AppDialogSelectChargMethodBinding.inflate(inflater);
        // The symbol comes from the terminal's base currency setting, not from the request. Every
        // amount in this dialog is formatted with it.
        final String currency = CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));

        final AmountDetail amountDetail = chargeRequest.getAmountDetail();
        // init close button
        if (binding.ivClose != null) {
            binding.ivClose.setOnClickListener(v -> dismiss());
        }

        // A repay keeps the fee already stored in AmountDetail. The checkbox is hidden so the fee
        // cannot be changed, and when the fee is zero the whole fee row is removed.
        if (chargeRequest.isRepay()) {  // repay only shows the existing service fee
            final long serviceFee = amountDetail.getFeeAmount(FeeCode.SERVICE_FEE);
            if (serviceFee > 0) {
                binding.tvServiceFee.setTextColor(ContextCompat.getColor(activity, R.color.base_textColorNormal));
                final String strServiceFee = AmountUtils.formatAmount(serviceFee, currency);
                binding.tvServiceFee.setText(strServiceFee);
                binding.cbServiceFee.setVisibility(View.GONE);
            } else {
                binding.llServiceFee.setVisibility(View.GONE);
            }
            binding.llNote.setVisibility(View.GONE);    // not need note on repay
        } else {
            // When no fee setting is stored, the fee is treated as disabled.
            final boolean svcFee = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_SVC_ENABLED, false);
            if (svcFee) {
                final long serviceFee;
                if ("FLAT".equals(TerminalRepository.getString(ParamsConst.PARAMS_KEY_SVC_FEE_TYPE))) {
                    final float amount = TerminalRepository.getFloat(ParamsConst.PARAMS_KEY_SVC_FLAT);
                    binding.tvServiceFeeTitle.setText(R.string.app_payment_method_amount_service_fee);
                    // The flat fee is a float setting scaled by 100 and rounded to the nearest
                    // cent, e.g. 2.5 gives 250.
                    serviceFee = Math.round(amount * 100);
                } else {
                    final float percent = TerminalRepository.getFloat(ParamsConst.PARAMS_KEY_SVC_PERCENT);
                    binding.tvServiceFeeTitle.setText(getString(R.string.app_payment_method_amount_service_fee_format, String.valueOf(percent)));
                    // The percent fee is based on the subtotal and rounded to the nearest unit.
                    // For example, a subtotal of 1999 at 2.5 gives 49.975, which rounds to 50.
                    serviceFee = Math.round(amountDetail.getSubtotal() * percent / 100);
                }
                final String strServiceFee = AmountUtils.formatAmount(serviceFee, currency);
                binding.tvServiceFee.setText(strServiceFee);
                // The fee is written into AmountDetail only when the box changes state. Checking
                // it stores serviceFee, and unchecking it stores 0. The total is then read again
                // from the request, so the displayed total follows the box.
                binding.cbServiceFee.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        amountDetail.setFeeAmount(FeeCode.SERVICE_FEE, serviceFee);
                        binding.tvServiceFee.setTextColor(ContextCompat.getColor(activity, R.color.base_textColorNormal));
                    } else {
                        amountDetail.setFeeAmount(FeeCode.SERVICE_FEE, 0L);
                        binding.tvServiceFee.setTextColor(ContextCompat.getColor(activity, R.color.base_textColorPale));
                    }
                    final String totalText = AmountUtils.formatAmount(chargeRequest.getTotal(), currency);
                    binding.tvTotal.setText(totalText);
                });
                // Tapping anywhere on the fee row flips the checkbox, which runs the listener
                // above.
                binding.llServiceFee.setOnClickListener(v -> binding.cbServiceFee.setChecked(!binding.cbServiceFee.isChecked()));
            } else {
                binding.llServiceFee.setVisibility(View.GONE);
                // With the fee disabled, any earlier service fee is cleared, so the total below
                // excludes it.
                amountDetail.setFeeAmount(FeeCode.SERVICE_FEE, 0L);
            }
        }

        // This is read after the fee branch has run, so it reflects a fee that was just cleared.
        final String strTotal = AmountUtils.formatAmount(chargeRequest.getTotal(), currency);
        binding.tvTotal.setText(strTotal);

        if (!TextUtils.isEmpty(chargeRequest.getNote())) {
            binding.ivDot.setVisibility(View.VISIBLE);
            // A disabled view does not fire its click listener. So when the request already
            // carries a note, the editor set up below cannot be opened.
            binding.llNote.setEnabled(false);
            if (binding.tvNote != null) {
                binding.tvNote.setText(chargeRequest.getNote());
            }
        }

        if (amountDetail.getTax() > 0) {
            binding.rlTax.setVisibility(View.VISIBLE);
            final String strTax = AmountUtils.formatAmount(amountDetail.getTax(), currency);
            binding.tvTax.setText(strTax);
        } else {
            binding.rlTax.setVisibility(View.GONE);
        }

        if (amountDetail.getTip() > 0) {
            binding.rlTip.setVisibility(View.VISIBLE);
            final String strTip = AmountUtils.formatAmount(amountDetail.getTip(), currency);
            binding.tvTip.setText(strTip);
        } else {
            binding.rlTip.setVisibility(View.GONE);
        }

        // The breakdown card is kept only when a tax row or a fee row is visible. A tip alone does
        // not keep it. Otherwise the card is hidden and the spacer views, if the layout has them,
        // are shown.
        if (binding.rlTax.getVisibility() == View.VISIBLE || binding.llServiceFee.getVisibility() == View.VISIBLE) {
            final String strSubtotal = AmountUtils.formatAmount(amountDetail.getSubtotal(), currency);
            binding.tvSubtotal.setText(strSubtotal);
        } else {
            binding.cvAmountDetails.setVisibility(View.GONE);
            if (binding.viewTop != null && binding.viewBottom != null) {
                binding.viewTop.setVisibility(View.VISIBLE);
                binding.viewBottom.setVisibility(View.VISIBLE);
            }
        }

        if ("S30".equals(Build.MODEL)) {
            // show() normally builds the menu first. This call covers a view that is created
            // without going through show().
            if (s30Items == null) {
                obtainMenu();
            }

            // set dialog size
            final Window window = getWindow();
            if (window != null) {
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The dialog is set to 95% of the screen width, measured in pixels.
                layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.95);
                window.setAttributes(layoutParams);
            }

            // set span count
            GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.rvMethods.getLayoutManager();
            // Two or four items use two columns, so they fill whole rows. Any other count uses
            // three columns. For example, five items lay out as 3 + 2.
            if (s30Items.size() == 2 || s30Items.size() == 4) {
                gridLayoutManager.setSpanCount(2);
            } else {
                gridLayoutManager.setSpanCount(3);
            }

            // adapter初始化需要数据，所以直接在这里处理
            binding.rvMethods.setAdapter(new S30ChargeMethodAdapter(s30Items, item -> {
                // Repeated taps in quick succession are ignored, so the payment is not started
                // twice.
                if (ViewUtils.isFastClick()) {
                    return;
                }

                // The dialog is dismissed before the listener runs, so a payment screen the
                // listener opens is not covered by this dialog.
                dismiss();
                listener.onPayment(item.getTxnType(), chargeRequest);
            }));
        } else {
            if (items == null) {
                obtainMenu();
            }

            if ("P70".equals(Build.MODEL)&& items.size() <= 4) {
                setBottomSheetHeight(DisplayUtils.getPxFromDp(activity, R.dimen.dp310));
            }

            if (amountDetail.getTax() > 0) {
                getString(R.string.app_payment_method_ebt_no_tax, AmountUtils.formatAmount(amountDetail.getSubtotal(), currency));
            }

            if ("P70".equals(Build.MODEL) || "R25P".equals(Build.MODEL)) {
                if (items.size() <= 4) {
                    setBottomSheetHeight(DisplayUtils.getPxFromDp(activity, R.dimen.dp310));
                }
            }

            // 动态添加NfcSale菜单（这里多层判断：是否支持、是否开启hce、是否需要显示在主菜单）
            if (nfcSaleOnMenu()) {
                // NfcSale is appended after obtainMenu has run, so it always comes last. On non-S30
                // models show() does not skip the menu when it is offered.
                items.add(new ChargeMethodAdapter.MethodItem(
                        TxnType.TXN_NFC_SALE,
                        R.drawable.app_payment_method_hce,
                        R.color.app_payment_method_blue
                ));
            }

            // This click handler behaves the same as the S30 one: taps in quick succession are
            // ignored, and the dialog is dismissed before reporting the type.
            chargeMethodAdapter = new ChargeMethodAdapter(items, item -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }

                dismiss();
                listener.onPayment(item.getTxnType(), chargeRequest);
            });

            binding.rvMethods.setAdapter(chargeMethodAdapter);
        }

        // The editor accepts at most 40 characters. Confirming stores the text on the request.
        binding.llNote.setOnClickListener(v -> {
            if (editDialog == null) {
                editDialog = new EditDialog.Builder(activity)
                        .setTitle(R.string.app_payment_method_note)
                        .setMaxLength(40)
                        .setConfirmButton((editDialog, text) -> {
                            chargeRequest.setNote(text);

                            // An empty note hides the dot but keeps its space (INVISIBLE), and the
                            // note text falls back to its hint.
                            binding.ivDot.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
                            if (binding.tvNote != null) {
                                if (!TextUtils.isEmpty(text)) {
                                    binding.tvNote.setText(chargeRequest.getNote());
                                } else {
                                    binding.tvNote.setText("");
                                    binding.tvNote.setHint(R.string.app_payment_method_note);
                                }
                            }
                            return true;
                        })
                        .setCancelButton(dialog -> {
                        })
                        .create();
            }

            editDialog.show();
        });

        return binding.getRoot();
    }

    @Override
    public void show() {
        // The menu is rebuilt on every show, so support and display settings are read fresh each
        // time.
        obtainMenu();

        // Skip menu and go to payment directly if only one menu.But there must not have serviceFee.
        final boolean feeEnabled = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_SVC_ENABLED, true);
        final boolean isS30 = Objects.equals(Build.MODEL, "S30");
        // The shortcut applies only when exactly one method is listed and the fee is off. On
        // non-S30 models, NfcSale must also not be offered, because it is added after obtainMenu
        // and is not in this count. For example, a non-S30 terminal offering only Sale goes
        // straight to onPayment with Sale and never shows the dialog.
        if (obtainMenu() == 1 && !feeEnabled && (isS30 || !nfcSaleOnMenu())) {
            listener.onPayment(isS30 ? s30Items.get(0).getTxnType() : items.get(0).getTxnType(), chargeRequest);
        } else {
            super.show();

            // The key listener is attached after super.show(), so the dialog's root view exists
            // when focus is requested.
            if (BDevice.supportPhysicalKeyboard() && Objects.equals(Build.MODEL, "N560K")) {
                registerN560Key();
            }
        }
    }

    /**
     * NfcSale is offered on the menu when it is supported, the terminal has HCE on, and it is set to
     * show on the charge menu.
     */
    private static boolean nfcSaleOnMenu() {
        return TxnFactory.support(TxnType.TXN_NFC_SALE) && BDevice.supportHce() && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_NFC_SALE);
    }

    /**
     * Rebuilds the menu list for the current model from scratch and returns its size. Each entry
     * is added only if TxnFactory supports the type and it is set to show on the charge menu.
     * Fingerprint sale also needs device fingerprint support. The order of the checks is the
     * display order.
     */
    private int obtainMenu() {
        if (Objects.equals(Build.MODEL, "S30")) {
            s30Items = new ArrayList<>();

            if (TxnFactory.support(TxnType.TXN_SALE) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_SALE)) {
                s30Items.add(new S30ChargeMethodAdapter.MethodItem(TxnType.TXN_SALE, R.drawable.app_payment_method_card));
            }

            if (TxnFactory.support(TxnType.TXN_PRE_AUTH) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_PRE_AUTH)) {
                s30Items.add(new S30ChargeMethodAdapter.MethodItem(TxnType.TXN_PRE_AUTH, R.drawable.app_payment_method_preauth));
            }

            if (TxnFactory.support(TxnType.TXN_QR_CODE) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_QR_CODE)) {
                s30Items.add(new S30ChargeMethodAdapter.MethodItem(TxnType.TXN_QR_CODE, R.drawable.app_payment_method_qrcode));
            }

            if (TxnFactory.support(TxnType.TXN_SCAN_PAY) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_SCAN_PAY)) {
                s30Items.add(new S30ChargeMethodAdapter.MethodItem(TxnType.TXN_SCAN_PAY, R.drawable.app_payment_method_scan));
            }

            if (TxnFactory.support(TxnType.TXN_CASH_SALE) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_CASH_SALE)) {
                s30Items.add(new S30ChargeMethodAdapter.MethodItem(TxnType.TXN_CASH_SALE, R.drawable.app_payment_method_cash));
            }

            if (TxnFactory.support(TxnType.TXN_FINGERPRINT_SALE) && BDevice.supportFingerprint() && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_FINGERPRINT_SALE)) {
                s30Items.add(new S30ChargeMethodAdapter.MethodItem(TxnType.TXN_FINGERPRINT_SALE, R.drawable.app_payment_method_fingerprint));
            }

            // On the S30, NfcSale is listed between fingerprint and cashback, and it counts toward
            // the size returned.
            if (nfcSaleOnMenu()) {
                s30Items.add(new S30ChargeMethodAdapter.MethodItem(TxnType.TXN_NFC_SALE, R.drawable.app_payment_method_hce));
            }

            if (TxnFactory.support(TxnType.TXN_CASHBACK) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_CASHBACK)) {
                s30Items.add(new S30ChargeMethodAdapter.MethodItem(TxnType.TXN_CASHBACK, R.drawable.app_payment_method_cashback));
            }

            return s30Items.size();
        }

        // The non-S30 order differs from the S30 one: cashback comes before fingerprint here, and
        // NfcSale is absent.
        items = new ArrayList<>();

        if (TxnFactory.support(TxnType.TXN_SALE) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_SALE)) {
            items.add(new ChargeMethodAdapter.MethodItem(TxnType.TXN_SALE, R.drawable.app_payment_method_card, R.color.app_payment_method_yellow));
        }

        if (TxnFactory.support(TxnType.TXN_PRE_AUTH) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_PRE_AUTH)) {
            items.add(new ChargeMethodAdapter.MethodItem(TxnType.TXN_PRE_AUTH, R.drawable.app_payment_method_preauth, R.color.app_payment_method_green));
        }

        if (TxnFactory.support(TxnType.TXN_QR_CODE) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_QR_CODE)) {
            items.add(new ChargeMethodAdapter.MethodItem(TxnType.TXN_QR_CODE, R.drawable.app_payment_method_qrcode, R.color.app_payment_method_blue));
        }

        if (TxnFactory.support(TxnType.TXN_SCAN_PAY) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_SCAN_PAY)) {
            items.add(new ChargeMethodAdapter.MethodItem(TxnType.TXN_SCAN_PAY, R.drawable.app_payment_method_scan, R.color.app_payment_method_purple));
        }

        if (TxnFactory.support(TxnType.TXN_CASH_SALE) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_CASH_SALE)) {
            items.add(new ChargeMethodAdapter.MethodItem(TxnType.TXN_CASH_SALE, R.drawable.app_payment_method_cash, R.color.app_payment_method_light_blue));
        }

        // NfcSale 不在这里添加，而是在 onCreateDialogView 中添加
        if (TxnFactory.support(TxnType.TXN_CASHBACK) && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_CASHBACK)) {
            items.add(new ChargeMethodAdapter.MethodItem(TxnType.TXN_CASHBACK, R.drawable.app_payment_method_cashback, R.color.app_payment_method_yellow));
        }

        if (TxnFactory.support(TxnType.TXN_FINGERPRINT_SALE) && BDevice.supportFingerprint() && TxnFactory.requiredDisplayOnChargeMenu(TxnType.TXN_FINGERPRINT_SALE)) {
            items.add(new ChargeMethodAdapter.MethodItem(TxnType.TXN_FINGERPRINT_SALE, R.drawable.app_payment_method_fingerprint, R.color.app_payment_method_pure));
        }

        return items.size();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The key listener attached in registerN560Key is removed here under the same model and
        // keyboard check.
        if (BDevice.supportPhysicalKeyboard() && "N560K".equals(Build.MODEL)) {
            binding.getRoot().setOnKeyListener(null);
        }
    }

    //region register key, key-down and key-up
    private void registerN560Key() {
        if (BDevice.supportPhysicalKeyboard()) {
            // The root view must have focus to receive key events from the physical keypad.
            ViewUtils.setFocus(binding.getRoot());
            binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
                // This remembers the last key pressed, so a key is handled only on the release
                // that matches it. A release with no matching press is ignored.
                private int handleKey;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handleKey = keyCode;
                    } else if (event.getAction() == KeyEvent.ACTION_UP && handleKey == keyCode) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.rvMethods.getLayoutManager();
                        // Only fully visible cells count. NO_POSITION means no cell is fully
                        // visible.
                        int firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                        int spanCount = gridLayoutManager.getSpanCount();

                        switch (keyCode) {
                            case KeyEvent.KEYCODE_STAR:
                                // Star scrolls up one row. With no fully visible cell it goes to
                                // the top. Otherwise, if the first visible cell is not in the top
                                // row, it moves back by spanCount. For example, with three columns
                                // and first visible 4, it scrolls to 1.
                                if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                                    binding.rvMethods.smoothScrollToPosition(0);
                                    return true; // 拦截按键
                                } else if (firstVisiblePosition >= spanCount) {
                                    int targetPosition = Math.max(0, firstVisiblePosition - spanCount);
                                    binding.rvMethods.smoothScrollToPosition(targetPosition);
                                    return true; // 拦截按键
                                }
                                break;
                            case KeyEvent.KEYCODE_POUND:
                                // Pound scrolls down one row when the last item is not fully
                                // visible. The target is the first visible cell plus spanCount,
                                // and it must be a valid position.
                                if (lastVisiblePosition < chargeMethodAdapter.getItemCount() - 1) {
                                    int targetPosition = firstVisiblePosition + spanCount;
                                    if (targetPosition < chargeMethodAdapter.getItemCount()) {
                                        binding.rvMethods.smoothScrollToPosition(targetPosition);
                                        return true; // 拦截按键
                                    }
                                }
                                break;
                            default:
                                // Keys 1–9 map to positions 0–8, matching the 1-based badges. A
                                // visible cell is clicked, which runs the adapter's click handler.
                                // A cell that is off screen is scrolled into view instead, and a
                                // second press then selects it.
                                if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9) {
                                    // 处理数字键 1-9 的逻辑
                                    int number = keyCode - KeyEvent.KEYCODE_1 + 1;

                                    // 将数字对应到支付菜单中的某个 item 位置，比如第一个支付菜单位置是 0
                                    int targetItemPosition = number - 1; // 假设每个数字键对应一个支付菜单 item

                                    // 直接调用该 item 的点击监听器，模拟点击
                                    View view = gridLayoutManager.findViewByPosition(targetItemPosition);
                                    if (view != null) {
                                        view.performClick();
                                    } else {
                                        binding.rvMethods.smoothScrollToPosition(targetItemPosition);
                                    }
                                    return true; // 拦截数字键
                                }
                                break;
                        }
                    }
                    // Unhandled keys and all presses return false, so other keys, such as back,
                    // are left to the default handling.
                    return false;
                }
            });
        }
    }
    //endregion


    public interface PaymentMethodListener {
        /**
         * finished be taken orders.
         *
         * @param type   trade type
         * @param params payment params {@link ChargeRequest}
         */
        void onPayment(final String type, final ChargeRequest params);
    }

}
