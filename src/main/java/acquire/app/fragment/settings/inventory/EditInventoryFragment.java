/*
 * Adds a new product, or edits or deletes an existing one, covering its name, price, code and
 * category. The product passed to newInstance decides the mode: null means add, otherwise the form
 * is filled from it and its original code is remembered. Categories are loaded once and shown
 * through CategoryAdapter, which tracks the chosen row in the shared select field. The confirm
 * button validates the form and copies it into product. It then chooses between insert, update, or
 * delete-and-insert before popping back one fragment.
 */
package acquire.app.fragment.settings.inventory;

import acquire.app.R;
import acquire.app.database.model.Category;
import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.CategoryRepository;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentEditInventoryBinding;
import acquire.app.databinding.AppItemCategorySmallBinding;
import acquire.app.fragment.settings.category.EditCategoryFragment;
import acquire.bizcontract.FileDir;
import acquire.bizcontract.ParamsConst;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.DecimalFilter;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.List;

public class EditInventoryFragment extends BaseFragment {
    private AppFragmentEditInventoryBinding binding;
    private Product product;
    /**
     * The product code when the form was opened. Confirm compares the edited code against it to
     * tell a plain update from a code change.
     */
    private String oriProductCode;
    /**
     * True only when no product was passed in, which makes confirm insert instead of update.
     */
    private boolean isAdded = false;

    private final ProductRepository productRepository = new ProductRepository();
    private final CategoryRepository categoryRepository = new CategoryRepository();
    private final TaxRepository taxRepository = new TaxRepository();

