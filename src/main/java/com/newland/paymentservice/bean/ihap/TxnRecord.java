/*
 * Holds the results of one card transaction as a flat, mutable bean made of byte arrays with fixed
 * starting sizes, single bytes, ints and boolean flags. Each field is reached through a plain
 * getter and setter with no logic. Callers fill the record field by field through the setters and
 * read it back through the getters. No method reads one field to work out another, so the lengths,
 * presence flags and arrays that sit side by side stay in step only if the callers keep them so.
 * The one method with behaviour, toString, turns most fields into a single line of text using the
 * BytesUtils hex helpers. The @Deprecated annotation makes the compiler warn wherever the class is
 * used.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

/**
 * 已废弃
 */
@Deprecated
public class TxnRecord {

    /**
     * Transaction_Online can be read and written only through this pair. toString leaves it out,
     * so a logged record never shows whether it was set.
     */
    public boolean isTransaction_Online() {
        return Transaction_Online;
    }

    public void setTransaction_Online(boolean transaction_Online) {
        Transaction_Online = transaction_Online;
    }

    /**
     * Starts as false, like every other boolean here, because the class declares no constructor
     * and gives none of its booleans an initializer.
     */
    private boolean Transaction_Online;
    /**
     * Each array field starts as a zero-filled array of the size in its initializer (6 bytes
     * here), so an unfilled record still hands toString non-null arrays. The size is only where
     * the field starts, because the setter can swap in an array of any length.
     */
    private byte[] Amount_Authorised = new byte[6];
    /**
     * Plain int that starts at 0. toString prints it in decimal, not through the hex helper used
     * for the arrays.
     */
    private int Acquirer_Number;
    private byte[] Amount_Other = new byte[6];
    private byte[] Application_Cryptogram = new byte[8];
    private byte[] Application_EffectivaDate = new byte[3];
    private byte[] Application_ExpirationDate = new byte[3];

    /**
     * AID_Terminal starts at 16 bytes, with AID_Terminal_Len declared just below it. No code in
     * this class compares the two, so keeping the length no larger than AID_Terminal.length is
     * left to whoever calls the two setters.
     */
    private byte[] AID_Terminal = new byte[16];
    private int AID_Terminal_Len;

