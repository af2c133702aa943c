/*
 * Callbacks that receive a TxnResult, where the first one returns a TxnResult back to its caller.
 */
package com.newland.hicore.base.listeners;

import com.newland.hicore.base.beans.TxnResult;

public interface TxnListener {

    TxnResult onAddPreRecord(TxnResult txnResult);

    void onResult(boolean continueEnabled, TxnResult txnResult);
}
