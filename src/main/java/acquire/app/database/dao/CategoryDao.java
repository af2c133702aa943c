/*
 * Declares Room access to the categories table: bulk insert and bulk update, deleting one
 * category, wiping the table, and reading all categories or one by code. Each read comes as a
 * blocking call and as LiveData that is refreshed when the table changes.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Category;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CategoryDao {
    /**
     * A category whose code is already stored replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategories(Category... categories);

    /**
     * Returns the number of rows changed. A category whose code is not stored adds 0 to that
     * number and is not inserted.
     */
    @Update
    int updateCategories(Category... categories);

    @Delete
    void deleteCategory(Category category);

    @Query("SELECT * FROM categories")
    List<Category> getAllCategories();

    @Query("SELECT * FROM categories")
    LiveData<List<Category>> getAllCategoriesLiveData();

    @Query("SELECT * FROM categories WHERE categoryCode = :categoryCode")
    Category getCategoryByCategoryCode(String categoryCode);

    @Query("SELECT * FROM categories WHERE categoryCode = :categoryCode")
    LiveData<Category> getCategoryByCategoryCodeLiveData(String categoryCode);

    @Query("DELETE FROM categories")
    void deleteAllCategories();
}
