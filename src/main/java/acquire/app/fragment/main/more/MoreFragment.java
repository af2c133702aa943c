/*
 * Shows the day's report totals, a breakdown of net amounts, and a paged grid of menu entries.
 * onViewCreated adjusts layout weights for some models, sets pageSize, and wires MoreViewModel
 * LiveData. The menu is split into pages for a ViewPager2 with dot tabs, and report values fill
 * the totals and the adapter. Currency and number-format changes refresh the adapter. A task from
 * getOnShowTask runs at once if the fragment is showing; otherwise it waits in onShowTask until
 * onFragmentShow or onResume. updateMenu runs last and starts the first menu load.
 */
package acquire.app.fragment.main.more;

import acquire.app.R;
import acquire.app.activity.MainViewModel;
import acquire.app.bean.MenuItem;
import acquire.app.database.model.Report;
import acquire.app.databinding.AppFragmentMoreBinding;
import acquire.app.fragment.main.more.MoreAmountDetailAdapter.MoreAmountDetailItem;
import acquire.app.fragment.report.ReportFragment;
import acquire.bizcontract.StatusUtils;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;

import java.util.ArrayList;
import java.util.List;

import npi.skin.SkinManager;

public class MoreFragment extends BaseFragment {

    private AppFragmentMoreBinding binding;
    private MoreAmountDetailAdapter amountDetailAdapter;
    private TabLayoutMediator tabLayoutMediator;
    private Runnable onShowTask;
    /**
     * Holds menu entries per page; it is set in onViewCreated before updateMenu runs, so
     * createMenuFragments pages with the final value.
     */
    private int pageSize = 9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AppFragmentMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared so that, when the view is rebuilt, the first report builds a fresh adapter for
        // the new RecyclerView instead of updating one tied to the old view.
        amountDetailAdapter = null;

        StatusUtils.addStatusBarInsets(binding.llTop);
        // On these two models, the refresh area and the pager card get weights 16 and 23, and the
        // pager loses its top margin.
        if ("N960K".equals(Build.MODEL) || "U2000".equals(Build.MODEL)) {
            LinearLayout.LayoutParams refreshParam =
                    (LinearLayout.LayoutParams) binding.srlUpdate.getLayoutParams();
            refreshParam.weight = 16;
            binding.srlUpdate.setLayoutParams(refreshParam);

            LinearLayout.LayoutParams pagerParam =
                    (LinearLayout.LayoutParams) binding.cvPager.getLayoutParams();
            pagerParam.weight = 23;
            binding.cvPager.setLayoutParams(pagerParam);

            LinearLayout.LayoutParams viewPagerParam =
                    (LinearLayout.LayoutParams) binding.viewpager.getLayoutParams();
            viewPagerParam.topMargin = 0;
            binding.viewpager.setLayoutParams(viewPagerParam);
        }

        MoreViewModel viewModel = new ViewModelProvider(this).get(MoreViewModel.class);

        // 部分机型直接指定每页数量，其余按屏幕高度(dp)计算
        switch (Build.MODEL) {
            case "P300":
            case "P70":
            case "R25P":
            case "U200QR":
                pageSize = 8;
                break;
            case "X800":
                pageSize = 9;
                break;
            default:
                // Other models size pages by screen height in dp: 1280 px at density 2.0 is 640 dp
                // and keeps 9, 1600 px is 800 dp and gets 12, and 1024 px is 512 dp and gets 6.
                DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(mActivity);
                double heightDp = displayMetrics.heightPixels / displayMetrics.density;
                if (heightDp >= 750) {
                    pageSize = 12;
                } else if (heightDp <= 530) {
                    pageSize = 6;
                }
        }

        binding.btnReport.setOnClickListener(v -> mSupportDelegate.switchContent(new ReportFragment()));
        binding.srlUpdate.setOnRefreshListener(() -> {
            // 刷新页面
            viewModel.refresh();
            // The spinner stops right after refresh is requested, not when new data arrives.
            binding.srlUpdate.setRefreshing(false);
        });

