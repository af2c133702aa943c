/*
 * Binds a flat list of order entries to a list with two row kinds. Entries that are OrderBriefInfo
 * become content rows, and every other entry becomes a header row showing a title. The base
 * adapter asks isHead about a position and then calls the matching bind method, and both index the
 * same list, so the casts match only while the list and isHead agree. setItems swaps the list
 * without any change notification.
 */
package acquire.app.fragment.main.orders;

import acquire.app.R;
import acquire.app.bean.OrderBriefInfo;
import acquire.app.bean.OrderItems;
import acquire.app.databinding.AppItemOrderContentBinding;
import acquire.app.databinding.AppItemOrderHeadBinding;
import acquire.app.fragment.main.orders.details.OrderDetailFragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.widget.list.BaseBindingHeaderRecyclerAdapter;

import java.util.List;

/**
 * 订单适配器
 */
public class OrdersAdapter
        extends BaseBindingHeaderRecyclerAdapter<AppItemOrderHeadBinding, AppItemOrderContentBinding> {

    private final BaseActivity activity;
    /**
     * Not final because setItems replaces it, and the base adapter's positions index this list
     * directly.
     */
    private List<OrderItems.IOrderItem> items;

    public OrdersAdapter(BaseActivity activity, List<OrderItems.IOrderItem> items) {
        this.activity = activity;
        this.items = items;
    }


    /**
     * Only swaps the reference, so the caller must follow it with a notify call, as OrdersFragment
     * does with notifyItemRangeInserted.
     */
    public void setItems(List<OrderItems.IOrderItem> items) {
        this.items = items;
    }

    @Override
    protected void bindHeadItemData(AppItemOrderHeadBinding itemHeadBinding, int position) {
        // Reached only for entries that isHead reports as headers, so any non-OrderBriefInfo entry
        // in the list must be an OrderTitle.
        OrderItems.OrderTitle orderTitle = (OrderItems.OrderTitle) items.get(position);
        itemHeadBinding.tvDate.setText(orderTitle.getTitle());
    }

    @Override
    protected void bindContentItemData(
            AppItemOrderContentBinding itemContentBinding,
            @SuppressLint("RecyclerView") int position) {

        // isHead sends only OrderBriefInfo entries here; the same object is later passed to
        // OrderDetailFragment when the row is tapped.
        OrderBriefInfo orderBrief = (OrderBriefInfo) items.get(position);
        itemContentBinding.tvAmount.setText(orderBrief.getAmountText());
        itemContentBinding.tvTime.setText(orderBrief.getTimeText());
        itemContentBinding.tvOrderNo.setText(orderBrief.getOrderNo());
        itemContentBinding.tvStatus.setText(orderBrief.getStatusText());
        itemContentBinding.tvStatus.setTextColor(orderBrief.getStatusColor());

        // 多个交易流程标识
        itemContentBinding.ivMoreTenderFlag.setVisibility(orderBrief.isMultiScheme() ? View.VISIBLE : View.INVISIBLE);

        // icon
        Glide.with(itemContentBinding.ivTender).load(Integer.valueOf(orderBrief.getSchemeIconId()))
                .error(R.drawable.core_scheme_unknow)
                .into(itemContentBinding.ivTender);

        // 点击跳转订单详情
        itemContentBinding.getRoot().setOnClickListener(v ->
                activity.mSupportDelegate.switchContent(OrderDetailFragment.newInstance(orderBrief))
        );

        //隐藏最后一条数据的分割线
        itemContentBinding.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);


    }


    @Override
    protected boolean isHead(int position) {
        // Any entry that is not an OrderBriefInfo counts as a header, a null entry included.
        return !(items.get(position) instanceof OrderBriefInfo);
    }

    @Override
    public int getItemCount() {
        // Header and content rows are both counted, because they share one list.
        return items.size();
    }
}
