/*
 * Shows a scrollable list of weeks grouped by month, from the week of the earliest report to the
 * later of the last report's week or the current week, with each week's net total and day range;
 * tapping an eligible week passes its start Calendar to the callback. Months are built on
 * WEEK_EXECUTOR, newest first, and then handed to the UI thread. The first load builds up to three
 * months, and each pull of the swipe-refresh at the top adds up to three older ones. One `month`
 * cursor Calendar carries the position from one load to the next, and a header row at position 0
 * shows a "more" hint while months remain.
 */
package acquire.app.fragment.report.dates;

import acquire.app.R;
import acquire.app.database.model.Report;
import acquire.app.database.repository.ReportRepository;
import acquire.app.databinding.AppFragmentReportWeekPickerBinding;
import acquire.app.databinding.AppItemReportPickerMoreBinding;
import acquire.app.databinding.AppItemReportPickerWeekBinding;
import acquire.app.databinding.AppItemReportPickerWeekHeadMonthBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingHeaderRecyclerAdapter;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.thread.CommonPoolExecutor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

public class WeekPickerFragment extends BaseFragment {
    /**
     * Number of months built by the first load and by each later refresh load.
     */
    private static final int FIRST_SHOW_MONTHS = 3;

    private static final Executor WEEK_EXECUTOR = CommonPoolExecutor.newSinglePool("WeekPickerFragment");

    /**
     * Use this factory: it is the only place callback and current are set. Cloning current means
     * later changes by the caller do not move the selection, and startCalendar is cloned from it,
     * so its first-day-of-week setting carries over.
     */
    public static WeekPickerFragment newInstance(Calendar current, FragmentCallback<Calendar> callback) {
        WeekPickerFragment fragment = new WeekPickerFragment();
        fragment.callback = callback;
        fragment.current = (Calendar) current.clone();
        return fragment;
    }

    /**
     * Gives the overall date range and runs a query for each week, which WeekBean calls on the
     * executor thread.
     */
    private final ReportRepository reportRepository = new ReportRepository();

    private FragmentCallback<Calendar> callback;

    private AppFragmentReportWeekPickerBinding binding;

    private Calendar current;

    /**
     * First day of the week holding the earliest report; endCalendar is the same for the latest
     * week.
     */
    private Calendar startCalendar;

    private Calendar endCalendar;

    /**
     * Number of calendar months from startCalendar to endCalendar, both ends counted.
     */
    private int monthCount;

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = AppFragmentReportWeekPickerBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.toolbar.setBackListener(v -> this.mActivity.getOnBackPressedDispatcher().onBackPressed());

        Date[] dateRange = this.reportRepository.getDateRange();
        // With no reports, both ends become today, so only the current month's weeks are listed.
        if (dateRange == null) {
            dateRange = new Date[] { new Date(), new Date() };
        }
        Date start = dateRange[0];
        Date end = dateRange[1];

        // Cloning current rather than creating a new Calendar keeps its week settings. Moving to
        // the first day of the week can cross into the previous month, for example a Wednesday the
        // 1st going back to the Sunday before it.
        this.startCalendar = (Calendar) this.current.clone();
        this.startCalendar.setTime(start);
        this.startCalendar.set(Calendar.DAY_OF_WEEK, this.startCalendar.getFirstDayOfWeek());

        this.endCalendar = (Calendar) this.startCalendar.clone();
        this.endCalendar.setTime(end);
        this.endCalendar.set(Calendar.DAY_OF_WEEK, this.endCalendar.getFirstDayOfWeek());
        // thisWeek uses the same first weekday, so the comparison is start-of-week to
        // start-of-week. The current week is always listed, even when it has no reports.
        Calendar thisWeek = Calendar.getInstance();
        thisWeek.setFirstDayOfWeek(this.endCalendar.getFirstDayOfWeek());
        thisWeek.set(Calendar.DAY_OF_WEEK, this.endCalendar.getFirstDayOfWeek());
        if (thisWeek.after(this.endCalendar)) {
            this.endCalendar.setTime(thisWeek.getTime());
        }

