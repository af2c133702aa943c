/*
 * Shows the timeline of one transaction group as rows, newest first, ending with a synthetic
 * "Start Transaction" row. The constructor copies and sorts the records and appends that start
 * row. bindItemData then formats each row's time, signed amount and status, and on tap opens the
 * transaction screen for the row's root transaction number. The last position always belongs to
 * the start row, and several branches in bindItemData rely on that.
 */
package acquire.app.fragment.main.orders.details.records;

import acquire.app.R;
import acquire.app.database.model.OrderRecord;
import acquire.app.databinding.AppItemOrderRecordItemBinding;
import acquire.app.fragment.main.orders.details.records.trasaction.OrderTransactionFragment;
import acquire.app.utils.TxnFactory;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordItemAdapter extends BaseBindingRecyclerAdapter<AppItemOrderRecordItemBinding> {

    private final List<OrderRecord> records;
    private final BaseActivity activity;

    public OrderRecordItemAdapter(BaseActivity activity, List<OrderRecord> records) {
        // Work on a copy so the caller's list does not collect a start row on every bind
        records = new ArrayList<>(records);
        // Sorts by time descending, so the oldest record ends up last.
        records.sort((o1, o2) -> o2.getTime().compareTo(o1.getTime()));
        // The list must not be empty, because with no records get(-1) throws
        // IndexOutOfBoundsException. After sorting, this is the oldest record; its time, amounts,
        // direction, status and transaction numbers seed the start row.
        OrderRecord firstRecord = records.get(records.size() - 1);
        OrderRecord startRecord = new OrderRecord();
        startRecord.setTime(firstRecord.getTime());
        startRecord.setTotal(firstRecord.getTotal());
        startRecord.setCurrencyCode(firstRecord.getCurrencyCode());
        startRecord.setAmountDetail(firstRecord.getAmountDetail());
        startRecord.setAmountTarget(firstRecord.getAmountTarget());
        startRecord.setDirection(firstRecord.getDirection());
        startRecord.setSuccess(firstRecord.getSuccess());
        startRecord.setRootTxnNo(firstRecord.getRootTxnNo());
        startRecord.setTxnNo(firstRecord.getTxnNo());
        startRecord.setTxnType("Start Transaction");
        // Appended at the end so it appears below the real records as the earliest step.
        records.add(startRecord);
        this.records = records;
        this.activity = activity;
    }

    /**
     * Returns the internal list, which includes the start row.
     */
    public List<OrderRecord> getRecords() {
        return records;
    }

    @Override
    protected void bindItemData(AppItemOrderRecordItemBinding itemBinding, int position) {
        OrderRecord record = records.get(position);
        String time = DateUtils.formatTime(record.getTime());
        itemBinding.tvTime.setText(time);

        Context context = itemBinding.getRoot().getContext();
        String currency = CurrencyUtils.getCurrencySymbol(record.getCurrencyCode());
        String strAmount;
        // Direction 1 prefixes "+ " in the normal color, -1 prefixes "- " in red, and any other
        // value shows the bare amount. The color is set in every branch because row views are
        // reused.
        if (record.getDirection() == 1) {
            strAmount = "+ " + AmountUtils.formatAmount(record.getTotal(), currency);
            itemBinding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.base_textColorNormal));
        } else if (record.getDirection() == -1) {
            strAmount = "- " + AmountUtils.formatAmount(record.getTotal(), currency);
            itemBinding.tvAmount.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark));
        } else {
            strAmount = AmountUtils.formatAmount(record.getTotal(), currency);
            itemBinding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.base_textColorNormal));
        }
        itemBinding.tvAmount.setText(strAmount);

        String text;
        // The last position is the start row: it shows its fixed type text, hides the amount and
        // uses the selected dot as its status.
        if (position == records.size() - 1) {
            itemBinding.ivStatus.setImageResource(R.drawable.app_dot_selected);
            text = record.getTxnType();
            itemBinding.tvType.setText(text);
            itemBinding.tvAmount.setVisibility(View.GONE);
        } else {
            itemBinding.tvAmount.setVisibility(View.VISIBLE);
            // A null success flag is treated the same as a failure.
            if (record.getSuccess() == null) {
                itemBinding.ivStatus.setImageResource(R.drawable.app_trans_status_failed);
                text = TxnFactory.getName(record.getTxnType()) + " " + itemBinding.getRoot().getContext().getString(R.string.app_hint_failed);
                itemBinding.tvType.setText(text);
                // Failed rows get strike-through, ORed into the existing paint flags.
                itemBinding.tvAmount.setPaintFlags(itemBinding.tvAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (!record.getSuccess()) {
                itemBinding.ivStatus.setImageResource(R.drawable.app_trans_status_failed);
                text = TxnFactory.getName(record.getTxnType()) + " " + itemBinding.getRoot().getContext().getString(R.string.app_hint_failed);
                itemBinding.tvType.setText(text);
                itemBinding.tvAmount.setPaintFlags(itemBinding.tvAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                itemBinding.ivStatus.setImageResource(R.drawable.app_trans_status_success); // Successful transactions
                text = TxnFactory.getName(record.getTxnType()) + " " + itemBinding.getRoot().getContext().getString(R.string.app_hint_success);
                itemBinding.tvType.setText(text);
                // Successful rows clear the strike-through bit, so a reused view that showed a
                // failure does not keep it.
                itemBinding.tvAmount.setPaintFlags(itemBinding.tvAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // Every row, including the start row, opens the transaction screen for its root
        // transaction number; the start row carries the oldest record's root number.
        itemBinding.getRoot().setOnClickListener((view) -> {
            activity.mSupportDelegate.switchContent(OrderTransactionFragment.newInstance(record.getRootTxnNo()));
        });
        // INVISIBLE hides the divider under the last row but keeps the space it takes in the
        // layout.
        if (position == records.size() - 1) {
            itemBinding.vDivider.setVisibility(View.INVISIBLE);
        } else {
            itemBinding.vDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts the start row too, so this is one more than the number of records passed in.
     */
    @Override
    public int getItemCount() {
        return records.size();
    }

}
