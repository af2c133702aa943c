package acquire.app.database.dao;

import acquire.app.database.convert.room.AmountDetailRoomConvert;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.convert.room.DccDetailRoomConvert;
import acquire.app.database.model.OrderRecord;
import acquire.bizcontract.DccInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for the orderRecords table. Every method blocks the calling thread until its work on
 * the database connection finishes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  // Deletes records whose outcome was never stored, meaning rows whose success column is NULL.
  // Rows with success 0 or 1 stay.
  @Override
  public void deleteUnknownRecord() {
    // Runs as a writable connection inside a transaction, so the delete is applied whole or not at
    // all.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // SQLite matches column names without regard to case, so SUCCESS here is the success column
      // that OrderRecord maps.
      final String _sql = "DELETE FROM orderRecords WHERE SUCCESS is NULL";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Marks every unsettled record as settled and returns how many rows changed. Rows already at 1
  // are not matched, so a second call right after the first returns 0.
  @Override
  public int updateSettleRecord() {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE orderRecords SET isSettle = 1 WHERE isSettle = 0";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Read right after step() on the same connection, so the count covers only this UPDATE.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs a caller-built count query. Only column 0 of the first row is read; later rows and
  // columns are ignored.
  @Override
  public int countBySql(final SupportSQLiteQuery sqlQuery) {
    // The query is converted before the connection is taken, so a malformed query fails here
    // without opening a transaction.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    // Read-only and outside a transaction, since nothing is written.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _internalQuery.getBindingFunction().invoke(_stmt);
        final int _result;
        // An empty result gives 0, not an exception.
        if (_stmt.step()) {
          final int _tmp;
          // The cast keeps only the low 32 bits, so a count above Integer.MAX_VALUE comes back
          // wrong or negative.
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

  // Runs a caller-built SELECT and maps every row to an OrderRecord. With no matching rows the
  // list is empty, never null.
  @Override
  public List<OrderRecord> getBySql(final SupportSQLiteQuery sqlQuery) {
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _internalQuery.getBindingFunction().invoke(_stmt);
        final List<OrderRecord> _result = new ArrayList<OrderRecord>();
        // Each row is mapped as soon as it is stepped. The statement is closed in finally even if
        // mapping throws, and then no list is returned.
        while (_stmt.step()) {
          final OrderRecord _item;
          _item = __entityStatementConverter_acquireAppDatabaseModelOrderRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because no converter instance has to be supplied when the database is built. The
  // converters used below are called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row by column name, not by position. A column the query did not select is
  // skipped, and its field keeps the value set by the OrderRecord constructor. That lets getBySql
  // accept queries that select only some columns. Column indexes are looked up again for every
  // row.
  private OrderRecord __entityStatementConverter_acquireAppDatabaseModelOrderRecord(
      final SQLiteStatement statement) {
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
    // id, total, receivedCash, direction, amountTarget and entryMode are read without a null
    // check, so a NULL stored there arrives as 0.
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
    // total is copied unchanged from the column as a long.
    if (_cursorIndexOfTotal != -1) {
      final long _tmpTotal;
      _tmpTotal = statement.getLong(_cursorIndexOfTotal);
      _entity.setTotal(_tmpTotal);
    }
    // The raw text, or null when the column is NULL, goes to the converter. The converter decides
    // how null and bad text are handled.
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
      // The long-to-int narrowing here, and for amountTarget, entryMode and orderRecordStatus,
      // drops the high bits of values outside int range.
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
    // success has three states: NULL gives null (the state deleteUnknownRecord removes), 0 gives
    // false, and any other integer gives true. For example, 2 reads as true.
    if (_cursorIndexOfSuccess != -1) {
      final Boolean _tmpSuccess;
      final Integer _tmp_2;
      if (statement.isNull(_cursorIndexOfSuccess)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = (int) (statement.getLong(_cursorIndexOfSuccess));
      }
      // The nullable Integer is kept separate from the Boolean so that NULL is not folded into
      // false.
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
    // time is stored as text and parsed by DateRoomConvert. The column's text format must match
    // what that converter accepts.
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
    // Unlike success, syncStatus and isSettle are plain booleans. A NULL reads as 0 and becomes
    // false, and any nonzero value becomes true.
    if (_cursorIndexOfSyncStatus != -1) {
      final boolean _tmpSyncStatus;
      final int _tmp_4;
      _tmp_4 = (int) (statement.getLong(_cursorIndexOfSyncStatus));
      _tmpSyncStatus = _tmp_4 != 0;
      _entity.setSyncStatus(_tmpSyncStatus);
    }
    // This column is what updateSettleRecord sets to 1. The setter is setSettle, not setIsSettle.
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
    return _entity;
  }
}
