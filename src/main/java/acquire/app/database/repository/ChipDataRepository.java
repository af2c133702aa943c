/*
 * Passes chip data records through to the DAO from the shared database singleton, with lookups by
 * TLV tag, by tag and data, and in descending order.
 */
package acquire.app.database.repository;

import acquire.app.database.AcquireDatabase;
import acquire.app.database.dao.ChipDataDao;
import acquire.app.database.model.ChipData;

import java.util.List;

public class ChipDataRepository {
    private final ChipDataDao chipDataDao;

    public ChipDataRepository() {
        chipDataDao = AcquireDatabase.getInstance().chipDataDao();
    }

    /**
     * 添加ChipData到数据库中
     *
     * @param chipData
     * @return true/false
     */
    public boolean addChip(ChipData chipData) {
        // The generated row id is written back onto the object so later delete or update calls can
        // target that row. A non-positive id counts as failure.
        long insert = chipDataDao.insert(chipData);
        chipData.setId(insert);
        return insert > 0;
    }

    /**
     * 删除一条 ChipData
     *
     * @param chipData
     */
    public void delete(ChipData chipData) {
        chipDataDao.delete(chipData);
    }

    /**
     * 删除一条 ChipData
     *
     * @param Id
     */
    public void deleteById(long Id) {
        chipDataDao.deleteById(Id);
    }

    public List<ChipData> getAll(){
        return chipDataDao.getAll();
    }

    public List<ChipData> getByType(String tlvTag) {
        return chipDataDao.getByType(tlvTag);
    }

    public List<ChipData> getByTypeDesc(String tlvTag) {
        return chipDataDao.getByTypeDesc(tlvTag);
    }

    public List<ChipData> get(String tlvTag, String data) {
        return chipDataDao.getChip(tlvTag, data);
    }
}
