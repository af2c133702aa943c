/*
 * Turns keypad presses into a price and an optional quantity for a single keypad sale item shared
 * through the activity's ChargeViewModel. Each press goes to setText, which edits the text shown
 * in tvAmount and reparses all of it. If validAmount accepts the result, setText updates
 * keypadSaleItem, registers it and redraws through updateAmountText. Observers on the currency and
 * the decimal-comma setting also redraw, and error text is shown as a toast. onStop clears the
 * view model's state, and the physical keyboard listener is removed when the fragment is hidden or
 * destroyed.
 */
package acquire.app.fragment.main.charge.tabs;

import acquire.app.R;
import acquire.app.database.beans.SaleItem;
import acquire.app.databinding.AppFragmentTabKeypadS30Binding;
import acquire.app.fragment.main.charge.ChargeViewModel;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

public class S30TabKeypadFragment extends BaseFragment {
    /**
     * This separator splits the shown text into a price part and a quantity part, as in "12.00 x
     * 3".
     */
    private static final String X = "x";
    private AppFragmentTabKeypadS30Binding binding;
    private ChargeViewModel chargeViewModel;
    private String currency;
    /**
     * It starts non-null and is replaced with a fresh item whenever the entry becomes empty or
     * zero, so updateAmountText then shows 0.
     */
    private SaleItem keypadSaleItem = new SaleItem();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentTabKeypadS30Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tint list is applied before any amount is entered so the button already shows its
        // disabled colour while the total is 0.
        binding.charge.setBackgroundTintList(getColorStateList());
        chargeViewModel = new ViewModelProvider(this.mActivity).get(ChargeViewModel.class);
        currency = chargeViewModel.getCurrencyText().getValue();
        chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), currencyText -> {
            currency = currencyText;
            updateAmountText();
        });
        chargeViewModel.getAmountCommaDecimal().observe(getViewLifecycleOwner(), comma -> {
            updateAmountText();
        });
        chargeViewModel.getErrorText().observe(getViewLifecycleOwner(), s -> {
            ToastUtils.showToast(s);
        });
        binding.tv1.setOnClickListener(v -> setText("1"));
        binding.tv2.setOnClickListener(v -> setText("2"));
        binding.tv3.setOnClickListener(v -> setText("3"));
        binding.tv4.setOnClickListener(v -> setText("4"));
        binding.tv5.setOnClickListener(v -> setText("5"));
        binding.tv6.setOnClickListener(v -> setText("6"));
        binding.tv7.setOnClickListener(v -> setText("7"));
        binding.tv8.setOnClickListener(v -> setText("8"));
        binding.tv9.setOnClickListener(v -> setText("9"));
        binding.tv0.setOnClickListener(v -> setText("0"));
        binding.keyBack.setOnClickListener(v -> setText(null));
        binding.charge.setOnClickListener(v -> {
            if (ViewUtils.isFastClick()) return;
            // This repeats the button's enabled check in case the button is clicked while the
            // total is not positive.
            if (chargeViewModel.getTotalAmount() <= 0) return;
            chargeViewModel.charge();
        });
        binding.ivBack.setOnClickListener(v -> {
            mActivity.getOnBackPressedDispatcher().onBackPressed();
        });
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (BDevice.supportPhysicalKeyboard()) {
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    public void onFragmentHide() {
        if (BDevice.supportPhysicalKeyboard() && binding != null) {
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
        }
        super.onFragmentHide();
    }

    /**
     * Keeps only the digits before the first "x", so separators and currency text that formatting
     * put into the field are dropped. For example "1.23" becomes 123, and an empty or digit-free
     * part gives 0.
     */
    private long parsePrice(String amountText) {
        if (TextUtils.isEmpty(amountText)) return 0;
        String[] values = amountText.split(X);
        if (values.length == 0 || TextUtils.isEmpty(values[0])) return 0;
        String strAmount = values[0].replaceAll("[^\\d]", "");
        if (TextUtils.isEmpty(strAmount)) return 0;
        return Long.parseLong(strAmount);
    }

    /**
     * Returns null when there is no "x", no digits after it, or the count is 0, and the caller
     * treats null as quantity 1. String.split drops trailing empty strings, so "12.00 x" yields
     * one element and gives null.
     */
    private Long parseCount(String amountText) {
        if (TextUtils.isEmpty(amountText)) return null;
        String[] values = amountText.split(X);
        if (values.length < 2 || TextUtils.isEmpty(values[1])) return null;
        String strCount = values[1].replaceAll("[^\\d]", "");
        if (TextUtils.isEmpty(strCount)) return null;
        long count = Long.parseLong(strCount);
        if (count == 0) return null;
        return count;
    }

    private void updateAmountText() {
        long price = 0;
        long count = 0;
        if (keypadSaleItem != null && keypadSaleItem.getPrice() != 0) {
            price = keypadSaleItem.getPrice();
            count = keypadSaleItem.getQuantity();
        }
        // 1. Price Text
        if (count > 1) {
            binding.tvSymbol.setText(currency);
            String strAmt = AmountUtils.formatAmount(price) + " x " + count;
            binding.tvAmount.setText(strAmt);
        } else {
            binding.tvSymbol.setText(currency);
            binding.tvAmount.setText(AmountUtils.formatAmount(price));
        }
        // 2. Charge Button
        long totalAmount = chargeViewModel.getTotalAmount();
        // The button is enabled from the view model's total, not from this item's price, because
        // the total is what charge will use.
        binding.charge.setEnabled(totalAmount > 0);
    }

    /**
     * A digit is appended to the shown text, and null removes its last character; the whole string
     * is then reparsed. For example, pressing back on "1.23" gives "1.2", which parses to price
     * 12. If validAmount rejects the value, nothing changes and the field keeps its old text.
     */
    private void setText(String text) {
        LoggerUtils.d("text: " + text);
        String s;
        if (text != null) {
            s = binding.tvAmount.getText().toString() + text;
        } else {
            String shownText = binding.tvAmount.getText().toString();
            if (!shownText.isEmpty()) {
                int index = shownText.length();
                s = shownText.substring(0, index - 1);
            } else {
                s = "";
            }
        }
        long price = parsePrice(s);
        Long countText = parseCount(s);
        LoggerUtils.d("amount: " + price);
        LoggerUtils.d("count: " + countText);
        long count = countText != null ? countText : 1;
        if (!chargeViewModel.validAmount(price, count)) return;
        if (!TextUtils.isEmpty(s) && price != 0) {
            keypadSaleItem.setProductName(getString(R.string.app_quick_item));
            keypadSaleItem.setPrice(price);
            keypadSaleItem.setQuantity(count);
            // When there is an "x" but no usable count yet, or a count of 1, the text is left
            // partly typed and nothing is registered, so the next digit can complete the quantity.
            boolean qty = s.contains(X);
            if (qty) {
                if (countText == null) {
                    String strAmt = AmountUtils.formatAmount(price, currency) + " x";
                    binding.tvAmount.setText(strAmt);
                    return;
                }
                if (count == 1) {
                    String strAmt = AmountUtils.formatAmount(price, currency) + " x " + count;
                    binding.tvAmount.setText(strAmt);
                    return;
                }
            }
            chargeViewModel.registerKeypad(keypadSaleItem);
            if (chargeViewModel.onlyKeypad()) {
                chargeViewModel.keypadAmountChange();
            }
            updateAmountText();
        } else {
            // An empty or zero entry swaps in a blank item and registers it, which resets the
            // keypad line and the shown amount to 0.
            keypadSaleItem = new SaleItem();
            chargeViewModel.registerKeypad(keypadSaleItem);
            if (chargeViewModel.onlyKeypad()) {
                chargeViewModel.keypadAmountChange();
            }
            updateAmountText();
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen clears the shared cart, so the quick screen starts empty when it is
        // shown again.
        chargeViewModel.clearAll();
        super.onStop();
    }

    private ColorStateList getColorStateList() {
        // ColorStateList takes the first entry that matches, and the negated state_enabled matches
        // only a disabled view. This order gives a disabled button the translucent colour and an
        // enabled one the primary colour.
        int[][] states = new int[][] {
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{ android.R.attr.state_enabled}  // enabled
        };
        int[] colors = new int[] {
                getActivity().getColor(R.color.base_light_translucent),
                getActivity().getColor(R.color.base_colorPrimary)
        };
        return new ColorStateList(states, colors);
    }
}
