/*
 * Stores and queries orders with their linked records through the order DAO, adding guard checks
 * before insert and update. Paged listing and counting share one WHERE-clause builder. It turns an
 * order filter, a card fragment and an order-number fragment into raw SQL. Record-level conditions
 * are folded into an orderNo IN subquery against the record table named by RecordRepository. Both
 * add and update look up the stored row by order number first, so the order number works as the
 * unique business key.
 */
package acquire.app.database.repository;

import acquire.app.database.AcquireDatabase;
import acquire.app.database.beans.OrderFilter;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.dao.OrderDao;
import acquire.app.database.model.Order;
import acquire.app.database.model.OrderWithRecords;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 定义订单仓库类
 */
public class OrderRepository {
    private final OrderDao orderDao;
    /**
     * Table name placed into the raw SQL built below. It must match the order entity's table.
     */
    private final static String TABLE_NAME = "orders";

    public OrderRepository() {
        orderDao = AcquireDatabase.getInstance().orderDao();
    }

    /**
     * Rejects a null order, an empty order number, or an order number already stored. On success
     * the generated row id is written back onto the order and a positive id means true.
     */
    public boolean add(Order order) {
        if (order == null) {
            LoggerUtils.e("Add order failed: Order is null");
            return false;
        }
        if (TextUtils.isEmpty(order.getOrderNo())) {
            LoggerUtils.e("Add order failed: order.getOrderId() is null");
            return false;
        }
        if (getByOrderNo(order.getOrderNo()) != null) {
            LoggerUtils.e("Add order failed: Duplicate OrderId,OrderId is " +order.getOrderNo());
            return false;
        }
        long insert = orderDao.insert(order);
        order.setId(insert);
        return insert > 0;
    }

    public void delete(Order order) {
        orderDao.delete(order);
    }

    public void deleteBeforeDays(int days) {
        orderDao.deleteOldOrdersAndTransactions(days);
    }

    public void deleteAll() {
        orderDao.deleteAll();
    }

    public List<OrderWithRecords> getAll(){
        return orderDao.getAll();
    }

    /**
     * A null number returns null without a query, so add and update can pass the order number
     * straight in.
     */
    public OrderWithRecords getByOrderNo(String orderId){
        if(orderId == null) return null;
        return orderDao.getByOrderNo(orderId);
    }

    public LiveData<OrderWithRecords> getLiveByOrderNo(String orderId){
        if(orderId == null) return null;
        return orderDao.getLiveByOrderNo(orderId);
    }

    /**
     * pageNoCur is zero-based: page 2 with pageSize 20 gives LIMIT 20 OFFSET 40. Newest orders by
     * orderTime come first. Locale.ROOT keeps the LIMIT and OFFSET digits ASCII whatever the
     * device language is.
     */
    public List<OrderWithRecords> getByRangeDesc(int pageNoCur, int pageSize,OrderFilter orderFilter, String maskCard, String orderNo) {
        int offset = pageNoCur * pageSize;
        String sqlWhere = getPageSqlWhere(orderFilter, maskCard, orderNo);

        String sql;
        if (TextUtils.isEmpty(sqlWhere)) {
            sql = String.format(Locale.ROOT, "SELECT DISTINCT * FROM %s ORDER BY orderTime DESC LIMIT %d OFFSET %d",
                    TABLE_NAME, pageSize, offset);
        } else {
            sql = String.format(Locale.ROOT, "SELECT DISTINCT * FROM %s WHERE %s order BY orderTime DESC LIMIT %d OFFSET %d ",
                    TABLE_NAME, sqlWhere, pageSize, offset);

        }
        LoggerUtils.d("execute getByRangeDesc sql:" + sql);
        return orderDao.getBySql(new SimpleSQLiteQuery(sql));
    }

