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
 * Implements RecordDao over the orderRecords table, copying each row into an OrderRecord field by
 * field through its setters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  // Returns every record sharing the given rootTxnNo, lowest id first. The list is empty, never
  // null, when nothing matches.
  @Override
  public List<OrderRecord> getByRootTxnNo(final String rootTxnNo) {
    // Callers that take the first element get the row with the lowest id, so changing this
    // ordering changes which record they see.
    final String _sql = "SELECT * FROM orderRecords WHERE rootTxnNo = ? ORDER BY id ASC";
    // Runs on the calling thread and blocks until the list is built. It uses a read-only
    // connection (true) outside a transaction (false), so this query can never write to the table.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds SQL NULL, and "rootTxnNo = NULL" is never true in SQL. A null
        // rootTxnNo therefore returns an empty list, not the rows whose rootTxnNo is NULL.
        if (rootTxnNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rootTxnNo);
        }
        // Column positions are looked up by name once, before any row is read. A table lacking any
        // of these columns makes the call throw here rather than return partly filled records.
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
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          // SQLite returns 0 for a NULL read through getLong. Every primitive field in this loop
          // (id, total, receivedCash, direction, amountTarget, entryMode, syncStatus, isSettle,
          // orderRecordStatus) therefore maps NULL to 0 or false instead of failing.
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
          // A NULL column reaches the converter as null text, so the converter decides what an
          // absent amount detail becomes.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final DccInfo _tmpDccInfo;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfDccInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfDccInfo);
          }
          // The DCC details are stored as text and rebuilt by the converter. A NULL column is
          // passed to it as null.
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
          // The narrowing cast keeps only the low 32 bits. A stored 4294967297 reads back as 1, so
          // values outside the int range wrap silently.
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
          // success is a three-state value. NULL stays null, 0 becomes false, and any other number
          // becomes true (2 reads as true).
          if (_stmt.isNull(_cursorIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
          }
          // This null check must come before the comparison, because comparing a null Integer with
          // 0 would throw during unboxing.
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
          // The time is stored as text, not as a number, and turned back into a Date by the
          // converter. A NULL column is handed over as null.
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
          // syncStatus is read as a primitive, so a NULL column counts as not synced (false).
          _tmpSyncStatus = _tmp_4 != 0;
          _item.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSettle));
          // As with syncStatus, a NULL isSettle reads as false, and any nonzero value reads as
          // true.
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
}
