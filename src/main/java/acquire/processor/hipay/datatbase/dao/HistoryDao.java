/*
 * Room queries over the History table for listing, paging, counting, summarising and deleting
 * records. An empty batch or terminal id acts as a wildcard; mid must match exactly except in
 * getBatches, where an empty mid also matches all.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.History;
import acquire.processor.hipay.datatbase.model.TransactionSummary;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HistoryDao {
    @Insert
    long insert(History history);

    @Query("SELECT * FROM History WHERE (batch = :batch OR :batch = '') AND mid = :merId AND (tid = :terId OR :terId = '')")
    List<History> findByMidTid(String batch, String merId, String terId);

    @Query("DELETE FROM History WHERE mid = :mid AND (tid = :tid OR :tid = '')")
    int deleteByMidTid(String mid, String tid);

    @Query("DELETE FROM History WHERE (batch = :batch OR :batch = '') AND mid = :mid AND (tid = :tid OR :tid = '')")
    int deleteByBatchAndMidTid(String batch, String mid, String tid);



    /**
     * An empty batch matches every row, so this call then clears the whole table.
     */
    @Query("DELETE FROM History WHERE (batch = :batch OR :batch = '')")
    int deleteByBatch(String batch);

    @Query("SELECT * FROM History")
    List<History> findAll();

    @Query("SELECT DISTINCT batch FROM History WHERE (mid = :mid OR :mid = '') AND (tid = :tid OR :tid = '')")
    List<String> getBatches(String mid, String tid);

    /**
     * Pages by excluding, by uuid, the newest offset matching rows, then taking the next limit
     * rows newest first; offset 20 with limit 10 returns the 21st to 30th newest.
     */
    @Query("SELECT * FROM History WHERE uuid NOT IN (SELECT uuid FROM History WHERE (batch = :batch OR :batch = '') AND mid = :mid AND (tid = :tid OR :tid = '') ORDER BY dateTime DESC LIMIT :offset) AND (batch = :batch OR :batch = '') AND mid = :mid AND (tid = :tid OR :tid = '') ORDER BY dateTime DESC LIMIT :limit")
    List<History> findByRange(int offset, int limit, String batch, String mid, String tid);

    @Query("DELETE FROM History")
    int deleteAll();


    /**
     * Types 2 and 3 are grouped as NEG and all others as POS, so each transCode and currency gets
     * separate totals per sign; tips that are NULL or 'N/A' count as 0.
     */
    @Query("SELECT transCode, sum( amount ) totalAmount, sum( case when tipAmount IS NULL then 0 when tipAmount = 'N/A' then 0 else tipAmount end ) totalTipAmount, currencyName, currencyCode, count(*) count, ( case when (type= 2 OR type= 3) then 'NEG' else 'POS' end ) operator FROM History WHERE (batch = :batch OR :batch = '') AND mid = :mid AND (tid = :tid OR :tid = '') GROUP BY transCode, operator, currencyName, currencyCode")
    List<TransactionSummary> getTransactionSummary(String batch, String mid, String tid);

    @Query("SELECT COUNT(*) FROM History")
    int getCount();
}
