/*
 * Shows the product catalogue as a grid and adds a product to the shared cart when it is tapped.
 * Products come from ProductRepository live data. Currency, decimal-format and cart changes from
 * ChargeViewModel trigger a rebind, so prices and per-product cart badges stay current. Each bound
 * item reads the cart straight from the view model to work out its badge.
 */
package acquire.app.fragment.main.charge.tabs;

import acquire.app.R;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.Product;
import acquire.app.database.repository.ProductRepository;
import acquire.app.databinding.AppFragmentTabProductBinding;
import acquire.app.databinding.AppItemProductBinding;
import acquire.app.fragment.main.charge.ChargeViewModel;
import acquire.bizcontract.FileDir;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

public class TabProductFragment extends BaseFragment {
    private AppFragmentTabProductBinding binding;
    private final ProductRepository productRepository = new ProductRepository();
    private ChargeViewModel chargeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AppFragmentTabProductBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
        ProductAdapter productAdapter = new ProductAdapter();

        // A currency change stores the new text in the adapter and rebinds every item.
        chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), productAdapter::setCurrency);
        chargeViewModel.getAmountCommaDecimal().observe(getViewLifecycleOwner(), aBoolean -> {
            productAdapter.notifyDataSetChanged();
        });
        // An empty catalogue shows the placeholder and hides the grid.
        productRepository.getAllProductsLiveData().observe(getViewLifecycleOwner(), products -> {
            LoggerUtils.i("Update " + products.size() + " products.");
            if (products.isEmpty()) {
                binding.llNothing.setVisibility(View.VISIBLE);
                binding.rvProducts.setVisibility(View.GONE);
            } else {
                // The grid is restored only when the placeholder was showing, so later updates
                // skip the visibility changes.
                if (binding.llNothing.getVisibility() == View.VISIBLE) {
                    binding.llNothing.setVisibility(View.GONE);
                    binding.rvProducts.setVisibility(View.VISIBLE);
                }
                // The list is replaced and the adapter set again on every update, so all items are
                // rebound.
                productAdapter.products = products;
                binding.rvProducts.setAdapter(productAdapter);
            }
        });
        // Adds the spacing from the menu-item dimension between grid items.
        binding.rvProducts.addItemDecoration(new GridItemDecoration(
                DisplayUtils.getPxFromDp(mActivity, R.dimen.app_menu_item_space)
        ));
        // Any cart change rebinds all items so that count badges follow quantities added from this
        // or other tabs.
        chargeViewModel.getCart().observe(getViewLifecycleOwner(), cartItems -> {
            productAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    private class ProductAdapter extends BaseBindingRecyclerAdapter<AppItemProductBinding> {
        private String currency;
        /**
         * Starts empty so getItemCount returns 0 before the first product update.
         */
        private List<Product> products = new ArrayList<>();

        private ProductAdapter() {

        }

        private void setCurrency(String currency) {
            this.currency = currency;
            notifyDataSetChanged();
        }

        @Override
        protected void bindItemData(AppItemProductBinding itemBinding, int position) {
            itemBinding.rlProduct.setVisibility(View.VISIBLE);
            Product product = products.get(position);
            // A null or empty image name shows the product name as text in place of the icon.
            boolean noImage = product.getImage() == null || product.getImage().isEmpty();
            if (noImage) {
                itemBinding.tvTextImage.setText(product.getName());
                itemBinding.tvTextImage.setVisibility(View.VISIBLE);
                itemBinding.ivIcon.setVisibility(View.GONE);
            } else {
                // The image path is the product directory plus the file name, and the error
                // drawable is shown when loading fails.
                Glide.with(itemBinding.ivIcon)
                        .asBitmap()
                        .load(FileDir.PRODUCT_DIR + product.getImage())
                        .error(R.drawable.app_image_error)
                        .into(itemBinding.ivIcon);
                itemBinding.tvTextImage.setVisibility(View.GONE);
                itemBinding.ivIcon.setVisibility(View.VISIBLE);
            }
            itemBinding.tvName.setText(product.getName());
            itemBinding.tvPrice.setText(AmountUtils.formatAmount(product.getPrice(), currency));

            // The badge takes the quantity of the first cart entry whose product code matches and
            // whose quantity is positive. Entries with no product code are skipped, and a null
            // cart gives 0.
            List<SaleItem> cart = chargeViewModel.getCart().getValue();
            long count = 0;
            if (cart != null) {
                for (SaleItem saleItem : cart) {
                    if (saleItem.getProductCode() == null) {
                        continue;
                    }
                    if (saleItem.getProductCode().equals(product.getProductCode())) {
                        if (saleItem.getQuantity() > 0) {
                            count = saleItem.getQuantity();
                            break;
                        }
                    }
                }
            }
            // The badge is hidden when the product is not in the cart.
            if (count > 0) {
                itemBinding.cvCount.setVisibility(View.VISIBLE);
                itemBinding.tvCount.setText(String.valueOf(count));
            } else {
                itemBinding.cvCount.setVisibility(View.GONE);
            }
            // A tap hands the product to the view model, and the cart observer above then
            // refreshes the badge.
            itemBinding.getRoot().setOnClickListener(v -> {
                chargeViewModel.addProductToCart(product);
            });
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}
