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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads order records for the DAO by mapping each row of the orderRecords table onto an
 * OrderRecord, field by field, through the RoomDatabase held in __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  // Returns every record whose rrn equals the argument, as a new list that is empty, never null,
  // when nothing matches. No ORDER BY is used, so the row order is whatever SQLite yields.
  @Override
  public List<OrderRecord> getByReferNum(final String rrn) {
    final String _sql = "SELECT * FROM orderRecords WHERE rrn = ?";
    // The block runs on a read-only connection and outside a transaction, so it must not write.
    // The call blocks the calling thread until the list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null rrn binds SQL NULL. Since "rrn = NULL" is never true in SQL, a null argument
        // always returns an empty list rather than the rows whose rrn is NULL.
        if (rrn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rrn);
        }
        // Column positions are looked up by name once, before stepping, so "SELECT *" order does
        // not matter. A missing column throws here, before any row is read.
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
        // Each step yields one row, and duplicate rrn values give one OrderRecord each.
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
          // Primitive columns read through getLong take SQLite's NULL-as-zero result, so a NULL
          // total, receivedCash, direction, amountTarget or entryMode arrives as 0 and cannot be
          // told apart from a stored zero.
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          _item.setTotal(_tmpTotal);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail;
          // The converter receives null when the column is NULL, so it must accept null input.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDccInfo);
          }
          final DccInfo _tmpDccInfo;
          // As with amountDetail, a NULL dccInfo column reaches the converter as null.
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
          // The narrowing cast keeps only the low 32 bits, so a stored 4294967297 reads back as 1.
          // Values must stay within int range to round-trip.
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
          // success is tri-state: NULL stays null, 0 gives false, and any other value, such as 2
          // or -1, gives true.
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
          // time is kept as text, and a NULL column passes null to the converter.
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
          // Unlike success, syncStatus is a primitive boolean, so a NULL column reads as 0 and
          // becomes false.
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          // isSettle follows the same rule: NULL and 0 both map to false, and any nonzero value
          // maps to true.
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
}
