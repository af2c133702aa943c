/*
 * Mutable holder for the data of one online transaction: every field is private, with a plain
 * getter and setter that store and return the value unchanged, without validation or copying.
 * HiPayCaller reads the network settings, the transaction type and the response code from it, and
 * writes its result text back into additionMessage. The same instance is handed to response
 * parsing and to reversal conversion. Object fields stay null, and primitive fields stay false or
 * zero, until they are set, so readers must handle unset values.
 */
package acquire.processor.hipay.bean;

import com.newland.channel.base.bean.DccResultInfo;
import com.newland.channel.base.bean.MerchantSettleInfo;
import com.selveto.hipay.base.bean.AmountDetail;

import java.util.Date;
import java.util.List;

/**
 * No field is final or volatile and no accessor synchronizes, so sharing one instance across
 * threads needs outside coordination.
 */
public class HiPayOnlineHandleBean {

    /**
     * 商家结算信息列表
     */
    private List<MerchantSettleInfo> settleMerchantList;
    /**
     * dcc请求结果列表
     */
    private List<DccResultInfo> dccResultInfoList;

    /**
     * The bean property is queryOrderStep: the field keeps its is prefix, so the setter assigns it
     * without this and the getter is named isQueryOrderStep. It defaults to false.
     */
    private boolean isQueryOrderStep;

    /**
     * Follows the same naming pattern as isQueryOrderStep and stays false until
     * setDccRequestStep(true) is called.
     */
    private boolean isDccRequestStep;

    /**
     * 二维码交易 二维码
     */
    private String qrPayCode;

    /**
     * Held as a long with a default of 0; the setter accepts any value, negative ones included,
     * and this class fixes no unit.
     */
    private long totalAmount;

    /**
     * Kept as the reference passed in and null until set, so callers of getAmountDetail must check
     * for null before use.
     */
    private AmountDetail amountDetail;
    //货币代码
    private String currencyCode;

    /**
     * orderNo, txnNo, origTxnNo and bizOrderNo are separate fields; no setter copies one into
     * another.
     */
    private String orderNo;

    private String txnNo;
    //原交易流水号
    private String origTxnNo;

    private String operator;

    private String processCode;

    /**
     * Defaults to 0 until set and is stored independently of additionMessage.
     */
    private int additionCode;
    /**
     * HiPayCaller.execute overwrites this text on packing, reversal-store, connect and receive
     * failures, and again after every unpack attempt, so its last value reflects the latest step
     * reached.
     */
    private String additionMessage;

    /**
     * Logged at the start of HiPayCaller.execute; no format is enforced here.
     */
    private String txnType;
    private String mid;
    private String tid;
    private String stan;
    private String origStan;

    private String technologySelected;

    private String authCode;
    private String issuerReferenceData;
    private String oriAuthCode;
    private String oriIssuerReferenceData;

    /**
     * Both flags default to false until set.
     */
    private boolean pinEntered;
    private boolean signatureRequired;
    private String pinBlock;
    private String field55;
    private String emvPrintData;
    private String expirationDate;
    private String pan;
    private String track2Data;
    /**
     * The Date reference is stored and returned as it is, so changing the Date object after
     * setTransactionTime also changes what getTransactionTime returns; the same holds for
     * oriTransactionTime.
     */
    private Date transactionTime;
    private Date oriTransactionTime;
    private String serverCode;
    /**
     * HiPayCaller.execute looks this code up in RespCodeRepository for the message text. When
     * response checking is on, only the exact string "00" counts as success, and null or any other
     * value gives -4.
     */
    private String responseCode;
    /**
     * An int that defaults to 0 when unset.
     */
    private int entryMode;
    private String batchNo;
    private String cardSn;
    /**
     * A long that defaults to 0 when unset.
     */
    private long balance;
    private String schemeIdentifier;
    /**
     * The bean property is external, so setExternal and isExternal are the accessors for this
     * field.
     */
    private boolean isExternal;
    /**
     * ip, port and communicationTimeout go straight into the SocketHelper built in
     * HiPayCaller.send; if they are unset, they reach it as null, 0 and 0.
     */
    private String ip;
    private int port;
    private int communicationTimeout;

