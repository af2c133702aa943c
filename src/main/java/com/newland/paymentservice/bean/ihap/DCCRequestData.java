/*
 * Holds the input fields of a DCC request as raw byte arrays, single bytes and presence flags.
 * Each byte-array field starts as a zero-filled buffer of a fixed length. Matching get/set pairs
 * hand out or replace that buffer by reference, with no copy, length check or null check on either
 * side. Boolean flags and one byte-typed flag sit beside some of the arrays and default to false
 * or 0 until set, and nothing in the class keeps a flag in step with its array. toString renders
 * every field in declaration order, arrays through BytesUtils.bytesToHex and the rest as Java's
 * default text.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

/**
 * The annotation only makes javac warn where the class is used; the fields, accessors and toString
 * behave as usual.
 */
@Deprecated
public class DCCRequestData {
    /**
     * Default 9-byte buffer; the lengths in these initializers hold only until a setter swaps in
     * another array, which may have any length or be null.
     */
    private byte[] Terminal_Identification = new byte[9];

    /**
     * Acquirer, merchant identifier and merchant name/location buffers, sized 6, 16 and 256 bytes;
     * the 256-byte buffer is the largest in the class.
     */
    private byte[] Acquirer_Identifier = new byte[6];
    private byte[] Merchant_Identifier = new byte[16];
    private byte[] Merchant_Name_and_Location = new byte[256];

    /**
     * 10-byte buffer; like every array here it stays zero-filled until a caller writes into it or
     * replaces it.
     */
    private byte[] PAN = new byte[10];
    private byte[] Application_Effective_Date = new byte[3];
    /**
     * Flag for Application_Effective_Date, false by default; setting the date does not set this
     * flag, so callers update both.
     */
    private boolean AppEffectDate_Present;
    private byte[] Expiration_Date = new byte[2];
    private byte[] Service_Code = new byte[2];
    private byte[] Track2_Data = new byte[20];
    /**
     * Flag for Track2_Data, read through getTrack2_Data_Present rather than through an is...
     * accessor as the other three boolean flags are.
     */
    private boolean Track2_Data_Present;
    private byte[] PAR = new byte[30];
    private byte[] Issuer_Country_Code = new byte[4];
    /**
     * A byte, not a boolean, so it can hold more than two states; it defaults to 0 and toString
     * prints it as a signed decimal, for example (byte) 0x80 shows as -128.
     */
    private byte IssuerCC_Present_Type;

    private byte[] Application_Currency_Code = new byte[2];
    /**
     * Flag for Application_Currency_Code; it and the three single bytes below default to false and
     * 0 and are stored without range checks.
     */
    private boolean				AppCC_Present;
    private byte				Application_Profile_Number;
    private byte				Selected_Service;
    private byte				Transaction_Type;
    private byte[] Supplementary_Amount = new byte[6];
    private byte[] Merchant_Category_Code = new byte[2];
    /**
     * Flag for Merchant_Category_Code, set independently of that array.
     */
    private boolean				Merchant_Code_Present;
    /**
     * 26-byte buffer; only the merchant name/location (256) and PAR (30) buffers are larger.
     */
    private byte[] Scheme_Identifier = new byte[26];

    /**
     * Transaction block defaults: date and time 3 bytes each, sequence counter and alpha-3
     * currency 4 each, transaction and cashback amounts 6 each, and floor limit and threshold 4
     * each.
     */
    private byte[] Transaction_Date = new byte[3];
    private byte[] Transaction_Time = new byte[3];
    private byte[] Transaction_Sequence_Counter = new byte[4];
    private byte[] Terminal_Transaction_Currency_Code_Alpha3 = new byte[4];
    private byte[] Transaction_Amount = new byte[6];
    private byte[] Cashback_Amount = new byte[6];
    private byte[] Terminal_Floor_Limit = new byte[4];
    private byte[] Threshold_Value_for_Biased_Random_Selection = new byte[4];


    /**
     * Returns the stored array itself, so writing into the result changes this object; every other
     * array getter here works the same way.
     */
    public byte[] getTerminal_Identification() {
        return Terminal_Identification;
    }

    /**
     * Keeps the caller's array, not a copy, so later writes by the caller show up here; a null or
     * shorter array is accepted as is.
     */
    public void setTerminal_Identification(byte[] terminal_Identification) {
        Terminal_Identification = terminal_Identification;
    }

    public byte[] getPAN() {
        return PAN;
    }

    public void setPAN(byte[] PAN) {
        this.PAN = PAN;
    }

    public byte[] getApplication_Effective_Date() {
        return Application_Effective_Date;
    }

