/*
 * Holds one transaction's state as a flat set of fields, each exposed through a getter and setter
 * that store and return the value with no check, conversion or derived result. Primitive fields
 * read 0 or false until set. The boxed Boolean and Integer fields read null until set, so they can
 * also mean that no value was stored. Date, Bitmap, List and bean values are kept by reference, so
 * later changes by any other holder are seen here. Several fields are declared below the accessors
 * that use them, which Java allows. The class has no equals or hashCode override and no
 * synchronization.
 */
package com.newland.channel.base.bean;

import android.graphics.Bitmap;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.Date;
import java.util.List;

public class TransactionInfo {
    private String batchNo;
    private String txnNo;
    private String tid;
    private String mid;
    /**
     * Plain int with no named values in this class; an unset status reads 0, the same as a stored
     * 0.
     */
    private int status;
    /**
     * Passed through unchanged as a long; nothing here scales it or checks its sign.
     */
    private long totalAmount;
    private String selectedAid;
    private String cardSn;
    private String issuerReferenceData;
    /**
     * java.util.Date is mutable and is kept by reference, so a caller that later calls setTime on
     * the object it passed in changes this value too; transactionTime below behaves the same.
     */
    private Date oriTransDate;
    private String oriIssuerReferenceData;
    private Date transactionTime;
    private String schemeIdentifier;
    private String field55;
    private String stan;
    private String origStan;
    private String cardholderName;
    private String authCode;
    private String cardholderVerificationMethodResults;
    private String expirationDate;
    private String pan;
    private String track2Data;
    private String orderNo;
    private String origTxnNo;
    private String operator;
    /**
     * Boxed, so it stays null until set, and unboxing the result of getOnlinePin into a boolean
     * throws NullPointerException when nothing was stored. Copying from the primitive flag in
     * PinInputBean always gives a non-null value, while copying the other way needs a null check.
     */
    private Boolean isOnlinePin;
    /**
     * Held as a String with no clearing method, so the value stays until setPinBlock overwrites it
     * or the object is discarded.
     */
    private String pinBlock;
    /**
     * Like status, an int that reads 0 until set.
     */
    private int entryMode;
    /**
     * Capitalised field name; setServiceCode assigns it without this because the lowercase
     * parameter does not shadow it.
     */
    private String ServiceCode;
    private String processCode;
    private String emvPrintData;
    private boolean pinEntered;
    private boolean signatureRequired;
    /**
     * Android Bitmap kept by reference; the bean neither copies it nor calls recycle, so the
     * bitmap's lifetime stays with whoever created it.
     */
    private Bitmap electronicSignature;
    private long balance;
    private String responseCode;
    private String txnType;
    /**
     * Boxed, so null means no code was stored; reading getAdditionCode into an int throws when it
     * is null.
     */
    private Integer additionCode;
    private String additionMessage;
    private DccResultInfo dccResultInfo;
    private AmountDetail amountDetail;
    private String currencyCode;
    private String technologySelected;
    /**
     * Can be null, true or false; a caller that tests it or secondGacFailed directly in an if
     * condition unboxes it and must rule out null first.
     */
    private Boolean transactionOnline;
    private Boolean secondGacFailed;
    private String oriAuthCode;
    private String tomsDigitalReceiptUrl;
    private String bizOrderNo;
    private String qrPayCode;
    private String keyScheme;
    private int keyMasterIndex;
    private CardReadBean cardReadBean;

    public CardReadBean getCardReadBean() {
        return cardReadBean;
    }

    public void setCardReadBean(CardReadBean cardReadBean) {
        this.cardReadBean = cardReadBean;
    }

    /**
     * No empty default and no copy, so getTargetMerchants returns null until set, and afterwards
     * every caller shares the same list object.
     */
    private List<MerchantSettleInfo> targetMerchants;

    public List<MerchantSettleInfo> getTargetMerchants() {
        return targetMerchants;
    }

    public void setTargetMerchants(List<MerchantSettleInfo> targetMerchants) {
        this.targetMerchants = targetMerchants;
    }

    public Bitmap getElectronicSignature() {
        return electronicSignature;
    }

