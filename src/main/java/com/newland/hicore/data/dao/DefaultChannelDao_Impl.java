/*
 * Stores, queries and removes DefaultChannel rows for the DefaultChannelDao interface through a
 * Room database. The constructor builds an insert adapter and an id-keyed delete adapter once.
 * Every method then runs its SQL through DBUtil.performBlocking: writes use a writable connection
 * inside a transaction, and reads use a read-only connection without one. Each query prepares a
 * statement, binds its string arguments (a Java null becomes SQL NULL), and copies the id, app,
 * channel and wrapperApp columns of each row into a new DefaultChannel. The statement is closed in
 * a finally block. Apart from the database and the two adapters, the class keeps no state.
 */
package com.newland.hicore.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.newland.hicore.data.model.DefaultChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultChannelDao_Impl implements DefaultChannelDao {
  // Database whose connections every method borrows through DBUtil.performBlocking; it is held for
  // the whole life of the object.
  private final RoomDatabase __db;

  // Created once in the constructor and shared by every insertRouteRule call.
  private final EntityInsertAdapter<DefaultChannel> __insertAdapterOfDefaultChannel;

  // Removes rows by id alone; the passed entity's app, channel and wrapperApp are not compared.
  private final EntityDeleteOrUpdateAdapter<DefaultChannel> __deleteAdapterOfDefaultChannel;

  public DefaultChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDefaultChannel = new EntityInsertAdapter<DefaultChannel>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL in the statement, while any other id, for
        // example 7, is inserted as given. OR ABORT makes a constraint conflict, such as a
        // duplicate id, fail the statement with an error.
        return "INSERT OR ABORT INTO `DefaultChannel` (`id`,`app`,`channel`,`wrapperApp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DefaultChannel entity) {
        // Index 1 is the placeholder wrapped by nullif, so an entity id of 0 reaches the table as
        // NULL.
        statement.bindLong(1, entity.id);
        // Each string binds SQL NULL for a Java null. Positions 2 to 4 follow the column order
        // app, channel, wrapperApp written in the INSERT.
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
        if (entity.wrapperApp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.wrapperApp);
        }
      }
    };
    this.__deleteAdapterOfDefaultChannel = new EntityDeleteOrUpdateAdapter<DefaultChannel>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DefaultChannel` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DefaultChannel entity) {
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public long insertRouteRule(final DefaultChannel defaultChannel) {
    // The arguments false, true ask for a writable connection inside a transaction. The block's
    // result, the inserted row id from insertAndReturnId, is returned to the caller.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfDefaultChannel.insertAndReturnId(_connection, defaultChannel);
    });
  }

  @Override
  public void deleteRouteRule(final DefaultChannel defaultChannel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the DELETE with the entity's id. An id that matches no row deletes nothing and raises
      // no error; the block returns null because the method is void.
      __deleteAdapterOfDefaultChannel.handle(_connection, defaultChannel);
      return null;
    });
  }

  @Override
  public List<DefaultChannel> getAll() {
    final String _sql = "SELECT * FROM DEFAULTCHANNEL";
    // The arguments true, false ask for a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop; a missing column throws
        // here rather than reading the wrong one.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final int _columnIndexOfWrapperApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrapperApp");
        final List<DefaultChannel> _result = new ArrayList<DefaultChannel>();
        // step() moves to the next row and returns false after the last, so an empty table gives
        // an empty list, not null.
        while (_stmt.step()) {
          final DefaultChannel _item;
          _item = new DefaultChannel();
          _item.id = _stmt.getLong(_columnIndexOfId);
          // A SQL NULL in a text column comes back as a Java null, while id is read directly with
          // getLong.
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
          if (_stmt.isNull(_columnIndexOfWrapperApp)) {
            _item.wrapperApp = null;
          } else {
            _item.wrapperApp = _stmt.getText(_columnIndexOfWrapperApp);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT (*) FROM DEFAULTCHANNEL";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) returns exactly one row even for an empty table, holding 0; the else branch
        // covers the case where no row comes back. The long count is narrowed to int.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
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
  public int getCountByWrapperApp(final String wrapperApp) {
    final String _sql = "SELECT COUNT(*) FROM DEFAULTCHANNEL WHERE wrapperApp=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // A null wrapperApp binds NULL, and wrapperApp=NULL is never true in SQL, so the count is
        // then 0.
        if (wrapperApp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wrapperApp);
        }
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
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
  public List<DefaultChannel> getRouteRulesByChannel(final String app, final String channel) {
    // Both conditions must hold. For example, app "a" with channel "b" matches only rows holding
    // both values, and a null for either argument matches nothing.
    final String _sql = "SELECT * FROM DEFAULTCHANNEL WHERE app = ? and channel = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (app == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, app);
        }
        // Placeholders are bound in SQL order: index 1 for app, index 2 for channel.
        _argIndex = 2;
        if (channel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channel);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final int _columnIndexOfWrapperApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrapperApp");
        final List<DefaultChannel> _result = new ArrayList<DefaultChannel>();
        while (_stmt.step()) {
          final DefaultChannel _item;
          _item = new DefaultChannel();
          _item.id = _stmt.getLong(_columnIndexOfId);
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
          if (_stmt.isNull(_columnIndexOfWrapperApp)) {
            _item.wrapperApp = null;
          } else {
            _item.wrapperApp = _stmt.getText(_columnIndexOfWrapperApp);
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
  public List<DefaultChannel> getDefaultByWrapperApp(final String wrapperApp) {
    final String _sql = "SELECT * FROM DEFAULTCHANNEL WHERE wrapperApp=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // As in getCountByWrapperApp, a null argument matches no rows and yields an empty list.
        int _argIndex = 1;
        if (wrapperApp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wrapperApp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final int _columnIndexOfWrapperApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrapperApp");
        final List<DefaultChannel> _result = new ArrayList<DefaultChannel>();
        while (_stmt.step()) {
          final DefaultChannel _item;
          _item = new DefaultChannel();
          _item.id = _stmt.getLong(_columnIndexOfId);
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
          if (_stmt.isNull(_columnIndexOfWrapperApp)) {
            _item.wrapperApp = null;
          } else {
            _item.wrapperApp = _stmt.getText(_columnIndexOfWrapperApp);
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
  public void deleteAll() {
    final String _sql = "DELETE FROM DEFAULTCHANNEL";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which returns no rows; all rows are removed within the
        // one transaction opened by performBlocking.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByWrapper(final String wrapperApp) {
    final String _sql = "DELETE FROM DEFAULTCHANNEL WHERE wrapperApp=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // A null binds NULL, which equals no stored value, so nothing is deleted.
        if (wrapperApp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wrapperApp);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because every column maps to a long or a String that the statement binds directly, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