    /**
     * Application_PAN_SN and AppPANSN_Present are set separately. A zero byte with the flag false
     * and a zero byte with the flag true look the same unless the flag is also read, which is why
     * toString prints both.
     */
    private byte Application_PAN_SN;
    private boolean AppPANSN_Present;
    private byte Application_Profile_Number;
    private byte[] Application_Profile_Settings = new byte[5];
    /**
     * toString prints this 2-byte array but not the flag on the next line, so an unset array of
     * zeros and one set to zeros appear the same in a logged record.
     */
    private byte[] Application_Interchange_Profile = new byte[2];
    private boolean Application_Interchange_Profile_Present;
    /**
     * Application_Profile_Settings_Cancel goes with APSC_Present on the next line, and toString
     * prints both, the flag as true or false.
     */
    private byte[] Application_Profile_Settings_Cancel = new byte[2];
    private boolean APSC_Present;
    private byte[] Application_Transaction_Counter = new byte[2];
    private boolean Application_Transaction_Counter_Present;
    private byte[] Application_Version_Number_Terminal = new byte[2];
    private boolean Application_Version_Number_Terminal_Present;
    /**
     * Authorisation_Code starts at 6 bytes, and AuthCode_Digit_Len is a separate int beside it
     * that nothing here relates to the array. toString prints both of them.
     */
    private byte[] Authorisation_Code = new byte[6];
    private int AuthCode_Digit_Len;
    private byte[] Card_Interface_and_Payment_Capabilities = new byte[2];
    private boolean Card_Interface_and_Payment_Capabilities_Present;
    /**
     * getCardholder_Name still returns the raw 64-byte array, so the *** in toString covers only
     * the string form, not what callers read.
     */
    private byte[] Cardholder_Name = new byte[64];
    private byte[] CVM_Result = new byte[3];
    /**
     * toString prints CVM_Result but not this flag.
     */
    private boolean CVM_Ressult_Present;
    /**
     * A single byte rather than an array, so there is no length to keep in step. Its presence flag
     * on the next line is not printed by toString.
     */
    private byte Cryptogram_Information_Data;
    private boolean Cryptogram_Information_Data_Present;
    /**
     * Customer_Exclusive_Data starts at 32 bytes. Its companion Customer_Exclusive_Data_Len is
     * declared much further down and, unlike ISR_Len and AuthCode_Digit_Len, does not appear in
     * toString.
     */
    private byte[] Customer_Exclusive_Data = new byte[32];
    private boolean AC_Present;
    private byte CVD_Presence;
    private boolean Device_Information_Present;
    private byte[] Device_Information = new byte[4];
    private byte[] EEA_Product_Identification = new byte[5];
    private boolean Enhanced_Kernel4Cap_Present;
    private byte[] Enhanced_Kernel4Cap = new byte[4];
    /**
     * Neither of these flags reaches toString, although both date arrays declared above are
     * printed.
     */
    private boolean AppEffDate_Present;
    private boolean AppExpireDate_Present;
    /**
     * Expiration_Date is a 2-byte array kept apart from the 3-byte Application_ExpirationDate.
     * Setting one leaves the other untouched, and toString prints both.
     */
    private byte[] Expiration_Date = new byte[2];
    private boolean Form_Factor_Indicator_Present;
    private byte[] Form_Factor_Indicator = new byte[4];
    private byte[] IFD_SN = new byte[9];
    /**
     * Issuer_Application_Data_Len is not printed, while the 32-byte array next to it is. A log
     * line alone therefore does not show how many of those bytes a caller meant to be used.
     */
    private int Issuer_Application_Data_Len;
    private byte[] Issuer_Application_Data = new byte[32];
    private byte[] Issuer_Reference_Data = new byte[36];
    /**
     * Issuer_Script_Results is the largest array at 256 bytes. With ISR_Len set to 5, for example,
     * toString still converts all 256 bytes.
     */
    private byte[] Issuer_Script_Results = new byte[256];
    private int ISR_Len;
    private byte[] Kernel_ID = new byte[8];
    private byte[] Last4Digits_PAN = new byte[2];
    private byte[] Merchant_Name_Location = new byte[128];
    /**
     * Minus and MOTO_Transaction are plain flags that toString prints as true or false. Nothing in
     * this class changes an amount or any other field based on Minus.
     */
    private boolean Minus;
    private boolean MOTO_Transaction;
    /**
     * An int printed in decimal. This class gives its values no meaning of its own.
     */
    private int Nok_Reason;
    /**
     * PAN and PAN_Masked are both 10 bytes and are set independently, so nothing here derives
     * PAN_Masked from PAN. toString hides PAN but prints PAN_Masked in hex.
     */
    private byte[] PAN = new byte[10];
    private byte[] PAN_Masked = new byte[10];
    private byte[] Payment_Account_Reference = new byte[30];
    private byte POS_EntryMode;
    private byte[] PreAuth_Validity_NumofDays = new byte[2];
    private byte PINType;
    private byte[] Processing_Status = new byte[4];
    private boolean Product_Identification_Information_Present;
    private byte[] Product_Identification_Information = new byte[16];
    /**
     * Transaction_ID and Original_Transaction_ID are separate 36-byte arrays. Because setters
     * store references, setOriginal_Transaction_ID(getTransaction_ID()) leaves both fields
     * pointing at one array, so a later write through either getter changes both.
     */
    private byte[] Transaction_ID = new byte[36];
    private byte[] Original_Transaction_ID = new byte[36];
    private byte[] Referral_Attendant_Message = new byte[61];
    private byte[] Refund_Reference_Data = new byte[36];
    private byte Selected_Service;
    private byte[] Service_Settings = new byte[2];
    private boolean Sign_Required_For_VoiceAuth;
    /**
     * Scheme_Identifier has accessors near the end of the class but is not printed by toString.
     */
    private byte[] Scheme_Identifier = new byte[26];
    private byte[] Terminal_Cap = new byte[3];
    private byte[] Terminal_Identification = new byte[9];
    /**
     * A second 2-byte currency field, separate from Transaction_Currency_Code further down.
     * toString prints only that other field, so a value set here does not show in the log.
     */
    private byte[] Terminal_Transaction_Currency_Code = new byte[2];
    private byte[] Terminal_Transaction_Qualifiers = new byte[4];
    /**
     * toString prints TVR but leaves out TVR_Present.
     */
    private byte[] TVR = new byte[5];
    private boolean TVR_Present;
    private byte[] Token_Requestor_ID = new byte[6];
    private boolean Token_Present;
    /**
     * Track_2_Data starts at 40 bytes and is printed as *** by toString. getTrack_2_Data still
     * returns the raw array.
     */
    private byte[] Track_2_Data = new byte[40];
    private boolean Track_2_Data_Present;
    private byte[] Transaction_Amount = new byte[6];
    private byte[] Transaction_Currency_Code = new byte[2];
    /**
     * Starts at 4 bytes and is left out of toString, unlike Transaction_Currency_Code on the line
     * above.
     */
    private byte[] Transaction_Currency_Code_Alpha3 = new byte[4];
    private byte[] Transaction_Date = new byte[3];
    private byte Transaction_Result;
    private byte[] Transaction_Sequence_Counter = new byte[4];
    private boolean Transaction_Sequence_Counter_Present;
    private byte[] Transaction_Status_Information = new byte[2];
    private boolean Transaction_Status_Information_Present;
    private byte[] Transaction_Time = new byte[3];
    /**
     * toString prints Unpredictable_Number but not the flag below it.
     */
    private byte[] Unpredictable_Number = new byte[4];
    private boolean Unpredictable_Number_Present;
    private byte[] Update_PreAuthorisation_Total_Amount = new byte[6];
    private int Customer_Exclusive_Data_Len;
    /**
     * Merchant_Number is an int printed in decimal, and it is the last entry in the toString
     * output.
     */
    private int Merchant_Number;
    /**
     * Neither Acquirer_Identifier nor its flag appears in toString, so a logged record does not
     * show either one.
     */
    private byte[] Acquirer_Identifier = new byte[6];
    private boolean Acquirer_Identifier_Present;
    /**
     * DCC_Accepted_By_Cardholder, Technology_Selected and DCC_Original_Transaction_Amount can all
     * be read and written through their accessors, but none of them is printed by toString.
     */
    private boolean DCC_Accepted_By_Cardholder;

    private byte Technology_Selected;

    public byte[] getDCC_Original_Transaction_Amount() {
        return DCC_Original_Transaction_Amount;
    }

    public void setDCC_Original_Transaction_Amount(byte[] DCC_Original_Transaction_Amount) {
        this.DCC_Original_Transaction_Amount = DCC_Original_Transaction_Amount;
    }

