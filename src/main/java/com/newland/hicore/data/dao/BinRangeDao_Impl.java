/*
 * Stores and reads rows of the bin_ranges table (scheme, start, end, issuer) through Room. The
 * constructor builds one insert adapter that binds a BinRange through its getters, and getAll
 * rebuilds objects through the setters. Writes run in a transaction on a writable connection via
 * DBUtil.performBlocking, while reads run read-only. Every statement a method prepares is closed
 * in a finally block.
 */
package com.newland.hicore.data.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.newland.hicore.data.model.BinRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BinRangeDao_Impl implements BinRangeDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<BinRange> __insertAdapterOfBinRange;

  public BinRangeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBinRange = new EntityInsertAdapter<BinRange>() {
      @Override
      protected String createQuery() {
        // OR REPLACE means that when a row collides with a unique or key constraint, SQLite
        // deletes the old row and inserts this one, so a nonzero id that already exists is
        // overwritten if id is the key. nullif turns an id of 0 into NULL so the database can
        // assign one.
        return "INSERT OR REPLACE INTO `bin_ranges` (`id`,`scheme`,`start`,`end`,`issuer`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final BinRange entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getScheme() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getScheme());
        }
        if (entity.getStart() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getStart());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEnd());
        }
        if (entity.getIssuer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getIssuer());
        }
      }
    };
  }

  @Override
  public long insert(final BinRange binRange) {
    // Runs in a write transaction and returns the rowid of the row just inserted.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfBinRange.insertAndReturnId(_connection, binRange);
    });
  }

  @Override
  public List<BinRange> getAll() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // There is no WHERE or ORDER BY, so every row comes back in whatever order SQLite reads
      // them, in a new list that is empty when the table is.
      final String _sql = "SELECT * FROM bin_ranges";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheme");
        final int _columnIndexOfStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfIssuer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issuer");
        final List<BinRange> _result = new ArrayList<BinRange>();
        while (_stmt.step()) {
          final BinRange _item;
          _item = new BinRange();
          final int _tmpId;
          // The id is read as a long and narrowed to int before setId.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpScheme;
          if (_stmt.isNull(_columnIndexOfScheme)) {
            _tmpScheme = null;
          } else {
            _tmpScheme = _stmt.getText(_columnIndexOfScheme);
          }
          _item.setScheme(_tmpScheme);
          final String _tmpStart;
          if (_stmt.isNull(_columnIndexOfStart)) {
            _tmpStart = null;
          } else {
            _tmpStart = _stmt.getText(_columnIndexOfStart);
          }
          _item.setStart(_tmpStart);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _item.setEnd(_tmpEnd);
          final String _tmpIssuer;
          if (_stmt.isNull(_columnIndexOfIssuer)) {
            _tmpIssuer = null;
          } else {
            _tmpIssuer = _stmt.getText(_columnIndexOfIssuer);
          }
          _item.setIssuer(_tmpIssuer);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT COUNT (*) FROM bin_ranges";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) returns exactly one row; 0 is only the fallback if none comes back.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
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
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Clears the table in one statement inside a write transaction.
      final String _sql = "DELETE FROM bin_ranges";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByScheme(final String scheme) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes every row whose scheme equals the argument; a null scheme removes nothing, because
      // NULL = NULL is not true in SQL.
      final String _sql = "DELETE FROM bin_ranges WHERE scheme = (?) ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (scheme == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, scheme);
        }
        // One step() executes the DELETE; no rows are read back and the number removed is not
        // reported.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports that no type converters are needed, since all five columns bind as plain text or
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
