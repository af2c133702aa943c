/*
 * Receives every native callback through one entry point, routes it by function id to a handler,
 * and turns each into a call on one of six adapters that outside code stores through the setters.
 * Most handlers block. Each creates a fresh lock, marks the object as inside a callback, and
 * passes the request JSON and a listener to an adapter. It then waits on the lock and, once
 * released, converts the listener's exit code into respCode[0] and returns the listener's JSON.
 * The lock field and the inCallback flag are shared by all handlers, and unlockCallback releases
 * whichever lock is current. A few handlers call their adapter synchronously, and the pinpad
 * methods pass byte I/O straight through.
 */
package com.newland.paymentservice.core.jni;

import com.newland.paymentservice.bean.ihap.AuthorisationResponseBean;
import com.newland.paymentservice.bean.ihap.AuthorizationBean;
import com.newland.paymentservice.bean.ihap.DCCBean;
import com.newland.paymentservice.bean.ihap.DCCResponseBean;
import com.newland.paymentservice.bean.ihap.HAPCompletionBean;
import com.newland.paymentservice.bean.ihap.OnlineNFIHostRequestBean;
import com.newland.paymentservice.bean.ihap.OnlineNFIHostResponseBean;
import com.newland.paymentservice.bean.ihap.RecordBean;
import com.newland.paymentservice.bean.ihap.SearchLogCriteria;
import com.newland.paymentservice.bean.iscap.CardNumberConfirmBean;
import com.newland.paymentservice.bean.iscap.EnterDataFromReceiptBean;
import com.newland.paymentservice.bean.iscap.reponse.AcquirerSelectResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.AdjustAmountResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.AmountEntryResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.AppSelectionResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.AuthorisationCodeEntryResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.EnterDataFromReceiptResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.InstallmentSelectionResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.ManualResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.PINResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.ReferenceEntryResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.SearchTransactionResponseBean;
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
import com.newland.paymentservice.bean.iscap.request.LedParamBean;
import com.newland.paymentservice.bean.iscap.request.ManualEntryBean;
import com.newland.paymentservice.bean.iscap.request.MessageConfirmBean;
import com.newland.paymentservice.bean.iscap.request.NotifyBean;
import com.newland.paymentservice.bean.iscap.request.PINEntryBean;
import com.newland.paymentservice.bean.iscap.request.PartiallyApprovedBean;
import com.newland.paymentservice.bean.iscap.request.PermitBean;
import com.newland.paymentservice.bean.iscap.request.ReceiptBean;
import com.newland.paymentservice.bean.iscap.request.RecurringPaymentBean;
import com.newland.paymentservice.bean.iscap.request.SearchResultBean;
import com.newland.paymentservice.bean.iscap.request.UIBean;
import com.newland.paymentservice.constant.ExitCode;
import com.newland.paymentservice.constant.PaymentServiceCallback;
import com.newland.paymentservice.core.hap.adapter.HostAdapterStatusManager;
import com.newland.paymentservice.core.hap.adapter.IHostAcquirerInteractionAdapter;
import com.newland.paymentservice.core.helper.IPinpadAdapter;
import com.newland.paymentservice.core.scap.adapter.IEntryInteractionAdapter;
import com.newland.paymentservice.core.scap.adapter.INotificationInteractionAdapter;
import com.newland.paymentservice.core.scap.adapter.IOutputInteractionAdapter;
import com.newland.paymentservice.core.scap.adapter.IPrintInteractionAdapter;
import com.newland.paymentservice.listener.InteractionListenerJson;
import com.newland.paymentservice.utils.BytesUtils;
import com.newland.paymentservice.utils.JsonUtils;
import com.newland.paymentservice.utils.LockUtils;
import com.newland.paymentservice.utils.PaymentServiceExecutors;
import com.newland.paymentservice.utils.StringUtils;
import com.newland.paymentservice.utils.XLog;

import java.io.UnsupportedEncodingException;

/**
 * jni实现
 */
public class JniImpl implements IJniListener {

    private static final String TAG = "NLServ_Serv";

    /**
     * Built when the class loads, so the constructor's background JSON round-trips start at that
     * moment. Every handler reaches the adapters through this one object, whether the code writes
     * instance or this, so the adapter fields and the lock are shared by all callbacks.
     */
    private final static JniImpl instance = new JniImpl();

    /**
     * Each adapter field stays null until its setter runs. A blocking handler reached before that
     * throws NullPointerException on the adapter call; its catch reports respCode -1 and null,
     * after the lock has already been replaced and inCallback set to true.
     */
    private IEntryInteractionAdapter iEntryInteractionAdapter;//数据录入

    private INotificationInteractionAdapter iNotificationInteractionAdapter;//通知

    private IOutputInteractionAdapter iOutputInteractionAdapter;//数据输出

    private IPrintInteractionAdapter iPrintInteractionAdapter;//打印服务

    private IHostAcquirerInteractionAdapter iHostAcquirerInteractionAdapter;//主机（收单）交易服务

    /**
     * Read only by the six pinpad methods at the end, none of which catch exceptions, so a missing
     * adapter or a failure inside it propagates out of those methods unchanged.
     */
    private IPinpadAdapter iPinpadAdapter;//pinpad接口

    //判断是否处于回调流程中
    private boolean inCallback = false;//默认为false

