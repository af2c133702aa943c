/*
 * String constants naming the two receipt kinds, transaction and settlement.
 */
package com.newland.channel.constant;

public class ReceiptType {
    public static final String RECEIPT_TYPE_TRANSACTION = "TRANSACTION";
    public static final String RECEIPT_TYPE_SETTLE = "SETTLE";
}
