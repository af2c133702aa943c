/*
 * Shows the cart as a bottom dialog. It uses the activity-scoped ChargeViewModel, so it shares the
 * cart with the charge screen. Observers on the cart and on the tax switch refresh the total and
 * the title. The adapter reads each row straight from the cart LiveData on every bind. Row buttons
 * change the SaleItem in place and then call notifyCart, which sets the list again so those
 * observers re-run. Removal goes through removeItem, and the dialog closes once no lines remain.
 * The clear and charge buttons delegate to the view model.
 */
package acquire.app.fragment.main.charge.cart;

import acquire.app.R;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.Product;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppDialogCartBinding;
import acquire.app.databinding.AppItemCartBinding;
import acquire.app.fragment.main.charge.ChargeViewModel;
import acquire.app.fragment.main.charge.widgets.CardItemLayout;
import acquire.bizcontract.FileDir;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.edit.EditDialog;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseBottomDialogFragment;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartBottomDialogFragment extends BaseBottomDialogFragment {
    private ChargeViewModel chargeViewModel;
    private final TaxRepository taxRepository = new TaxRepository();
    private final ProductRepository productRepository = new ProductRepository();
    /**
     * Currency symbol captured once when the view is created; it is not observed for later
     * changes.
     */
    private String currency = "";

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        AppDialogCartBinding binding = AppDialogCartBinding.inflate(inflate, container, false);

        // Scoped to mActivity, not to this fragment, so this is the same instance the charge
        // screen uses.
        chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
        currency = chargeViewModel.getCurrencyText().getValue();

        chargeViewModel.getCart().observe(this, saleItems -> {
            String text = AmountUtils.formatAmount(chargeViewModel.getTotalAmount(), currency);
            binding.tvTotalAmount.setText(text);

            long count = chargeViewModel.getCartCount(saleItems);
            // Counts 0 and 1 use the singular title and 2 or more use the plural one. The count is
            // total quantity, so a single line with quantity 3 shows the plural title.
            if (count < 2) {
                binding.tvTitle.setText(getString(R.string.app_cart_dialog_title_singular_formats, count));
            } else {
                binding.tvTitle.setText(getString(R.string.app_cart_dialog_title_plural_format, count));
            }
        });

        SlideMenuAdapter cartAdapter = new SlideMenuAdapter();
        binding.rvItems.setAdapter(cartAdapter);
        binding.rvItems.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_group_vertical)));

        // The tax switch changes both the total, because getAmounts only adds tax when it is on,
        // and each row's tax line. That is why the total text and the adapter are both refreshed
        // here.
        chargeViewModel.getTaxEnable().observe(this, taxEnable -> {
            String text = AmountUtils.formatAmount(chargeViewModel.getTotalAmount(), currency);
            binding.tvTotalAmount.setText(text);
            cartAdapter.setTaxEnable(taxEnable);
        });

        binding.ivClose.setOnClickListener(view -> dismiss());

        binding.tvClear.setOnClickListener(view -> {
            if (ViewUtils.isFastClick())
                return;
            new MessageDialog.Builder(getActivity())
                .setTitle(R.string.app_cart_confirm_clear)
                .setConfirmButton(dialog -> {
                    // clearAll replaces the cart on the main thread, posted rather than run
                    // immediately. The adapter refresh right after it may still see the old list;
                    // the dialog is dismissed anyway.
                    chargeViewModel.clearAll();
                    cartAdapter.notifyDataSetChanged();
                    dismiss();
                })
                .setCancelButton(dialog -> {})
                .show();
        });

        // Dismisses first and then builds the request from the current cart or keypad item.
        binding.btnCharge.setOnClickListener(view -> {
            dismiss();
            chargeViewModel.charge();
        });

        return binding.getRoot();
    }

    public class SlideMenuAdapter extends RecyclerView.Adapter<ItmeViewHolder> {
        /**
         * Keys are the row layouts created so far, and values are the position each was last bound
         * to. Because layouts are recycled, each appears once. resetView uses the keys to reset
         * every row's view.
         */
        private final HashMap<CardItemLayout, Integer> map = new HashMap<>();
        /**
         * Updated by each row's callback. It holds the flag from the most recent callback of any
         * row.
         */
        public boolean isItemMoving = false;
        private boolean taxEnable;

        public void resetView() {
            Iterator<Map.Entry<CardItemLayout, Integer>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<CardItemLayout, Integer> entry = iterator.next();
                entry.getKey().resetView();
            }
        }

        /**
         * Skips the full rebind when the value has not changed.
         */
        public void setTaxEnable(boolean taxEnable) {
            if (this.taxEnable == taxEnable)
                return;
            this.taxEnable = taxEnable;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItmeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = new CardItemLayout(getContext());
            return new ItmeViewHolder(item);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ItmeViewHolder holder, final int position) {
            CardItemLayout itemLayout = (CardItemLayout) holder.itemView;
            // Overwrites the stored position for a recycled layout with its new position.
            map.put(itemLayout, position);
            itemLayout.setCallBack(bool -> isItemMoving = bool);
            AppItemCartBinding itemBinding = itemLayout.getBinding();
            // The row reads the live cart list by position, so getItemCount and this lookup must
            // stay in step. That is why removals call notifyDataSetChanged.
            SaleItem saleItem = chargeViewModel.getCart().getValue().get(position);

            if (saleItem.isKeypad()) {
                Glide.with(itemBinding.ivProduct)
                    .asBitmap()
                    .load(R.drawable.app_cart_item_default)
                    .error(R.drawable.app_image_error)
                    .into(itemBinding.ivProduct);
                itemBinding.tvTextImage.setVisibility(View.GONE);
                itemBinding.ivProduct.setVisibility(View.VISIBLE);
            } else {
                // Only the image comes from the product table. When no product matches the code,
                // the case is only logged.
                Product product = productRepository.getProductByProductCode(saleItem.getProductCode());
                if (product != null) {
                    boolean noImage = product.getImage() == null || product.getImage().isEmpty();
                    if (noImage) {
                        itemBinding.tvTextImage.setText(product.getName());
                        itemBinding.tvTextImage.setVisibility(View.VISIBLE);
                        itemBinding.ivProduct.setVisibility(View.GONE);
                    } else {
                        Glide.with(itemBinding.ivProduct)
                            .asBitmap()
                            .load(FileDir.PRODUCT_DIR + product.getImage())
                            .error(R.drawable.app_image_error)
                            .into(itemBinding.ivProduct);
                        itemBinding.tvTextImage.setVisibility(View.GONE);
                        itemBinding.ivProduct.setVisibility(View.VISIBLE);
                    }
                } else {
                    LoggerUtils.d("product is null : " + saleItem.getProductCode());
                }
            }

            long price = saleItem.getPrice();
            // Tax for one unit. For example, price 1000 with unit tax 80 shows 80 as tax and 1080
            // as the taxed price.
            long taxAmount = taxRepository.getTaxAmount(saleItem.getPrice(), saleItem.getTaxes());

            if (taxEnable) {
                itemBinding.tvItemTaxDesc.setVisibility(View.VISIBLE);
                itemBinding.tvItemTaxDesc.setText(
                    getString(R.string.app_tax_format, AmountUtils.formatAmount(taxAmount, currency), AmountUtils.formatAmount(price + taxAmount, currency)));
            } else {
                itemBinding.tvItemTaxDesc.setVisibility(View.GONE);
            }

            itemBinding.tvItemName.setText(saleItem.getProductName());
            itemBinding.tvItemPrice.setText(AmountUtils.formatAmount(price, currency));
            itemBinding.tvCartCount.setText(saleItem.getQuantity() + "");
            // 数量增加的点击事件
            itemBinding.ivAdd.setOnClickListener(v -> {
                long count = saleItem.getQuantity();
                ++count;
                // A quantity of 999 stays 999 when add is tapped again.
                if (count > ChargeViewModel.MAX_PRODUCT_COUNT) {
                    return;
                }
                saleItem.setQuantity(count);
                itemBinding.tvCartCount.setText(String.valueOf(count));
                notifyCart();
            });
            // 数量输入框编辑的点击事件
            itemBinding.tvCartCount.setOnClickListener(view -> {
                if (ViewUtils.isFastClick())
                    return;
                new EditDialog.Builder(mActivity)
                    .setTitle(saleItem.getProductName())
                    .setContent(itemBinding.tvCartCount.getText())
                    .setMaxLength(String.valueOf(ChargeViewModel.MAX_PRODUCT_COUNT).length())
                    .setMinLength(1)
                    .setInputType(InputType.TYPE_CLASS_NUMBER)
                    .setConfirmButton((dialog, content) -> {
                        int count = Integer.parseInt(content);
                        // Zero is refused: a toast is shown, the field is reset to 1, and false is
                        // returned so the entry is not accepted.
                        if (count == 0) {
                            ToastUtils.showToast(R.string.app_cart_edit_count_0_prompt);
                            EditText editText = dialog.getContentEdit();
                            editText.setText("1");
                            editText.setSelection(editText.length());
                            return false;
                        }
                        saleItem.setQuantity(count);
                        itemBinding.tvCartCount.setText(content);
                        notifyCart();
                        return true;
                    })
                    .setCancelButton(dialog -> {})
                    .show();
            });
            // 数量减少的点击事件
            itemBinding.ivReduce.setOnClickListener(v -> {
                long count = saleItem.getQuantity();
                // At quantity 1, decreasing means removing the line, so the user is asked to
                // confirm instead of going to 0.
                if (count == 1) {
                    if (ViewUtils.isFastClick())
                        return;
                    new MessageDialog.Builder(getActivity())
                        .setMessage(R.string.app_cart_confirm_remove_item)
                        .setConfirmButton((dialog) -> {
                            dialog.dismiss();
                            removeItem(saleItem);
                            if (cartCount() == 0) {
                                dismiss();
                            }
                            // The slide state is reset quickly, and then the whole list is rebound
                            // because positions after the removed line shift.
                            itemLayout.resetViewQuick();
                            notifyDataSetChanged();
                        })
                        .setCancelButton(dialog -> {})
                        .show();

                } else {
                    --count;
                    saleItem.setQuantity(count);
                    itemBinding.tvCartCount.setText(String.valueOf(count));
                    notifyCart();
                }
            });
            //删除的点击事件
            itemBinding.ivDelete.setOnClickListener(v -> {
                if (ViewUtils.isFastClick())
                    return;
                // Deletes without confirmation, unlike reduce at quantity 1. The dialog closes
                // when this was the last line.
                removeItem(saleItem);
                if (cartCount() == 0) {
                    dismiss();
                }
                itemLayout.resetViewQuick();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Number of cart lines, not the total quantity that getCartCount returns.
            return cartCount();
        }
    }

    public static class ItmeViewHolder extends RecyclerView.ViewHolder {

        public ItmeViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Sets the same list again so that the cart observers recompute the total and the title. It
     * uses setValue, so it must be called from the main thread, as the click handlers are.
     */
    private void notifyCart() {
        chargeViewModel.getCart().setValue(chargeViewModel.getCart().getValue());
    }

    /**
     * List.remove(Object) removes the first line equal to item. A null cart leaves nothing to
     * remove.
     */
    private void removeItem(SaleItem item) {
        List<SaleItem> list = chargeViewModel.getCart().getValue();
        if (list == null)
            return;

        list.remove(item);
        chargeViewModel.getCart().setValue(list);
    }

    /**
     * Returns 0 when the cart is null, so getItemCount stays defined.
     */
    private int cartCount() {
        List<SaleItem> list = chargeViewModel.getCart().getValue();
        if (list == null)
            return 0;
        return list.size();
    }
}
