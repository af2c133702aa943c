/*
 * Shows the product inventory as a list that can be narrowed by a row of category chips and a
 * search box, and opens the edit screen for a tapped product or from the add icon. onViewCreated
 * builds the chips and wires three triggers: product LiveData changes, chip selection and search
 * text edits. Each trigger rebuilds a fresh InventoryAdapter from getProductList, which re-reads
 * all products and applies the current categoryId and search text. The adapter formats each price
 * and tax summary with the currency symbol resolved once in onViewCreated.
 */
package acquire.app.fragment.settings.inventory;

import acquire.app.R;
import acquire.app.database.model.Category;
import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.CategoryRepository;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentInventoryBinding;
import acquire.app.databinding.AppItemInventoryBinding;
import acquire.bizcontract.FileDir;
import acquire.bizcontract.ParamsConst;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingInventoryFragment extends BaseFragment {

    private final TaxRepository taxRepository = new TaxRepository();
    private final ProductRepository productRepository = new ProductRepository();
    private final CategoryRepository categoryRepository = new CategoryRepository();

    private AppFragmentInventoryBinding binding;

    /**
     * Category code of the checked chip. An empty value means no category filter, and it is also
     * the tag carried by the All chip.
     */
    private String categoryId = "";

    /**
     * Currency symbol derived from the terminal's base currency code. It is set in onViewCreated
     * before any adapter binds, and every price and tax amount in the rows uses it.
     */
    private String currency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentInventoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currency = CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));
        // The emitted list is ignored and the adapter is rebuilt from getProductList, so the
        // active category and search filters still apply after the data changes.
        productRepository.getAllProductsLiveData().observe(getViewLifecycleOwner(),
                products -> binding.rvInventory.setAdapter(new InventoryAdapter(getProductList())));
        List<Category> mGroupList = categoryRepository.getAllCategories();
        Chip chip;
        //init All category
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mActivity, R.color.base_colorPrimary));
        // All chip: its empty tag clears the category filter when it is selected, and it starts
        // checked so the first list shown is unfiltered.
        chip = new Chip(getContext());
        chip.setCheckable(true);
        chip.setChipIconSize(10);
        chip.setChipIcon(colorDrawable);
        chip.setText(getString(R.string.app_inventory_edit_chip_all));
        chip.setTag("");
        setBackgroundForChip(chip);
        chip.setChecked(true);

        binding.chipGroup.addView(chip);
        if (mGroupList != null && !mGroupList.isEmpty()) {
            for (int i = 0; i < mGroupList.size(); i++) {
                chip = new Chip(getContext());
                chip.setCheckable(true);
                chip.setChipIconSize(10);

                // Each category's stored color string becomes the chip icon; Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                colorDrawable = new ColorDrawable(Color.parseColor(mGroupList.get(i).getColor()));
                chip.setChipIcon(colorDrawable);

                chip.setText(mGroupList.get(i).getName());
                // The tag carries the category code that the selection listener copies into
                // categoryId.
                chip.setTag(mGroupList.get(i).getCategoryCode());
                setBackgroundForChip(chip);
                binding.chipGroup.addView(chip);
            }
        }
        // Only the first checked chip id is read. If no chip is checked, or the id cannot be found
        // in the group, categoryId falls back to empty and the full list is shown.
        binding.chipGroup.setOnCheckedStateChangeListener((chipGroup, list) -> {
            if (!list.isEmpty()) {
                int chipId = list.get(0);
                Chip chip1 = chipGroup.findViewById(chipId);
                if (chip1 != null) {
                    categoryId = (String) chip1.getTag();
                } else {
                    categoryId = "";
                }
            } else {
                categoryId = "";
            }
            // Refresh the product list
            binding.rvInventory.setAdapter(new InventoryAdapter(getProductList()));
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the search text re-filters at once by rebuilding the adapter.
                binding.rvInventory.setAdapter(new InventoryAdapter(getProductList()));
            }
        });
        // The add icon opens the editor with a null product, while list rows pass their own
        // product.
        binding.ivRight.setOnClickListener(v -> mSupportDelegate.switchContent(EditInventoryFragment.newInstance(null)));
        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
    }

    /**
     * Builds the visible list. It loads all products and, when a category is set, drops those
     * whose category code differs from categoryId. If the search box then has text, it keeps only
     * products whose name or product code matches a loose pattern built from that text.
     */
    private List<Product> getProductList() {
        List<Product> products = new ProductRepository().getAllProducts();
        if (!categoryId.isEmpty()) {
            products.removeIf(
                    product -> !product.getCategoryCode().equals(categoryId)
            );
        }
        String search = "";
        if (binding.etSearch.getText() != null) {
            search = binding.etSearch.getText().toString();
        }
        if (search.isEmpty()) {
            return products;
        } else {
            List<Product> searchResult = new ArrayList<>();
            // Each search character is quoted so regex symbols match literally, then followed by
            // "+.*", so the characters must appear in order with anything between them. For "ab"
            // the pattern is \Qa\E+.*\Qb\E+.*, which find() matches anywhere in "Avocado Bread"
            // because the pattern is case-insensitive.
            StringBuilder reg = new StringBuilder();
            for (int i = 0; i < search.length(); i++) {
                reg.append(Pattern.quote(String.valueOf(search.charAt(i)))).append("+.*");
            }
            Pattern p = Pattern.compile(reg.toString(), Pattern.CASE_INSENSITIVE);
            Matcher m;
            for (Product product : products) {
                m = p.matcher(product.getName());
                // The name is tried first, and continue skips the code check, so a product that
                // matches both is added only once.
                if (m.find()) {
                    searchResult.add(product);
                    continue;
                }
                m = p.matcher(product.getProductCode());
                if (m.find()) {
                    searchResult.add(product);
                }
            }
            return searchResult;
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    /**
     * Row adapter over a fixed list; filtering never changes it in place, because a new adapter
     * replaces it.
     */
    public class InventoryAdapter extends BaseBindingRecyclerAdapter<AppItemInventoryBinding> {

        private final List<Product> products;

        public InventoryAdapter(List<Product> products) {
            this.products = products;
        }

        @Override
        protected void bindItemData(AppItemInventoryBinding itemBinding, int position) {
            Product product = products.get(position);
            itemBinding.tvName.setText(product.getName());
            // A product with an image name is loaded by Glide from FileDir.PRODUCT_DIR joined with
            // that name, showing app_image_error if loading fails. A product without one shows a
            // text placeholder holding its name instead of the icon.
            if (product.getImage() != null) {
                itemBinding.tvTextImage.setVisibility(View.GONE);
                itemBinding.ivIcon.setVisibility(View.VISIBLE);
                Glide.with(itemBinding.ivIcon)
                        .asBitmap()
                        .load(FileDir.PRODUCT_DIR + product.getImage())
                        .error(R.drawable.app_image_error)
                        .into(itemBinding.ivIcon);
            }else {
                itemBinding.tvTextImage.setVisibility(View.VISIBLE);
                itemBinding.ivIcon.setVisibility(View.GONE);
                itemBinding.tvTextImage.setText(product.getName());
            }
            itemBinding.tvPrice.setText(AmountUtils.formatAmount(product.getPrice(), currency));
            // Builds the tax summary: FLAT fees are added up as amounts, and every other fee type
            // is added up as a percentage. For taxes of 5% and 2.5% plus a flat fee of 100, the
            // text is "+7.5%", then "+" with the formatted 100, then "tax=" with the formatted
            // total from getTaxAmountByProduct. When both sums are zero the field is set to empty
            // text.
            List<Tax> taxes = taxRepository.getTaxesByProduct(product, false);
            if (taxes != null) {
                StringBuilder taxDesc = new StringBuilder();
                long flatFee = 0;
                float taxPercent = 0;
                for (Tax tax : taxes) {
                    if ("FLAT".equals(tax.getFeeType())) {
                        flatFee += tax.getFlatFee();
                    } else {
                        taxPercent += tax.getPercent();
                    }
                }
                if (taxPercent > 0) {
                    taxDesc.append("+").append(taxPercent).append("%");
                }
                if (flatFee > 0) {
                    taxDesc.append("+").append(AmountUtils.formatAmount(flatFee, currency));
                }
                if (taxDesc.length() > 0) {
                    long totalAmount = taxRepository.getTaxAmountByProduct(product);
                    taxDesc.append("tax=").append(AmountUtils.formatAmount(totalAmount, currency));
                }
                itemBinding.tvTax.setText(taxDesc);
            }

            // Tapping a row opens the editor for that row's product.
            itemBinding.getRoot().setOnClickListener(v -> mSupportDelegate.switchContent(EditInventoryFragment.newInstance(product)));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }

    /**
     * Gives a chip a background and stroke color that switch between the checked and unchecked
     * states.
     */
    private void setBackgroundForChip(Chip chip) {
        // The state rows pair with the color arrays by index. The checked spec comes first because
        // ColorStateList returns the color of the first state spec that matches.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{-android.R.attr.state_checked},  // unchecked
        };

        int[] colors = new int[]{
                Color.parseColor("#EBF5FF"),
                ContextCompat.getColor(mActivity, R.color.base_surface) // unchecked
        };

        ColorStateList backgroundColorStateList = new ColorStateList(states, colors);
        chip.setChipBackgroundColor(backgroundColorStateList);

        int[] strokeColors = new int[]{
                ContextCompat.getColor(mActivity, R.color.base_selected_box_stroke), // Checked color
                ContextCompat.getColor(mActivity, R.color.base_disable_color) // Unchecked color
        };

        ColorStateList strokeColorStateList = new ColorStateList(states, strokeColors);
        chip.setChipStrokeColor(strokeColorStateList);
    }
}
