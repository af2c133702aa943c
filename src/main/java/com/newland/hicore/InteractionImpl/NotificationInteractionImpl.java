/*
 * Routes kernel notifications. The one marking transaction end goes to the inner listener's
 * onTransEnd, which receives the reply listener; any other result is only logged and acknowledged
 * with "Done".
 */
package com.newland.hicore.InteractionImpl;

import com.newland.hicore.HiCoreService;
import com.newland.paymentservice.bean.iscap.request.NotifyBean;
import com.newland.paymentservice.constant.TransactionResult;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.scap.impl.AbstractNotificationInteraction;
import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * 通知交互模块
 */
public class NotificationInteractionImpl extends AbstractNotificationInteraction {

    @Override
    public void Notify(NotifyBean notifyBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE NotificationInteractionIml Notify:" + notifyBean.getTransactionResult()
                + "--" + notifyBean.getReferralAttendantMessage() + "--" + notifyBean.getTransactionResultErrCode());
        // getTransactionResult() is dereferenced here, so it must not be null; the comparison uses
        // equals, not identity.
        if (notifyBean.getTransactionResult().equals(TransactionResult.TRANSACTION_END_FLAG)) {
            HiCoreService.getInstance().getInnerListener().onTransEnd(interactionListener);
        } else {
            interactionListener.response("Done", null);
        }
    }

}
