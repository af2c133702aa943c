/*
 * Room entity for one processor transaction. It holds card and entry data, the amount and its
 * detail, trace, batch and reference numbers, DCC values, digital receipt links, merchant print
 * details and the signature file path. Room reads and writes the private fields through the getter
 * and setter pairs. The two converters named on the class turn the Date fields and the
 * AmountDetail into column values. setSignBitmap is the only member with logic: it writes the
 * image through SignHelper and keeps the returned path in signPath. For that reason mid, tid and
 * txnNo must already be set before it is called.
 */
package acquire.processor.hipay.datatbase.model;

import acquire.processor.hipay.datatbase.room.AmountDetailRoomConvert;
import acquire.processor.hipay.datatbase.room.DateRoomConvert;
import acquire.processor.hipay.utils.SignHelper;
import android.graphics.Bitmap;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import com.selveto.hipay.base.bean.AmountDetail;
import java.util.Date;

/**
 * One stored transaction of the processor (table `Transaction`). Card number, expiry date, tracks
 * and field 55 are encrypted by the DAO before they are written.
 */
@Entity(tableName = "Transaction")
@TypeConverters({DateRoomConvert.class, AmountDetailRoomConvert.class})
public class Transaction {
    // A long key, unlike the int ids of History and ReversalData. Room generates the key on insert
    // only while it is 0, so a record inserted with a nonzero id keeps that id instead of getting
    // a new one.
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String orderNo;
    // setSignBitmap uses this as the signature file name. Two records with the same txnNo, mid and
    // tid therefore write to the same file.
    private String txnNo;
    private String mid;
    private String tid;
    private String txnType;
    private String processCode;
    // Primitive columns such as status, entryMode and amount are NOT NULL and read as 0 when never
    // set. A value of 0 cannot be told apart from unset.
    private int status;
    private String cardNo;
    private int entryMode;
    private long amount;
    // Room has no column type for AmountDetail. AmountDetailRoomConvert from the class annotation
    // converts it, and without that converter Room rejects the entity at compile time.
    private AmountDetail amountDetail;
    private String stan;
    // Stored through DateRoomConvert. getTime returns this same mutable Date, so changing the
    // returned object changes the record without any setter call.
    private Date time;
    private String expDate;
    private String field22;
    private String track2;
    private String track3;
    private String rrn;
    private String authCode;
    private String resultCode;
    private String batchNo;
    private String origBatch;
    private String origStan;
    private String origAuthCode;
    private String origRrn;
    private String cardScheme;
    // Room stores boolean columns as 0 or 1. On a new object this flag starts false, as do
    // signatureRequired and pinEntered.
    private boolean batchUpFlag;
    // Like time, origDate goes through DateRoomConvert and is handed out as the same mutable
    // object, not a copy.
    private Date origDate;
    private String currencyCode;
    private String qrPayCode;
    private String bizOrderNo;
    private String field55;
    // Set either directly or by setSignBitmap. When SignHelper writes it, it is an absolute path
    // under the app's files folder, or null if that write failed.
    private String signPath;
    private boolean signatureRequired;
    private boolean pinEntered;
    private String cardSn;
    private String emvPrintData;
    private String remarks;
    // The DCC amounts are longs while the two rates are strings. A rate therefore comes back
    // exactly as it was set, with no floating-point rounding. Nothing here checks that the amounts
    // and the rates agree with each other.
    private String dccCurrency;
    private long dccExchangeAmount;
    private String dccExchangeRate;
    private String dccMarkupRate;
    private long dccFeedAmount;
    // The receipt number and the three receipt URL strings are stored as given, with no check of
    // their form, so an empty string is kept as empty.
    private String digitalReceiptNo;
    private String digitalReceiptUrl;
    private String npiDigitalReceiptUrl;
    private String uuid;
    private String operator;
    // Merchant name, the four address lines and the phone are copied onto each record. A later
    // change to the merchant settings does not by itself alter what an already stored record
    // holds.
    private String merchantName;
    private String address1;
    private String address2;
    private String address3;
    private String address4;
    private String merchantPhone;
    private String tomsDigitalReceiptUrl;
    // amountDirection and amountTarget have the same names and types as in History and
    // TransactionSummary. Query columns with these names map onto all three classes.
    private int amountDirection;
    private int amountTarget;
    // keyScheme and keyMasterIndex also appear, with the same types, on ReversalData.
    private String keyScheme;
    private int keyMasterIndex;
    // A long like amount. It reads 0 until set, and the class does not check it against amount.
    private long receivedCash;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getField22() {
        return field22;
    }

