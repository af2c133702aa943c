/*
 * Holds the values of one online request as a mutable record that does nothing beyond storing and
 * returning them, apart from toString, which renders them for logs. Each byte-array field starts
 * as a zero-filled buffer of a fixed size. Callers fill a field either through its setter or by
 * writing into the array its getter returns, and read it back the same way. Data fields and their
 * companion *_Present flags or length ints are separate fields that nothing here keeps in step, so
 * whoever fills the bean sets each flag or length along with its data.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

/**
 * Marked deprecated, so code outside this class that names it draws deprecation warnings from the
 * compiler. The warning suppression on the next line applies only within the class body and does
 * not silence warnings at those call sites.
 */
@Deprecated
@SuppressWarnings("all")
public class OnlineRequestBean {
	/**
	 * Every array field is allocated at its declared size when the bean is constructed and filled
	 * with zeros. A getter therefore returns null only after a setter has stored null, and bytes a
	 * caller never writes stay zero.
	 */
	private byte[] Acquirer_Identifier = new byte[6];//Acquirer Identifier
	/**
	 * Sixteen bytes by default. Like every array setter in this class, setMerchant_Identifier
	 * stores whatever array it is given, of any length, in place of this one.
	 */
	private byte[] Merchant_Identifier = new byte[16];//Merchant Identifier for Amex
	private byte[] Merchant_Name_and_Location = new byte[256];//Merchant Name and Location
	/**
	 * Booleans here default to false and change only through their setters. A false *_Present flag
	 * therefore means either that the value is absent or that no caller set the flag, and the bean
	 * cannot tell these apart.
	 */
	private boolean MOTO_Transaction;//Mail Order / Telephone Order Transaction
	private byte[] Terminal_Identification = new byte[9];//Terminal Identification
    private byte[] Terminal_Country_Code = new byte[2];//Terminal Country Code
    private byte[] Terminal_Capabilities = new byte[3];//Terminal Capabilities
    private byte[] Service_Settings = new byte[2];//Service Settings
    /**
     * Stored as a signed byte, so values from 0x80 to 0xFF read back negative: 0xA0 comes back as
     * -96 (160 - 256). Compare against unsigned codes only after masking with & 0xFF, which turns
     * -96 back into 160; the same holds for every single-byte field below.
     */
    private byte Terminal_Type;//Terminal Type
    private byte[] Additional_Terminal_Capabilities = new byte[5];//Additional Terminal Capabilities
    private byte[] Terminal_Settings = new byte[5];//Terminal Settings
    private byte[] Terminal_Supported_Languages_List = new byte[61];//Terminal Supported Languages List
    private byte[] IFD = new byte[9];//IFD (Interface Device) Serial Number
    /**
     * Ten bytes by default, but setPAN accepts any length. Its contents never reach toString
     * output, only its size, so a PAN replaced by an 8-byte array logs as ****(8 bytes).
     */
    private byte[] PAN = new byte[10];//Primary Account Number
    private byte Application_PAN_Sequence_Number;//Application PAN Sequence Number
    /**
     * The sequence-number byte above defaults to 0, so this flag alone separates an unset number
     * from a real 0. Neither setter touches the other field, so callers set both.
     */
    private boolean AppPANSN_Present;
    private byte[] Application_Effective_Date = new byte[3];//Application Effective Date
    /**
     * Companion to the three-byte date above. It stays false after setApplication_Effective_Date
     * until setAppEffectDate_Present(true) is called separately.
     */
    private boolean AppEffectDate_Present;
    private byte[] Expiration_Date = new byte[2];//Expiration Date
    private byte[] Service_Code = new byte[2];//Service Code (for Mag Stripe only)
    /**
     * Flag for the two-byte Service_Code. As with every presence flag in this class, storing the
     * data does not raise it.
     */
    private boolean Service_Code_Present;
    private byte[] Track_1_Data = new byte[80];//Track 1 Data
    private byte[] Track_2_Data = new byte[20];//Track 2 Equivalent Data
    /**
     * Flag for the 20-byte Track_2_Data above. The masked toString output of that buffer shows
     * only its length, which stays 20 by default whether or not real data was stored, so this flag
     * is what records that it was.
     */
    private boolean Track_2_Data_Present;
    private byte[] Track_3_Data = new byte[108];//Track 3 Data
    private byte[] Cardholder_Name = new byte[64];//Cardholder Name
    private byte[] Payment_Account_Reference = new byte[30];//Payment Account Reference (PAR)
    private byte[] Issuer_Country_Code = new byte[4];//Issuer Country Code
    /**
     * Held as a byte rather than a boolean, so it can carry more than two values. Nothing in this
     * class interprets it; it is only stored, returned and printed as a signed decimal.
     */
    private byte IssuerCC_Present_Type;//Issuer Country Code Terminal Action Codes
    private byte[] Application_Currency_Code = new byte[2];//Application Currency Code
    /**
     * Flag for Application_Currency_Code. It is false by default even though the two-byte array
     * exists from construction.
     */
    private boolean AppCC_Present;
    private byte Application_Profile_Number;//Application Profile Number
    private byte[] Scheme_Identifier = new byte[26];//Scheme Identifier
    private byte[] Token_Requestor_ID = new byte[6];//Token Requestor Identifier
    /**
     * Flag for Token_Requestor_ID. The six-byte array is non-null from construction, so only this
     * flag reports whether an identifier was supplied.
     */
    private boolean TokenID_Present;
    private byte[] Selected_Language = new byte[3];//Selected Language
    /**
     * Single byte that accompanies the CVD buffer below, in place of a boolean flag. Like the
     * other single bytes, it is not decoded anywhere in this class.
     */
    private byte CVD_Presence;//CVD Presence
    /**
     * Eight-byte buffer whose used length is held separately in PIN_Data_Len. Replacing the array
     * through setPIN_Data leaves that length unchanged.
     */
    private byte[] PIN_Data = new byte[8];//PIN Data
    /**
     * Two-byte buffer. toString reduces it to its length, just as it does PIN_Data.
     */
    private byte[] CVD = new byte[2];//CVD
    private byte PINType;//PIN Type
    private boolean Signature_Line;
    /**
     * Plain int defaulting to 0. The class only stores it and prints it in decimal.
     */
    private int Out_CVM;
    private boolean PIN_Entry_Bypassed;
    private byte[] CVM_Results = new byte[3];//CVM Results
    /**
     * Flag for the three-byte CVM_Results array. It is raised only by setCVMR_Present(true).
     */
    private boolean CVMR_Present;
    private byte[] TVR = new byte[5];//Terminal Verification Result (TVR)
    /**
     * Flag for the five-byte TVR array. It is false until set and does not depend on the array's
     * contents.
     */
    private boolean TVR_Present;
    private byte Technology_Selected;//Technology Selected
    private byte Selected_Service;//Selected Service
    private byte[] APS = new byte[5];//Application Program Specifics (APS)
    /**
     * The amount fields here are six-byte arrays handed over as raw bytes. toString prints them
     * through bytesToHex rather than as numbers, so their byte encoding is decided entirely by
     * whoever fills them.
     */
    private byte[] Cashback_Amount = new byte[6];//Cashback Amount
    private byte[] Supplementary_Amount = new byte[6];//Supplementary amount (All Cards)
    private boolean DCC_Accepted_By_Cardholder;
    private byte[] DCC_Original_Transaction_Amount = new byte[6];
    private byte[] Merchant_Category_Code = new byte[2];//Merchant Category Code
    /**
     * Flag for Merchant_Category_Code, set separately from the two-byte array.
     */
    private boolean Merchant_Code_Present;
    private boolean Cardholder_Requested_Choice_of_Application;//Cardholder Requested Choice of Application
    private boolean Cardholder_Requested_Change_of_Application;//Cardholder Requested Change of Application
    private byte[] Application_Label_Displayed = new byte[17];//Application Label Displayed
    /**
     * Same size as Original_Transaction_ID on the next line. A setter can replace either one with
     * an array of another length, after which the two no longer match in size.
     */
    private byte[] Transaction_ID = new byte[36];//Transaction ID
    private byte[] Original_Transaction_ID = new byte[36];//Original Transaction ID
    private byte[] Transaction_Date = new byte[3];//Transaction Date
    private byte[] Transaction_Time = new byte[3];//Transaction Time
    private byte[] Transaction_Sequence_Counter = new byte[4];//Transaction Sequence Counter
    /**
     * Flag for the four-byte Transaction_Sequence_Counter. It defaults to false.
     */
    private boolean Txn_SeqCount_Present;
    private byte[] Issuer_Reference_Data = new byte[36];//Issuer Reference Data for AMEX
    private byte[] Terminal_Transaction_Currency_Code = new byte[2];//Terminal Transaction Currency Code
    private byte[] Terminal_Transaction_Currency_Code_Alpha3 = new byte[3];//Terminal Transaction Currency Code Alpha-3
    private byte[] Transaction_Amount = new byte[6];//Transaction Amount
    private byte[] PreAuthorisation_Validity_Number_of_Days = new byte[2];//Pre-Authorisation Validity Number of Days for AMEX
    /**
     * The only reference field left null at construction. It stays null until setIpar is called;
     * toString concatenates it through String.valueOf, which prints null in that case and
     * otherwise inserts ipar's own toString output.
     */
    private IPAR ipar;//Initial Processing Offline Authorisation Request
    /**
     * 1024-byte buffer whose filled length is carried separately in ICCData_Len. For example, 87
     * bytes of data copied into it leave 937 zero bytes after them, and only ICCData_Len = 87
     * records where the data ends.
     */
    private byte[] ICCRelatedData = new byte[1024];//ICC Related Data
    /**
     * Defaults to 0 and is not updated by setICCRelatedData. Nothing here checks it against the
     * length of the array currently held.
     */
    private int ICCData_Len;
    private boolean Message_Resubmission;
    /**
     * Used length of PIN_Data, set only through setPIN_Data_Len. It starts at 0 even though the
     * buffer starts at eight bytes.
     */
    private int PIN_Data_Len;
    private byte[] Original_Transaction_Date = new byte[36];
	private byte[] APSC = new byte[2];//Authorisation Program Specific Cards
	/**
	 * Flag for the two-byte APSC array declared just above. It is set only through
	 * setAPSC_Present.
	 */
	private boolean APSC_Present;
	/**
	 * Accompanies ipar but is stored separately. Unless callers set both together, ipar can be
	 * non-null while this is false, or null while it is true.
	 */
	private boolean IPAR_Present;
	private boolean Minus;
	private byte[] Kernel_ID = new byte[8];
	private byte[] TTQ = new byte[4];
	/**
	 * Flag for the four-byte TTQ array. Like the other presence flags, it is set independently of
	 * the array.
	 */
	private boolean TTQ_Present;
	private boolean Attendant_Forced_Transaction_Online;
	private byte[] Original_Authorisation_Code = new byte[13];

