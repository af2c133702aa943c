package acquire.processor.hipay.datatbase.repository;

import acquire.processor.hipay.datatbase.HiPayProcessorDatabase;
import acquire.processor.hipay.datatbase.dao.ReversalDataDao;
import acquire.processor.hipay.datatbase.model.ReversalData;

import java.util.List;

/**
 * Holds at most one pending reversal: adding one replaces whatever was stored before.
 */
public class ReversalDataRepository {
    private final ReversalDataDao reversalDataDao;

    public ReversalDataRepository() {
        reversalDataDao = HiPayProcessorDatabase.getInstance().reverseRecordDao();
    }

    /**
     * Stores the reversal data in place of the previous one; true when the row was written.
     */
    public boolean add(ReversalData reversalData) {
        reversalDataDao.deleteAll();
        return reversalDataDao.insert(reversalData) > 0;
    }

    public void delete() {
        reversalDataDao.deleteAll();
    }

    /**
     * The pending reversal, or null when there is none.
     */
    public ReversalData getReverseRecord() {
        List<ReversalData> list = reversalDataDao.findAll();
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