    public void setField22(String field22) {
        this.field22 = field22;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getOrigBatch() {
        return origBatch;
    }

    public void setOrigBatch(String origBatch) {
        this.origBatch = origBatch;
    }

    public String getOrigStan() {
        return origStan;
    }

    public void setOrigStan(String origStan) {
        this.origStan = origStan;
    }

    public String getOrigAuthCode() {
        return origAuthCode;
    }

    public void setOrigAuthCode(String origAuthCode) {
        this.origAuthCode = origAuthCode;
    }

    public String getOrigRrn() {
        return origRrn;
    }

    public void setOrigRrn(String origRrn) {
        this.origRrn = origRrn;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public boolean isBatchUpFlag() {
        return batchUpFlag;
    }

    public void setBatchUpFlag(boolean batchUpFlag) {
        this.batchUpFlag = batchUpFlag;
    }

    public Date getOrigDate() {
        return origDate;
    }

    public void setOrigDate(Date origDate) {
        this.origDate = origDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getQrPayCode() {
        return qrPayCode;
    }

    public void setQrPayCode(String qrPayCode) {
        this.qrPayCode = qrPayCode;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public String getSignPath() {
        return signPath;
    }

    public void setSignPath(String signPath) {
        this.signPath = signPath;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public boolean isPinEntered() {
        return pinEntered;
    }

    public void setPinEntered(boolean pinEntered) {
        this.pinEntered = pinEntered;
    }

    public String getCardSn() {
        return cardSn;
    }

    public void setCardSn(String cardSn) {
        this.cardSn = cardSn;
    }

    public String getEmvPrintData() {
        return emvPrintData;
    }

    public void setEmvPrintData(String emvPrintData) {
        this.emvPrintData = emvPrintData;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDccCurrency() {
        return dccCurrency;
    }

    public void setDccCurrency(String dccCurrency) {
        this.dccCurrency = dccCurrency;
    }

    public long getDccExchangeAmount() {
        return dccExchangeAmount;
    }

    public void setDccExchangeAmount(long dccExchangeAmount) {
        this.dccExchangeAmount = dccExchangeAmount;
    }

    public String getDccExchangeRate() {
        return dccExchangeRate;
    }

    public void setDccExchangeRate(String dccExchangeRate) {
        this.dccExchangeRate = dccExchangeRate;
    }

    public String getDccMarkupRate() {
        return dccMarkupRate;
    }

    public void setDccMarkupRate(String dccMarkupRate) {
        this.dccMarkupRate = dccMarkupRate;
    }

    public long getDccFeedAmount() {
        return dccFeedAmount;
    }

    public void setDccFeedAmount(long dccFeedAmount) {
        this.dccFeedAmount = dccFeedAmount;
    }

    public String getDigitalReceiptNo() {
        return digitalReceiptNo;
    }

    public void setDigitalReceiptNo(String digitalReceiptNo) {
        this.digitalReceiptNo = digitalReceiptNo;
    }

    public String getDigitalReceiptUrl() {
        return digitalReceiptUrl;
    }

    public void setDigitalReceiptUrl(String digitalReceiptUrl) {
        this.digitalReceiptUrl = digitalReceiptUrl;
    }

    public String getNpiDigitalReceiptUrl() {
        return npiDigitalReceiptUrl;
    }

    public void setNpiDigitalReceiptUrl(String npiDigitalReceiptUrl) {
        this.npiDigitalReceiptUrl = npiDigitalReceiptUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getTomsDigitalReceiptUrl() {
        return tomsDigitalReceiptUrl;
    }

    public void setTomsDigitalReceiptUrl(String tomsDigitalReceiptUrl) {
        this.tomsDigitalReceiptUrl = tomsDigitalReceiptUrl;
    }

    public int getAmountDirection() {
        return amountDirection;
    }

    public void setAmountDirection(int amountDirection) {
        this.amountDirection = amountDirection;
    }

    public int getAmountTarget() {
        return amountTarget;
    }

    public void setAmountTarget(int amountTarget) {
        this.amountTarget = amountTarget;
    }

    public String getKeyScheme() {
        return keyScheme;
    }

    public void setKeyScheme(String keyScheme) {
        this.keyScheme = keyScheme;
    }

    public int getKeyMasterIndex() {
        return keyMasterIndex;
    }

    public void setKeyMasterIndex(int keyMasterIndex) {
        this.keyMasterIndex = keyMasterIndex;
    }

    public long getReceivedCash() {
        return receivedCash;
    }

    public void setReceivedCash(long receivedCash) {
        this.receivedCash = receivedCash;
    }

    /**
     * Saves the signature image as a file beside the other signatures of this merchant and keeps
     * its path, so the next update of this record stores the path.
     */
    public void setSignBitmap(Bitmap signBitmap) {
        // A null bitmap leaves signPath as it was. No file is written or removed.
        if (signBitmap != null) {
            // The file is files/signature/<mid>_<tid>/<txnNo>.png. For example, mid "M1", tid "T1"
            // and txnNo "42" give .../signature/M1_T1/42.png. A null part appears as the text
            // null, and an existing file with that name is overwritten. On a failed write
            // SignHelper returns null, which replaces any earlier path. The PNG is compressed and
            // written on the calling thread.
            this.signPath = SignHelper.saveSignFilePath(mid, tid, txnNo, signBitmap);
        }
    }
}
