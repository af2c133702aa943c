/*
 * Shows every record in a transaction's chain with its amounts, references and result, and offers
 * the follow-up transactions that each record's type and status allow. On view creation the chain
 * is loaded by transaction number, and the first record fills the card and order header.
 * getButtons then runs once per record to gather options into recordMap, and a nested adapter
 * renders one card per record. The first two options go to the inline buttons and any others to
 * TransactionOptionsDialog. Starting an option from an inline button runs the transaction on a
 * pool thread, then reloads the chain and rebuilds both the buttons and the list on the UI thread.
 */
package acquire.app.fragment.main.orders.details.records.trasaction;

import acquire.app.R;
import acquire.app.database.consts.OrderRecordStatus;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.OrderWithRecords;
import acquire.app.database.repository.OrderRepository;
import acquire.app.database.repository.RecordRepository;
import acquire.app.databinding.AppFragmentOrderTransactionBinding;
import acquire.app.databinding.AppItemTransactionDetailContentBinding;
import acquire.app.databinding.AppTransactionItemDetailBinding;
import acquire.app.fragment.print.PrintFragment;
import acquire.app.fragment.print.PrintFragmentArgs;
import acquire.app.utils.TransactionHelper;
import acquire.app.utils.TxnFactory;
import acquire.bizcontract.FeeCode;
import acquire.bizcontract.ParamsConst;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.newland.HiPayApi;
import com.newland.hicore.base.beans.ReceiptRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.dialog.menu.MenuDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.base.constant.TxnType;
import com.selveto.hipay.base.constant.CardSchemes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderTransactionFragment extends BaseFragment {
    private AppFragmentOrderTransactionBinding binding;
    private final RecordRepository recordRepository = new RecordRepository();
    /**
     * Follow-up transaction type mapped to the record it would act on. A later record offering the
     * same type replaces the earlier entry, because HashMap.put overwrites. The map is cleared
     * before each rebuild that follows a transaction result.
     */
    private final HashMap<String, OrderRecord> recordMap = new HashMap<>();
    /**
     * Number of the transaction whose chain is shown; it is used both for the first load and for
     * every reload after a follow-up.
     */
    private String txnNo;

    /**
     * Stores the number in the field and in the arguments bundle. The field does not survive the
     * system recreating the fragment, while the arguments do.
     */
    public static OrderTransactionFragment newInstance(String txnNo) {
        OrderTransactionFragment fragment = new OrderTransactionFragment();
        fragment.txnNo = txnNo;
        Bundle args = new Bundle();
        args.putString("txnNo", txnNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int[] getPopAnimation() {
        return new int[]{
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_right
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentOrderTransactionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is null after recreation, so the number is read back from the bundle written
        // by newInstance.
        if (txnNo == null && getArguments() != null) {
            txnNo = getArguments().getString("txnNo");
        }
        // Tapping the header acts like the system back action.
        binding.llTransactionHeader.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.tvTransactionCardNo.setText(getString(R.string.app_transaction_card) + ":");
        binding.tvTransactionOrderNo.setText(getString(R.string.app_transaction_order) + ":");
        binding.tvTitle.setText(R.string.app_title_transaction);
        // Every record of the chain is listed, and each one is also scanned for follow-up options
        // below.
        List<OrderRecord> records = recordRepository.getFullRecordChain(txnNo);
        // The chain must hold at least one record; an empty list throws here. The first record
        // supplies the order number and the card data for the header.
        OrderRecord record = records.get(0);
        OrderRecord origRecord = null;
        // Only a record that refers to an original transaction can borrow card data. Follow-ups
        // started here set the acted-on record as their original.
        if (record.getOrigTxnNo() != null) {
            origRecord = new RecordRepository().getByTxnNo(record.getOrigTxnNo());
        }
        binding.tvTransactionOrder.setText(record.getOrderNo());
        // fall back to the original record's card data when this record has none
        String card = record.getMaskCard();
        String cardScheme = record.getCardScheme();
        if (TextUtils.isEmpty(card) && origRecord != null) {
            card = origRecord.getMaskCard();
        }
        if (TextUtils.isEmpty(cardScheme) && origRecord != null) {
            cardScheme = origRecord.getCardScheme();
        }
        // Only the last four characters are shown: "************1234" becomes "1234", and a value
        // of four characters or fewer stays as it is. With no card number at all, the whole card
        // row is hidden.
        if (!TextUtils.isEmpty(card)) {
            if (card.length() > 4) {
                card = card.substring(card.length() - 4);
            }
            binding.tvTransactionCard.setText(card);
            // The scheme icon is loaded only when a scheme is known, either from this record or
            // from its original.
            if (cardScheme != null) {
                bindImg(cardScheme);
            }
        } else {
            binding.llTransactionCard.setVisibility(View.GONE);
        }
        // Each call adds one record's options and redoes the button layout, so the layout after
        // the last record is the one that stays.
        for (OrderRecord item : records) {
            getButtons(item);
        }
        binding.rvTransactions.setAdapter(new TransactionDetailAdapter(records));
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    /**
     * Adds the follow-up types allowed for this record's type and status to recordMap, then lays
     * out all the options gathered so far. Status 1 unlocks every follow-up listed for a type.
     * Statuses 13 and 14 unlock only a subset: refund after a sale or cash sale, QR refund after a
     * QR or scan payment, and completion after a pre-auth. Types not listed add nothing.
     */
    private void getButtons(OrderRecord record) {
        switch (record.getTxnType()) {
            case TxnType.TXN_SALE:
                if (record.getOrderRecordStatus() == 1) {
                    addButton(TxnType.TXN_REFUND, record);
                    addButton(TxnType.TXN_VOID_SALE, record);
                } else if (record.getOrderRecordStatus() == 13) {
                    addButton(TxnType.TXN_REFUND, record);
                }
                break;
            case TxnType.TXN_PRE_AUTH:
                if (record.getOrderRecordStatus() == 1) {
                    addButton(TxnType.TXN_VOID_PRE_AUTH, record);
                    addButton(TxnType.TXN_AUTH_COMPLETE, record);
                } else if (record.getOrderRecordStatus() == 14) {
                    addButton(TxnType.TXN_AUTH_COMPLETE, record);
                }
                break;
            case TxnType.TXN_CASH_SALE:
                if (record.getOrderRecordStatus() == 1 || record.getOrderRecordStatus() == 13) {
                    addButton(TxnType.TXN_CASH_REFUND, record);
                }
                break;
            case TxnType.TXN_AUTH_COMPLETE:
                if (record.getOrderRecordStatus() == 1) {
                    addButton(TxnType.TXN_VOID_AUTH_COMPLETE, record);
                }
                break;
            case TxnType.TXN_QR_CODE:
            case TxnType.TXN_SCAN_PAY:
                if (record.getOrderRecordStatus() == 1 || record.getOrderRecordStatus() == 13) {
                    addButton(TxnType.TXN_QR_REFUND, record);
                }
                break;
            default:
                break;
        }
        // With no options collected yet, the whole button row is hidden.
        if (recordMap.isEmpty()) {
            binding.llOptions.setVisibility(View.GONE);
        } else {
            // set buttons
            binding.llOptions.setVisibility(View.VISIBLE);
            // Void sale is placed on btnOption2 first. When the map holds two or more keys, the
            // loop below sets that button's text and listener again.
            if (recordMap.get(TxnType.TXN_VOID_SALE) != null) {
                this.binding.btnOption2.setText(getContext().getString(R.string.app_txn_name_void_sale));
                setTransClickListener(this.binding.btnOption2, TxnType.TXN_VOID_SALE, recordMap.get(TxnType.TXN_VOID_SALE));
            }
            // With one option only btnOption1 stays visible. The more link starts hidden in both
            // cases and is shown below only when there are more than two options.
            if (recordMap.size() == 1) {
                this.binding.btnOption2.setVisibility(View.GONE);
                this.binding.llMore.setVisibility(View.GONE);
            } else {
                this.binding.btnOption2.setVisibility(View.VISIBLE);
                this.binding.llMore.setVisibility(View.GONE);
            }

            // HashMap iteration order follows key hashing, not the order in which getButtons added
            // types, so this decides which option lands on which button. Example: four options
            // give one to btnOption1, one to btnOption2, and two to recordMapTmp for the dialog.
            int count = 0;
            HashMap<String, OrderRecord> recordMapTmp = new HashMap<>();
            for (String key : recordMap.keySet()) {
                if (count == 0) {
                    this.binding.btnOption1.setText(TxnFactory.getName(key));
                    setTransClickListener(this.binding.btnOption1, key, recordMap.get(key));
                } else if (count == 1) {
                    this.binding.btnOption2.setText(TxnFactory.getName(key));
                    setTransClickListener(this.binding.btnOption2, key, recordMap.get(key));
                } else {
                    recordMapTmp.put(key, recordMap.get(key));
                }
                count++;
            }

            // count equals the map size here, so the more link appears only when at least one
            // option is left over for the dialog.
            if (count > 2) {
                this.binding.llMore.setVisibility(View.VISIBLE);
                this.binding.llMore.setOnClickListener(v -> {
                    TransactionOptionsDialog dialog = new TransactionOptionsDialog(mActivity, recordMapTmp);
                    dialog.show();
                });
            }
        }
    }

    /**
     * Types that TxnFactory reports as unsupported are dropped, so they never get a button.
     */
    private void addButton(String txnType, OrderRecord record) {
        if (!TxnFactory.support(txnType)) {
            return;
        }
        recordMap.put(txnType, record);
    }

    /**
     * Adds several types for one record without the support check that addButton applies.
     */
    private void addMoreButton(String[] txnTypes, OrderRecord record) {
        for (String txnType : txnTypes) {
            recordMap.put(txnType, record);
        }
    }

    /**
     * Binds a button to start txnType against the record, and refreshes this screen once the
     * result arrives.
     */
    private void setTransClickListener(View view, String txnType, OrderRecord record) {
        view.setOnClickListener(v -> {
            // A repeated tap in quick succession is ignored, so one press starts one transaction.
            if (ViewUtils.isFastClick()) {
                return;
            }
            // The request, the transaction and the repository reads run on a pool thread rather
            // than the UI thread.
            ThreadPool.execute(() -> {
                TxnRequest request = new TxnRequest();
                request.setTxnType(txnType);
                request.setTotalAmount(record.getTotal());
                // The record acted on becomes the original of the new transaction, with its total
                // as the amount and the same order, app and channel.
                request.setOrigTxnNo(record.getTxnNo());
                request.setOrderNo(record.getOrderNo());
                request.setApp(record.getAppName());
                request.setChannelName(record.getChannelName());
                TransactionHelper.executeTransaction(
                        request,
                        new TxnListener() {
                            @Override
                            public TxnResult onAddPreRecord(TxnResult result) {
                                // Looks up the order this record belongs to and has createOrder
                                // attach that order's sale items to the result, which is returned
                                // to the transaction flow.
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
                                // The chain is reloaded on the pool thread, so the new record and
                                // any changed statuses appear.
                                List<OrderRecord> records = recordRepository.getFullRecordChain(txnNo);
                                mActivity.runOnUiThread(() -> {
                                        // The map is emptied before rebuilding, so options
                                        // unlocked by the old statuses do not linger.
                                        recordMap.clear();
                                        for (OrderRecord item : records) {
                                            getButtons(item);
                                        }
                                        binding.rvTransactions.setAdapter(new TransactionDetailAdapter(records));
                                });
                            }
                        });
            });
        });
    }

    /**
     * Maps the scheme name to its logo drawable, and falls back to the unknown-scheme drawable for
     * any other name. Glide also shows that fallback if loading fails.
     */
    private void bindImg(String cardScheme) {
        int imageId = R.drawable.core_scheme_unknow;
        if (cardScheme != null) {
            switch (cardScheme) {
                case CardSchemes.VISA:
                    imageId = R.drawable.core_scheme_visa;
                    break;
                case CardSchemes.MASTER_CARD:
                    imageId = R.drawable.core_scheme_master_card;
                    break;
                case CardSchemes.JCB:
                    imageId = R.drawable.core_scheme_jcb;
                    break;
                case CardSchemes.AMEX:
                    imageId = R.drawable.core_scheme_amex;
                    break;
                case CardSchemes.CUP:
                    imageId = R.drawable.core_scheme_cup;
                    break;
                case CardSchemes.DISCOVER:
                    imageId = R.drawable.core_scheme_discover;
                    break;
                default:
                    break;
            }
        }

        Glide.with(binding.ivTransactionCard)
                .load(imageId)
                .error(R.drawable.core_scheme_unknow)
                .into(binding.ivTransactionCard);
    }

    /**
     * Renders one card per chain record: the type name, a signed amount, a detail list, a print
     * action and a result banner.
     */
    private class TransactionDetailAdapter extends BaseBindingRecyclerAdapter<AppTransactionItemDetailBinding> {
        private final List<OrderRecord> records;
        public TransactionDetailAdapter(List<OrderRecord> records) {
            this.records = records;
        }

        @Override
        protected void bindItemData(AppTransactionItemDetailBinding itemBinding, int position) {
            OrderRecord record = records.get(position);
            itemBinding.tvTxnType.setText(TxnFactory.getName(record.getTxnType()) + ":");
            String currency = CurrencyUtils.getCurrencySymbol(record.getCurrencyCode());
            Context context = itemBinding.getRoot().getContext();
            // A direction of -1 marks an amount that reduces the order, such as a refund. Example:
            // symbol "$" then gives the prefix "-$" and the red colour for the total and its
            // parts.
            boolean isReduced = record.getDirection() == -1;
            String amountPrefix = (isReduced ? "-" : "") + currency;
            int amountColor = ContextCompat.getColor(context, isReduced ? R.color.base_negative_red : R.color.base_textColorNormal);
            itemBinding.tvTotal.setText(amountPrefix + AmountUtils.formatAmount(record.getTotal()));
            itemBinding.tvTotal.setTextColor(amountColor);
            // detailContents
            List<DetailContent> detailContents = new ArrayList<>();
            detailContents.add(new DetailContent(R.string.app_transaction_search_transaction_id, record.getTxnNo()));
            detailContents.add(new DetailContent(R.string.app_transaction_search_status, OrderRecordStatus.getDescription(record.getOrderRecordStatus())));
            if (record.getRrn() != null) {
                detailContents.add(new DetailContent(R.string.app_transaction_rrn, record.getRrn()));
            }
            if (record.getAuthCode() != null) {
                detailContents.add(new DetailContent(R.string.app_transaction_auth_code, record.getAuthCode()));
            }
            if (record.getStan() != null) {
                detailContents.add(new DetailContent(R.string.app_transaction_stan, record.getStan()));
            }
            // A subtotal line is added only when at least one of tax, tip or service fee is above
            // zero.
            boolean showSubtotal = false;
            AmountDetail amountDetail = record.getAmountDetail();
            if (amountDetail.getTax() > 0) {
                detailContents.add(new DetailContent(R.string.app_transaction_tax, amountPrefix + AmountUtils.formatAmount(amountDetail.getTax())));
                showSubtotal = true;
            }
            if (amountDetail.getTip() > 0) {
                detailContents.add(new DetailContent(R.string.app_transaction_tip, amountPrefix + AmountUtils.formatAmount(amountDetail.getTip())));
                showSubtotal = true;
            }
            if (amountDetail.getFeeAmount(FeeCode.SERVICE_FEE) > 0) {
                detailContents.add(new DetailContent(R.string.app_transaction_service_fee, amountPrefix + AmountUtils.formatAmount(amountDetail.getFeeAmount(FeeCode.SERVICE_FEE))));
                showSubtotal = true;
            }
            if (showSubtotal) {
                detailContents.add(new DetailContent(R.string.app_transaction_subtotal, amountPrefix + AmountUtils.formatAmount(amountDetail.getSubtotal())));
            }
            // Change is the received cash minus the total, without the minus prefix. Example:
            // received 2000 and total 1500 show 500, each formatted by AmountUtils.
            if (record.getReceivedCash() > 0) {
                detailContents.add(new DetailContent(R.string.app_transaction_received_cash, currency + AmountUtils.formatAmount(record.getReceivedCash())));
                detailContents.add(new DetailContent(R.string.app_transaction_change, currency + AmountUtils.formatAmount(record.getReceivedCash() - record.getTotal())));
            }
            detailContents.add(new DetailContent(R.string.app_transaction_tender, record.getTender()));
            String time = DateUtils.formatTime(record.getTime());
            detailContents.add(new DetailContent(R.string.app_transaction_time, time));
            itemBinding.rvContents.setAdapter(new TransactionDetailContentAdapter(detailContents));
            // Item views are reused, so the spacing decoration is added only once; adding it on
            // every bind would stack the spacing.
            if (itemBinding.rvContents.getItemDecorationCount() == 0) {
                itemBinding.rvContents.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(context, R.dimen.dp15)));
            }

            /*print button*/
            itemBinding.ivPrint.setOnClickListener(v -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // Printing needs either a built-in printer or the external printer parameter set.
                // Otherwise a toast is shown and no menu opens.
                if (!BDevice.supportPrint() && !TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER)) {
                    ToastUtils.showToast(mActivity.getString(R.string.app_print_unsupported_print));
                    return;
                }
                // Offers two copies. The chosen index is handled on a pool thread because the
                // receipt is built from the record's app, channel and transaction number.
                mActivity.runOnUiThread(() -> new MenuDialog.Builder(mActivity)
                        .setItems(
                                mActivity.getString(R.string.core_result_print_merchant),
                                mActivity.getString(R.string.core_result_print_customer)
                        )
                        .setConfirmButton(index -> ThreadPool.execute(() -> {
                            ReceiptRequest printRequest = new ReceiptRequest();
                            printRequest.setApp(record.getAppName());
                            printRequest.setChannelName(record.getChannelName());
                            printRequest.setTxnNo(record.getTxnNo());
                            PrintFragmentArgs printFragmentArgs = new PrintFragmentArgs();
                            Bitmap receiptBitmap;
                            // Index 0 requests the merchant copy and any other index the customer
                            // copy. Only the copy flag and the progress message differ between the
                            // two.
                            if (index == 0) {
                                printRequest.setMerchantCopy(true);
                                receiptBitmap = HiPayApi.getInstance().getReceipt(printRequest);
                                // With no receipt bitmap, a toast is shown and the print screen is
                                // never opened.
                                if (receiptBitmap == null) {
                                    ToastUtils.showToast(R.string.app_print_could_not_found_record);
                                    return;
                                }
                                printFragmentArgs.setPromptsMessage(mActivity.getString(R.string.app_print_progress_merchant_copy));
                                printFragmentArgs.setReceiptBitmap(receiptBitmap);
                            } else {
                                printRequest.setMerchantCopy(false);
                                receiptBitmap = HiPayApi.getInstance().getReceipt(printRequest);
                                if (receiptBitmap == null) {
                                    ToastUtils.showToast(R.string.app_print_could_not_found_record);
                                    return;
                                }
                                printFragmentArgs.setPromptsMessage(mActivity.getString(R.string.app_print_progress_customer_copy));
                                printFragmentArgs.setReceiptBitmap(receiptBitmap);
                            }
                            // The printer target and the external link settings come from terminal
                            // parameters at the moment of printing.
                            printFragmentArgs.setExternalPrinter(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER));
                            printFragmentArgs.setExternalBaudRate(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_UART_BAUD_RATE));
                            printFragmentArgs.setExternalConnectMode(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_CONNECT_MODE));
                            // Switches to the print screen. Its callback pops one fragment, which
                            // returns to this screen.
                            mActivity.mSupportDelegate.switchContent(PrintFragment.newInstance(printFragmentArgs, new SimpleCallback() {
                                @Override
                                public void result() {
                                    mActivity.mSupportDelegate.popBackFragment(1);
                                }
                            }));
                        }))
                        .setCancelButton(Dialog::dismiss)
                        .show());
            });
            // A null success flag means the outcome is unknown, so no receipt is offered. A
            // decline shows the record's message and keeps printing available. A success shows no
            // banner.
            if (record.getSuccess() == null) {
                itemBinding.tvStatus.setText(R.string.app_transaction_result_unknown);
                itemBinding.tvStatus.setVisibility(View.VISIBLE);
                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.base_negative_red));
                itemBinding.tvError.setVisibility(View.GONE);
                itemBinding.ivPrint.setVisibility(View.GONE);
            } else if (!record.getSuccess()) {
                itemBinding.tvStatus.setText(R.string.app_transaction_result_decline);
                itemBinding.tvStatus.setVisibility(View.VISIBLE);
                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.base_negative_red));
                itemBinding.tvError.setText(record.getMessage());
                itemBinding.tvError.setVisibility(View.VISIBLE);
                itemBinding.ivPrint.setVisibility(View.VISIBLE);
            } else {
                itemBinding.tvStatus.setVisibility(View.GONE);
                itemBinding.tvError.setVisibility(View.GONE);
                itemBinding.ivPrint.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }

    private static class TransactionDetailContentAdapter extends BaseBindingRecyclerAdapter<AppItemTransactionDetailContentBinding> {
        private final List<DetailContent> detailContents;
        public TransactionDetailContentAdapter(List<DetailContent> detailContents) {
            this.detailContents = detailContents;
        }

        @Override
        protected void bindItemData(AppItemTransactionDetailContentBinding itemBinding, int position) {
            DetailContent detailContent = detailContents.get(position);
            itemBinding.tvName.setText(detailContent.nameId);
            itemBinding.tvContent.setText(detailContent.content);
        }

        @Override
        public int getItemCount() {
            return detailContents.size();
        }
    }

    /**
     * One label and value row in a record's detail list: a string resource id for the name and
     * already formatted text for the value.
     */
    private static class DetailContent {
        private final int nameId;
        private final String content;
        public DetailContent(int name, String content) {
            this.nameId = name;
            this.content = content;
        }
    }
}
