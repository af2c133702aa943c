/*
 * Shows a scrollable calendar of days grouped by month, covering the range reported by
 * ReportRepository.getDateRange() and extended to today. Each day cell shows its net amount, which
 * is sales minus refunds. Tapping a day inside the range passes that day's Calendar to the
 * callback. Only the newest month is built at first, on a single-thread executor. Each
 * swipe-refresh pull at the top of the list builds up to three older months off the UI thread,
 * then prepends them on the UI thread.
 */
package acquire.app.fragment.report.dates;

import acquire.app.R;
import acquire.app.database.model.Report;
import acquire.app.database.repository.ReportRepository;
import acquire.app.databinding.AppFragmentReportDayPickerBinding;
import acquire.app.databinding.AppItemReportPickerDayBinding;
import acquire.app.databinding.AppItemReportPickerDayHeadMonthBinding;
import acquire.app.databinding.AppItemReportPickerMoreBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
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
import java.util.concurrent.Executor;

public class DayPickerFragment extends BaseFragment {
  /**
   * A single thread runs every month-building task in order, so the shared month cursor in
   * onViewCreated is only ever moved by one thread at a time.
   */
  private static final Executor DAY_EXECUTOR = CommonPoolExecutor.newSinglePool("DayPickerFragment");

  /**
   * Captured once when the fragment is created; it marks the "today" cell and may also become
   * endCalendar.
   */
  private final Calendar today = Calendar.getInstance();
  private final ReportRepository reportRepository = new ReportRepository();

  private AppFragmentReportDayPickerBinding binding;
  private FragmentCallback<Calendar> callback;
  private Calendar startCalendar;
  private Calendar endCalendar;
  /**
   * Number of calendar months from startCalendar to endCalendar, both included; loading stops once
   * monthBeans reaches this size.
   */
  private int monthCount;
  private Calendar current;

  public static DayPickerFragment newInstance(Calendar current, FragmentCallback<Calendar> callback) {
    final DayPickerFragment fragment = new DayPickerFragment();
    fragment.callback = callback;
    // A clone is stored, so the caller changing its Calendar later does not move the highlighted
    // day.
    fragment.current = (Calendar) current.clone();
    return fragment;
  }

