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
 * Maps orderRecords rows onto OrderRecord through Room. Text columns map NULL to null; primitive
 * fields cannot hold null, so a NULL there arrives as zero or false.
 */
public final class RecordDao_Impl implements RecordDao {
  /**
   * Every query opens its connection through this database.
   */
  private final RoomDatabase __db;

  /**
   * Query the database table to get data.
   *
   * @param stan query field value
   * @return records list
   */
  @Override
  public List<OrderRecord> getByStan(final String stan) {
    final String _sql = "SELECT * FROM orderRecords WHERE stan = ?";
    // SQL equality never matches NULL, so a null stan binds NULL and the query returns an empty
    // list rather than rows whose stan is NULL. There is no ORDER BY, so row order is whatever
    // SQLite yields.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Null must go through bindNull; bindText takes a non-null String.
        if (stan == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, stan);
        }
        // Indexes are looked up by name once, before stepping, and reused for every row. A missing
        // column throws here, so each name must match the orderRecords schema; SELECT * makes
        // positions unreliable.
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
        // With no matching rows the loop never runs and an empty list is returned, never null.
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // step() advances one row and returns false once the rows are exhausted.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = new OrderRecord();
          final long _tmpId;
          // SQLite reads NULL as 0 through getLong, so a NULL id, total or receivedCash becomes 0,
          // not null.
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
          final String _tmpAmountDetail;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmpAmountDetail = null;
          } else {
            _tmpAmountDetail = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          final AmountDetail _tmp;
          // The converter receives null when the column is NULL; the stored text's format is
          // whatever AmountDetailRoomConvert accepts.
          _tmp = AmountDetailRoomConvert.fromString(_tmpAmountDetail);
          _item.setAmountDetail(_tmp);
          final String _tmpDccInfo;
          if (_stmt.isNull(_cursorIndexOfDccInfo)) {
            _tmpDccInfo = null;
          } else {
            _tmpDccInfo = _stmt.getText(_cursorIndexOfDccInfo);
          }
          final DccInfo _tmp_1;
          // Same rule as amountDetail: NULL reaches DccDetailRoomConvert as null.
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
          // Narrowing keeps only the low 32 bits, so a stored value beyond the int range wraps
          // instead of failing. This applies to direction, amountTarget, entryMode and
          // orderRecordStatus too.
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
          // success is the only tri-state flag: NULL stays null, so "not recorded" differs from
          // false.
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfSuccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
          }
          final Boolean _tmpSuccess;
          // Any non-zero value counts as true; for example 2 gives true and 0 gives false.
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
          // Time is stored as text and parsed by DateRoomConvert; a NULL column passes null.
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
          // syncStatus is a primitive boolean, so a NULL column reads as 0 and becomes false, as
          // does isSettle below.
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
        // Closes the statement on every path, including when an index lookup or a converter
        // throws, so the connection is not left holding an open statement.
        _stmt.close();
      }
    });
  }
}
