/*
 * Receives payment, void, refund and settlement requests from another app, runs them on an
 * installed channel and returns the outcome. onCreate turns away a second live instance, then
 * waits for init to end in SUCCESS or FAILED. An intent with an action is sanitized and parsed key
 * by key in handleIntent; one without an action is read as ready-made TxnRequest or SettleRequest
 * objects by handleHiPos on a worker thread. Void, refund and settlement requests may need a
 * channel chosen in a picker dialog. Results go back through a callback binder from the extras, or
 * as extras on the intent given to setResult(RESULT_OK), with resultCode holding THIRD_OK,
 * THIRD_FAIL or THIRD_CANCEL.
 */
package acquire.app.activity;

import acquire.app.App;
import acquire.app.R;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.repository.RecordRepository;
import acquire.app.utils.SystemButtonLife;
import acquire.app.utils.TransactionHelper;
import acquire.app.utils.init.InitManager;
import acquire.bizcontract.FeeCode;
import acquire.bizcontract.GravitySensorHelper;
import acquire.bizcontract.TxnTag;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.newland.HiPayApi;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.settle.SettleMerchantRequest;
import com.newland.channel.base.bean.settle.SettleMerchantResponse;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.dialog.menu.MenuIconDialog;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.base.constant.TxnType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ThirdActivity extends BaseActivity {

    /**
     * 第三方接入-交易KEY
     */
    public static final String KEY_TXN_REQUEST = "KEY_TXN_REQUEST";
    /**
     * 第三方接入-交易回调任务KEY
     */
    public static final String KEY_TASK = "KEY_TASK";

    /**
     * 第三方接入-结算KEY
     */
    public static final String KEY_TXN_SETTLEMENT = "KEY_TXN_SETTLEMENT";
    /**
     * 第三方接入-交易商品KEY
     */
    public static final String KEY_TXN_PRODUCTS = "KEY_TXN_PRODUCTS";
    /**
     * 第三方接入-结算回调任务KEY
     */
    public static final String KEY_TASK_SETTLEMENT = "KEY_TASK_SETTLEMENT";
    /**
     * 拉起支付应用返回结果码
     * 交易-成功
     **/
    public static final int THIRD_OK = 2700;
    /**
     * 拉起支付应用返回结果码
     * 交易-失败
     **/
    public static final int THIRD_FAIL = 2701;
    /**
     * 拉起支付应用返回结果码
     * 交易-取消
     **/
    public static final int THIRD_CANCEL = 2702;

    /**
     * Created on the first SUCCESS or FAILED init state and added as a lifecycle observer; the
     * null check keeps a repeated emission from registering it a second time.
     */
    private SystemButtonLife systemButtonLife;
    /**
     * Starts as the launching intent and, on the action path, is replaced by the sanitized copy;
     * result extras are written into whichever object it holds at that moment and that object is
     * passed to setResult.
     */
    private Intent intent;
    /**
     * hashCode() values of instances that passed the repeat check and are not yet destroyed; it is
     * static so every instance in the process sees it, and synchronized because it is read in
     * onCreate and changed from lifecycle callbacks.
     */
    private static final Set<Integer> THIRD_COUNT = Collections.synchronizedSet(new HashSet<>());
    /**
     * Built by the first safeIntent call and kept for the rest of the process, so the allow-list,
     * including the reflection over TxnTag, is computed once and shared by every later instance.
     */
    private static IntentSanitizer sanitizer;

    @Override
    public int attachFragmentResId() {
        return R.id.fragment_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GravitySensorHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_main);
        // An enabled callback with an empty body consumes every back press, so the activity ends
        // only through one of the result paths below rather than leaving the caller without an
        // answer.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 屏蔽返回键
            }
        });

        // Stored in the field because callbacks that fire later, on worker threads or from dialog
        // buttons, still need to read its extras and write result extras into it.
        intent = getIntent();

        intent.getStringExtra("");
        LoggerUtils.i("ThirdCall>> Start. intent: " + intent);

        // Checked before addCount, so a rejected instance never enters THIRD_COUNT; the instance
        // already registered keeps the slot until its onDestroy runs.
        if (isRepeatInvoke()) {
            LoggerUtils.e("Repeatedly invoke ThirdActivity.");
            ToastUtils.showToast(R.string.core_third_result_invoke_repeatedly);
            // 取出callback对象
            CallbackBinder binderIPC = (CallbackBinder) intent.getExtras().getBinder(KEY_TASK);
            // 返回值，交易失败
            TxnResult txnResult = new TxnResult();
            txnResult.setMessage(getString(R.string.core_third_result_invoke_repeatedly));
            txnResult.setSuccess(false);

            // A caller that passed a CallbackBinder under KEY_TASK gets the failure through it;
            // otherwise the failure is written as extras, and since success is false
            // txnResultToIntent sets resultCode to THIRD_FAIL.
            if (binderIPC != null) {
                binderIPC.onResult(txnResult);
                finish();
            } else {
                txnResultToIntent(txnResult);
                setResult(RESULT_OK, intent);
                finish();
            }
            return;
        }
        // Registers this instance only after the repeat check, so any launch arriving while it is
        // alive takes the failure branch above.
        addCount();
        InitManager.init(this);
        InitManager.initPaymentService(App.getInstance());
        // LiveData delivers states on the main thread; every state except SUCCESS and FAILED is
        // ignored, so dispatch waits until init has ended, and a failed init still lets the
        // request go ahead.
        InitManager.getInitState().observe(this, state -> {
            if (state == InitManager.InitState.SUCCESS || state == InitManager.InitState.FAILED) {
                if (systemButtonLife == null) {
                    systemButtonLife = new SystemButtonLife();
                    getLifecycle().addObserver(systemButtonLife);
                }

                // An action means the caller used plain extras keyed by TxnTag; no action means
                // the extras carry serialized TxnRequest or SettleRequest objects and callback
                // binders.
                if (intent.getAction() != null) {
                    // The sanitized copy replaces the field, so later extra lookups and the intent
                    // returned through setResult are this copy, not the raw launch intent.
                    intent = safeIntent();
                    handleIntent(intent);
                } else {
                    handleHiPos();
                }
            }
        });
    }

    /**
     * Runs entirely on a ThreadPool worker and reaches the UI only through runOnUiThread. A
     * TxnRequest under KEY_TXN_REQUEST takes priority; a SettleRequest under KEY_TXN_SETTLEMENT is
     * looked for only when it is absent, and when neither is present the method returns without
     * reporting or finishing.
     */
    private void handleHiPos() {
        ThreadPool.execute(() -> {
            // The local intent declared next holds the same object as the field; the lambdas below
            // capture it.
            TxnRequest txnRequest = (TxnRequest) intent.getSerializableExtra(KEY_TXN_REQUEST);
            Intent intent = this.intent;
            if (txnRequest != null) {
                // Sale items are read only when KEY_TXN_PRODUCTS exists; otherwise null travels
                // through doTransaction into createOrder.
                List<SaleItem> saleItemList = intent.getExtras() != null && intent.getExtras().containsKey(KEY_TXN_PRODUCTS) ? (List<SaleItem>) this.intent.getSerializableExtra(KEY_TXN_PRODUCTS) : null;
                switch (txnRequest.getTxnType()) {
                    case TxnType.TXN_VOID_SALE:  //撤销 - 银行卡消费
                    case TxnType.TXN_VOID_INSTALLMENT:  //撤销 - 银行卡分期
                    case TxnType.TXN_VOID_AUTH_COMPLETE:  //撤销 - 预授权完成
                    case TxnType.TXN_VOID_PRE_AUTH:  //撤销 - 预授权
                    case TxnType.TXN_QR_REFUND: //二维码扫码退货
                    case TxnType.TXN_CASH_REFUND: { //现金退货
                        // The channel is chosen in this order: exactly one installed channel wins
                        // and overwrites any app and channel already on the request; otherwise a
                        // request naming both is sent as is; otherwise the user picks. For
                        // example, with two channels installed and only the app set, the request
                        // falls through to the picker.
                        List<ChannelEntity> entityList = HiPayApi.getInstance().getInstalledChannels();
                        //单渠道
                        if (entityList != null && entityList.size() == 1) {
                            txnRequest.setApp(entityList.get(0).getApp());
                            txnRequest.setChannelName(entityList.get(0).getChannelName());
                            doTransaction(saleItemList, txnRequest.getTxnType(), txnRequest);
                        } else if (txnRequest.getApp() != null && txnRequest.getChannelName() != null) {
                            doTransaction(saleItemList, txnRequest.getTxnType(), txnRequest);
                        } else { //非单渠道 且没有指定默认渠道，则需要选择
                            // Keys are app/channelName, so each pair gets one entry; the
                            // LinkedHashMap keeps entries in entityList order, which the confirm
                            // handler relies on when it looks up entityList.get(which).
                            LinkedHashMap<String, Pair<String, Drawable>> drawableItems = new LinkedHashMap<>();
                            for (ChannelEntity channelEntity : entityList) {
                                Drawable drawable = getAppIconByPackageName(ThirdActivity.this, channelEntity.getApp());
                                String key = channelEntity.getApp() + "/" + channelEntity.getChannelName();
                                Pair<String, Drawable> value = new Pair<>(channelEntity.getChannelName(), drawable);
                                drawableItems.put(key, value);
                            }
                            // The dialog is posted to the UI thread and the worker returns at once
                            // without waiting for a choice; the outcome is reported from the
                            // button handlers.
                            runOnUiThread(() -> new MenuIconDialog.Builder(this)
                                    .setDrawableItems(drawableItems)
                                    .setTitle(R.string.app_settings_menu_select_processor)
                                    .setCancelButton(dialog -> {
                                        // 取出callback对象
                                        CallbackBinder binderIPC = (CallbackBinder) intent.getExtras().getBinder(KEY_TASK);
                                        // 返回值，用户取消操作
                                        TxnResult txnResult = new TxnResult();
                                        // A cancel on this path is reported as a failed TxnResult
                                        // carrying the requested total, so the intent fallback
                                        // yields resultCode THIRD_FAIL, not THIRD_CANCEL.
                                        txnResult.setTotalAmount(txnRequest.getTotalAmount());
                                        txnResult.setSuccess(false);
                                        txnResult.setMessage(getString(R.string.app_third_selected_channel_user_canceled));
                                        // 返回结果
                                        if (binderIPC != null) {
                                            binderIPC.onResult(txnResult);
                                        } else {
                                            txnResultToIntent(txnResult);
                                            setResult(RESULT_OK, intent);
                                        }
                                        dialog.dismiss();
                                        finish();
                                    })
                                    .setConfirmButton(which -> {
                                        // 对选中条目进行处理
                                        ChannelEntity channelEntity = entityList.get(which);
                                        // The chosen channel is written onto the same txnRequest
                                        // object before doTransaction sends it.
                                        txnRequest.setApp(channelEntity.getApp());
                                        txnRequest.setChannelName(channelEntity.getChannelName());
                                        doTransaction(saleItemList, txnRequest.getTxnType(), txnRequest);
                                    })
                                    .show());

                        }
                        break;
                    }
                    default: {
                        // Every other type goes straight to doTransaction with whatever app and
                        // channel the request already carries.
                        doTransaction(saleItemList, txnRequest.getTxnType(), txnRequest);
                        break;
                    }
                }
            } else { //如果TxnRequest是空的话, 尝试取出SettleRequest
                // Read from the local intent, which is the same object as the field.
                final SettleRequest settleRequest = (SettleRequest) intent.getSerializableExtra(KEY_TXN_SETTLEMENT);
                if (settleRequest != null) {
                    // Settlement outcomes go back only through the SettleCallbackBinder under
                    // KEY_TASK_SETTLEMENT; this path has no intent-extra fallback.
                    final SettleCallbackBinder binderIPC = (SettleCallbackBinder) this.intent.getExtras().getBinder(KEY_TASK_SETTLEMENT);
                    List<ChannelEntity> entityList = HiPayApi.getInstance().getInstalledChannels();
                    // As with voids, a single installed channel is used directly; with any other
                    // count the picker is shown instead.
                    if (entityList != null && entityList.size() == 1) {
                        settleRequest.setApp(entityList.get(0).getApp());
                        settleRequest.setChannelName(entityList.get(0).getChannelName());
                        // Each listener outcome reports and then finishes: success sends true with
                        // the response list, error sends false with the message and a null list.
                        TransactionHelper.executeSettle(settleRequest, new SettleResultListener() {
                            @Override
                            public void onSuccess(List<SettleMerchantResponse> responseList) {
                                binderIPC.onResult(true, "Success", responseList);
                                finish();
                            }

                            @Override
                            public void onError(int code, String message) {
                                binderIPC.onResult(false, message, null);
                                finish();
                            }

                        });
                    } else {
                        //多渠道下，弹出框询问
                        LinkedHashMap<String, Pair<String, Drawable>> drawableItems = new LinkedHashMap<>();
                        for (ChannelEntity channelEntity : entityList) {
                            Drawable drawable = getAppIconByPackageName(ThirdActivity.this, channelEntity.getApp());
                            String key = channelEntity.getApp() + "/" + channelEntity.getChannelName();
                            Pair<String, Drawable> value = new Pair<>(channelEntity.getChannelName(), drawable);
                            drawableItems.put(key, value);
                        }
                        // Same picker as for voids; cancel reports false with the user-cancelled
                        // message and no responses, and confirm applies the chosen channel before
                        // running the settlement.
                        runOnUiThread(() -> new MenuIconDialog.Builder(this)
                                .setDrawableItems(drawableItems)
                                .setTitle(R.string.app_settings_menu_select_processor)
                                .setCancelButton(dialog -> {
                                    // 返回值，用户取消操作
                                    binderIPC.onResult(false, getString(R.string.app_third_selected_channel_user_canceled), null);
                                    dialog.dismiss();
                                    finish();
                                })
                                .setConfirmButton(which -> {
                                    // 对选中条目进行处理
                                    ChannelEntity channelEntity = entityList.get(which);
                                    settleRequest.setApp(channelEntity.getApp());
                                    settleRequest.setChannelName(channelEntity.getChannelName());
                                    TransactionHelper.executeSettle(settleRequest, new SettleResultListener() {
                                        @Override
                                        public void onSuccess(List<SettleMerchantResponse> responseList) {
                                            binderIPC.onResult(true, "Success", responseList);
                                            finish();
                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            binderIPC.onResult(false, message, null);
                                            finish();
                                        }
                                    });
                                })
                                .show());

                    }
                }

            }
        });
    }

    /** 拉起支付应用，交易参数处理 */
    private void handleIntent(Intent intent) {
        // Builds one TxnRequest from extras keyed by TxnTag, then dispatches by type: voids and
        // refunds may need the picker, settlement always shows it, and other types go straight to
        // doTransaction. Settlement, cancel and missing-type outcomes are written as extras on the
        // intent passed in.
        final TxnRequest txnRequest = new TxnRequest();
        //公共参数,绝大部分交易通用
        Bundle bundle = intent.getExtras();
        // The type is validated only after the common fields are read; a missing type ends the
        // call with THIRD_FAIL further down.
        String txnType = bundle.getString(TxnTag.TRANS_TYPE);
        txnRequest.setTxnType(txnType);
        List<SaleItem> saleItemList = null;
        if (bundle.containsKey(TxnTag.SALE_ITEMS)) {
            saleItemList = (List<SaleItem>) bundle.getSerializable(TxnTag.SALE_ITEMS);
        }
        txnRequest.setTxnNo(bundle.getString(TxnTag.OUT_ORDER_NO));
        // The original order number counts only when a local record matches it: the record
        // supplies app and channel and origTxnNo is set. With no match none of these are set, so a
        // void or refund reaches the picker when app or channel is still null.
        if (bundle.containsKey(TxnTag.ORIG_OUT_ORDER_NO)/* 原交易外部单号 */) {
            String oriTxn = bundle.getString(TxnTag.ORIG_OUT_ORDER_NO);
            RecordRepository recordRepository = new RecordRepository();
            OrderRecord oriOrderRecord = recordRepository.getByTxnNo(oriTxn);
            if (oriOrderRecord != null) {
                txnRequest.setApp(oriOrderRecord.getAppName());
                txnRequest.setChannelName(oriOrderRecord.getChannelName());
                txnRequest.setOrigTxnNo(oriTxn);
            }
        }
        if (bundle.containsKey(TxnTag.TOTAL)/* 总金额 */) {
            txnRequest.setTotalAmount(bundle.getLong(TxnTag.TOTAL));
        }

        // containExtra records whether any of the four breakdown keys was sent; amountDetail is
        // attached only then, so a request with none of them carries no breakdown.
        boolean containExtra = false;
        AmountDetail amountDetail = new AmountDetail();
        if (bundle.containsKey(TxnTag.TIP)) {  /* 小费 */
            containExtra = true;
            amountDetail.setTip(bundle.getLong(TxnTag.TIP));
        }
        if (bundle.containsKey(TxnTag.SERVICE_FEE)) { /* 服务费 */
            containExtra = true;
            long fee = bundle.getLong(TxnTag.SERVICE_FEE);
            amountDetail.setFeeAmount(FeeCode.SERVICE_FEE, fee);
        }
        if (bundle.containsKey(TxnTag.TAX)) { /* 税费 */
            containExtra = true;
            amountDetail.setTax(bundle.getLong(TxnTag.TAX));
        }

        if (bundle.containsKey(TxnTag.CASHBACK)) { /* 返现 */
            containExtra = true;
            amountDetail.setCashback(bundle.getLong(TxnTag.CASHBACK));
        }

        if (containExtra) {
            // Subtotal is the total less tip, tax and cashback; the service fee is stored but not
            // subtracted. Example: total 1200, tip 100, tax 50, cashback 0 and service fee 30 give
            // 1200 - 100 - 50 - 0 = 1050.
            long subtotal = txnRequest.getTotalAmount() - amountDetail.getTip() - amountDetail.getTax() - amountDetail.getCashback();
            amountDetail.setSubtotal(subtotal);
            txnRequest.setAmountDetail(amountDetail);
        }

        String type = txnType;
        // A missing type still returns RESULT_OK; callers must read the resultCode extra, here
        // THIRD_FAIL with a message, to learn the outcome.
        if (type == null) {
            intent.putExtra("resultCode", THIRD_FAIL);
            intent.putExtra("message", "TxnType is null,check the parameters.");
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        switch (type) {
            case TxnType.TXN_VOID_SALE:  //撤销-消费
            case TxnType.TXN_VOID_INSTALLMENT:  //撤销-分期
            case TxnType.TXN_VOID_AUTH_COMPLETE:  //撤销-预授权完成
            case TxnType.TXN_VOID_PRE_AUTH:  //撤销-预授权
            case TxnType.TXN_QR_REFUND: //二维码扫码退货
            case TxnType.TXN_CASH_REFUND: { //现金退货
                List<SaleItem> finalSaleItemList = saleItemList;
                Intent finalIntent = intent;
                String transactionType = type;
                // Unlike handleHiPos there is no single-channel shortcut here: without app and
                // channel from the original record the picker opens even when only one channel is
                // installed.
                ThreadPool.execute(() -> {
                    // doTransaction posts its own work to ThreadPool, so the inner execute adds
                    // one more hop before that.
                    if (txnRequest.getApp() != null && txnRequest.getChannelName() != null) {
                        ThreadPool.execute(() -> doTransaction(finalSaleItemList, transactionType, txnRequest));
                    } else {
                        List<ChannelEntity> entityList = HiPayApi.getInstance().getInstalledChannels();
                        LinkedHashMap<String, Pair<String, Drawable>> drawableItems = new LinkedHashMap<>();
                        for (ChannelEntity channelEntity : entityList) {
                            Drawable drawable = getAppIconByPackageName(ThirdActivity.this, channelEntity.getApp());
                            String key = channelEntity.getApp() + "/" + channelEntity.getChannelName();
                            Pair<String, Drawable> value = new Pair<>(channelEntity.getChannelName(), drawable);
                            drawableItems.put(key, value);
                        }
                        String transType = transactionType;
                        runOnUiThread(() -> {
                            MenuIconDialog.Builder builder = new MenuIconDialog.Builder(this)
                                    .setDrawableItems(drawableItems)
                                    .setTitle(R.string.app_settings_menu_select_processor)
                                    .setCancelButton(dialog -> {
                                        // A cancel here is reported on the intent with
                                        // THIRD_CANCEL and the user-cancelled message, not through
                                        // a binder.
                                        finalIntent.putExtra("message", getString(R.string.app_third_selected_channel_user_canceled));
                                        finalIntent.putExtra("resultCode", THIRD_CANCEL);
                                        setResult(RESULT_OK, finalIntent);
                                        finish();
                                    });
                            String transactionType2 = transType;
                            // The choice is applied on a worker thread, setting app and channel on
                            // txnRequest before doTransaction runs it.
                            builder.setConfirmButton(which -> ThreadPool.execute(() -> {
                                ChannelEntity channelEntity = entityList.get(which);
                                txnRequest.setApp(channelEntity.getApp());
                                txnRequest.setChannelName(channelEntity.getChannelName());
                                doTransaction(finalSaleItemList, transactionType2, txnRequest);
                            })).show();
                        });
                    }
                });
                break;
            }
            // Settlement from this path always asks for the channel, and it builds a fresh
            // SettleRequest rather than reusing txnRequest.
            case TxnType.TXN_SETTLE: { //结算
                ThreadPool.execute(() -> {
                    List<ChannelEntity> entityList = HiPayApi.getInstance().getInstalledChannels();
                    LinkedHashMap<String, Pair<String, Drawable>> drawableItems = new LinkedHashMap<>();
                    for (ChannelEntity channelEntity : entityList) {
                        Drawable drawable = getAppIconByPackageName(ThirdActivity.this, channelEntity.getApp());
                        String key = channelEntity.getApp() + "/" + channelEntity.getChannelName();
                        Pair<String, Drawable> value = new Pair<>(channelEntity.getChannelName(), drawable);
                        drawableItems.put(key, value);
                    }
                    runOnUiThread(() -> new MenuIconDialog.Builder(this)
                            .setDrawableItems(drawableItems)
                            .setTitle(R.string.app_settings_menu_select_processor)
                            .setCancelButton(dialog -> {
                                intent.putExtra("message", getString(R.string.app_third_selected_channel_user_canceled));
                                intent.putExtra("resultCode", THIRD_CANCEL);
                                setResult(RESULT_OK, intent);
                                finish();
                            })
                            .setConfirmButton(which -> {
                                ThreadPool.execute(() -> {
                                    ChannelEntity channelEntity = entityList.get(which);
                                    String app = channelEntity.getApp();
                                    String channelName = channelEntity.getChannelName();
                                    List<SettleMerchantRequest> stmList = new ArrayList<>(); //结算子商户数据

                                    // A merchant entry is added only when MID is present and
                                    // non-null; TID is copied as found and may be null.
                                    if (bundle.containsKey(TxnTag.MID) && bundle.getString(TxnTag.MID) != null) {
                                        SettleMerchantRequest merchantSettleInfo = new SettleMerchantRequest();
                                        merchantSettleInfo.setMid(bundle.getString(TxnTag.MID));
                                        merchantSettleInfo.setTid(bundle.getString(TxnTag.TID));
                                        stmList.add(merchantSettleInfo);
                                    }

                                    SettleRequest settleRequest = new SettleRequest();
                                    settleRequest.setApp(app);
                                    settleRequest.setTxnType(TxnType.TXN_SETTLE);
                                    settleRequest.setChannelName(channelName);
                                    // An empty merchant list is sent as null rather than as an
                                    // empty list.
                                    settleRequest.setSettleRequestList(stmList.isEmpty() ? null : stmList);
                                    TransactionHelper.executeSettle(settleRequest, new SettleResultListener() {

                                        @Override
                                        public void onSuccess(List<SettleMerchantResponse> responseList) {
                                            // The response list goes back as one JSON string under
                                            // SETTLE_RESULT_JSON, since the caller receives only
                                            // plain intent extras.
                                            Gson gson = new Gson();
                                            String jsonString = gson.toJson(responseList);
                                            intent.putExtra("resultCode", THIRD_OK);
                                            intent.putExtra("SETTLE_RESULT_JSON", jsonString);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            // Errors report THIRD_FAIL with the message; the
                                            // numeric code is not passed back.
                                            intent.putExtra("resultCode", THIRD_FAIL);
                                            intent.putExtra("message", message);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                });

                            })
                            .show());
                });
                break;
            }
            default: {
                // Runs on the calling thread, but doTransaction moves the work to ThreadPool; app
                // and channel stay unset unless the original-order lookup filled them.
                doTransaction(saleItemList, txnType, txnRequest);
            }
        }

    }

    /**
     * Returns a copy of the launch intent that keeps only the allowed actions, data URIs and
     * TxnTag extras; sanitize hands a message for each dropped part to LoggerUtils.e. It always
     * reads getIntent(), never the field, so a second call sanitizes the raw launch intent again.
     */
    private Intent safeIntent() {
        Intent rawIntent = getIntent();
        // The builder, including the reflection loop, runs only while the static sanitizer is
        // still null.
        if (sanitizer == null) {
            IntentSanitizer.Builder builder = new IntentSanitizer.Builder()
                    //允许的action
                    .allowAction("android.intent.action.NEWLAND.PAYMENT")
                    .allowAction("android.intent.action.NEWLAND.PAYMENT.URI")
                    //允许的data: newland://acquire/transaction?<query>
                    .allowData(uri -> {
                        // Data passes only with scheme newland, host acquire, path /transaction
                        // and a non-empty query. Example: that URI with query amount=1 passes; the
                        // same URI with no query, or with path /pay, is rejected.
                        if (uri == null) {
                            return false;
                        }
                        if (!"newland".equals(uri.getScheme())) {
                            return false;
                        }
                        if (!"acquire".equals(uri.getHost())) {
                            return false;
                        }
                        if (!"/transaction".equals(uri.getPath())) {
                            return false;
                        }
                        return uri.getQuery() != null && !uri.getQuery()
                                .isEmpty();
                    })
                    //允许的component
                    .allowAnyComponent()
                    //允许的包名
                    .allowPackage(packageName -> true);

            //add all TransTag keys

            final Field[] keys = TxnTag.class.getDeclaredFields();
            // Every public static field of TxnTag becomes an allowed extra key with any value, so
            // a new TxnTag constant is accepted here without editing this method; fields lacking
            // either modifier are skipped.
            for (Field field : keys) {
                int mod = field.getModifiers();
                if ((mod & Modifier.PUBLIC) == 0) {
                    continue;
                }
                if ((mod & Modifier.STATIC) == 0) {
                    continue;
                }
                try {
                    // Field.get ignores its argument for a static field; a field whose value is
                    // null adds no rule.
                    String key = (String) field.get(TxnTag.class);
                    if (key != null) {
                        builder.allowExtra(key, s -> true);
                    }
                } catch (IllegalAccessException e) {
                    // An inaccessible field is logged and skipped, and the remaining keys are
                    // still added.
                    LoggerUtils.e("get TransTag key error!", e);
                }
            }
            sanitizer = builder.build();
        }
        return sanitizer.sanitize(rawIntent, LoggerUtils::e);
    }

    @Override
    public void finish() {
        // super.finish runs first; overridePendingTransition then sets R.anim.anim_stay as both
        // the enter and the exit animation of this close.
        super.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_stay);
    }

    @Override
    protected void onDestroy() {
        // Removing the hash before super.onDestroy frees the slot so the next launch is not
        // treated as a repeat; an instance rejected as a repeat was never added.
        removeCount();
        super.onDestroy();
    }

    /**
     * THIRD_COUNT不为空，表示已经有一个ThirdActivity
     *
     * @return true 重复调用
     */
    public static boolean isRepeatInvoke() {
        // True while any registered instance is alive, including one from an earlier launch that
        // has not yet been destroyed.
        return !THIRD_COUNT.isEmpty();
    }

    private void addCount() {
        // Set.add returns false for a hash already present, so the log line appears only for a new
        // entry.
        if (THIRD_COUNT.add(hashCode())) {
            LoggerUtils.d("ThirdActivity count +1");
        }
    }

    private void removeCount() {
        // Set.remove returns false when the hash was never added, so only a registered instance
        // logs the decrement.
        if (THIRD_COUNT.remove(hashCode())) {
            LoggerUtils.d("ThirdActivity count -1");
        }
    }


    /**
     * 发起交易，并将结果返回给调用方
     */
    private void doTransaction(List<SaleItem> saleItemList, String txnType, TxnRequest txnRequest) {
        // The whole call is posted to ThreadPool, so callers on the UI thread or on a worker
        // return at once; the listener reports the outcome later.
        ThreadPool.execute(() -> TransactionHelper.executeTransaction(txnRequest,
                new TxnListener() {
                    @Override
                    public TxnResult onAddPreRecord(TxnResult txnResult) {
                        // Balance inquiries create no local order and return null; every other
                        // type gets an order built from the sale items and this pre-result.
                        if (TxnType.TXN_BALANCE.equals(txnResult.getTxnType())) {
                            return null;
                        }
                        return TransactionHelper.createOrder(saleItemList, txnResult);
                    }

                    @Override
                    public void onResult(final boolean success, final TxnResult txnResult) {
                        // The order is updated only when one was created, judged by a non-null
                        // order number, and never for balance; this check uses the txnType
                        // parameter, while onAddPreRecord uses the result's own type.
                        if (!txnType.equals(TxnType.TXN_BALANCE) && txnResult.getOrderNo() != null) {
                            TransactionHelper.updateOrder(success, txnResult);
                        }
                        //返回给调用方
                        // 从Bundle中取出CallbackBinder(实现了IBinder)
                        final CallbackBinder binderIPC = (CallbackBinder) intent.getExtras().getBinder(KEY_TASK);
                        // The binder is read from the field at result time, so on the action path
                        // it is looked up in the sanitized copy; without one the result is written
                        // as extras instead.
                        if (binderIPC != null) {
                            binderIPC.onResult(txnResult);
                            finish();
                        } else {
                            txnResultToIntent(txnResult);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }));
    }

    private void txnResultToIntent(TxnResult txnResult) {
        // Each result field goes under a fixed key that the caller reads back, so these key names
        // form the return contract.
        intent.putExtra("traceNo", txnResult.getStan());
        intent.putExtra("mid", txnResult.getMid());
        intent.putExtra("tid", txnResult.getTid());
        intent.putExtra("message", txnResult.getMessage());
        intent.putExtra("total", txnResult.getTotalAmount());
        // Tip, serviceFee and subtotal are written only with a breakdown present, so they are
        // absent rather than zero when there is none.
        if (txnResult.getAmountDetail() != null) {
            intent.putExtra("tip", txnResult.getAmountDetail().getTip());
            // Intent不直接支持Map类型的序列化，直接设定服务费用
            intent.putExtra("serviceFee", txnResult.getAmountDetail().getFeeAmount(FeeCode.SERVICE_FEE));
            intent.putExtra("subtotal", txnResult.getAmountDetail().getSubtotal());
        }

        intent.putExtra("entryMode", txnResult.getEntryMode());
        intent.putExtra("referenceNo", txnResult.getRrn());
        intent.putExtra("origReferenceNo", txnResult.getOrigRrn());
        intent.putExtra("authCode", txnResult.getAuthCode());
        intent.putExtra("origAuthCode", txnResult.getOrigAuthCode());
        intent.putExtra("time", txnResult.getTime());
        intent.putExtra("balance", txnResult.getBalance());
        // resultCode is THIRD_OK only for Boolean.TRUE; both null and false map to THIRD_FAIL.
        if (txnResult.getSuccess() == null) {
            intent.putExtra("resultCode", THIRD_FAIL);
        } else if (!txnResult.getSuccess()) {
            intent.putExtra("resultCode", THIRD_FAIL);
        } else {
            intent.putExtra("resultCode", THIRD_OK);
        }
        LoggerUtils.d("TXN RESULT TO INTENT:" + intent.toString());
    }

    /**
     * Looks up an installed app's icon by package name for the picker rows.
     */
    public Drawable getAppIconByPackageName(Activity activity, String packagename) {
        Drawable drawable;
        try {
            PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packagename, 0);
            drawable = packageManager.getApplicationIcon(applicationInfo);
        } catch (PackageManager.NameNotFoundException exception) {
            // A package that is not installed falls back to R.drawable.core_scheme_unknow, so each
            // picker row still gets a drawable.
            LoggerUtils.d("Couldn't found the ICON,use default.");
            //如果没有找到图标则设置为默认图标
            drawable = AppCompatResources.getDrawable(activity, R.drawable.core_scheme_unknow);
        }
        return drawable;
    }
}
