/*
 * Holds the fields of a DCC response as raw byte arrays plus one byte and one flag, and does no
 * parsing or checking of its own. Every array starts zero-filled at a fixed size. Each getter
 * hands out the live array, and each setter swaps in the caller's array by reference, so code that
 * fills a buffer obtained from a getter writes straight into this object. toString passes every
 * array through BytesUtils.bytesToHex to build its text. No call order is needed, and fields that
 * were never set print as zeros.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

/**
 * The deprecation annotation makes uses of this class from code that is not itself deprecated draw
 * a compiler deprecation warning.
 */
@Deprecated
public class DCCResponseData {
    /**
     * The sizes in these initialisers are only starting lengths, because no setter checks the
     * length of the array it receives. After setPAR with a 20-byte array, the object holds and
     * prints 20 bytes, not 30.
     */
    private byte[] PAR = new byte[30];// Payment Account Reference
    private byte[] Amount = new byte[6];// Total amount in Merchant's own currency [Hex?]
    private byte[] Commission_Amount = new byte[6];// Commission Amount [Hex]
    private byte[] Commission_Percentage = new byte[16];// Commission Percentage [ASCII]
    private byte[] Currency_Code = new byte[2];// Transactions Currency Code [Hex]
    private byte[] Currency_Code_Alpha3 = new byte[4];// ISO 4217 3-Alpha Currency Code [ASCII]
    /**
     * A single Java byte is signed, so stored values 0x80 to 0xFF read back as -128 to -1, and
     * toString prints them that way; a stored 0x02 prints as 2.
     */
    private byte Currency_Exponent;// Exponent of the amount in transaction currency code [Hex]
    // if T = 1, signature line shall be printed on the DCC Disclaimer
    private boolean Disclaimer_Signature_Line;// Disclaimer Signature Line
    /**
     * If a shorter message is copied into this 256-byte buffer, the bytes after it stay zero and
     * still appear in the toString output.
     */
    private byte[] Display_Disclaimer_Message = new byte[256];// Displays Disclaimer Message
    private byte[] ECB_Reference_Exchange_Rate = new byte[16];// The Exchange Rate issued by ECB [ASCII]
    // × 10^C to add the decimal point for viewing
    private byte[] Exchange_Rate = new byte[16];// Applied Exchange Rate [ASCII]
    private byte[] Markup = new byte[16];// The Markup [ASCII]
    private byte[] Original_Transaction_Amount = new byte[6];// The amount in Cardholder Currency [Hex]
    // × 10^C to add the decimal point for viewing
    private byte[] Percentage_Makeup_over_ECB_Exchange_Rate = new byte[16];// Percentage Makup over ECB ER
    private byte[] Receipt_Disclaimer_Message = new byte[256];// The Disclaimer message that will be printed on
    // the receipt.

    private byte[] Supplementary_Amount = new byte[6];
    /**
     * Cashback and the supplementary amount above use the same 6-byte width as the other amount
     * fields; the two 4-byte values below have no format note and are kept as opaque bytes here.
     */
    private byte[] Cashback_Amount = new byte[6];
    private byte[] Terminal_Floor_Limit = new byte[4];
    private byte[] Threshold_Value_for_Biased_Random_Selection = new byte[4];

    /**
     * Does nothing, since all starting state comes from the field initialisers: a new instance has
     * zero-filled arrays, Currency_Exponent 0 and Disclaimer_Signature_Line false.
     */
    public DCCResponseData() {

    }

    /**
     * Returns the array itself rather than a copy, so the caller and this object share one buffer;
     * the same holds for every other array getter below.
     */
    public byte[] getPAR() {
        return PAR;
    }

    /**
     * Stores the reference as given, with no null or length check, so a later change to the
     * caller's array shows up here too; every array setter in this class behaves the same way.
     */
    public void setPAR(byte[] PAR) {
        this.PAR = PAR;
    }

    public byte[] getAmount() {
        return Amount;
    }

    public void setAmount(byte[] amount) {
        Amount = amount;
    }

    public byte[] getCommission_Amount() {
        return Commission_Amount;
    }

    public void setCommission_Amount(byte[] commission_Amount) {
        Commission_Amount = commission_Amount;
    }

    public byte[] getCommission_Percentage() {
        return Commission_Percentage;
    }

    public void setCommission_Percentage(byte[] commission_Percentage) {
        Commission_Percentage = commission_Percentage;
    }

    public byte[] getCurrency_Code() {
        return Currency_Code;
    }

    public void setCurrency_Code(byte[] currency_Code) {
        Currency_Code = currency_Code;
    }

    public byte[] getCurrency_Code_Alpha3() {
        return Currency_Code_Alpha3;
    }

    public void setCurrency_Code_Alpha3(byte[] currency_Code_Alpha3) {
        Currency_Code_Alpha3 = currency_Code_Alpha3;
    }

    public byte getCurrency_Exponent() {
        return Currency_Exponent;
    }

    public void setCurrency_Exponent(byte currency_Exponent) {
        Currency_Exponent = currency_Exponent;
    }

    public boolean isDisclaimer_Signature_Line() {
        return Disclaimer_Signature_Line;
    }

    public void setDisclaimer_Signature_Line(boolean disclaimer_Signature_Line) {
        Disclaimer_Signature_Line = disclaimer_Signature_Line;
    }

    public byte[] getDisplay_Disclaimer_Message() {
        return Display_Disclaimer_Message;
    }

