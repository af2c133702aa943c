/*
 * Maps rows of the categories table to Category objects and back for CategoryDao, using Room's
 * statement API. The constructor builds three adapters: insert-or-replace, delete by code and
 * update by code. Each binds entity fields to positional parameters in column order. Write methods
 * pass these adapters a connection that DBUtil.performBlocking opens inside a transaction. Read
 * methods prepare SQL, step through the rows and build each Category with the row converter at the
 * end. Tax codes go through UniqueStringListRoomConvert both ways: fromList when binding and
 * toList when reading.
 */
package acquire.app.database.dao;

import acquire.app.database.convert.room.UniqueStringListRoomConvert;
import acquire.app.database.model.Category;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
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
 * Room-backed implementation of CategoryDao over the `categories` table, keyed by categoryCode.
 * The tax codes are stored as one JSON text column through UniqueStringListRoomConvert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Source of every connection the adapters and queries use; it is set once, in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Category> __insertAdapterOfCategory;

  private final EntityDeleteOrUpdateAdapter<Category> __deleteAdapterOfCategory;

  private final EntityDeleteOrUpdateAdapter<Category> __updateAdapterOfCategory;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The four placeholders follow the column list, so bind must fill positions 1 to 4 in that
    // same order: code, name, color, tax codes.
    this.__insertAdapterOfCategory = new EntityInsertAdapter<Category>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`categoryCode`,`name`,`color`,`taxCodes`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Category entity) {
        // bindText needs a real string, so each nullable text field takes the bindNull branch when
        // it is null. The same pattern repeats for every text column below.
        if (entity.getCategoryCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCategoryCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getColor());
        }
        // The tax code list is turned into one string before binding; a null string stores SQL
        // NULL in the taxCodes column.
        final String _tmp = UniqueStringListRoomConvert.fromList(entity.getTaxCodes());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
      }
    };
    // Matches on the key column alone, so the passed category's name, color and tax codes play no
    // part; a code with no stored row deletes nothing.
    this.__deleteAdapterOfCategory = new EntityDeleteOrUpdateAdapter<Category>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `categories` WHERE `categoryCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Category entity) {
        if (entity.getCategoryCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCategoryCode());
        }
      }
    };
    // With OR ABORT, a constraint failure such as a clash on categoryCode throws instead of being
    // resolved silently.
    this.__updateAdapterOfCategory = new EntityDeleteOrUpdateAdapter<Category>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `categories` SET `categoryCode` = ?,`name` = ?,`color` = ?,`taxCodes` = ? WHERE `categoryCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Category entity) {
        if (entity.getCategoryCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCategoryCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getColor());
        }
        final String _tmp = UniqueStringListRoomConvert.fromList(entity.getTaxCodes());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        // Parameter 5 is the WHERE key and comes from the same field as parameter 1, so the row is
        // found by the code the entity holds now. Changing the code on an entity therefore matches
        // no row rather than renaming one.
        if (entity.getCategoryCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCategoryCode());
        }
      }
    };
  }

  @Override
  public void insertCategories(final Category... categories) {
    // The true third argument wraps the block in a transaction. If inserting one category of the
    // batch throws, the categories already inserted in that call are rolled back too.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCategory.insert(_connection, categories);
      return null;
    });
  }

  @Override
  public int updateCategories(final Category... categories) {
    // handleMultiple runs the UPDATE once for each category and sums the changed rows. For
    // example, three categories of which two are stored return 2.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _total = 0;
      _total += __updateAdapterOfCategory.handleMultiple(_connection, categories);
      return _total;
    });
  }

  @Override
  public void deleteCategory(final Category category) {
    // The delete adapter reads only the category's code.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCategory.handle(_connection, category);
      return null;
    });
  }

  @Override
  public List<Category> getAllCategories() {
    final String _sql = "SELECT * FROM categories";
    // Runs read-only and outside a transaction; an empty table gives an empty list, never null.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_acquireAppDatabaseModelCategory(_stmt));
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when mapping a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Category>> getAllCategoriesLiveData() {
    final String _sql = "SELECT * FROM categories";
    // The invalidation tracker re-runs this block after writes to the categories table, so
    // observers receive the refreshed list. The false argument means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"categories"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_acquireAppDatabaseModelCategory(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Category getCategoryByCategoryCode(final String categoryCode) {
    final String _sql = "SELECT * FROM categories WHERE categoryCode = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null code is bound as NULL. In SQL, `categoryCode = NULL` is never true, so a null
        // argument always yields a null result.
        if (categoryCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryCode);
        }
        final Category _result;
        // Only the first matching row is mapped; when nothing matches, the result is null and no
        // exception is thrown.
        if (_stmt.step()) {
          _result = __entityStatementConverter_acquireAppDatabaseModelCategory(_stmt);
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
  public LiveData<Category> getCategoryByCategoryCodeLiveData(final String categoryCode) {
    final String _sql = "SELECT * FROM categories WHERE categoryCode = ?";
    // Same lookup as getCategoryByCategoryCode, re-run after each change to the categories table.
    // The LiveData holds null while no row has the code.
    return __db.getInvalidationTracker().createLiveData(new String[] {"categories"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryCode);
        }
        final Category _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_acquireAppDatabaseModelCategory(_stmt);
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
  public void deleteAllCategories() {
    final String _sql = "DELETE FROM categories";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which produces no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this class calls UniqueStringListRoomConvert only through static methods, so
    // Room has no converter instance to supply.
    return Collections.emptyList();
  }

  // Maps the current row by column name; a column the query did not select keeps the field's
  // default.
  private Category __entityStatementConverter_acquireAppDatabaseModelCategory(
      @NonNull final SQLiteStatement statement) {
    // Positions are looked up by column name, so the mapping does not depend on the order in which
    // SELECT * returns columns. A position of -1 marks a column that is absent.
    final int _cursorIndexOfCategoryCode = SQLiteStatementUtil.getColumnIndex(statement, "categoryCode");
    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndex(statement, "color");
    final int _cursorIndexOfTaxCodes = SQLiteStatementUtil.getColumnIndex(statement, "taxCodes");
    final Category _entity = new Category();
    if (_cursorIndexOfCategoryCode != -1) {
      if (statement.isNull(_cursorIndexOfCategoryCode)) {
        _entity.setCategoryCode(null);
      } else {
        _entity.setCategoryCode(statement.getText(_cursorIndexOfCategoryCode));
      }
    }
    if (_cursorIndexOfName != -1) {
      if (statement.isNull(_cursorIndexOfName)) {
        _entity.setName(null);
      } else {
        _entity.setName(statement.getText(_cursorIndexOfName));
      }
    }
    if (_cursorIndexOfColor != -1) {
      if (statement.isNull(_cursorIndexOfColor)) {
        _entity.setColor(null);
      } else {
        _entity.setColor(statement.getText(_cursorIndexOfColor));
      }
    }
    // A NULL taxCodes column reaches toList as null; whatever toList returns for null becomes the
    // field's value.
    if (_cursorIndexOfTaxCodes != -1) {
      final String _tmp;
      if (statement.isNull(_cursorIndexOfTaxCodes)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_cursorIndexOfTaxCodes);
      }
      _entity.setTaxCodes(UniqueStringListRoomConvert.toList(_tmp));
    }
    return _entity;
  }
}
