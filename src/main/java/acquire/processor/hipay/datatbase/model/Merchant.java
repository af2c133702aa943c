/*
 * Room entity for the "merchant" table. Each row holds a merchant and terminal identifier pair,
 * key settings, the current batch number, settlement progress fields and debit and credit count
 * and amount totals. Every field is a plain get/set pair that Room and callers fill directly.
 * clone() gives a field-by-field copy, so a caller can edit a copy without touching the original.
 * toString() prints every field for logging.
 */
package acquire.processor.hipay.datatbase.model;

import acquire.processor.hipay.datatbase.convert.TypeListAdapter;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.JsonAdapter;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.io.Serializable;

@Entity(tableName = "merchant")
public class Merchant implements Cloneable, Serializable {
    /**
     * The primary key has no autoGenerate, so the caller must assign the id before inserting.
     */
    @PrimaryKey
    private int id;
    /**
     * The JsonAdapter only changes how Gson reads and writes this field. Room still stores it as
     * an ordinary String column.
     */
    @JsonAdapter(TypeListAdapter.class)
    private String type;
    /**
     * The column names are the uppercase "MID" and "TID", not the field names, so hand-written
     * queries against this table must use the uppercase names.
     */
    @ColumnInfo(name = "MID")
    private String mid;
    @ColumnInfo(name = "TID")
    private String tid;
    private int masterKeyIndex;
    private String keyScheme;
    private String batchNo;
    private boolean settleEqual;
    private int settleStep;
    private String settleDate;
    private String settleTime;
    private long debitNum; // 借方总笔数
    private long debitAmount;
    private long creditNum; // 贷方总笔数
    private long creditAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getMasterKeyIndex() {
        return masterKeyIndex;
    }

    public void setMasterKeyIndex(int masterKeyIndex) {
        this.masterKeyIndex = masterKeyIndex;
    }

    public String getKeyScheme() {
        return keyScheme;
    }

    public void setKeyScheme(String keyScheme) {
        this.keyScheme = keyScheme;
    }

    public boolean isSettleEqual() {
        return settleEqual;
    }

    public void setSettleEqual(boolean settleEqual) {
        this.settleEqual = settleEqual;
    }

    public int getSettleStep() {
        return settleStep;
    }

    public void setSettleStep(int settleStep) {
        this.settleStep = settleStep;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public long getDebitNum() {
        return debitNum;
    }

    public void setDebitNum(long debitNum) {
        this.debitNum = debitNum;
    }

    public long getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(long debitAmount) {
        this.debitAmount = debitAmount;
    }

    public long getCreditNum() {
        return creditNum;
    }

    public void setCreditNum(long creditNum) {
        this.creditNum = creditNum;
    }

    public long getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(long creditAmount) {
        this.creditAmount = creditAmount;
    }

    @NonNull
    @Override
    public Merchant clone() {
        // Object.clone copies every field as it stands. All fields are primitives or immutable
        // Strings, so the copy shares no state that either side can change.
        try {
            return (Merchant) super.clone();
        } catch (CloneNotSupportedException e) {
            // Merchant implements Cloneable, so this branch only logs and falls through to a blank
            // Merchant. That fallback keeps the @NonNull promise, and the method never returns
            // null.
            LoggerUtils.e("Merchant clone failed!", e);
        }
        return new Merchant();
    }

    @NonNull
    @Override
    public String toString() {
        // Every field is included, mid and tid among them, so logging a Merchant writes those
        // identifiers into the log.
        return "Merchant{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", mid='" + mid + '\'' +
                ", tid='" + tid + '\'' +
                ", masterKeyIndex=" + masterKeyIndex +
                ", keyScheme='" + keyScheme + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", settleEqual=" + settleEqual +
                ", settleStep=" + settleStep +
                ", settleDate='" + settleDate + '\'' +
                ", settleTime='" + settleTime + '\'' +
                ", debitNum=" + debitNum +
                ", debitAmount=" + debitAmount +
                ", creditNum=" + creditNum +
                ", creditAmount=" + creditAmount +
                '}';
    }
}
