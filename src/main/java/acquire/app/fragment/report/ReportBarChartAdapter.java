/*
 * Draws a paged bar chart inside a RecyclerView, one bar per item with an amount label above and a
 * date label below. setBarChartItems swaps in new data, and it refreshes and scrolls only when the
 * page size, the count, or any date or amount text differs. bindItemData gives each item an equal
 * share of the list width and scales its bar against a pixel height fixed in the constructor.
 * getItemCount pads the list to at least one full page, and positions past the data bind as empty
 * slots.
 */
package acquire.app.fragment.report;

import acquire.app.R;
import acquire.app.bean.BarChartItem;
import acquire.app.databinding.AppItemReportBarChartBinding;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportBarChartAdapter extends BaseBindingRecyclerAdapter<AppItemReportBarChartBinding> {
    private final RecyclerView recyclerView;
    /**
     * Full bar height in pixels: 80% of the item-height dimension. For a 200 px dimension this is
     * 160 px, which is what a bar with heightPercent 1.0 reaches.
     */
    private final int maxItemHeight;
    private List<BarChartItem> barChartItems = new ArrayList<>();
    /**
     * Cached RecyclerView width. It stays 0 until the view has been laid out with a nonzero width,
     * so each bind reads it again until then.
     */
    private int showCountInPage;
    private int chartWidth;

    public ReportBarChartAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        maxItemHeight = (int) (DisplayUtils.getPxFromDp(recyclerView.getContext(), R.dimen.app_report_bar_chart_item_height) * 0.8);
    }

    public void setBarChartItems(List<BarChartItem> newItems, int newShowCountInPage, int centerIndex) {
        // Decides whether a refresh is needed. An old item with a null date or amount text always
        // counts as changed, so such a list is redrawn every time.
        boolean sameItems = barChartItems.size() == newItems.size() && showCountInPage == newShowCountInPage;
        if (sameItems) {
            for (int i = 0; i < newItems.size(); i++) {
                BarChartItem oldItem = this.barChartItems.get(i);
                BarChartItem newItem = newItems.get(i);
                if ((oldItem.getDateText() == null || !oldItem.getDateText().equals(newItem.getDateText())) ||
                        (oldItem.getAmountText() == null || !oldItem.getAmountText().equals(newItem.getAmountText()))) {
                    sameItems = false;
                    break;
                }
            }
        }

        // The new list is stored even when it matches. Only date and amount text take part in the
        // comparison above, so a list that differs only in other fields is not rebound here.
        this.showCountInPage = newShowCountInPage;
        this.barChartItems = newItems;
        if (!sameItems) {
            notifyDataSetChanged();
            // scroll so that the center item ends up in the middle of the page
            int position = centerIndex + showCountInPage / 2;
            position = Math.max(position, showCountInPage - 1);
            position = Math.min(position, getItemCount() - 1);
            if (position >= 0) {
                int finalPosition = position;
                // Posted to the view's queue so the scroll runs after this call returns, following
                // the data-set change just announced.
                recyclerView.post(() -> recyclerView.scrollToPosition(finalPosition));
            }
        }
    }

    @Override
    protected void bindItemData(AppItemReportBarChartBinding itemBinding, int position) {
        if (chartWidth <= 0) {
            chartWidth = recyclerView.getWidth();
        }
        // showCountInPage must be positive. For example, 700 px / 7 gives 100 px per item, so
        // exactly one page of items fills the width.
        final int itemWidth = chartWidth / showCountInPage;
        ViewGroup.LayoutParams layoutParams = itemBinding.getRoot().getLayoutParams();
        layoutParams.width = itemWidth;
        itemBinding.getRoot().setLayoutParams(layoutParams);
        // Padding slots added by getItemCount get a zero-height bar, no text and no click
        // listener. Recycled views therefore show nothing from earlier data.
        if (position >= barChartItems.size()) {
            layoutParams = itemBinding.vBar.getLayoutParams();
            layoutParams.height = 0;
            itemBinding.vBar.setLayoutParams(layoutParams);

            itemBinding.getRoot().setOnClickListener(null);
            itemBinding.tvAmount.setText(null);
            itemBinding.tvDate.setText(null);
        } else {
            BarChartItem barChartItem = barChartItems.get(position);
            if (barChartItem.isHasReport()) {
                itemBinding.tvAmount.setText(barChartItem.getAmountText());
            } else {
                itemBinding.tvAmount.setText(null);
            }
            itemBinding.tvDate.setText(barChartItem.getDateText());
            itemBinding.tvAmount.setTextColor(barChartItem.getBarColor());
            itemBinding.vBar.setBackgroundColor(barChartItem.getBarColor());
            layoutParams = itemBinding.vBar.getLayoutParams();
            float heightPercent = barChartItem.getHeightPercent();
            // A small nonzero share is raised to 2% so the bar stays visible. With 160 px, 0.005
            // would give 0 px but is drawn at 3 px. A share of exactly 0 stays flat.
            if (heightPercent > 0 && heightPercent < 0.02F) {
                heightPercent = 0.02F;
            }
            layoutParams.height = (int) (maxItemHeight * heightPercent);
            // The bar takes half the item width, e.g. 50 px of a 100 px item.
            layoutParams.width = itemWidth / 2;
            itemBinding.vBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 data items with 7 per page gives 7 positions, 4 of them empty padding.
        return Math.max(barChartItems.size(), showCountInPage);
    }

}
