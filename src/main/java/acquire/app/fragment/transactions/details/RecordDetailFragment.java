/*
 * Shows every order record linked to one transaction number as a list of cards, each with its
 * amount, reference fields, card tail, status and action buttons. When the view is created the
 * record chain is loaded and handed to TransactionDetailAdapter, which builds a nested list of
 * label and value rows for each record and, for approved records, a row of buttons from
 * getButtons. A follow-up button runs a new transaction on ThreadPool through TransactionHelper,
 * then reloads the same chain and replaces the list adapter on the UI thread. The print button
 * fetches a receipt bitmap and switches to PrintFragment. txnNo must be set through newInstance
 * before the view is created.
 */
package acquire.app.fragment.transactions.details;

import acquire.app.R;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.OrderWithRecords;
import acquire.app.database.repository.OrderRepository;
import acquire.app.database.repository.RecordRepository;
import acquire.app.databinding.AppFragmentTransactionDetailBinding;
import acquire.app.databinding.AppItemTransactionDetailBinding;
import acquire.app.databinding.AppItemTransactionDetailContentBinding;
import acquire.app.fragment.print.PrintFragment;
import acquire.app.fragment.print.PrintFragmentArgs;
import acquire.app.fragment.transactions.TransactionButtonsAdapter;
import acquire.app.fragment.transactions.TransactionButtonsAdapter.ButtonItem;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The type Record detail fragment.
 *
 */
public class RecordDetailFragment extends BaseFragment {

    /**
     * Shared repository used for the first load and for reloading the chain after each follow-up
     * transaction; the adapter creates its own RecordRepository to look up original records.
     */
    private final RecordRepository recordRepository = new RecordRepository();
    /**
     * Set in onCreateView and read by onViewCreated and by the transaction callbacks when they
     * swap the list adapter.
     */
    private AppFragmentTransactionDetailBinding binding;
    /**
     * Transaction number whose record chain this screen shows; it is held only as a field and is
     * not placed in fragment arguments.
     */
    private String txnNo;

    /**
     * New instance record detail fragment.
     *
     * @param txnNo the txn no
     * @return the record detail fragment
     */
    public static RecordDetailFragment newInstance(String txnNo) {
        // The number is assigned directly to the field of the new instance.
        RecordDetailFragment fragment = new RecordDetailFragment();
        fragment.txnNo = txnNo;
        return fragment;
    }

    /**
     * Gets pop animation.
     *
     * @return the pop animation
     */
    @Override
    public int[] getPopAnimation() {
        // The first entry slides in from the right and the last slides out to the right; the two
        // middle entries are 0.
        return new int[]{R.anim.slide_in_from_right, 0, 0, R.anim.slide_out_to_right};
    }

    /**
     * On create view view.
     *
     * @param inflater the inflater
     * @param container the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is kept so later callbacks can
        // reach rvTransactions.
        binding = AppFragmentTransactionDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * On view created.
     *
     * @param view the view
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar back is routed through the activity's back dispatcher, so it takes the same path
        // as a back press.
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        // Loads the chain for txnNo synchronously on the calling thread; the order of the returned
        // list is the order the cards are shown in.
        List<OrderRecord> records = recordRepository.getFullRecordChain(txnNo);

        binding.rvTransactions.setAdapter(new TransactionDetailAdapter(records));
        // Spacing between record cards comes from the group vertical margin dimension, converted
        // to pixels.
        binding.rvTransactions.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_group_vertical)));
    }

    /**
     * Gets callback.
     *
     * @return the callback
     */
    @Nullable
    @Override
    public FragmentCallback<Void> getCallback() {
        // No callback is provided, so this fragment hands no result back.
        return null;
    }

