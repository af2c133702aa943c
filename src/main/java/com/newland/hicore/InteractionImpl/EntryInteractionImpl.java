/*
 * Answers the payment kernel's input requests for one transaction, each through the
 * InteractionListener passed with it. Four requests need the cardholder or operator: PIN entry,
 * manual card entry, application selection and card number confirmation. These are handed
 * unchanged to the inner listener obtained from HiCoreService, together with the same
 * InteractionListener, so the reply comes from there. Every other request is logged and
 * acknowledged at once with "Done" and a null payload, leaving its bean unread; the exceptions are
 * servicePermitted, which reads two amounts for the log, and ledControl, which has no listener and
 * only logs. The class keeps no state of its own.
 */
package com.newland.hicore.InteractionImpl;

import com.newland.hicore.HiCoreService;
import com.newland.paymentservice.bean.iscap.CardNumberConfirmBean;
import com.newland.paymentservice.bean.iscap.EnterDataFromReceiptBean;
import com.newland.paymentservice.bean.iscap.request.AcquirerSelBean;
import com.newland.paymentservice.bean.iscap.request.AdjustAmountBean;
import com.newland.paymentservice.bean.iscap.request.AmountConfirmBean;
import com.newland.paymentservice.bean.iscap.request.AmountEntryBean;
import com.newland.paymentservice.bean.iscap.request.AppendedDataBean;
import com.newland.paymentservice.bean.iscap.request.ApplicationSelectionBean;
import com.newland.paymentservice.bean.iscap.request.DCCConfirmBean;
import com.newland.paymentservice.bean.iscap.request.EntryBaseBean;
import com.newland.paymentservice.bean.iscap.request.InstallmentPlanBean;
import com.newland.paymentservice.bean.iscap.request.InstallmentSelectionBean;
import com.newland.paymentservice.bean.iscap.request.LanguageSelectionRequestBean;
import com.newland.paymentservice.bean.iscap.request.LedParamBean;
import com.newland.paymentservice.bean.iscap.request.ManualEntryBean;
import com.newland.paymentservice.bean.iscap.request.MessageConfirmBean;
import com.newland.paymentservice.bean.iscap.request.PINEntryBean;
import com.newland.paymentservice.bean.iscap.request.PartiallyApprovedBean;
import com.newland.paymentservice.bean.iscap.request.PermitBean;
import com.newland.paymentservice.bean.iscap.request.RecurringPaymentBean;
import com.newland.paymentservice.bean.iscap.request.SearchResultBean;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.scap.impl.AbstractEntryInteraction;
import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * 输入交互模块
 */
public class EntryInteractionImpl extends AbstractEntryInteraction {

