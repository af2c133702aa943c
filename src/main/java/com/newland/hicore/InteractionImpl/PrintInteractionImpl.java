/*
 * Acknowledges each receipt print request with "Done" and no data after logging the bean's
 * toString; nothing is printed, and receiptBean must be non-null.
 */
package com.newland.hicore.InteractionImpl;

import com.newland.paymentservice.bean.iscap.request.ReceiptBean;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.scap.impl.AbstractPrintInteraction;
import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * 打印交互模块
 */
public class PrintInteractionImpl extends AbstractPrintInteraction {
    @Override
    public void printReceipt(ReceiptBean receiptBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE PrintInteractionIml printReceipt:" + receiptBean.toString());
        interactionListener.response("Done", null);
    }
}
