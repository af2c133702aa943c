/*
 * Turns keypad input into one quick-sale item with an optional quantity, registers it with the
 * shared ChargeViewModel, and shows its amount, tax and total. Keyboard text is parsed into a
 * digits-only price and an optional count after "x", which are stored in keypadSaleItem.
 * currentTaxes is shared by every path: repository updates, the tax switch, the clear notice, the
 * tax dialog and updateAmountText all refill it in place. '+' (on-screen key, pound button or
 * physical '#') copies the entry into the cart and starts a fresh item. With a physical keyboard,
 * the on-screen keyboard is hidden and key events on the amount view are routed to the same
 * listener, which is attached on show and removed on hide and destroy.
 */
package acquire.app.fragment.main.charge.tabs;

import acquire.app.R;
import acquire.app.bean.ChargeMode;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentTabKeypadBinding;
import acquire.app.dialog.TaxDialog;
import acquire.app.fragment.main.charge.ChargeViewModel;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.ViewKeyboardListener;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

import java.util.ArrayList;
import java.util.List;

public class TabKeypadFragment extends BaseFragment {

    private AppFragmentTabKeypadBinding binding;
    private static final String DEFAULT_AMOUNT = "0.00";
    private static final String X = "x";
    /**
     * Taxes for the current keypad entry. Every path clears and refills this one list instead of
     * replacing it, and an empty entry falls back to the repository defaults.
     */
    private List<Tax> currentTaxes;
    private final TaxRepository taxRepository = new TaxRepository();
    private String currency;
    private ChargeViewModel chargeViewModel;
    /**
     * The entry being typed. A price of 0 means empty, and it is swapped for a new SaleItem on
     * clear, on a zero amount and after '+' adds it to the cart.
     */
    private SaleItem keypadSaleItem = new SaleItem();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AppFragmentTabKeypadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
        // Seeds the list before the live data delivers, so updateAmountText below already has
        // default taxes to count.
        currentTaxes = taxRepository.getDefaultTaxes(false);
        taxRepository.getDefaultTaxesLiveData(false).observe(getViewLifecycleOwner(), taxes -> {
            currentTaxes.clear();
            currentTaxes.addAll(taxes);

            // Only when onlyKeypad() is true does the view model get told that the keypad amount
            // changed, here because taxes change the total.
            if (chargeViewModel.onlyKeypad()) {
                chargeViewModel.keypadAmountChange();
            }
            updateAmountText();
        });
        currency = chargeViewModel.getCurrencyText().getValue();

