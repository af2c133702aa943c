package com.newland.hicore.base.listeners;

/**
 * Receives each progress step as one of the TransProcessStatus strings.
 */
public interface TransactionStatusListener {
    /**
     * update transaction status
     * @param transactionStatus transaction status , see {@link com.newland.hicore.base.constant.TransProcessStatus}
     */
    void status(String transactionStatus);
}
