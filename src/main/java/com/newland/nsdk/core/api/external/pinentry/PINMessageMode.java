/*
 * Chooses between the default PIN message mode and amount-plus-transaction-type input.
 */
package com.newland.nsdk.core.api.external.pinentry;

public enum PINMessageMode {
    /**
     * 默认模式
     */
    DEFAULT,

    /**
     * 金额+交易种类输入模式
     */
    TRANSACTION_TYPE_AMOUNT
}
