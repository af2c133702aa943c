/*
 * Holds one transaction's data as plain fields with getters and setters and no checks, so any step
 * can overwrite what an earlier step set. The fields fall into groups: amounts, the orig*
 * reference data, the pay code, card data, mid, tid and stan, PIN and prompt flags, settlement
 * choices, and the result. The only derived value is receivedCashEntered. The only field with a
 * non-default start value is requireKsnInc, which starts true; every other boolean starts false,
 * numbers start at 0 and references start null.
 */
package acquire.hipay.bean;

import acquire.bizcontract.DccInfo;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.bean.AmountDetail;

import java.util.Date;

/**
 * Transaction state shared by the steps of one chain. The flow UI fills it from the core's
 * request, the steps and their screens complete it, and the flow UI reads the result back.
 * <p>
 * resultCode is "UC" for a user cancel and "FL" for a failure; message holds the text to show.
 */
public class PubBean {
    /** Transaction type, e.g. "Sale" */
    private String txnType;
    private String txnNo;
    private String orderNo;
    private String currencyCode;
    /** Total amount in minor units; 0 means not entered yet */
    private long total;
    /**
     * The setter keeps the caller's object, not a copy, so later changes made to that object also
     * show here.
     */
    private AmountDetail amountDetail;
    /** Cash handed over by the customer (cash sale) */
    private long receivedCash;

    private String origTxnNo;
    private String origStan;
    private String origAuthCode;
    private String origRrn;
    /**
     * Date is mutable and is stored as given, so changing the passed Date afterwards also changes
     * this field.
     */
    private Date origDate;

    private String qrPayCode;

    private String cardNo;
    private String maskCardNo;
    private String cardScheme;
    private String expDate;
    private String cvvData;
    private int entryMode;
    /**
     * Null until a step sets it, and stays null on a transaction where no step does.
     */
    private DccInfo dccDetail;

    private String mid;
    private String tid;
    private String stan;

    private String pinBlock;
    private String offlinePinBlock;
    /**
     * Starts true; it becomes false only when a step calls setRequireKsnInc(false).
     */
    private boolean requireKsnInc = true;
    private boolean accessPin;
    private int accessPinType;
    private boolean needSpeak;

    /**
     * Defaults to false, so no signature is asked for unless a step sets it.
     */
    private boolean signatureRequired;

    private boolean settleAll;
    /**
     * Settlement selection kept as a JSON string; this class only stores it and never parses it.
     */
    private String settleMerchantJson;

    /**
     * Null until a step records an outcome, so a null code means no cancel or failure has been
     * set.
     */
    private String resultCode;
    private String message;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public long getTotal() {
        return total;
    }

    /**
     * No range check is made; the value is stored exactly as given.
     */
    public void setTotal(long total) {
        this.total = total;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public long getReceivedCash() {
        return receivedCash;
    }

    public void setReceivedCash(long receivedCash) {
        this.receivedCash = receivedCash;
    }

    /**
     * @return true once the cash handed over has been entered (more than zero)
     */
    public boolean receivedCashEntered() {
        // For example, 0 (the default) or any negative value gives false and 1 gives true. No
        // comparison with total is made, so a cash amount below the total still counts as entered.
        return receivedCash > 0;
    }

    public String getOrigTxnNo() {
        return origTxnNo;
    }

    public void setOrigTxnNo(String origTxnNo) {
        this.origTxnNo = origTxnNo;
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

    public Date getOrigDate() {
        return origDate;
    }

    public void setOrigDate(Date origDate) {
        this.origDate = origDate;
    }

    public String getQrPayCode() {
        return qrPayCode;
    }

    public void setQrPayCode(String qrPayCode) {
        this.qrPayCode = qrPayCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setMaskCardNo(String maskCardNo) {
        this.maskCardNo = maskCardNo;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getCvvData() {
        return cvvData;
    }

    public void setCvvData(String cvvData) {
        this.cvvData = cvvData;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public DccInfo getDccDetail() {
        return dccDetail;
    }

    public void setDccDetail(DccInfo dccDetail) {
        this.dccDetail = dccDetail;
    }

    public String getMid() {
        return mid;
    }

    public String getTid() {
        return tid;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public String getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public String getOfflinePinBlock() {
        return offlinePinBlock;
    }

    public void setOfflinePinBlock(String offlinePinBlock) {
        this.offlinePinBlock = offlinePinBlock;
    }

    public boolean isRequireKsnInc() {
        return requireKsnInc;
    }

    public void setRequireKsnInc(boolean requireKsnInc) {
        this.requireKsnInc = requireKsnInc;
    }

    public boolean isAccessPin() {
        return accessPin;
    }

    public void setAccessPin(boolean accessPin) {
        this.accessPin = accessPin;
    }

    public int getAccessPinType() {
        return accessPinType;
    }

    public void setAccessPinType(int accessPinType) {
        this.accessPinType = accessPinType;
    }

    public boolean isNeedSpeak() {
        return needSpeak;
    }

    public void setNeedSpeak(boolean needSpeak) {
        this.needSpeak = needSpeak;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public boolean isSettleAll() {
        return settleAll;
    }

    public void setSettleAll(boolean settleAll) {
        this.settleAll = settleAll;
    }

    public String getSettleMerchantJson() {
        return settleMerchantJson;
    }

    public void setSettleMerchantJson(String settleMerchantJson) {
        this.settleMerchantJson = settleMerchantJson;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the message from a string resource.
     */
    public void setMessage(int resId) {
        // Looks the text up in the application context at call time, so the text is fixed then. An
        // int argument picks this overload rather than setMessage(String).
        this.message = AppContextProvider.getAppContext().getString(resId);
    }
}
