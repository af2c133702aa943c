/*
 * Lets the user create or edit one tax: its name, code, percent or flat amount, enabled flag, and
 * the categories it applies to. A newInstance factory sets the tax and the mode before the view
 * exists. onViewCreated then fills the form and wires watchers that clear field errors. It also
 * wires a confirm handler that validates the form, saves the tax through TaxRepository and
 * rewrites every category's tax-code list. The category list is rebuilt on each emission of the
 * category LiveData. Its checkboxes edit selectCategories, a list shared with the confirm handler,
 * so the saved category links reflect whatever the rows last held.
 */
package acquire.app.fragment.settings.taxfee;

import acquire.app.R;
import acquire.app.database.model.Category;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.CategoryRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentEditTaxBinding;
import acquire.app.databinding.AppItemTaxCategoryBinding;
import acquire.app.fragment.settings.category.EditCategoryFragment;
import acquire.bizcontract.ParamsConst;
import acquire.app.consts.FeeType;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.DecimalFilter;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class EditTaxFragment extends BaseFragment {

    /**
     * True for a new tax. Both factories derive it from whether the tax passed in is null, and
     * onViewCreated then replaces the null tax with a fresh Tax.
     */
    private boolean addMode = true;
    private Tax tax;
    private AppFragmentEditTaxBinding binding;
    private final CategoryRepository categoryRepository = new CategoryRepository();
    private final TaxRepository taxRepository = new TaxRepository();
    /**
     * Display labels of the two dropdown entries, read from resources in onViewCreated. They also
     * serve as the values of type, so setTaxTypeView and the confirm handler compare these labels
     * rather than FeeType constants.
     */
    private String TYPE_PERCENT;
    private String TYPE_FLAT_FEE;
    /**
     * The currently chosen label. It is null until the first setTaxTypeView call, which
     * onViewCreated makes on both the add and the edit paths.
     */
    private String type;

    /**
     * When false, the link for creating a new category is hidden.
     */
    private boolean showEditNext = true;

    /**
     * The tax and mode are stored directly on the instance rather than in an arguments Bundle.
     */
    public static EditTaxFragment newInstance(Tax tax) {
        EditTaxFragment fragment = new EditTaxFragment();
        fragment.tax = tax;
        fragment.addMode = tax == null;
        return fragment;
    }

    public static EditTaxFragment newInstance(Tax tax, boolean showEditNext) {
        EditTaxFragment fragment = new EditTaxFragment();
        fragment.tax = tax;
        fragment.addMode = tax == null;
        fragment.showEditNext = showEditNext;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentEditTaxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Shows and focuses the amount field that matches the label and hides the other one. It
     * returns early when the label is unchanged, so picking the same dropdown item again does
     * nothing. The false flag in the final setText keeps the dropdown from filtering on the new
     * text.
     */
    private void setTaxTypeView(String newType) {
        if (newType.equals(type)) return;
        type = newType;
        if (TYPE_PERCENT.equals(newType)) {
            binding.tilFlatFee.setVisibility(View.GONE);
            binding.tilPercent.setVisibility(View.VISIBLE);
            ViewUtils.setFocus(binding.etPercent);
        } else {
            binding.tilFlatFee.setVisibility(View.VISIBLE);
            binding.tilPercent.setVisibility(View.GONE);
            ViewUtils.setFocus(binding.etFlatFee);
        }
        binding.actvType.setText(newType, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        String currency = CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));
        binding.tilFlatFee.setPrefixText(currency);
        binding.etPercent.setFilters(new InputFilter[]{new DecimalFilter(2, 1000f)});
        binding.etFlatFee.setFilters(new InputFilter[]{new DecimalFilter(2, 1000000f)});

        // These must be read before any setTaxTypeView call below, because that method compares
        // against them.
        TYPE_PERCENT = getString(R.string.app_tax_column_spinner_percent);
        TYPE_FLAT_FEE = getString(R.string.app_tax_column_spinner_flat);
        if (!showEditNext) {
            binding.tvCreateCategory.setVisibility(View.GONE);
        }
        String[] spinnerItems = {TYPE_PERCENT, TYPE_FLAT_FEE};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, spinnerItems);
        binding.actvType.setAdapter(adapter);
        // position indexes spinnerItems, so the array order decides which label each dropdown row
        // maps to.
        binding.actvType.setOnItemClickListener((parent, view1, position, id) -> setTaxTypeView(spinnerItems[position]));

        if (addMode) {
            tax = new Tax();
            setTaxTypeView(TYPE_PERCENT);
        } else {
            binding.etName.setText(tax.getName());
            // A positive flat fee selects the flat view. Any other value, including zero, shows
            // the stored percent; feeType itself is not consulted here. For example, flatFee 0 and
            // percent 5.0 put "5.0" in the percent field.
            if (tax.getFlatFee() > 0) {
                setTaxTypeView(TYPE_FLAT_FEE);
                binding.etFlatFee.setText(AmountUtils.formatAmount(tax.getFlatFee()));
            } else {
                binding.etPercent.setText(tax.getPercent() + "");
                setTaxTypeView(TYPE_PERCENT);
            }
            binding.cbEnable.setChecked(tax.isEnabled());
            binding.toolbar.setRightIcon(R.drawable.base_ic_delete, R.color.base_negative_red);
            binding.toolbar.setRightIconListener(v -> new MessageDialog.Builder(mActivity)
                    .setTitle(R.string.app_tax_edit_delete_dialog_title)
                    .setConfirmButton(dialog -> {
                        taxRepository.deleteTax(tax);
                        mActivity.getOnBackPressedDispatcher().onBackPressed();
                    })
                    .setCancelButton(dialog -> {
                    })
                    .show());
            // The code is locked in edit mode. Categories refer to a tax by this code, in
            // getCategoriesByTaxCode and in their taxCodes lists, so a fixed code keeps those
            // links matching.
            binding.etTaxCode.setEnabled(false);
            binding.etTaxCode.setText(tax.getTaxCode());
        }

        // Each watcher only clears its field's error as soon as the text changes, so an error
        // shown by confirm disappears when the user starts typing.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilName.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etFlatFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilFlatFee.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etTaxCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilTaxCode.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilPercent.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.btnCancel.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        // Checks run in the order name, code, amount, and stop at the first empty field. Only the
        // amount field for the current type is checked; the hidden one is ignored.
        binding.btnConfirm.setOnClickListener(v -> {

            String name = binding.etName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                binding.tilName.setError(getString(R.string.app_tax_edit_name_error));
                return;
            }

            String taxCode = binding.etTaxCode.getText().toString();
            if (TextUtils.isEmpty(taxCode)) {
                binding.tilTaxCode.setError(getString(R.string.app_tax_edit_code_error));
                return;
            }

            if (type.equals(TYPE_PERCENT)) {
                String percentText = binding.etPercent.getText().toString();
                if (TextUtils.isEmpty(percentText)) {
                    binding.tilPercent.setError(getString(R.string.app_tax_edit_percent_error));
                    return;
                }
                // Whichever amount is saved, the other one is set to zero. That keeps the flatFee
                // > 0 test above correct when this tax is reopened for editing.
                tax.setFeeType(FeeType.PERCENT);
                tax.setPercent(Float.parseFloat(percentText));
                tax.setFlatFee(0);
            } else {
                String flatfee = binding.etFlatFee.getText().toString();
                if (TextUtils.isEmpty(flatfee)) {
                    binding.tilFlatFee.setError(getString(R.string.app_tax_edit_flat_fee_error));
                    return;
                }
                tax.setFeeType(FeeType.FLAT);
                tax.setPercent(0);
                tax.setFlatFee(AmountUtils.getAmountFromFloat(Float.parseFloat(flatfee)));
            }

            tax.setName(name);
            tax.setEnabled(binding.cbEnable.isChecked());
            tax.setTaxCode(taxCode);

            if (addMode) {
                taxRepository.addTaxes(tax);
            } else {
                taxRepository.updateTax(tax);
            }

            // Sync every category's tax codes with the current selection
            List<Category> categories = categoryRepository.getAllCategories();
            // Selected categories gain the code if it is absent; unselected ones lose every copy
            // of it. Empty strings and duplicates are then dropped. For example, ["A", "", "A"]
            // with code "B" selected becomes ["A", "", "A", "B"] and then ["A", "B"]. Every
            // category is written back, changed or not.
            for (Category category : categories) {
                boolean isSelected = selectCategories.stream().anyMatch(item -> item.getCategoryCode().equals(category.getCategoryCode()));
                List<String> taxCodes = category.getTaxCodes();
                // A category with no list gets a new one, so the add and remove calls below have
                // something to act on.
                if (taxCodes == null) taxCodes = new ArrayList<>();
                if (isSelected) {
                    if (!taxCodes.contains(taxCode)) {
                        taxCodes.add(taxCode);
                    }
                } else {
                    taxCodes.removeIf(taxCode::equals);
                }
                taxCodes = taxCodes.stream().filter(item -> !TextUtils.isEmpty(item)).distinct().collect(Collectors.toList());
                category.setTaxCodes(taxCodes);
                categoryRepository.updateCategories(category);
            }

            mActivity.getOnBackPressedDispatcher().onBackPressed();
        });

        // Each emission builds a new adapter, which reloads selectCategories from the repository
        // and so replaces any checkbox changes not yet saved. The select-all listener is rebound
        // so that it drives the current adapter.
        categoryRepository.getAllCategoriesLiveData().observe(getViewLifecycleOwner(), categories -> {
            CategoryAdapter categoryAdapter = new CategoryAdapter(tax);
            binding.rvMenu.setAdapter(categoryAdapter);
            binding.cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    categoryAdapter.allAdd();
                } else {
                    categoryAdapter.allRemove();
                }
            });
        });

        binding.tvCreateCategory.setOnClickListener(v -> mSupportDelegate.switchContent(EditCategoryFragment.newInstance(null, false)));
    }

    /**
     * Selected categories shared by the adapter and the confirm handler. Membership is tested by
     * category code, not by object identity.
     */
    private List<Category> selectCategories = new ArrayList<>();

    /**
     * Shows every category with a checkbox whose state mirrors membership in selectCategories.
     */
    public class CategoryAdapter extends BaseBindingRecyclerAdapter<AppItemTaxCategoryBinding> {

        private final List<Category> categories;

        /**
         * Both lists are read from the repository at construction, and tax must be non-null. In
         * add mode the selection is looked up by the new Tax's code as it stands before anything
         * is entered.
         */
        public CategoryAdapter(Tax tax) {
            categories = categoryRepository.getAllCategories();
            selectCategories = categoryRepository.getCategoriesByTaxCode(tax.getTaxCode());
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        protected void bindItemData(AppItemTaxCategoryBinding itemBinding, int position) {

            // Listeners are removed before setChecked. Otherwise restoring a recycled row's state
            // would fire the previous binding's listener and change selectCategories.
            itemBinding.itemCheck.setOnCheckedChangeListener(null);
            itemBinding.itemRoot.setOnClickListener(null);

            Category category = categories.get(position);
            itemBinding.itemName.setText(category.getName());
            itemBinding.itemCheck.setChecked(false);
            for (Category selectCategory : selectCategories) {
                if (selectCategory.getCategoryCode().equals(category.getCategoryCode())) {
                    itemBinding.itemCheck.setChecked(true);
                    break;
                }
            }

            // Unchecking removes the first entry with a matching code and returns at once, so the
            // for-each loop does not continue over a list it just changed. Checking adds the
            // category only when no entry with its code is present.
            itemBinding.itemCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    for (Category selectCategory : selectCategories) {
                        if (selectCategory.getCategoryCode().equals(category.getCategoryCode())) {
                            selectCategories.remove(selectCategory);
                            return;
                        }
                    }
                } else {
                    for (Category selectCategory : selectCategories) {
                        if (selectCategory.getCategoryCode().equals(category.getCategoryCode())) {
                            return;
                        }
                    }
                    selectCategories.add(category);
                }
            });

            // Tapping anywhere on the row flips the checkbox, which then runs the listener above.
            itemBinding.itemRoot.setOnClickListener(v -> itemBinding.itemCheck.setChecked(!itemBinding.itemCheck.isChecked()));
        }

        /**
         * Replaces the selection with every category; notifyDataSetChanged rebinds the rows so
         * that all of them show as checked.
         */
        public void allAdd() {
            selectCategories.clear();
            selectCategories.addAll(categories);
            notifyDataSetChanged();
        }

        /**
         * Empties the selection and rebinds the rows so that all of them show as unchecked.
         */
        public void allRemove() {
            selectCategories.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
