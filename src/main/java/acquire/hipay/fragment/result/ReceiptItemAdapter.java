/*
 * Binds a list of receipt choices to item views, each showing an icon, a name and a one-based
 * number badge. Clicks go to a listener along with the item and its position. Item holds resource
 * ids for the icon and name, plus the receipt value that the result pages pass to the ViewModel's
 * print call.
 */
package acquire.hipay.fragment.result;

import acquire.hipay.databinding.CoreItemResultReceiptBinding;

import androidx.annotation.NonNull;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hapay.uikit.widget.list.OnItemClickListener;

import java.util.List;

/**
 * 功能：结果页打印回单列表
 */
public class ReceiptItemAdapter extends BaseBindingRecyclerAdapter<CoreItemResultReceiptBinding> {

    private final List<Item> items;
    private final OnItemClickListener<Item> listener;

    public ReceiptItemAdapter(List<Item> items, OnItemClickListener<Item> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void bindItemData(@NonNull CoreItemResultReceiptBinding itemBinding, int position) {
        Item item = items.get(position);
        itemBinding.ivIcon.setImageResource(item.drawableId);
        itemBinding.tvName.setText(item.nameId);
        // The badge view exists only in some item layouts. Where present it shows position + 1,
        // e.g. position 0 shows "1", which matches digit key 1 in N560kReceiptFragment.
        if (null != itemBinding.tvBadge) {
            itemBinding.tvBadge.setText(String.valueOf(position + 1));
        }
        // The listener must be non-null; it receives the bound item and its adapter position.
        itemBinding.getRoot().setOnClickListener(v -> listener.onItemClick(item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 功能：菜单项
     */
    public static class Item {
        private final int drawableId;
        private final int nameId;
        private final int receipt;
        /**
         * Stays false unless the four-argument constructor sets it; within this code only its
         * getter reads it.
         */
        private boolean hideOnDisplay2;

        public Item(int drawableId, int nameId, int receipt) {
            this.drawableId = drawableId;
            this.nameId = nameId;
            this.receipt = receipt;
        }

        public Item(int drawableId, int nameId, int receipt, boolean hideOnDisplay2) {
            this.drawableId = drawableId;
            this.nameId = nameId;
            this.receipt = receipt;
            this.hideOnDisplay2 = hideOnDisplay2;
        }

        public boolean getHideOnDisplay2() {
            return hideOnDisplay2;
        }

        public int getDrawableId() {
            return drawableId;
        }

        public int getNameId() {
            return nameId;
        }

        public int getReceipt() {
            return receipt;
        }
    }
}
