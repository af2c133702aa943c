/*
 * Stores sales Report objects as rows of the SQLite table reports and reads them back through
 * Room, one row per Report. Date, amount details and the tender, operator and hour sale lists are
 * kept as text made by the Room converter classes, while totals and counts are kept as integers.
 * Inserts, updates and deletes go through three adapters built once in the constructor; each read
 * prepares its own statement, finds columns by name and closes the statement in a finally block.
 * Every database call except the LiveData count goes through DBUtil.performBlocking, so it blocks
 * the calling thread until the work ends.
 */
package acquire.app.database.dao;

import acquire.app.database.beans.HourSale;
import acquire.app.database.beans.OperatorSale;
import acquire.app.database.beans.TenderSale;
import acquire.app.database.convert.room.AmountDetailRoomConvert;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.convert.room.HourSaleListRoomConvert;
import acquire.app.database.convert.room.OperatorSaleListRoomConvert;
import acquire.app.database.convert.room.TenderSaleListRoomConvert;
import acquire.app.database.model.Report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDao_Impl implements ReportDao {
  // Database every method runs its statements on; getCountLiveData also takes its invalidation
  // tracker from it.
  private final RoomDatabase __db;

  // Holds the insert-or-replace SQL and the bind logic for all twelve columns; only insert uses
  // it.
  private final EntityInsertAdapter<Report> __insertAdapterOfReport;

  // Binds only the id, so delete removes the row by its id column whatever the other fields of the
  // passed Report hold.
  private final EntityDeleteOrUpdateAdapter<Report> __deleteAdapterOfReport;

  // Rewrites every column of the row whose id matches the entity's id; only update uses it.
  private final EntityDeleteOrUpdateAdapter<Report> __updateAdapterOfReport;

  // Builds the three write adapters once, so each insert, update or delete call reuses their SQL
  // text and bind code instead of creating them again.
  public ReportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    __insertAdapterOfReport = new EntityInsertAdapter<Report>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, which leaves the id to the database for a Report
        // not yet saved. Any other id is written as given, and OR REPLACE lets it overwrite a row
        // that conflicts with it. Example: getId() 0 adds a new row, while getId() 7 overwrites
        // the row with id 7 if one exists.
        return "INSERT OR REPLACE INTO `reports` (`id`,`date`,`saleTotal`,`saleCount`,`saleAmountDetail`,`refundTotal`,`refundCount`,`refundAmountDetail`,`currencyCode`,`tenderSales`,`operatorSales`,`hourSales`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Report entity) {
        // Positions 1 to 12 follow the column list in the SQL above; changing the column order
        // there means moving the matching bind calls too.
        statement.bindLong(1, entity.getId());
        // bindText takes a String, so each converter result that comes back null is bound with
        // bindNull and stored as SQL NULL.
        final String _tmp = DateRoomConvert.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // Totals and counts are primitive longs and are bound directly, with no null case.
        statement.bindLong(3, entity.getSaleTotal());
        statement.bindLong(4, entity.getSaleCount());
        // The sale amount detail becomes text through AmountDetailRoomConvert; every read turns it
        // back with AmountDetailRoomConvert.fromString.
        final String _tmp_1 = AmountDetailRoomConvert.fromDate(entity.getSaleAmountDetail());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        statement.bindLong(6, entity.getRefundTotal());
        statement.bindLong(7, entity.getRefundCount());
        final String _tmp_2 = AmountDetailRoomConvert.fromDate(entity.getRefundAmountDetail());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        // The currency code is stored as it is, with no converter, and a null code becomes SQL
        // NULL.
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCurrencyCode());
        }
        // Each sale list is flattened into one text column; the reads rebuild it with the matching
        // toList.
        final String _tmp_3 = TenderSaleListRoomConvert.fromList(entity.getTenderSales());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final String _tmp_4 = OperatorSaleListRoomConvert.fromList(entity.getOperatorSales());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        final String _tmp_5 = HourSaleListRoomConvert.fromList(entity.getHourSales());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_5);
        }
      }
    };
    this.__deleteAdapterOfReport = new EntityDeleteOrUpdateAdapter<Report>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `reports` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Report entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The update adapter writes the same twelve columns as the insert adapter plus a thirteenth
    // placeholder for the WHERE clause.
    this.__updateAdapterOfReport = new EntityDeleteOrUpdateAdapter<Report>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict fail the statement instead of replacing
        // another row, unlike the insert. The id appears twice: position 1 sets it and position 13
        // picks the row.
        return "UPDATE OR ABORT `reports` SET `id` = ?,`date` = ?,`saleTotal` = ?,`saleCount` = ?,`saleAmountDetail` = ?,`refundTotal` = ?,`refundCount` = ?,`refundAmountDetail` = ?,`currencyCode` = ?,`tenderSales` = ?,`operatorSales` = ?,`hourSales` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Report entity) {
        // Positions 1 to 12 mirror the insert binding; when a column is added, both bind methods
        // must change together.
        statement.bindLong(1, entity.getId());
        final String _tmp = DateRoomConvert.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        statement.bindLong(3, entity.getSaleTotal());
        statement.bindLong(4, entity.getSaleCount());
        final String _tmp_1 = AmountDetailRoomConvert.fromDate(entity.getSaleAmountDetail());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        statement.bindLong(6, entity.getRefundTotal());
        statement.bindLong(7, entity.getRefundCount());
        final String _tmp_2 = AmountDetailRoomConvert.fromDate(entity.getRefundAmountDetail());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCurrencyCode());
        }
        final String _tmp_3 = TenderSaleListRoomConvert.fromList(entity.getTenderSales());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final String _tmp_4 = OperatorSaleListRoomConvert.fromList(entity.getOperatorSales());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        final String _tmp_5 = HourSaleListRoomConvert.fromList(entity.getHourSales());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_5);
        }
        // The WHERE id takes the same getId() value as the SET id, so this update never moves a
        // row to a different id.
        statement.bindLong(13, entity.getId());
      }
    };
  }

  @Override
  public long insert(@NonNull final Report report) {
    // The false, true arguments ask for a writable connection inside a transaction.
    // insertAndReturnId returns the row id SQLite reports for the new or replacing row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfReport.insertAndReturnId(_connection, report);
    });
  }

  @Override
  public void delete(@NonNull final Report report) {
    // Runs in a write transaction like insert; a Report whose id matches no row deletes nothing
    // and raises no error, and the count from handle is dropped.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfReport.handle(_connection, report);
      return null;
    });
  }

  @Override
  public int update(@NonNull final Report report) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The result is the number of rows the single statement changed, 0 when no row has the
      // Report's id.
      int _result = 0;
      _result += __updateAdapterOfReport.handle(_connection, report);
      return _result;
    });
  }

  @Override
  @NonNull
  public List<Report> getAll() {
    // SELECT * returns columns in table order, so each index below is looked up by name rather
    // than assumed.
    final String _sql = "SELECT * FROM reports";
    // true, false asks for a read-only connection with no transaction; every blocking read in this
    // class uses the same pair.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // getColumnIndexOrThrow throws when a column is missing, so a schema that drops or renames
        // one fails here instead of filling Reports with wrong values.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfSaleTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleTotal");
        final int _columnIndexOfSaleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleCount");
        final int _columnIndexOfSaleAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleAmountDetail");
        final int _columnIndexOfRefundTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundTotal");
        final int _columnIndexOfRefundCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundCount");
        final int _columnIndexOfRefundAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfTenderSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tenderSales");
        final int _columnIndexOfOperatorSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorSales");
        final int _columnIndexOfHourSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourSales");
        // Rows are added in the order SQLite returns them; the query has no ORDER BY, so that
        // order is not fixed.
        final List<Report> _result = new ArrayList<Report>();
        // Each step moves to the next row; an empty table ends the loop at once and returns an
        // empty list, never null.
        while (_stmt.step()) {
          final Report _item;
          _item = new Report();
          final long _tmpId;
          // getLong reads an SQL NULL as 0, so the integer columns need no null check.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmp;
          // Text columns are tested for NULL first; the converter then receives null, and what it
          // returns for null becomes the Report field.
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate);
          }
          final Date _tmpDate;
          // DateRoomConvert.fromString reverses the fromDate used by the insert and update
          // adapters.
          _tmpDate = DateRoomConvert.fromString(_tmp);
          _item.setDate(_tmpDate);
          final long _tmpSaleTotal;
          _tmpSaleTotal = _stmt.getLong(_columnIndexOfSaleTotal);
          _item.setSaleTotal(_tmpSaleTotal);
          final long _tmpSaleCount;
          _tmpSaleCount = _stmt.getLong(_columnIndexOfSaleCount);
          _item.setSaleCount(_tmpSaleCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSaleAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSaleAmountDetail);
          }
          final AmountDetail _tmpSaleAmountDetail;
          // Sale and refund details both go back through AmountDetailRoomConvert.fromString, the
          // reverse of the writers' conversion.
          _tmpSaleAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _item.setSaleAmountDetail(_tmpSaleAmountDetail);
          final long _tmpRefundTotal;
          _tmpRefundTotal = _stmt.getLong(_columnIndexOfRefundTotal);
          _item.setRefundTotal(_tmpRefundTotal);
          final long _tmpRefundCount;
          _tmpRefundCount = _stmt.getLong(_columnIndexOfRefundCount);
          _item.setRefundCount(_tmpRefundCount);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRefundAmountDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRefundAmountDetail);
          }
          final AmountDetail _tmpRefundAmountDetail;
          _tmpRefundAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
          _item.setRefundAmountDetail(_tmpRefundAmountDetail);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTenderSales)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTenderSales);
          }
          final List<TenderSale> _tmpTenderSales;
          // Each sale list comes back through the toList of the converter that wrote it; a NULL
          // column hands toList null.
          _tmpTenderSales = TenderSaleListRoomConvert.toList(_tmp_3);
          _item.setTenderSales(_tmpTenderSales);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfOperatorSales)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfOperatorSales);
          }
          final List<OperatorSale> _tmpOperatorSales;
          _tmpOperatorSales = OperatorSaleListRoomConvert.toList(_tmp_4);
          _item.setOperatorSales(_tmpOperatorSales);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfHourSales)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfHourSales);
          }
          final List<HourSale> _tmpHourSales;
          _tmpHourSales = HourSaleListRoomConvert.toList(_tmp_5);
          _item.setHourSales(_tmpHourSales);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Report getById(final long id) {
    // ID matches the id column because SQLite compares identifiers without regard to case.
    final String _sql = "SELECT * FROM reports where ID =?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // The id goes into the single placeholder; the column lookups that follow need only the
        // prepared statement.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfSaleTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleTotal");
        final int _columnIndexOfSaleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleCount");
        final int _columnIndexOfSaleAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleAmountDetail");
        final int _columnIndexOfRefundTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundTotal");
        final int _columnIndexOfRefundCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundCount");
        final int _columnIndexOfRefundAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfTenderSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tenderSales");
        final int _columnIndexOfOperatorSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorSales");
        final int _columnIndexOfHourSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourSales");
        final Report _result;
        // Only the first row is read; when no row has the id the result is null, which is why the
        // method is @Nullable.
        if (_stmt.step()) {
          _result = new Report();
          final long _tmpId;
          // From here the row is mapped to a Report field by field, exactly as in getAll.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate);
          }
          final Date _tmpDate;
          _tmpDate = DateRoomConvert.fromString(_tmp);
          _result.setDate(_tmpDate);
          final long _tmpSaleTotal;
          _tmpSaleTotal = _stmt.getLong(_columnIndexOfSaleTotal);
          _result.setSaleTotal(_tmpSaleTotal);
          final long _tmpSaleCount;
          _tmpSaleCount = _stmt.getLong(_columnIndexOfSaleCount);
          _result.setSaleCount(_tmpSaleCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSaleAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSaleAmountDetail);
          }
          final AmountDetail _tmpSaleAmountDetail;
          _tmpSaleAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _result.setSaleAmountDetail(_tmpSaleAmountDetail);
          final long _tmpRefundTotal;
          _tmpRefundTotal = _stmt.getLong(_columnIndexOfRefundTotal);
          _result.setRefundTotal(_tmpRefundTotal);
          final long _tmpRefundCount;
          _tmpRefundCount = _stmt.getLong(_columnIndexOfRefundCount);
          _result.setRefundCount(_tmpRefundCount);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRefundAmountDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRefundAmountDetail);
          }
          final AmountDetail _tmpRefundAmountDetail;
          _tmpRefundAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
          _result.setRefundAmountDetail(_tmpRefundAmountDetail);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _result.setCurrencyCode(_tmpCurrencyCode);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTenderSales)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTenderSales);
          }
          final List<TenderSale> _tmpTenderSales;
          _tmpTenderSales = TenderSaleListRoomConvert.toList(_tmp_3);
          _result.setTenderSales(_tmpTenderSales);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfOperatorSales)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfOperatorSales);
          }
          final List<OperatorSale> _tmpOperatorSales;
          _tmpOperatorSales = OperatorSaleListRoomConvert.toList(_tmp_4);
          _result.setOperatorSales(_tmpOperatorSales);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfHourSales)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfHourSales);
          }
          final List<HourSale> _tmpHourSales;
          _tmpHourSales = HourSaleListRoomConvert.toList(_tmp_5);
          _result.setHourSales(_tmpHourSales);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally whether a Report, null or an exception comes out.
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Report getByDay(@NonNull final Date day) {
    // DATE() cuts both sides down to their calendar day, so any time of day kept in date is
    // ignored. Matching works only when DateRoomConvert.fromDate writes text SQLite's DATE() can
    // parse; otherwise DATE() gives NULL and no row matches.
    final String _sql = "SELECT * FROM reports WHERE DATE(date) = DATE(?) ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // A null from fromDate binds NULL; DATE(NULL) is NULL, the = test is never true, and the
        // method returns null.
        final String _tmp = DateRoomConvert.fromDate(day);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfSaleTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleTotal");
        final int _columnIndexOfSaleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleCount");
        final int _columnIndexOfSaleAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleAmountDetail");
        final int _columnIndexOfRefundTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundTotal");
        final int _columnIndexOfRefundCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundCount");
        final int _columnIndexOfRefundAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfTenderSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tenderSales");
        final int _columnIndexOfOperatorSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorSales");
        final int _columnIndexOfHourSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourSales");
        final Report _result;
        // When several rows fall on the same day, only the first row SQLite returns is mapped, and
        // with no ORDER BY that row is not fixed.
        if (_stmt.step()) {
          _result = new Report();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          // The mapping below matches getAll; only the temporary names are shifted by one because
          // _tmp holds the bound day.
          _result.setId(_tmpId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate);
          }
          final Date _tmpDate;
          _tmpDate = DateRoomConvert.fromString(_tmp_1);
          _result.setDate(_tmpDate);
          final long _tmpSaleTotal;
          _tmpSaleTotal = _stmt.getLong(_columnIndexOfSaleTotal);
          _result.setSaleTotal(_tmpSaleTotal);
          final long _tmpSaleCount;
          _tmpSaleCount = _stmt.getLong(_columnIndexOfSaleCount);
          _result.setSaleCount(_tmpSaleCount);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSaleAmountDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSaleAmountDetail);
          }
          final AmountDetail _tmpSaleAmountDetail;
          _tmpSaleAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
          _result.setSaleAmountDetail(_tmpSaleAmountDetail);
          final long _tmpRefundTotal;
          _tmpRefundTotal = _stmt.getLong(_columnIndexOfRefundTotal);
          _result.setRefundTotal(_tmpRefundTotal);
          final long _tmpRefundCount;
          _tmpRefundCount = _stmt.getLong(_columnIndexOfRefundCount);
          _result.setRefundCount(_tmpRefundCount);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfRefundAmountDetail)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfRefundAmountDetail);
          }
          final AmountDetail _tmpRefundAmountDetail;
          _tmpRefundAmountDetail = AmountDetailRoomConvert.fromString(_tmp_3);
          _result.setRefundAmountDetail(_tmpRefundAmountDetail);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _result.setCurrencyCode(_tmpCurrencyCode);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTenderSales)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTenderSales);
          }
          final List<TenderSale> _tmpTenderSales;
          _tmpTenderSales = TenderSaleListRoomConvert.toList(_tmp_4);
          _result.setTenderSales(_tmpTenderSales);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfOperatorSales)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfOperatorSales);
          }
          final List<OperatorSale> _tmpOperatorSales;
          _tmpOperatorSales = OperatorSaleListRoomConvert.toList(_tmp_5);
          _result.setOperatorSales(_tmpOperatorSales);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfHourSales)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfHourSales);
          }
          final List<HourSale> _tmpHourSales;
          _tmpHourSales = HourSaleListRoomConvert.toList(_tmp_6);
          _result.setHourSales(_tmpHourSales);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<Report> getByDayRange(@NonNull final Date from, @NonNull final Date to) {
    // BETWEEN includes both ends, so reports on the from day and on the to day are both returned;
    // a from day later than the to day returns an empty list.
    final String _sql = "SELECT * FROM reports WHERE DATE(date) BETWEEN DATE(?) AND DATE(?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // A null from fromDate binds NULL, and DATE(NULL) makes BETWEEN false for every row, so
        // the list comes back empty.
        final String _tmp = DateRoomConvert.fromDate(from);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The second placeholder takes the upper bound; the binds must follow the order of the ?
        // marks in the SQL.
        _argIndex = 2;
        final String _tmp_1 = DateRoomConvert.fromDate(to);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfSaleTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleTotal");
        final int _columnIndexOfSaleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleCount");
        final int _columnIndexOfSaleAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleAmountDetail");
        final int _columnIndexOfRefundTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundTotal");
        final int _columnIndexOfRefundCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundCount");
        final int _columnIndexOfRefundAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfTenderSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tenderSales");
        final int _columnIndexOfOperatorSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorSales");
        final int _columnIndexOfHourSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourSales");
        final List<Report> _result = new ArrayList<Report>();
        // Each matching row becomes one Report, mapped as in getAll; no matching row gives an
        // empty list.
        while (_stmt.step()) {
          final Report _item;
          _item = new Report();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate);
          }
          final Date _tmpDate;
          _tmpDate = DateRoomConvert.fromString(_tmp_2);
          _item.setDate(_tmpDate);
          final long _tmpSaleTotal;
          _tmpSaleTotal = _stmt.getLong(_columnIndexOfSaleTotal);
          _item.setSaleTotal(_tmpSaleTotal);
          final long _tmpSaleCount;
          _tmpSaleCount = _stmt.getLong(_columnIndexOfSaleCount);
          _item.setSaleCount(_tmpSaleCount);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfSaleAmountDetail)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSaleAmountDetail);
          }
          final AmountDetail _tmpSaleAmountDetail;
          _tmpSaleAmountDetail = AmountDetailRoomConvert.fromString(_tmp_3);
          _item.setSaleAmountDetail(_tmpSaleAmountDetail);
          final long _tmpRefundTotal;
          _tmpRefundTotal = _stmt.getLong(_columnIndexOfRefundTotal);
          _item.setRefundTotal(_tmpRefundTotal);
          final long _tmpRefundCount;
          _tmpRefundCount = _stmt.getLong(_columnIndexOfRefundCount);
          _item.setRefundCount(_tmpRefundCount);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRefundAmountDetail)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRefundAmountDetail);
          }
          final AmountDetail _tmpRefundAmountDetail;
          _tmpRefundAmountDetail = AmountDetailRoomConvert.fromString(_tmp_4);
          _item.setRefundAmountDetail(_tmpRefundAmountDetail);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTenderSales)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTenderSales);
          }
          final List<TenderSale> _tmpTenderSales;
          _tmpTenderSales = TenderSaleListRoomConvert.toList(_tmp_5);
          _item.setTenderSales(_tmpTenderSales);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfOperatorSales)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfOperatorSales);
          }
          final List<OperatorSale> _tmpOperatorSales;
          _tmpOperatorSales = OperatorSaleListRoomConvert.toList(_tmp_6);
          _item.setOperatorSales(_tmpOperatorSales);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHourSales)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHourSales);
          }
          final List<HourSale> _tmpHourSales;
          _tmpHourSales = HourSaleListRoomConvert.toList(_tmp_7);
          _item.setHourSales(_tmpHourSales);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<Report> getByMonth(@NonNull final Date month) {
    // strftime('%Y-%m', ...) cuts both sides down to year and month, so every day of the
    // argument's month matches and the same month in another year does not.
    final String _sql = "SELECT * FROM reports WHERE strftime('%Y-%m', date) = strftime('%Y-%m', ?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // Only the year and month of the argument count; its day and time do not change which rows
        // match. A null or unparseable value makes strftime give NULL and the list comes back
        // empty.
        final String _tmp = DateRoomConvert.fromDate(month);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfSaleTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleTotal");
        final int _columnIndexOfSaleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleCount");
        final int _columnIndexOfSaleAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleAmountDetail");
        final int _columnIndexOfRefundTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundTotal");
        final int _columnIndexOfRefundCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundCount");
        final int _columnIndexOfRefundAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refundAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfTenderSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tenderSales");
        final int _columnIndexOfOperatorSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorSales");
        final int _columnIndexOfHourSales = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourSales");
        final List<Report> _result = new ArrayList<Report>();
        while (_stmt.step()) {
          final Report _item;
          _item = new Report();
          final long _tmpId;
          // Rows are mapped to Reports as in getAll; the list may hold one Report per stored day
          // of the month.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate);
          }
          final Date _tmpDate;
          _tmpDate = DateRoomConvert.fromString(_tmp_1);
          _item.setDate(_tmpDate);
          final long _tmpSaleTotal;
          _tmpSaleTotal = _stmt.getLong(_columnIndexOfSaleTotal);
          _item.setSaleTotal(_tmpSaleTotal);
          final long _tmpSaleCount;
          _tmpSaleCount = _stmt.getLong(_columnIndexOfSaleCount);
          _item.setSaleCount(_tmpSaleCount);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSaleAmountDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSaleAmountDetail);
          }
          final AmountDetail _tmpSaleAmountDetail;
          _tmpSaleAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
          _item.setSaleAmountDetail(_tmpSaleAmountDetail);
          final long _tmpRefundTotal;
          _tmpRefundTotal = _stmt.getLong(_columnIndexOfRefundTotal);
          _item.setRefundTotal(_tmpRefundTotal);
          final long _tmpRefundCount;
          _tmpRefundCount = _stmt.getLong(_columnIndexOfRefundCount);
          _item.setRefundCount(_tmpRefundCount);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfRefundAmountDetail)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfRefundAmountDetail);
          }
          final AmountDetail _tmpRefundAmountDetail;
          _tmpRefundAmountDetail = AmountDetailRoomConvert.fromString(_tmp_3);
          _item.setRefundAmountDetail(_tmpRefundAmountDetail);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTenderSales)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTenderSales);
          }
          final List<TenderSale> _tmpTenderSales;
          _tmpTenderSales = TenderSaleListRoomConvert.toList(_tmp_4);
          _item.setTenderSales(_tmpTenderSales);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfOperatorSales)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfOperatorSales);
          }
          final List<OperatorSale> _tmpOperatorSales;
          _tmpOperatorSales = OperatorSaleListRoomConvert.toList(_tmp_5);
          _item.setOperatorSales(_tmpOperatorSales);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfHourSales)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfHourSales);
          }
          final List<HourSale> _tmpHourSales;
          _tmpHourSales = HourSaleListRoomConvert.toList(_tmp_6);
          _item.setHourSales(_tmpHourSales);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Date getStartDate() {
    // MIN over the text column compares the stored strings, so the result is the earliest date
    // only as far as the converter's format sorts in time order.
    final String _sql = "SELECT MIN(date) FROM reports";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Date _result;
        // An aggregate with no GROUP BY returns one row even on an empty table, and that row then
        // holds NULL, so fromString receives null.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = DateRoomConvert.fromString(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Date getEndDate() {
    // Works like getStartDate but with MAX: the greatest stored string, or NULL on an empty table
    // passed on to fromString.
    final String _sql = "SELECT MAX(date) FROM reports";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Date _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = DateRoomConvert.fromString(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long getMinNetTotal() {
    // The net of each row is computed in SQL before the minimum is taken. Example: rows with sale
    // 500, refund 100 and sale 300, refund 400 give nets 400 and -100, so the result is -100.
    final String _sql = "SELECT MIN(saleTotal-refundTotal) FROM reports";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final long _result;
        if (_stmt.step()) {
          // On an empty table MIN is NULL and getLong reads it as 0, so 0 comes back both for no
          // rows and for a true minimum of 0.
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long getMaxNetTotal() {
    // With the same two rows as in getMinNetTotal, nets 400 and -100, MAX returns 400; an empty
    // table again yields 0 through getLong.
    final String _sql = "SELECT MAX(saleTotal-refundTotal) FROM reports";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final long _result;
        if (_stmt.step()) {
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public LiveData<Integer> getCountLiveData() {
    final String _sql = "SELECT COUNT (*) FROM reports";
    // The invalidation tracker runs the query again each time the reports table is marked changed
    // while the LiveData is observed; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"reports"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // COUNT(*) gives one row even for an empty table, holding 0, so the null branches only
          // keep the value typed as Integer.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The 64-bit count is narrowed to int for the Integer LiveData.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // With no WHERE clause every row of reports is removed.
    final String _sql = "DELETE FROM reports ";
    // Uses a writable connection inside a transaction, the same as insert, update and delete.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; it returns no rows, so its result is not checked.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public int deleteBeforeDate(@NonNull final Date date) {
    // <= compares calendar days only and includes the given day itself. Example: a row dated on
    // that day at any time is removed, and so is every earlier day; a null or unparseable date
    // binds a NULL day and removes nothing.
    final String _sql = "DELETE FROM reports WHERE DATE(date) <= DATE(?)";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        final String _tmp = DateRoomConvert.fromDate(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The statement must run before the count is read, since the count comes from the same
        // connection after the delete.
        _stmt.step();
        // Returns the changed-row count the connection reports, read inside the same transaction
        // as the delete.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because every converter in this class is called through static methods,
  // so no converter instance has to be handed in.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
