/*
 * Callback for the result step: finish reports whether the flow can go on, together with the
 * transaction info, and getReceipt returns a Bitmap for a receipt request.
 */
package com.newland.channel.base.callback;

import android.graphics.Bitmap;

import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;

public interface ResultConfirmListener {

    void finish(boolean canGoOn, TransactionInfo transactionInfo);

    Bitmap getReceipt(ReceiptRequestBean bean);
}
