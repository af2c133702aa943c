/*
 * Shows an order's sale lines in a list that starts collapsed. With six or more lines, only six
 * rows are reported, and the sixth row is a "view more" prompt; tapping the prompt switches the
 * list to show every line. The collapse state lives in showAll, which both getItemCount and
 * bindItemData read, so flipping it and calling notifyDataSetChanged is what expands the list.
 */
package acquire.app.fragment.main.orders.details.summary;

import acquire.app.R;
import acquire.app.databinding.AppItemOrderSummaryBinding;

import android.view.View;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

public class OrderSummaryAdapter extends BaseBindingRecyclerAdapter<AppItemOrderSummaryBinding> {

    private final List<SaleDetailItem> items;
    private final int initShowSize = 6;     //初次显示数量
    private boolean showAll = false;       //是否显示全部

    public OrderSummaryAdapter(List<SaleDetailItem> items) {
        this.items = items;
    }

    @Override
    protected void bindItemData(AppItemOrderSummaryBinding itemBinding, int position) {
        if (!showAll && items.size() >= 6 && position >= 5) {
            if (position == 5) {
                itemBinding.llShowMore.setVisibility(View.VISIBLE);
                itemBinding.tvViewMore.setText(itemBinding.tvViewMore.getContext().getString(R.string.app_hint_view_more_item, items.size() + ""));
                itemBinding.tvViewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read by getItemCount, so the full refresh below reports
                        // every line and rebinds rows 5 onward as ordinary items.
                        showAll = true;
                        // 隐藏该项
                        itemBinding.llShowMore.setVisibility(View.GONE);
                        // 刷新列表，展示所有数据
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            SaleDetailItem item = items.get(position);
            itemBinding.tvName.setText(item.name);
            itemBinding.tvItem1.setText(item.item1);
            itemBinding.tvItem2.setText(item.item2);
        }
    }

    @Override
    public int getItemCount() {
        // Below six lines there is nothing to hide, so showAll has no effect on the count.
        if (items.size() < initShowSize) {
            return items.size();
        } else {
            if (showAll) {
                return items.size();
            } else {
                return initShowSize;
            }
        }
    }

    public static class SaleDetailItem {
        private String name;
        private String item1;
        private String item2;

        public void setName(String name) {
            this.name = name;
        }

        public void setItem1(String item1) {
            this.item1 = item1;
        }

        public void setItem2(String item2) {
            this.item2 = item2;
        }
    }

}
