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

/**
 * Maps rows of the `Transaction` table to Transaction objects. Card number, expiry date, track 2,
 * track 3 and field 55 are stored as blobs and decrypted on every read. All other columns are read
 * as stored.
 */
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  /**
   * A single converter instance serves every row and every encrypted column. It needs no per-call
   * setup here.
   */
  private final CryptoConverter __cryptoConverter = new CryptoConverter();

  /**
   * Reads a page of transactions for a merchant and terminal, decrypting the
   * sensitive card columns of each row.
   */
  @Override
  public List<Transaction> getByRange(final String mid, final String tid, final int limit,
      final int offset) {
    // The table name is back-quoted because TRANSACTION is an SQL keyword. ORDER BY ID keeps page
    // boundaries stable between calls. For example, limit 20 with offset 40 returns the 41st to
    // 60th rows in id order. An offset past the last row gives an empty list. The upper-case MID
    // and TID still match the lower-case columns because SQLite column names are case-insensitive.
    final String _sql = "SELECT * FROM `Transaction`  WHERE MID = ? and TID =? ORDER BY ID LIMIT ? OFFSET ?";
    // The block runs on the calling thread and blocks it until every row is mapped. The first flag
    // marks the work as read-only. The second keeps it outside an explicit transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null mid is bound as SQL NULL. `MID = NULL` is never true in SQL, so a null mid or tid
        // always yields an empty list rather than matching rows whose column is null.
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        // Placeholder positions are 1-based and must follow the order of the ? marks in the SQL:
        // mid, tid, limit, offset. Reordering the query without changing these indices silently
        // swaps the arguments.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, offset);
        // Column positions are looked up once per query, not once per row. Any listed column
        // missing from the table makes this throw before a row is read. The query selects *, so an
        // added column is harmless, but renaming or dropping one of these breaks every call.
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
        // The list is created before stepping, so a query with no matches returns an empty list,
        // never null.
        final List<Transaction> _result = new ArrayList<Transaction>();
        while (_stmt.step()) {
          final Transaction _item;
          _item = new Transaction();
          final long _tmpId;
          // The id, integer and long columns are read without a null check. A NULL in such a
          // column comes back as 0 rather than failing.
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
          // The stored 64-bit value is narrowed to int. A value outside the int range would wrap
          // rather than raise an error. The same applies to entryMode, amountDirection,
          // amountTarget and keyMasterIndex.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final byte[] _tmpCardNo;
          // The encrypted columns are read as raw bytes, not text. A NULL blob is passed to
          // decrypt as null rather than being skipped here. The same pattern repeats for expDate,
          // track2, track3 and field55.
          if (_stmt.isNull(_columnIndexOfCardNo)) {
            _tmpCardNo = null;
          } else {
            _tmpCardNo = _stmt.getBlob(_columnIndexOfCardNo);
          }
          // Decryption happens inside the read loop, so a failure on any one row aborts the whole
          // page. Rows mapped before it are not returned.
          final String _convertedCardNo = __cryptoConverter.decrypt(_tmpCardNo);
          _item.setCardNo(_convertedCardNo);
          final int _tmpEntryMode;
          _tmpEntryMode = (int) (_stmt.getLong(_columnIndexOfEntryMode));
          _item.setEntryMode(_tmpEntryMode);
          final long _tmpAmount;
          // The amount is kept as a whole-number long and is never converted to a decimal here.
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final AmountDetail _tmpAmountDetail;
          final String _tmp;
          // The amount detail is stored as text and rebuilt through AmountDetailRoomConvert. A
          // NULL column reaches the converter as null.
          if (_stmt.isNull(_columnIndexOfAmountDetail)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmountDetail);
          }
          _tmpAmountDetail = AmountDetailRoomConvert.fromString(_tmp);
          _item.setAmountDetail(_tmpAmountDetail);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final Date _tmpTime;
          final String _tmp_1;
          // The time is stored as text and parsed by DateRoomConvert. origDate below uses the same
          // converter, so both columns must keep the same text format.
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTime);
          }
          _tmpTime = DateRoomConvert.fromString(_tmp_1);
          _item.setTime(_tmpTime);
          final byte[] _tmpExpDate;
          if (_stmt.isNull(_columnIndexOfExpDate)) {
            _tmpExpDate = null;
          } else {
            _tmpExpDate = _stmt.getBlob(_columnIndexOfExpDate);
          }
          final String _convertedExpDate = __cryptoConverter.decrypt(_tmpExpDate);
          _item.setExpDate(_convertedExpDate);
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
          final String _convertedTrack2 = __cryptoConverter.decrypt(_tmpTrack2);
          _item.setTrack2(_convertedTrack2);
          final byte[] _tmpTrack3;
          if (_stmt.isNull(_columnIndexOfTrack3)) {
            _tmpTrack3 = null;
          } else {
            _tmpTrack3 = _stmt.getBlob(_columnIndexOfTrack3);
          }
          final String _convertedTrack3 = __cryptoConverter.decrypt(_tmpTrack3);
          _item.setTrack3(_convertedTrack3);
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
          final int _tmp_2;
          // Booleans are stored as integers. Any non-zero value reads as true, not just 1.
          // signatureRequired and pinEntered follow the same rule.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfBatchUpFlag));
          _tmpBatchUpFlag = _tmp_2 != 0;
          _item.setBatchUpFlag(_tmpBatchUpFlag);
          final Date _tmpOrigDate;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfOrigDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfOrigDate);
          }
          _tmpOrigDate = DateRoomConvert.fromString(_tmp_3);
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
          final String _convertedField55 = __cryptoConverter.decrypt(_tmpField55);
          _item.setField55(_convertedField55);
          final String _tmpSignPath;
          if (_stmt.isNull(_columnIndexOfSignPath)) {
            _tmpSignPath = null;
          } else {
            _tmpSignPath = _stmt.getText(_columnIndexOfSignPath);
          }
          _item.setSignPath(_tmpSignPath);
          final boolean _tmpSignatureRequired;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSignatureRequired));
          _tmpSignatureRequired = _tmp_4 != 0;
          _item.setSignatureRequired(_tmpSignatureRequired);
          final boolean _tmpPinEntered;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfPinEntered));
          _tmpPinEntered = _tmp_5 != 0;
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
          // The DCC amounts are read as longs and default to 0 when NULL. The exchange and markup
          // rates are kept as text and stay null when absent.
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
          // Rows are added in the order the cursor returns them, which is ascending id as set by
          // the query.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even when binding, a column lookup, a conversion or a decryption
        // throws. This keeps it from being left open on the connection.
        _stmt.close();
      }
    });
  }

}
