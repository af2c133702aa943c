/*
 * A mutable data holder for one advice request: fixed-length byte arrays, single bytes, booleans
 * and one int, each with a plain getter and setter, plus a toString that renders the byte fields
 * as hex through BytesUtils. No method reads or changes any field other than its own, and nothing
 * checks lengths, ranges or how fields relate. Callers may fill the fields in any order. Each
 * array starts at its declared size, zero-filled, until a setter swaps in another array. The class
 * is marked deprecated, so new code that references it gets compiler deprecation warnings.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

/**
 * The annotation only affects compile-time warnings and tooling; getters, setters and toString
 * behave the same at runtime.
 */
@Deprecated
public class AdviceRequestBean {

    /**
     * Each array field is allocated at construction with its declared length and filled with
     * zeros, so a fresh bean never returns null from a byte[] getter unless a setter has stored
     * null.
     */
    private byte[] Acquirer_Identifier = new byte[6];
    private byte[] Merchant_Identifier = new byte[16];
    /**
     * At 256 bytes this is the largest buffer in the bean, so its hex form takes up most of the
     * toString output.
     */
    private byte[] Merchant_Name_and_Location = new byte[256];
    /**
     * Boolean fields start as false, so an unset flag reads the same as one explicitly set to
     * false.
     */
    private boolean MOTO_Transaction;
    private byte[] Terminal_Identification = new byte[4];
    private byte[] Terminal_Country_Code = new byte[2];
    private byte[] Terminal_Capabilities = new byte[3];
    /**
     * No other field in this bean is tied to TC_Present; it is stored and printed as a plain flag.
     */
    private boolean TC_Present;
    private byte[] Service_Settings = new byte[2];
    /**
     * A single byte rather than an array; toString wraps it in a one-element array so it is
     * printed in the same hex format as the array fields.
     */
    private byte Terminal_Type;
    private byte[] Additional_Terminal_Capabilities = new byte[5];
    private byte[] Terminal_Settings = new byte[5];
    private byte[] IFD = new byte[9];
    /**
     * IFD_Present is independent of the IFD array: storing bytes in IFD does not set this flag, so
     * callers must set both themselves.
     */
    private boolean IFD_Present;
    /**
     * Declared as 10 bytes, but setPAN stores whatever array it is given, so the length at use
     * time is the caller's.
     */
    private byte[] PAN = new byte[10];
    private byte Application_PAN_Sequence_Number;
    /**
     * The sequence number byte and this flag are separate fields; a zero sequence number with the
     * flag false is indistinguishable from an unset one.
     */
    private boolean AppPANSN_Present;
    private byte[] Expiration_Date = new byte[2];
    private byte[] Service_Code = new byte[2];
    /**
     * PAR_Present is the matching flag for this 30-byte array, and like the other presence flags
     * it is never updated by setPAR.
     */
    private byte[] PAR = new byte[30];
    private boolean PAR_Present;
    private byte[] Issuer_Country_Code = new byte[4];
    /**
     * Unlike the other presence markers this is a byte, not a boolean, so it can hold any of 256
     * values; it is printed as hex.
     */
    private byte IssuerCC_Present_Type;
    private byte[] Application_Currency_Code = new byte[2];
    /**
     * AppCC_Present is not updated when the currency code array is replaced.
     */
    private boolean AppCC_Present;
    private byte Application_Profile_Number;
    private byte[] Scheme_Identifier = new byte[26];
    private byte[] Selected_Language = new byte[3];
    private byte Technology_Selected;
    private byte Selected_Service;
    private byte[] APS = new byte[5];
    /**
     * Cashback_Amount, Supplementary_Amount, Transaction_Amount and Requested_Amount are all
     * 6-byte arrays; the bean does no arithmetic on them.
     */
    private byte[] Cashback_Amount = new byte[6];
    private byte[] Supplementary_Amount = new byte[6];
    private boolean DCC_Accepted_By_Cardholder;
    private byte[] Merchant_Category_Code = new byte[2];
    /**
     * Transaction_ID, Original_Transaction_ID and Issuer_Reference_Data each start as 36 zero
     * bytes.
     */
    private byte[] Transaction_ID = new byte[36];
    private byte[] Original_Transaction_ID = new byte[36];
    /**
     * The only int field; toString prints it in decimal, not hex, so a value of 255 appears as 255
     * rather than ff-style output.
     */
    private int NOK_Reason;
    private byte[] ARC = new byte[3];
    /**
     * Kernel_Mode, like the other single-byte fields, defaults to 0 and is printed through the
     * one-element-array hex path.
     */
    private byte Kernel_Mode;
    private boolean Exception_File_Match;
    private byte[] Issuer_Reference_Data = new byte[36];
    /**
     * A 3-byte array, the same length as Selected_Language and ARC.
     */
    private byte[] Terminal_Transaction_Currency_Code_Alpha3 = new byte[3];
    private byte[] Transaction_Amount = new byte[6];
    private byte[] Requested_Amount = new byte[6];
    private byte Transaction_Result;
    private byte[] Authorisation_Code = new byte[6];
    /**
     * AC_Present is not updated when Authorisation_Code is replaced; both are set separately.
     */
    private boolean AC_Present;
    private byte Original_Selected_Service;
    /**
     * Declared last, yet its accessors come first in the class and its toString label differs in
     * spelling from the field name.
     */
    private boolean Transaction_Online;

