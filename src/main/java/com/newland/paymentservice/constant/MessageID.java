/*
 * Message identifiers as two-character hexadecimal strings. Each constant name carries the ID
 * followed by the message it selects. They are strings, so compare them with equals. Several IDs
 * in each range have no constant here, such as 05, 08 and C8.
 */
package com.newland.paymentservice.constant;

/**
 * 消息ID表
 */
public class MessageID {
    /**
     * IDs 03 to 12 are the first prompts: approval, voice authorisation, card error, decline,
     * incorrect PIN, card insertion and removal, waiting, processing errors, and which reader to
     * use.
     */
    public static final String ID_03_APPROVED = "03";
    public static final String ID_04_VOICE_AUTHORISATION_REQUIRED = "04";
    public static final String ID_06_CARD_ERROR = "06";
    public static final String ID_07_DECLINED = "07";
    public static final String ID_0A_INCORRECT_PIN = "0A";
    public static final String ID_0B_INSERT_CARD = "0B";
    public static final String ID_0E_PLEASE_WAIT = "0E";
    public static final String ID_0F_PROCESSING_ERROR = "0F";
    public static final String ID_10_REMOVE_CARD = "10";
    public static final String ID_11_USE_CHIP_READER = "11";
    public static final String ID_12_USE_MAG_STRIPE = "12";

    /**
     * IDs 13 to 21 are card handling and status prompts. 1E selects having no message displayed at
     * all.
     */
    public static final String ID_13_TRY_AGAIN = "13";
    public static final String ID_14_WELCOME = "14";
    public static final String ID_15_PRESENT_CARD = "15";
    public static final String ID_16_PROCESSING = "16";
    public static final String ID_17_CARD_READ_OK_REMOVE_CARD = "17";
    public static final String ID_18_PLEASE_INSERT_OR_SWIPE_CARD = "18";
    public static final String ID_19_PLEASE_PRESENT_ONE_CARD_ONLY = "19";
    public static final String ID_1A_APPROVED_PLEASE_SIGN = "1A";
    public static final String ID_1B_AUTHORISING_PLEASE_WAIT = "1B";
    public static final String ID_1C_INSERT_SWIPE_OR_TRY_ANOTHER_CARD = "1C";
    public static final String ID_1D_PLEASE_INSERT_CARD = "1D";
    public static final String ID_1E_NO_MESSAGE_DISPLAYED = "1E";
    public static final String ID_20_SEE_PHONE_FOR_INSTRUCTIONS = "20";
    public static final String ID_21_PRESENT_CARD_AGAIN = "21";
    /**
     * 36 reports a card transaction limit. 60 to 64 report a test card, a signature request, a
     * receipt printing failure, a removed card and a missing original transaction.
     */
    public static final String ID_36_EXCEED_CARD_TRANSACTION_LIMIT = "36";
    public static final String ID_60_TEST_CARD_NOT_SUPPORTED = "60";
    public static final String ID_61_REQUEST_SIGNATURE = "61";
    public static final String ID_62_RECEIPT_PRINTING_FAILED = "62";
    public static final String ID_63_CARD_REMOVED = "63";
    public static final String ID_64_NO_ORIGINAL_TRANSACTION = "64";

    /**
     * 65 to 6F report checks on voice authorisation, amounts, cashback, the deferred payment
     * default and instalment parameters that stop or limit a transaction.
     */
    public static final String ID_65_VOICE_AUTHORISATION_POSTPONED = "65";
    public static final String ID_66_AMOUNT_ERROR = "66";
    public static final String ID_67_SUPPLEMENTARY_AMOUNT_NOT_ALLOWED = "67";
    public static final String ID_68_CASHBACK_AMOUNT_TOO_HIGH = "68";
    public static final String ID_69_PAYMENT_AMOUNT_TOO_LOW_FOR_CASHBACK = "69";
    public static final String ID_6A_CASHBACK_NOT_ALLOWED = "6A";
    public static final String ID_6B_DEFERRED_PAYMENT_DEFAULT_AMOUNT_NOT_CONFIGURED = "6B";
    public static final String ID_6C_INSTALMENT_PARAMETERS_ABSENT = "6C";
    public static final String ID_6D_TRANSACTION_AMOUNT_TOO_HIGH_ALLOWED = "6D";
    public static final String ID_6E_TRANSACTION_AMOUNT_IS_TOO_HIGH = "6E";
    public static final String ID_6F_TRANSACTION_AMOUNT_IS_OUT_OF_RANGE = "6F";

    public static final String ID_94_PLEASE_PLACE_CARD_ON_TRAY = "94";

