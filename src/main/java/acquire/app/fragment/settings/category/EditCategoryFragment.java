package acquire.app.fragment.settings.category;

import acquire.app.R;
import acquire.app.database.model.Category;
import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.CategoryRepository;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentEditCategoryBinding;
import acquire.app.databinding.AppItemCategoryTaxBinding;
import acquire.app.fragment.settings.taxfee.EditTaxFragment;
import acquire.bizcontract.ParamsConst;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a category when given null and edits one otherwise. Confirm saves the name, code, color and
 * ticked tax codes, then goes back.
 */
public class EditCategoryFragment extends BaseFragment {

    private Category category;
    private AppFragmentEditCategoryBinding binding;
    private boolean addMode = true;

    /**
     * Ticked taxes. They are compared by tax code rather than by object, so repository copies
     * match the list's copies.
     */
    private final List<Tax> selectTaxes = new ArrayList<>();

    private boolean selectTaxesLoaded = false;

    private final CategoryRepository categoryRepository = new CategoryRepository();

    public static EditCategoryFragment newInstance(Category category) {
        EditCategoryFragment edit = new EditCategoryFragment();
        edit.category = category;
        return edit;
    }

    /**
     * When false, the link for creating a new tax is hidden.
     */
    private boolean showEditNext = true;
    public static EditCategoryFragment newInstance(Category category, boolean isShowEditNext) {
        EditCategoryFragment edit = new EditCategoryFragment();
        edit.category = category;
        edit.showEditNext = isShowEditNext;
        return edit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentEditCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        if (!showEditNext) {
            binding.tvAddTax.setVisibility(View.GONE);
        }

        if (category != null) {
            binding.toolbar.setRightIcon(R.drawable.base_ic_delete, R.color.base_negative_red);
        }

        TaxRepository taxRepository = new TaxRepository();
        // The adapter is rebuilt on every tax change, and only enabled taxes are offered.
        taxRepository.getAllLiveDataTaxes().observe(getViewLifecycleOwner(), taxes -> {
            List<Tax> taxList = new ArrayList<>();
            for (Tax tax : taxes) {
                if (tax.isEnabled()) {
                    taxList.add(tax);
                }
            }
            binding.rvTaxMenu.setAdapter(new TaxAdapter(taxList));
        });

        if (category != null) {
            addMode = false;

            binding.etName.setText(category.getName());
            binding.etCategoryCode.setText(category.getCategoryCode());
            // The stored color must be parseable by Color.parseColor, or this line throws
            // IllegalArgumentException.
            binding.vColor.setBackgroundColor(Color.parseColor(category.getColor()));
        } else {
            addMode = true;
            binding.etCategoryCode.setEnabled(true);

            // A new Category is created here so the handlers below never see null. addMode records
            // that it must be inserted rather than updated.
            category = new Category();
            int color = ContextCompat.getColor(mActivity, R.color.base_colorPrimary);
            // %08X writes the ARGB int as 8 hex digits, alpha first. For example, 0xFF004D9B
            // becomes "#FF004D9B", which Color.parseColor reads back.
            category.setColor(String.format("#%08X", color));
            binding.vColor.setBackgroundColor(color);
        }

        // Delete is wired up only in edit mode.
        if (!addMode) {
            binding.toolbar.setRightIcon(R.drawable.base_ic_delete, R.color.base_negative_red);
            binding.toolbar.setRightIconListener(v -> {
                new MessageDialog.Builder(mActivity)
                        .setTitle(R.string.app_category_delete_category)
                        .setConfirmButton(data -> {
                            ProductRepository productRepository = new ProductRepository();

                            // A category still used by any product is not deleted. A toast is
                            // shown and the screen stays open.
                            List<Product> productsByCategoryCode = productRepository.getProductsByCategoryCode(category.getCategoryCode());
                            if (!productsByCategoryCode.isEmpty()) {
                                ToastUtils.showToast(mActivity.getString(R.string.app_category_not_allow_delete_this_category));
                                return;
                            }

                            categoryRepository.deleteCategory(category);
                            mActivity.getOnBackPressedDispatcher().onBackPressed();
                        })
                        .setCancelButton(data -> {

                        })
                        .show();
            });
        }

        binding.tvAddTax.setOnClickListener(v -> {
            mSupportDelegate.switchContent(EditTaxFragment.newInstance(null, false));
        });
        binding.vColorSelect.setOnClickListener(v -> {
            new ColorDialog(v.getContext(), color -> {
                // Uses the same #AARRGGBB form as the default color.
                category.setColor(String.format("#%08X", color));
                binding.vColor.setBackgroundColor(color);
            }, getString(R.string.app_category_color)).show();
        });
        binding.btnCancel.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.btnConfirm.setOnClickListener(v -> {
            String name = binding.etName.getText().toString();
            // Validation stops at the first empty field, and each error is shown on its own input
            // layout.
            if (TextUtils.isEmpty(name)) {
                binding.tilName.setError(getString(R.string.app_category_edit_name_error));
                return;
            }
            String code = binding.etCategoryCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                binding.tilCategoryCode.setError(getString(R.string.app_category_edit_code_error));
                return;
            }

            category.setName(name);
            category.setCategoryCode(code);
            // The ticked codes replace whatever tax codes the category held before.
            List<String> taxCodes = new ArrayList<>();
            for (Tax tax : selectTaxes) {
                taxCodes.add(tax.getTaxCode());
            }
            category.setTaxCodes(taxCodes);

            if (addMode) {
                categoryRepository.addCategories(category);
            } else {
                categoryRepository.updateCategories(category);
            }

            mActivity.getOnBackPressedDispatcher().onBackPressed();
        });
        if (view instanceof NestedScrollView) {
            view.setOnTouchListener(null);
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    public class TaxAdapter extends BaseBindingRecyclerAdapter<AppItemCategoryTaxBinding> {

        private final List<Tax> taxes;
        private final String currency;

        public TaxAdapter(List<Tax> taxes) {
            this.taxes = taxes;

            currency = CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE, "860"));

            // Preloads the taxes already linked to the category so their boxes start ticked.
            TaxRepository taxRepository = new TaxRepository();
            if (category != null && !selectTaxesLoaded) {
                selectTaxes.addAll(taxRepository.getTaxesByCategory(category));
                selectTaxesLoaded = true;
            }
        }

