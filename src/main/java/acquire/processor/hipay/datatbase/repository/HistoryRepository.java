/*
 * Thin wrapper over the history DAO taken from the database singleton. It turns DAO row counts
 * into booleans and single-row lookups into a value or null. Callers scope queries by batch, mid
 * and tid, and list the known batches for a mid/tid pair through getBatches.
 */
package acquire.processor.hipay.datatbase.repository;

import acquire.processor.hipay.datatbase.HiPayProcessorDatabase;
import acquire.processor.hipay.datatbase.dao.HistoryDao;
import acquire.processor.hipay.datatbase.model.History;
import acquire.processor.hipay.datatbase.model.TransactionSummary;

import java.util.List;

public class HistoryRepository {
    private final HistoryDao historyDao;

    public HistoryRepository() {
        // The DAO is fetched once, in the constructor, so the database singleton must be ready
        // before the first repository is created.
        historyDao = HiPayProcessorDatabase.getInstance().historyDao();
    }

    public boolean add(History history) {
        // Success means insert returned a row id greater than 0.
        return historyDao.insert(history) > 0;
    }

    public boolean deleteAll() {
        // A delete counts as successful even when it removes nothing. On an empty table the DAO
        // returns 0, which still gives true.
        return historyDao.deleteAll() >= 0;
    }

    public boolean deleteByBatch(String batch) {
        return historyDao.deleteByBatch(batch) >= 0;
    }

    public boolean deleteByBatchAndMidTid(String batch, String mid, String tid) {
        return historyDao.deleteByBatchAndMidTid(batch, mid, tid) >= 0;
    }

    public boolean deleteByMidTid(String mid, String tid) {
        return historyDao.deleteByMidTid(mid, tid) >= 0;
    }

    public List<History> findAll() {
        return historyDao.findAll();
    }

    public List<History> findByMidTid(String batch, String mid, String tid) {
        return historyDao.findByMidTid(batch, mid, tid);
    }

    public List<TransactionSummary> getTransactionSummary(String batch, String mid, String tid) {
        return historyDao.getTransactionSummary(batch, mid, tid);
    }

    public History findByIndex(int index, String batch, String mid, String tid) {
        // Asks the DAO for a single record at position index within the batch/mid/tid scope. An
        // empty or null result, as when index is past the end, gives null.
        List<History> list = historyDao.findByRange(index, 1, batch, mid, tid);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public int getCount() {
        return historyDao.getCount();
    }

    public List<String> getBatches(String mid, String tid) {
        return historyDao.getBatches(mid, tid);
    }
}