    /**
     * jni服务清单
     * 	    JNI_HAP_STATUS                    =         1,//hap服务状态
     *      JNI_HAP_ONLINE_APPROVAL_REQUEST   =         2,//联机支付授权服务
     *      JNI_HAP_TRANSACTION_FINALISATION  =         3,//交易完成处理服务
     *      JNI_HAP_TRANSACTION_DATA_STORAGE  =         4,//交易数据存储服务
     *      JNI_HAP_SEARCH_TRANSACTIONS       =         5,//支付交易查询
     *      JNI_HAP_LOG_ENTRY_DATA_RETRIEVAL  =         6,//交易数据重读服务
     *      JNI_HAP_DCC_DATA_EXCHANGE         =         7,//DCC交易数据交换
     *      JNI_DATA_OUTPUT                   =         8,//数据输出
     *      JNI_DATA_PRINT                    =         9,//数据打印
     *      JNI_DATA_NOTIFY                   =         10,//通知
     *      JNI_SERVICE_PERMITTED             =         11,//服务可用性检查
     *      JNI_PIN_ENTRY                     =         12,//PIN输入
     *      JNI_MANUAL_ENTRY                  =         13,//手工数据录入
     *      JNI_APPLICATION_SELECTION         =         14,//应用选择
     *      JNI_AMOUNT_CONFIRMATION           =         15,//金额确认
     *      JNI_AMOUNT_ENTRY                  =         16,//金额输入
     *      JNI_ENTER_DATA_FROM_RECEIPT       =         17,//请输入凭证上的数据
     *      JNI_SELECT_TRANSACTION            =         18,//打开交易查询结果
     *      JNI_DCC_ACCEPT                    =         19,//DCC接受
     *      JNI_INSTALMENT_PLAN_CONFIRM       =         20,//分期付款方案确认
     *      JNI_RECURRING_PAYMENT_CONFIRM     =         21,//定期付款服务确认
     *      JNI_REFERENCE_ENTRY               =         22,//凭证号录入
     *      JNI_AUTH_CODE_ENTRY               =         23,//授权码录入
     *      JNI_POSTPONE_ENTRY                =         24,//延交录入
     *      JNI_FORCE_TRANSACTION_APPROVAL    =         25,//强制交易批准
     *      JNI_PARTIALLY_APPROVED_CONFIRM_AGAIN=       26,//部分批准再次确认
     *      JNI_PARTIALLY_APPROVED_CONFIRM    =         27,//部分批准确认
     *      JNI_ADDITIONAL_SALES_INFORMATION  =         28,//附加销售信息处理
     *      JNI_HAP_ONLINE_EXCHANGE_WITH_NFI_HOST  =    39,//IHAP与NFI主机的数据交换
     *
     *      JNI_CARD_CONFIRM                  =         31,//卡号确认
     *      JNI_LED_CONTROL                   =         32,//LED灯控制
     *      JNI_ACQUIRER_SELECT               =         33,//收单行选择
     *      JNI_ADJUST_AMOUNT                 =         34,//调整金额
     *      JNI_APPENDED_DATA                 =         35,//增加数据
     *      JNI_ELECTRONIC_SIGNATURE          =         36,//手写签名
     *      JNI_PRINT_REQUEST                 =         37,//打印请求
     *      JNI_LANGUAGE_SELECTION            =         38,//语言选择
     *      JNI_MESSAGE_CONFIRM               =         40,//消息确认
     *      JNI_INSTALLMENT_PLAN_SELECTION    =         41,//分期付款方案选择
     */

    private JniImpl() {
        // Runs the warm-up on a separate thread so building the singleton does not wait for it.
        // Nothing joins that thread, so callbacks can arrive and run while the round-trips are
        // still in progress.
        PaymentServiceExecutors.threadStart(new Runnable() {
            @Override
            public void run() {
                //JSON序列化预热
                preHeatJSON();
            }
        });
    }

    /**
     * Returns the one eagerly built object; there is no lazy creation and no locking here.
     */
    public static JniImpl getInstance() {
        return instance;
    }

    /**
     * Stores the reference only. Handlers read the field each time they run, so a replacement
     * affects the next callback; a handler already waiting keeps the listener it handed to the
     * previous adapter. The entry-type handlers and ledControl use this adapter.
     */
    public void setIEntryInteractionAdapter(IEntryInteractionAdapter iEntryInteractionAdapter) {
        this.iEntryInteractionAdapter = iEntryInteractionAdapter;
    }


    /**
     * Used by the eight host handlers, hapStatus through hapDCCDataExchange. Of these, only the
     * online approval, NFI exchange and DCC handlers block on a lock; the rest call the adapter
     * synchronously.
     */
    public void setIHostAcquirerInteractionAdapter(IHostAcquirerInteractionAdapter iHostAcquirerInteractionAdapter) {
        this.iHostAcquirerInteractionAdapter = iHostAcquirerInteractionAdapter;
    }


    /**
     * Only dataNotify reads this adapter, and it still blocks until the notification listener
     * responds.
     */
    public void setINotificationInteractionAdapter(INotificationInteractionAdapter iNotificationInteractionAdapter) {
        this.iNotificationInteractionAdapter = iNotificationInteractionAdapter;
    }


    /**
     * Only dataOutput reads this adapter, calling its transferUIRequest with the raw request JSON.
     */
    public void setIOutputInteractionAdapter(IOutputInteractionAdapter iOutputInteractionAdapter) {
        this.iOutputInteractionAdapter = iOutputInteractionAdapter;
    }


    /**
     * Only dataPrint reads this adapter, passing the print JSON to transferPrintReceipt.
     */
    public void setIPrintInteractionAdapter(IPrintInteractionAdapter iPrintInteractionAdapter) {
        this.iPrintInteractionAdapter = iPrintInteractionAdapter;
    }


    /**
     * Must be set before the native side calls any pinpad method, because those methods
     * dereference the field without a null check.
     */
    public void setIPinpadAdapter(IPinpadAdapter iPinpadAdapter) {
        this.iPinpadAdapter = iPinpadAdapter;
    }

    /**
     * Holds the lock of the blocking callback now in progress. Every blocking handler replaces it
     * before calling its adapter. Most listeners, isNotify and unlockCallback read the field when
     * they run, not when their callback started, so they act on the most recently created lock.
     * The online authorisation listener only acts on the lock of its own callback.
     */
    private LockUtils lock;


    public void unlockCallback() {
        // Releases the current lock from outside the listener path. Once released, a waiting
        // handler finds its exit code still empty unless a response already arrived, so
        // getExitCodeIntValue gives -2 and the handler returns an empty string. Before the first
        // blocking callback, lock is null and only a log line is written.
        XLog.d("1111 unlockCallback...");
        if (this.lock != null) {
            XLog.d("unlockCallback lock not null");
            lock.listenerNotify();
        }else{
            XLog.d("unlockCallback lock==null");
        }
    }

    /**
     * 是否是回调流程
     * @return
     */
    public boolean inCallback() {
        // Becomes true when a blocking handler starts. It returns to false when isNotify accepts a
        // response for that callback. A handler whose adapter call throws leaves it true until
        // something else resets it.
        return inCallback;
    }

    /**
     * 设置是否处于回调流程中
     */
    public void setInCallback(boolean inCallback) {
        // All changes to the flag go through here. Handlers set it to true before calling their
        // adapter, and isNotify sets it to false when it lets a response through. No
        // synchronization guards the field.
        this.inCallback = inCallback;
    }

    private void preHeatJSON() {
        // Serializes a default instance of each request and response bean and parses the text back
        // into the same class. Both results are discarded, so only the work JsonUtils does during
        // the calls remains. The order carries no meaning; another bean can be added with the same
        // two-line pair.
        AuthorizationBean authorizationBean = new AuthorizationBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(authorizationBean), AuthorizationBean.class);

