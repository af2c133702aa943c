/*
 * Renders one group's options as selectable tiles and keeps the selected positions in a list that
 * is toggled on tap. Selected tiles get the selected state, an accent color and bold text;
 * unselected tiles get a light color and normal weight. The list is shared with callers:
 * getSelects hands out the live list, while setSelected and clear replace its contents and rebind.
 */
package acquire.app.fragment.main.orders.filter;

import acquire.app.R;
import acquire.app.databinding.AppItemFilterOptionBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterOptionAdapter extends BaseBindingRecyclerAdapter<AppItemFilterOptionBinding> {

    private OnClickItemListener OnClickItemListener;
    /**
     * Holds option positions, not option text.
     */
    private final List<Integer> selects = new ArrayList<>();
    private final List<String> items;

    public FilterOptionAdapter(List<String> items) {
        this.items = items;
    }

    public void clear() {
        selects.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getSelects() {
        return selects;
    }

    /**
     * The two lists are compared as sets, so order and duplicates do not count. For example,
     * current [2,0] against new [0,2] returns early without a rebind. A null argument clears
     * everything.
     */
    public void setSelected(List<Integer> newSelects) {
        if (newSelects == null) {
            selects.clear();
        } else {
            Set<Integer> set1 = new HashSet<>(selects);
            Set<Integer> set2 = new HashSet<>(newSelects);
            if (set1.equals(set2)) {
                // 如果相等，不进行操作或直接返回
                return;
            }
            selects.clear();
            selects.addAll(newSelects);
        }
        notifyDataSetChanged();

    }

    @Override
    protected void bindItemData(AppItemFilterOptionBinding itemBinding, int position) {
        String item = items.get(position);
        itemBinding.tvName.setText(item);

        Context context = itemBinding.getRoot().getContext();

        if (selects.contains(position)) {
            itemBinding.getRoot().setSelected(true);
            itemBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.base_selected_box_stroke));
            itemBinding.tvName.setTypeface(itemBinding.tvName.getTypeface(), Typeface.BOLD);
        } else {
            itemBinding.getRoot().setSelected(false);
            itemBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.base_textColorLight));
            itemBinding.tvName.setTypeface(Typeface.create(itemBinding.tvName.getTypeface(), Typeface.NORMAL));
        }

        // The lambda captures the position from this bind. The listener is called before the
        // toggle, so during that callback getSelects still holds the state from before the tap.
        itemBinding.getRoot().setOnClickListener(v -> {
            if (OnClickItemListener != null) {
                OnClickItemListener.onItemClick(position);
            }
            boolean contains = selects.contains(position);
            if (contains) {
                // Integer.valueOf makes this remove the element equal to the position; remove(int)
                // would treat the value as an index.
                selects.remove(Integer.valueOf(position));
            } else {
                selects.add(position);
            }
            // Only this tile is rebound, which applies the new color, typeface and selected state.
            notifyItemChanged(position);
        });
    }

    public void setItemOnClickListener(OnClickItemListener onClickListener) {
        OnClickItemListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnClickItemListener {
        void onItemClick(int position);
    }

}