    public void setApplication_Effective_Date(byte[] application_Effective_Date) {
        Application_Effective_Date = application_Effective_Date;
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

    public byte[] getTrack2_Data() {
        return Track2_Data;
    }

    public void setTrack2_Data(byte[] track2_Data) {
        Track2_Data = track2_Data;
    }

    /**
     * Named get... although it returns a boolean, so callers must use this name and not
     * isTrack2_Data_Present.
     */
    public boolean getTrack2_Data_Present() {
        return Track2_Data_Present;
    }

    public void setTrack2_Data_Present(boolean track2_Data_Present) {
        Track2_Data_Present = track2_Data_Present;
    }

    public byte[] getPAR() {
        return PAR;
    }

    public void setPAR(byte[] PAR) {
        this.PAR = PAR;
    }

    public byte[] getIssuer_Country_Code() {
        return Issuer_Country_Code;
    }

    public void setIssuer_Country_Code(byte[] issuer_Country_Code) {
        Issuer_Country_Code = issuer_Country_Code;
    }

    /**
     * Returns the raw signed byte, so a value stored as 0xFF reads back as -1.
     */
    public byte getIssuerCC_Present_Type() {
        return IssuerCC_Present_Type;
    }

    public void setIssuerCC_Present_Type(byte issuerCC_Present_Type) {
        IssuerCC_Present_Type = issuerCC_Present_Type;
    }

    public byte[] getApplication_Currency_Code() {
        return Application_Currency_Code;
    }

    public void setApplication_Currency_Code(byte[] application_Currency_Code) {
        Application_Currency_Code = application_Currency_Code;
    }

    public byte getApplication_Profile_Number() {
        return Application_Profile_Number;
    }

    public void setApplication_Profile_Number(byte application_Profile_Number) {
        Application_Profile_Number = application_Profile_Number;
    }

    public byte getSelected_Service() {
        return Selected_Service;
    }

    public void setSelected_Service(byte selected_Service) {
        Selected_Service = selected_Service;
    }

    public byte getTransaction_Type() {
        return Transaction_Type;
    }

    public void setTransaction_Type(byte transaction_Type) {
        Transaction_Type = transaction_Type;
    }

    public byte[] getSupplementary_Amount() {
        return Supplementary_Amount;
    }

    public void setSupplementary_Amount(byte[] supplementary_Amount) {
        Supplementary_Amount = supplementary_Amount;
    }

    public byte[] getMerchant_Category_Code() {
        return Merchant_Category_Code;
    }

    public void setMerchant_Category_Code(byte[] merchant_Category_Code) {
        Merchant_Category_Code = merchant_Category_Code;
    }

    public byte[] getScheme_Identifier() {
        return Scheme_Identifier;
    }

    public void setScheme_Identifier(byte[] scheme_Identifier) {
        Scheme_Identifier = scheme_Identifier;
    }

    public byte[] getTransaction_Date() {
        return Transaction_Date;
    }

    public void setTransaction_Date(byte[] transaction_Date) {
        Transaction_Date = transaction_Date;
    }

    public byte[] getTransaction_Time() {
        return Transaction_Time;
    }

    public void setTransaction_Time(byte[] transaction_Time) {
        Transaction_Time = transaction_Time;
    }

    public byte[] getTransaction_Sequence_Counter() {
        return Transaction_Sequence_Counter;
    } 

    public void setTransaction_Sequence_Counter(
			byte[] transaction_Sequence_Counter) {
		Transaction_Sequence_Counter = transaction_Sequence_Counter;
	}

	public byte[] getTerminal_Transaction_Currency_Code_Alpha3() {
		return Terminal_Transaction_Currency_Code_Alpha3;
	}

	public void setTerminal_Transaction_Currency_Code_Alpha3(
			byte[] terminal_Transaction_Currency_Code_Alpha3) {
		Terminal_Transaction_Currency_Code_Alpha3 = terminal_Transaction_Currency_Code_Alpha3;
	}

	public byte[] getTransaction_Amount() {
		return Transaction_Amount;
	}

	public void setTransaction_Amount(byte[] transaction_Amount) {
		Transaction_Amount = transaction_Amount;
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

	public void setThreshold_Value_for_Biased_Random_Selection(
			byte[] threshold_Value_for_Biased_Random_Selection) {
		Threshold_Value_for_Biased_Random_Selection = threshold_Value_for_Biased_Random_Selection;
	}

	/**
	 * Together with getTrack2_Data_Present, these three is... methods are the only accessors for
	 * the four boolean flags.
	 */
	public boolean isAppEffectDate_Present() {
        return AppEffectDate_Present;
    }

    public void setAppEffectDate_Present(boolean appEffectDate_Present) {
        AppEffectDate_Present = appEffectDate_Present;
    }

    public boolean isAppCC_Present() {
        return AppCC_Present;
    }

    public void setAppCC_Present(boolean appCC_Present) {
        AppCC_Present = appCC_Present;
    }

    public boolean isMerchant_Code_Present() {
        return Merchant_Code_Present;
    }

    public void setMerchant_Code_Present(boolean merchant_Code_Present) {
        Merchant_Code_Present = merchant_Code_Present;
    }

    public byte[] getAcquirer_Identifier() {
        return Acquirer_Identifier;
    }

    public void setAcquirer_Identifier(byte[] acquirer_Identifier) {
        Acquirer_Identifier = acquirer_Identifier;
    }

    public byte[] getMerchant_Identifier() {
        return Merchant_Identifier;
    }

    public void setMerchant_Identifier(byte[] merchant_Identifier) {
        Merchant_Identifier = merchant_Identifier;
    }

    public byte[] getMerchant_Name_and_Location() {
        return Merchant_Name_and_Location;
    }

    public void setMerchant_Name_and_Location(byte[] merchant_Name_and_Location) {
        Merchant_Name_and_Location = merchant_Name_and_Location;
    }

	@Override
	public String toString() {
		// Builds one line by concatenation: arrays go through BytesUtils.bytesToHex, booleans
		// print as true or false, and single bytes print as signed decimals, so a Transaction_Type
		// of (byte) 0xFF reads -1. Each call formats every array again, including the 256-byte
		// merchant name/location.
		return "DCCRequestData{" +
				"Terminal_Identification=" + BytesUtils.bytesToHex(Terminal_Identification) +
				", Acquirer_Identifier=" + BytesUtils.bytesToHex(Acquirer_Identifier) +
				", Merchant_Identifier=" + BytesUtils.bytesToHex(Merchant_Identifier) +
				", Merchant_Name_and_Location=" + BytesUtils.bytesToHex(Merchant_Name_and_Location) +
				", PAN=" + BytesUtils.bytesToHex(PAN) +
				", Application_Effective_Date=" + BytesUtils.bytesToHex(Application_Effective_Date) +
				", AppEffectDate_Present=" + AppEffectDate_Present +
				", Expiration_Date=" + BytesUtils.bytesToHex(Expiration_Date) +
				", Service_Code=" + BytesUtils.bytesToHex(Service_Code) +
				", Track2_Data=" + BytesUtils.bytesToHex(Track2_Data) +
				", Track2_Data_Len=" + Track2_Data_Present +
				", PAR=" + BytesUtils.bytesToHex(PAR) +
				", Issuer_Country_Code=" + BytesUtils.bytesToHex(Issuer_Country_Code) +
				", IssuerCC_Present_Type=" + IssuerCC_Present_Type +
				", Application_Currency_Code=" + BytesUtils.bytesToHex(Application_Currency_Code) +
				", AppCC_Present=" + AppCC_Present +
				", Application_Profile_Number=" + Application_Profile_Number +
				", Selected_Service=" + Selected_Service +
				", Transaction_Type=" + Transaction_Type +
				", Supplementary_Amount=" + BytesUtils.bytesToHex(Supplementary_Amount) +
				", Merchant_Category_Code=" + BytesUtils.bytesToHex(Merchant_Category_Code) +
				", Merchant_Code_Present=" + Merchant_Code_Present +
				", Scheme_Identifier=" + BytesUtils.bytesToHex(Scheme_Identifier) +
				", Transaction_Date=" + BytesUtils.bytesToHex(Transaction_Date) +
				", Transaction_Time=" + BytesUtils.bytesToHex(Transaction_Time) +
				", Transaction_Sequence_Counter=" + BytesUtils.bytesToHex(Transaction_Sequence_Counter) +
				", Terminal_Transaction_Currency_Code_Alpha3=" + BytesUtils.bytesToHex(Terminal_Transaction_Currency_Code_Alpha3) +
				", Transaction_Amount=" + BytesUtils.bytesToHex(Transaction_Amount) +
				", Cashback_Amount=" + BytesUtils.bytesToHex(Cashback_Amount) +
				", Terminal_Floor_Limit=" + BytesUtils.bytesToHex(Terminal_Floor_Limit) +
				", Threshold_Value_for_Biased_Random_Selection=" + BytesUtils.bytesToHex(Threshold_Value_for_Biased_Random_Selection) +
				'}';
	}
}
