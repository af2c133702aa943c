package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.room.AmountDetailRoomConvert;
import acquire.processor.hipay.datatbase.room.DateRoomConvert;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.newland.sensitive_guard.convert.CryptoConverter;
import com.selveto.hipay.base.bean.AmountDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Room implementation of the transaction DAO. Stored rows are read back into
// model objects, decrypting and converting the fields on the way.
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Transaction> __insertAdapterOfTransaction;

  private final EntityDeleteOrUpdateAdapter<Transaction> __deleteAdapterOfTransaction;

  private final EntityDeleteOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  /**
   * A single converter instance belongs to each DAO and is shared by every read through it.
   */
  private final CryptoConverter __cryptoConverter = new CryptoConverter();

  @Override
  public long insert(final Transaction transaction) {
    // This runs on a writable connection inside a transaction. It returns the row id that SQLite
    // assigned to the inserted row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTransaction.insertAndReturnId(_connection, transaction);
    });
  }

  @Override
  public void delete(final Transaction transaction) {
    // The adapter's affected-row count is dropped here. Deleting a transaction that is not stored
    // therefore finishes without any signal to the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTransaction.handle(_connection, transaction);
      return null;
    });
  }

  @Override
  public int update(final Transaction transaction) {
    // This returns the number of rows changed. A result of 0 means no stored row matched the
    // entity's key, and nothing was written.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __updateAdapterOfTransaction.handle(_connection, transaction);
      return _result;
    });
  }

  @Override
  public List<Transaction> getAll() {
    // This runs on a read-only connection without a transaction, and the whole table is loaded
    // into one in-memory list. An empty table yields an empty list, never null.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The table name is back-quoted because TRANSACTION is an SQL keyword, and the statement
      // would not prepare unquoted. There is no ORDER BY, so row order is left to SQLite and
      // callers must not depend on it.
      final String _sql = "SELECT * FROM `Transaction`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // All column positions are resolved once, before the first row is read. A column that is
        // renamed or dropped in the schema makes this throw before any row is built, rather than
        // leaving a field silently unset.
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
        // step() moves to the next row and returns false once the rows are exhausted. One
        // Transaction object is built per row.
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          // The id is read with no null check, so a NULL id would become 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpOrderNo;
          // getText is only called after the null check, so a NULL column becomes a Java null.
          // Every nullable text column below follows this pattern.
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
          // Integer columns are read with no null check. A SQL NULL comes back from getLong as 0,
          // and the (int) cast keeps only the low 32 bits, so a stored 4294967297 becomes 1.
          // entryMode, amountDirection, amountTarget and keyMasterIndex follow the same rule.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final byte[] _tmpCardNo;
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmpCardNo = null;
          } else {
            _tmpCardNo = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // The card number is kept as an encrypted blob and turned back into text here. A NULL
          // column passes null to decrypt, and whatever decrypt returns or throws for it reaches
          // the model or the caller unchanged.
          final String _result_1 = __cryptoConverter.decrypt(_tmpCardNo);
          _item.setCardNo(_result_1);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          // Amounts are whole numbers held in a long. A NULL amount reads as 0, which cannot be
          // told apart from a stored zero.
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final String _tmpAmountDetail;
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmpAmountDetail = null;
          } else {
            _tmpAmountDetail = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // amountDetail is stored as text and parsed back into an AmountDetail. A NULL column
          // passes null to the converter, which decides the result.
          final AmountDetail _result_2 = AmountDetailRoomConvert.fromString(_tmpAmountDetail);
          _item.setAmountDetail(_result_2);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTime);
          }
          // Dates are stored as text, not as epoch numbers, so their format is whatever
          // DateRoomConvert writes and parses. origDate is read through the same converter.
          final Date _tmpTime = DateRoomConvert.fromString(_tmp);
          _item.setTime(_tmpTime);
          final byte[] _tmpExpDate;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmpExpDate = null;
          } else {
            _tmpExpDate = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // The expiry date goes through the same encrypted-blob path as the card number, and so
          // do track2, track3 and field55. Changing any of these columns to text on the write side
          // would break the read here.
          final String _result_3 = __cryptoConverter.decrypt(_tmpExpDate);
          _item.setExpDate(_result_3);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final byte[] _tmpTrack2;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _tmpTrack2 = null;
          } else {
            _tmpTrack2 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          final String _result_4 = __cryptoConverter.decrypt(_tmpTrack2);
          _item.setTrack2(_result_4);
          final byte[] _tmpTrack3;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmpTrack3 = null;
          } else {
            _tmpTrack3 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          final String _result_5 = __cryptoConverter.decrypt(_tmpTrack3);
          _item.setTrack3(_result_5);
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
          final int _tmp_1;
          // The long is narrowed to int before the zero test, so only its low 32 bits count. A
          // stored 2 reads as true, but 4294967296 narrows to 0 and reads as false. The same rule
          // applies to signatureRequired and pinEntered.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          _tmpBatchUpFlag = _tmp_1 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfOrigDate);
          }
          final Date _tmpOrigDate = DateRoomConvert.fromString(_tmp_2);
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
          final byte[] _tmpField55;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmpField55 = null;
          } else {
            _tmpField55 = _stmt.getBlob(_columnIndexOfField55);
          }
          final String _result_6 = __cryptoConverter.decrypt(_tmpField55);
          _item.setField55(_result_6);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          _tmpSignatureRequired = _tmp_3 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_4 != 0;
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
          // DCC amounts are read as longs with NULL becoming 0. The exchange and markup rates, by
          // contrast, stay as text and may be null.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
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
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a converter or decrypt
        // throws partway through the rows. In that case the partly built list is discarded and the
        // exception propagates to the caller.
        _stmt.close();
      }
    });
  }
}
