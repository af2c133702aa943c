package acquire.app.database.dao;

import acquire.app.database.convert.room.AmountDetailRoomConvert;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.convert.room.DccDetailRoomConvert;
import acquire.app.database.model.OrderRecord;
import acquire.bizcontract.DccInfo;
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
 * Room DAO implementation for order records. Every query runs on the database held in __db, and
 * each result row becomes a new OrderRecord.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // Database that all statements of this DAO are prepared and run on.
  private final RoomDatabase __db;

  // Ranged query on order records filtered by transaction type, newest first; each row is mapped into an OrderRecord.
  @Override
  public List<OrderRecord> getByRangeDesc(final String[] txnType, final int limit,
      final int offset) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM orderRecords WHERE txnType IN (");
    // A null array still reserves one placeholder, which is bound to NULL below. Since "IN (NULL)"
    // matches no row, a null filter returns an empty list rather than every record. An empty array
    // gives zero placeholders and an empty IN list.
    final int _inputSize = txnType == null ? 1 : txnType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // SQLite identifiers are case-insensitive, so "ID" here is the same column that is read back
    // as "id".
    _stringBuilder.append(") ORDER BY ID DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // The query runs blocking on the calling thread, on a read-only connection and outside an
    // explicit transaction.
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite bind indexes are 1-based. The txnType values take indexes 1.._inputSize in array
        // order.
        int _argIndex = 1;
        if (txnType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : txnType) {
            // A null element is bound as NULL, and that slot can never match in the IN list.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // LIMIT and OFFSET follow the type placeholders. For example, three types use indexes 1 to
        // 3, so limit binds at 4 and offset at 5. These indexes must be computed from _inputSize
        // and not from _argIndex, because a null array leaves _argIndex at 1.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 1 + _inputSize + 1;
        _stmt.bindLong(_argIndex, offset);
        // Column positions are looked up once by name before stepping, so the result does not
        // depend on the table's column order. A missing column throws before any row is read.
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
        // Each step() advances one row in descending id order. The list is empty, never null, when
        // nothing matches.
        while (_stmt.step()) {
          final OrderRecord _item_1;
          _item_1 = new OrderRecord();
          final long _tmpId;
          // Primitive columns are read without a NULL check, so a stored NULL comes back as 0.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final String _tmpAppName;
          // Nullable text columns are checked first, so SQL NULL maps to a Java null and not to a
          // string.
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
          // amountDetail is stored as text and rebuilt through AmountDetailRoomConvert. A NULL
          // column passes null to the converter.
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          final AmountDetail _tmpAmountDetail;
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item_1.setAmountDetail(_tmpAmountDetail);
          // dccInfo is stored as text and rebuilt into a DccInfo through DccDetailRoomConvert.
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
          // Integer columns are read as long and narrowed to int, so only the low 32 bits are
          // kept.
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
          // success is a nullable Boolean with three states: NULL stays null, 0 is false, and any
          // other value is true (for example 2 or -1).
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
          // time is stored as text and converted back to a Date by DateRoomConvert.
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
          // syncStatus is a primitive boolean, so NULL and 0 both read as false, and any non-zero
          // value reads as true.
          final boolean _tmpSyncStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSyncStatus));
          _tmpSyncStatus = _tmp_4 != 0;
          _item_1.setSyncStatus(_tmpSyncStatus);
          final boolean _tmpIsSettle;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSettle));
          _tmpIsSettle = _tmp_5 != 0;
          // The isSettle column feeds setSettle, not a setter named after the column.
          _item_1.setSettle(_tmpIsSettle);
          final int _tmpOrderRecordStatus;
          _tmpOrderRecordStatus = (int) (_stmt.getLong(_cursorIndexOfOrderRecordStatus));
          _item_1.setOrderRecordStatus(_tmpOrderRecordStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so a mapping or converter exception does not leave
        // it open.
        _stmt.close();
      }
    });
  }

}