    /**
     * Returns the stored flag, false until setTransaction_Online is called.
     */
    public boolean isTransaction_Online() {
        return Transaction_Online;
    }

    public void setTransaction_Online(boolean transaction_Online) {
        Transaction_Online = transaction_Online;
    }

    /**
     * Getters return the bean's own array, not a copy, so writing into the result changes what
     * this bean holds and prints.
     */
    public byte[] getAcquirer_Identifier() {
        return Acquirer_Identifier;
    }

    /**
     * Setters store the caller's array reference with no length check; a 4-byte or null argument
     * replaces the 6-byte default as is, and later changes to that array show through the bean.
     */
    public void setAcquirer_Identifier(byte[] acquirer_Identifier) {
        Acquirer_Identifier = acquirer_Identifier;
    }

    public byte[] getMerchant_Identifier() {
        return Merchant_Identifier;
    }

    public void setMerchant_Identifier(byte[] merchant_Identifier) {
        Merchant_Identifier = merchant_Identifier;
    }

    /**
     * Returns the live 256-byte buffer, or whatever array a setter last stored.
     */
    public byte[] getMerchant_Name_and_Location() {
        return Merchant_Name_and_Location;
    }

    /**
     * The same aliasing applies here: the caller's array becomes the bean's field.
     */
    public void setMerchant_Name_and_Location(byte[] merchant_Name_and_Location) {
        Merchant_Name_and_Location = merchant_Name_and_Location;
    }

    public boolean isMOTO_Transaction() {
        return MOTO_Transaction;
    }

    public void setMOTO_Transaction(boolean MOTO_Transaction) {
        this.MOTO_Transaction = MOTO_Transaction;
    }

    public byte[] getTerminal_Identification() {
        return Terminal_Identification;
    }

    public void setTerminal_Identification(byte[] terminal_Identification) {
        Terminal_Identification = terminal_Identification;
    }

    public byte[] getTerminal_Country_Code() {
        return Terminal_Country_Code;
    }

    public void setTerminal_Country_Code(byte[] terminal_Country_Code) {
        Terminal_Country_Code = terminal_Country_Code;
    }

    public byte[] getTerminal_Capabilities() {
        return Terminal_Capabilities;
    }

    public void setTerminal_Capabilities(byte[] terminal_Capabilities) {
        Terminal_Capabilities = terminal_Capabilities;
    }

    public boolean isTC_Present() {
        return TC_Present;
    }

    public void setTC_Present(boolean TC_Present) {
        this.TC_Present = TC_Present;
    }

    public byte[] getService_Settings() {
        return Service_Settings;
    }

    public void setService_Settings(byte[] service_Settings) {
        Service_Settings = service_Settings;
    }

    public byte[] getAdditional_Terminal_Capabilities() {
        return Additional_Terminal_Capabilities;
    }

    public void setAdditional_Terminal_Capabilities(byte[] additional_Terminal_Capabilities) {
        Additional_Terminal_Capabilities = additional_Terminal_Capabilities;
    }

    public byte[] getTerminal_Settings() {
        return Terminal_Settings;
    }

    public void setTerminal_Settings(byte[] terminal_Settings) {
        Terminal_Settings = terminal_Settings;
    }

    public byte[] getIFD() {
        return IFD;
    }

    public void setIFD(byte[] IFD) {
        this.IFD = IFD;
    }

    public boolean isIFD_Present() {
        return IFD_Present;
    }

    public void setIFD_Present(boolean IFD_Present) {
        this.IFD_Present = IFD_Present;
    }

