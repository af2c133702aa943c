/*
 * Stores and reads chipData rows, each an id plus a type and a value, for ChipDataDao. The insert
 * adapter lets SQLite number new rows and returns the id it used. Deletes go by id, either taken
 * from an entity or passed as a bare number. Reads run read-only through DBUtil.performBlocking.
 * The two by-type queries share one helper and differ only in their ORDER BY, and every row is
 * mapped by the converter at the end.
 */
package acquire.app.database.dao;

import acquire.app.database.model.ChipData;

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

/**
 * Room-backed implementation of ChipDataDao over the `chipData` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChipDataDao_Impl implements ChipDataDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ChipData> __insertAdapterOfChipData;

  private final EntityDeleteOrUpdateAdapter<ChipData> __deleteAdapterOfChipData;

  public ChipDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With OR ABORT, inserting a non-zero id that is already stored throws instead of overwriting
    // the row.
    this.__insertAdapterOfChipData = new EntityInsertAdapter<ChipData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid.
        return "INSERT OR ABORT INTO `chipData` (`id`,`type`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChipData entity) {
        // The id is always bound as a number, including 0; the nullif in the SQL then decides
        // whether SQLite picks the id.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getValue());
        }
      }
    };
    // Only the id is bound, so the type and value of the passed entity play no part in the delete.
    this.__deleteAdapterOfChipData = new EntityDeleteOrUpdateAdapter<ChipData>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `chipData` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChipData entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public long insert(final ChipData chipData) {
    // insertAndReturnId returns the rowid of the new row. For an entity with id 0, this is the id
    // SQLite just chose; the entity object itself is not updated here.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfChipData.insertAndReturnId(_connection, chipData));
  }

  @Override
  public void delete(final ChipData chipData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfChipData.handle(_connection, chipData);
      return null;
    });
  }

  @Override
  public void deleteById(final long id) {
    // Has the same effect as delete, for callers that hold only an id. An unknown id deletes
    // nothing.
    final String _sql = "DELETE FROM chipData WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<ChipData> getAll() {
    final String _sql = "SELECT * FROM chipData";
    // Returns rows in no set order; an empty table gives an empty list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ChipData> _result = new ArrayList<ChipData>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_acquireAppDatabaseModelChipData(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ChipData> getByType(final String type) {
    // Rows of one type, lowest id first.
    return __queryByType("SELECT * FROM chipData WHERE type = ? ORDER BY id", type);
  }

  @Override
  public List<ChipData> getByTypeDesc(final String type) {
    // The same rows as getByType, highest id first.
    return __queryByType("SELECT * FROM chipData WHERE type = ? ORDER BY id DESC", type);
  }

  @Override
  public List<ChipData> getChip(final String type, final String value) {
    final String _sql = "SELECT * FROM chipData WHERE type = ? AND value = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null type or value is bound as NULL, and `= NULL` never matches, so either being null
        // returns an empty list.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, value);
        }
        final List<ChipData> _result = new ArrayList<ChipData>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_acquireAppDatabaseModelChipData(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This class uses no type converters, so the list is empty.
    return Collections.emptyList();
  }

  // Runs one of the by-type queries, whose only parameter is the type.
  private List<ChipData> __queryByType(final String _sql, final String type) {
    // The SQL passed in must have exactly one parameter, the type. A null type matches no row and
    // gives an empty list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        final List<ChipData> _result = new ArrayList<ChipData>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_acquireAppDatabaseModelChipData(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Builds one ChipData from the current row. Columns are looked up by name, and any column the
  // query did not return is skipped, leaving that field at its default.
  private ChipData __entityStatementConverter_acquireAppDatabaseModelChipData(
      @NonNull final SQLiteStatement statement) {
    final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(statement, "type");
    final int _cursorIndexOfValue = SQLiteStatementUtil.getColumnIndex(statement, "value");
    final ChipData _entity = new ChipData();
    if (_cursorIndexOfId != -1) {
      // The id is read with getLong and has no null branch, unlike the two text columns.
      _entity.setId(statement.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfType != -1) {
      if (statement.isNull(_cursorIndexOfType)) {
        _entity.setType(null);
      } else {
        _entity.setType(statement.getText(_cursorIndexOfType));
      }
    }
    if (_cursorIndexOfValue != -1) {
      if (statement.isNull(_cursorIndexOfValue)) {
        _entity.setValue(null);
      } else {
        _entity.setValue(statement.getText(_cursorIndexOfValue));
      }
    }
    return _entity;
  }
}
