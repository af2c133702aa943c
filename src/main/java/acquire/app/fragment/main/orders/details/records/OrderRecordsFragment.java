/*
 * Shows an order's transactions as groups in a list. The fragment observes the order and its
 * records from OrderRepository for as long as its view lives. Each update groups the records by
 * root transaction number, turns each group into a TxnBriefInfo and installs a new
 * OrderRecordGroupAdapter. newInstance must be used to create it, because it sets the order number
 * and activity that onCreateView and the adapters read.
 */
package acquire.app.fragment.main.orders.details.records;

import acquire.app.R;
import acquire.app.bean.TxnBriefInfo;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.OrderWithRecords;
import acquire.app.database.repository.OrderRepository;
import acquire.app.databinding.AppFragmentOrderRecordsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRecordsFragment extends Fragment {

    private AppFragmentOrderRecordsBinding binding;

    public static OrderRecordsFragment newInstance(BaseActivity baseActivity, String orderNo) {
        OrderRecordsFragment fragment = new OrderRecordsFragment();
        fragment.orderNo = orderNo;
        fragment.activity = baseActivity;
        return fragment;
    }

    private BaseActivity activity;
    private String orderNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentOrderRecordsBinding.inflate(inflater, container, false);
        OrderRepository orderRepository = new OrderRepository();
        // Observing with the view lifecycle owner stops updates once the view is destroyed; each
        // emission calls updateOrder.
        orderRepository.getLiveByOrderNo(orderNo).observe(getViewLifecycleOwner(), this::updateOrder);
        return binding.getRoot();
    }

    private void updateOrder(OrderWithRecords orderWithRecords) {
        // updateOrder runs on every emission, so the spacing decoration is added only when none
        // exists yet; otherwise the gaps would stack.
        if (binding.rvTransactions.getItemDecorationCount() == 0) {
            binding.rvTransactions.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(activity, R.dimen.dp15)));
        }
        List<OrderRecord> orderRecords = orderWithRecords.getOrderRecords();
        List<TxnBriefInfo> txnBriefInfos = getTxnBriefInfos(orderRecords, orderWithRecords.getOrder().getOpenTxnType());
        binding.rvTransactions.setAdapter(new OrderRecordGroupAdapter(activity, txnBriefInfos));
    }

    /**
     * Groups records in a HashMap keyed by root transaction number, so group order follows map
     * iteration and not record time. Records with a null root number share one group.
     */
    private List<TxnBriefInfo> getTxnBriefInfos(List<OrderRecord> orderRecords, String txnType) {
        Map<String, List<OrderRecord>> map = new HashMap<>();

        for (OrderRecord record : orderRecords) {
            List<OrderRecord> list = map.computeIfAbsent(record.getRootTxnNo(), k -> new ArrayList<>());
            list.add(record);
        }

        List<TxnBriefInfo> txnBriefInfos = new ArrayList<>();
        for (Map.Entry<String, List<OrderRecord>> entry : map.entrySet()) {
            List<OrderRecord> records = entry.getValue();
            if (records.isEmpty()) continue;
            // The card scheme and masked card come from the group's first record, in the order the
            // records arrived.
            OrderRecord record = records.get(0);

            TxnBriefInfo txnBriefInfo = new TxnBriefInfo();
            txnBriefInfo.setTxnNo(entry.getKey());
            txnBriefInfo.setCardScheme(record.getCardScheme());
            txnBriefInfo.setMaskCard(record.getMaskCard());
            // Every group gets the order's open transaction type, not a type of its own.
            txnBriefInfo.setOpenTxnType(txnType);
            txnBriefInfo.setRecords(records);
            txnBriefInfos.add(txnBriefInfo);
        }
        return txnBriefInfos;
    }
}
