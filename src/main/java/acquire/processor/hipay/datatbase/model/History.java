/*
 * Room row type for the History table: one record per settled transaction, with its merchant and
 * terminal ids, type, amount, batch and trace numbers, and when it was made and when it was
 * settled. Room reads and fills the private fields through the getter and setter pairs. Each field
 * name becomes a column name, so renaming a field changes the table schema.
 */
package acquire.processor.hipay.datatbase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A settled transaction kept after its batch was closed (table `History`).
 */
@Entity(tableName = "History")
public class History {
    /**
     * Room generates the id on insert while it is 0, so a new History should be inserted with the
     * id left unset. Because autoGenerate uses AUTOINCREMENT, ids of deleted rows are not handed
     * out again.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String mid;
    private String tid;
    private String txnType;
    /**
     * The amount is a long, so it holds values past 2147483647 that would overflow an int.
     */
    private long amount;
    private String batchNo;
    private String stan;
    /**
     * The transaction date and time, and the settlement date and time, are plain strings, unlike
     * the Date fields of Transaction. Nothing here parses or checks their format.
     */
    private String date;
    private String time;
    /**
     * Primitive fields such as status, settleEqual and the two amount ints are NOT NULL columns.
     * They read as 0 or false when never set, so an unset value cannot be told apart from a real
     * 0.
     */
    private int status;
    private String settleDate;
    private String settleTime;
    private boolean settleEqual;
    private int amountDirection;
    private int amountTarget;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public boolean isSettleEqual() {
        return settleEqual;
    }

    public void setSettleEqual(boolean settleEqual) {
        this.settleEqual = settleEqual;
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
}