    /**
     * Gets buttons.
     *
     * @param record the record
     * @return the buttons
     */
    private List<ButtonItem> getButtons(OrderRecord record) {
        // Buttons depend on the record's transaction type and its numeric status code; the print
        // button is appended last in every case, so a type with no follow-up action still gets
        // print when printing is available.
        List<ButtonItem> buttonItems = new ArrayList<>();
        switch (record.getTxnType()) {
            case TxnType.TXN_SALE:
                // Example: a sale with status 1 gets refund and then void, in that order; with
                // status 13 it gets only refund; any other status gets neither.
                if (record.getOrderRecordStatus() == 1) {
                    addButton(TxnType.TXN_REFUND, record, buttonItems);
                    addButton(TxnType.TXN_VOID_SALE, record, buttonItems);
                } else if (record.getOrderRecordStatus() == 13) {
                    addButton(TxnType.TXN_REFUND, record, buttonItems);
                }
                break;
            case TxnType.TXN_PRE_AUTH:
                // A pre-authorisation with status 1 offers void and completion; with status 14 it
                // offers completion only.
                if (record.getOrderRecordStatus() == 1) {
                    addButton(TxnType.TXN_VOID_PRE_AUTH, record, buttonItems);
                    addButton(TxnType.TXN_AUTH_COMPLETE, record, buttonItems);
                } else if (record.getOrderRecordStatus() == 14) {
                    addButton(TxnType.TXN_AUTH_COMPLETE, record, buttonItems);
                }
                break;
            case TxnType.TXN_CASH_SALE:
                // Cash sales with status 1 or 13 offer a cash refund; other statuses get no
                // follow-up.
                if (record.getOrderRecordStatus() == 1 || record.getOrderRecordStatus() == 13) {
                    addButton(TxnType.TXN_CASH_REFUND, record, buttonItems);
                }
                break;
            case TxnType.TXN_AUTH_COMPLETE:
                if (record.getOrderRecordStatus() == 1) {
                    addButton(TxnType.TXN_VOID_AUTH_COMPLETE, record, buttonItems);
                }
                break;
            case TxnType.TXN_QR_CODE:
            // QR code and scan pay share this case, and both offer the QR refund for status 1 or
            // 13.
            case TxnType.TXN_SCAN_PAY:
                if (record.getOrderRecordStatus() == 1 || record.getOrderRecordStatus() == 13) {
                    addButton(TxnType.TXN_QR_REFUND, record, buttonItems);
                }
                break;
            // Any type not listed above gets no follow-up action, only the print button.
            default:
                break;
        }
        addPrintButton(record, buttonItems);
        return buttonItems;
    }

    /**
     * Add button.
     *
     * @param txnType the txn type
     * @param record the record
     * @param buttonItems the button items
     */
    private void addButton(String txnType, OrderRecord record, List<ButtonItem> buttonItems) {
        // Types the factory does not support are dropped without notice, so fewer buttons can
        // appear than the switch adds.
        if (!TxnFactory.support(txnType)) {
            return;
        }
        // The label is the factory's name for the follow-up type, not for the record's own type.
        buttonItems.add(new ButtonItem(TxnFactory.getName(txnType), v -> {
            // Taps inside the fast-click window are ignored, so one quick double tap cannot start
            // two transactions.
            if (ViewUtils.isFastClick()) {
                return;
            }
            // The request is built and run off the main thread, so the callbacks below reach views
            // only through runOnUiThread.
            ThreadPool.execute(() -> {
                TxnRequest request = new TxnRequest();
                request.setTxnType(txnType);
                // The follow-up points back to this record by its full total, transaction number,
                // order number, app and channel.
                request.setTotalAmount(record.getTotal());
                request.setOrigTxnNo(record.getTxnNo());
                request.setOrderNo(record.getOrderNo());
                request.setApp(record.getAppName());
                request.setChannelName(record.getChannelName());
                TransactionHelper.executeTransaction(request, new TxnListener() {
                    @Override
                    public TxnResult onAddPreRecord(TxnResult txnResult) {
                        // Before the pre-record is stored, the original order is looked up by
                        // number and its sale items are carried into the new order; the value from
                        // createOrder is what the listener returns.
                        OrderWithRecords orderWithRecords = new OrderRepository().getByOrderNo(record.getOrderNo());
                        return TransactionHelper.createOrder(orderWithRecords.getOrder().getSaleItems(), txnResult);
                    }

                    @Override
                    public void onResult(boolean success, TxnResult txnResult) {
                        // The order is updated only when the result carries an order number.
                        if (txnResult.getOrderNo() != null) {
                            TransactionHelper.updateOrder(success, txnResult);
                        }
                        // Reloads the chain for the screen's txnNo rather than for the tapped
                        // record, so the new record joins the same list; the query runs on the
                        // callback's thread and only the adapter swap is posted to the UI thread.
                        List<OrderRecord> records = recordRepository.getFullRecordChain(txnNo);
                        mActivity.runOnUiThread(() -> binding.rvTransactions.setAdapter(new TransactionDetailAdapter(records)));
                    }
                });
            });
        }));
    }

