/*
 * Turns keypad input such as "12.50x3" into a price in minor units and a quantity, holds them in
 * one keypad SaleItem, and registers that item with the shared ChargeViewModel so totals and the
 * charge button follow it. onViewCreated wires LiveData observers for taxes, the tax switch,
 * charge mode, currency, clear notices, products and cart, plus the keyboard listener. Each path
 * that changes the keypad item or the tax list ends in updateAmountText, which redraws the amount
 * and the tax/total line from keypadSaleItem and currentTaxes. The add code copies the typed item
 * into the cart and starts a fresh keypad item. A product grid adds catalogue products on tap, and
 * on two Build.MODEL values the fragment also wires its own cart badge and charge button.
 */
package acquire.app.fragment.main.charge.tabs;

import acquire.app.R;
import acquire.app.bean.ChargeMode;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentChargePhysicalKeyboardBinding;
import acquire.app.databinding.AppItemProductBinding;
import acquire.app.databinding.AppItemProductOnlyBinding;
import acquire.app.dialog.TaxDialog;
import acquire.app.fragment.main.charge.ChargeViewModel;
import acquire.app.fragment.main.charge.cart.CartBottomDialogFragment;
import acquire.app.fragment.main.charge.method.SelectChargeMethodDialog;
import acquire.bizcontract.FileDir;
import acquire.bizcontract.ParamsConst;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.keyboard.listener.ViewKeyboardListener;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the SelectChargeMethodDialog handed to its constructor so the charge button can refuse to
 * start a charge while that dialog is showing; getCallback returns null, so nothing is reported
 * back through the fragment callback.
 */
public class TabPhysicalKeypadFragment extends BaseFragment {
    /**
     * Appended after the currency text in the tax line whenever no price has been entered.
     */
    private static final String DEFAULT_AMOUNT = "0.00";
    /**
     * Separator between price and quantity; parsePrice and parseCount split on it, and the display
     * writes it back with a space on each side.
     */
    private static final String X = "x";
    private AppFragmentChargePhysicalKeyboardBinding binding;
    private ChargeViewModel chargeViewModel;
    private final TaxRepository taxRepository = new TaxRepository();
    /**
     * Always cleared and refilled in place, never reassigned after onViewCreated; setText hands
     * this very list to the keypad item, while the add path gives cart items their own ArrayList
     * built from it.
     */
    private List<Tax> currentTaxes;
    private String currency;
    /**
     * The one item the keypad is editing. A price of 0 means nothing is entered: updateAmountText
     * then shows an empty amount and resets the taxes to the defaults.
     */
    private SaleItem keypadSaleItem = new SaleItem();
    private final ProductRepository productRepository = new ProductRepository();
    



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentChargePhysicalKeyboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    

    /**
     * Only read by the charge-button handler, to skip a charge while this dialog reports
     * isShowing.
     */
    private SelectChargeMethodDialog selectChargeMethodDialog;

