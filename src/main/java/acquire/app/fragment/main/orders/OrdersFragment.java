/*
 * Shows the order list and routes user input to OrdersViewModel. Typing in the search box, the
 * search-mode menu, pull-to-refresh, the filter dialog and scrolling near the bottom each call a
 * view model method. The view model then posts a new OrderItems, which the orders observer
 * renders. When the posted data has no range, the observer installs a new adapter; when it has a
 * range, it swaps the item list and reports an insertion. A change in the order table count also
 * calls init, which reloads the first page without any search term.
 */
package acquire.app.fragment.main.orders;

import acquire.app.R;
import acquire.app.bean.OrderItems;
import acquire.app.databinding.AppFragmentOrdersBinding;
import acquire.app.fragment.main.orders.filter.OrderFilterDialog;
import acquire.bizcontract.StatusUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.InputUtils;
import com.selveto.hapay.uikit.dialog.menu.MenuDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

/**
 * 订单画面
 * <p>
 * 功能：
 * 1. 订单列表加载、刷新与加载更多
 * 2. 搜索
 * 3. 过滤
 */
public class OrdersFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by every listener that onViewCreated registers.
     */
    private AppFragmentOrdersBinding binding;

    private OrdersViewModel ordersViewModel;

    /**
     * Despite the constant-style names, these are filled from string resources in onViewCreated.
     * currentSearchType always holds one of the two, and the code compares it by string equality.
     */
    private String SEARCH_TYPE_ORDER_NO;
    private String SEARCH_TYPE_CARD;
    private String currentSearchType;

    /**
     * Built on the first filter tap, then reused on later taps.
     */
    private OrderFilterDialog filterDialog;

    @Override
    public FragmentCallback<Void> getCallback() {
        // Returns null, so this fragment gives no result back to its host.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status bar insets are added only when the fragment manager in use is not the activity's
        // own, that is, when this fragment is nested inside another one.
        if (getParentFragmentManager() != mActivity.getSupportFragmentManager()) {
            StatusUtils.addStatusBarInsets(binding.getRoot());
        }

        SEARCH_TYPE_ORDER_NO = getString(R.string.app_order_search_order_no);
        SEARCH_TYPE_CARD = getString(R.string.app_order_search_card);

        // Scoped to this fragment, so the view model and its loaded pages outlive a recreation of
        // the view.
        ordersViewModel = new ViewModelProvider(this).get(OrdersViewModel.class);

        //订单表变化
        ordersViewModel.getOrderChangeLiveData().observe(getViewLifecycleOwner(), c -> {
            LoggerUtils.d("order table changes " + c);
            // Any count change reloads from page 0. This clears the card and order-number search
            // terms but keeps the filter, and it leaves the search box text untouched.
            ordersViewModel.init();
        });

        // 订阅订单数据
        ordersViewModel.getOrders().observe(getViewLifecycleOwner(), new Observer<OrderItems>() {
            // Held by the observer, so later pages append to the same adapter rather than
            // replacing it.
            private OrdersAdapter ordersAdapter;

            @Override
            public void onChanged(OrderItems ordersData) {
                // Null or empty data hides the list and shows the empty-state view instead.
                if (ordersData == null || ordersData.isEmpty()) {
                    LoggerUtils.d("OrderAdapter gone");
                    binding.swipeRefresh.setVisibility(View.GONE);
                    binding.llNothing.setVisibility(View.VISIBLE);
                } else {
                    if (binding.swipeRefresh.getVisibility() != View.VISIBLE) {
                        binding.swipeRefresh.setVisibility(View.VISIBLE);
                    }
                    if (binding.llNothing.getVisibility() != View.GONE) {
                        binding.llNothing.setVisibility(View.GONE);
                    }

                    // A null range marks data that replaces the whole list, such as a first page,
                    // a new search or a new filter. In that case a new adapter is set and every
                    // row is bound again.
                    if (ordersAdapter == null || ordersData.getRange() == null) { //新增
                        ordersAdapter = new OrdersAdapter(mActivity, ordersData.getItems());
                        binding.rvOrders.setAdapter(ordersAdapter);
                    } else { //追加
                        ordersAdapter.setItems(ordersData.getItems());
                        int[] range = ordersData.getRange();
                        // range holds start and end, and the count is end minus start. For
                        // example, range {20, 40} reports 20 rows inserted at position 20.
                        ordersAdapter.notifyItemRangeInserted(range[0], range[1] - range[0]);
                    }
                    LoggerUtils.d("OrderAdapter count:" + ordersData.getItems().size());
                    // Stops the pull-to-refresh spinner once data has been shown.
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });

        // 监听订单滚动，确定是否加载更多
        binding.rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires rvOrders to use a LinearLayoutManager.
                LinearLayoutManager llManager = (LinearLayoutManager) binding.rvOrders.getLayoutManager();
                if (llManager != null) {
                    // Loads more when the last visible row is within five of the end while
                    // scrolling down. With 40 items, a last visible position of 35 qualifies. Each
                    // qualifying scroll event queues another loadNextPage call.
                    int lastVisibleItem = llManager.findLastVisibleItemPosition();
                    int itemCount = llManager.getItemCount();

                    // 判断是否接近底部，并且是向下滚动
                    if (lastVisibleItem >= itemCount - 5 && dy > 0) {
                        ordersViewModel.loadNextPage();
                    }
                }
            }
        });

        // 搜索方式
        currentSearchType = SEARCH_TYPE_ORDER_NO;
        // The hint shows the text of the active search mode.
        binding.etSearch.setHint(currentSearchType);
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            // Built on the first tap, then reused.
            private Dialog menuDialog;

            @Override
            public void onClick(View v) {
                if (menuDialog == null) {
                    String[] spinnerItems = new String[]{
                            SEARCH_TYPE_ORDER_NO,
                            SEARCH_TYPE_CARD
                    };

                    menuDialog = new MenuDialog.Builder(mActivity)
                            .setTitle(R.string.app_order_select_mode_title)
                            .setItems(spinnerItems)
                            .setDefaultItem(0)
                            .setConfirmButton(index -> {
                                // Choosing the mode that is already active does nothing. Choosing
                                // the other mode changes the hint and clears the text, and the
                                // text watcher then reacts by calling init.
                                if (spinnerItems[index].equals(currentSearchType))
                                    return;
                                currentSearchType = spinnerItems[index];
                                binding.etSearch.setHint(currentSearchType);
                                binding.etSearch.setText(null);
                            })
                            .setCancelButton(dialog -> {
                            })
                            .create();
                }
                menuDialog.show();
            }
        });

        // 搜索
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit triggers a new query on the view model's executor, so typing queues
                // one search per change.
                String text = binding.etSearch.getText().toString();

                if (!text.isEmpty()) {
                    binding.ivClear.setVisibility(View.VISIBLE);

                    // Any mode other than card falls through to the order-number search.
                    if (SEARCH_TYPE_CARD.equals(currentSearchType)) {
                        ordersViewModel.searchByCard(text);
                    } else {
                        ordersViewModel.searchByOrderNo(text);
                    }
                } else {
                    // init clears both search terms but keeps the current filter.
                    ordersViewModel.init(); //还原
                    binding.ivClear.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing the text goes through the watcher above, which hides this button and calls
        // init.
        binding.ivClear.setOnClickListener(v -> binding.etSearch.setText(null));

        // 刷新
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // refresh is the same as init. It reloads page 0 without search terms even if the
            // search box still holds text.
            ordersViewModel.refresh();
        });

        // 过滤器
        binding.ivFilter.setOnClickListener(v -> {
            if (filterDialog == null) {
                // The chosen filter goes to the view model, which reloads from page 0 and keeps
                // the current search term.
                filterDialog = new OrderFilterDialog(mActivity, filter -> ordersViewModel.setFilter(filter));
            }
            filterDialog.show();
        });

        // 存在物理键盘，隐藏输入键盘
        if (BDevice.supportPhysicalKeyboard()) {
            // When a physical keyboard is present, the soft keyboard is hidden for the search
            // field.
            InputUtils.hideKeyboardByEditText(binding.etSearch);
        }
    }
}
