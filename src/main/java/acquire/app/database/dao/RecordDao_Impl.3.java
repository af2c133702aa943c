package acquire.app.database.dao;

import acquire.app.database.convert.room.AmountDetailRoomConvert;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.convert.room.DccDetailRoomConvert;
import acquire.app.database.model.OrderRecord;
import acquire.bizcontract.DccInfo;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.selveto.hipay.base.bean.AmountDetail;
import java.util.Date;

/**
 * Read side of RecordDao over the orderRecords table, mapping each column of a row onto an
 * OrderRecord by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // Database every query runs against; getById borrows its connection through
  // DBUtil.performBlocking.
  private final RoomDatabase __db;

  // Returns the record whose id matches, or null when no row does.
  @Override
  public OrderRecord getById(final long id) {
    final String _sql = "SELECT * FROM orderRecords WHERE id = (?)";
    // Runs on the calling thread and blocks it; the flags ask for a read-only connection with no
    // explicit transaction, so this must not be called where blocking is forbidden.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // SQLite parameter positions start at 1, so the single placeholder is index 1.
      int _argIndex = 1;
      try {
        _stmt.bindLong(_argIndex, id);
        // Indices are looked up by name because SELECT * returns the table's column order. A
        // renamed or dropped column throws here before any row is read, rather than filling the
        // wrong field.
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
        // Only the first row is read; any further rows with the same id are ignored. No row gives
        // null, not an empty record.
        if (_stmt.step()) {
          _result = new OrderRecord();
          final long _tmpId;
          // Primitive columns are read without a null check. A NULL there reads as 0, so an unset
          // id, total, cash, direction, target or entry mode comes back as 0.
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
          // The text is handed to the converter even when it is null, so the converter decides
          // what a missing amountDetail becomes.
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
          // A NULL dccInfo column also reaches the converter as null.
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
          // The narrowing cast keeps only the low 32 bits, so a stored 4294967297 reads back as 1.
          // Direction, amountTarget, entryMode and orderRecordStatus all share this limit.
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
          // success keeps three states: NULL stays null, 0 is false and any other value is true,
          // so a stored 2 reads as true.
          final Boolean _tmpSuccess;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
          }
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
          // time is stored as text and parsed by DateRoomConvert, which also receives null for a
          // NULL column.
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
          // Unlike success, syncStatus is a primitive, so NULL and 0 both read as false and only a
          // non-zero value reads as true.
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _result.setSyncStatus(_tmpSyncStatus);
          // Same rule as syncStatus; note the column is isSettle but the setter is setSettle.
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
}