    /**
     * Java runs field initializers before any constructor code, wherever the field sits among the
     * methods. This 6-byte array is therefore already allocated even though it is declared after
     * its accessors.
     */
    private byte[] DCC_Original_Transaction_Amount = new byte[6];

    public byte[] getTerminal_Transaction_Currency_Code() {
        return Terminal_Transaction_Currency_Code;
    }

    public void setTerminal_Transaction_Currency_Code(byte[] terminal_Transaction_Currency_Code) {
        Terminal_Transaction_Currency_Code = terminal_Transaction_Currency_Code;
    }

    public byte getTechnology_Selected() {
        return Technology_Selected;
    }

    public void setTechnology_Selected(byte technology_Selected) {
        Technology_Selected = technology_Selected;
    }

    public boolean isDCC_Accepted_By_Cardholder() {
        return DCC_Accepted_By_Cardholder;
    }

    public void setDCC_Accepted_By_Cardholder(boolean DCC_Accepted_By_Cardholder) {
        this.DCC_Accepted_By_Cardholder = DCC_Accepted_By_Cardholder;
    }

    public byte[] getTransaction_Currency_Code_Alpha3() {
        return Transaction_Currency_Code_Alpha3;
    }

    public void setTransaction_Currency_Code_Alpha3(byte[] transaction_Currency_Code_Alpha3) {
        Transaction_Currency_Code_Alpha3 = transaction_Currency_Code_Alpha3;
    }

    public boolean isApplication_Interchange_Profile_Present() {
        return Application_Interchange_Profile_Present;
    }

    public void setApplication_Interchange_Profile_Present(boolean application_Interchange_Profile_Present) {
        Application_Interchange_Profile_Present = application_Interchange_Profile_Present;
    }

    public boolean isApplication_Transaction_Counter_Present() {
        return Application_Transaction_Counter_Present;
    }

    public void setApplication_Transaction_Counter_Present(boolean application_Transaction_Counter_Present) {
        Application_Transaction_Counter_Present = application_Transaction_Counter_Present;
    }

    public boolean isApplication_Version_Number_Terminal_Present() {
        return Application_Version_Number_Terminal_Present;
    }

    public void setApplication_Version_Number_Terminal_Present(boolean application_Version_Number_Terminal_Present) {
        Application_Version_Number_Terminal_Present = application_Version_Number_Terminal_Present;
    }

    public boolean isCard_Interface_and_Payment_Capabilities_Present() {
        return Card_Interface_and_Payment_Capabilities_Present;
    }

    public void setCard_Interface_and_Payment_Capabilities_Present(boolean card_Interface_and_Payment_Capabilities_Present) {
        Card_Interface_and_Payment_Capabilities_Present = card_Interface_and_Payment_Capabilities_Present;
    }

    public boolean isCryptogram_Information_Data_Present() {
        return Cryptogram_Information_Data_Present;
    }

    public void setCryptogram_Information_Data_Present(boolean cryptogram_Information_Data_Present) {
        Cryptogram_Information_Data_Present = cryptogram_Information_Data_Present;
    }

    public int getCustomer_Exclusive_Data_Len() {
        return Customer_Exclusive_Data_Len;
    }

    public void setCustomer_Exclusive_Data_Len(int customer_Exclusive_Data_Len) {
        Customer_Exclusive_Data_Len = customer_Exclusive_Data_Len;
    }

    public boolean isDevice_Information_Present() {
        return Device_Information_Present;
    }

    public void setDevice_Information_Present(boolean device_Information_Present) {
        Device_Information_Present = device_Information_Present;
    }

    public boolean isEnhanced_Kernel4Cap_Present() {
        return Enhanced_Kernel4Cap_Present;
    }

    public void setEnhanced_Kernel4Cap_Present(boolean enhanced_Kernel4Cap_Present) {
        Enhanced_Kernel4Cap_Present = enhanced_Kernel4Cap_Present;
    }

    public boolean isForm_Factor_Indicator_Present() {
        return Form_Factor_Indicator_Present;
    }

    public void setForm_Factor_Indicator_Present(boolean form_Factor_Indicator_Present) {
        Form_Factor_Indicator_Present = form_Factor_Indicator_Present;
    }

    public int getIssuer_Application_Data_Len() {
        return Issuer_Application_Data_Len;
    }

    public void setIssuer_Application_Data_Len(int issuer_Application_Data_Len) {
        Issuer_Application_Data_Len = issuer_Application_Data_Len;
    }

    public boolean isProduct_Identification_Information_Present() {
        return Product_Identification_Information_Present;
    }

    public void setProduct_Identification_Information_Present(boolean product_Identification_Information_Present) {
        Product_Identification_Information_Present = product_Identification_Information_Present;
    }

    public boolean isTTQ_Present() {
        return TTQ_Present;
    }

    public void setTTQ_Present(boolean TTQ_Present) {
        this.TTQ_Present = TTQ_Present;
    }

    /**
     * Another field declared between methods. It starts as false and is not printed by toString.
     */
    private boolean TTQ_Present;

    public boolean isTVR_Present() {
        return TVR_Present;
    }

    public void setTVR_Present(boolean TVR_Present) {
        this.TVR_Present = TVR_Present;
    }

    public boolean isTransaction_Sequence_Counter_Present() {
        return Transaction_Sequence_Counter_Present;
    }

