/*
 * Carries JSON-string requests for cardholder entry interactions to the entry-interaction object
 * that ScapManager supplies. Each transfer method first turns its JSON into the matching request
 * bean. It then wraps the caller's InteractionListenerJson in an InteractionListener that turns
 * the response bean back into JSON, records a start timestamp and hands both to the matching
 * method of the shared entry interaction. Responses come back through that wrapper, which records
 * a closing timestamp before forwarding. The entry interaction sits in a static field that the
 * constructor fills, so transfer calls do nothing until an instance has been constructed.
 */
package com.newland.paymentservice.jnimode.adapter;

import com.newland.paymentservice.bean.AbstractResponseBean;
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
import com.newland.paymentservice.core.scap.adapter.IEntryInteractionAdapter;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.paymentservice.listener.InteractionListenerJson;
import com.newland.paymentservice.utils.JsonUtils;
import com.newland.paymentservice.utils.TimeStampRecorder;
import com.newland.paymentservice.utils.XLog;
import com.newland.scap.ScapManager;
import com.newland.scap.impl.AbstractEntryInteraction;

public class EntryInteractionAdapter implements IEntryInteractionAdapter {
    /**
     * Static, so every instance shares one reference, and each new EntryInteractionAdapter
     * replaces it with whatever ScapManager returns at that moment. While it is null, every
     * transfer method returns at once: nothing is parsed, no timestamp is recorded and the
     * caller's listener is never called.
     */
    private static AbstractEntryInteraction entryInteraction;

    /**
     * Reads the entry interaction from the ScapManager singleton into the shared static field;
     * transfer calls made before the first construction see null and are dropped.
     */
    public EntryInteractionAdapter() {
        entryInteraction = ScapManager.getInstance().getEntryInteraction();
    }