    /**
     * Returns the stored PAN array itself, so callers holding it can change the bean's value.
     */
    public byte[] getPAN() {
        return PAN;
    }

    /**
     * Replaces the PAN reference; the 10-byte default is dropped, not copied into.
     */
    public void setPAN(byte[] PAN) {
        this.PAN = PAN;
    }

    public boolean isAppPANSN_Present() {
        return AppPANSN_Present;
    }

    public void setAppPANSN_Present(boolean appPANSN_Present) {
        AppPANSN_Present = appPANSN_Present;
    }

    public byte[] getExpiration_Date() {
        return Expiration_Date;
    }

    public void setExpiration_Date(byte[] expiration_Date) {
        Expiration_Date = expiration_Date;
    }

    public byte[] getService_Code() {
        return Service_Code;
    }

    public void setService_Code(byte[] service_Code) {
        Service_Code = service_Code;
    }

    /**
     * PAR and PAR_Present are read separately, so a caller must consult the flag itself.
     */
    public byte[] getPAR() {
        return PAR;
    }

    public void setPAR(byte[] PAR) {
        this.PAR = PAR;
    }

    public boolean isPAR_Present() {
        return PAR_Present;
    }

    public void setPAR_Present(boolean PAR_Present) {
        this.PAR_Present = PAR_Present;
    }

    public byte[] getIssuer_Country_Code() {
        return Issuer_Country_Code;
    }

    public void setIssuer_Country_Code(byte[] issuer_Country_Code) {
        Issuer_Country_Code = issuer_Country_Code;
    }

    /**
     * Returns the currency code array regardless of AppCC_Present.
     */
    public byte[] getApplication_Currency_Code() {
        return Application_Currency_Code;
    }

    public void setApplication_Currency_Code(byte[] application_Currency_Code) {
        Application_Currency_Code = application_Currency_Code;
    }

    public boolean isAppCC_Present() {
        return AppCC_Present;
    }

    public void setAppCC_Present(boolean appCC_Present) {
        AppCC_Present = appCC_Present;
    }

    public byte[] getScheme_Identifier() {
        return Scheme_Identifier;
    }

    public void setScheme_Identifier(byte[] scheme_Identifier) {
        Scheme_Identifier = scheme_Identifier;
    }

    public byte[] getSelected_Language() {
        return Selected_Language;
    }

    public void setSelected_Language(byte[] selected_Language) {
        Selected_Language = selected_Language;
    }

    public byte[] getAPS() {
        return APS;
    }

    public void setAPS(byte[] APS) {
        this.APS = APS;
    }

    public byte[] getCashback_Amount() {
        return Cashback_Amount;
    }

    public void setCashback_Amount(byte[] cashback_Amount) {
        Cashback_Amount = cashback_Amount;
    }

    public byte[] getSupplementary_Amount() {
        return Supplementary_Amount;
    }

    public void setSupplementary_Amount(byte[] supplementary_Amount) {
        Supplementary_Amount = supplementary_Amount;
    }

    public boolean isDCC_Accepted_By_Cardholder() {
        return DCC_Accepted_By_Cardholder;
    }

    public void setDCC_Accepted_By_Cardholder(boolean DCC_Accepted_By_Cardholder) {
        this.DCC_Accepted_By_Cardholder = DCC_Accepted_By_Cardholder;
    }

    public byte[] getMerchant_Category_Code() {
        return Merchant_Category_Code;
    }

    public void setMerchant_Category_Code(byte[] merchant_Category_Code) {
        Merchant_Category_Code = merchant_Category_Code;
    }

    /**
     * Returns the live 36-byte identifier array unless a setter replaced it.
     */
    public byte[] getTransaction_ID() {
        return Transaction_ID;
    }

    public void setTransaction_ID(byte[] transaction_ID) {
        Transaction_ID = transaction_ID;
    }

    public byte[] getOriginal_Transaction_ID() {
        return Original_Transaction_ID;
    }

    public void setOriginal_Transaction_ID(byte[] original_Transaction_ID) {
        Original_Transaction_ID = original_Transaction_ID;
    }

    public byte[] getARC() {
        return ARC;
    }

    public void setARC(byte[] ARC) {
        this.ARC = ARC;
    }

    public boolean isException_File_Match() {
        return Exception_File_Match;
    }

    public void setException_File_Match(boolean exception_File_Match) {
        Exception_File_Match = exception_File_Match;
    }

    public byte[] getIssuer_Reference_Data() {
        return Issuer_Reference_Data;
    }

