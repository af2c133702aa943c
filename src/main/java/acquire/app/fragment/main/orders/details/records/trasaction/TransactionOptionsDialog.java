/*
 * Bottom sheet listing the follow-up transactions that did not fit on the transaction screen's two
 * buttons, each mapped to the record it acts on. The map is copied into a list when the view is
 * created, and each row shows the type's display name. Tapping a row closes the sheet and starts
 * that transaction on a pool thread, with the record as its original. After the result only the
 * order is updated; this sheet does not reload the list on the screen that opened it.
 */
package acquire.app.fragment.main.orders.details.records.trasaction;

import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.OrderWithRecords;
import acquire.app.database.repository.OrderRepository;
import acquire.app.databinding.AppDialogTransItemOptionsBinding;
import acquire.app.databinding.AppDialogTransItemOptionsDetailBinding;
import acquire.app.utils.TransactionHelper;
import acquire.app.utils.TxnFactory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.BaseBottomDialog;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionOptionsDialog extends BaseBottomDialog {
    private Dialog mDialog;
    /**
     * Follow-up type mapped to the record to act on, as built by the transaction screen.
     */
    private final HashMap<String, OrderRecord> orderOptions;

    public TransactionOptionsDialog(@NonNull Context context, HashMap<String, OrderRecord> orderOptions) {
        super(context);
        this.orderOptions = orderOptions;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        AppDialogTransItemOptionsBinding binding = AppDialogTransItemOptionsBinding.inflate(inflater);
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        // The entries are copied into a list so rows can be reached by position.
        List<Map.Entry<String, OrderRecord>> entries = new ArrayList<>(orderOptions.entrySet());
        binding.rvItems.setAdapter(new MoreOptionsItemsAdapter(entries));
        // Keeps a reference to this sheet so row clicks inside the adapter can close it.
        mDialog = this;
        return binding.getRoot();
    }

    class MoreOptionsItemsAdapter extends BaseBindingRecyclerAdapter<AppDialogTransItemOptionsDetailBinding> {
        private final List<Map.Entry<String, OrderRecord>> entries;
        public MoreOptionsItemsAdapter(List<Map.Entry<String, OrderRecord>> entries) {
            this.entries = entries;
        }

        @Override
        protected void bindItemData(AppDialogTransItemOptionsDetailBinding itemBinding, int position) {
            // The last row hides its divider, so no line is drawn below the final option.
            if (position == entries.size() - 1) {
                itemBinding.viewLine.setVisibility(View.GONE);
            } else {
                itemBinding.viewLine.setVisibility(View.VISIBLE);
            }
            Map.Entry<String, OrderRecord> entry = entries.get(position);
            OrderRecord record = entry.getValue();
            String txnType = entry.getKey();
            itemBinding.tvTitle.setText(TxnFactory.getName(txnType));
            itemBinding.getRoot().setOnClickListener(v -> {
                // A repeated tap in quick succession is ignored, so one press starts one
                // transaction.
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // The sheet closes before the transaction starts on a pool thread.
                mDialog.dismiss();
                ThreadPool.execute(() -> {
                    TxnRequest request = new TxnRequest();
                    request.setTxnType(txnType);
                    request.setTotalAmount(record.getTotal());
                    // The selected record becomes the original of the new transaction, with its
                    // total as the amount and the same order, app and channel.
                    request.setOrigTxnNo(record.getTxnNo());
                    request.setOrderNo(record.getOrderNo());
                    request.setApp(record.getAppName());
                    request.setChannelName(record.getChannelName());
                    TransactionHelper.executeTransaction(
                            request,
                            new TxnListener() {
                                @Override
                                public TxnResult onAddPreRecord(TxnResult result) {
                                    // Looks up the record's order and has createOrder attach that
                                    // order's sale items to the result passed back to the
                                    // transaction flow.
                                    OrderWithRecords orderWithRecords = new OrderRepository().getByOrderNo(record.getOrderNo());
                                    return TransactionHelper.createOrder(orderWithRecords.getOrder().getSaleItems(), result);
                                }

                                @Override
                                public void onResult(boolean success, TxnResult txnResult) {
                                    // The order is updated only when the result carries an order
                                    // number.
                                    if (txnResult.getOrderNo() != null) {
                                        TransactionHelper.updateOrder(success, txnResult);
                                    }
                                }
                            });
                });
            });

        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
