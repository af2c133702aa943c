/*
 * String keys for the named steps and requests of a payment flow. Each constant's value is exactly
 * its own field name, so a key can be compared with the field name as written, including spellings
 * such as INFOMATION. The class holds only these fixed keys. The code shown gives them no
 * behaviour, order or state.
 */
package com.newland.paymentservice.constant;

/**
 * There are 39 keys, and each one is public static final, so the compiler can inline the value
 * wherever it is used. Code that matches these keys against received text must use the exact
 * upper-case spelling shown here.
 */
public class MethodName {
    /**
     * The entries are in alphabetical order rather than grouped by stage, so a new key can be
     * placed by name without disturbing any numbering.
     */
    public static final String ACQUIRER_SELECT = "ACQUIRER_SELECT";
    public static final String ADDITIONAL_SALES_INFOMATION_HANDLING = "ADDITIONAL_SALES_INFOMATION_HANDLING";
    public static final String ADJUST_AMOUNT = "ADJUST_AMOUNT";
    public static final String AMOUNT_CONFIRMATION = "AMOUNT_CONFIRMATION";
    public static final String AMOUNT_ENTRY = "AMOUNT_ENTRY";
    public static final String APPENDED_DATA = "APPENDED_DATA";
    public static final String AUTHORISATION_CODE_ENTRY = "AUTHORISATION_CODE_ENTRY";
    public static final String CARDHOLDER_APPLICATION_CONFIRM = "CARDHOLDER_APPLICATION_CONFIRM";
    public static final String CARD_NUMBER_CONFIRM = "CARD_NUMBER_CONFIRM";
    public static final String DCC_CONFIRMATION = "DCC_CONFIRMATION";
    public static final String ELECTRONIC_SIGNATURE = "ELECTRONIC_SIGNATURE";
    public static final String ENTER_DATA_FROM_RECEIPT = "ENTER_DATA_FROM_RECEIPT";
    public static final String FORCE_TRANSACTION_APPROVAL = "FORCE_TRANSACTION_APPROVAL";
    /**
     * The HAP_ keys from here to HAP_TRANSACTION_FINALISATION form a run of eight host-side names
     * inside the alphabetical list. The remaining keys carry no shared prefix.
     */
    public static final String HAP_LOG_ENTRY_DATA_RETRIEVAL = "HAP_LOG_ENTRY_DATA_RETRIEVAL";
    public static final String HAP_ONLINE_APPROVAL_REQUEST = "HAP_ONLINE_APPROVAL_REQUEST";
    public static final String HAP_ONLINE_EXCHANGE_WITH_NFI_HOST = "HAP_ONLINE_EXCHANGE_WITH_NFI_HOST";
    public static final String HAP_ONLINE_EXCHANGE_WITH_THE_DCC_PROVIDER = "HAP_ONLINE_EXCHANGE_WITH_THE_DCC_PROVIDER";
    public static final String HAP_SEARCH_TRANSACTIONS = "HAP_SEARCH_TRANSACTIONS";
    public static final String HAP_STATUS = "HAP_STATUS";
    public static final String HAP_TRANSACTION_DATA_STORAGE = "HAP_TRANSACTION_DATA_STORAGE";
    public static final String HAP_TRANSACTION_FINALISATION = "HAP_TRANSACTION_FINALISATION";
    public static final String INSTALLMENT_PLAN_CONFIRM = "INSTALLMENT_PLAN_CONFIRM";
    public static final String INSTALLMENT_PLAN_SELECTION = "INSTALLMENT_PLAN_SELECTION";
    public static final String LANGUAGE_SELECT = "LANGUAGE_SELECT";
    public static final String LED_CONTROL = "LED_CONTROL";
    public static final String MANUAL_ENTRY = "MANUAL_ENTRY";
    public static final String MESSAGE_CONFIRM = "MESSAGE_CONFIRM";
    public static final String NOTIFY = "NOTIFY";
    public static final String PARTIALLY_APPROVAL_TRANSACTION_CONFIRM = "PARTIALLY_APPROVAL_TRANSACTION_CONFIRM";
    public static final String PARTIALLY_APPROVAL_TRANSACTION_REQUEST = "PARTIALLY_APPROVAL_TRANSACTION_REQUEST";
    public static final String PIN_ENTRY = "PIN_ENTRY";
    public static final String POSTPONE_ENTRY = "POSTPONE_ENTRY";
    public static final String PRINT_RECEIPT = "PRINT_RECEIPT";
    public static final String PRINT_REQUEST = "PRINT_REQUEST";
    public static final String RECURRING_PAYMENT_CONFIRM = "RECURRING_PAYMENT_CONFIRM";
    public static final String REFERENCE_ENTRY = "REFERENCE_ENTRY";
    public static final String SEARCH_TRANSACTION_RESULT_LIST = "SEARCH_TRANSACTION_RESULT_LIST";
    public static final String SERVICE_PERMITTED = "SERVICE_PERMITTED";
    public static final String UI_REQUEST = "UI_REQUEST";
}
