/*
 * Stores daily reports through the report DAO, with the date acting as the key. add refuses a
 * report for a date that already has one. update without an id finds the stored row by date. The
 * class also offers month, day and range lookups, pruning before a date, and the bounds of stored
 * dates and net totals.
 */
package acquire.app.database.repository;

import acquire.app.database.AcquireDatabase;
import acquire.app.database.dao.ReportDao;
import acquire.app.database.model.Report;

import androidx.lifecycle.LiveData;

import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Date;
import java.util.List;

/**
 * 定义历史账单仓库类
 */
public class ReportRepository {
    private final ReportDao reportDao;

    public ReportRepository() {
        reportDao = AcquireDatabase.getInstance().reportDao();
    }

    /**
     * A null report or null date is rejected before the duplicate lookup by day. On success the
     * generated id is written back and a positive id means true.
     */
    public boolean add(Report report) {
        if(report == null){
            LoggerUtils.e("Add report failed: report is null");
            return false;
        }
        if(report.getDate() == null){
            LoggerUtils.e("Add report failed: report.getDate() is null");
            return false;
        }
        if (getByDay(report.getDate()) != null) {
            LoggerUtils.e("Add report failed: Duplicate date,date is " + report.getDate());
            return false;
        }
        long insert = reportDao.insert(report);
        report.setId(insert);
        return insert > 0;
    }

    public List<Report> getByMonth(Date date) {
        return reportDao.getByMonth(date);
    }

    public Report getByDay(Date date) {
        return reportDao.getByDay(date);
    }

    public List<Report> getByDayRange(Date from, Date to) {
        return reportDao.getByDayRange(from, to);
    }

    public List<Report> getAll() {
        return reportDao.getAll();
    }

    public void delete(Report report) {
        reportDao.delete(report);
    }

    public void deleteAll() {
        reportDao.deleteAll();
    }

    public void deleteBeforeDate(Date date) {
        reportDao.deleteBeforeDate(date);
    }

    public boolean update(Report report) {
        if(report == null){
            LoggerUtils.e("Update report failed: report is null.");
            return false;
        }
        // The DAO update matches on id, so a report without one takes the id of the stored report
        // for its date. The method returns true after the DAO call, whatever the rows changed.
        if(report.getId() <= 0) {
            Report byDay = getByDay(report.getDate());
            if (byDay == null){
                LoggerUtils.e("Update report failed: No such report with date "+report.getDate());
                return false;
            }
            report.setId(byDay.getId());
        }
        reportDao.update(report);
        return true;
    }

    /**
     * Returns null when the DAO finds no start date, otherwise [start, end].
     */
    public Date[] getDateRange() {
        Date startDate = reportDao.getStartDate();
        if (startDate == null) {
            return null;
        }
        Date endDate = reportDao.getEndDate();
        return new Date[]{startDate, endDate};
    }

    /**
     * Min and max come from two separate queries and are returned as [min, max].
     */
    public long[] getNetTotalRange() {
        long min = reportDao.getMinNetTotal();
        long max = reportDao.getMaxNetTotal();
        return new long[]{min, max};
    }

    public LiveData<Integer> getCountLiveData(){
        return reportDao.getCountLiveData();
    }
}
