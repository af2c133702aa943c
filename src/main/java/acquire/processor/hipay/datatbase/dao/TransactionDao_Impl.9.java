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
 * This class maps rows of the `Transaction` table to Transaction objects. Each column is bound
 * explicitly to a setter, so a new entity field is not loaded unless a matching column read is
 * added here.
 */
public final class TransactionDao_Impl implements TransactionDao {
  /**
   * This database supplies the connection each query runs on.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves every encrypted column read by this DAO: cardNo, expDate,
   * track2, track3 and field55. Any column that is written encrypted must be read through it and
   * with getBlob, never getText.
   */
  private final CryptoConverter __cryptoConverter = new CryptoConverter();

  // Reads one transaction by its transaction number; sensitive columns are decrypted on read.
  @Override
  public Transaction getByTxnNo(final String txnNo) {
    // The table name is quoted with backticks because TRANSACTION is an SQL keyword. Without the
    // quotes this statement would not parse.
    final String _sql = "SELECT * FROM `Transaction` WHERE txnNo = ?";
    // The lambda runs on a read-only connection without opening a transaction, and the call blocks
    // the current thread until the row has been mapped.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null txnNo binds SQL NULL, and "txnNo = NULL" is never true in SQLite, so a null
        // argument always yields a null result rather than matching rows whose txnNo is NULL.
        if (txnNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, txnNo);
        }
        // Columns are looked up by name, not by position, so the column order of the table does
        // not matter. If any named column is absent from the result set, getColumnIndexOrThrow
        // throws before any row is read. Every column listed here must therefore exist in the
        // table, including ones added later.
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
        // _result is assigned exactly once on each branch, either a filled entity or null, and is
        // returned after the statement has been stepped.
        final Transaction _result;
        // Only the first row from step() is mapped. The query has no ORDER BY, so if several rows
        // share a txnNo, which of them is returned is not fixed. When no row matches, the method
        // returns null instead of throwing.
        if (_stmt.step()) {
          // A fresh Transaction is built for each call, so callers never share an instance
          // returned by an earlier lookup.
          _result = new Transaction();
          final long _tmpId;
          // Primitive fields such as id, status, amount and the DCC amounts are read without an
          // isNull check. A NULL in one of these columns therefore arrives as 0 rather than as an
          // error.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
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
          final String _tmpProcessCode;
          if (_stmt.isNull(_columnIndexOfProcessCode)) {
            _tmpProcessCode = null;
          } else {
            _tmpProcessCode = _stmt.getText(_columnIndexOfProcessCode);
          }
          _result.setProcessCode(_tmpProcessCode);
          final int _tmpStatus;
          // Integer columns are read as long and narrowed with a cast, which keeps only the low 32
          // bits. A stored value of 4294967297 (2^32 + 1) would arrive as 1. The same cast applies
          // to entryMode, amountDirection, amountTarget and keyMasterIndex.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final String _tmpCardNo;
          final byte[] _tmp;
          // A NULL column yields a null array, which decrypt receives unchanged.
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // cardNo is stored as an encrypted BLOB, not text. The null check only decides what is
          // handed to decrypt. The string set on the entity always comes from the converter, so a
          // change to how cardNo is written must keep the converter able to read it back.
          _tmpCardNo = this.__cryptoConverter.decrypt(_tmp);
          _result.setCardNo(_tmpCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _result.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          // amount is read as a full 64-bit long with no narrowing, unlike the int-typed columns.
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _result.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp_1;
          // A NULL amountDetail is passed to the converter as null. No empty string is
          // substituted.
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmountDetail);
          }
          // amountDetail is kept as a single text column. Its structure lives only in the string
          // form that AmountDetailRoomConvert parses, so that format must stay readable for rows
          // already on disk.
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp_1);
          _result.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _result.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTime);
          }
          // Dates are stored as text and parsed by DateRoomConvert. The same applies to origDate,
          // so both columns must be written in the format this converter reads.
          _tmpTime = DateRoomConvert.fromString(_tmp_2);
          _result.setTime(_tmpTime);
          final String _tmpExpDate;
          final byte[] _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getBlob(_columnIndexOfExpDate);
          }
          // expDate is an encrypted BLOB, decrypted the same way as cardNo.
          _tmpExpDate = this.__cryptoConverter.decrypt(_tmp_3);
          _result.setExpDate(_tmpExpDate);
          final String _tmpField22;
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null;
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22);
          }
          _result.setField22(_tmpField22);
          final String _tmpTrack2;
          final byte[] _tmp_4;
          if (_stmt.isNull(_columnIndexOfTrack2)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getBlob(_columnIndexOfTrack2);
          }
          // track2 and the following track3 are encrypted BLOBs, decrypted through the shared
          // converter.
          _tmpTrack2 = this.__cryptoConverter.decrypt(_tmp_4);
          _result.setTrack2(_tmpTrack2);
          final String _tmpTrack3;
          final byte[] _tmp_5;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          _tmpTrack3 = this.__cryptoConverter.decrypt(_tmp_5);
          _result.setTrack3(_tmpTrack3);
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
          final String _tmpResultCode;
          if (_stmt.isNull(_columnIndexOfResultCode)) {
            _tmpResultCode = null;
          } else {
            _tmpResultCode = _stmt.getText(_columnIndexOfResultCode);
          }
          _result.setResultCode(_tmpResultCode);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _result.setBatchNo(_tmpBatchNo);
          final String _tmpOrigBatch;
          if (_stmt.isNull(_columnIndexOfOrigBatch)) {
            _tmpOrigBatch = null;
          } else {
            _tmpOrigBatch = _stmt.getText(_columnIndexOfOrigBatch);
          }
          _result.setOrigBatch(_tmpOrigBatch);
          final String _tmpOrigStan;
          if (_stmt.isNull(_columnIndexOfOrigStan)) {
            _tmpOrigStan = null;
          } else {
            _tmpOrigStan = _stmt.getText(_columnIndexOfOrigStan);
          }
          _result.setOrigStan(_tmpOrigStan);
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
          final String _tmpCardScheme;
          if (_stmt.isNull(_columnIndexOfCardScheme)) {
            _tmpCardScheme = null;
          } else {
            _tmpCardScheme = _stmt.getText(_columnIndexOfCardScheme);
          }
          _result.setCardScheme(_tmpCardScheme);
          final boolean _tmpBatchUpFlag;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          // Booleans are stored as integers, and any non-zero value reads as true. For example, 1
          // or 2 gives true, while 0 or a NULL column (read as 0) gives false. signatureRequired
          // and pinEntered follow the same rule.
          _tmpBatchUpFlag = _tmp_6 != 0;
          _result.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfOrigDate);
          }
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_7);
          _result.setOrigDate(_tmpOrigDate);
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          _result.setCurrencyCode(_tmpCurrencyCode);
          final String _tmpQrPayCode;
          if (_stmt.isNull(_columnIndexOfQrPayCode)) {
            _tmpQrPayCode = null;
          } else {
            _tmpQrPayCode = _stmt.getText(_columnIndexOfQrPayCode);
          }
          _result.setQrPayCode(_tmpQrPayCode);
          final String _tmpBizOrderNo;
          if (_stmt.isNull(_columnIndexOfBizOrderNo)) {
            _tmpBizOrderNo = null;
          } else {
            _tmpBizOrderNo = _stmt.getText(_columnIndexOfBizOrderNo);
          }
          _result.setBizOrderNo(_tmpBizOrderNo);
          final String _tmpField55;
          final byte[] _tmp_8;
          if (_stmt.isNull(_columnIndexOfField55)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getBlob(_columnIndexOfField55);
          }
          // field55 is encrypted. emvPrintData below is plain text and is read without decryption.
          _tmpField55 = this.__cryptoConverter.decrypt(_tmp_8);
          _result.setField55(_tmpField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _result.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          _tmpSignatureRequired = _tmp_9 != 0;
          _result.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_10 != 0;
          _result.setPinEntered(_tmpPinEntered);
          final String _tmpCardSn;
          if (_stmt.isNull(_columnIndexOfCardSn)) {
            _tmpCardSn = null;
          } else {
            _tmpCardSn = _stmt.getText(_columnIndexOfCardSn);
          }
          _result.setCardSn(_tmpCardSn);
          final String _tmpEmvPrintData;
          if (_stmt.isNull(_columnIndexOfEmvPrintData)) {
            _tmpEmvPrintData = null;
          } else {
            _tmpEmvPrintData = _stmt.getText(_columnIndexOfEmvPrintData);
          }
          _result.setEmvPrintData(_tmpEmvPrintData);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          _result.setRemarks(_tmpRemarks);
          final String _tmpDccCurrency;
          if (_stmt.isNull(_columnIndexOfDccCurrency)) {
            _tmpDccCurrency = null;
          } else {
            _tmpDccCurrency = _stmt.getText(_columnIndexOfDccCurrency);
          }
          _result.setDccCurrency(_tmpDccCurrency);
          final long _tmpDccExchangeAmount;
          // dccExchangeAmount and dccFeedAmount are long fields without a null check, so a NULL
          // column reads as 0.
          _tmpDccExchangeAmount = _stmt.getLong(_columnIndexOfDccExchangeAmount);
          _result.setDccExchangeAmount(_tmpDccExchangeAmount);
          // The DCC exchange and markup rates are read as text, not as numbers. No floating-point
          // conversion happens when they are loaded.
          final String _tmpDccExchangeRate;
          if (_stmt.isNull(_columnIndexOfDccExchangeRate)) {
            _tmpDccExchangeRate = null;
          } else {
            _tmpDccExchangeRate = _stmt.getText(_columnIndexOfDccExchangeRate);
          }
          _result.setDccExchangeRate(_tmpDccExchangeRate);
          final String _tmpDccMarkupRate;
          if (_stmt.isNull(_columnIndexOfDccMarkupRate)) {
            _tmpDccMarkupRate = null;
          } else {
            _tmpDccMarkupRate = _stmt.getText(_columnIndexOfDccMarkupRate);
          }
          _result.setDccMarkupRate(_tmpDccMarkupRate);
          final long _tmpDccFeedAmount;
          _tmpDccFeedAmount = _stmt.getLong(_columnIndexOfDccFeedAmount);
          _result.setDccFeedAmount(_tmpDccFeedAmount);
          final String _tmpDigitalReceiptNo;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptNo)) {
            _tmpDigitalReceiptNo = null;
          } else {
            _tmpDigitalReceiptNo = _stmt.getText(_columnIndexOfDigitalReceiptNo);
          }
          _result.setDigitalReceiptNo(_tmpDigitalReceiptNo);
          final String _tmpDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfDigitalReceiptUrl)) {
            _tmpDigitalReceiptUrl = null;
          } else {
            _tmpDigitalReceiptUrl = _stmt.getText(_columnIndexOfDigitalReceiptUrl);
          }
          _result.setDigitalReceiptUrl(_tmpDigitalReceiptUrl);
          final String _tmpNpiDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfNpiDigitalReceiptUrl)) {
            _tmpNpiDigitalReceiptUrl = null;
          } else {
            _tmpNpiDigitalReceiptUrl = _stmt.getText(_columnIndexOfNpiDigitalReceiptUrl);
          }
          _result.setNpiDigitalReceiptUrl(_tmpNpiDigitalReceiptUrl);
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _result.setUuid(_tmpUuid);
          final String _tmpOperator;
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator);
          }
          _result.setOperator(_tmpOperator);
          final String _tmpMerchantName;
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName);
          }
          _result.setMerchantName(_tmpMerchantName);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _result.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _result.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _result.setAddress3(_tmpAddress3);
          final String _tmpAddress4;
          if (_stmt.isNull(_columnIndexOfAddress4)) {
            _tmpAddress4 = null;
          } else {
            _tmpAddress4 = _stmt.getText(_columnIndexOfAddress4);
          }
          _result.setAddress4(_tmpAddress4);
          final String _tmpMerchantPhone;
          if (_stmt.isNull(_columnIndexOfMerchantPhone)) {
            _tmpMerchantPhone = null;
          } else {
            _tmpMerchantPhone = _stmt.getText(_columnIndexOfMerchantPhone);
          }
          _result.setMerchantPhone(_tmpMerchantPhone);
          final String _tmpTomsDigitalReceiptUrl;
          if (_stmt.isNull(_columnIndexOfTomsDigitalReceiptUrl)) {
            _tmpTomsDigitalReceiptUrl = null;
          } else {
            _tmpTomsDigitalReceiptUrl = _stmt.getText(_columnIndexOfTomsDigitalReceiptUrl);
          }
          _result.setTomsDigitalReceiptUrl(_tmpTomsDigitalReceiptUrl);
          final int _tmpAmountDirection;
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _result.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _result.setAmountTarget(_tmpAmountTarget);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _result.setKeyScheme(_tmpKeyScheme);
          final int _tmpKeyMasterIndex;
          // keyMasterIndex is narrowed to int like the other int columns, so values beyond 32 bits
          // would wrap.
          _tmpKeyMasterIndex = (int) (_stmt.getLong(_columnIndexOfKeyMasterIndex));
          _result.setKeyMasterIndex(_tmpKeyMasterIndex);
          final long _tmpReceivedCash;
          // receivedCash is the last column mapped. A new column added to the entity needs its own
          // lookup above and its own read here.
          _tmpReceivedCash = _stmt.getLong(_columnIndexOfReceivedCash);
          _result.setReceivedCash(_tmpReceivedCash);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup, a
        // decrypt or a converter throws partway through mapping.
        _stmt.close();
      }
    });
  }
}