    /**
     * A0 and A4 offer paying by bank instalment or choosing no instalment.
     */
    public static final String ID_A0_PAY_WITH_BANK_INSTALMENT = "A0";
    public static final String ID_A4_NO_INSTALMENT = "A4";

    /**
     * C0 to C9 cover card read problems, labels for amounts, PIN entry prompts and the aborted
     * notice.
     */
    public static final String ID_C0_CARD_WRONG_WAY_NO_CHIP = "C0";
    public static final String ID_C1_READ_ERROR = "C1";
    /**
     * C2 and C3 share their values with AmountIdentifier, so amount labels and message IDs use the
     * same codes.
     */
    public static final String ID_C2_AMOUNT = "C2";
    public static final String ID_C3_MAX_AMOUNT = "C3";
    public static final String ID_C4_ENTER_PIN = "C4";
    public static final String ID_C5_ENTER = "C5";
    public static final String ID_C6_AMOUNT_AUTHORISED = "C6";
    public static final String ID_C7_LEFT_TO_BE_PAID = "C7";
    public static final String ID_C9_TRANSACTION_ABORTED = "C9";

    /**
     * D1 to DF mix partial approval, card presentation prompts, PIN outcomes and application
     * choice with labels for estimated, final and incremented amounts.
     */
    public static final String ID_D1_PAYMENT_APPROVED_CASHBACK_DECLINED = "D1";
    public static final String ID_D3_CHIP_ERROR_RE_ENTER_PIN = "D3";
    public static final String ID_D4_PRESENT_CARD_OR_USE_MAG_STRIPE = "D4";
    public static final String ID_D5_INSERT_OR_PRESENT_CARD = "D5";
    public static final String ID_D6_INSERT_OR_PRESENT_ANOTHER_CARD = "D6";
    public static final String ID_D7_INCORRECT_PIN_PRESENT_AGAIN = "D7";
    public static final String ID_D9_PRESENT_OR_SWIPE_CARD = "D9";
    public static final String ID_DA_NO_PIN = "DA";
    public static final String ID_DB_DIFFERENT_CHOICE = "DB";
    public static final String ID_DC_CHOOSE_APPLICATION = "DC";
    public static final String ID_DD_AMOUNT_ESTIMATED = "DD";
    public static final String ID_DE_FINAL_AMOUNT = "DE";
    public static final String ID_DF_AMOUNT_INCREMENT = "DF";
    /**
     * E0 and E2 to E5 also repeat AmountIdentifier values.
     */
    public static final String ID_E0_AMOUNT_DECREMENT = "E0";
    public static final String ID_E1_PRINTER_OUT_OF_ORDER = "E1";
    public static final String ID_E2_TIP = "E2";
    public static final String ID_E3_CASHBACK = "E3";
    public static final String ID_E4_PAYMENT = "E4";
    public static final String ID_E5_TOTAL = "E5";
    /**
     * E6 to E9 form the currency conversion prompts: exchange rate, converted amount, and the
     * accept and reject choices.
     */
    public static final String ID_E6_EXCHANGE_RATE = "E6";
    public static final String ID_E7_CONVERTED_AMOUNT = "E7";
    public static final String ID_E8_ACCEPT = "E8";
    public static final String ID_E9_REJECT = "E9";
    public static final String ID_EA = "EA";


    /**
     * EB to F6 describe the terms of an instalment or credit offer. They run from the down payment
     * and credit amount through payment period and count, rates and charges, to the first
     * instalment, first payment date and first recurring amount.
     */
    public static final String ID_EB_DOWN_PAYMENT_AMOUNT = "EB";

    public static final String ID_EC_AMOUNT_OF_CREDIT = "EC";


    public static final String ID_ED_PERIOD_BETWEEN_EACH_PAYMENT = "ED";


    public static final String ID_EE_NUMBER_OF_PAYMENTS = "EE";


    public static final String ID_EF_AMOUNT_PER_PERIOD = "EF";


    public static final String ID_F0_RATE_CREDIT = "F0";


    public static final String ID_F1_TOTAL_RATE_CREDIT = "F1";


    public static final String ID_F2_AMOUNT_OF_CHARGES = "F2";


    public static final String ID_F3_TOTAL_AMOUNT_WITH_CHARGES = "F3";


    public static final String ID_F4_FIRST_INSTALMENT_AMOUNT = "F4";


    public static final String ID_F5_FIRST_PAYMENT_DATE = "F5";


    public static final String ID_F6_FIRST_RECURRING_AMOUNT = "F6";
}
