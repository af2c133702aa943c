/*
 * Offers three preset charge amounts, read from string resources and shown in the currency held by
 * the shared ChargeViewModel, plus a custom-amount entry. Tapping a preset builds a quantity-1
 * sale item in chargeAmt, registers it as the keypad item and then asks the view model to charge.
 * The custom button clears the view model and swaps this screen for S30TabKeypadFragment. Both
 * screens get the view model from the activity, so they share one cart and total.
 */
package acquire.app.fragment.main.charge.tabs;

import acquire.app.R;
import acquire.app.database.beans.SaleItem;
import acquire.app.databinding.AppFragmentQuickS30Binding;
import acquire.app.fragment.main.charge.ChargeViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class S30QuickModelFragment extends BaseFragment {
    private ChargeViewModel chargeViewModel;
    private AppFragmentQuickS30Binding binding;
    private S30TabKeypadFragment s30TabKeypadFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentQuickS30Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the view model to the activity, not the fragment, is what lets this screen and
        // the keypad screen work on the same instance.
        chargeViewModel = new ViewModelProvider(this.mActivity).get(ChargeViewModel.class);
        // The currency is read once here and not observed, so the preset labels keep the currency
        // that was current when the view was created.
        String currency = chargeViewModel.getCurrencyText().getValue();
        binding.cvAmt1.setText(AmountUtils.formatAmount(Long.parseLong(getString(R.string.app_s1_main_amt1)), currency));
        binding.cvAmt2.setText(AmountUtils.formatAmount(Long.parseLong(getString(R.string.app_s1_main_amt2)), currency));
        binding.cvAmt3.setText(AmountUtils.formatAmount(Long.parseLong(getString(R.string.app_s1_main_amt3)), currency));
        binding.cvAmt1.setOnClickListener(v -> {
            // The fast-click guard drops a rapid second tap so one press cannot start two charges.
            if (ViewUtils.isFastClick()) return;
            // chargeAmt runs before charge() so the preset item is already registered when
            // charging begins.
            chargeAmt(Long.parseLong(getString(R.string.app_s1_main_amt1)));
            chargeViewModel.charge();
        });
        binding.cvAmt2.setOnClickListener(v -> {
            if (ViewUtils.isFastClick()) return;
            chargeAmt(Long.parseLong(getString(R.string.app_s1_main_amt2)));
            chargeViewModel.charge();
        });
        binding.cvAmt3.setOnClickListener(v -> {
            if (ViewUtils.isFastClick()) return;
            chargeAmt(Long.parseLong(getString(R.string.app_s1_main_amt3)));
            chargeViewModel.charge();
        });
        binding.cvAmtCustomer.setOnClickListener(v -> {
            // Clearing the shared state first means the keypad screen does not inherit a preset
            // item registered here.
            chargeViewModel.clearAll();
            s30TabKeypadFragment = new S30TabKeypadFragment();
            this.mSupportDelegate.switchContent(s30TabKeypadFragment);
        });
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    /**
     * Wraps a preset price in a sale item with quantity 1, the quick-item name and null taxes, and
     * registers it as the keypad item. It returns early without registering when validAmount
     * rejects the price. keypadAmountChange is called only when onlyKeypad reports true.
     */
    private void chargeAmt(long price) {
        LoggerUtils.d("amount: " + price);
        long count = 1;
        if (!chargeViewModel.validAmount(price, count)) return;
        SaleItem keypadSaleItem = new SaleItem();
        keypadSaleItem.setProductName(getString(R.string.app_quick_item));
        keypadSaleItem.setPrice(price);
        keypadSaleItem.setTaxes(null);
        keypadSaleItem.setQuantity(count);
        chargeViewModel.registerKeypad(keypadSaleItem);
        if (chargeViewModel.onlyKeypad()) {
            chargeViewModel.keypadAmountChange();
        }
    }
}
