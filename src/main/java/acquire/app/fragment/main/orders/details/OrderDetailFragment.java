/*
 * Shows one stored order in detail and offers payment actions on it. The screen starts from the
 * brief info passed to newInstance and observes the order by number. updateOrder redraws the
 * header, the summary/records pager and the action buttons on every change. getButtons chooses
 * actions from the order status, and each action runs a charge on a worker thread. The print link
 * reads the order again, builds a receipt and opens the print screen, then pops back when printing
 * reports a result.
 */
package acquire.app.fragment.main.orders.details;

import acquire.app.R;
import acquire.app.bean.ChargeRequest;
import acquire.app.bean.OrderBriefInfo;
import acquire.app.database.consts.OrderStatus;
import acquire.app.database.model.Order;
import acquire.app.database.model.OrderWithRecords;
import acquire.app.database.repository.OrderRepository;
import acquire.app.databinding.AppFragmentOrderDetailBinding;
import acquire.app.fragment.main.charge.method.SelectChargeMethodDialog;
import acquire.app.fragment.main.orders.details.receipt.OrderReceiptUseCase;
import acquire.app.fragment.main.orders.details.records.OrderRecordsFragment;
import acquire.app.fragment.main.orders.details.summary.OrderSummaryFragment;
import acquire.app.fragment.print.PrintFragment;
import acquire.app.fragment.print.PrintFragmentArgs;
import acquire.app.fragment.transactions.TransactionButtonsAdapter;
import acquire.app.utils.TransactionHelper;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.device.BDevice;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BaseFragment {

    private AppFragmentOrderDetailBinding binding;
    /**
     * Set only through newInstance and read as soon as the view is created, so the fragment must
     * be built with that factory.
     */
    private OrderBriefInfo orderBriefInfo;
    /**
     * Kept across updates so the previous mediator can be detached before a new one is attached to
     * the same tab layout and pager.
     */
    private TabLayoutMediator tabLayoutMediator;

    public static OrderDetailFragment newInstance(OrderBriefInfo orderBriefInfo) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.orderBriefInfo = orderBriefInfo;
        return fragment;
    }

    /**
     * Enter and exit animations used when this fragment is popped; both slide along the right
     * edge.
     */
    @Override
    public int[] getPopAnimation() {
        return new int[]{R.anim.slide_in_from_right, R.anim.slide_out_to_right};
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentOrderDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping the order-number row acts like the back button.
        binding.llOrderNumber.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        var orderRepository = new OrderRepository();
        // Each emission from the repository calls updateOrder, which replaces the placeholder
        // texts set below with values from the stored order.
        orderRepository.getLiveByOrderNo(orderBriefInfo.getOrderNo()).observe(getViewLifecycleOwner(), this::updateOrder);

        // These values come from the brief info and are shown until the first emission arrives.
        binding.tvOrderAmount.setText(orderBriefInfo.getAmountText());
        binding.tvOrderStatus.setText(orderBriefInfo.getStatusText());
        binding.tvOrderStatus.setTextColor(orderBriefInfo.getStatusColor());
        binding.tvOrderTime.setText(orderBriefInfo.getTimeText());

        // Printing goes ahead if the device has a built-in printer or an external printer is
        // switched on in the terminal parameters; otherwise a toast is shown and nothing else
        // happens.
        binding.tvOrderPrint.setOnClickListener(v -> {

            // Check print capability
            if (!BDevice.supportPrint() && !TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER)) {

                ToastUtils.showToast(mActivity.getString(R.string.app_print_unsupported_print));
                return;
            }

            // Generate receipt

            var order = orderRepository.getByOrderNo(orderBriefInfo.getOrderNo()).getOrder();
            // The receipt and print arguments are built inside this UI-thread block from the order
            // read just above. The external printer flag, baud rate and connect mode are copied
            // from the terminal parameters.
            mActivity.runOnUiThread(() -> {

                var receiptUseCase = new OrderReceiptUseCase(orderBriefInfo, order);

                PrintFragmentArgs args = new PrintFragmentArgs();
                args.setPromptsMessage(receiptUseCase.printPrompt());
                args.setReceiptBitmap(receiptUseCase.getReceipt());
                args.setExternalPrinter(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER));
                args.setExternalBaudRate(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_UART_BAUD_RATE));
                args.setExternalConnectMode(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_CONNECT_MODE));

                mActivity.mSupportDelegate.switchContent(PrintFragment.newInstance(args, new SimpleCallback() {
                    @Override
                    public void result() {
                        // When the print screen reports its result, one fragment is popped to
                        // return to this screen.
                        mActivity.mSupportDelegate.popBackFragment(1);
                    }
                }));
            });
        });
    }

    /**
     * Called again on every change to the stored order. Each call rebuilds the whole pager and the
     * button state rather than patching them.
     */
    private void updateOrder(OrderWithRecords orderWithTransactions) {
        var order = orderWithTransactions.getOrder();

        binding.tvOrderNumber.setText(getString(R.string.app_order_detail_title_format, order.getOrderNo()));
        binding.tvOrderName.setText(order.getOperator());

        final var currency = CurrencyUtils.getCurrencySymbol(order.getCurrencyCode());
        binding.tvOrderAmount.setText(AmountUtils.formatAmount(order.getOrderTotal(), currency));

        // Status 1 maps to green and statuses -5 and -2 map to red. Every other value, for example
        // 0 or 2, maps to yellow.
        int statusColor;
        switch (order.getOrderStatus()) {
            case 1:
                statusColor = ContextCompat.getColor(mActivity, R.color.base_positive_green);
                break;
            case -5:
            case -2:
                statusColor = ContextCompat.getColor(mActivity, R.color.base_negative_red);
                break;
            default:
                statusColor = ContextCompat.getColor(mActivity, R.color.base_warn_yellow);
                break;
        }

        binding.tvOrderStatus.setText(OrderStatus.getDescription(order.getOrderStatus()));
        binding.tvOrderStatus.setTextColor(statusColor);

        // The note view is hidden when the note is null or empty, and filled in otherwise.
        if (order.getNote() == null || order.getNote().isEmpty()) {
            binding.tvOrderNote.setVisibility(View.GONE);
        }
        else {
            binding.tvOrderNote.setText(order.getNote());
        }

        // A fresh summary page and records page are made on each update. Fragment i is shown under
        // tab title i, so both arrays must keep the same order.
        var fragments = new Fragment[]{
                OrderSummaryFragment.newInstance(order),
                OrderRecordsFragment.newInstance(mActivity, orderBriefInfo.getOrderNo())
        };

        int[] tabTitles = {
                R.string.app_order_detail_tab_summary,
                R.string.app_order_detail_tab_transaction
        };

        var pagerAdapter = new PagerAdapter(this, tabTitles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // The old mediator still holds listeners on the same tab layout and pager. Detaching it
        // first leaves only the new mediator keeping tab titles in step with pages.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position)
                -> tab.setText(pagerAdapter.getTabTitle(position)));
        tabLayoutMediator.attach();

        // With no actions the main button is disabled. With exactly one, the main button takes its
        // text and click handler. With more, the first entry is removed from the list and the
        // remaining entries are offered through the "more" row's dialog.
        var buttons = getButtons(order);

        if (buttons.isEmpty()) {
            binding.btnMain.setEnabled(false);
        }
        else if (buttons.size() == 1) {
            binding.btnMain.setEnabled(true);
            binding.btnMain.setText(buttons.get(0).getText());
            binding.btnMain.setOnClickListener(buttons.get(0).getClickListener());
        }
        else {

            buttons.remove(0);

            binding.llMore.setVisibility(View.VISIBLE);
            binding.llMore.setOnClickListener(v ->
                    new OrderOptionsDialog(mActivity, buttons, mActivity).show());
        }
    }

    /**
     * Builds the actions that fit the order's status. Status 2 gets an add-payment action for the
     * uncaptured amount. Statuses -2 and 0 get one for the full order amount. Any other status
     * gets an empty list. Both actions mark the charge request as a repayment of this order.
     */
    private List<TransactionButtonsAdapter.ButtonItem> getButtons(Order order) {
        List<TransactionButtonsAdapter.ButtonItem> buttonItems = new ArrayList<>();

        var chargeRequest = new ChargeRequest();
        chargeRequest.setRepay(true);

        switch (order.getOrderStatus()) {
            case 2 -> {

                // Only the amount not yet captured is charged again
                chargeRequest.setOrderNo(order.getOrderNo());
                // The result of minus is not assigned. The amount detail passed on is the same
                // object on which it was called.
                var amountDetail = order.getOrderAmountDetail();
                amountDetail.minus(order.getCapturedAmountDetail());
                chargeRequest.setAmountDetail(amountDetail);
                chargeRequest.setSaleItems(order.getSaleItems());
                chargeRequest.setNote(order.getNote());

                // Tapping opens the charge-method dialog. The chosen type starts a transaction on
                // a pool thread, so the dialog callback does not block the UI.
                buttonItems.add(new TransactionButtonsAdapter.ButtonItem(getString(R.string.app_order_detail_btn_add_payment),
                        v -> new SelectChargeMethodDialog(mActivity, chargeRequest,
                                (txnType, charge) -> ThreadPool.execute(() -> {

                                    TxnRequest request = new TxnRequest();
                                    request.setTxnType(txnType);
                                    request.setOrderNo(charge.getOrderNo());
                                    // The total and amount detail come from the request built
                                    // above. The order number, sale items and note come from the
                                    // charge object the dialog returns.
                                    request.setTotalAmount(chargeRequest.getTotal());
                                    request.setAmountDetail(chargeRequest.getAmountDetail());

                                    TransactionHelper.executeTransaction(request, new TxnListener() {
                                        @Override
                                        public TxnResult onAddPreRecord(TxnResult record) {
                                            // The value returned here is the pre-record produced
                                            // by createOrder from the charge's sale items and
                                            // note.
                                            return TransactionHelper.createOrder(charge.getSaleItems(), record, charge.getNote());
                                        }

                                        @Override
                                        public void onResult(boolean success, TxnResult txnResult) {
                                            // The stored order is updated with the outcome only
                                            // when the result carries an order number. A failed
                                            // transaction is still recorded as long as one is
                                            // present.
                                            if (txnResult.getOrderNo() != null) {
                                                TransactionHelper.updateOrder(success, txnResult);
                                            }
                                        }
                                    });
                                })
                        ).show()));
            }
            // Same flow as status 2, except the charge covers the full order amount with nothing
            // subtracted.
            case -2, 0 -> {

                chargeRequest.setOrderNo(order.getOrderNo());
                var amountDetail = order.getOrderAmountDetail();
                chargeRequest.setAmountDetail(amountDetail);
                chargeRequest.setSaleItems(order.getSaleItems());
                chargeRequest.setNote(order.getNote());

                buttonItems.add(new TransactionButtonsAdapter.ButtonItem(getString(R.string.app_order_detail_btn_add_payment),
                        v -> new SelectChargeMethodDialog(mActivity, chargeRequest,
                                (txnType, charge) -> ThreadPool.execute(() -> {

                                    TxnRequest request = new TxnRequest();
                                    request.setTxnType(txnType);
                                    request.setOrderNo(charge.getOrderNo());
                                    request.setTotalAmount(chargeRequest.getTotal());
                                    request.setAmountDetail(chargeRequest.getAmountDetail());

                                    TransactionHelper.executeTransaction(request, new TxnListener() {
                                        @Override
                                        public TxnResult onAddPreRecord(TxnResult record) {
                                            return TransactionHelper.createOrder(charge.getSaleItems(), record, charge.getNote());
                                        }

                                        @Override
                                        public void onResult(boolean success, TxnResult txnResult) {
                                            if (txnResult.getOrderNo() != null) {
                                                TransactionHelper.updateOrder(success, txnResult);
                                            }
                                        }
                                    });
                                })
                        ).show()));
            }
            default -> {
            }
        }

        return buttonItems;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Returns no callback, so this screen sends no result back to whoever opened it.
        return null;
    }

    /**
     * Serves preset fragment instances by position instead of creating new ones. The item count
     * equals the number of fragments, and the title array is read with the same index, so it must
     * have at least as many entries. For example, position 1 returns the records fragment with the
     * transaction tab title.
     */
    private static class PagerAdapter extends FragmentStateAdapter {
        private final Fragment[] fragments;
        private final int[] tabTitles;

        public PagerAdapter(@NonNull Fragment fragment, int[] tabTitles, Fragment[] fragments) {
            super(fragment);
            this.fragments = fragments;
            this.tabTitles = tabTitles;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }

        public int getTabTitle(int position) {
            return tabTitles[position];
        }
    }
}
