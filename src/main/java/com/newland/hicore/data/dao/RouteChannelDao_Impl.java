/*
 * Stores and loads RouteChannel rules in the RouteChannel table of the given RoomDatabase. Two
 * adapters are built once in the constructor: one turns an entity into an eleven-value INSERT, and
 * the other into a DELETE keyed only on id. Each query method works the same way. It prepares its
 * SQL on a connection handed over by DBUtil.performBlocking, binds its arguments, steps through
 * the result, and closes the statement in a finally block. Reads run read-only outside a
 * transaction, while writes run inside one. Rows are rebuilt field by field with a null check on
 * every nullable column, and the filtered lists come back in ascending priority order.
 */
package com.newland.hicore.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.newland.hicore.data.model.RouteChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements every RouteChannelDao call directly on SQLite statements. Its only state is three
 * final fields set in the constructor, so nothing changes between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteChannelDao_Impl implements RouteChannelDao {
  // The database every method hands to DBUtil.performBlocking, which supplies the connection that
  // statements are prepared on.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity. The column order in its SQL and the bind indexes
  // in its bind method must stay in step, or values land in the wrong columns.
  private final EntityInsertAdapter<RouteChannel> __insertAdapterOfRouteChannel;

  // Builds and binds the DELETE used by deleteRouteRule. It reads nothing from the entity except
  // id.
  private final EntityDeleteOrUpdateAdapter<RouteChannel> __deleteAdapterOfRouteChannel;

  // Creates both adapters up front, so insert and delete calls reuse the same SQL text and binding
  // logic instead of rebuilding it on each call.
  public RouteChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRouteChannel = new EntityInsertAdapter<RouteChannel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the key column assigns a fresh id instead of
        // storing 0 literally; any other id is inserted as given. OR ABORT means a row whose
        // nonzero id already exists fails with a constraint error instead of replacing that row.
        return "INSERT OR ABORT INTO `RouteChannel` (`id`,`txnType`,`scheme`,`minAmount`,`maxAmount`,`startBin`,`endBin`,`app`,`channel`,`priority`,`wrapperApp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final RouteChannel entity) {
        // Bind indexes are 1-based and follow the column list above: id is 1, txnType is 2, and so
        // on up to wrapperApp at 11. id is a primitive, so it is always bound as a number.
        statement.bindLong(1, entity.id);
        // Each reference-typed field is checked first and bound as SQL NULL when absent, which
        // keeps the column NULL rather than storing a text placeholder.
        if (entity.txnType == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.txnType);
        }
        if (entity.scheme == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.scheme);
        }
        // minAmount is a boxed Long. The null check must come first, because bindLong takes a
        // primitive and unboxing null would throw NullPointerException.
        if (entity.minAmount == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.minAmount);
        }
        // maxAmount uses the same guard as minAmount, so a rule can leave either end of the amount
        // range open by storing NULL.
        if (entity.maxAmount == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.maxAmount);
        }
        if (entity.startBin == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.startBin);
        }
        if (entity.endBin == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.endBin);
        }
        if (entity.app == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.app);
        }
        if (entity.channel == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.channel);
        }
        // priority is a primitive int, so it is never NULL in the row. Every stored rule therefore
        // has a definite position in the ORDER BY priority queries below.
        statement.bindLong(10, entity.priority);
        if (entity.wrapperApp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.wrapperApp);
        }
      }
    };
    this.__deleteAdapterOfRouteChannel = new EntityDeleteOrUpdateAdapter<RouteChannel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone, so the other fields of the passed entity do not need to match the
        // stored row.
        return "DELETE FROM `RouteChannel` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final RouteChannel entity) {
        // Only the key is bound. An entity whose id matches no row, including a never-inserted one
        // with id 0, deletes nothing and raises no error.
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public long insertRouteRule(final RouteChannel rule) {
    // Runs the insert in a writable transaction and returns the row id SQLite assigned. For
    // example, with an integer primary key and ids 1 to 5 in use, inserting a rule whose id is 0
    // normally returns 6.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfRouteChannel.insertAndReturnId(_connection, rule);
    });
  }

  @Override
  public void deleteRouteRule(final RouteChannel rule) {
    // Runs the delete in a writable transaction. The affected-row count from handle is not passed
    // back, so callers cannot tell whether a row was actually removed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfRouteChannel.handle(_connection, rule);
      return null;
    });
  }

  @Override
  public List<RouteChannel> getAll() {
    // Selects every row with no ORDER BY, so unlike the filtered queries the list order is
    // whatever SQLite yields.
    final String _sql = "SELECT * FROM RouteChannel";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop. This keeps the mapping
        // correct whatever order SELECT * returns the columns in, and it throws if a column is
        // missing.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheme");
        final int _columnIndexOfMinAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minAmount");
        final int _columnIndexOfMaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAmount");
        final int _columnIndexOfStartBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startBin");
        final int _columnIndexOfEndBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endBin");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _columnIndexOfWrapperApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrapperApp");
        final List<RouteChannel> _result = new ArrayList<RouteChannel>();
        // step returns false once the rows run out, so an empty table produces an empty list
        // rather than null.
        while (_stmt.step()) {
          final RouteChannel _item;
          _item = new RouteChannel();
          // id is read without a null check, since the entity field is a primitive long.
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _item.txnType = null;
          } else {
            _item.txnType = _stmt.getText(_columnIndexOfTxnType);
          }
          if (_stmt.isNull(_columnIndexOfScheme)) {
            _item.scheme = null;
          } else {
            _item.scheme = _stmt.getText(_columnIndexOfScheme);
          }
          // A NULL minAmount is kept as null instead of being read as 0, so an open lower bound
          // survives the round trip.
          if (_stmt.isNull(_columnIndexOfMinAmount)) {
            _item.minAmount = null;
          } else {
            _item.minAmount = _stmt.getLong(_columnIndexOfMinAmount);
          }
          if (_stmt.isNull(_columnIndexOfMaxAmount)) {
            _item.maxAmount = null;
          } else {
            _item.maxAmount = _stmt.getLong(_columnIndexOfMaxAmount);
          }
          if (_stmt.isNull(_columnIndexOfStartBin)) {
            _item.startBin = null;
          } else {
            _item.startBin = _stmt.getText(_columnIndexOfStartBin);
          }
          if (_stmt.isNull(_columnIndexOfEndBin)) {
            _item.endBin = null;
          } else {
            _item.endBin = _stmt.getText(_columnIndexOfEndBin);
          }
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
          // The stored integer is read as a long and narrowed to int. This matches the int value
          // the insert adapter bound, since that value came from an int to begin with.
          _item.priority = (int) (_stmt.getLong(_columnIndexOfPriority));
          if (_stmt.isNull(_columnIndexOfWrapperApp)) {
            _item.wrapperApp = null;
          } else {
            _item.wrapperApp = _stmt.getText(_columnIndexOfWrapperApp);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or row read
        // throws partway through.
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    // COUNT(*) with no WHERE clause counts every rule in the table.
    final String _sql = "SELECT COUNT (*) FROM RouteChannel";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // An aggregate query without GROUP BY yields exactly one row, so the 0 branch only covers
        // a statement that produces no row at all. The count is narrowed from long to int.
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
    // With a null wrapperApp, the bound NULL makes wrapperApp = NULL unknown for every row, so the
    // count is 0 even when rows have a NULL wrapperApp.
    final String _sql = "SELECT COUNT (*) FROM RouteChannel WHERE wrapperApp =?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // The argument is bound before the first step, since binding after stepping would not
        // affect the result already produced.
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
  public List<RouteChannel> getRouteRulesByTxnType(final String txnType) {
    // Ascending order puts the smallest priority value first. For example, rules with priorities
    // 3, 1 and 2 come back as 1, 2, 3. SQL leaves the order of equal priorities unspecified.
    final String _sql = "SELECT * FROM RouteChannel WHERE txnType = ? ORDER BY priority ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null txnType binds NULL, and txnType = NULL matches no row, so the result is an empty
        // list rather than the rules that have no txnType.
        if (txnType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, txnType);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheme");
        final int _columnIndexOfMinAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minAmount");
        final int _columnIndexOfMaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAmount");
        final int _columnIndexOfStartBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startBin");
        final int _columnIndexOfEndBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endBin");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _columnIndexOfWrapperApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrapperApp");
        final List<RouteChannel> _result = new ArrayList<RouteChannel>();
        while (_stmt.step()) {
          final RouteChannel _item;
          _item = new RouteChannel();
          // The row-to-object mapping here repeats getAll field for field, so a new column has to
          // be added in every query method.
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _item.txnType = null;
          } else {
            _item.txnType = _stmt.getText(_columnIndexOfTxnType);
          }
          if (_stmt.isNull(_columnIndexOfScheme)) {
            _item.scheme = null;
          } else {
            _item.scheme = _stmt.getText(_columnIndexOfScheme);
          }
          if (_stmt.isNull(_columnIndexOfMinAmount)) {
            _item.minAmount = null;
          } else {
            _item.minAmount = _stmt.getLong(_columnIndexOfMinAmount);
          }
          if (_stmt.isNull(_columnIndexOfMaxAmount)) {
            _item.maxAmount = null;
          } else {
            _item.maxAmount = _stmt.getLong(_columnIndexOfMaxAmount);
          }
          if (_stmt.isNull(_columnIndexOfStartBin)) {
            _item.startBin = null;
          } else {
            _item.startBin = _stmt.getText(_columnIndexOfStartBin);
          }
          if (_stmt.isNull(_columnIndexOfEndBin)) {
            _item.endBin = null;
          } else {
            _item.endBin = _stmt.getText(_columnIndexOfEndBin);
          }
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
          // priority is narrowed from long to int, as in getAll.
          _item.priority = (int) (_stmt.getLong(_columnIndexOfPriority));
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
  public List<RouteChannel> getRouteRulesByChannel(final String app, final String channel) {
    // Both app and channel must equal their arguments for a row to match, and matches are ordered
    // by ascending priority.
    final String _sql = "SELECT * FROM RouteChannel WHERE app = ? and channel = ? ORDER BY priority ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The first placeholder takes app; a null app matches no row, for the same NULL-comparison
        // reason as in getRouteRulesByTxnType.
        if (app == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, app);
        }
        // The index moves to 2 for the channel placeholder. Binding channel at 1 would overwrite
        // app and leave the second placeholder unbound.
        _argIndex = 2;
        if (channel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channel);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheme");
        final int _columnIndexOfMinAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minAmount");
        final int _columnIndexOfMaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAmount");
        final int _columnIndexOfStartBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startBin");
        final int _columnIndexOfEndBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endBin");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _columnIndexOfWrapperApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrapperApp");
        final List<RouteChannel> _result = new ArrayList<RouteChannel>();
        // Each matching row becomes a new RouteChannel, in the order the ORDER BY clause returns
        // them.
        while (_stmt.step()) {
          final RouteChannel _item;
          _item = new RouteChannel();
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _item.txnType = null;
          } else {
            _item.txnType = _stmt.getText(_columnIndexOfTxnType);
          }
          if (_stmt.isNull(_columnIndexOfScheme)) {
            _item.scheme = null;
          } else {
            _item.scheme = _stmt.getText(_columnIndexOfScheme);
          }
          if (_stmt.isNull(_columnIndexOfMinAmount)) {
            _item.minAmount = null;
          } else {
            _item.minAmount = _stmt.getLong(_columnIndexOfMinAmount);
          }
          if (_stmt.isNull(_columnIndexOfMaxAmount)) {
            _item.maxAmount = null;
          } else {
            _item.maxAmount = _stmt.getLong(_columnIndexOfMaxAmount);
          }
          if (_stmt.isNull(_columnIndexOfStartBin)) {
            _item.startBin = null;
          } else {
            _item.startBin = _stmt.getText(_columnIndexOfStartBin);
          }
          if (_stmt.isNull(_columnIndexOfEndBin)) {
            _item.endBin = null;
          } else {
            _item.endBin = _stmt.getText(_columnIndexOfEndBin);
          }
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
          // priority is narrowed to int here as well.
          _item.priority = (int) (_stmt.getLong(_columnIndexOfPriority));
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
  public List<RouteChannel> getRouteRulesByChannelAndWrapperApp(final String app, final String channel,
      final String wrapperApp) {
    // Narrows the app-and-channel lookup to one wrapperApp. All three conditions must hold, and a
    // null in any argument yields an empty list.
    final String _sql = "SELECT * FROM RouteChannel WHERE app = ? and channel = ? and wrapperApp=? ORDER BY priority ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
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
        // The third placeholder takes wrapperApp. The indexes 1, 2 and 3 follow the order of the
        // question marks in the SQL, not the parameter names.
        _argIndex = 3;
        if (wrapperApp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wrapperApp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheme");
        final int _columnIndexOfMinAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minAmount");
        final int _columnIndexOfMaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAmount");
        final int _columnIndexOfStartBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startBin");
        final int _columnIndexOfEndBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endBin");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _columnIndexOfWrapperApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrapperApp");
        final List<RouteChannel> _result = new ArrayList<RouteChannel>();
        // Rows arrive already sorted by priority, so appending in step order keeps the list
        // sorted.
        while (_stmt.step()) {
          final RouteChannel _item;
          _item = new RouteChannel();
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _item.txnType = null;
          } else {
            _item.txnType = _stmt.getText(_columnIndexOfTxnType);
          }
          if (_stmt.isNull(_columnIndexOfScheme)) {
            _item.scheme = null;
          } else {
            _item.scheme = _stmt.getText(_columnIndexOfScheme);
          }
          if (_stmt.isNull(_columnIndexOfMinAmount)) {
            _item.minAmount = null;
          } else {
            _item.minAmount = _stmt.getLong(_columnIndexOfMinAmount);
          }
          if (_stmt.isNull(_columnIndexOfMaxAmount)) {
            _item.maxAmount = null;
          } else {
            _item.maxAmount = _stmt.getLong(_columnIndexOfMaxAmount);
          }
          if (_stmt.isNull(_columnIndexOfStartBin)) {
            _item.startBin = null;
          } else {
            _item.startBin = _stmt.getText(_columnIndexOfStartBin);
          }
          if (_stmt.isNull(_columnIndexOfEndBin)) {
            _item.endBin = null;
          } else {
            _item.endBin = _stmt.getText(_columnIndexOfEndBin);
          }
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
          // Read without a null check, because the insert adapter always binds a number for
          // priority.
          _item.priority = (int) (_stmt.getLong(_columnIndexOfPriority));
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
  public List<RouteChannel> getRouteRulesByWrapperApp(final String wrapperApp) {
    // Returns every rule tagged with the given wrapperApp, lowest priority value first.
    final String _sql = "SELECT * FROM RouteChannel WHERE wrapperApp=? ORDER BY priority ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null wrapperApp returns an empty list, even though rows may have been stored with a
        // NULL wrapperApp.
        if (wrapperApp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wrapperApp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheme");
        final int _columnIndexOfMinAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minAmount");
        final int _columnIndexOfMaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAmount");
        final int _columnIndexOfStartBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startBin");
        final int _columnIndexOfEndBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endBin");
        final int _columnIndexOfApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app");
        final int _columnIndexOfChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _columnIndexOfWrapperApp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrapperApp");
        final List<RouteChannel> _result = new ArrayList<RouteChannel>();
        // Each step yields the next matching row. If nothing matches, the loop body never runs and
        // an empty list is returned.
        while (_stmt.step()) {
          final RouteChannel _item;
          _item = new RouteChannel();
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _item.txnType = null;
          } else {
            _item.txnType = _stmt.getText(_columnIndexOfTxnType);
          }
          if (_stmt.isNull(_columnIndexOfScheme)) {
            _item.scheme = null;
          } else {
            _item.scheme = _stmt.getText(_columnIndexOfScheme);
          }
          if (_stmt.isNull(_columnIndexOfMinAmount)) {
            _item.minAmount = null;
          } else {
            _item.minAmount = _stmt.getLong(_columnIndexOfMinAmount);
          }
          if (_stmt.isNull(_columnIndexOfMaxAmount)) {
            _item.maxAmount = null;
          } else {
            _item.maxAmount = _stmt.getLong(_columnIndexOfMaxAmount);
          }
          if (_stmt.isNull(_columnIndexOfStartBin)) {
            _item.startBin = null;
          } else {
            _item.startBin = _stmt.getText(_columnIndexOfStartBin);
          }
          if (_stmt.isNull(_columnIndexOfEndBin)) {
            _item.endBin = null;
          } else {
            _item.endBin = _stmt.getText(_columnIndexOfEndBin);
          }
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
          // priority is narrowed from long to int, as in the other readers.
          _item.priority = (int) (_stmt.getLong(_columnIndexOfPriority));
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
    // Has no WHERE clause, so every rule in the table is removed.
    final String _sql = "DELETE FROM RouteChannel";
    // Runs as a writable transaction, so either all rows are deleted or, if the statement fails,
    // none are.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE, which returns no rows to iterate. The number of rows
        // removed is not reported.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteByWrapperApp(final String wrapperApp) {
    // Removes only the rules whose wrapperApp equals the argument, leaving rules for other wrapper
    // apps in place.
    final String _sql = "DELETE FROM RouteChannel WHERE wrapperApp=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // A null argument binds NULL, so wrapperApp = NULL matches nothing and no rows are
        // deleted.
        if (wrapperApp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wrapperApp);
        }
        // One step executes the delete, and the finally block then releases the statement whether
        // or not it succeeded.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list because every field maps directly to a SQLite integer or text value, so
  // no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
