package com.newland.paymentservice.core.scap.adapter;

import com.newland.paymentservice.listener.InteractionListenerJson;

/**
 * 输入类型界面Adapter接口
 */

public interface IEntryInteractionAdapter {

    /**
     * manual数据输入界面请求
     *
     * @param jsonRequest 参见ManualEntryRequest、
     * @param listener    参见ManualEntryResponse
     */
    void transferManualEntry(String jsonRequest, InteractionListenerJson listener);

    /**
     * refrence number数据输入请求
     *
     * @param jsonRequest 参见ReferenceEntryRequest
     * @param listener    参见ReferenceEntryResponse
     */
    void transferReferenceEntry(String jsonRequest, InteractionListenerJson listener);


    /**
     * transaction pin输入界面请求
     *
     * @param jsonRequest 参见PINEntryRequest
     * @param listener    参见PINEntryResponse
     */
    void transferPINEntry(String jsonRequest, InteractionListenerJson listener);


    /**
     * 金额输入界面请求
     *
     * @param jsonRequest 参见AmountEntryRequest
     * @param listener    参见AmountEntryResponse
     */
    void transferAmountEntry(String jsonRequest, InteractionListenerJson listener);


    /**
     * Postpone Entry界面请求
     *
     * @param jsonRequest 参见PostponeEntryRequest
     * @param listener    参见PostponeEntryResponse
     */
    void transferPostponeEntry(String jsonRequest, InteractionListenerJson listener);


    /**
     * 金额确认界面请求
     *
     * @param jsonRequest 参见AmountConfirmRequest
     * @param listener    参见AmountConfirmResponse
     */
    void transferAmountConfirm(String jsonRequest, InteractionListenerJson listener);


    /**
     * Language Selection界面请求
     *
     * @param jsonRequest 参见LanguageSelectionRequest
     * @param listener    参见LanguageSelectionResponse
     */
    void transferLanguageSelection(String jsonRequest, InteractionListenerJson listener);


    /**
     * card number确认界面请求
     *
     * @param jsonRequest 参见CardNumberConfirmRequest
     * @param listener    参见CardNumberConfirmResponse
     */
    void transferCardNumberConfirm(String jsonRequest, InteractionListenerJson listener);


    /**
     * Acquirer Selection界面请求
     *
     * @param jsonRequest 参见AcquirerSelectionRequest、
     * @param listener    参加AcquirerSelectionResponse
     */
    void transferAcquirerSelect(String jsonRequest, InteractionListenerJson listener);


    /**
     * Like the other selection requests, this takes the JSON request string and receives its
     * result through the listener.
     */
    void transferApplicationSelection(String jsonRequest, InteractionListenerJson listener);


    /**
     * Instalment Plan Selection界面请求
     *
     * @param jsonRequest 参见InstalmentPlanSelectionRequest、
     * @param listener    参加InstalmentPlanSelectionResponse
     */
    void transferInstalmentPlanSelection(String jsonRequest, InteractionListenerJson listener);


    /**
     * partial approved request界面请求
     *
     * @param jsonRequest 参见PartiallyApprovedRequest
     * @param listener    参见PartiallyApprovedConfirmResponse
     */
    void transferPartiallyApprovedRequest(String jsonRequest, InteractionListenerJson listener);


    /**
     * 服务接受确认界面请求
     *
     * @param jsonRequest 参见ServicePermittedRequest
     * @param listener    参见ServicePermittedResponse
     */
    void transferServicePermitted(String jsonRequest, InteractionListenerJson listener);


    /**
     * 部分授权交易确认界面请求
     *
     * @param jsonRequest 参见PartiallyApprovedConfirmRequest
     * @param listener    参见PartiallyApprovedConfirmResponse
     */
    void transferPartiallyApprovedConfirm(String jsonRequest, InteractionListenerJson listener);


    /**
     * This and the undocumented methods below share the same shape: a JSON request string, plus an
     * InteractionListenerJson through which the response comes back.
     */
    void transferForceTransactionApproval(String jsonRequest, InteractionListenerJson listener);


    /**
     * The request is passed as a JSON string, not a typed object. Implementations parse it
     * themselves.
     */
    void transferRecurringPaymentConfirm(String jsonRequest, InteractionListenerJson listener);


    void transferInstallmentPlanConfirm(String jsonRequest, InteractionListenerJson listener);


    /**
     * Same contract as the other entry methods: the request goes in as JSON and the outcome
     * returns via listener.
     */
    void transferAdjustAmount(String jsonRequest, InteractionListenerJson listener);


    void transferMessageConfirm(String jsonRequest, InteractionListenerJson listener);

    /**
     * Takes the same two arguments as every other request method except transferLedControl.
     */
    void transferSearchTransactionResultList(String jsonRequest, InteractionListenerJson listener);

    /**
     * 综合处理（所有附加数据）界面请求
     *
     * @param jsonRequest 参见AdditionalSalesInformationHandingRequest
     * @param listener    参见AdditionalSalesInformationHandingResponse
     */
    void transferAdditionalSalesInformationHanding(String jsonRequest, InteractionListenerJson listener);


    /**
     * 签名界面请求
     *
     * @param jsonRequest 参见ElectronicSignEntryRequest
     * @param listener    参见ElectronicSignEntryResponse
     */
    void transferElectronicSignEntry(String jsonRequest, InteractionListenerJson listener);


    /**
     * 授权码输入界面请求
     *
     * @param jsonRequest 参见AuthorisationCodeEntryRequest
     * @param listener    参见AuthorisationCodeEntryResponse
     */
    void transferAuthorisationCodeEntry(String jsonRequest, InteractionListenerJson listener);


    /**
     * Follows the same JSON-plus-listener contract as the documented entry requests above.
     */
    void transferEnterDataFromReceipt(String jsonRequest, InteractionListenerJson listener);


    void transferDCCConfirm(String jsonRequest, InteractionListenerJson listener);


    /**
     * Separate from IPrintInteractionAdapter.transferPrintReceipt; the two are distinct entry
     * points with their own signatures.
     */
    void transferPrintRequest(String jsonRequest, InteractionListenerJson listener);


    /**
     * Same JSON request and listener pairing as the other transfer methods.
     */
    void transferAppendedData(String jsonRequest, InteractionListenerJson listener);


    /**
     * Unlike every other method here, this takes no listener, so callers get nothing back through
     * this interface.
     */
    void transferLedControl(String jsonRequest);

}
