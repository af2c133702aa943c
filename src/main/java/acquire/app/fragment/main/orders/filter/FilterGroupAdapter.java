/*
 * Lays out the filter dialog's option groups as a vertical list. Each row holds a group title and
 * a nested list driven by that group's own FilterOptionAdapter. The group-to-adapter map is built
 * once in the constructor and keeps insertion order, so a row's position is the group's index in
 * the map the caller passed. Selections are read, restored and cleared group by group through the
 * child adapters, and taps in any child are reported with the group name attached.
 */
package acquire.app.fragment.main.orders.filter;

import acquire.app.R;
import acquire.app.databinding.AppItemFilterGroupBinding;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilterGroupAdapter extends BaseBindingRecyclerAdapter<AppItemFilterGroupBinding> {

    /**
     * Insertion order is what ties row positions to groups, because bindItemData and getSelects
     * both walk this map in order.
     */
    private final Map<String, FilterOptionAdapter> checkBoxAdapters = new LinkedHashMap<>();

    public FilterGroupAdapter(Map<String, List<String>> groups) {
        for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
            String group = entry.getKey();
            List<String> items = entry.getValue();
            FilterOptionAdapter filterOptionAdapter = new FilterOptionAdapter(items);
            checkBoxAdapters.put(group, filterOptionAdapter);
        }
    }

    public void clear() {
        for (FilterOptionAdapter value : checkBoxAdapters.values()) {
            value.clear();
        }
    }

    /**
     * The values are the child adapters' own selection lists, not copies, so later taps change a
     * map that was already returned.
     */
    public Map<String, List<Integer>> getSelects() {
        Map<String, List<Integer>> selects = new LinkedHashMap<>();
        for (Map.Entry<String, FilterOptionAdapter> entry : checkBoxAdapters.entrySet()) {
            String group = entry.getKey();
            FilterOptionAdapter filterOptionAdapter = entry.getValue();
            selects.put(group, filterOptionAdapter.getSelects());
        }
        return selects;
    }

    /**
     * Groups missing from the argument keep their current selection, and group names with no
     * adapter are ignored. A null list for a known group clears that group.
     */
    public void setSelected(Map<String, List<Integer>> selects) {
        for (Map.Entry<String, List<Integer>> entry : selects.entrySet()) {
            String group = entry.getKey();
            FilterOptionAdapter filterOptionAdapter = checkBoxAdapters.get(group);
            if (filterOptionAdapter != null) {
                filterOptionAdapter.setSelected(entry.getValue());
            }
        }
    }

    @Override
    protected void bindItemData(AppItemFilterGroupBinding itemBinding, int position) {
        // Walks the entries up to the one at this position, so each bind costs time in proportion
        // to the number of groups.
        int index = 0;
        for (Map.Entry<String, FilterOptionAdapter> entry : checkBoxAdapters.entrySet()) {
            String group = entry.getKey();
            if (index == position) {
                itemBinding.tvGroup.setText(group);
                FilterOptionAdapter filterOptionAdapter = checkBoxAdapters.get(group);
                itemBinding.rvItems.setAdapter(filterOptionAdapter);
                // Rows are recycled, so the spacing decoration is added only the first time a
                // nested list is bound. Adding it on every bind would stack the gaps.
                if (itemBinding.rvItems.getItemDecorationCount() == 0) {
                    itemBinding.rvItems.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(itemBinding.getRoot().getContext(), R.dimen.app_menu_checkbox_space)));
                }
                break;
            }
            index++;
        }
    }

    public void setItemListener(OnClickItemListener itemListener) {
        for (Map.Entry<String, FilterOptionAdapter> entry : checkBoxAdapters.entrySet()) {
            String group = entry.getKey();
            FilterOptionAdapter filterOptionAdapter = entry.getValue();
            // Each child gets its own lambda that captures its group name, turning a bare option
            // position into a group-and-position callback. Calling this again replaces the earlier
            // listener on every child.
            filterOptionAdapter.setItemOnClickListener(position -> itemListener.onItemClick(group, position));
        }
    }

    @Override
    public int getItemCount() {
        return checkBoxAdapters.size();
    }

    public interface OnClickItemListener {
        void onItemClick(String group, int position);
    }

}