    public void setTransaction_Sequence_Counter_Present(boolean transaction_Sequence_Counter_Present) {
        Transaction_Sequence_Counter_Present = transaction_Sequence_Counter_Present;
    }

    public boolean isTransaction_Status_Information_Present() {
        return Transaction_Status_Information_Present;
    }

    public void setTransaction_Status_Information_Present(boolean transaction_Status_Information_Present) {
        Transaction_Status_Information_Present = transaction_Status_Information_Present;
    }

    public boolean isUnpredictable_Number_Present() {
        return Unpredictable_Number_Present;
    }

    public void setUnpredictable_Number_Present(boolean unpredictable_Number_Present) {
        Unpredictable_Number_Present = unpredictable_Number_Present;
    }

    public boolean isAC_Present() {
        return AC_Present;
    }

    public void setAC_Present(boolean AC_Present) {
        this.AC_Present = AC_Present;
    }

    public boolean isAppEffDate_Present() {
        return AppEffDate_Present;
    }

    public void setAppEffDate_Present(boolean appEffDate_Present) {
        AppEffDate_Present = appEffDate_Present;
    }

    public boolean isAppExpireDate_Present() {
        return AppExpireDate_Present;
    }

    public void setAppExpireDate_Present(boolean appExpireDate_Present) {
        AppExpireDate_Present = appExpireDate_Present;
    }

    public boolean isCVM_Ressult_Present() {
        return CVM_Ressult_Present;
    }

    public void setCVM_Ressult_Present(boolean CVM_Ressult_Present) {
        this.CVM_Ressult_Present = CVM_Ressult_Present;
    }

    public int getAuthCode_Digit_Len() {
        return AuthCode_Digit_Len;
    }

    public void setAuthCode_Digit_Len(int authCode_Digit_Len) {
        AuthCode_Digit_Len = authCode_Digit_Len;
    }

    public boolean isToken_Present() {
        return Token_Present;
    }

    public void setToken_Present(boolean token_Present) {
        Token_Present = token_Present;
    }

    /**
     * Every getter here returns the field itself, not a copy. Writing into the returned array, as
     * in getAmount_Authorised()[0] = 1, changes this record directly.
     */
    public byte[] getAmount_Authorised() {
        return Amount_Authorised;
    }

    /**
     * Every setter stores the reference it is given with no length or null check. A caller that
     * later edits the array it passed in also changes this record, and passing null replaces the
     * zero-filled default with null.
     */
    public void setAmount_Authorised(byte[] amount_Authorised) {
        Amount_Authorised = amount_Authorised;
    }

    public byte[] getAmount_Other() {
        return Amount_Other;
    }

    public void setAmount_Other(byte[] amount_Other) {
        Amount_Other = amount_Other;
    }

    public byte[] getApplication_Cryptogram() {
        return Application_Cryptogram;
    }

    public void setApplication_Cryptogram(byte[] application_Cryptogram) {
        Application_Cryptogram = application_Cryptogram;
    }

    public byte[] getApplication_EffectivaDate() {
        return Application_EffectivaDate;
    }

    public void setApplication_EffectivaDate(byte[] application_EffectivaDate) {
        Application_EffectivaDate = application_EffectivaDate;
    }

    public byte[] getApplication_ExpirationDate() {
        return Application_ExpirationDate;
    }

    public void setApplication_ExpirationDate(byte[] application_ExpirationDate) {
        Application_ExpirationDate = application_ExpirationDate;
    }

    public byte[] getAID_Terminal() {
        return AID_Terminal;
    }

    /**
     * Replacing AID_Terminal does not touch AID_Terminal_Len. A caller that stores a 7-byte AID
     * must also call setAID_Terminal_Len(7) for the two to agree.
     */
    public void setAID_Terminal(byte[] AID_Terminal) {
        this.AID_Terminal = AID_Terminal;
    }

    public int getAID_Terminal_Len() {
        return AID_Terminal_Len;
    }

    public void setAID_Terminal_Len(int AID_Terminal_Len) {
        this.AID_Terminal_Len = AID_Terminal_Len;
    }

    public byte getApplication_PAN_SN() {
        return Application_PAN_SN;
    }

    public void setApplication_PAN_SN(byte application_PAN_SN) {
        Application_PAN_SN = application_PAN_SN;
    }

    public boolean isAppPANSN_Present() {
        return AppPANSN_Present;
    }

    public void setAppPANSN_Present(boolean appPANSN_Present) {
        AppPANSN_Present = appPANSN_Present;
    }

    public byte getApplication_Profile_Number() {
        return Application_Profile_Number;
    }

    public void setApplication_Profile_Number(byte application_Profile_Number) {
        Application_Profile_Number = application_Profile_Number;
    }

    public byte[] getApplication_Profile_Settings() {
        return Application_Profile_Settings;
    }

    public void setApplication_Profile_Settings(byte[] application_Profile_Settings) {
        Application_Profile_Settings = application_Profile_Settings;
    }

    public byte[] getApplication_Interchange_Profile() {
        return Application_Interchange_Profile;
    }

    public void setApplication_Interchange_Profile(byte[] application_Interchange_Profile) {
        Application_Interchange_Profile = application_Interchange_Profile;
    }

    public byte[] getApplication_Profile_Settings_Cancel() {
        return Application_Profile_Settings_Cancel;
    }

    public void setApplication_Profile_Settings_Cancel(byte[] application_Profile_Settings_Cancel) {
        Application_Profile_Settings_Cancel = application_Profile_Settings_Cancel;
    }

