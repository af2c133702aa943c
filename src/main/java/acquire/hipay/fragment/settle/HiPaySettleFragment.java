/*
 * Lists merchants for settlement, each with per-transaction-type counts and amount totals, and
 * lets the user tick which merchants to settle. The SettleMerchantAdapter owns the selection list,
 * which the select-all checkbox and each row's checkbox edit. The settle button hands that
 * selection to the callback, or shows a toast when it is empty. Each merchant row builds its
 * statistics on bind from the transaction repository, using transaction types found by reflection
 * on TxnType. It shows them through a nested SettleAdapter of TransItem rows that ends in a total
 * row.
 */
package acquire.hipay.fragment.settle;

import acquire.hipay.R;
import acquire.hipay.bean.TransactionStatistics;
import acquire.hipay.databinding.HipayFragmentSettleBinding;
import acquire.hipay.databinding.CoreSettleItemBinding;
import acquire.hipay.databinding.HipaySettleMerchantItemBinding;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.utils.AmountFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.constant.TxnType;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class HiPaySettleFragment extends BaseFragment {
    /**
     * Set only through newInstance, and called by the settle button.
     */
    private FragmentCallback<List<Merchant>> callback;
    private final MerchantRepository merchantRepository = new MerchantRepository();
    private HipayFragmentSettleBinding binding;

    public static HiPaySettleFragment newInstance(FragmentCallback<List<Merchant>> callback) {
        HiPaySettleFragment fragment = new HiPaySettleFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HipayFragmentSettleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar back arrow goes through the activity's back-press dispatcher.
        binding.toolbar.setTitle(mActivity.getTitle());
        binding.toolbar.setBackListener(v->{
            mActivity.getOnBackPressedDispatcher().onBackPressed();
        });
        List<Merchant> merchants = merchantRepository.findAll();
        SettleMerchantAdapter adapter = new SettleMerchantAdapter(merchants);
        binding.rvMerchants.setAdapter(adapter);
        // The callback receives the adapter's own selection list, not a copy.
        binding.btnSettle.setOnClickListener(v->{
            if(adapter.getSelects().isEmpty()){
                ToastUtils.showToast(R.string.core_settle_no_record_to_settled);
            } else {
                callback.onSuccess(adapter.getSelects());
            }
        });
        // Setting cbAll from code in a row's listener does not fire this click listener, so only a
        // user tap selects or clears every merchant.
        binding.cbAll.setOnClickListener(v->{
            adapter.setAll(binding.cbAll.isChecked());
        });
    }

    @Override
    public FragmentCallback<List<Merchant>> getCallback() {
        return callback;
    }

    /**
     * One display row of a merchant's statistics: a label, a transaction count and a summed
     * amount.
     */
    static class TransItem{
        private final String name;
        private final long number;
        private final long amount;

        TransItem(String name, long number, long amount) {
            this.name = name;
            this.number = number;
            this.amount = amount;
        }
    }

    class SettleMerchantAdapter extends BaseBindingRecyclerAdapter<HipaySettleMerchantItemBinding> {
        private final List<Merchant> merchants;

        /**
         * Merchants ticked for settlement; both the select-all box and each row's checkbox edit
         * this list.
         */
        private final List<Merchant> selects = new ArrayList<>();
        /**
         * Filled during binding, so it holds a count, keyed by merchant type, only for merchants
         * whose row has been bound.
         */
        private Map<String, Integer> merchantTotalNum = new LinkedHashMap<>();

        public SettleMerchantAdapter(List<Merchant> merchants) {
            this.merchants = merchants;
        }

        /**
         * Replaces the selection with all merchants or none, then redraws every row so their
         * checkboxes follow.
         */
        public void setAll(boolean isChecked) {
            selects.clear();
            if(isChecked){
                selects.addAll(merchants);
            }
            notifyDataSetChanged();
        }

        public List<Merchant> getSelects() {
            return selects;
        }

        /**
         * Public static transaction types whose amount target is 1, with "Sale" first.
         */
        private List<String> getTxnTypes() {
            List<String> result = new ArrayList<>();
            // Walks every declared field of TxnType and reads only the public static ones,
            // treating their values as transaction type codes.
            for (Field field : TxnType.class.getDeclaredFields()) {
                int modifier = field.getModifiers();
                if(((modifier & Modifier.STATIC) != 0) && ((modifier) & Modifier.PUBLIC) != 0){
                    try {
                        String code = (String)field.get(TxnType.class);
                        if(AmountFactory.getAmountTarget(code) == 1){
                            result.add(code);
                        }
                    } catch (IllegalAccessException e) {
                        LoggerUtils.e(field+" get "+TxnType.class.getSimpleName()+" failed!", e);
                    }
                }
            }
            // Example: ["Void", "Sale", "Refund"] sorts to ["Sale", "Refund", "Void"], with Sale
            // first and the rest in natural string order.
            result.sort((t1, t2)->{
                if(t1.equals("Sale")){
                    return -1;
                } else if(t2.equals("Sale")){
                    return 1;
                }
                return t1.compareTo(t2);
            });
            return result;
        }

        public Map<String, Integer> getMerchantTotalNum() {
            return merchantTotalNum;
        }

        /**
         * Rebuilds the merchant's statistics from the repository on every bind, so a row scrolled
         * back into view reads its transactions again.
         */
        @Override
        protected void bindItemData(HipaySettleMerchantItemBinding binding, int position) {
            Merchant merchant = merchants.get(position);
            binding.cbType.setText(merchant.getType());

            List<String> types = getTxnTypes();
            long totalAmount = 0;
            int totalNum = 0;
            TransactionRepository repository = new TransactionRepository();
            List<Transaction> transactionInfoList = repository.getByMidTid(merchant.getMid(), merchant.getTid());
            // Every type is first seeded with a zero entry, so each type gets a row in sorted
            // order even when it has no transactions. Later puts keep that position, because
            // LinkedHashMap keeps the order of first insertion.
            Map<String, TransactionStatistics> result = new LinkedHashMap<>();
            for (String type : types) {
                result.put(type, new TransactionStatistics(0, 0L));
            }
            // Transactions of types outside the list are left out of both the rows and the total.
            Map<String, List<Transaction>> transactionTypeMap = transactionInfoList.stream()
                    .filter(transaction -> types.contains(transaction.getTxnType()))
                    .collect(Collectors.groupingBy(Transaction::getTxnType));
            List<TransItem> data = new ArrayList<>();
            int amountTarget;
            int amountDirection;
            for (Map.Entry<String, List<Transaction>> entry : transactionTypeMap.entrySet()) {
                String key = entry.getKey();
                List<Transaction> transactionEntities = entry.getValue();
                // Here num holds the summed amount of the group and count its size.
                long num = transactionEntities.stream().mapToLong(Transaction::getAmount).sum();
                int count = transactionEntities.size();
                result.put(key, new TransactionStatistics(count, num));
                // Target and direction come from the group's first transaction. Example: Sale with
                // 2 transactions summing 5000 at direction 1 and Refund with 1 of 1000 at
                // direction -1 give a total of 4000 over 3 transactions. A direction other than 1
                // or -1 still adds its count but not its amount.
                amountTarget = transactionEntities.get(0).getAmountTarget();
                if(amountTarget == 1){
                    amountDirection = transactionEntities.get(0).getAmountDirection();
                    if(amountDirection == 1){
                        totalAmount += num;
                    } else if(amountDirection == -1){
                        totalAmount -= num;
                    }
                    totalNum += count;
                } else {
                    // A group whose stored target is not 1 still shows its own row but is left out
                    // of the total.
                    LoggerUtils.d("Amount target is AUth:"+key);
                }
            }
            // Added last, so the total row appears below every type row.
            result.put(mActivity.getString(R.string.core_settle_total), new TransactionStatistics(totalNum, totalAmount));
            merchantTotalNum.put(merchant.getType(), totalNum);

            for (Map.Entry<String, TransactionStatistics> entry : result.entrySet()) {
                data.add(new TransItem(entry.getKey(), entry.getValue().getTransNum(), entry.getValue().getTransAmount()));
            }

            binding.rvRecords.setAdapter(new SettleAdapter(data));
            // The listener is removed before setChecked, so restoring a recycled row's state does
            // not run the previous merchant's listener and change selects.
            binding.cbType.setOnCheckedChangeListener(null);
            binding.cbType.setChecked(selects.contains(merchant));
            // Ticking adds the merchant once and checks cbAll when every merchant is selected.
            // Unticking removes the merchant and always clears cbAll.
            binding.cbType.setOnCheckedChangeListener((btn, isChecked)->{
                if(isChecked){
                    if(!selects.contains(merchant)){
                        selects.add(merchant);
                        if(selects.size() == merchants.size()){
                            HiPaySettleFragment.this.binding.cbAll.setChecked(true);
                        }
                    }
                } else {
                    selects.remove(merchant);
                    HiPaySettleFragment.this.binding.cbAll.setChecked(false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return merchants.size();
        }
    }

    /**
     * Inner list of TransItem rows for one merchant.
     */
    static class SettleAdapter extends BaseBindingRecyclerAdapter<CoreSettleItemBinding>{
        private final List<TransItem> items;

        SettleAdapter(List<TransItem> items){
            this.items = items;
        }

        @Override
        protected void bindItemData(CoreSettleItemBinding binding, int position) {
            // Even positions (0, 2, 4 ...) get the gray background to stripe the rows.
            if(position % 2 == 0){
                binding.getRoot().setBackgroundResource(R.color.core_settle_item_gray);
            }
            TransItem item = items.get(position);
            binding.tvName.setText(item.name);
            // The count is shown as a plain integer in the device locale, while amount formatting
            // is left to AmountUtils.
            binding.tvNumber.setText(String.format(Locale.getDefault(), "%d", item.number));
            binding.tvAmount.setText(AmountUtils.formatAmount(item.amount));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
