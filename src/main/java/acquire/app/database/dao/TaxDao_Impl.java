/*
 * Implements TaxDao over the `taxes` SQLite table through a RoomDatabase. Three adapters, built
 * once in the constructor, turn a Tax into bound statements for insert-or-ignore, delete by
 * taxCode and update by taxCode. Each query method prepares its own SQL and copies every result
 * row into a new Tax. Writes and one-shot reads run synchronously through DBUtil.performBlocking,
 * and writes run inside a transaction. The three LiveData methods instead give their query to the
 * database's invalidation tracker, which runs it again after the taxes table changes. Every row
 * maps the same six columns, and the `useFlatFee` column travels through the Tax fee-type
 * accessors.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Tax;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxDao_Impl implements TaxDao {
  // Database that every method runs against; the adapters below only build and bind statements,
  // and this database supplies the connection.
  private final RoomDatabase __db;

  // Binds all six columns in the same order as the column list of its INSERT statement, so
  // placeholder n always matches column n.
  private final EntityInsertAdapter<Tax> __insertAdapterOfTax;

  // Binds only the key, so a delete removes whatever row has the entity's taxCode, whatever its
  // other fields hold.
  private final EntityDeleteOrUpdateAdapter<Tax> __deleteAdapterOfTax;

  // Binds seven values: six for SET and the taxCode again for WHERE.
  private final EntityDeleteOrUpdateAdapter<Tax> __updateAdapterOfTax;

  // Builds all three adapters once so each call reuses their SQL text and binding logic instead of
  // creating it again.
  public TaxDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTax = new EntityInsertAdapter<Tax>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that breaks a constraint is skipped instead of failing the whole
        // insert, and the insert method then reports -1 for that entity.
        return "INSERT OR IGNORE INTO `taxes` (`taxCode`,`name`,`flatFee`,`percent`,`enabled`,`useFlatFee`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Tax entity) {
        // Nullable strings need an explicit bindNull, because bindText takes a non-null value.
        if (entity.getTaxCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaxCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // flatFee is a primitive long, so it needs no null check and is stored as an INTEGER.
        statement.bindLong(3, entity.getFlatFee());
        statement.bindDouble(4, entity.getPercent());
        // SQLite has no boolean type, so enabled is stored as 1 or 0; the readers below turn any
        // nonzero value back into true.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // The fee-type value is written to the `useFlatFee` column, and the readers map that
        // column back to setFeeType.
        if (entity.getFeeType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFeeType());
        }
      }
    };
    this.__deleteAdapterOfTax = new EntityDeleteOrUpdateAdapter<Tax>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on taxCode alone; a Tax with a null taxCode binds NULL, and `= NULL` matches no
        // row.
        return "DELETE FROM `taxes` WHERE `taxCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Tax entity) {
        if (entity.getTaxCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaxCode());
        }
      }
    };
    this.__updateAdapterOfTax = new EntityDeleteOrUpdateAdapter<Tax>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT rolls back this statement if it breaks a constraint and raises an error instead
        // of skipping the row silently.
        return "UPDATE OR ABORT `taxes` SET `taxCode` = ?,`name` = ?,`flatFee` = ?,`percent` = ?,`enabled` = ?,`useFlatFee` = ? WHERE `taxCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Tax entity) {
        if (entity.getTaxCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaxCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindLong(3, entity.getFlatFee());
        statement.bindDouble(4, entity.getPercent());
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getFeeType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFeeType());
        }
        // The WHERE value is the same taxCode as the SET value, so this update can rewrite every
        // other column but never move a row to a different code; the row is found by its current
        // code.
        if (entity.getTaxCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTaxCode());
        }
      }
    };
  }

  @Override
  public long[] insertTax(final Tax... taxes) {
    // The flags request a writable connection inside a transaction, so a varargs batch is inserted
    // all together or not at all. The returned array has one row id per Tax in argument order,
    // with -1 where OR IGNORE skipped the row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTax.insertAndReturnIdsArray(_connection, taxes);
    });
  }

  @Override
  public void deleteTax(final Tax tax) {
    // Returns null only because the callback must return a value; any count of deleted rows is
    // discarded.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTax.handle(_connection, tax);
      return null;
    });
  }

  @Override
  public int updateTax(final Tax tax) {
    // handle returns the number of rows changed, so the result is 0 when no row has this taxCode.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _total = 0;
      _total += __updateAdapterOfTax.handle(_connection, tax);
      return _total;
    });
  }

  @Override
  public List<Tax> getAllTaxes() {
    final String _sql = "SELECT * FROM taxes";
    // The flags request a read-only connection with no transaction, and the call blocks the
    // calling thread until the list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up by name once before the loop, and the lookup throws if the result
        // lacks a column, so a schema mismatch fails before any row is read.
        final int _columnIndexOfTaxCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFlatFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flatFee");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfFeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useFlatFee");
        final List<Tax> _result = new ArrayList<Tax>();
        // Each step() moves to the next row and returns false after the last one, so an empty
        // table gives an empty list rather than null.
        while (_stmt.step()) {
          final Tax _item;
          final String _tmpTaxCode;
          if (_stmt.isNull(_columnIndexOfTaxCode)) {
            _tmpTaxCode = null;
          } else {
            _tmpTaxCode = _stmt.getText(_columnIndexOfTaxCode);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpFlatFee;
          _tmpFlatFee = _stmt.getLong(_columnIndexOfFlatFee);
          final float _tmpPercent;
          // percent is stored as a double and narrowed to float here, so a stored value with more
          // precision than float can hold comes back rounded.
          _tmpPercent = (float) (_stmt.getDouble(_columnIndexOfPercent));
          final boolean _tmpEnabled;
          final int _tmp;
          // Any nonzero INTEGER reads as enabled: a stored 2 gives true, and only 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final String _tmpFeeType;
          if (_stmt.isNull(_columnIndexOfFeeType)) {
            _tmpFeeType = null;
          } else {
            _tmpFeeType = _stmt.getText(_columnIndexOfFeeType);
          }
          // The Tax is built with its no-argument constructor and then filled through setters, so
          // Tax needs both the constructor and one setter per column.
          _item = new Tax();
          _item.setTaxCode(_tmpTaxCode);
          _item.setName(_tmpName);
          _item.setFlatFee(_tmpFlatFee);
          _item.setPercent(_tmpPercent);
          _item.setEnabled(_tmpEnabled);
          _item.setFeeType(_tmpFeeType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Tax>> getAllLiveDataTaxes() {
    final String _sql = "SELECT * FROM taxes";
    // Watching the "taxes" table lets the LiveData run this block again after writes to that table
    // while it has observers; the false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"taxes"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTaxCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFlatFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flatFee");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfFeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useFlatFee");
        final List<Tax> _result = new ArrayList<Tax>();
        while (_stmt.step()) {
          final Tax _item;
          final String _tmpTaxCode;
          if (_stmt.isNull(_columnIndexOfTaxCode)) {
            _tmpTaxCode = null;
          } else {
            _tmpTaxCode = _stmt.getText(_columnIndexOfTaxCode);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpFlatFee;
          _tmpFlatFee = _stmt.getLong(_columnIndexOfFlatFee);
          final float _tmpPercent;
          _tmpPercent = (float) (_stmt.getDouble(_columnIndexOfPercent));
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final String _tmpFeeType;
          if (_stmt.isNull(_columnIndexOfFeeType)) {
            _tmpFeeType = null;
          } else {
            _tmpFeeType = _stmt.getText(_columnIndexOfFeeType);
          }
          _item = new Tax();
          _item.setTaxCode(_tmpTaxCode);
          _item.setName(_tmpName);
          _item.setFlatFee(_tmpFlatFee);
          _item.setPercent(_tmpPercent);
          _item.setEnabled(_tmpEnabled);
          _item.setFeeType(_tmpFeeType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Tax>> getAllTaxesByTaxCodes(final List<String> taxCodes) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM taxes WHERE taxCode IN (");
    // A null list still gets one placeholder, which is bound to NULL below; `IN (NULL)` matches no
    // row, so the LiveData then emits an empty list. For three codes, the SQL ends in `IN
    // (?,?,?)`.
    final int _inputSize = taxCodes == null ? 1 : taxCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return __db.getInvalidationTracker().createLiveData(new String[] {"taxes"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are numbered from 1 in list order, so the number bound here must equal the
        // count appended when the SQL was built.
        if (taxCodes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : taxCodes) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _columnIndexOfTaxCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFlatFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flatFee");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfFeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useFlatFee");
        final List<Tax> _result = new ArrayList<Tax>();
        while (_stmt.step()) {
          final Tax _item_1;
          final String _tmpTaxCode;
          if (_stmt.isNull(_columnIndexOfTaxCode)) {
            _tmpTaxCode = null;
          } else {
            _tmpTaxCode = _stmt.getText(_columnIndexOfTaxCode);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpFlatFee;
          _tmpFlatFee = _stmt.getLong(_columnIndexOfFlatFee);
          final float _tmpPercent;
          _tmpPercent = (float) (_stmt.getDouble(_columnIndexOfPercent));
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final String _tmpFeeType;
          if (_stmt.isNull(_columnIndexOfFeeType)) {
            _tmpFeeType = null;
          } else {
            _tmpFeeType = _stmt.getText(_columnIndexOfFeeType);
          }
          _item_1 = new Tax();
          _item_1.setTaxCode(_tmpTaxCode);
          _item_1.setName(_tmpName);
          _item_1.setFlatFee(_tmpFlatFee);
          _item_1.setPercent(_tmpPercent);
          _item_1.setEnabled(_tmpEnabled);
          _item_1.setFeeType(_tmpFeeType);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Tax>> getEnableTaxesByTaxCodes(final List<String> taxCodes) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM taxes WHERE taxCode IN (");
    final int _inputSize = taxCodes == null ? 1 : taxCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The enabled filter is appended after the closing parenthesis of the IN list, so it applies
    // to every code.
    _stringBuilder.append(") AND enabled=1");
    final String _sql = _stringBuilder.toString();
    return __db.getInvalidationTracker().createLiveData(new String[] {"taxes"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (taxCodes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : taxCodes) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _columnIndexOfTaxCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFlatFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flatFee");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfFeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useFlatFee");
        final List<Tax> _result = new ArrayList<Tax>();
        while (_stmt.step()) {
          final Tax _item_1;
          final String _tmpTaxCode;
          if (_stmt.isNull(_columnIndexOfTaxCode)) {
            _tmpTaxCode = null;
          } else {
            _tmpTaxCode = _stmt.getText(_columnIndexOfTaxCode);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpFlatFee;
          _tmpFlatFee = _stmt.getLong(_columnIndexOfFlatFee);
          final float _tmpPercent;
          _tmpPercent = (float) (_stmt.getDouble(_columnIndexOfPercent));
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final String _tmpFeeType;
          if (_stmt.isNull(_columnIndexOfFeeType)) {
            _tmpFeeType = null;
          } else {
            _tmpFeeType = _stmt.getText(_columnIndexOfFeeType);
          }
          _item_1 = new Tax();
          _item_1.setTaxCode(_tmpTaxCode);
          _item_1.setName(_tmpName);
          _item_1.setFlatFee(_tmpFlatFee);
          _item_1.setPercent(_tmpPercent);
          _item_1.setEnabled(_tmpEnabled);
          _item_1.setFeeType(_tmpFeeType);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Tax getTaxByTaxCode(final String taxCode) {
    final String _sql = "SELECT * FROM taxes where taxCode =?";
    // Only the first matching row is read; any further rows with the same taxCode are ignored.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (taxCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taxCode);
        }
        final int _columnIndexOfTaxCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFlatFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flatFee");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfFeeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useFlatFee");
        final Tax _result;
        if (_stmt.step()) {
          _result = new Tax();
          final String _tmpTaxCode;
          if (_stmt.isNull(_columnIndexOfTaxCode)) {
            _tmpTaxCode = null;
          } else {
            _tmpTaxCode = _stmt.getText(_columnIndexOfTaxCode);
          }
          _result.setTaxCode(_tmpTaxCode);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final long _tmpFlatFee;
          _tmpFlatFee = _stmt.getLong(_columnIndexOfFlatFee);
          _result.setFlatFee(_tmpFlatFee);
          final float _tmpPercent;
          _tmpPercent = (float) (_stmt.getDouble(_columnIndexOfPercent));
          _result.setPercent(_tmpPercent);
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          _result.setEnabled(_tmpEnabled);
          final String _tmpFeeType;
          if (_stmt.isNull(_columnIndexOfFeeType)) {
            _tmpFeeType = null;
          } else {
            _tmpFeeType = _stmt.getText(_columnIndexOfFeeType);
          }
          _result.setFeeType(_tmpFeeType);
        } else {
          // A missing code, or a null taxCode since `= NULL` is never true, gives null rather than
          // an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllTaxes() {
    final String _sql = "DELETE FROM taxes ";
    // Runs in a write transaction like the adapter-based writes, so observers of the LiveData
    // queries see the table empty in one step.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the DELETE in full; it returns no rows to loop over.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteTaxesByTaxCode(final String taxCode) {
    // Deletes every row with this code, unlike deleteTax, which takes its code from a Tax object.
    final String _sql = "DELETE FROM taxes where taxCode =?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (taxCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taxCode);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