    public boolean isService_Code_Present() {
        return Service_Code_Present;
    }

    public void setService_Code_Present(boolean service_Code_Present) {
        Service_Code_Present = service_Code_Present;
    }

    public boolean isTrack_2_Data_Present() {
        return Track_2_Data_Present;
    }

    public void setTrack_2_Data_Present(boolean track_2_Data_Present) {
        Track_2_Data_Present = track_2_Data_Present;
    }

    public boolean isIPAR_Present() {
		return IPAR_Present;
	}

	public void setIPAR_Present(boolean IPAR_Present) {
		this.IPAR_Present = IPAR_Present;
	}

	public boolean isAPSC_Present() {
		return APSC_Present;
	}

	public void setAPSC_Present(boolean APSC_Present) {
		this.APSC_Present = APSC_Present;
	}

	/**
	 * Returns the stored array itself, as every array getter in this class does. A caller writing
	 * into the result therefore changes this bean and anything else holding the same array.
	 */
	public byte[] getOriginal_Transaction_Date() {
		return Original_Transaction_Date;
	}

	/**
	 * Stores the caller's array by reference, with no copy or length check, as every array setter
	 * here does. A shorter array replaces the 36-byte default outright, and later writes by the
	 * caller show through the bean.
	 */
	public void setOriginal_Transaction_Date(byte[] original_Transaction_Date) {
		Original_Transaction_Date = original_Transaction_Date;
	}

