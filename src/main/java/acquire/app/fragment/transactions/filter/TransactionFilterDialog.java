/*
 * Shows a bottom dialog where the user narrows a transaction list by a date range and by checked
 * tenders and transaction types. Two date spinners write into the from and to text fields, which
 * act as the working date state. Apply reads those texts and the adapter's checked positions,
 * builds a RecordFilter and passes it to the FilterListener. The same RecordFilter holds the last
 * applied filter, and on every dismiss the texts and checks are rebuilt from it, so edits made
 * without Apply are dropped. Reset clears the dates and checks and then goes through Apply.
 */
package acquire.app.fragment.transactions.filter;

import acquire.app.R;
import acquire.app.database.beans.RecordFilter;
import acquire.app.databinding.AppDialogTransactionFilterBinding;
import acquire.app.fragment.main.orders.filter.FilterGroupAdapter;
import acquire.app.consts.Tender;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.dialog.BaseBottomDialog;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.constant.TxnType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransactionFilterDialog extends BaseBottomDialog {
    /**
     * Created in onCreateDialogView; its group keys are the two group title strings below, and its
     * selection indexes are positions in the local tenders and txnTypes lists.
     */
    private FilterGroupAdapter filterGroupAdapter;
    private final FilterListener filterListener;
    /**
     * Last applied filter; each Apply overwrites it in place and sends this same object to the
     * listener, and the dismiss listener reads it back to restore the view.
     */
    private final RecordFilter filterData = new RecordFilter();

    /**
     * Group titles serve as keys when building the adapter's groups and again when reading or
     * setting its selections, so every side must use these same fields.
     */
    private final String GROUP_TENDERS = getString(R.string.app_filter_tenders);
    private final String GROUP_TXN_TYPES = getString(R.string.app_filter_txn_type);

    private AppDialogTransactionFilterBinding binding;

    public TransactionFilterDialog(Context context, FilterListener filterListener) {
        super(context);
        this.filterListener = filterListener;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        binding = AppDialogTransactionFilterBinding.inflate(inflater);
        // List order fixes the indexes the adapter reports: Apply maps an index back with get, and
        // the dismiss listener maps a stored value forward with indexOf, so both rely on this
        // order.
        List<String> tenders = new ArrayList<>();
        tenders.add(Tender.PAYMENT_CARD);
        tenders.add(Tender.PAYMENT_CASH);
        tenders.add(Tender.PAYMENT_QR);
        tenders.add(Tender.PAYMENT_NFC);
        tenders.add(Tender.PAYMENT_FINGERPRINT);
        List<String> txnTypes = new ArrayList<>();
        txnTypes.add(TxnType.TXN_SALE);
        txnTypes.add(TxnType.TXN_VOID_SALE);
        txnTypes.add(TxnType.TXN_CASH_SALE);

        // LinkedHashMap keeps the tender group shown before the transaction type group.
        Map<String, List<String>> groups = new LinkedHashMap<>();
        groups.put(GROUP_TENDERS, tenders);
        groups.put(GROUP_TXN_TYPES, txnTypes);
        filterGroupAdapter = new FilterGroupAdapter(groups);
        binding.rvCheckGroup.setAdapter(filterGroupAdapter);

        binding.rlDateFrom.setOnClickListener(v -> setDateView(false));
        binding.rlDateTo.setOnClickListener(v -> setDateView(true));
        // The spinners live as long as this binding, so each gets its listener once here.
        binding.endSpinner.addOnDateChangedListener((year, month, day) -> {
            final Calendar cd = Calendar.getInstance();
            // The spinner reports a 1-based month while Calendar months start at 0, so month 3
            // becomes index 2 (March).
            cd.set(year, month - 1, day);
            binding.tvDateTo.setText(formatDate(cd.getTime()));
        });
        binding.startSpinner.addOnDateChangedListener((year, month, day) -> {
            final Calendar cd = Calendar.getInstance();
            cd.set(year, month - 1, day);
            binding.tvDateFrom.setText(formatDate(cd.getTime()));
        });

        // Clearing both texts removes the date bounds from the next Apply; the open spinner is
        // hidden as well.
        binding.ivDateDelete.setOnClickListener(v -> {
            binding.tvDateTo.setText(null);
            binding.tvDateFrom.setText(null);
            hideDateView();
        });
        // Tapping any check item collapses the open date spinner.
        filterGroupAdapter.setItemListener((group, position) -> hideDateView());

        binding.btnApply.setOnClickListener(v -> {
            Date from = null, to = null;

            // The texts are the only record of the chosen dates; an empty text leaves that bound
            // null.
            final String startDateStr = binding.tvDateFrom.getText().toString();
            final String endDateStr = binding.tvDateTo.getText().toString();
            if (!TextUtils.isEmpty(startDateStr)) {
                Calendar c = Calendar.getInstance();
                c.setTime(getDate(startDateStr));
                // The start is moved to 00:00:00 here and the end to 23:59:59 below, so a range
                // whose two texts show the same day covers that whole day.
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                from = c.getTime();
            }
            if (!TextUtils.isEmpty(endDateStr)) {
                Calendar c = Calendar.getInstance();
                c.setTime(getDate(endDateStr));
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                to = c.getTime();
            }

            // Selected positions per group title; a missing or empty list leaves that filter array
            // null.
            Map<String, List<Integer>> selectMap = filterGroupAdapter.getSelects();
            String[] tenderArrays = null, txnTypeArrays = null;
            List<Integer> tenderSelects = selectMap.get(GROUP_TENDERS);
            if (tenderSelects != null && !tenderSelects.isEmpty()) {
                List<String> tenderList = new ArrayList<>();
                for (Integer select : tenderSelects) {
                    // Maps a checked position to its value, e.g. position 2 in the tender group
                    // yields Tender.PAYMENT_QR.
                    tenderList.add(tenders.get(select));
                }
                tenderArrays = tenderList.toArray(new String[0]);
            }
            List<Integer> typeSelects = selectMap.get(GROUP_TXN_TYPES);
            if (typeSelects != null && !typeSelects.isEmpty()) {
                List<String> txnTypeList = new ArrayList<>();
                for (Integer select : typeSelects) {
                    txnTypeList.add(txnTypes.get(select));
                }
                txnTypeArrays = txnTypeList.toArray(new String[0]);
            }
            dismiss();
            if (from != null && to != null) {
                // If start time is later than end time, swap them and update UI.
                if (from.getTime() > to.getTime()) {
                    // The earlier date starts at 00:00:00, the later date ends at 23:59:59.
                    Calendar c = Calendar.getInstance();
                    // The day in the end text becomes the new start and the day in the start text
                    // the new end, e.g. a from text on the 10th and a to text on the 5th give the
                    // 5th 00:00:00 to the 10th 23:59:59, and the two texts are swapped to match.
                    c.setTime(getDate(endDateStr));
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    Date temp = c.getTime();
                    c.setTime(getDate(startDateStr));
                    c.set(Calendar.HOUR_OF_DAY, 23);
                    c.set(Calendar.MINUTE, 59);
                    c.set(Calendar.SECOND, 59);
                    to = c.getTime();
                    from = temp;
                    binding.tvDateFrom.setText(endDateStr);
                    binding.tvDateTo.setText(startDateStr);
                }
            }
            // Every field is overwritten, so a bound or group left empty clears what an earlier
            // Apply had set.
            filterData.setFrom(from);
            filterData.setTo(to);
            filterData.setTenders(tenderArrays);
            filterData.setTxnTypes(txnTypeArrays);
            filterListener.onFilter(filterData);
        });
        binding.btnReset.setOnClickListener(v -> {
            filterGroupAdapter.clear();

            binding.tvDateFrom.setText(null);
            binding.tvDateTo.setText(null);

            // After the checks and texts are cleared, this runs the normal Apply path, which
            // dismisses and sends the resulting filter.
            binding.btnApply.callOnClick();
        });
        binding.ivClose.setOnClickListener(v -> {
            // Close dismisses without Apply; the dismiss listener then puts back the last applied
            // values.
            hideDateView();
            dismiss();
        });
        setOnDismissListener(dialog -> {
            // Texts are restored from the stored dates; formatDate keeps only year, month and day,
            // so the end time of 23:59:59 is dropped here and rebuilt on the next Apply.
            if (filterData.getFrom() != null) {
                binding.tvDateFrom.setText(formatDate(filterData.getFrom()));
            } else {
                binding.tvDateFrom.setText(null);
            }
            if (filterData.getTo() != null) {
                binding.tvDateTo.setText(formatDate(filterData.getTo()));
            } else {
                binding.tvDateTo.setText(null);
            }

            Map<String, List<Integer>> selectMap = new HashMap<>();
            if (filterData.getTenders() != null && filterData.getTenders().length > 0) {
                List<Integer> selects = new ArrayList<>();
                for (String filterTender : filterData.getTenders()) {
                    // indexOf gives -1 for a value that is not in the list.
                    selects.add(tenders.indexOf(filterTender));
                }
                selectMap.put(GROUP_TENDERS, selects);
            } else {
                // A group with nothing applied gets null, which is passed to setSelected as it is.
                selectMap.put(GROUP_TENDERS, null);
            }
            if (filterData.getTxnTypes() != null && filterData.getTxnTypes().length > 0) {
                List<Integer> selects = new ArrayList<>();
                for (String txnType : filterData.getTxnTypes()) {
                    selects.add(txnTypes.indexOf(txnType));
                }
                selectMap.put(GROUP_TXN_TYPES, selects);
            } else {
                selectMap.put(GROUP_TXN_TYPES, null);
            }
            filterGroupAdapter.setSelected(selectMap);
        });
        return binding.getRoot();
    }

    /**
     * Collapses the spinner area and unmarks both date rows.
     */
    private void hideDateView() {
        binding.flSpinnerContainer.setVisibility(View.GONE);
        binding.rlDateFrom.setSelected(false);
        binding.rlDateTo.setSelected(false);
    }

    /**
     * Opens the spinner for one bound: marks its row, shows only its spinner, limits it to the
     * fixed earliest date up to today and positions it at the date already in its text, or today
     * when empty. The text is written right away, so opening a spinner alone fills that bound with
     * the shown date.
     */
    private void setDateView(boolean isEndDate) {
        if (this.binding.flSpinnerContainer.getVisibility() != View.VISIBLE) {
            this.binding.flSpinnerContainer.setVisibility(View.VISIBLE);
            // Posted so the scroll runs after the now-visible container has been laid out and the
            // bottom includes it.
            new Handler().post(() -> binding.nestedScroll.fullScroll(View.FOCUS_DOWN));
        }
        final Calendar calendar = Calendar.getInstance();
        int maxYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0 while the spinners take 1-based months, hence the +1.
        int maxMonth = calendar.get(Calendar.MONTH) + 1;
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Fixed earliest selectable date in year, month, day order; the latest is today.
        final int[] from = new int[]{2024, 10, 1};
        final int[] to = new int[]{maxYear, maxMonth, maxDay};

        if (isEndDate) {
            binding.rlDateFrom.setSelected(false);
            binding.rlDateTo.setSelected(true);
            binding.endSpinner.setVisibility(View.VISIBLE);
            binding.startSpinner.setVisibility(View.GONE);

            String endStr = binding.tvDateTo.getText().toString();
            if (!TextUtils.isEmpty(endStr)) {
                Date date = getDate(endStr);
                calendar.setTime(date);
            }
            binding.endSpinner.setRange(from, to);
            binding.endSpinner.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            binding.tvDateTo.setText(formatDate(calendar.getTime()));
        } else {
            binding.rlDateFrom.setSelected(true);
            binding.rlDateTo.setSelected(false);
            binding.startSpinner.setVisibility(View.VISIBLE);
            binding.endSpinner.setVisibility(View.GONE);

            String startStr = binding.tvDateFrom.getText().toString();
            if (!TextUtils.isEmpty(startStr)) {
                Date date = getDate(startStr);
                calendar.setTime(date);
            }

            binding.startSpinner.setRange(from, to);
            binding.startSpinner.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            binding.tvDateFrom.setText(formatDate(calendar.getTime()));
        }
        binding.nestedScroll.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * The pattern must match getDate's, since texts written here are parsed back there.
     */
    private String formatDate(Date date) {
        return DateUtils.formatTime(date, "yyyy/MM/dd");
    }

    private Date getDate(String dateText) {
        return DateUtils.getDate(dateText, "yyyy/MM/dd");
    }

    /**
     * Receives the applied filter; the same RecordFilter instance is passed on every Apply.
     */
    public interface FilterListener {
        void onFilter(RecordFilter filter);
    }
}
