/*
 * Connects the payment channel framework to a card host for online transactions, settlement,
 * record keeping, receipts and EMV AID configuration. executeTxn and executeSettle first run
 * checkInitTask, which seeds response codes and loads the ISO 8583 layout once. They then fill a
 * fresh HiPayOnlineHandleBean and run it through a Chain of packing steps, and the chain's final
 * callback turns the bean's result fields into listener calls. Both execute methods store the bean
 * and the cancel callback in fields that abortOnline reads, so a cancel reaches only the operation
 * started most recently. addRecord, getReceipt and getAidConfig work on stored records and bundled
 * assets and do not use the chain.
 */
package acquire.processor.hipay;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.chain.Chain;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.bean.HiPaySettleReceiptBean;
import acquire.processor.hipay.caller.callback.HiPayOnlineCancelCallback;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.constant.ReceiptConsts;
import acquire.processor.hipay.constant.TransStatus;
import acquire.processor.hipay.datatbase.model.RespCode;
import acquire.processor.hipay.datatbase.model.ReversalData;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.model.TransactionSummary;
import acquire.processor.hipay.datatbase.repository.HistoryRepository;
import acquire.processor.hipay.datatbase.repository.RespCodeRepository;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.receipt.IReceiptUseCase;
import acquire.processor.hipay.receipt.ReceiptUseCase;
import acquire.processor.hipay.receipt.SettlementReportUseCase;
import acquire.processor.hipay.trans.auth.PackAuthStep;
import acquire.processor.hipay.trans.balance.PackBalanceStep;
import acquire.processor.hipay.trans.cash.PackCashRefundStep;
import acquire.processor.hipay.trans.cash.PackCashStep;
import acquire.processor.hipay.trans.cash_advance.PackHiPayCashAdvanceStep;
import acquire.processor.hipay.trans.cashback.PackHiPayCashbackStep;
import acquire.processor.hipay.trans.dcc.PackDccStep;
import acquire.processor.hipay.trans.fingerprint.PackFingerprintSaleStep;
import acquire.processor.hipay.trans.nfc_tag.NfcTagCreateOrderStep;
import acquire.processor.hipay.trans.nfc_tag.NfcTagQueryOrderStep;
import acquire.processor.hipay.trans.preauth.PackPreAuthStep;
import acquire.processor.hipay.trans.qr_code.PackQrOrderCreateStep;
import acquire.processor.hipay.trans.qr_code.PackQrOrderQueryStep;
import acquire.processor.hipay.trans.qr_refund.PackQrRefundStep;
import acquire.processor.hipay.trans.refund.PackRefundStep;
import acquire.processor.hipay.trans.revesal.PackReversalStep;
import acquire.processor.hipay.trans.sale.PackSaleStep;
import acquire.processor.hipay.trans.scan.PackScanStep;
import acquire.processor.hipay.trans.settle.HiPayPackSettleStep;
import acquire.processor.hipay.trans.void_auth.PackVoidAuthStep;
import acquire.processor.hipay.trans.void_preauth.PackVoidPreAuthStep;
import acquire.processor.hipay.trans.void_sale.PackVoidSaleStep;
import acquire.processor.hipay.utils.HiPayDataConverter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.google.gson.Gson;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.MerchantSettleInfo;
import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AddRecordListener;
import com.newland.channel.base.callback.OnlineResultListener;
import com.newland.channel.base.callback.settle.SettleOnlineResultListener;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.bean.AidConfig;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.TlvUtils;
import com.selveto.hipay.base.utils.iso8583.ISO8583;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.ExtServiceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class HiPayProcessor implements IProcessor {
    /**
     * Set only through the prompts callback's monitoringOnlineCancel when a step registers one,
     * and invoked by abortOnline. It is not cleared when an operation ends, so it keeps the last
     * registered callback until a later step replaces it.
     */
    private HiPayOnlineCancelCallback hiPayOnlineCancelCallback;
    /**
     * Recreated by every executeTxn and executeSettle call. It carries request data into the chain
     * steps and carries additionCode, additionMessage and the settle merchant list back to the
     * result lambdas. abortOnline raises its cancel flag.
     */
    private HiPayOnlineHandleBean hiPayOnlineHandleBean;
    /**
     * Guards checkInitTask so that response-code seeding and XML layout loading run once per
     * processor instance.
     */
    private boolean initTaskReady;

    @Override
    public boolean isAvailable(String txnType) {
        // Returns true for every type, including types the switch in executeTxn has no dedicated
        // step for.
        return true;
    }

    /**
     * 初始化任务，处理应答码数据库和加载8583配置
     */
    private void checkInitTask() {
        // The flag is set only at the end of the block, so the whole setup repeats until one pass
        // reaches that point.
        if (!initTaskReady) {
            LoggerUtils.d("Init hipay processor...");
            Context context = AppContextProvider.getAppContext();
            RespCodeRepository respCodeRepository = new RespCodeRepository();
            int respCodeCount = respCodeRepository.getCount();
            // Seeding happens only when the table is empty, so codes already stored survive
            // restarts and are not refreshed from the asset.
            if (respCodeCount <= 0) {
                Gson gson = new Gson();
                // The asset is parsed with Gson as a JSON array of RespCode, and
                // try-with-resources closes the reader on both success and failure.
                try (Reader reader = new InputStreamReader(context.getAssets().open(HiPayProcessorConst.HIPAY_PROCESSORRESPONSE_CODE))) {
                    RespCode[] respCodes = gson.fromJson(reader, RespCode[].class);
                    // An empty array in the asset leaves the table untouched.
                    if (respCodes.length > 0) {
                        respCodeRepository.deleteAll();
                        for (RespCode respCode : respCodes) {
                            LoggerUtils.i("add expo RespCode: " + respCode);
                            respCodeRepository.add(respCode);
                        }
                    }
                } catch (Exception e) {
                    // A failed load is only logged. The flag is still set below, so this instance
                    // does not try the asset again.
                    LoggerUtils.e("load default Response code json failed!", e);
                }
            }
            // Loads the ISO 8583 field layout from the XML asset into the default ISO8583
            // instance, after the response codes are handled.
            ISO8583.getDefault().loadXmlFile(context, HiPayProcessorConst.PACK_8583_CONFIG);
            LoggerUtils.d("Init hipay processor end!");
            initTaskReady = true;
        }
    }

    @Override
    public void executeTxn(OnlineRequest request, OnlineResultListener onlineResultListener) {
        // Initialization runs before anything else, so the response codes and the 8583 layout are
        // in place before any step is built.
        checkInitTask();
        // Replacing the field here makes abortOnline target this transaction rather than the
        // previous one.
        this.hiPayOnlineHandleBean = new HiPayOnlineHandleBean();
        // Set before the pin pad check so the bean already names the transaction if the check
        // fails and returns early.
        hiPayOnlineHandleBean.setTxnType(request.getTxnType());
        // 检查外置密码键盘配置和状态
        if (TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD)) {
            // With an external pin pad configured, a missing communicator triggers a first init
            // using the configured connect mode; otherwise the existing one is reopened. Either
            // failure reports RESULT_UNABLE_GO_ONLINE and returns before any chain step is added.
            NSDKCommunicator nsdkCommunicator = ExtServiceHelper.getInstance().getCommunicator();
            Context context = AppContextProvider.getAppContext();
            if (nsdkCommunicator == null) {
               boolean success = ExtServiceHelper.getInstance().init(
                        context, TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PIN_PAD_CONNECT_MODE)
                );
               if (!success) {
                   hiPayOnlineHandleBean.setAdditionMessage(context.getString(R.string.processor_init_external_pinpad_failed));
                   onlineResultListener.failed(HiCoreResultCode.RESULT_UNABLE_GO_ONLINE, hiPayOnlineHandleBean.getAdditionMessage());
                   return;
               }
            }
            else {
                boolean reOpenResult = ExtServiceHelper.getInstance().reopenCommunicator();
                if (!reOpenResult) {
                    hiPayOnlineHandleBean.setAdditionMessage(context.getString(R.string.processor_reopen_external_pinpad_failed));
                    onlineResultListener.failed(HiCoreResultCode.RESULT_UNABLE_GO_ONLINE, hiPayOnlineHandleBean.getAdditionMessage());
                    return;
                }
            }
        }
        // Request fields are copied into the bean only after the pin pad check passes.
        HiPayDataConverter.onlineRequestToHiPayOnlineHandelBean(request, hiPayOnlineHandleBean);
        // Every step added below works on this one bean, so values set by one step are visible to
        // later steps and to the final callback.
        Chain<HiPayOnlineHandleBean> chain = new Chain<>(hiPayOnlineHandleBean);
        // 创建提示文本更新回调
        HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback = new HiPayOnlinePromptsCallback() {
            @Override
            public void display(String message) {
                // Each step message becomes a separate OnlineUiUpdatedBean, which the listener
                // uses to update its prompt screen.
                OnlineUiUpdatedBean onlineUiUpdatedBean = new OnlineUiUpdatedBean();
                onlineUiUpdatedBean.setMessage(message);
                onlineResultListener.requiredUiUpdate(onlineUiUpdatedBean);
            }

            @Override
            public void closePromptsUi() {
                OnlineUiUpdatedBean onlineUiUpdatedBean = new OnlineUiUpdatedBean();
                onlineUiUpdatedBean.setClosePromptsUi(true);
                onlineResultListener.requiredUiUpdate(onlineUiUpdatedBean);
            }

            @Override
            public void monitoringOnlineCancel(HiPayOnlineCancelCallback onlineCancelCallback) {
                // Saving the step's callback here is what lets abortOnline reach a step that is in
                // progress.
                HiPayProcessor.this.hiPayOnlineCancelCallback = onlineCancelCallback;
            }
        };
        // 构建交易处理流程
        if (request.isRequiredDcc()) {
            // 需求DCC
            chain.next(new PackDccStep(hiPayOnlinePromptsCallback));
        }
        else {
            // The non-DCC path adds the reversal step ahead of the type-specific step, so it runs
            // first. The DCC path adds only the DCC step.
            chain.next(new PackReversalStep(hiPayOnlinePromptsCallback));
            // Matching is exact and case-sensitive. A type with no case, or with a case whose step
            // is not added, leaves the chain holding only the reversal step.
            switch (request.getTxnType()) {
                case "Sale": chain.next(new PackSaleStep(hiPayOnlinePromptsCallback)); break;
                case "VoidSale": chain.next(new PackVoidSaleStep(hiPayOnlinePromptsCallback)); break;
                case "PreAuth": chain.next(new PackPreAuthStep(hiPayOnlinePromptsCallback)); break;
                case "VoidPreAuth": chain.next(new PackVoidPreAuthStep(hiPayOnlinePromptsCallback)); break;
                case "AuthComplete": chain.next(new PackAuthStep(hiPayOnlinePromptsCallback)); break;
                case "VoidAuthComplete": chain.next(new PackVoidAuthStep(hiPayOnlinePromptsCallback)); break;
                case "Refund": chain.next(new PackRefundStep(hiPayOnlinePromptsCallback)); break;
                case "Balance": chain.next(new PackBalanceStep(hiPayOnlinePromptsCallback)); break;
                case "CashAdvance": chain.next(new PackHiPayCashAdvanceStep(hiPayOnlinePromptsCallback)); break;
                case "Cashback": chain.next(new PackHiPayCashbackStep(hiPayOnlinePromptsCallback)); break;
                case "CashSale": chain.next(new PackCashStep(hiPayOnlinePromptsCallback)); break;
                case "CashRefund": chain.next(new PackCashRefundStep(hiPayOnlinePromptsCallback)); break;
                case "QrCode":
                    // When isRequiredQueryOrder is false a QR order is created; when it is true
                    // the query step runs instead.
                    if (!request.isRequiredQueryOrder()) {
                        chain.next(new PackQrOrderCreateStep(hiPayOnlinePromptsCallback));
                    }
                    else {
                        chain.next(new PackQrOrderQueryStep(hiPayOnlinePromptsCallback));
                    }
                    break;
                case "QrRefund": chain.next(new PackQrRefundStep(hiPayOnlinePromptsCallback)); break;
                case "ScanPay": chain.next(new PackScanStep(hiPayOnlinePromptsCallback)); break;
                case "FingerprintSale": chain.next(new PackFingerprintSaleStep(hiPayOnlinePromptsCallback)); break;
                case "NfcSale":
                    // NFC tag sales choose between creating and querying an order in the same way
                    // as QrCode.
                    if (!request.isRequiredQueryOrder()) {
                        chain.next(new NfcTagCreateOrderStep(hiPayOnlinePromptsCallback));
                    } else {
                        chain.next(new NfcTagQueryOrderStep(hiPayOnlinePromptsCallback));
                    }
                    break;
                default:
                    break;
            }
        }

        // 执行交易流程并回调结果
        chain.proceed(isSucc -> {
            // The outcome depends only on the additionCode the steps left on the bean; the chain's
            // isSucc flag is ignored here.
            int code = hiPayOnlineHandleBean.getAdditionCode();
            switch (code) {
                // Only a definite host answer is turned into an OnlineResponse and delivered
                // through finish.
                case HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST: {
                    OnlineResponse onlineResponse = HiPayDataConverter.hipayOnlineHandleToOnlineResponse(hiPayOnlineHandleBean);
                    onlineResultListener.finish(onlineResponse);
                    break;
                }
                // Request-parse errors and failures to reach the host are reported as unable to go
                // online, with the step's message.
                case HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE: {
                    onlineResultListener.failed(HiCoreResultCode.RESULT_UNABLE_GO_ONLINE, hiPayOnlineHandleBean.getAdditionMessage());
                    break;
                }
                default: {
                    // Every other code is reported as a general failure with the bean's message.
                    onlineResultListener.failed(HiCoreResultCode.RESULT_FAILED, hiPayOnlineHandleBean.getAdditionMessage());
                    break;
                }
            }
        });
    }

    @Override
    public void abortOnline(String txnType, String onlineId) {
        // Nothing happens unless a step has registered a cancel callback. The bean's flag is
        // raised before cancel() runs, so code reading the bean during the cancel already sees it.
        if (hiPayOnlineCancelCallback != null) {
            if (hiPayOnlineHandleBean != null) {
                hiPayOnlineHandleBean.setOnlineCancelFlag(true);
            }
            hiPayOnlineCancelCallback.cancel();
        }
    }

    @Override
    public void addRecord(boolean isSuccess, TransactionInfo transactionInfo, AddRecordListener storageRecordListener) {
        // 如果当前交易成功且不是查询余额，则进行交易详情保存
        LoggerUtils.d("HI processor addRecord:" + transactionInfo.getTxnType() + ":  transaction result:" + isSuccess);
        // Only successful non-Balance transactions are stored. Failures and Balance queries are
        // passed straight to onSuccess without touching the database.
        if (isSuccess && !"Balance".equals(transactionInfo.getTxnType())) {
            TransactionRepository recordRepository = new TransactionRepository();
            Transaction newRecord = new Transaction();
            HiPayDataConverter.transactionInfoToRecord(transactionInfo, newRecord);
            // Each stored record gets a new random UUID and starts in SUCCESS status.
            newRecord.setUuid(UUID.randomUUID().toString());
            newRecord.setStatus(TransStatus.SUCCESS);
            // If the insert fails, the listener gets onError and the method returns. The reversal
            // data and the original transaction are then left unchanged.
            if (!recordRepository.add(newRecord)) {
                Context context = AppContextProvider.getAppContext();
                String errorMsg = context.getString(R.string.processor_add_record_fail);
                storageRecordListener.onError(HiCoreResultCode.RESULT_FAILED, errorMsg);
                return;
            }

            ReversalDataRepository reversalDataRepository = new ReversalDataRepository();
            // 删除已交易成功的冲正数据
            ReversalData reversalData = reversalDataRepository.getReverseRecord();
            if (reversalData != null) {
                reversalDataRepository.delete();
            }

            // 如果有原交易，更新原交易的状态
            Transaction originalRecord = recordRepository.getByTxnNo(transactionInfo.getOrigTxnNo());
            if (originalRecord != null) {
                switch (transactionInfo.getTxnType()) {
                    case "VoidSale":
                    case "VoidAuthComplete":
                    case "VoidPreAuth": {
                        // The result depends on comparing the amounts. For example, an original of
                        // 1000 voided for 1000 becomes CANCELLED, while a void of 400 leaves it
                        // PART_CANCELLED.
                        if (newRecord.getAmount() >= originalRecord.getAmount()) {
                            originalRecord.setStatus(TransStatus.CANCELLED);// 订单状态设置为已撤销
                        }else {
                            originalRecord.setStatus(TransStatus.PART_CANCELLED);// 订单状态设置为部分撤销
                        }
                        break;
                    }
                    case "Refund":
                    case "CashRefund":
                    case "QrRefund": {
                        // A full refund marks the original REFUNDED. A partial refund, for example
                        // 300 of 1000, marks it PART_CANCELLED, the same status a partial void
                        // sets.
                        if (newRecord.getAmount() >= originalRecord.getAmount()) {
                            originalRecord.setStatus(TransStatus.REFUNDED);// 订单状态设置为退货
                        }else {
                            originalRecord.setStatus(TransStatus.PART_CANCELLED);// 订单状态设置为部分撤销
                        }
                        break;
                    }
                    case "AuthComplete":{
                        // Completing a pre-auth for at least its amount marks it CAPTURED. A
                        // smaller completion, for example 500 against 800, marks it PART_CAPTURED.
                        if (newRecord.getAmount() >= originalRecord.getAmount()) {
                            originalRecord.setStatus(TransStatus.CAPTURED);// 订单状态设置为结算预授权
                        }else {
                            originalRecord.setStatus(TransStatus.PART_CAPTURED);// 订单状态设置为部分完成预授权
                        }
                        break;
                    }
                    default:
                        break;
                }
                // 更新记录
                recordRepository.update(originalRecord);
                // 原交易为预授权完成时，将对应预授权恢复为正常状态
                if(originalRecord.getTxnType().equals("AuthComplete")
                        && originalRecord.getAuthCode() != null) {
                    // The original record is written back even in the default case, with its
                    // status unchanged. When that original is itself an AuthComplete with an auth
                    // code, the PreAuth sharing that code is set back to SUCCESS.
                    Transaction oriPreAuthRecord = recordRepository.getByAuthCode("PreAuth", originalRecord.getAuthCode());
                    if(oriPreAuthRecord != null) {
                        oriPreAuthRecord.setStatus(TransStatus.SUCCESS);
                        recordRepository.update(oriPreAuthRecord);
                    }
                }
            }

            // The listener hears of success only after the insert, the reversal cleanup and any
            // status updates have run.
            storageRecordListener.onSuccess(transactionInfo);
        }else {
            storageRecordListener.onSuccess(transactionInfo);
        }
    }

    @Override
    public Bitmap getReceipt(ReceiptRequestBean receiptRequestBean) {
        IReceiptUseCase iReceiptUseCase;
        // 获取打印数据
        if (receiptRequestBean.getReceiptType() != null  && receiptRequestBean.getReceiptType().equals("SETTLE")) {
            // 打印结算小票
            HiPaySettleReceiptBean hiPaySettleReceiptBean = new HiPaySettleReceiptBean();
            // The settlement header is filled from the terminal's merchant name, phone and address
            // parameters.
            hiPaySettleReceiptBean.setAddress2(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_ADDRESS2));
            hiPaySettleReceiptBean.setMerchantName(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME));
            hiPaySettleReceiptBean.setMerchantPhone(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_PHONE_NUMBER));
            hiPaySettleReceiptBean.setAddress3(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_ADDRESS3));
            hiPaySettleReceiptBean.setAddress1(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_ADDRESS1));
            MerchantSettleInfo merchantSettleInfo = receiptRequestBean.getMerchantSettleInfo();
            // If no settle info is given, the receipt has only the header fields, with no batch
            // data or summaries.
            if(merchantSettleInfo != null) {
                hiPaySettleReceiptBean.setSettleEqual(merchantSettleInfo.isSettleEqual());
                hiPaySettleReceiptBean.setMid(merchantSettleInfo.getMid());
                hiPaySettleReceiptBean.setTid(merchantSettleInfo.getTid());
                hiPaySettleReceiptBean.setBatch(merchantSettleInfo.getBatchNo());
                hiPaySettleReceiptBean.setSettleDate(merchantSettleInfo.getSettleDate());
                hiPaySettleReceiptBean.setSettleTime(merchantSettleInfo.getSettleTime());

                HistoryRepository historyRepository = new HistoryRepository();
                // The summaries are loaded from history for the batch, MID and TID being settled.
                List<TransactionSummary> transactionSummaries = historyRepository.getTransactionSummary(
                            merchantSettleInfo.getBatchNo(), merchantSettleInfo.getMid(), merchantSettleInfo.getTid()
                        );
                hiPaySettleReceiptBean.setTransactionSummaries(transactionSummaries);
            }
            iReceiptUseCase = new SettlementReportUseCase(hiPaySettleReceiptBean);
        }
        else {
            // 打印签购单
            TransactionRepository transactionRepository = new TransactionRepository();
            // For any other receipt type, including a null one, the stored transaction is loaded
            // by txnNo. The merchant-copy flag picks merchant or customer copy, and the reprint
            // flag is passed along.
            Transaction transaction = transactionRepository.getByTxnNo(receiptRequestBean.getTxnNo());
            iReceiptUseCase = new ReceiptUseCase(transaction, receiptRequestBean.isMerchantCopy()?ReceiptConsts.ReceiptType.MERCHANT_COPY:ReceiptConsts.ReceiptType.CUSTOMER_COPY, receiptRequestBean.isReprint());
        }
        // Both branches defer the rendering to the chosen use case, which returns the bitmap.
        return iReceiptUseCase.getReceipt();
    }

    @Override
    public String getAidConfig() {

        String fileName = HiPayProcessorConst.HIPAY_EMV_PAYMENT_SERVICE_CONFIG;
        Context context = AppContextProvider.getAppContext();
        // A fixed file name in the cache directory is used, so every call overwrites the previous
        // copy.
        File tempFile = new File(context.getCacheDir(), "temp");
        // 将assets中的EMV配置复制到缓存文件后再解析
        try (InputStream stream = context.getAssets().open(fileName);
             FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
            // The asset is copied in 1024-byte chunks. A 2500-byte asset takes reads of 1024, 1024
            // and 452 bytes before read returns -1 and the loop ends.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = stream.read(buffer)) > 0) {
                fileOutputStream.write(buffer,0,len);
            }
            // The copy is reopened read-only as a descriptor because the parser method takes a
            // ParcelFileDescriptor.
            ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(
                    tempFile,
                    ParcelFileDescriptor.MODE_READ_ONLY
            );
            return convertAidConfig2Str(parcelFileDescriptor);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对平台的IC参数配置进行解析，只保留接触和非接触的AID配置
     */
    private String convertAidConfig2Str(ParcelFileDescriptor parcelFileDescriptor) {
        // AutoCloseInputStream closes the descriptor together with the stream when the try block
        // exits.
        try (InputStream is = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor)) {

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();

            Document dom = builder.parse(is);

            Element root = dom.getDocumentElement();

            // The expected layout is root, then config elements named by a name attribute, then
            // entry elements, then item elements with tag and value attributes. Whitespace text
            // nodes are skipped by the instanceof checks.
            NodeList configs = root.getChildNodes();
            List<AidConfig> aidConfigs = new ArrayList<>();
            for (int i = 0; i < configs.getLength(); i++) {
                Node config = configs.item(i);
                if (config instanceof Element) {
                    String configName = ((Element) config).getAttribute("name");

                    NodeList entries = config.getChildNodes();
                    for (int j = 0; j < entries.getLength(); j++) {
                        // An AidConfig is created for every child node, text nodes included, but
                        // only CONTACT and CONTACTLESS entries are added to the list.
                        AidConfig aidConfig = new AidConfig();
                        Node entry = entries.item(j);

                        if (entry instanceof Element) {
                            String entryName = ((Element) entry).getAttribute("name");
                            NodeList items = entry.getChildNodes();

                            // Configs with any other name are skipped, so their entries never
                            // reach the output.
                            if ("CONTACT".equals(configName) || "CONTACTLESS".equals(configName)) {
                                // 9F06为AID名称，transType为指定服务类型，其余tag打包为TLV
                                String key9F06 = "9F06";
                                String value9F06 = null;
                                String specifyServiceType = null;
                                TlvUtils.PackTlv pack = TlvUtils.newPackTlv();
                                for (int k = 0; k < items.getLength(); k++) {
                                    Node item = items.item(k);
                                    if (item instanceof Element) {
                                        String itemNode = item.getNodeName();
                                        if (itemNode != null) {
                                            if (itemNode.equals("item")) {
                                                String tag = ((Element) item).getAttribute("tag");
                                                String value = ((Element) item).getAttribute("value");
                                                // The 9F06 item becomes the AID name and transType
                                                // becomes the service type. Neither goes into the
                                                // TLV.
                                                if (tag.equals(key9F06)) {
                                                    value9F06 = value;
                                                } else if (tag.equals("transType")) {
                                                    specifyServiceType = value;
                                                } else {
                                                    // Other tags are read as hex; for example "9F1A"
                                                    // becomes 40730. A tag that is not valid hex throws
                                                    // NumberFormatException, which the catch below does
                                                    // not list, so getAidConfig returns null.
                                                    int nTag = Integer.parseInt(tag, 16);
                                                    byte[] bValue = BytesUtils.hexToBytes(value);
                                                    pack.append(nTag, bValue);
                                                }
                                            } else {
                                                LoggerUtils.e("unknow node: " + itemNode);
                                            }
                                        }
                                    }
                                }
                                // All packed tags for one entry are turned into a single string
                                // stored as the entry's TLV.
                                byte[] aidTlvs = pack.pack();
                                String strTlv = BytesUtils.bcdToString(aidTlvs);

                                // If an entry has no 9F06 item, its AID name stays null.
                                aidConfig.setAidName(value9F06);
                                aidConfig.setTlv(strTlv);
                                aidConfig.setCofigName(configName);
                                aidConfig.setEntryName(entryName);
                                aidConfig.setSpecifyServiceType(specifyServiceType);

                                aidConfigs.add(aidConfig);
                            }
                        }
                    }
                }
            }

            // The output is a JSON array; if no CONTACT or CONTACTLESS entries are found, it is an
            // empty array.
            Gson gson = new Gson();
            return gson.toJson(aidConfigs);

        } catch (ParserConfigurationException | SAXException | IOException e) {
            LoggerUtils.e("parsed xml  failed.", e);
        }
        // Parser configuration, SAX and IO errors are logged and produce an empty string, unlike
        // the null that getAidConfig returns on its own failures.
        return "";
    }

    @Override
    public void executeSettle(SettleProcessingBean settleProcessingBean, SettleOnlineResultListener settleOnlineResultListener) {
        // Settlement needs the same one-time setup as transactions, and the bean is replaced so
        // abortOnline targets the settlement.
        checkInitTask();
        this.hiPayOnlineHandleBean = new HiPayOnlineHandleBean();
        hiPayOnlineHandleBean.setTxnType("Settle");
        // The host IP, port and timeout are read from terminal parameters under the processor's
        // own keys.
        hiPayOnlineHandleBean.setIp(TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_IP));
        hiPayOnlineHandleBean.setPort(TerminalRepository.getInt(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_PORT));
        hiPayOnlineHandleBean.setCommunicationTimeout(TerminalRepository.getInt(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_COMM_TIMEOUT));
        hiPayOnlineHandleBean.setCurrencyCode(settleProcessingBean.getCurrencyCode());   // 交易币种
        // The target merchant list goes in here and is read back from the bean in the final
        // callback, so any change the steps make is returned.
        hiPayOnlineHandleBean.setSettleMerchantList(settleProcessingBean.getTargetMerchants());
        // Only the external pin pad flag is recorded; this path does not initialize or reopen the
        // pin pad the way executeTxn does.
        hiPayOnlineHandleBean.setExternal(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD));
        // 创建提示文本更新回调
        HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback = new HiPayOnlinePromptsCallback() {
            @Override
            public void display(String message) {
                OnlineUiUpdatedBean onlineUiUpdatedBean = new OnlineUiUpdatedBean();
                onlineUiUpdatedBean.setMessage(message);
                settleOnlineResultListener.requiredUiUpdate(onlineUiUpdatedBean);
            }

            @Override
            public void closePromptsUi() {
                OnlineUiUpdatedBean onlineUiUpdatedBean = new OnlineUiUpdatedBean();
                onlineUiUpdatedBean.setClosePromptsUi(true);
                settleOnlineResultListener.requiredUiUpdate(onlineUiUpdatedBean);
            }

            @Override
            public void monitoringOnlineCancel(HiPayOnlineCancelCallback onlineCancelCallback) {
                HiPayProcessor.this.hiPayOnlineCancelCallback = onlineCancelCallback;
            }
        };

        Chain<HiPayOnlineHandleBean> chain = new Chain<>(hiPayOnlineHandleBean);
        // As in executeTxn, the reversal step is added first, so it runs before the settle step.
        chain.next(new PackReversalStep(hiPayOnlinePromptsCallback));
        // next returns the chain, so proceed starts both steps in the order they were added.
        chain.next(new HiPayPackSettleStep(hiPayOnlinePromptsCallback)).proceed(isSucc -> {
            SettleProcessingBean settleResponse = new SettleProcessingBean();
            // Unlike executeTxn, settlement reports the chain's isSucc directly and attaches the
            // bean's message only on failure.
            settleResponse.setCurrentStepSuccess(isSucc);
            if (!isSucc) {
                settleResponse.setAdditionMessage(hiPayOnlineHandleBean.getAdditionMessage());
            }

            settleResponse.setTargetMerchants(hiPayOnlineHandleBean.getSettleMerchantList());
            settleOnlineResultListener.onFinish(settleResponse);
        });
    }

    @Override
    public String getVersion() {
        // A fixed string that does not depend on any configuration.
        return "1.0.00";
    }
}
