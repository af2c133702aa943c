package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.room.AmountDetailRoomConvert;
import acquire.processor.hipay.datatbase.room.DateRoomConvert;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.newland.sensitive_guard.convert.CryptoConverter;
import com.selveto.hipay.base.bean.AmountDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  // One converter instance serves every row. It is used only for cardNo, expDate, track2, track3
  // and field55, which are stored as BLOBs and come back as plain strings.
  private final CryptoConverter __cryptoConverter = new CryptoConverter();

  private final RoomDatabase __db;

  @Override
  public List<Transaction> getByStan(final String stan) {
    // Runs the query on the caller's thread and blocks until it finishes. The second argument
    // marks the work as read-only and the third asks for no transaction, so the read does not take
    // a write lock.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The table name is quoted with backticks because TRANSACTION is an SQL keyword and would
      // not parse bare. More than one row may share a stan, which is why the result is a list.
      final String _sql = "SELECT * FROM `Transaction` WHERE stan = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameter indexes start at 1, not 0.
        int _argIndex = 1;
        // A null stan binds SQL NULL, and "stan = NULL" is never true in SQL. A null argument
        // therefore returns an empty list, not the rows whose stan is NULL.
        if (stan == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, stan);
        }
        // Every column position is looked up by name once, before any row is read. This makes the
        // result independent of the column order that SELECT * yields. If a listed column is
        // missing from the table, this throws before any row is built.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _columnIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _columnIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _columnIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _columnIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _columnIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _columnIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _columnIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _columnIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _columnIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _columnIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _columnIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _columnIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _columnIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _columnIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _columnIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _columnIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _columnIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _columnIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _columnIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _columnIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _columnIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _columnIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _columnIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _columnIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _columnIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _columnIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _columnIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _columnIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _columnIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _columnIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _columnIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _columnIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final List<Transaction> _result = new ArrayList<Transaction>();
        // Each step advances to the next row. When nothing matches, the loop body never runs and
        // an empty list is returned, never null.
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          // The id is read without a NULL check; a NULL id would read as 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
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
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          // The stored integer is read as a long and narrowed to int. A NULL column reads as 0,
          // and a value outside the int range would wrap during the cast.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmpCardNo;
          final byte[] _raw__tmpCardNo;
          // The column is read as raw bytes rather than text because it holds encrypted data.
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _raw__tmpCardNo = null;
          } else {
            _raw__tmpCardNo = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // Decrypt is called even when the column is NULL, in which case it receives null. Any
          // exception it throws leaves this method and the whole list is lost.
          _tmpCardNo = __cryptoConverter.decrypt(_raw__tmpCardNo);
          _item.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          // The amount is a plain long with no NULL check, so a NULL amount reads as 0.
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          // The amount detail is kept as text and rebuilt by the converter. A NULL column is
          // passed through to the converter as null.
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTime);
          }
          // Times are stored as text, not epoch numbers, and parsed by the date converter. A NULL
          // column reaches the converter as null.
          _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _item.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _raw__tmpExpDate;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _raw__tmpExpDate = null;
          } else {
            _raw__tmpExpDate = _stmt.getBlob(_columnIndexOfExpDate);
          }
          _tmpExpDate = __cryptoConverter.decrypt(_raw__tmpExpDate);
          _item.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _raw__tmpTrack2;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _raw__tmpTrack2 = null;
          } else {
            _raw__tmpTrack2 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          _tmpTrack2 = __cryptoConverter.decrypt(_raw__tmpTrack2);
          _item.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _raw__tmpTrack3;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _raw__tmpTrack3 = null;
          } else {
            _raw__tmpTrack3 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          _tmpTrack3 = __cryptoConverter.decrypt(_raw__tmpTrack3);
          _item.setTrack3(_tmpTrack3);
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
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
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
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          // Booleans are stored as integers, and any non-zero value counts as true. For example, 1
          // or 2 gives true, while 0 or NULL (read as 0) gives false.
          _tmpBatchUpFlag = _tmp_3 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfOrigDate);
          }
          // The original date uses the same text format and converter as the time column.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_4);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _raw__tmpField55;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _raw__tmpField55 = null;
          } else {
            _raw__tmpField55 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 goes through the same decrypt path as the card number. It is the only
          // encrypted column whose name is not a card field.
          _tmpField55 = __cryptoConverter.decrypt(_raw__tmpField55);
          _item.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          // Stored as an integer; non-zero means a signature is required.
          _tmpSignatureRequired = _tmp_5 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          // Stored as an integer; non-zero means a PIN was entered.
          _tmpPinEntered = _tmp_6 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // A NULL exchange amount reads as 0 and cannot be told apart from a real zero.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          // Exchange and markup rates are kept as text, so no floating-point rounding happens on
          // read.
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          // A NULL fee amount reads as 0, the same as the exchange amount.
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // Direction and target are stored as integers and narrowed to int. A NULL column reads
          // as 0.
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // The key master index is narrowed from long to int. A NULL column reads as 0.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          // A NULL received-cash value reads as 0.
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          _result.add(_item);
        }
        // Rows come back in whatever order SQLite returns them; the query has no ORDER BY.
        return _result;
      } finally {
        // The statement is closed even when binding, a converter or decrypt throws, so no
        // statement stays open on the connection.
        _stmt.close();
      }
    });
  }

}
