/*
 * Shows a list of charge methods as cards, and passes the tapped entry to the listener. Each card
 * has an icon, a name, a background color, a description and an optional position badge. The
 * caller builds the entries. Each entry looks up its display name from TxnFactory by transaction
 * type when it is constructed.
 */
package acquire.app.fragment.main.charge.method;

import acquire.app.databinding.AppItemChargeMethodBinding;
import acquire.app.utils.TxnFactory;

import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

/**
 * charge menu items adapter.
 */
public class ChargeMethodAdapter extends BaseBindingRecyclerAdapter<AppItemChargeMethodBinding> {
    private final ItemOnClickListener itemOnClickListener;
    /**
     * The list is stored as given, not copied, so entries the caller adds before the adapter is
     * created are shown.
     */
    private final List<MethodItem> items;

    public ChargeMethodAdapter(List<MethodItem> items, ItemOnClickListener itemOnClickListener) {
        this.items = items;
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    protected void bindItemData(AppItemChargeMethodBinding itemBinding, int position) {
        final MethodItem item = items.get(position);

        itemBinding.ivIcon.setImageResource(item.iconId);
        itemBinding.tvName.setText(item.name);
        itemBinding.cvContainer.setCardBackgroundColor(ContextCompat.getColor(itemBinding.getRoot().getContext(), item.bgId));

        itemBinding.tvDesc.setText(item.desc);
        // Some layout variants have no badge view, so the binding field can be null. The badge is
        // 1-based, so position 0 shows "1", which matches the number keys 1–9 that select items in
        // the dialog's key handler.
        if (itemBinding.tvBadge != null) {
            itemBinding.tvBadge.setText(String.valueOf(position + 1));
        }

        // The lambda captures the item bound at this position, so a tap reports that entry and not
        // a position that may have changed.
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
        private final int bgId;
        /**
         * This stays null when the three-argument constructor is used, and the row's description
         * then shows no text.
         */
        private String desc;

        public MethodItem(final String txnType, final int iconId, final int bgId) {
            this.iconId = iconId;
            this.name = TxnFactory.getName(txnType);
            this.bgId = bgId;
            this.txnType = txnType;
        }

        public MethodItem(final String txnType, int iconId, int bgId, final String desc) {
            this.txnType = txnType;
            this.iconId = iconId;
            this.bgId = bgId;
            this.name = TxnFactory.getName(txnType);
            this.desc = desc;
        }

        public String getTxnType() {
            return this.txnType;
        }
    }

}
