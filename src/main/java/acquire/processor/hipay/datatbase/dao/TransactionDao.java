/*
 * Declares the storage operations for transaction records: single-record writes and deletes,
 * whole-table and keyed reads, paged reads over offset and limit, counts, and summaries between
 * two string bounds. Keyed lookups cover values such as stan, rrn, txnNo, authCode and the mid and
 * tid pair.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.model.TransactionSummary;

import java.util.Date;
import java.util.List;

public interface TransactionDao {

    long insert(Transaction transaction);

    int update(Transaction transaction);

    void delete(Transaction transaction);

    List<Transaction> getAll();

    /**
     * Paged read in which `offset` records are skipped and at most `limit` records are returned.
     */
    List<Transaction> getByRange(int offset, int limit);

    /**
     * Same paging as the two-argument form, restricted to records between the `start` and `end`
     * strings.
     */
    List<Transaction> getByRange(String start, String end, int offset, int limit);

    Transaction getById(long id);

    int deleteAll();

    List<Transaction> getByDay(Date day);

    List<Transaction> getByMidTid(String mid, String tid);

    int getCountByMidTid(String mid, String tid);

    void deleteByStan(String stan);

    List<Transaction> getByStan(String stan);

    List<Transaction> getByRrn(String rrn);

    /**
     * Returns a single record rather than a list, unlike the stan, rrn and authCode lookups.
     */
    Transaction getByTxnNo(String txnNo);

    List<Transaction> getByAuthCode(String authCode);

    List<TransactionSummary> getTransactionSummary(String start, String end);

    int getCount();

}
