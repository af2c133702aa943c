/*
 * Binds the DCC currency items onto the rows of the customer-facing list. Each row shows the
 * item's icon, amount text and name. A tap on a row passes that row's position to the listener
 * supplied by the caller. The adapter keeps the list it is given, so the list's contents at bind
 * time decide what each row shows.
 */
package acquire.hipay.fragment.dcc.display2;

import acquire.hipay.databinding.CoreItemPresentationDccBinding;
import acquire.hipay.fragment.dcc.DccItemAdapter;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

/**
 * Adapter for DCC dual display (display 2)
 */
public class DccDisplay2ItemAdapter extends BaseBindingRecyclerAdapter<CoreItemPresentationDccBinding> {

    private final List<DccItemAdapter.DccItem> items;
    private final DccItemAdapter.ItemOnClickListener itemOnClickListener;

    public DccDisplay2ItemAdapter(List<DccItemAdapter.DccItem> items, DccItemAdapter.ItemOnClickListener itemOnClickListener) {
        this.items = items;
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    protected void bindItemData(CoreItemPresentationDccBinding binding, int position) {
        DccItemAdapter.DccItem item = items.get(position);
        
        binding.ivIcon.setImageResource(item.getIcon());
        binding.tvAmount.setText(item.getAmountText());
        binding.tvName.setText(item.getName());
        
        // The lambda captures the position from bind time, which is the index the listener
        // receives. With a null listener, taps do nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (itemOnClickListener != null) {
                itemOnClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count always follows the held list's current size.
        return items.size();
    }

}