        OnlineNFIHostRequestBean requestBean = new OnlineNFIHostRequestBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(requestBean), OnlineNFIHostRequestBean.class);

        RecordBean recordBean = new RecordBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(recordBean), RecordBean.class);

        HAPCompletionBean hapCompletionBean = new HAPCompletionBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(hapCompletionBean), HAPCompletionBean.class);

        SearchLogCriteria searchLogCriteria = new SearchLogCriteria();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(searchLogCriteria), SearchLogCriteria.class);

        DCCBean dccBean = new DCCBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(dccBean), DCCBean.class);

        PermitBean permitBean = new PermitBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(permitBean), PermitBean.class);

        PINEntryBean pinEntryBean = new PINEntryBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(pinEntryBean), PINEntryBean.class);

        ManualEntryBean manualEntryBean = new ManualEntryBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(manualEntryBean), ManualEntryBean.class);

        ApplicationSelectionBean applicationSelectionBean = new ApplicationSelectionBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(applicationSelectionBean), ApplicationSelectionBean.class);

        AmountEntryBean amountEntryBean = new AmountEntryBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(amountEntryBean), AmountEntryBean.class);

        AmountConfirmBean amountConfirmBean = new AmountConfirmBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(amountConfirmBean), AmountConfirmBean.class);

        EnterDataFromReceiptBean enterDataFromReceiptBean = new EnterDataFromReceiptBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(enterDataFromReceiptBean), EnterDataFromReceiptBean.class);

        SearchResultBean searchResultBean = new SearchResultBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(searchResultBean), SearchResultBean.class);

        DCCConfirmBean dccConfirmBean = new DCCConfirmBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(dccConfirmBean), DCCConfirmBean.class);

        InstallmentPlanBean installmentPlanBean = new InstallmentPlanBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(installmentPlanBean), InstallmentPlanBean.class);

        RecurringPaymentBean recurringPaymentBean = new RecurringPaymentBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(recurringPaymentBean), RecurringPaymentBean.class);

        EntryBaseBean entryBaseBean = new EntryBaseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(entryBaseBean), EntryBaseBean.class);

        PartiallyApprovedBean partiallyApprovedBean = new PartiallyApprovedBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(partiallyApprovedBean), PartiallyApprovedBean.class);

        CardNumberConfirmBean cardNumberConfirmBean = new CardNumberConfirmBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(cardNumberConfirmBean), CardNumberConfirmBean.class);

        LedParamBean ledParamBean = new LedParamBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(ledParamBean), LedParamBean.class);

        AcquirerSelBean acquirerSelBean = new AcquirerSelBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(acquirerSelBean), AcquirerSelBean.class);

        NotifyBean notifyBean = new NotifyBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(notifyBean), NotifyBean.class);

        UIBean uiBean = new UIBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(uiBean), UIBean.class);

        ReceiptBean receiptBean = new ReceiptBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(receiptBean), ReceiptBean.class);

        AppendedDataBean appendedDataBean = new AppendedDataBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(appendedDataBean), AppendedDataBean.class);

        AdjustAmountBean adjustAmountBean = new AdjustAmountBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(adjustAmountBean), AdjustAmountBean.class);

        MessageConfirmBean messageConfirmBean = new MessageConfirmBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(messageConfirmBean), MessageConfirmBean.class);

        InstallmentSelectionBean installmentSelectionBean = new InstallmentSelectionBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(installmentSelectionBean), InstallmentSelectionBean.class);

        // The remaining pairs cover the classes imported from the response packages, after the
        // request-side classes above.
        AuthorisationResponseBean authorisationResponseBean = new AuthorisationResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(authorisationResponseBean), AuthorisationResponseBean.class);

        OnlineNFIHostResponseBean onlineNFIHostResponseBean = new OnlineNFIHostResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(onlineNFIHostResponseBean), OnlineNFIHostResponseBean.class);

        DCCResponseBean dccResponseBean = new DCCResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(dccResponseBean), DCCResponseBean.class);

        PINResponseBean pinResponseBean = new PINResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(pinResponseBean), PINResponseBean.class);

        ManualResponseBean manualResponseBean = new ManualResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(manualResponseBean), ManualResponseBean.class);

        AppSelectionResponseBean appSelectionResponseBean = new AppSelectionResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(appSelectionResponseBean), AppSelectionResponseBean.class);

        AmountEntryResponseBean amountEntryResponseBean = new AmountEntryResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(amountEntryResponseBean), AmountEntryResponseBean.class);

        EnterDataFromReceiptResponseBean receiptResponseBean = new EnterDataFromReceiptResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(receiptResponseBean), EnterDataFromReceiptResponseBean.class);

        SearchTransactionResponseBean searchTransactionResponseBean = new SearchTransactionResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(searchTransactionResponseBean), SearchTransactionResponseBean.class);

        ReferenceEntryResponseBean referenceEntryResponseBean = new ReferenceEntryResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(referenceEntryResponseBean), ReferenceEntryResponseBean.class);

        AuthorisationCodeEntryResponseBean authorisationCodeEntryResponseBean = new AuthorisationCodeEntryResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(authorisationCodeEntryResponseBean), AuthorisationCodeEntryResponseBean.class);

        AcquirerSelectResponseBean acquirerSelectResponseBean = new AcquirerSelectResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(acquirerSelectResponseBean), AcquirerSelectResponseBean.class);

        AdjustAmountResponseBean adjustAmountResponseBean = new AdjustAmountResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(adjustAmountResponseBean), AdjustAmountResponseBean.class);

        InstallmentSelectionResponseBean installmentSelectionResponseBean = new InstallmentSelectionResponseBean();
        JsonUtils.jsonToBean(JsonUtils.beanToJson(installmentSelectionResponseBean), InstallmentSelectionResponseBean.class);

    }


    /**
     * 所有回调的统一入口，按服务标识进行分发
     *
     * @param functionId  jni服务标识
     * @param jsonData    jni服务请求数据
     * @param respCode   jni服务结果返回值：0（成功），非0（失败）
     * @return jni服务结果返回数据
     */
    @Override
    public String jniTransfer(int functionId, String jsonData, int[] respCode) {
        // Each case passes both arguments unchanged to one handler and returns that handler's
        // string. respCode is a one-element array the handler writes its status into, so
        // respCode[0] is the real outcome and the returned string is only payload, often null. The
        // calling thread stays inside the handler until a blocking handler's lock is released.
        switch (functionId) {
            case PaymentServiceCallback.HAP_STATUS:
                return hapStatus(jsonData,respCode);
            case PaymentServiceCallback.HAP_ONLINEAPPROVAL_REQUEST:
                return hapOnlineApprovalRequest(jsonData,respCode);
            case PaymentServiceCallback.HAP_TRANSACTION_FINALISATION:
                return hapTransactionFinalisation(jsonData,respCode);
            case PaymentServiceCallback.HAP_TRANSACTION_DATASTORAGE:
                return hapTransactionDataStorage(jsonData,respCode);
            case PaymentServiceCallback.HAP_SEARCH_TRANSACTIONS:
                return hapSearchTransactions(jsonData,respCode);
            case PaymentServiceCallback.HAP_LOGENTRYDATA_RETRIEVAL:
                return hapLogEntryDataRetrieval(jsonData,respCode);
            case PaymentServiceCallback.HAP_DCCDATA_EXCHANGE:
                return hapDCCDataExchange(jsonData,respCode);
            case PaymentServiceCallback.SCAP_DATA_OUPUT:
                return dataOutput(jsonData,respCode);
            case PaymentServiceCallback.SCAP_DATA_PRINT:
                return dataPrint(jsonData,respCode);
            case PaymentServiceCallback.SCAP_DATA_NOTIFY:
                return dataNotify(jsonData,respCode);
            case PaymentServiceCallback.SCAP_SERVICE_PERMITETD:
                return servicePermitted(jsonData,respCode);
            case PaymentServiceCallback.SCAP_PIN_ENTRY:
                return pinEntry(jsonData,respCode);
            case PaymentServiceCallback.SCAP_MANUAL_ENTRY:
                return manualEntry(jsonData,respCode);
            case PaymentServiceCallback.SCAP_APP_SELECTION:
                return applicationSelection(jsonData,respCode);
            case PaymentServiceCallback.SCAP_AMOUNTCONFIRM:
                return amountConfirmation(jsonData,respCode);
            case PaymentServiceCallback.SCAP_AMOUNTENTRY:
                return amountEntry(jsonData,respCode);
            case PaymentServiceCallback.SCAP_ENTER_RECEIPTDATA:
                return enterDataFromReceipt(jsonData,respCode);
            case PaymentServiceCallback.SCAP_SELECT_TRANSACTION:
                return selectTransaction(jsonData,respCode);
            case PaymentServiceCallback.SCAP_DCCACCEPT:
                return dccAccept(jsonData,respCode);
            case PaymentServiceCallback.SCAP_INSTALMENT_CONFIRM:
                return instalmentPlanConfirm(jsonData,respCode);
            case PaymentServiceCallback.SCAP_RECURRING_CONFIRM:
                return recurringPaymentConfirm(jsonData,respCode);
            case PaymentServiceCallback.SCAP_REFERENCE_ENTRY:
                return referenceEntry(jsonData,respCode);
            case PaymentServiceCallback.SCAP_AUTHCODE_ENTRY:
                return authCodeEntry(jsonData,respCode);
            case PaymentServiceCallback.SCAP_POSTPONE_ENTRY:
                return postponeEntry(jsonData,respCode);
            case PaymentServiceCallback.SCAP_FORCE_APPROVAL:
                return forceTransactionApproval(jsonData,respCode);
            case PaymentServiceCallback.SCAP_PARTIALLYAPPROVAL_CONFIRMAGAIN:
                return partiallyApprovedConfirmAgain(jsonData,respCode);
            case PaymentServiceCallback.SCAP_PARTIALLYAPPROVAL_CONFIRM:
                return partiallyApprovedConfirm(jsonData,respCode);
            case PaymentServiceCallback.SCAP_SALEINFO_HANDLING_CONFIRM:
                return additionalSalesInfoHandlingConfirm(jsonData,respCode);
            case PaymentServiceCallback.SCAP_CARDCONFIRM:
                return cardConfirm(jsonData,respCode);
            case PaymentServiceCallback.SCAP_LED:
                return ledControl(jsonData,respCode);
            case PaymentServiceCallback.SCAP_ACQUIRER_SELECT:
                return acquirerSelect(jsonData,respCode);
            case PaymentServiceCallback.SCAP_ADJUST_AMOUNT:
                return adjustAmount(jsonData,respCode);
            case PaymentServiceCallback.SCAP_APPENDED_DATA:
                return appendedData(jsonData,respCode);
            case PaymentServiceCallback.SCAP_ELECTRONIC_SIGNATURE:
                return electronicSignature(jsonData,respCode);
            case PaymentServiceCallback.SCAP_PRINT_RECEIPT_REQUEST:
                return printRequest(jsonData,respCode);
            case PaymentServiceCallback.SCAP_LANGUAGE_SELECT:
                return languageSelection(jsonData,respCode);
            case PaymentServiceCallback.HAP_ONLINE_NFI_EXCHANGE:
                return hapOnlineExchangeWithNFIHost(jsonData,respCode);
            case PaymentServiceCallback.SCAP_MESSAGE_CONFIRM:
                return messageConfirm(jsonData,respCode);
            case PaymentServiceCallback.SCAP_INSTALMENT_SELECTION:
                return instalmentPlanSelection(jsonData,respCode);
            default:
                break;
        }
        // An unknown function id ends here. Null is returned and respCode[0] keeps whatever value
        // the caller put in it, because no handler touched the array.
        return null;
    }


    //============================start HostAcquirerInteractionAdapter=========================

    /**
     * 获取hap服务状态
     */
    public String hapStatus(String jsonData, int[] respCode) {
        // Goes through HostAdapterStatusManager instead of calling the adapter directly. The
        // callback passed in does the adapter query, and whatever the manager returns becomes this
        // method's result.
        XLog.d("...into hapStatus callback...");
        return HostAdapterStatusManager.getInstance().executeHapStatus(jsonData, respCode, new HostAdapterStatusManager.HapStatusCallback() {
            @Override
            public String onExecute(String jsonData, int []respCode) {
                try {
                    // The status value is only logged. The callback sets respCode[0] to 0 whether
                    // the check returns true, returns false or throws, and it always returns null.
                    boolean status = JniImpl.getInstance().iHostAcquirerInteractionAdapter.transferCheckHAPStatus();
                    XLog.d("...receive hapStatus:" + status);
                    respCode[0] = 0;//固定传0
                } catch (Exception e) {
                    XLog.e(e.getMessage(),e);
                    respCode[0] = 0;//固定传0
                }
                return null;//固定传null
            }
        });

    }


    /**
     * hap联机请求处理服务
     */
    public String hapOnlineApprovalRequest(String jsonData, int[] respCode) {
        // Unlike the other blocking handlers, keeps its lock in a local variable so the listener
        // can tell whether the shared field still holds this callback's lock.
        XLog.d("...into hapOnlineApprovalRequest callback...");
        try {
            final LockUtils callbackLock = new LockUtils();
            // Publishing the new lock to the field lets unlockCallback and isNotify see it. The
            // local copy is what this handler waits on and what its listener notifies, so a later
            // handler replacing the field cannot redirect them.
            lock = callbackLock;
            setInCallback(true);
            // One-element arrays let the listener, which may run on another thread, hand values
            // back to this frame. Both start as empty strings, so a release without any response
            // yields exit code -2 and an empty returned string rather than null.
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iHostAcquirerInteractionAdapter.transferOnlineAuthorization(jsonData, new InteractionListenerJson() {
                @Override
                public void response(String exitCode, String bean) {
                    // Drops a response once another handler has replaced lock. For the first
                    // response on its own lock, isNotify clears inCallback and lets it through. If
                    // the lock already reports isNotify, as after unlockCallback, the response is
                    // ignored.
                    if (lock != callbackLock || isNotify()) return;
                    printDefaultLog(exitCode,bean);
                    resultCode[0] = exitCode;
                    respJSON[0] = bean;
                    // This notifies the lock created by this callback, so a late response cannot
                    // wake a later callback.
                    callbackLock.listenerNotify();
                }
            });
            // The arrays are read only after the wait returns. The listener writes both before
            // notifying, so the code and JSON seen here come from the same response. Example: an
            // ExitCode.DONE response with JSON J gives respCode 0 and returns J.
            callbackLock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            // Any exception thrown before or during the wait, including a null adapter, ends with
            // -1 and null. The lock and the true inCallback set above stay in place.
            respCode[0] = -1;
            return null;

        }
    }



    /**
     * hap与NFI主机交换交易数据服务
     */
    public String hapOnlineExchangeWithNFIHost(String jsonData, int[] respCode) {
        // Uses the same blocking steps as the online approval handler. Here the listener and the
        // wait both go through the shared field rather than a local copy.
        XLog.d("...into onlineExchangeWithNFIHost callback...");
        try {
            // The field must be replaced before the adapter call. The wait below and the listener
            // both read it, so they act on this call's lock only while no other handler has
            // replaced it.
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iHostAcquirerInteractionAdapter.transferOnlineExchangeWithNFIHost(jsonData, new InteractionListenerJson() {
                @Override
                public void response(String exitCode, String bean) {
                    // A response that arrives after the current lock has already been notified
                    // returns here without touching the arrays.
                    if (isNotify()) return;
                    printDefaultLog(exitCode,bean);
                    resultCode[0] = exitCode;
                    respJSON[0] = bean;
                    lock.listenerNotify();
                }
            });
            lock.listenerWait();
            // Example: a listener exit code of ExitCode.ABORTED becomes -3 in respCode[0], and the
            // JSON the listener delivered is returned as is.
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;

        }
    }

    /**
     * 交易完成处理
     */
    public String hapTransactionFinalisation(String jsonData, int[] respCode) {
        // Synchronous: no lock and no inCallback change. The adapter's boolean becomes 0 for true
        // or -1 for false, and null is returned on every path.
        XLog.d("...into hapTransactionFinalisation callback...");
        try {
            boolean result = instance.iHostAcquirerInteractionAdapter.transferTransactionCompletion(jsonData);
            if(result){
                respCode[0] = 0;
            }else{
                respCode[0] = -1;
            }
            return null;
        } catch (Exception e) {
            XLog.e(e.getMessage(), e);
            respCode[0] = -1;
            return null;
        }
    }


    /**
     * 交易数据存储
     */
    public String hapTransactionDataStorage(String jsonData, int[] respCode) {
        // Same boolean-to-code mapping as finalisation. The return sits after the try, so the
        // success, failure and exception paths all end with null.
        XLog.d("...into hapTransactionDataStorage callback...");
        try {
            boolean result = instance.iHostAcquirerInteractionAdapter.transferTransactionDataStorage(jsonData);
            XLog.d("...into hapTransactionDataStorage result : " + result);
            if(result){
                respCode[0] = 0;
            }else{
                respCode[0] = -1;
            }
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
        }
        return null;
    }


    /**
     * 搜索交易
     */
    public String hapSearchTransactions(String jsonData, int[] respCode) {
        // Returns the adapter's JSON text as the payload with respCode 0. A null result throws
        // when its length is logged, so it reaches the caller as respCode -1 and null rather than
        // 0.
        XLog.d("...into hapSearchTransactions callback...");
        try {
            String result =  instance.iHostAcquirerInteractionAdapter.transferSearchTransaction(jsonData);
            XLog.d("transferSearchTransaction result:"+result);
            XLog.d("transferSearchTransaction result Length:"+result.length());
            respCode[0] = 0;
            return result;
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }


    /**
     * 获取日志条目数据/重读交易数据
     */
    public String hapLogEntryDataRetrieval(String entryRef, int []respCode) {
        // Both null and the four-letter text "null" count as failure, yet the adapter's value is
        // still returned. Example: a result of "null" gives respCode -1 together with the returned
        // text "null"; any other non-null text gives 0.
        XLog.d("...into hapLogEntryDataRetrieval callback...");
        try {
            String result = instance.iHostAcquirerInteractionAdapter.transferRecordRetrieval(entryRef);
            if(result != null && !result.equals("null")){
                respCode[0] = 0;
            }else{
                respCode[0] = -1;
            }
            return result;
        } catch (Exception e) {
            XLog.e(e.getMessage(), e);
            respCode[0] = -1;
            return null;
        }
    }


    /**
     * DCC交易数据交换
     */
    public String hapDCCDataExchange(String jsonData, int []respCode) {
        // Blocks on the DCC provider exchange in the same way as the NFI exchange. The adapter's
        // listener supplies both the JSON reply and the exit code later mapped by
        // getExitCodeIntValue.
        XLog.d("...into hapDCCDataExchange callback...");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iHostAcquirerInteractionAdapter.transferOnlineExchangeWithDCCProvider(jsonData, new InteractionListenerJson() {
                @Override
                public void response(String exitCode, String bean) {
                    if (isNotify()) return;
                    printDefaultLog(exitCode,bean);
                    resultCode[0] = exitCode;
                    respJSON[0] = bean;
                    lock.listenerNotify();
                }
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }
    //============================end HostAcquirerInteractionAdapter=========================


    //============================start OutputInteractionAdapter=========================

    /**
     * 数据输出，非打印
     */
    public String dataOutput(String reqJsonData, int []respCode) {
        // Hands the request JSON to the output adapter's transferUIRequest and blocks until its
        // listener answers. Anything the listener reports, including a display failure, reaches
        // the caller through the exit code mapping.
        XLog.d("...into dataOutput callback...");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iOutputInteractionAdapter.transferUIRequest(reqJsonData, new InteractionListenerJson() {
                @Override
                public void response(String exitCode, String bean) {
                    if (isNotify()) return;
                    printDefaultLog(exitCode,bean);
                    resultCode[0] = exitCode;
                    respJSON[0] = bean;
                    lock.listenerNotify();
                }
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }
    //============================end OutputInteractionAdapter=========================


    //============================start PrintInteractionAdapter=========================


    /**
     * 打印服务 --- 打印请求
     * 打印凭证
     */
    public String dataPrint(String printJSON, int []respCode) {
        // Blocks while the print adapter handles the receipt. A listener exit code of ExitCode.NOK
        // becomes -1, the same value an exception in this method produces.
        XLog.d("...into dataPrint callback...");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iPrintInteractionAdapter.transferPrintReceipt(printJSON, new InteractionListenerJson() {
                @Override
                public void response(String exitCode, String bean) {
                    if (isNotify()) return;
                    printDefaultLog(exitCode,bean);
                    resultCode[0] = exitCode;
                    respJSON[0] = bean;
                    lock.listenerNotify();
                }
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }
    //============================end PrintInteractionAdapter=========================

    //============================start NotificationInteractionAdapter=========================

    /**
     * 通知事件信息
     */
    public String dataNotify(String notifyJSON , int []respCode) {
        // Even a notification waits for a listener response. If the adapter never calls back and
        // unlockCallback is not used, the calling thread stays blocked here.
        XLog.d("...into dataNotify callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iNotificationInteractionAdapter.transferNotify(notifyJSON, new InteractionListenerJson() {
                @Override
                public void response(String exitCode, String bean) {
                    if (isNotify()) return;
                    printDefaultLog(exitCode,bean);
                    resultCode[0] = exitCode;
                    respJSON[0] = bean;
                    lock.listenerNotify();
                }
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }
    //============================end NotificationInteractionAdapter=========================

    //============================start EntryInteractionAdapter=========================

    /***
     * 服务可用性检查
     */
    public String servicePermitted(String inDataJSON , int []respCode) {
        // From here on the listener is a lambda, which compiles only because
        // InteractionListenerJson has a single abstract method. Its body does the same four steps
        // as the anonymous classes above.
        XLog.d("...into servicePermitted callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            // The lambda reads lock when it runs, not when it was created, so it notifies whatever
            // lock is current at that moment.
            instance.iEntryInteractionAdapter.transferServicePermitted(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * PIN输入
     */
    public String pinEntry(String inDataJSON , int []respCode) {
        // Blocks for the PIN entry adapter. Example: a listener exit code of ExitCode.PIN_BYPASS
        // becomes 102, which stays distinct from a cancel (-2) or a timeout (-4).
        XLog.d("...into pinEntry callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferPINEntry(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }


    /***
     * 手工数据录入
     */
    public String manualEntry(String inDataJSON , int []respCode) {
        // Blocks for manual data entry. Example: an ExitCode.CARD_REMOVED response becomes 105 in
        // respCode[0], and the JSON the listener passed is returned unchanged.
        XLog.d("...into manualEntry callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferManualEntry(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /**
     * 应用选择
     */
    public String applicationSelection(String inDataJSON , int []respCode) {
        // Blocks for application selection. Example: an ExitCode.CHANGE_APPLICATION response
        // becomes 101.
        XLog.d("...into applicationSelection callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferApplicationSelection(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 确认交易金额
     */
    public String amountConfirmation(String inDataJSON , int []respCode) {
        // Blocks for amount confirmation. Example: an ExitCode.DONE_BUT_NOT_ACCEPT response
        // becomes 100, while ExitCode.DONE becomes 0.
        XLog.d("...into amountConfirmation callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferAmountConfirm(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 输入凭证上的数据
     */
    public String enterDataFromReceipt(String inDataJSON , int []respCode) {
        // Blocks for data entered from a receipt. The request JSON is passed on unparsed, and the
        // reply JSON comes back unparsed.
        XLog.d("...into enterDataFromReceipt callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferEnterDataFromReceipt(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 用于选择之前搜索的交易
     */
    public String selectTransaction(String inDataJSON , int []respCode) {
        // Blocks while the entry adapter shows the search result list through
        // transferSearchTransactionResultList. The JSON reply is returned exactly as the listener
        // delivered it.
        XLog.d("...into selectTransaction callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferSearchTransactionResultList(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * DCC报价确认
     */
    public String dccAccept(String inDataJSON , int []respCode) {
        // Blocks for the DCC confirmation through the entry adapter's transferDCCConfirm. This is
        // separate from hapDCCDataExchange, which talks to the host adapter.
        XLog.d("...into dccAccept callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferDCCConfirm(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 分期付款方案确认
     */
    public String instalmentPlanConfirm(String inDataJSON , int []respCode) {
        // Blocks for instalment plan confirmation through transferInstallmentPlanConfirm. An empty
        // exit code from the listener gives -2.
        XLog.d("...into instalmentPlanConfirm callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferInstallmentPlanConfirm(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 定期付款确认
     */
    public String recurringPaymentConfirm(String inDataJSON , int []respCode) {
        // Blocks for recurring payment confirmation. The exception path and an ExitCode.NOK
        // response both end in respCode -1, but only the exception path returns null.
        XLog.d("...into recurringPaymentConfirm callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferRecurringPaymentConfirm(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 凭证号录入
     */
    public String referenceEntry(String inDataJSON , int []respCode) {
        // Blocks for reference entry. Example: an ExitCode.TIMEOUT response becomes -4.
        XLog.d("...into referenceEntry callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferReferenceEntry(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 授权码录入
     */
    public String authCodeEntry(String inDataJSON , int []respCode) {
        // Blocks for authorisation code entry through transferAuthorisationCodeEntry. The JSON
        // reply passes through unchanged.
        XLog.d("...into authCodeEntry callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferAuthorisationCodeEntry(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 延交录入
     */
    public String postponeEntry(String inDataJSON , int []respCode) {
        // Blocks for postpone entry. Only the mapped exit code and the listener's JSON leave this
        // method.
        XLog.d("...into postponeEntry callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferPostponeEntry(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 强制交易批准
     */
    public String forceTransactionApproval(String inDataJSON , int []respCode) {
        // Blocks for forced approval through transferForceTransactionApproval. An
        // ExitCode.UNABLE_GO_ONLINE response becomes 103.
        XLog.d("...into forceTransactionApproval callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferForceTransactionApproval(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }


    /***
     * 部分批准再次确认
     */
    public String partiallyApprovedConfirmAgain(String inDataJSON , int []respCode) {
        // Despite the name, this handler calls transferPartiallyApprovedConfirm. The next handler
        // calls transferPartiallyApprovedRequest, so the two function ids map crosswise by name.
        XLog.d("...into partiallyApprovedConfirmAgain callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferPartiallyApprovedConfirm(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }


    /***
     * 部分批准确认
     */
    public String partiallyApprovedConfirm(String inDataJSON , int []respCode) {
        // Calls transferPartiallyApprovedRequest for the partial-approval confirm id, following
        // the same wait and mapping steps as the other entry handlers.
        XLog.d("...into partiallyApprovedConfirm callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferPartiallyApprovedRequest(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 附加销售信息处理确认
     */
    public String additionalSalesInfoHandlingConfirm(String inDataJSON , int []respCode) {
        // Blocks for additional sales information handling through
        // transferAdditionalSalesInformationHanding.
        XLog.d("...into additionalSalesInfoHandlingConfirm callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferAdditionalSalesInformationHanding(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 金额输入
     */
    public String amountEntry(String inDataJSON , int []respCode) {
        // Blocks for amount entry. Example: an ExitCode.CANCELLED response and a response with an
        // empty exit code both give -2.
        XLog.d("...into amountEntry callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferAmountEntry(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 卡号确认
     */
    public String cardConfirm(String inDataJSON , int []respCode) {
        // Blocks for card number confirmation through transferCardNumberConfirm. An
        // ExitCode.SEEK_CARD response becomes 106.
        XLog.d("...into cardConfirm callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferCardNumberConfirm(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }


    /***
     * 用于控制LED灯
     */
    public String ledControl(String inDataJSON , int []respCode) {
        // Fire-and-forget: no lock, no inCallback change and no try/catch. respCode[0] is 0
        // whenever the adapter returns, and an exception from the adapter leaves this method
        // before respCode is written.
        XLog.d("...into ledControl callback...:");
        instance.iEntryInteractionAdapter.transferLedControl(inDataJSON);
        respCode[0] = 0;
        return null;
    }

    /***
     * 收单行选择
     */
    public String acquirerSelect(String inDataJSON , int []respCode) {
        // Blocks for acquirer selection. Example: an ExitCode.PINPAD_NOT_WORK response becomes
        // 104.
        XLog.d("...into acquirerSelect callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferAcquirerSelect(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 调整金额
     */
    public String adjustAmount(String inDataJSON , int []respCode) {
        // Blocks for the amount adjustment. As in every blocking handler, a new lock replaces the
        // previous one before the adapter is called.
        XLog.d("...into adjustAmount callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferAdjustAmount(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }


    /***
     * 增加数据
     */
    public String appendedData(String inDataJSON , int []respCode) {
        // Blocks for appended data entry through transferAppendedData. The reply JSON is returned
        // as the listener delivered it.
        XLog.d("...into appendedData callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferAppendedData(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }


    /***
     * 手写签名录入
     */
    public String electronicSignature(String inDataJSON , int []respCode) {
        // Blocks for signature capture through transferElectronicSignEntry. The thread stays
        // blocked for as long as signing takes, unless unlockCallback releases it earlier.
        XLog.d("...into electronicSignature callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferElectronicSignEntry(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 打印请求
     */
    public String printRequest(String inDataJSON , int []respCode) {
        // Print requests routed through the entry adapter land here. Receipt printing through the
        // print adapter goes through dataPrint instead.
        XLog.d("...into printRequest callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferPrintRequest(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }
    /***
     * 语言选择
     */
    public String languageSelection(String inDataJSON , int []respCode) {
        // Blocks for language selection. The listener's JSON is the only payload, and its exit
        // code goes through getExitCodeIntValue.
        XLog.d("...into languageSelection callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferLanguageSelection(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }


    /***
     * 消息确认
     */
    public String messageConfirm(String inDataJSON , int []respCode) {
        // Blocks for message confirmation. Example: an ExitCode.DONE response gives 0, and any
        // text not listed in getExitCodeIntValue gives -2.
        XLog.d("...into messageConfirm callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferMessageConfirm(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }

    /***
     * 分期付款方案选择
     */
    public String instalmentPlanSelection(String inDataJSON , int []respCode) {
        // Blocks for instalment plan selection through transferInstalmentPlanSelection. This is
        // the last of the handlers dispatched by jniTransfer.
        XLog.d("...into instalmentPlanSelection callback...:");
        try {
            lock = new LockUtils();
            setInCallback(true);
            final String[] resultCode = new String[]{""};
            final String[] respJSON = new String[]{""};
            instance.iEntryInteractionAdapter.transferInstalmentPlanSelection(inDataJSON, (exitCode, bean) -> {
                if (isNotify()) return;
                printDefaultLog(exitCode,bean);
                resultCode[0] = exitCode;
                respJSON[0] = bean;
                lock.listenerNotify();
            });
            lock.listenerWait();
            respCode[0] = getExitCodeIntValue(resultCode[0]);
            return respJSON[0];
        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
            respCode[0] = -1;
            return null;
        }
    }
    //============================end EntryInteractionAdapter=========================


    //============================start Other=========================

    /**
     * 返回交易结果返回码
     *
     * @param exitCode
     * @return
     */
    private int getExitCodeIntValue(String exitCode) {
        // Runs the emptiness check first; switching on a null String throws NullPointerException.
        // Empty and unlisted codes both return -2, the same value as ExitCode.CANCELLED, so the
        // native side cannot tell them apart. Codes must match the constants exactly, because a
        // String switch compares with equals.
        if (StringUtils.isEmpty(exitCode)) return -2;
        switch (exitCode) {
            case ExitCode.DONE:
                return 0;
            case ExitCode.NOK:
                return -1;
            case ExitCode.CANCELLED:
                return -2;
            case ExitCode.ABORTED:
                return -3;
            case ExitCode.TIMEOUT:
                return -4;
            case ExitCode.DONE_BUT_NOT_ACCEPT:
                return 100;
            case ExitCode.CHANGE_APPLICATION:
                return 101;
            case ExitCode.PIN_BYPASS:
                return 102;
            case ExitCode.UNABLE_GO_ONLINE:
                return 103;
            case ExitCode.PINPAD_NOT_WORK:
                return 104;
            case ExitCode.CARD_REMOVED:
                return 105;
            case ExitCode.SEEK_CARD:
                return 106;
        }
        // Reached for any code not matched by a case above.
        return -2;
    }

    /**
     * 金额byte转long
     */
    private long amountByte2long(byte[] amountByte) {
        // Parses the text from bytesToHex as a base-10 long. Example: if that text is "001250",
        // the result is 1250. Text containing anything other than digits makes parseLong throw,
        // which is logged and leaves the result at 0; empty text also gives 0.
        String amountStr = BytesUtils.bytesToHex(amountByte);
        long transAmount = 0;
        if (!StringUtils.isEmpty(amountStr)) {
            try {
                transAmount = Long.parseLong(amountStr);
            } catch (Exception e) {
                XLog.e(e.getMessage(),e);
            }
        }
        return transAmount;
    }

    //============================end Other=========================



    //============================start Poscore=========================

    /**
     * 模板数据请求，固定返回0
     * @param template
     * @param templateData
     * @return
     */
    @Override
    public int tmapDataRequest(byte template, byte[] templateData) {
        // Ignores both arguments and reports 0 for every template.
        return 0;
    }

    /**
     * 这个接口是取文件路径,返回0成功
     * @param path
     * @return
     */
    @Override
    public int getValidPath(byte[] path) {
        XLog.d("...into getValidPath callback...");
        // Copies the bytes of "/sdcard/" into the start of the caller's buffer and leaves the
        // remaining bytes untouched. A buffer shorter than those bytes makes System.arraycopy
        // throw IndexOutOfBoundsException, which this method does not catch.
        byte[] validPath = "/sdcard/".getBytes();
        System.arraycopy(validPath, 0, path, 0, validPath.length);
        return 0;
    }

    /**
     * 终端错误信息通知，仅记录日志
     *
     * @param errReason
     * @param errMsg
     * @return
     */
    @Override
    public int terminalErrNorify(int errReason, byte[] errMsg) {
        // Logs only the reason code; errMsg is never read, and the result is 0 for every input.
        XLog.d("...into terminalErrNorify callback...:" + errReason);
        return 0;
    }

    /**
     * 将GBK数据转换为UTF-8
     *
     * @param oriStr GBK
     * @return
     */
    @Override
    public String convertGBKToUTF8(byte[] oriStr) {
        try {
            // Decodes the bytes as GBK into a Java String and returns it; no UTF-8 bytes are
            // produced here. A null array throws NullPointerException from the String constructor,
            // which this catch does not cover.
            return new String(oriStr, "GBK");
        } catch (UnsupportedEncodingException e) {
            XLog.e(e.getMessage(),e);
            return null;
        }
    }


    /**
     * 数据非空且长度小于设定值为true,反之false
     *
     * @param data 数据
     * @param len  数据长度
     * @return
     */
    private boolean checkEmptyAndLen(String data, int len) {
        // Returns true only for text that is non-empty and strictly shorter than len. Example with
        // len 4: "123" is true, "1234" is false, and "" is false.
        boolean result = true;
        if (StringUtils.isEmpty(data) || data.length() >= len) {
            result = false;
            XLog.d("format error...");
        }
        return result;
    }

    /**
     * 字节转数字
     *
     * @param data
     * @return
     */
    private int bytes2Num(byte[] data) {
        // Same parsing as amountByte2long but into an int. Example: text "0123" gives 123, while
        // text "2147483648" exceeds the int range, throws, and leaves 0.
        String amountStr = BytesUtils.bytesToHex(data);
        int result = 0;
        if (!StringUtils.isEmpty(amountStr)) {
            try {
                result = Integer.parseInt(amountStr);
            } catch (Exception e) {
                XLog.e(e.getMessage(),e);
            }
        }
        return result;
    }


    /**
     * 获取不带F部分
     *
     * @param data
     * @return
     */
    private String deleteFFromData(byte[] data) {
        // Cuts the bytesToHex text at the first 'F' or 'f'. Example: "1234FFFF" becomes "1234",
        // text with no F is returned whole, text starting with F becomes "", and null or empty
        // input gives "".
        if (data == null || data.length == 0) return "";
        String sData = BytesUtils.bytesToHex(data);
        int i;
        for (i = 0; i < sData.length(); i++) {
            if (sData.charAt(i) == 'F' || sData.charAt(i) == 'f') {
                break;
            }
        }
        return sData.substring(0, i);
    }

    //============================end Poscore=========================


    //============================start Pinpad=========================

    @Override
    public int pinpadRecv(byte[] recvBuf, int recvBufLen, int timeout) {
        // The six pinpad methods forward their arguments to the adapter and return its int result
        // unchanged. They use no lock and do not touch inCallback.
        return instance.iPinpadAdapter.transferRecv(recvBuf, recvBufLen, timeout);
    }

    @Override
    public int pinpadRecvLen(int[] recvLen) {
        // recvLen is passed through as the caller's array, so the adapter writes the length into
        // it.
        return instance.iPinpadAdapter.transferRecvLen(recvLen);
    }

    @Override
    public int pinpadSend(byte[] sendBuf) {
        return instance.iPinpadAdapter.transferSend(sendBuf);
    }

    @Override
    public int pinpadOpen() {
        return instance.iPinpadAdapter.transferOpen();
    }

    @Override
    public int pinpadClose() {
        return instance.iPinpadAdapter.transferClose();
    }

    @Override
    public int pinpadFlush() {
        return instance.iPinpadAdapter.transferFlush();
    }
    //============================end Pinpad=========================


    private boolean isNotify() {
        // Returns true once the current lock reports isNotify, and listeners then drop the
        // response. Otherwise it clears inCallback as a side effect, so the first response
        // accepted for a callback ends the in-callback state. With no lock yet, it clears the flag
        // and returns false.
        if (lock != null && lock.isNotify()) {
            XLog.d("1111 callback has been notify...");
            return true;
        }
        setInCallback(false);//回调时设置该变量
        return false;
    }

    /**
     * 获取有效期，无效返回null
     */
    private String getFormatExpireDate(byte[] data) {
        // Returns null for empty text and for "0000"; any other text is returned as is. Example:
        // "2512" is returned unchanged.
        String sDate = BytesUtils.bytesToHex(data);
        if (!"0000".equals(sDate) && !StringUtils.isEmpty(sDate)) {
            return sDate;
        }
        return null;
    }

    /**
     * 非成功返回码时打印详细信息
     *
     * @param exitCode
     * @param bean
     */
    private void printDefaultLog(String exitCode, String bean) {
        // Logs nothing when the exit code is empty. Any other non-DONE code is logged through
        // DefaultLogUtils.e together with the reply JSON, while DONE writes only a short debug
        // line without the JSON.
        if (StringUtils.isEmpty(exitCode)) return;
        if (!ExitCode.DONE.equals(exitCode)) {
            DefaultLogUtils.e("Callback return :" + exitCode + "," + bean);
        } else {
            XLog.d("...receive Done");
        }
    }
}