    /**
     * Logs the transaction and protected amounts, so permitBean must be non-null, then replies
     * "Done" with no data whatever those amounts are.
     */
    @Override
    public void servicePermitted(PermitBean permitBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction servicePermitted:" + permitBean.getTransactionAmount()
                + "--" + permitBean.getProtectedAmount());
        interactionListener.response("Done", null);
    }

    /**
     * Forwards without logging, unlike the other forwarded requests. No reply is sent here, so
     * answering falls to the inner listener, which receives the same InteractionListener.
     */
    @Override
    public void PINEntry(PINEntryBean pinEntryBean, InteractionListener interactionListener) {
        HiCoreService.getInstance().getInnerListener().PINEntry(pinEntryBean,interactionListener);
    }

    /**
     * Logs, then delegates manual card entry to the inner listener; this method itself never calls
     * response.
     */
    @Override
    public void manualEntry(ManualEntryBean manualEntryBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction manualEntry");
        HiCoreService.getInstance().getInnerListener().manualEntry(manualEntryBean,interactionListener);
    }

    /**
     * Enters no amount: the reply is "Done" with a null payload, and amountEntryBean is never
     * read.
     */
    @Override
    public void amountEntry(AmountEntryBean amountEntryBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction amountEntry");
        interactionListener.response("Done", null);

    }

    /**
     * Application choice is left to the inner listener, which receives the bean unchanged and the
     * listener to answer with.
     */
    @Override
    public void applicationSelection(ApplicationSelectionBean applicationSelectionBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction applicationSelection");
        HiCoreService.getInstance().getInnerListener().applicationSelection(applicationSelectionBean,interactionListener);
    }

    /**
     * Confirms any amount without showing it; the bean is ignored.
     */
    @Override
    public void amountConfirm(AmountConfirmBean amountConfirmBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction amountConfirm");
        interactionListener.response("Done", null);
    }

    /**
     * Nothing is taken from a receipt; the request is acknowledged with null data.
     */
    @Override
    public void enterDataFromReceipt(EnterDataFromReceiptBean enterDataFromReceiptBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction enterDataFromReceipt");
        interactionListener.response("Done", null);
    }

    /**
     * Search results are neither shown nor chosen from; the acknowledgement carries null as its
     * data.
     */
    @Override
    public void searchTransactionResultList(SearchResultBean searchResultBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction searchTransactionResultList");
        interactionListener.response("Done", null);
    }

    /**
     * The DCC request is not presented to anyone; the reply is "Done" with null data whatever the
     * bean holds.
     */
    @Override
    public void DCCConfirm(DCCConfirmBean dccConfirmBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction DCCConfirm");
        interactionListener.response("Done", null);
    }

    /**
     * Installment plan and recurring payment confirmations, this method and the next, are both
     * acknowledged without any user interaction.
     */
    @Override
    public void installmentPlanConfirm(InstallmentPlanBean installmentPlanBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction installmentPlanConfirm");
        interactionListener.response("Done", null);
    }

    @Override
    public void recurringPaymentConfirm(RecurringPaymentBean recurringPaymentBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction recurringPaymentConfirm");
        interactionListener.response("Done", null);
    }

    /**
     * This method and the next three take an EntryBaseBean and enter no reference, code or
     * decision. Each is answered "Done" with null data.
     */
    @Override
    public void referenceEntry(EntryBaseBean entryBaseBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction referenceEntry");
        interactionListener.response("Done", null);
    }

    @Override
    public void authorisationCodeEntry(EntryBaseBean entryBaseBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction authorisationCodeEntry");
        interactionListener.response("Done", null);
    }

    @Override
    public void postponeEntry(EntryBaseBean entryBaseBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction postponeEntry");
        interactionListener.response("Done", null);
    }

    @Override
    public void forceTransactionApproval(EntryBaseBean entryBaseBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction forceTransactionApproval");
        interactionListener.response("Done", null);
    }

    /**
     * Partial approval requests and their confirmation, in the next method, are acknowledged the
     * same way; no amount or choice is returned.
     */
    @Override
    public void partiallyApprovedRequest(PartiallyApprovedBean partiallyApprovedBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction partiallyApprovedRequest");
        interactionListener.response("Done", null);
    }

    @Override
    public void partiallyApprovedConfirm(EntryBaseBean entryBaseBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction partiallyApprovedConfirm");
        interactionListener.response("Done", null);
    }

    /**
     * Additional sales information is not collected; the bean is ignored.
     */
    @Override
    public void additionalSalesInformationHanding(EntryBaseBean entryBaseBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction additionalSalesInformationHanding");
        interactionListener.response("Done", null);
    }

    /**
     * Forwarded like PINEntry: the inner listener gets the bean and the listener, and any reply
     * comes from it, not from here.
     */
    @Override
    public void cardNumberConfirm(CardNumberConfirmBean cardNumberConfirmBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction cardNumberConfirm");
        HiCoreService.getInstance().getInnerListener().cardNumberConfirm(cardNumberConfirmBean,interactionListener);
    }


    /**
     * Only logs; the LED parameters are not acted on. The method has no listener, so there is no
     * reply to send.
     */
    @Override
    public void ledControl(LedParamBean ledParamBean) {
        LoggerUtils.d("HICORE EntryInteraction ledParamBean");

    }

    /**
     * No acquirer is picked; the listener gets null as data.
     */
    @Override
    public void acquirerSelect(AcquirerSelBean acquirerSelBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction acquirerSelect");
        interactionListener.response("Done", null);
    }

    /**
     * No new amount is produced here; the reply carries null.
     */
    @Override
    public void adjustAmount(AdjustAmountBean adjustAmountBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction adjustAmount");
        interactionListener.response("Done", null);
    }

    /**
     * Appended data is neither read nor added to.
     */
    @Override
    public void appendedData(AppendedDataBean appendedDataBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction appendedData");
        interactionListener.response("Done", null);
    }

    /**
     * No signature is captured, and null is returned as the data.
     */
    @Override
    public void electronicSignature(EntryBaseBean entryBaseBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction electronicSignature");
        interactionListener.response("Done", null);
    }

    /**
     * Nothing is printed for this request.
     */
    @Override
    public void printRequest(EntryBaseBean entryBaseBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction printRequest");
        interactionListener.response("Done", null);
    }

    /**
     * No language is chosen; null is returned as the data.
     */
    @Override
    public void languageSelection(LanguageSelectionRequestBean languageSelectionRequestBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction languageSelection");
        interactionListener.response("Done", null);
    }

    /**
     * The message is not displayed; confirmation is given immediately.
     */
    @Override
    public void messageConfirm(MessageConfirmBean messageConfirmBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction messageConfirm");
        interactionListener.response("Done", null);
    }

    @Override
    public void instalmentPlanSelection(InstallmentSelectionBean installmentSelectionBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE EntryInteraction instalmentPlanSelection");
        interactionListener.response("Done", null);
    }
}
