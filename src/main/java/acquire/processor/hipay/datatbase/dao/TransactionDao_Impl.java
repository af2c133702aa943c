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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  // A single converter is shared by the insert and update bindings, so both encrypt the same way.
  private final CryptoConverter __cryptoConverter = new CryptoConverter();

  private final EntityInsertAdapter<Transaction> __insertAdapterOfTransaction;

  private final EntityDeleteOrUpdateAdapter<Transaction> __deleteAdapterOfTransaction;

  private final EntityDeleteOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  // The adapters are built once per DAO, and their SQL text never changes afterwards.
  public TransactionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTransaction = new EntityInsertAdapter<Transaction>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE removes any row that conflicts on a unique key, such as a matching id,
        // and writes this one in its place, so saving an existing id overwrites the whole row.
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has not been saved yet gets a
        // new key from SQLite (when id is the integer primary key) instead of being stored under
        // 0. The column list has 61 names and there are 61 placeholders; bind() fills them by
        // position.
        return "INSERT OR REPLACE INTO `Transaction` (`id`,`orderNo`,`txnNo`,`mid`,`tid`,`txnType`,`processCode`,`status`,`cardNo`,`entryMode`,`amount`,`amountDetail`,`stan`,`time`,`expDate`,`field22`,`track2`,`track3`,`rrn`,`authCode`,`resultCode`,`batchNo`,`origBatch`,`origStan`,`origAuthCode`,`origRrn`,`cardScheme`,`batchUpFlag`,`origDate`,`currencyCode`,`qrPayCode`,`bizOrderNo`,`field55`,`signPath`,`signatureRequired`,`pinEntered`,`cardSn`,`emvPrintData`,`remarks`,`dccCurrency`,`dccExchangeAmount`,`dccExchangeRate`,`dccMarkupRate`,`dccFeedAmount`,`digitalReceiptNo`,`digitalReceiptUrl`,`npiDigitalReceiptUrl`,`uuid`,`operator`,`merchantName`,`address1`,`address2`,`address3`,`address4`,`merchantPhone`,`tomsDigitalReceiptUrl`,`amountDirection`,`amountTarget`,`keyScheme`,`keyMasterIndex`,`receivedCash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each index here must match the position of its column in createQuery(). Adding, removing
      // or reordering a column means changing the query and this method together, and the update
      // adapter as well. Otherwise values land in the wrong columns without any error.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Transaction entity) {
        // The id is bound as is. The SQL nullif, not this code, turns 0 into a new key.
        statement.bindLong(1, entity.getId());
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
        // status, entryMode and amount are primitive values bound directly, so these columns
        // always get a number and never NULL.
        statement.bindLong(8, entity.getStatus());
        // The card number is stored as an encrypted BLOB, never as plain text. Expiry date, track
        // 2, track 3 and field 55 are handled the same way. When the converter returns null, SQL
        // NULL is stored.
        final byte[] _tmp = __cryptoConverter.encrypt(entity.getCardNo());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindBlob(9, _tmp);
        }
        statement.bindLong(10, entity.getEntryMode());
        statement.bindLong(11, entity.getAmount());
        // The amount detail object is converted to text for column 12. A null result is stored as
        // NULL.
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
        // The time is stored as the text that DateRoomConvert produces. Column 29 uses the same
        // conversion for origDate, so both dates share one text format.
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
        // Booleans are stored as 1 for true and 0 for false. batchUpFlag, signatureRequired and
        // pinEntered are bound this way, and none of them is ever NULL.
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
        // DCC amounts are bound as integers, while the DCC exchange and markup rates are bound as
        // text in 42 and 43.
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
        // amountDirection, amountTarget, keyMasterIndex and receivedCash are numeric, so they
        // always get a value. keyScheme, bound between them, may be NULL.
        statement.bindLong(57, entity.getAmountDirection());
        statement.bindLong(58, entity.getAmountTarget());
        if (entity.getKeyScheme() == null) {
          statement.bindNull(59);
        } else {
          statement.bindText(59, entity.getKeyScheme());
        }
        statement.bindLong(60, entity.getKeyMasterIndex());
        statement.bindLong(61, entity.getReceivedCash());
      }
    };
    // The delete binding uses a single placeholder, the id.
    this.__deleteAdapterOfTransaction = new EntityDeleteOrUpdateAdapter<Transaction>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The delete matches on id alone; no other field of the entity is looked at. An id with no
        // matching row deletes nothing.
        return "DELETE FROM `Transaction` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Transaction entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The update binds the same values as the insert, plus the id for the WHERE clause.
    this.__updateAdapterOfTransaction = new EntityDeleteOrUpdateAdapter<Transaction>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint violation and undoes what it had
        // changed. There are 62 placeholders: 61 in SET, in the same order as the insert, plus the
        // id in WHERE. A row whose id is missing from the table is left untouched, and no error is
        // raised.
        return "UPDATE OR ABORT `Transaction` SET `id` = ?,`orderNo` = ?,`txnNo` = ?,`mid` = ?,`tid` = ?,`txnType` = ?,`processCode` = ?,`status` = ?,`cardNo` = ?,`entryMode` = ?,`amount` = ?,`amountDetail` = ?,`stan` = ?,`time` = ?,`expDate` = ?,`field22` = ?,`track2` = ?,`track3` = ?,`rrn` = ?,`authCode` = ?,`resultCode` = ?,`batchNo` = ?,`origBatch` = ?,`origStan` = ?,`origAuthCode` = ?,`origRrn` = ?,`cardScheme` = ?,`batchUpFlag` = ?,`origDate` = ?,`currencyCode` = ?,`qrPayCode` = ?,`bizOrderNo` = ?,`field55` = ?,`signPath` = ?,`signatureRequired` = ?,`pinEntered` = ?,`cardSn` = ?,`emvPrintData` = ?,`remarks` = ?,`dccCurrency` = ?,`dccExchangeAmount` = ?,`dccExchangeRate` = ?,`dccMarkupRate` = ?,`dccFeedAmount` = ?,`digitalReceiptNo` = ?,`digitalReceiptUrl` = ?,`npiDigitalReceiptUrl` = ?,`uuid` = ?,`operator` = ?,`merchantName` = ?,`address1` = ?,`address2` = ?,`address3` = ?,`address4` = ?,`merchantPhone` = ?,`tomsDigitalReceiptUrl` = ?,`amountDirection` = ?,`amountTarget` = ?,`keyScheme` = ?,`keyMasterIndex` = ?,`receivedCash` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Transaction entity) {
        // This is the SET value for id. It must equal the WHERE value bound at 62, or the update
        // would rewrite the key of the matched row.
        statement.bindLong(1, entity.getId());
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
        // Same encryption as the insert binding. Whether a row was written by insert or by update,
        // these sensitive columns hold the same kind of ciphertext.
        final byte[] _tmp = __cryptoConverter.encrypt(entity.getCardNo());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindBlob(9, _tmp);
        }
        statement.bindLong(10, entity.getEntryMode());
        statement.bindLong(11, entity.getAmount());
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
        // WHERE takes the same id that was bound to SET position 1, so an update rewrites every
        // column but never moves the row to another key. There is no nullif here, so an id of 0
        // only matches a row stored under 0.
        statement.bindLong(62, entity.getId());
      }
    };
  }

}
