/*
 * Room data access for the reports table, with lookups by day, day range and month, plus
 * aggregates over the report dates and the net total saleTotal minus refundTotal.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Report;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

@Dao
public interface ReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Report report);

    @Delete
    void delete(Report report);

    @Update
    int update(Report report);

    @Query("SELECT * FROM reports")
    List<Report> getAll();

    @Query("SELECT * FROM reports where ID =:id")
    Report getById(long id);

    /**
     * Returns a single Report, so if several rows share the day only one is returned, and null
     * when none does.
     */
    @Query("SELECT * FROM reports WHERE DATE(date) = DATE(:day) ")
    Report getByDay(Date day);

    @Query("SELECT * FROM reports WHERE DATE(date) BETWEEN DATE(:from) AND DATE(:to)")
    List<Report> getByDayRange(Date from, Date to);

    /**
     * strftime('%Y-%m') cuts both dates to year and month, so every report in that month matches.
     */
    @Query("SELECT * FROM reports WHERE strftime('%Y-%m', date) = strftime('%Y-%m', :month)")
    List<Report> getByMonth(Date month);

    @Query("SELECT MIN(date) FROM reports")
    Date getStartDate();

    @Query("SELECT MAX(date) FROM reports")
    Date getEndDate();

    @Query("SELECT MIN(saleTotal-refundTotal) FROM reports")
    long getMinNetTotal();

    @Query("SELECT MAX(saleTotal-refundTotal) FROM reports")
    long getMaxNetTotal();

    @Query("SELECT COUNT (*) FROM reports")
    LiveData<Integer> getCountLiveData();

    @Query("DELETE FROM reports ")
    void deleteAll();

    /**
     * The bound is inclusive, so the given day's report is also removed; returns the number of
     * rows deleted.
     */
    @Query("DELETE FROM reports WHERE DATE(date) <= DATE(:date)")
    int deleteBeforeDate(Date date);
}
