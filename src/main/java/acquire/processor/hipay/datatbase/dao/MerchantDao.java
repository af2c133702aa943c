/*
 * Room queries for the Merchant table: insert, update, delete by uid, and lookups by type or by
 * exact mid and tid.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.Merchant;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MerchantDao {
    @Insert
    long insert(Merchant merchant);

    @Query("SELECT * FROM Merchant WHERE type = (:type)")
    List<Merchant> findByType(String type);

    /**
     * Returns only rows whose mid, tid, displayOrder, companyName and companyAddress are all
     * 'N/A'; getAll below returns every row.
     */
    @Query("SELECT * FROM Merchant WHERE mid = 'N/A' AND tid = 'N/A' AND displayOrder = 'N/A' AND companyName = 'N/A' AND companyAddress = 'N/A'")
    List<Merchant> findAll();

    @Query("SELECT * FROM Merchant ")
    List<Merchant> getAll();

    @Query("DELETE FROM Merchant WHERE uid = :id")
    int delete(long id);

    @Update
    int update(Merchant merchant);

    @Query("SELECT * FROM Merchant WHERE mid = (:mid) AND tid = (:tid) ")
    List<Merchant> findByMidTid(String mid, String tid);

    @Query("DELETE FROM Merchant ")
    void deleteAll();
}