	public byte[] getAcquirer_Identifier() {
        return Acquirer_Identifier;
    }

    public void setAcquirer_Identifier(byte[] acquirer_Identifier) {
        Acquirer_Identifier = acquirer_Identifier;
    }

    public byte[] getMerchant_Name_and_Location() {
        return Merchant_Name_and_Location;
    }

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

    public byte[] getService_Settings() {
        return Service_Settings;
    }

    public void setService_Settings(byte[] service_Settings) {
        Service_Settings = service_Settings;
    }

    public byte getTerminal_Type() {
        return Terminal_Type;
    }

    public void setTerminal_Type(byte terminal_Type) {
        Terminal_Type = terminal_Type;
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

    public byte[] getTerminal_Supported_Languages_List() {
        return Terminal_Supported_Languages_List;
    }

    public void setTerminal_Supported_Languages_List(byte[] terminal_Supported_Languages_List) {
        Terminal_Supported_Languages_List = terminal_Supported_Languages_List;
    }

    public byte[] getIFD() {
        return IFD;
    }

    public void setIFD(byte[] IFD) {
        this.IFD = IFD;
    }

    public byte[] getPAN() {
        return PAN;
    }

    /**
     * Stores the given array without checking its length, so a PAN of any number of bytes replaces
     * the 10-byte default. toString then reports the new length.
     */
    public void setPAN(byte[] PAN) {
        this.PAN = PAN;
    }

    public byte getApplication_PAN_Sequence_Number() {
        return Application_PAN_Sequence_Number;
    }

    public void setApplication_PAN_Sequence_Number(byte application_PAN_Sequence_Number) {
        Application_PAN_Sequence_Number = application_PAN_Sequence_Number;
    }

    public boolean isAppPANSN_Present() {
        return AppPANSN_Present;
    }

    public void setAppPANSN_Present(boolean appPANSN_Present) {
        AppPANSN_Present = appPANSN_Present;
    }

    public byte[] getApplication_Effective_Date() {
        return Application_Effective_Date;
    }

    public void setApplication_Effective_Date(byte[] application_Effective_Date) {
        Application_Effective_Date = application_Effective_Date;
    }

    public boolean isAppEffectDate_Present() {
        return AppEffectDate_Present;
    }

    public void setAppEffectDate_Present(boolean appEffectDate_Present) {
        AppEffectDate_Present = appEffectDate_Present;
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

    public byte[] getTrack_2_Data() {
        return Track_2_Data;
    }

    /**
     * Replaces the 20-byte default without touching Track_2_Data_Present. Call
     * setTrack_2_Data_Present as well when the data is real.
     */
    public void setTrack_2_Data(byte[] track_2_Data) {
        Track_2_Data = track_2_Data;
    }

    public byte[] getCardholder_Name() {
        return Cardholder_Name;
    }

    public void setCardholder_Name(byte[] cardholder_Name) {
        Cardholder_Name = cardholder_Name;
    }

    public byte[] getPayment_Account_Reference() {
        return Payment_Account_Reference;
    }

    public void setPayment_Account_Reference(byte[] payment_Account_Reference) {
        Payment_Account_Reference = payment_Account_Reference;
    }

    public byte[] getIssuer_Country_Code() {
        return Issuer_Country_Code;
    }

    public void setIssuer_Country_Code(byte[] issuer_Country_Code) {
        Issuer_Country_Code = issuer_Country_Code;
    }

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

    public boolean isAppCC_Present() {
        return AppCC_Present;
    }

    public void setAppCC_Present(boolean appCC_Present) {
        AppCC_Present = appCC_Present;
    }

    public byte getApplication_Profile_Number() {
        return Application_Profile_Number;
    }

    public void setApplication_Profile_Number(byte application_Profile_Number) {
        Application_Profile_Number = application_Profile_Number;
    }

    public byte[] getScheme_Identifier() {
        return Scheme_Identifier;
    }

    public void setScheme_Identifier(byte[] scheme_Identifier) {
        Scheme_Identifier = scheme_Identifier;
    }

    public byte[] getToken_Requestor_ID() {
        return Token_Requestor_ID;
    }

    public void setToken_Requestor_ID(byte[] token_Requestor_ID) {
        Token_Requestor_ID = token_Requestor_ID;
    }

    public boolean isTokenID_Present() {
        return TokenID_Present;
    }

    public void setTokenID_Present(boolean tokenID_Present) {
        TokenID_Present = tokenID_Present;
    }

    public byte[] getSelected_Language() {
        return Selected_Language;
    }

    public void setSelected_Language(byte[] selected_Language) {
        Selected_Language = selected_Language;
    }

    public byte getCVD_Presence() {
        return CVD_Presence;
    }

    public void setCVD_Presence(byte CVD_Presence) {
        this.CVD_Presence = CVD_Presence;
    }

    public byte[] getPIN_Data() {
        return PIN_Data;
    }

    /**
     * Replaces the buffer but not PIN_Data_Len. Set both so they agree, for example an 8-byte
     * array with PIN_Data_Len 8.
     */
    public void setPIN_Data(byte[] PIN_Data) {
        this.PIN_Data = PIN_Data;
    }

    public byte[] getCVD() {
        return CVD;
    }

    /**
     * Replaces the two-byte buffer. CVD_Presence is a separate byte that this setter leaves as it
     * was.
     */
    public void setCVD(byte[] CVD) {
        this.CVD = CVD;
    }

    public byte getPINType() {
        return PINType;
    }

    public void setPINType(byte PINType) {
        this.PINType = PINType;
    }

    public boolean isSignature_Line() {
        return Signature_Line;
    }

    public void setSignature_Line(boolean signature_Line) {
        Signature_Line = signature_Line;
    }

    public int getOut_CVM() {
        return Out_CVM;
    }

    public void setOut_CVM(int out_CVM) {
        Out_CVM = out_CVM;
    }

    public boolean isPIN_Entry_Bypassed() {
        return PIN_Entry_Bypassed;
    }

    public void setPIN_Entry_Bypassed(boolean PIN_Entry_Bypassed) {
        this.PIN_Entry_Bypassed = PIN_Entry_Bypassed;
    }

    public byte[] getCVM_Results() {
        return CVM_Results;
    }

    public void setCVM_Results(byte[] CVM_Results) {
        this.CVM_Results = CVM_Results;
    }

    public boolean isCVMR_Present() {
        return CVMR_Present;
    }

    public void setCVMR_Present(boolean CVMR_Present) {
        this.CVMR_Present = CVMR_Present;
    }

    public byte[] getTVR() {
        return TVR;
    }

    public void setTVR(byte[] TVR) {
        this.TVR = TVR;
    }

    public boolean isTVR_Present() {
        return TVR_Present;
    }

    public void setTVR_Present(boolean TVR_Present) {
        this.TVR_Present = TVR_Present;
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

    public boolean isMerchant_Code_Present() {
        return Merchant_Code_Present;
    }

    public void setMerchant_Code_Present(boolean merchant_Code_Present) {
        Merchant_Code_Present = merchant_Code_Present;
    }

    public boolean isCardholder_Requested_Choice_of_Application() {
        return Cardholder_Requested_Choice_of_Application;
    }

    public void setCardholder_Requested_Choice_of_Application(boolean cardholder_Requested_Choice_of_Application) {
        Cardholder_Requested_Choice_of_Application = cardholder_Requested_Choice_of_Application;
    }

    public boolean isCardholder_Requested_Change_of_Application() {
        return Cardholder_Requested_Change_of_Application;
    }

    public void setCardholder_Requested_Change_of_Application(boolean cardholder_Requested_Change_of_Application) {
        Cardholder_Requested_Change_of_Application = cardholder_Requested_Change_of_Application;
    }

    public byte[] getApplication_Label_Displayed() {
        return Application_Label_Displayed;
    }

    public void setApplication_Label_Displayed(byte[] application_Label_Displayed) {
        Application_Label_Displayed = application_Label_Displayed;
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

    public void setTransaction_Sequence_Counter(byte[] transaction_Sequence_Counter) {
        Transaction_Sequence_Counter = transaction_Sequence_Counter;
    }

    public boolean isTxn_SeqCount_Present() {
        return Txn_SeqCount_Present;
    }

    public void setTxn_SeqCount_Present(boolean txn_SeqCount_Present) {
        Txn_SeqCount_Present = txn_SeqCount_Present;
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

    public byte[] getTransaction_Amount() {
        return Transaction_Amount;
    }

    public void setTransaction_Amount(byte[] transaction_Amount) {
        Transaction_Amount = transaction_Amount;
    }

    public byte[] getPreAuthorisation_Validity_Number_of_Days() {
        return PreAuthorisation_Validity_Number_of_Days;
    }

    public void setPreAuthorisation_Validity_Number_of_Days(byte[] preAuthorisation_Validity_Number_of_Days) {
        PreAuthorisation_Validity_Number_of_Days = preAuthorisation_Validity_Number_of_Days;
    }

    /**
     * Returns null until setIpar has been called, unlike the array getters, which return
     * preallocated buffers from construction onward.
     */
    public IPAR getIpar() {
        return ipar;
    }

    /**
     * Stores the reference as given, including null. IPAR_Present is not changed.
     */
    public void setIpar(IPAR ipar) {
        this.ipar = ipar;
    }

    public byte[] getICCRelatedData() {
        return ICCRelatedData;
    }

    /**
     * Replaces the 1024-byte buffer with the given array, and ICCData_Len keeps its old value.
     * After storing a 200-byte array holding 150 bytes of data, the length has to be set to 150
     * with its own call.
     */
    public void setICCRelatedData(byte[] ICCRelatedData) {
        this.ICCRelatedData = ICCRelatedData;
    }

    public int getICCData_Len() {
		return ICCData_Len;
	}

	/**
	 * Stores the count without comparing it with ICCRelatedData's length. A value of 1100 is
	 * accepted even while the buffer holds 1024 bytes.
	 */
	public void setICCData_Len(int ICCData_Len) {
		this.ICCData_Len = ICCData_Len;
	}

	public boolean isMessage_Resubmission() {
        return Message_Resubmission;
    }

    public void setMessage_Resubmission(boolean message_Resubmission) {
        Message_Resubmission = message_Resubmission;
    }

    public int getPIN_Data_Len() {
		return PIN_Data_Len;
	}

	/**
	 * Stores the count as given, without comparing it with the length of the PIN_Data array.
	 * toString prints this number under the label PIN_Present.
	 */
	public void setPIN_Data_Len(int PIN_Data_Len) {
		this.PIN_Data_Len = PIN_Data_Len;
	}

	/**
	 * Output depends only on the array's length, never its contents: the default 10-byte PAN gives
	 * ****(10 bytes) and a 2-byte CVD gives ****(2 bytes). A null array yields the text null
	 * instead of throwing, because length is read only after the null test.
	 */
	private static String masked(byte[] data) {
		return data == null ? "null" : "****(" + data.length + " bytes)";
	}

	/**
	 * Byte arrays are shown as hex through BytesUtils.bytesToHex, each passed as the whole array,
	 * except PAN, Track_2_Data, PIN_Data and CVD, which show only their length.
	 * ICCRelatedData therefore appears at its full buffer size whatever ICCData_Len holds, and
	 * unused tails of other buffers appear as zero bytes. Single-byte fields are joined as signed
	 * decimals: a stored 0x9F prints as -97 (159 - 256).
	 */
	@Override
    public String toString() {
        // Built as one string concatenation. Booleans print as true or false, ints in decimal, and
        // ipar through String.valueOf. Several labels differ from the fields they print, which
        // matters when searching logs: Track_2_Equivalent_Data shows Track_2_Data, PAR shows
        // Payment_Account_Reference, PIN_Present shows PIN_Data_Len, and ICCRelatedDat shows
        // ICCRelatedData.
        return "OnlineRequestBean{" +
                "Acquirer_Identifier=" + BytesUtils.bytesToHex(Acquirer_Identifier) +
                ", Merchant_Identifier=" + BytesUtils.bytesToHex((Merchant_Identifier)) +
                ", Merchant_Name_and_Location=" + BytesUtils.bytesToHex((Merchant_Name_and_Location)) +
                ", MOTO_Transaction=" + MOTO_Transaction +
                ", Terminal_Identification=" + BytesUtils.bytesToHex((Terminal_Identification)) +
                ", Terminal_Country_Code=" + BytesUtils.bytesToHex((Terminal_Country_Code)) +
                ", Terminal_Capabilities=" + BytesUtils.bytesToHex(Terminal_Capabilities) +
                ", Service_Settings=" + BytesUtils.bytesToHex(Service_Settings) +
                ", Terminal_Type=" + Terminal_Type +
                ", Additional_Terminal_Capabilities=" + BytesUtils.bytesToHex(Additional_Terminal_Capabilities) +
                ", Terminal_Settings=" + BytesUtils.bytesToHex(Terminal_Settings) +
                ", Terminal_Supported_Languages_List=" + BytesUtils.bytesToHex(Terminal_Supported_Languages_List) +
                ", IFD=" + BytesUtils.bytesToHex(IFD) +
                ", PAN=" + masked(PAN) +
                ", Application_PAN_Sequence_Number=" + Application_PAN_Sequence_Number +
                ", AppPANSN_Present=" + AppPANSN_Present +
                ", Application_Effective_Date=" + BytesUtils.bytesToHex(Application_Effective_Date) +
                ", AppEffectDate_Present=" + AppEffectDate_Present +
                ", Expiration_Date=" + BytesUtils.bytesToHex(Expiration_Date) +
                ", Service_Code=" + BytesUtils.bytesToHex(Service_Code) +
                ", Track_2_Equivalent_Data=" + masked(Track_2_Data) +
                ", Cardholder_Name=" + BytesUtils.bytesToHex(Cardholder_Name) +
                ", PAR=" + BytesUtils.bytesToHex(Payment_Account_Reference) +
                ", Issuer_Country_Code=" + BytesUtils.bytesToHex(Issuer_Country_Code) +
                ", IssuerCC_Present_Type=" + IssuerCC_Present_Type +
                ", Application_Currency_Code=" + BytesUtils.bytesToHex(Application_Currency_Code) +
                ", AppCC_Present=" + AppCC_Present +
                ", Application_Profile_Number=" + Application_Profile_Number +
                ", Scheme_Identifier=" + BytesUtils.bytesToHex(Scheme_Identifier) +
                ", Token_Requestor_ID=" + BytesUtils.bytesToHex(Token_Requestor_ID) +
                ", TokenID_Present=" + TokenID_Present +
                ", Selected_Language=" + BytesUtils.bytesToHex(Selected_Language) +
                ", CVD_Presence=" + CVD_Presence +
                ", PIN_Data=" + masked(PIN_Data) +
                ", PIN_Present=" + PIN_Data_Len +
                ", CVD=" + masked(CVD) +
                ", PINType=" + PINType +
                ", Signature_Line=" + Signature_Line +
                ", Out_CVM=" + Out_CVM +
                ", PIN_Entry_Bypassed=" + PIN_Entry_Bypassed +
                ", CVM_Results=" + BytesUtils.bytesToHex(CVM_Results) +
                ", CVMR_Present=" + CVMR_Present +
                ", TVR=" + BytesUtils.bytesToHex(TVR) +
                ", TVR_Present=" + TVR_Present +
                ", Technology_Selected=" + Technology_Selected +
                ", Selected_Service=" + Selected_Service +
                ", APS=" + BytesUtils.bytesToHex(APS) +
                ", Cashback_Amount=" + BytesUtils.bytesToHex(Cashback_Amount) +
                ", Supplementary_Amount=" + BytesUtils.bytesToHex(Supplementary_Amount) +
                ", DCC_Accepted_By_Cardholder=" + DCC_Accepted_By_Cardholder +
                ", Merchant_Category_Code=" + BytesUtils.bytesToHex(Merchant_Category_Code) +
                ", Merchant_Code_Present=" + Merchant_Code_Present +
                ", Cardholder_Requested_Choice_of_Application=" + Cardholder_Requested_Choice_of_Application +
                ", Cardholder_Requested_Change_of_Application=" + Cardholder_Requested_Change_of_Application +
                ", Application_Label_Displayed=" + BytesUtils.bytesToHex(Application_Label_Displayed) +
                ", Transaction_ID=" + BytesUtils.bytesToHex(Transaction_ID) +
                ", Original_Transaction_ID=" + BytesUtils.bytesToHex(Original_Transaction_ID) +
                ", Transaction_Date=" + BytesUtils.bytesToHex(Transaction_Date) +
                ", Transaction_Time=" + BytesUtils.bytesToHex(Transaction_Time) +
                ", Transaction_Sequence_Counter=" + BytesUtils.bytesToHex(Transaction_Sequence_Counter) +
                ", Txn_SeqCount_Present=" + Txn_SeqCount_Present +
                ", Issuer_Reference_Data=" + BytesUtils.bytesToHex(Issuer_Reference_Data) +
                ", Terminal_Transaction_Currency_Code_Alpha3=" + BytesUtils.bytesToHex(Terminal_Transaction_Currency_Code_Alpha3) +
                ", Transaction_Amount=" + BytesUtils.bytesToHex(Transaction_Amount) +
                ", PreAuthorisation_Validity_Number_of_Days=" + BytesUtils.bytesToHex(PreAuthorisation_Validity_Number_of_Days) +
                ", ipar=" + ipar +
                ", ICCRelatedDat=" + BytesUtils.bytesToHex(ICCRelatedData) +
                ", ICCData_Len="+ICCData_Len+
                ", Message_Resubmission=" + Message_Resubmission +
                '}';
    }

	/**
	 * Returns the live identifier buffer: the 36-byte default, or whatever array setTransaction_ID
	 * stored.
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

	/**
	 * Returns the APSC array itself. Whether it holds real data is read through isAPSC_Present,
	 * not from the array's contents.
	 */
	public byte[] getAPSC() {
		return APSC;
	}

	public void setAPSC(byte[] APSC) {
		this.APSC = APSC;
	}

	public boolean isMinus() {
		return Minus;
	}

	/**
	 * Plain boolean setter. Nothing in this class reads Minus except isMinus.
	 */
	public void setMinus(boolean minus) {
		Minus = minus;
	}

	public byte[] getKernel_ID() {
		return Kernel_ID;
	}

	public void setKernel_ID(byte[] kernel_ID) {
		Kernel_ID = kernel_ID;
	}

	/**
	 * Returns the four-byte TTQ buffer by reference. Pair it with isTTQ_Present to know whether it
	 * was filled.
	 */
	public byte[] getTTQ() {
		return TTQ;
	}

	public void setTTQ(byte[] TTQ) {
		this.TTQ = TTQ;
	}

	public boolean isTTQ_Present() {
		return TTQ_Present;
	}

	public void setTTQ_Present(boolean TTQ_Present) {
		this.TTQ_Present = TTQ_Present;
	}

	public boolean isAttendant_Forced_Transaction_Online() {
		return Attendant_Forced_Transaction_Online;
	}

	/**
	 * Stores the flag as given. No other field in this class depends on it.
	 */
	public void setAttendant_Forced_Transaction_Online(boolean attendant_Forced_Transaction_Online) {
		Attendant_Forced_Transaction_Online = attendant_Forced_Transaction_Online;
	}

	public byte[] getMerchant_Identifier() {
		return Merchant_Identifier;
	}

	public void setMerchant_Identifier(byte[] merchant_Identifier) {
		Merchant_Identifier = merchant_Identifier;
	}

	/**
	 * Returns the 80-byte Track_1_Data buffer by reference. Unlike Track_2_Data, it has no
	 * presence flag in this class.
	 */
	public byte[] getTrack_1_Data() {
		return Track_1_Data;
	}

	public void setTrack_1_Data(byte[] track_1_Data) {
		Track_1_Data = track_1_Data;
	}

	/**
	 * Returns the 108-byte Track_3_Data buffer by reference. Like Track_1_Data, it has no
	 * companion flag here.
	 */
	public byte[] getTrack_3_Data() {
		return Track_3_Data;
	}

	public void setTrack_3_Data(byte[] track_3_Data) {
		Track_3_Data = track_3_Data;
	}

	public byte[] getDCC_Original_Transaction_Amount() {
		return DCC_Original_Transaction_Amount;
	}

	/**
	 * Stores the DCC amount array by reference. DCC_Accepted_By_Cardholder is a separate boolean
	 * that this setter does not change.
	 */
	public void setDCC_Original_Transaction_Amount(byte[] DCC_Original_Transaction_Amount) {
		this.DCC_Original_Transaction_Amount = DCC_Original_Transaction_Amount;
	}

	public byte[] getTerminal_Transaction_Currency_Code() {
		return Terminal_Transaction_Currency_Code;
	}

	public void setTerminal_Transaction_Currency_Code(byte[] terminal_Transaction_Currency_Code) {
		Terminal_Transaction_Currency_Code = terminal_Transaction_Currency_Code;
	}

	public byte[] getOriginal_Authorisation_Code() {
		return Original_Authorisation_Code;
	}

	/**
	 * Replaces the 13-byte default by reference with no length check, like the other array
	 * setters.
	 */
	public void setOriginal_Authorisation_Code(byte[] original_Authorisation_Code) {
		Original_Authorisation_Code = original_Authorisation_Code;
	}
}
