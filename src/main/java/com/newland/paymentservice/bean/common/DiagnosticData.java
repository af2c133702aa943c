/*
 * Carries the outcome of one transaction for diagnostics across Android Parcel boundaries: a
 * 14-character time string, two version strings, a result code, two error codes and five opaque
 * byte arrays. writeToParcel writes a leading int class tag and then every field in a fixed order.
 * CREATOR discards the tag, and the protected constructor reads the rest in that same order.
 * getFormattedTransactionTime turns the compact time string into a separated one when its length
 * is exactly 14.
 */
package com.newland.paymentservice.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

public class DiagnosticData implements Parcelable {

    /**
     * Reformatted by getFormattedTransactionTime only when it is exactly 14 characters long; any
     * other length is shown unchanged.
     */
    private String transactionTime;

    private String l3Version;
    private String l2Version;
    private int transResult;
    private int l3ErrorCode;
    private int l2ErrorCode;
    private byte[] transactionData;

    private byte[] aidConfig;

    private byte[] terminalConfig;

    private byte[] status;

    private byte[] tlvList;

    public DiagnosticData() {
    }

    /**
     * Must read in writeToParcel's order once the tag has been consumed. The three ints always
     * come back as numbers, while each byte array may come back null.
     */
    protected DiagnosticData(Parcel in) {
        transactionTime = in.readString();
        l3Version = in.readString();
        l2Version = in.readString();
        transResult = in.readInt();
        l3ErrorCode = in.readInt();
        l2ErrorCode = in.readInt();
        transactionData = in.createByteArray();
        aidConfig = in.createByteArray();
        terminalConfig = in.createByteArray();
        status = in.createByteArray();
        tlvList = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Leading tag, read and thrown away by CREATOR before the constructor runs.
        dest.writeInt(getClassType());
        dest.writeString(transactionTime);
        dest.writeString(l3Version);
        dest.writeString(l2Version);
        dest.writeInt(transResult);
        dest.writeInt(l3ErrorCode);
        dest.writeInt(l2ErrorCode);
        dest.writeByteArray(transactionData);
        dest.writeByteArray(aidConfig);
        dest.writeByteArray(terminalConfig);
        dest.writeByteArray(status);
        dest.writeByteArray(tlvList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiagnosticData> CREATOR = new Creator<DiagnosticData>() {
        @Override
        public DiagnosticData createFromParcel(Parcel in) {
            // Skips the class tag so the constructor starts at transactionTime.
            in.readInt();
            return new DiagnosticData(in);
        }

        @Override
        public DiagnosticData[] newArray(int size) {
            return new DiagnosticData[size];
        }
    };

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    /**
     * Splits a 14-character value into groups of 4, 2, 2 and then 2, 2, 2 characters, joined by
     * '-', a space and ':'. For example, "12345678901234" becomes "1234-56-78 90:12:34". A null
     * value or any other length is returned as it is, so callers can get null back.
     */
    public String getFormattedTransactionTime() {
        if (transactionTime != null && transactionTime.length() == 14) {
            return transactionTime.substring(0, 4)
                    + "-"
                    + transactionTime.substring(4, 6)
                    + "-"
                    + transactionTime.substring(6, 8)
                    + " "
                    + transactionTime.substring(8, 10)
                    + ":"
                    + transactionTime.substring(10, 12)
                    + ":"
                    + transactionTime.substring(12, 14);
        }
        return transactionTime;
    }

    public String getL3Version() {
        return l3Version;
    }

    public void setL3Version(String l3Version) {
        this.l3Version = l3Version;
    }

    public String getL2Version() {
        return l2Version;
    }

    public void setL2Version(String l2Version) {
        this.l2Version = l2Version;
    }

    public int getTransResult() {
        return transResult;
    }

    public void setTransResult(int transResult) {
        this.transResult = transResult;
    }

    public int getL3ErrorCode() {
        return l3ErrorCode;
    }

    public void setL3ErrorCode(int l3ErrorCode) {
        this.l3ErrorCode = l3ErrorCode;
    }

    public int getL2ErrorCode() {
        return l2ErrorCode;
    }

    public void setL2ErrorCode(int l2ErrorCode) {
        this.l2ErrorCode = l2ErrorCode;
    }

    public byte[] getTransactionData() {
        return transactionData;
    }

    public void setTransactionData(byte[] transactionData) {
        this.transactionData = transactionData;
    }

    public byte[] getAidConfig() {
        return aidConfig;
    }

    public void setAidConfig(byte[] aidConfig) {
        this.aidConfig = aidConfig;
    }

    public byte[] getTerminalConfig() {
        return terminalConfig;
    }

    public void setTerminalConfig(byte[] terminalConfig) {
        this.terminalConfig = terminalConfig;
    }

    public byte[] getStatus() {
        return status;
    }

    public void setStatus(byte[] status) {
        this.status = status;
    }

    public byte[] getTlvList() {
        return tlvList;
    }

    public void setTlvList(byte[] tlvList) {
        this.tlvList = tlvList;
    }

    /**
     * Written first by writeToParcel via getClassType; a subclass can override getClassType to
     * write another value.
     */
    protected static final int TYPE_DIAGNOSTIC_DATA = 1;
    protected int getClassType() {
        return TYPE_DIAGNOSTIC_DATA;
    }
}
