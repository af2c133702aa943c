/*
 * Acts as the payment channel of a second installed app. install uses Robolectric's shadow package
 * manager to register a service that answers the channel router action. That service hands back a
 * ChannelServiceAidl binder whose channel list holds this object, wrapped as both AIDL processor
 * and flow UI. The amount, online, record and result callbacks each add a line to steps and answer
 * their listener with success at once; the remaining callbacks do nothing. One shared instance is
 * reused by every install, which clears its step list so each test starts from an empty list.
 */
package com.newland.hicore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.AmountRequest;
import com.newland.channel.base.bean.AmountResult;
import com.newland.channel.base.bean.CardNumManualRequest;
import com.newland.channel.base.bean.CardReadingRequest;
import com.newland.channel.base.bean.CardRemoveBean;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.DccRequest;
import com.newland.channel.base.bean.FingerprintExtractRequest;
import com.newland.channel.base.bean.NfcTagDetectedRequest;
import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.PinInputBean;
import com.newland.channel.base.bean.QrCodeDisplayRequest;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleMerchantRequest;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AddRecordListener;
import com.newland.channel.base.callback.AmountResultListener;
import com.newland.channel.base.callback.CardProcessingListener;
import com.newland.channel.base.callback.ConfirmListener;
import com.newland.channel.base.callback.ManualCardListener;
import com.newland.channel.base.callback.OnlineResultListener;
import com.newland.channel.base.callback.OnlineUiCancelListener;
import com.newland.channel.base.callback.PinEntryListener;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.ResultConfirmListener;
import com.newland.channel.base.callback.SwitchToSettingListener;
import com.newland.channel.base.callback.dcc.DccConfirmListener;
import com.newland.channel.base.callback.fingerprint.FingerprintExtractListener;
import com.newland.channel.base.callback.nfc.NfcUiUpdateListener;
import com.newland.channel.base.callback.settle.SettleOnlineResultListener;
import com.newland.channel.base.callback.settle.SettleUiBeforeOnlineListener;
import com.newland.channel.loader.wrapper.IFlowUIAidlWrapper;
import com.newland.channel.loader.wrapper.IProcessorAidlWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel of a second payment app installed on the terminal: the app declares a service for the
 * channel router's action, and the service's binder serves its processor and flow UI as AIDL
 * binders, which ServiceConnectManager finds and binds. It takes the amount the request carries,
 * runs as a SIMPLE transaction and approves it; the steps it was asked to run are kept in
 * {@link #steps}. The app's process outlives a test: once bound, the program keeps the binding.
 */
class OtherAppChannel implements IProcessor, IFlowUI {
    /**
     * Package of the second app; tests compare ChannelEntity.getApp() and TxnResult.getAppName()
     * against it.
     */
    static final String APP = "com.example.otherpay";
    /**
     * Channel name put into routing rule JSON and compared with the channel name a transaction
     * result or BIN match reports.
     */
    static final String CHANNEL = "otherpay";
    /**
     * Static so that a binding kept from an earlier test still reaches the same object whose steps
     * the current test reads.
     */
    private static final OtherAppChannel RUNNING = new OtherAppChannel();

    /**
     * Kept in call order; tests compare the whole list, so an extra or reordered step fails them.
     */
    final List<String> steps = new ArrayList<>();

    /**
     * Installs the app: its channel service answers the router's action and binds to the app.
     */
    static OtherAppChannel install(Application app) {
        ComponentName service = new ComponentName(APP, APP + ".ChannelService");
        // addServiceIfNotPresent keeps repeated installs across tests from registering the service
        // twice.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("android.intent.action.NEWLAND.CHANNEL.ROUTER.SERVICE"));
        // The same object is given as both processor and flow UI of the entity.
        ChannelEntity served = new ChannelEntity(APP, CHANNEL, RUNNING, RUNNING);
        ChannelAidlList channels = new ChannelAidlList();
        // Wrapped into AIDL form so the list crosses the binder the way a separate channel app's
        // would.
        channels.addProcessor(IProcessorAidlWrapper.wrap(served));
        channels.addFlowUI(IFlowUIAidlWrapper.wrap(served));
        // Binding this component returns the anonymous stub, whose getChannels returns the same
        // list built above on every call.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new ChannelServiceAidl.Stub() {
            @Override
            public ChannelAidlList getChannels() {
                return channels;
            }
        });
        // Cleared only after the wiring, so steps left from an earlier test never reach this
        // test's assertions.
        RUNNING.steps.clear();
        return RUNNING;
    }

    @Override
    public void onAmountEntry(AmountRequest request, AmountResultListener listener) {
        // Records the total as a plain number, e.g. "amount 150000" for a total of 150000, then
        // answers with that same total unchanged.
        steps.add("amount " + request.getTotalAmount());
        AmountResult result = new AmountResult();
        result.setTotal(request.getTotalAmount());
        listener.onSuccess(result);
    }

    @Override
    public String onTxnMode(String txnMode) {
        // Ignores the mode it is offered and always answers SIMPLE.
        return "SIMPLE";
    }

    @Override
    public void executeTxn(OnlineRequest request, OnlineResultListener listener) {
        // Approves every request: result code 00 and a fixed authorisation code that the route
        // test expects back as the result's auth code.
        steps.add("online " + request.getTotalAmount());
        OnlineResponse response = new OnlineResponse();
        response.setTransactionResult("00");
        response.setAuthorisationCode("A1B2C3");
        listener.finish(response);
    }

    @Override
    public void addRecord(boolean isNeedSend, TransactionInfo recordRequest, AddRecordListener addRecordListener) {
        steps.add("record");
        // Reports the given record itself as stored, unchanged.
        addRecordListener.onSuccess(recordRequest);
    }

    @Override
    public void onResult(TransactionInfo info, ResultConfirmListener listener) {
        steps.add("result");
        // true confirms the result, passing the same info back.
        listener.finish(true, info);
    }

    @Override
    public boolean isAvailable(String key) {
        // Every key is reported as available, so no availability check leaves this channel out.
        return true;
    }

    @Override
    public String getAidConfig() {
        // An empty JSON array as AID configuration.
        return "[]";
    }

    @Override
    public String getVersion() {
        return "2.0";
    }

    /**
     * From here on the callbacks neither record a step nor call their listener.
     */
    @Override
    public void onCloseTxnUi() {
    }

    @Override
    public void abortOnline(String errCode, String message) {
    }

    @Override
    public Bitmap getReceipt(ReceiptRequestBean requestBean) {
        // No receipt image is produced.
        return null;
    }

    @Override
    public void executeSettle(SettleProcessingBean request, SettleOnlineResultListener listener) {
    }

    @Override
    public void onCardUiUpdate(CardReadingRequest requestBean, CardProcessingListener callBack) {
    }

    @Override
    public void onStartSetting(SwitchToSettingListener switchToSettingListener) {
    }

    @Override
    public void onPinRequested(PinInputBean pinInputBean, PinEntryListener callBack) {
    }

    @Override
    public void onQrCodeDisplay(QrCodeDisplayRequest request, ConfirmListener listener) {
    }

    @Override
    public void onDccConfirm(DccRequest request, DccConfirmListener listener) {
    }

    @Override
    public void onManual(CardNumManualRequest request, ManualCardListener listener) {
    }

    @Override
    public void onNfcDetectedUiUpdate(NfcTagDetectedRequest request, NfcUiUpdateListener listener) {
    }

    @Override
    public void onOnlineUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean, OnlineUiCancelListener cancelListener) {
    }

    @Override
    public void onFingerprintExtract(FingerprintExtractRequest request, FingerprintExtractListener callBack) {
    }

    @Override
    public void onRemoveCard(CardRemoveBean cardRemoveBean, ResultCallback.SimpleCallback cardRemoveListener) {
    }

    @Override
    public void onSettleBeforeOnlineStep(List<SettleMerchantRequest> settleMerchantRequest, SettleUiBeforeOnlineListener listener) {
    }
}
