/*
 * Implements the payment core's UI callbacks for a terminal transaction. Each callback except
 * onTxnMode and onCloseTxnUi first makes sure the transaction activity is on top, then copies the
 * request data into a new PubBean wrapped in a StepBean. It then builds a Chain of UI steps for
 * that stage and, when the chain finishes, turns what the steps left in the bean into the result
 * object the core expects. Card reading, NFC, fingerprint and QR display pass the core's listener
 * straight to their step and leave the chain callback empty. The online progress prompt and the
 * card-removal prompt are drawn here directly and kept in fields, so that a later call can update
 * or dismiss them.
 */
package acquire.hipay;

import acquire.bizcontract.DccInfo;
import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.chain.Chain;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.hipay.bean.HiPayExtra;
import acquire.hipay.bean.PubBean;
import acquire.hipay.bean.StepBean;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.constant.TransStatus;
import acquire.hipay.display2.DialogPresentation;
import acquire.hipay.display2.ProgressPresentation;
import acquire.hipay.progress.ProgressDialog;
import acquire.hipay.settings.HiPaySettingFragment;
import acquire.hipay.steps.HiPayCardReadStep;
import acquire.hipay.steps.HiPayInputOrigAuthCodeStep;
import acquire.hipay.steps.HiPayInputOrigTransNoStep;
import acquire.hipay.steps.HiPayInputPinStep;
import acquire.hipay.steps.HiPayManualStep;
import acquire.hipay.steps.HiPayQrDisplayStep;
import acquire.hipay.steps.HiPayScanStep;
import acquire.hipay.steps.HiPayShowResultStep;
import acquire.hipay.steps.InputAmountStep;
import acquire.hipay.steps.InputCashBackAmountStep;
import acquire.hipay.steps.InputOrigDateStep;
import acquire.hipay.steps.InputOrigRrnStep;
import acquire.hipay.steps.InputReceivedCashStep;
import acquire.hipay.steps.InputTipStep;
import acquire.hipay.steps.PreCheckStep;
import acquire.hipay.steps.SelectDccStep;
import acquire.hipay.steps.SignatureStep;
import acquire.hipay.trans.fingerprint.ExtractFingerPrintStep;
import acquire.hipay.trans.nfc.NfcDetectedStep;
import acquire.hipay.trans.settle.HiPayHandleMerchantDataStep;
import acquire.hipay.trans.settle.HiPayPrintSettleStep;
import acquire.hipay.trans.settle.HiPaySettlePreCheckStep;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;
import acquire.processor.hipay.utils.AmountFactory;

import android.app.Dialog;
import android.os.Build;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.bean.AmountRequest;
import com.newland.channel.base.bean.AmountResult;
import com.newland.channel.base.bean.CardNumManualRequest;
import com.newland.channel.base.bean.CardReadingRequest;
import com.newland.channel.base.bean.CardRemoveBean;
import com.newland.channel.base.bean.DccRequest;
import com.newland.channel.base.bean.DccResultInfo;
import com.newland.channel.base.bean.FingerprintExtractRequest;
import com.newland.channel.base.bean.ManualCardResponse;
import com.newland.channel.base.bean.MerchantSettleInfo;
import com.newland.channel.base.bean.NfcTagDetectedRequest;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.PinInputBean;
import com.newland.channel.base.bean.QrCodeDisplayRequest;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleMerchantRequest;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AmountResultListener;
import com.newland.channel.base.callback.CardProcessingListener;
import com.newland.channel.base.callback.ConfirmListener;
import com.newland.channel.base.callback.ManualCardListener;
import com.newland.channel.base.callback.OnlineUiCancelListener;
import com.newland.channel.base.callback.PinEntryListener;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.ResultConfirmListener;
import com.newland.channel.base.callback.SwitchToSettingListener;
import com.newland.channel.base.callback.dcc.DccConfirmListener;
import com.newland.channel.base.callback.fingerprint.FingerprintExtractListener;
import com.newland.channel.base.callback.nfc.NfcUiUpdateListener;
import com.newland.channel.base.callback.settle.SettleUiBeforeOnlineListener;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.selveto.hapay.uikit.ActivityStackManager;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.dialog.image.ImageDialog;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.Locker;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The only state kept in fields is the current activity and the handles of the prompts this class
 * draws itself; each step flow gets its own beans.
 */
public class HiPayFlowUi implements IFlowUI {


    /**
     * Activity that dialogs and steps are attached to; overwritten by every requiredTransActivity
     * call, so it reflects the top activity seen at the latest call rather than the one that
     * opened a given dialog.
     */
    private BaseActivity mActivity = null;

