/*
 * Holds the data retrieved for a stored transaction as raw bytes: acquirer number, expiry,
 * signature flag, card number, reference data and two amounts. Arrays start zero-filled at fixed
 * sizes, and the setters replace them with the caller's arrays unchanged. toString renders every
 * field in hex, the single bytes included.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

/**
 * Deprecated; the compiler warns where the class is used, but it still works.
 */
@Deprecated
public class RetrievalData {
    /**
     * 收单机构号
     */
    private byte acquirerNum;
    /**
     * 过期日期
     */
    private byte[] expireDate =new byte[2];
    /**
     * 是否需要签名
     */
    private byte  signRequired;
    /**
     * 卡号
     */
    private byte[] PAN =new byte[10];
    /**
     * 参照数据
     */
    private byte[] referData =new byte[36];
    /**
     *更新后预授权总金额
     */
    private byte[] updatePreAuthTotalAmount=new byte[6];
    /**
     * 交易金额
     */
    private byte[] transactionAmount = new byte[6];

    /**
     * Returned as a signed byte, so any value above 0x7F comes back negative; mask it with 0xFF
     * before using it as a number.
     */
    public byte getAcquirerNum() {
        return acquirerNum;
    }

    public void setAcquirerNum(byte acquirerNum) {
        this.acquirerNum = acquirerNum;
    }

    public byte[] getExpireDate() {
        return expireDate;
    }

    /**
     * Stores the given array as is, replacing the two-byte default with no check on its length.
     */
    public void setExpireDate(byte[] expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Kept as a byte, not a boolean; no meaning is given to its value here, so callers decide how
     * to read it.
     */
    public byte getSignRequired() {
        return signRequired;
    }

    public void setSignRequired(byte signRequired) {
        this.signRequired = signRequired;
    }

    public byte[] getPAN() {
        return PAN;
    }

    /**
     * Holds a reference to the caller's array, so later changes to that array also change this
     * bean.
     */
    public void setPAN(byte[] PAN) {
        this.PAN = PAN;
    }

    public byte[] getReferData() {
        return referData;
    }

    public void setReferData(byte[] referData) {
        this.referData = referData;
    }

    public byte[] getUpdatePreAuthTotalAmount() {
        return updatePreAuthTotalAmount;
    }

    public void setUpdatePreAuthTotalAmount(byte[] updatePreAuthTotalAmount) {
        this.updatePreAuthTotalAmount = updatePreAuthTotalAmount;
    }

    public byte[] getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(byte[] transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    @Override
    public String toString() {
        // Uses byteToHex for the single-byte fields, so an acquirerNum of 0x0A prints in hex
        // rather than as the decimal 10.
        return "RetrievalData{" +
                "acquirerNum=" + BytesUtils.byteToHex(acquirerNum) +
                ", expireDate=" + BytesUtils.bytesToHex(expireDate) +
                ", signRequired=" + BytesUtils.byteToHex(signRequired) +
                ", PAN=" + BytesUtils.bytesToHex(PAN) +
                ", referData=" + BytesUtils.bytesToHex(referData) +
                ", updatePreAuthTotalAmount=" + BytesUtils.bytesToHex(updatePreAuthTotalAmount) +
                ", transactionAmount=" + BytesUtils.bytesToHex(transactionAmount) +
                '}';
    }
}
