/*
 * Fills a list of rows, each a name resource with an amount, and shows one shared currency text
 * beside each formatted amount. A full bind sets all three texts. A partial bind keyed by
 * PAYLOAD_CURRENCY or PAYLOAD_AMOUNT refreshes only one, so callers change data with setItems or
 * setCurrency and then call notifyItemChanged with the matching payload.
 */
package acquire.app.fragment.main.more;

import acquire.app.R;
import acquire.app.databinding.AppItemMoreAmountsBinding;

import android.os.Build;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;

import java.util.List;

public class MoreAmountDetailAdapter
        extends BaseBindingRecyclerAdapter<AppItemMoreAmountsBinding> {

    /**
     * These payload strings are matched in the three-argument bindItemData to choose which single
     * text to refresh.
     */
    public static final String PAYLOAD_CURRENCY = "CURRENCY";
    public static final String PAYLOAD_AMOUNT = "AMOUNT";

    private List<MoreAmountDetailItem> items;
    private String currency;

    public MoreAmountDetailAdapter(List<MoreAmountDetailItem> items, String currency) {
        this.items = items;
        this.currency = currency;
    }

    /**
     * Only swaps the list; the caller must notify the adapter so the rows redraw.
     */
    public void setItems(List<MoreAmountDetailItem> items) {
        this.items = items;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    protected void bindItemData(
            AppItemMoreAmountsBinding itemBinding, int position) {
        MoreAmountDetailItem item = items.get(position);
        itemBinding.tvName.setText(item.nameId);
        itemBinding.tvCurrency.setText(currency);
        itemBinding.tvAmount.setText(AmountUtils.formatAmount(item.amount));

        // P300上特殊配色
        if ("P300".equals(Build.MODEL)) {
            // Only on the P300 model is the name colour changed; nothing resets it on other
            // models, so they keep the layout's colour.
            itemBinding.tvName.setTextColor(
                    itemBinding.tvName.getContext().getColor(R.color.base_translucent));
        }
    }

    @Override
    public void bindItemData(AppItemMoreAmountsBinding itemBinding, int position,
                             List<Object> payloads) {
        // An empty payload list means a full rebind, which goes to the base class.
        if (payloads.isEmpty()) {
            super.bindItemData(itemBinding, position, payloads);
        } else {
            // Only the first payload is read, and it must be a String; any other string leaves the
            // row as it is.
            String payload = (String) payloads.get(0);
            if (PAYLOAD_CURRENCY.equals(payload)) {
                itemBinding.tvCurrency.setText(currency);
            } else if (PAYLOAD_AMOUNT.equals(payload)) {
                MoreAmountDetailItem item = items.get(position);
                itemBinding.tvAmount.setText(AmountUtils.formatAmount(item.amount));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A read-only row: a string resource id for the label and an amount that
     * AmountUtils.formatAmount formats.
     */
    public static class MoreAmountDetailItem {

        private final int nameId;
        private final long amount;

        public MoreAmountDetailItem(int nameId, long amount) {
            this.nameId = nameId;
            this.amount = amount;
        }
    }
}