    /**
     * Adapts the JSON-facing listener to the bean-facing listener that the entry interaction
     * expects. The wrapper keeps listenerJson and, on each response, records the stamp tagged
     * 0xfe, 0xff, serialises the response bean and forwards the exit code unchanged together with
     * that JSON. Each request gets its own wrapper, so every response reaches the listener that
     * came with its own request.
     */
    public InteractionListener getInteractionListener(final InteractionListenerJson listenerJson) {
        return new InteractionListener() {
            @Override
            public void response(String exitCode, AbstractResponseBean abstractResponseBean) {
                // Taken before serialisation, so the time spent building the JSON falls after this
                // stamp.
                TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfe, (byte) 0xff);
                String respJson = JsonUtils.beanToJson(abstractResponseBean);
                listenerJson.response(exitCode, respJson);
            }
        };
    }

    /**
     * Pattern shared by the listener-based transfer methods below: parse the JSON into the request
     * bean, build the wrapper listener, stamp 0xfd with a tag for this operation (11 here) just
     * before dispatch, then pass bean and wrapper to the entry interaction. Parsing happens before
     * the 0xfd stamp, so JSON conversion lies outside the span from that stamp to the wrapper's
     * 0xfe, 0xff stamp.
     */
    @Override
    public void transferServicePermitted(String permitJSON, InteractionListenerJson listener) {
        XLog.d("1111 into transferServicePermitted......");
        if (entryInteraction != null) {
            PermitBean permitBean = JsonUtils.jsonToBeanAndLog(permitJSON, PermitBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 11);
            entryInteraction.servicePermitted(permitBean, interactionListener);
        }
    }

    /**
     * Same sequence with tag 12; the bean goes to the entry interaction's PINEntry method.
     */
    @Override
    public void transferPINEntry(String pinJSON, InteractionListenerJson listener) {
        XLog.d("1111 into transferPINEntry......");
        if (entryInteraction != null) {
            PINEntryBean pinEntryBean = JsonUtils.jsonToBeanAndLog(pinJSON, PINEntryBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 12);
            entryInteraction.PINEntry(pinEntryBean, interactionListener);
        }
    }

    /**
     * Tag 13; a ManualEntryBean is dispatched to manualEntry.
     */
    @Override
    public void transferManualEntry(String manualJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            ManualEntryBean manualEntryBean = JsonUtils.jsonToBeanAndLog(manualJSON, ManualEntryBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 13);
            entryInteraction.manualEntry(manualEntryBean, interactionListener);
        }
    }

    /**
     * Tag 14; the ApplicationSelectionBean goes to applicationSelection and the choice comes back
     * through the wrapper.
     */
    @Override
    public void transferApplicationSelection(String appSelJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            ApplicationSelectionBean appSelBean = JsonUtils.jsonToBeanAndLog(appSelJSON, ApplicationSelectionBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 14);
            entryInteraction.applicationSelection(appSelBean, interactionListener);
        }
    }

    /**
     * Uses tag 16, while transferAmountConfirm below uses 15. Tags go with the operation, not with
     * the order of methods in this class, so moving methods around must keep each tag with its own
     * operation.
     */
    @Override
    public void transferAmountEntry(String amountJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            AmountEntryBean amountBean = JsonUtils.jsonToBeanAndLog(amountJSON, AmountEntryBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 16);
            entryInteraction.amountEntry(amountBean, interactionListener);
        }
    }

    /**
     * Tag 15; the AmountConfirmBean is dispatched to amountConfirm.
     */
    @Override
    public void transferAmountConfirm(String amountJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            AmountConfirmBean amountBean = JsonUtils.jsonToBeanAndLog(amountJSON, AmountConfirmBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 15);
            entryInteraction.amountConfirm(amountBean, interactionListener);
        }
    }

    /**
     * Tag 17; an EnterDataFromReceiptBean goes to enterDataFromReceipt.
     */
    @Override
    public void transferEnterDataFromReceipt(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EnterDataFromReceiptBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EnterDataFromReceiptBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 17);
            entryInteraction.enterDataFromReceipt(entryBean, interactionListener);
        }
    }

    /**
     * Tag 18; the SearchResultBean is handed to searchTransactionResultList.
     */
    @Override
    public void transferSearchTransactionResultList(String searchResultJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            SearchResultBean searchResultBean = JsonUtils.jsonToBeanAndLog(searchResultJSON, SearchResultBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 18);
            entryInteraction.searchTransactionResultList(searchResultBean, interactionListener);
        }
    }

    /**
     * Tag 19; the DCCConfirmBean is dispatched to DCCConfirm.
     */
    @Override
    public void transferDCCConfirm(String dccConfirmJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            DCCConfirmBean dccConfirmBean = JsonUtils.jsonToBeanAndLog(dccConfirmJSON, DCCConfirmBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 19);
            entryInteraction.DCCConfirm(dccConfirmBean, interactionListener);
        }
    }

    /**
     * Tag 20; the InstallmentPlanBean goes to installmentPlanConfirm. Selecting a plan is a
     * separate operation, transferInstalmentPlanSelection, with tag 41.
     */
    @Override
    public void transferInstallmentPlanConfirm(String installmentJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            InstallmentPlanBean installmentPlanBean = JsonUtils.jsonToBeanAndLog(installmentJSON, InstallmentPlanBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 20);
            entryInteraction.installmentPlanConfirm(installmentPlanBean, interactionListener);
        }
    }

    /**
     * Tag 21; the RecurringPaymentBean is passed to recurringPaymentConfirm.
     */
    @Override
    public void transferRecurringPaymentConfirm(String recurringJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            RecurringPaymentBean recurringBean = JsonUtils.jsonToBeanAndLog(recurringJSON, RecurringPaymentBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 21);
            entryInteraction.recurringPaymentConfirm(recurringBean, interactionListener);
        }
    }

    /**
     * The reference, authorisation-code, postpone and force-approval entries all parse into the
     * plain EntryBaseBean. They differ only in their tag (22, 23, 24 and 25 in that order) and in
     * the entry-interaction method they call.
     */
    @Override
    public void transferReferenceEntry(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EntryBaseBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EntryBaseBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 22);
            entryInteraction.referenceEntry(entryBean, interactionListener);
        }
    }

    @Override
    public void transferAuthorisationCodeEntry(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EntryBaseBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EntryBaseBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 23);
            entryInteraction.authorisationCodeEntry(entryBean, interactionListener);
        }
    }

    @Override
    public void transferPostponeEntry(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EntryBaseBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EntryBaseBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 24);
            entryInteraction.postponeEntry(entryBean, interactionListener);
        }
    }

    @Override
    public void transferForceTransactionApproval(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EntryBaseBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EntryBaseBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 25);
            entryInteraction.forceTransactionApproval(entryBean, interactionListener);
        }
    }

    /**
     * Tag 27, while the partial-approval confirm step below uses 26.
     */
    @Override
    public void transferPartiallyApprovedRequest(String partiallyJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            PartiallyApprovedBean partiallyBean = JsonUtils.jsonToBeanAndLog(partiallyJSON, PartiallyApprovedBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 27);
            entryInteraction.partiallyApprovedRequest(partiallyBean, interactionListener);
        }
    }

    /**
     * Tag 26; the confirm step needs only an EntryBaseBean, while the request above takes a
     * PartiallyApprovedBean.
     */
    @Override
    public void transferPartiallyApprovedConfirm(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EntryBaseBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EntryBaseBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 26);
            entryInteraction.partiallyApprovedConfirm(entryBean, interactionListener);
        }
    }

    /**
     * Tag 28; an EntryBaseBean is passed to additionalSalesInformationHanding, the name the entry
     * interaction uses.
     */
    @Override
    public void transferAdditionalSalesInformationHanding(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EntryBaseBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EntryBaseBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 28);
            entryInteraction.additionalSalesInformationHanding(entryBean, interactionListener);
        }
    }

    /**
     * Tag 31; the CardNumberConfirmBean goes to cardNumberConfirm.
     */
    @Override
    public void transferCardNumberConfirm(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            CardNumberConfirmBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, CardNumberConfirmBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 31);
            entryInteraction.cardNumberConfirm(entryBean, interactionListener);
        }
    }

    /**
     * The only method here with neither listener nor timestamp: the LED bean is passed to
     * ledControl and nothing reports back to the caller. Like the others, it does nothing while
     * the entry interaction is null.
     */
    @Override
    public void transferLedControl(String entryJSON) {
        if (entryInteraction != null) {
            LedParamBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, LedParamBean.class);
            entryInteraction.ledControl(entryBean);
        }
    }

    /**
     * Tag 33; the AcquirerSelBean is dispatched to acquirerSelect.
     */
    @Override
    public void transferAcquirerSelect(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            AcquirerSelBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, AcquirerSelBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 33);
            entryInteraction.acquirerSelect(entryBean, interactionListener);
        }
    }

    /**
     * Tag 34; the AdjustAmountBean goes to adjustAmount.
     */
    @Override
    public void transferAdjustAmount(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            AdjustAmountBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, AdjustAmountBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 34);
            entryInteraction.adjustAmount(entryBean, interactionListener);
        }
    }

    /**
     * Tag 35; the AppendedDataBean goes to appendedData.
     */
    @Override
    public void transferAppendedData(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            AppendedDataBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, AppendedDataBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 35);
            entryInteraction.appendedData(entryBean, interactionListener);
        }
    }

    /**
     * Tag 36; the EntryBaseBean is dispatched to the entry interaction's electronicSignature
     * method.
     */
    @Override
    public void transferElectronicSignEntry(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EntryBaseBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EntryBaseBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 36);
            entryInteraction.electronicSignature(entryBean, interactionListener);
        }
    }

    /**
     * Tag 37; the EntryBaseBean goes to printRequest.
     */
    @Override
    public void transferPrintRequest(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            EntryBaseBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, EntryBaseBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 37);
            entryInteraction.printRequest(entryBean, interactionListener);
        }
    }

    /**
     * Tag 38; a LanguageSelectionRequestBean is passed to languageSelection.
     */
    @Override
    public void transferLanguageSelection(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            LanguageSelectionRequestBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, LanguageSelectionRequestBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 38);
            entryInteraction.languageSelection(entryBean, interactionListener);
        }
    }

    /**
     * Tag 40. Tag 39 belongs to the NFI host exchange in HostAcquirerInteractionAdapter, so no tag
     * is used twice across the two adapters.
     */
    @Override
    public void transferMessageConfirm(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            MessageConfirmBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, MessageConfirmBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 40);
            entryInteraction.messageConfirm(entryBean, interactionListener);
        }
    }

    /**
     * Tag 41, the highest entry tag; an InstallmentSelectionBean goes to instalmentPlanSelection.
     */
    @Override
    public void transferInstalmentPlanSelection(String entryJSON, InteractionListenerJson listener) {
        if (entryInteraction != null) {
            InstallmentSelectionBean entryBean = JsonUtils.jsonToBeanAndLog(entryJSON, InstallmentSelectionBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 41);
            entryInteraction.instalmentPlanSelection(entryBean, interactionListener);
        }
    }

}
