/*
 * Loads orders from OrderRepository one page at a time and publishes them as OrderItems through
 * LiveData. Every public action queues its work on the static SINGLE_EXECUTOR. setFilter differs
 * in one way: it assigns filter on the caller's thread before queuing. Loading page 0 replaces
 * loadedOrders and posts data built from that page alone. A later page copies loadedOrders,
 * appends the new rows and posts the copy. pageMax is recomputed after page 0 and after every
 * non-empty later page, and loadNextPage uses it to stop.
 */
package acquire.app.fragment.main.orders;

import acquire.app.bean.OrderItems;
import acquire.app.database.beans.OrderFilter;
import acquire.app.database.model.OrderWithRecords;
import acquire.app.database.repository.OrderRepository;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.utils.thread.CommonPoolExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class OrdersViewModel extends ViewModel {

    /**
     * Rows per query, and also the divisor used to compute pageMax.
     */
    final private static int PAGE_SIZE = 20;

    /**
     * Static, so every instance of this view model shares the same executor.
     */
    private final static Executor SINGLE_EXECUTOR = CommonPoolExecutor.newSinglePool("OrdersViewModel");

    private @Nullable OrderFilter filter;
    private @Nullable String card;
    private @Nullable String orderNo;

    /**
     * Index of the last page loaded; it is reset to 0 by any search, filter or init.
     */
    private int pageIndex = 0;
    /**
     * Starts at 10 until the first count query replaces it with the real number of pages.
     */
    private int pageMax = 10;
    private final MutableLiveData<OrderItems> orders = new MutableLiveData<>();
    /**
     * Rows loaded so far; read and written only on the single executor thread.
     */
    private @Nullable List<OrderWithRecords> loadedOrders;
    private final OrderRepository orderRepository;

    public MutableLiveData<OrderItems> getOrders() {
        return orders;
    }

    public LiveData<Integer> getOrderChangeLiveData() {
        // Count of the order table; OrdersFragment observes it and calls init whenever it changes.
        return orderRepository.getCountLiveData();
    }

    public OrdersViewModel() {
        this.orderRepository = new OrderRepository();
    }

    /**
     * 初始
     */
    public void init() {
        //init search
        SINGLE_EXECUTOR.execute(() -> {
            // Clears both search terms but keeps the filter.
            this.card = null;
            this.orderNo = null;

            searchOrdersByPage(0);
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        init();
    }

    /**
     * 设置订单过滤
     *
     * @param filter 订单过滤器
     */
    public void setFilter(OrderFilter filter) {
        // The filter changes at once, but the query runs later on the executor with whatever
        // search terms are set at that point.
        this.filter = filter;
        SINGLE_EXECUTOR.execute(() -> searchOrdersByPage(0));
    }

    /**
     * 通过订单号搜索订单
     *
     * @param orderNo 订单号
     */
    public void searchByOrderNo(String orderNo) {
        SINGLE_EXECUTOR.execute(() -> {
            // The order-number and card searches exclude each other, so setting one clears the
            // other.
            this.orderNo = orderNo;
            this.card = null;
            searchOrdersByPage(0);
        });
    }

    /**
     * 通过卡号搜索订单
     *
     * @param card 卡号
     */
    public void searchByCard(String card) {
        SINGLE_EXECUTOR.execute(() -> {
            this.orderNo = null;
            this.card = card;
            searchOrdersByPage(0);
        });
    }


    /**
     * 加载下一页
     */
    public void loadNextPage() {
        SINGLE_EXECUTOR.execute(() -> {
            // With 45 matching rows, pageMax is 3 and pages 0 to 2 exist. At pageIndex 2, 2 + 1 >=
            // 3 holds, so nothing is loaded.
            if (pageIndex + 1 >= pageMax) {
                return;
            }

            searchOrdersByPage(pageIndex + 1);
        });
    }

    /**
     * 分页搜索订单数据
     *
     * @param pageIndex 分页索引
     */
    private void searchOrdersByPage(int pageIndex) {
        List<OrderWithRecords> pageOrders =
                orderRepository.getByRangeDesc((pageIndex), PAGE_SIZE, filter, card, orderNo);

        // Page 0 always replaces the list, and no range is set for it, so the fragment builds a
        // new adapter.
        if (pageIndex == 0) { //首页
            this.pageIndex = pageIndex;
            // Copied, so later appends to loadedOrders do not touch the list handed to the posted
            // OrderItems.
            loadedOrders = new ArrayList<>(pageOrders);
            orders.postValue(new OrderItems(pageOrders));
        } else {
            // An empty later page leaves pageIndex and pageMax unchanged and posts nothing.
            if (pageOrders.isEmpty()) {
                return; //已经最后一页
            }

            this.pageIndex = pageIndex;

            // A new list object is built from the rows loaded so far, extended and posted.
            OrderItems ordersData = loadedOrders == null ? null : new OrderItems(new ArrayList<>(loadedOrders));
            // loadedOrders is null only if no page 0 has been loaded yet; the page is then posted
            // as fresh data.
            if (ordersData == null) {
                loadedOrders = new ArrayList<>(pageOrders);
                orders.postValue(new OrderItems(pageOrders));
                return;
            } else {
                // Extends a new copy, so the OrderItems posted earlier is not changed.
                ordersData.add(pageOrders);
                // Keeps loadedOrders in step with the data just posted.
                loadedOrders.addAll(pageOrders);
                orders.postValue(ordersData);
            }

        }

        //计算分页最大值
        long count = orderRepository.getCountByRange(filter, card, orderNo);
        // For example, 45 rows gives 45 / 20.0 = 2.25, which rounds up to 3 pages. 0 rows gives
        // pageMax 0.
        double countDouble = count / (double) PAGE_SIZE;
        pageMax = (int) Math.ceil(countDouble);
    }

}
