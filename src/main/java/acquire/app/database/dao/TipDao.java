/*
 * Declares the Room operations on the tips table: insert that skips conflicting rows, delete and
 * update of one Tip, a bulk delete and a read of all rows.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Tip;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TipDao {
    /**
     * On a conflict the row is skipped, and its slot in the returned id array holds -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long[] insert(Tip... tip);
    @Delete
    void delete(Tip tip);
    @Update
    int update(Tip tip);

    @Query("DELETE FROM tips")
    void deleteAll();

    @Query("SELECT * FROM tips")
    List<Tip> getAll();
}
