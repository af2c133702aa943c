package acquire.app.database.dao;

import acquire.app.database.convert.room.AmountDetailRoomConvert;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.convert.room.DccDetailRoomConvert;
import acquire.app.database.model.OrderRecord;
import acquire.bizcontract.DccInfo;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements RecordDao against the orderRecords table of the RoomDatabase in __db. Every query
 * prepares one statement and closes it in a finally block, so a failed bind, read or converter
 * call still releases it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  // Returns every record whose time falls on the same calendar day as the argument, in the order
  // SQLite yields them, or an empty list when none match.
  @Override
  public List<OrderRecord> getByDay(final Date day) {
    // Both sides go through SQLite DATE(), so only the date part is compared. Stored time text
    // must be in a format SQLite's date functions accept, otherwise DATE() gives NULL and the row
    // never matches.
    final String _sql = "SELECT * FROM orderRecords WHERE DATE(time) = DATE(?) ";
    // The second argument marks the work as read-only and the third runs it without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        final String _tmp = DateRoomConvert.fromDate(day);
        // A bound NULL makes DATE(?) NULL, so the comparison is never true and the result is
        // empty.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Columns are resolved by name once, before the row loop. With SELECT * a missing column
        // throws here rather than giving a wrong value.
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
          // No NULL check here. SQLite reads a NULL integer column as 0, so a NULL total becomes
          // 0.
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
          // Narrowed from long to int. A stored value outside the int range would be truncated.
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
            // success is three-valued: NULL stays null, 0 is false and any other number is true,
            // so a stored 2 reads as true.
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
          // The time text is parsed by the same converter family used for the bound day in this
          // query.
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
          // Non-null boolean: a NULL column reads as 0 and so as false.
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

  @Override
  public int getCount() {
    // COUNT always yields exactly one row, so the else branch only guards an unexpected empty
    // step.
    final String _sql = "SELECT COUNT (*) FROM orderRecords";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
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

  // Re-runs the count whenever orderRecords is invalidated, and delivers the value to observers.
  @Override
  public LiveData<Integer> getCountLiveData() {
    final String _sql = "SELECT COUNT(*) FROM orderRecords";
    // The table list decides which writes trigger a refresh; a query touching other tables would
    // need them listed too.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orderRecords"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if(_stmt.step()) {
          final Integer _tmp;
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

  // Counts successful, unsettled records whose txnType is not in the given list.
  @Override
  public int getSettleCountByConditions(final String[] txnTypes) {
    // The SQL is built per call because the number of placeholders follows the array length, e.g.
    // {"A","B"} gives NOT IN (?,?).
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM orderRecords WHERE txnType NOT IN (");
    // A null array still gets one placeholder, bound to NULL below. txnType NOT IN (NULL) is never
    // true, so the count is 0.
    final int _inputSize = txnTypes == null ? 1 : txnTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // IS compares without NULL propagation, so rows whose isSettle or success is NULL are left
    // out.
    _stringBuilder.append(") AND (isSettle is 0) AND success is 1");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (txnTypes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Binding order must match placeholder order, starting at index 1. A null element makes
          // NOT IN NULL for every row not equal to another listed value, which also drives the
          // count toward 0. Rows whose txnType is NULL are never counted.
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

  @Override
  public int getCountByMidTidAnsStatusNormal(final String mid, final String tid) {
    // SQLite column names are case-insensitive, so MID and TID refer to mid and tid. Because = is
    // used, a null mid or tid matches no row and the count is 0.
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
        // tid is the second placeholder; the indexes must follow the order of ? in the SQL.
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        final int _result;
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

  // Removes every row of orderRecords; no filter applies.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM orderRecords ";
    // Runs as a write (not read-only) inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // The block has to return a value, and null stands for the void result.
      return null;
    });
  }
}
