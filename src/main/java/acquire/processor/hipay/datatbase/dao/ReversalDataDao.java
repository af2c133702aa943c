/*
 * Room access to stored reversal data: insert, update, list all and clear.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.ReversalData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ReversalDataDao {


    @Insert
    long insert(ReversalData data);

    /**
     * Matches the row by primary key and returns how many rows changed.
     */
    @Update
    int update(ReversalData data);

    @Query("SELECT * FROM ReversalData")
    List<ReversalData> findAll();

    @Query("DELETE FROM ReversalData")
    int deleteAll();
}