    /**
     * Add print button.
     *
     * @param record the record
     * @param buttonItems the button items
     */
    private void addPrintButton(OrderRecord record, List<ButtonItem> buttonItems) {
        // Print is offered when the device itself supports printing or the external printer
        // setting is on.
        if (BDevice.supportPrint() || TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER)) {
            buttonItems.add(new ButtonItem(getString(R.string.app_transaction_print), v -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // The menu lists the merchant copy at index 0 and the customer copy at index 1;
                // confirming either one builds the receipt on ThreadPool.
                mActivity.runOnUiThread(() -> new MenuDialog.Builder(mActivity)
                        .setItems(mActivity.getString(R.string.core_result_print_merchant), mActivity.getString(R.string.core_result_print_customer))
                        .setConfirmButton(index -> ThreadPool.execute(() -> {
                            ReceiptRequest printRequest = new ReceiptRequest();
                            printRequest.setApp(record.getAppName());
                            printRequest.setChannelName(record.getChannelName());
                            printRequest.setTxnNo(record.getTxnNo());

                            PrintFragmentArgs args = new PrintFragmentArgs();
                            // Index 0 requests the merchant copy and any other index the customer
                            // copy. Example: picking the second entry gives index 1 and a customer
                            // receipt with the customer progress message.
                            if (index == 0) {
                                printRequest.setMerchantCopy(true);
                                Bitmap bitmap = HiPayApi.getInstance().getReceipt(printRequest);
                                // A null bitmap means no receipt was produced for this transaction
                                // number; a toast is shown and PrintFragment is not opened.
                                if (bitmap == null) {
                                    ToastUtils.showToast(R.string.app_print_could_not_found_record);
                                    return;
                                }
                                args.setPromptsMessage(mActivity.getString(R.string.app_print_progress_merchant_copy));
                                args.setReceiptBitmap(bitmap);
                            } else {
                                printRequest.setMerchantCopy(false);
                                Bitmap bitmap = HiPayApi.getInstance().getReceipt(printRequest);
                                if (bitmap == null) {
                                    ToastUtils.showToast(R.string.app_print_could_not_found_record);
                                    return;
                                }
                                args.setPromptsMessage(mActivity.getString(R.string.app_print_progress_customer_copy));
                                args.setReceiptBitmap(bitmap);
                            }
                            // External printer flag, baud rate and connection mode are read from
                            // terminal settings on each print, so changed settings apply without
                            // reopening this screen.
                            args.setExternalPrinter(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER));
                            args.setExternalBaudRate(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_UART_BAUD_RATE));
                            args.setExternalConnectMode(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_CONNECT_MODE));
                            mActivity.mSupportDelegate.switchContent(PrintFragment.newInstance(args, new SimpleCallback() {

                                @Override
                                public void result() {
                                    // When printing reports its result, the delegate is asked to
                                    // pop back by one fragment.
                                    mActivity.mSupportDelegate.popBackFragment(1);
                                }
                            }));
                        })).setCancelButton(Dialog::dismiss).show());
            }));
        }
    }

    /**
     * Add more button.
     *
     * @param txnTypes the txn types
     * @param record the record
     * @param buttonItems the button items
     */
    private void addMoreButton(String[] txnTypes, OrderRecord record, List<ButtonItem> buttonItems) {
        // Groups several follow-up types behind one button; unlike addButton, it does not check
        // factory support, so every type passed in is listed.
        buttonItems.add(new ButtonItem(getString(R.string.app_transaction_more), v -> {
            if (ViewUtils.isFastClick()) {
                return;
            }
            List<String> items = new ArrayList<>();
            // Labels are added in array order, so a chosen menu index maps straight back into
            // txnTypes.
            for (String txnType : txnTypes) {
                items.add(TxnFactory.getName(txnType));
            }
            new MenuDialog.Builder(mActivity)
                    .setTitle(getString(R.string.app_transaction_more))
                    .setItems(items)
                    .setConfirmButton(index -> ThreadPool.execute(() -> {
                        TxnRequest request = new TxnRequest();
                        // Example: with types {A, B}, confirming the second entry gives index 1
                        // and runs type B against this record.
                        request.setTxnType(txnTypes[index]);
                        request.setTotalAmount(record.getTotal());
                        request.setOrigTxnNo(record.getTxnNo());
                        request.setOrderNo(record.getOrderNo());
                        request.setApp(record.getAppName());
                        request.setChannelName(record.getChannelName());
                        TransactionHelper.executeTransaction(request, new TxnListener() {
                            @Override
                            public TxnResult onAddPreRecord(TxnResult txnResult) {
                                OrderWithRecords orderWithRecords = new OrderRepository().getByOrderNo(record.getOrderNo());
                                return TransactionHelper.createOrder(orderWithRecords.getOrder().getSaleItems(), txnResult);
                            }

                            @Override
                            public void onResult(boolean success, TxnResult txnResult) {
                                // Completion handling is the same as in addButton: update the
                                // order when it has a number, then reload the chain and swap the
                                // list.
                                if (txnResult.getOrderNo() != null) {
                                    TransactionHelper.updateOrder(success, txnResult);
                                }
                                List<OrderRecord> records = recordRepository.getFullRecordChain(txnNo);
                                mActivity.runOnUiThread(() -> binding.rvTransactions.setAdapter(new TransactionDetailAdapter(records)));
                            }
                        });
                    }))
                    .setCancelButton(dialog -> {})
                    .show();
        }));
    }

    /**
     * Gets declined button.
     *
     * @param record the record
     * @return the declined button
     */
    private List<ButtonItem> getDeclinedButton(OrderRecord record) {
        // Declined records get an empty list, so their button row is made visible with nothing in
        // it.
        return new ArrayList<>();
    }

    /**
     * Transaction detail adapter.
     */
    private class TransactionDetailAdapter extends BaseBindingRecyclerAdapter<AppItemTransactionDetailBinding> {

        /**
         * Records in display order, one card each; the list passed in is used as it is.
         */
        private final List<OrderRecord> records;

        /**
         * Instantiates a new Transaction detail adapter.
         *
         * @param records the records
         */
        public TransactionDetailAdapter(List<OrderRecord> records) {
            this.records = records;
        }

        /**
         * Bind item data.
         *
         * @param itemBinding the item binding
         * @param position the position
         */
        @Override
        protected void bindItemData(@NonNull AppItemTransactionDetailBinding itemBinding, int position) {
            // Each bind reads one record and, if it names an original transaction, loads that
            // original on the binding thread so card data can be borrowed from it.
            OrderRecord record = records.get(position);
            OrderRecord origRecord = null;
            if (record.getOrigTxnNo() != null) {
                origRecord = new RecordRepository().getByTxnNo(record.getOrigTxnNo());
            }
            // 交易类型
            itemBinding.tvTxnType.setText(TxnFactory.getName(record.getTxnType()));
            Context context = itemBinding.getRoot().getContext();
            // 货币符号
            String currency = CurrencyUtils.getCurrencySymbol(record.getCurrencyCode());
            // A direction of -1 marks the amount as reduced: it gets a leading minus and the
            // negative red color. Example: direction -1 with total 1500 shows the minus, then the
            // symbol, then 1500 as formatted.
            boolean isReduced = record.getDirection() == -1;
            // 符号
            String amountPrefix = (isReduced ? "-" : "") + currency;
            // 颜色
            int amountColor = ContextCompat.getColor(context, isReduced ? R.color.base_negative_red : R.color.base_textColorNormal);
            // 设置总金额
            itemBinding.tvTotal.setText(amountPrefix + AmountUtils.formatAmount(record.getTotal()));
            itemBinding.tvTotal.setTextColor(amountColor);

            // Rows are built in a fixed order: reference numbers, amount breakdown, cash, card,
            // then order, tender and time.
            List<DetailContent> detailContents = new ArrayList<>();
            if (record.getRrn() != null) { // 检索参考号
                detailContents.add(new DetailContent(R.string.app_transaction_rrn, record.getRrn()));
            }
            if (record.getAuthCode() != null) { // 授权码
                detailContents.add(new DetailContent(R.string.app_transaction_auth_code, record.getAuthCode()));
            }
            if (record.getStan() != null) { // 系统追溯审计号
                detailContents.add(new DetailContent(R.string.app_transaction_stan, record.getStan()));
            }

            // A subtotal row appears only when tax, tip or service fee is positive; with none of
            // them the total stands alone.
            boolean showSubtotal = false;
            // 取记录表中的详细部分
            AmountDetail amountDetail = record.getAmountDetail();
            // Tax, tip and fee rows carry the same sign and symbol prefix as the total.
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

            // Cash rows use the currency symbol without the minus prefix; change is received cash
            // minus total. Example: 5000 received against a total of 4200 shows a change of 800
            // before formatting.
            if (record.getReceivedCash() > 0) {
                detailContents.add(new DetailContent(R.string.app_transaction_received_cash, currency + AmountUtils.formatAmount(record.getReceivedCash())));
                detailContents.add(new DetailContent(R.string.app_transaction_change, currency + AmountUtils.formatAmount(record.getReceivedCash() - record.getTotal())));
            }

            String card = record.getMaskCard();
            String cardScheme = record.getCardScheme();
            // Card number and scheme fall back to the original record separately, so a follow-up
            // record can show the card of the transaction it refers to.
            if (TextUtils.isEmpty(card) && origRecord != null) {
                card = origRecord.getMaskCard();
            }
            if (TextUtils.isEmpty(cardScheme) && origRecord != null) {
                cardScheme = origRecord.getCardScheme();
            }
            if (!TextUtils.isEmpty(card)) {
                // Only the last four characters are kept. Example: a 16-character masked number
                // keeps characters 12 to 15; a value of four characters or fewer stays whole.
                if (card.length() > 4) {
                    card = card.substring(card.length() - 4);
                }
                // Without a scheme the row shows only the digits; with one it shows the scheme, a
                // space and then the digits.
                if (cardScheme == null) {
                    detailContents.add(new DetailContent(R.string.app_transaction_card, card));
                } else {
                    detailContents.add(new DetailContent(R.string.app_transaction_card, cardScheme + " " + card));
                }
            }
            // Order, tender and time rows are added for every record, whatever their values.
            detailContents.add(new DetailContent(R.string.app_transaction_order, record.getOrderNo()));
            detailContents.add(new DetailContent(R.string.app_transaction_tender, record.getTender()));
            String time = DateUtils.formatTime(record.getTime());
            detailContents.add(new DetailContent(R.string.app_transaction_time, time));

            itemBinding.rvContents.setAdapter(new TransactionDetailContentAdapter(detailContents));
            // A recycled item view keeps its decorations, so one is added only when none is there
            // yet; otherwise the spacing would grow on each rebind.
            if (itemBinding.rvContents.getItemDecorationCount() == 0) {
                itemBinding.rvContents.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(context, R.dimen.base_margin_item_vertical)));
            }

            // Success is a nullable Boolean with three cases: null shows the unknown-result state,
            // false shows declined and true shows approved.
            if (record.getSuccess() == null) { // 结果未知
                itemBinding.tvStatus.setText(R.string.app_transaction_result_unknown);
                itemBinding.tvStatus.setVisibility(View.VISIBLE);
                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.base_negative_red));
                itemBinding.tvError.setVisibility(View.GONE);
                // With an unknown result the button row is hidden, so no follow-up can be started
                // from it.
                itemBinding.rvButtons.setVisibility(View.GONE);
            } else if (!record.getSuccess()) { // 失败
                itemBinding.tvStatus.setText(R.string.app_transaction_result_decline);
                itemBinding.tvStatus.setVisibility(View.VISIBLE);
                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.base_negative_red));
                // Declined records show their stored message as the error text.
                itemBinding.tvError.setText(record.getMessage());
                itemBinding.tvError.setVisibility(View.VISIBLE);
                itemBinding.rvButtons.setAdapter(new TransactionButtonsAdapter(getDeclinedButton(record)));
                itemBinding.rvButtons.setVisibility(View.VISIBLE);
            } else { // 成功
                itemBinding.tvStatus.setVisibility(View.GONE);
                itemBinding.tvError.setVisibility(View.GONE);
                // Approved records hide the status and error views and get their buttons from
                // getButtons.
                itemBinding.rvButtons.setAdapter(new TransactionButtonsAdapter(getButtons(record)));
                itemBinding.rvButtons.setVisibility(View.VISIBLE);
            }

            // Horizontal spacing between buttons uses the same add-once check as the content rows.
            if (itemBinding.rvButtons.getItemDecorationCount() == 0) {
                itemBinding.rvButtons.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(context, R.dimen.base_margin_item_horizontal), 0));
            }
        }

        /**
         * Gets item count.
         *
         * @return the item count
         */
        @Override
        public int getItemCount() {
            // The count follows the list given at construction; a refresh replaces the whole
            // adapter rather than changing this list.
            return records.size();
        }
    }

    /**
     * The type Transaction detail content adapter.
     */
    private static class TransactionDetailContentAdapter extends BaseBindingRecyclerAdapter<AppItemTransactionDetailContentBinding> {

        private final List<DetailContent> detailContents;

        /**
         * Instantiates a new Transaction detail content adapter.
         *
         * @param detailContents the detail contents
         */
        public TransactionDetailContentAdapter(List<DetailContent> detailContents) {
            this.detailContents = detailContents;
        }

        /**
         * Bind item data.
         *
         * @param itemBinding the item binding
         * @param position the position
         */
        @Override
        protected void bindItemData(@NonNull AppItemTransactionDetailContentBinding itemBinding, int position) {
            // Each row sets the label from a string resource and the value as plain text.
            DetailContent detailContent = detailContents.get(position);
            itemBinding.tvName.setText(detailContent.nameId);
            itemBinding.tvContent.setText(detailContent.content);
        }

        /**
         * Gets item count.
         *
         * @return the item count
         */
        @Override
        public int getItemCount() {
            return detailContents.size();
        }
    }

    /**
     * The type Detail content.
     */
    private static class DetailContent {
        /**
         * String resource id of the row's label.
         */
        private final int nameId;
        /**
         * Display text already formatted by the caller, including any sign and currency symbol.
         */
        private final String content;

        /**
         * Instantiates a new Detail content.
         *
         * @param nameId the name id
         * @param content the content
         */
        public DetailContent(int nameId, String content) {
            this.nameId = nameId;
            this.content = content;
        }
    }

}
