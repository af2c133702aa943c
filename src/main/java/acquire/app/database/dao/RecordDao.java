/*
 * Room data access for the orderRecords table: single-row writes, lookups by transaction number,
 * root transaction, stan, rrn, auth code, order number or day, paged listing, counts and
 * settlement flagging. Room builds the implementation, and callers can run their own filters
 * through the two raw-query methods.
 */
package acquire.app.database.dao;

import acquire.app.database.model.OrderRecord;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Date;
import java.util.List;

@Dao
public interface RecordDao {
    /**
     * A row that clashes on a key replaces the stored one instead of failing, and the row id of
     * the written row is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(OrderRecord orderRecord);

    @Delete
    void delete(OrderRecord orderRecord);

    /**
     * Matches the row by primary key and returns how many rows changed, 0 when none matched.
     */
    @Update
    int update(OrderRecord orderRecord);

    @Query("SELECT * FROM orderRecords")
    List<OrderRecord> getAll();

    @Query("SELECT * FROM orderRecords WHERE id = (:id)")
    OrderRecord getById(long id);

    @Query("SELECT * FROM orderRecords WHERE txnNo = (:txnNo)")
    OrderRecord getByTxnNo(String txnNo);

    /**
     * Returns null when no record carries this txnNo.
     */
    @Query("SELECT rootTxnNo FROM orderRecords WHERE txnNo = :txnNo LIMIT 1")
    String getRootTxnNo(String txnNo);

    /**
     * Ordering by ascending id gives the records that share one root a stable order.
     */
    @Query("SELECT * FROM orderRecords WHERE rootTxnNo = :rootTxnNo ORDER BY id ASC")
    List<OrderRecord> getByRootTxnNo(String rootTxnNo);

    /**
     * Offset counts rows, not pages: with limit 10 and offset 20, rows 21 to 30 by id come back.
     */
    @Query("SELECT * FROM orderRecords ORDER BY ID LIMIT :limit OFFSET :offset")
    List<OrderRecord> getByRange(int limit, int offset);

    @Query("SELECT * FROM orderRecords ORDER BY ID DESC LIMIT :limit OFFSET :offset ")
    List<OrderRecord> getByRangeDesc(int limit, int offset);

    /**
     * Room expands the array into one bind argument per element, and an empty array matches no
     * rows.
     */
    @Query("SELECT * FROM orderRecords WHERE txnType IN (:txnType) ORDER BY ID DESC LIMIT :limit OFFSET :offset ")
    List<OrderRecord> getByRangeDesc(String[] txnType, int limit, int offset);

    @Query("SELECT * FROM orderRecords WHERE stan = :stan")
    List<OrderRecord> getByStan(String stan);

    @Query("SELECT * FROM orderRecords WHERE rrn = :rrn")
    List<OrderRecord> getByReferNum(String rrn);

    @Query("SELECT * FROM orderRecords WHERE authCode = :authCode")
    List<OrderRecord> getByAuthCode(String authCode);

    @Query("SELECT * FROM orderRecords WHERE orderNo = :orderNo")
    List<OrderRecord> getByOrderNo(String orderNo);

    @Query("SELECT * FROM orderRecords WHERE SUCCESS is NULL ")
    List<OrderRecord> getUnknownRecords();

    /**
     * Both sides pass through SQLite DATE(), so only the calendar day is compared and the time of
     * day is dropped.
     */
    @Query("SELECT * FROM orderRecords WHERE DATE(time) = DATE(:day) ")
    List<OrderRecord> getByDay(Date day);

    @Query("SELECT COUNT (*) FROM orderRecords")
    int getCount();

    @Query("SELECT COUNT(*) FROM orderRecords")
    LiveData<Integer> getCountLiveData();

    /**
     * Rows whose isSettle or success is NULL fail the IS tests and are not counted, and the listed
     * txnTypes are left out.
     */
    @Query("SELECT COUNT(*) FROM orderRecords WHERE txnType NOT IN (:txnTypes) AND (isSettle is 0) AND success is 1")
    int getSettleCountByConditions(String[] txnTypes);

    @Query("SELECT COUNT (*) FROM orderRecords WHERE MID = :mid and TID =:tid AND (isSettle is 0) AND success is 1")
    int getCountByMidTidAnsStatusNormal(String mid, String tid);

    @Query("DELETE FROM orderRecords ")
    void deleteAll();

    @Query("DELETE FROM orderRecords WHERE SUCCESS is NULL")
    void deleteUnknownRecord();

    /**
     * Flags every unsettled row in one statement and returns the number changed; rows with a NULL
     * isSettle are not touched.
     */
    @Query("UPDATE orderRecords SET isSettle = 1 WHERE isSettle = 0")
    int updateSettleRecord();

    @RawQuery
    int countBySql(SupportSQLiteQuery sqlQuery);

    @RawQuery(observedEntities = {OrderRecord.class})
    List<OrderRecord> getBySql(SupportSQLiteQuery sqlQuery);
}