    public TabPhysicalKeypadFragment(SelectChargeMethodDialog selectChargeMethodDialog)
    {
        this.selectChargeMethodDialog = selectChargeMethodDialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the hosting activity, so every fragment or dialog asking it
        // for ChargeViewModel gets this same instance and its cart and totals.
        chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
        // Loaded synchronously so the first updateAmountText call below has a tax list before the
        // LiveData below emits.
        currentTaxes = taxRepository.getDefaultTaxes(false);
        currency = chargeViewModel.getCurrencyText().getValue();
        // On each change to the default taxes, the list is replaced, the keypad-only total is
        // recomputed and the charge button is refreshed. A total of 0 disables it and shows the
        // plain label; otherwise the label carries the formatted total.
        taxRepository.getDefaultTaxesLiveData(false).observe(getViewLifecycleOwner(), taxes -> {
            currentTaxes.clear();
            currentTaxes.addAll(taxes);
            if (chargeViewModel.onlyKeypad()) {
                chargeViewModel.keypadAmountChange();
            }
            updateAmountText();
            long totalAmount = chargeViewModel.getTotalAmount();
            if (binding.btnCharge != null) {
                binding.btnCharge.setEnabled(totalAmount > 0);
                if (totalAmount == 0) {
                    binding.btnCharge.setText(R.string.app_button_charge);
                } else {
                    binding.btnCharge.setText(getString(R.string.app_button_charge_format, AmountUtils.formatAmount(totalAmount, currency)));
                }
            }
        });
        updateAmountText();
        // Reloads the default taxes, dropping any picked in the tax dialog. The tax panel is shown
        // only when defaults exist and taxes are switched on.
        chargeViewModel.getTaxEnable().observe(getViewLifecycleOwner(), taxEnable -> {
            currentTaxes.clear();
            currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
            if (currentTaxes.isEmpty() || !taxEnable) {
                binding.llTax.setVisibility(View.GONE);
            } else {
                binding.llTax.setVisibility(View.VISIBLE);
            }
            if (chargeViewModel.onlyKeypad()) {
                chargeViewModel.keypadAmountChange();
            }
            updateAmountText();
        });
        // Clears everything both before and after the layout switch. Keypad-and-product mode shows
        // the add icon and shows the product list unless the product-entry parameter is false (it
        // defaults to true); any other mode hides both.
        chargeViewModel.getChargeMode().observe(getViewLifecycleOwner(), mode -> {
            chargeViewModel.clearAll();
            if (mode == ChargeMode.KEYPAD_AND_PRODUCT.ordinal()) {
                boolean productEntry = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_ENTRY, true);
                binding.cardAmount.setVisibility(View.VISIBLE);
                binding.ivPlus.setVisibility(View.VISIBLE);
                binding.rlProducts.setVisibility(productEntry ? View.VISIBLE : View.GONE);
                //P300机型，有产品列表时隐藏金额两边的分割线
                if ("P300".equals(Build.MODEL)) {
                    binding.vAmtLeft.setVisibility(productEntry ? View.GONE : View.VISIBLE);
                    binding.vAmtRight.setVisibility(productEntry ? View.GONE : View.VISIBLE);
                }
            } else {
                binding.cardAmount.setVisibility(View.VISIBLE);
                binding.rlProducts.setVisibility(View.GONE);
                binding.ivPlus.setVisibility(View.GONE);
                //P300机型
                if ("P300".equals(Build.MODEL)) {
                    binding.vAmtLeft.setVisibility(View.VISIBLE);
                    binding.vAmtRight.setVisibility(View.VISIBLE);
                }
            }
            chargeViewModel.clearAll();
        });
        // Keeps the currency used for every formatted amount and redraws the amount line with it.
        chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), currencyText -> {
            currency = currencyText;
            updateAmountText();
        });
        chargeViewModel.getAmountCommaDecimal().observe(getViewLifecycleOwner(), amount -> updateAmountText());
        // Only a true value resets the keypad item and taxes; false is ignored.
        chargeViewModel.getClearNotify().observe(getViewLifecycleOwner(), clearNotify -> {
            if (clearNotify) {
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
               // Removes the spaces the display puts around the separator, so "12.50 x 3" is read
               // back as "12.50x3".
               return binding.tvAmount.getText().toString().replace(" ", "");
            }

            @Override
            public void setText(String text) {
                LoggerUtils.d("text: " + text);
                long price = parsePrice(text);
                Long countText = parseCount(text);
                LoggerUtils.d("amount: " + price);
                LoggerUtils.d("count: " + countText);
                // parseCount yields null both for a missing count and for a count of 0, so both
                // are taken as one unit.
                long count = countText != null ? countText : 1;

                if (!chargeViewModel.validAmount(price, count)) {
                    return;
                }

                // An empty text or a zero price replaces the keypad item with a blank one rather
                // than keeping a zero-priced entry.
                if (TextUtils.isEmpty(text) || price == 0) {
                    keypadSaleItem = new SaleItem();
                    chargeViewModel.registerKeypad(keypadSaleItem);
                    if (chargeViewModel.onlyKeypad()) {
                        chargeViewModel.keypadAmountChange();
                    }
                    updateAmountText();
                    return;
                }
                // The item is filled before it is registered, and the redraw reads from it, so
                // both the amount line and the view model see the new price, quantity and taxes.
                keypadSaleItem.setProductName(getString(R.string.app_quick_item));
                keypadSaleItem.setPrice(price);
                keypadSaleItem.setTaxes(currentTaxes);
                keypadSaleItem.setQuantity(count);
                updateAmountText();
                chargeViewModel.registerKeypad(keypadSaleItem);
                //只有快捷键盘的情况下，金额发生变化就要更新收款金额
                if (chargeViewModel.onlyKeypad()) {
                    chargeViewModel.keypadAmountChange();
                }
                // An "x" with no count yet, or "x1", counts as 1 in the totals above and is then
                // shown as typed.
                if (text.contains(X)) {
                    // updateAmountText shows the separator only when count is above 1. These
                    // branches write it back for "12.50x" and "12.50x1", so further digits can
                    // follow; a count of 2 or more keeps the redrawn text.
                    if (countText == null) {
                        binding.tvAmount.setText(AmountUtils.formatAmount(price, currency) + " " +X);
                        return;
                    } else if (count == 1) {
                        binding.tvAmount.setText(AmountUtils.formatAmount(price, currency) +" "+ X +" " + count);
                        return;
                    }
                }
            }

            @Override
            public void onText(int code) {
                // The add path; the plus icon sends this same code. Any other code goes to the
                // base listener.
                if (43 == code) {
                    String text = binding.tvAmount.getText().toString();
                    // Reads the shown text; parsePrice drops every non-digit, so the spaces and
                    // currency text around the number do not matter.
                    long price = parsePrice(text);
                    if (price == 0) {
                        //添加购物车时，价格为0（包含空），则返回不做任何处理
                        return;
                    }
                    SaleItem saleItem = new SaleItem();
                    saleItem.setPrice(price);
                    Long count = parseCount(text);
                    if (count == null) {
                        count = 1L;
                    }
                    // The cart item gets its own list, so later edits to currentTaxes do not reach
                    // items already in the cart.
                    saleItem.setTaxes(new ArrayList<>(currentTaxes));
                    saleItem.setProductName(getString(R.string.app_quick_item));
                    saleItem.setQuantity(count);
                    chargeViewModel.addSaleItemToCart(saleItem);
                    // After adding, the keypad starts over with an empty item so the next amount
                    // is not counted twice.
                    keypadSaleItem = new SaleItem();
                    chargeViewModel.registerKeypad(keypadSaleItem);
                    updateAmountText();
                } else {
                    super.onText(code);
                }
            }

            @Override
            public void onEnter() {
                // A zero total never starts a charge from the enter key.
                if (chargeViewModel.getTotalAmount() != 0) {
                    chargeViewModel.charge();
                }
            }
        });
        // isFastClick drops rapid repeat taps. The dialog's result replaces the tax list in place
        // and redraws, which also changes the keypad-only total.
        binding.llTax.setOnClickListener(v -> {
            if (ViewUtils.isFastClick()) {
                return;
            }
            TaxDialog taxDialog = new TaxDialog(mActivity, currency, currentTaxes, taxes -> {
                currentTaxes.clear();
                currentTaxes.addAll(taxes);
                if (chargeViewModel.onlyKeypad()) {
                    chargeViewModel.keypadAmountChange();
                }
                updateAmountText();
            });
            taxDialog.show();
        });
        // Posted to the view's queue so the listener is attached after this method returns;
        // onFragmentShow attaches it again when the tab comes back.
        binding.tvAmount.post(() -> PhysicalKeyboardUtils.setKeyboardListener(binding.tvAmount, binding.keyboard.getKeyBoardListener()));
        // The plus icon follows the same add-to-cart path as the keyboard's add code.
        binding.ivPlus.setOnClickListener(v -> {
            binding.keyboard.getKeyBoardListener().onText(43);
        });

        // One adapter instance is reused for every product emission on the default path; only its
        // list is swapped.
        ProductAdapter productAdapter = new ProductAdapter();
        productRepository.getAllProductsLiveData().observe(getViewLifecycleOwner(), products -> {
            // An empty list shows the placeholder and hides the grid.
            LoggerUtils.i("Update " + products.size() + " products.");
            if (products.isEmpty()) {
                binding.llNothing.setVisibility(View.VISIBLE);
                binding.rvProducts.setVisibility(View.GONE);
            } else {
                // Runs only while the placeholder is visible. On one model in charge mode 2, the
                // second child of llAmount is detached first, because a view can have only one
                // parent, and then placed at the bottom of the product area with 100dp side
                // margins and a 40dp bottom margin.
                if (binding.llNothing.getVisibility() == View.VISIBLE) {
                    binding.llNothing.setVisibility(View.GONE);
                    binding.rvProducts.setVisibility(View.VISIBLE);
                    //P300机型，把金额区的第二个子视图移到产品列表底部
                    if ("P300".equals(Build.MODEL) && chargeViewModel.getChargeMode().getValue() == 2) {
                        View cartView = binding.llAmount.getChildAt(1);
                        binding.llAmount.removeView(cartView);
                        binding.rlProducts.addView(cartView);
                        
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cartView.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.setMargins(DisplayUtils.getPxFromDp(mActivity, R.dimen.dp100), 0, DisplayUtils.getPxFromDp(mActivity, R.dimen.dp100), DisplayUtils.getPxFromDp(mActivity, R.dimen.dp40));
                        cartView.setLayoutParams(params);
                    }
                }
                //P300机型，特殊处理
                if ("P300".equals(Build.MODEL) && chargeViewModel.getChargeMode().getValue() == 2) {
                    ProductOnlyAdapter productOnlyAdapter = new ProductOnlyAdapter();
                    productOnlyAdapter.products = products;
                    binding.rvProducts.setAdapter(productOnlyAdapter);
                    chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), productOnlyAdapter::setCurrency);
                    chargeViewModel.getCart().observe(getViewLifecycleOwner(), saleItems -> productOnlyAdapter.notifyDataSetChanged());
                } else {
                    productAdapter.products = products;
                    binding.rvProducts.setAdapter(productAdapter);
                    chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), productAdapter::setCurrency);
                    chargeViewModel.getCart().observe(getViewLifecycleOwner(), saleItems -> productAdapter.notifyDataSetChanged());
                }
            }
        });
        // Adds even spacing between grid cells, using the app's menu item spacing dimension.
        binding.rvProducts.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.app_menu_item_space)));
        // On these two models the fragment drives the charge button and cart badge itself from the
        // view model's charge-enable flag, currency and cart.
        if ("P300".equals(Build.MODEL)||"N950K".equals(Build.MODEL)) {
            chargeViewModel.getChargeEnable().observe(getViewLifecycleOwner(), enable -> {
                binding.btnCharge.setEnabled(enable);
            });
            // Keeps the shown amount but swaps in the new currency. For example, "Charge 12.50"
            // with currency "USD" becomes "Charge USD12.50". If the label holds no digits, commas
            // or dots, it is left unchanged.
            chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), currencyText -> {
                currency = currencyText;
                String text = binding.btnCharge.getText().toString();
                Pattern pattern = Pattern.compile("([\\d,.]+)");
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    String amount = matcher.group(1);
                    String upText = String.format("Charge %s%s", currency, amount);
                    binding.btnCharge.setText(upText);
                }
            });
            // Each cart change sets the button from the total (disabled with the plain label at
            // 0). The badge shows getCartCount and is hidden when that count is 0 or less.
            chargeViewModel.getCart().observe(getViewLifecycleOwner(), saleItems -> {

                long totalAmount = chargeViewModel.getTotalAmount();

                binding.btnCharge.setEnabled(totalAmount > 0);
                if (totalAmount == 0) {
                    binding.btnCharge.setText(R.string.app_button_charge);
                } else {
                    binding.btnCharge.setText(getString(R.string.app_button_charge_format, AmountUtils.formatAmount(totalAmount, currency)));
                }
                long cartCount = chargeViewModel.getCartCount(saleItems);
                if (cartCount > 0) {
                    binding.cvCart.setVisibility(View.VISIBLE);
                    binding.tvCartCount.setText(String.valueOf(cartCount));
                } else {
                    binding.cvCart.setVisibility(View.GONE);
                    binding.tvCartCount.setText(null);
                }
            });
            binding.cvCart.setOnClickListener(v -> new CartBottomDialogFragment().show(getParentFragmentManager()));
            // Skips rapid repeat taps, taps while the charge-method dialog is still open, and a
            // total of 0 or less before charging.
            binding.btnCharge.setOnClickListener(v -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                //选择支付方式对话框仍在显示时不再发起收款
                if(selectChargeMethodDialog!=null&&selectChargeMethodDialog.isShowing()){
                    return;
                }
                if (chargeViewModel.getTotalAmount() <= 0) {
                    return;
                }
                chargeViewModel.charge();
            });
        }
    }

    

    @Override
    public void onDestroy() {
        // Detaches the keyboard listener only on devices that report physical keyboard support,
        // matching where onFragmentShow attaches it.
        if (BDevice.supportPhysicalKeyboard()) {
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // The binding check covers a show event that arrives before onCreateView has inflated the
        // views.
        if (BDevice.supportPhysicalKeyboard()&&null!=binding) {
            PhysicalKeyboardUtils.setKeyboardListener(binding.tvAmount, binding.keyboard.getKeyBoardListener());
        }
    }

    @Override
    public void onFragmentHide() {
        // Detaches the listener when hidden so key presses stop reaching this tab's amount field.
        if (BDevice.supportPhysicalKeyboard()&&null!=binding) {
            PhysicalKeyboardUtils.removeKeyboardListener(binding.tvAmount);
        }
        super.onFragmentHide();
    }

    

    /**
     * Redraws the amount line and the tax/total line from keypadSaleItem. Tax is worked out for
     * one unit and then multiplied by the count. For example, price 1000 and count 3 with
     * getTaxAmount giving 100 yields a tax of 300 and a total of 3300.
     */
    private void updateAmountText() {
        long price = 0;
        //从keypadSaleItem获取价格和数量
        long count = 0;
        // Without a nonzero price, price and count stay 0 and the tax list falls back to the
        // defaults, dropping any tax picked for the previous amount.
        if (keypadSaleItem != null && keypadSaleItem.getPrice() != 0) {
            price = keypadSaleItem.getPrice();
            count = keypadSaleItem.getQuantity();
        } else {
            currentTaxes.clear();
            currentTaxes.addAll(taxRepository.getDefaultTaxes(false));
        }
        // The separator and count appear only above 1; a single unit shows the price alone.
        if (count > 1) {
            binding.tvAmount.setText(AmountUtils.formatAmount(price, currency) +" "+ X +" " + count);
        } else {
            binding.tvAmount.setText(AmountUtils.formatAmount(price, currency));
        }
        binding.tvTaxCount.setText(String.valueOf(currentTaxes.size()));
        // With no price, both tax and total show the currency followed by DEFAULT_AMOUNT.
        if (price == 0) {
            binding.tvTaxDesc.setText(getString(R.string.app_tax_format, currency + DEFAULT_AMOUNT, currency + DEFAULT_AMOUNT));
        } else {
            // With no taxes, the tax part is the zero default and the total is just price times
            // count.
            if (currentTaxes == null || currentTaxes.isEmpty()) {
                binding.tvTaxDesc.setText(getString(R.string.app_tax_format, currency + DEFAULT_AMOUNT, AmountUtils.formatAmount(price * count, currency)));
            } else {
                long taxAmount = taxRepository.getTaxAmount(price, currentTaxes) * count;
                long totalAmount = price * count + taxAmount;
                binding.tvTaxDesc.setText(getString(R.string.app_tax_format, AmountUtils.formatAmount(taxAmount, currency), AmountUtils.formatAmount(totalAmount, currency)));
            }
        }
    }

    /**
     * Splits on the separator and keeps only the digits of the first part, so "12.50x3" gives
     * "1250" and then 1250. A text starting with the separator, such as "x3", gives 0. A digit run
     * too long for a long makes parseLong throw.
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
     * Java's split drops trailing empty parts, so "12.50x" has one part and returns null.
     * "12.50x0" also returns null, so a count is either null or at least 1.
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
        if (TextUtils.isEmpty(strCount)) {
            return null;
        }
        long count = Long.parseLong(strCount);
        return count == 0 ? null : count;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    /**
     * Binds one product tile: the image loaded from the product folder with an error drawable as
     * fallback, or the name as text when there is no image. It also shows the price and a count
     * badge, and a tap adds the product to the cart.
     */
    private class ProductAdapter extends BaseBindingRecyclerAdapter<AppItemProductBinding> {
        private List<Product> products = new ArrayList<>();
        private String currency;

        private void setCurrency(String currency) {
            this.currency = currency;
            notifyDataSetChanged();
        }

        @Override
        protected void bindItemData(AppItemProductBinding viewBinding, int position) {
            viewBinding.rlProduct.setVisibility(View.VISIBLE);
            Product product = products.get(position);
            if (product.getImage() == null || product.getImage().isEmpty()) {
                viewBinding.tvTextImage.setText(product.getName());
                viewBinding.tvTextImage.setVisibility(View.VISIBLE);
                viewBinding.ivIcon.setVisibility(View.GONE);
            } else {
                Glide.with(viewBinding.ivIcon)
                        .asBitmap()
                        .load(FileDir.PRODUCT_DIR + product.getImage())
                        .error(R.drawable.app_image_error)
                        .into(viewBinding.ivIcon);
                viewBinding.tvTextImage.setVisibility(View.GONE);
                viewBinding.ivIcon.setVisibility(View.VISIBLE);
            }
            viewBinding.tvName.setText(product.getName());
            viewBinding.tvPrice.setText(AmountUtils.formatAmount(product.getPrice(), currency));
            // Scans the whole cart on every bind and takes the first item with the same product
            // code and a positive quantity; items with no product code never match.
            List<SaleItem> cartItems = chargeViewModel.getCart().getValue();
            long quantity = 0;
            if (cartItems != null) {
                for (SaleItem item : cartItems) {
                    if (item.getProductCode() != null && item.getProductCode().equals(product.getProductCode()) && item.getQuantity() > 0) {
                        quantity = item.getQuantity();
                        break;
                    }
                }
            }

            // The badge is hidden when no matching item is found.
            if (quantity > 0) {
                viewBinding.cvCount.setVisibility(View.VISIBLE);
                viewBinding.tvCount.setText(String.valueOf(quantity));
            } else {
                viewBinding.cvCount.setVisibility(View.GONE);
            }
            viewBinding.getRoot().setOnClickListener(v -> chargeViewModel.addProductToCart(product));
        }


        @Override
        public int getItemCount() {
            return products.size();
        }
    }

    /**
     * Same binding rules as ProductAdapter, but for the product-only item layout used on one model
     * in charge mode 2.
     */
    private class ProductOnlyAdapter extends BaseBindingRecyclerAdapter<AppItemProductOnlyBinding> {
        private List<Product> products = new ArrayList<>();
        private String currency;

        private void setCurrency(String currency) {
            this.currency = currency;
            notifyDataSetChanged();
        }

        @Override
        protected void bindItemData(AppItemProductOnlyBinding viewBinding, int position) {
            viewBinding.rlProduct.setVisibility(View.VISIBLE);
            Product product = products.get(position);
            if (product.getImage() == null || product.getImage().isEmpty()) {
                viewBinding.tvTextImage.setText(product.getName());
                viewBinding.tvTextImage.setVisibility(View.VISIBLE);
                viewBinding.ivIcon.setVisibility(View.GONE);
            } else {
                Glide.with(viewBinding.ivIcon)
                        .asBitmap()
                        .load(FileDir.PRODUCT_DIR + product.getImage())
                        .error(R.drawable.app_image_error)
                        .into(viewBinding.ivIcon);
                viewBinding.tvTextImage.setVisibility(View.GONE);
                viewBinding.ivIcon.setVisibility(View.VISIBLE);
            }
            viewBinding.tvName.setText(product.getName());
            viewBinding.tvPrice.setText(AmountUtils.formatAmount(product.getPrice(), currency));
            // Looks up the cart value at bind time; rebinds triggered by the cart observer refresh
            // these badges.
            List<SaleItem> cartItems = chargeViewModel.getCart().getValue();
            long quantity = 0;
            if (cartItems != null) {
                for (SaleItem item : cartItems) {
                    if (item.getProductCode() != null && item.getProductCode().equals(product.getProductCode()) && item.getQuantity() > 0) {
                        quantity = item.getQuantity();
                        break;
                    }
                }
            }

            if (quantity > 0) {
                viewBinding.cvCount.setVisibility(View.VISIBLE);
                viewBinding.tvCount.setText(String.valueOf(quantity));
            } else {
                viewBinding.cvCount.setVisibility(View.GONE);
            }
            // A tap goes straight to the view model; the quantity badge updates when the cart
            // LiveData changes.
            viewBinding.getRoot().setOnClickListener(v -> chargeViewModel.addProductToCart(product));

        }


        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}
