/*
 * Holds one instalment-plan record as thirteen raw byte fields, each starting as a zeroed array of
 * fixed length; the defaults add up to 89 bytes, for example 35 for the plan identification and 6
 * for each amount field. Callers read and replace whole arrays through the get/set pairs, and
 * toString renders every field as hex through BytesUtils.bytesToHex. No method here encodes,
 * parses or checks a length, so any byte layout is kept only by the code that fills the arrays.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

@Deprecated
public class IPAR {
    /**
     * Instalment Plan
     * 分期计划
     * 能够接受分期付款的服务标识
     */
    private byte[] Instalment_Plan = new byte[5];

    /**
     * Instalment Plan identification
     * 分期计划标识
     * 用于进一步描述分期计划
     */
    private byte[] Instalment_Plan_Identification = new byte[35];

    /**
     * Period Unit
     * 周期单位
     * 周期跨度的单位
     */
    private byte[] Period_Unit = new byte[5];

    /**
     * Instalment Period
     * 分期周期
     */
    private byte[] Instalment_Period = new byte[2];

    /**
     * Number of Instalment Payments
     * 分期付款次数
     * 该服务所允许的分期付款次数
     */
    private byte[] Number_Of_Instalment_Payments = new byte[2];

    /**
     * First Payment Date
     * YYYYMMDD 首次付款日期
     * 第一次分期付款的日期
     */
    private byte[] First_Payment_Date = new byte[4];

    /**
     * Total Amount
     * 总金额
     * The total amount is the sum of the charges and the authorisation amount.
     */
    private byte[] Total_Amount = new byte[6];

    /**
     * First Amount
     * 首次付款金额
     * 包括ChargeAmount、RateChargesAmount、
     * TotalRateChargesAmount, 不包括DownPaymentAmount
     * This amount will be present in the Notice section.
     */
    private byte[] First_Amount = new byte[6];

    /**
     * Charges
     * 分期手续费总额
     * 固定手续费
     * The fixed value that applies for all instalments
     */
    private byte[] Charges = new byte[6];

    /**
     * Rate Charges
     * 费率
     * 比率手续费的百分比
     */
    private byte[] Rate_Charges = new byte[3];

    /**
     * Total Rate Charges
     * 比率手续费总额
     * total value of the rated charges
     */
    private byte[] Total_Rate_Charges = new byte[3];

    /**
     * Amount per Period
     * 分期每期支付金额
     */
    private byte[] Amount_Per_Period = new byte[6];

    /**
     * Down Payment Amount
     * 首付金额
     */
    private byte[] Down_Payment_Amount = new byte[6];

    /**
     * Each getter returns the live array, not a copy, so writing into the returned bytes changes
     * this record directly, and two callers holding the result share the same storage.
     */
    public byte[] getInstalment_Plan() {
        return Instalment_Plan;
    }

    /**
     * Each setter stores the caller's reference as given, with no length check and no null check:
     * after setInstalment_Plan(new byte[3]) the field holds 3 bytes instead of the default 5, and
     * later changes the caller makes to that array show up here.
     */
    public void setInstalment_Plan(byte[] instalment_Plan) {
        Instalment_Plan = instalment_Plan;
    }

    public byte[] getInstalment_Plan_Identification() {
        return Instalment_Plan_Identification;
    }

    public void setInstalment_Plan_Identification(byte[] instalment_Plan_Identification) {
        Instalment_Plan_Identification = instalment_Plan_Identification;
    }

    public byte[] getPeriod_Unit() {
        return Period_Unit;
    }

    public void setPeriod_Unit(byte[] period_Unit) {
        Period_Unit = period_Unit;
    }

    public byte[] getInstalment_Period() {
        return Instalment_Period;
    }

    public void setInstalment_Period(byte[] instalment_Period) {
        Instalment_Period = instalment_Period;
    }

    public byte[] getNumber_Of_Instalment_Payments() {
        return Number_Of_Instalment_Payments;
    }

    public void setNumber_Of_Instalment_Payments(byte[] number_Of_Instalment_Payments) {
        Number_Of_Instalment_Payments = number_Of_Instalment_Payments;
    }

    /**
     * The default 4 bytes have to hold the eight YYYYMMDD digits, which takes two digits per byte.
     */
    public byte[] getFirst_Payment_Date() {
        return First_Payment_Date;
    }

    public void setFirst_Payment_Date(byte[] first_Payment_Date) {
        First_Payment_Date = first_Payment_Date;
    }

    public byte[] getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(byte[] total_Amount) {
        Total_Amount = total_Amount;
    }

    public byte[] getFirst_Amount() {
        return First_Amount;
    }

    public void setFirst_Amount(byte[] first_Amount) {
        First_Amount = first_Amount;
    }

    public byte[] getCharges() {
        return Charges;
    }

    public void setCharges(byte[] charges) {
        Charges = charges;
    }

    /**
     * Rate_Charges and Total_Rate_Charges default to 3 bytes, half the 6 bytes given to each of
     * the amount fields.
     */
    public byte[] getRate_Charges() {
        return Rate_Charges;
    }

    public void setRate_Charges(byte[] rate_Charges) {
        Rate_Charges = rate_Charges;
    }

    public byte[] getTotal_Rate_Charges() {
        return Total_Rate_Charges;
    }

    public void setTotal_Rate_Charges(byte[] total_Rate_Charges) {
        Total_Rate_Charges = total_Rate_Charges;
    }

    public byte[] getAmount_Per_Period() {
        return Amount_Per_Period;
    }

    public void setAmount_Per_Period(byte[] amount_Per_Period) {
        Amount_Per_Period = amount_Per_Period;
    }

    public byte[] getDown_Payment_Amount() {
        return Down_Payment_Amount;
    }

    public void setDown_Payment_Amount(byte[] down_Payment_Amount) {
        Down_Payment_Amount = down_Payment_Amount;
    }

    /**
     * Lists all thirteen fields in declaration order as name=hex pairs, so the text shows the raw
     * bytes and never a decoded amount or date.
     */
    @Override
    public String toString() {
        return "IPAR{" +
                "Instalment_Plan=" + BytesUtils.bytesToHex(Instalment_Plan) +
                ", Instalment_Plan_Identification=" + BytesUtils.bytesToHex(Instalment_Plan_Identification) +
                ", Period_Unit=" + BytesUtils.bytesToHex(Period_Unit) +
                ", Instalment_Period=" + BytesUtils.bytesToHex(Instalment_Period) +
                ", Number_Of_Instalment_Payments=" + BytesUtils.bytesToHex(Number_Of_Instalment_Payments) +
                ", First_Payment_Date=" + BytesUtils.bytesToHex(First_Payment_Date) +
                ", Total_Amount=" + BytesUtils.bytesToHex(Total_Amount) +
                ", First_Amount=" + BytesUtils.bytesToHex(First_Amount) +
                ", Charges=" + BytesUtils.bytesToHex(Charges) +
                ", Rate_Charges=" + BytesUtils.bytesToHex(Rate_Charges) +
                ", Total_Rate_Charges=" + BytesUtils.bytesToHex(Total_Rate_Charges) +
                ", Amount_Per_Period=" + BytesUtils.bytesToHex(Amount_Per_Period) +
                ", Down_Payment_Amount=" + BytesUtils.bytesToHex(Down_Payment_Amount) +
                '}';
    }
}
