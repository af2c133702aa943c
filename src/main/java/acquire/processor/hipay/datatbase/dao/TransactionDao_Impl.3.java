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
import java.util.Date;

/**
 * Generated TransactionDao implementation. getById looks up a single transaction by its id
 * and maps each stored column back onto the Transaction object, decrypting the sensitive
 * columns on the way.
 */
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  /**
   * One converter instance is created per DAO and reused for every sensitive column and every
   * call, so it is shared by any threads that use this DAO concurrently.
   */
  private final CryptoConverter __cryptoConverter = new CryptoConverter();

  /**
   * Returns the transaction whose ID equals transactionId with every column copied onto a new
   * Transaction. Encrypted columns are decrypted and the text-encoded amount detail and dates are
   * parsed along the way. Returns null when no row matches.
   */
  @Override
  public Transaction getById(final long transactionId) {
    // The table name is back-quoted because TRANSACTION is an SQLite keyword and would not parse
    // bare. SQLite matches identifiers without regard to case, so ID here and the "id" column
    // looked up below refer to the same column.
    final String _sql =
        "SELECT * FROM `Transaction` WHERE ID = (?)";
    // Runs the query on a connection from the database's pool and blocks the calling thread until
    // it finishes. The arguments ask for a read-only connection and no surrounding transaction,
    // which is enough for a single SELECT. Because it blocks, calling this on a thread that must
    // stay responsive will stall that thread for the length of the query and the decryption.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // SQLite parameter indices start at 1, so this binds the single ? in the query.
      int _argIndex = 1;
      try {
        _stmt.bindLong(_argIndex, transactionId);
        // Column positions are looked up by name before stepping, so the column order produced by
        // SELECT * does not matter. If a column is renamed or dropped in the table without
        // updating this mapping, getColumnIndexOrThrow fails for every lookup, even ones that
        // would return no row.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _cursorIndexOfTxnNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnNo");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _cursorIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _cursorIndexOfProcessCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "processCode");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNo");
        final int _cursorIndexOfEntryMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryMode");
        final int _cursorIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _cursorIndexOfAmountDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDetail");
        final int _cursorIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfExpDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expDate");
        final int _cursorIndexOfField22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field22");
        final int _cursorIndexOfTrack2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track2");
        final int _cursorIndexOfTrack3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track3");
        final int _cursorIndexOfRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrn");
        final int _cursorIndexOfAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authCode");
        final int _cursorIndexOfResultCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultCode");
        final int _cursorIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _cursorIndexOfOrigBatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origBatch");
        final int _cursorIndexOfOrigStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origStan");
        final int _cursorIndexOfOrigAuthCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origAuthCode");
        final int _cursorIndexOfOrigRrn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origRrn");
        final int _cursorIndexOfCardScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardScheme");
        final int _cursorIndexOfBatchUpFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchUpFlag");
        final int _cursorIndexOfOrigDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origDate");
        final int _cursorIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _cursorIndexOfQrPayCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrPayCode");
        final int _cursorIndexOfBizOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizOrderNo");
        final int _cursorIndexOfField55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "field55");
        final int _cursorIndexOfSignPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signPath");
        final int _cursorIndexOfSignatureRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signatureRequired");
        final int _cursorIndexOfPinEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinEntered");
        final int _cursorIndexOfCardSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardSn");
        final int _cursorIndexOfEmvPrintData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emvPrintData");
        final int _cursorIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _cursorIndexOfDccCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccCurrency");
        final int _cursorIndexOfDccExchangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeAmount");
        final int _cursorIndexOfDccExchangeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccExchangeRate");
        final int _cursorIndexOfDccMarkupRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccMarkupRate");
        final int _cursorIndexOfDccFeedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dccFeedAmount");
        final int _cursorIndexOfDigitalReceiptNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptNo");
        final int _cursorIndexOfDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digitalReceiptUrl");
        final int _cursorIndexOfNpiDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "npiDigitalReceiptUrl");
        final int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _cursorIndexOfOperator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operator");
        final int _cursorIndexOfMerchantName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantName");
        final int _cursorIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _cursorIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _cursorIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address3");
        final int _cursorIndexOfAddress4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address4");
        final int _cursorIndexOfMerchantPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchantPhone");
        final int _cursorIndexOfTomsDigitalReceiptUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tomsDigitalReceiptUrl");
        final int _cursorIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _cursorIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final int _cursorIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _cursorIndexOfKeyMasterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyMasterIndex");
        final int _cursorIndexOfReceivedCash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedCash");
        final Transaction _result;
        // Only the first row is mapped. If several rows shared the same ID, the rest would be
        // ignored silently.
        if (_stmt.step()) {
          _result = new Transaction();
          final long _tmpId;
          // The id column is read with no NULL check. A NULL id would come back as 0.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final String _tmpOrderNo;
          if (_stmt.isNull(_cursorIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
          }
          _result.setOrderNo(_tmpOrderNo);
          final String _tmpTxnNo;
          if (_stmt.isNull(_cursorIndexOfTxnNo)) {
            _tmpTxnNo = null;
          } else {
            _tmpTxnNo = _stmt.getText(_cursorIndexOfTxnNo);
          }
          _result.setTxnNo(_tmpTxnNo);
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          _result.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_cursorIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_cursorIndexOfTid);
          }
          _result.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_cursorIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_cursorIndexOfTxnType);
          }
          _result.setTxnType(_tmpTxnType);
          final String _tmpProcessCode;
          if (_stmt.isNull(_cursorIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_cursorIndexOfProcessCode);
          }
          _result.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          // NULL in an integer column reads back as 0 through getLong, so a missing status is
          // indistinguishable from status 0. The cast to int keeps only the low 32 bits, so a
          // stored value outside the int range comes back wrapped rather than rejected.
          _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final String _tmpCardNo;
          // Card number, expiry date, track 2, track 3 and field 55 are stored as encrypted blobs,
          // not text. They are read with getBlob and turned back into strings only through the
          // converter.
          final byte[] _tmp;
          if (_stmt.isNull(_cursorIndexOfCardNo)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getBlob(_cursorIndexOfCardNo);
          }
          // The value is handed to the converter even when the column is NULL, so a null blob
          // reaches decrypt rather than being short-circuited here. Whatever decrypt returns for
          // null becomes the card number. Any exception it throws escapes getById, though the
          // statement is still closed by the finally block.
          _tmpCardNo = __cryptoConverter.decrypt(_tmp);
          _result.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _result.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          // Amounts are whole numbers held in a long, and NULL reads as 0. DCC amounts and
          // received cash follow the same rule, while the DCC rates are kept as text and are never
          // parsed here.
          _tmpAmount = _stmt.getLong(_cursorIndexOfAmount);
          _result.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          // The amount detail is kept as one text column and rebuilt into an AmountDetail by the
          // converter. A NULL column is passed on as null, so the converter decides what an absent
          // detail becomes.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _result.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _result.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfTime);
          }
          // Times are stored as text and parsed by DateRoomConvert. The same converter is used for
          // origDate, so both columns must be written in the format it reads.
          _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _result.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _tmp_3;
          if (_stmt.isNull(_cursorIndexOfExpDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getBlob(_cursorIndexOfExpDate);
          }
          _tmpExpDate = __cryptoConverter.decrypt(_tmp_3);
          _result.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_cursorIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_cursorIndexOfField22);
          }
          _result.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTrack2)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getBlob(_cursorIndexOfTrack2);
          }
          _tmpTrack2 = __cryptoConverter.decrypt(_tmp_4);
          _result.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _tmp_5;
          if (_stmt.isNull(_cursorIndexOfTrack3)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_cursorIndexOfTrack3);
          }
          _tmpTrack3 = __cryptoConverter.decrypt(_tmp_5);
          _result.setTrack3(_tmpTrack3);
          final String _tmpRrn;
          if (_stmt.isNull(_cursorIndexOfRrn)) {
            _tmpRrn = null;
          } else {
            _tmpRrn = _stmt.getText(_cursorIndexOfRrn);
          }
          _result.setRrn(_tmpRrn);
          final String _tmpAuthCode;
          if (_stmt.isNull(_cursorIndexOfAuthCode)) {
            _tmpAuthCode = null;
          } else {
            _tmpAuthCode = _stmt.getText(_cursorIndexOfAuthCode);
          }
          _result.setAuthCode(_tmpAuthCode);
          final String _tmpResultCode;
          if (_stmt.isNull(_cursorIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_cursorIndexOfResultCode);
          }
          _result.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_cursorIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_cursorIndexOfBatchNo);
          }
          _result.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_cursorIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_cursorIndexOfOrigBatch);
          }
          _result.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_cursorIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_cursorIndexOfOrigStan);
          }
          _result.setOrigStan(_tmpOrigStan);
          final String _tmpOrigAuthCode;
          if (_stmt.isNull(_cursorIndexOfOrigAuthCode)) {
            _tmpOrigAuthCode = null;
          } else {
            _tmpOrigAuthCode = _stmt.getText(_cursorIndexOfOrigAuthCode);
          }
          _result.setOrigAuthCode(_tmpOrigAuthCode);
          final String _tmpOrigRrn;
          if (_stmt.isNull(_cursorIndexOfOrigRrn)) {
            _tmpOrigRrn = null;
          } else {
            _tmpOrigRrn = _stmt.getText(_cursorIndexOfOrigRrn);
          }
          _result.setOrigRrn(_tmpOrigRrn);
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _result.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfBatchUpFlag));
          // Stored as an integer: any nonzero value, such as 1 or -1, reads as true, while 0 and
          // NULL read as false.
          _tmpBatchUpFlag = _tmp_6 != 0;
          _result.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfOrigDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfOrigDate);
          }
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_7);
          _result.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _result.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_cursorIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_cursorIndexOfQrPayCode);
          }
          _result.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_cursorIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_cursorIndexOfBizOrderNo);
          }
          _result.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _tmp_8;
          if (_stmt.isNull(_cursorIndexOfField55)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getBlob(_cursorIndexOfField55);
          }
          _tmpField55 = __cryptoConverter.decrypt(_tmp_8);
          _result.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_cursorIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_cursorIndexOfSignPath);
          }
          _result.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfSignatureRequired));
          _tmpSignatureRequired = _tmp_9 != 0;
          _result.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfPinEntered));
          _tmpPinEntered = _tmp_10 != 0;
          _result.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_cursorIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_cursorIndexOfCardSn);
          }
          _result.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_cursorIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_cursorIndexOfEmvPrintData);
          }
          _result.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_cursorIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_cursorIndexOfRemarks);
          }
          _result.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_cursorIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_cursorIndexOfDccCurrency);
          }
          _result.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // A transaction with no DCC data yields 0 here rather than null, since the field is a
          // primitive long.
          _tmpDccExchangeAmount = _stmt.getLong(_cursorIndexOfDccExchangeAmount);
          _result.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_cursorIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_cursorIndexOfDccExchangeRate);
          }
          _result.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_cursorIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_cursorIndexOfDccMarkupRate);
          }
          _result.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_cursorIndexOfDccFeedAmount);
          _result.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_cursorIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_cursorIndexOfDigitalReceiptNo);
          }
          _result.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_cursorIndexOfDigitalReceiptUrl);
          }
          _result.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_cursorIndexOfNpiDigitalReceiptUrl);
          }
          _result.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_cursorIndexOfUuid);
          }
          _result.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_cursorIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_cursorIndexOfOperator);
          }
          _result.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_cursorIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_cursorIndexOfMerchantName);
          }
          _result.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_cursorIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_cursorIndexOfAddress1);
          }
          _result.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_cursorIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_cursorIndexOfAddress2);
          }
          _result.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_cursorIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_cursorIndexOfAddress3);
          }
          _result.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_cursorIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_cursorIndexOfAddress4);
          }
          _result.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_cursorIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_cursorIndexOfMerchantPhone);
          }
          _result.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_cursorIndexOfTomsDigitalReceiptUrl);
          }
          _result.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // Amount direction, amount target and key master index are narrowed to int the same way
          // as status. A NULL in any of them reads as 0.
          _tmpAmountDirection = (int) (_stmt.getLong(_cursorIndexOfAmountDirection));
          _result.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _result.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_cursorIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_cursorIndexOfKeyScheme);
          }
          _result.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_cursorIndexOfKeyMasterIndex));
          _result.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _result.setReceivedCash(_tmpReceivedCash);
        } else {
          // No matching row gives null rather than an exception, so callers must check the result
          // before use.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement on every path, including when a
        // column lookup, a converter or a decrypt call throws part-way through mapping.
        _stmt.close();
      }
    });
  }
}
