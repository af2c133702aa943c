/*
 * Holds the on-device SQLite schema for five tables (Transaction, ReversalData, History, RespCode
 * and merchant) and hands out one shared DAO object per table group. Room drives it through the
 * open delegate: createAllTables builds a fresh database and stamps room_master_table, onOpen
 * starts the invalidation tracker, and onValidateSchema compares each live table against the
 * expected column set before the database is used. The invalidation tracker, clearAllTables and
 * the validator all name the same five tables, so adding or renaming a table means changing every
 * one of those lists together. DAO accessors create their implementation on first call and cache
 * it in a volatile field, with double-checked locking so concurrent callers share a single
 * instance.
 */
package acquire.processor.hipay.datatbase;

import acquire.processor.hipay.datatbase.dao.HistoryDao;
import acquire.processor.hipay.datatbase.dao.HistoryDao_Impl;
import acquire.processor.hipay.datatbase.dao.MerchantDao;
import acquire.processor.hipay.datatbase.dao.MerchantDao_Impl;
import acquire.processor.hipay.datatbase.dao.RespCodeDao;
import acquire.processor.hipay.datatbase.dao.RespCodeDao_Impl;
import acquire.processor.hipay.datatbase.dao.ReversalDataDao;
import acquire.processor.hipay.datatbase.dao.ReversalDataDao_Impl;
import acquire.processor.hipay.datatbase.dao.TransactionDao;
import acquire.processor.hipay.datatbase.dao.TransactionDao_Impl;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind HiPayProcessorDatabase; every table name, column name and SQL type
 * written here must match the other copies in this class exactly, or schema validation fails when
 * the database opens.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HiPayProcessorDatabase_Impl extends HiPayProcessorDatabase {
  // Lazily built DAO cache; volatile is needed so a thread reading it outside the synchronized
  // block sees a fully constructed instance rather than a partly published one.
  private volatile TransactionDao _transactionDao;

  private volatile RespCodeDao _respCodeDao;

  // Backs reverseRecordDao(), not a method named after this field; the accessor name comes from
  // the parent class.
  private volatile ReversalDataDao _reversalDataDao;

  private volatile HistoryDao _historyDao;

  private volatile MerchantDao _merchantDao;

  // Supplies the callbacks Room uses to create, open, migrate and check this database; everything
  // the SQL creates here is checked again, column by column, in onValidateSchema below.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version is 1. The first hash string is the same value createAllTables writes into
    // room_master_table, so changing the schema without updating both places makes the stored and
    // expected hashes disagree.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "82ea6ce07e9e5bcc1e1de133a176f0ff", "6465e163f99cd382eb2b25eb0690745f") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The table name is backquoted because TRANSACTION is an SQL keyword. Every NOT NULL
        // INTEGER column here must also be declared notNull=true in onValidateSchema, and the BLOB
        // columns (cardNo, expDate, track2, track3, field55) must stay BLOB there too.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Transaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT, `txnNo` TEXT, `mid` TEXT, `tid` TEXT, `txnType` TEXT, `processCode` TEXT, `status` INTEGER NOT NULL, `cardNo` BLOB, `entryMode` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `amountDetail` TEXT, `stan` TEXT, `time` TEXT, `expDate` BLOB, `field22` TEXT, `track2` BLOB, `track3` BLOB, `rrn` TEXT, `authCode` TEXT, `resultCode` TEXT, `batchNo` TEXT, `origBatch` TEXT, `origStan` TEXT, `origAuthCode` TEXT, `origRrn` TEXT, `cardScheme` TEXT, `batchUpFlag` INTEGER NOT NULL, `origDate` TEXT, `currencyCode` TEXT, `qrPayCode` TEXT, `bizOrderNo` TEXT, `field55` BLOB, `signPath` TEXT, `signatureRequired` INTEGER NOT NULL, `pinEntered` INTEGER NOT NULL, `cardSn` TEXT, `emvPrintData` TEXT, `remarks` TEXT, `dccCurrency` TEXT, `dccExchangeAmount` INTEGER NOT NULL, `dccExchangeRate` TEXT, `dccMarkupRate` TEXT, `dccFeedAmount` INTEGER NOT NULL, `digitalReceiptNo` TEXT, `digitalReceiptUrl` TEXT, `npiDigitalReceiptUrl` TEXT, `uuid` TEXT, `operator` TEXT, `merchantName` TEXT, `address1` TEXT, `address2` TEXT, `address3` TEXT, `address4` TEXT, `merchantPhone` TEXT, `tomsDigitalReceiptUrl` TEXT, `amountDirection` INTEGER NOT NULL, `amountTarget` INTEGER NOT NULL, `keyScheme` TEXT, `keyMasterIndex` INTEGER NOT NULL, `receivedCash` INTEGER NOT NULL)");
        // field55 is TEXT in this table although the Transaction table stores field55 as BLOB; the
        // validator expects exactly these types per table, so the two must not be unified in one
        // place only.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ReversalData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hasSend` INTEGER NOT NULL, `batchNo` TEXT, `mid` TEXT, `tid` TEXT, `txnType` TEXT, `cardNo` BLOB, `entryMode` INTEGER NOT NULL, `processCode` TEXT, `amount` INTEGER NOT NULL, `stan` TEXT, `expDate` BLOB, `field22` TEXT, `cardSn` TEXT, `serverCode` TEXT, `origAuthCode` TEXT, `currencyCode` TEXT, `field55` TEXT, `nii` TEXT, `keyScheme` TEXT, `keyMasterIndex` INTEGER NOT NULL)");
        // Amount, status, settleEqual, amountDirection and amountTarget are NOT NULL integers, so
        // any row written here always carries a value for them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` TEXT, `tid` TEXT, `txnType` TEXT, `amount` INTEGER NOT NULL, `batchNo` TEXT, `stan` TEXT, `date` TEXT, `time` TEXT, `status` INTEGER NOT NULL, `settleDate` TEXT, `settleTime` TEXT, `settleEqual` INTEGER NOT NULL, `amountDirection` INTEGER NOT NULL, `amountTarget` INTEGER NOT NULL)");
        // Minimal lookup table: an autoincrement id plus two nullable text columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RespCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `responseCode` TEXT, `description` TEXT)");
        // The table name is lowercase and the settlement columns are uppercase; the validator
        // reads the table as "merchant" and checks these exact column names, so the case must
        // match in both places.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `merchant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `mid` TEXT, `tid` TEXT, `masterKeyIndex` INTEGER NOT NULL, `keyScheme` TEXT, `batchNo` TEXT, `SETTLE_EQUAL` INTEGER NOT NULL, `SETTLE_STEP` INTEGER NOT NULL, `SETTLE_DATE` TEXT, `SETTLE_TIME` TEXT, `DEBIT_NUM` INTEGER NOT NULL, `DEBIT_AMOUNT` INTEGER NOT NULL, `CREDIT_NUM` INTEGER NOT NULL, `CREDIT_AMOUNT` INTEGER NOT NULL)");
        // Bookkeeping table kept apart from the data tables; dropAllTables never removes it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row even if this runs again,
        // overwriting any hash stored earlier.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82ea6ce07e9e5bcc1e1de133a176f0ff')");
      }

      // Drops only the five data tables; room_master_table survives and is rewritten when
      // createAllTables runs again.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Transaction`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ReversalData`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `History`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RespCode`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `merchant`");
      }

      // Nothing extra to seed after tables are created; every table starts empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on each open, after creation or validation.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on this connection, so the tracker from
        // createInvalidationTracker can report writes to the five tables.
        internalInitInvalidationTracker(connection);
      }

      // Called before migrations run; this schema has no FTS tables, so the call has no triggers
      // of its own to remove.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // No post-migration work is needed for version 1.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Builds the expected TableInfo for each table in turn and compares it with the table read
      // from the live connection. It returns a failing result at the first mismatch and never
      // checks the tables after it. For example, if the live ReversalData lacks the nii column,
      // the Transaction check passes, the ReversalData comparison fails, and History, RespCode and
      // merchant are not read at all. Success is returned only after all five tables match.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Sized for the 61 entries put below, one per column in the CREATE TABLE statement for
        // Transaction.
        final Map<String, TableInfo.Column> _columnsTransaction = new HashMap<String, TableInfo.Column>(61);
        // Arguments are name, SQL type, notNull, primary-key position, default value and origin.
        // id is the only column with position 1; every other column passes 0, meaning it is not
        // part of the key.
        _columnsTransaction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("txnNo", new TableInfo.Column("txnNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("tid", new TableInfo.Column("tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("txnType", new TableInfo.Column("txnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("processCode", new TableInfo.Column("processCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull=true mirrors the NOT NULL in the CREATE statement; flipping either side alone
        // makes the comparison below fail.
        _columnsTransaction.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared BLOB, matching the CREATE statement; a byte-array column stored as TEXT would
        // not pass the check.
        _columnsTransaction.put("cardNo", new TableInfo.Column("cardNo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("entryMode", new TableInfo.Column("entryMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("amountDetail", new TableInfo.Column("amountDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("stan", new TableInfo.Column("stan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("expDate", new TableInfo.Column("expDate", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("field22", new TableInfo.Column("field22", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("track2", new TableInfo.Column("track2", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("track3", new TableInfo.Column("track3", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("rrn", new TableInfo.Column("rrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("resultCode", new TableInfo.Column("resultCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("batchNo", new TableInfo.Column("batchNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("origBatch", new TableInfo.Column("origBatch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("origStan", new TableInfo.Column("origStan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("origAuthCode", new TableInfo.Column("origAuthCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("origRrn", new TableInfo.Column("origRrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("cardScheme", new TableInfo.Column("cardScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("batchUpFlag", new TableInfo.Column("batchUpFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("origDate", new TableInfo.Column("origDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("qrPayCode", new TableInfo.Column("qrPayCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("bizOrderNo", new TableInfo.Column("bizOrderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("field55", new TableInfo.Column("field55", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("signPath", new TableInfo.Column("signPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("signatureRequired", new TableInfo.Column("signatureRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("pinEntered", new TableInfo.Column("pinEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("cardSn", new TableInfo.Column("cardSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("emvPrintData", new TableInfo.Column("emvPrintData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("dccCurrency", new TableInfo.Column("dccCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("dccExchangeAmount", new TableInfo.Column("dccExchangeAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("dccExchangeRate", new TableInfo.Column("dccExchangeRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("dccMarkupRate", new TableInfo.Column("dccMarkupRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("dccFeedAmount", new TableInfo.Column("dccFeedAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("digitalReceiptNo", new TableInfo.Column("digitalReceiptNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("digitalReceiptUrl", new TableInfo.Column("digitalReceiptUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("npiDigitalReceiptUrl", new TableInfo.Column("npiDigitalReceiptUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("address3", new TableInfo.Column("address3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("address4", new TableInfo.Column("address4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("merchantPhone", new TableInfo.Column("merchantPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("tomsDigitalReceiptUrl", new TableInfo.Column("tomsDigitalReceiptUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("amountDirection", new TableInfo.Column("amountDirection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("amountTarget", new TableInfo.Column("amountTarget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("keyScheme", new TableInfo.Column("keyScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("keyMasterIndex", new TableInfo.Column("keyMasterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("receivedCash", new TableInfo.Column("receivedCash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table declares foreign keys or indices; adding an index
        // to the SQL requires adding it here as well.
        final Set<TableInfo.ForeignKey> _foreignKeysTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTransaction = new HashSet<TableInfo.Index>(0);
        // Expected shape of the table, assembled from the column map and the two empty sets.
        final TableInfo _infoTransaction = new TableInfo("Transaction", _columnsTransaction, _foreignKeysTransaction, _indicesTransaction);
        // Reads the actual columns, keys and indices of the existing Transaction table from this
        // connection.
        final TableInfo _existingTransaction = TableInfo.read(connection, "Transaction");
        // Equality covers every column's name, type, nullability and key position; one extra,
        // missing or retyped column is enough to fail.
        if (!_infoTransaction.equals(_existingTransaction)) {
          // The message shows both the expected and the found table layouts, so a mismatch can be
          // diagnosed from the log alone.
          return new RoomOpenDelegate.ValidationResult(false, "Transaction(acquire.processor.hipay.datatbase.model.Transaction).\n"
                  + " Expected:\n" + _infoTransaction + "\n"
                  + " Found:\n" + _existingTransaction);
        }
        // 21 entries, one per ReversalData column.
        final Map<String, TableInfo.Column> _columnsReversalData = new HashMap<String, TableInfo.Column>(21);
        _columnsReversalData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("hasSend", new TableInfo.Column("hasSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("batchNo", new TableInfo.Column("batchNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("tid", new TableInfo.Column("tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("txnType", new TableInfo.Column("txnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("cardNo", new TableInfo.Column("cardNo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("entryMode", new TableInfo.Column("entryMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("processCode", new TableInfo.Column("processCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("stan", new TableInfo.Column("stan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("expDate", new TableInfo.Column("expDate", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("field22", new TableInfo.Column("field22", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("cardSn", new TableInfo.Column("cardSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("serverCode", new TableInfo.Column("serverCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("origAuthCode", new TableInfo.Column("origAuthCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT here, unlike the Transaction table's BLOB field55, mirroring the ReversalData
        // CREATE statement.
        _columnsReversalData.put("field55", new TableInfo.Column("field55", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("nii", new TableInfo.Column("nii", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("keyScheme", new TableInfo.Column("keyScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReversalData.put("keyMasterIndex", new TableInfo.Column("keyMasterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysReversalData = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesReversalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReversalData = new TableInfo("ReversalData", _columnsReversalData, _foreignKeysReversalData, _indicesReversalData);
        // Read from the same connection as Transaction, and only reached if Transaction matched.
        final TableInfo _existingReversalData = TableInfo.read(connection, "ReversalData");
        if (!_infoReversalData.equals(_existingReversalData)) {
          return new RoomOpenDelegate.ValidationResult(false, "ReversalData(acquire.processor.hipay.datatbase.model.ReversalData).\n"
                  + " Expected:\n" + _infoReversalData + "\n"
                  + " Found:\n" + _existingReversalData);
        }
        // 15 entries for the History columns.
        final Map<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(15);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("tid", new TableInfo.Column("tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("txnType", new TableInfo.Column("txnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("batchNo", new TableInfo.Column("batchNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("stan", new TableInfo.Column("stan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("settleDate", new TableInfo.Column("settleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("settleTime", new TableInfo.Column("settleTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("settleEqual", new TableInfo.Column("settleEqual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("amountDirection", new TableInfo.Column("amountDirection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("amountTarget", new TableInfo.Column("amountTarget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        // Compared against the History table currently on disk.
        final TableInfo _existingHistory = TableInfo.read(connection, "History");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "History(acquire.processor.hipay.datatbase.model.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Three entries for the RespCode columns.
        final Map<String, TableInfo.Column> _columnsRespCode = new HashMap<String, TableInfo.Column>(3);
        _columnsRespCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRespCode.put("responseCode", new TableInfo.Column("responseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRespCode.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRespCode = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRespCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRespCode = new TableInfo("RespCode", _columnsRespCode, _foreignKeysRespCode, _indicesRespCode);
        final TableInfo _existingRespCode = TableInfo.read(connection, "RespCode");
        if (!_infoRespCode.equals(_existingRespCode)) {
          return new RoomOpenDelegate.ValidationResult(false, "RespCode(acquire.processor.hipay.datatbase.model.RespCode).\n"
                  + " Expected:\n" + _infoRespCode + "\n"
                  + " Found:\n" + _existingRespCode);
        }
        // 15 entries for the merchant columns, including the uppercase settlement and totals
        // columns.
        final Map<String, TableInfo.Column> _columnsMerchant = new HashMap<String, TableInfo.Column>(15);
        _columnsMerchant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("tid", new TableInfo.Column("tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("masterKeyIndex", new TableInfo.Column("masterKeyIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("keyScheme", new TableInfo.Column("keyScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("batchNo", new TableInfo.Column("batchNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Uppercase keys must match the uppercase names used in the merchant CREATE statement.
        _columnsMerchant.put("SETTLE_EQUAL", new TableInfo.Column("SETTLE_EQUAL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("SETTLE_STEP", new TableInfo.Column("SETTLE_STEP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("SETTLE_DATE", new TableInfo.Column("SETTLE_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("SETTLE_TIME", new TableInfo.Column("SETTLE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("DEBIT_NUM", new TableInfo.Column("DEBIT_NUM", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("DEBIT_AMOUNT", new TableInfo.Column("DEBIT_AMOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("CREDIT_NUM", new TableInfo.Column("CREDIT_NUM", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("CREDIT_AMOUNT", new TableInfo.Column("CREDIT_AMOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMerchant = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMerchant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchant = new TableInfo("merchant", _columnsMerchant, _foreignKeysMerchant, _indicesMerchant);
        // Looked up as lowercase "merchant", the same name the CREATE and DROP statements use.
        final TableInfo _existingMerchant = TableInfo.read(connection, "merchant");
        if (!_infoMerchant.equals(_existingMerchant)) {
          return new RoomOpenDelegate.ValidationResult(false, "merchant(acquire.processor.hipay.datatbase.model.Merchant).\n"
                  + " Expected:\n" + _infoMerchant + "\n"
                  + " Found:\n" + _existingMerchant);
        }
        // Reached only when all five tables matched; null means there is no error message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Tracks writes to the five data tables so observers of those tables can be told about changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table list must match the tables created in createAllTables; a table left out here would
    // not report changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Transaction","ReversalData","History","RespCode","merchant");
  }

  // Empties the five data tables while leaving their schema and room_master_table in place.
  @Override
  public void clearAllTables() {
    // The first argument is false, consistent with the empty foreign-key sets built in
    // onValidateSchema.
    super.performClear(false, "Transaction", "ReversalData", "History", "RespCode", "merchant");
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so they
  // can be checked when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, five in all, matching the five accessor methods below.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RespCodeDao.class, RespCodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReversalDataDao.class, ReversalDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MerchantDao.class, MerchantDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returned set is empty; no auto-migration needs a spec object.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so an upgrade from another version would need migrations
  // supplied from outside this class.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list; the supplied autoMigrationSpecs map is not consulted.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The first read skips the lock once the DAO exists. On a first call the
  // lock is taken and the field is checked again, so if two threads arrive together, only the
  // first builds TransactionDao_Impl and the second returns that same instance.
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  // Same lazy, locked creation as transactionDao, for the RespCode DAO.
  @Override
  public RespCodeDao respCodeDao() {
    if (_respCodeDao != null) {
      return _respCodeDao;
    } else {
      synchronized(this) {
        if(_respCodeDao == null) {
          _respCodeDao = new RespCodeDao_Impl(this);
        }
        return _respCodeDao;
      }
    }
  }

  // Same pattern; the returned object is ReversalDataDao_Impl even though the method name differs
  // from the field and the type.
  @Override
  public ReversalDataDao reverseRecordDao() {
    if (_reversalDataDao != null) {
      return _reversalDataDao;
    } else {
      synchronized(this) {
        if(_reversalDataDao == null) {
          _reversalDataDao = new ReversalDataDao_Impl(this);
        }
        return _reversalDataDao;
      }
    }
  }

  // Same lazy, locked creation, for the History DAO.
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  // Same lazy, locked creation, for the merchant DAO; every DAO is built with this database
  // instance as its argument.
  @Override
  public MerchantDao merchantDao() {
    if (_merchantDao != null) {
      return _merchantDao;
    } else {
      synchronized(this) {
        if(_merchantDao == null) {
          _merchantDao = new MerchantDao_Impl(this);
        }
        return _merchantDao;
      }
    }
  }
}
