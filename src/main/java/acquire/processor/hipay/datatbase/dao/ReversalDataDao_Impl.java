/*
 * Stores reversal records in the `ReversalData` SQLite table and reads them back, keeping card
 * number and expiry date only as encrypted blobs. The constructor builds an insert adapter and an
 * update adapter once. Both bind the 21 entity fields in the same column order, and both encrypt
 * the two sensitive fields through one shared CryptoConverter. `findAll` reverses that mapping row
 * by row, decrypting the same two columns. Every operation runs through `DBUtil.performBlocking`
 * on the held database: writes run in a transaction, and reads run read-only without one.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.ReversalData;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.newland.sensitive_guard.convert.CryptoConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReversalDataDao_Impl implements ReversalDataDao {
  // Database handle that every method passes to `DBUtil.performBlocking`, which supplies the
  // connection each operation runs on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every `insert` call; because its query uses INSERT
  // OR REPLACE, a conflicting row is overwritten rather than rejected.
  private final EntityInsertAdapter<ReversalData> __insertAdapterOfReversalData;

  // Built once and reused by every `update`; it matches rows by `id` only.
  private final EntityDeleteOrUpdateAdapter<ReversalData> __updateAdapterOfReversalData;

  // One converter instance is shared by both write adapters and by `findAll`, so a blob written by
  // `encrypt` is read back by `decrypt` on the same object.
  private final CryptoConverter __cryptoConverter = new CryptoConverter();

  // Both adapters must exist before any DAO method runs, which is why they are created here rather
  // than per call.
  public ReversalDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfReversalData = new EntityInsertAdapter<ReversalData>() {
      @Override
      protected @NonNull String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so an entity whose id is still 0 is not
        // stored under key 0; any other id, e.g. 7, is written as given and, through OR REPLACE,
        // replaces a conflicting row.
        return "INSERT OR REPLACE INTO `ReversalData` (`id`,`hasSend`,`batchNo`,`mid`,`tid`,`txnType`,`cardNo`,`entryMode`,`processCode`,`amount`,`stan`,`expDate`,`field22`,`cardSn`,`serverCode`,`origAuthCode`,`currencyCode`,`field55`,`nii`,`keyScheme`,`keyMasterIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 21 must follow the column list of the query exactly; reordering
      // either one silently stores values in the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final ReversalData entity) {
        // The id at position 1 feeds the `nullif` in the query, so 0 becomes NULL here.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHasSend());
        if (entity.getBatchNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBatchNo());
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
        // The card number is encrypted before binding; if the converter returns null, the column
        // is stored as NULL instead of an empty blob.
        final byte[] _tmp = __cryptoConverter.encrypt(entity.getCardNo());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, _tmp);
        }
        // Primitive fields such as entryMode cannot be null, so they are bound directly without a
        // null check.
        statement.bindLong(8, entity.getEntryMode());
        if (entity.getProcessCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getProcessCode());
        }
        statement.bindLong(10, entity.getAmount());
        if (entity.getStan() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStan());
        }
        // Expiry date gets the same encrypt-then-bind treatment as the card number, so both are
        // stored as BLOB rather than TEXT.
        final byte[] _tmp_1 = __cryptoConverter.encrypt(entity.getExpDate());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindBlob(12, _tmp_1);
        }
        if (entity.getField22() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getField22());
        }
        if (entity.getCardSn() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCardSn());
        }
        if (entity.getServerCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getServerCode());
        }
        if (entity.getOrigAuthCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getOrigAuthCode());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getCurrencyCode());
        }
        if (entity.getField55() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getField55());
        }
        if (entity.getNii() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getNii());
        }
        if (entity.getKeyScheme() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getKeyScheme());
        }
        // keyMasterIndex is the 21st and last value, matching the final column in the insert list.
        statement.bindLong(21, entity.getKeyMasterIndex());
      }
    };
    // The update binds the same 21 values in the same order as the insert, plus a 22nd value for
    // the WHERE clause.
    this.__updateAdapterOfReversalData = new EntityDeleteOrUpdateAdapter<ReversalData>() {
      @Override
      protected @NonNull String createQuery() {
        // OR ABORT stops this statement on a constraint conflict instead of replacing rows. `id`
        // is also assigned, but it gets the same value as the WHERE key.
        return "UPDATE OR ABORT `ReversalData` SET `id` = ?,`hasSend` = ?,`batchNo` = ?,`mid` = ?,`tid` = ?,`txnType` = ?,`cardNo` = ?,`entryMode` = ?,`processCode` = ?,`amount` = ?,`stan` = ?,`expDate` = ?,`field22` = ?,`cardSn` = ?,`serverCode` = ?,`origAuthCode` = ?,`currencyCode` = ?,`field55` = ?,`nii` = ?,`keyScheme` = ?,`keyMasterIndex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final ReversalData entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHasSend());
        if (entity.getBatchNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBatchNo());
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
        // Encrypting here just as on insert keeps updated rows readable by the decrypt path in
        // `findAll`.
        final byte[] _tmp = __cryptoConverter.encrypt(entity.getCardNo());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, _tmp);
        }
        statement.bindLong(8, entity.getEntryMode());
        if (entity.getProcessCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getProcessCode());
        }
        statement.bindLong(10, entity.getAmount());
        if (entity.getStan() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStan());
        }
        final byte[] _tmp_1 = __cryptoConverter.encrypt(entity.getExpDate());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindBlob(12, _tmp_1);
        }
        if (entity.getField22() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getField22());
        }
        if (entity.getCardSn() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCardSn());
        }
        if (entity.getServerCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getServerCode());
        }
        if (entity.getOrigAuthCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getOrigAuthCode());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getCurrencyCode());
        }
        if (entity.getField55() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getField55());
        }
        if (entity.getNii() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getNii());
        }
        if (entity.getKeyScheme() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getKeyScheme());
        }
        statement.bindLong(21, entity.getKeyMasterIndex());
        // Position 22 is the WHERE `id`; it equals position 1, so the row keeps its key. An entity
        // with id 5 updates only row 5, and none if that row does not exist.
        statement.bindLong(22, entity.getId());
      }
    };
  }

  // Runs on a writable connection inside a transaction and returns the row id SQLite assigned. For
  // an id-0 entity, that id comes from the database, not from the entity.
  @Override
  public long insert(@NonNull final ReversalData rw) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfReversalData.insertAndReturnId(_connection, rw);
    });
  }

  // Returns how many rows the update changed: 1 when a row with the entity's id exists, 0 when
  // none does. The accumulator starts at 0, so a miss yields 0 rather than an error.
  @Override
  public int update(@NonNull final ReversalData rw) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __updateAdapterOfReversalData.handle(_connection, rw);
      return _result;
    });
  }

  // Read-only and outside a transaction; returns an empty list, not null, when the table has no
  // rows.
  @Override
  @NonNull
  public List<ReversalData> findAll() {
    // SQLite matches table names case-insensitively, so lowercase `reversaldata` refers to the
    // same table the adapters write as `ReversalData`.
    final String _sql = "SELECT * FROM reversaldata";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once before the loop; a missing column throws here
        // instead of giving wrong values per row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHasSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasSend");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfServerCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverCode");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfNii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nii");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final List<ReversalData> _result = new ArrayList<ReversalData>();
        // Each successful `step` is one row; the loop ends when the result set is exhausted.
        while (_stmt.step()) {
          final ReversalData _item;
          _item = new ReversalData();
          final int _tmpId;
          // Integer columns are read as long and narrowed to int, so a stored value above the int
          // range would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpHasSend;
          _tmpHasSend = (int) (_stmt.getLong(_columnIndexOfHasSend));
          _item.setHasSend(_tmpHasSend);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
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
          final String _tmpCardNo;
          final byte[] _tmpCardNoEncrypted;
          // A NULL cardNo column is handed to `decrypt` as a null array; whatever the converter
          // returns for it becomes the card number.
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmpCardNoEncrypted = null;
          } else {
            _tmpCardNoEncrypted = _stmt.getBlob(_columnIndexOfCardNo);
          }
          _tmpCardNo = __cryptoConverter.decrypt(_tmpCardNoEncrypted);
          _item.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final long _tmpAmount;
          // amount is kept as long, with no narrowing cast, unlike the int fields.
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final String _tmpExpDate;
          final byte[] _tmpExpDateEncrypted;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmpExpDateEncrypted = null;
          } else {
            _tmpExpDateEncrypted = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // Expiry date is decrypted the same way as the card number, reversing the `encrypt` used
          // by both write adapters.
          _tmpExpDate = __cryptoConverter.decrypt(_tmpExpDateEncrypted);
          _item.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpServerCode;
          if (_stmt.isNull(_columnIndexOfServerCode)) {
            _tmpServerCode = null;
          } else {
            _tmpServerCode = _stmt.getText(_columnIndexOfServerCode);
          }
          _item.setServerCode(_tmpServerCode);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_columnIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_columnIndexOfOrigAuthCode);
          }
          _item.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpField55;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmpField55 = null;
          } else {
            _tmpField55 = _stmt.getText(_columnIndexOfField55);
          }
          _item.setField55(_tmpField55);
          final String _tmpNii;
          if (_stmt.isNull(_columnIndexOfNii)) {
            _tmpNii = null;
          } else {
            _tmpNii = _stmt.getText(_columnIndexOfNii);
          }
          _item.setNii(_tmpNii);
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
          _result.add(_item);
        }
        // The filled list is returned from inside the lambda; `performBlocking` passes it back as
        // the method result.
        return _result;
      } finally {
        // Closing in `finally` releases the prepared statement even when a column lookup or row
        // read throws.
        _stmt.close();
      }
    });
  }

  // Deletes every reversal row inside a write transaction and returns how many were removed. For
  // example, 3 stored rows return 3, and an empty table returns 0.
  @Override
  public int deleteAll() {
    final String _sql = "DELETE FROM reversaldata";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // The count is read from the connection right after the single `step`, so it reflects only
        // this DELETE.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // No external type converters are needed, because the only conversion, encryption, uses the
  // converter instance this class creates itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