    public void setDisplay_Disclaimer_Message(byte[] display_Disclaimer_Message) {
        Display_Disclaimer_Message = display_Disclaimer_Message;
    }

    public byte[] getECB_Reference_Exchange_Rate() {
        return ECB_Reference_Exchange_Rate;
    }

    public void setECB_Reference_Exchange_Rate(byte[] ECB_Reference_Exchange_Rate) {
        this.ECB_Reference_Exchange_Rate = ECB_Reference_Exchange_Rate;
    }

    public byte[] getExchange_Rate() {
        return Exchange_Rate;
    }

    public void setExchange_Rate(byte[] exchange_Rate) {
        Exchange_Rate = exchange_Rate;
    }

    public byte[] getMarkup() {
        return Markup;
    }

    public void setMarkup(byte[] markup) {
        Markup = markup;
    }

    public byte[] getOriginal_Transaction_Amount() {
        return Original_Transaction_Amount;
    }

    public void setOriginal_Transaction_Amount(byte[] original_Transaction_Amount) {
        Original_Transaction_Amount = original_Transaction_Amount;
    }

    public byte[] getPercentage_Makeup_over_ECB_Exchange_Rate() {
        return Percentage_Makeup_over_ECB_Exchange_Rate;
    }

    public void setPercentage_Makeup_over_ECB_Exchange_Rate(byte[] percentage_Makeup_over_ECB_Exchange_Rate) {
        Percentage_Makeup_over_ECB_Exchange_Rate = percentage_Makeup_over_ECB_Exchange_Rate;
    }

    public byte[] getReceipt_Disclaimer_Message() {
        return Receipt_Disclaimer_Message;
    }

    public void setReceipt_Disclaimer_Message(byte[] receipt_Disclaimer_Message) {
        Receipt_Disclaimer_Message = receipt_Disclaimer_Message;
    }

    public byte[] getCashback_Amount() {
        return Cashback_Amount;
    }

    public void setCashback_Amount(byte[] cashback_Amount) {
        Cashback_Amount = cashback_Amount;
    }

    public byte[] getTerminal_Floor_Limit() {
        return Terminal_Floor_Limit;
    }

    public void setTerminal_Floor_Limit(byte[] terminal_Floor_Limit) {
        Terminal_Floor_Limit = terminal_Floor_Limit;
    }

    public byte[] getThreshold_Value_for_Biased_Random_Selection() {
        return Threshold_Value_for_Biased_Random_Selection;
    }

    public void setThreshold_Value_for_Biased_Random_Selection(byte[] threshold_Value_for_Biased_Random_Selection) {
        Threshold_Value_for_Biased_Random_Selection = threshold_Value_for_Biased_Random_Selection;
    }

    public byte[] getSupplementary_Amount() {
        return Supplementary_Amount;
    }

    public void setSupplementary_Amount(byte[] supplementary_Amount) {
        Supplementary_Amount = supplementary_Amount;
    }

    /**
     * Appends the fields in declaration order. Arrays go through BytesUtils.bytesToHex, while the
     * exponent and the signature flag are appended directly as a decimal number and as true or
     * false. The receipt message appears under the label Receipt_Dosclaimer_Message, so anything
     * that matches on this text must use that exact label.
     */
    @Override
    public String toString() {
        return "DCCResponseData{" +
                "PAR=" + BytesUtils.bytesToHex(PAR) +
                ", Amount=" + BytesUtils.bytesToHex(Amount) +
                ", Commission_Amount=" + BytesUtils.bytesToHex(Commission_Amount) +
                ", Commission_Percentage=" + BytesUtils.bytesToHex(Commission_Percentage) +
                ", Currency_Code=" + BytesUtils.bytesToHex(Currency_Code) +
                ", Currency_Code_Alpha3=" + BytesUtils.bytesToHex(Currency_Code_Alpha3) +
                ", Currency_Exponent=" + Currency_Exponent +
                ", Disclaimer_Signature_Line=" + Disclaimer_Signature_Line +
                ", Display_Disclaimer_Message=" + BytesUtils.bytesToHex(Display_Disclaimer_Message) +
                ", ECB_Reference_Exchange_Rate=" + BytesUtils.bytesToHex(ECB_Reference_Exchange_Rate) +
                ", Exchange_Rate=" + BytesUtils.bytesToHex(Exchange_Rate) +
                ", Markup=" + BytesUtils.bytesToHex(Markup) +
                ", Original_Transaction_Amount=" + BytesUtils.bytesToHex(Original_Transaction_Amount) +
                ", Percentage_Makeup_over_ECB_Exchange_Rate=" + BytesUtils.bytesToHex(Percentage_Makeup_over_ECB_Exchange_Rate) +
                ", Receipt_Dosclaimer_Message=" + BytesUtils.bytesToHex(Receipt_Disclaimer_Message) +
                ", Supplementary_Amount=" + BytesUtils.bytesToHex(Supplementary_Amount) +
                ", Cashback_Amount=" + BytesUtils.bytesToHex(Cashback_Amount) +
                ", Terminal_Floor_Limit=" + BytesUtils.bytesToHex(Terminal_Floor_Limit) +
                ", Threshold_Value_for_Biased_Random_Selection=" + BytesUtils.bytesToHex(Threshold_Value_for_Biased_Random_Selection) +
                '}';
    }
}
