/*
 * Implements the merchant database for Room: it supplies the table SQL, the schema check and the
 * open hooks, and it lazily creates one object for each of the eight DAO kinds. When Room opens
 * the file, it uses the delegate from createOpenDelegate. A fresh file gets createAllTables. An
 * existing file has each table compared with the expected layout by onValidateSchema, and every
 * open runs onOpen. The invalidation tracker and clearAllTables both name the same eight tables
 * that createAllTables builds, so a new entity must be added in all three places and to the
 * validation. Every DAO getter locks on this database instance, so two DAOs of one kind are never
 * created.
 */
package acquire.app.database;

import acquire.app.database.dao.CategoryDao;
import acquire.app.database.dao.CategoryDao_Impl;
import acquire.app.database.dao.ChipDataDao;
import acquire.app.database.dao.ChipDataDao_Impl;
import acquire.app.database.dao.OrderDao;
import acquire.app.database.dao.OrderDao_Impl;
import acquire.app.database.dao.ProductDao;
import acquire.app.database.dao.ProductDao_Impl;
import acquire.app.database.dao.RecordDao;
import acquire.app.database.dao.RecordDao_Impl;
import acquire.app.database.dao.ReportDao;
import acquire.app.database.dao.ReportDao_Impl;
import acquire.app.database.dao.TaxDao;
import acquire.app.database.dao.TaxDao_Impl;
import acquire.app.database.dao.TipDao;
import acquire.app.database.dao.TipDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over eight tables at schema version 1: `orders` and `orderRecords` (joined on
 * orderNo; a record's orderNo must name a stored order or be NULL, and deleting an order deletes
 * its records), `reports`, `taxes`, `tips`, `categories`, `products` and `chipData`. Column
 * names and types follow the SQL of the DAO implementations; dates, amount details and lists are
 * stored as text through the converters in convert/room.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AcquireDatabase_Impl extends AcquireDatabase {
  // Null until the first call to orderDao(). The field is volatile so that the unlocked first read
  // in the getter sees either null or a fully built object. The seven fields below follow the same
  // rule.
  private volatile OrderDao _orderDao;

  private volatile RecordDao _recordDao;

  private volatile ReportDao _reportDao;

  private volatile TaxDao _taxDao;

  private volatile TipDao _tipDao;

  private volatile CategoryDao _categoryDao;

  private volatile ProductDao _productDao;

  private volatile ChipDataDao _chipDataDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The version 1 matches the @Database version. The string passed twice here is the same value
    // that createAllTables writes into room_master_table as identity_hash, so these three copies
    // must stay equal.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "d9a4638763e86c0f573bcd11591cbf2a", "d9a4638763e86c0f573bcd11591cbf2a") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every total column is INTEGER NOT NULL, while the amount details, sale items and time
        // are stored as TEXT. Only id is required to be unique by this statement; orderNo may be
        // NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT, `orderTotal` INTEGER NOT NULL, `orderAmountDetail` TEXT, `capturedTotal` INTEGER NOT NULL, `capturedAmountDetail` TEXT, `authTotal` INTEGER NOT NULL, `authAmountDetail` TEXT, `currencyCode` TEXT, `orderStatus` INTEGER NOT NULL, `operator` TEXT, `orderTime` TEXT, `saleItems` TEXT, `note` TEXT, `openTxnType` TEXT)");
        // The orderRecords foreign key references orders(orderNo), and SQLite accepts a parent
        // column there only if it is a primary key or has a unique index. Without this index,
        // writes to orderRecords fail with a foreign key mismatch. SQLite still allows several
        // rows whose orderNo is NULL.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_orders_orderNo` ON `orders` (`orderNo`)");
        // success is the only nullable INTEGER column in this table, so a missing result is stored
        // apart from 0. Because of ON UPDATE NO ACTION, changing the orderNo of an order that
        // still has records fails while foreign keys are on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `orderRecords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appName` TEXT, `channelName` TEXT, `orderNo` TEXT, `txnNo` TEXT, `rootTxnNo` TEXT, `mid` TEXT, `tid` TEXT, `txnType` TEXT, `total` INTEGER NOT NULL, `amountDetail` TEXT, `dccInfo` TEXT, `currencyCode` TEXT, `receivedCash` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `amountTarget` INTEGER NOT NULL, `message` TEXT, `success` INTEGER, `cardScheme` TEXT, `maskCard` TEXT, `time` TEXT, `tender` TEXT, `entryMode` INTEGER NOT NULL, `origTxnNo` TEXT, `stan` TEXT, `rrn` TEXT, `authCode` TEXT, `origAuthCode` TEXT, `origRrn` TEXT, `syncStatus` INTEGER NOT NULL, `isSettle` INTEGER NOT NULL, `orderRecordStatus` INTEGER NOT NULL, FOREIGN KEY(`orderNo`) REFERENCES `orders`(`orderNo`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This non-unique index on the child column lets the cascade find an order's records when
        // the order is deleted. Without it, each order delete would scan all of orderRecords.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_orderRecords_orderNo` ON `orderRecords` (`orderNo`)");
        // There is no unique constraint on date, so nothing at the table level stops two report
        // rows for the same day.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `saleTotal` INTEGER NOT NULL, `saleCount` INTEGER NOT NULL, `saleAmountDetail` TEXT, `refundTotal` INTEGER NOT NULL, `refundCount` INTEGER NOT NULL, `refundAmountDetail` TEXT, `currencyCode` TEXT, `tenderSales` TEXT, `operatorSales` TEXT, `hourSales` TEXT)");
        // The primary key is the text taxCode rather than a row id. Inserting an existing code
        // therefore conflicts, and the DAO's conflict strategy decides the outcome.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `taxes` (`taxCode` TEXT NOT NULL, `name` TEXT, `flatFee` INTEGER NOT NULL, `percent` REAL NOT NULL, `enabled` INTEGER NOT NULL, `useFlatFee` TEXT, PRIMARY KEY(`taxCode`))");
        // Each tip row holds only a percentage as REAL, identified by an auto-incremented id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `percent` REAL NOT NULL)");
        // taxCodes is a plain TEXT column and not a foreign key, so nothing in the schema checks
        // that the codes exist in taxes.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`categoryCode` TEXT NOT NULL, `name` TEXT, `color` TEXT, `taxCodes` TEXT, PRIMARY KEY(`categoryCode`))");
        // categoryCode has no foreign key either. Deleting a category leaves its products pointing
        // to a code that no longer exists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `products` (`productCode` TEXT NOT NULL, `name` TEXT, `price` INTEGER NOT NULL, `categoryCode` TEXT, `image` TEXT, PRIMARY KEY(`productCode`))");
        // There is no unique constraint on type or value, so the same pair can be stored more than
        // once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chipData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `value` TEXT)");
        // Room reads this table on open to compare the stored identity_hash with the expected one.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, even if table creation runs
        // again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9a4638763e86c0f573bcd11591cbf2a')");
      }

      // Drops the eight entity tables but not room_master_table. With foreign keys on, SQLite runs
      // an implicit delete when orders is dropped, and that delete cascades into orderRecords
      // before orderRecords is dropped itself.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `orders`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `orderRecords`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `reports`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `taxes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tips`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `products`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chipData`");
      }

      // Nothing is seeded after the tables are created, so taxes, tips, categories and products
      // start empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on every open, after creation or validation has succeeded.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // The orderRecords foreign key (ON DELETE CASCADE) is only enforced with this pragma on.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(connection);
      }

      // Removes any full-text-search sync triggers before a migration runs. This schema declares
      // no FTS tables, so only triggers left by other schemas would match.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // For each table, builds the expected TableInfo (columns, foreign keys, indices), reads the
      // real one from SQLite, and compares the two. The tables are checked in a fixed order, and
      // the first mismatch returns a failure naming the table and its entity class, with the
      // expected and found descriptions. In each Column, the boolean is NOT NULL and the next
      // number is the column's position in the primary key (0 if it is not part of it).
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The capacity of 15 matches the number of columns in orders; it sizes the map and is not
        // a limit.
        final Map<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(15);
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderTotal", new TableInfo.Column("orderTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderAmountDetail", new TableInfo.Column("orderAmountDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("capturedTotal", new TableInfo.Column("capturedTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("capturedAmountDetail", new TableInfo.Column("capturedAmountDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("authTotal", new TableInfo.Column("authTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("authAmountDetail", new TableInfo.Column("authAmountDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderStatus", new TableInfo.Column("orderStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderTime", new TableInfo.Column("orderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("saleItems", new TableInfo.Column("saleItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("openTxnType", new TableInfo.Column("openTxnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index as unique. Since equality also compares indices, a file
        // whose orders table lacks this unique index fails validation.
        _indicesOrders.add(new TableInfo.Index("index_orders_orderNo", true, Arrays.asList("orderNo"), Arrays.asList("ASC")));
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(connection, "orders");
        // TableInfo equality covers column names, types, NOT NULL flags, primary key positions,
        // foreign keys and indices. A table that differs in any of these stops the open.
        if (!_infoOrders.equals(_existingOrders)) {
          return new RoomOpenDelegate.ValidationResult(false, "orders(acquire.app.database.model.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        final Map<String, TableInfo.Column> _columnsOrderRecords = new HashMap<String, TableInfo.Column>(32);
        _columnsOrderRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("txnNo", new TableInfo.Column("txnNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("rootTxnNo", new TableInfo.Column("rootTxnNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("tid", new TableInfo.Column("tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("txnType", new TableInfo.Column("txnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("amountDetail", new TableInfo.Column("amountDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("dccInfo", new TableInfo.Column("dccInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("receivedCash", new TableInfo.Column("receivedCash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("amountTarget", new TableInfo.Column("amountTarget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("success", new TableInfo.Column("success", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("cardScheme", new TableInfo.Column("cardScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("maskCard", new TableInfo.Column("maskCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("tender", new TableInfo.Column("tender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("entryMode", new TableInfo.Column("entryMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("origTxnNo", new TableInfo.Column("origTxnNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("stan", new TableInfo.Column("stan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("rrn", new TableInfo.Column("rrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("origAuthCode", new TableInfo.Column("origAuthCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("origRrn", new TableInfo.Column("origRrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("isSettle", new TableInfo.Column("isSettle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("orderRecordStatus", new TableInfo.Column("orderRecordStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrderRecords = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. They must match the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysOrderRecords.add(new TableInfo.ForeignKey("orders", "CASCADE", "NO ACTION", Arrays.asList("orderNo"), Arrays.asList("orderNo")));
        final Set<TableInfo.Index> _indicesOrderRecords = new HashSet<TableInfo.Index>(1);
        // false marks this index as non-unique, as in the CREATE INDEX statement.
        _indicesOrderRecords.add(new TableInfo.Index("index_orderRecords_orderNo", false, Arrays.asList("orderNo"), Arrays.asList("ASC")));
        final TableInfo _infoOrderRecords = new TableInfo("orderRecords", _columnsOrderRecords, _foreignKeysOrderRecords, _indicesOrderRecords);
        final TableInfo _existingOrderRecords = TableInfo.read(connection, "orderRecords");
        if (!_infoOrderRecords.equals(_existingOrderRecords)) {
          return new RoomOpenDelegate.ValidationResult(false, "orderRecords(acquire.app.database.model.OrderRecord).\n"
                  + " Expected:\n" + _infoOrderRecords + "\n"
                  + " Found:\n" + _existingOrderRecords);
        }
        final Map<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(12);
        _columnsReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("saleTotal", new TableInfo.Column("saleTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("saleCount", new TableInfo.Column("saleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("saleAmountDetail", new TableInfo.Column("saleAmountDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("refundTotal", new TableInfo.Column("refundTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("refundCount", new TableInfo.Column("refundCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("refundAmountDetail", new TableInfo.Column("refundAmountDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("tenderSales", new TableInfo.Column("tenderSales", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("operatorSales", new TableInfo.Column("operatorSales", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("hourSales", new TableInfo.Column("hourSales", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysReports = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReports = new TableInfo("reports", _columnsReports, _foreignKeysReports, _indicesReports);
        final TableInfo _existingReports = TableInfo.read(connection, "reports");
        if (!_infoReports.equals(_existingReports)) {
          return new RoomOpenDelegate.ValidationResult(false, "reports(acquire.app.database.model.Report).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
        final Map<String, TableInfo.Column> _columnsTaxes = new HashMap<String, TableInfo.Column>(6);
        // A text primary key is expected as NOT NULL at position 1, matching the TEXT NOT NULL
        // declaration above.
        _columnsTaxes.put("taxCode", new TableInfo.Column("taxCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("flatFee", new TableInfo.Column("flatFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("percent", new TableInfo.Column("percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("useFlatFee", new TableInfo.Column("useFlatFee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTaxes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTaxes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxes = new TableInfo("taxes", _columnsTaxes, _foreignKeysTaxes, _indicesTaxes);
        final TableInfo _existingTaxes = TableInfo.read(connection, "taxes");
        if (!_infoTaxes.equals(_existingTaxes)) {
          return new RoomOpenDelegate.ValidationResult(false, "taxes(acquire.app.database.model.Tax).\n"
                  + " Expected:\n" + _infoTaxes + "\n"
                  + " Found:\n" + _existingTaxes);
        }
        final Map<String, TableInfo.Column> _columnsTips = new HashMap<String, TableInfo.Column>(2);
        _columnsTips.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("percent", new TableInfo.Column("percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTips = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTips = new TableInfo("tips", _columnsTips, _foreignKeysTips, _indicesTips);
        final TableInfo _existingTips = TableInfo.read(connection, "tips");
        if (!_infoTips.equals(_existingTips)) {
          return new RoomOpenDelegate.ValidationResult(false, "tips(acquire.app.database.model.Tip).\n"
                  + " Expected:\n" + _infoTips + "\n"
                  + " Found:\n" + _existingTips);
        }
        final Map<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsCategories.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("taxCodes", new TableInfo.Column("taxCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(connection, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenDelegate.ValidationResult(false, "categories(acquire.app.database.model.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final Map<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(5);
        _columnsProducts.put("productCode", new TableInfo.Column("productCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(connection, "products");
        if (!_infoProducts.equals(_existingProducts)) {
          return new RoomOpenDelegate.ValidationResult(false, "products(acquire.app.database.model.Product).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        final Map<String, TableInfo.Column> _columnsChipData = new HashMap<String, TableInfo.Column>(3);
        _columnsChipData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipData.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChipData = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChipData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChipData = new TableInfo("chipData", _columnsChipData, _foreignKeysChipData, _indicesChipData);
        final TableInfo _existingChipData = TableInfo.read(connection, "chipData");
        if (!_infoChipData.equals(_existingChipData)) {
          return new RoomOpenDelegate.ValidationResult(false, "chipData(acquire.app.database.model.ChipData).\n"
                  + " Expected:\n" + _infoChipData + "\n"
                  + " Found:\n" + _existingChipData);
        }
        // Reached only when all eight tables matched their expected layout.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty and the tracker
    // watches only the eight table names given.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orders","orderRecords","reports","taxes","tips","categories","products","chipData");
  }

  // Empties every entity table while keeping the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // true: orderRecords declares a foreign key, so the clear runs with foreign keys deferred.
    super.performClear(true, "orders", "orderRecords", "reports", "taxes", "tips", "categories", "products", "chipData");
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, for the
  // converters in convert/room.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaxDao.class, TaxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TipDao.class, TipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChipDataDao.class, ChipDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no automatic migrations. Any change to the version must come with migrations from
  // AcquireDatabase.updateDatabaseVersion.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first check skips the lock once the DAO exists. The second check, under the lock, makes
  // sure that two threads arriving together build only one OrderDao_Impl, and both return that
  // one.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // The same double-checked creation, giving one RecordDao_Impl for each database instance.
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  // The same double-checked creation, giving one ReportDao_Impl for each database instance.
  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  // The same double-checked creation, giving one TaxDao_Impl for each database instance.
  @Override
  public TaxDao taxDao() {
    if (_taxDao != null) {
      return _taxDao;
    } else {
      synchronized(this) {
        if(_taxDao == null) {
          _taxDao = new TaxDao_Impl(this);
        }
        return _taxDao;
      }
    }
  }

  // The same double-checked creation, giving one TipDao_Impl for each database instance.
  @Override
  public TipDao tipDao() {
    if (_tipDao != null) {
      return _tipDao;
    } else {
      synchronized(this) {
        if(_tipDao == null) {
          _tipDao = new TipDao_Impl(this);
        }
        return _tipDao;
      }
    }
  }

  // The same double-checked creation, giving one CategoryDao_Impl for each database instance.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // The same double-checked creation, giving one ProductDao_Impl for each database instance.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // The same double-checked creation, giving one ChipDataDao_Impl for each database instance. All
  // of these getters lock on this instance, so their creation steps run one at a time.
  @Override
  public ChipDataDao chipDataDao() {
    if (_chipDataDao != null) {
      return _chipDataDao;
    } else {
      synchronized(this) {
        if(_chipDataDao == null) {
          _chipDataDao = new ChipDataDao_Impl(this);
        }
        return _chipDataDao;
      }
    }
  }
}
