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
 * Maps rows of the orderRecords table to OrderRecord objects. Each query prepares its own
 * statement and closes it before returning.
 */
public final class RecordDao_Impl implements RecordDao {
    private final RoomDatabase __db;

    /**
     * Looks up the full record for a transaction number. Returns null when no row has that txnNo.
     */
    @Override
    public OrderRecord getByTxnNo(final String txnNo) {
        final String _sql = "SELECT * FROM orderRecords WHERE txnNo = (?)";
        // Runs the query as a read-only operation outside a transaction and blocks the calling
        // thread until the result is mapped.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            // SQLite parameter positions start at 1, not 0.
            int _argIndex = 1;
            try {
                // In SQL, "txnNo = NULL" is never true. A null txnNo therefore matches no row, and
                // the method returns null rather than finding records whose txnNo is NULL.
                if (txnNo == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, txnNo);
                }
                // Columns are located by name, so reordering the table's columns does not affect
                // this mapping. Renaming or dropping any of these columns makes the lookup throw
                // before any row is read.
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
                // Only the first matching row is read. The query has no ORDER BY or LIMIT, so if
                // several rows share a txnNo, which one is returned is not fixed by this code.
                // Returns null when nothing matches.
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
                    // total is read without a null check. SQLite returns 0 from getLong for a NULL
                    // value, so a missing total reads as 0. The same applies to receivedCash,
                    // direction, amountTarget, entryMode and orderRecordStatus.
                    _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
                    _result.setTotal(_tmpTotal);
                    final AmountDetail _tmpAmountDetail;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfAmountDetail)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfAmountDetail);
                    }
                    // The converter receives null when the column is NULL. Its output, including
                    // any failure to parse the stored text, becomes the record's amountDetail
                    // directly.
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
                    // The cast to int keeps only the low 32 bits. A stored 4294967297 (2^32 + 1)
                    // would read back as 1, so these columns must stay within int range.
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
                    // The success column is tri-state. NULL stays null, 0 becomes false, and any
                    // other value becomes true, so a stored 2 or -1 also reads as true.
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
                    // time is stored as text and parsed by DateRoomConvert. A NULL column passes
                    // null into the converter.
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
                    // Unlike success, syncStatus has no null check. A NULL in the column reads as
                    // 0 through getLong and becomes false, so NULL cannot be told apart from a
                    // stored 0.
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
                    _tmpSyncStatus = _tmp_4 != 0;
                    _result.setSyncStatus(_tmpSyncStatus);
                    final boolean _tmpIsSettle;
                    final int _tmp_5;
                    // isSettle follows the same rule as syncStatus: a NULL or 0 column value
                    // yields false, and any nonzero value yields true.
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

    @Override
    public String getRootTxnNo(final String txnNo) {
        final String _sql = "SELECT rootTxnNo FROM orderRecords WHERE txnNo = ? LIMIT 1";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            int _argIndex = 1;
            try {
                // As in getByTxnNo, binding null matches no row, so a null txnNo always yields
                // null.
                if (txnNo == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, txnNo);
                }
                final String _result;
                // A null result means either that no record has this txnNo or that the matching
                // record's rootTxnNo is NULL. Callers cannot tell the two cases apart from the
                // return value.
                if (_stmt.step()) {
                    // Index 0 is the only column the query selects, so no name lookup is needed.
                    if (_stmt.isNull(0)) {
                        _result = null;
                    } else {
                        _result = _stmt.getText(0);
                    }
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
