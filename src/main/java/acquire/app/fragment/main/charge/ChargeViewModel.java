/*
 * Holds the state behind the charge screen: a cart of sale items, an optional keypad item, and
 * several preference-backed settings exposed as LiveData. Cart methods change the list or its
 * items in place and then set the list on the cart LiveData again so that observers recompute
 * totals. getAmounts is the single place that derives the subtotal and tax. getTotalAmount and
 * charge both use it, and both fall back to the keypad item when the cart is empty. validAmount
 * checks a planned addition against the count and amount limits and reports failure through
 * errorText. charge publishes the finished ChargeRequest through the charge LiveData.
 */
package acquire.app.fragment.main.charge;

import acquire.app.App;
import acquire.app.R;
import acquire.app.bean.ChargeRequest;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.livedata.SharedPreferencesLiveData;
import acquire.app.database.model.Product;
import acquire.app.database.repository.TaxRepository;
import acquire.bizcontract.ParamsConst;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChargeViewModel extends ViewModel {
    /**
     * Starts as an empty list rather than null. The same list instance is mutated by most methods
     * and then set again to notify observers.
     */
    private final MutableLiveData<List<SaleItem>> cart = new MutableLiveData<>(new ArrayList<>());

    private final TaxRepository taxRepository = new TaxRepository();

    /**
     * Set by registerKeypad and cleared by clearAll. When the cart is empty, it is used as the
     * only sale item in getAmounts and charge.
     */
    private SaleItem keypad;

    // 每个商品最大数量为999个，购物车总金额须小于LIMIT_AMOUNT
    public static final long MAX_PRODUCT_COUNT = 999L;
    /**
     * validAmount compares the total with >= against this value, so a total of exactly 1000000000
     * is already rejected.
     */
    public static final long LIMIT_AMOUNT = 1000000000L;

    private final MutableLiveData<Boolean> clearNotify = new MutableLiveData<>();
    private final MutableLiveData<String> errorText = new MutableLiveData<>();

    private final MutableLiveData<ChargeRequest> charge = new MutableLiveData<>();

    private final SharedPreferencesLiveData<Boolean> showBrand = new SharedPreferencesLiveData<>(ParamsConst.PARAMS_KEY_DISPLAY_BRAND, true);
    private final SharedPreferencesLiveData<String> logoFile = new SharedPreferencesLiveData<>(ParamsConst.PARAMS_KEY_LOGO, "");
    private final SharedPreferencesLiveData<Boolean> productEntry = new SharedPreferencesLiveData<>(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_ENTRY, true);
    private final SharedPreferencesLiveData<Boolean> productPriority = new SharedPreferencesLiveData<>(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_PRIORITY, false);
    private final SharedPreferencesLiveData<Integer> chargeMode = new SharedPreferencesLiveData<>(ParamsConst.PARAMS_KEY_CHARGE_MODE, 0);
    /**
     * Any value passed to setValue is first converted with CurrencyUtils.getCurrencySymbol, so
     * observers receive the symbol rather than the stored code.
     */
    private final SharedPreferencesLiveData<String> currencyText = new SharedPreferencesLiveData<String>(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE, "840") {
        @Override
        public void setValue(String value) {
            String currency = CurrencyUtils.getCurrencySymbol(value);
            super.setValue(currency);
        }
    };
    private final SharedPreferencesLiveData<Boolean> amountCommaDecimal = new SharedPreferencesLiveData<>(ParamsConst.PARAMS_KEY_BASE_AMOUNT_COMMA_DECIMAL, false);

    private final MutableLiveData<Boolean> chargeEnable = new MutableLiveData<>();

    /**
     * 税务开关
     */
    private final SharedPreferencesLiveData<Boolean> taxEnable = new SharedPreferencesLiveData<>(ParamsConst.PARAMS_KEY_TAX_ENABLED, false);

    public MutableLiveData<List<SaleItem>> getCart() {
        return cart;
    }

    public SharedPreferencesLiveData<String> getCurrencyText() {
        return currencyText;
    }

    public SharedPreferencesLiveData<Boolean> getProductEntry() {
        return productEntry;
    }

    public SharedPreferencesLiveData<Integer> getChargeMode() {
        return chargeMode;
    }

    public SharedPreferencesLiveData<Boolean> getProductPriority() {
        return productPriority;
    }

    public MutableLiveData<ChargeRequest> getCharge() {
        return charge;
    }

    public SharedPreferencesLiveData<Boolean> getAmountCommaDecimal() {
        return amountCommaDecimal;
    }

    public SharedPreferencesLiveData<Boolean> getShowBrand() {
        return showBrand;
    }

    public SharedPreferencesLiveData<String> getLogoFile() {
        return logoFile;
    }

    public MutableLiveData<Boolean> getChargeEnable() {
        return chargeEnable;
    }

    /**
     * Sums quantities rather than counting lines: lines with quantities 3 and 2 give 5. A null
     * list gives 0.
     */
    public long getCartCount(List<SaleItem> list) {
        long count = 0;
        if (list != null) {
            for (SaleItem o : list) {
                count += o.getQuantity();
            }
        }
        return count;
    }

    public SharedPreferencesLiveData<Boolean> getTaxEnable() {
        return taxEnable;
    }

    public MutableLiveData<String> getErrorText() {
        return errorText;
    }

    public MutableLiveData<Boolean> getClearNotify() {
        return clearNotify;
    }

    public void registerKeypad(SaleItem saleItem) {
        keypad = saleItem;
    }

    /**
     * The keypad reference is dropped immediately on the calling thread. The cart replacement and
     * the clearNotify signal are posted to the main thread, so this can be called from any thread.
     */
    public void clearAll() {
        keypad = null;
        ThreadPool.postOnMain(() -> {
            cart.setValue(new ArrayList<>());
            clearNotify.setValue(true);
        });
    }

    /**
     * True when the cart is null or empty, which is the case where totals and charge() use the
     * keypad item instead.
     */
    public boolean onlyKeypad() {
        return cart.getValue() == null || cart.getValue().isEmpty();
    }

    /**
     * Sets the same list again so that cart observers recompute totals after the keypad item
     * changed in place.
     */
    public void keypadAmountChange() {
        cart.setValue(cart.getValue());
    }

    /**
     * Subtotal plus tax. The tax part is 0 while the tax switch is off.
     */
    public long getTotalAmount() {
        long[] ret = getAmounts();
        return ret[0] + ret[1];
    }

    public void addProductToCart(Product product) {
        List<SaleItem> list = cart.getValue();

        if (list == null) {
            list = new ArrayList<>();
        }
        // Lines are matched by product code, so adding the same product twice raises the quantity
        // of the existing line instead of creating a new one. A line already at 999 is left
        // unchanged with no error.
        for (SaleItem item : list) {
            if (product.getProductCode().equals(item.getProductCode())) {
                if (item.getQuantity() + 1 > MAX_PRODUCT_COUNT)
                    return;
                item.setQuantity(item.getQuantity() + 1);
                cart.postValue(list);
                return;
            }
        }
        SaleItem newItem = new SaleItem();
        newItem.setProduct(product);
        newItem.setQuantity(1);
        // Taxes are resolved on the calling thread. Only the list append is posted to the main
        // thread, and it re-reads the cart there so it works on the list current at that moment.
        newItem.setTaxes(taxRepository.getTaxesByProduct(product, false));
        ThreadPool.postOnMain(() -> {
            List<SaleItem> current = cart.getValue() == null ? new ArrayList<>() : cart.getValue();
            current.add(newItem);
            cart.setValue(current);
        });
    }

    /**
     * Appends without merging by product code or checking limits. It uses setValue, so it must run
     * on the main thread.
     */
    public void addSaleItemToCart(SaleItem saleItem) {
        List<SaleItem> list = cart.getValue();

        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(saleItem);
        cart.setValue(list);
    }

    /**
     * @return 0 小计， 1 总税额
     */
    private long[] getAmounts() {
        // With an empty cart, the sum runs over the keypad item alone, or over nothing when no
        // keypad item is registered (giving {0, 0}).
        List<SaleItem> list = cart.getValue();
        if (list == null || list.isEmpty()) {
            if (keypad == null) {
                list = new ArrayList<>();
            } else {
                list = new ArrayList<>();
                list.add(keypad);
            }
        }
        long amount = 0;
        long taxAmount = 0;
        for (SaleItem item : list) {
            long count = item.getQuantity();
            long price = item.getPrice();
            // Tax for one unit at this price with the item's taxes. For example, price 250 with
            // quantity 2 and unit tax 20 adds 500 to the subtotal and 40 to the tax.
            long perTaxAmount = taxRepository.getTaxAmount(price, item.getTaxes());
            amount += price * count;
            if (taxEnable.getValue()) {
                taxAmount += perTaxAmount * count;
            }
        }
        return new long[]{amount, taxAmount};
    }

    /**
     * Returns whether adding addCount units at addPrice keeps the cart within limits. On failure,
     * it posts a formatted message to errorText.
     */
    public boolean validAmount(long addPrice, long addCount) {
        // The count limit is checked before any amount. For example, addCount 1000 fails here
        // regardless of price.
        if (addCount > MAX_PRODUCT_COUNT) {
            errorText.postValue(App.getAppString(R.string.app_exceed_limit_count_format, MAX_PRODUCT_COUNT));
            return false;
        }
        long totalAmount;

        List<SaleItem> list = cart.getValue();
        if (list == null || list.isEmpty()) {
            totalAmount = addPrice * addCount;
        } else {
            long add = addPrice * addCount;
            long sum = 0;
            for (SaleItem item : list) {
                long count = item.getQuantity();
                long price = item.getPrice();
                long perTaxAmount = taxRepository.getTaxAmount(item.getPrice(), item.getTaxes());
                // Each cart line contributes price plus unit tax, times quantity. With an empty
                // cart, only the addition counts: 600000000 × 2 = 1200000000, which is >=
                // LIMIT_AMOUNT and fails.
                sum += (price + perTaxAmount) * count;
            }
            totalAmount = sum + add;
        }
        if (totalAmount >= LIMIT_AMOUNT) {
            errorText.postValue(App.getAppString(R.string.app_exceed_limit_amount_format, AmountUtils.formatAmount(LIMIT_AMOUNT)));
            return false;
        }
        return true;
    }

    public void charge() {
        ChargeRequest req = new ChargeRequest();

        // Index 0 is the subtotal and index 1 is the tax, as described on getAmounts.
        long[] ret = getAmounts();
        long amount = ret[0];
        long taxAmount = ret[1];

        AmountDetail detail = new AmountDetail();
        detail.setSubtotal(amount);
        detail.setTax(taxAmount);
        req.setAmountDetail(detail);

        List<SaleItem> list = cart.getValue();
        // Uses the same choice as getAmounts: cart lines when present, otherwise a one-element
        // list holding the keypad item.
        if (list != null && !list.isEmpty()) {
            req.setSaleItems(cart.getValue());
        } else {
            req.setSaleItems(Collections.singletonList(keypad));
        }
        charge.postValue(req);
    }

    /**
     * For each cart line whose product code matches an updated product, this swaps in the new
     * product and reloads its taxes from the repository. If several updated products share a code,
     * the last one wins. It uses postValue, so it can be called off the main thread.
     */
    public void updateSaleItems(List<Product> needUpdateProducts) {
        List<SaleItem> cartList = cart.getValue();

        if (cartList == null)
            return;

        for (SaleItem item : cartList) {
            for (Product newProduct : needUpdateProducts) {
                if (newProduct.getProductCode().equals(item.getProductCode())) {
                    item.setProduct(newProduct);
                    item.setTaxes(taxRepository.getTaxesByProduct(newProduct, false));
                }
            }
        }
        cart.postValue(cartList);
    }
}
