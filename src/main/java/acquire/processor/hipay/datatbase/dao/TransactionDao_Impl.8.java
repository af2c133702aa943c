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

// Room implementation of TransactionDao: looks up transactions by authorisation code and
// maps each column onto a Transaction, decrypting the sensitive card fields.
public final class TransactionDao_Impl implements TransactionDao {
  private final CryptoConverter __cryptoConverter = new CryptoConverter();
  private final RoomDatabase __db;

  /**
   * Returns every stored transaction whose authCode equals the argument, with each column mapped
   * onto a new Transaction. The result is an empty list, never null, when nothing matches. Several
   * rows may share one authCode, and all of them are returned.
   */
  @Override
  public List<Transaction> getByAuthCode(final String authCode) {
    // SELECT * makes the mapping below find columns by name, not by position. A new table column
    // is ignored here, but renaming or dropping any column named below makes getColumnIndexOrThrow
    // throw.
    final String _sql = "SELECT * FROM `Transaction` WHERE authCode = ?";
    // The block runs as a read-only access outside a transaction, and the caller waits until every
    // row has been read and mapped.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameter indexes start at 1, and this query has a single placeholder.
        int _argIndex = 1;
        // A null authCode binds SQL NULL. In SQL, "authCode = NULL" is never true, so a null
        // argument returns an empty list rather than the rows whose authCode is NULL.
        if (authCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, authCode);
        }
        // All column indexes are resolved once, before the first step. A missing column therefore
        // fails the call even when no row would match.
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
        // The query has no ORDER BY, so the list follows whatever order SQLite returns rows in.
        // Callers should not rely on it.
        final List<Transaction> _result = new ArrayList<Transaction>();
        // step() returns false once the rows are exhausted. With no match the loop body never runs
        // and the empty list is returned.
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          // The id is read without a null check. In SQLite a NULL read as an integer comes back as
          // 0.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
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
          final String _tmpProcessCode;
          if (_stmt.isNull(_cursorIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_cursorIndexOfProcessCode);
          }
          _item.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          // Integer columns without a null check turn NULL into 0. The long-to-int cast keeps only
          // the low 32 bits, so a stored 4294967297 becomes 1.
          _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmp;
          final byte[] _tmp_1;
          // cardNo is stored as an encrypted BLOB and only decrypted here. A NULL column passes
          // null to decrypt, so the converter's null handling decides what the setter receives.
          if (_stmt.isNull(_cursorIndexOfCardNo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getBlob(_cursorIndexOfCardNo);
          }
          _tmp = __cryptoConverter.decrypt(_tmp_1);
          _item.setCardNo(_tmp);
          final int _tmpEntryMode;
          // entryMode follows the same NULL-to-0 and int narrowing as status.
          _tmpEntryMode = (int) (_stmt.getLong(_cursorIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          // amount keeps the full long with no narrowing. A NULL still reads as 0, so an empty
          // amount and a zero amount look the same.
          _tmpAmount = _stmt.getLong(_cursorIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_2;
          // amountDetail is stored as text and rebuilt by AmountDetailRoomConvert. A NULL column
          // hands it null.
          if (_stmt.isNull(_cursorIndexOfAmountDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfAmountDetail);
          }
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_2);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_cursorIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_cursorIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_3;
          // time is stored as text, and DateRoomConvert decides the format it accepts. A NULL
          // column hands it null.
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTime);
          }
          _tmpTime = DateRoomConvert.fromString(_tmp_3);
          _item.setTime(_tmpTime);
          final String _tmp_4;
          final byte[] _tmp_5;
          // expDate is encrypted like cardNo and goes through the same converter instance.
          if (_stmt.isNull(_cursorIndexOfExpDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_cursorIndexOfExpDate);
          }
          _tmp_4 = __cryptoConverter.decrypt(_tmp_5);
          _item.setExpDate(_tmp_4);
          final String _tmpField22;
          if (_stmt.isNull(_cursorIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_cursorIndexOfField22);
          }
          _item.setField22(_tmpField22);
          final String _tmp_6;
          final byte[] _tmp_7;
          // track2 and track3 are both stored encrypted and decrypted one row at a time.
          if (_stmt.isNull(_cursorIndexOfTrack2)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getBlob(_cursorIndexOfTrack2);
          }
          _tmp_6 = __cryptoConverter.decrypt(_tmp_7);
          _item.setTrack2(_tmp_6);
          final String _tmp_8;
          final byte[] _tmp_9;
          if (_stmt.isNull(_cursorIndexOfTrack3)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getBlob(_cursorIndexOfTrack3);
          }
          _tmp_8 = __cryptoConverter.decrypt(_tmp_9);
          _item.setTrack3(_tmp_8);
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
          final String _tmpResultCode;
          if (_stmt.isNull(_cursorIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_cursorIndexOfResultCode);
          }
          _item.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_cursorIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_cursorIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_cursorIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_cursorIndexOfOrigBatch);
          }
          _item.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_cursorIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_cursorIndexOfOrigStan);
          }
          _item.setOrigStan(_tmpOrigStan);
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
          final String _tmpCardScheme;
          if (_stmt.isNull(_cursorIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_cursorIndexOfCardScheme);
          }
          _item.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_10;
          // Booleans are stored as integers, and any nonzero value means true. A stored 1 or 2
          // gives true, while 0 or NULL gives false.
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfBatchUpFlag));
          _tmpBatchUpFlag = _tmp_10 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfOrigDate)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfOrigDate);
          }
          // origDate uses the same text-to-Date conversion as time.
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_11);
          _item.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_cursorIndexOfCurrencyCode);
          }
          _item.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_cursorIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_cursorIndexOfQrPayCode);
          }
          _item.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_cursorIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_cursorIndexOfBizOrderNo);
          }
          _item.setBizOrderNo(_tmpBizOrderNo);
          final String _tmp_12;
          final byte[] _tmp_13;
          // field55 is the last encrypted column. Every BLOB column in this mapping goes through
          // decrypt, and every other column is read as plain text or a number.
          if (_stmt.isNull(_cursorIndexOfField55)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getBlob(_cursorIndexOfField55);
          }
          _tmp_12 = __cryptoConverter.decrypt(_tmp_13);
          _item.setField55(_tmp_12);
          final String _tmpSignPath;
          if (_stmt.isNull(_cursorIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_cursorIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_14;
          // signatureRequired uses the same nonzero-is-true rule as batchUpFlag.
          _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfSignatureRequired));
          _tmpSignatureRequired = _tmp_14 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_15;
          // pinEntered uses the same nonzero-is-true rule.
          _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfPinEntered));
          _tmpPinEntered = _tmp_15 != 0;
          _item.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_cursorIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_cursorIndexOfCardSn);
          }
          _item.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_cursorIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_cursorIndexOfEmvPrintData);
          }
          _item.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_cursorIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_cursorIndexOfRemarks);
          }
          _item.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_cursorIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_cursorIndexOfDccCurrency);
          }
          _item.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // dccExchangeAmount is a long with no null check, so a row without a DCC amount reads as
          // 0.
          _tmpDccExchangeAmount = _stmt.getLong(_cursorIndexOfDccExchangeAmount);
          _item.setDccExchangeAmount(_tmpDccExchangeAmount);
          final String _tmpDccExchangeRate;
          // The exchange and markup rates stay as text. No numeric parsing or rounding happens
          // here.
          if (_stmt.isNull(_cursorIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_cursorIndexOfDccExchangeRate);
          }
          _item.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_cursorIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_cursorIndexOfDccMarkupRate);
          }
          _item.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          // dccFeedAmount reads NULL as 0, like dccExchangeAmount.
          _tmpDccFeedAmount = _stmt.getLong(_cursorIndexOfDccFeedAmount);
          _item.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_cursorIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_cursorIndexOfDigitalReceiptNo);
          }
          _item.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_cursorIndexOfDigitalReceiptUrl);
          }
          _item.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_cursorIndexOfNpiDigitalReceiptUrl);
          }
          _item.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_cursorIndexOfUuid);
          }
          _item.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_cursorIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_cursorIndexOfOperator);
          }
          _item.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_cursorIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_cursorIndexOfMerchantName);
          }
          _item.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_cursorIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_cursorIndexOfAddress1);
          }
          _item.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_cursorIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_cursorIndexOfAddress2);
          }
          _item.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_cursorIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_cursorIndexOfAddress3);
          }
          _item.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_cursorIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_cursorIndexOfAddress4);
          }
          _item.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_cursorIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_cursorIndexOfMerchantPhone);
          }
          _item.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_cursorIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_cursorIndexOfTomsDigitalReceiptUrl);
          }
          _item.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          // amountDirection and amountTarget are narrowed to int like status, and NULL reads as 0.
          _tmpAmountDirection = (int) (_stmt.getLong(_cursorIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_cursorIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_cursorIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_cursorIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // A NULL keyMasterIndex reads as 0, which cannot be told apart from a stored index of 0.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_cursorIndexOfKeyMasterIndex));
          _item.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          // receivedCash keeps the full long value, and NULL reads as 0.
          _tmpReceivedCash = _stmt.getLong(_cursorIndexOfReceivedCash);
          _item.setReceivedCash(_tmpReceivedCash);
          // Each row yields its own Transaction object. Rows are not merged or deduplicated.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed on every path, including when a column lookup, a decrypt or a
        // converter throws.
        _stmt.close();
      }
    });
  }
}
