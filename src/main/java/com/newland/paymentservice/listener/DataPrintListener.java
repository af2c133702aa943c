package com.newland.paymentservice.listener;

import com.newland.paymentservice.bean.iscap.request.ReceiptBean;

/**
 * 功能描述:打印类交互接口
 */
public interface DataPrintListener {
    /**
     *  Print Receipt回调
     * @param receiptBean
     * @param interactionListener
     */
    void printReceipt(ReceiptBean receiptBean, InteractionListener interactionListener);
}