        @Override
        public int getItemCount() {
            return taxes.size();
        }

        @Override
        protected void bindItemData(AppItemCategoryTaxBinding itemContentBinding, int position) {
            // Listeners are detached before setChecked, so restoring a recycled row's state does
            // not add or remove taxes.
            itemContentBinding.cbEnable.setOnCheckedChangeListener(null);
            itemContentBinding.getRoot().setOnClickListener(null);

            Tax tax = taxes.get(position);

            //显示税
            itemContentBinding.tvName.setText(tax.getName());

            // A positive percent takes precedence. Otherwise a positive flat fee is shown in the
            // terminal currency.
            if (tax.getPercent() > 0) {
                itemContentBinding.tvValue.setText(tax.getPercent() + "%");
            } else if (tax.getFlatFee() > 0){
               itemContentBinding.tvValue.setText(AmountUtils.formatAmount(tax.getFlatFee(), currency));
            } else {
                itemContentBinding.tvValue.setText("");
            }

            itemContentBinding.cbEnable.setChecked(false);

            for (Tax selectTax : selectTaxes) {
                if (selectTax.getTaxCode().equals(tax.getTaxCode())) {
                    itemContentBinding.cbEnable.setChecked(true);
                    break;
                }
            }

            itemContentBinding.cbEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    boolean isContains = false;

                    for (Tax selectTax : selectTaxes) {
                        if (selectTax.getTaxCode().equals(tax.getTaxCode())) {
                            isContains = true;
                        }
                    }

                    // Keeps each tax code in selectTaxes at most once.
                    if (!isContains) {
                        selectTaxes.add(tax);
                    }
                } else {
                    for (Tax selectTax : selectTaxes) {
                        if (selectTax.getTaxCode().equals(tax.getTaxCode())) {
                            // The break right after remove stops the for-each before it touches
                            // the modified list, which would throw
                            // ConcurrentModificationException.
                            selectTaxes.remove(selectTax);
                            break;
                        }
                    }
                }
            });

            //点击整行切换勾选状态
            itemContentBinding.getRoot().setOnClickListener(v -> {
                // Toggling the box fires the listener above, so a tap on the row also updates
                // selectTaxes.
                itemContentBinding.cbEnable.setChecked(!itemContentBinding.cbEnable.isChecked());
            });
        }
    }
}
