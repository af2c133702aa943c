/*
 * Binds DccItem rows into a list and keeps a single selected row. A row click moves
 * selectedPosition, redraws the old and new rows and reports the position to the listener, while
 * previousPosition and nextPosition give clamped neighbours of the selection for keyboard
 * navigation.
 */
package acquire.hipay.fragment.dcc;

import acquire.hipay.databinding.CoreItemDccBinding;

import android.view.View;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

public class DccItemAdapter extends BaseBindingRecyclerAdapter<CoreItemDccBinding> {
    private final List<DccItem> items;
    private final ItemOnClickListener itemOnClickListener;
    /**
     * -1 means no row is selected; every bound row compares its position with this to set its
     * selected state.
     */
    private int selectedPosition = -1;

    public DccItemAdapter(List<DccItem> items, ItemOnClickListener itemOnClickListener) {
        this.items = items;
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    protected void bindItemData(CoreItemDccBinding itemBinding, int position) {
        itemBinding.llDccCurrency.setSelected(position == selectedPosition);
        DccItem item = items.get(position);
        itemBinding.ivIcon.setImageResource(item.icon);
        itemBinding.tvAmount.setText(item.amountText);
        itemBinding.tvName.setText(item.name);
        // The rate and fee block shows only when ratePrompt is set, which DccViewModel does only
        // for a currency other than the local one.
        if (item.ratePrompt != null) {
            itemBinding.mdLine.setVisibility(View.VISIBLE);
            itemBinding.rlRateFee.setVisibility(View.VISIBLE);
            itemBinding.tvRate.setText(item.ratePrompt);
            itemBinding.tvFee.setText(item.feePrompt);
        } else {
            itemBinding.mdLine.setVisibility(View.GONE);
            itemBinding.rlRateFee.setVisibility(View.GONE);
        }
        // The listener captures the position at bind time and redraws both the previous and the
        // new row so only the new one appears selected.
        itemBinding.getRoot().setOnClickListener(v -> {
            int prePos = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(prePos);
            notifyItemChanged(selectedPosition);
            if (itemOnClickListener != null) {
                itemOnClickListener.onClick(selectedPosition);
            }
        });
    }

    public int previousPosition() {
        // Clamps at the top: no selection or the first row both give 0.
        if (selectedPosition == -1 || selectedPosition == 0) {
            return 0;
        }
        return selectedPosition - 1;
    }

    public int nextPosition() {
        if (selectedPosition == -1) {
            return 0;
        }
        // Clamps at the bottom; e.g. 5 items with 4 selected returns 4.
        if (selectedPosition >= items.size() - 1) {
            return items.size() - 1;
        }
        return selectedPosition + 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemOnClickListener {
        void onClick(int position);
    }

    /**
     * Display values for one row; feePrompt is shown only together with ratePrompt.
     */
    public static class DccItem {

        private String name;
        private int icon;
        private String amountText;
        private String ratePrompt;
        private String feePrompt;

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getAmountText() {
            return amountText;
        }

        public String getRatePrompt() {
            return ratePrompt;
        }

        public String getFeePrompt() {
            return feePrompt;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAmountText(String amountText) {
            this.amountText = amountText;
        }

        public void setRatePrompt(String ratePrompt) {
            this.ratePrompt = ratePrompt;
        }

        public void setFeePrompt(String feePrompt) {
            this.feePrompt = feePrompt;
        }
    }

}
