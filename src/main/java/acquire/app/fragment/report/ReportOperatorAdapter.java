/*
 * Binds one row per OperatorSale with the operator name, net, sales, refunds, transaction count
 * and net tip. Amounts are formatted with the currency symbol given to the constructor. The list
 * is fixed at construction; the fragment replaces the whole adapter when new data arrives.
 */
package acquire.app.fragment.report;

import acquire.app.R;
import acquire.app.database.beans.OperatorSale;
import acquire.app.databinding.AppItemReportOperatorBinding;

import android.content.Context;
import android.text.TextUtils;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;

import java.util.List;

public class ReportOperatorAdapter extends BaseBindingRecyclerAdapter<AppItemReportOperatorBinding> {
    private final List<OperatorSale> operatorSales;
    private final String currency;

    public ReportOperatorAdapter(List<OperatorSale> operatorSales, String currency) {
        this.operatorSales = operatorSales;
        this.currency = currency;
    }

    @Override
    protected void bindItemData(AppItemReportOperatorBinding itemBinding, int position) {
        Context context = itemBinding.getRoot().getContext();
        final OperatorSale operatorSale = operatorSales.get(position);
        String operatorName = operatorSale.getOperator();
        // A null or empty operator name shows the default operator label from resources.
        if (TextUtils.isEmpty(operatorName)) {
            operatorName = context.getString(R.string.app_report_default_operator);
        }
        itemBinding.tvOperator.setText(operatorName);
        // Net is sales minus refunds; e.g. sales 5000 and refunds 1200 display 3800 formatted.
        final long net = operatorSale.getSaleTotal() - operatorSale.getRefundTotal();
        itemBinding.tvNet.setText(AmountUtils.formatAmount(net, currency));
        final String sales = AmountUtils.formatAmount(operatorSale.getSaleTotal(), currency);
        itemBinding.tvSales.setText(sales);
        final String refunds = AmountUtils.formatAmount(operatorSale.getRefundTotal(), currency);
        itemBinding.tvRefunds.setText(refunds);
        // Transactions counts both kinds: 10 sales and 2 refunds show "12".
        itemBinding.tvTransactions.setText(String.valueOf(operatorSale.getSaleCount() + operatorSale.getRefundCount()));
        // Net tip is the sale tip minus the refund tip, e.g. 300 - 50 = 250.
        final String tips = AmountUtils.formatAmount(operatorSale.getSaleAmountDetail().getTip() - operatorSale.getRefundAmountDetail().getTip(), currency);
        itemBinding.tvTip.setText(tips);
    }

    @Override
    public int getItemCount() {
        return operatorSales.size();
    }
}
