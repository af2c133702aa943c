/*
 * Declares the input callbacks an implementer handles during a transaction: amounts, PIN, card
 * data, confirmations, selections, instalments, signatures and language. Each method gets a
 * request bean describing the prompt and an InteractionListener. The implementer answers by
 * calling response on that listener with an exit code and a response bean, which adapters like
 * those above can serialise to JSON. ledControl is the one exception: it takes no listener, so no
 * reply is expected. Several prompts share the generic EntryBaseBean instead of a dedicated
 * request type.
 */
package com.newland.paymentservice.listener;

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

/**
 * 功能描述:录入类交互回调接口
 */
public interface DataEntryListener {

    /** 金额录入指令*/
    void amountEntry(AmountEntryBean amountEntryBean, InteractionListener interactionListener);

    /** 输入金额确认指令*/
    void amountConfirm(AmountConfirmBean amountConfirmBean, InteractionListener interactionListener);

    /** 暂未完成录入操作*/
    void postponeEntry(EntryBaseBean entryBaseBean, InteractionListener interactionListener);

    /** 提示客户打印收据 */
    void printRequest(EntryBaseBean entryBaseBean, InteractionListener interactionListener);

    /** 商户手动输入卡号*/
    void enterDataFromReceipt(EnterDataFromReceiptBean enterDataFromReceiptBean, InteractionListener interactionListener);

    /** Reference单据录入*/
    void referenceEntry(EntryBaseBean entryBaseBean, InteractionListener interactionListener);

    /**
     * Takes only the generic EntryBaseBean, so any request-specific data has to come from fields
     * of that base type.
     */
    void additionalSalesInformationHanding(EntryBaseBean entryBaseBean, InteractionListener interactionListener);

    /**
     * Has its own AppendedDataBean request type, but still replies through
     * interactionListener.response.
     */
    void appendedData(AppendedDataBean appendedDataBean, InteractionListener interactionListener);

    /** 确保交易的结果来自于联机交易或者获得电子签名?*/
    void forceTransactionApproval(EntryBaseBean entryBaseBean, InteractionListener interactionListener);

    /**
     * Another prompt carried by the plain EntryBaseBean with no dedicated request class.
     */
    void authorisationCodeEntry(EntryBaseBean entryBaseBean, InteractionListener interactionListener);

    /** pin密码输入*/
    void PINEntry(PINEntryBean pinEntryBean, InteractionListener interactionListener);

    /**
     * CardNumberConfirmBean is imported from the iscap package rather than iscap.request, where
     * most beans here live.
     */
    void cardNumberConfirm(CardNumberConfirmBean cardNumberConfirmBean, InteractionListener interactionListener);

    /**
     * The adjustment request arrives as an AdjustAmountBean, and the result goes back through the
     * listener.
     */
    void adjustAmount(AdjustAmountBean adjustAmountBean, InteractionListener interactionListener);

    /** DCC确认页面 DCC卡等级选择*/
    void DCCConfirm(DCCConfirmBean dccConfirmBean, InteractionListener interactionListener);

    /**
     * Partial approval uses two calls with different inputs: the request carries a
     * PartiallyApprovedBean, while the confirm step gets only an EntryBaseBean.
     */
    void partiallyApprovedRequest(PartiallyApprovedBean partiallyApprovedBean, InteractionListener interactionListener);

    void partiallyApprovedConfirm(EntryBaseBean entryBaseBean, InteractionListener interactionListener);

    /** 电子签名*/
    void electronicSignature(EntryBaseBean entryBaseBean, InteractionListener interactionListener);

    /**
     * The selection choices arrive in an AcquirerSelBean, and the chosen result is returned
     * through the listener.
     */
    void acquirerSelect(AcquirerSelBean acquirerSelBean, InteractionListener interactionListener);

    /**
     * Manual entry gets its own ManualEntryBean, unlike enterDataFromReceipt, which uses a bean
     * from the iscap package.
     */
    void manualEntry(ManualEntryBean manualEntryBean, InteractionListener interactionListener);

    /** 单据查询*/
    void searchTransactionResultList(SearchResultBean searchResultBean, InteractionListener interactionListener);

    /** 重复支付，部分钱 是还是不是*/
    void recurringPaymentConfirm(RecurringPaymentBean recurringPaymentConfirmBean, InteractionListener interactionListener);

    /** 账户限定*/
    void servicePermitted(PermitBean servicePermittedBean, InteractionListener interactionListener);

    /** 确认交易参数*/
    void messageConfirm(MessageConfirmBean messageConfirmBean, InteractionListener interactionListener);

    /**
     * Choices come in an ApplicationSelectionBean, and the selection is reported through
     * interactionListener.
     */
    void applicationSelection(ApplicationSelectionBean applicationSelectionBean, InteractionListener interactionListener);

    /** 分期计划选择*/
    void instalmentPlanSelection(InstallmentSelectionBean installmentSelectionBean, InteractionListener interactionListener);

    /** 分期计划确认*/
    void installmentPlanConfirm(InstallmentPlanBean installmentPlanConfirmBean, InteractionListener interactionListener);

    /** led指令*/
    void ledControl(LedParamBean ledParamBean);

    /** 语言选择*/
    void languageSelection(LanguageSelectionRequestBean languageSelectionRequestBean, InteractionListener interactionListener);
}