        // Example: start Nov 2023 and end Feb 2024 gives 1*12 + 1 - 10 = 3, and plus 1 gives 4
        // months.
        this.monthCount = this.differMonth(this.endCalendar, this.startCalendar) + 1;
        // Three months or fewer fit in the first load, so pull-to-load is turned off. Otherwise it
        // is on only while the list cannot scroll up further, that is, when it is at the top.
        if (this.monthCount <= FIRST_SHOW_MONTHS) {
            this.binding.swipeRefresh.setEnabled(false);
        } else {
            this.binding.rvMonths.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    WeekPickerFragment.this.binding.swipeRefresh.setEnabled(!recyclerView.canScrollVertically(-1));
                }
            });
        }

        WEEK_EXECUTOR.execute(() -> {
            List<MonthBean> monthBeans = new ArrayList<>();
            int showMonths = Math.min(this.monthCount, FIRST_SHOW_MONTHS);
            Calendar month = (Calendar) this.endCalendar.clone();
            // Inserting at index 0 keeps the list oldest-to-newest. Example: end in March gives
            // [Jan, Feb, Mar], and the cursor is left on December for the next load.
            for (int i = 0; i < showMonths; i++) {
                // Cloned because MonthBean moves the Calendar it is given.
                monthBeans.add(0, new MonthBean((Calendar) month.clone()));
                month.add(Calendar.MONTH, -1);
            }

            this.mActivity.runOnUiThread(() -> {
                MonthAdapter adapter = new MonthAdapter(monthBeans);
                this.binding.rvMonths.setAdapter(adapter);
                // The adapter has size + 1 items because of the header, so index size is the
                // newest month at the bottom.
                this.binding.rvMonths.scrollToPosition(monthBeans.size());

                this.binding.swipeRefresh.setOnRefreshListener(() -> {
                    // Once every month is loaded, stop the spinner and disable refresh and the
                    // scroll listener for good.
                    if (monthBeans.size() >= this.monthCount) {
                        this.binding.swipeRefresh.setRefreshing(false);
                        this.binding.swipeRefresh.setEnabled(false);
                        this.binding.rvMonths.clearOnScrollListeners();
                        return;
                    }

                    WEEK_EXECUTOR.execute(() -> {
                        // Example: monthCount 8 with 3 loaded adds 3, and the next pull adds the
                        // remaining 2.
                        int addCount = Math.min(this.monthCount - monthBeans.size(), FIRST_SHOW_MONTHS);
                        if (addCount <= 0) {
                            return;
                        }

                        List<MonthBean> added = new ArrayList<>();
                        for (int i = 0; i < addCount; i++) {
                            added.add(0, new MonthBean((Calendar) month.clone()));
                            month.add(Calendar.MONTH, -1);
                        }

                        this.mActivity.runOnUiThread(() -> {
                            // The shared list changes only on the UI thread. Rows go in at
                            // position 1 because the header takes position 0. The change to the
                            // header rebinds it, which hides "more" once complete, and it also
                            // fires the observer below.
                            monthBeans.addAll(0, added);
                            adapter.notifyItemRangeInserted(1, addCount);
                            adapter.notifyItemChanged(0);

                            if (monthBeans.size() >= this.monthCount) {
                                this.binding.swipeRefresh.setEnabled(false);
                                this.binding.rvMonths.clearOnScrollListeners();
                            }
                        });
                    });
                });

                // The header change in a refresh load reaches this observer, which stops the
                // refresh spinner.
                adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount) {
                        super.onItemRangeChanged(positionStart, itemCount);
                        if (WeekPickerFragment.this.binding.swipeRefresh.isRefreshing()) {
                            WeekPickerFragment.this.binding.swipeRefresh.setRefreshing(false);
                        }
                    }
                });
            });
        });
    }


    /**
     * Counts the months between c1 and c2, ignoring days. It is negative when c1 is earlier.
     */
    private int differMonth(Calendar c1, Calendar c2) {
        int diffYear = c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
        return diffYear * 12 + c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH);
    }

    /**
     * Builds a key from year, zero-based month and week-of-month, zero-padded so string order
     * matches date order for four-digit years. Example: the second week of March 2024 gives
     * "20240202". The result depends on the month of the given date, so callers pass week-start
     * Calendars.
     */
    private int compareWeek(Calendar c1, Calendar c2) {
        String week1 = String.format(Locale.getDefault(), "%04d%02d%02d", c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.WEEK_OF_MONTH));
        String week2 = String.format(Locale.getDefault(), "%04d%02d%02d", c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.WEEK_OF_MONTH));
        return week1.compareTo(week2);
    }

    @Override
    public FragmentCallback<Calendar> getCallback() {
        return this.callback;
    }

    /**
     * Holds the fragment's own monthBeans list, so insertions appear once the adapter is notified.
     */
    private class MonthAdapter extends BaseBindingHeaderRecyclerAdapter<AppItemReportPickerMoreBinding, AppItemReportPickerWeekHeadMonthBinding> {

        private final List<MonthBean> months;

        public MonthAdapter(List<MonthBean> months) {
            this.months = months;
        }

        @Override
        public int getItemCount() {
            return this.months.size() + 1;
        }

        @Override
        protected boolean isHead(int position) {
            return position == 0;
        }

        @Override
        protected void bindHeadItemData(AppItemReportPickerMoreBinding itemHeadBinding, int position) {
            // Shows the "more" hint while fewer than monthCount months are loaded.
            itemHeadBinding.tvMore.setVisibility(this.months.size() < WeekPickerFragment.this.monthCount ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void bindContentItemData(AppItemReportPickerWeekHeadMonthBinding itemContentBinding, int position) {
            // Subtract one to skip the header row.
            MonthBean month = this.months.get(position - 1);

            itemContentBinding.tvMonth.setText(month.monthText);
            itemContentBinding.rvChild.setAdapter(new WeekAdapter(month.weekBeans));
            // Recycled rows keep their decorations, so it is added only once to avoid spacing
            // piling up.
            if (itemContentBinding.rvChild.getItemDecorationCount() == 0) {
                itemContentBinding.rvChild.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(WeekPickerFragment.this.mActivity, R.dimen.base_margin_item_vertical)));
            }
        }
    }

    private class WeekAdapter extends BaseBindingRecyclerAdapter<AppItemReportPickerWeekBinding> {

        private final List<WeekBean> weekBeans;

        public WeekAdapter(List<WeekBean> weekBeans) {
            this.weekBeans = weekBeans;
        }

        @Override
        public int getItemCount() {
            return this.weekBeans.size();
        }

        @Override
        protected void bindItemData(AppItemReportPickerWeekBinding itemBinding, int position) {
            WeekBean weekBean = this.weekBeans.get(position);
            // Weeks are numbered from 1 within each month by list position.
            String strWeek = WeekPickerFragment.this.getString(R.string.app_report_week_format, position + 1);
            itemBinding.tvWeek.setText(strWeek);
            itemBinding.tvAmount.setText(weekBean.amountText);
            itemBinding.tvDayRange.setText(weekBean.rangeText);
            // Weeks outside startCalendar..endCalendar are greyed out and not clickable. In-range
            // weeks return the WeekBean's week-start Calendar.
            if (weekBean.isInRange) {
                itemBinding.tvWeek.setTextColor(ContextCompat.getColor(WeekPickerFragment.this.mActivity, R.color.base_textColorNormal));
                itemBinding.cvContainer.setOnClickListener(v -> WeekPickerFragment.this.callback.onSuccess(weekBean.week));
            } else {
                itemBinding.tvWeek.setTextColor(ContextCompat.getColor(WeekPickerFragment.this.mActivity, R.color.base_textColorPale));
                itemBinding.cvContainer.setClickable(false);
            }

            // The selected style overrides the colours set above. Otherwise tvWeek keeps the
            // colour from the range branch, and the other views are reset so recycled rows keep no
            // stale colour.
            if (weekBean.isSelected) {
                itemBinding.tvWeek.setTextColor(ContextCompat.getColor(WeekPickerFragment.this.mActivity, R.color.base_iconText));
                itemBinding.tvAmount.setTextColor(ContextCompat.getColor(WeekPickerFragment.this.mActivity, R.color.base_iconText));
                itemBinding.tvDayRange.setTextColor(ContextCompat.getColor(WeekPickerFragment.this.mActivity, R.color.base_iconText));
                itemBinding.cvContainer.setCardBackgroundColor(ContextCompat.getColor(WeekPickerFragment.this.mActivity, R.color.base_positive_blue));
            } else {
                itemBinding.tvAmount.setTextColor(ContextCompat.getColor(WeekPickerFragment.this.mActivity, R.color.base_textColorNormal));
                itemBinding.tvDayRange.setTextColor(ContextCompat.getColor(WeekPickerFragment.this.mActivity, R.color.base_textColorLight));
                itemBinding.cvContainer.setCardBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Lists the weeks whose first day falls in the given month. It changes the Calendar passed in.
     */
    private class MonthBean {
        private final String monthText;
        private final List<WeekBean> weekBeans;

        public MonthBean(Calendar month) {
            this.monthText = DateUtils.formatTime(month.getTime(), "MMM yyyy");
            int monthIndex = month.get(Calendar.MONTH);
            int year = month.get(Calendar.YEAR);

            month.set(Calendar.DAY_OF_MONTH, 1);
            // getTime() makes Calendar recompute its fields after day 1 is set, so the DAY_OF_WEEK
            // change works from the 1st and not from stale fields.
            month.getTime();
            month.set(Calendar.DAY_OF_WEEK, month.getFirstDayOfWeek());
            // If the week start falls in the previous month, skip ahead a week. Example with
            // Sunday first: Mar 1 2024 is a Friday, which goes to Feb 25 and then to Mar 3.
            if (month.get(Calendar.MONTH) != monthIndex) {
                month.add(Calendar.DAY_OF_YEAR, 7);
            }

            this.weekBeans = new ArrayList<>();
            // Stops once a week starts in a later month. For December the year check ends the
            // loop, because January's month index is smaller.
            while (month.get(Calendar.MONTH) <= monthIndex && month.get(Calendar.YEAR) <= year) {
                Calendar week = (Calendar) month.clone();
                this.weekBeans.add(new WeekBean(week));
                month.add(Calendar.DAY_OF_YEAR, 7);
            }
        }
    }

    /**
     * Holds one week's display data, built from its start-of-week Calendar. The constructor runs a
     * report query.
     */
    private class WeekBean {
        private final Calendar week;
        private final String rangeText;
        private final String amountText;
        private final boolean isSelected;
        private final boolean isInRange;

        public WeekBean(Calendar week) {
            this.week = week;
            Date firstDayOfWeek = week.getTime();
            // Six days on gives the last day, so rangeText looks like "03.03-03.09".
            week.add(Calendar.DAY_OF_WEEK, 6);
            Date endDayOfWeek = week.getTime();
            String strStartDay = DateUtils.formatTime(firstDayOfWeek, "MM.dd");
            String strEndDay = DateUtils.formatTime(endDayOfWeek, "MM.dd");
            this.rangeText = strStartDay + "-" + strEndDay;

            // Moves the Calendar back to its week start, so the stored week and the compareWeek
            // calls below see the first day.
            week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());

            List<Report> reports = WeekPickerFragment.this.reportRepository.getByDayRange(firstDayOfWeek, endDayOfWeek);
            // With no reports the amount text is null.
            if (reports.isEmpty()) {
                this.amountText = null;
            } else {
                long total = 0;
                String currency = null;
                // The net total is sales minus refunds over all reports in the week. The currency
                // symbol comes from the first report alone.
                for (Report report : reports) {
                    if (currency == null) {
                        currency = CurrencyUtils.getCurrencySymbol(report.getCurrencyCode());
                    }
                    total += report.getSaleTotal() - report.getRefundTotal();
                }

                this.amountText = AmountUtils.formatAmount(total, currency);
            }

            // isSelected is true when this week's key matches current's key. isInRange is true
            // when the week lies between startCalendar and endCalendar, both ends included.
            this.isSelected = WeekPickerFragment.this.compareWeek(week, WeekPickerFragment.this.current) == 0;
            this.isInRange = WeekPickerFragment.this.compareWeek(week, WeekPickerFragment.this.startCalendar) >= 0 && WeekPickerFragment.this.compareWeek(week, WeekPickerFragment.this.endCalendar) <= 0;
        }
    }
}
