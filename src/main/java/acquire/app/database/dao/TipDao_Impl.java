/*
 * Stores and reads Tip rows in the tips table through Room. The constructor builds three statement
 * adapters once. Each adapter holds the SQL for insert, delete or update and binds a Tip's fields
 * into it. Each public method runs its work through DBUtil.performBlocking on the shared
 * RoomDatabase, so the caller waits until the database work ends. The write methods run read-write
 * inside a transaction, and getAll runs read-only without one. getAll builds one Tip per row, and
 * deleteAll empties the table.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Tip;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TipDao_Impl implements TipDao {
  private final RoomDatabase db;

  private final EntityInsertAdapter<Tip> insertAdapterOfTip;

  private final EntityDeleteOrUpdateAdapter<Tip> deleteAdapterOfTip;

  private final EntityDeleteOrUpdateAdapter<Tip> updateAdapterOfTip;

  public TipDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapterOfTip = new EntityInsertAdapter<Tip>() {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid; any other id
        // that already exists is skipped instead of failing.
        return "INSERT OR IGNORE INTO `tips` (`id`,`percent`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Tip entity) {
        // The id fills the nullif placeholder. For example, a Tip with id 0 and percent 15 gets a
        // new rowid, while a Tip with id 7 is inserted as row 7 unless that row already exists.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getPercent());
      }
    };
    this.deleteAdapterOfTip = new EntityDeleteOrUpdateAdapter<Tip>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tips` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Tip entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapterOfTip = new EntityDeleteOrUpdateAdapter<Tip>() {
      @Override
      protected String createQuery() {
        // The id is bound as both the new key and the match, so a row keeps its key and only
        // percent changes; if no row has that id, nothing is written.
        return "UPDATE OR ABORT `tips` SET `id` = ?,`percent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Tip entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getPercent());
        // The third placeholder is the WHERE match. Because it carries the same id as the first,
        // the row cannot be moved to another key.
        statement.bindLong(3, entity.getId());
      }
    };
  }

  @Override
  public long[] insert(final Tip... tip) {
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      // Returns one id per Tip, in the order the Tips were passed.
      return insertAdapterOfTip.insertAndReturnIdsArray(_connection, tip);
    });
  }

  @Override
  public void delete(final Tip tip) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      // Only the id is bound, so the row goes whatever its stored percent is.
      deleteAdapterOfTip.handle(_connection, tip);
      return null;
    });
  }

  @Override
  public int update(final Tip tip) {
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      int _result = 0;
      // handle gives the count of changed rows: 1 when the id exists, 0 when it does not.
      _result += updateAdapterOfTip.handle(_connection, tip);
      return _result;
    });
  }

  @Override
  public List<Tip> getAll() {
    final String _sql = "SELECT * FROM tips";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Both lookups throw if the query result lacks the column, before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
        final List<Tip> _result = new ArrayList<Tip>();
        while (_stmt.step()) {
          final Tip _item;
          _item = new Tip();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final float _tmpPercent;
          // The column is read as a double and narrowed to the float that setPercent takes.
          _tmpPercent = (float) (_stmt.getDouble(_columnIndexOfPercent));
          _item.setPercent(_tmpPercent);
          _result.add(_item);
        }
        // An empty table yields an empty list, not null.
        return _result;
      } finally {
        // The statement is closed even when a column lookup or step throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM tips";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the delete; no rows are read back.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Tip needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
