/*
 * Plain mutable holder for one transaction record. It covers the type, card and scheme, the amount
 * with its AmountDetail and DccInfo, and the result and message. It also holds time, identifiers,
 * original and root references, settle and sync flags, and a status. It has only getters and
 * setters, with no checks or copying. Primitive fields read 0 or false until set, and object
 * fields other than dccInfo and amountDetail read null until set.
 */
package acquire.app.database.model;

import acquire.bizcontract.DccInfo;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.Date;

public class OrderRecord {
    /**
     * Starts as an empty DccInfo, so getDccInfo returns non-null unless setDccInfo is given null.
     */
    private DccInfo dccInfo = new DccInfo();

    private long id;

    private String txnType;

    private String maskCard;

    private String cardScheme;

    private long total;

    private String currencyCode;

    /**
     * Starts as an empty AmountDetail, with the same non-null rule as dccInfo.
     */
    private AmountDetail amountDetail = new AmountDetail();

    /**
     * A Boolean, not boolean, so it has three states. It is null until setSuccess runs, and
     * unboxing that null to boolean throws NullPointerException.
     */
    private Boolean success;

    /**
     * Kept by reference; later changes to the passed Date show through this record.
     */
    private Date time;

    /**
     * Its setter sits further down, after setCardScheme, but works like the others.
     */
    private String txnNo;

    private String tid;

    private String mid;

    private String appName;

    private String channelName;

    private String message;

    /**
     * The accessors are named isSettle and setSettle, without the "is" prefix in the setter.
     */
    private boolean isSettle;

    private String tender;

    /**
     * An int code starting at 0; the shown code gives no meaning to its values.
     */
    private int entryMode;

    private String authCode;

    private String orderNo;

    private String rrn;

    private String stan;

    /**
     * Stored as a long like total; this class does not compare or convert the two.
     */
    private long receivedCash;

    /**
     * Both references hold plain strings; the class does not check that they match any other
     * record.
     */
    private String origTxnNo;

    private String rootTxnNo;

    /**
     * Like direction and orderRecordStatus below, an int with no shown meaning, starting at 0
     * until set.
     */
    private int amountTarget;

    private int direction;

    private String origAuthCode;

    private String origRrn;

    /**
     * Starts false; only setSyncStatus changes it.
     */
    private boolean syncStatus;

    private int orderRecordStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getMaskCard() {
        return maskCard;
    }

    public void setMaskCard(String maskCard) {
        this.maskCard = maskCard;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public DccInfo getDccInfo() {
        return dccInfo;
    }

    public void setDccInfo(DccInfo dccInfo) {
        this.dccInfo = dccInfo;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getTxnNo() {
        return txnNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTender() {
        return tender;
    }

    public void setTender(String tender) {
        this.tender = tender;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public long getReceivedCash() {
        return receivedCash;
    }

    public void setReceivedCash(long receivedCash) {
        this.receivedCash = receivedCash;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOrigTxnNo() {
        return origTxnNo;
    }

    public void setOrigTxnNo(String origTxnNo) {
        this.origTxnNo = origTxnNo;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public String getRootTxnNo() {
        return rootTxnNo;
    }

    public void setRootTxnNo(String rootTxnNo) {
        this.rootTxnNo = rootTxnNo;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Boolean fields use the "is" form for getters: isSettle and isSyncStatus.
     */
    public boolean isSettle() {
        return isSettle;
    }

    public void setSettle(boolean settle) {
        isSettle = settle;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getAmountTarget() {
        return amountTarget;
    }

    public void setAmountTarget(int amountTarget) {
        this.amountTarget = amountTarget;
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

    public boolean isSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(boolean syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getOrderRecordStatus() {
        return orderRecordStatus;
    }

    public void setOrderRecordStatus(int orderRecordStatus) {
        this.orderRecordStatus = orderRecordStatus;
    }


}
