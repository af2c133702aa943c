/*
 * Shows stored transaction records as a paged list that can be searched, filtered and refreshed.
 * The fragment observes two LiveData streams from TransactionsViewModel. A change in the record
 * table triggers a reload. Each RecordsData emission either builds a new adapter or tells the
 * existing one about appended rows. Scrolling near the end asks for the next page, the search
 * field runs a card or transaction-number search by the chosen mode, pull-to-refresh reloads, and
 * the filter dialog passes a filter to the view model.
 */
package acquire.app.fragment.transactions;

import acquire.app.R;
import acquire.app.databinding.AppFragmentTransactionsBinding;
import acquire.app.fragment.transactions.filter.TransactionFilterDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.InputUtils;
import com.selveto.hapay.uikit.dialog.menu.MenuDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

public class TransactionsFragment extends BaseFragment {

    private TransactionsViewModel transactionsViewModel;
    private AppFragmentTransactionsBinding binding;
    private TransactionFilterDialog filterDialog;
    /**
     * Set from resources in onViewCreated; used both as hint text and as the values the search
     * listener compares against.
     */
    private String SEARCH_TYPE_TRANSACTION_ID;
    private String SEARCH_TYPE_CARD;
    private String currentSearchType;

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentTransactionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // These labels must be assigned before currentSearchType is set from them below.
        SEARCH_TYPE_TRANSACTION_ID = getString(R.string.app_transaction_search_transaction_id);
        SEARCH_TYPE_CARD = getString(R.string.app_transaction_search_card);
        super.onViewCreated(view, savedInstanceState);

        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        transactionsViewModel = new ViewModelProvider(this).get(TransactionsViewModel.class);
        // Each change in the repository's record count resets the view model's card and
        // transaction-number terms and reloads page 0.
        transactionsViewModel.getRecordChangeLiveData().observe(getViewLifecycleOwner(), count -> {
            LoggerUtils.d("record table changes " + count);
            transactionsViewModel.init();
        });
        transactionsViewModel.getRecords().observe(getViewLifecycleOwner(), new Observer<TransactionsViewModel.RecordsData>() {
            // Kept across emissions so later pages can be appended to it; it starts null, so the
            // first non-empty emission always creates an adapter.
            private TransactionAdapter transactionAdapter;

            @Override
            public void onChanged(TransactionsViewModel.RecordsData recordsData) {
                // Null or empty data hides the list and shows the empty-state layout instead.
                if (recordsData == null || recordsData.isEmpty()) {
                    binding.swipeRefresh.setVisibility(View.GONE);
                    binding.llNothing.setVisibility(View.VISIBLE);
                    return;
                }

                if (binding.swipeRefresh.getVisibility() != View.VISIBLE) {
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                }

                if (binding.llNothing.getVisibility() != View.GONE) {
                    binding.llNothing.setVisibility(View.GONE);
                }

                // addRecords is set only by RecordsData.add, so a null value marks a fresh page-0
                // result and the adapter is rebuilt over its list.
                if (transactionAdapter == null || recordsData.getAddRecords() == null) {
                    transactionAdapter = new TransactionAdapter(mActivity, recordsData.getRecords());
                    binding.rvRecords.setAdapter(transactionAdapter);
                } else {
                    int startPosition;
                    int insertCount = recordsData.getAddRecords().size();
                    // With the same list instance, add() has already appended the new rows at its
                    // end: 20 records plus a page of 20 whose first row was a duplicate leaves 39,
                    // so the start is 39 - 19 = 20. Otherwise the rows are appended here, starting
                    // at the old size.
                    if (recordsData.getRecords() == transactionAdapter.getRecords()) {
                        startPosition = recordsData.getRecords().size() - insertCount;
                    } else {
                        startPosition = recordsData.getRecords().size();
                        recordsData.getRecords().addAll(recordsData.getAddRecords());
                    }
                    transactionAdapter.notifyItemRangeInserted(startPosition, insertCount);
                }
                // Stops the pull-to-refresh spinner once rows are shown.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        binding.rvRecords.addItemDecoration(new LinearItemDecoration(LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(mActivity, R.color.base_divider)));
        binding.rvRecords.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llManager = (LinearLayoutManager) binding.rvRecords.getLayoutManager();
                if (llManager != null) {
                    int lastVisibleItem = llManager.findLastVisibleItemPosition();
                    int totalItemCount = llManager.getItemCount();
                    // Triggers when scrolling down with the last visible row within five of the
                    // end: with 20 items, index 15 qualifies because 15 >= 15. Each qualifying
                    // scroll event queues a request.
                    if (lastVisibleItem >= totalItemCount - 5 && dy > 0) {
                        transactionsViewModel.loadNextPage();
                    }
                }
            }
        });
        // Transaction-number search is the default mode, and the hint always shows the active
        // mode.
        currentSearchType = SEARCH_TYPE_TRANSACTION_ID;
        binding.etSearch.setHint(currentSearchType);
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            // Built on the first click and reused for every later click.
            private Dialog menuDialog;

            @Override
            public void onClick(View v) {
                if (menuDialog == null) {
                    final String[] spinnerItems = {SEARCH_TYPE_TRANSACTION_ID, SEARCH_TYPE_CARD};
                    menuDialog = new MenuDialog.Builder(mActivity).setTitle(R.string.app_order_select_mode_title)
                            .setItems(spinnerItems)
                            .setDefaultItem(0)
                            .setConfirmButton(index -> {
                                // Picking the mode already active does nothing. A switch updates
                                // the hint and clears the text, which goes through the text
                                // watcher below.
                                if (spinnerItems[index].equals(currentSearchType)) {
                                    return;
                                }
                                currentSearchType = spinnerItems[index];
                                binding.etSearch.setHint(currentSearchType);
                                binding.etSearch.setText(null);
                            }).setCancelButton(dialog -> {
                            }).create();
                }
                menuDialog.show();
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field on each edit. Non-empty text starts a new page-0 search in
                // the active mode; empty text reloads without a search term and hides the clear
                // button.
                String searchString = binding.etSearch.getText().toString();
                if (!searchString.isEmpty()) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    if (SEARCH_TYPE_CARD.equals(currentSearchType)) {
                        transactionsViewModel.searchByCard(searchString);
                    } else {
                        transactionsViewModel.searchByTxnNo(searchString);
                    }
                    return;
                }
                transactionsViewModel.init();
                binding.ivClear.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the text routes through the text watcher, which calls init.
        binding.ivClear.setOnClickListener(v -> binding.etSearch.setText(null));
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // update() is init(): it drops the search terms, keeps the filter and reloads page 0.
            transactionsViewModel.update();
        });
        binding.ivFilter.setOnClickListener(v -> {
            if (filterDialog == null) {
                // Created once; its callback hands each chosen filter to the view model, which
                // applies it to all later loads and searches.
                filterDialog = new TransactionFilterDialog(mActivity, filter -> transactionsViewModel.setFilter(filter));
            }
            filterDialog.show();
        });
        // The hide call on the search field runs only when the device reports physical keyboard
        // support.
        if (BDevice.supportPhysicalKeyboard()) {
            InputUtils.hideKeyboardByEditText(binding.etSearch);
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
