/*
 * Maps rows of the products table to Product objects and back for ProductDao, using Room's
 * statement API. The constructor builds an insert-or-replace adapter, a delete adapter and an
 * update adapter, each binding entity fields to positional parameters. Writes run these adapters
 * on a connection that DBUtil.performBlocking opens inside a transaction. Reads prepare SQL, step
 * through the rows and build each Product with the row converter at the end. Price is the only
 * column bound and read as a number, without the null branch the text columns have.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Product;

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
 * Room-backed implementation of ProductDao over the `products` table, keyed by productCode.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Source of every connection the adapters and queries use; it is set once, in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Product> __insertAdapterOfProduct;

  private final EntityDeleteOrUpdateAdapter<Product> __deleteAdapterOfProduct;

  private final EntityDeleteOrUpdateAdapter<Product> __updateAdapterOfProduct;

  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With REPLACE, a product whose code is already stored overwrites that row. Parameters 1 to 5
    // follow the column list: productCode, name, price, categoryCode, image.
    this.__insertAdapterOfProduct = new EntityInsertAdapter<Product>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `products` (`productCode`,`name`,`price`,`categoryCode`,`image`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Product entity) {
        // Nullable text fields are bound with bindNull when they are null, because bindText needs
        // a real string.
        if (entity.getProductCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getProductCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // Price is bound as an integer with no null check, and the row converter reads it back
        // with getLong.
        statement.bindLong(3, entity.getPrice());
        if (entity.getCategoryCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCategoryCode());
        }
        if (entity.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getImage());
        }
      }
    };
    // Only the product code is bound, so a Product that carries just its code is enough to delete
    // the row.
    this.__deleteAdapterOfProduct = new EntityDeleteOrUpdateAdapter<Product>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `products` WHERE `productCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Product entity) {
        if (entity.getProductCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getProductCode());
        }
      }
    };
    // With OR ABORT, a constraint clash throws instead of replacing another row.
    this.__updateAdapterOfProduct = new EntityDeleteOrUpdateAdapter<Product>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `products` SET `productCode` = ?,`name` = ?,`price` = ?,`categoryCode` = ?,`image` = ? WHERE `productCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Product entity) {
        if (entity.getProductCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getProductCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindLong(3, entity.getPrice());
        if (entity.getCategoryCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCategoryCode());
        }
        if (entity.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getImage());
        }
        // Parameter 6 repeats the code for the WHERE clause, so the row is matched by the code the
        // entity holds now. A code with no stored row updates nothing and the call returns 0.
        if (entity.getProductCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getProductCode());
        }
      }
    };
  }

  @Override
  public void insertProducts(final Product... products) {
    // All products are inserted inside one transaction, so an exception part way through rolls
    // back the ones already written in this call.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProduct.insert(_connection, products);
      return null;
    });
  }

  @Override
  public int updateProduct(final Product product) {
    // handle runs one UPDATE and returns its changed-row count, which is 0 or 1 because
    // productCode identifies a single row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _total = 0;
      _total += __updateAdapterOfProduct.handle(_connection, product);
      return _total;
    });
  }

  @Override
  public void deleteProduct(final Product product) {
    // A product with no matching row leaves the table unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfProduct.handle(_connection, product);
      return null;
    });
  }

  @Override
  public List<Product> getAllProducts() {
    final String _sql = "SELECT * FROM products";
    // Runs on a read-only connection, outside a transaction; an empty table returns an empty list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Product> _result = new ArrayList<Product>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_acquireAppDatabaseModelProduct(_stmt));
        }
        return _result;
      } finally {
        // Closed in finally, so a failure while mapping a row does not leave the prepared
        // statement open.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Product>> getAllProductsLiveData() {
    final String _sql = "SELECT * FROM products";
    // The invalidation tracker re-runs this block after writes to the products table, so observers
    // receive the whole refreshed list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"products"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Product> _result = new ArrayList<Product>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_acquireAppDatabaseModelProduct(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Product> getProductsByCategoryCode(final String categoryCode) {
    final String _sql = "SELECT * FROM products WHERE categoryCode = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds NULL, making the condition `categoryCode = NULL`, which SQL never
        // treats as true. So null returns an empty list, not the products stored without a
        // category.
        if (categoryCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryCode);
        }
        final List<Product> _result = new ArrayList<Product>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_acquireAppDatabaseModelProduct(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Product getProductByProductCode(final String productCode) {
    final String _sql = "SELECT * FROM products WHERE productCode = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (productCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, productCode);
        }
        final Product _result;
        // Only the first matching row is mapped; when nothing matches, the result is null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_acquireAppDatabaseModelProduct(_stmt);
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
  public void deleteAllProducts() {
    final String _sql = "DELETE FROM products";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE; no rows come back.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This class calls no type converters, so the list is empty.
    return Collections.emptyList();
  }

  // Maps the current row by column name; a column the query did not select keeps the field's
  // default.
  private Product __entityStatementConverter_acquireAppDatabaseModelProduct(
      @NonNull final SQLiteStatement statement) {
    // Indexes come from column names, so the order in which SELECT * returns columns does not
    // matter. An index of -1 means the column is absent and its field is left unset.
    final int _cursorIndexOfProductCode = SQLiteStatementUtil.getColumnIndex(statement, "productCode");
    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    final int _cursorIndexOfPrice = SQLiteStatementUtil.getColumnIndex(statement, "price");
    final int _cursorIndexOfCategoryCode = SQLiteStatementUtil.getColumnIndex(statement, "categoryCode");
    final int _cursorIndexOfImage = SQLiteStatementUtil.getColumnIndex(statement, "image");
    final Product _entity = new Product();
    if (_cursorIndexOfProductCode != -1) {
      if (statement.isNull(_cursorIndexOfProductCode)) {
        _entity.setProductCode(null);
      } else {
        _entity.setProductCode(statement.getText(_cursorIndexOfProductCode));
      }
    }
    if (_cursorIndexOfName != -1) {
      if (statement.isNull(_cursorIndexOfName)) {
        _entity.setName(null);
      } else {
        _entity.setName(statement.getText(_cursorIndexOfName));
      }
    }
    // Price has no isNull branch; it is read with getLong whatever the column holds.
    if (_cursorIndexOfPrice != -1) {
      _entity.setPrice(statement.getLong(_cursorIndexOfPrice));
    }
    if (_cursorIndexOfCategoryCode != -1) {
      if (statement.isNull(_cursorIndexOfCategoryCode)) {
        _entity.setCategoryCode(null);
      } else {
        _entity.setCategoryCode(statement.getText(_cursorIndexOfCategoryCode));
      }
    }
    if (_cursorIndexOfImage != -1) {
      if (statement.isNull(_cursorIndexOfImage)) {
        _entity.setImage(null);
      } else {
        _entity.setImage(statement.getText(_cursorIndexOfImage));
      }
    }
    return _entity;
  }
}
