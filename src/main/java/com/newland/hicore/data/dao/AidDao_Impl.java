/*
 * Maps the Aid table to Java objects through Room. Each method runs one SQL statement on a
 * connection from DBUtil.performBlocking, which blocks the caller until the work is done. Writes
 * (insert, batch insert, delete by id, delete all) run in a transaction on a writable connection,
 * and reads run read-only without one. The insert and delete statements are fixed in the
 * constructor by adapters that bind an Aid's fields by position. Each query prepares, binds, steps
 * and closes its own statement inside the lambda, then rebuilds Aid objects column by column, with
 * integers 1/0 standing for booleans.
 */
package com.newland.hicore.data.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.newland.hicore.data.model.Aid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AidDao_Impl implements AidDao {
  // Database whose connections every method borrows through DBUtil.performBlocking; set once by
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Shared by insertAid and insertAids; its SQL text and binding order are fixed when the DAO is
  // built.
  private final EntityInsertAdapter<Aid> __insertAdapterOfAid;

  // Deletes by id alone: its bind step reads only the id, so every other field of the Aid passed
  // in is ignored.
  private final EntityDeleteOrUpdateAdapter<Aid> __deleteAdapterOfAid;

  public AidDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAid = new EntityInsertAdapter<Aid>() {
      @Override
      protected String createQuery() {
        // OR ABORT makes a row that breaks a constraint fail the statement with an exception
        // instead of replacing anything. nullif(?, 0) turns an id of 0 into NULL, so a new Aid
        // whose id is still 0 lets SQLite assign the value if id is an integer primary key, while
        // a nonzero id is stored as given.
        return "INSERT OR ABORT INTO `Aid` (`id`,`app`,`channelName`,`terminalID`,`cisContactless`,`aidName`,`aidtlv`,`changeAppTlv`,`loadedToService`,`specifyServiceType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Aid entity) {
        // Placeholders are bound by position in the column order of the INSERT above, so
        // reordering one list without the other puts fields in the wrong columns; note that field
        // channel goes to channelName and field aids to aidtlv.
        statement.bindLong(1, entity.id);
        if (entity.app == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.app);
        }
        if (entity.channel == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.channel);
        }
        // SQLite has no boolean type, so each flag is written as 1 or 0, and the queries below
        // read any nonzero value back as true.
        final int _tmp = entity.terminalAid ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.contactLess ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.aidName == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.aidName);
        }
        if (entity.aids == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.aids);
        }
        if (entity.changeAppTlv == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.changeAppTlv);
        }
        final int _tmp_2 = entity.loadedToService ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (entity.specifyServiceType == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.specifyServiceType);
        }
      }
    };
    this.__deleteAdapterOfAid = new EntityDeleteOrUpdateAdapter<Aid>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Aid` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Aid entity) {
        // Only the id is bound, so an Aid whose id is 0 or not in the table deletes nothing and
        // raises no error.
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public long insertAid(final Aid aid) {
    // Arguments false, true request a writable connection inside a transaction; the value returned
    // is the rowid SQLite gives the new row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfAid.insertAndReturnId(_connection, aid);
    });
  }

  @Override
  public long[] insertAids(final List<Aid> aids) {
    // The whole list goes in under one transaction and the ids come back in list order; if any row
    // throws, the exception leaves the transaction and the batch is not committed. An empty list
    // gives an empty array.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfAid.insertAndReturnIdsArray(_connection, aids);
    });
  }

  @Override
  public void deleteAid(final Aid aid) {
    // The lambda has to return something, so it returns null; the number of rows deleted is not
    // passed back to the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAid.handle(_connection, aid);
      return null;
    });
  }

  @Override
  public List<Aid> getAidByNameAndType(final String aidName, final String app,
      final String channel, final boolean isContactless) {
    // Arguments true, false request a read-only connection and no transaction, since the query
    // only reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Matches the exact AID or any stored AID that is a prefix of it; exact matches come first.
      final String _sql = "SELECT * FROM AID WHERE app = ? AND channelName = ? AND cisContactless = ? AND (aidName = ? OR ? LIKE aidName || '%') ORDER BY CASE WHEN aidName = ? THEN 1 ELSE 2 END";
      // Prepared inside the lambda and closed in the finally block below, so the statement is
      // released even when binding or reading throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding null makes app = ? compare with NULL, which is never true in SQL, so a null app,
        // channel or aidName returns an empty list rather than rows whose columns are null.
        if (app == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, app);
        }
        _argIndex = 2;
        if (channel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channel);
        }
        _argIndex = 3;
        final int _tmp = isContactless ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // aidName fills three placeholders, for the equality test, the LIKE operand and the ORDER
        // BY CASE, because each ? is bound on its own. Example: passing A0001 matches stored rows
        // A0001 and A00. The first gets sort key 1 and comes first, and the second gets key 2;
        // rows sharing key 2 have no set order among them. SQLite's LIKE ignores case for ASCII
        // letters, so a stored prefix differing only in case also matches.
        _argIndex = 4;
        if (aidName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, aidName);
        }
        _argIndex = 5;
        if (aidName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, aidName);
        }
        _argIndex = 6;
        if (aidName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, aidName);
        }
        // Columns are found by name in the SELECT * result, once before the loop rather than per
        // row; a missing column throws here instead of reading a wrong one.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _columnIndexOfTerminalAid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terminalID");
        final int _columnIndexOfContactLess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cisContactless");
        final int _columnIndexOfAidName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aidName");
        final int _columnIndexOfAids = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aidtlv");
        final int _columnIndexOfChangeAppTlv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "changeAppTlv");
        final int _columnIndexOfLoadedToService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadedToService");
        final int _columnIndexOfSpecifyServiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specifyServiceType");
        final List<Aid> _result = new ArrayList<Aid>();
        // step() moves to the next row and returns false after the last, so no match yields an
        // empty list, never null.
        while (_stmt.step()) {
          final Aid _item;
          _item = new Aid();
          final int _tmpId;
          // The stored id comes back as a long and is narrowed to int for the entity field.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.id = _tmpId;
          if (_stmt.isNull(_columnIndexOfApp)) {
            _item.app = null;
          } else {
            _item.app = _stmt.getText(_columnIndexOfApp);
          }
          if (_stmt.isNull(_columnIndexOfChannel)) {
            _item.channel = null;
          } else {
            _item.channel = _stmt.getText(_columnIndexOfChannel);
          }
          final int _tmpTerminalAid;
          _tmpTerminalAid = (int) (_stmt.getLong(_columnIndexOfTerminalAid));
          _item.terminalAid = _tmpTerminalAid != 0;
          final int _tmpContactLess;
          _tmpContactLess = (int) (_stmt.getLong(_columnIndexOfContactLess));
          _item.contactLess = _tmpContactLess != 0;
          if (_stmt.isNull(_columnIndexOfAidName)) {
            _item.aidName = null;
          } else {
            _item.aidName = _stmt.getText(_columnIndexOfAidName);
          }
          if (_stmt.isNull(_columnIndexOfAids)) {
            _item.aids = null;
          } else {
            _item.aids = _stmt.getText(_columnIndexOfAids);
          }
          if (_stmt.isNull(_columnIndexOfChangeAppTlv)) {
            _item.changeAppTlv = null;
          } else {
            _item.changeAppTlv = _stmt.getText(_columnIndexOfChangeAppTlv);
          }
          final int _tmpLoadedToService;
          _tmpLoadedToService = (int) (_stmt.getLong(_columnIndexOfLoadedToService));
          _item.loadedToService = _tmpLoadedToService != 0;
          if (_stmt.isNull(_columnIndexOfSpecifyServiceType)) {
            _item.specifyServiceType = null;
          } else {
            _item.specifyServiceType = _stmt.getText(_columnIndexOfSpecifyServiceType);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Aid> getTerminalData(final String aidName, final String app, final String channel) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Matches aidName exactly, unlike getAidByNameAndType, and keeps only rows whose terminalID
      // flag was stored as 1 (terminalAid true). The contactless flag is not filtered, so both
      // kinds can come back, and a null argument gives no rows.
      final String _sql = "SELECT * FROM AID WHERE aidName = ? and app =? and channelName=? and terminalID=1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (aidName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, aidName);
        }
        _argIndex = 2;
        if (app == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, app);
        }
        _argIndex = 3;
        if (channel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channel);
        }
        // Row mapping here is the same as in getAidByNameAndType; a change to the Aid columns has
        // to be made in both.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _columnIndexOfTerminalAid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terminalID");
        final int _columnIndexOfContactLess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cisContactless");
        final int _columnIndexOfAidName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aidName");
        final int _columnIndexOfAids = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aidtlv");
        final int _columnIndexOfChangeAppTlv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "changeAppTlv");
        final int _columnIndexOfLoadedToService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadedToService");
        final int _columnIndexOfSpecifyServiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specifyServiceType");
        final List<Aid> _result = new ArrayList<Aid>();
        while (_stmt.step()) {
          final Aid _item;
          _item = new Aid();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.id = _tmpId;
          if (_stmt.isNull(_columnIndexOfApp)) {
            _item.app = null;
          } else {
            _item.app = _stmt.getText(_columnIndexOfApp);
          }
          if (_stmt.isNull(_columnIndexOfChannel)) {
            _item.channel = null;
          } else {
            _item.channel = _stmt.getText(_columnIndexOfChannel);
          }
          final int _tmpTerminalAid;
          _tmpTerminalAid = (int) (_stmt.getLong(_columnIndexOfTerminalAid));
          _item.terminalAid = _tmpTerminalAid != 0;
          final int _tmpContactLess;
          _tmpContactLess = (int) (_stmt.getLong(_columnIndexOfContactLess));
          _item.contactLess = _tmpContactLess != 0;
          if (_stmt.isNull(_columnIndexOfAidName)) {
            _item.aidName = null;
          } else {
            _item.aidName = _stmt.getText(_columnIndexOfAidName);
          }
          if (_stmt.isNull(_columnIndexOfAids)) {
            _item.aids = null;
          } else {
            _item.aids = _stmt.getText(_columnIndexOfAids);
          }
          if (_stmt.isNull(_columnIndexOfChangeAppTlv)) {
            _item.changeAppTlv = null;
          } else {
            _item.changeAppTlv = _stmt.getText(_columnIndexOfChangeAppTlv);
          }
          final int _tmpLoadedToService;
          _tmpLoadedToService = (int) (_stmt.getLong(_columnIndexOfLoadedToService));
          _item.loadedToService = _tmpLoadedToService != 0;
          if (_stmt.isNull(_columnIndexOfSpecifyServiceType)) {
            _item.specifyServiceType = null;
          } else {
            _item.specifyServiceType = _stmt.getText(_columnIndexOfSpecifyServiceType);
          }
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
      // COUNT(*) always yields one row, so the else branch returning 0 only covers a statement
      // that produces none.
      final String _sql = "SELECT COUNT (*) FROM AID";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          final int _tmp;
          // SQLite returns the count as a 64-bit value, narrowed to int here.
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
  public int getCountByAppAndChannel(final String app, final String channelName) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // A null app or channelName makes its equality false for every row, so the count comes out
      // 0.
      final String _sql = "SELECT COUNT(*) FROM AID WHERE app=? AND channelName=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (app == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, app);
        }
        _argIndex = 2;
        if (channelName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelName);
        }
        final int _result;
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
  public boolean checkAidIfExists(final String aidName, final boolean isContactless) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // EXISTS stops at the first matching row and yields 1 or 0. The match ignores app and
      // channel, so a name stored under any app counts, but the contactless flag must agree.
      final String _sql = "SELECT EXISTS(SELECT 1 FROM Aid WHERE aidName = ? AND cisContactless=?)";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (aidName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, aidName);
        }
        _argIndex = 2;
        final int _tmp = isContactless ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        final boolean _result;
        // 1 maps to true and 0 to false; getting no row at all also gives false.
        if (_stmt.step()) {
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(0));
          _result = _tmp_1 != 0;
        } else {
          _result = false;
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
      // Removes every row in one statement; the table itself stays.
      final String _sql = "DELETE FROM AID";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so a single step() runs it and its return value is not needed.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports that this DAO uses no type converters; every field is bound as plain text or an
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