    public boolean isAPSC_Present() {
        return APSC_Present;
    }

    public void setAPSC_Present(boolean APSC_Present) {
        this.APSC_Present = APSC_Present;
    }

    public byte[] getApplication_Transaction_Counter() {
        return Application_Transaction_Counter;
    }

    public void setApplication_Transaction_Counter(byte[] application_Transaction_Counter) {
        Application_Transaction_Counter = application_Transaction_Counter;
    }

    public byte[] getApplication_Version_Number_Terminal() {
        return Application_Version_Number_Terminal;
    }

    public void setApplication_Version_Number_Terminal(byte[] application_Version_Number_Terminal) {
        Application_Version_Number_Terminal = application_Version_Number_Terminal;
    }

    public byte[] getAuthorisation_Code() {
        return Authorisation_Code;
    }

    public void setAuthorisation_Code(byte[] authorisation_Code) {
        Authorisation_Code = authorisation_Code;
    }

    public byte[] getCard_Interface_and_Payment_Capabilities() {
        return Card_Interface_and_Payment_Capabilities;
    }

    public void setCard_Interface_and_Payment_Capabilities(byte[] card_Interface_and_Payment_Capabilities) {
        Card_Interface_and_Payment_Capabilities = card_Interface_and_Payment_Capabilities;
    }

    /**
     * Returns the unmasked name bytes. The masking in toString does not apply here.
     */
    public byte[] getCardholder_Name() {
        return Cardholder_Name;
    }

    public void setCardholder_Name(byte[] cardholder_Name) {
        Cardholder_Name = cardholder_Name;
    }

    public byte[] getCVM_Result() {
        return CVM_Result;
    }

    public void setCVM_Result(byte[] CVM_Result) {
        this.CVM_Result = CVM_Result;
    }

    public byte getCryptogram_Information_Data() {
        return Cryptogram_Information_Data;
    }

    public void setCryptogram_Information_Data(byte cryptogram_Information_Data) {
        Cryptogram_Information_Data = cryptogram_Information_Data;
    }

    public byte[] getCustomer_Exclusive_Data() {
        return Customer_Exclusive_Data;
    }

    public void setCustomer_Exclusive_Data(byte[] customer_Exclusive_Data) {
        Customer_Exclusive_Data = customer_Exclusive_Data;
    }

    public byte getCVD_Presence() {
        return CVD_Presence;
    }

    public void setCVD_Presence(byte CVD_Presence) {
        this.CVD_Presence = CVD_Presence;
    }

    public byte[] getDevice_Information() {
        return Device_Information;
    }

    public void setDevice_Information(byte[] device_Information) {
        Device_Information = device_Information;
    }

    public byte[] getEEA_Product_Identification() {
        return EEA_Product_Identification;
    }

    public void setEEA_Product_Identification(byte[] EEA_Product_Identification) {
        this.EEA_Product_Identification = EEA_Product_Identification;
    }

    public byte[] getEnhanced_Kernel4Cap() {
        return Enhanced_Kernel4Cap;
    }

    public void setEnhanced_Kernel4Cap(byte[] enhanced_Kernel4Cap) {
        Enhanced_Kernel4Cap = enhanced_Kernel4Cap;
    }

    public byte[] getExpiration_Date() {
        return Expiration_Date;
    }

    public void setExpiration_Date(byte[] expiration_Date) {
        Expiration_Date = expiration_Date;
    }

    public byte[] getForm_Factor_Indicator() {
        return Form_Factor_Indicator;
    }

    public void setForm_Factor_Indicator(byte[] form_Factor_Indicator) {
        Form_Factor_Indicator = form_Factor_Indicator;
    }

    public byte[] getIFD_SN() {
        return IFD_SN;
    }

    public void setIFD_SN(byte[] IFD_SN) {
        this.IFD_SN = IFD_SN;
    }

    public byte[] getIssuer_Application_Data() {
        return Issuer_Application_Data;
    }

    public void setIssuer_Application_Data(byte[] issuer_Application_Data) {
        Issuer_Application_Data = issuer_Application_Data;
    }

    public byte[] getIssuer_Reference_Data() {
        return Issuer_Reference_Data;
    }

    public void setIssuer_Reference_Data(byte[] issuer_Reference_Data) {
        Issuer_Reference_Data = issuer_Reference_Data;
    }

    public byte[] getIssuer_Script_Results() {
        return Issuer_Script_Results;
    }

    public void setIssuer_Script_Results(byte[] issuer_Script_Results) {
        Issuer_Script_Results = issuer_Script_Results;
    }

    public int getISR_Len() {
        return ISR_Len;
    }

    /**
     * Accepts any int, including negative values or values over 256. Nothing compares it with
     * Issuer_Script_Results.length.
     */
    public void setISR_Len(int ISR_Len) {
        this.ISR_Len = ISR_Len;
    }

    public byte[] getKernel_ID() {
        return Kernel_ID;
    }

    public void setKernel_ID(byte[] kernel_ID) {
        Kernel_ID = kernel_ID;
    }

    public byte[] getLast4Digits_PAN() {
        return Last4Digits_PAN;
    }

    public void setLast4Digits_PAN(byte[] last4Digits_PAN) {
        Last4Digits_PAN = last4Digits_PAN;
    }

    public byte[] getMerchant_Name_Location() {
        return Merchant_Name_Location;
    }