    /**
     * Millisecond clock time at which the online prompt was last requested; onOnlineUiUpdate
     * compares it with a close request to decide whether to delay the dismissal.
     */
    private long dialogShowStart = 0;

    /**
     * Online progress prompt on the main screen; updated in place while it is showing and set back
     * to null on close, so the next show builds a new one.
     */
    private ProgressDialog onlineProgressDialog = null;
    /**
     * Progress screen on the customer display, created only when the device reports a sub-screen.
     */
    private ProgressPresentation onlinePresentation = null;
    /**
     * Card-removal picture on the customer display, set only when a sub-screen exists.
     */
    private DialogPresentation removePresentation = null;

    /**
     * Card-removal prompt; while it is non-null, a repeated "not removed" call draws nothing new.
     */
    private Dialog removeCardDialog = null;
    /**
     * Confirmation shown when the operator presses back during the online prompt; confirming it
     * cancels the online step.
     */
    private Dialog backDialog = null;

    /**
     * Collects the amount and original-transaction data before the card stage. The chain starts
     * with the pre-check and then adds input steps chosen by transaction type. On success the bean
     * is copied into an AmountResult; on failure user-cancel is reported only when the bean's
     * result code is UC, and any other failure is reported as generic with the bean's message.
     */
    @Override
    public void onAmountEntry(AmountRequest request, AmountResultListener amountListener) {
        requiredTransActivity();

        PubBean bean = new PubBean();
        // A zero total means no amount was supplied, so the amount detail and received cash are
        // left unset as well; a total of 1500 is carried over together with its detail, while 0
        // leaves all three empty.
        if (request.getTotalAmount() != 0) {
            bean.setTotal(request.getTotalAmount());
            bean.setAmountDetail(request.getAmountDetail());
            bean.setReceivedCash(request.getReceivedCash());
        }
        bean.setOrigTxnNo(request.getOrigTxnNo());
        bean.setCurrencyCode(request.getCurrencyCode());
        bean.setTxnType(request.getTxnType());

        // The same bean object is read back in the proceed callback below, which is how input
        // gathered by the steps reaches the result.
        StepBean stepBean = new StepBean(mActivity, bean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        String txnType = request.getTxnType();
        // Voids and refunds ask for the manager password by default.
        boolean checkPwd = txnType.equals("VoidSale") ||
                txnType.equals("VoidPreAuth") ||
                txnType.equals("VoidAuthComplete") ||
                txnType.equals("QrRefund") ||
                txnType.equals("Refund")
                ;
        // The extra field is JSON that can waive the password; if it is absent, fails to parse or
        // parses to null, the password check stays on.
        if (checkPwd && request.getExtra() != null) {
            try {
                HiPayExtra extra = new Gson().fromJson(request.getExtra(), HiPayExtra.class);
                if (extra != null) {
                    checkPwd = !extra.isSkipManagePwd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The pre-check is added before any input step and receives both the stored manager
        // password and whether to check it.
        chain.next(new PreCheckStep(true, true,
                checkPwd, TerminalRepository.getString(ParamsConst.PARAMS_KEY_MANAGER_PASSWORD)));

        // Type names not listed below get the same amount-and-tip steps as a sale.
        switch (txnType) {
            case "Balance": {
                // A balance enquiry adds no input step and forces the total to zero, overriding
                // any amount copied above.
                bean.setTotal(0L);
                break;
            }
            case "Sale": {
                chain.next(new InputAmountStep());
                chain.next(new InputTipStep(request.getTipPercents()));
                break;
            }
            // Pre-auth and cash advance take only an amount, with no tip.
            case "PreAuth":
            case "CashAdvance": {
                chain.next(new InputAmountStep());
                break;
            }
            // A cash sale also asks for the cash received after the amount.
            case "CashSale": {
                chain.next(new InputAmountStep());
                chain.next(new InputReceivedCashStep());
                break;
            }
            case "CashRefund": {
                chain.next(new InputAmountStep());
                break;
            }
            // A card refund needs the original RRN and date before the amount; the amount step is
            // built with true here, as it is for the QR refund.
            case "Refund": {
                chain.next(new InputOrigRrnStep())
                        .next(new InputOrigDateStep())
                        .next(new InputAmountStep(true));
                break;
            }
            case "QrRefund": {
                // The scan step comes before the amount; it is built with true here and with false
                // for ScanPay.
                chain.next(new HiPayScanStep(true));
                chain.next(new InputAmountStep(true));
                break;
            }
            // ScanPay collects amount and tip before the customer's code is scanned.
            case "ScanPay": {
                chain.next(new InputAmountStep());
                chain.next(new InputTipStep(request.getTipPercents()));
                chain.next(new HiPayScanStep(false));
                break;
            }
            // Only amount and tip are gathered here; onTxnMode reports QR_CUSTOMER_SCAN for this
            // type.
            case "QrCode":
                chain.next(new InputAmountStep());
                chain.next(new InputTipStep(request.getTipPercents()));
                break;
            // Cashback asks for the purchase amount first and then the cashback part.
            case "Cashback": {
                LoggerUtils.d("TEST---cashback");
                chain.next(new InputAmountStep());
                chain.next(new InputCashBackAmountStep());
                break;
            }
            case "VoidSale":
            case "VoidPreAuth":
            case "VoidAuthComplete": {
                // The original-number step is given the allowed original types and statuses; one
                // shared pair of lists serves all three void types, so a void sale and a void
                // pre-auth accept the same originals.
                chain.next(new HiPayInputOrigTransNoStep(new String[]{
                        "Sale",
                        "PreAuth",
                        "AuthComplete"}, new int[]{
                        TransStatus.SUCCESS,
                        TransStatus.CAPTURED,
                        TransStatus.PART_CANCELLED,
                        TransStatus.PART_REFUNDED,
                        TransStatus.PART_CAPTURED,
                }));
                chain.next(new InputAmountStep());
                break;
            }
            // Completion of a pre-auth identifies the original by auth code and date instead of a
            // transaction number.
            case "AuthComplete": {
                chain.next(new HiPayInputOrigAuthCodeStep())
                        .next(new InputOrigDateStep())
                        .next(new InputAmountStep())
                ;
                break;
            }
            default: {
                chain.next(new InputAmountStep());
                chain.next(new InputTipStep(request.getTipPercents()));
                break;
            }
        }

        // The result fields carry only values that the request or a step put into the bean;
        // anything never set stays at the bean's default.
        chain.proceed(isSucc -> {
            if (isSucc) {
                AmountResult result = new AmountResult();
                result.setTotal(bean.getTotal());
                result.setAmountDetail(bean.getAmountDetail());
                result.setOrigTxnNo(bean.getOrigTxnNo());
                result.setOrigStan(bean.getOrigStan());
                result.setOrigAuthCode(bean.getOrigAuthCode());
                result.setOrigRrn(bean.getOrigRrn());
                result.setOrigDate(bean.getOrigDate());
                result.setRequireKsnInc(bean.isRequireKsnInc());
                result.setQrPayCode(bean.getQrPayCode());
                result.setReceivedCash(bean.getReceivedCash());
                // Direction and target are derived from the request's type, not from anything in
                // the bean.
                result.setAmountDirection(AmountFactory.getAmountDirection(request.getTxnType()));
                result.setAmountTarget(AmountFactory.getAmountTarget(request.getTxnType()));
                amountListener.onSuccess(result);
            } else {
                boolean isUserCancel = bean.getResultCode().equals(ResultCode.UC);
                amountListener.onFailed(isUserCancel ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED, bean.getMessage());
            }
        });
    }

    /**
     * Tells the core which input medium each type uses; any type not named here, such as ScanPay,
     * QrRefund or CashSale, falls to SIMPLE.
     */
    @Override
    public String onTxnMode(String txnType) {
        switch (txnType) {
            case "Sale":
            case "PreAuth":
            case "AuthComplete":
            case "Refund":
            case "Balance":
            case "VoidAuthComplete":
            case "VoidPreAuth":
            case "VoidSale":
            case "Cashback":
            case "CashAdvance":
                return "CARD";
            case "NfcSale":
                return "NFC_TAG";
            case "FingerprintSale":
                return "FINGERPRINT";
            case "QrCode":
                return "QR_CUSTOMER_SCAN";
            default:
                return "SIMPLE";
        }
    }

    /**
     * The card-reading step receives the core's listener itself and the chain callback is empty,
     * so this method reports nothing; any result reaches the core through the listener handed to
     * the step.
     */
    @Override
    public void onCardUiUpdate(CardReadingRequest request, CardProcessingListener cardProcessingListener) {
        requiredTransActivity();

        PubBean bean = new PubBean();
        bean.setTxnType(request.getTxnType());
        bean.setTotal(request.getTotalAmount());
        bean.setCurrencyCode(request.getCurrencyCode());

        StepBean stepBean = new StepBean(mActivity, bean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        chain.next(new HiPayCardReadStep(request, cardProcessingListener))
                .proceed(isSucc -> {
                });
    }

    @Override
    public void onDccConfirm(DccRequest request, DccConfirmListener dccConfirmListener) {
        requiredTransActivity();

        List<DccResultInfo> dccResultInfoList = request.getDccResultInfoList();
        // With no conversion offers no screen is shown, and success is reported at once with a
        // null choice.
        if (dccResultInfoList == null || dccResultInfoList.isEmpty()) {
            dccConfirmListener.onSuccess(null);
            return;
        }

        // Each offer from the core is copied field by field into DccInfo, the form the selection
        // step works with.
        List<DccInfo> confirmList = dccResultInfoList
                .stream()
                .map(item -> {
                    DccInfo info = new DccInfo();
                    info.setConvertedAmount(item.getConvertedAmount());
                    info.setFeeAmount(item.getFeeAmount());
                    info.setTargetCurrencyCode(item.getTargetCurrencyCode());
                    info.setMarkupRate(item.getMarkupRate());
                    info.setExchangeRate(item.getExchangeRate());
                    return info;
                })
                .collect(Collectors.toList());

        PubBean bean = new PubBean();

        bean.setTotal(request.getTotalAmount());
        bean.setCardNo(request.getPan());
        bean.setCurrencyCode(request.getCurrencyCode());

        StepBean stepBean = new StepBean(mActivity, bean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        chain.next(new SelectDccStep(confirmList));

        chain.proceed(isSucc -> {
            if (isSucc) {

                // A successful chain that left no detail in the bean still reports success, with
                // the same null value sent when there were no offers.
                DccInfo dccInfo = bean.getDccDetail();
                DccResultInfo dccResultInfo = null;
                if (dccInfo != null) {
                    dccResultInfo = new DccResultInfo();
                    dccResultInfo.setFeeAmount(dccInfo.getFeeAmount());
                    dccResultInfo.setConvertedAmount(dccInfo.getConvertedAmount());
                    dccResultInfo.setMarkupRate(dccInfo.getMarkupRate());
                    dccResultInfo.setTargetCurrencyCode(dccInfo.getTargetCurrencyCode());
                    dccResultInfo.setExchangeRate(dccInfo.getExchangeRate());
                }
                dccConfirmListener.onSuccess(dccResultInfo);
            } else {
                boolean isUserCancel = bean.getResultCode().equals(ResultCode.UC);
                dccConfirmListener.onFailed(isUserCancel ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED, bean.getMessage());
            }
        });
    }

    /**
     * Lets the operator key in a card number. The expiry date is always returned, but the CVD is
     * copied only when the request asks for it, so otherwise the response leaves it unset.
     */
    @Override
    public void onManual(CardNumManualRequest request, ManualCardListener manualCardListener) {
        requiredTransActivity();

        PubBean bean = new PubBean();

        bean.setTxnType(request.getTxnType());
        bean.setTotal(request.getTotalAmount());
        bean.setCurrencyCode(request.getCurrencyCode());

        StepBean stepBean = new StepBean(mActivity, bean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        chain.next(new HiPayManualStep())
                .proceed(isSucc -> {
                    if (isSucc) {
                        ManualCardResponse response = new ManualCardResponse();
                        response.setPan(bean.getCardNo());
                        response.setExpirationDate(bean.getExpDate());
                        if (request.isCvdRequired()) {
                            response.setCvd(bean.getCvvData());
                        }
                        manualCardListener.onSuccess(response);
                    } else {
                        manualCardListener.onFailed(Objects.equals(bean.getResultCode(), ResultCode.UC) ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED,
                                bean.getMessage());
                    }
                });
    }

    /**
     * PIN entry. The step stores the PIN block as hex text; an online request returns the online
     * block and an offline request returns the offline block, each decoded to bytes. If the
     * selected block is null, success is still reported, with null data.
     */
    @Override
    public void onPinRequested(PinInputBean pinInputBean, PinEntryListener pinEntryListener) {
        requiredTransActivity();

        PubBean bean = new PubBean();

        StepBean stepBean = new StepBean(mActivity, bean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        chain.next(new HiPayInputPinStep(pinInputBean))
                .proceed(isSucc -> {
                    if (isSucc) {
                        byte[] data = null;
                        if (pinInputBean.isOnlinePin()) {
                            if (bean.getPinBlock() != null) {
                                data = BytesUtils.hexToBytes(bean.getPinBlock());
                            }
                        } else {
                            if (bean.getOfflinePinBlock() != null) {
                                data = BytesUtils.hexToBytes(bean.getOfflinePinBlock());
                            }
                        }
                        pinEntryListener.onSuccess(data);
                    } else {
                        pinEntryListener.onFailed(Objects.equals(bean.getResultCode(), ResultCode.UC) ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED,
                                bean.getMessage());
                    }

                });
    }

    /**
     * Shows, updates or closes the online processing prompt depending on isClosePromptsUi. Both
     * paths post their view work to the main thread through ThreadPool, so the calling thread
     * never touches the views here.
     */
    @Override
    public void onOnlineUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean, OnlineUiCancelListener onlineUiCancelListener) {
        requiredTransActivity();

        //连接联机信息UI更新设置
        boolean isCloseOnlinePromptsUi = onlineUiUpdatedBean.isClosePromptsUi();
        if (isCloseOnlinePromptsUi) {
            Runnable runnable = () -> {
                //连接联机信息UI展示结束
                if (onlineProgressDialog != null && onlineProgressDialog.isShowing()) {
                    onlineProgressDialog.dismiss();
                    onlineProgressDialog = null;
                }
                if (backDialog != null && backDialog.isShowing()) {
                    backDialog.dismiss();
                    backDialog = null;
                }
                if (onlinePresentation != null && onlinePresentation.isShowing()) {
                    onlinePresentation.dismiss();
                    onlinePresentation = null;
                }
            };
            // A close that comes within 500 ms of the last show is delayed by 300 ms so the prompt
            // does not just flash: shown at 10000 ms and closed at 10200 ms gives 200, which is
            // not above 500, so dismissal waits 300 ms, while a close at 10600 ms runs at once.
            if (System.currentTimeMillis() - dialogShowStart > 500) {
                ThreadPool.postOnMain(runnable); // 无不必要延迟
            } else {
                ThreadPool.postDelayOnMain(runnable, 300);
            }
        } else {
            ThreadPool.postOnMain(() -> {
                //连接联机信息UI展示开始
                if (onlineProgressDialog != null && onlineProgressDialog.isShowing()) {
                    // A prompt already on screen only has its text replaced, so repeated updates
                    // keep a single dialog.
                    onlineProgressDialog.getContent().setText(onlineUiUpdatedBean.getMessage());
                } else {
                    onlineProgressDialog = new ProgressDialog.Builder(mActivity)
                            .setContent(onlineUiUpdatedBean.getMessage())
                            .show();
                }
                // The key listener is set again on every update, so the cancel it triggers goes to
                // this call's listener.
                onlineProgressDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getRepeatCount() == 0) {

                        // An earlier confirmation that is still open is dismissed first, so only
                        // one is on screen.
                        if (backDialog != null && backDialog.isShowing()) {
                            backDialog.dismiss();
                        }
                        backDialog = new MessageDialog.Builder(mActivity)
                                .setMessage(R.string.core_comm_cancel)
                                .setConfirmButton(v -> onlineUiCancelListener.cancel())
                                .setCancelButton(v -> {
                                })
                                .show();
                        // Returning true consumes the back press, so the progress dialog does not
                        // close by itself.
                        return true;
                    }
                    return false;
                });
                // The customer display gets its own progress screen, created once and kept while
                // it is showing.
                if (BDevice.getSubScreenType() != SubScreenType.NONE) {
                    if (onlinePresentation == null || !onlinePresentation.isShowing()) {
                        onlinePresentation = new ProgressPresentation(mActivity);
                        onlinePresentation.show();
                    }
                }
            });
            // Recorded on the calling thread when the show is posted, not when the dialog is
            // actually drawn.
            dialogShowStart = System.currentTimeMillis();
        }
    }

    /**
     * As with card reading, the NFC step receives the core's listener and the chain callback stays
     * empty. The request's business order number goes into the bean's QR pay code field.
     */
    @Override
    public void onNfcDetectedUiUpdate(NfcTagDetectedRequest request, NfcUiUpdateListener nfcUiUpdateListener) {
        requiredTransActivity();

        PubBean bean = new PubBean();
        bean.setTotal(request.getTotalAmount());
        bean.setTxnNo(request.getTxnNo());
        bean.setCurrencyCode(request.getCurrencyCode());
        bean.setOrderNo(request.getOrderNo());
        bean.setTxnType(request.getTxnType());
        bean.setQrPayCode(request.getBizOrderNo());

        StepBean stepBean = new StepBean(mActivity, bean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        chain.next(new NfcDetectedStep(nfcUiUpdateListener))
                .proceed(isSucc -> {
                });
    }


    /**
     * The step receives the core's listener directly; the bean also carries the terminal's stored
     * STAN as read from settings at this moment.
     */
    @Override
    public void onFingerprintExtract(FingerprintExtractRequest fingerprintExtractRequest,
                                     FingerprintExtractListener fingerprintExtractListener) {
        requiredTransActivity();

        PubBean bean = new PubBean();
        bean.setTotal(fingerprintExtractRequest.getTotalAmount());
        bean.setCurrencyCode(fingerprintExtractRequest.getCurrencyCode());
        bean.setStan(TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN));

        StepBean stepBean = new StepBean(mActivity, bean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        chain.next(new ExtractFingerPrintStep(fingerprintExtractListener))
                .proceed(isSucc -> {
                });
    }


    /**
     * The display step receives the confirm listener itself, and the chain callback stays empty.
     */
    @Override
    public void onQrCodeDisplay(QrCodeDisplayRequest request, ConfirmListener displayListener) {
        requiredTransActivity();

        PubBean bean = new PubBean();
        bean.setTotal(request.getTotalAmount());
        bean.setCurrencyCode(request.getCurrencyCode());
        bean.setQrPayCode(request.getQrPayCode());
        bean.setTxnType(request.getTxnType());

        StepBean stepBean = new StepBean(mActivity, bean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        chain.next(new HiPayQrDisplayStep(displayListener))
                .proceed(isSucc -> {
                });
    }


    /**
     * Shows or takes down the remove-card prompt. The core's callback is finished in every branch:
     * at once on the calling thread when no dialog is open, on the UI thread after dismissal when
     * one is, and right after showing in the not-removed case, so the core never waits here for
     * the card to leave.
     */
    @Override
    public void onRemoveCard(CardRemoveBean cardRemoveBean, ResultCallback.SimpleCallback confirmListener) {
        requiredTransActivity();

        if (cardRemoveBean.isRemoved()) {
            // Presentation and dialog are dismissed in separate UI-thread posts; the presentation
            // is posted first.
            if (removePresentation != null) {
                mActivity.runOnUiThread(() -> {
                    removePresentation.dismiss();
                    removePresentation = null;
                });
            }
            if (removeCardDialog != null) {
                mActivity.runOnUiThread(() -> {
                    removeCardDialog.dismiss();
                    removeCardDialog = null;
                    confirmListener.finish();
                });
            } else {
                confirmListener.finish();
            }
        } else {
            mActivity.runOnUiThread(() -> {
                // A repeated "not removed" call while the prompt is up only finishes the callback
                // again.
                if (removeCardDialog == null) {
                    int image;
                    // This model has its own artwork; on every model the choice between the insert
                    // picture and the tap picture follows isInsertCard.
                    if ("X800".equals(Build.MODEL)) {
                        if (cardRemoveBean.isInsertCard()) {
                            image = R.drawable.core_remove_insert_card_warn_x800;
                        } else {
                            image = R.drawable.core_remove_tap_card_warn_x800;
                        }
                    } else {
                        if (cardRemoveBean.isInsertCard()) {
                            image = R.drawable.core_remove_insert_card_warn;
                        } else {
                            image = R.drawable.core_remove_tap_card_warn;
                        }
                    }

                    // The customer-display copy is created before the main dialog, and only when a
                    // sub-screen exists.
                    if (BDevice.getSubScreenType() != SubScreenType.NONE) {
                        removePresentation = new DialogPresentation.Builder(mActivity)
                                .setImage(image)
                                .setMessage(R.string.core_remove_card)
                                .show();
                    }
                    removeCardDialog = new ImageDialog.Builder(mActivity)
                            .setImage(image)
                            .setMessage(R.string.core_remove_card)
                            .show();
                }
                confirmListener.finish();
            });
        }
    }

    /**
     * Ends a transaction. Success means only that the addition code equals RESULT_SUCCESS.
     * Settlement and other types build different chains, but every path ends in
     * HiPayShowResultStep and then calls confirmListener.finish when the listener is not null.
     */
    @Override
    public void onResult(TransactionInfo transactionInfo, ResultConfirmListener confirmListener) {
        requiredTransActivity();

        boolean success = transactionInfo.getAdditionCode() == HiCoreResultCode.RESULT_SUCCESS;

        if (transactionInfo.getTxnType().equals("Settle")) {
            PubBean pubBean = new PubBean();
            pubBean.setTxnType(transactionInfo.getTxnType());

            StepBean stepBean = new StepBean(mActivity, pubBean);
            Chain<StepBean> chain = new Chain<>(stepBean);

            // After a successful settle, printing and merchant data handling run in one chain;
            // that chain's outcome, not the addition code, is what the result step receives.
            if (success) {
                chain.next(new HiPayPrintSettleStep(transactionInfo, confirmListener));
                chain.next(new HiPayHandleMerchantDataStep(transactionInfo))
                        .proceed(isSucc -> {
                            // The second chain reuses the same stepBean, so anything the earlier
                            // steps wrote into it is visible to the result step.
                            Chain<StepBean> settleResult= new Chain<>(stepBean);
                            settleResult.next(new HiPayShowResultStep(isSucc,transactionInfo,confirmListener));
                            settleResult
                                    .proceed(aBoolean -> {
                                        if (confirmListener != null)
                                            confirmListener.finish(aBoolean, transactionInfo);
                                    });
                        });
            } else {
                chain.next(new HiPayShowResultStep(success, transactionInfo, confirmListener));
                chain.proceed(isSucc -> {
                    if (confirmListener != null)
                        confirmListener.finish(isSucc, transactionInfo);
                });
            }
        } else {
            PubBean pubBean = new PubBean();
            pubBean.setTxnType(transactionInfo.getTxnType());
            pubBean.setTxnNo(transactionInfo.getTxnNo());
            pubBean.setMessage(transactionInfo.getAdditionMessage());

            // 读卡信息中的accessPin字段判断是否需要设置
            if (transactionInfo.getCardReadBean() != null
                    && transactionInfo.getCardReadBean().getAccessibilityBean() != null) {
                pubBean.setAccessPin(transactionInfo.getCardReadBean().getAccessibilityBean().isAccessPin());
            }

            StepBean stepBean = new StepBean(mActivity, pubBean);
            Chain<StepBean> chain = new Chain<>(stepBean);

            // A signature is asked for only on success; failed transactions go straight to the
            // result.
            if (success) {
                chain.next(new SignatureStep(transactionInfo));
            }
            chain.next(new HiPayShowResultStep(success, transactionInfo, confirmListener));
            chain.proceed(isSucc -> {
                if (confirmListener != null)
                    confirmListener.finish(isSucc, transactionInfo);
            });
        }
    }

    /**
     * Does nothing unless the cached activity is the transaction activity, and it does not refresh
     * mActivity before checking.
     */
    @Override
    public void onCloseTxnUi() {
        if (mActivity != null && mActivity instanceof HiPayTransActivity) {
            // The payment core ends the flow from its own thread: the screens close on the UI thread.
            BaseActivity activity = mActivity;
            activity.runOnUiThread(() -> {
                // Customer-display presentations are removed before the activity finishes.
                BasePresentation.removeAllPresentations(activity);
                activity.finish();
            });
        }
    }


    /**
     * Replaces the current screen with the settings fragment. When settings report a result, the
     * core's listener is told first and then the transaction UI is closed.
     */
    @Override
    public void onStartSetting(SwitchToSettingListener settingCallback) {
        requiredTransActivity();

        mActivity.mSupportDelegate.switchContent(HiPaySettingFragment.newInstance(new SimpleCallback() {
            @Override
            public void result() {
                if (settingCallback != null) {
                    settingCallback.finish();
                }
                HiPayFlowUi.this.onCloseTxnUi();
            }
        }));
    }

    /**
     * Prepares settlement before going online: works out which stored merchants to settle, runs
     * the pre-check, then reports the targets together with connection parameters read from
     * terminal settings.
     */
    @Override
    public void onSettleBeforeOnlineStep(List<SettleMerchantRequest> settleRequestMerchantList, SettleUiBeforeOnlineListener settleUiBeforeOnlineListener) {
        requiredTransActivity();
        Gson gson = new Gson();

        PubBean pubBean = new PubBean();
        // An empty list names no merchant: every merchant is settled, with no picker shown.
        pubBean.setSettleAll(settleRequestMerchantList != null && settleRequestMerchantList.isEmpty());

        // All stored merchants are loaded once and serve both the filter below and the fallback in
        // the callback.
        List<Merchant> merchants = new MerchantRepository().findAll();


        // A non-empty request keeps only stored merchants that match on both TID and MID; a
        // request for TID 1 and MID A against stored 1/A and 2/B keeps only 1/A. If nothing
        // matches, the JSON is an empty array, which reads back as an empty list rather than null,
        // so the all-merchants fallback below does not apply.
        if (settleRequestMerchantList != null && !settleRequestMerchantList.isEmpty() && merchants != null) {
            List<Merchant> includeMerchants = merchants.stream().filter(merchant ->         //包含指定的商户
                    settleRequestMerchantList
                            .stream()
                            .anyMatch(merchantRequestInfo -> Objects.equals(merchant.getTid(), merchantRequestInfo.getTid())
                                    && Objects.equals(merchant.getMid(), merchantRequestInfo.getMid()))).collect(Collectors.toList());

            String selectedMerchant = gson.toJson(includeMerchants);
            pubBean.setSettleMerchantJson(selectedMerchant);
        }
        LoggerUtils.d("TEST---Merchant:" + pubBean.getSettleMerchantJson());
        StepBean stepBean = new StepBean(mActivity, pubBean);
        Chain<StepBean> chain = new Chain<>(stepBean);

        chain.next(new HiPaySettlePreCheckStep(settleUiBeforeOnlineListener));

        // Connection fields are filled before the success check, but on failure only the code and
        // message are passed on, through onError.
        chain.proceed(isSucc -> {
            List<MerchantSettleInfo> settleMerchantInfoList = new ArrayList<>();
            SettleProcessingBean beforeOnlineResponse = new SettleProcessingBean();
            beforeOnlineResponse.setCommunicationTimeout(TerminalRepository.getInt(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_COMM_TIMEOUT));
            beforeOnlineResponse.setIp(TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_IP));
            beforeOnlineResponse.setPort(TerminalRepository.getInt(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_PORT));
            if (!isSucc) {
                beforeOnlineResponse.setAdditionCode(pubBean.getResultCode().equals(ResultCode.UC) ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED);
                beforeOnlineResponse.setAdditionMessage(pubBean.getMessage());
                settleUiBeforeOnlineListener.onError(beforeOnlineResponse.getAdditionCode(), beforeOnlineResponse.getAdditionMessage());
                return;
            }
            beforeOnlineResponse.setCurrentStepSuccess(isSucc);

            // The JSON is read back after the pre-check, so whatever the bean holds at that point
            // decides the targets; a null string gives null from Gson, which selects every stored
            // merchant.
            List<Merchant> selectedMerchantList = gson.fromJson(pubBean.getSettleMerchantJson(), new TypeToken<List<Merchant>>() {
            }.getType());
            if (selectedMerchantList != null) {
                // Null entries are dropped before each merchant is mapped to the core's settle
                // form.
                settleMerchantInfoList = selectedMerchantList.stream().filter(o -> Objects.nonNull(o)).map(merchant -> {
                    MerchantSettleInfo merchantSettleInfo = new MerchantSettleInfo();
                    merchantSettleInfo.setMid(merchant.getMid());
                    merchantSettleInfo.setTid(merchant.getTid());
                    merchantSettleInfo.setType(merchant.getType());
                    merchantSettleInfo.setMasterKeyIndex(merchant.getMasterKeyIndex());
                    merchantSettleInfo.setKeyScheme(merchant.getKeyScheme());
                    merchantSettleInfo.setBatchNo(merchant.getBatchNo());
                    merchantSettleInfo.setSettleStep(merchant.getSettleStep());
                    merchantSettleInfo.setSettleEqual(merchant.isSettleEqual());

                    return merchantSettleInfo;
                }).collect(Collectors.toList());
            } else {
                // Fallback for a null or empty request list: every non-null stored merchant is
                // converted the same way as above.
                settleMerchantInfoList = merchants.stream().filter(o -> Objects.nonNull(o)).map(merchant -> {
                    MerchantSettleInfo merchantSettleInfo = new MerchantSettleInfo();
                    merchantSettleInfo.setMid(merchant.getMid());
                    merchantSettleInfo.setTid(merchant.getTid());
                    merchantSettleInfo.setType(merchant.getType());
                    merchantSettleInfo.setMasterKeyIndex(merchant.getMasterKeyIndex());
                    merchantSettleInfo.setKeyScheme(merchant.getKeyScheme());
                    merchantSettleInfo.setBatchNo(merchant.getBatchNo());
                    merchantSettleInfo.setSettleStep(merchant.getSettleStep());
                    merchantSettleInfo.setSettleEqual(merchant.isSettleEqual());

                    return merchantSettleInfo;
                }).collect(Collectors.toList());
            }

            beforeOnlineResponse.setTargetMerchants(settleMerchantInfoList);
            settleUiBeforeOnlineListener.onSuccess(beforeOnlineResponse);
        });
    }

    /**
     * Points mActivity at the top activity and launches the transaction activity when that
     * activity is missing or of another type. The launch path blocks the calling thread on a
     * Locker until the start callback wakes it.
     */
    private void requiredTransActivity() {
        mActivity = ActivityStackManager.getTopBaseActivity();

        if (mActivity == null || !(mActivity instanceof HiPayTransActivity)) {
            LoggerUtils.d("NO Activity,Launch HIPAY Activity.");

            // Block until the transaction activity has been started
            Locker<Boolean> locker = new Locker<>(false);
            HiPayTransActivity.startTransActivity(AppContextProvider.getAppContext(), () -> {
                locker.setResult(true);
                locker.wakeUp();
            });
            locker.waiting();
            // Read again so that the newly started activity is used, not the previous top one.
            mActivity = ActivityStackManager.getTopBaseActivity();
        }
    }
}
