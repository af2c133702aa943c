/*
 * Defines the callbacks through which the interaction modules hand work to the application: card
 * prompts and results from UI requests, end of transaction, four entry requests and online
 * authorisation. Each method taking an InteractionListener has to answer through it, because the
 * forwarding modules do not reply themselves. transactionDataStorage instead returns its result
 * directly.
 */
package com.newland.hicore.InteractionImpl;

import com.newland.paymentservice.bean.ihap.AuthorizationBean;
import com.newland.paymentservice.bean.ihap.RecordBean;
import com.newland.paymentservice.bean.iscap.CardNumberConfirmBean;
import com.newland.paymentservice.bean.iscap.request.ApplicationSelectionBean;
import com.newland.paymentservice.bean.iscap.request.ManualEntryBean;
import com.newland.paymentservice.bean.iscap.request.PINEntryBean;
import com.newland.paymentservice.listener.InteractionListener;

/**
 * 描述:内核监听
 * <p/>
 */
public interface PaymentServiceInnerListener {
    /**
     * UI模块的内核监听
     * @param supportInterface 接口类型
     * @param listener 回复
     */
    void presentCard(int supportInterface, InteractionListener listener);

    /**
     * Called for message 10 unless its addition code is -3; removedCard below follows message 63.
     */
    void removingCard(InteractionListener listener);

    void removedCard(InteractionListener listener);

    /**
     * message is the resolved display text, possibly the kernel's addition message; messageId is
     * the raw kernel ID.
     */
    void updateCardUi(String messageId, int supportInterface, String message, InteractionListener listener);

    /**
     * isSuccess is true only for message 03; 07 and C9 both report false.
     */
    void onTransResult(boolean isSuccess, Integer additionCode,InteractionListener listener);

    /**
     * Called when a notification carries the transaction-end result.
     */
    void onTransEnd(InteractionListener listener);

    /**
     * 输入交互模块监听
     */
    void PINEntry(PINEntryBean pinEntryBean, InteractionListener listener);

    void manualEntry(ManualEntryBean manualEntryBean, InteractionListener listener);

    void applicationSelection(ApplicationSelectionBean applicationSelectionBean, InteractionListener listener);

    void cardNumberConfirm(CardNumberConfirmBean cardNumberConfirmBean, InteractionListener listener);

    /**
     * 联机交易模块监听
     */
    void onlineAuthorization(AuthorizationBean authorizationBean, InteractionListener listener);

    /**
     * Its return value becomes the result of the host module's transactionDataStorage.
     */
    boolean transactionDataStorage(RecordBean recordBean);

}
