/*
 * Implements RespCodeDao on a RoomDatabase with explicit SQL: each method runs through
 * DBUtil.performBlocking on a connection, prepares its statement, binds arguments, steps it and
 * closes it in a finally block. Inserts go through one EntityInsertAdapter built in the
 * constructor and reused for every call.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.RespCode;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RespCodeDao_Impl implements RespCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RespCode> __insertAdapterOfRespCode;

  public RespCodeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRespCode = new EntityInsertAdapter<RespCode>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE matches the REPLACE conflict strategy; nullif binds an id of 0 as NULL
        // rather than 0.
        return "INSERT OR REPLACE INTO `RespCode` (`id`,`responseCode`,`description`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final RespCode entity) {
        statement.bindLong(1, entity.getId());
        // Null fields are bound as SQL NULL through bindNull.
        if (entity.getResponseCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getResponseCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDescription());
        }
      }
    };
  }

  @Override
  public long insert(final RespCode record) {
    // Runs as a write inside a transaction and returns the new row id.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfRespCode.insertAndReturnId(_connection, record);
    });
  }

  @Override
  public RespCode findByResponseCode(final String code) {
    final String _sql = "SELECT * FROM RespCode WHERE responseCode = (?)";
    // Read-only and outside a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (code == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, code);
        }
        // Each lookup throws if the result lacks that column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfResponseCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responseCode");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final RespCode _result;
        // Only the first row is read; with no match the method returns null.
        if (_stmt.step()) {
          _result = new RespCode();
          final int _tmpId;
          // The stored long is narrowed to int for setId.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final String _tmpResponseCode;
          if (_stmt.isNull(_columnIndexOfResponseCode)) {
            _tmpResponseCode = null;
          } else {
            _tmpResponseCode = _stmt.getText(_columnIndexOfResponseCode);
          }
          _result.setResponseCode(_tmpResponseCode);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT (*) FROM RespCode ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          // Fallback used if the count query returns no row.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM RespCode";
    // Write in a transaction; the statement yields no rows, so null is returned from the block.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
