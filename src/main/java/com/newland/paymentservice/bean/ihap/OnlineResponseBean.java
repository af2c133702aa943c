/*
 * Carries the result of an online authorisation as raw byte buffers, flags and length counts, so
 * one object can move the issuer's reply between the code that fills it and the code that reads
 * it. Every byte array starts as a zero-filled array of fixed size. Four of the buffers are paired
 * with an int that records how much of the buffer is actually used. Callers fill the bean through
 * setters and read it through getters, and nothing in the class links a buffer to its length
 * field, so both must be set together. toString renders the buffers in hex through BytesUtils for
 * logging.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

@Deprecated
public class OnlineResponseBean {
    /**
     * The capacity is six bytes, but AuthCode_Digit_Len counts digits, not bytes, so the two
     * numbers need not match.
     */
    private byte[] Authorisation_Code =new byte[6];//授权代码
    /**
     * Setting Authorisation_Code does not touch this count, so it stays at its old value, or 0 on
     * a fresh bean, until it is set separately.
     */
    private int AuthCode_Digit_Len;//授权代码实际位数
    /**
     * Defaults to false, so a bean that was never filled reports that no code is present even
     * though the six-byte buffer exists.
     */
    private boolean AC_Present;//AC是否存在
    private byte[] ARC =new byte[3];//授权回复代码
    /**
     * Only the first IATD_Len bytes carry data. The rest stay zero, or hold whatever was in an
     * array passed to setIATD.
     */
    private byte[] IATD =new byte[16];//发卡机构认证数据
    private int IATD_Len;//发卡机构认证数据实际长度
    /**
     * Each template has 256 bytes of room. A setter may pass an array of any size, because nothing
     * compares it with the matching length field.
     */
    private byte[] Issuer_Script_Template1=new byte[256];//发卡机构脚本模板1(Tag '71')
    private int Issuer_Script_Template1_Len;//发卡机构脚本模板1(Tag '71')的实际长度
    private byte[] Issuer_Script_Template2=new byte[256];//发卡机构脚本模板2(Tag '72')
    private int Issuer_Script_Template2_Len;//发卡机构脚本模板2(Tag '72')的实际长度
    private byte[] Transaction_Amount=new byte[6];//交易金额
    /**
     * A signed byte that defaults to zero. toString prints it in decimal, so a value of 0x80
     * appears as -128.
     */
    private byte Transaction_Result;
    private boolean Fall_Forward;//Fall Forward标志
    private byte[] Referral_Attendant_Message=new byte[61];//转介人员信息
    /**
     * toString prints this buffer as hex, not as text, so a message appears as its byte values.
     */
    private byte[] Decline_Display_Message=new byte[259];//拒绝时的显示消息
    private boolean Issuer_Forbids_Forcing_Transaction_Acceptance;//发卡方是否禁止强制接受交易
    private boolean Issuer_Requests_Online_PIN;//发卡方是否请求online pin
    private byte[] Supplementary_Amount=new byte[6];//补充金额
    private byte[] Cashback_Amount=new byte[6];//返现金额
    /**
     * Two bytes hold the four digits named here, which means two digits per byte.
     */
    private byte[] Last_4Digits_PAN=new byte[2];//输入PAN的最后4位数字
    private byte[] Issuer_Reference_Data=new byte[36];//发卡机构参照数据
    private byte[] Payment_Account_Reference=new byte[30];//支付账号参照
    private byte[] pan=new byte[10];//pan码

    /**
     * Returns the live array rather than a copy, so writes made by the caller change this bean.
     */
    public byte[] getPan() {
        return pan;
    }

    /**
     * Stores the caller's array itself and drops the preallocated ten bytes. Later writes to that
     * array show through this bean.
     */
    public void setPan(byte[] pan) {
        this.pan = pan;
    }

    public int getAuthCode_Digit_Len() {
        return AuthCode_Digit_Len;
    }

    public void setAuthCode_Digit_Len(int authCode_Digit_Len) {
        AuthCode_Digit_Len = authCode_Digit_Len;
    }

    public byte[] getPayment_Account_Reference() {
        return Payment_Account_Reference;
    }

    public void setPayment_Account_Reference(byte[] payment_Account_Reference) {
        Payment_Account_Reference = payment_Account_Reference;
    }

    public byte[] getSupplementary_Amount() {
        return Supplementary_Amount;
    }

    public void setSupplementary_Amount(byte[] supplementary_Amount) {
        Supplementary_Amount = supplementary_Amount;
    }

    public byte[] getCashback_Amount() {
        return Cashback_Amount;
    }

    public void setCashback_Amount(byte[] cashback_Amount) {
        Cashback_Amount = cashback_Amount;
    }

    public byte[] getLast_4Digits_PAN() {
        return Last_4Digits_PAN;
    }

    public void setLast_4Digits_PAN(byte[] last_4Digits_PAN) {
        Last_4Digits_PAN = last_4Digits_PAN;
    }

    public byte[] getIssuer_Reference_Data() {
        return Issuer_Reference_Data;
    }

    public void setIssuer_Reference_Data(byte[] issuer_Reference_Data) {
        Issuer_Reference_Data = issuer_Reference_Data;
    }

    public byte[] getTransaction_Amount() {
        return Transaction_Amount;
    }

    public void setTransaction_Amount(byte[] transaction_Amount) {
        Transaction_Amount = transaction_Amount;
    }

    public byte[] getAuthorisation_Code() {
        return Authorisation_Code;
    }

    public void setAuthorisation_Code(byte[] authorisation_Code) {
        Authorisation_Code = authorisation_Code;
    }

    public boolean isAC_Present() {
        return AC_Present;
    }

    public void setAC_Present(boolean AC_Present) {
        this.AC_Present = AC_Present;
    }

    public boolean isFall_Forward() {
        return Fall_Forward;
    }

    public void setFall_Forward(boolean fall_Forward) {
        Fall_Forward = fall_Forward;
    }

    public byte getTransaction_Result() {
        return Transaction_Result;
    }

    public void setTransaction_Result(byte transaction_Result) {
        Transaction_Result = transaction_Result;
    }

    public byte[] getReferral_Attendant_Message() {
        return Referral_Attendant_Message;
    }

    public void setReferral_Attendant_Message(byte[] referral_Attendant_Message) {
        Referral_Attendant_Message = referral_Attendant_Message;
    }

    public byte[] getDecline_Display_Message() {
        return Decline_Display_Message;
    }

    public void setDecline_Display_Message(byte[] decline_Display_Message) {
        Decline_Display_Message = decline_Display_Message;
    }

    public boolean isIssuer_Forbids_Forcing_Transaction_Acceptance() {
        return Issuer_Forbids_Forcing_Transaction_Acceptance;
    }

    public void setIssuer_Forbids_Forcing_Transaction_Acceptance(boolean issuer_Forbids_Forcing_Transaction_Acceptance) {
        Issuer_Forbids_Forcing_Transaction_Acceptance = issuer_Forbids_Forcing_Transaction_Acceptance;
    }

    public boolean isIssuer_Requests_Online_PIN() {
        return Issuer_Requests_Online_PIN;
    }

    public void setIssuer_Requests_Online_PIN(boolean issuer_Requests_Online_PIN) {
        Issuer_Requests_Online_PIN = issuer_Requests_Online_PIN;
    }

    public byte[] getARC() {
        return ARC;
    }

    /**
     * Accepts an array of any length without checking it; toString later passes whatever is stored
     * here to BytesUtils.bytesToHex.
     */
    public void setARC(byte[] ARC) {
        this.ARC = ARC;
    }

    public byte[] getIATD() {
        return IATD;
    }

    public void setIATD(byte[] IATD) {
        this.IATD = IATD;
    }

    public int getIATD_Len() {
        return IATD_Len;
    }

    /**
     * Call this whenever setIATD replaces the buffer, because the two fields are not linked.
     */
    public void setIATD_Len(int IATD_Len) {
        this.IATD_Len = IATD_Len;
    }

    public byte[] getIssuer_Script_Template1() {
        return Issuer_Script_Template1;
    }

    public void setIssuer_Script_Template1(byte[] issuer_Script_Template1) {
        Issuer_Script_Template1 = issuer_Script_Template1;
    }

    public int getIssuer_Script_Template1_Len() {
        return Issuer_Script_Template1_Len;
    }

    /**
     * Must be kept in step with setIssuer_Script_Template1; a template set without updating this
     * keeps the old length.
     */
    public void setIssuer_Script_Template1_Len(int issuer_Script_Template1_Len) {
        Issuer_Script_Template1_Len = issuer_Script_Template1_Len;
    }

    public byte[] getIssuer_Script_Template2() {
        return Issuer_Script_Template2;
    }

    public void setIssuer_Script_Template2(byte[] issuer_Script_Template2) {
        Issuer_Script_Template2 = issuer_Script_Template2;
    }

    public int getIssuer_Script_Template2_Len() {
        return Issuer_Script_Template2_Len;
    }

    /**
     * The same pairing rule applies to template 2 and its length.
     */
    public void setIssuer_Script_Template2_Len(int issuer_Script_Template2_Len) {
        Issuer_Script_Template2_Len = issuer_Script_Template2_Len;
    }

    @Override
    public String toString() {
        // Dumps every buffer in full, including bytes past the recorded lengths. A 256-byte
        // template therefore shows all 256 bytes even when its length field is 10.
        return "OnlineResponseBean{" +
                "Authorisation_Code=" + BytesUtils.bytesToHex(Authorisation_Code) +
                ", AuthCode_Digit_Len=" + AuthCode_Digit_Len +
                ", AC_Present=" + AC_Present +
                ", ARC=" + BytesUtils.bytesToHex(ARC) +
                ", IATD=" + BytesUtils.bytesToHex(IATD) +
                ", IATD_Len=" + IATD_Len +
                ", Issuer_Script_Template1=" + BytesUtils.bytesToHex(Issuer_Script_Template1) +
                ", Issuer_Script_Template1_Len=" + Issuer_Script_Template1_Len +
                ", Issuer_Script_Template2=" + BytesUtils.bytesToHex(Issuer_Script_Template2) +
                ", Issuer_Script_Template2_Len=" + Issuer_Script_Template2_Len +
                ", Transaction_Amount=" + BytesUtils.bytesToHex(Transaction_Amount) +
                ", Transaction_Result=" + Transaction_Result +
                ", Fall_Forward=" + Fall_Forward +
                ", Referral_Attendant_Message=" + BytesUtils.bytesToHex(Referral_Attendant_Message) +
                ", Decline_Display_Message=" + BytesUtils.bytesToHex(Decline_Display_Message) +
                ", Issuer_Forbids_Forcing_Transaction_Acceptance=" + Issuer_Forbids_Forcing_Transaction_Acceptance +
                ", Issuer_Requests_Online_PIN=" + Issuer_Requests_Online_PIN +
                ", Supplementary_Amount=" + BytesUtils.bytesToHex(Supplementary_Amount) +
                ", Cashback_Amount=" + BytesUtils.bytesToHex(Cashback_Amount) +
                ", Last_4Digits_PAN=" + BytesUtils.bytesToHex(Last_4Digits_PAN) +
                ", Issuer_Reference_Data=" + BytesUtils.bytesToHex(Issuer_Reference_Data) +
                ", Payment_Account_Reference=" + BytesUtils.bytesToHex(Payment_Account_Reference) +
                '}';
    }
}
