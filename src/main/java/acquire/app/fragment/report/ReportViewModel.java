/*
 * Builds the sales report screen state for a chosen day, week, month or custom date range. Each
 * set*Report method first normalizes the calendar it is given and posts the header text. It then
 * calls summaryReport, which loads per-day Report rows from the repository and posts merged tender
 * and operator totals, the net total and the transaction count. Next it posts previous/next
 * availability (not for custom ranges) and passes the same rows to a draw* method that builds one
 * bar per hour or per day and posts a BarChartList. The minCalendar/maxCalendar bounds, set in the
 * no-argument constructor, decide whether stepping back or forward is allowed. Every output goes
 * through LiveData.postValue, so these setters can run on a worker thread.
 */
package acquire.app.fragment.report;

import acquire.app.App;
import acquire.app.R;
import acquire.app.bean.BarChartItem;
import acquire.app.bean.BarChartList;
import acquire.app.database.beans.HourSale;
import acquire.app.database.beans.OperatorSale;
import acquire.app.database.beans.TenderSale;
import acquire.app.database.model.Report;
import acquire.app.database.repository.ReportRepository;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReportViewModel extends ViewModel {

    /**
     * Second BarChartList argument for the weekly, monthly and custom charts, and also the fixed
     * number of weekday slots in the weekly chart.
     */
    private static final int DAY_BARS_OF_PAGE = 7;

    /**
     * Second BarChartList argument for the hourly chart.
     */
    private static final int HOUR_BARS_OF_PAGE = 7;

    private final MutableLiveData<List<TenderSale>> tenders = new MutableLiveData<>();

    private final MutableLiveData<Integer> transactionCount = new MutableLiveData<>();

    private final MutableLiveData<List<OperatorSale>> operators = new MutableLiveData<>();

    private final MutableLiveData<Long> netTotal = new MutableLiveData<>();

    private final MutableLiveData<String> dateText = new MutableLiveData<>();

    private final MutableLiveData<String> customStart = new MutableLiveData<>();

    private final MutableLiveData<String> customEnd = new MutableLiveData<>();

    private final MutableLiveData<Boolean> previousEnable = new MutableLiveData<>();

    private final MutableLiveData<Boolean> nextEnable = new MutableLiveData<>();

    private final ReportRepository reportRepository = new ReportRepository();

    private final MutableLiveData<BarChartList> barChart = new MutableLiveData<>();

    /**
     * Resolved once at construction from the application context. Bars whose net is zero or more
     * use it, and so do empty placeholder bars.
     */
    private final int positiveColor = ContextCompat.getColor(App.getInstance(), R.color.base_positive_green);

    private final int negativeColor = ContextCompat.getColor(App.getInstance(), R.color.base_negative_red);

    /**
     * Navigation bounds read by supportPrevious/supportNext. Only the no-argument constructor sets
     * them; with the Closeable constructor they stay null.
     */
    private Calendar minCalendar, maxCalendar;

    MutableLiveData<String> getCustomStart() {
        return customStart;
    }

    MutableLiveData<String> getCustomEnd() {
        return customEnd;
    }

    MutableLiveData<String> getDateText() {
        return dateText;
    }

    MutableLiveData<Boolean> getPreviousEnable() {
        return previousEnable;
    }

    MutableLiveData<Boolean> getNextEnable() {
        return nextEnable;
    }

    MutableLiveData<List<TenderSale>> getTenders() {
        return tenders;
    }

    MutableLiveData<List<OperatorSale>> getOperators() {
        return operators;
    }

    MutableLiveData<BarChartList> getBarChart() {
        return barChart;
    }

    MutableLiveData<Long> getNetTotal() {
        return netTotal;
    }

    MutableLiveData<Integer> getTransactionCount() {
        return transactionCount;
    }

    Calendar getMinCalendar() {
        return minCalendar;
    }

    Calendar getMaxCalendar() {
        return maxCalendar;
    }

    /**
     * The null check always passes here, since the fields have no initializer. min becomes the
     * earlier of the first report date and now, and max the later of the last report date and now,
     * so the range always includes today. With no data (null range), both stay at the current
     * time.
     */
    public ReportViewModel() {
        if (this.minCalendar == null) {
            this.minCalendar = Calendar.getInstance();
            this.maxCalendar = Calendar.getInstance();
            Date[] dateRange = this.reportRepository.getDateRange();
            if (dateRange != null) {
                if(dateRange[0].getTime() > System.currentTimeMillis()){
                    this.minCalendar.setTimeInMillis(System.currentTimeMillis());
                }else {
                    this.minCalendar.setTime(dateRange[0]);
                }

                if(dateRange[1].getTime() < System.currentTimeMillis()){
                    maxCalendar.setTimeInMillis(System.currentTimeMillis());
                }else {
                    this.maxCalendar.setTime(dateRange[1]);
                }
            }
            // A first week must be entirely inside its month or year; any shorter leading week
            // gets number 0. The week-mode checks depend on this.
            this.minCalendar.setMinimalDaysInFirstWeek(7);
            this.maxCalendar.setMinimalDaysInFirstWeek(7);
        }
    }

    /**
     * Passes the closeables to ViewModel, which closes them when the model is cleared; no report
     * bounds are set on this path.
     */
    public ReportViewModel(Closeable... closeables) {
        super(closeables);
    }

    /**
     * Returns the inclusive count of calendar days from start to end. Both clones are truncated to
     * midnight so the time of day does not matter, and the caller's calendars stay unchanged.
     */
    private int countDays(Calendar start, Calendar end) {
        Calendar startDate = (Calendar) start.clone();
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        Calendar endDate = (Calendar) end.clone();
        endDate.set(Calendar.HOUR_OF_DAY, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.MILLISECOND, 0);
        // Rounding absorbs 23- or 25-hour days at daylight-saving changes. Example: Mar 30 to Apr
        // 2 gives a 3-day difference, plus 1, so 4. The same day gives 1.
        return (int) Math.round((endDate.getTimeInMillis() - startDate.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1)) + 1;
    }

    /**
     * A bar's height as a share of the largest absolute net; all bars are flat when every net is 0
     * (sales equal refunds), instead of NaN.
     */
    private static float barHeight(long amount, long maxAmount) {
        // Example: net -300 with a largest absolute net of 600 gives 0.5. Negative nets still get
        // a positive height; their sign shows only in the colour.
        return maxAmount == 0 ? 0f : Math.abs(amount / (float) maxAmount);
    }

    void setDailyReport(Calendar daily) {

        Date day = daily.getTime();
        // The date is passed as both start and end, so the repository returns at most that day's
        // row. Only the first row is drawn.
        dateText.postValue(DateUtils.formatTime(day, "MMM dd,yyyy"));

        List<Report> reports = this.summaryReport(new Date[]{day, day});

        previousEnable.postValue(supportPrevious(daily, true, false, false));
        nextEnable.postValue(supportNext(daily, true, false, false));

        drawDailyChart(reports.isEmpty() ? null : reports.get(0), daily);

    }

    /**
     * Builds one bar per hour, slotting each HourSale by its hour value. For today, only hours 0
     * to the current hour get bars (at 14:xx that is 15 bars, 00:00 to 14:00). Any other day gets
     * all 24.
     */
    private void drawDailyChart(Report dayReport, Calendar daily) {
        Calendar today = Calendar.getInstance();

        int currentHour = today.get(Calendar.HOUR_OF_DAY);

        List<BarChartItem> barChartItems = new ArrayList<>();
        // Largest absolute hourly net (sales minus refunds), the scale for every bar height.
        long maxAmount = 0;
        String currency = null;
        HourSale[] hourSales;

        if (today.get(Calendar.YEAR) == daily.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == daily.get(Calendar.DAY_OF_YEAR)) {
            hourSales = new HourSale[currentHour + 1];
        } else {
            hourSales = new HourSale[24];
        }

        if (dayReport != null) {
            currency = CurrencyUtils.getCurrencySymbol(dayReport.getCurrencyCode());
            List<HourSale> dbHourSales = dayReport.getHourSales();
            for (HourSale hourSale : dbHourSales) {
                maxAmount = Math.max(maxAmount, Math.abs(hourSale.getSaleTotal() - hourSale.getRefundTotal()));
                hourSales[hourSale.getHour()] = hourSale;
            }
        }

        for (int i = 0; i < hourSales.length; i++) {
            String timeStr = String.format(Locale.getDefault(), "%02d:00", i);
            HourSale hourSale = hourSales[i];
            // Hours with no row become a zero-height, unlabelled bar drawn in the positive colour,
            // with the last BarChartItem argument false.
            if (hourSale == null) {
                BarChartItem barChartItem = new BarChartItem(null, timeStr, positiveColor, 0f, false);
                barChartItems.add(barChartItem);
            } else {
                long amount = (hourSale.getSaleTotal() - hourSale.getRefundTotal());
                String amountStr = AmountUtils.formatAmount(amount, currency);
                int color = amount >= 0 ? positiveColor : negativeColor;
                BarChartItem barChartItem = new BarChartItem(amountStr, timeStr, color, barHeight(amount, maxAmount), true);
                barChartItems.add(barChartItem);
            }
        }

        // The current hour is passed as the third argument for every day, not only for today.
        this.barChart.postValue(new BarChartList(barChartItems, HOUR_BARS_OF_PAGE, currentHour));
    }

    /**
     * Changes the caller's calendar to the first day of its week in the default locale, then
     * reports that day through the sixth day after it. The calendar passed in keeps the week start
     * afterwards.
     */
    void setWeeklyReport(Calendar weekly) {
        weekly.setMinimalDaysInFirstWeek(7);
        // Setting DAY_OF_WEEK resolves within the calendar's current week, so a Wednesday moves
        // back to Monday or Sunday depending on the locale's first day.
        weekly.set(Calendar.DAY_OF_WEEK, weekly.getFirstDayOfWeek());
        Date firstDayOfWeek = weekly.getTime();

        Calendar endCalendar = (Calendar) weekly.clone();
        endCalendar.add(Calendar.DAY_OF_WEEK, 6);
        Date endDayOfWeek = endCalendar.getTime();

        String strWeek = DateUtils.formatTime(firstDayOfWeek, "yyyy/MM/dd") + " - " + DateUtils.formatTime(endDayOfWeek, "yyyy/MM/dd");
        dateText.postValue(strWeek);

        List<Report> reports = summaryReport(new Date[]{firstDayOfWeek, endDayOfWeek});

        previousEnable.postValue(supportPrevious(weekly, false, true, false));
        nextEnable.postValue(supportNext(weekly, false, true, false));

        // A clone is passed because drawWeeklyChart moves it forward one day per bar.
        drawWeeklyChart(reports, (Calendar) weekly.clone());

    }

    /**
     * Fills seven slots ordered from the locale's first day of week. Each report is placed by its
     * weekday, so the result does not depend on the order of the rows.
     */
    private void drawWeeklyChart(List<Report> weekReports, Calendar firstDayOfWeek) {
        Calendar today = Calendar.getInstance();

        List<BarChartItem> barChartItems = new ArrayList<>();
        long maxAmount = 0;
        String currency = null;
        Report[] reports = new Report[DAY_BARS_OF_PAGE];

        if (weekReports != null && !weekReports.isEmpty()) {

            for (Report report : weekReports) {
                if (report == null) {
                    continue;
                }

                // The currency symbol comes from the first non-null report and is used to format
                // every bar.
                if (currency == null) {
                    currency = CurrencyUtils.getCurrencySymbol(report.getCurrencyCode());
                }

                maxAmount = Math.max(maxAmount, Math.abs(report.getSaleTotal() - report.getRefundTotal()));
                Calendar dbCalendar = Calendar.getInstance();
                dbCalendar.setTime(report.getDate());
                // position of the day within the week, counted from the locale's first day of week
                int index = (dbCalendar.get(Calendar.DAY_OF_WEEK) - dbCalendar.getFirstDayOfWeek() + 7) % 7;
                reports[index] = report;
            }

        }

        // Stays 0 when today is not in the shown week. Otherwise it is the slot of today, which is
        // labelled with the app's "today" string.
        int centerIndex = 0;

        for (int i = 0; i < reports.length; i++) {
            Report report = reports[i];

            String timeStr;

            if (firstDayOfWeek.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && firstDayOfWeek.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                timeStr = App.getAppString(R.string.app_report_today);
                centerIndex = i;
            } else {
                // Other days are labelled with the short weekday name in the default locale, for
                // example "Tue".
                timeStr = DateUtils.formatTime(firstDayOfWeek.getTime(), "EEE");
            }

            if (report == null) {
                BarChartItem barChartItem = new BarChartItem(null, timeStr, positiveColor, 0f, false);
                barChartItems.add(barChartItem);
            } else {

                long amount = report.getSaleTotal() - report.getRefundTotal();
                String amountStr = AmountUtils.formatAmount(amount, currency);
                int color = amount >= 0 ? positiveColor : negativeColor;
                BarChartItem barChartItem = new BarChartItem(amountStr, timeStr, color, barHeight(amount, maxAmount), true);
                barChartItems.add(barChartItem);
            }

            // Moves the shared cursor so the next slot's label and today check use the next date.
            firstDayOfWeek.add(Calendar.DAY_OF_WEEK, 1);
        }

        barChart.postValue(new BarChartList(barChartItems, DAY_BARS_OF_PAGE, centerIndex));
    }

    /**
     * Changes the caller's calendar to the first of its month; the end is the month's real last
     * day, for example 29 for a leap-year February.
     */
    void setMonthlyReport(Calendar monthly) {
        monthly.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfMonth = monthly.getTime();

        Calendar endCalendar = (Calendar) monthly.clone();
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date endDayOfMonth = endCalendar.getTime();

        String strMonth = DateUtils.formatTime(firstDayOfMonth, "MMM yyyy");
        dateText.postValue(strMonth);

        List<Report> reports = summaryReport(new Date[]{firstDayOfMonth, endDayOfMonth});

        previousEnable.postValue(supportPrevious(monthly, false, false, true));
        nextEnable.postValue(supportNext(monthly, false, false, true));

        drawMonthChart(reports, (Calendar) monthly.clone());

    }

    /**
     * Makes one slot per day of the month and places each report at its day-of-month minus one.
     * Day 1 goes to index 0, day 31 to index 30.
     */
    private void drawMonthChart(List<Report> monthReports, Calendar firstDayOfMonth) {

        List<BarChartItem> barChartItems = new ArrayList<>();
        long maxAmount = 0;
        String currency = null;
        Calendar today = Calendar.getInstance();
        Report[] reports = new Report[firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH)];

        if (monthReports != null && !monthReports.isEmpty()) {

            for (Report report : monthReports) {
                if (report == null) {
                    continue;
                }

                if (currency == null) {
                    currency = CurrencyUtils.getCurrencySymbol(report.getCurrencyCode());
                }

                maxAmount = Math.max(maxAmount, Math.abs(report.getSaleTotal() - report.getRefundTotal()));
                Calendar dbCalendar = Calendar.getInstance();
                dbCalendar.setTime(report.getDate());
                int index = dbCalendar.get(Calendar.DAY_OF_MONTH) - 1;
                reports[index] = report;
            }

        }

        // Computed once. Inside the loop only the day of month then needs to match today's.
        boolean sameMonth = firstDayOfMonth.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && firstDayOfMonth.get(Calendar.MONTH) == today.get(Calendar.MONTH);
        int centerIndex = 0;

        for (int i = 0; i < reports.length; i++) {
            Report report = reports[i];
            boolean isToday = sameMonth && firstDayOfMonth.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
            String timeStr;
            if (isToday) {
                timeStr = App.getAppString(R.string.app_report_today);
                centerIndex = i;
            } else {
                // Non-today days are labelled month.day, for example "03.07".
                timeStr = DateUtils.formatTime(firstDayOfMonth.getTime(), "MM.dd");
            }

            if (report == null) {
                BarChartItem barChartItem = new BarChartItem(null, timeStr, positiveColor, 0f, false);
                barChartItems.add(barChartItem);
            } else {
                long amount = report.getSaleTotal() - report.getRefundTotal();
                String amountStr = AmountUtils.formatAmount(amount, currency);
                int color = amount >= 0 ? positiveColor : negativeColor;
                BarChartItem barChartItem = new BarChartItem(amountStr, timeStr, color, barHeight(amount, maxAmount), true);
                barChartItems.add(barChartItem);
            }

            firstDayOfMonth.add(Calendar.DAY_OF_MONTH, 1);
        }

        barChart.postValue(new BarChartList(barChartItems, DAY_BARS_OF_PAGE, centerIndex));
    }

    /**
     * Expects two calendars, start then end. Instead of dateText it posts the two bounds
     * separately, and it posts no previous/next state.
     */
    void setCustomReport(Calendar[] custom) {
        Date start = custom[0].getTime();
        Date end = custom[1].getTime();
        customStart.postValue(DateUtils.formatTime(start, "yyyy/MM/dd"));
        customEnd.postValue(DateUtils.formatTime(end, "yyyy/MM/dd"));

        List<Report> reports = summaryReport(new Date[]{start, end});

        drawCustomChart(reports, custom);

    }

    /**
     * Makes one slot per day from custom[0] to custom[1] inclusive. Each report goes to the slot
     * given by its day distance from the start.
     */
    private void drawCustomChart(List<Report> customReports, Calendar[] custom) {

        List<BarChartItem> barChartItems = new ArrayList<>();
        long maxAmount = 0;
        String currency = null;
        // countDays includes both ends, so a range of one day gives one slot.
        Report[] reports = new Report[this.countDays(custom[0], custom[1])];
        Calendar indexCalendar = (Calendar) custom[0].clone();

        if (customReports != null && !customReports.isEmpty()) {
            for (Report report : customReports) {
                if (report == null) {
                    continue;
                }

                if (currency == null) {
                    currency = CurrencyUtils.getCurrencySymbol(report.getCurrencyCode());
                }

                maxAmount = Math.max(maxAmount, Math.abs(report.getSaleTotal() - report.getRefundTotal()));
                Calendar dbCalendar = Calendar.getInstance();
                dbCalendar.setTime(report.getDate());
                // A report on the start day gives 1, hence slot 0. A report three days later gives
                // 4, hence slot 3.
                int days = countDays(indexCalendar, dbCalendar);
                reports[days - 1] = report;
            }
        }

        int centerIndex = 0;
        Calendar today = Calendar.getInstance();

        for (int i = 0; i < reports.length; i++) {
            Report report = reports[i];
            String timeStr;
            if (indexCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && indexCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                timeStr = App.getAppString(R.string.app_report_today);
                centerIndex = i;
            } else {
                timeStr = DateUtils.formatTime(indexCalendar.getTime(), "MM.dd");
            }

            if (report == null) {
                BarChartItem barChartItem = new BarChartItem(null, timeStr, positiveColor, 0f, false);
                barChartItems.add(barChartItem);
            } else {
                long amount = report.getSaleTotal() - report.getRefundTotal();
                String amountStr = AmountUtils.formatAmount(amount, currency);
                int color = amount >= 0 ? positiveColor : negativeColor;
                BarChartItem barChartItem = new BarChartItem(amountStr, timeStr, color, barHeight(amount, maxAmount), true);
                barChartItems.add(barChartItem);
            }

            // indexCalendar starts at the range start and is moved one day per slot, so it serves
            // both for placing reports above and for labelling here.
            indexCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        barChart.postValue(new BarChartList(barChartItems, DAY_BARS_OF_PAGE, centerIndex));
    }

    /**
     * Returns whether the shown day, week or month is after the lower bound; exactly one mode flag
     * is expected true. With none set it returns true.
     */
    private boolean supportPrevious(Calendar current, boolean dayMode, boolean weekMode, boolean monthMode) {
        if (dayMode) {
            String day = DateUtils.formatTime(current.getTime(), "yyyyMMdd");
            String min = DateUtils.formatTime(this.minCalendar.getTime(), "yyyyMMdd");
            // Zero-padded yyyyMMdd strings compare in the same order as the dates, so a
            // lexicographic check tells whether the day is after the minimum day.
            return day.compareTo(min) > 0;
        } else if (weekMode) {
            // Keys are year, zero-based month and week of month, each zero-padded, and compared as
            // strings. The minimum calendar is used at its own date, not moved to a week start.
            String currentWeek = String.format(Locale.getDefault(), "%04d%02d%02d", current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.WEEK_OF_MONTH));
            Calendar minWeekCalendar = (Calendar) this.minCalendar.clone();
            minWeekCalendar.setMinimalDaysInFirstWeek(7);
            String minWeek = String.format(Locale.getDefault(), "%04d%02d%02d", minWeekCalendar.get(Calendar.YEAR), minWeekCalendar.get(Calendar.MONTH), minWeekCalendar.get(Calendar.WEEK_OF_MONTH));
            return currentWeek.compareTo(minWeek) > 0;
        } else if (monthMode) {
            int year = current.get(Calendar.YEAR);
            int month = current.get(Calendar.MONTH);
            int minYear = this.minCalendar.get(Calendar.YEAR);
            int minMonth = this.minCalendar.get(Calendar.MONTH);
            // Flattens year and month into one index. For example, year 2024 with zero-based month
            // 2 gives 2024 * 12 + 2 = 24290.
            return year * 12 + month > minYear * 12 + minMonth;
        }

        return true;
    }

    /**
     * Mirror of supportPrevious against the upper bound. It returns whether the shown period is
     * before the maximum.
     */
    private boolean supportNext(Calendar current, boolean dayMode, boolean weekMode, boolean monthMode) {
        if (dayMode) {
            String day = DateUtils.formatTime(current.getTime(), "yyyyMMdd");
            String max = DateUtils.formatTime(this.maxCalendar.getTime(), "yyyyMMdd");
            return day.compareTo(max) < 0;
        } else if (weekMode) {
            String currentWeek = String.format(Locale.getDefault(), "%04d%02d%02d", current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.WEEK_OF_MONTH));
            Calendar maxWeekCalendar = (Calendar) this.maxCalendar.clone();
            maxWeekCalendar.setMinimalDaysInFirstWeek(7);
            // Unlike the minimum, the maximum is moved to the first day of its week before its key
            // is built. This matches the current calendar, which setWeeklyReport has already moved
            // to a week start.
            maxWeekCalendar.set(Calendar.DAY_OF_WEEK, maxWeekCalendar.getFirstDayOfWeek());
            String maxWeek = String.format(Locale.getDefault(), "%04d%02d%02d", maxWeekCalendar.get(Calendar.YEAR), maxWeekCalendar.get(Calendar.MONTH), maxWeekCalendar.get(Calendar.WEEK_OF_MONTH));
            return currentWeek.compareTo(maxWeek) < 0;
        } else if (monthMode) {
            int year = current.get(Calendar.YEAR);
            int month = current.get(Calendar.MONTH);
            int maxYear = this.maxCalendar.get(Calendar.YEAR);
            int maxMonth = this.maxCalendar.get(Calendar.MONTH);
            return year * 12 + month < maxYear * 12 + maxMonth;
        }

        return true;
    }

    /**
     * Loads the rows for the inclusive date range and posts the header figures for it. It returns
     * the same rows for the chart.
     */
    private List<Report> summaryReport(Date[] dateRange) {

        Date start = dateRange[0];
        Date end = dateRange[1];

        List<Report> reports = this.reportRepository.getByDayRange(start, end);

        // Collects every per-report tender and operator row before merging, and skips reports
        // whose lists are null.
        List<TenderSale> tenderSales = new ArrayList<>();
        List<OperatorSale> operatorSales = new ArrayList<>();
        long netTotalValue = 0;
        // Sales and refunds of all the returned days, as the tender and operator rows count them.
        long transactionCountValue = 0;
        for (Report report : reports) {
            netTotalValue += report.getSaleTotal() - report.getRefundTotal();
            transactionCountValue += report.getSaleCount() + report.getRefundCount();
            if (report.getTenderSales() != null) {
                tenderSales.addAll(report.getTenderSales());
            }
            if (report.getOperatorSales() != null) {
                operatorSales.addAll(report.getOperatorSales());
            }
        }

        // Merges rows by tender key. The first row seen for a key becomes the running total, and
        // each later row's sale and refund totals and counts are added into it through its
        // setters.
        Map<String, TenderSale> tenderMap = new HashMap<>();
        for (TenderSale tenderSale : tenderSales) {
            TenderSale summary = tenderMap.get(tenderSale.getTender());
            if (summary == null) {
                tenderMap.put(tenderSale.getTender(), tenderSale);
            } else {
                summary.setSaleTotal(summary.getSaleTotal() + tenderSale.getSaleTotal());
                summary.setSaleCount(summary.getSaleCount() + tenderSale.getSaleCount());
                summary.setRefundTotal(summary.getRefundTotal() + tenderSale.getRefundTotal());
                summary.setRefundCount(summary.getRefundCount() + tenderSale.getRefundCount());
            }
        }

        // Rows come out in HashMap iteration order, which is not defined, so the list is not
        // sorted by tender or amount.
        List<TenderSale> tenderSales1 = new ArrayList<>(tenderMap.values());
        this.tenders.postValue(tenderSales1);

        // Same merge as the tenders, keyed by operator name.
        Map<String, OperatorSale> operatorMap = new HashMap<>();
        for (OperatorSale operatorSale : operatorSales) {
            String operatorName = operatorSale.getOperator();
            OperatorSale summary = operatorMap.get(operatorName);
            if (summary == null) {
                operatorMap.put(operatorName, operatorSale);
            } else {
                summary.setSaleTotal(summary.getSaleTotal() + operatorSale.getSaleTotal());
                summary.setSaleCount(summary.getSaleCount() + operatorSale.getSaleCount());
                summary.setRefundTotal(summary.getRefundTotal() + operatorSale.getRefundTotal());
                summary.setRefundCount(summary.getRefundCount() + operatorSale.getRefundCount());
            }
        }

        List<OperatorSale> operatorSales1 = new ArrayList<>(operatorMap.values());
        this.operators.postValue(operatorSales1);

        this.netTotal.postValue(netTotalValue);
        // The long count is narrowed to int for the LiveData.
        this.transactionCount.postValue((int) transactionCountValue);

        return reports;
    }
}