    public void setIssuer_Reference_Data(byte[] issuer_Reference_Data) {
        Issuer_Reference_Data = issuer_Reference_Data;
    }

    public byte[] getTerminal_Transaction_Currency_Code_Alpha3() {
        return Terminal_Transaction_Currency_Code_Alpha3;
    }

    public void setTerminal_Transaction_Currency_Code_Alpha3(byte[] terminal_Transaction_Currency_Code_Alpha3) {
        Terminal_Transaction_Currency_Code_Alpha3 = terminal_Transaction_Currency_Code_Alpha3;
    }

    /**
     * The amount arrays are returned as stored, with no conversion.
     */
    public byte[] getTransaction_Amount() {
        return Transaction_Amount;
    }

    /**
     * Stores the given array; a shorter or longer array is kept as is.
     */
    public void setTransaction_Amount(byte[] transaction_Amount) {
        Transaction_Amount = transaction_Amount;
    }

    public byte[] getRequested_Amount() {
        return Requested_Amount;
    }

    public void setRequested_Amount(byte[] requested_Amount) {
        Requested_Amount = requested_Amount;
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

    /**
     * Single-byte getters return a Java byte, which is signed, so a stored 0x80 reads back as
     * -128.
     */
    public byte getTerminal_Type() {
        return Terminal_Type;
    }

    /**
     * Accepts any byte value; no range is enforced.
     */
    public void setTerminal_Type(byte terminal_Type) {
        Terminal_Type = terminal_Type;
    }

    public byte getApplication_PAN_Sequence_Number() {
        return Application_PAN_Sequence_Number;
    }

    public void setApplication_PAN_Sequence_Number(byte application_PAN_Sequence_Number) {
        Application_PAN_Sequence_Number = application_PAN_Sequence_Number;
    }

    /**
     * Returns the raw byte, which may be any value, not only 0 or 1.
     */
    public byte getIssuerCC_Present_Type() {
        return IssuerCC_Present_Type;
    }

    public void setIssuerCC_Present_Type(byte issuerCC_Present_Type) {
        IssuerCC_Present_Type = issuerCC_Present_Type;
    }

    public byte getApplication_Profile_Number() {
        return Application_Profile_Number;
    }

    public void setApplication_Profile_Number(byte application_Profile_Number) {
        Application_Profile_Number = application_Profile_Number;
    }

    public byte getTechnology_Selected() {
        return Technology_Selected;
    }

    public void setTechnology_Selected(byte technology_Selected) {
        Technology_Selected = technology_Selected;
    }

    public byte getSelected_Service() {
        return Selected_Service;
    }

    public void setSelected_Service(byte selected_Service) {
        Selected_Service = selected_Service;
    }

    /**
     * Returns the stored int, 0 until set.
     */
    public int getNOK_Reason() {
        return NOK_Reason;
    }

    /**
     * Any int, including negative values, is kept without validation.
     */
    public void setNOK_Reason(int NOK_Reason) {
        this.NOK_Reason = NOK_Reason;
    }

    public byte getKernel_Mode() {
        return Kernel_Mode;
    }

    public void setKernel_Mode(byte kernel_Mode) {
        Kernel_Mode = kernel_Mode;
    }

    /**
     * Transaction_Result is a single byte that the bean neither derives nor checks.
     */
    public byte getTransaction_Result() {
        return Transaction_Result;
    }

    public void setTransaction_Result(byte transaction_Result) {
        Transaction_Result = transaction_Result;
    }

    /**
     * Returns the stored byte, independent of Selected_Service.
     */
    public byte getOriginal_Selected_Service() {
        return Original_Selected_Service;
    }

    /**
     * Setting this does not touch Selected_Service; the two fields are kept separately.
     */
    public void setOriginal_Selected_Service(byte original_Selected_Service) {
        Original_Selected_Service = original_Selected_Service;
    }

    /**
     * Builds a one-line description of every field, in declaration order, for logging or
     * debugging.
     */
    @Override
    public String toString() {
        // Arrays go through BytesUtils.bytesToHex directly, single bytes are first wrapped in
        // one-element arrays, and booleans and NOK_Reason use default string conversion; for
        // example Terminal_Type 0x22 is passed as new byte[]{0x22} and NOK_Reason 3 appears as 3.
        return "AdviceRequestBean{" +
                "Acquirer_Identifier=" + BytesUtils.bytesToHex(Acquirer_Identifier) +
                ", Merchant_Identifier=" + BytesUtils.bytesToHex(Merchant_Identifier) +
                ", Merchant_Name_and_Location=" + BytesUtils.bytesToHex(Merchant_Name_and_Location) +
                ", MOTO_Transaction=" + MOTO_Transaction +
                ", Terminal_Identification=" + BytesUtils.bytesToHex(Terminal_Identification) +
                ", Terminal_Country_Code=" + BytesUtils.bytesToHex(Terminal_Country_Code) +
                ", Terminal_Capabilities=" + BytesUtils.bytesToHex(Terminal_Capabilities) +
                ", TC_Present=" + TC_Present +
                ", Service_Settings=" + BytesUtils.bytesToHex(Service_Settings) +
                ", Terminal_Type=" + BytesUtils.bytesToHex(new byte[]{Terminal_Type}) +
                ", Additional_Terminal_Capabilities=" + BytesUtils.bytesToHex(Additional_Terminal_Capabilities) +
                ", Terminal_Settings=" + BytesUtils.bytesToHex(Terminal_Settings) +
                ", IFD=" + BytesUtils.bytesToHex(IFD) +
                ", IFD_Present=" + IFD_Present +
                ", PAN=" + BytesUtils.bytesToHex(PAN) +
                ", Application_PAN_Sequence_Number=" + BytesUtils.bytesToHex(new byte[]{Application_PAN_Sequence_Number}) +
                ", AppPANSN_Present=" + AppPANSN_Present +
                ", Expiration_Date=" + BytesUtils.bytesToHex(Expiration_Date) +
                ", Service_Code=" + BytesUtils.bytesToHex(Service_Code) +
                ", PAR=" + BytesUtils.bytesToHex(PAR) +
                ", PAR_Present=" + PAR_Present +
                ", Issuer_Country_Code=" + BytesUtils.bytesToHex(Issuer_Country_Code) +
                ", IssuerCC_Present_Type=" + BytesUtils.bytesToHex(new byte[]{IssuerCC_Present_Type}) +
                ", Application_Currency_Code=" + BytesUtils.bytesToHex(Application_Currency_Code) +
                ", AppCC_Present=" + AppCC_Present +
                ", Application_Profile_Number=" + BytesUtils.bytesToHex(new byte[]{Application_Profile_Number}) +
                ", Scheme_Identifier=" + BytesUtils.bytesToHex(Scheme_Identifier) +
                ", Selected_Language=" + BytesUtils.bytesToHex(Selected_Language) +
                ", Technology_Selected=" + BytesUtils.bytesToHex(new byte[]{Technology_Selected}) +
                ", Selected_Service=" + BytesUtils.bytesToHex(new byte[]{Selected_Service}) +
                ", APS=" + BytesUtils.bytesToHex(APS) +
                ", Cashback_Amount=" + BytesUtils.bytesToHex(Cashback_Amount) +
                ", Supplementary_Amount=" + BytesUtils.bytesToHex(Supplementary_Amount) +
                ", DCC_Accepted_By_Cardholder=" + DCC_Accepted_By_Cardholder +
                ", Merchant_Category_Code=" + BytesUtils.bytesToHex(Merchant_Category_Code) +
                ", Transaction_ID=" + BytesUtils.bytesToHex(Transaction_ID) +
                ", Original_Transaction_ID=" + BytesUtils.bytesToHex(Original_Transaction_ID) +
                ", NOK_Reason=" + NOK_Reason +
                ", ARC=" + BytesUtils.bytesToHex(ARC) +
                ", Kernel_Mode=" + BytesUtils.bytesToHex(new byte[]{Kernel_Mode}) +
                ", Exception_File_Match=" + Exception_File_Match +
                ", Issuer_Reference_Data=" + BytesUtils.bytesToHex(Issuer_Reference_Data) +
                ", Terminal_Transaction_Currency_Code_Alpha3=" + BytesUtils.bytesToHex(Terminal_Transaction_Currency_Code_Alpha3) +
                ", Transaction_Amount=" + BytesUtils.bytesToHex(Transaction_Amount) +
                ", Requested_Amount=" + BytesUtils.bytesToHex(Requested_Amount) +
                ", Transaction_Result=" + BytesUtils.bytesToHex(new byte[]{Transaction_Result}) +
                ", Authorisation_Code=" + BytesUtils.bytesToHex(Authorisation_Code) +
                ", AC_Present=" + AC_Present +
                ", Original_Selected_Service=" + BytesUtils.bytesToHex(new byte[]{Original_Selected_Service}) +
                ", Transaciton_Online=" + Transaction_Online +
                '}';
    }
}