    public void setMerchant_Name_Location(byte[] merchant_Name_Location) {
        Merchant_Name_Location = merchant_Name_Location;
    }

    public boolean isMinus() {
        return Minus;
    }

    public void setMinus(boolean minus) {
        Minus = minus;
    }

    public boolean isMOTO_Transaction() {
        return MOTO_Transaction;
    }

    public void setMOTO_Transaction(boolean MOTO_Transaction) {
        this.MOTO_Transaction = MOTO_Transaction;
    }

    public int getNok_Reason() {
        return Nok_Reason;
    }

    public void setNok_Reason(int nok_Reason) {
        Nok_Reason = nok_Reason;
    }

    /**
     * Returns the full, unmasked PAN bytes. Only toString replaces them with ***.
     */
    public byte[] getPAN() {
        return PAN;
    }

    public void setPAN(byte[] PAN) {
        this.PAN = PAN;
    }

    public byte[] getPAN_Masked() {
        return PAN_Masked;
    }

    public void setPAN_Masked(byte[] PAN_Masked) {
        this.PAN_Masked = PAN_Masked;
    }

    public byte[] getPayment_Account_Reference() {
        return Payment_Account_Reference;
    }

    public void setPayment_Account_Reference(byte[] payment_Account_Reference) {
        Payment_Account_Reference = payment_Account_Reference;
    }

    public byte getPOS_EntryMode() {
        return POS_EntryMode;
    }

    public void setPOS_EntryMode(byte POS_EntryMode) {
        this.POS_EntryMode = POS_EntryMode;
    }

    public byte[] getPreAuth_Validity_NumofDays() {
        return PreAuth_Validity_NumofDays;
    }

    public void setPreAuth_Validity_NumofDays(byte[] preAuth_Validity_NumofDays) {
        PreAuth_Validity_NumofDays = preAuth_Validity_NumofDays;
    }

    public byte[] getProcessing_Status() {
        return Processing_Status;
    }

    public void setProcessing_Status(byte[] processing_Status) {
        Processing_Status = processing_Status;
    }

    public byte[] getProduct_Identification_Information() {
        return Product_Identification_Information;
    }

    public void setProduct_Identification_Information(byte[] product_Identification_Information) {
        Product_Identification_Information = product_Identification_Information;
    }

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

    public byte[] getReferral_Attendant_Message() {
        return Referral_Attendant_Message;
    }

    public void setReferral_Attendant_Message(byte[] referral_Attendant_Message) {
        Referral_Attendant_Message = referral_Attendant_Message;
    }

    public byte[] getRefund_Reference_Data() {
        return Refund_Reference_Data;
    }

    public void setRefund_Reference_Data(byte[] refund_Reference_Data) {
        Refund_Reference_Data = refund_Reference_Data;
    }

    public byte getSelected_Service() {
        return Selected_Service;
    }

    public void setSelected_Service(byte selected_Service) {
        Selected_Service = selected_Service;
    }

    public byte[] getService_Settings() {
        return Service_Settings;
    }

    public void setService_Settings(byte[] service_Settings) {
        Service_Settings = service_Settings;
    }

    public boolean isSign_Required_For_VoiceAuth() {
        return Sign_Required_For_VoiceAuth;
    }

    public void setSign_Required_For_VoiceAuth(boolean sign_Required_For_VoiceAuth) {
        Sign_Required_For_VoiceAuth = sign_Required_For_VoiceAuth;
    }

    public byte[] getTerminal_Cap() {
        return Terminal_Cap;
    }

    public void setTerminal_Cap(byte[] terminal_Cap) {
        Terminal_Cap = terminal_Cap;
    }

    public byte[] getTerminal_Identification() {
        return Terminal_Identification;
    }

    public void setTerminal_Identification(byte[] terminal_Identification) {
        Terminal_Identification = terminal_Identification;
    }

    public byte[] getTerminal_Transaction_Qualifiers() {
        return Terminal_Transaction_Qualifiers;
    }

    public void setTerminal_Transaction_Qualifiers(byte[] terminal_Transaction_Qualifiers) {
        Terminal_Transaction_Qualifiers = terminal_Transaction_Qualifiers;
    }

    public byte[] getTVR() {
        return TVR;
    }

    public void setTVR(byte[] TVR) {
        this.TVR = TVR;
    }

    public byte[] getToken_Requestor_ID() {
        return Token_Requestor_ID;
    }

    public void setToken_Requestor_ID(byte[] token_Requestor_ID) {
        Token_Requestor_ID = token_Requestor_ID;
    }

    public byte[] getTrack_2_Data() {
        return Track_2_Data;
    }

    public void setTrack_2_Data(byte[] track_2_Data) {
        Track_2_Data = track_2_Data;
    }

    public boolean isTrack_2_Data_Present() {
        return Track_2_Data_Present;
    }

    public void setTrack_2_Data_Present(boolean track_2_Data_Present) {
        Track_2_Data_Present = track_2_Data_Present;
    }

    public byte[] getTransaction_Amount() {
        return Transaction_Amount;
    }

    public void setTransaction_Amount(byte[] transaction_Amount) {
        Transaction_Amount = transaction_Amount;
    }

    public byte[] getTransaction_Currency_Code() {
        return Transaction_Currency_Code;
    }

    public void setTransaction_Currency_Code(byte[] transaction_Currency_Code) {
        Transaction_Currency_Code = transaction_Currency_Code;
    }

