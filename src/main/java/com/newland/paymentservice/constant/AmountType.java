/*
 * Integer codes that tell a transaction amount apart from a cashback amount.
 */
package com.newland.paymentservice.constant;

public class AmountType {
    public static final int TRANSACTION_AMOUNT = 0;
    public static final int CASHBACK_AMOUNT = 1;
}