    public void setElectronicSignature(Bitmap electronicSignature) {
        this.electronicSignature = electronicSignature;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getEmvPrintData() {
        return emvPrintData;
    }

    public void setEmvPrintData(String emvPrintData) {
        this.emvPrintData = emvPrintData;
    }

    public boolean isPinEntered() {
        return pinEntered;
    }

    public void setPinEntered(boolean pinEntered) {
        this.pinEntered = pinEntered;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public String getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public Date getOriTransDate() {
        return oriTransDate;
    }

    public void setOriTransDate(Date oriTransDate) {
        this.oriTransDate = oriTransDate;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public String getOrigStan() {
        return origStan;
    }

    public void setOrigStan(String origStan) {
        this.origStan = origStan;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSelectedAid() {
        return selectedAid;
    }

    public void setSelectedAid(String selectedAid) {
        this.selectedAid = selectedAid;
    }

    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }

    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }

    public Boolean getOnlinePin() {
        return isOnlinePin;
    }

    public void setOnlinePin(Boolean onlinePin) {
        isOnlinePin = onlinePin;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getCardholderVerificationMethodResults() {
        return cardholderVerificationMethodResults;
    }

    public void setCardholderVerificationMethodResults(String cardholderVerificationMethodResults) {
        this.cardholderVerificationMethodResults = cardholderVerificationMethodResults;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    /**
     * Writes isDccEnabled, which is declared further down next to its getter; field order in a
     * class does not limit which methods can use a field.
     */
    public void setDccEnabled(boolean dccEnabled) {
        isDccEnabled = dccEnabled;
    }

    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
    }

    public Date getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(Date transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public Boolean getTransactionOnline() {
        return transactionOnline;
    }

    public void setTransactionOnline(Boolean transactionOnline) {
        this.transactionOnline = transactionOnline;
    }

    public Boolean getSecondGacFailed() {
        return secondGacFailed;
    }

    public void setSecondGacFailed(Boolean secondGacFailed) {
        this.secondGacFailed = secondGacFailed;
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

    public String getOrigTxnNo() {
        return origTxnNo;
    }

    public void setOrigTxnNo(String origTxnNo) {
        this.origTxnNo = origTxnNo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Integer getAdditionCode() {
        return additionCode;
    }

    public void setAdditionCode(Integer additionCode) {
        this.additionCode = additionCode;
    }

    public DccResultInfo getDccResultInfo() {
        return dccResultInfo;
    }

    public void setDccResultInfo(DccResultInfo dccResultInfo) {
        this.dccResultInfo = dccResultInfo;
    }

    public String getAdditionMessage() {
        return additionMessage;
    }

    public void setAdditionMessage(String additionMessage) {
        this.additionMessage = additionMessage;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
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

    public String getOriAuthCode() {
        return oriAuthCode;
    }

    public void setOriAuthCode(String oriAuthCode) {
        this.oriAuthCode = oriAuthCode;
    }


    public String getOriIssuerReferenceData() {
        return oriIssuerReferenceData;
    }

    public void setOriIssuerReferenceData(String oriIssuerReferenceData) {
        this.oriIssuerReferenceData = oriIssuerReferenceData;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCardSn() {
        return cardSn;
    }

    public void setCardSn(String cardSn) {
        this.cardSn = cardSn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTomsDigitalReceiptUrl() {
        return tomsDigitalReceiptUrl;
    }

    public void setTomsDigitalReceiptUrl(String tomsDigitalReceiptUrl) {
        this.tomsDigitalReceiptUrl = tomsDigitalReceiptUrl;
    }

    /**
     * Declared mid-class beside their accessors; placement does not change initialisation, so
     * these start at 0, 0 and false like the fields above.
     */
    private int amountDirection;
    private int amountTarget;
    private boolean requireKsnInc;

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

    public boolean isRequireKsnInc() {
        return requireKsnInc;
    }

    public void setRequireKsnInc(boolean requreKsnInc) {
        this.requireKsnInc = requreKsnInc;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public String getQrPayCode() {
        return qrPayCode;
    }

    public void setQrPayCode(String qrPayCode) {
        this.qrPayCode = qrPayCode;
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

    /**
     * Reads receivedCash, declared just below; it starts at 0 like any long field.
     */
    public long getReceivedCash() {
        return receivedCash;
    }

    public void setReceivedCash(long receivedCash) {
        this.receivedCash = receivedCash;
    }

    private long receivedCash;

    /**
     * Both flags read false until their setters run, so an object built without setThirdInvoke or
     * setDccEnabled reads as neither.
     */
    private boolean isThirdInvoke;
    private boolean isDccEnabled;
    private String cvd;
    private String invoiceNo;
    /**
     * Stored verbatim; nothing in this class parses or checks its content.
     */
    private String extra;

    public boolean isThirdInvoke() {
        return isThirdInvoke;
    }

    public void setThirdInvoke(boolean thirdInvoke) {
        isThirdInvoke = thirdInvoke;
    }

    public boolean isDccEnabled() {
        return isDccEnabled;
    }

    public String getCvd() {
        return cvd;
    }

    public void setCvd(String cvd) {
        this.cvd = cvd;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


}
