/*
 * Shows a sales report for a day, week, month or custom date range. Picking a tab sets `type` and
 * asks ReportViewModel for that period, using one of four calendars held here. The arrows and the
 * date-picker screens move those calendars and request the report again. The view model's LiveData
 * values then drive the screen: date labels, arrow state, tender and operator lists, net total,
 * the empty state and the bar chart adapter. initViews has to run before initViewModel, because
 * the bar chart observer and the initial daily request rely on the adapter and listeners created
 * there.
 */
package acquire.app.fragment.report;

import acquire.app.R;
import acquire.app.databinding.AppFragmentReportBinding;
import acquire.app.fragment.report.dates.DayPickerFragment;
import acquire.app.fragment.report.dates.MonthPickerFragment;
import acquire.app.fragment.report.dates.WeekPickerFragment;
import acquire.bizcontract.ParamsConst;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.google.android.material.tabs.TabLayout;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.dialog.date.DateDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.Calendar;

public class ReportFragment extends BaseFragment {
    /**
     * Period codes that decide which calendar the date row and the arrows act on. TYPE_CUSTOM has
     * no case in those switches, so they do nothing for it.
     */
    private static final int TYPE_DAILY = 0;
    private static final int TYPE_WEEKLY = 1;
    private static final int TYPE_MONTHLY = 2;
    private static final int TYPE_CUSTOM = 3;
    private AppFragmentReportBinding binding;