        viewModel.getMenu().observe(getViewLifecycleOwner(), moreMenuItems -> {
            List<MoreMenuFragment> childFragments = createMenuFragments(moreMenuItems);
            // A new adapter is set for each menu emission, backed by the page fragments just
            // built.
            binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    return childFragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return childFragments.size();
                }
            });
            // 设置小圆点
            if (tabLayoutMediator != null) {
                // The old mediator is detached before a new one is attached to the same tab layout
                // and pager.
                tabLayoutMediator.detach();
            }
            tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                    (tab, position) -> {
                        // Each tab shows an ImageView dot; the selected-tab listener below sets
                        // its selected state.
                        ImageView imageView = new ImageView(mActivity);
                        imageView.setImageResource(R.drawable.app_more_page_tab);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                DisplayUtils.getPxFromDp(mActivity, R.dimen.dp22),
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setLayoutParams(lp);
                        imageView.setImageTintList(SkinManager.getColorStateList(mActivity,
                                R.color.app_more_tab_tint));
                        tab.setCustomView(imageView);
                    });
            tabLayoutMediator.attach();

            // 小于2，则不显示
            if (childFragments.size() < 2) {
                // With no pages or only one, the dots are hidden.
                binding.tabLayout.setVisibility(View.GONE);
            } else {
                binding.tabLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ImageView imageView = (ImageView) tab.getCustomView();
                if (imageView != null) {
                    imageView.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView imageView = (ImageView) tab.getCustomView();
                if (imageView != null) {
                    imageView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewModel.getDate().observe(getViewLifecycleOwner(), binding.tvDate::setText);

        viewModel.getReport().observe(getViewLifecycleOwner(), r -> {
            if (r == null) {
                // A null report is swapped for a new Report, so the getters below run on an object
                // rather than on null.
                r = new Report();
            }
            // Totals are net: sales 10000 and refunds 2500 show 7500, while the count adds sale
            // and refund counts together.
            long saleTotalAmount = r.getSaleTotal() - r.getRefundTotal();
            String saleTotal = AmountUtils.formatAmount(saleTotalAmount);
            binding.tvTotalAmount.setText(saleTotal);

            long count = r.getSaleCount() + r.getRefundCount();
            if (count == 0) {
                binding.tvTotalCount.setText(R.string.app_more_transaction_count_default);
            } else {
                binding.tvTotalCount.setText(
                        getString(R.string.app_more_transaction_count_format, count));
            }

            List<MoreAmountDetailItem> items = new ArrayList<>();
            AmountDetail saleAmountDetail = r.getSaleAmountDetail();
            AmountDetail refundAmountDetail = r.getRefundAmountDetail();
            // Three rows in a fixed order (tip, tax, cashback), each being the sale part minus the
            // refund part.
            items.add(new MoreAmountDetailItem(R.string.app_more_tip,
                    saleAmountDetail.getTip() - refundAmountDetail.getTip()));
            items.add(new MoreAmountDetailItem(R.string.app_more_tax,
                    saleAmountDetail.getTax() - refundAmountDetail.getTax()));
            items.add(new MoreAmountDetailItem(R.string.app_more_cashback,
                    saleAmountDetail.getCashback() - refundAmountDetail.getCashback()));

            // The first report creates the adapter with the currency value current at that moment.
            // Later reports swap the items and notify each row with PAYLOAD_AMOUNT, so only the
            // amount texts redraw.
            if (amountDetailAdapter == null) {
                amountDetailAdapter = new MoreAmountDetailAdapter(items,
                        viewModel.getCurrencyText().getValue());
                binding.rvAmountDetails.setAdapter(amountDetailAdapter);
            } else {
                amountDetailAdapter.setItems(items);
                for (int i = 0; i < amountDetailAdapter.getItemCount(); i++) {
                    amountDetailAdapter.notifyItemChanged(i, MoreAmountDetailAdapter.PAYLOAD_AMOUNT);
                }
            }
        });

        // Added once per view creation, giving grid spacing from the base_margin_edge_vertical
        // dimension.
        binding.rvAmountDetails.addItemDecoration(
                new GridItemDecoration(DisplayUtils.getPxFromDp(mActivity,
                        R.dimen.base_margin_edge_vertical)));

        viewModel.getCurrencyText().observe(getViewLifecycleOwner(), str -> {
            binding.tvTotalCurrency.setText(str);
            // A currency that arrives before the adapter exists only updates the total label; the
            // adapter reads the current value when it is created.
            if (amountDetailAdapter != null) {
                amountDetailAdapter.setCurrency(str);
                for (int i = 0; i < amountDetailAdapter.getItemCount(); i++) {
                    amountDetailAdapter.notifyItemChanged(i,
                            MoreAmountDetailAdapter.PAYLOAD_CURRENCY);
                }
            }
        });

        // A change of number format rebinds every row, then posts the current report again so the
        // report observer re-formats the totals.
        viewModel.getAmountCommaDecimal().observe(getViewLifecycleOwner(), b -> {
            if (amountDetailAdapter != null) {
                amountDetailAdapter.notifyDataSetChanged();
            }
            // 更新报表的数值
            viewModel.getReport().postValue(viewModel.getReport().getValue());
        });

        // A report change and a day change from MainViewModel both end in updateReport.
        viewModel.getReportChange().observe(getViewLifecycleOwner(), b ->
                viewModel.updateReport());

        viewModel.getMerchantName().observe(getViewLifecycleOwner(), binding.tvMerchant::setText);

        // A task that arrives while the fragment is hidden replaces any task still waiting.
        viewModel.getOnShowTask().observe(getViewLifecycleOwner(), r -> {
            if (isShowing()) {
                r.run();
                onShowTask = null;
            } else {
                onShowTask = r;
            }
        });

        MainViewModel mainViewModel = new ViewModelProvider(mActivity).get(MainViewModel.class);
        mainViewModel.getDayChange().observe(getViewLifecycleOwner(),
                b -> viewModel.updateReport());

        // Starts the menu load; the menu observer above builds the pages when it arrives.
        viewModel.updateMenu();
    }

    /**
     * Splits items into pages of pageSize: 20 items with pageSize 9 give pages [0,9), [9,18) and
     * [18,20), so three fragments; an empty list gives none.
     */
    private List<MoreMenuFragment> createMenuFragments(List<MenuItem> items) {
        List<MoreMenuFragment> menuFragments = new ArrayList<>();
        for (int i = 0; i < items.size(); i += pageSize) {
            List<MenuItem> menuItems = new ArrayList<>();
            int remainSize = items.size() - i;
            if (remainSize >= pageSize) {
                menuItems.addAll(items.subList(i, i + pageSize));
            } else {
                menuItems.addAll(items.subList(i, items.size()));
            }
            menuFragments.add(MoreMenuFragment.newInstance(menuItems));
        }
        return menuFragments;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Returns no callback; this screen reports no result to a caller.
        return null;
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();

        // 手动设置状态栏文字颜色
        StatusUtils.setStatusTextColor(mActivity, false);
        // The waiting task runs once and is cleared, so a later show or resume does not run it
        // again.
        if (onShowTask != null) {
            onShowTask.run();
            onShowTask = null;
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // 手动设置状态栏文字颜色
        StatusUtils.setStatusTextColor(mActivity, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does the same as onFragmentShow, so the waiting task runs on whichever of the two comes
        // first.
        if (onShowTask != null) {
            onShowTask.run();
            onShowTask = null;
        }
    }
}
