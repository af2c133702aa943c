/*
 * Declares the queries Room runs on chipData rows: an insert that returns the new id, deletes by
 * entity or by id, and reads of all rows, of one type in either id order, or of rows matching an
 * exact type and value.
 */
package acquire.app.database.dao;

import acquire.app.database.model.ChipData;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChipDataDao {
    @Insert
    long insert(ChipData chipData);

    @Delete
    void delete(ChipData chipData);

    @Query("DELETE FROM chipData WHERE id = :id")
    void deleteById(long id);

    @Query("SELECT * FROM chipData")
    List<ChipData> getAll();

    @Query("SELECT * FROM chipData WHERE type = :type ORDER BY id")
    List<ChipData> getByType(String type);

    @Query("SELECT * FROM chipData WHERE type = :type ORDER BY id DESC")
    List<ChipData> getByTypeDesc(String type);

    @Query("SELECT * FROM chipData WHERE type = :type AND value = :value")
    List<ChipData> getChip(String type, String value);
}
