/*
 * Room entity for the single pending reversal. ReversalDataRepository.add clears the table before
 * each insert, and getReverseRecord returns the first row or null. Written only through that
 * repository, the table therefore holds at most one row. The fields keep the request details a
 * later reversal is built from: merchant and terminal ids, card data, process code, amount, trace
 * and batch numbers, the field 22 and 55 values, and the key settings.
 */
package acquire.processor.hipay.datatbase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The request data of the last online transaction whose answer is still outstanding, kept so
 * that a reversal (0400) can be sent for it.
 */
@Entity(tableName = "ReversalData")
public class ReversalData {
    /**
     * Generated on insert while it is 0. The repository deletes and re-inserts, and AUTOINCREMENT
     * does not reuse ids, so each new pending reversal gets a higher id rather than starting again
     * at 1.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Kept as an int rather than a boolean. It reads 0 until set, and any int value is accepted
     * and stored as given.
     */
    private int hasSend;
    private String batchNo;
    private String mid;
    private String tid;
    private String txnType;
    private String cardNo;
    private int entryMode;
    private String processCode;
    /**
     * Has the same name and type as Transaction's amount, so the value moves between the two
     * records without any conversion.
     */
    private long amount;
    private String stan;
    private String expDate;
    private String field22;
    /**
     * cardSn, serverCode, origAuthCode, currencyCode, field55 and nii are nullable strings. Each
     * one left unset is stored as null.
     */
    private String cardSn;
    private String serverCode;
    private String origAuthCode;
    private String currencyCode;
    private String field55;
    private String nii;
    /**
     * keyScheme and keyMasterIndex match the fields of the same names on Transaction. An unset
     * keyMasterIndex reads 0, which looks the same as an explicit index 0.
     */
    private String keyScheme;
    private int keyMasterIndex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHasSend() {
        return hasSend;
    }

    public void setHasSend(int hasSend) {
        this.hasSend = hasSend;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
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

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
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

    public String getCardSn() {
        return cardSn;
    }

    public void setCardSn(String cardSn) {
        this.cardSn = cardSn;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getOrigAuthCode() {
        return origAuthCode;
    }

    public void setOrigAuthCode(String origAuthCode) {
        this.origAuthCode = origAuthCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public String getNii() {
        return nii;
    }

    public void setNii(String nii) {
        this.nii = nii;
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
}
