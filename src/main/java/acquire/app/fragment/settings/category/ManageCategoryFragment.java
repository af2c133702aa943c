package acquire.app.fragment.settings.category;

import acquire.app.R;
import acquire.app.database.model.Category;
import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.CategoryRepository;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentManageCategoryBinding;
import acquire.app.databinding.AppItemInventoryBinding;
import acquire.app.databinding.AppItemTaxBinding;
import acquire.app.fragment.settings.inventory.EditInventoryFragment;
import acquire.bizcontract.FileDir;
import acquire.bizcontract.ParamsConst;
import acquire.app.consts.FeeType;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one category, showing its code, color, up to three taxes and its products.
 * Editing goes to EditCategoryFragment.
 */
public class ManageCategoryFragment extends BaseFragment {

    private Category category;
    private AppFragmentManageCategoryBinding binding;
    private String currency;
    private final TaxRepository taxRepository = new TaxRepository();
    private final CategoryRepository categoryRepository = new CategoryRepository();
    private final ProductRepository productRepository = new ProductRepository();

    public static ManageCategoryFragment newInstance(Category category) {
        ManageCategoryFragment edit = new ManageCategoryFragment();
        edit.category = category;
        return edit;
    }

    public static ManageCategoryFragment newInstance() {
        return new ManageCategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentManageCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currency =
                CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        // category must be set before the view is created, since it is dereferenced straight away.
        binding.tvCode.setText(getString(R.string.app_category_code) + ": " + category.getCategoryCode());
        binding.vColor.setBackgroundColor(Color.parseColor(category.getColor()));
        binding.rvTax.setAdapter(new CategoryAdapter(taxRepository.getTaxesByCategory(category)));

        // Reloads by code so that edits made in EditCategoryFragment appear on return. A null
        // result means the category is gone, so this screen is popped.
        categoryRepository.getCategoryByCategoryCodeLiveData(category.getCategoryCode()).observe(getViewLifecycleOwner(), category1 -> {
            if (category1 == null) {
                mSupportDelegate.popBackFragment(1);
                return;
            }

            category = category1;
            binding.toolbar.setTitle(category.getName());

            binding.vColor.setBackgroundColor(Color.parseColor(category.getColor()));
            binding.tvCode.setText(getString(R.string.app_category_code) + ": " + category.getCategoryCode());
            binding.rvTax.setAdapter(new CategoryAdapter(taxRepository.getTaxesByCategory(category)));
        });

        binding.tvTax.setText(getString(R.string.app_inventory_edit_colon_label, getString(R.string.app_inventory_edit_tax)));

        productRepository.getAllProductsLiveData().observe(getViewLifecycleOwner(), products -> {
            List<Product> productsList = new ArrayList<>();
            for (Product product : products) {
                // Filters against the current category field, which the observer above may have
                // replaced.
                if (product.getCategoryCode().equals(category.getCategoryCode())) {
                    productsList.add(product);
                }
            }

            binding.rvProductMenu.setAdapter(new InventoryAdapter(productsList));
        });

        binding.toolbar.setTitle(category.getName());
        binding.toolbar.setRightIcon(R.drawable.app_edit);
        binding.toolbar.setRightIconListener(v -> mSupportDelegate.switchContent(EditCategoryFragment.newInstance(category)));

        binding.tvAddNewProduct.setOnClickListener(v -> {
            mSupportDelegate.switchContent(EditInventoryFragment.newInstance(null, false));
        });
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    public class CategoryAdapter extends BaseBindingRecyclerAdapter<AppItemTaxBinding> {
        private final List<Tax> categories;
        /**
         * Allows three taxes plus one "..." row. For example, six taxes give 4 rows and two taxes
         * give 2 rows.
         */
        private final int maxSize = 4;//保证显示最多三个

        public CategoryAdapter(List<Tax> categories) {
            this.categories = categories;
        }

        @Override
        protected void bindItemData(AppItemTaxBinding itemBinding, int position) {
            // This position exists only when there are at least four taxes; it shows "..." in
            // place of the rest.
            if (position == 3) {//如果是第四个显示...
                itemBinding.tvTaxValue.setText("...");
                return;
            }

            Tax tax = categories.get(position);

            String taxStr;
            // Any fee type other than "FLAT" is shown as a percentage.
            if (FeeType.FLAT.equals(tax.getFeeType())) {
                taxStr = tax.getName() + ' ' + AmountUtils.formatAmount(tax.getFlatFee(), currency);
            } else {
                taxStr = tax.getName() + ' ' + tax.getPercent() + '%';
            }

            itemBinding.tvTaxValue.setText(taxStr);
        }

        @Override
        public int getItemCount() {
            return Math.min(categories.size(), maxSize);
        }
    }

    public class InventoryAdapter extends BaseBindingRecyclerAdapter<AppItemInventoryBinding> {
        private final List<Product> products;

        public InventoryAdapter(List<Product> products) {
            this.products = products;
        }

        @Override
        protected void bindItemData(AppItemInventoryBinding itemBinding, int position) {
            Product product = products.get(position);

            itemBinding.tvName.setText(product.getName());

            if (product.getImage() != null) {
                itemBinding.tvTextImage.setVisibility(View.GONE);
                itemBinding.ivIcon.setVisibility(View.VISIBLE);
                Glide.with(itemBinding.ivIcon)
                        .asBitmap()
                        .load(FileDir.PRODUCT_DIR + product.getImage())
                        .error(R.drawable.app_image_error)
                        .into(itemBinding.ivIcon);
            } else {
                itemBinding.tvTextImage.setVisibility(View.VISIBLE);
                itemBinding.ivIcon.setVisibility(View.GONE);
                itemBinding.tvTextImage.setText(product.getName());
            }

            itemBinding.tvPrice.setText(AmountUtils.formatAmount(product.getPrice(), currency));

            List<Tax> taxes = taxRepository.getTaxesByProduct(product, false);

            if (taxes != null) {
                StringBuilder value = new StringBuilder();
                float percent = 0;
                long flat = 0;
                // Totals are summed by type. For example, taxes of 5% and 3% together produce
                // "+8.0%".
                for (Tax tax : taxes) {
                    if (FeeType.FLAT.equals(tax.getFeeType())) {
                        flat += tax.getFlatFee();
                    } else {
                        percent += tax.getPercent();
                    }
                }

                if (percent > 0) {
                    value.append('+').append(percent).append('%');
                }
                if (flat > 0) {
                    value.append('+').append(AmountUtils.formatAmount(flat, currency));
                }

                // The total tax amount is looked up only when a percent or flat part was shown.
                if (value.length() > 0) {
                    long taxAmount = taxRepository.getTaxAmountByProduct(product);

                    value.append("tax=").append(AmountUtils.formatAmount(taxAmount, currency));
                }

                itemBinding.tvTax.setText(value);
            }

            itemBinding.getRoot().setOnClickListener(v -> {
                mSupportDelegate.switchContent(EditInventoryFragment.newInstance(product, false));
            });
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}
