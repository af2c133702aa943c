/*
 * Defines the UI hooks a transaction flow calls at each interactive step: card reading, PIN entry,
 * amount entry, QR display, DCC choice, manual card entry, NFC, online progress, fingerprint
 * capture, card removal, settlement and result. Most methods receive a request bean describing
 * what to show, plus a listener through which the implementation reports the user's action back to
 * the flow. Results therefore come back through listeners rather than return values. onTxnMode is
 * the only step answered by its return value, and onCloseTxnUi takes no data.
 */
package com.newland.channel.base;

import com.newland.channel.base.bean.AmountRequest;
import com.newland.channel.base.bean.CardNumManualRequest;
import com.newland.channel.base.bean.CardReadingRequest;
import com.newland.channel.base.bean.CardRemoveBean;
import com.newland.channel.base.bean.DccRequest;
import com.newland.channel.base.bean.FingerprintExtractRequest;
import com.newland.channel.base.bean.NfcTagDetectedRequest;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.PinInputBean;
import com.newland.channel.base.bean.QrCodeDisplayRequest;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleMerchantRequest;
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

import java.util.List;

/**
 * 交易流程用户交互界面
 */
public interface IFlowUI {
    /**
     * 刷卡事件回调
     * @param requestBean 读卡请求信息
     * @param callBack 外设采集完成回调
     */
    void onCardUiUpdate(final CardReadingRequest requestBean, CardProcessingListener callBack);

    /**
     * Passes a listener that the UI uses to report a switch to settings.
     */
    void onStartSetting(SwitchToSettingListener switchToSettingListener);

    /**
     * 选择PIN键盘弹出，用户交互
     * @param pinInputBean PIN输入请求
     * @param callBack pin 事件回调接口
     */
    void onPinRequested(final  PinInputBean pinInputBean, PinEntryListener callBack);

    /**
     * 结果确认信息，交易展示对应的UI，包含失败、成功引导，并由用户确认
     * @param info 交易信息
     * @param listener 确认事件
     */
    void onResult(final TransactionInfo info, ResultConfirmListener listener);

    void onAmountEntry(final AmountRequest request, AmountResultListener listener);

    void onQrCodeDisplay(final QrCodeDisplayRequest request, ConfirmListener listener);

    void onDccConfirm(final DccRequest request, DccConfirmListener listener);

    void onManual(CardNumManualRequest request, ManualCardListener listener);

    void onNfcDetectedUiUpdate(final NfcTagDetectedRequest request, NfcUiUpdateListener listener);

    /**
     * The cancel listener lets the UI abort while the online step is shown.
     */
    void onOnlineUiUpdate(final OnlineUiUpdatedBean onlineUiUpdatedBean, OnlineUiCancelListener cancelListener);

    /**
     * Receives a transaction mode string and returns the mode the flow continues with.
     */
    String onTxnMode(String txnMode);

    /**
     * 指纹采集画面适配
     */
    void onFingerprintExtract(final FingerprintExtractRequest fingerprintExtractRequest,FingerprintExtractListener callBack);

    /**
     * Uses a simple callback to signal that the card has been removed.
     */
    void onRemoveCard(CardRemoveBean cardRemoveBean, ResultCallback.SimpleCallback cardRemoveListener);

    //region for Settle normal case
    void onSettleBeforeOnlineStep(List<SettleMerchantRequest> settleMerchantRequest, SettleUiBeforeOnlineListener settleUiBeforeOnlineListener);
    //endregion
    void onCloseTxnUi();
}