    /**
     * Returns a WHERE body without the WHERE keyword, or an empty string when nothing is set.
     * Order-table conditions (status, date bounds, order number) and record-table conditions
     * (tender, card) go into separate builders. Each builder ends in a trailing " and " that is
     * trimmed afterwards. Example: statuses {1,2} and tender CASH give orderStatus in (1,2) and
     * orderNo IN ( SELECT orderNo FROM orderRecords WHERE tender in ('CASH') ).
     */
    private String getPageSqlWhere(OrderFilter orderFilter, String maskCard, String orderNo){
        String and = " and ";
        StringBuilder conditions = new StringBuilder();//order 条件语句
        StringBuilder conditionRecord = new StringBuilder();//record条件语句
        if (orderFilter != null) {
            int[] orderStatuses = orderFilter.getOrderStatuses();
            if (orderStatuses != null && orderStatuses.length > 0){
                StringBuilder temp = new StringBuilder();
                for (int i=0; i< orderStatuses.length; i++) {
                    temp.append(orderStatuses[i]);
                    if (i != orderStatuses.length - 1){
                        temp.append(",");
                    }
                }
                String order = String.format(Locale.getDefault(), "orderStatus in (%s)", temp);
                conditions.append(order);
                conditions.append(and);
            }
            Date from = orderFilter.getFrom();
            if (from != null) {
                // Compared by calendar date only, so the from bound includes the whole of that
                // day; the to bound below works the same way.
                String start = String.format(Locale.getDefault(), "DATE(orderTime) >= DATE('%s') ", DateUtils.formatTime(from, DateRoomConvert.DB_ONLY_DATE));
                conditions.append(start);
                conditions.append(and);
            }
            Date to = orderFilter.getTo();
            if (to != null) {
                String end = String.format(Locale.getDefault(), "DATE(orderTime) <= DATE('%s') ", DateUtils.formatTime(to, DateRoomConvert.DB_ONLY_DATE));
                conditions.append(end);
                conditions.append(and);
            }
            String[] tenders = orderFilter.getTenders();
            if (tenders != null && tenders.length > 0){
                StringBuilder temp = new StringBuilder();
                for (int i=0; i< tenders.length; i++){
                    temp.append("'").append(tenders[i]).append("'");
                    if (i != tenders.length - 1){
                        temp.append(",");
                    }
                }
                String tender = String.format(Locale.getDefault(), "tender in (%s)", temp);
                conditionRecord.append(tender);
                conditionRecord.append(and);
            }
        }
        if (!TextUtils.isEmpty(maskCard)){
            // 作为字符串字面量拼接，转义单引号
            String card = String.format(Locale.getDefault(), "maskCard LIKE '%%' || '%s' || '%%'", maskCard.replace("'", "''"));
            // Goes into the record builder, so it is matched inside the subquery on the record
            // table rather than on orders.
            conditionRecord.append(card);
            conditionRecord.append(and);
        }

        if (!TextUtils.isEmpty(orderNo)) {
            // Single quotes are doubled as for the card, so O'1 becomes 'O''1' inside the literal.
            String order = String.format(Locale.getDefault(), "orderNo LIKE '%%' || '%s' || '%%'", orderNo.replace("'", "''"));
            conditions.append(order);
            conditions.append(and);
        }

        String order = conditions.toString();
        if (order.endsWith(and)){
            order = order.substring(0, order.length() - and.length());
        }
        String record = conditionRecord.toString();
        if (record.endsWith(and)){
            record = record.substring(0, record.length() - and.length());
        }
        // Record conditions become a subquery on order number. They are joined to any order
        // conditions with and, or stand alone when there are none.
        if (!TextUtils.isEmpty(record)) {
            if (!TextUtils.isEmpty(order)) {
                order += and;
            }
            order += String.format(Locale.getDefault(), "orderNo IN ( SELECT orderNo FROM %s WHERE %s )", RecordRepository.RECORD_TABLE, record);
        }
        return order;
    }

    public boolean update(Order order) {
        if(order == null){
            LoggerUtils.e("Update order failed: Params is null.");
            return false;
        }
        // The DAO update matches on the stored id. When that id is unknown, the row is found by
        // order number and its id is copied over. The method returns true once the DAO call is
        // made, without checking rows changed.
        if(order.getId() <= 0){//只使用orderId进行更新数据查询，需要获取数据库存储id
            OrderWithRecords byOrderNo = getByOrderNo(order.getOrderNo());
            if (byOrderNo == null) {
                LoggerUtils.e("Update order failed: No such order with OrderId " + order.getOrderNo());
                return false;
            }
            order.setId(byOrderNo.getOrder().getId());
        }
        orderDao.update(order);
        return true;
    }

    public int getCount(){
        return orderDao.getCount();
    }

    /**
     * Uses the same WHERE builder as getByRangeDesc, so the count agrees with the pages returned.
     * The ORDER BY does not change a count.
     */
    public long getCountByRange(OrderFilter orderFilter, String maskCard, String orderNo) {
        String sqlWhere = getPageSqlWhere(orderFilter, maskCard, orderNo);

        String sql;
        if (TextUtils.isEmpty(sqlWhere)) {
            sql = String.format(Locale.getDefault(), "select count(*) from %s order by orderTime",
                    TABLE_NAME);
        } else {
            sql = String.format(Locale.getDefault(), "select count(*) from %s where %s order by orderTime",
                    TABLE_NAME, sqlWhere);

        }
        LoggerUtils.d("execute getCountByRange sql");
        return orderDao.countBySql(new SimpleSQLiteQuery(sql));
    }


    public LiveData<Integer> getCountLiveData(){
        return orderDao.getCountLiveData();
    }

    /**
     * Returns null when the DAO finds no start date, otherwise [start, end] from two separate
     * queries.
     */
    public Date[] getTimeRangeLimit() {//获取表格时间限制
        Date startDate = orderDao.getStartDate();
        if (startDate == null) {
            return null;
        }
        Date endDate = orderDao.getEndDate();
        return new Date[]{startDate, endDate};
    }
}
