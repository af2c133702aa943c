/*
 * Stores Order rows in the SQLite table orders through Room and reads them back joined with their
 * OrderRecord rows from orderRecords, matched on orderNo. Writes go through three statement
 * adapters built once in the constructor. Every read prepares its own statement on a connection
 * lent by DBUtil.performBlocking or by the invalidation tracker's LiveData. Each relation read
 * makes two passes over one statement: it first gathers the distinct order numbers, resets, and
 * lets the private fetch helper fill one record list per number, then steps again to build each
 * OrderWithRecords. Column values pass through the AmountDetail, Date, SaleItem list and DccInfo
 * converters in both directions, so the stored text depends on their formats.
 */
package acquire.app.database.dao;

import acquire.app.database.beans.SaleItem;
import acquire.app.database.convert.room.AmountDetailRoomConvert;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.convert.room.DccDetailRoomConvert;
import acquire.app.database.convert.room.SaleItemListRoomConvert;
import acquire.app.database.model.Order;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.OrderWithRecords;
import acquire.bizcontract.DccInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // Database that lends a connection to every call, either through DBUtil.performBlocking or
  // through its invalidation tracker; no connection is kept between calls.
  private final RoomDatabase __db;

  // Insert adapter whose INSERT OR REPLACE statement backs insert(Order) and yields the row id
  // that SQLite assigns or reuses.
  private final EntityInsertAdapter<Order> __insertAdapterOfOrder;

  // Delete adapter that matches on id alone, so only the id of the Order passed in matters; its
  // other fields are ignored when deleting.
  private final EntityDeleteOrUpdateAdapter<Order> __deleteAdapterOfOrder;

  // Update adapter that rewrites all fifteen orders columns of the row whose id equals the
  // entity's id.
  private final EntityDeleteOrUpdateAdapter<Order> __updateAdapterOfOrder;

  // The adapters hold only SQL text and binding logic, so they are built once here; the statements
  // themselves are prepared on whichever connection a call is lent.
  public OrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrder = new EntityInsertAdapter<Order>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved Order with id 0 gets a fresh key
        // from SQLite, while a nonzero id is written as given. OR REPLACE first removes any row
        // that conflicts on the key or on another unique constraint. Saving an Order with id 7
        // twice therefore leaves one row 7 holding the latest values.
        return "INSERT OR REPLACE INTO `orders` (`id`,`orderNo`,`orderTotal`,`orderAmountDetail`,`capturedTotal`,`capturedAmountDetail`,`authTotal`,`authAmountDetail`,`currencyCode`,`orderStatus`,`operator`,`orderTime`,`saleItems`,`note`,`openTxnType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Order entity) {
        // Parameter 1 feeds the nullif above, so binding 0 here is what asks for a new key. The
        // binds below must follow the column list in createQuery one to one.
        statement.bindLong(1, entity.getId());
        // Nullable text fields bind SQL NULL explicitly instead of passing null to bindText.
        if (entity.getOrderNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getOrderNo());
        }
        // Totals are primitive longs, so this adapter always binds them as numbers and never
        // stores them as NULL.
        statement.bindLong(3, entity.getOrderTotal());
        // The amount detail is stored as the text that AmountDetailRoomConvert produces. A null
        // result from the converter becomes a NULL column, and the readers hand that NULL back to
        // AmountDetailRoomConvert.fromString.
        final String _tmp = AmountDetailRoomConvert.fromDate(entity.getOrderAmountDetail());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        statement.bindLong(5, entity.getCapturedTotal());
        final String _tmp_1 = AmountDetailRoomConvert.fromDate(entity.getCapturedAmountDetail());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        statement.bindLong(7, entity.getAuthTotal());
        final String _tmp_2 = AmountDetailRoomConvert.fromDate(entity.getAuthAmountDetail());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCurrencyCode());
        }
        // orderStatus is written as a long, and every reader brings it back through an int cast.
        statement.bindLong(10, entity.getOrderStatus());
        if (entity.getOperator() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOperator());
        }
        // orderTime is stored as DateRoomConvert text, which is the same text that MIN, MAX and
        // DATE() work on in the date queries below. The converter's format therefore decides how
        // those queries compare times.
        final String _tmp_3 = DateRoomConvert.fromDate(entity.getOrderTime());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        // The whole sale item list is packed into one text column by SaleItemListRoomConvert
        // rather than kept in rows of its own.
        final String _tmp_4 = SaleItemListRoomConvert.fromList(entity.getSaleItems());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        if (entity.getNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getNote());
        }
        if (entity.getOpenTxnType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getOpenTxnType());
        }
      }
    };
    this.__deleteAdapterOfOrder = new EntityDeleteOrUpdateAdapter<Order>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes only the orders row with that id; this statement does not touch orderRecords,
        // whose rows are linked by orderNo rather than by id.
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Order entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrder = new EntityDeleteOrUpdateAdapter<Order>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement and undo its own changes
        // instead of replacing rows. A missing id is not an error; the statement simply changes
        // zero rows.
        return "UPDATE OR ABORT `orders` SET `id` = ?,`orderNo` = ?,`orderTotal` = ?,`orderAmountDetail` = ?,`capturedTotal` = ?,`capturedAmountDetail` = ?,`authTotal` = ?,`authAmountDetail` = ?,`currencyCode` = ?,`orderStatus` = ?,`operator` = ?,`orderTime` = ?,`saleItems` = ?,`note` = ?,`openTxnType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Order entity) {
        // The id is bound twice, as the new value of column 1 and as the WHERE key at parameter
        // 16, so an update always leaves the row's id as it was.
        statement.bindLong(1, entity.getId());
        if (entity.getOrderNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getOrderNo());
        }
        statement.bindLong(3, entity.getOrderTotal());
        // Uses the same converter as the insert adapter, so a row written by either path reads
        // back the same way.
        final String _tmp = AmountDetailRoomConvert.fromDate(entity.getOrderAmountDetail());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        statement.bindLong(5, entity.getCapturedTotal());
        final String _tmp_1 = AmountDetailRoomConvert.fromDate(entity.getCapturedAmountDetail());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        statement.bindLong(7, entity.getAuthTotal());
        final String _tmp_2 = AmountDetailRoomConvert.fromDate(entity.getAuthAmountDetail());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCurrencyCode());
        }
        statement.bindLong(10, entity.getOrderStatus());
        if (entity.getOperator() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOperator());
        }
        // The time text written here is what deleteOrdersBeforeDate passes to DATE() and what
        // getStartDate and getEndDate compare.
        final String _tmp_3 = DateRoomConvert.fromDate(entity.getOrderTime());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        final String _tmp_4 = SaleItemListRoomConvert.fromList(entity.getSaleItems());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        if (entity.getNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getNote());
        }
        if (entity.getOpenTxnType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getOpenTxnType());
        }
        // Parameter 16 selects the row and must remain the last bind, lining up with the single
        // placeholder in the WHERE clause.
        statement.bindLong(16, entity.getId());
      }
    };
  }

  @Override
  public long insert(final Order order) {
    // Runs as a write inside a transaction and returns the row id from insertAndReturnId: the new
    // key when the Order's id was 0, otherwise the id it carried.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfOrder.insertAndReturnId(_connection, order));
  }

  @Override
  public void delete(final Order order) {
    // The changed-row count from handle is dropped, so callers cannot tell whether a row with that
    // id existed. The block returns null only because performBlocking expects a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfOrder.handle(_connection, order);
      return null;
    });
  }

  @Override
  public int update(final Order order) {
    // Returns how many rows the update changed, which is 0 when no row has the order's id, so
    // callers can use 0 to detect a missing row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _total = 0;
      _total += __updateAdapterOfOrder.handle(_connection, order);
      return _total;
    });
  }

  @Override
  public void deleteOldOrdersAndTransactions(final int beforeDays) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Delegates to OrderDao's default implementation of this method, run inside a write
      // transaction opened here. Unit.INSTANCE is returned because the block must yield a value.
      OrderDao.super.deleteOldOrdersAndTransactions(beforeDays);
      return Unit.INSTANCE;
    });
  }

  @Override
  public List<OrderWithRecords> getAll() {
    // Read-only but inside a transaction, so the orders query and the orderRecords lookup made by
    // the fetch helper see the same database state.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      // No WHERE and no ORDER BY: every order is loaded with all of its records in one call, so
      // memory use grows with both tables.
      final String _sql = "SELECT * FROM orders";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // getColumnIndexOrThrow fails at once if SELECT * does not return a column that the Order
        // mapping needs, instead of reading a wrong index later.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfOrderTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderTotal");
        final int _columnIndexOfOrderAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderAmountDetail");
        final int _columnIndexOfCapturedTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedTotal");
        final int _columnIndexOfCapturedAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAmountDetail");
        final int _columnIndexOfAuthTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authTotal");
        final int _columnIndexOfAuthAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfOrderStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderStatus");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderTime");
        final int _columnIndexOfSaleItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleItems");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfOpenTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openTxnType");
        // Keyed by orderNo. Each value starts as an empty list that the fetch helper fills later,
        // and ArrayMap keeps one entry per distinct number however many orders share it.
        final ArrayMap<String, ArrayList<OrderRecord>> _collectionOrderRecords = new ArrayMap<String, ArrayList<OrderRecord>>();
        // The first pass only collects keys. Orders with a NULL orderNo add nothing, since no
        // record can be matched to them.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfOrderNo);
          }
          if (_tmpKey != null) {
            if (!_collectionOrderRecords.containsKey(_tmpKey)) {
              _collectionOrderRecords.put(_tmpKey, new ArrayList<OrderRecord>());
            }
          }
        }
        // Rewinds the same prepared statement so the second pass re-reads the rows without
        // preparing the query again. The fetch call must sit between the two passes so that the
        // lists are full before any order is built.
        _stmt.reset();
        __fetchRelationshiporderRecordsAsacquireAppDatabaseModelOrderRecord(_connection, _collectionOrderRecords);
        final List<OrderWithRecords> _result = new ArrayList<OrderWithRecords>();
        // The second pass makes one OrderWithRecords per orders row, in the order SQLite returns
        // them; no ORDER BY fixes that order.
        while (_stmt.step()) {
          final Order _tmpOrder;
          // An Order is built only when at least one column holds a value. A row that is NULL in
          // all fifteen columns yields an OrderWithRecords whose order is null.
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfOrderNo) && _stmt.isNull(_columnIndexOfOrderTotal) && _stmt.isNull(_columnIndexOfOrderAmountDetail) && _stmt.isNull(_columnIndexOfCapturedTotal) && _stmt.isNull(_columnIndexOfCapturedAmountDetail) && _stmt.isNull(_columnIndexOfAuthTotal) && _stmt.isNull(_columnIndexOfAuthAmountDetail) && _stmt.isNull(_columnIndexOfCurrencyCode) && _stmt.isNull(_columnIndexOfOrderStatus) && _stmt.isNull(_columnIndexOfOperator) && _stmt.isNull(_columnIndexOfOrderTime) && _stmt.isNull(_columnIndexOfSaleItems) && _stmt.isNull(_columnIndexOfNote) && _stmt.isNull(_columnIndexOfOpenTxnType)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = new Order();
            final long _tmpId;
            // SQLite's getLong returns 0 for a NULL column, so primitive fields read from NULL
            // become 0 instead of failing.
            _tmpId = _stmt.getLong(_columnIndexOfId);
            _tmpOrder.setId(_tmpId);
            final String _tmpOrderNo;
            if (_stmt.isNull(_columnIndexOfOrderNo)) {
              _tmpOrderNo = null;
            } else {
              _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
            }
            _tmpOrder.setOrderNo(_tmpOrderNo);
            final long _tmpOrderTotal;
            _tmpOrderTotal = _stmt.getLong(_columnIndexOfOrderTotal);
            _tmpOrder.setOrderTotal(_tmpOrderTotal);
            final AmountDetail _tmpOrderAmountDetail;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfOrderAmountDetail)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfOrderAmountDetail);
            }
            // The converter receives null for a NULL column, so its own null handling decides what
            // setOrderAmountDetail gets.
            _tmpOrderAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
            _tmpOrder.setOrderAmountDetail(_tmpOrderAmountDetail);
            final long _tmpCapturedTotal;
            _tmpCapturedTotal = _stmt.getLong(_columnIndexOfCapturedTotal);
            _tmpOrder.setCapturedTotal(_tmpCapturedTotal);
            final AmountDetail _tmpCapturedAmountDetail;
            final String _tmp_1;
            if (_stmt.isNull(_columnIndexOfCapturedAmountDetail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfCapturedAmountDetail);
            }
            _tmpCapturedAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
            _tmpOrder.setCapturedAmountDetail(_tmpCapturedAmountDetail);
            final long _tmpAuthTotal;
            _tmpAuthTotal = _stmt.getLong(_columnIndexOfAuthTotal);
            _tmpOrder.setAuthTotal(_tmpAuthTotal);
            final AmountDetail _tmpAuthAmountDetail;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfAuthAmountDetail)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfAuthAmountDetail);
            }
            _tmpAuthAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
            _tmpOrder.setAuthAmountDetail(_tmpAuthAmountDetail);
            final String _tmpCurrencyCode;
            if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
            }
            _tmpOrder.setCurrencyCode(_tmpCurrencyCode);
            final int _tmpOrderStatus;
            // The cast keeps only the low 32 bits. A stored 5 reads as 5, but 4294967297 (2^32 +
            // 1) would read as 1.
            _tmpOrderStatus = (int) (_stmt.getLong(_columnIndexOfOrderStatus));
            _tmpOrder.setOrderStatus(_tmpOrderStatus);
            final String _tmpOperator;
            if (_stmt.isNull(_columnIndexOfOperator)) {
              _tmpOperator = null;
            } else {
              _tmpOperator = _stmt.getText(_columnIndexOfOperator);
            }
            _tmpOrder.setOperator(_tmpOperator);
            final Date _tmpOrderTime;
            final String _tmp_3;
            if (_stmt.isNull(_columnIndexOfOrderTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfOrderTime);
            }
            _tmpOrderTime = DateRoomConvert.fromString(_tmp_3);
            _tmpOrder.setOrderTime(_tmpOrderTime);
            final List<SaleItem> _tmpSaleItems;
            final String _tmp_4;
            if (_stmt.isNull(_columnIndexOfSaleItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfSaleItems);
            }
            // SaleItemListRoomConvert.toList rebuilds the list from the single text column; a NULL
            // column reaches the converter as null.
            _tmpSaleItems = SaleItemListRoomConvert.toList(_tmp_4);
            _tmpOrder.setSaleItems(_tmpSaleItems);
            final String _tmpNote;
            if (_stmt.isNull(_columnIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _stmt.getText(_columnIndexOfNote);
            }
            _tmpOrder.setNote(_tmpNote);
            final String _tmpOpenTxnType;
            if (_stmt.isNull(_columnIndexOfOpenTxnType)) {
              _tmpOpenTxnType = null;
            } else {
              _tmpOpenTxnType = _stmt.getText(_columnIndexOfOpenTxnType);
            }
            _tmpOrder.setOpenTxnType(_tmpOpenTxnType);
          }
          // The key is read again from the current row because the first pass kept only the set of
          // keys, not which row each came from.
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfOrderNo);
          }
          final ArrayList<OrderRecord> _tmpOrderRecordsCollection;
          // Orders that share an orderNo receive the very same list instance from the map, so
          // changing one order's records changes the others' too. A NULL orderNo gets a new empty
          // list of its own instead.
          if (_tmpKey_1 != null) {
            _tmpOrderRecordsCollection = _collectionOrderRecords.get(_tmpKey_1);
          } else {
            _tmpOrderRecordsCollection = new ArrayList<OrderRecord>();
          }
          final OrderWithRecords _item = new OrderWithRecords();
          _item.setOrder(_tmpOrder);
          _item.setOrderRecords(_tmpOrderRecordsCollection);
          _result.add(_item);
        }
        // An empty orders table gives an empty list, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public OrderWithRecords getById(final long id) {
    // Same two-pass shape as getAll, but only the first row becomes a result; null comes back when
    // no row has the id.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      // SQLite matches identifiers without regard to case, so ID here names the same id column.
      final String _sql = "SELECT * FROM orders where ID =?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfOrderTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderTotal");
        final int _columnIndexOfOrderAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderAmountDetail");
        final int _columnIndexOfCapturedTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedTotal");
        final int _columnIndexOfCapturedAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAmountDetail");
        final int _columnIndexOfAuthTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authTotal");
        final int _columnIndexOfAuthAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfOrderStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderStatus");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderTime");
        final int _columnIndexOfSaleItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleItems");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfOpenTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openTxnType");
        final ArrayMap<String, ArrayList<OrderRecord>> _collectionOrderRecords = new ArrayMap<String, ArrayList<OrderRecord>>();
        // The key loop still walks every matching row before the single result is built, so that
        // the helper knows which numbers to look up.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfOrderNo);
          }
          if (_tmpKey != null) {
            if (!_collectionOrderRecords.containsKey(_tmpKey)) {
              _collectionOrderRecords.put(_tmpKey, new ArrayList<OrderRecord>());
            }
          }
        }
        // reset rewinds the statement without clearing its bindings, so the step below runs with
        // the same id.
        _stmt.reset();
        __fetchRelationshiporderRecordsAsacquireAppDatabaseModelOrderRecord(_connection, _collectionOrderRecords);
        final OrderWithRecords _result;
        // A single step reads only the first matching row. When the query returned nothing, step
        // is false and the method yields null rather than an empty wrapper.
        if (_stmt.step()) {
          final Order _tmpOrder;
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfOrderNo) && _stmt.isNull(_columnIndexOfOrderTotal) && _stmt.isNull(_columnIndexOfOrderAmountDetail) && _stmt.isNull(_columnIndexOfCapturedTotal) && _stmt.isNull(_columnIndexOfCapturedAmountDetail) && _stmt.isNull(_columnIndexOfAuthTotal) && _stmt.isNull(_columnIndexOfAuthAmountDetail) && _stmt.isNull(_columnIndexOfCurrencyCode) && _stmt.isNull(_columnIndexOfOrderStatus) && _stmt.isNull(_columnIndexOfOperator) && _stmt.isNull(_columnIndexOfOrderTime) && _stmt.isNull(_columnIndexOfSaleItems) && _stmt.isNull(_columnIndexOfNote) && _stmt.isNull(_columnIndexOfOpenTxnType)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = new Order();
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            _tmpOrder.setId(_tmpId);
            final String _tmpOrderNo;
            if (_stmt.isNull(_columnIndexOfOrderNo)) {
              _tmpOrderNo = null;
            } else {
              _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
            }
            _tmpOrder.setOrderNo(_tmpOrderNo);
            final long _tmpOrderTotal;
            _tmpOrderTotal = _stmt.getLong(_columnIndexOfOrderTotal);
            _tmpOrder.setOrderTotal(_tmpOrderTotal);
            final AmountDetail _tmpOrderAmountDetail;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfOrderAmountDetail)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfOrderAmountDetail);
            }
            _tmpOrderAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
            _tmpOrder.setOrderAmountDetail(_tmpOrderAmountDetail);
            final long _tmpCapturedTotal;
            _tmpCapturedTotal = _stmt.getLong(_columnIndexOfCapturedTotal);
            _tmpOrder.setCapturedTotal(_tmpCapturedTotal);
            final AmountDetail _tmpCapturedAmountDetail;
            final String _tmp_1;
            if (_stmt.isNull(_columnIndexOfCapturedAmountDetail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfCapturedAmountDetail);
            }
            _tmpCapturedAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
            _tmpOrder.setCapturedAmountDetail(_tmpCapturedAmountDetail);
            final long _tmpAuthTotal;
            _tmpAuthTotal = _stmt.getLong(_columnIndexOfAuthTotal);
            _tmpOrder.setAuthTotal(_tmpAuthTotal);
            final AmountDetail _tmpAuthAmountDetail;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfAuthAmountDetail)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfAuthAmountDetail);
            }
            _tmpAuthAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
            _tmpOrder.setAuthAmountDetail(_tmpAuthAmountDetail);
            final String _tmpCurrencyCode;
            if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
            }
            _tmpOrder.setCurrencyCode(_tmpCurrencyCode);
            final int _tmpOrderStatus;
            _tmpOrderStatus = (int) (_stmt.getLong(_columnIndexOfOrderStatus));
            _tmpOrder.setOrderStatus(_tmpOrderStatus);
            final String _tmpOperator;
            if (_stmt.isNull(_columnIndexOfOperator)) {
              _tmpOperator = null;
            } else {
              _tmpOperator = _stmt.getText(_columnIndexOfOperator);
            }
            _tmpOrder.setOperator(_tmpOperator);
            final Date _tmpOrderTime;
            final String _tmp_3;
            if (_stmt.isNull(_columnIndexOfOrderTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfOrderTime);
            }
            _tmpOrderTime = DateRoomConvert.fromString(_tmp_3);
            _tmpOrder.setOrderTime(_tmpOrderTime);
            final List<SaleItem> _tmpSaleItems;
            final String _tmp_4;
            if (_stmt.isNull(_columnIndexOfSaleItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfSaleItems);
            }
            _tmpSaleItems = SaleItemListRoomConvert.toList(_tmp_4);
            _tmpOrder.setSaleItems(_tmpSaleItems);
            final String _tmpNote;
            if (_stmt.isNull(_columnIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _stmt.getText(_columnIndexOfNote);
            }
            _tmpOrder.setNote(_tmpNote);
            final String _tmpOpenTxnType;
            if (_stmt.isNull(_columnIndexOfOpenTxnType)) {
              _tmpOpenTxnType = null;
            } else {
              _tmpOpenTxnType = _stmt.getText(_columnIndexOfOpenTxnType);
            }
            _tmpOrder.setOpenTxnType(_tmpOpenTxnType);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfOrderNo);
          }
          final ArrayList<OrderRecord> _tmpOrderRecordsCollection;
          if (_tmpKey_1 != null) {
            // This lookup cannot miss: the first pass put the non-null orderNo of every row into
            // the map, including this row's.
            _tmpOrderRecordsCollection = _collectionOrderRecords.get(_tmpKey_1);
          } else {
            _tmpOrderRecordsCollection = new ArrayList<OrderRecord>();
          }
          _result = new OrderWithRecords();
          _result.setOrder(_tmpOrder);
          _result.setOrderRecords(_tmpOrderRecordsCollection);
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
  @Nullable
  public OrderWithRecords getByOrderNo(@Nullable final String orderNo) {
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      // Returns one order with its records for the given number, using the same two passes as the
      // other relation readers.
      final String _sql = "SELECT * FROM orders WHERE orderNo = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null orderNo binds NULL, and orderNo = NULL is never true in SQL. No row matches and
        // the method returns null, even if some orders have a NULL orderNo.
        if (orderNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderNo);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfOrderTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderTotal");
        final int _columnIndexOfOrderAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderAmountDetail");
        final int _columnIndexOfCapturedTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedTotal");
        final int _columnIndexOfCapturedAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAmountDetail");
        final int _columnIndexOfAuthTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authTotal");
        final int _columnIndexOfAuthAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfOrderStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderStatus");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderTime");
        final int _columnIndexOfSaleItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleItems");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfOpenTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openTxnType");
        final ArrayMap<String, ArrayList<OrderRecord>> _collectionOrderRecords = new ArrayMap<String, ArrayList<OrderRecord>>();
        // Every row returned here carries the same orderNo, so the first pass puts at most one
        // entry into the map. When nothing matches, the map stays empty and the helper returns at
        // once.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfOrderNo);
          }
          if (_tmpKey != null) {
            if (!_collectionOrderRecords.containsKey(_tmpKey)) {
              _collectionOrderRecords.put(_tmpKey, new ArrayList<OrderRecord>());
            }
          }
        }
        _stmt.reset();
        __fetchRelationshiporderRecordsAsacquireAppDatabaseModelOrderRecord(_connection, _collectionOrderRecords);
        final OrderWithRecords _result;
        // When several orders carry this orderNo, only the first row stepped is returned, and
        // which row comes first is not fixed because the query has no ORDER BY. All records for
        // that number are attached either way.
        if (_stmt.step()) {
          final Order _tmpOrder;
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfOrderNo) && _stmt.isNull(_columnIndexOfOrderTotal) && _stmt.isNull(_columnIndexOfOrderAmountDetail) && _stmt.isNull(_columnIndexOfCapturedTotal) && _stmt.isNull(_columnIndexOfCapturedAmountDetail) && _stmt.isNull(_columnIndexOfAuthTotal) && _stmt.isNull(_columnIndexOfAuthAmountDetail) && _stmt.isNull(_columnIndexOfCurrencyCode) && _stmt.isNull(_columnIndexOfOrderStatus) && _stmt.isNull(_columnIndexOfOperator) && _stmt.isNull(_columnIndexOfOrderTime) && _stmt.isNull(_columnIndexOfSaleItems) && _stmt.isNull(_columnIndexOfNote) && _stmt.isNull(_columnIndexOfOpenTxnType)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = new Order();
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            _tmpOrder.setId(_tmpId);
            final String _tmpOrderNo;
            if (_stmt.isNull(_columnIndexOfOrderNo)) {
              _tmpOrderNo = null;
            } else {
              _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
            }
            _tmpOrder.setOrderNo(_tmpOrderNo);
            final long _tmpOrderTotal;
            _tmpOrderTotal = _stmt.getLong(_columnIndexOfOrderTotal);
            _tmpOrder.setOrderTotal(_tmpOrderTotal);
            final AmountDetail _tmpOrderAmountDetail;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfOrderAmountDetail)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfOrderAmountDetail);
            }
            _tmpOrderAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
            _tmpOrder.setOrderAmountDetail(_tmpOrderAmountDetail);
            final long _tmpCapturedTotal;
            _tmpCapturedTotal = _stmt.getLong(_columnIndexOfCapturedTotal);
            _tmpOrder.setCapturedTotal(_tmpCapturedTotal);
            final AmountDetail _tmpCapturedAmountDetail;
            final String _tmp_1;
            if (_stmt.isNull(_columnIndexOfCapturedAmountDetail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfCapturedAmountDetail);
            }
            _tmpCapturedAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
            _tmpOrder.setCapturedAmountDetail(_tmpCapturedAmountDetail);
            final long _tmpAuthTotal;
            _tmpAuthTotal = _stmt.getLong(_columnIndexOfAuthTotal);
            _tmpOrder.setAuthTotal(_tmpAuthTotal);
            final AmountDetail _tmpAuthAmountDetail;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfAuthAmountDetail)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfAuthAmountDetail);
            }
            _tmpAuthAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
            _tmpOrder.setAuthAmountDetail(_tmpAuthAmountDetail);
            final String _tmpCurrencyCode;
            if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
            }
            _tmpOrder.setCurrencyCode(_tmpCurrencyCode);
            final int _tmpOrderStatus;
            _tmpOrderStatus = (int) (_stmt.getLong(_columnIndexOfOrderStatus));
            _tmpOrder.setOrderStatus(_tmpOrderStatus);
            final String _tmpOperator;
            if (_stmt.isNull(_columnIndexOfOperator)) {
              _tmpOperator = null;
            } else {
              _tmpOperator = _stmt.getText(_columnIndexOfOperator);
            }
            _tmpOrder.setOperator(_tmpOperator);
            final Date _tmpOrderTime;
            final String _tmp_3;
            if (_stmt.isNull(_columnIndexOfOrderTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfOrderTime);
            }
            _tmpOrderTime = DateRoomConvert.fromString(_tmp_3);
            _tmpOrder.setOrderTime(_tmpOrderTime);
            final List<SaleItem> _tmpSaleItems;
            final String _tmp_4;
            if (_stmt.isNull(_columnIndexOfSaleItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfSaleItems);
            }
            _tmpSaleItems = SaleItemListRoomConvert.toList(_tmp_4);
            _tmpOrder.setSaleItems(_tmpSaleItems);
            final String _tmpNote;
            if (_stmt.isNull(_columnIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _stmt.getText(_columnIndexOfNote);
            }
            _tmpOrder.setNote(_tmpNote);
            final String _tmpOpenTxnType;
            if (_stmt.isNull(_columnIndexOfOpenTxnType)) {
              _tmpOpenTxnType = null;
            } else {
              _tmpOpenTxnType = _stmt.getText(_columnIndexOfOpenTxnType);
            }
            _tmpOrder.setOpenTxnType(_tmpOpenTxnType);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfOrderNo);
          }
          final ArrayList<OrderRecord> _tmpOrderRecordsCollection;
          if (_tmpKey_1 != null) {
            _tmpOrderRecordsCollection = _collectionOrderRecords.get(_tmpKey_1);
          } else {
            _tmpOrderRecordsCollection = new ArrayList<OrderRecord>();
          }
          _result = new OrderWithRecords();
          _result.setOrder(_tmpOrder);
          _result.setOrderRecords(_tmpOrderRecordsCollection);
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
  @NonNull
  public LiveData<OrderWithRecords> getLiveByOrderNo(@Nullable final String orderNo) {
    // The block runs when the LiveData is observed and again whenever orders or orderRecords is
    // invalidated, since the result depends on both tables; the true flag runs each evaluation in
    // a transaction. The orderNo captured here is used on every re-run, so a different number
    // needs a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"orderRecords","orders"}, true, (_connection) -> {
      final String _sql = "SELECT * FROM orders WHERE orderNo = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in getByOrderNo, a null orderNo binds NULL, which matches no row, so observers
        // receive null.
        if (orderNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderNo);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfOrderTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderTotal");
        final int _columnIndexOfOrderAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderAmountDetail");
        final int _columnIndexOfCapturedTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedTotal");
        final int _columnIndexOfCapturedAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAmountDetail");
        final int _columnIndexOfAuthTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authTotal");
        final int _columnIndexOfAuthAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfOrderStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderStatus");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderTime");
        final int _columnIndexOfSaleItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleItems");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfOpenTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openTxnType");
        final ArrayMap<String, ArrayList<OrderRecord>> _collectionOrderRecords = new ArrayMap<String, ArrayList<OrderRecord>>();
        // Each re-run starts with a new map, so records from an earlier evaluation never carry
        // over into a later result.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfOrderNo);
          }
          if (_tmpKey != null) {
            if (!_collectionOrderRecords.containsKey(_tmpKey)) {
              _collectionOrderRecords.put(_tmpKey, new ArrayList<OrderRecord>());
            }
          }
        }
        _stmt.reset();
        __fetchRelationshiporderRecordsAsacquireAppDatabaseModelOrderRecord(_connection, _collectionOrderRecords);
        final OrderWithRecords _result;
        // Observers receive null while no order has this number, and a new OrderWithRecords object
        // on each re-run after that.
        if (_stmt.step()) {
          final Order _tmpOrder;
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfOrderNo) && _stmt.isNull(_columnIndexOfOrderTotal) && _stmt.isNull(_columnIndexOfOrderAmountDetail) && _stmt.isNull(_columnIndexOfCapturedTotal) && _stmt.isNull(_columnIndexOfCapturedAmountDetail) && _stmt.isNull(_columnIndexOfAuthTotal) && _stmt.isNull(_columnIndexOfAuthAmountDetail) && _stmt.isNull(_columnIndexOfCurrencyCode) && _stmt.isNull(_columnIndexOfOrderStatus) && _stmt.isNull(_columnIndexOfOperator) && _stmt.isNull(_columnIndexOfOrderTime) && _stmt.isNull(_columnIndexOfSaleItems) && _stmt.isNull(_columnIndexOfNote) && _stmt.isNull(_columnIndexOfOpenTxnType)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = new Order();
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            _tmpOrder.setId(_tmpId);
            final String _tmpOrderNo;
            if (_stmt.isNull(_columnIndexOfOrderNo)) {
              _tmpOrderNo = null;
            } else {
              _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
            }
            _tmpOrder.setOrderNo(_tmpOrderNo);
            final long _tmpOrderTotal;
            _tmpOrderTotal = _stmt.getLong(_columnIndexOfOrderTotal);
            _tmpOrder.setOrderTotal(_tmpOrderTotal);
            final AmountDetail _tmpOrderAmountDetail;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfOrderAmountDetail)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfOrderAmountDetail);
            }
            _tmpOrderAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
            _tmpOrder.setOrderAmountDetail(_tmpOrderAmountDetail);
            final long _tmpCapturedTotal;
            _tmpCapturedTotal = _stmt.getLong(_columnIndexOfCapturedTotal);
            _tmpOrder.setCapturedTotal(_tmpCapturedTotal);
            final AmountDetail _tmpCapturedAmountDetail;
            final String _tmp_1;
            if (_stmt.isNull(_columnIndexOfCapturedAmountDetail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfCapturedAmountDetail);
            }
            _tmpCapturedAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
            _tmpOrder.setCapturedAmountDetail(_tmpCapturedAmountDetail);
            final long _tmpAuthTotal;
            _tmpAuthTotal = _stmt.getLong(_columnIndexOfAuthTotal);
            _tmpOrder.setAuthTotal(_tmpAuthTotal);
            final AmountDetail _tmpAuthAmountDetail;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfAuthAmountDetail)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfAuthAmountDetail);
            }
            _tmpAuthAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
            _tmpOrder.setAuthAmountDetail(_tmpAuthAmountDetail);
            final String _tmpCurrencyCode;
            if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
            }
            _tmpOrder.setCurrencyCode(_tmpCurrencyCode);
            final int _tmpOrderStatus;
            _tmpOrderStatus = (int) (_stmt.getLong(_columnIndexOfOrderStatus));
            _tmpOrder.setOrderStatus(_tmpOrderStatus);
            final String _tmpOperator;
            if (_stmt.isNull(_columnIndexOfOperator)) {
              _tmpOperator = null;
            } else {
              _tmpOperator = _stmt.getText(_columnIndexOfOperator);
            }
            _tmpOrder.setOperator(_tmpOperator);
            final Date _tmpOrderTime;
            final String _tmp_3;
            if (_stmt.isNull(_columnIndexOfOrderTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfOrderTime);
            }
            _tmpOrderTime = DateRoomConvert.fromString(_tmp_3);
            _tmpOrder.setOrderTime(_tmpOrderTime);
            final List<SaleItem> _tmpSaleItems;
            final String _tmp_4;
            if (_stmt.isNull(_columnIndexOfSaleItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfSaleItems);
            }
            _tmpSaleItems = SaleItemListRoomConvert.toList(_tmp_4);
            _tmpOrder.setSaleItems(_tmpSaleItems);
            final String _tmpNote;
            if (_stmt.isNull(_columnIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _stmt.getText(_columnIndexOfNote);
            }
            _tmpOrder.setNote(_tmpNote);
            final String _tmpOpenTxnType;
            if (_stmt.isNull(_columnIndexOfOpenTxnType)) {
              _tmpOpenTxnType = null;
            } else {
              _tmpOpenTxnType = _stmt.getText(_columnIndexOfOpenTxnType);
            }
            _tmpOrder.setOpenTxnType(_tmpOpenTxnType);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfOrderNo);
          }
          final ArrayList<OrderRecord> _tmpOrderRecordsCollection;
          if (_tmpKey_1 != null) {
            _tmpOrderRecordsCollection = _collectionOrderRecords.get(_tmpKey_1);
          } else {
            _tmpOrderRecordsCollection = new ArrayList<OrderRecord>();
          }
          _result = new OrderWithRecords();
          _result.setOrder(_tmpOrder);
          _result.setOrderRecords(_tmpOrderRecordsCollection);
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
  public int getCount() {
    // Read-only with no transaction, since a single aggregate statement has no other read to stay
    // consistent with.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // COUNT(*) always yields one row, with value 0 on an empty table, so the else branch only
      // covers a statement that returns no row. The int cast would wrap for more than 2^31 - 1
      // rows.
      final String _sql = "SELECT COUNT (*) FROM orders";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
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
  @NonNull
  public LiveData<Integer> getCountLiveData() {
    // Tracks only the orders table, so adding or removing order records alone never triggers a
    // recount; false means no transaction is opened.
    return __db.getInvalidationTracker().createLiveData(new String[] {"orders"}, false, (_connection) -> {
      final String _sql = "SELECT COUNT(*) FROM orders";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // The null checks match the nullable Integer type. COUNT itself never yields NULL, so
          // observers see 0 for an empty table.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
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
  @Nullable
  public Date getStartDate() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // MIN compares the stored DateRoomConvert text, so it gives the earliest time only when that
      // text sorts in time order. On an empty table, or when every orderTime is NULL, MIN returns
      // NULL and null is passed to DateRoomConvert.fromString.
      final String _sql = "SELECT MIN(orderTime) FROM orders";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Date _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = DateRoomConvert.fromString(_tmp);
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
  @Nullable
  public Date getEndDate() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Mirror of getStartDate using MAX, under the same text-ordering condition. MAX ignores NULL
      // orderTime values, so such rows never become the end date.
      final String _sql = "SELECT MAX(orderTime) FROM orders";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Date _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = DateRoomConvert.fromString(_tmp);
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
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes every orders row, with no WHERE clause and no count returned; this statement names
      // only orders.
      final String _sql = "DELETE FROM orders ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE to completion; it returns no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public int deleteOrdersBeforeDate(@NonNull final Date beforeDate) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // DATE() reduces both sides to a calendar day, so the cutoff day itself is included. With
      // beforeDate on some day D, an order at 23:59 on D is deleted and one at 00:01 on D+1 is
      // kept. DATE() gives NULL for text it cannot parse as a time value, and a comparison with
      // NULL is never true, so such rows are kept.
      final String _sql = "DELETE FROM orders WHERE DATE(orderTime) <= DATE(?)";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // beforeDate is turned into text by the same converter as orderTime, so both sides reach
        // DATE() in one format.
        final String _tmp = DateRoomConvert.fromDate(beforeDate);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _stmt.step();
        // Returns the row count that SQLiteConnectionUtil.getTotalChangedRows reads from this
        // connection right after the delete, inside the same transaction.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<OrderWithRecords> getBySql(@NonNull final SupportSQLiteQuery sqlQuery) {
    // The caller's query is copied into a RoomRawQuery before the block runs, so its SQL text and
    // arguments are fixed at call time. The binding function then applies those arguments to the
    // statement prepared inside the block.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    // Read-only inside a transaction, like the other relation readers, so both passes and the
    // record lookup see one state of the database.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _internalQuery.getBindingFunction().invoke(_stmt);
        // getColumnIndex returns -1 for a column the query did not select, so a custom SELECT may
        // return a subset of the orders columns without failing here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndex(_stmt, "orderNo");
        final int _columnIndexOfOrderTotal = SQLiteStatementUtil.getColumnIndex(_stmt, "orderTotal");
        final int _columnIndexOfOrderAmountDetail = SQLiteStatementUtil.getColumnIndex(_stmt, "orderAmountDetail");
        final int _columnIndexOfCapturedTotal = SQLiteStatementUtil.getColumnIndex(_stmt, "capturedTotal");
        final int _columnIndexOfCapturedAmountDetail = SQLiteStatementUtil.getColumnIndex(_stmt, "capturedAmountDetail");
        final int _columnIndexOfAuthTotal = SQLiteStatementUtil.getColumnIndex(_stmt, "authTotal");
        final int _columnIndexOfAuthAmountDetail = SQLiteStatementUtil.getColumnIndex(_stmt, "authAmountDetail");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndex(_stmt, "currencyCode");
        final int _columnIndexOfOrderStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "orderStatus");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndex(_stmt, "operator");
        final int _columnIndexOfOrderTime = SQLiteStatementUtil.getColumnIndex(_stmt, "orderTime");
        final int _columnIndexOfSaleItems = SQLiteStatementUtil.getColumnIndex(_stmt, "saleItems");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndex(_stmt, "note");
        final int _columnIndexOfOpenTxnType = SQLiteStatementUtil.getColumnIndex(_stmt, "openTxnType");
        final ArrayMap<String, ArrayList<OrderRecord>> _collectionOrderRecords = new ArrayMap<String, ArrayList<OrderRecord>>();
        // The key pass reads orderNo by its looked-up index, so a custom query must select orderNo
        // for records to be attached.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfOrderNo);
          }
          if (_tmpKey != null) {
            if (!_collectionOrderRecords.containsKey(_tmpKey)) {
              _collectionOrderRecords.put(_tmpKey, new ArrayList<OrderRecord>());
            }
          }
        }
        _stmt.reset();
        __fetchRelationshiporderRecordsAsacquireAppDatabaseModelOrderRecord(_connection, _collectionOrderRecords);
        final List<OrderWithRecords> _result = new ArrayList<OrderWithRecords>();
        while (_stmt.step()) {
          final Order _tmpOrder;
          // An absent column counts the same as a NULL one here, so a row maps to a null order
          // only when every selected orders column is NULL.
          if ((_columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId)) && (_columnIndexOfOrderNo == -1 || _stmt.isNull(_columnIndexOfOrderNo)) && (_columnIndexOfOrderTotal == -1 || _stmt.isNull(_columnIndexOfOrderTotal)) && (_columnIndexOfOrderAmountDetail == -1 || _stmt.isNull(_columnIndexOfOrderAmountDetail)) && (_columnIndexOfCapturedTotal == -1 || _stmt.isNull(_columnIndexOfCapturedTotal)) && (_columnIndexOfCapturedAmountDetail == -1 || _stmt.isNull(_columnIndexOfCapturedAmountDetail)) && (_columnIndexOfAuthTotal == -1 || _stmt.isNull(_columnIndexOfAuthTotal)) && (_columnIndexOfAuthAmountDetail == -1 || _stmt.isNull(_columnIndexOfAuthAmountDetail)) && (_columnIndexOfCurrencyCode == -1 || _stmt.isNull(_columnIndexOfCurrencyCode)) && (_columnIndexOfOrderStatus == -1 || _stmt.isNull(_columnIndexOfOrderStatus)) && (_columnIndexOfOperator == -1 || _stmt.isNull(_columnIndexOfOperator)) && (_columnIndexOfOrderTime == -1 || _stmt.isNull(_columnIndexOfOrderTime)) && (_columnIndexOfSaleItems == -1 || _stmt.isNull(_columnIndexOfSaleItems)) && (_columnIndexOfNote == -1 || _stmt.isNull(_columnIndexOfNote)) && (_columnIndexOfOpenTxnType == -1 || _stmt.isNull(_columnIndexOfOpenTxnType))) {
            _tmpOrder = null;
          } else {
            _tmpOrder = new Order();
            // Each field is set only when its column was selected; an absent column leaves
            // whatever value new Order() gives that field. With SELECT id, orderNo FROM orders,
            // only setId and setOrderNo run, and the records for that orderNo are still attached.
            if (_columnIndexOfId != -1) {
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
              _tmpOrder.setId(_tmpId);
            }
            if (_columnIndexOfOrderNo != -1) {
              final String _tmpOrderNo;
              if (_stmt.isNull(_columnIndexOfOrderNo)) {
                _tmpOrderNo = null;
              } else {
                _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
              }
              _tmpOrder.setOrderNo(_tmpOrderNo);
            }
            if (_columnIndexOfOrderTotal != -1) {
              final long _tmpOrderTotal;
              _tmpOrderTotal = _stmt.getLong(_columnIndexOfOrderTotal);
              _tmpOrder.setOrderTotal(_tmpOrderTotal);
            }
            if (_columnIndexOfOrderAmountDetail != -1) {
              final AmountDetail _tmpOrderAmountDetail;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfOrderAmountDetail)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfOrderAmountDetail);
              }
              _tmpOrderAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
              _tmpOrder.setOrderAmountDetail(_tmpOrderAmountDetail);
            }
            if (_columnIndexOfCapturedTotal != -1) {
              final long _tmpCapturedTotal;
              _tmpCapturedTotal = _stmt.getLong(_columnIndexOfCapturedTotal);
              _tmpOrder.setCapturedTotal(_tmpCapturedTotal);
            }
            if (_columnIndexOfCapturedAmountDetail != -1) {
              final AmountDetail _tmpCapturedAmountDetail;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfCapturedAmountDetail)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfCapturedAmountDetail);
              }
              _tmpCapturedAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
              _tmpOrder.setCapturedAmountDetail(_tmpCapturedAmountDetail);
            }
            if (_columnIndexOfAuthTotal != -1) {
              final long _tmpAuthTotal;
              _tmpAuthTotal = _stmt.getLong(_columnIndexOfAuthTotal);
              _tmpOrder.setAuthTotal(_tmpAuthTotal);
            }
            if (_columnIndexOfAuthAmountDetail != -1) {
              final AmountDetail _tmpAuthAmountDetail;
              final String _tmp_2;
              if (_stmt.isNull(_columnIndexOfAuthAmountDetail)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfAuthAmountDetail);
              }
              _tmpAuthAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
              _tmpOrder.setAuthAmountDetail(_tmpAuthAmountDetail);
            }
            if (_columnIndexOfCurrencyCode != -1) {
              final String _tmpCurrencyCode;
              if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
                _tmpCurrencyCode = null;
              } else {
                _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
              }
              _tmpOrder.setCurrencyCode(_tmpCurrencyCode);
            }
            if (_columnIndexOfOrderStatus != -1) {
              final int _tmpOrderStatus;
              _tmpOrderStatus = (int) (_stmt.getLong(_columnIndexOfOrderStatus));
              _tmpOrder.setOrderStatus(_tmpOrderStatus);
            }
            if (_columnIndexOfOperator != -1) {
              final String _tmpOperator;
              if (_stmt.isNull(_columnIndexOfOperator)) {
                _tmpOperator = null;
              } else {
                _tmpOperator = _stmt.getText(_columnIndexOfOperator);
              }
              _tmpOrder.setOperator(_tmpOperator);
            }
            if (_columnIndexOfOrderTime != -1) {
              final Date _tmpOrderTime;
              final String _tmp_3;
              if (_stmt.isNull(_columnIndexOfOrderTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getText(_columnIndexOfOrderTime);
              }
              _tmpOrderTime = DateRoomConvert.fromString(_tmp_3);
              _tmpOrder.setOrderTime(_tmpOrderTime);
            }
            if (_columnIndexOfSaleItems != -1) {
              final List<SaleItem> _tmpSaleItems;
              final String _tmp_4;
              if (_stmt.isNull(_columnIndexOfSaleItems)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getText(_columnIndexOfSaleItems);
              }
              _tmpSaleItems = SaleItemListRoomConvert.toList(_tmp_4);
              _tmpOrder.setSaleItems(_tmpSaleItems);
            }
            if (_columnIndexOfNote != -1) {
              final String _tmpNote;
              if (_stmt.isNull(_columnIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = _stmt.getText(_columnIndexOfNote);
              }
              _tmpOrder.setNote(_tmpNote);
            }
            if (_columnIndexOfOpenTxnType != -1) {
              final String _tmpOpenTxnType;
              if (_stmt.isNull(_columnIndexOfOpenTxnType)) {
                _tmpOpenTxnType = null;
              } else {
                _tmpOpenTxnType = _stmt.getText(_columnIndexOfOpenTxnType);
              }
              _tmpOrder.setOpenTxnType(_tmpOpenTxnType);
            }
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfOrderNo);
          }
          final ArrayList<OrderRecord> _tmpOrderRecordsCollection;
          // As in the fixed queries, a row with a NULL orderNo gets an empty list of its own.
          if (_tmpKey_1 != null) {
            _tmpOrderRecordsCollection = _collectionOrderRecords.get(_tmpKey_1);
          } else {
            _tmpOrderRecordsCollection = new ArrayList<OrderRecord>();
          }
          final OrderWithRecords _item_1 = new OrderWithRecords();
          _item_1.setOrder(_tmpOrder);
          _item_1.setOrderRecords(_tmpOrderRecordsCollection);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long countBySql(@NonNull final SupportSQLiteQuery sqlQuery) {
    // As in getBySql, the query is copied before the block runs. The result is the first column of
    // the first row as a long, so the count must be the first column the SQL returns; 0L comes
    // back when the query returns no rows.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    // Read-only without a transaction, since only one statement runs.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _internalQuery.getBindingFunction().invoke(_stmt);
        final long _result;
        if (_stmt.step()) {
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list means no converter instances have to be supplied to the database builder for
    // this DAO; every converter used here is called through static methods.
    return Collections.emptyList();
  }

  // Fills the lists already in the map with the OrderRecord rows whose orderNo is one of its keys;
  // it never adds keys. Callers put one empty list per distinct orderNo into the map before
  // calling.
  private void __fetchRelationshiporderRecordsAsacquireAppDatabaseModelOrderRecord(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<OrderRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // When no order had an orderNo, there is nothing to look up, so the method returns without
    // preparing a statement and the lists stay empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys are split up: RelationUtil.recursiveFetchArrayMap calls this method again
    // with smaller maps of at most 999 keys each. This keeps every IN list within SQLite's
    // long-standing default limit of 999 bound parameters. For 2,500 keys that means three
    // queries, with 999, 999 and 502 keys.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiporderRecordsAsacquireAppDatabaseModelOrderRecord(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // An explicit list of 32 columns rather than SELECT *, so the mapping below sees exactly these
    // columns; the IN list is closed after the placeholders.
    _stringBuilder.append("SELECT `id`,`appName`,`channelName`,`orderNo`,`txnNo`,`rootTxnNo`,`mid`,`tid`,`txnType`,`total`,`amountDetail`,`dccInfo`,`currencyCode`,`receivedCash`,`direction`,`amountTarget`,`message`,`success`,`cardScheme`,`maskCard`,`time`,`tender`,`entryMode`,`origTxnNo`,`stan`,`rrn`,`authCode`,`origAuthCode`,`origRrn`,`syncStatus`,`isSettle`,`orderRecordStatus` FROM `orderRecords` WHERE `orderNo` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas, so three keys give IN (?,?,?)
    // and parameters 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in the key set's iteration order, one per placeholder. That order does not
      // affect which rows come back, since IN is a set test.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // Records are matched back to orders through their orderNo column. If it cannot be found,
      // the lists stay empty and finally still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "orderNo");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndex(_stmt, "appName");
      final int _cursorIndexOfChannelName = SQLiteStatementUtil.getColumnIndex(_stmt, "channelName");
      final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndex(_stmt, "orderNo");
      final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndex(_stmt, "txnNo");
      final int _cursorIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndex(_stmt, "rootTxnNo");
      final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
      final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndex(_stmt, "tid");
      final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndex(_stmt, "txnType");
      final int _cursorIndexOfTotal = SQLiteStatementUtil.getColumnIndex(_stmt, "total");
      final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndex(_stmt, "amountDetail");
      final int _cursorIndexOfDccInfo = SQLiteStatementUtil.getColumnIndex(_stmt, "dccInfo");
      final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndex(_stmt, "currencyCode");
      final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndex(_stmt, "receivedCash");
      final int _cursorIndexOfDirection = SQLiteStatementUtil.getColumnIndex(_stmt, "direction");
      final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndex(_stmt, "amountTarget");
      final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "message");
      final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndex(_stmt, "success");
      final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndex(_stmt, "cardScheme");
      final int _cursorIndexOfMaskCard = SQLiteStatementUtil.getColumnIndex(_stmt, "maskCard");
      final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndex(_stmt, "time");
      final int _cursorIndexOfTender = SQLiteStatementUtil.getColumnIndex(_stmt, "tender");
      final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndex(_stmt, "entryMode");
      final int _cursorIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndex(_stmt, "origTxnNo");
      final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndex(_stmt, "stan");
      final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndex(_stmt, "rrn");
      final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndex(_stmt, "authCode");
      final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndex(_stmt, "origAuthCode");
      final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndex(_stmt, "origRrn");
      final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "syncStatus");
      final int _cursorIndexOfIsSettle = SQLiteStatementUtil.getColumnIndex(_stmt, "isSettle");
      final int _cursorIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "orderRecordStatus");
      // Within each list, records keep the order in which SQLite returns rows; no ORDER BY fixes
      // that order here.
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only keys the caller put in receive records. A row whose orderNo is not a key is
          // skipped, since the map is never extended here.
          final ArrayList<OrderRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final OrderRecord _item_1;
            _item_1 = new OrderRecord();
            // Every field is guarded by its index even though the column list is fixed; a missing
            // column just leaves the OrderRecord default for that field.
            if (_cursorIndexOfId != -1) {
              final long _tmpId;
              _tmpId = _stmt.getLong(_cursorIndexOfId);
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfAppName != -1) {
              final String _tmpAppName;
              if (_stmt.isNull(_cursorIndexOfAppName)) {
                _tmpAppName = null;
              } else {
                _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
              }
              _item_1.setAppName(_tmpAppName);
            }
            if (_cursorIndexOfChannelName != -1) {
              final String _tmpChannelName;
              if (_stmt.isNull(_cursorIndexOfChannelName)) {
                _tmpChannelName = null;
              } else {
                _tmpChannelName = _stmt.getText(_cursorIndexOfChannelName);
              }
              _item_1.setChannelName(_tmpChannelName);
            }
            if (_cursorIndexOfOrderNo != -1) {
              final String _tmpOrderNo;
              if (_stmt.isNull(_cursorIndexOfOrderNo)) {
                _tmpOrderNo = null;
              } else {
                _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
              }
              _item_1.setOrderNo(_tmpOrderNo);
            }
            if (_cursorIndexOfTxnNo != -1) {
              final String _tmpTxnNo;
              if (_stmt.isNull(_cursorIndexOfTxnNo)) {
                _tmpTxnNo = null;
              } else {
                _tmpTxnNo = _stmt.getText(_cursorIndexOfTxnNo);
              }
              _item_1.setTxnNo(_tmpTxnNo);
            }
            if (_cursorIndexOfRootTxnNo != -1) {
              final String _tmpRootTxnNo;
              if (_stmt.isNull(_cursorIndexOfRootTxnNo)) {
                _tmpRootTxnNo = null;
              } else {
                _tmpRootTxnNo = _stmt.getText(_cursorIndexOfRootTxnNo);
              }
              _item_1.setRootTxnNo(_tmpRootTxnNo);
            }
            if (_cursorIndexOfMid != -1) {
              final String _tmpMid;
              if (_stmt.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = _stmt.getText(_cursorIndexOfMid);
              }
              _item_1.setMid(_tmpMid);
            }
            if (_cursorIndexOfTid != -1) {
              final String _tmpTid;
              if (_stmt.isNull(_cursorIndexOfTid)) {
                _tmpTid = null;
              } else {
                _tmpTid = _stmt.getText(_cursorIndexOfTid);
              }
              _item_1.setTid(_tmpTid);
            }
            if (_cursorIndexOfTxnType != -1) {
              final String _tmpTxnType;
              if (_stmt.isNull(_cursorIndexOfTxnType)) {
                _tmpTxnType = null;
              } else {
                _tmpTxnType = _stmt.getText(_cursorIndexOfTxnType);
              }
              _item_1.setTxnType(_tmpTxnType);
            }
            if (_cursorIndexOfTotal != -1) {
              final long _tmpTotal;
              // A NULL total reads as 0, as for every primitive column.
              _tmpTotal = _stmt.getLong(_cursorIndexOfTotal);
              _item_1.setTotal(_tmpTotal);
            }
            if (_cursorIndexOfAmountDetail != -1) {
              final AmountDetail _tmpAmountDetail;
              final String _tmp;
              if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_cursorIndexOfAmountDetail);
              }
              // Decoded by the same AmountDetailRoomConvert used for the order's own amount
              // details; a NULL column reaches it as null.
              _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
              _item_1.setAmountDetail(_tmpAmountDetail);
            }
            if (_cursorIndexOfDccInfo != -1) {
              final DccInfo _tmpDccInfo;
              final String _tmp_1;
              if (_stmt.isNull(_cursorIndexOfDccInfo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_cursorIndexOfDccInfo);
              }
              // dccInfo text is decoded by DccDetailRoomConvert into a DccInfo; a NULL column
              // reaches the converter as null.
              _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
              _item_1.setDccInfo(_tmpDccInfo);
            }
            if (_cursorIndexOfCurrencyCode != -1) {
              final String _tmpCurrencyCode;
              if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
                _tmpCurrencyCode = null;
              } else {
                _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
              }
              _item_1.setCurrencyCode(_tmpCurrencyCode);
            }
            if (_cursorIndexOfReceivedCash != -1) {
              final long _tmpReceivedCash;
              _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
              _item_1.setReceivedCash(_tmpReceivedCash);
            }
            if (_cursorIndexOfDirection != -1) {
              final int _tmpDirection;
              // Like the other int fields here, direction keeps only the low 32 bits of the stored
              // long.
              _tmpDirection = (int) (_stmt.getLong(_cursorIndexOfDirection));
              _item_1.setDirection(_tmpDirection);
            }
            if (_cursorIndexOfAmountTarget != -1) {
              final int _tmpAmountTarget;
              _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
              _item_1.setAmountTarget(_tmpAmountTarget);
            }
            if (_cursorIndexOfMessage != -1) {
              final String _tmpMessage;
              if (_stmt.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
              }
              _item_1.setMessage(_tmpMessage);
            }
            // success is a nullable Boolean with three states: NULL reads as null, 0 as false, and
            // any other integer as true, so 2 or -1 also read as true.
            if (_cursorIndexOfSuccess != -1) {
              final Boolean _tmpSuccess;
              final Integer _tmp_2;
              if (_stmt.isNull(_cursorIndexOfSuccess)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
              }
              if (_tmp_2 == null) {
                _tmpSuccess = null;
              } else {
                _tmpSuccess = _tmp_2 != 0;
              }
              _item_1.setSuccess(_tmpSuccess);
            }
            if (_cursorIndexOfCardScheme != -1) {
              final String _tmpCardScheme;
              if (_stmt.isNull(_cursorIndexOfCardScheme)) {
                _tmpCardScheme = null;
              } else {
                _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
              }
              _item_1.setCardScheme(_tmpCardScheme);
            }
            if (_cursorIndexOfMaskCard != -1) {
              final String _tmpMaskCard;
              if (_stmt.isNull(_cursorIndexOfMaskCard)) {
                _tmpMaskCard = null;
              } else {
                _tmpMaskCard = _stmt.getText(_cursorIndexOfMaskCard);
              }
              _item_1.setMaskCard(_tmpMaskCard);
            }
            if (_cursorIndexOfTime != -1) {
              final Date _tmpTime;
              final String _tmp_3;
              if (_stmt.isNull(_cursorIndexOfTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getText(_cursorIndexOfTime);
              }
              // Record times use the same DateRoomConvert format as the orders' orderTime.
              _tmpTime = DateRoomConvert.fromString(_tmp_3);
              _item_1.setTime(_tmpTime);
            }
            if (_cursorIndexOfTender != -1) {
              final String _tmpTender;
              if (_stmt.isNull(_cursorIndexOfTender)) {
                _tmpTender = null;
              } else {
                _tmpTender = _stmt.getText(_cursorIndexOfTender);
              }
              _item_1.setTender(_tmpTender);
            }
            if (_cursorIndexOfEntryMode != -1) {
              final int _tmpEntryMode;
              // entryMode is a primitive int, so a NULL column reads as 0.
              _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
              _item_1.setEntryMode(_tmpEntryMode);
            }
            if (_cursorIndexOfOrigTxnNo != -1) {
              final String _tmpOrigTxnNo;
              if (_stmt.isNull(_cursorIndexOfOrigTxnNo)) {
                _tmpOrigTxnNo = null;
              } else {
                _tmpOrigTxnNo = _stmt.getText(_cursorIndexOfOrigTxnNo);
              }
              _item_1.setOrigTxnNo(_tmpOrigTxnNo);
            }
            if (_cursorIndexOfStan != -1) {
              final String _tmpStan;
              if (_stmt.isNull(_cursorIndexOfStan)) {
                _tmpStan = null;
              } else {
                _tmpStan = _stmt.getText(_cursorIndexOfStan);
              }
              _item_1.setStan(_tmpStan);
            }
            if (_cursorIndexOfRrn != -1) {
              final String _tmpRrn;
              if (_stmt.isNull(_cursorIndexOfRrn)) {
                _tmpRrn = null;
              } else {
                _tmpRrn = _stmt.getText(_cursorIndexOfRrn);
              }
              _item_1.setRrn(_tmpRrn);
            }
            if (_cursorIndexOfAuthCode != -1) {
              final String _tmpAuthCode;
              if (_stmt.isNull(_cursorIndexOfAuthCode)) {
                _tmpAuthCode = null;
              } else {
                _tmpAuthCode = _stmt.getText(_cursorIndexOfAuthCode);
              }
              _item_1.setAuthCode(_tmpAuthCode);
            }
            if (_cursorIndexOfOrigAuthCode != -1) {
              final String _tmpOrigAuthCode;
              if (_stmt.isNull(_cursorIndexOfOrigAuthCode)) {
                _tmpOrigAuthCode = null;
              } else {
                _tmpOrigAuthCode = _stmt.getText(_cursorIndexOfOrigAuthCode);
              }
              _item_1.setOrigAuthCode(_tmpOrigAuthCode);
            }
            if (_cursorIndexOfOrigRrn != -1) {
              final String _tmpOrigRrn;
              if (_stmt.isNull(_cursorIndexOfOrigRrn)) {
                _tmpOrigRrn = null;
              } else {
                _tmpOrigRrn = _stmt.getText(_cursorIndexOfOrigRrn);
              }
              _item_1.setOrigRrn(_tmpOrigRrn);
            }
            if (_cursorIndexOfSyncStatus != -1) {
              // syncStatus is a primitive boolean, so NULL cannot be kept: getLong gives 0 for
              // NULL, which reads as false, just like a stored 0.
              final boolean _tmpSyncStatus;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
              _tmpSyncStatus = _tmp_4 != 0;
              _item_1.setSyncStatus(_tmpSyncStatus);
            }
            if (_cursorIndexOfIsSettle != -1) {
              // isSettle follows the same rule, and its value goes to setSettle rather than to a
              // setter named after the column.
              final boolean _tmpIsSettle;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSettle));
              _tmpIsSettle = _tmp_5 != 0;
              _item_1.setSettle(_tmpIsSettle);
            }
            if (_cursorIndexOfOrderRecordStatus != -1) {
              final int _tmpOrderRecordStatus;
              _tmpOrderRecordStatus = (int) (_stmt.getLong(_cursorIndexOfOrderRecordStatus));
              // orderRecordStatus is cast to int the same way as orderStatus on orders.
              _item_1.setOrderRecordStatus(_tmpOrderRecordStatus);
            }
            // The record is appended to the list held in the caller's map, which is how results
            // reach each OrderWithRecords without a return value.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally releases the statement whether mapping finishes, returns early because
      // the key column is missing, or throws.
      _stmt.close();
    }
  }
}
