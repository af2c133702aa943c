/*
 * A bottom-sheet filter for the order list that offers a date range, order statuses and payment
 * tenders. Status codes and tender names are held in local lists whose indices are the option
 * positions used by FilterGroupAdapter: applying maps positions to values, and dismissing maps the
 * saved values back to positions. filterData holds the last applied filter. Apply and Reset write
 * it and pass it to the listener, and the dismiss listener redraws the dates and selections from
 * it, so unapplied changes are undone on dismiss. Dates are chosen with two spinners inside a
 * container that setDateView shows and hideDateView hides.
 */
package acquire.app.fragment.main.orders.filter;

import acquire.app.R;
import acquire.app.database.beans.OrderFilter;
import acquire.app.database.consts.OrderStatus;
import acquire.app.databinding.AppDialogOrderFilterBinding;
import acquire.app.consts.Tender;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.dialog.BaseBottomDialog;
import com.selveto.hipay.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderFilterDialog extends BaseBottomDialog {

    private final FilterListener filterListener;
    /**
     * One instance is reused and overwritten on every apply, so the listener receives the same
     * object each time.
     */
    private final OrderFilter filterData = new OrderFilter();

    public OrderFilterDialog(Context context, FilterListener filterListener) {
        super(context);
        this.filterListener = filterListener;
    }

    private AppDialogOrderFilterBinding binding;
    private FilterGroupAdapter filterGroupAdapter;
    /**
     * These titles are the map keys that link the groups built here with the selections read back
     * on apply and on dismiss. If both resolved to the same text, the second group would replace
     * the first.
     */
    private final String GROUP_STATUS = getString(R.string.app_filter_status);
    private final String GROUP_TENDERS = getString(R.string.app_filter_tenders);

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        binding = AppDialogOrderFilterBinding.inflate(inflater);

        // order status codes offered as filter options
        List<Integer> statuses = new ArrayList<>();
        // A status's position in this list is its option index, and both directions translate
        // through this same list. Entries must stay unique, because indexOf on dismiss finds only
        // the first match.
        statuses.add(0);
        statuses.add(1);
        statuses.add(2);
        statuses.add(-2);
        statuses.add(-5);
        statuses.add(-3);
        statuses.add(-4);
        statuses.add(3);
        statuses.add(-6);

        // Tender strings are shown as they are and are also used directly as the filter values.
        List<String> tenders = new ArrayList<>();
        tenders.add(Tender.PAYMENT_CARD);
        tenders.add(Tender.PAYMENT_CASH);
        tenders.add(Tender.PAYMENT_QR);
        tenders.add(Tender.PAYMENT_NFC);
        tenders.add(Tender.PAYMENT_FINGERPRINT);

        List<String> statusMessage = new ArrayList<>();
        for (Integer status : statuses) {
            statusMessage.add(OrderStatus.getDescription(status));
        }
        Map<String, List<String>> groups = new LinkedHashMap<>();
        groups.put(GROUP_STATUS, statusMessage);
        groups.put(GROUP_TENDERS, tenders);
        filterGroupAdapter = new FilterGroupAdapter(groups);
        binding.rvCheckGroup.setAdapter(filterGroupAdapter);

        binding.rlDateFrom.setOnClickListener(v -> setDateView(false));
        binding.rlDateTo.setOnClickListener(v -> setDateView(true));
        // The spinners live as long as this binding, so each gets its listener once here.
        binding.endSpinner.addOnDateChangedListener((year, month, day) -> {
            Calendar cd = Calendar.getInstance();
            // The spinner reports months starting at 1, while Calendar counts them from 0, hence
            // month - 1.
            cd.set(year, month - 1, day);
            binding.tvDateTo.setText(DateUtils.formatTime(cd.getTime(), "yyyy/MM/dd"));
        });
        binding.startSpinner.addOnDateChangedListener((year, month, day) -> {
            Calendar cd = Calendar.getInstance();
            cd.set(year, month - 1, day);
            binding.tvDateFrom.setText(DateUtils.formatTime(cd.getTime(), "yyyy/MM/dd"));
        });

        binding.ivDateDelete.setOnClickListener(v -> {
            binding.tvDateTo.setText(null);
            binding.tvDateFrom.setText(null);
            hideDateView();
        });

        // Tapping any option closes an open date picker.
        filterGroupAdapter.setItemListener((group, position) -> hideDateView());

        binding.btnApply.setOnClickListener(v -> {
            Date from = null;
            Date to = null;

            String startDateStr = binding.tvDateFrom.getText().toString();
            String endDateStr = binding.tvDateTo.getText().toString();

            // An empty field leaves that bound null. The start bound is moved to 00:00:00 and the
            // end bound to 23:59:59 of its day, so picking the same day for both covers that whole
            // day.
            if (!TextUtils.isEmpty(startDateStr)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.getDate(startDateStr, "yyyy/MM/dd"));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                from = calendar.getTime();
            }

            if (!TextUtils.isEmpty(endDateStr)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.getDate(endDateStr, "yyyy/MM/dd"));
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                to = calendar.getTime();
            }

            Map<String, List<Integer>> selectMap = filterGroupAdapter.getSelects();
            List<Integer> statusSelects = selectMap.get(GROUP_STATUS);
            int[] statusArrays = null;
            // Positions are turned into status codes: selecting the second and fourth options
            // gives codes 1 and -2. With no selection, the array stays null rather than empty.
            if (statusSelects != null && !statusSelects.isEmpty()) {
                List<Integer> statusList = new ArrayList<>();
                for (Integer select : statusSelects) {
                    statusList.add(statuses.get(select));
                }
                statusArrays = statusList.stream().mapToInt(integer -> integer).toArray();
            }

            List<Integer> tenderSelects = selectMap.get(GROUP_TENDERS);
            String[] tenderArrays = null;
            // The same position-to-value step for tenders; with no selection, the array is left
            // null.
            if (tenderSelects != null && !tenderSelects.isEmpty()) {
                List<String> tenderList = new ArrayList<>();
                for (Integer select : tenderSelects) {
                    tenderList.add(tenders.get(select));
                }
                tenderArrays = tenderList.toArray(new String[0]);
            }

            hideDateView();
            dismiss();

            // When the start falls after the end, both the bounds and the two text fields are
            // swapped, so the fields match what is stored.
            if (from != null && to != null) {
                if (from.getTime() > to.getTime()) {
                    Date temp = from;
                    from = to;
                    to = temp;
                    binding.tvDateFrom.setText(endDateStr);
                    binding.tvDateTo.setText(startDateStr);
                }
            }
            filterData.setFrom(from);
            filterData.setTo(to);
            filterData.setOrderStatuses(statusArrays);
            filterData.setTenders(tenderArrays);

            filterListener.onFilter(filterData);
        });

        // Clears every input and then runs the Apply handler, so an all-null filter is stored and
        // delivered and the dialog closes.
        binding.btnReset.setOnClickListener(v -> {
            filterGroupAdapter.clear();
            binding.tvDateFrom.setText(null);
            binding.tvDateTo.setText(null);
            hideDateView();
            binding.btnApply.callOnClick();
        });

        // Closes without applying, so the dismiss listener restores the last applied state.
        binding.ivClose.setOnClickListener(v -> {
            hideDateView();
            dismiss();
        });

        setOnDismissListener(dialog -> {
            if (filterData.getFrom() != null) {
                binding.tvDateFrom.setText(DateUtils.formatTime(filterData.getFrom(), "yyyy/MM/dd"));
            } else {
                binding.tvDateFrom.setText(null);
            }

            if (filterData.getTo() != null) {
                binding.tvDateTo.setText(DateUtils.formatTime(filterData.getTo(), "yyyy/MM/dd"));
            } else {
                binding.tvDateTo.setText(null);
            }

            // Saved values are mapped back to option positions with indexOf. A group with nothing
            // saved gets null, which makes FilterOptionAdapter clear that group.
            Map<String, List<Integer>> selectMap = new HashMap<>();
            int[] filterStatuses = filterData.getOrderStatuses();
            if (filterStatuses != null && filterStatuses.length > 0) {
                List<Integer> selects = new ArrayList<>();
                for (int statusArray : filterStatuses) {
                    selects.add(statuses.indexOf(statusArray));
                }
                selectMap.put(GROUP_STATUS, selects);
            } else {
                selectMap.put(GROUP_STATUS, null);
            }

            String[] filterTenders = filterData.getTenders();
            if (filterTenders != null && filterTenders.length > 0) {
                List<Integer> selects = new ArrayList<>();
                for (String tender : filterTenders) {
                    selects.add(tenders.indexOf(tender));
                }
                selectMap.put(GROUP_TENDERS, selects);
            } else {
                selectMap.put(GROUP_TENDERS, null);
            }
            filterGroupAdapter.setSelected(selectMap);
        });

        return binding.getRoot();
    }

    private void setDateView(boolean isEndDate) {
        // The scroll is posted rather than run at once, so it happens after the current work, with
        // the container already made visible, and brings the picker into view.
        if (binding.flSpinnerContainer.getVisibility() != View.VISIBLE) {
            binding.flSpinnerContainer.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).post(() -> binding.nestedScroll.fullScroll(View.FOCUS_DOWN));
        }

        // Both spinners are limited to the range from the fixed START triple up to today. END uses
        // a month numbered from 1, like START and the spinner.
        int[] START = new int[]{2024, 10, 1};
        int[] END = new int[3];
        Calendar calendar = Calendar.getInstance();
        END[0] = calendar.get(Calendar.YEAR); // 获取年份
        END[1] = calendar.get(Calendar.MONTH) + 1; // 获取月份（注意：月份从0开始，所以需要+1）
        END[2] = calendar.get(Calendar.DAY_OF_MONTH); // 获取日期
        if (isEndDate) {
            binding.rlDateFrom.setSelected(false);
            binding.rlDateTo.setSelected(true);
            binding.endSpinner.setVisibility(View.VISIBLE);
            binding.startSpinner.setVisibility(View.GONE);

            // The picker opens on the date already in the field, or on today if the field is
            // empty, and that date is written back to the field right away. Just opening the
            // picker therefore fills in a date.
            String endStr = binding.tvDateTo.getText().toString();
            if (!TextUtils.isEmpty(endStr)) {
                Date date = DateUtils.getDate(endStr, "yyyy/MM/dd");
                calendar.setTime(date);
            }

            binding.endSpinner.setRange(START, END);
            binding.endSpinner.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

            binding.tvDateTo.setText(DateUtils.formatTime(calendar.getTime(), "yyyy/MM/dd"));
        } else {
            binding.rlDateFrom.setSelected(true);
            binding.rlDateTo.setSelected(false);
            binding.startSpinner.setVisibility(View.VISIBLE);
            binding.endSpinner.setVisibility(View.GONE);

            String startStr = binding.tvDateFrom.getText().toString();
            if (!TextUtils.isEmpty(startStr)) {
                Date date = DateUtils.getDate(startStr, "yyyy/MM/dd");
                calendar.setTime(date);
            }

            binding.startSpinner.setRange(START, END);
            binding.startSpinner.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

            binding.tvDateFrom.setText(DateUtils.formatTime(calendar.getTime(), "yyyy/MM/dd"));
        }
    }

    /**
     * Called from option taps, date delete, apply and close, which all end date editing.
     */
    private void hideDateView() {
        binding.flSpinnerContainer.setVisibility(View.GONE);
        binding.rlDateFrom.setSelected(false);
        binding.rlDateTo.setSelected(false);
    }

    public interface FilterListener {
        void onFilter(OrderFilter filterData);
    }

}
