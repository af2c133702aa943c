/*
 * Lets the user choose the terminal's base currency from a searchable list. onCreateView builds
 * the full list once, copies it into the shown list that the adapter reads, and wires the search
 * field to filter shown again from that full list on every text change. A tap on a row writes that
 * row's numeric code to the terminal parameters. It then reports success when a callback was
 * given.
 */
package acquire.app.fragment.settings.system;

import acquire.app.R;
import acquire.app.databinding.AppSettingsFragmentCurrencyBinding;
import acquire.app.databinding.AppSettingsItemCurrencyBinding;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Currency picker of the system settings. The list holds every ISO 4217 currency with a numeric
 * code, sorted by alpha code; the search field narrows it by alpha or numeric code. A tap stores
 * the numeric code as "currencyCode" and reports back through the callback.
 */
public class CurrencyFragment extends BaseFragment {

    /**
     * Set by newInstance; may be null, which the tap handler checks before calling it.
     */
    private SimpleCallback callback;

    /**
     * The adapter's only data source. It is cleared and refilled in place, so the adapter and the
     * search listener always see the same list object.
     */
    private final List<CurrencyUtils.CurrencyBean> shown = new ArrayList<>();

    public static CurrencyFragment newInstance(SimpleCallback callback) {
        CurrencyFragment fragment = new CurrencyFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppSettingsFragmentCurrencyBinding binding = AppSettingsFragmentCurrencyBinding.inflate(inflater, container, false);
        // Computed once per view creation. The search listener captures it and always filters from
        // this full list, so deleting characters widens the results again.
        List<CurrencyUtils.CurrencyBean> all = allCurrencies();
        // Cleared first so a recreated view does not keep entries left by an earlier view or
        // filter.
        shown.clear();
        shown.addAll(all);
        CurrencyAdapter adapter = new CurrencyAdapter();
        binding.rvCurrency.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.rvCurrency.setAdapter(adapter);
        binding.searchView.setQueryHint(getString(R.string.app_currency_search_hint));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Upper-cased with Locale.US so matching does not depend on the device language.
                // Null or blank text gives an empty key, and contains with an empty string is true
                // for every entry, which restores the full list. For example, "us " becomes "US"
                // and matches USD among others, while "840" matches by numeric code.
                String key = newText == null ? "" : newText.trim().toUpperCase(Locale.US);
                shown.clear();
                for (CurrencyUtils.CurrencyBean bean : all) {
                    if (bean.getAlphaCode().contains(key) || bean.getNumericCode().contains(key)) {
                        shown.add(bean);
                    }
                }
                // The whole list is redrawn because a filter change can add or remove any row.
                adapter.notifyDataSetChanged();
                // Returning true tells SearchView the change was handled here.
                return true;
            }
        });
        return binding.getRoot();
    }

    private static List<CurrencyUtils.CurrencyBean> allCurrencies() {
        List<CurrencyUtils.CurrencyBean> list = new ArrayList<>();
        for (Currency currency : Currency.getAvailableCurrencies()) {
            // A non-positive numeric code leaves nothing to store, so the currency is skipped.
            if (currency.getNumericCode() <= 0) {
                continue;
            }
            // The lookup uses String.valueOf, so codes below 100 pass without leading zeros, for
            // example 8 as "8". A null result drops the currency.
            CurrencyUtils.CurrencyBean bean = CurrencyUtils.getCurrency(String.valueOf(currency.getNumericCode()));
            // Several alpha codes can share one numeric code; keep the one the code resolves to.
            if (bean != null && bean.getAlphaCode().equals(currency.getCurrencyCode())) {
                list.add(bean);
            }
        }
        // Sorted by alpha code. The search keeps this order because it walks the sorted full list.
        list.sort(Comparator.comparing(CurrencyUtils.CurrencyBean::getAlphaCode));
        return list;
    }

    /**
     * An inner class, so it reads the fragment's shown list and callback directly.
     */
    private class CurrencyAdapter extends BaseBindingRecyclerAdapter<AppSettingsItemCurrencyBinding> {
        @Override
        protected void bindItemData(AppSettingsItemCurrencyBinding itemBinding, int position) {
            CurrencyUtils.CurrencyBean bean = shown.get(position);
            itemBinding.tvAlphaCode.setText(bean.getAlphaCode());
            itemBinding.tvNumericCode.setText(bean.getNumericCode());
            itemBinding.tvSymbol.setText(bean.getSymbol());
            // The listener captures this row's bean, so a tap stores the currency that was bound
            // to the row.
            itemBinding.getRoot().setOnClickListener(v -> {
                // Stores the numeric code string, not the alpha code, under the base currency key.
                TerminalRepository.setString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE, bean.getNumericCode());
                if (callback != null) {
                    callback.onSuccess(null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Returns the callback given to newInstance, which may be null.
        return callback;
    }
}
