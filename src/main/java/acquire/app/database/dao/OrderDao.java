/*
 * Declares Room access to orders and their records. Reads that return OrderWithRecords carry
 * @Transaction, so an order and its records are loaded within one transaction. Counts and date
 * bounds query the orders table alone. Removal by age goes through deleteOldOrdersAndTransactions,
 * which turns a day count into a date for deleteOrdersBeforeDate. SQL built by callers runs
 * through getBySql and countBySql.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Order;
import acquire.app.database.model.OrderWithRecords;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Dao
public interface OrderDao {
    /**
     * With REPLACE, an order that clashes with a stored row on a unique key overwrites it. The
     * returned long is the row id of the written order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Order order);

    @Delete
    void delete(Order order);

    @Update
    int update(Order order);

    /**
     * Deletes the orders of the day beforeDays days ago and older. Their records go with them:
     * `orderRecords`.`orderNo` refers to `orders`.`orderNo` with ON DELETE CASCADE.
     */
    @Transaction
    default void deleteOldOrdersAndTransactions(int beforeDays) {
        Calendar calendar = Calendar.getInstance();
        // Counts back in calendar days from now. For example, beforeDays 7 run on the 10th gives
        // the 3rd, and orders dated the 3rd or earlier are removed; beforeDays 0 removes today's
        // orders too.
        calendar.add(Calendar.DAY_OF_YEAR, -beforeDays);
        deleteOrdersBeforeDate(calendar.getTime());
    }

    @Transaction
    @Query("SELECT * FROM orders")
    List<OrderWithRecords> getAll();

    @Transaction
    @Query("SELECT * FROM orders where ID =:id")
    OrderWithRecords getById(long id);

    @Transaction
    @Query("SELECT * FROM orders WHERE orderNo = :orderNo ")
    OrderWithRecords getByOrderNo(String orderNo);

    @Transaction
    @Query("SELECT * FROM orders WHERE orderNo = :orderNo ")
    LiveData<OrderWithRecords> getLiveByOrderNo(String orderNo);

    @Query("SELECT COUNT (*) FROM orders")
    int getCount();

    @Query("SELECT COUNT(*) FROM orders")
    LiveData<Integer> getCountLiveData();

    /**
     * MIN and MAX give SQL NULL when the table is empty, so these two calls have no date to return
     * in that case.
     */
    @Query("SELECT MIN(orderTime) FROM orders")
    Date getStartDate();

    @Query("SELECT MAX(orderTime) FROM orders")
    Date getEndDate();

    @Query("DELETE FROM orders ")
    void deleteAll();

    /**
     * Returns the number of deleted orders. Both sides pass through SQLite's DATE(), so the time
     * of day does not enter the comparison.
     */
    @Query("DELETE FROM orders WHERE DATE(orderTime) <= DATE(:beforeDate)")
    int deleteOrdersBeforeDate(Date beforeDate);

    @Transaction
    @RawQuery(observedEntities = {Order.class})
    List<OrderWithRecords> getBySql(SupportSQLiteQuery sqlQuery);

    /**
     * The caller's query must produce a single number, such as COUNT(*), because Room reads the
     * result as one long.
     */
    @RawQuery
    long countBySql(SupportSQLiteQuery sqlQuery);
}
