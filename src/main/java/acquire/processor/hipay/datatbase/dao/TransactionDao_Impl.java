/*
 * Stores Transaction objects in the `Transaction` table and reads them back, using a Room database
 * and the androidx.sqlite statement API. The constructor builds three write adapters:
 * insert-or-replace, delete by id and update by id. The insert, delete and update methods run
 * those adapters through DBUtil.performBlocking inside a write transaction. Each query prepares
 * its own SELECT on a read-only connection, looks every column up by name, copies the values onto
 * a new Transaction and closes the statement in a finally block. Five card columns (cardNo,
 * expDate, track2, track3, field55) pass through one shared CryptoConverter: they are stored as
 * encrypted blobs and decrypted on read.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.room.AmountDetailRoomConvert;
import acquire.processor.hipay.datatbase.room.DateRoomConvert;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.newland.sensitive_guard.convert.CryptoConverter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import com.selveto.hipay.base.bean.AmountDetail;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import acquire.processor.hipay.datatbase.model.TransactionSummary;
import androidx.room.util.SQLiteConnectionUtil;
import java.util.Collections;

/**
 * Implements TransactionDao with one SQL statement per call. All write paths share the adapters
 * built in the constructor, and all full-row reads repeat the same per-column mapping. A column
 * added to the table therefore has to be added in several places: the insert SQL and binder, the
 * update SQL and binder, and the lookup and mapping block of every method that selects all
 * columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  // The database each call runs against. Every method gets a connection from it through
  // DBUtil.performBlocking for the length of that one call, so this class keeps no open connection
  // or prepared statement between calls.
  private final RoomDatabase __db;

  // A single CryptoConverter used by every binder and reader in this class for the cardNo,
  // expDate, track2, track3 and field55 columns. Writes store what encrypt returns as a blob, and
  // reads pass the stored blob, or null, to decrypt. Both directions go through this one field, so
  // any change to how one direction converts has to be matched in the other.
  private final CryptoConverter __cryptoConverter = new CryptoConverter();

  // Adapter behind insert. Its SQL inserts or replaces a whole row, and its binder fills all 61
  // parameters from one Transaction.
  private final EntityInsertAdapter<Transaction> __insertAdapterOfTransaction;

  // Adapter behind delete. It binds only the id, so rows are removed by key alone and every other
  // field of the passed object is ignored.
  private final EntityDeleteOrUpdateAdapter<Transaction> __deleteAdapterOfTransaction;

  // Adapter behind update. It binds the same 61 values as the insert binder, then binds the id
  // once more for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  // Builds the three write adapters once. They hold only SQL text and binding code, and insert,
  // delete and update supply the connection later, so constructing the DAO runs no SQL and opens
  // nothing.
  public TransactionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery and bind must agree column for column: the nth name in the
    // column list is filled by bind index n, 61 in all, from id at index 1 to receivedCash at
    // index 61.
    this.__insertAdapterOfTransaction = new EntityInsertAdapter<Transaction>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and keeps any other id. A Transaction whose id
        // was never set therefore gets a row id chosen by SQLite, as long as id is the table's
        // integer key. With OR REPLACE, a nonzero id that already exists removes the old row and
        // writes the new one in full, so nothing is merged. Example: inserting id 0 adds a new
        // row, while inserting id 7 when row 7 exists overwrites every column of row 7.
        return "INSERT OR REPLACE INTO `Transaction` (`id`,`orderNo`,`txnNo`,`mid`,`tid`,`txnType`,`processCode`,`status`,`cardNo`,`entryMode`,`amount`,`amountDetail`,`stan`,`time`,`expDate`,`field22`,`track2`,`track3`,`rrn`,`authCode`,`resultCode`,`batchNo`,`origBatch`,`origStan`,`origAuthCode`,`origRrn`,`cardScheme`,`batchUpFlag`,`origDate`,`currencyCode`,`qrPayCode`,`bizOrderNo`,`field55`,`signPath`,`signatureRequired`,`pinEntered`,`cardSn`,`emvPrintData`,`remarks`,`dccCurrency`,`dccExchangeAmount`,`dccExchangeRate`,`dccMarkupRate`,`dccFeedAmount`,`digitalReceiptNo`,`digitalReceiptUrl`,`npiDigitalReceiptUrl`,`uuid`,`operator`,`merchantName`,`address1`,`address2`,`address3`,`address4`,`merchantPhone`,`tomsDigitalReceiptUrl`,`amountDirection`,`amountTarget`,`keyScheme`,`keyMasterIndex`,`receivedCash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Transaction entity) {
        // The raw id is bound even when it is 0. The nullif in the SQL, not this line, is what
        // turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        // Every nullable String column below follows this shape. A null field is bound as SQL NULL
        // and any other value as text, so the readers' isNull check returns null for the same
        // field. An empty string is stored as empty text, not as NULL, and comes back as an empty
        // string.
        if (entity.getOrderNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getOrderNo());
        }
        if (entity.getTxnNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTxnNo());
        }
        if (entity.getMid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTid());
        }
        if (entity.getTxnType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTxnType());
        }
        if (entity.getProcessCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getProcessCode());
        }
        // status, entryMode and amount are primitives, so they are always bound as numbers and
        // never as NULL. amount is a long and keeps its full range in the integer column.
        statement.bindLong(8, entity.getStatus());
        // cardNo is not stored as text. The CryptoConverter output is written as a blob, and if
        // encrypt returns null the column is stored as NULL. The readers reverse this with getBlob
        // followed by decrypt.
        final byte[] _tmp = __cryptoConverter.encrypt(entity.getCardNo());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindBlob(9, _tmp);
        }
        statement.bindLong(10, entity.getEntryMode());
        statement.bindLong(11, entity.getAmount());
        // amountDetail is stored as the text that AmountDetailRoomConvert.fromDate returns for the
        // AmountDetail object, and a null result stores NULL. Every reader rebuilds the object
        // with AmountDetailRoomConvert.fromString, so those two calls must stay inverses of each
        // other.
        final String _tmp_1 = AmountDetailRoomConvert.fromDate(entity.getAmountDetail());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        if (entity.getStan() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStan());
        }
        // time is stored as the text DateRoomConvert.fromDate produces. getByDay applies SQLite's
        // DATE() to this stored text, so the text form chosen here decides which rows that query
        // can match.
        final String _tmp_2 = DateRoomConvert.fromDate(entity.getTime());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        // expDate takes the same encrypt-to-blob path as cardNo, and NULL is stored when encrypt
        // returns null.
        final byte[] _tmp_3 = __cryptoConverter.encrypt(entity.getExpDate());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindBlob(15, _tmp_3);
        }
        if (entity.getField22() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getField22());
        }
        // track2 here and track3 in the next block are encrypted to blobs the same way, and the
        // readers only turn them back into strings through decrypt.
        final byte[] _tmp_4 = __cryptoConverter.encrypt(entity.getTrack2());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindBlob(17, _tmp_4);
        }
        final byte[] _tmp_5 = __cryptoConverter.encrypt(entity.getTrack3());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindBlob(18, _tmp_5);
        }
        if (entity.getRrn() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getRrn());
        }
        if (entity.getAuthCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getAuthCode());
        }
        if (entity.getResultCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getResultCode());
        }
        if (entity.getBatchNo() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getBatchNo());
        }
        if (entity.getOrigBatch() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getOrigBatch());
        }
        if (entity.getOrigStan() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getOrigStan());
        }
        if (entity.getOrigAuthCode() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getOrigAuthCode());
        }
        if (entity.getOrigRrn() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getOrigRrn());
        }
        if (entity.getCardScheme() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getCardScheme());
        }
        // Booleans are stored as 1 for true and 0 for false. The readers treat any nonzero value
        // as true, so only 0 reads back as false.
        final int _tmp_6 = entity.isBatchUpFlag() ? 1 : 0;
        statement.bindLong(28, _tmp_6);
        // origDate uses the same DateRoomConvert text form as time, and a null result binds NULL.
        final String _tmp_7 = DateRoomConvert.fromDate(entity.getOrigDate());
        if (_tmp_7 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_7);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getCurrencyCode());
        }
        if (entity.getQrPayCode() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getQrPayCode());
        }
        if (entity.getBizOrderNo() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getBizOrderNo());
        }
        // field55 is the fifth and last encrypted column. Like the other four, it is written as a
        // blob, or as NULL when encrypt returns null.
        final byte[] _tmp_8 = __cryptoConverter.encrypt(entity.getField55());
        if (_tmp_8 == null) {
          statement.bindNull(33);
        } else {
          statement.bindBlob(33, _tmp_8);
        }
        if (entity.getSignPath() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getSignPath());
        }
        // signatureRequired and pinEntered are bound as 1 or 0 in the same way as batchUpFlag.
        final int _tmp_9 = entity.isSignatureRequired() ? 1 : 0;
        statement.bindLong(35, _tmp_9);
        final int _tmp_10 = entity.isPinEntered() ? 1 : 0;
        statement.bindLong(36, _tmp_10);
        if (entity.getCardSn() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getCardSn());
        }
        if (entity.getEmvPrintData() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getEmvPrintData());
        }
        if (entity.getRemarks() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getRemarks());
        }
        if (entity.getDccCurrency() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getDccCurrency());
        }
        // dccExchangeAmount and dccFeedAmount at index 44 are primitive longs and are always bound
        // as numbers. The DCC currency and rate fields are stored as nullable text.
        statement.bindLong(41, entity.getDccExchangeAmount());
        if (entity.getDccExchangeRate() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getDccExchangeRate());
        }
        if (entity.getDccMarkupRate() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getDccMarkupRate());
        }
        statement.bindLong(44, entity.getDccFeedAmount());
        if (entity.getDigitalReceiptNo() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getDigitalReceiptNo());
        }
        if (entity.getDigitalReceiptUrl() == null) {
          statement.bindNull(46);
        } else {
          statement.bindText(46, entity.getDigitalReceiptUrl());
        }
        if (entity.getNpiDigitalReceiptUrl() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getNpiDigitalReceiptUrl());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.getUuid());
        }
        if (entity.getOperator() == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, entity.getOperator());
        }
        if (entity.getMerchantName() == null) {
          statement.bindNull(50);
        } else {
          statement.bindText(50, entity.getMerchantName());
        }
        if (entity.getAddress1() == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          statement.bindNull(52);
        } else {
          statement.bindText(52, entity.getAddress2());
        }
        if (entity.getAddress3() == null) {
          statement.bindNull(53);
        } else {
          statement.bindText(53, entity.getAddress3());
        }
        if (entity.getAddress4() == null) {
          statement.bindNull(54);
        } else {
          statement.bindText(54, entity.getAddress4());
        }
        if (entity.getMerchantPhone() == null) {
          statement.bindNull(55);
        } else {
          statement.bindText(55, entity.getMerchantPhone());
        }
        if (entity.getTomsDigitalReceiptUrl() == null) {
          statement.bindNull(56);
        } else {
          statement.bindText(56, entity.getTomsDigitalReceiptUrl());
        }
        // amountDirection and amountTarget are bound as plain integers. getTransactionSummary
        // reads them back once per txnType group.
        statement.bindLong(57, entity.getAmountDirection());
        statement.bindLong(58, entity.getAmountTarget());
        if (entity.getKeyScheme() == null) {
          statement.bindNull(59);
        } else {
          statement.bindText(59, entity.getKeyScheme());
        }
        // keyMasterIndex and receivedCash close the list at indexes 60 and 61. A new column would
        // take index 62 here, and the update adapter's WHERE id would then move from 62 to 63.
        statement.bindLong(60, entity.getKeyMasterIndex());
        statement.bindLong(61, entity.getReceivedCash());
      }
    };
    // Delete adapter. Only the id of the passed object is read, so a Transaction whose other
    // fields are stale or empty still deletes the stored row with that id. An id of 0, or an id
    // not in the table, deletes nothing and raises no error.
    this.__deleteAdapterOfTransaction = new EntityDeleteOrUpdateAdapter<Transaction>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Transaction` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Transaction entity) {
        // The only parameter. It must stay the id, because the WHERE clause compares against the
        // id column.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter. It rewrites every column of the row whose id equals the object's id,
    // including setting id to its own value. Binding indexes 1 to 61 match the insert binder one
    // for one, and index 62 feeds the WHERE clause.
    this.__updateAdapterOfTransaction = new EntityDeleteOrUpdateAdapter<Transaction>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means that a constraint conflict undoes this statement and raises an exception,
        // so update exits through performBlocking's transaction instead of returning a count. An
        // id that matches no row is not a conflict: the statement succeeds and changes 0 rows.
        return "UPDATE OR ABORT `Transaction` SET `id` = ?,`orderNo` = ?,`txnNo` = ?,`mid` = ?,`tid` = ?,`txnType` = ?,`processCode` = ?,`status` = ?,`cardNo` = ?,`entryMode` = ?,`amount` = ?,`amountDetail` = ?,`stan` = ?,`time` = ?,`expDate` = ?,`field22` = ?,`track2` = ?,`track3` = ?,`rrn` = ?,`authCode` = ?,`resultCode` = ?,`batchNo` = ?,`origBatch` = ?,`origStan` = ?,`origAuthCode` = ?,`origRrn` = ?,`cardScheme` = ?,`batchUpFlag` = ?,`origDate` = ?,`currencyCode` = ?,`qrPayCode` = ?,`bizOrderNo` = ?,`field55` = ?,`signPath` = ?,`signatureRequired` = ?,`pinEntered` = ?,`cardSn` = ?,`emvPrintData` = ?,`remarks` = ?,`dccCurrency` = ?,`dccExchangeAmount` = ?,`dccExchangeRate` = ?,`dccMarkupRate` = ?,`dccFeedAmount` = ?,`digitalReceiptNo` = ?,`digitalReceiptUrl` = ?,`npiDigitalReceiptUrl` = ?,`uuid` = ?,`operator` = ?,`merchantName` = ?,`address1` = ?,`address2` = ?,`address3` = ?,`address4` = ?,`merchantPhone` = ?,`tomsDigitalReceiptUrl` = ?,`amountDirection` = ?,`amountTarget` = ?,`keyScheme` = ?,`keyMasterIndex` = ?,`receivedCash` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Transaction entity) {
        // Index 1 sets id to the object's own id, so update can never change a row's key. Index 62
        // repeats the same value for the WHERE clause.
        statement.bindLong(1, entity.getId());
        // Indexes 2 to 61 must stay identical to the insert binder's. A column moved in only one
        // of the two binders would silently write values into the wrong columns on update.
        if (entity.getOrderNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getOrderNo());
        }
        if (entity.getTxnNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTxnNo());
        }
        if (entity.getMid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTid());
        }
        if (entity.getTxnType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTxnType());
        }
        if (entity.getProcessCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getProcessCode());
        }
        statement.bindLong(8, entity.getStatus());
        // cardNo is encrypted again on every update, so the stored blob is replaced with whatever
        // encrypt returns at this moment, even when the card number itself has not changed.
        final byte[] _tmp = __cryptoConverter.encrypt(entity.getCardNo());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindBlob(9, _tmp);
        }
        statement.bindLong(10, entity.getEntryMode());
        statement.bindLong(11, entity.getAmount());
        // The same converters run on update as on insert, so amountDetail, time and origDate are
        // rewritten in the text forms the readers expect.
        final String _tmp_1 = AmountDetailRoomConvert.fromDate(entity.getAmountDetail());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        if (entity.getStan() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStan());
        }
        final String _tmp_2 = DateRoomConvert.fromDate(entity.getTime());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        final byte[] _tmp_3 = __cryptoConverter.encrypt(entity.getExpDate());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindBlob(15, _tmp_3);
        }
        if (entity.getField22() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getField22());
        }
        // track2 and track3 are re-encrypted here exactly as in the insert binder, so both write
        // paths leave the same kind of blob for the readers.
        final byte[] _tmp_4 = __cryptoConverter.encrypt(entity.getTrack2());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindBlob(17, _tmp_4);
        }
        final byte[] _tmp_5 = __cryptoConverter.encrypt(entity.getTrack3());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindBlob(18, _tmp_5);
        }
        if (entity.getRrn() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getRrn());
        }
        if (entity.getAuthCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getAuthCode());
        }
        if (entity.getResultCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getResultCode());
        }
        if (entity.getBatchNo() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getBatchNo());
        }
        if (entity.getOrigBatch() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getOrigBatch());
        }
        if (entity.getOrigStan() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getOrigStan());
        }
        if (entity.getOrigAuthCode() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getOrigAuthCode());
        }
        if (entity.getOrigRrn() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getOrigRrn());
        }
        if (entity.getCardScheme() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getCardScheme());
        }
        // On update, as on insert, flags are written as 1 or 0, which keeps the stored form the
        // same whichever write path last touched the row.
        final int _tmp_6 = entity.isBatchUpFlag() ? 1 : 0;
        statement.bindLong(28, _tmp_6);
        final String _tmp_7 = DateRoomConvert.fromDate(entity.getOrigDate());
        if (_tmp_7 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_7);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getCurrencyCode());
        }
        if (entity.getQrPayCode() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getQrPayCode());
        }
        if (entity.getBizOrderNo() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getBizOrderNo());
        }
        // field55 is re-encrypted on update like the other four card columns.
        final byte[] _tmp_8 = __cryptoConverter.encrypt(entity.getField55());
        if (_tmp_8 == null) {
          statement.bindNull(33);
        } else {
          statement.bindBlob(33, _tmp_8);
        }
        if (entity.getSignPath() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getSignPath());
        }
        final int _tmp_9 = entity.isSignatureRequired() ? 1 : 0;
        statement.bindLong(35, _tmp_9);
        final int _tmp_10 = entity.isPinEntered() ? 1 : 0;
        statement.bindLong(36, _tmp_10);
        if (entity.getCardSn() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getCardSn());
        }
        if (entity.getEmvPrintData() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getEmvPrintData());
        }
        if (entity.getRemarks() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getRemarks());
        }
        if (entity.getDccCurrency() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getDccCurrency());
        }
        statement.bindLong(41, entity.getDccExchangeAmount());
        if (entity.getDccExchangeRate() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getDccExchangeRate());
        }
        if (entity.getDccMarkupRate() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getDccMarkupRate());
        }
        statement.bindLong(44, entity.getDccFeedAmount());
        if (entity.getDigitalReceiptNo() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getDigitalReceiptNo());
        }
        if (entity.getDigitalReceiptUrl() == null) {
          statement.bindNull(46);
        } else {
          statement.bindText(46, entity.getDigitalReceiptUrl());
        }
        if (entity.getNpiDigitalReceiptUrl() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getNpiDigitalReceiptUrl());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.getUuid());
        }
        if (entity.getOperator() == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, entity.getOperator());
        }
        if (entity.getMerchantName() == null) {
          statement.bindNull(50);
        } else {
          statement.bindText(50, entity.getMerchantName());
        }
        if (entity.getAddress1() == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          statement.bindNull(52);
        } else {
          statement.bindText(52, entity.getAddress2());
        }
        if (entity.getAddress3() == null) {
          statement.bindNull(53);
        } else {
          statement.bindText(53, entity.getAddress3());
        }
        if (entity.getAddress4() == null) {
          statement.bindNull(54);
        } else {
          statement.bindText(54, entity.getAddress4());
        }
        if (entity.getMerchantPhone() == null) {
          statement.bindNull(55);
        } else {
          statement.bindText(55, entity.getMerchantPhone());
        }
        if (entity.getTomsDigitalReceiptUrl() == null) {
          statement.bindNull(56);
        } else {
          statement.bindText(56, entity.getTomsDigitalReceiptUrl());
        }
        statement.bindLong(57, entity.getAmountDirection());
        statement.bindLong(58, entity.getAmountTarget());
        if (entity.getKeyScheme() == null) {
          statement.bindNull(59);
        } else {
          statement.bindText(59, entity.getKeyScheme());
        }
        statement.bindLong(60, entity.getKeyMasterIndex());
        statement.bindLong(61, entity.getReceivedCash());
        // Index 62 is the WHERE id. It has to be the last bind because the SQL places the key
        // placeholder after the 61 SET values. Example: a Transaction with id 12 sets id = 12 and
        // changes only row 12.
        statement.bindLong(62, entity.getId());
      }
    };
  }

  // Runs the insert adapter on a writable connection inside a transaction and returns the row id
  // SQLite reports for the inserted row. The id is not copied back into the Transaction. A caller
  // that later updates or deletes this same object must first set the returned id on it, because
  // an object left at id 0 matches no row.
  @Override
  public long insert(final Transaction transaction) {
    // false, true asks for a writable connection and a transaction, so the insert is committed
    // only if the lambda returns normally.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTransaction.insertAndReturnId(_connection, transaction);
    });
  }

  // Deletes by id inside a write transaction. The affected-row count from handle is dropped, so a
  // missing id ends silently and the caller cannot tell whether a row was removed.
  @Override
  public void delete(final Transaction transaction) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTransaction.handle(_connection, transaction);
      // The lambda must return a value for performBlocking, so it returns null, which this void
      // method ignores.
      return null;
    });
  }

  // Updates the row that has the object's id and returns the number of rows changed: 1 when that
  // id exists, and 0 when it does not, including the case of an object still at id 0.
  @Override
  public int update(final Transaction transaction) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      // _result starts at 0 and adds the adapter's single count, so the method returns exactly
      // what handle reported.
      _result += __updateAdapterOfTransaction.handle(_connection, transaction);
      return _result;
    });
  }

  // Loads every row of the table into one list, in whatever order SQLite returns them, since the
  // query has no ORDER BY. All rows are held in memory at once and every row's encrypted columns
  // are decrypted, so the cost grows with the table. getByRange reads one page at a time instead.
  @Override
  public List<Transaction> getAll() {
    // true, false asks performBlocking for a read-only connection with no transaction, and the
    // lambda's return value becomes this method's result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM `Transaction`";
      // The prepared statement belongs to this call alone. It is closed in the finally block
      // whether the loop finishes or a lookup or converter throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name rather than by position, so the mapping below does not depend
        // on the table's column order. A name missing from the result set makes
        // getColumnIndexOrThrow throw before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        // An empty table returns this empty list, never null.
        final List<Transaction> _result = new ArrayList<Transaction>();
        // step moves to the next row and returns false after the last one, so each pass of the
        // loop builds exactly one Transaction.
        while (_stmt.step()) {
          final Transaction _item;
          // A fresh Transaction is built for each row and filled only through its setters, so the
          // returned objects share no state with one another.
          _item = new Transaction();
          final long _tmpId;
          // id is read without a NULL check because every stored row has an id.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpOrderNo;
          // Nullable text columns are checked with isNull first, so a stored NULL becomes a null
          // field instead of being read as text.
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          _item.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_columnIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_columnIndexOfTxnNo);
          }
          _item.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          // status is read as a long and narrowed to int. A value outside the int range would
          // wrap: 4294967303, for example, reads back as 7. Values written by this DAO came from
          // an int, so they always fit.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final byte[] _tmpCardNo;
          // The encrypted card number is read as a raw blob, or as null when the column is NULL.
          // The null is passed on to decrypt rather than skipped.
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmpCardNo = null;
          } else {
            _tmpCardNo = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // decrypt turns the stored blob back into the string the binder encrypted. Only the
          // decrypted string is put on the Transaction, never the blob.
          final String _result_1 = __cryptoConverter.decrypt(_tmpCardNo);
          _item.setCardNo(_result_1);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          // amount is copied as a long with no scaling or conversion.
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final String _tmpAmountDetail;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmpAmountDetail = null;
          } else {
            _tmpAmountDetail = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // AmountDetailRoomConvert.fromString rebuilds the AmountDetail from the stored text. It
          // is also called with null when the column is NULL, so what it returns for null decides
          // the field's value.
          final AmountDetail _result_2 = AmountDetailRoomConvert.fromString(_tmpAmountDetail);
          _item.setAmountDetail(_result_2);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTime);
          }
          // The time text is turned back into a Date with DateRoomConvert.fromString, the reverse
          // of the fromDate call used when binding.
          final Date _tmpTime = DateRoomConvert.fromString(_tmp);
          _item.setTime(_tmpTime);
          final byte[] _tmpExpDate;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmpExpDate = null;
          } else {
            _tmpExpDate = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // expDate, track2, track3 and field55 all repeat the cardNo path: read the blob or null,
          // then decrypt it.
          final String _result_3 = __cryptoConverter.decrypt(_tmpExpDate);
          _item.setExpDate(_result_3);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final byte[] _tmpTrack2;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _tmpTrack2 = null;
          } else {
            _tmpTrack2 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          // The decrypted track2 string is set directly on the item, and the blob goes no further
          // than this local.
          final String _result_4 = __cryptoConverter.decrypt(_tmpTrack2);
          _item.setTrack2(_result_4);
          final byte[] _tmpTrack3;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmpTrack3 = null;
          } else {
            _tmpTrack3 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          final String _result_5 = __cryptoConverter.decrypt(_tmpTrack3);
          _item.setTrack3(_result_5);
          final String _tmpRrn;
          if (_stmt.isNull(_columnIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_columnIndexOfRrn);
          }
          _item.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_columnIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_columnIndexOfAuthCode);
          }
          _item.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
          }
          _item.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_columnIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_columnIndexOfOrigRrn);
          }
          _item.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_1;
          // Booleans are read back as != 0, so 1 gives true and 0 gives false. Any other nonzero
          // number, such as 2, also gives true.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          _tmpBatchUpFlag = _tmp_1 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfOrigDate);
          }
          // origDate goes through the same text-to-Date path as time.
          final Date _tmpOrigDate = DateRoomConvert.fromString(_tmp_2);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final byte[] _tmpField55;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmpField55 = null;
          } else {
            _tmpField55 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 is decrypted last among the card columns, in the same way as cardNo.
          final String _result_6 = __cryptoConverter.decrypt(_tmpField55);
          _item.setField55(_result_6);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_3;
          // signatureRequired and pinEntered use the same nonzero test as batchUpFlag.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          _tmpSignatureRequired = _tmp_3 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_4 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // The DCC amounts are longs copied unchanged. The DCC rates are text columns handled
          // with the usual null check.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // amountDirection and amountTarget are narrowed from long to int in the same way as
          // status.
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // keyMasterIndex is narrowed to int like the other int fields.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          // receivedCash is a long and is copied without narrowing.
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          // Each finished Transaction is appended in the order the rows arrive.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing here releases the statement on every path, including when a converter throws
        // partway through a row.
        _stmt.close();
      }
    });
  }

  // Looks up one row by its id. It returns the row fully mapped, or null when no row has that id.
  @Override
  public Transaction getById(final long transactionId) {
    // ID in the SQL refers to the id column, because SQLite matches column names without regard to
    // case. The parentheses around the placeholder change nothing.
    final String _sql =
        "SELECT * FROM `Transaction` WHERE ID = (?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // _argIndex stays 1 because the id is the query's only parameter.
      int _argIndex = 1;
      try {
        // Binding happens inside the try, so the statement is still closed if binding throws.
        _stmt.bindLong(_argIndex, transactionId);
        // All 61 columns are located before stepping, even though at most one row is read.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _cursorIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _cursorIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _cursorIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _cursorIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _cursorIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _cursorIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _cursorIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _cursorIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _cursorIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _cursorIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _cursorIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _cursorIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _cursorIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _cursorIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _cursorIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _cursorIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _cursorIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _cursorIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _cursorIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _cursorIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _cursorIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _cursorIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _cursorIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _cursorIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _cursorIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _cursorIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _cursorIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _cursorIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _cursorIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _cursorIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _cursorIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _cursorIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _cursorIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _cursorIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _cursorIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _cursorIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _cursorIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _cursorIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _cursorIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        // _result is assigned on both branches below: either a mapped Transaction or null.
        final Transaction _result;
        // Only one step is taken. Because id is matched exactly, at most one row is expected, and
        // that row is mapped the same way getAll maps each of its rows.
        if (_stmt.step()) {
          _result = new Transaction();
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_cursorIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
          }
          _result.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_cursorIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_cursorIndexOfTxnNo);
          }
          _result.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          _result.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_cursorIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_cursorIndexOfTid);
          }
          _result.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_cursorIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_cursorIndexOfTxnType);
          }
          _result.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_cursorIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_cursorIndexOfProcessCode);
          }
          _result.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final String _tmpCardNo;
          final byte[] _tmp;
          if (_stmt.isNull(_cursorIndexOfCardNo)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getBlob(_cursorIndexOfCardNo);
          }
          // The card number is decrypted here exactly as in the list readers, so a single lookup
          // returns the same plain value getAll would return for that row.
          _tmpCardNo = __cryptoConverter.decrypt(_tmp);
          _result.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _result.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_cursorIndexOfAmount);
          _result.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          // amountDetail text, or null, is rebuilt with AmountDetailRoomConvert.fromString as in
          // every other reader.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _result.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _result.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfTime);
          }
          // time is rebuilt with DateRoomConvert.fromString, so a NULL column hands null to the
          // converter.
          _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _result.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _tmp_3;
          if (_stmt.isNull(_cursorIndexOfExpDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getBlob(_cursorIndexOfExpDate);
          }
          // expDate, track2, track3 and field55 below are each decrypted from their blob with the
          // shared converter.
          _tmpExpDate = __cryptoConverter.decrypt(_tmp_3);
          _result.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_cursorIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_cursorIndexOfField22);
          }
          _result.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTrack2)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getBlob(_cursorIndexOfTrack2);
          }
          _tmpTrack2 = __cryptoConverter.decrypt(_tmp_4);
          _result.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _tmp_5;
          if (_stmt.isNull(_cursorIndexOfTrack3)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_cursorIndexOfTrack3);
          }
          _tmpTrack3 = __cryptoConverter.decrypt(_tmp_5);
          _result.setTrack3(_tmpTrack3);
          final String _tmpRrn;
          if (_stmt.isNull(_cursorIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_cursorIndexOfRrn);
          }
          _result.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_cursorIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_cursorIndexOfAuthCode);
          }
          _result.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_cursorIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_cursorIndexOfResultCode);
          }
          _result.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_cursorIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_cursorIndexOfBatchNo);
          }
          _result.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_cursorIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_cursorIndexOfOrigBatch);
          }
          _result.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_cursorIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_cursorIndexOfOrigStan);
          }
          _result.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_cursorIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_cursorIndexOfOrigAuthCode);
          }
          _result.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_cursorIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_cursorIndexOfOrigRrn);
          }
          _result.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _result.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfBatchUpFlag));
          // batchUpFlag is true for any nonzero stored value.
          _tmpBatchUpFlag = _tmp_6 != 0;
          _result.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfOrigDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfOrigDate);
          }
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_7);
          _result.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _result.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_cursorIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_cursorIndexOfQrPayCode);
          }
          _result.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_cursorIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_cursorIndexOfBizOrderNo);
          }
          _result.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _tmp_8;
          if (_stmt.isNull(_cursorIndexOfField55)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getBlob(_cursorIndexOfField55);
          }
          // field55 is decrypted from its blob, or from null when the column is NULL.
          _tmpField55 = __cryptoConverter.decrypt(_tmp_8);
          _result.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_cursorIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_cursorIndexOfSignPath);
          }
          _result.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfSignatureRequired));
          _tmpSignatureRequired = _tmp_9 != 0;
          _result.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfPinEntered));
          _tmpPinEntered = _tmp_10 != 0;
          _result.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_cursorIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_cursorIndexOfCardSn);
          }
          _result.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_cursorIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_cursorIndexOfEmvPrintData);
          }
          _result.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_cursorIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_cursorIndexOfRemarks);
          }
          _result.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_cursorIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_cursorIndexOfDccCurrency);
          }
          _result.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          _tmpDccExchangeAmount = _stmt.getLong(_cursorIndexOfDccExchangeAmount);
          _result.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_cursorIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_cursorIndexOfDccExchangeRate);
          }
          _result.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_cursorIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_cursorIndexOfDccMarkupRate);
          }
          _result.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_cursorIndexOfDccFeedAmount);
          _result.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_cursorIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_cursorIndexOfDigitalReceiptNo);
          }
          _result.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_cursorIndexOfDigitalReceiptUrl);
          }
          _result.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_cursorIndexOfNpiDigitalReceiptUrl);
          }
          _result.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_cursorIndexOfUuid);
          }
          _result.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_cursorIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_cursorIndexOfOperator);
          }
          _result.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_cursorIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_cursorIndexOfMerchantName);
          }
          _result.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_cursorIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_cursorIndexOfAddress1);
          }
          _result.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_cursorIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_cursorIndexOfAddress2);
          }
          _result.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_cursorIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_cursorIndexOfAddress3);
          }
          _result.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_cursorIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_cursorIndexOfAddress4);
          }
          _result.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_cursorIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_cursorIndexOfMerchantPhone);
          }
          _result.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_cursorIndexOfTomsDigitalReceiptUrl);
          }
          _result.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          _tmpAmountDirection = (int) (_stmt.getLong(_cursorIndexOfAmountDirection));
          _result.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _result.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_cursorIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_cursorIndexOfKeyScheme);
          }
          _result.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_cursorIndexOfKeyMasterIndex));
          _result.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _result.setReceivedCash(_tmpReceivedCash);
        } else {
          // When no row matches, the result is null rather than an empty Transaction, so callers
          // must check it before use.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed whether a row was found, none was found, or mapping threw.
        _stmt.close();
      }
    });
  }

    /**
     * Reads stored transactions in a ranged query, mapping each database row onto a
     * Transaction object and decrypting the sensitive columns.
     */
    @Override
    public List<Transaction> getByRange(int limit, int offset) {
        // ORDER BY ID gives paging a fixed order. Consecutive calls with limit 20 and offsets 0,
        // 20 and 40 walk the table by id without repeats, as long as no rows are added or removed
        // in between. SQLite treats a negative limit as no upper bound.
        final String _sql = "SELECT * FROM `Transaction` ORDER BY ID LIMIT ? OFFSET ?";
        // Read-only with no transaction. Each page is a separate call, so successive pages are not
        // taken from one consistent snapshot.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // limit binds to the first placeholder and offset to the second, matching the
                // LIMIT ? OFFSET ? order in the SQL. Swapping them would return a different
                // window.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, limit);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, offset);
                // Columns are looked up by name as in every full-row reader, and the per-row
                // mapping that follows is the same one getAll uses.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
                final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
                final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
                final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
                final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
                final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
                final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
                final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
                final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
                final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
                final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
                final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
                final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
                final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
                final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
                final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
                final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
                final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
                final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
                final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
                final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
                final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
                final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
                final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
                final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
                final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
                final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
                final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
                final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
                final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
                final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
                final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
                final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
                final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
                final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
                final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
                final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
                final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
                final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
                final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
                final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
                final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
                final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
                final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
                final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
                final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
                final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
                final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
                final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
                final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
                final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
                final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
                final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
                final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
                final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
                final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
                final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
                // A page past the last row returns an empty list. For example, offset 100 on a
                // 90-row table returns nothing.
                final List<Transaction> _result = new ArrayList<Transaction>();
                // The loop runs at most limit times, because SQLite stops returning rows once the
                // window is filled.
                while (_stmt.step()) {
                    final Transaction _item;
                    _item = new Transaction();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _item.setId(_tmpId);
                    final String _tmpOrderNo;
                    if (_stmt.isNull(_columnIndexOfOrderNo)) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
                    }
                    _item.setOrderNo(_tmpOrderNo);
                    final String _tmpTxnNo;
                    if (_stmt.isNull(_columnIndexOfTxnNo)) {
                        _tmpTxnNo = null;
                    } else {
                        _tmpTxnNo = _stmt.getText(_columnIndexOfTxnNo);
                    }
                    _item.setTxnNo(_tmpTxnNo);
                    final String _tmpMid;
                    if (_stmt.isNull(_columnIndexOfMid)) {
                        _tmpMid = null;
                    } else {
                        _tmpMid = _stmt.getText(_columnIndexOfMid);
                    }
                    _item.setMid(_tmpMid);
                    final String _tmpTid;
                    if (_stmt.isNull(_columnIndexOfTid)) {
                        _tmpTid = null;
                    } else {
                        _tmpTid = _stmt.getText(_columnIndexOfTid);
                    }
                    _item.setTid(_tmpTid);
                    final String _tmpTxnType;
                    if (_stmt.isNull(_columnIndexOfTxnType)) {
                        _tmpTxnType = null;
                    } else {
                        _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
                    }
                    _item.setTxnType(_tmpTxnType);
                    final String _tmpProcessCode;
                    if (_stmt.isNull(_columnIndexOfProcessCode)) {
                        _tmpProcessCode = null;
                    } else {
                        _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
                    }
                    _item.setProcessCode(_tmpProcessCode);
                    final int _tmpStatus;
                    _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
                    _item.setStatus(_tmpStatus);
                    final byte[] _tmpCardNo;
                    if (_stmt.isNull(_columnIndexOfCardNo)) {
                        _tmpCardNo = null;
                    } else {
                        _tmpCardNo = _stmt.getBlob(_columnIndexOfCardNo);
                    }
                    // Here the blob and the decrypted string have separate locals, _tmpCardNo and
                    // _tmpCardNo_1. The decrypted one is what is set on the item.
                    final String _tmpCardNo_1 = __cryptoConverter.decrypt(_tmpCardNo);
                    _item.setCardNo(_tmpCardNo_1);
                    final int _tmpEntryMode;
                    _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
                    _item.setEntryMode(_tmpEntryMode);
                    final long _tmpAmount;
                    _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
                    _item.setAmount(_tmpAmount);
                    final AmountDetail _tmpAmountDetail;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfAmountDetail)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfAmountDetail);
                    }
                    // The stored amountDetail text, or null, is rebuilt into an AmountDetail.
                    _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
                    _item.setAmountDetail(_tmpAmountDetail);
                    final String _tmpStan;
                    if (_stmt.isNull(_columnIndexOfStan)) {
                        _tmpStan = null;
                    } else {
                        _tmpStan = _stmt.getText(_columnIndexOfStan);
                    }
                    _item.setStan(_tmpStan);
                    final Date _tmpTime;
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfTime)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfTime);
                    }
                    // time text becomes a Date through DateRoomConvert.fromString.
                    _tmpTime = DateRoomConvert.fromString(_tmp_1);
                    _item.setTime(_tmpTime);
                    final byte[] _tmpExpDate;
                    if (_stmt.isNull(_columnIndexOfExpDate)) {
                        _tmpExpDate = null;
                    } else {
                        _tmpExpDate = _stmt.getBlob(_columnIndexOfExpDate);
                    }
                    // expDate is decrypted into its own _1 local before being set, in the same way
                    // as cardNo.
                    final String _tmpExpDate_1 = __cryptoConverter.decrypt(_tmpExpDate);
                    _item.setExpDate(_tmpExpDate_1);
                    final String _tmpField22;
                    if (_stmt.isNull(_columnIndexOfField22)) {
                        _tmpField22 = null;
                    } else {
                        _tmpField22 = _stmt.getText(_columnIndexOfField22);
                    }
                    _item.setField22(_tmpField22);
                    final byte[] _tmpTrack2;
                    if (_stmt.isNull(_columnIndexOfTrack2)) {
                        _tmpTrack2 = null;
                    } else {
                        _tmpTrack2 = _stmt.getBlob(_columnIndexOfTrack2);
                    }
                    // track2 and track3 are decrypted from their blobs before being set.
                    final String _tmpTrack2_1 = __cryptoConverter.decrypt(_tmpTrack2);
                    _item.setTrack2(_tmpTrack2_1);
                    final byte[] _tmpTrack3;
                    if (_stmt.isNull(_columnIndexOfTrack3)) {
                        _tmpTrack3 = null;
                    } else {
                        _tmpTrack3 = _stmt.getBlob(_columnIndexOfTrack3);
                    }
                    final String _tmpTrack3_1 = __cryptoConverter.decrypt(_tmpTrack3);
                    _item.setTrack3(_tmpTrack3_1);
                    final String _tmpRrn;
                    if (_stmt.isNull(_columnIndexOfRrn)) {
                        _tmpRrn = null;
                    } else {
                        _tmpRrn = _stmt.getText(_columnIndexOfRrn);
                    }
                    _item.setRrn(_tmpRrn);
                    final String _tmpAuthCode;
                    if (_stmt.isNull(_columnIndexOfAuthCode)) {
                        _tmpAuthCode = null;
                    } else {
                        _tmpAuthCode = _stmt.getText(_columnIndexOfAuthCode);
                    }
                    _item.setAuthCode(_tmpAuthCode);
                    final String _tmpResultCode;
                    if (_stmt.isNull(_columnIndexOfResultCode)) {
                        _tmpResultCode = null;
                    } else {
                        _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
                    }
                    _item.setResultCode(_tmpResultCode);
                    final String _tmpBatchNo;
                    if (_stmt.isNull(_columnIndexOfBatchNo)) {
                        _tmpBatchNo = null;
                    } else {
                        _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
                    }
                    _item.setBatchNo(_tmpBatchNo);
                    final String _tmpOrigBatch;
                    if (_stmt.isNull(_columnIndexOfOrigBatch)) {
                        _tmpOrigBatch = null;
                    } else {
                        _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
                    }
                    _item.setOrigBatch(_tmpOrigBatch);
                    final String _tmpOrigStan;
                    if (_stmt.isNull(_columnIndexOfOrigStan)) {
                        _tmpOrigStan = null;
                    } else {
                        _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
                    }
                    _item.setOrigStan(_tmpOrigStan);
                    final String _tmpOrigAuthCode;
                    if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
                        _tmpOrigAuthCode = null;
                    } else {
                        _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
                    }
                    _item.setOrigAuthCode(_tmpOrigAuthCode);
                    final String _tmpOrigRrn;
                    if (_stmt.isNull(_columnIndexOfOrigRrn)) {
                        _tmpOrigRrn = null;
                    } else {
                        _tmpOrigRrn = _stmt.getText(_columnIndexOfOrigRrn);
                    }
                    _item.setOrigRrn(_tmpOrigRrn);
                    final String _tmpCardScheme;
                    if (_stmt.isNull(_columnIndexOfCardScheme)) {
                        _tmpCardScheme = null;
                    } else {
                        _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
                    }
                    _item.setCardScheme(_tmpCardScheme);
                    final boolean _tmpBatchUpFlag;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
                    // batchUpFlag is true for any nonzero stored value, so only 0 gives false.
                    _tmpBatchUpFlag = _tmp_2 != 0;
                    _item.setBatchUpFlag(_tmpBatchUpFlag);
                    final Date _tmpOrigDate;
                    final String _tmp_3;
                    if (_stmt.isNull(_columnIndexOfOrigDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfOrigDate);
                    }
                    // origDate is rebuilt from text the same way as time.
                    _tmpOrigDate = DateRoomConvert.fromString(_tmp_3);
                    _item.setOrigDate(_tmpOrigDate);
                    final String _tmpCurrencyCode;
                    if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
                        _tmpCurrencyCode = null;
                    } else {
                        _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
                    }
                    _item.setCurrencyCode(_tmpCurrencyCode);
                    final String _tmpQrPayCode;
                    if (_stmt.isNull(_columnIndexOfQrPayCode)) {
                        _tmpQrPayCode = null;
                    } else {
                        _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
                    }
                    _item.setQrPayCode(_tmpQrPayCode);
                    final String _tmpBizOrderNo;
                    if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
                        _tmpBizOrderNo = null;
                    } else {
                        _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
                    }
                    _item.setBizOrderNo(_tmpBizOrderNo);
                    final byte[] _tmpField55;
                    if (_stmt.isNull(_columnIndexOfField55)) {
                        _tmpField55 = null;
                    } else {
                        _tmpField55 = _stmt.getBlob(_columnIndexOfField55);
                    }
                    // field55 is decrypted last among the card columns.
                    final String _tmpField55_1 = __cryptoConverter.decrypt(_tmpField55);
                    _item.setField55(_tmpField55_1);
                    final String _tmpSignPath;
                    if (_stmt.isNull(_columnIndexOfSignPath)) {
                        _tmpSignPath = null;
                    } else {
                        _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
                    }
                    _item.setSignPath(_tmpSignPath);
                    final boolean _tmpSignatureRequired;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
                    // The two remaining flags use the same nonzero test.
                    _tmpSignatureRequired = _tmp_4 != 0;
                    _item.setSignatureRequired(_tmpSignatureRequired);
                    final boolean _tmpPinEntered;
                    final int _tmp_5;
                    _tmp_5 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
                    _tmpPinEntered = _tmp_5 != 0;
                    _item.setPinEntered(_tmpPinEntered);
                    final String _tmpCardSn;
                    if (_stmt.isNull(_columnIndexOfCardSn)) {
                        _tmpCardSn = null;
                    } else {
                        _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
                    }
                    _item.setCardSn(_tmpCardSn);
                    final String _tmpEmvPrintData;
                    if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
                        _tmpEmvPrintData = null;
                    } else {
                        _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
                    }
                    _item.setEmvPrintData(_tmpEmvPrintData);
                    final String _tmpRemarks;
                    if (_stmt.isNull(_columnIndexOfRemarks)) {
                        _tmpRemarks = null;
                    } else {
                        _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
                    }
                    _item.setRemarks(_tmpRemarks);
                    final String _tmpDccCurrency;
                    if (_stmt.isNull(_columnIndexOfDccCurrency)) {
                        _tmpDccCurrency = null;
                    } else {
                        _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
                    }
                    _item.setDccCurrency(_tmpDccCurrency);
                    final long _tmpDccExchangeAmount;
                    _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
                    _item.setDccExchangeAmount(_tmpDccExchangeAmount);
                    final String _tmpDccExchangeRate;
                    if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
                        _tmpDccExchangeRate = null;
                    } else {
                        _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
                    }
                    _item.setDccExchangeRate(_tmpDccExchangeRate);
                    final String _tmpDccMarkupRate;
                    if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
                        _tmpDccMarkupRate = null;
                    } else {
                        _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
                    }
                    _item.setDccMarkupRate(_tmpDccMarkupRate);
                    final long _tmpDccFeedAmount;
                    _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
                    _item.setDccFeedAmount(_tmpDccFeedAmount);
                    final String _tmpDigitalReceiptNo;
                    if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
                        _tmpDigitalReceiptNo = null;
                    } else {
                        _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
                    }
                    _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
                    final String _tmpDigitalReceiptUrl;
                    if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
                        _tmpDigitalReceiptUrl = null;
                    } else {
                        _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
                    }
                    _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
                    final String _tmpNpiDigitalReceiptUrl;
                    if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
                        _tmpNpiDigitalReceiptUrl = null;
                    } else {
                        _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
                    }
                    _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
                    final String _tmpUuid;
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpUuid = null;
                    } else {
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid);
                    }
                    _item.setUuid(_tmpUuid);
                    final String _tmpOperator;
                    if (_stmt.isNull(_columnIndexOfOperator)) {
                        _tmpOperator = null;
                    } else {
                        _tmpOperator = _stmt.getText(_columnIndexOfOperator);
                    }
                    _item.setOperator(_tmpOperator);
                    final String _tmpMerchantName;
                    if (_stmt.isNull(_columnIndexOfMerchantName)) {
                        _tmpMerchantName = null;
                    } else {
                        _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
                    }
                    _item.setMerchantName(_tmpMerchantName);
                    final String _tmpAddress1;
                    if (_stmt.isNull(_columnIndexOfAddress1)) {
                        _tmpAddress1 = null;
                    } else {
                        _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
                    }
                    _item.setAddress1(_tmpAddress1);
                    final String _tmpAddress2;
                    if (_stmt.isNull(_columnIndexOfAddress2)) {
                        _tmpAddress2 = null;
                    } else {
                        _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
                    }
                    _item.setAddress2(_tmpAddress2);
                    final String _tmpAddress3;
                    if (_stmt.isNull(_columnIndexOfAddress3)) {
                        _tmpAddress3 = null;
                    } else {
                        _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
                    }
                    _item.setAddress3(_tmpAddress3);
                    final String _tmpAddress4;
                    if (_stmt.isNull(_columnIndexOfAddress4)) {
                        _tmpAddress4 = null;
                    } else {
                        _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
                    }
                    _item.setAddress4(_tmpAddress4);
                    final String _tmpMerchantPhone;
                    if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
                        _tmpMerchantPhone = null;
                    } else {
                        _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
                    }
                    _item.setMerchantPhone(_tmpMerchantPhone);
                    final String _tmpTomsDigitalReceiptUrl;
                    if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
                        _tmpTomsDigitalReceiptUrl = null;
                    } else {
                        _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
                    }
                    _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
                    final int _tmpAmountDirection;
                    // The int fields are narrowed from long and would wrap if a stored value
                    // exceeded the int range.
                    _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
                    _item.setAmountDirection(_tmpAmountDirection);
                    final int _tmpAmountTarget;
                    _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
                    _item.setAmountTarget(_tmpAmountTarget);
                    final String _tmpKeyScheme;
                    if (_stmt.isNull(_columnIndexOfKeyScheme)) {
                        _tmpKeyScheme = null;
                    } else {
                        _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
                    }
                    _item.setKeyScheme(_tmpKeyScheme);
                    final int _tmpKeyMasterIndex;
                    _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
                    _item.setKeyMasterIndex(_tmpKeyMasterIndex);
                    final long _tmpReceivedCash;
                    _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
                    _item.setReceivedCash(_tmpReceivedCash);
                    // Rows are appended in id order, because the SQL sorts by ID.
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The statement is closed in the finally block even if mapping throws partway
                // through a page.
                _stmt.close();
            }
        });
    }

  /**
   * Reads a page of transactions for a merchant and terminal, decrypting the
   * sensitive card columns of each row.
   */
  @Override
  public List<Transaction> getByRange(final String mid, final String tid, final int limit,
      final int offset) {
    // Filters by mid and tid before paging, so offset counts only the rows of this merchant and
    // terminal pair. Example: limit 10 with offset 10 returns that pair's 11th to 20th rows by id.
    final String _sql = "SELECT * FROM `Transaction`  WHERE MID = ? and TID =? ORDER BY ID LIMIT ? OFFSET ?";
    // Read-only and outside a transaction, the same as the other queries.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null mid binds NULL, and MID = NULL is never true in SQL. A null mid or tid therefore
        // returns an empty list rather than the rows stored with NULL in that column.
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        // Parameters 3 and 4 come after the two filters, in the order that LIMIT ? OFFSET ?
        // appears in the SQL.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, offset);
        // Columns are located by name before the first step, and the same lookup fails fast if a
        // column is missing.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final List<Transaction> _result = new ArrayList<Transaction>();
        // Each row becomes one Transaction, mapped the same way as in getAll.
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          _item.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_columnIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_columnIndexOfTxnNo);
          }
          _item.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final byte[] _tmpCardNo;
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmpCardNo = null;
          } else {
            _tmpCardNo = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // _convertedCardNo holds the decrypted card number, and the raw blob in _tmpCardNo is
          // not kept on the item.
          final String _convertedCardNo = __cryptoConverter.decrypt(_tmpCardNo);
          _item.setCardNo(_convertedCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // amountDetail is rebuilt from its stored text.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTime);
          }
          // time text is turned back into a Date.
          _tmpTime = DateRoomConvert.fromString(_tmp_1);
          _item.setTime(_tmpTime);
          final byte[] _tmpExpDate;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmpExpDate = null;
          } else {
            _tmpExpDate = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // expDate is decrypted the same way as cardNo.
          final String _convertedExpDate = __cryptoConverter.decrypt(_tmpExpDate);
          _item.setExpDate(_convertedExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final byte[] _tmpTrack2;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _tmpTrack2 = null;
          } else {
            _tmpTrack2 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          // track2 and track3 are decrypted from their stored blobs.
          final String _convertedTrack2 = __cryptoConverter.decrypt(_tmpTrack2);
          _item.setTrack2(_convertedTrack2);
          final byte[] _tmpTrack3;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmpTrack3 = null;
          } else {
            _tmpTrack3 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          final String _convertedTrack3 = __cryptoConverter.decrypt(_tmpTrack3);
          _item.setTrack3(_convertedTrack3);
          final String _tmpRrn;
          if (_stmt.isNull(_columnIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_columnIndexOfRrn);
          }
          _item.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_columnIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_columnIndexOfAuthCode);
          }
          _item.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
          }
          _item.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_columnIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_columnIndexOfOrigRrn);
          }
          _item.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          // The flag is true for any nonzero value.
          _tmpBatchUpFlag = _tmp_2 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfOrigDate);
          }
          // origDate text is turned back into a Date.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_3);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final byte[] _tmpField55;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmpField55 = null;
          } else {
            _tmpField55 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 is decrypted from its blob, or from null.
          final String _convertedField55 = __cryptoConverter.decrypt(_tmpField55);
          _item.setField55(_convertedField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          // signatureRequired and pinEntered use the same nonzero rule.
          _tmpSignatureRequired = _tmp_4 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_5 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // dccExchangeAmount and dccFeedAmount are read as longs with no null check. This DAO
          // always writes them as numbers.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // amountDirection and amountTarget are narrowed to int.
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // keyMasterIndex is narrowed to int, and receivedCash below stays a long.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          // Rows are added in id order, because the query sorts by ID.
          _result.add(_item);
        }
        // An empty list means the pair has no rows in this window.
        return _result;
      } finally {
        // The statement is closed in every case, including when decrypt throws.
        _stmt.close();
      }
    });
  }

  // Returns every row whose stan equals the given text. More than one row can share a stan, so the
  // result is a list, and its order is not set. A null stan matches nothing, because stan = NULL
  // is never true.
  @Override
  public List<Transaction> getByStan(final String stan) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // stan is compared exactly as stored text, with no trimming or padding, so '000123' and
      // '123' count as different values.
      final String _sql = "SELECT * FROM `Transaction` WHERE stan = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds NULL, which makes the WHERE clause false for every row.
        if (stan == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, stan);
        }
        // Each column is located by name before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final List<Transaction> _result = new ArrayList<Transaction>();
        // Each row with a matching stan becomes one Transaction.
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          _item.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_columnIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_columnIndexOfTxnNo);
          }
          _item.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmpCardNo;
          // _raw__tmpCardNo holds the stored blob, and _tmpCardNo holds the decrypted text that is
          // set on the item.
          final byte[] _raw__tmpCardNo;
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _raw__tmpCardNo = null;
          } else {
            _raw__tmpCardNo = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // The card number is decrypted before it is set.
          _tmpCardNo = __cryptoConverter.decrypt(_raw__tmpCardNo);
          _item.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // amountDetail text is rebuilt with AmountDetailRoomConvert.fromString.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTime);
          }
          // time text is converted back to a Date.
          _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _item.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _raw__tmpExpDate;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _raw__tmpExpDate = null;
          } else {
            _raw__tmpExpDate = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // expDate is decrypted from its raw blob.
          _tmpExpDate = __cryptoConverter.decrypt(_raw__tmpExpDate);
          _item.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _raw__tmpTrack2;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _raw__tmpTrack2 = null;
          } else {
            _raw__tmpTrack2 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          // track2 is decrypted from its raw blob.
          _tmpTrack2 = __cryptoConverter.decrypt(_raw__tmpTrack2);
          _item.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _raw__tmpTrack3;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _raw__tmpTrack3 = null;
          } else {
            _raw__tmpTrack3 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          // track3 is decrypted from its raw blob.
          _tmpTrack3 = __cryptoConverter.decrypt(_raw__tmpTrack3);
          _item.setTrack3(_tmpTrack3);
          final String _tmpRrn;
          if (_stmt.isNull(_columnIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_columnIndexOfRrn);
          }
          _item.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_columnIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_columnIndexOfAuthCode);
          }
          _item.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
          }
          _item.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_columnIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_columnIndexOfOrigRrn);
          }
          _item.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          // Any nonzero stored value reads as true.
          _tmpBatchUpFlag = _tmp_3 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfOrigDate);
          }
          // origDate text is converted back to a Date.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_4);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _raw__tmpField55;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _raw__tmpField55 = null;
          } else {
            _raw__tmpField55 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 is decrypted from its raw blob.
          _tmpField55 = __cryptoConverter.decrypt(_raw__tmpField55);
          _item.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          // signatureRequired and pinEntered follow the same nonzero rule.
          _tmpSignatureRequired = _tmp_5 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_6 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // The DCC amounts are copied as longs.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // amountDirection and amountTarget are narrowed to int.
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // keyMasterIndex is narrowed to int, and receivedCash stays a long.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          // Matching rows are appended in the order SQLite returns them.
          _result.add(_item);
        }
        // No match returns an empty list, never null.
        return _result;
      } finally {
        // The statement is closed on every exit path.
        _stmt.close();
      }
    });
  }

  // Returns every row whose rrn equals the given text, as a list in no set order, because several
  // rows can share an rrn. A null rrn returns an empty list, since rrn = NULL is never true.
  @Override
  public List<Transaction> getByRrn(final String rrn) {
    // The SQL string is built once per call, outside the lambda, and only the bound rrn changes
    // between calls.
    final String _sql = "SELECT * FROM `Transaction` WHERE rrn = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null rrn is bound as NULL and matches no row.
        if (rrn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rrn);
        }
        // Column indexes are resolved by name, and a missing column throws before any row is
        // mapped.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final List<Transaction> _result = new ArrayList<Transaction>();
        // Each matching row is mapped to one Transaction.
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          _item.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_columnIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_columnIndexOfTxnNo);
          }
          _item.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmpCardNo;
          final byte[] _tmp;
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // The card number blob, or null, is decrypted before it is set.
          _tmpCardNo = __cryptoConverter.decrypt(_tmp);
          _item.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // amountDetail is rebuilt from its stored text.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTime);
          }
          // time text is converted back into a Date.
          _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _item.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // expDate is decrypted from its blob.
          _tmpExpDate = __cryptoConverter.decrypt(_tmp_3);
          _item.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _tmp_4;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          // track2 and track3 are decrypted from their blobs.
          _tmpTrack2 = __cryptoConverter.decrypt(_tmp_4);
          _item.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _tmp_5;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          _tmpTrack3 = __cryptoConverter.decrypt(_tmp_5);
          _item.setTrack3(_tmpTrack3);
          final String _tmpRrn;
          if (_stmt.isNull(_columnIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_columnIndexOfRrn);
          }
          _item.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_columnIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_columnIndexOfAuthCode);
          }
          _item.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
          }
          _item.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_columnIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_columnIndexOfOrigRrn);
          }
          _item.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          // The flag reads true for any nonzero value.
          _tmpBatchUpFlag = _tmp_6 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfOrigDate);
          }
          // origDate is rebuilt from text.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_7);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _tmp_8;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 is decrypted from its blob.
          _tmpField55 = __cryptoConverter.decrypt(_tmp_8);
          _item.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          // The remaining two flags use the same nonzero test.
          _tmpSignatureRequired = _tmp_9 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_10 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // The DCC amounts are copied as longs with no null check.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // The int fields are narrowed from long.
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          // receivedCash is copied as a long.
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          _result.add(_item);
        }
        // An rrn with no rows returns an empty list.
        return _result;
      } finally {
        // The statement is closed whatever happens inside the try.
        _stmt.close();
      }
    });
  }

  // Returns every row whose authCode equals the given text, in no set order. Several rows can
  // share an auth code, and a null authCode returns an empty list because authCode = NULL is never
  // true.
  @Override
  public List<Transaction> getByAuthCode(final String authCode) {
    // authCode is compared exactly as text, with no case folding or trimming.
    final String _sql = "SELECT * FROM `Transaction` WHERE authCode = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument is bound as NULL, which matches nothing.
        if (authCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, authCode);
        }
        // These locals are named _cursorIndexOf instead of _columnIndexOf, but they hold the same
        // by-name column positions.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _cursorIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _cursorIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _cursorIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _cursorIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _cursorIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _cursorIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _cursorIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _cursorIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _cursorIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _cursorIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _cursorIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _cursorIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _cursorIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _cursorIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _cursorIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _cursorIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _cursorIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _cursorIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _cursorIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _cursorIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _cursorIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _cursorIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _cursorIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _cursorIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _cursorIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _cursorIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _cursorIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _cursorIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _cursorIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _cursorIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _cursorIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _cursorIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _cursorIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _cursorIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _cursorIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _cursorIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _cursorIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _cursorIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _cursorIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final List<Transaction> _result = new ArrayList<Transaction>();
        // Each matching row becomes one Transaction.
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_cursorIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
          }
          _item.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_cursorIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_cursorIndexOfTxnNo);
          }
          _item.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_cursorIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_cursorIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_cursorIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_cursorIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_cursorIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_cursorIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfStatus));
          _item.setStatus(_tmpStatus);
          // This reader uses generic locals: _tmp for the decrypted card number and _tmp_1 for the
          // raw blob. The names differ from the other readers, but the mapping does not.
          final String _tmp;
          final byte[] _tmp_1;
          if (_stmt.isNull(_cursorIndexOfCardNo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getBlob(_cursorIndexOfCardNo);
          }
          // The card blob, or null, is decrypted before it is set.
          _tmp = __cryptoConverter.decrypt(_tmp_1);
          _item.setCardNo(_tmp);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_cursorIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          // amountDetail is rebuilt from its stored text.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTime);
          }
          // time text is converted back into a Date.
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item.setTime(_tmpTime);
          final String _tmp_4;
          final byte[] _tmp_5;
          if (_stmt.isNull(_cursorIndexOfExpDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_cursorIndexOfExpDate);
          }
          // Here _tmp_5 is the expDate blob and _tmp_4 is its decrypted text.
          _tmp_4 = __cryptoConverter.decrypt(_tmp_5);
          _item.setExpDate(_tmp_4);
          final String _tmpField22;
          if (_stmt.isNull(_cursorIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_cursorIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final String _tmp_6;
          final byte[] _tmp_7;
          if (_stmt.isNull(_cursorIndexOfTrack2)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getBlob(_cursorIndexOfTrack2);
          }
          // _tmp_7 and _tmp_6 carry the track2 blob and its decrypted string.
          _tmp_6 = __cryptoConverter.decrypt(_tmp_7);
          _item.setTrack2(_tmp_6);
          final String _tmp_8;
          final byte[] _tmp_9;
          if (_stmt.isNull(_cursorIndexOfTrack3)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getBlob(_cursorIndexOfTrack3);
          }
          // _tmp_9 and _tmp_8 carry the track3 blob and its decrypted string.
          _tmp_8 = __cryptoConverter.decrypt(_tmp_9);
          _item.setTrack3(_tmp_8);
          final String _tmpRrn;
          if (_stmt.isNull(_cursorIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_cursorIndexOfRrn);
          }
          _item.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_cursorIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_cursorIndexOfAuthCode);
          }
          _item.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_cursorIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_cursorIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_cursorIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_cursorIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_cursorIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_cursorIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_cursorIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_cursorIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_cursorIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_cursorIndexOfOrigAuthCode);
          }
          _item.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_cursorIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_cursorIndexOfOrigRrn);
          }
          _item.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfBatchUpFlag));
          // batchUpFlag is true for any nonzero value.
          _tmpBatchUpFlag = _tmp_10 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfOrigDate)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfOrigDate);
          }
          // origDate is rebuilt from text.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_11);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_cursorIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_cursorIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_cursorIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_cursorIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final String _tmp_12;
          final byte[] _tmp_13;
          if (_stmt.isNull(_cursorIndexOfField55)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getBlob(_cursorIndexOfField55);
          }
          // _tmp_13 is the field55 blob and _tmp_12 its decrypted text.
          _tmp_12 = __cryptoConverter.decrypt(_tmp_13);
          _item.setField55(_tmp_12);
          final String _tmpSignPath;
          if (_stmt.isNull(_cursorIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_cursorIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_14;
          _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfSignatureRequired));
          // The other two flags follow the same nonzero rule.
          _tmpSignatureRequired = _tmp_14 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfPinEntered));
          _tmpPinEntered = _tmp_15 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_cursorIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_cursorIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_cursorIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_cursorIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_cursorIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_cursorIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_cursorIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_cursorIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // The DCC amounts are copied as longs.
          _tmpDccExchangeAmount = _stmt.getLong(_cursorIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_cursorIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_cursorIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_cursorIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_cursorIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_cursorIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_cursorIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_cursorIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_cursorIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_cursorIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_cursorIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_cursorIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_cursorIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_cursorIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_cursorIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_cursorIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_cursorIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_cursorIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_cursorIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_cursorIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_cursorIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_cursorIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_cursorIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_cursorIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_cursorIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_cursorIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // amountDirection and amountTarget are narrowed to int.
          _tmpAmountDirection = (int) (_stmt.getLong(_cursorIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_cursorIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_cursorIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // keyMasterIndex is narrowed to int.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_cursorIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          // receivedCash is read as a long.
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          _result.add(_item);
        }
        // No matching auth code returns an empty list.
        return _result;
      } finally {
        // The statement is closed on every path.
        _stmt.close();
      }
    });
  }

  // Reads one transaction by its transaction number; sensitive columns are decrypted on read.
  @Override
  public Transaction getByTxnNo(final String txnNo) {
    // txnNo is matched exactly. If several rows share it, only the row from the first step is
    // returned, and since there is no ORDER BY the query does not fix which row that is. A null
    // txnNo returns null, because txnNo = NULL is never true.
    final String _sql = "SELECT * FROM `Transaction` WHERE txnNo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds NULL, so no row can match.
        if (txnNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, txnNo);
        }
        // All columns are located by name, even though at most one row is mapped.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        // _result is assigned on both branches: either a mapped Transaction or null.
        final Transaction _result;
        // Only one step is taken, so any further rows with the same txnNo are never read.
        if (_stmt.step()) {
          _result = new Transaction();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          _result.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_columnIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_columnIndexOfTxnNo);
          }
          _result.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _result.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _result.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _result.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _result.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final String _tmpCardNo;
          final byte[] _tmp;
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // this.__cryptoConverter is the same shared field the other readers use without this.
          _tmpCardNo = this.__cryptoConverter.decrypt(_tmp);
          _result.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _result.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _result.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // amountDetail is rebuilt from its stored text.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _result.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _result.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTime);
          }
          // time text is converted back into a Date.
          _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _result.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // expDate is decrypted through the same shared converter.
          _tmpExpDate = this.__cryptoConverter.decrypt(_tmp_3);
          _result.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _result.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _tmp_4;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          // track2 and track3 are decrypted from their blobs.
          _tmpTrack2 = this.__cryptoConverter.decrypt(_tmp_4);
          _result.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _tmp_5;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          _tmpTrack3 = this.__cryptoConverter.decrypt(_tmp_5);
          _result.setTrack3(_tmpTrack3);
          final String _tmpRrn;
          if (_stmt.isNull(_columnIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_columnIndexOfRrn);
          }
          _result.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_columnIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_columnIndexOfAuthCode);
          }
          _result.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _result.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _result.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _result.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _result.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
          }
          _result.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_columnIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_columnIndexOfOrigRrn);
          }
          _result.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _result.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          // batchUpFlag is true for any nonzero value.
          _tmpBatchUpFlag = _tmp_6 != 0;
          _result.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfOrigDate);
          }
          // origDate is rebuilt from text.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_7);
          _result.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _result.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _result.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _result.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _tmp_8;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 is decrypted from its blob.
          _tmpField55 = this.__cryptoConverter.decrypt(_tmp_8);
          _result.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _result.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          // The other two flags use the same nonzero rule.
          _tmpSignatureRequired = _tmp_9 != 0;
          _result.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_10 != 0;
          _result.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _result.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _result.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _result.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _result.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // The DCC amounts are copied as longs.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _result.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _result.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _result.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _result.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _result.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _result.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _result.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _result.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _result.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _result.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _result.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _result.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _result.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _result.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _result.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _result.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // The int fields are narrowed from long.
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _result.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _result.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _result.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _result.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          // receivedCash is copied as a long.
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _result.setReceivedCash(_tmpReceivedCash);
        } else {
          // No matching txnNo returns null, so callers must check the result.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed whether or not a row was found.
        _stmt.close();
      }
    });
  }

  // Returns the rows whose stored time falls on the same calendar date as day, ignoring the time
  // of day. SQLite's DATE() is applied to both the stored text and the bound text. DATE() gives
  // NULL for text it cannot read as a date, and NULL never compares equal, so a row matches only
  // when both values are in a form DATE() accepts.
  @Override
  public List<Transaction> getByDay(final Date day) {
    // DATE() reduces both sides to a year-month-day value before comparing. A morning time and an
    // evening time on the same date both equal that date.
    final String _sql = "SELECT * FROM `Transaction` WHERE DATE(time) = DATE(?) ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // _argIndex is declared before the try here. The single placeholder is still index 1.
      int _argIndex = 1;
      try {
        // The day is converted with the same DateRoomConvert.fromDate that stores time, so both
        // sides of the comparison start from the same text form.
        final String _tmp = DateRoomConvert.fromDate(day);
        // A null conversion binds NULL. DATE(NULL) is NULL, so the query then returns no rows.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Columns are looked up by name, as in the other full-row readers.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final List<Transaction> _result = new ArrayList<Transaction>();
        // Each matching row becomes one Transaction, in whatever order SQLite returns them, since
        // the query has no ORDER BY.
        while (_stmt.step()) {
          // Unlike the other list readers, several text columns here are mapped with a one-line
          // conditional instead of an if/else. The stored NULL still becomes a null field.
          final Transaction _item = new Transaction();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          _item.setOrderNo(_tmpOrderNo);
          // The conditional form reads text only when the column is not NULL, which is the same
          // rule the if/else blocks follow.
          _item.setTxnNo(_stmt.isNull(_columnIndexOfTxnNo) ? null : _stmt.getText(_columnIndexOfTxnNo));
          _item.setMid(_stmt.isNull(_columnIndexOfMid) ? null : _stmt.getText(_columnIndexOfMid));
          _item.setTid(_stmt.isNull(_columnIndexOfTid) ? null : _stmt.getText(_columnIndexOfTid));
          _item.setTxnType(_stmt.isNull(_columnIndexOfTxnType) ? null : _stmt.getText(_columnIndexOfTxnType));
          _item.setProcessCode(_stmt.isNull(_columnIndexOfProcessCode) ? null : _stmt.getText(_columnIndexOfProcessCode));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmpCardNo;
          final byte[] _tmp_1;
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // The card blob, or null, is decrypted before it is set.
          _tmpCardNo = __cryptoConverter.decrypt(_tmp_1);
          _item.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // amountDetail is rebuilt from its stored text.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
          _item.setAmountDetail(_tmpAmountDetail);
          // stan uses the one-line null check as well.
          _item.setStan(_stmt.isNull(_columnIndexOfStan) ? null : _stmt.getText(_columnIndexOfStan));
          final Date _tmpTime;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTime);
          }
          // The same stored time text that the WHERE clause tested is turned back into a Date
          // here.
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // expDate is decrypted from its blob.
          _tmpExpDate = __cryptoConverter.decrypt(_tmp_4);
          _item.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _tmp_5;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          // track2 and track3 are decrypted from their blobs.
          _tmpTrack2 = __cryptoConverter.decrypt(_tmp_5);
          _item.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _tmp_6;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          _tmpTrack3 = __cryptoConverter.decrypt(_tmp_6);
          _item.setTrack3(_tmpTrack3);
          final String _tmpRrn;
          if (_stmt.isNull(_columnIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_columnIndexOfRrn);
          }
          _item.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_columnIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_columnIndexOfAuthCode);
          }
          _item.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
          }
          _item.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_columnIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_columnIndexOfOrigRrn);
          }
          _item.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          // batchUpFlag is true for any nonzero value.
          _tmpBatchUpFlag = _tmp_7 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfOrigDate);
          }
          // origDate is rebuilt from text. Only time takes part in the date filter.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_8);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _tmp_9;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 is decrypted from its blob.
          _tmpField55 = __cryptoConverter.decrypt(_tmp_9);
          _item.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          // The two remaining flags follow the same nonzero rule.
          _tmpSignatureRequired = _tmp_10 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_11 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // The DCC amounts are copied as longs.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // amountDirection and amountTarget are narrowed to int.
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // keyMasterIndex is narrowed to int, and receivedCash below stays a long.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          // Each row that matches the day is appended in the order it arrives.
          _result.add(_item);
        }
        // A day with no rows returns an empty list.
        return _result;
      } finally {
        // The statement is closed on every path.
        _stmt.close();
      }
    });
  }

  // Counts all rows with SQL instead of loading them, so no column is decrypted. COUNT(*) always
  // yields one row, which makes the else branch that gives 0 only a fallback. The count is
  // narrowed to int.
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT (*) FROM `Transaction`";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // The one result row holds the count in column 0.
        if (_stmt.step()) {
          // A count above the int range would wrap when narrowed, although a table that large is
          // far beyond what the other methods could load.
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        // The statement is closed after its single step.
        _stmt.close();
      }
    });
  }

  // Counts the rows for one merchant and terminal without loading them. A null mid or tid gives 0,
  // because an equality test with NULL is never true. The count covers the same rows that
  // getByRange(mid, tid, ...) pages through, so 45 rows at limit 20 fill three pages.
  @Override
  public int getCountByMidTid(final String mid, final String tid) {
    // The WHERE clause is identical to the one in getByMidTid and the filtered getByRange, so all
    // three agree on which rows belong to a pair.
    final String _sql = "SELECT COUNT (*) FROM `Transaction` WHERE MID = ? and TID =?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // mid binds to index 1 and tid to index 2, in the order MID and TID appear in the SQL.
      int _argIndex = 1;
      try {
        // A null mid is bound as NULL, which makes the count 0.
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        // The same rule applies to tid.
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        final int _result;
        // COUNT(*) returns one row even when nothing matches, and that row reads 0.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          // A fallback that applies only if no row comes back at all.
          _result = 0;
        }
        return _result;
      } finally {
        // The statement is closed on every path.
        _stmt.close();
      }
    });
  }

  // Loads every transaction stored for the given merchant and terminal id.
  @Override
  public List<Transaction> getByMidTid(final String mid, final String tid) {
    // The same filter as getCountByMidTid, but every matching row is loaded at once, with no ORDER
    // BY and no LIMIT. The filtered getByRange is the paged form of this query.
    final String _sql = "SELECT * FROM `Transaction` WHERE MID = ? and TID =?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null mid binds NULL, and the query then returns an empty list.
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        // A null tid has the same effect.
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        // Columns are located by name, as in every full-row reader.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final List<Transaction> _result = new ArrayList<Transaction>();
        // Each row of the pair becomes one Transaction.
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          _item.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_columnIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_columnIndexOfTxnNo);
          }
          _item.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmpCardNo;
          final byte[] _tmp;
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // The card blob, or null, is decrypted before it is set.
          _tmpCardNo = __cryptoConverter.decrypt(_tmp);
          _item.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // amountDetail is rebuilt from its stored text.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTime);
          }
          // time text is converted back into a Date.
          _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _item.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // expDate is decrypted from its blob.
          _tmpExpDate = __cryptoConverter.decrypt(_tmp_3);
          _item.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _tmp_4;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          // track2 and track3 are decrypted from their blobs.
          _tmpTrack2 = __cryptoConverter.decrypt(_tmp_4);
          _item.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _tmp_5;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          _tmpTrack3 = __cryptoConverter.decrypt(_tmp_5);
          _item.setTrack3(_tmpTrack3);
          final String _tmpRrn;
          if (_stmt.isNull(_columnIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_columnIndexOfRrn);
          }
          _item.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_columnIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_columnIndexOfAuthCode);
          }
          _item.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
          }
          _item.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_columnIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_columnIndexOfOrigRrn);
          }
          _item.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          // batchUpFlag is true for any nonzero value.
          _tmpBatchUpFlag = _tmp_6 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfOrigDate);
          }
          // origDate is rebuilt from text.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_7);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _tmp_8;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 is decrypted from its blob.
          _tmpField55 = __cryptoConverter.decrypt(_tmp_8);
          _item.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          // signatureRequired and pinEntered use the same nonzero rule.
          _tmpSignatureRequired = _tmp_9 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_10 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // The DCC amounts are copied as longs.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // amountDirection and amountTarget are narrowed to int.
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // keyMasterIndex is narrowed to int.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          // receivedCash is copied as a long.
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          _result.add(_item);
        }
        // A pair with no rows returns an empty list.
        return _result;
      } finally {
        // The statement is closed on every path.
        _stmt.close();
      }
    });
  }

    // Builds one TransactionSummary per txnType for a merchant and terminal, holding the number of
    // rows and the sum of their amounts. Example: three rows with txnType SALE and amounts 100,
    // 250 and 50 give one entry with count 3 and amount 400. A null mid or tid returns an empty
    // list, and all rows with a NULL txnType form a single group whose txnType is null.
    @Override
    public List<TransactionSummary> getTransactionSummary(final String mid, final String tid) {
        // Read-only and outside a transaction. The SQL is built inside the lambda, but it is still
        // a constant string.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // amountDirection and amountTarget are neither grouped nor aggregated, so SQLite takes
            // each one from a single row of the group. They describe the whole group only if every
            // row of that txnType stores the same values. Because the query has no ORDER BY, the
            // groups come back in no set order.
            final String _sql = "SELECT txnType AS txnType, amountDirection AS amountDirection,amountTarget AS amountTarget, COUNT(*) AS count, SUM(amount) AS amount  FROM `Transaction` WHERE mid = ? AND tid = ? GROUP BY txnType";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // mid binds to index 1 and tid to index 2. Binding NULL for either one leaves no
                // group at all.
                if (mid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, mid);
                }
                _argIndex = 2;
                // A null tid is bound as NULL in the same way.
                if (tid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, tid);
                }
                // The list stays empty when the pair has no rows.
                final List<TransactionSummary> _result = new ArrayList<TransactionSummary>();
                // Each step is one txnType group, not one transaction.
                while (_stmt.step()) {
                    final TransactionSummary _item;
                    _item = new TransactionSummary();
                    final String _tmpTxnType;
                    // Results are read by position, 0 to 4, in the order the SELECT lists its
                    // aliases. Reordering the SELECT would require changing these indexes.
                    if (_stmt.isNull(0)) {
                        _tmpTxnType = null;
                    } else {
                        _tmpTxnType = _stmt.getText(0);
                    }
                    _item.setTxnType(_tmpTxnType);
                    final int _tmpAmountDirection;
                    // amountDirection and amountTarget are narrowed to int from the single row
                    // SQLite chose for the group.
                    _tmpAmountDirection = (int) (_stmt.getLong(1));
                    _item.setAmountDirection(_tmpAmountDirection);
                    final int _tmpAmountTarget;
                    _tmpAmountTarget = (int) (_stmt.getLong(2));
                    _item.setAmountTarget(_tmpAmountTarget);
                    final int _tmpCount;
                    // The group's row count is at least 1, because a group only exists when it has
                    // rows.
                    _tmpCount = (int) (_stmt.getLong(3));
                    _item.setCount(_tmpCount);
                    final long _tmpAmount;
                    // SUM(amount) over the group is read as a long. If the sum exceeded the long
                    // range SQLite would raise an error rather than wrap.
                    _tmpAmount = _stmt.getLong(4);
                    _item.setAmount(_tmpAmount);
                    // Each summary is added in the order its group arrives.
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The statement is closed on every path.
                _stmt.close();
            }
        });
    }

    // Removes every row in the table inside a write transaction and returns the changed-row count
    // read back on the same connection. For example, a table of 12 rows returns 12, and an empty
    // table returns 0.
    @Override
    public int deleteAll() {
        // false, true gives a writable connection and a transaction, so the delete is committed
        // only if the lambda returns normally.
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // There is no WHERE clause, so every row goes regardless of mid, tid or batch.
            final String _sql = "DELETE FROM `Transaction` ";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A single step runs the DELETE, which produces no result rows.
                _stmt.step();
                // The count is read right after the DELETE and on the same connection, which is
                // why it has to come before the statement is closed and the lambda returns.
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _stmt.close();
            }
        });
    }

    // Deletes every row whose stan equals the given text, inside a write transaction. Several rows
    // can share a stan, and all of them are removed. Nothing reports how many rows went, and a
    // null stan deletes nothing because stan = NULL is never true.
    @Override
    public void deleteByStan(final String stan) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // stan is compared exactly as text, the same way getByStan compares it, so this
            // removes exactly the rows that getByStan would return for the same value.
            final String _sql = "DELETE FROM `Transaction` WHERE stan = (?)";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // A null stan is bound as NULL, so the WHERE clause matches no row.
                if (stan == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, stan);
                }
                // A single step runs the DELETE, and its result is not read.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            // The lambda must return a value for performBlocking, so it returns null, which this
            // void method ignores.
            return null;
        });
    }

    // Returns an empty list because this DAO needs no converter supplied from outside: it calls
    // the Date and AmountDetail converters statically and creates its CryptoConverter in a field
    // initializer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}
