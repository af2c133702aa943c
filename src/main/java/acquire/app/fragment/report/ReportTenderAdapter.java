/*
 * Binds one row per TenderSale with the tender name, sales, refunds, combined transaction count
 * and net amount, formatted with the currency symbol given to the constructor. The list is fixed
 * at construction, so new data needs a new adapter.
 */
package acquire.app.fragment.report;

import acquire.app.database.beans.TenderSale;
import acquire.app.databinding.AppItemReportTenderBinding;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;

import java.util.List;

public class ReportTenderAdapter extends BaseBindingRecyclerAdapter<AppItemReportTenderBinding> {
    private final List<TenderSale> tenderSales;
    private final String currency;

    public ReportTenderAdapter(List<TenderSale> tenderSales, String currency) {
        this.tenderSales = tenderSales;
        this.currency = currency;
    }

    @Override
    protected void bindItemData(AppItemReportTenderBinding itemBinding, int position) {
        final TenderSale tenderSale = tenderSales.get(position);
        itemBinding.tvTender.setText(tenderSale.getTender());
        final String sales = AmountUtils.formatAmount(tenderSale.getSaleTotal(), currency);
        itemBinding.tvSales.setText(sales);
        final String refunds = AmountUtils.formatAmount(tenderSale.getRefundTotal(), currency);
        itemBinding.tvRefunds.setText(refunds);
        // Sale and refund counts are added, e.g. 4 + 1 shows "5".
        itemBinding.tvTransactions.setText(String.valueOf(tenderSale.getSaleCount() + tenderSale.getRefundCount()));
        // Net is sales minus refunds and can be negative when refunds exceed sales.
        final long net = tenderSale.getSaleTotal() - tenderSale.getRefundTotal();
        itemBinding.tvNet.setText(AmountUtils.formatAmount(net, currency));
    }

    @Override
    public int getItemCount() {
        return tenderSales.size();
    }
}