    public byte[] getTransaction_Date() {
        return Transaction_Date;
    }

    public void setTransaction_Date(byte[] transaction_Date) {
        Transaction_Date = transaction_Date;
    }

    public byte getTransaction_Result() {
        return Transaction_Result;
    }

    public void setTransaction_Result(byte transaction_Result) {
        Transaction_Result = transaction_Result;
    }

    public byte[] getTransaction_Sequence_Counter() {
        return Transaction_Sequence_Counter;
    }

    public void setTransaction_Sequence_Counter(byte[] transaction_Sequence_Counter) {
        Transaction_Sequence_Counter = transaction_Sequence_Counter;
    }

    public byte[] getTransaction_Status_Information() {
        return Transaction_Status_Information;
    }

    public void setTransaction_Status_Information(byte[] transaction_Status_Information) {
        Transaction_Status_Information = transaction_Status_Information;
    }

    public byte[] getTransaction_Time() {
        return Transaction_Time;
    }

    public void setTransaction_Time(byte[] transaction_Time) {
        Transaction_Time = transaction_Time;
    }

    public byte[] getUnpredictable_Number() {
        return Unpredictable_Number;
    }

    public void setUnpredictable_Number(byte[] unpredictable_Number) {
        Unpredictable_Number = unpredictable_Number;
    }

    public byte[] getUpdate_PreAuthorisation_Total_Amount() {
        return Update_PreAuthorisation_Total_Amount;
    }

    public void setUpdate_PreAuthorisation_Total_Amount(byte[] update_PreAuthorisation_Total_Amount) {
        Update_PreAuthorisation_Total_Amount = update_PreAuthorisation_Total_Amount;
    }

    public int getAcquirer_Number() {
        return Acquirer_Number;
    }

    public void setAcquirer_Number(int acquirer_Number) {
        Acquirer_Number = acquirer_Number;
    }

    public int getMerchant_Number() {
        return Merchant_Number;
    }

    public void setMerchant_Number(int merchant_Number) {
        Merchant_Number = merchant_Number;
    }

    public byte[] getAcquirer_Identifier() {
        return Acquirer_Identifier;
    }

    public void setAcquirer_Identifier(byte[] acquirer_Identifier) {
        Acquirer_Identifier = acquirer_Identifier;
    }

    public boolean isAcquirer_Identifier_Present() {
        return Acquirer_Identifier_Present;
    }

    public void setAcquirer_Identifier_Present(boolean acquirer_Identifier_Present) {
        Acquirer_Identifier_Present = acquirer_Identifier_Present;
    }

    /**
     * PINType has accessors but no place in toString. Its byte is stored exactly as given.
     */
    public byte getPINType() {
        return PINType;
    }

    public void setPINType(byte PINType) {
        this.PINType = PINType;
    }

    public byte[] getScheme_Identifier() {
        return Scheme_Identifier;
    }

    public void setScheme_Identifier(byte[] scheme_Identifier) {
        Scheme_Identifier = scheme_Identifier;
    }

