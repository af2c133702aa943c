/*
 * Builds the summary screen for one order. Each sale item becomes a row for OrderSummaryAdapter,
 * followed by an optional breakdown of subtotal, tax, service fee and tip, then the order total
 * and an optional cashback line. The order is handed in through newInstance and read only in
 * onCreateView, so it must be set before the view is created. Every amount is formatted with the
 * symbol for the order's currency code.
 */
package acquire.app.fragment.main.orders.details.summary;

import acquire.app.R;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.Order;
import acquire.app.databinding.AppFragmentOrderSummaryBinding;
import acquire.bizcontract.FeeCode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Order summary
 */
public class OrderSummaryFragment extends Fragment {

    public Order order;

    /**
     * The order is kept in a public field rather than in fragment arguments. onCreateView
     * dereferences it without a check, so it must be non-null by then.
     */
    public static OrderSummaryFragment newInstance(Order order) {
        OrderSummaryFragment fragment = new OrderSummaryFragment();
        fragment.order = order;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppFragmentOrderSummaryBinding binding = AppFragmentOrderSummaryBinding.inflate(inflater, container, false);

        List<OrderSummaryAdapter.SaleDetailItem> items = new ArrayList<>();
        String currency = CurrencyUtils.getCurrencySymbol(order.getCurrencyCode());
        List<SaleItem> saleItems = order.getSaleItems();
        // A null sale list leaves the item list empty instead of failing.
        if (saleItems != null) {
            for (SaleItem saleItem : saleItems) {
                OrderSummaryAdapter.SaleDetailItem item = new OrderSummaryAdapter.SaleDetailItem();
                item.setName(saleItem.getProductName());
                // Example: quantity 3 shows as "x3", next to the value from getPrice formatted
                // with the currency symbol.
                item.setItem1("x" + saleItem.getQuantity());
                item.setItem2(AmountUtils.formatAmount(saleItem.getPrice(), currency));
                items.add(item);
            }
        }
        binding.rvItems.setAdapter(new OrderSummaryAdapter(items));
        binding.rvItems.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(getContext(), R.dimen.dp15)));

        // This object is dereferenced in the condition below and again for cashback, so it must be
        // non-null.
        AmountDetail orderAmountDetail = order.getOrderAmountDetail();
        // The breakdown block is shown only when a subtotal exists and differs from the order
        // total. Otherwise the whole block is hidden, and none of tax, service fee or tip is
        // shown. Inside the block, each of those rows appears only when its amount is above zero.
        if (orderAmountDetail.hasSubtotal() && orderAmountDetail.getSubtotal() != order.getOrderTotal()) {
            binding.tvSubtotal.setText(AmountUtils.formatAmount(orderAmountDetail.getSubtotal(), currency));
            //tax
            if (orderAmountDetail.getTax() > 0) {
                binding.tvTax.setText(AmountUtils.formatAmount(orderAmountDetail.getTax(), currency));
                binding.rlTax.setVisibility(View.VISIBLE);
            } else {
                binding.rlTax.setVisibility(View.GONE);
            }
            //service charge
            if (orderAmountDetail.getFeeAmount(FeeCode.SERVICE_FEE) > 0) {
                binding.tvServiceCharge.setText(AmountUtils.formatAmount(orderAmountDetail.getFeeAmount(FeeCode.SERVICE_FEE), currency));
                binding.rlServiceCharge.setVisibility(View.VISIBLE);
            } else {
                binding.rlServiceCharge.setVisibility(View.GONE);
            }
            //tip
            if (orderAmountDetail.getTip() > 0) {
                binding.tvTip.setText(AmountUtils.formatAmount(orderAmountDetail.getTip(), currency));
                binding.rlTip.setVisibility(View.VISIBLE);
            } else {
                binding.rlTip.setVisibility(View.GONE);
            }
        } else {
            binding.llAmountDetail.setVisibility(View.GONE);
        }

        // The total and the cashback check sit outside the breakdown branch. The total is always
        // shown, and the cashback row can appear even when the breakdown is hidden.
        binding.tvTotal.setText(AmountUtils.formatAmount(order.getOrderTotal(), currency));

        //sale Cashback
        if (orderAmountDetail.getCashback() > 0) {
            binding.tvCashback.setText(AmountUtils.formatAmount(orderAmountDetail.getCashback(), currency));
            binding.rlCashback.setVisibility(View.VISIBLE);
        } else {
            binding.rlCashback.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