    /**
     * An index into the category list, not a category code. It stays 0 when nothing matches, so
     * the first category is then preselected.
     */
    private int select = 0;
    private boolean showEditNext = true;
    /**
     * The symbol is resolved once, when the fragment object is built, from the stored base
     * currency code. It is used for the price prefix and for the tax labels.
     */
    private final String currency =  CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));

    /**
     * Passing null opens the form in add mode; showEditNext keeps its default of true.
     */
    public static EditInventoryFragment newInstance(Product product) {
        EditInventoryFragment fragment = new EditInventoryFragment();
        fragment.product = product;
        return fragment;
    }

    public static EditInventoryFragment newInstance(Product product, boolean showEditNext) {
        EditInventoryFragment fragment = new EditInventoryFragment();
        fragment.product = product;
        fragment.showEditNext = showEditNext;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentEditInventoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setBackListener((v) -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.tilPrice.setPrefixText(currency);
        binding.etPrice.setFilters(new InputFilter[]{new DecimalFilter(2, 1000000F)});
        if (!showEditNext) {
            binding.tvAddCategory.setVisibility(View.GONE);
        }

        if (product != null) {
            binding.etName.setText(product.getName());
            binding.etPrice.setText(AmountUtils.formatAmount(product.getPrice()));
            binding.etCode.setText(product.getProductCode());
            binding.toolbar.setTitle(R.string.app_inventory_edit);
            binding.toolbar.setRightIcon(R.drawable.base_ic_delete, R.color.base_negative_red);
            binding.toolbar.setRightIconListener(v -> new MessageDialog.Builder(mActivity).setTitle(R.string.app_inventory_delete_dialog_title)
                    .setConfirmButton(dialog -> {
                        // Deletes and leaves at once; any edits in the form are not saved first.
                        productRepository.deleteProduct(product);
                        mSupportDelegate.popBackFragment(1);
                    })
                    .setCancelButton(dialog -> {
                    })
                    .show());
            if (product.getImage() != null) {
                // Image names are stored relative to the product directory, and Glide shows the
                // error drawable if loading fails. Without an image, the name is shown as a text
                // placeholder.
                Glide.with(binding.ivIcon).asBitmap().load(FileDir.PRODUCT_DIR + product.getImage()).error(R.drawable.app_image_error).into(binding.ivIcon);
            } else {
                binding.tvTextImage.setText(product.getName());
            }

            oriProductCode = product.getProductCode();
        } else {
            binding.toolbar.setTitle(R.string.app_inventory_add);
            isAdded = true;
            product = new Product();
            binding.toolbar.setTitle(R.string.app_inventory_add);
        }

        // The adapter is attached before select is computed, but rows are bound on a later layout
        // pass, so the first bind already sees the chosen index. When several categories share the
        // product's code, the last one wins.
        List<Category> categories = categoryRepository.getAllCategories();
        binding.rvTaxMenu.setAdapter(new CategoryAdapter(categories));
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryCode().equals(product.getCategoryCode())) {
                select = i;
            }
        }

        binding.tvAddCategory.setOnClickListener(v -> mSupportDelegate.switchContent(EditCategoryFragment.newInstance(null, false)));

        this.binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tilName.setError(null);
                // The text placeholder follows the typed name only while no image is shown in the
                // icon view.
                if (binding.ivIcon.getDrawable() == null) {
                    binding.tvTextImage.setText(s.toString());
                }
            }
        });

        this.binding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tilPrice.setError(null);
            }
        });

        binding.btnCancel.setOnClickListener(v -> mSupportDelegate.popBackFragment(1));
        binding.btnConfirm.setOnClickListener(v -> {
            // Fields are checked in the order name, price, code. The first empty one gets its
            // error and the save stops, leaving product untouched.
            String productName = binding.etName.getText().toString();

            if (TextUtils.isEmpty(productName)) {
                binding.tilName.setError(getString(R.string.app_inventory_edit_name_empyt_error));
                return;
            }

            String price = binding.etPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                binding.tilPrice.setError(getString(R.string.app_inventory_edit_price_empty_error));
                return;
            }

            // AmountUtils converts the price text into the long amount that Product stores, the
            // same form formatAmount turned into text when the form was filled.
            long amount = AmountUtils.getAmountFromString(price);
            String productCode = binding.etCode.getText().toString();

            if (TextUtils.isEmpty(productCode)) {
                binding.tilCode.setError(getString(R.string.app_inventory_edit_code_empty_error));
                return;
            }

            product.setProductCode(productCode);
            product.setName(productName);
            product.setPrice(amount);

            // With no categories, the product keeps whatever category code it already had.
            if (!categories.isEmpty() && categories.get(select) != null) {
                product.setCategoryCode(categories.get(select).getCategoryCode());
            }

            if (isAdded) {
                productRepository.addProducts(product);
            } else if (productCode.equals(oriProductCode)) {
                productRepository.updateProduct(product);
            } else {
                // the product code changed: drop the old record and store it anew
                Product productTemp = new Product();
                // Only the code is set on this temporary product, so the old code is the only data
                // passed to deleteProduct.
                productTemp.setProductCode(oriProductCode);
                productRepository.deleteProduct(productTemp);
                productRepository.addProducts(product);
            }

            mSupportDelegate.popBackFragment(1);
        });
        binding.btnImport.setVisibility(View.GONE);
        if (view instanceof NestedScrollView) {
            view.setOnTouchListener(null);
        }

    }

    @Nullable
    @Override
    public FragmentCallback getCallback() {
        return null;
    }

    /**
     * Lists every category with its colour and a tax summary, and highlights the row at select.
     * Tapping a row only moves select; the choice is applied to product when confirm is pressed.
     */
    public class CategoryAdapter extends BaseBindingRecyclerAdapter<AppItemCategorySmallBinding> {
        private final List<Category> categories;

        public CategoryAdapter(List<Category> categories) {
            this.categories = categories;
        }

        @Override
        protected void bindItemData(AppItemCategorySmallBinding itemBinding, int position) {
            Category category = categories.get(position);
            itemBinding.tvName.setText(category.getName());
            // The stored colour must be a string Color.parseColor accepts, such as a #RRGGBB
            // value, or binding this row throws.
            itemBinding.vColor.setBackgroundColor(Color.parseColor(category.getColor()));
            List<Tax> taxes = taxRepository.getTaxesByCategory(category, false);
            // Taxes are fetched on every bind of the row; when the result is null, tvTax is not
            // set for this row.
            if (taxes != null) {
                StringBuilder tax = new StringBuilder();
                tax.append(getString(R.string.app_tax));
                long flatFee = 0;
                float percent = 0;
                // FLAT fees are summed as amounts and every other type is summed as a percentage.
                // For example, taxes of 5% and 3% plus a FLAT fee give percent 8.0, shown as the
                // tax label followed by ":8.0%+" and the formatted flat amount. Only flat fees
                // give ":" and the amount, and no positive total leaves just the label.
                for (Tax t : taxes) {
                    if ("FLAT".equals(t.getFeeType())) {
                        flatFee += t.getFlatFee();
                    } else {
                        percent += t.getPercent();
                    }
                }
                if (percent > 0) {
                    tax.append(":").append(percent).append("%");
                    if (flatFee > 0) {
                        tax.append("+").append(AmountUtils.formatAmount(flatFee, currency));
                    }
                } else if (flatFee > 0) {
                    tax.append(":").append(AmountUtils.formatAmount(flatFee, currency));
                }
                itemBinding.tvTax.setText(tax);
            }

            if (position == select) {
                itemBinding.getRoot().setCardBackgroundColor(Color.parseColor("#EBF5FF"));
                itemBinding.getRoot().setStrokeColor(getResources().getColor(R.color.base_selected_box_stroke));
            } else {
                itemBinding.getRoot().setCardBackgroundColor(getResources().getColor(R.color.base_surface));
                itemBinding.getRoot().setStrokeColor(getResources().getColor(R.color.base_surface));
            }

            itemBinding.getRoot().setOnClickListener(v -> {
                // position is captured when the row is bound. notifyDataSetChanged rebinds all
                // rows so the old selection loses its highlight.
                select = position;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

}
