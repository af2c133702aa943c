/*
 * Integer identifiers for callback kinds. The HAP_ prefix is used on host-side ids, SCAP_ on
 * interaction ids, and TMAP_ on one data request. The ids are plain ints, so a switch or lookup on
 * them depends only on the numbers. Checked one by one, the fields below use every value from 0 to
 * 41 exactly once.
 */
package com.newland.paymentservice.constant;

@SuppressWarnings("unused")
public class PaymentServiceCallback {
    /**
     * HAP_ ids take the low block 1 to 7, and HAP_ONLINE_NFI_EXCHANGE later adds 39.
     */
    public static final int HAP_STATUS = 1;
    public static final int HAP_ONLINEAPPROVAL_REQUEST = 2;
    public static final int HAP_TRANSACTION_FINALISATION = 3;
    public static final int HAP_TRANSACTION_DATASTORAGE = 4;
    public static final int HAP_SEARCH_TRANSACTIONS = 5;
    public static final int HAP_LOGENTRYDATA_RETRIEVAL = 6;
    public static final int HAP_DCCDATA_EXCHANGE = 7;

    /**
     * SCAP_ ids start at 8 and continue upward. Unprefixed ids such as ERR_NOTIFY and GETVALIDPATH
     * sit inside the same sequence at 29 and 30.
     */
    public static final int SCAP_DATA_OUPUT = 8;
    public static final int SCAP_DATA_PRINT = 9;
    public static final int SCAP_DATA_NOTIFY = 10;
    public static final int SCAP_SERVICE_PERMITETD = 11;

    public static final int SCAP_PIN_ENTRY = 12;
    public static final int SCAP_MANUAL_ENTRY = 13;
    public static final int SCAP_APP_SELECTION = 14;
    public static final int SCAP_AMOUNTCONFIRM = 15;

    public static final int SCAP_AMOUNTENTRY = 16;
    public static final int SCAP_ENTER_RECEIPTDATA = 17;
    public static final int SCAP_SELECT_TRANSACTION = 18;
    public static final int SCAP_DCCACCEPT = 19;

    public static final int SCAP_INSTALMENT_CONFIRM = 20;
    public static final int SCAP_RECURRING_CONFIRM = 21;
    public static final int SCAP_REFERENCE_ENTRY = 22; //note: Additional_Transaction_Data使用
    public static final int SCAP_AUTHCODE_ENTRY = 23;

    public static final int SCAP_POSTPONE_ENTRY = 24;
    public static final int SCAP_FORCE_APPROVAL = 25;

    public static final int SCAP_PARTIALLYAPPROVAL_CONFIRMAGAIN = 26;
    public static final int SCAP_PARTIALLYAPPROVAL_CONFIRM = 27;
    public static final int SCAP_SALEINFO_HANDLING_CONFIRM = 28;
    public static final int ERR_NOTIFY = 29;
    public static final int GETVALIDPATH = 30;


    /**
     * The ids jump from 31 to 33 here because 32 is assigned to SCAP_LED at the end of the class.
     */
    public static final int SCAP_CARDCONFIRM = 31;
    public static final int SCAP_ACQUIRER_SELECT = 33;
    public static final int SCAP_ADJUST_AMOUNT = 34;
    public static final int SCAP_APPENDED_DATA = 35;

    public static final int SCAP_ELECTRONIC_SIGNATURE = 36;
    public static final int SCAP_PRINT_RECEIPT_REQUEST = 37;
    public static final int SCAP_LANGUAGE_SELECT = 38;
    public static final int HAP_ONLINE_NFI_EXCHANGE = 39;

    public static final int SCAP_MESSAGE_CONFIRM = 40;
    public static final int SCAP_INSTALMENT_SELECTION = 41;
    /**
     * Zero and 32 are declared out of numeric order. With the fields above, they complete the run
     * 0 to 41, so a new id has to start at 42 to stay unique.
     */
    public static final int TMAP_DATA_REQUEST = 0;
    public static final int SCAP_LED = 32;
}