    //密钥索引
    private int keyIndex;

    /**
     * A free-form string; no allowed values are checked here.
     */
    private String keyScheme;

    /**
     * Independent of requiredIncreaseKsn below: each has its own accessor pair, and setting one
     * leaves the other unchanged.
     */
    private boolean requireKsnInc;

    private String track3Data;

    private String bizOrderNo;

    /**
     * Defaults to false until setOnlineCancelFlag is called.
     */
    private boolean onlineCancelFlag;

    /**
     * 是否需要增长ksn
     */
    private boolean requiredIncreaseKsn;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this bean's
     * list; returns null when never set.
     */
    public List<MerchantSettleInfo> getSettleMerchantList() {
        return settleMerchantList;
    }

    public void setSettleMerchantList(List<MerchantSettleInfo> settleMerchantList) {
        this.settleMerchantList = settleMerchantList;
    }

    /**
     * Has the same reference behaviour as getSettleMerchantList.
     */
    public List<DccResultInfo> getDccResultInfoList() {
        return dccResultInfoList;
    }

    public void setDccResultInfoList(List<DccResultInfo> dccResultInfoList) {
        this.dccResultInfoList = dccResultInfoList;
    }

    public boolean isQueryOrderStep() {
        return isQueryOrderStep;
    }

    public void setQueryOrderStep(boolean queryOrderStep) {
        isQueryOrderStep = queryOrderStep;
    }

    public boolean isDccRequestStep() {
        return isDccRequestStep;
    }

    public void setDccRequestStep(boolean dccRequestStep) {
        isDccRequestStep = dccRequestStep;
    }

    public String getQrPayCode() {
        return qrPayCode;
    }

    public void setQrPayCode(String qrPayCode) {
        this.qrPayCode = qrPayCode;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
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

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public int getAdditionCode() {
        return additionCode;
    }

    public void setAdditionCode(int additionCode) {
        this.additionCode = additionCode;
    }

    public String getAdditionMessage() {
        return additionMessage;
    }

    public void setAdditionMessage(String additionMessage) {
        this.additionMessage = additionMessage;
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

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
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

    public String getEmvPrintData() {
        return emvPrintData;
    }

    public void setEmvPrintData(String emvPrintData) {
        this.emvPrintData = emvPrintData;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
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

    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
    }

    public Date getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(Date transactionTime) {
        this.transactionTime = transactionTime;
    }

    public Date getOriTransactionTime() {
        return oriTransactionTime;
    }

    public void setOriTransactionTime(Date oriTransactionTime) {
        this.oriTransactionTime = oriTransactionTime;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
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

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }

    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public void setExternal(boolean external) {
        isExternal = external;
    }

    /**
     * Read by HiPayCaller.send as the host for the socket.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Read by HiPayCaller.send as the socket port; 0 when never set.
     */
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    /**
     * Passed by HiPayCaller.send as the third SocketHelper argument.
     */
    public int getCommunicationTimeout() {
        return communicationTimeout;
    }

    public void setCommunicationTimeout(int communicationTimeout) {
        this.communicationTimeout = communicationTimeout;
    }

    public String getKeyScheme() {
        return keyScheme;
    }

    public void setKeyScheme(String keyScheme) {
        this.keyScheme = keyScheme;
    }

    public boolean isRequireKsnInc() {
        return requireKsnInc;
    }

    public void setRequireKsnInc(boolean requireKsnInc) {
        this.requireKsnInc = requireKsnInc;
    }

    public String getTrack3Data() {
        return track3Data;
    }

    public void setTrack3Data(String track3Data) {
        this.track3Data = track3Data;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public boolean isOnlineCancelFlag() {
        return onlineCancelFlag;
    }

    public void setOnlineCancelFlag(boolean onlineCancelFlag) {
        this.onlineCancelFlag = onlineCancelFlag;
    }

    /**
     * Reads only this flag; isRequireKsnInc reads the other, separate one.
     */
    public boolean isRequiredIncreaseKsn() {
        return requiredIncreaseKsn;
    }

    public void setRequiredIncreaseKsn(boolean requiredIncreaseKsn) {
        this.requiredIncreaseKsn = requiredIncreaseKsn;
    }
}
