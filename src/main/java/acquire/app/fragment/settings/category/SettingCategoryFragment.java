package acquire.app.fragment.settings.category;

import acquire.app.R;
import acquire.app.database.model.Category;
import acquire.app.database.model.Tax;
import acquire.app.database.repository.CategoryRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentCategoryBinding;
import acquire.app.databinding.AppItemCategoryBinding;
import acquire.bizcontract.ParamsConst;
import acquire.app.consts.FeeType;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.List;

/**
 * Lists all categories with their summed taxes. Tapping a row opens ManageCategoryFragment.
 */
public class SettingCategoryFragment extends BaseFragment {

    private AppFragmentCategoryBinding binding;
    private String currency;
    private final TaxRepository taxRepository = new TaxRepository();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currency = CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));

        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        final CategoryRepository categoryRepository = new CategoryRepository();
        categoryRepository.getAllCategoriesLiveData().observe(getViewLifecycleOwner(), categories -> {
            // A new adapter is made on each emission so the list follows database changes.
            binding.rvCategory.setAdapter(new CategoryAdapter(categories));
        });

        // Passing null opens EditCategoryFragment in add mode.
        binding.toolbar.setRightIconListener(v -> mSupportDelegate.switchContent(EditCategoryFragment.newInstance(null)));
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    public class CategoryAdapter extends BaseBindingRecyclerAdapter<AppItemCategoryBinding> {
        private final List<Category> categories;

        public CategoryAdapter(List<Category> categories) {
            this.categories = categories;
        }

        @Override
        protected void bindItemData(AppItemCategoryBinding itemBinding, int position) {
            Category category = categories.get(position);

            itemBinding.tvName.setText(category.getName());

            // The stored color string must be parseable by Color.parseColor, or binding throws.
            itemBinding.vColor.setBackgroundColor(Color.parseColor(category.getColor()));

            List<Tax> taxes = taxRepository.getTaxesByCategory(category, false);
            if (taxes != null) {
                StringBuilder value = new StringBuilder();
                value.append(getString(R.string.app_tax));
                float percent = 0;
                long flat = 0;
                // Any fee type other than "FLAT" is added to the percent total.
                for (Tax tax : taxes) {
                    if (FeeType.FLAT.equals(tax.getFeeType())) {
                        flat = flat + tax.getFlatFee();
                    } else {
                        percent = percent + tax.getPercent();
                    }
                }

                // With taxes of 5% and 2.5% plus a flat fee of 100, this appends " :7.5%+"
                // followed by the formatted 100. When neither total is positive, only the label is
                // shown.
                if (percent > 0) {
                    value.append(" :").append(percent).append('%');
                    if (flat > 0) {
                        value.append('+').append(AmountUtils.formatAmount(flat, currency));
                    }
                } else if (flat > 0){
                    value.append(" :").append(AmountUtils.formatAmount(flat, currency));
                }
                itemBinding.tvTax.setText(value);
            }

            itemBinding.getRoot().setOnClickListener(v -> {
                mSupportDelegate.switchContent(ManageCategoryFragment.newInstance(category));
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
