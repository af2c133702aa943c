/*
 * Shows a list of years, each a grid of twelve months, covering the report date range and extended
 * to today. Each month shows the net of sales minus refunds from every report the repository
 * returns for it. All data is built in onViewCreated, one YearMonth per calendar year, and the
 * list scrolls to the newest year. Tapping a month inside the range passes that month's Calendar
 * to the callback; the month matching current is highlighted.
 */
package acquire.app.fragment.report.dates;

import acquire.app.R;
import acquire.app.database.model.Report;
import acquire.app.database.repository.ReportRepository;
import acquire.app.databinding.AppFragmentReportMonthPickerBinding;
import acquire.app.databinding.AppItemReportPickerMonthBinding;
import acquire.app.databinding.AppItemReportPickerMonthHeadYearBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthPickerFragment extends BaseFragment {
  private AppFragmentReportMonthPickerBinding binding;
  private final ReportRepository reportRepository = new ReportRepository();
  private FragmentCallback<Calendar> callback;
  private Calendar startCalendar;
  private Calendar endCalendar;
  private Calendar current;

  public static MonthPickerFragment newInstance(Calendar current, FragmentCallback<Calendar> callback) {
    final MonthPickerFragment fragment = new MonthPickerFragment();
    fragment.callback = callback;
    // A clone is stored, so changes the caller makes later do not affect which month is selected.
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
    binding = AppFragmentReportMonthPickerBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.toolbar.setBackListener((v) -> {
      mActivity.getOnBackPressedDispatcher().onBackPressed();
    });
    Date[] dateRange = reportRepository.getDateRange();
    if (dateRange == null) {
      dateRange = new Date[]{new Date(), new Date()};
    }
    Date start = dateRange[0];
    Date end = dateRange[1];
    // Cloning current keeps its calendar settings; only the time is replaced with the range start.
    startCalendar = (Calendar) current.clone();
    startCalendar.setTime(start);
    endCalendar = (Calendar) startCalendar.clone();
    endCalendar.setTime(end);
    Calendar today = Calendar.getInstance();
    // The end is extended to today when the last report is older, so the current year and month
    // are included.
    if (today.after(endCalendar)) {
      endCalendar = today;
    }
    List<YearMonth> years = new ArrayList<>();
    Calendar year = (Calendar) startCalendar.clone();
    // One entry is created per calendar year from the start year to the end year, both included.
    // Example: a range from 2022 to 2024 gives three years.
    while (compareYear(year, endCalendar) <= 0) {
      years.add(new YearMonth((Calendar) year.clone()));
      year.add(Calendar.YEAR, +1);
    }
    binding.rvMonths.setAdapter(new YearAdapter(years));
    binding.rvMonths.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_group_vertical)));
    // Years are added oldest first, so the newest year is at the end of the list.
    binding.rvMonths.scrollToPosition(years.size() - 1);
  }

  private class YearAdapter extends BaseBindingRecyclerAdapter<AppItemReportPickerMonthHeadYearBinding> {
    private final List<YearMonth> years;

    public YearAdapter(List<YearMonth> years) {
      this.years = years;
    }

    @Override
    protected void bindItemData(AppItemReportPickerMonthHeadYearBinding itemBinding, int position) {
      YearMonth yearMonth = years.get(position);
      itemBinding.tvYear.setText(yearMonth.yearText);
      itemBinding.rvChild.setAdapter(new MonthAdapter(yearMonth.monthBeans));
      // Holders are recycled, so the grid spacing is added only once per child list; otherwise it
      // would stack on every bind.
      if (itemBinding.rvChild.getItemDecorationCount() == 0) {
        itemBinding.rvChild.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_item_vertical)));
      }
    }

    @Override
    public int getItemCount() {
      return years.size();
    }
  }

  private class YearMonth {
    private final String yearText;
    private final List<MonthBean> monthBeans;

    public YearMonth(Calendar year) {
      yearText = DateUtils.formatTime(year.getTime(), "yyyy");
      // Moves to January 1 of the year, then builds January through December from separate clones
      // while advancing month by month.
      year.set(Calendar.DAY_OF_YEAR, 1);
      monthBeans = new ArrayList<>();
      for (int i = 0; i < 12; i++) {
        Calendar month = (Calendar) year.clone();
        monthBeans.add(new MonthBean(month));
        year.add(Calendar.MONTH, 1);
      }
    }

  }

  private class MonthAdapter extends BaseBindingRecyclerAdapter<AppItemReportPickerMonthBinding> {
    private final List<MonthBean> monthBeans;

    public MonthAdapter(List<MonthBean> monthBeans) {
      this.monthBeans = monthBeans;
    }

    @Override
    protected void bindItemData(AppItemReportPickerMonthBinding itemBinding, int position) {
      MonthBean monthBean = monthBeans.get(position);
      itemBinding.tvMonth.setText(monthBean.monthText);
      itemBinding.tvAmount.setText(monthBean.amountText);
      if (monthBean.isInRange) {
        itemBinding.tvMonth.setTextColor(ContextCompat.getColor(mActivity, R.color.base_textColorNormal));
        // The click reports the MonthBean's Calendar, which is set to the 1st of that month.
        itemBinding.cvContainer.setOnClickListener(v -> {
          callback.onSuccess(monthBean.month);
        });
      } else {
        itemBinding.tvMonth.setTextColor(ContextCompat.getColor(mActivity, R.color.base_textColorPale));
        itemBinding.cvContainer.setClickable(false);

      }

      // The selected month overrides the month color chosen above and gets a filled background.
      if (monthBean.isSelected) {
        itemBinding.tvMonth.setTextColor(ContextCompat.getColor(mActivity, R.color.base_iconText));
        itemBinding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_iconText));
        itemBinding.cvContainer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.base_positive_blue));
      } else {
        itemBinding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.base_textColorNormal));
        itemBinding.cvContainer.setCardBackgroundColor(Color.TRANSPARENT);
      }
    }

    @Override
    public int getItemCount() {
      return monthBeans.size();
    }
  }

  private class MonthBean {
    private final String monthText;
    private final Calendar month;
    private final String amountText;
    private final boolean isSelected;
    private final boolean isInRange;

    public MonthBean(Calendar month) {
      this.month = month;
      monthText = DateUtils.formatTime(month.getTime(), "MMM");

      String currency = null;
      // An empty result leaves the amount blank; otherwise the net totals of all reports in the
      // month are added up.
      List<Report> reports = reportRepository.getByMonth(month.getTime());
      if (reports.isEmpty()) {
        amountText = null;
      } else {
        long total = 0;
        for (Report report : reports) {
          // The currency symbol comes from the first report alone, and the whole sum is formatted
          // with it.
          if (currency == null) {
            currency = CurrencyUtils.getCurrencySymbol(report.getCurrencyCode());
          }
          total += report.getSaleTotal() - report.getRefundTotal();
        }
        amountText = AmountUtils.formatAmount(total, currency);
      }
      isSelected = compareMonth(month, current) == 0;
      // Both ends are included and compared only by year and month.
      isInRange = compareMonth(month, startCalendar) >= 0 && compareMonth(month, endCalendar) <= 0;
    }
  }

  private int compareYear(Calendar c1, Calendar c2) {
    // Only the sign of the year difference is used by the caller.
    return c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
  }

  private int compareMonth(Calendar c1, Calendar c2) {
    // Year and zero-based month are joined into fixed-width digits, so comparing the strings
    // follows date order. Example: February 2024 gives "202401" and November 2023 gives "202310",
    // so the first compares greater.
    String s1 = String.format(Locale.getDefault(), "%04d%02d", c1.get(Calendar.YEAR), c1.get(Calendar.MONTH));
    String s2 = String.format(Locale.getDefault(), "%04d%02d", c2.get(Calendar.YEAR), c2.get(Calendar.MONTH));
    return s1.compareTo(s2);
  }

  @Override
  public FragmentCallback<Calendar> getCallback() {
    return callback;
  }
}
