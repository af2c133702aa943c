/*
 * Mutable summary of one transaction: number, open transaction type, status code, masked card,
 * card scheme and its order records. Set and read through plain accessors, with no validation.
 */
package acquire.app.bean;

import acquire.app.database.model.OrderRecord;

import java.util.List;

public class TxnBriefInfo {
    private String txnNo;
    private String openTxnType;
    /**
     * A raw int code that stays 0 until it is set.
     */
    private int transStatus;
    private String maskCard;
    private String cardScheme;
    /**
     * Stored and returned by reference and null until setRecords is called, so changes made
     * through the returned list alter this object's data.
     */
    private List<OrderRecord> records;

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public String getOpenTxnType() {
        return openTxnType;
    }

    public void setOpenTxnType(String openTxnType) {
        this.openTxnType = openTxnType;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public String getMaskCard() {
        return maskCard;
    }

    public void setMaskCard(String maskCard) {
        this.maskCard = maskCard;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public List<OrderRecord> getRecords() {
        return records;
    }

    public void setRecords(List<OrderRecord> records) {
        this.records = records;
    }
}