    /**
     * Arrays other than PAN, Track_2_Data and Cardholder_Name, which print as ***, are passed to
     * BytesUtils.bytesToHex whole, not trimmed to their length fields. With
     * AID_Terminal_Len set to 7, the AID_Terminal entry is still built from all 16 bytes.
     * Application_PAN_SN and CVD_Presence go through BytesUtils.byteToHex.
     * Cryptogram_Information_Data, Application_Profile_Number, POS_EntryMode, Selected_Service and
     * Transaction_Result are concatenated as Java bytes, which are signed, so a stored 0x80 prints
     * as -128 and 0xFF as -1.
     */
    @Override
    public String toString() {
        // Builds the text in one chain of + concatenations, ending with Merchant_Number, and a
        // field added to the class appears here only if a line is added to this chain. Of the
        // presence flags, only AppPANSN_Present, APSC_Present, Token_Present and
        // Track_2_Data_Present are included. Every other *_Present flag is left out, as are
        // Transaction_Online, PINType, Scheme_Identifier, Acquirer_Identifier, the currency fields
        // other than Transaction_Currency_Code, and the DCC and Technology_Selected fields.
        return "TxnRecord{" +
                "Amount_Authorised=" + BytesUtils.bytesToHex(Amount_Authorised) +
                ", Acquirer_Number=" + Acquirer_Number +
                ", Amount_Other=" + BytesUtils.bytesToHex(Amount_Other) +
                ", Application_Cryptogram=" + BytesUtils.bytesToHex(Application_Cryptogram) +
                ", Application_EffectivaDate=" + BytesUtils.bytesToHex(Application_EffectivaDate) +
                ", Application_ExpirationDate=" + BytesUtils.bytesToHex(Application_ExpirationDate) +
                ", AID_Terminal=" + BytesUtils.bytesToHex(AID_Terminal) +
                ", AID_Terminal_Len=" + AID_Terminal_Len +
                ", Application_PAN_SN=" + BytesUtils.byteToHex(Application_PAN_SN) +
                ", AppPANSN_Present=" + AppPANSN_Present +
                ", Application_Profile_Number=" + Application_Profile_Number +
                ", Application_Profile_Settings=" + BytesUtils.bytesToHex(Application_Profile_Settings) +
                ", Application_Interchange_Profile=" + BytesUtils.bytesToHex(Application_Interchange_Profile) +
                ", Application_Profile_Settings_Cancel=" +BytesUtils.bytesToHex(Application_Profile_Settings_Cancel) +
                ", APSC_Present=" + APSC_Present +
                ", Application_Transaction_Counter=" + BytesUtils.bytesToHex(Application_Transaction_Counter) +
                ", Application_Version_Number_Terminal=" + BytesUtils.bytesToHex(Application_Version_Number_Terminal) +
                ", Authorisation_Code=" + BytesUtils.bytesToHex(Authorisation_Code) +
                ", AuthCode_Digit_Len=" + AuthCode_Digit_Len +
                ", Card_Interface_and_Payment_Capabilities=" + BytesUtils.bytesToHex(Card_Interface_and_Payment_Capabilities) +
                ", Cardholder_Name=***" +
                ", CVM_Result=" + BytesUtils.bytesToHex(CVM_Result) +
                ", Cryptogram_Information_Data=" + Cryptogram_Information_Data +
                ", Customer_Exclusive_Data=" + BytesUtils.bytesToHex(Customer_Exclusive_Data) +
                ", CVD_Presence=" + BytesUtils.byteToHex(CVD_Presence) +
                ", Device_Information=" + BytesUtils.bytesToHex(Device_Information) +
                ", EEA_Product_Identification=" + BytesUtils.bytesToHex(EEA_Product_Identification) +
                ", Enhanced_Kernel4Cap=" + BytesUtils.bytesToHex(Enhanced_Kernel4Cap) +
                ", Expiration_Date=" + BytesUtils.bytesToHex(Expiration_Date) +
                ", Form_Factor_Indicator=" + BytesUtils.bytesToHex(Form_Factor_Indicator) +
                ", IFD_SN=" + BytesUtils.bytesToHex(IFD_SN) +
                ", Issuer_Application_Data=" + BytesUtils.bytesToHex(Issuer_Application_Data) +
                ", Issuer_Reference_Data=" + BytesUtils.bytesToHex(Issuer_Reference_Data) +
                ", Issuer_Script_Results=" + BytesUtils.bytesToHex(Issuer_Script_Results) +
                ", IST_Len=" + ISR_Len +
                ", Kernel_ID=" + BytesUtils.bytesToHex(Kernel_ID) +
                ", Last4Digits_PAN=" + BytesUtils.bytesToHex(Last4Digits_PAN) +
                ", Merchant_Name_Location=" + BytesUtils.bytesToHex(Merchant_Name_Location) +
                ", Minus=" + Minus +
                ", MOTO_Transaction=" + MOTO_Transaction +
                ", Nok_Reason=" + Nok_Reason +
                ", PAN=***" +
                ", PAN_Masked=" + BytesUtils.bytesToHex(PAN_Masked) +
                ", Payment_Account_Reference=" + BytesUtils.bytesToHex(Payment_Account_Reference) +
                ", POS_EntryMode=" + POS_EntryMode +
                ", PreAuth_Validity_NumofDays=" + BytesUtils.bytesToHex(PreAuth_Validity_NumofDays) +
                ", Processing_Status=" + BytesUtils.bytesToHex(Processing_Status) +
                ", Product_Identification_Information=" + BytesUtils.bytesToHex(Product_Identification_Information) +
                ", Transaction_ID=" + BytesUtils.bytesToHex(Transaction_ID) +
                ", Original_Transaction_ID=" + BytesUtils.bytesToHex(Original_Transaction_ID) +
                ", Referral_Attendant_Message=" + BytesUtils.bytesToHex(Referral_Attendant_Message) +
                ", Refund_Reference_Data=" + BytesUtils.bytesToHex(Refund_Reference_Data) +
                ", Selected_Service=" + Selected_Service +
                ", Service_Settings=" + BytesUtils.bytesToHex(Service_Settings) +
                ", Sign_Required_For_VoiceAuth=" + Sign_Required_For_VoiceAuth +
                ", Terminal_Cap=" + BytesUtils.bytesToHex(Terminal_Cap) +
                ", Terminal_Identification=" + BytesUtils.bytesToHex(Terminal_Identification) +
                ", Terminal_Transaction_Qualifiers=" + BytesUtils.bytesToHex(Terminal_Transaction_Qualifiers) +
                ", TVR=" + BytesUtils.bytesToHex(TVR) +
                ", Token_Requestor_ID=" + BytesUtils.bytesToHex(Token_Requestor_ID) +
                ", Token_Present=" + Token_Present +
                ", Track2_Data=***" +
                ", Track2_Data_Len=" + Track_2_Data_Present +
                ", Transaction_Amount=" + BytesUtils.bytesToHex(Transaction_Amount) +
                ", Transaction_Currency_Code=" + BytesUtils.bytesToHex(Transaction_Currency_Code) +
                ", Transaction_Date=" + BytesUtils.bytesToHex(Transaction_Date) +
                ", Transaction_Result=" + Transaction_Result +
                ", Transaction_Sequence_Counter=" + BytesUtils.bytesToHex(Transaction_Sequence_Counter) +
                ", Transaction_Status_Information=" + BytesUtils.bytesToHex(Transaction_Status_Information) +
                ", Transaction_Time=" + BytesUtils.bytesToHex(Transaction_Time) +
                ", Unpredictable_Number=" + BytesUtils.bytesToHex(Unpredictable_Number) +
                ", Update_PreAuthorisation_Total_Amount=" + BytesUtils.bytesToHex(Update_PreAuthorisation_Total_Amount) +
                ", Merchant_Number=" + Merchant_Number +
                '}';
    }
}