        // When the parameter is unset the mode defaults to KEYPAD_AND_PRODUCT. In classic mode the
        // pound button is hidden, and its click handler below only acts while the button is
        // visible.
        int chargeMode = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_CHARGE_MODE,
                ChargeMode.KEYPAD_AND_PRODUCT.ordinal());
        if (chargeMode == ChargeMode.CLASSIC_ACQUIRE.ordinal()) {
            binding.keyboard.classicMode();
            if (binding.btnAddToCardPound != null && binding.btnAddToCardPound.getVisibility() == View.VISIBLE) {
                binding.btnAddToCardPound.setVisibility(View.GONE);
            }
        }
        updateAmountText();

        // Switching tax on or off resets the entry's taxes to the defaults and shows or hides the
        // tax row.
        chargeViewModel.getTaxEnable().observe(getViewLifecycleOwner(), enable -> {
            currentTaxes.clear();
            currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
            binding.llTax.setVisibility(enable ? View.VISIBLE : View.GONE);
            if (chargeViewModel.onlyKeypad()) {
                chargeViewModel.keypadAmountChange();
            }
            updateAmountText();
        });

        chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), currencyText -> {
            currency = currencyText;
            updateAmountText();
        });

        chargeViewModel.getAmountCommaDecimal().observe(getViewLifecycleOwner(), comma -> {
            updateAmountText();
        });

        chargeViewModel.getClearNotify().observe(getViewLifecycleOwner(), clearAction -> {
            if (clearAction) {
                currentTaxes.clear();
                currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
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
                updateAmountText();

                if (chargeViewModel.onlyKeypad()) {
                    chargeViewModel.keypadAmountChange();
                }
            }

            @Override
            public String getText() {
                // Spaces are removed so that the " x " added by updateAmountText reads as "x",
                // which the parsers split on.
                return binding.tvAmount.getText().toString().replace(" ", "");
            }

            @Override
            public void setText(String text) {
                LoggerUtils.d("text: " + text);
                // The text is split on "x" and only digits are kept; for example "12.50x3" gives
                // price 1250 and count 3, and "12.50x" gives count null, which becomes 1.
                long price = parsePrice(text);
                Long countText = parseCount(text);
                LoggerUtils.d("amount: " + price);
                LoggerUtils.d("count: " + countText);
                long count = 1;
                if (countText != null) {
                    count = countText;
                }
                // When the view model rejects the amount, returning here leaves the item and the
                // display as they were.
                if (!chargeViewModel.validAmount(price, count)) {
                    return;
                }
                // An empty text or zero price registers a blank item, so the view model no longer
                // holds the old entry.
                if (TextUtils.isEmpty(text) || price == 0) {
                    keypadSaleItem = new SaleItem();
                    chargeViewModel.registerKeypad(keypadSaleItem);

                    if (chargeViewModel.onlyKeypad()) {
                        chargeViewModel.keypadAmountChange();
                    }

                    updateAmountText();
                } else {
                    keypadSaleItem.setProductName(getString(R.string.app_quick_item));
                    keypadSaleItem.setPrice(price);
                    // The entry gets the live currentTaxes list, while the '+' path below hands
                    // the cart a copy.
                    keypadSaleItem.setTaxes(currentTaxes);
                    keypadSaleItem.setQuantity(count);
                    updateAmountText();
                    chargeViewModel.registerKeypad(keypadSaleItem);

                    if (chargeViewModel.onlyKeypad()) {
                        chargeViewModel.keypadAmountChange();
                    }

                    // A typed "x" with no count yet, or with "x1", counts as 1 in the totals above
                    // and is then shown as typed.
                    boolean hasMultiplier = text.contains(X);
                    if (hasMultiplier) {
                        if (countText == null) {
                            String strAmt =
                                    AmountUtils.formatAmount(price, currency) + " x";
                            binding.tvAmount.setText(strAmt);
                            return;
                        }

                        // updateAmountText only shows a count above 1, so without these overrides
                        // the trailing "x" or "x 1" would vanish from the text that getText
                        // returns.
                        if (count == 1) {
                            String strAmt =
                                    AmountUtils.formatAmount(price, currency) + " x " + count;
                            binding.tvAmount.setText(strAmt);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onText(int code) {
                // '+' takes the displayed amount and quantity and adds them to the cart as a new
                // item.
                if ('+' == code) {
                    String text = binding.tvAmount.getText().toString();
                    long price = parsePrice(text);
                    // A zero amount adds nothing.
                    if (price == 0) {
                        return;
                    }
                    SaleItem saleItem = new SaleItem();
                    saleItem.setPrice(price);
                    Long count = parseCount(text);
                    if (count == null) {
                        count = 1L;
                    }
                    // A copy is used so that later in-place changes to currentTaxes do not alter
                    // the item already in the cart.
                    saleItem.setTaxes(new ArrayList<>(currentTaxes));
                    saleItem.setProductName(getString(R.string.app_quick_item));
                    saleItem.setQuantity(count);
                    chargeViewModel.addSaleItemToCart(saleItem);

                    // A fresh, zero-price item is registered so the keypad shows zero again and
                    // the view model drops the entry that was just added.
                    keypadSaleItem = new SaleItem();
                    chargeViewModel.registerKeypad(keypadSaleItem);
                    updateAmountText();

                } else {
                    super.onText(code);
                }
            }

            @Override
            public void onEnter() {
                chargeViewModel.charge();
            }
        });
        binding.llTax.setOnClickListener(v -> {
            // Rapid repeat clicks are ignored so the dialog is not opened twice.
            if (ViewUtils.isFastClick()) {
                return;
            }
            // The dialog starts from the current taxes, and its result replaces them in place.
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

        // The pound button forwards '+' only on devices with a physical keyboard, and only while
        // it is visible, so classic mode disables it.
        if (binding.btnAddToCardPound != null && BDevice.supportPhysicalKeyboard()) {
            binding.btnAddToCardPound.setOnClickListener(v -> {
                if (binding.btnAddToCardPound.getVisibility() == View.VISIBLE) {
                    binding.keyboard.getKeyBoardListener().onText('+');
                }
            });
        }

        if (BDevice.supportPhysicalKeyboard()) {
            binding.keyboard.setVisibility(View.GONE);
            // Posted so that focus and the key listener are set after the amount view has been
            // attached.
            binding.tvAmount.post(this::setPhysicalKeyListener);
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (BDevice.supportPhysicalKeyboard()) {
            // Detaches the physical-key listener from the amount view.
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // binding is null before onCreateView, so the listener is attached only once the view
        // exists.
        if (BDevice.supportPhysicalKeyboard() && binding != null) {
            setPhysicalKeyListener();
        }
    }

    /**
     * Maps physical keys onto the on-screen keyboard listener: '#' adds to cart, digits are typed.
     */
    private void setPhysicalKeyListener() {
        ViewUtils.setFocus(binding.tvAmount);
        binding.tvAmount.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down events are handled, so each press acts once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_POUND:
                        if (binding.btnAddToCardPound != null) {
                            binding.btnAddToCardPound.performClick();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DEL:
                        binding.keyboard.getKeyBoardListener().onBackspace();
                        return true;
                    case KeyEvent.KEYCODE_ENTER:
                        binding.keyboard.getKeyBoardListener().onEnter();
                        return true;
                    default:
                        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                            // Key codes 0 to 9 are consecutive; for example KEYCODE_5 minus
                            // KEYCODE_0 is 5, so '5' is sent.
                            binding.keyboard.getKeyBoardListener().onText('0' + (keyCode - KeyEvent.KEYCODE_0));
                            return true;
                        }
                        break;
                }
            }
            // Other keys and key-up events return false and get default handling.
            return false;
        });
    }

    @Override
    public void onFragmentHide() {
        if (BDevice.supportPhysicalKeyboard() && binding != null) {
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
        }
        super.onFragmentHide();
    }


    /**
     * Renders the amount line, the tax count and the "tax / total" line from keypadSaleItem and
     * currentTaxes.
     */
    private void updateAmountText() {
        long price = 0;
        long count = 0;
        // A zero price counts as empty, so taxes reset to the defaults and any taxes picked in the
        // dialog are dropped until an amount is entered.
        if (keypadSaleItem != null && keypadSaleItem.getPrice() != 0) {
            price = keypadSaleItem.getPrice();
            count = keypadSaleItem.getQuantity();
        } else {
            currentTaxes.clear();
            currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
        }

        // A count of 0 or 1 shows the plain amount, while 3 shows "<amount> x 3".
        if (count > 1) {
            String strAmt =
                    AmountUtils.formatAmount(price, currency) + " x " + count;
            binding.tvAmount.setText(strAmt);
        } else {
            binding.tvAmount.setText(AmountUtils.formatAmount(price, currency));
        }
        binding.tvTaxCount.setText(String.valueOf(currentTaxes.size()));

        if (price == 0) {
            // With no amount, both tax and total show the currency followed by 0.00.
            binding.tvTaxDesc.setText(getString(R.string.app_tax_format, currency + DEFAULT_AMOUNT,
                    currency + DEFAULT_AMOUNT));
        } else if (currentTaxes == null || currentTaxes.isEmpty()) {
            // Without taxes the tax shows zero and the total is price times count; for example 500
            // x 2 gives 1000.
            long total = price * count;
            binding.tvTaxDesc.setText(getString(R.string.app_tax_format, currency + DEFAULT_AMOUNT,
                    AmountUtils.formatAmount(total, currency)));
        } else {
            // The tax for one unit comes from the repository and is multiplied by the count; for
            // example a unit tax of 100 with count 3 gives tax 300 and a total of 3300 on a price
            // of 1000.
            long tax = taxRepository.getTaxAmount(price, currentTaxes) * count;
            long total = price * count + tax;
            binding.tvTaxDesc.setText(getString(R.string.app_tax_format,
                    AmountUtils.formatAmount(tax, currency),
                    AmountUtils.formatAmount(total, currency)));
        }
    }


    /**
     * Reads the part before the first "x" with every non-digit removed, so "1,234.50x2" gives
     * 123450, and "x3" or empty text gives 0.
     */
    private long parsePrice(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String[] values = text.split(X);
        if (values.length == 0 || TextUtils.isEmpty(values[0])) {
            return 0;
        }
        String strAmount = values[0].replaceAll("[^\\d]", "");
        if (TextUtils.isEmpty(strAmount)) {
            return 0;
        }
        return Long.parseLong(strAmount);
    }

    /**
     * Reads the digits after the first "x". It returns null when there is no x, nothing follows
     * it, or the count is 0, and callers then use 1.
     */
    private Long parseCount(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] values = text.split(X);
        if (values.length < 2 || TextUtils.isEmpty(values[1])) {
            return null;
        }
        String strCount = values[1].replaceAll("[^\\d]", "");
        long count = Long.parseLong(strCount);
        if (count == 0) {
            return null;
        }
        return count;
    }

}
