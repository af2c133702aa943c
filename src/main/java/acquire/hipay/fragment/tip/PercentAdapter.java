/*
 * Binds prepared TipItem values into grid rows and reports taps through the given click listener.
 * The adapter only displays: the icon, texts and amount are all computed before the list is passed
 * in.
 */
package acquire.hipay.fragment.tip;

import acquire.hipay.databinding.CoreItemTipPercentageBinding;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hapay.uikit.widget.list.OnItemClickListener;

import java.util.List;

public class PercentAdapter extends BaseBindingRecyclerAdapter<CoreItemTipPercentageBinding> {

    /**
     * Held by reference; getItemCount and bindItemData read it directly.
     */
    private final List<TipItem> items;
    private final OnItemClickListener<TipItem> listener;

    public PercentAdapter(List<TipItem> items, OnItemClickListener<TipItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void bindItemData(CoreItemTipPercentageBinding itemBinding, final int position) {
        final TipItem tipItem = items.get(position);
        itemBinding.tvPercent.setText(tipItem.tipPercentText);
        itemBinding.tvAmount.setText(tipItem.tipAmountText);
        itemBinding.ivEmotion.setImageResource(tipItem.iconResId);

        // Some layout variants lack the badge view, which leaves the binding field null; where it
        // exists it shows the 1-based number, matching the hardware key that selects the item on
        // the preset tip screen.
        if(itemBinding.tvBadge != null){
            itemBinding.tvBadge.setText(String.valueOf(position + 1));
        }
        // The item and position are captured at bind time and passed to the listener on click.
        itemBinding.getRoot().setOnClickListener(v -> listener.onItemClick(tipItem, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Plain holder of one row's display values, plus the raw tipAmount that a selection reports.
     */
    public static class TipItem {
        private int iconResId;
        private String tipPercentText;
        private String tipAmountText;
        private long tipAmount;

        public int getIconResId() {
            return iconResId;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public String getTipPercentText() {
            return tipPercentText;
        }

        public void setTipPercentText(String tipPercentText) {
            this.tipPercentText = tipPercentText;
        }

        public String getTipAmountText() {
            return tipAmountText;
        }

        public void setTipAmountText(String tipAmountText) {
            this.tipAmountText = tipAmountText;
        }

        public long getTipAmount() {
            return tipAmount;
        }

        public void setTipAmount(long tipAmount) {
            this.tipAmount = tipAmount;
        }
    }
}
