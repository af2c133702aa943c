/*
 * Shows charge methods in a grid for the S30 model, and passes the tapped entry to the listener.
 * Each cell shows only an icon and a name, with no background color, description or badge. The
 * display name is looked up from TxnFactory by transaction type when each entry is constructed.
 */
package acquire.app.fragment.main.charge.method;

import acquire.app.databinding.AppS30ItemChargeMethodBinding;
import acquire.app.utils.TxnFactory;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

/**
 * S30 charge menu items adapter.
 */
public class S30ChargeMethodAdapter extends BaseBindingRecyclerAdapter<AppS30ItemChargeMethodBinding> {
    private final ItemOnClickListener itemOnClickListener;
    private final List<MethodItem> items;

    public S30ChargeMethodAdapter(final List<MethodItem> items, final ItemOnClickListener itemOnClickListener) {
        this.items = items;
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    protected void bindItemData(AppS30ItemChargeMethodBinding itemBinding, int position) {
        // The caller's list is read directly, so its size at binding time sets how many cells
        // appear.
        final MethodItem item = items.get(position);

        itemBinding.ivIcon.setImageResource(item.iconId);
        itemBinding.tvName.setText(item.name);

        // The click lambda captures the item bound at this position.
        itemBinding.getRoot().setOnClickListener(v -> itemOnClickListener.onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemOnClickListener {
        void onClick(final MethodItem item);
    }

    public static class MethodItem {
        private final String txnType;
        private final int iconId;
        private final String name;

        /**
         * The name is resolved once here, so later changes in TxnFactory do not update an existing
         * entry.
         */
        public MethodItem(final String txnType, final int iconId) {
            this.iconId = iconId;
            this.name = TxnFactory.getName(txnType);
            this.txnType = txnType;
        }

        public String getTxnType() {
            return this.txnType;
        }
    }

}
