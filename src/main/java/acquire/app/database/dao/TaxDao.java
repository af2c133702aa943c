/*
 * Room data access for the taxes table keyed by tax code; the LiveData queries emit again whenever
 * the table changes.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Tax;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TaxDao {
    /**
     * A tax that clashes with an existing key is skipped, not overwritten, and its entry in the
     * returned row ids is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long[] insertTax(Tax... taxes);

    @Delete
    void deleteTax(Tax tax);

    @Update
    int updateTax(Tax tax);

    @Query("SELECT * FROM taxes")
    List<Tax> getAllTaxes();

    @Query("SELECT * FROM taxes")
    LiveData<List<Tax>> getAllLiveDataTaxes();

    /**
     * An empty code list matches no taxes.
     */
    @Query("SELECT * FROM taxes WHERE taxCode IN (:taxCodes)")
    LiveData<List<Tax>> getAllTaxesByTaxCodes(List<String> taxCodes);

    /**
     * Like getAllTaxesByTaxCodes, but keeps only the taxes whose enabled column is 1.
     */
    @Query("SELECT * FROM taxes WHERE taxCode IN (:taxCodes) AND enabled=1")
    LiveData<List<Tax>> getEnableTaxesByTaxCodes(List<String> taxCodes);

    @Query("SELECT * FROM taxes where taxCode =:taxCode")
    Tax getTaxByTaxCode(String taxCode);

    @Query("DELETE FROM taxes ")
    void deleteAllTaxes();

    @Query("DELETE FROM taxes where taxCode =:taxCode")
    void deleteTaxesByTaxCode(String taxCode);
}