    private ReportViewModel viewModel;
    /**
     * Each period keeps its own calendar, so switching tabs returns to the last date chosen in
     * that period for this fragment instance.
     */
    private final Calendar daily = Calendar.getInstance();
    private final Calendar weekly = Calendar.getInstance();
    private final Calendar monthly = Calendar.getInstance();
    /**
     * Custom range as [start, end]. Both confirm listeners swap the entries when needed, so index
     * 0 is never later than index 1.
     */
    private final Calendar[] custom = new Calendar[]{Calendar.getInstance(), Calendar.getInstance()};
    private ReportBarChartAdapter barChartAdapter;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the report state lives as long as the fragment rather than
        // the activity.
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        initViews();
        initViewModel();
    }

    private void initViews() {
        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                select(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                select(tab);
            }

            // Matches the tab by its displayed text against string resources, so tab labels and
            // these resources must stay identical. An unmatched label leaves `type` and the report
            // unchanged. Reselecting a tab also reloads it.
            private void select(TabLayout.Tab tab) {
                String tabName = (String) tab.getText();
                if (getString(R.string.app_report_daily).equals(tabName)) {
                    type = TYPE_DAILY;
                    viewModel.setDailyReport(daily);
                } else if (getString(R.string.app_report_weekly).equals(tabName)) {
                    type = TYPE_WEEKLY;
                    viewModel.setWeeklyReport(weekly);
                } else if (getString(R.string.app_report_monthly).equals(tabName)) {
                    type = TYPE_MONTHLY;
                    viewModel.setMonthlyReport(monthly);
                } else if (getString(R.string.app_report_custom).equals(tabName)) {
                    type = TYPE_CUSTOM;
                    viewModel.setCustomReport(custom);
                }
            }
        });
        // Opens the picker screen for the current period. On success the callback copies the
        // chosen instant into the held calendar, reloads and pops the picker. On failure it only
        // pops. The custom period has no picker here and uses the From/To rows instead.
        binding.llDate.setOnClickListener(v -> {
            switch (type) {
                case TYPE_DAILY:
                    mSupportDelegate.switchContent(DayPickerFragment.newInstance(daily, new FragmentCallback<Calendar>() {
                        @Override
                        public void onSuccess(Calendar calendar) {
                            // setTime copies the instant into the existing calendar. The field
                            // keeps the same object that the arrows later change.
                            daily.setTime(calendar.getTime());
                            viewModel.setDailyReport(daily);
                            mSupportDelegate.popBackFragment(1);
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            mSupportDelegate.popBackFragment(1);
                        }
                    }));
                    break;
                case TYPE_WEEKLY:
                    mSupportDelegate.switchContent(WeekPickerFragment.newInstance(weekly, new FragmentCallback<Calendar>() {
                        @Override
                        public void onSuccess(Calendar calendar) {
                            weekly.setTime(calendar.getTime());
                            viewModel.setWeeklyReport(weekly);
                            mSupportDelegate.popBackFragment(1);
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            mSupportDelegate.popBackFragment(1);
                        }
                    }));
                    break;
                case TYPE_MONTHLY:
                    mSupportDelegate.switchContent(MonthPickerFragment.newInstance(monthly, new FragmentCallback<Calendar>() {
                        @Override
                        public void onSuccess(Calendar calendar) {
                            monthly.setTime(calendar.getTime());
                            viewModel.setMonthlyReport(monthly);
                            mSupportDelegate.popBackFragment(1);
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            mSupportDelegate.popBackFragment(1);
                        }
                    }));
                    break;
            }
        });
        // Moves the current period back by one unit and reloads. Calendar.add pins the day to the
        // new month's length, so 31 March minus one month gives 28 or 29 February. Whether the
        // arrow can be used is set by the getPreviousEnable observer.
        binding.ivPrevious.setOnClickListener(v -> {
            switch (type) {
                case TYPE_DAILY:
                    daily.add(Calendar.DAY_OF_YEAR, -1);
                    viewModel.setDailyReport(daily);
                    break;
                case TYPE_WEEKLY:
                    weekly.add(Calendar.WEEK_OF_YEAR, -1);
                    viewModel.setWeeklyReport(weekly);
                    break;
                case TYPE_MONTHLY:
                    monthly.add(Calendar.MONTH, -1);
                    viewModel.setMonthlyReport(monthly);
                    break;
            }
        });
        binding.ivNext.setOnClickListener(v -> {
            switch (type) {
                case TYPE_DAILY:
                    daily.add(Calendar.DAY_OF_YEAR, 1);
                    viewModel.setDailyReport(daily);
                    break;
                case TYPE_WEEKLY:
                    weekly.add(Calendar.WEEK_OF_YEAR, 1);
                    viewModel.setWeeklyReport(weekly);
                    break;
                case TYPE_MONTHLY:
                    monthly.add(Calendar.MONTH, 1);
                    viewModel.setMonthlyReport(monthly);
                    break;
            }
        });

        binding.rlCustomFrom.setOnClickListener(new View.OnClickListener() {
            // The dialog is built on the first click and reused. The min/max bounds are read from
            // the view model only then, so later bound changes do not reach this dialog.
            private Dialog customFromDialog;

            @Override
            public void onClick(View v) {
                if (customFromDialog == null) {
                    Calendar minCalendar = viewModel.getMinCalendar();
                    Calendar maxCalendar = viewModel.getMaxCalendar();
                    // The dialog takes 1-based months, so Calendar's 0-based MONTH is shifted by
                    // +1 here and by -1 in the confirm listener.
                    customFromDialog = new DateDialog.Builder(mActivity)
                            .setTitle(R.string.app_report_date_from)
                            .start(minCalendar.get(Calendar.YEAR), (minCalendar.get(Calendar.MONTH) + 1), minCalendar.get(Calendar.DAY_OF_MONTH))
                            .end(maxCalendar.get(Calendar.YEAR), (maxCalendar.get(Calendar.MONTH) + 1), maxCalendar.get(Calendar.DAY_OF_MONTH))
                            .setConfirmListener((year, month, day) -> {
                                // Sets only year, month and day. The time-of-day fields keep the
                                // values from when the calendar was created.
                                custom[0].set(year, month - 1, day);
                                // Picking a From date later than the current To swaps the two
                                // entries. The picked date then becomes the end of the range,
                                // keeping start ≤ end.
                                if (custom[0].getTimeInMillis() > custom[1].getTimeInMillis()) {
                                    Calendar calendar = custom[0];
                                    custom[0] = custom[1];
                                    custom[1] = calendar;
                                }
                                viewModel.setCustomReport(custom);
                            })
                            .setCancelListener(dialog -> {
                            })
                            .create();
                }
                customFromDialog.show();
            }
        });
        binding.rlCustomTo.setOnClickListener(new View.OnClickListener() {
            private Dialog customToDialog;

            @Override
            public void onClick(View v) {
                if (customToDialog == null) {
                    Calendar minCalendar = viewModel.getMinCalendar();
                    Calendar maxCalendar = viewModel.getMaxCalendar();
                    customToDialog = new DateDialog.Builder(mActivity)
                            .setTitle(R.string.app_report_date_to)
                            .start(minCalendar.get(Calendar.YEAR), (minCalendar.get(Calendar.MONTH) + 1), minCalendar.get(Calendar.DAY_OF_MONTH))
                            .end(maxCalendar.get(Calendar.YEAR), (maxCalendar.get(Calendar.MONTH) + 1), maxCalendar.get(Calendar.DAY_OF_MONTH))
                            .setConfirmListener((year, month, day) -> {
                                // Same as the From row: the picked date is the end unless it is
                                // earlier than the start, in which case the swap below makes it
                                // the start.
                                custom[1].set(year, month - 1, day);
                                if (custom[0].getTimeInMillis() > custom[1].getTimeInMillis()) {
                                    Calendar calendar = custom[0];
                                    custom[0] = custom[1];
                                    custom[1] = calendar;
                                }
                                viewModel.setCustomReport(custom);
                            })
                            .setCancelListener(dialog -> {
                            })
                            .create();
                }
                customToDialog.show();
            }
        });
        binding.rvTenders.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_item_vertical)));
        binding.rvOperators.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_item_vertical)));
        barChartAdapter = new ReportBarChartAdapter(binding.rvBarChart);
        binding.rvBarChart.setAdapter(barChartAdapter);
        // Makes scrolling come to rest with the bar nearest the centre aligned to it.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(binding.rvBarChart);
    }

    private void initViewModel() {
        // The single-date observer and the custom start/end observers each toggle both containers.
        // Whichever value arrives last decides which row is visible.
        viewModel.getDateText().observe(getViewLifecycleOwner(), date -> {
            binding.llDateContainer.setVisibility(View.VISIBLE);
            binding.llCustomContainer.setVisibility(View.GONE);
            binding.tvDate.setText(date);
        });
        viewModel.getCustomStart().observe(getViewLifecycleOwner(), date -> {
            binding.llDateContainer.setVisibility(View.GONE);
            binding.llCustomContainer.setVisibility(View.VISIBLE);
            binding.tvCustomFrom.setText(date);
        });
        viewModel.getCustomEnd().observe(getViewLifecycleOwner(), date -> {
            binding.llDateContainer.setVisibility(View.GONE);
            binding.llCustomContainer.setVisibility(View.VISIBLE);
            binding.tvCustomTo.setText(date);
        });
        // Besides disabling the arrow, its tint switches to the disabled colour so the state is
        // visible.
        viewModel.getPreviousEnable().observe(getViewLifecycleOwner(), enable -> {
            binding.ivPrevious.setEnabled(enable);
            if (enable) {
                binding.ivPrevious.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.base_icon_color)));
            } else {
                binding.ivPrevious.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.base_disable_color)));
            }
        });
        viewModel.getNextEnable().observe(getViewLifecycleOwner(), enable -> {
            binding.ivNext.setEnabled(enable);
            if (enable) {
                binding.ivNext.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.base_icon_color)));
            } else {
                binding.ivNext.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.base_disable_color)));
            }
        });

        // The currency symbol is read once, when the view is created. A change to the base
        // currency code shows only after the view is rebuilt.
        final String currency = CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));
        // Each new list gets a fresh adapter rather than updating the old one.
        viewModel.getTenders().observe(getViewLifecycleOwner(), tenderSales -> binding.rvTenders.setAdapter(new ReportTenderAdapter(tenderSales, currency)));
        viewModel.getOperators().observe(getViewLifecycleOwner(), operatorSales -> binding.rvOperators.setAdapter(new ReportOperatorAdapter(operatorSales, currency)));
        // A count of 0 or below hides the report scroll view and shows the empty-state layout.
        viewModel.getTransactionCount().observe(getViewLifecycleOwner(), transactionCount -> {
            if (transactionCount > 0) {
                binding.llNothing.setVisibility(View.GONE);
                binding.svReport.setVisibility(View.VISIBLE);
            } else {
                binding.llNothing.setVisibility(View.VISIBLE);
                binding.svReport.setVisibility(View.GONE);
            }
        });
        viewModel.getBarChart().observe(getViewLifecycleOwner(), barChartList -> barChartAdapter.setBarChartItems(barChartList.getBarChartItems(), barChartList.getShowCountInPage(), barChartList.getCenterIndex()));
        // The net total is converted to long before formatting.
        viewModel.getNetTotal().observe(getViewLifecycleOwner(), netTotal -> binding.tvNetTotal.setText(AmountUtils.formatAmount(netTotal.longValue(), currency)));

        // Sets the starting period directly: `type` and the daily request are set here rather than
        // through the tab listener.
        type = TYPE_DAILY;
        viewModel.setDailyReport(daily);
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
