/*
 * Two-digit codes choosing what a cancel ends: the transaction, the transaction without a result,
 * or every event.
 */
package com.newland.paymentservice.constant;

/**
 * 取消交易的方式
 */
public class CancelBehavior {
    public static final String CANCEL_TRANSACTION = "00";
    public static final String CANCEL_TRANSACTION_WITHOUT_RESULT = "01";
    public static final String CANCEL_ALL_EVENT = "02";
}
