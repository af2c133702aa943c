/*
 * Stores OrderRecord objects in the orderRecords table and reads them back, implementing RecordDao
 * on top of the single RoomDatabase held in __db. Inserts, updates and single-row deletes go
 * through three entity adapters that the constructor builds once and every write call reuses; each
 * adapter binds the record fields in a fixed column order. Queries get a connection from
 * DBUtil.performBlocking, prepare a statement, bind their arguments, look up column indices and
 * step through the rows. Each row is copied into a fresh OrderRecord, and the statement is closed
 * in a finally block. AmountDetail, DccInfo and Date fields are stored as text through three
 * converter classes, and the nullable Boolean success is stored as NULL, 0 or 1.
 */
package acquire.app.database.dao;

import acquire.app.database.convert.room.AmountDetailRoomConvert;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.convert.room.DccDetailRoomConvert;
import acquire.app.database.model.OrderRecord;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import acquire.bizcontract.DccInfo;
import androidx.room.util.SQLiteStatementUtil;
import com.selveto.hipay.base.bean.AmountDetail;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.room.util.StringUtil;
import androidx.lifecycle.LiveData;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.Collections;

/**
 * The suppression applies to the whole class. Unchecked or deprecation warnings caused by later
 * edits anywhere below are hidden from the build as well.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // The database every method works on. It is passed to DBUtil.performBlocking to obtain
  // connections and transactions, and getCountLiveData asks it for its invalidation tracker. The
  // caller supplies it; it is never closed or replaced here.
  private final RoomDatabase __db;

  // Writes a whole OrderRecord with INSERT OR REPLACE. It is built once in the constructor and
  // shared by every insert call, so the column list in its SQL and the bind positions in its bind
  // method must always change together.
  private final EntityInsertAdapter<OrderRecord> __insertAdapterOfOrderRecord;

  // Removes one row matched only by id. The other fields of the entity passed to delete play no
  // part in choosing the row.
  private final EntityDeleteOrUpdateAdapter<OrderRecord> __deleteAdapterOfOrderRecord;

  // Rewrites every column of the row whose id equals the entity's id. Positions 1 to 32 carry the
  // new values and position 33 carries the id for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<OrderRecord> __updateAdapterOfOrderRecord;

  // Only builds the adapters; nothing touches the database until a DAO method runs. At that point
  // each adapter prepares its createQuery text on the connection it is handed and calls bind with
  // the entity.
  public RecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderRecord = new EntityInsertAdapter<OrderRecord>() {
      @Override
      protected String createQuery() {
        // The 32 columns are listed in the same order as the bind positions below, from id at 1 to
        // orderRecordStatus at 32. nullif(?, 0) turns an id of 0 into NULL, so a new record with
        // id 0 lets SQLite choose the key when id is the integer primary key, while an id of 7 is
        // stored as 7. OR REPLACE means a uniqueness conflict deletes the old row and stores this
        // one instead of failing.
        return "INSERT OR REPLACE INTO `orderRecords` (`id`,`appName`,`channelName`,`orderNo`,`txnNo`,`rootTxnNo`,`mid`,`tid`,`txnType`,`total`,`amountDetail`,`dccInfo`,`currencyCode`,`receivedCash`,`direction`,`amountTarget`,`message`,`success`,`cardScheme`,`maskCard`,`time`,`tender`,`entryMode`,`origTxnNo`,`stan`,`rrn`,`authCode`,`origAuthCode`,`origRrn`,`syncStatus`,`isSettle`,`orderRecordStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final OrderRecord entity) {
        // The raw id is bound unchanged. The nullif in the SQL decides whether 0 becomes NULL, not
        // this call.
        statement.bindLong(1, entity.getId());
        // Every nullable text field follows this pattern. A null getter result binds SQL NULL
        // rather than an empty string, so later queries must test such columns with IS NULL, not
        // with equality.
        if (entity.getAppName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAppName());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelName());
        }
        if (entity.getOrderNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOrderNo());
        }
        if (entity.getTxnNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTxnNo());
        }
        if (entity.getRootTxnNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRootTxnNo());
        }
        if (entity.getMid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTid());
        }
        if (entity.getTxnType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTxnType());
        }
        // total is bound directly as an integer with no null branch, as are receivedCash,
        // direction, amountTarget and entryMode below. These columns therefore always receive a
        // number from this adapter.
        statement.bindLong(10, entity.getTotal());
        // AmountDetailRoomConvert turns the amount detail into text before binding. When the
        // converter returns null the column gets NULL, and every read path passes that NULL back
        // through AmountDetailRoomConvert.fromString.
        final String _tmp = AmountDetailRoomConvert.fromDate(entity.getAmountDetail());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        // dccInfo is stored the same way, as text from DccDetailRoomConvert, with NULL when the
        // converter yields null.
        final String _tmp_1 = DccDetailRoomConvert.fromDate(entity.getDccInfo());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCurrencyCode());
        }
        // receivedCash, direction and amountTarget sit at positions 14 to 16. The read paths take
        // direction and amountTarget back as int and receivedCash as long.
        statement.bindLong(14, entity.getReceivedCash());
        statement.bindLong(15, entity.getDirection());
        statement.bindLong(16, entity.getAmountTarget());
        if (entity.getMessage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getMessage());
        }
        // success is a nullable Boolean kept in three states: null binds NULL, true binds 1 and
        // false binds 0. getUnknownRecords and deleteUnknownRecord select on the NULL state, so a
        // record saved before its outcome is known must keep success null.
        final Integer _tmp_2;
        if (entity.getSuccess() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getSuccess() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_2);
        }
        if (entity.getCardScheme() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCardScheme());
        }
        if (entity.getMaskCard() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMaskCard());
        }
        // time is stored as the text DateRoomConvert produces, not as a number. getByDay relies on
        // SQLite's DATE() being able to read that text.
        final String _tmp_3 = DateRoomConvert.fromDate(entity.getTime());
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_3);
        }
        if (entity.getTender() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTender());
        }
        // entryMode is bound as an integer and read back with an int cast.
        statement.bindLong(23, entity.getEntryMode());
        if (entity.getOrigTxnNo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getOrigTxnNo());
        }
        if (entity.getStan() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStan());
        }
        if (entity.getRrn() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getRrn());
        }
        if (entity.getAuthCode() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getAuthCode());
        }
        if (entity.getOrigAuthCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getOrigAuthCode());
        }
        if (entity.getOrigRrn() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getOrigRrn());
        }
        // syncStatus and isSettle are primitive flags written as exactly 1 or 0, never NULL. The
        // settle counts test isSettle is 0, and updateSettleRecord turns 0 into 1, so these
        // columns must keep holding only 0 or 1.
        statement.bindLong(30, entity.isSyncStatus() ? 1L : 0L);
        statement.bindLong(31, entity.isSettle() ? 1L : 0L);
        // orderRecordStatus fills position 32, the last placeholder in the INSERT text. Adding a
        // column means extending both the SQL and this sequence.
        statement.bindLong(32, entity.getOrderRecordStatus());
      }
    };
    // The delete adapter's handle binds the entity and runs the statement once per call.
    this.__deleteAdapterOfOrderRecord = new EntityDeleteOrUpdateAdapter<OrderRecord>() {
      @Override
      protected String createQuery() {
        // Only the id is compared. Deleting an entity whose id matches no row removes nothing and
        // raises no error.
        return "DELETE FROM `orderRecords` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final OrderRecord entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The update adapter uses the same column order as the insert adapter plus one trailing id for
    // the WHERE clause, 33 positions in all.
    this.__updateAdapterOfOrderRecord = new EntityDeleteOrUpdateAdapter<OrderRecord>() {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its own changes and
        // raise an exception out of update, instead of skipping the row. id also appears in the
        // SET list, but it receives the same value as the WHERE clause, so the key does not
        // change.
        return "UPDATE OR ABORT `orderRecords` SET `id` = ?,`appName` = ?,`channelName` = ?,`orderNo` = ?,`txnNo` = ?,`rootTxnNo` = ?,`mid` = ?,`tid` = ?,`txnType` = ?,`total` = ?,`amountDetail` = ?,`dccInfo` = ?,`currencyCode` = ?,`receivedCash` = ?,`direction` = ?,`amountTarget` = ?,`message` = ?,`success` = ?,`cardScheme` = ?,`maskCard` = ?,`time` = ?,`tender` = ?,`entryMode` = ?,`origTxnNo` = ?,`stan` = ?,`rrn` = ?,`authCode` = ?,`origAuthCode` = ?,`origRrn` = ?,`syncStatus` = ?,`isSettle` = ?,`orderRecordStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final OrderRecord entity) {
        // Position 1 and position 33 both take getId(), so the SET writes the key back to itself.
        statement.bindLong(1, entity.getId());
        if (entity.getAppName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAppName());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelName());
        }
        if (entity.getOrderNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOrderNo());
        }
        if (entity.getTxnNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTxnNo());
        }
        if (entity.getRootTxnNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRootTxnNo());
        }
        if (entity.getMid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTid());
        }
        if (entity.getTxnType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTxnType());
        }
        statement.bindLong(10, entity.getTotal());
        final String _tmp = AmountDetailRoomConvert.fromDate(entity.getAmountDetail());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        final String _tmp_1 = DccDetailRoomConvert.fromDate(entity.getDccInfo());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCurrencyCode());
        }
        statement.bindLong(14, entity.getReceivedCash());
        statement.bindLong(15, entity.getDirection());
        statement.bindLong(16, entity.getAmountTarget());
        if (entity.getMessage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getMessage());
        }
        // The success tri-state is written exactly as in the insert adapter. Updating a record
        // whose success is null puts the row back among the unknown records.
        final Integer _tmp_2;
        if (entity.getSuccess() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getSuccess() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_2);
        }
        if (entity.getCardScheme() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCardScheme());
        }
        if (entity.getMaskCard() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMaskCard());
        }
        // The time text comes from the same DateRoomConvert.fromDate call as on insert, so updated
        // rows stay comparable by getByDay.
        final String _tmp_3 = DateRoomConvert.fromDate(entity.getTime());
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_3);
        }
        if (entity.getTender() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTender());
        }
        statement.bindLong(23, entity.getEntryMode());
        if (entity.getOrigTxnNo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getOrigTxnNo());
        }
        if (entity.getStan() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStan());
        }
        if (entity.getRrn() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getRrn());
        }
        if (entity.getAuthCode() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getAuthCode());
        }
        if (entity.getOrigAuthCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getOrigAuthCode());
        }
        if (entity.getOrigRrn() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getOrigRrn());
        }
        // Every column is overwritten, not just the changed ones. Updating with isSettle false on
        // a settled row therefore makes it unsettled again, and getSettleCountByConditions will
        // count it.
        statement.bindLong(30, entity.isSyncStatus() ? 1L : 0L);
        statement.bindLong(31, entity.isSettle() ? 1L : 0L);
        statement.bindLong(32, entity.getOrderRecordStatus());
        // The WHERE id picks the row. An entity whose id matches no row changes nothing, and
        // update then returns 0.
        statement.bindLong(33, entity.getId());
      }
    };
  }

  // Runs the insert in a write transaction and returns the row id SQLite assigned or kept. For a
  // record with id 0 this is the new key; nothing here writes it back into the OrderRecord, so the
  // caller must copy it if the object is used for later updates or deletes.
  @Override
  public long insert(final OrderRecord orderRecord) {
    // The flags false and true ask performBlocking for a writable connection inside a transaction.
    // The calling thread waits until the block returns.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfOrderRecord.insertAndReturnId(_connection, orderRecord);
    });
  }

  // Deletes the row with the record's id inside a write transaction. The count of removed rows is
  // dropped, so callers cannot tell from this method whether anything matched.
  @Override
  public void delete(final OrderRecord orderRecord) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfOrderRecord.handle(_connection, orderRecord);
      return null;
    });
  }

  // Returns how many rows the UPDATE changed: 1 when the id exists and 0 when it does not. A
  // constraint failure surfaces as an exception rather than as a count.
  @Override
  public int update(final OrderRecord orderRecord) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // _result starts at 0 and adds the adapter's count, so a call with an unknown id returns 0.
      int _result = 0;
      _result += __updateAdapterOfOrderRecord.handle(_connection, orderRecord);
      return _result;
    });
  }
    
    // Loads every row in the table with no ordering clause, so the list order is whatever SQLite
    // returns and should not be relied on. An empty table gives an empty list, never null.
    @Override
    public List<OrderRecord> getAll() {
        final String _sql = "SELECT * FROM orderRecords";
        // The flags true and false request a read-only connection without a transaction.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // The statement belongs to this call only, and the finally block closes it even when
            // mapping throws.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column positions are looked up by name once, before the loop.
                // getColumnIndexOrThrow throws if a column is missing, so a table without any of
                // the 32 columns fails the whole query instead of returning partial records.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
                final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
                final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
                final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
                final int _columnIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
                final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
                final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
                final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
                final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
                final int _columnIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
                final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
                final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
                final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
                final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
                final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
                final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
                final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
                final int _columnIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
                final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                final int _columnIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
                final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
                final int _columnIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
                final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
                final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
                final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
                final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
                final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
                final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
                final int _columnIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
                final int _columnIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
                // Each step() moves to the next row and returns false after the last one, which
                // ends the loop.
                final List<OrderRecord> _result = new ArrayList<OrderRecord>();
                while (_stmt.step()) {
                    final OrderRecord _item;
                    _item = new OrderRecord();
                    final long _tmpId;
                    // id is read as a 64-bit integer. The read side has no nullif, so a stored id
                    // comes back exactly as kept.
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _item.setId(_tmpId);
                    final String _tmpAppName;
                    // Each text column is tested with isNull first, so a NULL in the table becomes
                    // a null field rather than an empty string.
                    if (_stmt.isNull(_columnIndexOfAppName)) {
                        _tmpAppName = null;
                    } else {
                        _tmpAppName = _stmt.getText(_columnIndexOfAppName);
                    }
                    _item.setAppName(_tmpAppName);
                    final String _tmpChannelName;
                    if (_stmt.isNull(_columnIndexOfChannelName)) {
                        _tmpChannelName = null;
                    } else {
                        _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
                    }
                    _item.setChannelName(_tmpChannelName);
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
                    final String _tmpRootTxnNo;
                    if (_stmt.isNull(_columnIndexOfRootTxnNo)) {
                        _tmpRootTxnNo = null;
                    } else {
                        _tmpRootTxnNo = _stmt.getText(_columnIndexOfRootTxnNo);
                    }
                    _item.setRootTxnNo(_tmpRootTxnNo);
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
                    final long _tmpTotal;
                    _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
                    _item.setTotal(_tmpTotal);
                    // The amountDetail text is read raw, with NULL kept as null, then handed to
                    // AmountDetailRoomConvert.fromString. That converter also receives the null
                    // case.
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfAmountDetail)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfAmountDetail);
                    }
                    final AmountDetail _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
                    _item.setAmountDetail(_tmpAmountDetail);
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfDccInfo)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfDccInfo);
                    }
                    // The dccInfo text goes through DccDetailRoomConvert.fromString, the
                    // counterpart of the fromDate call used when binding.
                    final DccInfo _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
                    _item.setDccInfo(_tmpDccInfo);
                    final String _tmpCurrencyCode;
                    if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
                        _tmpCurrencyCode = null;
                    } else {
                        _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
                    }
                    _item.setCurrencyCode(_tmpCurrencyCode);
                    final long _tmpReceivedCash;
                    _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
                    _item.setReceivedCash(_tmpReceivedCash);
                    final int _tmpDirection;
                    // direction is stored as a 64-bit integer but the field is an int. The cast
                    // narrows it, so a value outside the int range keeps only its low 32 bits.
                    _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
                    _item.setDirection(_tmpDirection);
                    final int _tmpAmountTarget;
                    _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
                    _item.setAmountTarget(_tmpAmountTarget);
                    final String _tmpMessage;
                    if (_stmt.isNull(_columnIndexOfMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage);
                    }
                    _item.setMessage(_tmpMessage);
                    // success comes back in three states: NULL gives null, 0 gives false, and any
                    // other number gives true. For example, a stored 1 gives true.
                    final Boolean _tmpSuccess;
                    final Integer _tmp_2;
                    if (_stmt.isNull(_columnIndexOfSuccess)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
                    }
                    if (_tmp_2 == null) {
                        _tmpSuccess = null;
                    } else {
                        _tmpSuccess = _tmp_2 != 0;
                    }
                    _item.setSuccess(_tmpSuccess);
                    final String _tmpCardScheme;
                    if (_stmt.isNull(_columnIndexOfCardScheme)) {
                        _tmpCardScheme = null;
                    } else {
                        _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
                    }
                    _item.setCardScheme(_tmpCardScheme);
                    final String _tmpMaskCard;
                    if (_stmt.isNull(_columnIndexOfMaskCard)) {
                        _tmpMaskCard = null;
                    } else {
                        _tmpMaskCard = _stmt.getText(_columnIndexOfMaskCard);
                    }
                    _item.setMaskCard(_tmpMaskCard);
                    final String _tmp_3;
                    if (_stmt.isNull(_columnIndexOfTime)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfTime);
                    }
                    // The time text goes back through DateRoomConvert.fromString, the inverse of
                    // the fromDate call used when binding.
                    final Date _tmpTime = DateRoomConvert.fromString(_tmp_3);
                    _item.setTime(_tmpTime);
                    final String _tmpTender;
                    if (_stmt.isNull(_columnIndexOfTender)) {
                        _tmpTender = null;
                    } else {
                        _tmpTender = _stmt.getText(_columnIndexOfTender);
                    }
                    _item.setTender(_tmpTender);
                    final int _tmpEntryMode;
                    _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
                    _item.setEntryMode(_tmpEntryMode);
                    final String _tmpOrigTxnNo;
                    if (_stmt.isNull(_columnIndexOfOrigTxnNo)) {
                        _tmpOrigTxnNo = null;
                    } else {
                        _tmpOrigTxnNo = _stmt.getText(_columnIndexOfOrigTxnNo);
                    }
                    _item.setOrigTxnNo(_tmpOrigTxnNo);
                    final String _tmpStan;
                    if (_stmt.isNull(_columnIndexOfStan)) {
                        _tmpStan = null;
                    } else {
                        _tmpStan = _stmt.getText(_columnIndexOfStan);
                    }
                    _item.setStan(_tmpStan);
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
                    // syncStatus has no null test. A NULL read with getLong yields 0 in SQLite,
                    // which maps to false, and any nonzero value maps to true.
                    final boolean _tmpSyncStatus;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                    _tmpSyncStatus = _tmp_4 != 0;
                    _item.setSyncStatus(_tmpSyncStatus);
                    final boolean _tmpIsSettle;
                    final int _tmp_5;
                    _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSettle));
                    _tmpIsSettle = _tmp_5 != 0;
                    // isSettle is decoded the same way and passed to setSettle, the setter paired
                    // with the isSettle getter used in the adapters.
                    _item.setSettle(_tmpIsSettle);
                    final int _tmpOrderRecordStatus;
                    _tmpOrderRecordStatus = (int) (_stmt.getLong(_columnIndexOfOrderRecordStatus));
                    _item.setOrderRecordStatus(_tmpOrderRecordStatus);
                    // The record is appended only after all 32 fields are set.
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

  // Looks up a single record by its key and returns null when no row has that id.
  @Override
  public OrderRecord getById(final long id) {
    final String _sql = "SELECT * FROM orderRecords WHERE id = (?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // Binding happens inside the try, so the statement is still closed if binding fails.
      int _argIndex = 1;
      try {
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _columnIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final OrderRecord _result;
        // Only the first row is read. When step() returns false there is no match, and the else
        // branch yields null.
        if (_stmt.step()) {
          _result = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _result.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
          }
          _result.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_columnIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_columnIndexOfRootTxnNo);
          }
          _result.setRootTxnNo(_tmpRootTxnNo);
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
          // total is read as a long with no null test, so a NULL in the column arrives as 0.
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          _result.setTotal(_tmpTotal);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail;
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _result.setAmountDetail(_tmpAmountDetail);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDccInfo);
          }
          final DccInfo _tmpDccInfo;
          _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
          _result.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _result.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _result.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
          _result.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _result.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          _result.setMessage(_tmpMessage);
          final Boolean _tmpSuccess;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
          }
          // The same tri-state rule for success as in getAll, written as a conditional expression.
          _tmpSuccess = _tmp_2 == null ? null : _tmp_2 != 0;
          _result.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _result.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_columnIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_columnIndexOfMaskCard);
          }
          _result.setMaskCard(_tmpMaskCard);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTime);
          }
          final Date _tmpTime;
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _result.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_columnIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_columnIndexOfTender);
          }
          _result.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _result.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_columnIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_columnIndexOfOrigTxnNo);
          }
          _result.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _result.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _result.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          _result.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_columnIndexOfOrderRecordStatus));
          _result.setOrderRecordStatus(_tmpOrderRecordStatus);
        } else {
          _result = null;
        }
        // The caller gets either a fully populated record or null; a partially filled record is
        // never returned.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

    // Returns the first row whose txnNo matches, or null. When several rows share a txnNo, only
    // the first one SQLite yields is returned, and without ORDER BY which row that is is not
    // fixed.
    @Override
    public OrderRecord getByTxnNo(final String txnNo) {
        final String _sql = "SELECT * FROM orderRecords WHERE txnNo = (?)";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            int _argIndex = 1;
            try {
                // A null txnNo binds SQL NULL. In SQL, txnNo = NULL is never true, so a null
                // argument always returns null, even if rows have a NULL txnNo.
                if (txnNo == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, txnNo);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
                final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
                final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
                final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
                final int _columnIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
                final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
                final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
                final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
                final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
                final int _columnIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
                final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
                final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
                final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
                final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
                final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
                final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
                final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
                final int _columnIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
                final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                final int _columnIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
                final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
                final int _columnIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
                final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
                final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
                final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
                final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
                final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
                final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
                final int _columnIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
                final int _columnIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
                final OrderRecord _result;
                // A single step reads at most one row, as in getById.
                if (_stmt.step()) {
                    _result = new OrderRecord();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _result.setId(_tmpId);
                    final String _tmpAppName;
                    if (_stmt.isNull(_columnIndexOfAppName)) {
                        _tmpAppName = null;
                    } else {
                        _tmpAppName = _stmt.getText(_columnIndexOfAppName);
                    }
                    _result.setAppName(_tmpAppName);
                    final String _tmpChannelName;
                    if (_stmt.isNull(_columnIndexOfChannelName)) {
                        _tmpChannelName = null;
                    } else {
                        _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
                    }
                    _result.setChannelName(_tmpChannelName);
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
                    final String _tmpRootTxnNo;
                    if (_stmt.isNull(_columnIndexOfRootTxnNo)) {
                        _tmpRootTxnNo = null;
                    } else {
                        _tmpRootTxnNo = _stmt.getText(_columnIndexOfRootTxnNo);
                    }
                    _result.setRootTxnNo(_tmpRootTxnNo);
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
                    final long _tmpTotal;
                    _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
                    _result.setTotal(_tmpTotal);
                    final AmountDetail _tmpAmountDetail;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfAmountDetail)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfAmountDetail);
                    }
                    _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
                    _result.setAmountDetail(_tmpAmountDetail);
                    final DccInfo _tmpDccInfo;
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfDccInfo)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfDccInfo);
                    }
                    _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
                    _result.setDccInfo(_tmpDccInfo);
                    final String _tmpCurrencyCode;
                    if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
                        _tmpCurrencyCode = null;
                    } else {
                        _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
                    }
                    _result.setCurrencyCode(_tmpCurrencyCode);
                    final long _tmpReceivedCash;
                    _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
                    _result.setReceivedCash(_tmpReceivedCash);
                    final int _tmpDirection;
                    _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
                    _result.setDirection(_tmpDirection);
                    final int _tmpAmountTarget;
                    _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
                    _result.setAmountTarget(_tmpAmountTarget);
                    final String _tmpMessage;
                    if (_stmt.isNull(_columnIndexOfMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage);
                    }
                    _result.setMessage(_tmpMessage);
                    final Boolean _tmpSuccess;
                    final Integer _tmp_2;
                    if (_stmt.isNull(_columnIndexOfSuccess)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
                    }
                    // Unknown outcomes stay null in the returned record, so callers must check for
                    // null before unboxing.
                    _tmpSuccess = _tmp_2 == null ? null : _tmp_2 != 0;
                    _result.setSuccess(_tmpSuccess);
                    final String _tmpCardScheme;
                    if (_stmt.isNull(_columnIndexOfCardScheme)) {
                        _tmpCardScheme = null;
                    } else {
                        _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
                    }
                    _result.setCardScheme(_tmpCardScheme);
                    final String _tmpMaskCard;
                    if (_stmt.isNull(_columnIndexOfMaskCard)) {
                        _tmpMaskCard = null;
                    } else {
                        _tmpMaskCard = _stmt.getText(_columnIndexOfMaskCard);
                    }
                    _result.setMaskCard(_tmpMaskCard);
                    final Date _tmpTime;
                    final String _tmp_3;
                    if (_stmt.isNull(_columnIndexOfTime)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfTime);
                    }
                    _tmpTime = DateRoomConvert.fromString(_tmp_3);
                    _result.setTime(_tmpTime);
                    final String _tmpTender;
                    if (_stmt.isNull(_columnIndexOfTender)) {
                        _tmpTender = null;
                    } else {
                        _tmpTender = _stmt.getText(_columnIndexOfTender);
                    }
                    _result.setTender(_tmpTender);
                    final int _tmpEntryMode;
                    _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
                    _result.setEntryMode(_tmpEntryMode);
                    final String _tmpOrigTxnNo;
                    if (_stmt.isNull(_columnIndexOfOrigTxnNo)) {
                        _tmpOrigTxnNo = null;
                    } else {
                        _tmpOrigTxnNo = _stmt.getText(_columnIndexOfOrigTxnNo);
                    }
                    _result.setOrigTxnNo(_tmpOrigTxnNo);
                    final String _tmpStan;
                    if (_stmt.isNull(_columnIndexOfStan)) {
                        _tmpStan = null;
                    } else {
                        _tmpStan = _stmt.getText(_columnIndexOfStan);
                    }
                    _result.setStan(_tmpStan);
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
                    final boolean _tmpSyncStatus;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                    _tmpSyncStatus = _tmp_4 != 0;
                    _result.setSyncStatus(_tmpSyncStatus);
                    final boolean _tmpIsSettle;
                    final int _tmp_5;
                    _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSettle));
                    _tmpIsSettle = _tmp_5 != 0;
                    _result.setSettle(_tmpIsSettle);
                    final int _tmpOrderRecordStatus;
                    _tmpOrderRecordStatus = (int) (_stmt.getLong(_columnIndexOfOrderRecordStatus));
                    _result.setOrderRecordStatus(_tmpOrderRecordStatus);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Reads only the rootTxnNo column of the first row whose txnNo matches. It returns null both
    // when no row matches and when the matching row's rootTxnNo is NULL, so callers cannot tell
    // these two cases apart from the result.
    @Override
    public String getRootTxnNo(final String txnNo) {
        // LIMIT 1 stops SQLite after the first match. Without ORDER BY, the row chosen among
        // duplicates is unspecified.
        final String _sql = "SELECT rootTxnNo FROM orderRecords WHERE txnNo = ? LIMIT 1";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            int _argIndex = 1;
            try {
                // With a null txnNo, txnNo = NULL never holds, so the result is null.
                if (txnNo == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, txnNo);
                }
                final String _result;
                if (_stmt.step()) {
                    // The result has one column, so index 0 is rootTxnNo.
                    if (_stmt.isNull(0)) {
                        _result = null;
                    } else {
                        _result = _stmt.getText(0);
                    }
                } else {
                    // No row at all also gives null.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

  // Returns every record that shares a root transaction number, lowest id first, or an empty list
  // when none match.
  @Override
  public List<OrderRecord> getByRootTxnNo(final String rootTxnNo) {
    // ORDER BY id ASC keeps the list in key order; for example, ids 12, 15 and 31 come back in
    // that order.
    final String _sql = "SELECT * FROM orderRecords WHERE rootTxnNo = ? ORDER BY id ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null rootTxnNo binds NULL, and since = NULL never holds, the result is an empty list.
        // It does not find rows whose rootTxnNo is NULL.
        if (rootTxnNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rootTxnNo);
        }
        // The same name lookups as in getAll, throwing if any column is missing.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _cursorIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _cursorIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _cursorIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _cursorIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _cursorIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _cursorIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _cursorIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _cursorIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Each matching row becomes one new OrderRecord appended in id order.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_cursorIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_cursorIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_cursorIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_cursorIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_cursorIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final AmountDetail _tmpAmountDetail;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          // amountDetail and dccInfo go through their converters even when the raw text is null.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final DccInfo _tmpDccInfo;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfDccInfo);
          }
          _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
          _item.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_cursorIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final Boolean _tmpSuccess;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
          }
          // success keeps its three states here too, so the caller can see which records in the
          // group are still unknown.
          _tmpSuccess = _tmp_2 == null ? null : _tmp_2 != 0;
          _item.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_cursorIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_cursorIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          final Date _tmpTime;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTime);
          }
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_cursorIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_cursorIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_cursorIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_cursorIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_cursorIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads order records by range and maps each row onto an OrderRecord.
  @Override
  public List<OrderRecord> getByRange(final int limit, final int offset) {
    // Rows are ordered by id, then OFFSET skips rows and LIMIT caps the count. For example, limit
    // 10 with offset 20 returns the 21st to 30th rows by ascending id. A negative limit means no
    // limit in SQLite, and an offset past the end gives an empty list.
    final String _sql = "SELECT * FROM orderRecords ORDER BY ID LIMIT ? OFFSET ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // limit binds to position 1 and offset to position 2, matching the order of the two
        // placeholders in the SQL.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _cursorIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _cursorIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _cursorIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _cursorIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _cursorIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _cursorIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _cursorIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _cursorIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // The list holds at most limit records, fewer on the last page.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_cursorIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_cursorIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_cursorIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_cursorIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_cursorIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail;
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfDccInfo);
          }
          final DccInfo _tmpDccInfo;
          _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
          _item.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_cursorIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
          }
          final Boolean _tmpSuccess;
          // success is decoded with the same null, zero and nonzero rule.
          _tmpSuccess = _tmp_2 == null ? null : _tmp_2 != 0;
          _item.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_cursorIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_cursorIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTime);
          }
          final Date _tmpTime;
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_cursorIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_cursorIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_cursorIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_cursorIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_cursorIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        // An empty list, not null, signals that the page is past the end.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Pages through records with the highest id first; otherwise it works like getByRange.
  @Override
  public List<OrderRecord> getByRangeDesc(final int limit, final int offset) {
    // With ids 1 to 50, limit 10 and offset 0 give ids 50 down to 41, and offset 10 gives 40 down
    // to 31. Rows inserted between two calls shift later pages, because offsets count from the
    // newest id.
    final String _sql = "SELECT * FROM orderRecords ORDER BY ID DESC LIMIT ? OFFSET ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // limit goes to position 1 and offset to position 2, as in getByRange.
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _cursorIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _cursorIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _cursorIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _cursorIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _cursorIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _cursorIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _cursorIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _cursorIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Rows are mapped exactly as in getAll, one new OrderRecord per row.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_cursorIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_cursorIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_cursorIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_cursorIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_cursorIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail;
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfDccInfo);
          }
          final DccInfo _tmpDccInfo;
          _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
          _item.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_cursorIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
          }
          final Boolean _tmpSuccess;
          _tmpSuccess = _tmp_2 == null ? null : _tmp_2 != 0;
          _item.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_cursorIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_cursorIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTime);
          }
          final Date _tmpTime;
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_cursorIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_cursorIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_cursorIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_cursorIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_cursorIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        // The list keeps SQLite's descending order.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Ranged query on order records filtered by transaction type, newest first; each row is mapped into an OrderRecord.
  @Override
  public List<OrderRecord> getByRangeDesc(final String[] txnType, final int limit,
      final int offset) {
    // The SQL text is assembled before the lambda because the number of IN placeholders depends on
    // the array length.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM orderRecords WHERE txnType IN (");
    // A null array still gets one placeholder, which is bound to NULL below; txnType IN (NULL)
    // matches no row, so a null array yields an empty list. An empty array gives zero placeholders
    // and IN (), which SQLite treats as matching nothing.
    final int _inputSize = txnType == null ? 1 : txnType.length;
    // appendPlaceholders writes one ? per element, separated by commas; for example, size 3 gives
    // ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The LIMIT and OFFSET placeholders come after the IN list, so their positions shift with the
    // array length.
    _stringBuilder.append(") ORDER BY ID DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Position 1 takes the single NULL when the array is null. Otherwise each element is bound
        // in order starting at position 1, nulls included, and a null element simply never
        // matches.
        if (txnType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : txnType) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // limit goes right after the last type; with three types it lands at position 4.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, limit);
        // offset follows limit, at position 5 in the three-type example. Both positions are
        // computed from _inputSize, so they stay correct whatever the loop left in _argIndex.
        _argIndex = 1 + _inputSize + 1;
        _stmt.bindLong(_argIndex, offset);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _cursorIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _cursorIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _cursorIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _cursorIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _cursorIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _cursorIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _cursorIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _cursorIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Rows are mapped as in getAll. The loop variable is named _item_1 because _item already
        // names the string loop variable above.
        while (_stmt.step()) {
          final OrderRecord _item_1;
          _item_1 = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_cursorIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
          }
          _item_1.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_cursorIndexOfChannelName);
          }
          _item_1.setChannelName(_tmpChannelName);
          final String _tmpOrderNo;
          if (_stmt.isNull(_cursorIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
          }
          _item_1.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_cursorIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_cursorIndexOfTxnNo);
          }
          _item_1.setTxnNo(_tmpTxnNo);
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_cursorIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_cursorIndexOfRootTxnNo);
          }
          _item_1.setRootTxnNo(_tmpRootTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          _item_1.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_cursorIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_cursorIndexOfTid);
          }
          _item_1.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_cursorIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_cursorIndexOfTxnType);
          }
          _item_1.setTxnType(_tmpTxnType);
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_cursorIndexOfTotal);
          _item_1.setTotal(_tmpTotal);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail;
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item_1.setAmountDetail(_tmpAmountDetail);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfDccInfo);
          }
          final DccInfo _tmpDccInfo;
          _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
          _item_1.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _item_1.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _item_1.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_cursorIndexOfDirection));
          _item_1.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _item_1.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          _item_1.setMessage(_tmpMessage);
          final Boolean _tmpSuccess;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
          }
          _tmpSuccess = _tmp_2 == null ? null : _tmp_2 != 0;
          _item_1.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _item_1.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_cursorIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_cursorIndexOfMaskCard);
          }
          _item_1.setMaskCard(_tmpMaskCard);
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTime);
          }
          final Date _tmpTime;
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item_1.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_cursorIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_cursorIndexOfTender);
          }
          _item_1.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _item_1.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_cursorIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_cursorIndexOfOrigTxnNo);
          }
          _item_1.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _item_1.setStan(_tmpStan);
          final String _tmpRrn;
          if (_stmt.isNull(_cursorIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_cursorIndexOfRrn);
          }
          _item_1.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_cursorIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_cursorIndexOfAuthCode);
          }
          _item_1.setAuthCode(_tmpAuthCode);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_cursorIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_cursorIndexOfOrigAuthCode);
          }
          _item_1.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_cursorIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_cursorIndexOfOrigRrn);
          }
          _item_1.setOrigRrn(_tmpOrigRrn);
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item_1.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          _item_1.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_cursorIndexOfOrderRecordStatus));
          _item_1.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item_1);
        }
        // The result holds at most limit records of the requested types, highest id first.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Query the database table to get data.
   *
   * @param stan query field value
   * @return records list
   */
  @Override
  public List<OrderRecord> getByStan(final String stan) {
    // All records with this stan, in unspecified order. Duplicates are all returned, and a null
    // stan binds NULL, which matches no row.
    final String _sql = "SELECT * FROM orderRecords WHERE stan = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null stan, stan = NULL never holds, giving an empty list.
        if (stan == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, stan);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _cursorIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _cursorIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _cursorIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _cursorIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _cursorIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _cursorIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _cursorIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _cursorIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Each row is mapped into a new OrderRecord with the same field rules as getAll.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_cursorIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_cursorIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_cursorIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_cursorIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_cursorIndexOfTotal);
          _item.setTotal(_tmpTotal);
          // Here the raw text is held in the _tmp-named variable of the field name and the
          // converted value in _tmp, but the steps are the same: read the text, keep NULL as null,
          // convert.
          final String _tmpAmountDetail;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmpAmountDetail = null;
          } else {
            _tmpAmountDetail = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          final AmountDetail _tmp;
          _tmp = AmountDetailRoomConvert.fromString(_tmpAmountDetail);
          _item.setAmountDetail(_tmp);
          final String _tmpDccInfo;
          if (_stmt.isNull(_cursorIndexOfDccInfo)) {
            _tmpDccInfo = null;
          } else {
            _tmpDccInfo = _stmt.getText(_cursorIndexOfDccInfo);
          }
          final DccInfo _tmp_1;
          _tmp_1 = DccDetailRoomConvert.fromString(_tmpDccInfo);
          _item.setDccInfo(_tmp_1);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_cursorIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
          }
          // The success tri-state is written out as an if/else here, with the same result as the
          // conditional form elsewhere.
          final Boolean _tmpSuccess;
          if (_tmp_2 == null) {
            _tmpSuccess = null;
          } else {
            _tmpSuccess = _tmp_2 != 0;
          }
          _item.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_cursorIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_cursorIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          final String _tmpTime;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_cursorIndexOfTime);
          }
          final Date _tmp_3;
          _tmp_3 = DateRoomConvert.fromString(_tmpTime);
          _item.setTime(_tmp_3);
          final String _tmpTender;
          if (_stmt.isNull(_cursorIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_cursorIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_cursorIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_cursorIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_cursorIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        // An empty list means no record carries this stan.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every record whose rrn column equals the argument. The method name differs from the
  // column name, so searches through the schema must use rrn.
  @Override
  public List<OrderRecord> getByReferNum(final String rrn) {
    // There is no ORDER BY, so the order of several matches is unspecified.
    final String _sql = "SELECT * FROM orderRecords WHERE rrn = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null rrn binds NULL, which matches no row under =.
        if (rrn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rrn);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _columnIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Each row is mapped with the same rules as getAll.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_columnIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_columnIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail;
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDccInfo);
          }
          final DccInfo _tmpDccInfo;
          _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
          _item.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final Boolean _tmpSuccess;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
          }
          // Records with an unknown outcome keep success null.
          _tmpSuccess = _tmp_2 == null ? null : _tmp_2 != 0;
          _item.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_columnIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_columnIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTime);
          }
          final Date _tmpTime;
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_columnIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_columnIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_columnIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_columnIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_columnIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        // Returns an empty list, not null, when nothing matches.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // All records with the given authCode, in unspecified order.
  @Override
  public List<OrderRecord> getByAuthCode(final String authCode) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The SQL string is defined inside the lambda here, unlike most methods; the statement that
      // runs is the same either way.
      final String _sql = "SELECT * FROM orderRecords WHERE authCode = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null authCode binds NULL and yields an empty list.
        if (authCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, authCode);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _columnIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Rows are mapped field by field as in getAll.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_columnIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_columnIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDccInfo);
          }
          final DccInfo _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
          _item.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
          }
          final Boolean _tmpSuccess;
          _tmpSuccess = _tmp_2 == null ? null : _tmp_2 != 0;
          _item.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_columnIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_columnIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTime);
          }
          final Date _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_columnIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_columnIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_columnIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_columnIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_columnIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // All records carrying this orderNo. The query does not assume orderNo is unique, so every match
  // is returned.
  @Override
  public List<OrderRecord> getByOrderNo(final String orderNo) {
    final String _sql = "SELECT * FROM orderRecords WHERE orderNo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null orderNo binds NULL, which no row equals, so the list is empty.
        if (orderNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderNo);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _columnIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Each matching row becomes one OrderRecord.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_columnIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_columnIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDccInfo);
          }
          final DccInfo _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
          _item.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          // Here the raw integer is held in _tmpSuccess and the Boolean in _tmpSuccess_1, with the
          // same NULL, zero and nonzero rule.
          final Integer _tmpSuccess;
          if (_stmt.isNull(_columnIndexOfSuccess)) {
            _tmpSuccess = null;
          } else {
            _tmpSuccess = (int) (_stmt.getLong(_columnIndexOfSuccess));
          }
          final Boolean _tmpSuccess_1;
          _tmpSuccess_1 = _tmpSuccess == null ? null : _tmpSuccess != 0;
          _item.setSuccess(_tmpSuccess_1);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_columnIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_columnIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          // The time text uses _tmp_2 in this method; it still goes through
          // DateRoomConvert.fromString.
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTime);
          }
          final Date _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _item.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_columnIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_columnIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_columnIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_columnIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          // syncStatus and isSettle use _tmp_3 and _tmp_4 here, and NULL still reads as false.
          final boolean _tmpSyncStatus;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_3 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsSettle));
          _tmpIsSettle = _tmp_4 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_columnIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Reads the order records whose outcome is not known yet (success is NULL).
   */
  @Override
  public List<OrderRecord> getUnknownRecords() {
    // SUCCESS names the success column because SQLite ignores case in column names. IS NULL is
    // needed because = NULL would never match.
    final String _sql = "SELECT * FROM orderRecords WHERE SUCCESS is NULL ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _columnIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Rows are mapped with the full set of fields, as in getAll.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_columnIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_columnIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _item.setAmountDetail(_tmpAmountDetail);
          final DccInfo _tmpDccInfo;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDccInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDccInfo);
          }
          _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_2);
          _item.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final Boolean _tmpSuccess;
          final Integer _tmp_3;
          // The WHERE clause guarantees success is NULL in these rows, so setSuccess always
          // receives null here.
          if (_stmt.isNull(_columnIndexOfSuccess)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSuccess));
          }
          _tmpSuccess = _tmp_3 == null ? null : _tmp_3 != 0;
          _item.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_columnIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_columnIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          final Date _tmpTime;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTime);
          }
          _tmpTime = DateRoomConvert.fromString(_tmp_4);
          _item.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_columnIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_columnIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_columnIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_columnIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_5 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsSettle));
          _tmpIsSettle = _tmp_6 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_columnIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        // The same set of rows is what deleteUnknownRecord removes.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns records whose time falls on the same calendar day as day, comparing only the date
  // parts of both sides.
  @Override
  public List<OrderRecord> getByDay(final Date day) {
    // DATE() reduces both the stored text and the argument to a date, so values on the same day at
    // different hours compare equal. If either text is in a form SQLite's date functions do not
    // read, DATE() gives NULL and the row never matches.
    final String _sql = "SELECT * FROM orderRecords WHERE DATE(time) = DATE(?) ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // The argument is formatted by the same DateRoomConvert.fromDate used when storing time,
        // so both sides of the comparison share one text form.
        final String _tmp = DateRoomConvert.fromDate(day);
        // A null day, or a null converter result, binds NULL. DATE(NULL) is NULL, so the result is
        // an empty list.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelName");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootTxnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfDccInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccInfo");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfMaskCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskCard");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tender");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origTxnNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfIsSettle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSettle");
        final int _columnIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderRecordStatus");
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Each row from that day is mapped into an OrderRecord, in unspecified order.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
          final String _tmpChannelName;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannelName);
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
          final String _tmpRootTxnNo;
          if (_stmt.isNull(_columnIndexOfRootTxnNo)) {
            _tmpRootTxnNo = null;
          } else {
            _tmpRootTxnNo = _stmt.getText(_columnIndexOfRootTxnNo);
          }
          _item.setRootTxnNo(_tmpRootTxnNo);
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
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _item.setAmountDetail(_tmpAmountDetail);
          final DccInfo _tmpDccInfo;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDccInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDccInfo);
          }
          _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_2);
          _item.setDccInfo(_tmpDccInfo);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
          _item.setDirection(_tmpDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final Boolean _tmpSuccess;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfSuccess)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSuccess));
          }
          _tmpSuccess = _tmp_3 == null ? null : _tmp_3 != 0;
          _item.setSuccess(_tmpSuccess);
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final String _tmpMaskCard;
          if (_stmt.isNull(_columnIndexOfMaskCard)) {
            _tmpMaskCard = null;
          } else {
            _tmpMaskCard = _stmt.getText(_columnIndexOfMaskCard);
          }
          _item.setMaskCard(_tmpMaskCard);
          final Date _tmpTime;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTime);
          }
          // The stored time is converted back with DateRoomConvert.fromString, keeping its full
          // value, not only the date used for matching.
          _tmpTime = DateRoomConvert.fromString(_tmp_4);
          _item.setTime(_tmpTime);
          final String _tmpTender;
          if (_stmt.isNull(_columnIndexOfTender)) {
            _tmpTender = null;
          } else {
            _tmpTender = _stmt.getText(_columnIndexOfTender);
          }
          _item.setTender(_tmpTender);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final String _tmpOrigTxnNo;
          if (_stmt.isNull(_columnIndexOfOrigTxnNo)) {
            _tmpOrigTxnNo = null;
          } else {
            _tmpOrigTxnNo = _stmt.getText(_columnIndexOfOrigTxnNo);
          }
          _item.setOrigTxnNo(_tmpOrigTxnNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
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
          final boolean _tmpSyncStatus;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_5 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsSettle));
          _tmpIsSettle = _tmp_6 != 0;
          _item.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_columnIndexOfOrderRecordStatus));
          _item.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the number of rows in orderRecords, computed fresh on each call.
  @Override
  public int getCount() {
    // COUNT (*) with a space is read by SQLite the same as COUNT(*).
    final String _sql = "SELECT COUNT (*) FROM orderRecords";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT always yields one row, so the 0 branch is reached only if step returns no row.
        if (_stmt.step()) {
          final int _tmp;
          // The 64-bit count is cast to int.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a LiveData whose value is the row count. Room's invalidation tracker reruns the query
  // after writes to orderRecords while the LiveData is observed, so observers see the count change
  // after inserts and deletes made through this database.
  @Override
  public LiveData<Integer> getCountLiveData() {
    final String _sql = "SELECT COUNT(*) FROM orderRecords";
    // orderRecords is the only table watched. false means the query runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orderRecords"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if(_stmt.step()) {
          final Integer _tmp;
          // COUNT(*) is never NULL, so in practice the value is a non-null Integer. The null paths
          // apply only if step returns no row.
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

  // Counts successful, unsettled records whose txnType is not in the given list. For example, with
  // types {A, B} and unsettled successful rows of types A, C and C, the result is 2.
  @Override
  public int getSettleCountByConditions(final String[] txnTypes) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM orderRecords WHERE txnType NOT IN (");
    // A null array becomes NOT IN (NULL), which is never true, so the count is 0. An empty array
    // gives NOT IN (), which is true for every row, so nothing is excluded. A null element in the
    // array leaves NOT IN unknown for every row not equal to another element, so those rows are
    // not counted.
    final int _inputSize = txnTypes == null ? 1 : txnTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // isSettle is 0 and success is 1 compare exactly, so a NULL isSettle or a success other than 1
    // is left out. The adapters only write 0 or 1 to these columns, so for rows stored here this
    // matches reading them back as false and true.
    _stringBuilder.append(") AND (isSettle is 0) AND success is 1");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // _argIndex starts at 1 and advances once per element, so the k-th element lands at position
      // k.
      int _argIndex = 1;
      try {
        if (txnTypes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Elements are bound in array order, nulls as SQL NULL.
          for (String _item : txnTypes) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _result;
        // COUNT returns one row; 0 is the fallback if step finds none.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts successful, unsettled records for one mid and tid pair.
  @Override
  public int getCountByMidTidAnsStatusNormal(final String mid, final String tid) {
    // MID and TID name the mid and tid columns, since SQLite ignores case in names. Both must
    // equal their arguments, so a null mid or tid binds NULL and the count is 0.
    final String _sql = "SELECT COUNT (*) FROM orderRecords WHERE MID = ? and TID =? AND (isSettle is 0) AND success is 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        // tid always goes to position 2, after mid.
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        final int _result;
        // The count comes from column 0 of the single row COUNT returns.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties orderRecords in one write transaction. The number of removed rows is not returned.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM orderRecords ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE. It produces no rows, so its return value is ignored.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Removes every record whose success is NULL, the same set getUnknownRecords returns. Afterwards
  // that query yields an empty list until a record with null success is stored again.
  @Override
  public void deleteUnknownRecord() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM orderRecords WHERE SUCCESS is NULL";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // return null satisfies the lambda's return type, and the finally block still closes the
        // statement.
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Marks every unsettled record as settled and returns how many rows changed. Calling it twice in
  // a row returns 0 the second time, because no row has isSettle = 0 any more.
  @Override
  public int updateSettleRecord() {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Rows with a NULL isSettle fail = 0 and stay unchanged; the adapters never write NULL
      // there.
      final String _sql = "UPDATE orderRecords SET isSettle = 1 WHERE isSettle = 0";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // The change count is read on the same connection right after the UPDATE, inside the same
        // transaction, so it reflects this statement; for example, 5 unsettled rows give 5.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs caller-supplied SQL and returns the first column of the first row as an int, or 0 when
  // the query returns no rows. It suits COUNT queries with bound arguments, for example a count of
  // orderRecords filtered by several columns.
  @Override
  public int countBySql(final SupportSQLiteQuery sqlQuery) {
    // RoomSQLiteQuery.copyFrom takes the query's SQL and arguments into a RoomRawQuery. Its SQL
    // text and binding function are then used on the connection.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The binding function must run before step; otherwise the placeholders in the caller's
        // SQL would be unbound.
        _internalQuery.getBindingFunction().invoke(_stmt);
        final int _result;
        // Only the first row and column are read, and further rows are ignored.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs caller-supplied SQL and maps each row with the converter below, so the query may select
  // all columns or just some of them.
  @Override
  public List<OrderRecord> getBySql(final SupportSQLiteQuery sqlQuery) {
    // The query is copied into a RoomRawQuery, as in countBySql.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The caller's arguments are bound before the first step.
        _internalQuery.getBindingFunction().invoke(_stmt);
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        while (_stmt.step()) {
          final OrderRecord _item;
          // Unlike the other list methods, column lookup happens per row inside the converter.
          _item = __entityStatementConverter_acquireAppDatabaseModelOrderRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty list: this DAO needs no type converter instances supplied to the database. The three
  // converter classes it uses are called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one OrderRecord from the current row of any statement; getBySql uses it. getColumnIndex
  // returns -1 for a missing name, and each field is set only when its column is present. A query
  // such as SELECT id, txnNo therefore yields records with only those two fields filled from the
  // row.
  private OrderRecord __entityStatementConverter_acquireAppDatabaseModelOrderRecord(
      final SQLiteStatement statement) {
    // Index lookups run on every call, so once per row. The statement must already be positioned
    // on a row by step.
    final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndex(statement, "appName");
    final int _cursorIndexOfChannelName = SQLiteStatementUtil.getColumnIndex(statement, "channelName");
    final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndex(statement, "orderNo");
    final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndex(statement, "txnNo");
    final int _cursorIndexOfRootTxnNo = SQLiteStatementUtil.getColumnIndex(statement, "rootTxnNo");
    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndex(statement, "mid");
    final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndex(statement, "tid");
    final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndex(statement, "txnType");
    final int _cursorIndexOfTotal = SQLiteStatementUtil.getColumnIndex(statement, "total");
    final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndex(statement, "amountDetail");
    final int _cursorIndexOfDccInfo = SQLiteStatementUtil.getColumnIndex(statement, "dccInfo");
    final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndex(statement, "currencyCode");
    final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndex(statement, "receivedCash");
    final int _cursorIndexOfDirection = SQLiteStatementUtil.getColumnIndex(statement, "direction");
    final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndex(statement, "amountTarget");
    final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(statement, "message");
    final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndex(statement, "success");
    final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndex(statement, "cardScheme");
    final int _cursorIndexOfMaskCard = SQLiteStatementUtil.getColumnIndex(statement, "maskCard");
    final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndex(statement, "time");
    final int _cursorIndexOfTender = SQLiteStatementUtil.getColumnIndex(statement, "tender");
    final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndex(statement, "entryMode");
    final int _cursorIndexOfOrigTxnNo = SQLiteStatementUtil.getColumnIndex(statement, "origTxnNo");
    final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndex(statement, "stan");
    final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndex(statement, "rrn");
    final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndex(statement, "authCode");
    final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndex(statement, "origAuthCode");
    final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndex(statement, "origRrn");
    final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(statement, "syncStatus");
    final int _cursorIndexOfIsSettle = SQLiteStatementUtil.getColumnIndex(statement, "isSettle");
    final int _cursorIndexOfOrderRecordStatus = SQLiteStatementUtil.getColumnIndex(statement, "orderRecordStatus");
    final OrderRecord _entity;
    _entity = new OrderRecord();
    // -1 means the column is not in the result. The field is then left as the new OrderRecord
    // holds it, not explicitly cleared.
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = statement.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfAppName != -1) {
      final String _tmpAppName;
      if (statement.isNull(_cursorIndexOfAppName)) {
        _tmpAppName = null;
      } else {
        _tmpAppName = statement.getText(_cursorIndexOfAppName);
      }
      _entity.setAppName(_tmpAppName);
    }
    if (_cursorIndexOfChannelName != -1) {
      final String _tmpChannelName;
      if (statement.isNull(_cursorIndexOfChannelName)) {
        _tmpChannelName = null;
      } else {
        _tmpChannelName = statement.getText(_cursorIndexOfChannelName);
      }
      _entity.setChannelName(_tmpChannelName);
    }
    if (_cursorIndexOfOrderNo != -1) {
      final String _tmpOrderNo;
      if (statement.isNull(_cursorIndexOfOrderNo)) {
        _tmpOrderNo = null;
      } else {
        _tmpOrderNo = statement.getText(_cursorIndexOfOrderNo);
      }
      _entity.setOrderNo(_tmpOrderNo);
    }
    if (_cursorIndexOfTxnNo != -1) {
      final String _tmpTxnNo;
      if (statement.isNull(_cursorIndexOfTxnNo)) {
        _tmpTxnNo = null;
      } else {
        _tmpTxnNo = statement.getText(_cursorIndexOfTxnNo);
      }
      _entity.setTxnNo(_tmpTxnNo);
    }
    if (_cursorIndexOfRootTxnNo != -1) {
      final String _tmpRootTxnNo;
      if (statement.isNull(_cursorIndexOfRootTxnNo)) {
        _tmpRootTxnNo = null;
      } else {
        _tmpRootTxnNo = statement.getText(_cursorIndexOfRootTxnNo);
      }
      _entity.setRootTxnNo(_tmpRootTxnNo);
    }
    if (_cursorIndexOfMid != -1) {
      final String _tmpMid;
      if (statement.isNull(_cursorIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = statement.getText(_cursorIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_cursorIndexOfTid != -1) {
      final String _tmpTid;
      if (statement.isNull(_cursorIndexOfTid)) {
        _tmpTid = null;
      } else {
        _tmpTid = statement.getText(_cursorIndexOfTid);
      }
      _entity.setTid(_tmpTid);
    }
    if (_cursorIndexOfTxnType != -1) {
      final String _tmpTxnType;
      if (statement.isNull(_cursorIndexOfTxnType)) {
        _tmpTxnType = null;
      } else {
        _tmpTxnType = statement.getText(_cursorIndexOfTxnType);
      }
      _entity.setTxnType(_tmpTxnType);
    }
    // total, like the other numeric fields, is read only when its column exists, and NULL reads as
    // 0.
    if (_cursorIndexOfTotal != -1) {
      final long _tmpTotal;
      _tmpTotal = statement.getLong(_cursorIndexOfTotal);
      _entity.setTotal(_tmpTotal);
    }
    // Converted columns follow the same path as in the fixed queries: text first, then the
    // converter.
    if (_cursorIndexOfAmountDetail != -1) {
      final AmountDetail _tmpAmountDetail;
      final String _tmp;
      if (statement.isNull(_cursorIndexOfAmountDetail)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_cursorIndexOfAmountDetail);
      }
      _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
      _entity.setAmountDetail(_tmpAmountDetail);
    }
    if (_cursorIndexOfDccInfo != -1) {
      final DccInfo _tmpDccInfo;
      final String _tmp_1;
      if (statement.isNull(_cursorIndexOfDccInfo)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_cursorIndexOfDccInfo);
      }
      _tmpDccInfo = DccDetailRoomConvert.fromString(_tmp_1);
      _entity.setDccInfo(_tmpDccInfo);
    }
    if (_cursorIndexOfCurrencyCode != -1) {
      final String _tmpCurrencyCode;
      if (statement.isNull(_cursorIndexOfCurrencyCode)) {
        _tmpCurrencyCode = null;
      } else {
        _tmpCurrencyCode = statement.getText(_cursorIndexOfCurrencyCode);
      }
      _entity.setCurrencyCode(_tmpCurrencyCode);
    }
    if (_cursorIndexOfReceivedCash != -1) {
      final long _tmpReceivedCash;
      _tmpReceivedCash = statement.getLong(_cursorIndexOfReceivedCash);
      _entity.setReceivedCash(_tmpReceivedCash);
    }
    if (_cursorIndexOfDirection != -1) {
      final int _tmpDirection;
      _tmpDirection = (int) (statement.getLong(_cursorIndexOfDirection));
      _entity.setDirection(_tmpDirection);
    }
    if (_cursorIndexOfAmountTarget != -1) {
      final int _tmpAmountTarget;
      _tmpAmountTarget = (int) (statement.getLong(_cursorIndexOfAmountTarget));
      _entity.setAmountTarget(_tmpAmountTarget);
    }
    if (_cursorIndexOfMessage != -1) {
      final String _tmpMessage;
      if (statement.isNull(_cursorIndexOfMessage)) {
        _tmpMessage = null;
      } else {
        _tmpMessage = statement.getText(_cursorIndexOfMessage);
      }
      _entity.setMessage(_tmpMessage);
    }
    // The same tri-state success rule applies when the column is present.
    if (_cursorIndexOfSuccess != -1) {
      final Boolean _tmpSuccess;
      final Integer _tmp_2;
      if (statement.isNull(_cursorIndexOfSuccess)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = (int) (statement.getLong(_cursorIndexOfSuccess));
      }
      if (_tmp_2 == null) {
        _tmpSuccess = null;
      } else {
        _tmpSuccess = _tmp_2 != 0;
      }
      _entity.setSuccess(_tmpSuccess);
    }
    if (_cursorIndexOfCardScheme != -1) {
      final String _tmpCardScheme;
      if (statement.isNull(_cursorIndexOfCardScheme)) {
        _tmpCardScheme = null;
      } else {
        _tmpCardScheme = statement.getText(_cursorIndexOfCardScheme);
      }
      _entity.setCardScheme(_tmpCardScheme);
    }
    if (_cursorIndexOfMaskCard != -1) {
      final String _tmpMaskCard;
      if (statement.isNull(_cursorIndexOfMaskCard)) {
        _tmpMaskCard = null;
      } else {
        _tmpMaskCard = statement.getText(_cursorIndexOfMaskCard);
      }
      _entity.setMaskCard(_tmpMaskCard);
    }
    // time is converted back through DateRoomConvert.fromString only if the query selected it.
    if (_cursorIndexOfTime != -1) {
      final Date _tmpTime;
      final String _tmp_3;
      if (statement.isNull(_cursorIndexOfTime)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = statement.getText(_cursorIndexOfTime);
      }
      _tmpTime = DateRoomConvert.fromString(_tmp_3);
      _entity.setTime(_tmpTime);
    }
    if (_cursorIndexOfTender != -1) {
      final String _tmpTender;
      if (statement.isNull(_cursorIndexOfTender)) {
        _tmpTender = null;
      } else {
        _tmpTender = statement.getText(_cursorIndexOfTender);
      }
      _entity.setTender(_tmpTender);
    }
    if (_cursorIndexOfEntryMode != -1) {
      final int _tmpEntryMode;
      _tmpEntryMode = (int) (statement.getLong(_cursorIndexOfEntryMode));
      _entity.setEntryMode(_tmpEntryMode);
    }
    if (_cursorIndexOfOrigTxnNo != -1) {
      final String _tmpOrigTxnNo;
      if (statement.isNull(_cursorIndexOfOrigTxnNo)) {
        _tmpOrigTxnNo = null;
      } else {
        _tmpOrigTxnNo = statement.getText(_cursorIndexOfOrigTxnNo);
      }
      _entity.setOrigTxnNo(_tmpOrigTxnNo);
    }
    if (_cursorIndexOfStan != -1) {
      final String _tmpStan;
      if (statement.isNull(_cursorIndexOfStan)) {
        _tmpStan = null;
      } else {
        _tmpStan = statement.getText(_cursorIndexOfStan);
      }
      _entity.setStan(_tmpStan);
    }
    if (_cursorIndexOfRrn != -1) {
      final String _tmpRrn;
      if (statement.isNull(_cursorIndexOfRrn)) {
        _tmpRrn = null;
      } else {
        _tmpRrn = statement.getText(_cursorIndexOfRrn);
      }
      _entity.setRrn(_tmpRrn);
    }
    if (_cursorIndexOfAuthCode != -1) {
      final String _tmpAuthCode;
      if (statement.isNull(_cursorIndexOfAuthCode)) {
        _tmpAuthCode = null;
      } else {
        _tmpAuthCode = statement.getText(_cursorIndexOfAuthCode);
      }
      _entity.setAuthCode(_tmpAuthCode);
    }
    if (_cursorIndexOfOrigAuthCode != -1) {
      final String _tmpOrigAuthCode;
      if (statement.isNull(_cursorIndexOfOrigAuthCode)) {
        _tmpOrigAuthCode = null;
      } else {
        _tmpOrigAuthCode = statement.getText(_cursorIndexOfOrigAuthCode);
      }
      _entity.setOrigAuthCode(_tmpOrigAuthCode);
    }
    if (_cursorIndexOfOrigRrn != -1) {
      final String _tmpOrigRrn;
      if (statement.isNull(_cursorIndexOfOrigRrn)) {
        _tmpOrigRrn = null;
      } else {
        _tmpOrigRrn = statement.getText(_cursorIndexOfOrigRrn);
      }
      _entity.setOrigRrn(_tmpOrigRrn);
    }
    // NULL reads as 0 and therefore as false, as in the fixed queries.
    if (_cursorIndexOfSyncStatus != -1) {
      final boolean _tmpSyncStatus;
      final int _tmp_4;
      _tmp_4 = (int) (statement.getLong(_cursorIndexOfSyncStatus));
      _tmpSyncStatus = _tmp_4 != 0;
      _entity.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfIsSettle != -1) {
      final boolean _tmpIsSettle;
      final int _tmp_5;
      _tmp_5 = (int) (statement.getLong(_cursorIndexOfIsSettle));
      _tmpIsSettle = _tmp_5 != 0;
      _entity.setSettle(_tmpIsSettle);
    }
    if (_cursorIndexOfOrderRecordStatus != -1) {
      final int _tmpOrderRecordStatus;
      _tmpOrderRecordStatus = (int) (statement.getLong(_cursorIndexOfOrderRecordStatus));
      _entity.setOrderRecordStatus(_tmpOrderRecordStatus);
    }
    // The entity is returned even if no column matched. For example, a query selecting only
    // COUNT(*) gives a record with no field set from the row.
    return _entity;
  }

}