  @Nullable
  @Override
  public int[] getPopAnimation() {
    return null;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = AppFragmentReportDayPickerBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.toolbar.setBackListener(v -> {
      mActivity.getOnBackPressedDispatcher().onBackPressed();
    });
    Date[] dateRange = reportRepository.getDateRange();
    // With no recorded range, start and end are both now, which gives monthCount 1 and turns off
    // loading of older months.
    if (dateRange == null) {
      dateRange = new Date[]{new Date(), new Date()};
    }
    Date start = dateRange[0];
    Date end = dateRange[1];
    startCalendar = Calendar.getInstance();
    startCalendar.setTime(start);
    endCalendar = Calendar.getInstance();
    endCalendar.setTime(end);
    // The range always reaches at least today, so the current month is shown even when the last
    // report is older.
    if (today.after(endCalendar)) {
      endCalendar = today;
    }
    // Example: start November 2023 (MONTH 10) and end February 2024 (MONTH 1) give 12 + 1 - 10 =
    // 3, plus 1, so four months are shown.
    monthCount = differMonth(endCalendar, startCalendar) + 1;
    if (monthCount == 1) {
      binding.swipeRefresh.setEnabled(false);
    } else {
      binding.rvMonths.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          // Pull-to-refresh is only allowed while the list is scrolled to its top, because pulling
          // there is what loads older months.
          binding.swipeRefresh.setEnabled(!recyclerView.canScrollVertically(-1));
        }
      });
    }

    DAY_EXECUTOR.execute(() -> {
      final List<MonthBean> monthBeans = new ArrayList<>();
      // This cursor starts on day 1 of the end month. The refresh lambda captures it and steps it
      // back one month for each month added, so it always points at the oldest month built so far.
      Calendar month = (Calendar) endCalendar.clone();
      month.set(Calendar.DAY_OF_MONTH, 1);
      monthBeans.add(new MonthBean((Calendar) month.clone()));
      mActivity.runOnUiThread(() -> {
        final MonthAdapter adapter = new MonthAdapter(monthBeans);
        binding.rvMonths.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(() -> {
          // All months are already present, so the spinner is stopped and pulling is turned off
          // for good.
          if (monthBeans.size() >= monthCount) {
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(false);
            binding.rvMonths.clearOnScrollListeners();
            return;
          }
          DAY_EXECUTOR.execute(() -> {
            // At most three months are added per pull. Example: with monthCount 5 and one month
            // loaded, the first pull adds 3 and the second adds 1.
            int addCount = Math.min(monthCount - monthBeans.size(), 3);
            if (addCount <= 0) {
              return;
            }
            final List<MonthBean> older = new ArrayList<>();
            for (int i = 0; i < addCount; i++) {
              month.add(Calendar.MONTH, -1);
              // Inserting at index 0 keeps the batch ordered oldest first, which matches
              // monthBeans running from oldest at the top to newest at the bottom.
              older.add(0, new MonthBean((Calendar) month.clone()));
            }
            mActivity.runOnUiThread(() -> {
              monthBeans.addAll(0, older);
              // Adapter positions are offset by one because position 0 is the head item.
              adapter.notifyItemRangeInserted(1, addCount);
              // Rebinding the head hides tvMore once every month is loaded. This change also
              // triggers the observer below, which ends the refresh spinner.
              adapter.notifyItemChanged(0);
              if (monthBeans.size() >= monthCount) {
                binding.swipeRefresh.setEnabled(false);
                binding.rvMonths.clearOnScrollListeners();
              }
            });
          });
        });
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
          @Override
          public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // The spinner is stopped only when an item-change notification arrives, which the
            // refresh path sends after inserting a batch.
            if (binding.swipeRefresh.isRefreshing()) {
              binding.swipeRefresh.setRefreshing(false);
            }
          }
        });
      });
    });
  }

  /**
   * 判断date1 减去 date2 有多少月
   */
  private int differMonth(Calendar date1, Calendar date2) {
    // Only year and month are compared; day and time are ignored, so both dates in the same month
    // give 0.
    int deltaYear = date1.get(Calendar.YEAR) - date2.get(Calendar.YEAR);
    return deltaYear * 12 + date1.get(Calendar.MONTH) - date2.get(Calendar.MONTH);
  }

  private class MonthAdapter extends BaseBindingHeaderRecyclerAdapter<AppItemReportPickerMoreBinding, AppItemReportPickerDayHeadMonthBinding> {
    private final List<MonthBean> months;

    public MonthAdapter(List<MonthBean> months) {
      this.months = months;
    }

    @Override
    protected void bindHeadItemData(AppItemReportPickerMoreBinding itemHeadBinding, int position) {
      // tvMore stays visible while there are older months not yet loaded.
      itemHeadBinding.tvMore.setVisibility(months.size() < monthCount ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindContentItemData(AppItemReportPickerDayHeadMonthBinding itemContentBinding, int position) {
      // Position 0 is the head, so content position 1 maps to the first month.
      MonthBean month = months.get(position - 1);
      itemContentBinding.tvMonth.setText(month.monthText);
      itemContentBinding.rvChild.setAdapter(new DayAdapter(month.dayBeans));
    }

    @Override
    protected boolean isHead(int position) {
      return position == 0;
    }

    @Override
    public int getItemCount() {
      return months.size() + 1;
    }
  }

  private class DayAdapter extends BaseBindingRecyclerAdapter<AppItemReportPickerDayBinding> {
    private final List<DayBean> dayBeans;

    public DayAdapter(List<DayBean> dayBeans) {
      this.dayBeans = dayBeans;
    }

    @Override
    protected void bindItemData(AppItemReportPickerDayBinding itemBinding, int position) {
      DayBean dayBean = dayBeans.get(position);
      // A null entry is a blank padding cell before the 1st of the month; it is hidden but still
      // takes up its grid slot.
      if (dayBean == null) {
        itemBinding.getRoot().setVisibility(View.INVISIBLE);
        itemBinding.getRoot().setOnClickListener(null);
        return;
      }
      // Views are recycled, so a cell hidden earlier as padding must be shown again.
      if (itemBinding.getRoot().getVisibility() != View.VISIBLE) {
        itemBinding.getRoot().setVisibility(View.VISIBLE);
      }

      itemBinding.tvAmount.setText(dayBean.amountText);
      itemBinding.tvDay.setText(dayBean.dayText);
      if (dayBean.isInRange) {
        itemBinding.tvDay.setTextColor(ContextCompat.getColor(mActivity, R.color.base_textColorNormal));
        // The click reports the DayBean's own Calendar, which is set to the date of that cell.
        itemBinding.cvContainer.setOnClickListener(v -> {
          callback.onSuccess(dayBean.day);
        });
      } else {
        itemBinding.tvDay.setTextColor(ContextCompat.getColor(mActivity, R.color.base_textColorPale));
        // Days outside the range are drawn pale and do not respond to taps.
        itemBinding.cvContainer.setClickable(false);
      }

      // The selected day overrides the day color chosen above and gets a filled background.
      if (dayBean.isSelected) {
        itemBinding.tvDay.setTextColor(ContextCompat.getColor(mActivity, R.color.base_iconText));
        itemBinding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_iconText));
        itemBinding.cvContainer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.base_positive_blue));
      } else {
        itemBinding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_textColorNormal));
        itemBinding.cvContainer.setCardBackgroundColor(Color.TRANSPARENT);
      }
    }

    @Override
    public int getItemCount() {
      return dayBeans.size();
    }
  }

  private class MonthBean {
    private final String monthText;
    private final List<DayBean> dayBeans;

    public MonthBean(Calendar month) {
      // The label is taken before the loop below moves month through its days.
      monthText = DateUtils.formatTime(month.getTime(), "MMM yyyy");
      month.set(Calendar.DAY_OF_MONTH, 1);
      dayBeans = new ArrayList<>();
      int dayCountOfMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
      int firstDayOfWeek = month.get(Calendar.DAY_OF_WEEK);
      // One null is added for each weekday before the 1st, counting from Sunday. Example: if the
      // 1st falls on a Wednesday (DAY_OF_WEEK 4), three nulls are added.
      for (int i = Calendar.SUNDAY; i < firstDayOfWeek; i++) {
        dayBeans.add(null);
      }
      for (int i = 1; i <= dayCountOfMonth; i++) {
        month.set(Calendar.DAY_OF_MONTH, i);
        // Each day gets its own clone, because month is reused and advanced on every pass.
        Calendar day = (Calendar) month.clone();
        dayBeans.add(new DayBean(day));
      }
    }


  }

  private class DayBean {
    private final String dayText;
    private final Calendar day;
    private final String amountText;
    private final boolean isSelected;
    private final boolean isInRange;

    public DayBean(Calendar day) {
      this.day = day;
      // Each day triggers its own repository lookup; these run on DAY_EXECUTOR because MonthBeans
      // are built there.
      Report report = reportRepository.getByDay(day.getTime());
      if (report != null) {
        // The shown amount is net: the sale total minus the refund total for that day.
        long total = report.getSaleTotal() - report.getRefundTotal();
        String currency = CurrencyUtils.getCurrencySymbol(report.getCurrencyCode());
        amountText = AmountUtils.formatAmount(total, currency);
      } else {
        amountText = null;
      }
      if (compareDay(day, today) == 0) {
        dayText = mActivity.getString(R.string.app_report_today);
      } else {
        dayText = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
      }
      // Both ends are included and compared by date alone, so the first and last days of the range
      // are tappable.
      isInRange = compareDay(day, startCalendar) >= 0 && compareDay(day, endCalendar) <= 0;
      isSelected = compareDay(day, current) == 0;
    }
  }

  private int compareDay(Calendar c1, Calendar c2) {
    // The result is -1, 0 or 1, based on year and then day of year; time of day is ignored.
    int yearDiff = c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
    if (yearDiff > 0) {
      return 1;
    } else if (yearDiff < 0) {
      return -1;
    } else {
      int dayDiff = c1.get(Calendar.DAY_OF_YEAR) - c2.get(Calendar.DAY_OF_YEAR);
      if (dayDiff > 0) {
        return 1;
      } else if (dayDiff < 0) {
        return -1;
      } else {
        return 0;
      }
    }
  }

  @Override
  public FragmentCallback<Calendar> getCallback() {
    return callback;
  }
}
