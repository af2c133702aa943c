/*
 * Room access to stored response codes: insert, lookup by code, count and clear.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.RespCode;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface RespCodeDao {

    /**
     * A row that conflicts on a unique key is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RespCode record);

    @Query("SELECT * FROM RespCode WHERE responseCode = (:code)")
    RespCode findByResponseCode(String code);

    @Query("SELECT COUNT (*) FROM RespCode ")
    int getCount();

    @Query("DELETE FROM RespCode")
    void deleteAll();
}
