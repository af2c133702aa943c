/*
 * Loads records from RecordRepository 20 at a time, applying an optional filter and either a card
 * or a transaction-number term. It publishes them through one LiveData of RecordsData. Loads and
 * writes to the search terms, page index and page count run on one single-thread executor, so
 * requests run in the order made. A page-0 load publishes a new RecordsData; later pages are
 * merged into the current one on the main thread.
 */
package acquire.app.fragment.transactions;

import acquire.app.database.beans.RecordFilter;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.repository.RecordRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.utils.thread.CommonPoolExecutor;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.util.List;
import java.util.concurrent.Executor;

public class TransactionsViewModel extends ViewModel {

    /**
     * Static, so it is shared by every instance.
     */
    private static final Executor SINGLE_EXECUTOR = CommonPoolExecutor.newSinglePool("TransactionViewModel");

    private static final int PAGE_SIZE = 20;
    private final MutableLiveData<RecordsData> records;
    private RecordFilter filter;
    private String card;
    private String txnNo;
    private int pageIndex = 0;
    /**
     * Used before any count is known; every load that reaches the end of searchRecordsByPage
     * replaces it with ceil(count / 20).
     */
    private int pageMax = 10;
    private final RecordRepository recordRepository;

    public TransactionsViewModel() {
        records = new MutableLiveData<>();
        recordRepository = new RecordRepository();
    }

    public void init() {
        SINGLE_EXECUTOR.execute(() -> {
            // Cleared inside the task, as the searches set them, so a search still queued cannot
            // set them again after this reset.
            card = null;
            txnNo = null;
            searchRecordsByPage(0);
        });
    }

    public MutableLiveData<RecordsData> getRecords() {
        return records;
    }

    public LiveData<Integer> getRecordChangeLiveData() {
        return recordRepository.getCountLiveData();
    }

    public void setFilter(RecordFilter filter) {
        this.filter = filter;
        SINGLE_EXECUTOR.execute(() -> {
            searchRecordsByPage(0);
        });
    }

    public void searchByTxnNo(String txnNo) {
        SINGLE_EXECUTOR.execute(() -> {
            this.txnNo = txnNo;
            this.card = null;
            searchRecordsByPage(0);
        });
    }

    public void searchByCard(String card) {
        SINGLE_EXECUTOR.execute(() -> {
            this.txnNo = null;
            this.card = card;
            searchRecordsByPage(0);
        });
    }

    public void loadNextPage() {
        SINGLE_EXECUTOR.execute(() -> {
            // Stops at the last page: 45 records give pageMax 3 (pages 0 to 2), so no load runs
            // once pageIndex is 2.
            if (pageIndex + 1 >= pageMax) {
                return;
            }
            searchRecordsByPage(pageIndex + 1);
        });
    }

    public void update() {
        init();
    }

    private void searchRecordsByPage(int index) {
        List<OrderRecord> pageRecords = recordRepository.getByRangeDesc(index, PAGE_SIZE, filter, card, txnNo);
        if (index == 0) {
            // Page 0 always replaces the published data, even when it is empty, so the fragment
            // can show its empty state.
            pageIndex = index;
            records.postValue(new RecordsData(pageRecords));
        } else {
            // An empty later page leaves pageIndex and pageMax unchanged, so the next scroll asks
            // for the same index again.
            if (pageRecords.isEmpty()) {
                return;
            }
            pageIndex = index;
            // getValue from this background thread returns the last value set; a value still
            // waiting from postValue is not seen.
            RecordsData recordsData = records.getValue();
            if (recordsData == null) {
                records.postValue(new RecordsData(pageRecords));
                return;
            }
            // Mutates and resends the same object, whose list the adapter may share: on the main
            // thread, so that the fragment's notify follows the change before the next frame.
            ThreadPool.postOnMain(() -> {
                recordsData.add(pageRecords);
                records.setValue(recordsData);
            });
        }
        // The count uses the same filter and terms as the page: 41 records give 41 / 20.0 = 2.05,
        // so pageMax is 3.
        long count = recordRepository.getCount(filter, card, txnNo);
        double countDouble = count / (double) PAGE_SIZE;
        pageMax = (int) Math.ceil(countDouble);
    }

    /**
     * Holds the full list shown so far; addRecords is set only by add(), where it marks an append
     * for the fragment.
     */
    public static class RecordsData {
        private List<OrderRecord> records;
        private List<OrderRecord> addRecords;

        public RecordsData(List<OrderRecord> records) {
            this.records = records;
        }

        /**
         * Requires a non-empty list because of get(0). It drops the first new row if it is already
         * present, then appends. addRecords is the same list object that is appended.
         */
        public void add(List<OrderRecord> newRecords) {
            addRecords = newRecords;
            if (records.contains(addRecords.get(0))) {
                addRecords.remove(0);
            }
            records.addAll(newRecords);
        }

        /**
         * After this, isEmpty returns true and both getters return null.
         */
        public void clear() {
            this.records = null;
            this.addRecords = null;
        }

        public boolean isEmpty() {
            return records == null || records.isEmpty();
        }

        public List<OrderRecord> getRecords() {
            return records;
        }

        public List<OrderRecord> getAddRecords() {
            return addRecords;
        }
    }

}
