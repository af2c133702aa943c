/*
 * Runs one payment transaction at a time as a singleton, routing each step to an installed
 * merchant channel that supplies an IProcessor for host work and an IFlowUI for screens.
 * startTransaction fills the shared transactionInfo, builds a RouteEngine, asks the channel UI for
 * the amount, stores a pre-record through the caller's TxnListener, then branches on the mode the
 * UI returns into card, NFC tag, fingerprint, simple or customer-scan processing. Card processing
 * sends events to the payment service kernel and answers its callbacks in an inner listener,
 * switching channel by scheme, BIN and amount as card data arrives. Results go through
 * transactionResultDisplayStep, which shows them and then reports to the listener or back to the
 * kernel. Routing rules, EMV and AID configuration, settlement, settings and an external PIN pad
 * are handled through the same instance.
 */
package com.newland.hicore;

import acquire.base.utils.SensitiveGuard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.Toast;

import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.AmountRequest;
import com.newland.channel.base.bean.AmountResult;
import com.newland.channel.base.bean.CardNumManualRequest;
import com.newland.channel.base.bean.CardOnlineRequest;
import com.newland.channel.base.bean.CardReadBean;
import com.newland.channel.base.bean.CardReadingRequest;
import com.newland.channel.base.bean.CardRemoveBean;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.DccRequest;
import com.newland.channel.base.bean.DccResultInfo;
import com.newland.channel.base.bean.FingerprintExtractRequest;
import com.newland.channel.base.bean.ManualCardResponse;
import com.newland.channel.base.bean.NfcTagDetectedRequest;
import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.PanConfirmBean;
import com.newland.channel.base.bean.PinInputBean;
import com.newland.channel.base.bean.QrCodeDisplayRequest;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.SettingsBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleMerchantResponse;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AddRecordListener;
import com.newland.channel.base.callback.AmountResultListener;
import com.newland.channel.base.callback.CardProcessingListener;
import com.newland.channel.base.callback.CardReadingStepListener;
import com.newland.channel.base.callback.ConfirmListener;
import com.newland.channel.base.callback.ManualCardListener;
import com.newland.channel.base.callback.OnlineResultListener;
import com.newland.channel.base.callback.OnlineUiCancelListener;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.ResultConfirmListener;
import com.newland.channel.base.callback.dcc.DccConfirmListener;
import com.newland.channel.base.callback.fingerprint.FingerPrintProcessingListener;
import com.newland.channel.base.callback.fingerprint.FingerprintExtractListener;
import com.newland.channel.base.callback.nfc.NfcProcessingListener;
import com.newland.channel.base.callback.nfc.NfcUiUpdateListener;
import com.newland.channel.base.callback.settle.SettleOnlineResultListener;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.channel.base.callback.settle.SettleUiBeforeOnlineListener;
import com.newland.hicore.InteractionImpl.PaymentServiceInnerListener;
import com.newland.hicore.base.beans.DefaultChannelConfig;
import com.newland.hicore.base.beans.ReceiptRequest;
import com.newland.hicore.base.beans.RouteChannelConfig;
import com.newland.hicore.base.beans.RoutingRulesConfig;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.newland.hicore.base.constant.ServiceTxnType;
import com.newland.hicore.base.constant.TransProcessStatus;
import com.newland.hicore.base.listeners.TransactionStatusListener;
import com.newland.hicore.base.listeners.TxnListener;
import com.newland.hicore.data.DefaultChannelUtils;
import com.newland.hicore.data.model.Aid;
import com.newland.hicore.data.model.DefaultChannel;
import com.newland.hicore.data.model.RouteChannel;
import com.newland.hicore.data.repository.AidRepository;
import com.newland.hicore.data.repository.DefaultChannelRepository;
import com.newland.hicore.data.repository.RouteChannelRepository;
import com.newland.hicore.router.RouteEngine;
import com.newland.hicore.utils.BytesConvertUtils;
import com.newland.hicore.utils.FileUtils;
import com.newland.hicore.utils.HiCoreChannelManager;
import com.newland.hicore.utils.PaymentServiceXMLAnalysisUtils;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;
import com.newland.paymentservice.PaymentServiceProvider;
import com.newland.paymentservice.helper.InitHelper;
import com.newland.paymentservice.bean.ifast.AbstractEventParamsBean;
import com.newland.paymentservice.bean.ifast.AdditionalTransactionDataBean;
import com.newland.paymentservice.bean.ifast.AmountEntryBean;
import com.newland.paymentservice.bean.ifast.CancelBean;
import com.newland.paymentservice.bean.ifast.DeferredAuthRequestedBean;
import com.newland.paymentservice.bean.ifast.ManualEntryEventBean;
import com.newland.paymentservice.bean.ifast.ServiceSelectionBean;
import com.newland.paymentservice.bean.ihap.AuthorisationResponseBean;
import com.newland.paymentservice.bean.ihap.AuthorizationBean;
import com.newland.paymentservice.bean.ihap.RecordBean;
import com.newland.paymentservice.bean.iscap.CardNumberConfirmBean;
import com.newland.paymentservice.bean.iscap.reponse.AppSelectionResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.ManualResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.PINResponseBean;
import com.newland.paymentservice.bean.iscap.request.ApplicationSelectionBean;
import com.newland.paymentservice.bean.iscap.request.Candidate;
import com.newland.paymentservice.bean.iscap.request.ManualEntryBean;
import com.newland.paymentservice.bean.iscap.request.PINEntryBean;
import com.newland.paymentservice.constant.LogLevel;
import com.newland.paymentservice.constant.ServiceSelection;
import com.newland.paymentservice.constant.StateEnum;
import com.newland.paymentservice.constant.TechnologySelected;
import com.newland.paymentservice.constant.TransactionResult;
import com.newland.paymentservice.exception.PaymentServiceException;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.paymentservice.utils.TLVUtils;
import com.selveto.hicore.BuildConfig;
import com.selveto.hicore.R;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.FormatUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.Locker;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.ExtServiceHelper;
import com.selveto.hipay.hal.ServiceHelper;
import com.selveto.hipay.hal.fingerprint.BServiceFingerprint;
import com.selveto.hipay.hal.fingerprint.callback.ExtractFingerCallback;
import com.selveto.hipay.hal.nfc.BNfcEmulator;
import com.selveto.hipay.hal.sound.BBeeper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * Implementation of {@link IHiCore} interface,  the core class holds a variety of necessary attributes,
 * and its task is to perform different logic according to the different routing rules,
 * calling different runner to complete the process of the transaction.
 */
public class HiCoreService implements IHiCore {
    /**
     * Payment-service.xml file name.
     */
    public static final String PAYMENT_SERVICE_XML = "payment-service.xml";

    // Singleton pattern.
    private static volatile HiCoreService instance;

    /**
     * Private so that getInstance is the only way to obtain the object; all state below is
     * per-instance but effectively global because only one instance exists.
     */
    private HiCoreService () {
    }

    /**
     * Kernel callback object for the current card flow; doCardTransactionProcessor builds a new
     * one at the start of every card transaction, so it is null until the first card transaction
     * and otherwise holds the latest one.
     */
    private PaymentServiceInnerListener paymentServiceInnerListener;

    /**
     * {@inheritDoc}
     *
     * @param transactionStatusListener
     */
    @Override
    public void setTransactionStatusListener(TransactionStatusListener transactionStatusListener) {
        // The listener only lasts until the next result screen, because
        // transactionResultDisplayStep sets this field back to null, so a caller that wants status
        // updates must set it again before each transaction.
        this.transactionStatusListener = transactionStatusListener;
    }

    /**
     * {@inheritDoc}
     *
     * @return
     */
    @Override
    public String getHiCoreVersion() {
        // The version string comes from the generated build configuration, so it changes only when
        // the module is rebuilt.
        return BuildConfig.HI_CORE_VERSION;
    }


    /**
     * {@inheritDoc}
     *
     * @param filePath
     * @param fileContent
     * @return
     */
    @Override
    public boolean loadPaymentServiceConfig(String filePath, byte[] fileContent) {
        // A PaymentServiceException is logged and turned into false, so a caller sees the same
        // false for a rejected file and for a thrown error.
        try {
           return PaymentServiceProvider.getInstance().loadConfig(filePath, fileContent);
        } catch (PaymentServiceException e) {
            e.printStackTrace();
            LoggerUtils.d("Load config "+filePath +" failed:"+e.getMessage());
        }
        return false;
    }


    /**
     * {@inheritDoc}
     *
     * @param filePath
     * @param contentType
     * @return
     */
    @Override
    public byte[] getPaymentServiceConfig(String filePath, byte[] contentType) {
        // Returns null when the kernel throws, so callers must treat null as a failed read rather
        // than an empty configuration.
        try {
            return PaymentServiceProvider.getInstance().getConfig(filePath, contentType);
        } catch (PaymentServiceException e) {
            e.printStackTrace();
            LoggerUtils.d("Get "+filePath+" failed:"+e.getMessage());
        }
        return null;
    }

    /**
     * Set by initialize and read by almost every method through HiCoreChannelManager and
     * getString, so initialize must run before any transaction, settlement or configuration call.
     */
    private Context context;

    /**
     * Working data of the one transaction in progress: startTransaction creates it, each step and
     * callback fills it, the result screen may replace it, and setTxnResultResponse sets it to
     * null after the listener is told.
     */
    private TransactionInfo transactionInfo;
    /**
     * External PIN pad link set by setExternalPinPad; while it is non-null, the card flow closes
     * and reopens it after PIN entry and after each online authorization through
     * reConnectedPinPad.
     */
    private NSDKCommunicator communicator;
    /**
     * Receives progress codes such as online requesting, approved or declined from every
     * processing path; each use is guarded by a null check because it may be unset or cleared
     * mid-flow.
     */
    private TransactionStatusListener transactionStatusListener;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads once assigned.
     */
    public static HiCoreService getInstance() {
        // The unlocked check keeps later calls cheap; the second check inside the lock stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (HiCoreService.class) {
                if (instance == null) {
                    instance = new HiCoreService();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the card-flow listener built by the latest doCardTransactionProcessor call, or null
     * before the first card transaction.
     */
    public PaymentServiceInnerListener getInnerListener() {
        return paymentServiceInnerListener;
    }

    /**
     * Processor with card  transaction, if read card twice ,use this flag ignore.
     */
    private boolean ignoreSecondTimeReading = false;

    /**
     * Reset the second read-card flag.
     */
    public void resetSecondTimeReadingFlag () {
        // Clears the flag that lets the card flow skip a repeated read after an application
        // change; doCardTransactionProcessor also clears it at the start of every card
        // transaction.
        ignoreSecondTimeReading = false;
    }


    /**
     * {@inheritDoc}
     *
     * @param context
     * @param openDebug
     * @return
     */
    @Override
    public boolean initialize(Context context, boolean openDebug) {
        // The context is stored first because the channel manager, the AID check and the hardware
        // service init below all use it.
        this.context = context;
        // The returned list is discarded; the call is made with this context before the AID check
        // below asks the same manager for its channels.
        HiCoreChannelManager.getInstance(context).getChannels();
        // The kernel library is set up once with the app's files folder, before its first call.
        InitHelper.initJni(context);
        try {
            // Maps the debug switch to one of two kernel log levels: true gives VERBOSE, false
            // turns logging OFF.
            PaymentServiceProvider.getInstance().setDebugLevel(openDebug ? LogLevel.VERBOSE : LogLevel.OFF);
            // Adds AID rows for any channel that has none yet, but only when the AID table already
            // holds data.
            checkAndLoadNewChannelEmvData();
            // The hardware service is initialised once; when it already reports init, this method
            // returns true without calling init again.
            boolean nsdkIsInit = ServiceHelper.getInstance().isInit();
            if (!nsdkIsInit) {
              return ServiceHelper.getInstance().init(context);
            } else {
                return true;
            }
        } catch (PaymentServiceException e) {
            // When the kernel throws, the hardware service init above is skipped and initialize
            // returns false.
            LoggerUtils.d("PaymentServiceException for payment service init:"+e.getMessage());
        }
        return false;
    }

    /**
     * Returns the context stored by initialize, or null if initialize has not run.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Get the installed merchant channel list with {@code ChannelEntity} type.
     *
     * @return the installed merchant channel list.
     */
    @Override
    public List<ChannelEntity> getInstalledChannels() {
        // Delegates to the channel manager with the stored context, so the list reflects whatever
        // channels the manager currently knows.
        return HiCoreChannelManager.getInstance(context).getChannels();
    }


    /**
     * Save routing rules to the database,parsed the default channel and route channel attributes from {@code RoutingRulesConfig} object.
     * @param routeRuleConfig The routing attribute returned by the merchant application.
     * @param thirdAppPackageName  the package name of merchant application.
     * @return True load successful, false load failed.
     */
    @Override
    public boolean loadRoutingRules(RoutingRulesConfig routeRuleConfig, String thirdAppPackageName) {
        // A null configuration is the only case that returns false; any non-null configuration
        // returns true even if no row is written.
        if (routeRuleConfig == null) {
            return false;
        }
        DefaultChannelConfig defaultChannelConfig = routeRuleConfig.getDefaultChannel();
        // The default channel for this wrapper app is replaced only when the config carries both
        // app and channel; otherwise the stored default stays as it was.
        if (defaultChannelConfig != null && defaultChannelConfig.getChannel() != null && defaultChannelConfig.getApp() != null) {
            DefaultChannelRepository defaultChannelRepository = new DefaultChannelRepository();
            // Deleting by wrapper app before adding keeps one default row per calling application.
            defaultChannelRepository.deleteByWrapper(thirdAppPackageName);
            DefaultChannel defaultChannel = new DefaultChannel();
            defaultChannel.setApp(defaultChannelConfig.getApp());
            defaultChannel.setChannel(defaultChannelConfig.getChannel());
            defaultChannel.setWrapperApp(thirdAppPackageName);
            defaultChannelRepository.add(defaultChannel);
        }
        RouteChannelConfig[] routeChannelConfig = routeRuleConfig.getRouteChannel();
        // When the route array is present, all stored rules of this wrapper app are deleted first;
        // an empty array therefore clears them and a null array leaves them untouched.
        if (routeChannelConfig != null) {
            RouteChannelRepository routeChannelRepository = new RouteChannelRepository();
            routeChannelRepository.deleteByWrapperApp(thirdAppPackageName);
            for (RouteChannelConfig item : routeChannelConfig) {
                LoggerUtils.d("updateRouteRules:" + item.toString() + " Wrapper APP:" + thirdAppPackageName);
                // Entries missing app or channel are skipped without error, so the stored rule set
                // can be smaller than the array passed in.
                if (item.getApp() != null && item.getChannel() != null) {
                    RouteChannel routeChannel = new RouteChannel();
                    routeChannel.setApp(item.getApp());
                    routeChannel.setChannel(item.getChannel());
                    routeChannel.setTxnType(item.getTxnType());
                    routeChannel.setMinAmount(item.getMinAmount());
                    routeChannel.setMaxAmount(item.getMaxAmount());
                    routeChannel.setScheme(item.getScheme());
                    routeChannel.setStartBin(item.getStartBin());
                    routeChannel.setEndBin(item.getEndBin());
                    routeChannel.setPriority(item.getPriority());
                    routeChannel.setWrapperApp(thirdAppPackageName);
                    routeChannelRepository.add(routeChannel);
                }
            }
        }
        // Reaching here means the config was non-null, so true is returned whether or not any rows
        // were saved.
        return true;
    }

    @Override
    public boolean loadEmvConfig (String pckName) {
        // Copies the bundled payment-service.xml asset to a temporary cache file, opens it as a
        // read-only descriptor and hands it to the descriptor overload.
        boolean result = false;
        Context appContext = AppContextProvider.getAppContext();
        File tempFile = new File(appContext.getCacheDir(), "temp");
        // Try-with-resources closes both the asset stream and the file stream when the block ends,
        // even on an exception.
        try (InputStream is = appContext.getAssets().open(PAYMENT_SERVICE_XML);
             FileOutputStream os = new FileOutputStream(tempFile)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns a value of zero or less, which
            // includes the -1 end-of-stream marker.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            // FileOutputStream writes straight to the file, so the descriptor opened here already
            // sees every byte even though the stream is closed only after this block.
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
            result = loadEmvConfig(fd, pckName);
        } catch (IOException e) {
            // Ignore
        } finally {
            // The temporary file is deleted on success and on failure; the overload has already
            // copied the data to the private directory before returning.
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        return result;
    }


    /**
     * {@inheritDoc}
     *
     * @param xmlFileDescriptor  get xml file if by ParcelFileDescriptor.open() method.
     * @param thirdAppPackage    the package name of the third application.
     * @return
     */
    @Override
    public boolean loadEmvConfig(ParcelFileDescriptor xmlFileDescriptor, String thirdAppPackage) {
        // Loads the XML into the kernel, then rebuilds the AID table from every channel's AID
        // text, putting the wrapper's default channel first.
        LoggerUtils.d(thirdAppPackage+" loadConfig start");
        boolean result = false;
        // Copies the XML from the descriptor into the app's private directory; a null file name
        // means nothing usable was copied, and the method returns false.
        String paymentServiceFileName = FileUtils.copyPaymentServiceXmlToPrivateDir(context, xmlFileDescriptor);
        if (paymentServiceFileName == null) {
            LoggerUtils.d("Payment service xml is empty,kindly check.");
            return result;
        }
        try {
            // A kernel exception ends the method with false before any AID data is touched, so the
            // old AID table survives a bad XML.
            result = PaymentServiceProvider.getInstance().loadConfigXML(paymentServiceFileName);
            LoggerUtils.d("Load default payment service xml:" + result);
        } catch (PaymentServiceException e) {
            LoggerUtils.e("loadConfigXML failed!", e);
            return false;
        }
        AidRepository aidRepository = new AidRepository();
        // The whole AID table is cleared, so after this call it holds only the rows added by the
        // loop below.
        aidRepository.deleteAll();
        ChannelEntity defaultEntity = DefaultChannelUtils.getDefaultChannel(context, thirdAppPackage);
        List<ChannelEntity> enableChannelList = HiCoreChannelManager.getInstance(context).getChannels();
        // Finds the enabled channel whose app and channel name both match the wrapper's default
        // channel.
        Optional<ChannelEntity> defaultChannelEntity = enableChannelList.stream().filter(o -> {
            return o.getApp().equals(defaultEntity.getApp()) && o.getChannelName().equals(defaultEntity.getChannelName());
        }).findFirst();
        defaultChannelEntity.ifPresent(channelEntity -> {
            // Removing and inserting at index 0 moves the default channel to the head of the list,
            // so its AIDs are added before those of any other channel.
            enableChannelList.remove(channelEntity);
            enableChannelList.add(0,channelEntity);
        });
        LoggerUtils.d("Channel size:"+enableChannelList.size());
        // Each channel's processor supplies its AID configuration as text, which is parsed into
        // database rows tagged with that app and channel name; a failed insert is only logged.
        for (int i = 0; i < enableChannelList.size();i++) {
            ChannelEntity item = enableChannelList.get(i);
            LoggerUtils.d("getConfigXml pckName" +thirdAppPackage+"  "+ item.getChannelName());
            String aidConfig = item.getProcessor().getAidConfig();
            boolean addAidResult = PaymentServiceXMLAnalysisUtils.addAidToDatabaseByTxt(item.getApp(), item.getChannelName(), aidConfig);
            LoggerUtils.d("AID to database result:" + addAidResult + " APP:" + item.getApp() + " Channel Name:" + item.getChannelName());
        }
        // Clears the cached AID lookups so later reads see the rows just written.
        PaymentServiceXMLAnalysisUtils.clearAidCache();
        LoggerUtils.d(thirdAppPackage+" loadConfig end");
        // Returns true once the XML is loaded, even if some channel's AID rows failed to insert.
        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @param thirdAppPackageName
     * @return
     */
    @Override
    public RoutingRulesConfig getRouteRules(String thirdAppPackageName) {
        // Rebuilds the routing configuration from the database rows stored by loadRoutingRules for
        // this wrapper app.
        RoutingRulesConfig routingRulesConfig = new RoutingRulesConfig();
        DefaultChannelRepository defaultChannelRepository = new DefaultChannelRepository();
        DefaultChannel defaultChannel = defaultChannelRepository.getDefaultChannel(thirdAppPackageName);
        DefaultChannelConfig defaultChannelConfig = new DefaultChannelConfig();
        defaultChannelConfig.setApp(defaultChannel.getApp());
        defaultChannelConfig.setChannel(defaultChannel.getChannel());
        routingRulesConfig.setDefaultChannel(defaultChannelConfig);
        RouteChannelRepository routeChannelRepository = new RouteChannelRepository();
        List<RouteChannel> routeChannelList = routeChannelRepository.getRouteRulesByWrapperApp(thirdAppPackageName);
        // Each stored route row becomes one RouteChannelConfig with the same fields
        // loadRoutingRules saved, apart from the wrapper app, which is implied by the query.
        RouteChannelConfig[] routeChannelConfigs = routeChannelList.stream().map(o -> {
            RouteChannelConfig config = new RouteChannelConfig();
            config.setApp(o.getApp());
            config.setChannel(o.getChannel());
            config.setTxnType(o.getTxnType());
            config.setMinAmount(o.getMinAmount());
            config.setMaxAmount(o.getMaxAmount());
            config.setScheme(o.getScheme());
            config.setStartBin(o.getStartBin());
            config.setEndBin(o.getEndBin());
            config.setPriority(o.getPriority());
            return config;
        }).toArray(RouteChannelConfig[]::new);
        routingRulesConfig.setRouteChannel(routeChannelConfigs);
        return routingRulesConfig;
    }

    /**
     * {@inheritDoc}
     *
     * @param request
     * @param listener
     * @param packageName
     */
    @Override
    public void startTransaction(TxnRequest request, final TxnListener listener, String packageName) {
        // Entry point of a transaction; the work continues asynchronously in the amount-entry
        // callback, so this method returns before the transaction ends.
        LoggerUtils.d("APP NAME:"+request.getApp()+" ChannelName:"+request.getChannelName()+" TxnType:"+request.getTxnType());
        final String txnType = request.getTxnType();
        // A new TransactionInfo replaces any earlier one, so starting a transaction discards the
        // data of the previous one.
        transactionInfo = new TransactionInfo();
        transactionInfo.setOperator(request.getOperator());
        transactionInfo.setCurrencyCode(request.getCurrencyCode());
        transactionInfo.setOrderNo(request.getOrderNo());
        transactionInfo.setTxnNo(request.getTxnNo());
        transactionInfo.setOrigTxnNo(request.getOrigTxnNo());
        transactionInfo.setCurrencyCode(request.getCurrencyCode());
        transactionInfo.setTxnType(request.getTxnType());
        transactionInfo.setThirdInvoke(request.isThirdInvoke());
        transactionInfo.setDccEnabled(request.isDccEnabled());
        transactionInfo.setExtra(request.getExtra());
        // The current channel is cleared before routing so a channel left from an earlier
        // transaction cannot be used by mistake.
        HiCoreChannelManager.getInstance(HiCoreService.getInstance().getContext()).setCurrentChannelEntity(null);
        // Get router and match the current transaction channel.
        router = getRouter(request, request.getTxnType(),packageName);
        ChannelEntity currentTxnChannel = router.matchTxnType(request.getTxnType());

        // Set channel entity and processor
        HiCoreChannelManager.getInstance(context).setCurrentChannelEntity(currentTxnChannel);
        transProcessor = currentTxnChannel.getProcessor();
        transFlowUi = currentTxnChannel.getFlowUI();
        // No such the processor or flow ui instance play the transaction, we must show the error message.
        if (transProcessor == null || transFlowUi == null) {
            transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_no_such_processor));
            transactionResultDisplayStep(request.getTxnType(),false, listener, null);
            return;
        }

        // Get routing channel by the first step line with amount,and set the processor and streaming ui instance.
        if (request.getTotalAmount() != 0L) {
            ChannelEntity amountMatchChannel = router.matchAmount(request.getTotalAmount());
            updateChannelAndProcessor(amountMatchChannel);
        }
        // The amount screen receives the preset total, detail, currency, original number, tip
        // percentages, type and extra data from the request.
        final AmountRequest amountRequest = new AmountRequest();
        amountRequest.setTotalAmount(request.getTotalAmount());
        amountRequest.setAmountDetail(request.getAmountDetail());
        amountRequest.setCurrencyCode(request.getCurrencyCode());
        amountRequest.setOrigTxnNo(request.getOrigTxnNo());
        amountRequest.setTipPercents(request.getTipPercents());
        amountRequest.setTxnType(txnType);
        amountRequest.setExtra(request.getExtra());
        transFlowUi.onAmountEntry(amountRequest, new AmountResultListener() {
            @Override
            public void onSuccess(AmountResult amountResultBean) {
                // Routes again on the total the user confirmed, which may differ from the preset
                // amount and so select another channel.
                ChannelEntity amountRouteChannel = router.matchAmount(amountResultBean.getTotal());
                LoggerUtils.d("Amount channel:" + amountRouteChannel.getApp()+"/"+amountRouteChannel.getChannelName());
                updateChannelAndProcessor(amountRouteChannel);
                transactionInfo.setTotalAmount(amountResultBean.getTotal());
                transactionInfo.setAmountDetail(amountResultBean.getAmountDetail());
                transactionInfo.setReceivedCash(amountResultBean.getReceivedCash());
                // The original transaction number is replaced only when the amount step supplies
                // one; otherwise the value from the request is kept.
                if (amountResultBean.getOrigTxnNo() != null) {
                    transactionInfo.setOrigTxnNo(amountResultBean.getOrigTxnNo());
                }
                transactionInfo.setOrigStan(amountResultBean.getOrigStan());
                transactionInfo.setOriIssuerReferenceData(amountResultBean.getOrigRrn());
                transactionInfo.setOriAuthCode(amountResultBean.getOrigAuthCode());
                transactionInfo.setOriTransDate(amountResultBean.getOrigDate());
                transactionInfo.setRequireKsnInc(amountResultBean.isRequireKsnInc());
                transactionInfo.setQrPayCode(amountResultBean.getQrPayCode());
                transactionInfo.setAmountTarget(amountResultBean.getAmountTarget());
                transactionInfo.setAmountDirection(amountResultBean.getAmountDirection());
                // Extra data from the amount step replaces the request's extra data only when it
                // is non-null.
                if (amountResultBean.getExtra() != null) {
                    transactionInfo.setExtra(amountResultBean.getExtra());
                }

                // Builds the pre-record handed to the caller, using the channel that is current
                // after amount routing.
                TxnResult inputTxnResult = new TxnResult();
                ChannelEntity channelEntity = HiCoreChannelManager.getInstance(context).getCurrentChannelEntity();
                if (channelEntity != null) {
                    inputTxnResult.setAppName(channelEntity.getApp());
                    inputTxnResult.setChannelName(channelEntity.getChannelName());
                }
                if (!TextUtils.isEmpty(request.getOrigTxnNo())) {
                    inputTxnResult.setOrigTxnNo(request.getOrigTxnNo());
                }
                inputTxnResult.setTotalAmount(amountResultBean.getTotal());
                inputTxnResult.setAmountDetail(amountResultBean.getAmountDetail());
                inputTxnResult.setAmountTarget(amountResultBean.getAmountTarget());
                inputTxnResult.setDirection(amountResultBean.getAmountDirection());
                inputTxnResult.setTxnType(request.getTxnType());
                inputTxnResult.setOperator(transactionInfo.getOperator());
                inputTxnResult.setCurrencyCode(request.getCurrencyCode());
                inputTxnResult.setExtra(request.getExtra());
                if (transactionInfo.getOrderNo() != null) {
                    inputTxnResult.setOrderNo(transactionInfo.getOrderNo());
                }
                if (transactionInfo.getTxnNo() != null) {
                    inputTxnResult.setTxnNo(transactionInfo.getTxnNo());
                }
                // When transactionInfo holds an original number, including one set by the amount
                // step, it replaces the request value written a few lines above.
                if (transactionInfo.getOrigTxnNo() != null) {
                    inputTxnResult.setOrigTxnNo(transactionInfo.getOrigTxnNo());
                }
                inputTxnResult.setOperator(transactionInfo.getOperator());
                // One timestamp is used for both the transaction and the pre-record, so they carry
                // the same time.
                long currentMs = System.currentTimeMillis();
                transactionInfo.setTransactionTime(new Date(currentMs));
                inputTxnResult.setTime(new Date(currentMs));
                // Input line for adding transaction record to channel database .
                TxnResult preTxnResult = listener.onAddPreRecord(inputTxnResult);
                // A null pre-record fails the transaction only when no transaction number was
                // supplied; with a number from the request the flow goes on without a pre-record.
                if (preTxnResult == null&&transactionInfo.getTxnNo()==null) {
                    LoggerUtils.d("add pre record failed.");
                    transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
                    transactionInfo.setAdditionMessage(context.getString(R.string.hicore_add_pre_record_failed));
                    transactionResultDisplayStep(request.getTxnType(), false, listener, null);
                    return;
                }
                // Numbers returned by the pre-record overwrite the request values one by one, each
                // only when non-null.
                if (preTxnResult != null && preTxnResult.getOrderNo() != null) {
                    transactionInfo.setOrderNo(preTxnResult.getOrderNo());
                }
                if (preTxnResult != null && preTxnResult.getTxnNo() != null) {
                    transactionInfo.setTxnNo(preTxnResult.getTxnNo());
                }
                if (preTxnResult != null && preTxnResult.getOrigTxnNo() != null) {
                    transactionInfo.setOrigTxnNo(preTxnResult.getOrigTxnNo());
                }
                // The channel UI names the processing mode; the switch matches these exact
                // strings, and any other value ends the transaction with the unknown-mode message.
                String transactionMode = transFlowUi.onTxnMode(request.getTxnType());
                switch (transactionMode) {
                    case "CARD":
                        // Play card transaction.
                        doCardTransactionProcessor(request.getCardReaderTimeout(), txnType, request.getEmvServiceTxnType(), listener);
                        break;
                    case "NFC_TAG":
                        // Play Nfc transaction.
                        doNfcTagTransactionProcessor(txnType, listener);
                        break;
                    case "FINGERPRINT":
                        // Play FingerPrint transaction.
                        doFingerprintTransactionProcessor(txnType, request, listener);
                        break;
                    case "SIMPLE":
                        // Simple mode goes online at once with the amount data and no card.
                        doSimpleTransactionProcessor(txnType, listener);
                        break;
                    case "QR_CUSTOMER_SCAN":
                        // Customer-scan mode creates an order online, shows a QR code and then
                        // queries the order.
                        doCustomerScanTransactionProcessor(txnType, listener);
                        break;
                    default:
                        // Other type not support, show the error message.
                        transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
                        transactionInfo.setAdditionMessage(context.getString(R.string.processor_unknow_trans_mode));
                        transactionResultDisplayStep(txnType, false, listener, null);
                        break;
                }

            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                // A failed or cancelled amount step goes straight to the result screen with the
                // code and message the UI returned.
                transactionInfo.setAdditionCode(errCode);
                transactionInfo.setAdditionMessage(errorMsg);
                transactionResultDisplayStep(txnType, false, listener,null);
            }
        });
    }

    /**
     * {@inheritDoc}
     *
     * @param receiptRequest
     * @return
     */
    @Override
    public Bitmap getReceipt(ReceiptRequest receiptRequest) {
        // Looks up the channel by app and channel name and lets its processor render the receipt.
        ChannelEntity channelEntity = HiCoreChannelManager.getInstance(context).getByAppAndChannelName(receiptRequest.getApp(),receiptRequest.getChannelName());
        if (channelEntity != null && channelEntity.getProcessor() != null ) {
            IProcessor rePrintProcessor = channelEntity.getProcessor();
            ReceiptRequestBean receiptRequestBean = new ReceiptRequestBean();
            receiptRequestBean.setTxnNo(receiptRequest.getTxnNo());
            receiptRequestBean.setMerchantCopy(receiptRequest.isMerchantCopy());
            // Always flagged as a reprint; the receipt of a live transaction comes through the
            // ResultConfirmListener in transactionResultDisplayStep with the bean the flow UI
            // builds.
            receiptRequestBean.setReprint(true);
            return rePrintProcessor.getReceipt(receiptRequestBean);
        }
        LoggerUtils.d("Couldn't found the print executor");
        // Null means no channel or processor matched the request.
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @param settingsBean
     * @param thirdAppPackage
     * @param settingsCallback
     */
    @Override
    public void startSetting(SettingsBean settingsBean, String thirdAppPackage, ResultCallback.SimpleCallback settingsCallback) {
        // Runs on a new thread; the callback is always finished, either by the channel UI when its
        // settings screen ends or at once when no channel UI is found.
        new Thread(() -> {

            ChannelEntity channelEntity = null;
            // An explicit app and channel name take precedence; otherwise the wrapper app's
            // default channel is used.
            if (settingsBean.getApp() != null && settingsBean.getChannelName() != null) {
                channelEntity = HiCoreChannelManager.getInstance(context).getByAppAndChannelName(settingsBean.getApp(),settingsBean.getChannelName());
            } else {
                channelEntity = DefaultChannelUtils.getDefaultChannel(context,thirdAppPackage);
            }

            if (channelEntity != null && channelEntity.getFlowUI() != null ) {
                IFlowUI settingsProcessor = channelEntity.getFlowUI();
                // The callback's finish method is passed as the completion, so the settings screen
                // decides when the caller is released.
                settingsProcessor.onStartSetting(settingsCallback::finish);
            } else {
                settingsCallback.finish();
                LoggerUtils.d("Couldn't found the settings executor");
            }
        }).start();
    }

    /**
     * Result display step of transaction and callback with {@code TxnListener} interface.
     *
     * @param txnType    transaction type.
     * @param approved   the transaction result of online
     * @param listener   the callback after transaction finished.
     */
    private void transactionResultDisplayStep(final String txnType, boolean approved, TxnListener listener, InteractionListener interactionListener) {
        // Status updates stop at the result screen: the listener is dropped here, so the next
        // transaction needs it set again.
        transactionStatusListener = null;
        // The approved flag only fills in a code when no step has set one; for example addRecord's
        // onError leaves its error code in place even when approved is true.
        if (transactionInfo.getAdditionCode() == null) {
            transactionInfo.setAdditionCode(approved ? HiCoreResultCode.RESULT_SUCCESS : HiCoreResultCode.RESULT_FAILED);
        }
        transactionInfo.setTxnType(txnType);
        // The channel UI shows the result and may hand back an updated TransactionInfo, which
        // replaces the shared one before the response is built.
        transFlowUi.onResult(transactionInfo, new ResultConfirmListener() {
            @Override
            public void finish(boolean isSync, TransactionInfo newTransactionInfo) {
                transactionInfo = newTransactionInfo;
                // The card flow passes the kernel's listener, so the kernel is told Done and
                // setTxnResultResponse runs later from onTransEnd; other flows report to the
                // caller here.
                if (interactionListener != null) {
                    interactionListener.response("Done",null);
                } else {
                    setTxnResultResponse(txnType, listener);
                }
                // Clears the texts registered with addSensitiveText during the flow, after the
                // result has been passed on.
                SensitiveGuard.clean();
            }

            @Override
            public Bitmap getReceipt(ReceiptRequestBean receiptRequestBean) {
                // Receipts during the result screen come from the processor of the channel current
                // at that moment.
                return transProcessor.getReceipt(receiptRequestBean);
            }
        });
    }

    /**
     * Package the interface implementation class according to the requirements of external interface,
     * the business logic will calling the {@code TxnListener} {@code onResult} interface
     * to response the transaction result that external application required.
     *
     * @param txnType   transaction type.
     * @param listener   the object of transaction result listener.
     */
    private void setTxnResultResponse(String txnType, TxnListener listener) {
        // Copies transactionInfo into the caller's TxnResult; when transactionInfo is already null
        // the result stays empty and success is reported as false.
        TxnResult result = new TxnResult();
        if (transactionInfo != null) {
            // Uses the channel current after all re-routing, so the reported app and channel are
            // those that processed the transaction.
            ChannelEntity channelEntity = HiCoreChannelManager.getInstance(context).getCurrentChannelEntity();
            result.setAppName(channelEntity.getApp());
            result.setChannelName(channelEntity.getChannelName());
            result.setMid(transactionInfo.getMid());
            result.setTid(transactionInfo.getTid());
            result.setTotalAmount(transactionInfo.getTotalAmount());
            result.setAmountDetail(transactionInfo.getAmountDetail());
            result.setCurrencyCode(transactionInfo.getCurrencyCode());
            result.setCardScheme(transactionInfo.getSchemeIdentifier());
            result.setResponseCode(transactionInfo.getResponseCode());
            result.setCardScheme(transactionInfo.getSchemeIdentifier());
            result.setTxnType(txnType);
            result.setOrderNo(transactionInfo.getOrderNo());
            result.setTxnNo(transactionInfo.getTxnNo());
            result.setOrigTxnNo(transactionInfo.getOrigTxnNo());
            result.setMessage(transactionInfo.getAdditionMessage());
            result.setOperator(transactionInfo.getOperator());
            result.setRrn(transactionInfo.getIssuerReferenceData());
            result.setOrigRrn(transactionInfo.getOriIssuerReferenceData());
            result.setAuthCode(transactionInfo.getAuthCode());
            result.setOrigAuthCode(transactionInfo.getOriAuthCode());
            result.setStan(transactionInfo.getStan());
            result.setBalance(transactionInfo.getBalance());
            result.setEntryMode(transactionInfo.getEntryMode());
            // Only the masked card number goes into the result handed to the caller.
            if (transactionInfo.getPan() != null) {
                result.setMaskCard(FormatUtils.maskCardNo(transactionInfo.getPan()));
            }
            result.setTime(transactionInfo.getTransactionTime());
            result.setDirection(transactionInfo.getAmountDirection());
            result.setAmountTarget(transactionInfo.getAmountTarget());
            // Success means the final addition code equals RESULT_SUCCESS, whatever the host
            // response code was.
            result.setSuccess(transactionInfo.getAdditionCode() == HiCoreResultCode.RESULT_SUCCESS);
            result.setExtra(transactionInfo.getExtra());
            LoggerUtils.d("UPLOAD TXN:" + result.toString());
        }

        // The caller is told before the shared state is cleared, so its handler still runs while
        // this transaction's channel is current.
        listener.onResult(transactionInfo != null && transactionInfo.getAdditionCode() == HiCoreResultCode.RESULT_SUCCESS, result);
        // Clearing transactionInfo marks the transaction finished; the next startTransaction
        // creates a new one.
        transactionInfo = null;
        // Every channel enabled for this type closes its transaction UI, not just the current one,
        // since routing may have moved the flow between channels.
        List<ChannelEntity> channelEntityList = HiCoreChannelManager.getInstance(context).getEnableChannels(txnType);
        for (ChannelEntity channel : channelEntityList) {
            LoggerUtils.d("Close Channel UI:"+channel.getApp());
            channel.getFlowUI().onCloseTxnUi();
        }
        // Resets the manager's channel state once all UIs are closed, after the listener has been
        // told.
        HiCoreChannelManager.getInstance(context).resetChannels();
    }


    /**
     * {@inheritDoc}
     *
     * @param settleRequest
     * @param packageName
     * @param resultListener
     */
    @Override
    public void startSettlement(final SettleRequest settleRequest, String packageName, SettleResultListener resultListener) {
        // Settlement runs on its own thread and uses a local SettleProcessingBean, so it does not
        // touch transactionInfo.
        new Thread(() -> {
            ChannelEntity channelEntity = null;
            // An explicit app and channel name take precedence; otherwise the package's default
            // channel settles.
            if (settleRequest.getApp() != null && settleRequest.getChannelName() != null) {
                channelEntity = HiCoreChannelManager.getInstance(context).getByAppAndChannelName(settleRequest.getApp(),settleRequest.getChannelName());
            } else {
                channelEntity = DefaultChannelUtils.getDefaultChannel(context,packageName);
            }
            final IProcessor settleProcessor = channelEntity.getProcessor();
            final IFlowUI settleFlowUi = channelEntity.getFlowUI();
            // Only the currency comes from the request; target merchants and connection settings
            // come from the UI step below.
            final SettleProcessingBean settlementTransaction = new SettleProcessingBean();
            settlementTransaction.setCurrencyCode(settleRequest.getCurrencyCode());
            final ChannelEntity entity = channelEntity;
            // The channel UI first works on the requested settlement list and returns the
            // merchants, host address, port and timeout to use.
            settleFlowUi.onSettleBeforeOnlineStep(settleRequest.getSettleRequestList(), new SettleUiBeforeOnlineListener() {
                @Override
                public void onSuccess(SettleProcessingBean resultBean) {
                    settlementTransaction.setTargetMerchants(resultBean.getTargetMerchants());
                    settlementTransaction.setIp(resultBean.getIp());
                    settlementTransaction.setPort(resultBean.getPort());
                    settlementTransaction.setCommunicationTimeout(resultBean.getCommunicationTimeout());
                    settlementTransaction.setTargetMerchants(resultBean.getTargetMerchants());
                    if (transactionStatusListener != null) {
                        transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_ONLINE_REQUESTING);
                    }
                    // The processor settles online with the bean filled from the UI step.
                    settleProcessor.executeSettle(settlementTransaction, new SettleOnlineResultListener() {
                        @Override
                        public void onFinish(SettleProcessingBean onlineResult) {
                            if (transactionStatusListener != null) {
                                // Status follows the processor's current-step flag: approved when
                                // it succeeded, declined otherwise.
                                transactionStatusListener.status(onlineResult.isCurrentStepSuccess()?TransProcessStatus.PROCESS_STATUS_ONLINE_APPROVED : TransProcessStatus.PROCESS_STATUS_ONLINE_DELINE);
                            }
                            // The merchant list from the online result replaces the one from the
                            // UI step, so the result screen shows the totals returned by the host.
                            settlementTransaction.setTargetMerchants(onlineResult.getTargetMerchants());
                            if (onlineResult.isCurrentStepSuccess()) {
                                settleResultDisplayStep(settleRequest.getTxnType(), entity, true, settlementTransaction, resultListener);
                            } else {
                                // On failure the code and message of the online result are copied
                                // so the result screen and listener receive them.
                                settlementTransaction.setAdditionMessage(onlineResult.getAdditionMessage());
                                settlementTransaction.setAdditionCode(onlineResult.getAdditionCode());
                                settleResultDisplayStep(settleRequest.getTxnType(), entity, false, settlementTransaction, resultListener);
                            }


                        }

                        @Override
                        public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                            onlineUiUpdatedBean.setTxnType(settleRequest.getTxnType());
                            // Cancelling the online screen aborts the settlement with no
                            // transaction number.
                            settleFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, () -> settleProcessor.abortOnline(settleRequest.getTxnType(),null));
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // A failed or cancelled UI step ends settlement without going online.
                    settlementTransaction.setAdditionMessage(errorMsg);
                    settlementTransaction.setAdditionCode(errorCode);
                    settleResultDisplayStep(settleRequest.getTxnType(), entity, false, settlementTransaction, resultListener);
                }
            });
        }).start();
    }

    /**
     * {@inheritDoc}
     *
     * @param pinPadEnable
     * @param connectMode
     */
    @Override
    public boolean setExternalPinPad(boolean pinPadEnable, int connectMode) {
        // Enabling connects or reopens the external PIN pad and hands it to the kernel; disabling
        // hands the kernel null; the result is true only when the kernel accepts the enable flag.
        boolean result = false;
        try {
            // Init the pinpad communicator, or reopen it if it already exists.
            if (pinPadEnable) {
                // With no communicator yet the helper is initialised for the connect mode; with an
                // existing one it is reopened; either failure returns false without changing the
                // kernel.
                NSDKCommunicator nsdkCommunicator = ExtServiceHelper.getInstance().getCommunicator();
                if (nsdkCommunicator == null) {
                    Context context = AppContextProvider.getAppContext();
                    boolean nsdkInitResult = ExtServiceHelper.getInstance().init(context, connectMode);
                    if (!nsdkInitResult) {
                        LoggerUtils.d("enabled failed:");
                        return false;
                    }
                } else {
                    boolean connectResult = ExtServiceHelper.getInstance().reopenCommunicator();
                    if (!connectResult) {
                        LoggerUtils.d("enabled failed:");
                        return false;
                    }
                }
                // The field takes the helper's communicator after init or reopen, so later
                // reconnects act on the same link.
                communicator = ExtServiceHelper.getInstance().getCommunicator();
            } else {
                // Set the communicator to null when PINPAD disabled.
                communicator = null;
            }
            // The communicator is set before the enable flag, so the kernel has the link, or null,
            // when the flag changes.
            PaymentServiceProvider.getInstance().setPinpadCommunicator(communicator);
            int setResult = PaymentServiceProvider.getInstance().setPinpadEnable(pinPadEnable);
            // The kernel reports 0 for success; any other value returns false.
            result = setResult == 0 ;
        } catch (PaymentServiceException e) {
            LoggerUtils.d("enabled failed:" + e.getMessage());
        }
        return result;
    }

    /**
     * Result display step of settlement and callback with {@code SettleResultListener} interface.
     *
     * @param txnType  settlement transaction type.
     * @param channelEntity  The transaction channel.
     * @param isSuccess  The transaction result of online .
     * @param settleProcessingBean   the settlement processing bean.
     * @param settleResultListener   the settlement listener of online.
     */
    private void settleResultDisplayStep(String txnType, ChannelEntity channelEntity, boolean isSuccess,
                                         SettleProcessingBean settleProcessingBean, SettleResultListener settleResultListener) {
        // As with transactions, the success flag only fills in a code that the online or UI step
        // left unset.
        if (settleProcessingBean.getAdditionCode() == null) {
            settleProcessingBean.setAdditionCode(isSuccess ? HiCoreResultCode.RESULT_SUCCESS : HiCoreResultCode.RESULT_FAILED);
        }
        // A separate TransactionInfo keeps the settlement result apart from any card transaction
        // data.
        TransactionInfo settlementTransactionInfo = new TransactionInfo();
        settlementTransactionInfo.setTxnType(txnType);
        settlementTransactionInfo.setTargetMerchants(settleProcessingBean.getTargetMerchants());
        settlementTransactionInfo.setAdditionCode(settleProcessingBean.getAdditionCode());
        settlementTransactionInfo.setAdditionMessage(settleProcessingBean.getAdditionMessage());
        channelEntity.getFlowUI().onResult(settlementTransactionInfo, new ResultConfirmListener() {
            @Override
            public void finish(boolean isSync, TransactionInfo newTransactionInfo) {
                if (isSuccess) {
                    // On success, null merchant entries are dropped and each remaining one becomes
                    // a response with its batch number and credit and debit counts and amounts.
                    List<SettleMerchantResponse> settleResponseList = settleProcessingBean.getTargetMerchants().stream().filter(o -> Objects.nonNull(o)).map(o -> {
                        SettleMerchantResponse info = new SettleMerchantResponse();
                        info.setMid(o.getMid());
                        info.setTid(o.getTid());
                        info.setBatchNo(o.getBatchNo());
                        info.setCreditAmount(o.getCreditAmount());
                        info.setCreditNum(o.getCreditNum());
                        info.setDebitAmount(o.getDebitAmount());
                        info.setDebitNum(o.getDebitNum());
                        return info;
                    }).collect(Collectors.toList());
                    settleResultListener.onSuccess(settleResponseList);
                } else {
                    // On failure the caller gets the code and message copied into the result
                    // object above.
                    settleResultListener.onError(settlementTransactionInfo.getAdditionCode(), settlementTransactionInfo.getAdditionMessage());
                }
                // The settlement channel closes its UI, and sensitive texts are cleared, after the
                // listener has been told.
                channelEntity.getFlowUI().onCloseTxnUi();
                SensitiveGuard.clean();
            }

            @Override
            public Bitmap getReceipt(ReceiptRequestBean requestBean) {
                // Receipts on the settlement result screen come from the settling channel's
                // processor.
                return channelEntity.getProcessor().getReceipt(requestBean);
            }
        });

    }

    /**
     * Built per transaction by startTransaction and used by the card callbacks for scheme and BIN
     * routing, so it must be set before any kernel callback arrives.
     */
    private RouteEngine router;

    /**
     * Starts with a router over all channels enabled for the type; when the request names an app
     * and channel found in that list, it pins the router to that single channel instead.
     */
    private RouteEngine getRouter(TxnRequest request, String txnType, String wrapperPackageName) {
        List<ChannelEntity> channelEntityList = HiCoreChannelManager.getInstance(context).getEnableChannels(txnType);
        RouteEngine router = new RouteEngine(channelEntityList, wrapperPackageName);
        if ((request.getChannelName() != null && request.getApp() != null)) {
            ChannelEntity routeChannel = channelEntityList.stream().filter(o -> {
                return o.getApp().equals(request.getApp()) && o.getChannelName().equals(request.getChannelName());
            }).findFirst().orElse(null);
            if (routeChannel != null) {
                router = new RouteEngine(routeChannel, wrapperPackageName);
            } else {
                // When the named channel is not in the enabled list, the router over all enabled
                // channels is kept.
                LoggerUtils.d("Channel :" + request.getApp() + "--" + request.getChannelName() + "--could found from list");
            }
        }
        return router;
    }

    /**
     * Processor and UI of the current channel; callbacks read these fields when they run, so a
     * re-route mid-flow redirects every later step.
     */
    private IProcessor transProcessor;
    private IFlowUI transFlowUi;

    /**
     * After each line of the transaction, use new channel parameters to replace existing channel parameters.
     *
     * @param newChannelEntity new channelEntity.
     */
    private void updateChannelAndProcessor(ChannelEntity newChannelEntity) {
        // Switches only when the new channel is non-null and differs in channel name or app; a
        // null match keeps the current channel.
        ChannelEntity currentChannelEntity = HiCoreChannelManager.getInstance(context).getCurrentChannelEntity();
        // Example: current app A with channel c1 and new app A with channel c2 differ by name, so
        // the processor and UI switch to c2; same app and name change nothing.
        if (newChannelEntity != null && (!Objects.equals(newChannelEntity.getChannelName(), currentChannelEntity.getChannelName()) || !Objects.equals(newChannelEntity.getApp(), currentChannelEntity.getApp()))) {
            HiCoreChannelManager.getInstance(context).setCurrentChannelEntity(newChannelEntity);
            transProcessor = newChannelEntity.getProcessor();
            transFlowUi = newChannelEntity.getFlowUI();
            LoggerUtils.d("Change channel from " + currentChannelEntity.getChannelName() + " to:" + newChannelEntity.getChannelName());
        }
    }

    /**
     * When the AID database is not empty, add the AID data of every channel that has none stored yet.
     */
    private void checkAndLoadNewChannelEmvData () {
        // An empty AID table is left alone because loadEmvConfig fills it from scratch; otherwise
        // only channels without rows get their AIDs here.
        AidRepository aidRepository = new AidRepository();
        int totalCount = aidRepository.getCount();
        if (totalCount == 0) {
            return;
        }
        List<ChannelEntity> channelEntities = HiCoreChannelManager.getInstance(context).getChannels();
        for (ChannelEntity item:channelEntities) {
           // A channel with at least one AID row is skipped, so existing rows are never duplicated
           // or replaced by this check.
           int count =  aidRepository.getCountByAppAndChannel(item.getApp(),item.getChannelName());
           if (count > 0) {
               continue;
           }
            // The channel's processor supplies the AID text that is parsed into rows for that app
            // and channel; a failed insert is only logged.
            String aidConfig = item.getProcessor().getAidConfig();
            boolean addAidResult =  PaymentServiceXMLAnalysisUtils.addAidToDatabaseByTxt(item.getApp(),item.getChannelName(),aidConfig);
            LoggerUtils.d("Check and add AID to database result:" + addAidResult +" APP:"+item.getApp() +" Channel Name:"+item.getChannelName());
        }
    }

    /**
     * Processing step of none card  transaction.
     *
     * @param txnType  transaction type.
     * @param listener transaction listener.
     */
    private void doSimpleTransactionProcessor(String txnType, TxnListener listener) {
        // Non-card flow: one online call with the amount data and original-transaction references,
        // then a record and the result screen.
        ChannelEntity channelEntity = HiCoreChannelManager.getInstance(context).getCurrentChannelEntity();
        LoggerUtils.d("NONCARD APP NAME:"+channelEntity.getApp()+" ChannelName:"+channelEntity.getChannelName()+" txnType:"+txnType);

        final OnlineRequest onlineRequest = new OnlineRequest();
        onlineRequest.setTotalAmount(transactionInfo.getTotalAmount());
        onlineRequest.setAmountDetail(transactionInfo.getAmountDetail());
        onlineRequest.setOrderNo(transactionInfo.getOrderNo());
        onlineRequest.setTxnNo(transactionInfo.getTxnNo());
        onlineRequest.setOrigTxnNo(transactionInfo.getOrigTxnNo());
        onlineRequest.setOperator(transactionInfo.getOperator());
        onlineRequest.setOrigStan(transactionInfo.getOrigStan());
        onlineRequest.setOrigAuthCode(transactionInfo.getOriAuthCode());
        onlineRequest.setOrigRrn(transactionInfo.getOriIssuerReferenceData());
        onlineRequest.setOrigTransDate(transactionInfo.getOriTransDate());
        onlineRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
        onlineRequest.setQrPayCode(transactionInfo.getQrPayCode());
        onlineRequest.setTxnType(txnType);
        onlineRequest.setExtra(transactionInfo.getExtra());
        // The caller sees the online-requesting status before the host call starts.
        if (transactionStatusListener != null) {
            transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_ONLINE_REQUESTING);
        }
        transProcessor.executeTxn(onlineRequest, new OnlineResultListener() {
            @Override
            public void finish(OnlineResponse onlineResult) {
                // Host fields are copied into transactionInfo for the record, the receipt and the
                // result.
                transactionInfo.setField55(onlineResult.getField55());
                transactionInfo.setStan(onlineResult.getStan());
                transactionInfo.setOrigStan(onlineResult.getOrigStan());
                transactionInfo.setInvoiceNo(onlineResult.getInvoiceNo());
                transactionInfo.setIssuerReferenceData(onlineResult.getIssuerReferenceData());
                transactionInfo.setProcessCode(onlineResult.getProcessCode());
                transactionInfo.setOriIssuerReferenceData(onlineResult.getOrigIssueReferenceData());
                transactionInfo.setAuthCode(onlineResult.getAuthorisationCode());
                transactionInfo.setOriAuthCode(onlineResult.getOrigAuthCode());
                transactionInfo.setResponseCode(onlineResult.getResponseCode());
                transactionInfo.setTxnType(txnType);
                transactionInfo.setMid(onlineResult.getMid());
                transactionInfo.setTid(onlineResult.getTid());
                transactionInfo.setBatchNo(onlineResult.getBatchNo());
                final boolean isSuccess;
                // Success means APPROVED or PARTIALLY_APPROVED; a null transaction result counts
                // as declined.
                if (onlineResult.getTransactionResult() != null && (onlineResult.getTransactionResult().equals(TransactionResult.APPROVED) || onlineResult.getTransactionResult().equals(TransactionResult.PARTIALLY_APPROVED))) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
                if (transactionStatusListener != null) {
                    transactionStatusListener.status(isSuccess?TransProcessStatus.PROCESS_STATUS_ONLINE_APPROVED : TransProcessStatus.PROCESS_STATUS_ONLINE_DELINE);
                }
                // The processor stores the record with the success flag before the result screen
                // is shown.
                transProcessor.addRecord(isSuccess, transactionInfo, new AddRecordListener() {
                    @Override
                    public void onSuccess(TransactionInfo newTransactionInfo) {
                        // MID, TID and batch from the record are used only when the host response
                        // carried no MID.
                        if (transactionInfo.getMid() == null) {
                            transactionInfo.setMid(newTransactionInfo.getMid());
                            transactionInfo.setTid(newTransactionInfo.getTid());
                            transactionInfo.setBatchNo(newTransactionInfo.getBatchNo());
                        }
                        transactionResultDisplayStep(txnType,isSuccess, listener,null);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        transactionInfo.setAdditionCode(errorCode);
                        transactionInfo.setAdditionMessage(errorMsg);
                        // A failed record ends as not approved with the record error's code and
                        // message.
                        transactionResultDisplayStep(txnType,false, listener,null);
                    }
                });

            }

            @Override
            public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                onlineUiUpdatedBean.setTxnType(txnType);
                // Cancelling the online screen aborts the host call for this transaction number.
                transFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, () -> transProcessor.abortOnline(txnType,transactionInfo.getTxnNo()));
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                // A failed host call ends the transaction with its code and message.
                transactionInfo.setAdditionCode(errorCode);
                transactionInfo.setAdditionMessage(errorMsg);
                transactionResultDisplayStep(txnType,false, listener,null);
            }
        });
    }

    /**
     * Processing step of card transaction.
     *
     * @param cardReaderTimeout  card reader detection card timeout.
     * @param txnType            transaction type.
     * @param emvtxnType         transaction type of payment service.
     * @param listener           transaction listener.
     */
    private void doCardTransactionProcessor(int cardReaderTimeout, String txnType, String emvtxnType, TxnListener listener) {
        // Starts each card transaction with reads enabled, so a flag left from an earlier
        // application change cannot skip the first read.
        ignoreSecondTimeReading = false;
        // A one-element array so the anonymous callbacks can replace it; presentCard stores the
        // channel's card step listener here and onTransEnd clears it.
        CardReadingStepListener[] cardReadingStepListener = {null};
        // Set once the remove-card prompt is confirmed and cleared after the removed-card prompt;
        // while set, updateCardUi also shows the removed-card screen.
        final AtomicBoolean cardRemovingFlag = new AtomicBoolean(false);
        // Scheme and BIN routing runs once per card transaction, in whichever of PIN entry, PAN
        // confirmation or online authorization first gets the chance.
        final AtomicBoolean executedSchemeMatch = new AtomicBoolean(false);
        // Marks DCC as done; PIN entry skips DCC once this is set, so DCC from PAN confirmation is
        // not repeated there.
        final AtomicBoolean executedDccStep = new AtomicBoolean(false);
        // A new listener is built for every card transaction and replaces the previous one, which
        // getInnerListener then no longer returns.
        paymentServiceInnerListener = new PaymentServiceInnerListener() {
            // Holds the host's transaction result from onlineAuthorization so
            // transactionDataStorage can compare it with the card's final result.
            final AtomicReference<String> authorisationResult = new AtomicReference<>();
            // Last card read message from the channel UI, passed into the PIN screen request.
            private CardReadBean cardReadBean;

            @Override
            public void PINEntry(PINEntryBean pinEntryBean, InteractionListener interactionListener) {

                if (pinEntryBean != null) {
                    // The PAN is registered as sensitive text before any logging of the PIN entry
                    // request.
                    SensitiveGuard.addSensitiveText(pinEntryBean.getPan());
                }
                LoggerUtils.d("HICORE EntryInteraction PINEntry1:" + pinEntryBean.toString());
                // When routing has not run yet, the scheme picks channels and the PAN's BIN
                // narrows the choice within that scheme match.
                if (!executedSchemeMatch.get()) {
                    ChannelEntity schemeMatchChannelEntity = router.matchScheme(pinEntryBean.getSchemeIdentifier());
                    ChannelEntity binMatchChannelEntity = router.matchBin(pinEntryBean.getPan(), schemeMatchChannelEntity);
                    updateChannelAndProcessor(binMatchChannelEntity);
                    executedSchemeMatch.set(true);
                }

                // DCC runs before PIN entry when enabled, so the PIN screen can show the DCC
                // result; executeDccStep blocks until the host and DCC screen answer.
                if (!executedDccStep.get() && transactionInfo.isDccEnabled()) {
                    boolean dccExecuteResult = executeDccStep(txnType);
                    executedDccStep.set(true);
                    if (!dccExecuteResult) {
                        // A failed DCC step answers the kernel with Cancelled when the user
                        // cancelled and Aborted otherwise, and no PIN screen is shown.
                        interactionListener.response(Objects.equals(transactionInfo.getAdditionCode(), HiCoreResultCode.RESULT_USER_CANCELED)?"Cancelled":"Aborted", null);
                        return;
                    }
                }
                transactionInfo.setSchemeIdentifier(pinEntryBean.getSchemeIdentifier());
                PinInputBean pinInputBean = new PinInputBean();
                pinInputBean.setTxnType(txnType);
                // PIN type 1 marks an online PIN; any other value is passed on as offline.
                pinInputBean.setOnlinePin(pinEntryBean.getPinType() == 1);
                pinInputBean.setOfflinePINTryCount(pinEntryBean.getOfflinePINTryCount());

                pinInputBean.setPinPKModulus(pinEntryBean.getPinPKModulus());
                pinInputBean.setPinPKExponent(pinEntryBean.getPinPKExponent());
                pinInputBean.setPan(pinEntryBean.getPan());
                pinInputBean.setSchemeIdentifier(pinEntryBean.getSchemeIdentifier());

                // Entry modes: manual entry gives 8, contactless 4, EMV or non-EMV chip 2,
                // magnetic stripe 1 and fallback 17; any other technology leaves the entry mode
                // unset.
                String technologySelected = pinEntryBean.getTechnologySelected();
                if (technologySelected != null) {
                    if (technologySelected.equals(TechnologySelected.MANUAL_ENTRY.getValue())) {
                        pinInputBean.setEntryMode(8);
                    } else if (technologySelected.equals(TechnologySelected.CONTACTLESS.getValue())) {
                        pinInputBean.setEntryMode(4);
                    } else if (technologySelected.equals(TechnologySelected.EMV_CHIP.getValue()) || technologySelected.equals(TechnologySelected.NON_EMV_CHIP.getValue())) {
                        pinInputBean.setEntryMode(2);
                    } else if (technologySelected.equals(TechnologySelected.MAGNETIC_STRIPE.getValue())) {
                        pinInputBean.setEntryMode(1);
                    } else if (technologySelected.equals(TechnologySelected.FALLBACK.getValue())) {
                        pinInputBean.setEntryMode(17);
                    }
                }

                pinInputBean.setTotalAmount(transactionInfo.getTotalAmount());
                pinInputBean.setCurrencyCode(transactionInfo.getCurrencyCode());
                pinInputBean.setSelectedAid(transactionInfo.getSelectedAid());
                pinInputBean.setDccResultInfo(transactionInfo.getDccResultInfo());
                pinInputBean.setCardReadBean(cardReadBean);
                if (transactionStatusListener != null) {
                    transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_WAITING_PIN_ENTRY);
                }
                // The channel's PIN screen answers asynchronously; the kernel is answered from its
                // callbacks.
                transFlowUi.onPinRequested(pinInputBean, new com.newland.channel.base.callback.PinEntryListener() {
                    @Override
                    public void onSuccess(byte[] pinBlock) {
                        if (pinBlock != null && pinBlock.length > 0) {
                            // A non-empty PIN block is registered as sensitive in its BCD string
                            // form.
                            SensitiveGuard.addSensitiveText(BytesConvertUtils.bcdToString(pinBlock));
                        }
                        PINResponseBean.Builder builder = new PINResponseBean.Builder();
                        // For an online PIN the bytes go back as the PIN block; for other PIN
                        // types the same bytes go back as the sw1Sw2 field.
                        if (pinEntryBean.getPinType() == 1) {
                            builder.pinBlock(pinBlock);
                        } else {
                            builder.sw1Sw2(pinBlock);
                        }
                        // With an external PIN pad the link is closed and reopened after every PIN
                        // entry, successful or not.
                        if (communicator != null) {
                            reConnectedPinPad();
                        }
                        // A null block answers PIN_Bypass; any non-null block, even an empty one,
                        // answers Done.
                        interactionListener.response(pinBlock == null?"PIN_Bypass":"Done", builder.build());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (communicator != null) {
                            reConnectedPinPad();
                        }
                        transactionInfo.setAdditionCode(errorCode);
                        transactionInfo.setAdditionMessage(errorMsg);
                        // The failure code is kept for the result; a user cancel answers Cancelled
                        // and every other code Aborted.
                        interactionListener.response(errorCode == HiCoreResultCode.RESULT_USER_CANCELED?"Cancelled":"Aborted", null);
                    }
                });
            }

            @Override
            public void applicationSelection(ApplicationSelectionBean applicationSelectionBean, InteractionListener interactionListener) {
                // Labels keep the kernel's candidate order, so the index chosen on screen maps
                // directly to the candidate list.
                List<Candidate> candidate = applicationSelectionBean.getCandidateList();
                List<String> applicationItems = candidate.stream().map(Candidate::getLabel).collect(Collectors.toList());
                if (transactionStatusListener != null) {
                    transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_WAITING_CARD_APPLICATION_SELECTED);
                }
                // Depends on presentCard having stored the step listener; the chosen index is
                // returned to the kernel with Done.
                cardReadingStepListener[0].onSelectApp(applicationItems, selectedIndex -> {
                    AppSelectionResponseBean.Builder builder = new AppSelectionResponseBean.Builder();
                    builder.selectIndex(selectedIndex);
                    interactionListener.response("Done", builder.build());
                });
            }

            @Override
            public void presentCard(int supportInterface, InteractionListener interactionListener) {
                // A second card prompt, such as after an application change, is only logged; the
                // card screen is requested again below.
                if (ignoreSecondTimeReading) {
                    LoggerUtils.d("presentCard again");
                }
                CardReadingRequest cardReadingRequest = new CardReadingRequest();
                cardReadingRequest.setTotalAmount(transactionInfo.getTotalAmount());
                cardReadingRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
                cardReadingRequest.setAmountDetail(transactionInfo.getAmountDetail());
                cardReadingRequest.setSupportInterface(supportInterface);
                cardReadingRequest.setTxnType(txnType);
                // The kernel waits until the channel UI calls startCardReading, which stores the
                // step listener and only then answers Done.
                transFlowUi.onCardUiUpdate(cardReadingRequest, new CardProcessingListener() {
                    @Override
                    public void startCardReading(CardReadingStepListener stepListener) {
                        LoggerUtils.d("Ready card Ui from channel.");
                        if (transactionStatusListener != null) {
                            transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_WAITING_CARD_DETECTION);
                        }
                        // The step listener is stored before answering so the callbacks the kernel
                        // triggers next can find it.
                        cardReadingStepListener[0] = stepListener;
                        interactionListener.response("Done", null);
                    }

                    @Override
                    public void goToManual() {
                        // Switching to manual entry is sent to the kernel as an event; a failure
                        // to send is only printed.
                        ManualEntryEventBean manualEntryEventBean = new ManualEntryEventBean.Builder().event("Manual_Entry_Event").cvdPresence("00").build();
                        try {
                            PaymentServiceProvider.getInstance().processEvent(manualEntryEventBean);
                        } catch (PaymentServiceException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        transactionInfo.setAdditionCode(errorCode);
                        transactionInfo.setAdditionMessage(errorMsg);
                        // A failed card screen keeps its code and message for the result and sends
                        // a cancel event to the kernel.
                        CancelBean cancelBean = new CancelBean.Builder().event("Cancel_Event").cancelBehavior("00").build();
                        try {
                            PaymentServiceProvider.getInstance().processEvent(cancelBean);
                        } catch (PaymentServiceException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void receiveCardReadMsg(CardReadBean newCardReadBean) {
                        // The read message is kept both here for the PIN screen and in
                        // transactionInfo for later steps.
                        cardReadBean = newCardReadBean;
                        transactionInfo.setCardReadBean(cardReadBean);
                    }
                });
            }

            @Override
            public void updateCardUi(String info, int supportInterface, String message, InteractionListener interactionListener) {
                LoggerUtils.d("HICORE---------updateCardUi:" + (cardReadingStepListener[0] == null) + "--：" + info + "--" + message);
                // Info value 16 reports card reading; after an application change the flag lets
                // the repeated read be answered Done at once without showing the reading screen
                // again.
                if ("16".equals(info)) {
                    if (transactionStatusListener != null) {
                        transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_CARD_READING);
                    }
                    if (ignoreSecondTimeReading) {
                        interactionListener.response("Done", null);
                        return;
                    }
                }

                // While the remove-card prompt is active, a removed-card screen is shown alongside
                // the update.
                if (cardRemovingFlag.get()) {
                    CardRemoveBean cardRemoveBean = new CardRemoveBean();
                    cardRemoveBean.setRemoved(true);
                    cardRemoveBean.setTxnType(txnType);
                    transFlowUi.onRemoveCard(cardRemoveBean, () -> {
                    });
                }

                if (cardReadingStepListener[0] != null) {
                    // Info 16 shows card reading, 20 the see-phone screen and any other value a
                    // status line with the message; true answers Done and false Nok.
                    switch (info) {
                        case "16":
                            cardReadingStepListener[0].cardReading(result -> {
                                LoggerUtils.d("reading display result::" + result);
                                interactionListener.response(result ? "Done" : "Nok", null);
                                LoggerUtils.d("reading display result111::" + result);
                            });
                            break;
                        case "20":
                            cardReadingStepListener[0].seePhone(result -> {
                                interactionListener.response(result ? "Done" : "Nok", null);

                            });
                            break;
                        default:
                            cardReadingStepListener[0].statusDisplayUpdate(supportInterface, message, result -> {
                                interactionListener.response(result ? "Done" : "Nok", null);
                            });
                            break;
                    }
                }
            }

            @Override
            public void manualEntry(ManualEntryBean manualEntryBean, InteractionListener interactionListener) {
                // Manual entry asks the channel UI for the fields the kernel says are required.
                if (transactionStatusListener != null) {
                    transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_ENTRY_CARD_NUMBER_BY_MANUAL);
                }
                CardNumManualRequest cardNumManualRequest = new CardNumManualRequest();
                cardNumManualRequest.setPanRequired(manualEntryBean.isPANRequired());
                cardNumManualRequest.setExpireDateRequired(manualEntryBean.isExpirationDateRequired());
                cardNumManualRequest.setCvdRequired(manualEntryBean.isCVDRequired());
                cardNumManualRequest.setTxnType(txnType);
                cardNumManualRequest.setTotalAmount(transactionInfo.getTotalAmount());
                cardNumManualRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
                cardNumManualRequest.setAmountDetail(transactionInfo.getAmountDetail());
                transFlowUi.onManual(cardNumManualRequest, new ManualCardListener() {
                    @Override
                    public void onSuccess(ManualCardResponse manualCardResponseBean) {
                        // PAN, expiry date and CVD are registered as sensitive before they are
                        // passed on.
                        if (manualCardResponseBean != null) {
                            SensitiveGuard.addSensitiveText(manualCardResponseBean.getPan());
                            SensitiveGuard.addSensitiveText(manualCardResponseBean.getExpirationDate());
                            SensitiveGuard.addSensitiveText(manualCardResponseBean.getCvd());
                        }
                        ManualResponseBean.Builder builder = new ManualResponseBean.Builder();

                        builder.pan(manualCardResponseBean.getPan());
                        builder.expirationDate(manualCardResponseBean.getExpirationDate());
                        // A non-null CVD is sent with presence 01 and kept in transactionInfo so
                        // the online request can include it.
                        if (manualCardResponseBean.getCvd() != null) {
                            builder.cvdPresence("01");
                            builder.cvd(manualCardResponseBean.getCvd());
                            transactionInfo.setCvd(manualCardResponseBean.getCvd());
                        }

                        // Manual entry routes by BIN alone because no scheme is known yet.
                        ChannelEntity currentChannel = router.matchBin(manualCardResponseBean.getPan(), null);
                        updateChannelAndProcessor(currentChannel);
                        interactionListener.response("Done", builder.build());
                    }

                    @Override
                    public void onFailed(int errCode, String errMessage) {
                        transactionInfo.setAdditionCode(errCode);
                        transactionInfo.setAdditionMessage(errMessage);
                        // A user cancel answers Cancelled and any other failure Nok, after the
                        // code is kept for the result.
                        interactionListener.response(HiCoreResultCode.RESULT_USER_CANCELED == errCode?"Cancelled":"Nok", null);
                    }
                });
            }

            @Override
            public void cardNumberConfirm(CardNumberConfirmBean cardNumberConfirmBean, InteractionListener interactionListener) {

                // The PAN is registered as sensitive before routing and logging use it.
                if (cardNumberConfirmBean != null) {
                    SensitiveGuard.addSensitiveText(cardNumberConfirmBean.getPan());
                }
                // Scheme routing and BIN routing within the scheme choose the channel the card
                // should use.
                ChannelEntity schemeChannelEntity = router.matchScheme(cardNumberConfirmBean.getSchemeIdentifier());
                ChannelEntity currentChannel = HiCoreChannelManager.getInstance(context).getCurrentChannelEntity();
                ChannelEntity binMatchChannelEntity = router.matchBin(cardNumberConfirmBean.getPan(), schemeChannelEntity);
                boolean isNfcTechnology = Objects.equals(cardNumberConfirmBean.getTechnologySelected(), TechnologySelected.CONTACTLESS.getValue());
                boolean isRefundType = ServiceSelection.SELSERV_REFUND.equals(cardNumberConfirmBean.getSelectedService());
                AidRepository aidRepository = new AidRepository();
                // Looks up the AID row of the scheme-matched channel for the selected AID, the
                // contactless flag and the refund flag.
                Aid changeAppAid = aidRepository.getAidByNameAndType(schemeChannelEntity.getApp(), schemeChannelEntity.getChannelName(), cardNumberConfirmBean.getSelectedAid(),isNfcTechnology,isRefundType );
                LoggerUtils.d(" current:" + currentChannel.getApp() + currentChannel.getChannelName() + "--:" + cardNumberConfirmBean.getSchemeIdentifier()+ "isRefund:"+isRefundType);
                LoggerUtils.d(" scheme:" + schemeChannelEntity.getApp() + schemeChannelEntity.getChannelName());
                LoggerUtils.d(" bin match:" + binMatchChannelEntity.getApp() + binMatchChannelEntity.getChannelName());
                // The card is re-read with another channel's AID data when such a row exists, the
                // card is not magnetic stripe, and the BIN channel differs from the current one or
                // the AID is not yet loaded in the kernel.
                if (changeAppAid != null && !cardNumberConfirmBean.getTechnologySelected().equals(TechnologySelected.MAGNETIC_STRIPE.getValue()) &&
                        (!currentChannel.getChannelName().equals(binMatchChannelEntity.getChannelName())
                                || !currentChannel.getApp().equals(binMatchChannelEntity.getApp())
                                || !changeAppAid.isLoadedToService())
                ) {
                    LoggerUtils.d("Change App Aid:" + changeAppAid.getChangeAppTlv() + "\nApp:" + changeAppAid.getApp() + " Channel:" + changeAppAid.getChannel() + "\n");
                } else {
                    // Setting the flag here only sends the flow to the confirm branch below, which
                    // clears it again.
                    ignoreSecondTimeReading = true;
                }
                // Trace: first call with a needed change sets the flag, sends the AID data and
                // answers Change_Application; the second call finds the flag still set and
                // confirms the PAN, whatever the condition says.
                if (!ignoreSecondTimeReading) {
                    ignoreSecondTimeReading = true;
                    PaymentServiceProvider mProvider = PaymentServiceProvider.getInstance();
                    // The AID TLV of the chosen channel is sent as an additional data event before
                    // the kernel is told to change application.
                    AdditionalTransactionDataBean additionalTransactionDataBean = new AdditionalTransactionDataBean.Builder().event("Additional_Transaction_Data_Event").aidData(changeAppAid.getChangeAppTlv()).build();
                    try {
                        mProvider.processEvent(additionalTransactionDataBean);
                    } catch (PaymentServiceException e) {
                        e.printStackTrace();
                    }
                    LoggerUtils.d("Change application");
                    interactionListener.response("Change_Application", null);
                } else {
                    LoggerUtils.d("Confirm card number.");
                    if (transactionInfo != null) {
                        // The confirmed AID and scheme are kept for PIN entry, the online request
                        // and the record.
                        transactionInfo.setSelectedAid(cardNumberConfirmBean.getSelectedAid());
                        transactionInfo.setSchemeIdentifier(cardNumberConfirmBean.getSchemeIdentifier());
                    }
                    // Cleared so a later card prompt in this transaction reads normally again.
                    ignoreSecondTimeReading = false;
                    // A contactless card beeps at PAN confirmation.
                    if (isNfcTechnology) {
                        BBeeper.beep();
                    }
                    PanConfirmBean panConfirmBean = new PanConfirmBean();
                    panConfirmBean.setPan(cardNumberConfirmBean.getPan());
                    panConfirmBean.setScheme(cardNumberConfirmBean.getSchemeIdentifier());
                    panConfirmBean.setContactless(isNfcTechnology);
                    // The channel UI shows the PAN; false answers Cancelled, true records the PAN
                    // status and continues.
                    cardReadingStepListener[0].onConfirmPan(panConfirmBean, result -> {
                        if (result) {
                            if (transactionStatusListener != null) {
                                transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_OBTAINED_PAN);
                            }
                            if (!executedSchemeMatch.get()) {
                                // Routes with the BIN match computed above unless PIN entry or
                                // authorization already routed.
                                updateChannelAndProcessor(binMatchChannelEntity);
                                executedSchemeMatch.set(true);
                            }
                            // Without DCC the kernel is answered Done at once.
                            if (!transactionInfo.isDccEnabled()) {
                                interactionListener.response("Done", null);
                                return;
                            }
                            // DCC runs on ThreadPool because executeDccStep blocks until its host
                            // call and screen finish; its outcome answers Done, Cancelled or Nok.
                            ThreadPool.execute(() -> {
                                boolean dccExecuteResult = executeDccStep(txnType);
                                executedDccStep.set(true);
                                if (!dccExecuteResult) {
                                    interactionListener.response(Objects.equals(transactionInfo.getAdditionCode(), HiCoreResultCode.RESULT_USER_CANCELED)?"Cancelled":"Nok", null);
                                } else {
                                    interactionListener.response("Done", null);
                                }
                            });
                        } else {
                            interactionListener.response("Cancelled", null);
                        }
                    });

                }
            }

            @Override
            public void onlineAuthorization(AuthorizationBean authorizationBean, InteractionListener interactionListener) {
                // Card data from the authorization request is registered as sensitive; optional
                // tracks, ICC data and name only when present.
                if (authorizationBean != null) {
                    SensitiveGuard.addSensitiveText(authorizationBean.getPan());
                    SensitiveGuard.addSensitiveText(authorizationBean.getExpirationDate());
                    if (authorizationBean.getTrack1() != null) {
                        SensitiveGuard.addSensitiveText(authorizationBean.getTrack1());
                    }
                    SensitiveGuard.addSensitiveText(authorizationBean.getTrack2());
                    if (authorizationBean.getTrack3() != null) {
                        SensitiveGuard.addSensitiveText(authorizationBean.getTrack3());
                    }
                    if (authorizationBean.getIccRelatedData() != null) {
                        SensitiveGuard.addSensitiveText(authorizationBean.getIccRelatedData());
                    }
                    if (authorizationBean.getCardholderName() != null) {
                        SensitiveGuard.addSensitiveText(authorizationBean.getCardholderName());
                    }
                }
                LoggerUtils.d("HICORE HostAcquirerInteraction onlineAuthorization:" + authorizationBean.toString());
                // Routes by scheme and BIN when neither PIN entry nor PAN confirmation has done
                // it, and reports that the PAN was obtained.
                if (!executedSchemeMatch.get()) {
                    ChannelEntity schemeMatchChannelEntity = router.matchScheme(authorizationBean.getSchemeIdentifier());
                    ChannelEntity binMatchChannelEntity = router.matchBin(authorizationBean.getPan(), schemeMatchChannelEntity);
                    updateChannelAndProcessor(binMatchChannelEntity);
                    executedSchemeMatch.set(true);
                    if (transactionStatusListener != null) {
                        transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_OBTAINED_PAN);
                    }

                }
                boolean isNfcTechnology = Objects.equals(authorizationBean.getTechnologySelected(), TechnologySelected.CONTACTLESS.getValue());
                String serviceSelected = authorizationBean.getSelectedService();
                // A contactless refund or cancellation with PIN type 0 beeps here.
                if (isNfcTechnology && authorizationBean.getPinType() == 0 && serviceSelected != null && (serviceSelected.equals(ServiceSelection.SELSERV_REFUND) || serviceSelected.equals(ServiceSelection.SELSERV_CANCELLATION))) {
                    BBeeper.beep();
                }
                // The enciphered PIN, track 2, PAN, scheme, sequence number and expiry are kept
                // for the record and receipt.
                transactionInfo.setPinBlock(authorizationBean.getEncipheredPIN());
                transactionInfo.setTrack2Data(authorizationBean.getTrack2());
                transactionInfo.setPan(authorizationBean.getPan());
                transactionInfo.setSchemeIdentifier(authorizationBean.getSchemeIdentifier());
                transactionInfo.setCardSn(authorizationBean.getPanSequenceNumber());
                transactionInfo.setExpirationDate(authorizationBean.getExpirationDate());
                final CardOnlineRequest cardOnlineRequest = new CardOnlineRequest();
                cardOnlineRequest.setPan(authorizationBean.getPan());
                cardOnlineRequest.setApplicationLabel(authorizationBean.getApplicationLabel());
                cardOnlineRequest.setIccRelatedData(authorizationBean.getIccRelatedData());
                cardOnlineRequest.setPanSequenceNumber(authorizationBean.getPanSequenceNumber());
                cardOnlineRequest.setSchemeIdentifier(authorizationBean.getSchemeIdentifier());
                cardOnlineRequest.setExpirationDate(authorizationBean.getExpirationDate());
                cardOnlineRequest.setTrack1(authorizationBean.getTrack1());
                cardOnlineRequest.setTrack2(authorizationBean.getTrack2());
                cardOnlineRequest.setTrack3(authorizationBean.getTrack3());
                // PIN type 1 sets online PIN true, 2 sets false, and any other value leaves it
                // null as unknown.
                if (authorizationBean.getPinType() == 1) {
                    transactionInfo.setOnlinePin(true);
                } else if (authorizationBean.getPinType() == 2) {
                    transactionInfo.setOnlinePin(false);
                } else {
                    transactionInfo.setOnlinePin(null);
                }
                // The CVD comes from manual entry; it is null for card reads.
                cardOnlineRequest.setCvd(transactionInfo.getCvd());
                String technologySelected = authorizationBean.getTechnologySelected();

                // Entry mode uses the same mapping as PIN entry; contactless sets signature from
                // outCVM equal to 3, and chip from the first byte of the hex CVM results.
                if (technologySelected.equals(TechnologySelected.MANUAL_ENTRY.getValue())) {
                    cardOnlineRequest.setCardEntryMode(8);
                } else if (technologySelected.equals(TechnologySelected.CONTACTLESS.getValue())) {
                    cardOnlineRequest.setCardEntryMode(4);
                    transactionInfo.setSignatureRequired(authorizationBean.getOutCVM() == 3);
                } else if (technologySelected.equals(TechnologySelected.EMV_CHIP.getValue()) || technologySelected.equals(TechnologySelected.NON_EMV_CHIP.getValue())) {
                    cardOnlineRequest.setCardEntryMode(2);
                    if (authorizationBean.getCardholderVerificationMethodResults() != null) {
                        byte[] valueCvm = BytesConvertUtils.hexToBytes(authorizationBean.getCardholderVerificationMethodResults());
                        // Example: CVM results hex starting with 1E decode to a first byte of
                        // 0x1E, one of the four listed values, so a signature is required.
                        boolean requiredSign = valueCvm[0] == 0x1E || valueCvm[0] == 0x03 || valueCvm[0] == 0x05 || valueCvm[0] == 0x5E;
                        transactionInfo.setSignatureRequired(requiredSign);
                    }
                } else if (technologySelected.equals(TechnologySelected.MAGNETIC_STRIPE.getValue())) {
                    cardOnlineRequest.setCardEntryMode(1);
                } else if (technologySelected.equals(TechnologySelected.FALLBACK.getValue())) {
                    cardOnlineRequest.setCardEntryMode(17);
                }
                cardOnlineRequest.setPinBlock(transactionInfo.getPinBlock());
                cardOnlineRequest.setSelectedAid(transactionInfo.getSelectedAid());
                cardOnlineRequest.setDccResultInfo(transactionInfo.getDccResultInfo());
                // An empty or null PIN block marks no PIN entered; a PIN block clears the
                // requireKsnInc flag set in the amount step.
                if (TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                    transactionInfo.setPinEntered(false);
                } else {
                    transactionInfo.setPinEntered(true);
                    transactionInfo.setRequireKsnInc(false);
                }
                final OnlineRequest onlineRequest = new OnlineRequest();
                onlineRequest.setRequireKsnInc(transactionInfo.isRequireKsnInc());
                onlineRequest.setCardOnlineRequest(cardOnlineRequest);
                onlineRequest.setTotalAmount(transactionInfo.getTotalAmount());
                onlineRequest.setAmountDetail(transactionInfo.getAmountDetail());
                if (transactionInfo != null) {
                    onlineRequest.setOrderNo(transactionInfo.getOrderNo());
                    onlineRequest.setTxnNo(transactionInfo.getTxnNo());
                    onlineRequest.setOrigTxnNo(transactionInfo.getOrigTxnNo());
                    onlineRequest.setOperator(transactionInfo.getOperator());
                    onlineRequest.setOrigStan(transactionInfo.getOrigStan());
                    onlineRequest.setOrigAuthCode(transactionInfo.getOriAuthCode());
                    onlineRequest.setOrigRrn(transactionInfo.getOriIssuerReferenceData());
                    onlineRequest.setOrigTransDate(transactionInfo.getOriTransDate());
                    onlineRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
                }
                if (transactionStatusListener != null) {
                    transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_ONLINE_REQUESTING);
                }
                onlineRequest.setTxnType(txnType);
                onlineRequest.setExtra(transactionInfo.getExtra());
                // The current channel's processor sends the authorization; its callbacks answer
                // the kernel.
                transProcessor.executeTxn(onlineRequest, new OnlineResultListener() {
                    @Override
                    public void finish(OnlineResponse onlineResult) {
                        // The external PIN pad link is reopened after the online reply as well as
                        // after a failure.
                        if (communicator != null) {
                            reConnectedPinPad();
                        }
                        // The kernel gets the host result, codes, balance, issuer data, scripts,
                        // cashback and the decline display text.
                        AuthorisationResponseBean authorisationResponseBean = new AuthorisationResponseBean();
                        authorisationResponseBean.setTransactionResult(onlineResult.getTransactionResult());
                        authorisationResponseBean.setAuthorisationCode(onlineResult.getAuthorisationCode());
                        authorisationResponseBean.setAuthorisationResponseCode(onlineResult.getResponseCode());
                        if (transactionStatusListener != null) {
                            // Approved or partially approved reports the approved status; anything
                            // else reports declined.
                            boolean resultApprove = TransactionResult.APPROVED.equals(onlineResult.getTransactionResult()) ||
                                    TransactionResult.PARTIALLY_APPROVED.equals(onlineResult.getTransactionResult());
                            transactionStatusListener.status(resultApprove?TransProcessStatus.PROCESS_STATUS_ONLINE_APPROVED : TransProcessStatus.PROCESS_STATUS_ONLINE_DELINE);
                        }
                        authorisationResponseBean.setBalanceAmount(onlineResult.getBalanceAmount());
                        authorisationResponseBean.setPan(authorizationBean.getPan());
                        if (onlineResult.getPan() != null) {
                            // The last four characters of the PAN returned by the host; for a PAN
                            // ending 1234 this gives 1234.
                            authorisationResponseBean.setLast4DigitsPAN(onlineResult.getPan().substring(onlineResult.getPan().length()-4));
                        }
                        authorisationResponseBean.setCashbackAmount(onlineResult.getCashbackAmount());
                        authorisationResponseBean.setFallForward(onlineResult.isFallForward());
                        authorisationResponseBean.setIssuerAuthData_91(onlineResult.getIssuerAuthData_91());
                        authorisationResponseBean.setIssuerScriptTemplate1_71(onlineResult.getIssuerScriptTemplate1_71());
                        authorisationResponseBean.setIssuerScriptTemplate2_72(onlineResult.getIssuerScriptTemplate2_72());
                        authorisationResponseBean.setIssuerReferenceData(onlineResult.getIssuerReferenceData());
                        authorisationResponseBean.setIssuerRequestsOnlinePIN(onlineResult.isIssuerRequestsOnlinePIN());
                        authorisationResponseBean.setTransactionAmount(onlineResult.getTransactionAmount());
                        authorisationResponseBean.setDeclineDisplayMessage(onlineResult.getAdditionMessage());

                        transactionInfo.setField55(onlineResult.getField55());
                        transactionInfo.setStan(onlineResult.getStan());
                        transactionInfo.setOrigStan(onlineResult.getOrigStan());
                        transactionInfo.setInvoiceNo(onlineResult.getInvoiceNo());
                        transactionInfo.setIssuerReferenceData(onlineResult.getIssuerReferenceData());
                        transactionInfo.setProcessCode(onlineResult.getProcessCode());
                        transactionInfo.setAuthCode(onlineResult.getAuthorisationCode());
                        transactionInfo.setOriAuthCode(onlineResult.getOrigAuthCode());
                        transactionInfo.setResponseCode(onlineResult.getResponseCode());
                        transactionInfo.setBalance(onlineResult.getBalanceAmount());
                        // The addition message is copied only when a decline display message is
                        // present.
                        if (onlineResult.getDeclineDisplayMessage() != null) {
                            transactionInfo.setAdditionMessage(onlineResult.getAdditionMessage());
                        }
                        transactionInfo.setMid(onlineResult.getMid());
                        transactionInfo.setTid(onlineResult.getTid());
                        transactionInfo.setBatchNo(onlineResult.getBatchNo());
                        // Kept for transactionDataStorage, which compares it with the card's final
                        // decision.
                        authorisationResult.set(authorisationResponseBean.getTransactionResult());
                        interactionListener.response("Done", authorisationResponseBean);
                    }

                    @Override
                    public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                        onlineUiUpdatedBean.setTxnType(txnType);
                        transFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, new OnlineUiCancelListener() {
                            @Override
                            public void cancel() {
                                // Cancelling the online screen aborts the host call for this
                                // transaction number.
                                transProcessor.abortOnline(txnType,transactionInfo.getTxnNo());
                            }
                        });
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        if (communicator != null) {
                            reConnectedPinPad();
                        }
                        transactionInfo.setAdditionCode(errorCode);
                        transactionInfo.setAdditionMessage(errorMsg);
                        // RESULT_UNABLE_GO_ONLINE answers the kernel with Unable_Go_Online; any
                        // other code answers Nok.
                        if (errorCode == HiCoreResultCode.RESULT_UNABLE_GO_ONLINE) {
                            interactionListener.response("Unable_Go_Online", null);
                        } else {
                            interactionListener.response("Nok", null);
                        }
                    }
                });
            }

            @Override
            public boolean transactionDataStorage(RecordBean recordBean) {
                // Stores the kernel's final record data in transactionInfo and checks host
                // approval against the card's result; true is returned on every path.
                TLVUtils.PackTLV packTLV = TLVUtils.newPackTLV();
                String technologySelected = recordBean.getTechnologySelected();
                // Entry mode uses the same technology mapping as PIN entry and authorization; an
                // unknown or null technology leaves it unchanged.
                if (technologySelected != null) {
                    if (technologySelected.equals(TechnologySelected.MANUAL_ENTRY.getValue())) {
                        transactionInfo.setEntryMode(8);
                    } else if (technologySelected.equals(TechnologySelected.CONTACTLESS.getValue())) {
                        transactionInfo.setEntryMode(4);
                    } else if (technologySelected.equals(TechnologySelected.EMV_CHIP.getValue()) || technologySelected.equals(TechnologySelected.NON_EMV_CHIP.getValue())) {
                        transactionInfo.setEntryMode(2);
                    } else if (technologySelected.equals(TechnologySelected.MAGNETIC_STRIPE.getValue())) {
                        transactionInfo.setEntryMode(1);
                    } else if (technologySelected.equals(TechnologySelected.FALLBACK.getValue())) {
                        transactionInfo.setEntryMode(17);
                    }

                }

                // Each present field is appended under its own tag and the packed bytes are stored
                // as a string for receipt printing; absent fields are skipped.
                if (recordBean.getApplicationIdentifierTerminal() != null) {
                    packTLV.append(0x4F, BytesUtils.hexToBytes(recordBean.getApplicationIdentifierTerminal()));
                }
                if (recordBean.getApplicationCryptogram() != null) {
                    packTLV.append(0x9F26, BytesUtils.hexToBytes(recordBean.getApplicationCryptogram()));
                }
                if (recordBean.getApplicationTransactionCounter() != null) {
                    packTLV.append(0x9F36, BytesUtils.hexToBytes(recordBean.getApplicationTransactionCounter()));
                }
                if (recordBean.getTerminalVerificationResults() != null) {
                    packTLV.append(0x95, BytesUtils.hexToBytes(recordBean.getTerminalVerificationResults()));
                }
                if (recordBean.getTransactionStatusInformation() != null) {
                    packTLV.append(0x9B, BytesUtils.hexToBytes(recordBean.getTransactionStatusInformation()));
                }
                String emvPrintData = BytesUtils.bcdToString(packTLV.pack());
                transactionInfo.setEmvPrintData(emvPrintData);
                transactionInfo.setOperator(transactionInfo.getOperator());
                transactionInfo.setPan(recordBean.getPan());
                transactionInfo.setExpirationDate(recordBean.getExpirationDate());
                transactionInfo.setCardholderName(recordBean.getCardholderName());
                transactionInfo.setTransactionOnline(recordBean.isTransactionOnline());
                // Date and time are joined into a twelve-digit yyMMddHHmmss string; when parsing
                // fails the time set in the amount step stays.
                if (!TextUtils.isEmpty(recordBean.getTransactionDate())) {
                    StringBuilder transactionTimeBuf = new StringBuilder();
                    transactionTimeBuf.append(recordBean.getTransactionDate());
                    transactionTimeBuf.append(recordBean.getTransactionTime());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
                    Date date;
                    try {
                        date = simpleDateFormat.parse(transactionTimeBuf.toString());
                        transactionInfo.setTransactionTime(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                transactionInfo.setCardholderVerificationMethodResults(recordBean.getCardholderVerificationMethodResults());
                transactionInfo.setTrack2Data(recordBean.getTrack2Data());
                // The terminal's AID from the record replaces the AID chosen at PAN confirmation.
                transactionInfo.setSelectedAid(recordBean.getApplicationIdentifierTerminal());
                // Same PIN type rule as authorization: 1 true, 2 false, others null.
                if (recordBean.getPinType() == 1) {
                    transactionInfo.setOnlinePin(true);
                } else if (recordBean.getPinType() == 2) {
                    transactionInfo.setOnlinePin(false);
                } else {
                    transactionInfo.setOnlinePin(null);
                }

                transactionInfo.setTechnologySelected(recordBean.getTechnologySelected());
                transactionInfo.setTransactionOnline(recordBean.isTransactionOnline());
                // Emv second gac failed check.
                if (recordBean.isTransactionOnline()) {
                    // Host approved, partially approved or part-payment combined with a card
                    // result of aborted or declined marks the second GAC as failed and sets its
                    // message.
                    String onlineResultCode = authorisationResult.get();
                    Set<String> onlineApprovedSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(TransactionResult.APPROVED, TransactionResult.PARTIALLY_APPROVED, TransactionResult.PAYMENT_PART_ONLY)));
                    Set<String> recordCardFailedSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(TransactionResult.ABORTED, TransactionResult.DECLINED)));
                    if (onlineResultCode != null && onlineApprovedSet.contains(onlineResultCode)) {
                        if (recordCardFailedSet.contains(recordBean.getTransactionResult())) {
                            transactionInfo.setSecondGacFailed(true);
                            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_secondary_gac_error));
                            return true;
                        }
                    }
                } else {
                    if (!recordBean.isTransactionOnline() && recordBean.getTransactionResult().equals(TransactionResult.APPROVED)) {

                    }

                }
                return true;
            }

            @Override
            public void removingCard(InteractionListener interactionListener) {
                // Shows the remove-card prompt; when the UI confirms, the kernel gets Done and the
                // removing flag is set.
                CardRemoveBean cardRemoveBean = new CardRemoveBean();
                cardRemoveBean.setRemoved(false);
                cardRemoveBean.setTxnType(txnType);
                transFlowUi.onRemoveCard(cardRemoveBean, () -> {
                    interactionListener.response("Done", null);
                    cardRemovingFlag.set(true);
                });
            }

            @Override
            public void removedCard( InteractionListener interactionListener) {
                // Shows the removed-card screen; when the UI confirms, the kernel gets Done and
                // the removing flag is cleared.
                CardRemoveBean cardRemoveBean = new CardRemoveBean();
                cardRemoveBean.setRemoved(true);
                cardRemoveBean.setTxnType(txnType);
                transFlowUi.onRemoveCard(cardRemoveBean, () -> {
                    interactionListener.response("Done", null);
                    cardRemovingFlag.set(false);
                });
            }

            @Override
            public void onTransResult(boolean isOnlineApproved, Integer errorCode, InteractionListener interactionListener) {
                LoggerUtils.d("Result errorCode:" + errorCode);

                // Known kernel error codes each pick a string resource, only when no message is
                // set yet; unknown codes leave the message null.
                if (errorCode != null && transactionInfo.getAdditionMessage() == null) {
                    switch (errorCode) {
                        case -503:
                            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_timeout));
                            break;

                        case -516:
                            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_card_removed));
                            break;
                        case -813:
                            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_pinpad_disconnected));
                            break;
                        case -502:
                            if (transactionInfo.getAdditionMessage() == null) {
                                transactionInfo.setAdditionMessage(context.getString(R.string.hicore_user_canceled));
                            }
                            break;
                        case -1803:
                            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_secondary_gac_response_code_error));
                            break;
                        case -2105:
                            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_amount_exceeds_limit));
                            break;
                        default:
                            break;
                    }

                }

                // The type is set again before storing because the result screen may have received
                // a different TransactionInfo.
                transactionInfo.setTxnType(txnType);
                // The record is stored with the kernel's approval flag, then the result screen
                // answers the kernel through its listener.
                transProcessor.addRecord(isOnlineApproved, transactionInfo, new AddRecordListener() {
                    @Override
                    public void onSuccess(TransactionInfo newTransactionInfo) {
                        // MID, TID and batch from the record are used only when the host gave no
                        // MID.
                        if (transactionInfo.getMid() == null) {
                            transactionInfo.setMid(newTransactionInfo.getMid());
                            transactionInfo.setTid(newTransactionInfo.getTid());
                            transactionInfo.setBatchNo(newTransactionInfo.getBatchNo());
                        }
                        transactionResultDisplayStep(txnType,isOnlineApproved, listener, interactionListener);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        transactionInfo.setAdditionCode(errorCode);
                        transactionInfo.setAdditionMessage(errorMsg);
                        // The record error's code is kept, so success depends on that code rather
                        // than on isOnlineApproved, since the result screen only fills in missing
                        // codes.
                        transactionResultDisplayStep(txnType, isOnlineApproved, listener, interactionListener);
                    }
                });
            }

            @Override
            public void onTransEnd(InteractionListener interactionListener) {
                // The kernel is answered first, then the caller gets the result, then the step
                // listener is dropped for the next transaction.
                interactionListener.response("Done",null);
                setTxnResultResponse(txnType, listener);
                cardReadingStepListener[0] = null;
            }
        };
        try {
            // A kernel whose configuration is not READY fails the transaction before any event is
            // sent; the toast is posted to the main looper because Toast needs a looper thread.
            if (!PaymentServiceProvider.getInstance().isConfigReady().equals(StateEnum.READY)) {
                String message = "Config not ready." + PaymentServiceProvider.getInstance().isConfigReady().getValue();
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
                transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
                transactionInfo.setAdditionMessage(message);
                transactionResultDisplayStep(txnType, false, listener, null);
                return;
            }
        } catch (PaymentServiceException e) {
            // An exception from the readiness check also ends the transaction with its message.
            e.printStackTrace();
            transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
            transactionInfo.setAdditionMessage(e.getMessage());
            transactionResultDisplayStep(txnType, false, listener, null);
            return;
        }

        try {
            // Set card reader timeout.
            boolean cardReaderTimeOutResult = PaymentServiceProvider.getInstance().loadConfig(0x1F8815, BytesConvertUtils.toBcdTwoBytes(cardReaderTimeout));
            LoggerUtils.d("Set 1F8815 to " + cardReaderTimeout + " Result:" + cardReaderTimeOutResult);
        } catch (PaymentServiceException e) {
            e.printStackTrace();
            LoggerUtils.d("Set 1F8815 failed:" + e.getMessage());
        }

        // Offline payment requests deferred authorization before the service selection.
        if (emvtxnType.equals(ServiceTxnType.SELSERV_OFFLINE_PAYMENT)) {
            // Deferred authorization is requested first; the kernel must accept it, or the
            // transaction ends with the deferred-request message.
            DeferredAuthRequestedBean deferredAuthRequested = new DeferredAuthRequestedBean.Builder().deferredAuthRequested(1).build();
            boolean deferredResult = false;
            try {
                deferredResult = PaymentServiceProvider.getInstance().processEvent(deferredAuthRequested);
            } catch (PaymentServiceException e) {
                e.printStackTrace();
            }
            if (!deferredResult) {
                transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
                transactionInfo.setAdditionMessage(context.getString(R.string.hicore_service_set_deferred_auth_request_failed));
                transactionResultDisplayStep(txnType, false, listener, null);
                return;
            }
        }
        ServiceSelectionBean.Builder serviceBuilder = new ServiceSelectionBean.Builder();
        serviceBuilder.event("Service_Selection_Event");
        // After the deferred request, offline payment is selected as an ordinary payment service;
        // other types pass straight through.
        if (emvtxnType.equals(ServiceTxnType.SELSERV_OFFLINE_PAYMENT)) {
            serviceBuilder.selectedService(ServiceSelection.SELSERV_PAYMENT);
        } else {
            serviceBuilder.selectedService(emvtxnType);
        }
        boolean serviceResult = false;
        try {
            serviceResult = PaymentServiceProvider.getInstance().processEvent(serviceBuilder.build());
        } catch (PaymentServiceException e) {
            e.printStackTrace();
            LoggerUtils.d("Service selection failed:" + e.getMessage());
        }
        // A rejected or thrown service selection ends the transaction with the service-selection
        // message.
        if (!serviceResult) {
            transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_service_selection_error));
            transactionResultDisplayStep(txnType, false, listener, null);
            return;
        }
        // The transaction ID is the current local time as fourteen digits in yyyyMMddHHmmss form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String transactionId = formatter.format(new Date(System.currentTimeMillis()));
        // The additional data event carries the magnetic-stripe CVM value and the transaction ID;
        // a failure ends the transaction with the service-selection message.
        AdditionalTransactionDataBean.Builder additionalDataBuilder = AdditionalTransactionDataBean.builder().event("Additional_Transaction_Data_Event").cvmForMagStripeSwipe("01").transactionID(transactionId);
        try {
            serviceResult = PaymentServiceProvider.getInstance().processEvent(additionalDataBuilder.build());
        } catch (PaymentServiceException e) {
            e.printStackTrace();
            serviceResult = false;
        }
        if (!serviceResult) {
            transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_service_selection_error));
            transactionResultDisplayStep(txnType, false, listener, null);
            return;
        }
        AmountEntryBean.Builder amountBuilder = new AmountEntryBean.Builder().event("Amount_Entry_Event").transAmount(transactionInfo.getTotalAmount());
        // Cashback is added only for the payment service and only when the amount detail carries a
        // non-zero cashback.
        if (transactionInfo.getAmountDetail() != null && transactionInfo.getAmountDetail().getCashback() != 0 && ServiceTxnType.SELSERV_PAYMENT.equals(emvtxnType)) {
            amountBuilder.cashbackAmt(transactionInfo.getAmountDetail().getCashback());
        }
        AbstractEventParamsBean params = amountBuilder.build();
        boolean amountResult = false;
        try {
            amountResult = PaymentServiceProvider.getInstance().processEvent(params);
        } catch (PaymentServiceException e) {
            LoggerUtils.e("Card amount entry event failed.", e);
        }
        // After the amount event this method returns; the rest of the card flow happens in the
        // inner listener's callbacks.
        if (!amountResult) {
            transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_service_amount_entry_error));
            transactionResultDisplayStep(txnType, false, listener, null);
            return;
        }
    }


    /**
     * Nfc card transaction processing step.
     * @param txnType   transaction type.
     * @param listener  transaction result listener.
     */
    private void doNfcTagTransactionProcessor(String txnType, TxnListener listener) {
        // Two-step NFC tag flow: an online call without order query, a tag emulation the
        // customer's device reads, then an order query when the tag is detected.
        ChannelEntity channelEntity = HiCoreChannelManager.getInstance(context).getCurrentChannelEntity();
        LoggerUtils.d("NfcTransactionProcessor APP NAME:"+channelEntity.getApp()+" ChannelName:"+channelEntity.getChannelName()+" txnType:"+txnType);
        final OnlineRequest onlineRequest = new OnlineRequest();
        onlineRequest.setTotalAmount(transactionInfo.getTotalAmount());
        onlineRequest.setAmountDetail(transactionInfo.getAmountDetail());
        onlineRequest.setOrderNo(transactionInfo.getOrderNo());
        onlineRequest.setTxnNo(transactionInfo.getTxnNo());
        onlineRequest.setOrigTxnNo(transactionInfo.getOrigTxnNo());
        onlineRequest.setOperator(transactionInfo.getOperator());
        onlineRequest.setOrigStan(transactionInfo.getOrigStan());
        onlineRequest.setOrigAuthCode(transactionInfo.getOriAuthCode());
        onlineRequest.setOrigRrn(transactionInfo.getOriIssuerReferenceData());
        onlineRequest.setOrigTransDate(transactionInfo.getOriTransDate());
        onlineRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
        // The first call runs without order query; the same request is sent again later with the
        // query flag set.
        onlineRequest.setRequiredQueryOrder(false);
        onlineRequest.setTxnType(txnType);
        onlineRequest.setExtra(transactionInfo.getExtra());
        transProcessor.executeTxn(onlineRequest, new OnlineResultListener() {
            @Override
            public void finish(OnlineResponse onlineResult) {
                transactionInfo.setStan(onlineResult.getStan());
                transactionInfo.setOrigStan(onlineResult.getOrigStan());
                transactionInfo.setInvoiceNo(onlineResult.getInvoiceNo());
                transactionInfo.setIssuerReferenceData(onlineResult.getIssuerReferenceData());
                transactionInfo.setOriIssuerReferenceData(onlineResult.getOrigIssueReferenceData());
                transactionInfo.setAuthCode(onlineResult.getAuthorisationCode());
                transactionInfo.setOriAuthCode(onlineResult.getOrigAuthCode());
                transactionInfo.setResponseCode(onlineResult.getResponseCode());
                transactionInfo.setMid(onlineResult.getMid());
                transactionInfo.setTid(onlineResult.getTid());
                transactionInfo.setBatchNo(onlineResult.getBatchNo());
                if (onlineResult.getDeclineDisplayMessage() != null) {
                    transactionInfo.setAdditionMessage(onlineResult.getAdditionMessage());
                }
                transactionInfo.setBizOrderNo(onlineResult.getBizOrderNo());
                // The first step succeeds only when the response code equals the APPROVED
                // constant; otherwise the result screen follows with the host data copied so far.
                final boolean isSuccess = ( onlineResult.getResponseCode() != null &&  onlineResult.getResponseCode().equals(TransactionResult.APPROVED) );
                if (isSuccess) {
                    // Clears the first step's response and addition fields so the query step's
                    // outcome decides the final result.
                    transactionInfo.setResponseCode(null);
                    transactionInfo.setAdditionCode(null);
                    transactionInfo.setAdditionMessage(null);
                    final NfcTagDetectedRequest nfcTagDetectedRequest = new NfcTagDetectedRequest();
                    nfcTagDetectedRequest.setOrderNo(transactionInfo.getOrderNo());
                    nfcTagDetectedRequest.setTxnNo(transactionInfo.getTxnNo());
                    nfcTagDetectedRequest.setTotalAmount(transactionInfo.getTotalAmount());
                    nfcTagDetectedRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
                    nfcTagDetectedRequest.setBizOrderNo(transactionInfo.getBizOrderNo());
                    // A new emulator per transaction; it is stopped on timeout and on failure.
                    BNfcEmulator bNfcEmulator = new BNfcEmulator();
                    nfcTagDetectedRequest.setTxnType(txnType);
                    transFlowUi.onNfcDetectedUiUpdate(nfcTagDetectedRequest, new NfcUiUpdateListener() {
                        @Override
                        public void readyNfcDetected(int fileType, int cardType, byte[] writeData, NfcProcessingListener nfcProcessingListener) {
                            // The UI's file type and card type configure the emulator; a failed
                            // init reports to the NFC UI, which then decides how to end.
                            boolean initResult = bNfcEmulator.init(fileType, cardType);
                            if (!initResult) {
                                LoggerUtils.d("nIit HCE failed.");
                                nfcProcessingListener.onError(HiCoreResultCode.RESULT_FAILED,
                                        context.getString(R.string.processor_init_nfc_tag_failed));
                                return;
                            }
                            bNfcEmulator.writeData(writeData);
                            // Guards the query so only the first detection sends it, even if the
                            // emulator reports detection again.
                            final AtomicBoolean executeQuery = new AtomicBoolean(false);
                            bNfcEmulator.startHce(new BNfcEmulator.HceDetectedListener() {
                                @Override
                                public void onDetected() {
                                    nfcProcessingListener.onDetected();
                                    // Reuses the first request with the query flag turned on.
                                    onlineRequest.setRequiredQueryOrder(true);
                                    onlineRequest.setTxnType(txnType);
                                    if (!executeQuery.get()) {
                                        executeQuery.set(true);
                                        transProcessor.executeTxn(onlineRequest, new OnlineResultListener() {
                                            @Override
                                            public void finish(OnlineResponse onlineResult) {
                                                transactionInfo.setStan(onlineResult.getStan());
                                                transactionInfo.setOrigStan(onlineResult.getOrigStan());
                                                transactionInfo.setInvoiceNo(onlineResult.getInvoiceNo());
                                                transactionInfo.setIssuerReferenceData(onlineResult.getIssuerReferenceData());
                                                transactionInfo.setOriIssuerReferenceData(onlineResult.getOrigIssueReferenceData());
                                                transactionInfo.setAuthCode(onlineResult.getAuthorisationCode());
                                                transactionInfo.setOriAuthCode(onlineResult.getOrigAuthCode());
                                                transactionInfo.setResponseCode(onlineResult.getResponseCode());
                                                transactionInfo.setProcessCode(onlineResult.getProcessCode());
                                                if (onlineResult.getDeclineDisplayMessage() != null) {
                                                    transactionInfo.setAdditionMessage(onlineResult.getAdditionMessage());
                                                }
                                                transactionInfo.setBizOrderNo(onlineResult.getBizOrderNo());
                                                // The query step succeeds only on a transaction
                                                // result of APPROVED; partial approval counts as a
                                                // decline here.
                                                final boolean isSuccess = onlineResult.getTransactionResult() != null && onlineResult.getTransactionResult().equals(TransactionResult.APPROVED);
                                                transactionInfo.setTxnType(txnType);
                                                transProcessor.addRecord(isSuccess, transactionInfo, new AddRecordListener() {
                                                    @Override
                                                    public void onSuccess(TransactionInfo newTransactionInfo) {
                                                        transactionResultDisplayStep(txnType,isSuccess, listener, null);
                                                    }

                                                    @Override
                                                    public void onError(int errorCode, String errorMsg) {
                                                        transactionInfo.setAdditionCode(errorCode);
                                                        transactionInfo.setAdditionMessage(errorMsg);
                                                        transactionResultDisplayStep(txnType,false, listener, null);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                                                onlineUiUpdatedBean.setTxnType(txnType);
                                                transFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, () -> transProcessor.abortOnline(txnType,transactionInfo.getTxnNo()));
                                            }

                                            @Override
                                            public void failed(int errorCode, String errorMsg) {
                                                transactionInfo.setAdditionCode(errorCode);
                                                transactionInfo.setAdditionMessage(errorMsg);
                                                // A failed query is reported to the NFC UI, which
                                                // ends the flow through onTimeout or onFailed.
                                                nfcProcessingListener.onError(errorCode, errorMsg);
                                            }
                                        });
                                    }

                                }

                                @Override
                                public void onError(String error) {
                                    LoggerUtils.d("Init HCE DETECTED Error:" + error);
                                    nfcProcessingListener.onError(HiCoreResultCode.RESULT_FAILED,error);
                                }
                            });
                        }

                        @Override
                        public void onTimeout() {
                            // The emulation is stopped before the result screen on timeout as well
                            // as on failure.
                            bNfcEmulator.stopHce();
                            transactionInfo.setAdditionCode(HiCoreResultCode.RESULT_FAILED);
                            transactionInfo.setAdditionMessage(context.getString(R.string.hicore_nfc_tag_detected_timeout));
                            transactionResultDisplayStep(txnType,false, listener, null);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            bNfcEmulator.stopHce();
                            transactionInfo.setAdditionCode(errorCode);
                            transactionInfo.setAdditionMessage(errorMsg);
                            transactionResultDisplayStep(txnType, false, listener, null);
                        }
                    });
                } else {
                    // A declined first step shows the result with the host fields copied above.
                    transactionResultDisplayStep(txnType,false, listener, null);
                }
            }

            @Override
            public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                onlineUiUpdatedBean.setTxnType(txnType);
                transFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, new OnlineUiCancelListener() {
                    @Override
                    public void cancel() {
                        transProcessor.abortOnline(txnType,transactionInfo.getTxnNo());
                    }
                });
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                transactionInfo.setAdditionCode(errorCode);
                transactionInfo.setAdditionMessage(errorMsg);
                transactionResultDisplayStep(txnType,false, listener, null);

            }
        });


    }

    /**
     * Fingerprint transaction processing step.
     * @param txnType  transaction type.
     * @param request  transaction request.
     * @param listener transaction result listener.
     */
    private void doFingerprintTransactionProcessor(String txnType, TxnRequest request, TxnListener listener) {
        // Fingerprint flow: the channel UI drives capture through the fingerprint service, and the
        // online call starts after a feature is captured and the finger is lifted.
        ChannelEntity channelEntity = HiCoreChannelManager.getInstance(context).getCurrentChannelEntity();
        LoggerUtils.d("FingerprintTransactionProcessor APP NAME:"+channelEntity.getApp()+" ChannelName:"+channelEntity.getChannelName()+" txnType:"+txnType);
        final FingerprintExtractRequest fingerprintExtractRequest = new FingerprintExtractRequest();
        if (transactionInfo != null) {
            fingerprintExtractRequest.setOrderNo(transactionInfo.getOrderNo());
            fingerprintExtractRequest.setTxnNo(transactionInfo.getTxnNo());
            fingerprintExtractRequest.setTotalAmount(transactionInfo.getTotalAmount());
            fingerprintExtractRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
        }
        // One fingerprint service client per transaction, released on every error and once capture
        // ends.
        final BServiceFingerprint bServiceFingerprint = new BServiceFingerprint(context);
        // Set once a feature is captured or the UI fails; afterwards status, finish and error
        // callbacks are no longer forwarded and only the lift-finger status acts.
        final boolean[] resultConfirmed = {false};
        fingerprintExtractRequest.setTxnType(txnType);
        transFlowUi.onFingerprintExtract(fingerprintExtractRequest, new FingerprintExtractListener() {
            @Override
            public void readyNfcDetected(String fingerType, String fingerTemplate, FingerPrintProcessingListener fingerPrintProcessingListener) {
                fingerPrintProcessingListener.waitTingInit();
                // The service check and bind run on the main looper; the UI was told to wait for
                // init just before.
                new Handler(Looper.getMainLooper()).post(() -> {
                    boolean isInstalledService = bServiceFingerprint.isServiceInstalled();
                    if (!isInstalledService) {
                        fingerPrintProcessingListener.onError("Cound not found service app.");
                        return;
                    }

                    // Bind, init and device connection run in that order; each failure reports an
                    // error, and init or connection failures release the device.
                    bServiceFingerprint.bindService(result -> {
                        if (!result) {
                            fingerPrintProcessingListener.onError("Bind to fingerprint service failed.");
                            return;
                        }
                        boolean initResult = bServiceFingerprint.init();
                        if (!initResult) {
                            fingerPrintProcessingListener.onError("Init fingerprint failed.");
                            bServiceFingerprint.fingerRelease();
                            return;
                        }

                        boolean connectResult = bServiceFingerprint.connectDevice();
                        if (!connectResult) {
                            fingerPrintProcessingListener.onError("Connected to fingerprint devices failed.");
                            bServiceFingerprint.fingerRelease();
                        } else {
                            // Extraction runs on a new thread after the UI is told init succeeded,
                            // with the finger type, template and the fixed value 20000.
                            new Thread(() -> {
                                fingerPrintProcessingListener.initSuccess();
                                bServiceFingerprint.extractFingerprint(fingerType, fingerTemplate, 20000, null, new ExtractFingerCallback() {
                                    @Override
                                    public void onStatusChanged(String status) {
                                        if (!resultConfirmed[0]) {
                                            fingerPrintProcessingListener.onStatusChanged(status);
                                        } else {
                                            // After a feature is captured, the LIFT_FINGER status
                                            // releases the device and starts the online call.
                                            if (status.equals("LIFT_FINGER")) {
                                                bServiceFingerprint.fingerRelease();
                                                final OnlineRequest onlineRequest = new OnlineRequest();
                                                onlineRequest.setTotalAmount(transactionInfo.getTotalAmount());
                                                onlineRequest.setAmountDetail(transactionInfo.getAmountDetail());
                                                onlineRequest.setOrderNo(transactionInfo.getOrderNo());
                                                onlineRequest.setTxnNo(transactionInfo.getTxnNo());
                                                onlineRequest.setOrigTxnNo(transactionInfo.getOrigTxnNo());
                                                onlineRequest.setOperator(transactionInfo.getOperator());
                                                onlineRequest.setOrigStan(transactionInfo.getOrigStan());
                                                onlineRequest.setOrigAuthCode(transactionInfo.getOriAuthCode());
                                                onlineRequest.setOrigRrn(transactionInfo.getOriIssuerReferenceData());
                                                onlineRequest.setOrigTransDate(transactionInfo.getOriTransDate());
                                                onlineRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
                                                onlineRequest.setTxnType(txnType);
                                                onlineRequest.setExtra(transactionInfo.getExtra());
                                                if (transactionStatusListener != null) {
                                                    transactionStatusListener.status(TransProcessStatus.PROCESS_STATUS_ONLINE_REQUESTING);
                                                }
                                                transProcessor.executeTxn(onlineRequest, new OnlineResultListener() {
                                                    @Override
                                                    public void finish(OnlineResponse onlineResult) {
                                                        transactionInfo.setStan(onlineResult.getStan());
                                                        transactionInfo.setOrigStan(onlineResult.getOrigStan());
                                                        transactionInfo.setInvoiceNo(onlineResult.getInvoiceNo());
                                                        transactionInfo.setIssuerReferenceData(onlineResult.getIssuerReferenceData());
                                                        transactionInfo.setAuthCode(onlineResult.getAuthorisationCode());
                                                        transactionInfo.setOriAuthCode(onlineResult.getOrigAuthCode());
                                                        transactionInfo.setResponseCode(onlineResult.getResponseCode());
                                                        transactionInfo.setMid(onlineResult.getMid());
                                                        transactionInfo.setTid(onlineResult.getTid());
                                                        transactionInfo.setProcessCode(onlineResult.getProcessCode());
                                                        transactionInfo.setBatchNo(onlineResult.getBatchNo());
                                                        // Approved or partially approved counts as success,
                                                        // and the status listener hears the matching
                                                        // outcome.
                                                        boolean isSuccess = ( onlineResult.getTransactionResult() != null &&  (onlineResult.getTransactionResult().equals(TransactionResult.APPROVED) || onlineResult.getTransactionResult().equals(TransactionResult.PARTIALLY_APPROVED)));
                                                        if (transactionStatusListener != null) {
                                                            transactionStatusListener.status(isSuccess?TransProcessStatus.PROCESS_STATUS_ONLINE_APPROVED : TransProcessStatus.PROCESS_STATUS_ONLINE_DELINE);
                                                        }
                                                        transactionInfo.setTxnType(txnType);
                                                        transProcessor.addRecord(isSuccess, transactionInfo, new AddRecordListener() {
                                                            @Override
                                                            public void onSuccess(TransactionInfo newTransactionInfo) {
                                                                transactionResultDisplayStep(txnType,isSuccess, listener, null);
                                                            }

                                                            @Override
                                                            public void onError(int errorCode, String errorMsg) {
                                                                transactionInfo.setAdditionCode(errorCode);
                                                                transactionInfo.setAdditionMessage(errorMsg);
                                                                transactionResultDisplayStep(txnType,false, listener, null);
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                                                        onlineUiUpdatedBean.setTxnType(txnType);
                                                        transFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, () -> transProcessor.abortOnline(txnType,transactionInfo.getTxnNo()));
                                                    }

                                                    @Override
                                                    public void failed(int errorCode, String errorMsg) {
                                                        transactionInfo.setAdditionCode(errorCode);
                                                        transactionInfo.setAdditionMessage(errorMsg);
                                                        transactionResultDisplayStep(txnType,false, listener, null);
                                                    }
                                                });
                                            }

                                        }

                                    }

                                    @Override
                                    public void onFinish(String status, byte[] imageData) {

                                        // The image is converted, the device released and the
                                        // image passed on only while no feature is confirmed.
                                        if (!resultConfirmed[0]) {
                                            final byte[] imageBytes = bServiceFingerprint.convertBytesToBitmapByte(imageData);
                                            bServiceFingerprint.fingerRelease();
                                            fingerPrintProcessingListener.onFinish(status,imageBytes);
                                        }
                                    }

                                    @Override
                                    public void onCaptureFeature(byte[] featureData) {
                                        // The first non-null feature marks the result confirmed,
                                        // terminates extraction and passes the converted bytes to
                                        // the UI.
                                        if (featureData != null) {
                                            if (!resultConfirmed[0]) {
                                                final byte[] featureBytes = bServiceFingerprint.convertBytesToBitmapByte(featureData);
                                                resultConfirmed[0] = true;
                                                bServiceFingerprint.terminate();
                                                fingerPrintProcessingListener.onCaptureFeature(featureBytes);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        if (!resultConfirmed[0]) {
                                            fingerPrintProcessingListener.onError(msg);
                                        }
                                    }
                                });
                            }).start();

                        }
                    });
                });
            }

            @Override
            public void onFailed(int code, String message) {
                transactionInfo.setAdditionCode(code);
                transactionInfo.setAdditionMessage(message);
                // Marking the result confirmed stops later capture callbacks from reaching the UI
                // while the result screen shows the failure.
                resultConfirmed[0] = true;
                bServiceFingerprint.fingerRelease();
                transactionResultDisplayStep(txnType, false, listener, null);

            }
        });
    }

    /**
     * DCC step that part of reading card processing.
     * @param txnType transaction type.
     * @return  true success, false failed.
     */
    private boolean executeDccStep (String txnType) {
        // Blocks the calling thread until the DCC host call and the DCC screen finish; false is
        // the result unless the screen confirms a DCC choice.
        final Locker<Boolean> locker = new Locker<>(false);
        final OnlineRequest dccRequestOnline = new OnlineRequest();
        // The same processor call is used with the DCC flag set and the card's PAN and scheme, so
        // the host returns DCC offers instead of authorizing.
        dccRequestOnline.setRequiredDcc(true);
        dccRequestOnline.setTotalAmount(transactionInfo.getTotalAmount());
        dccRequestOnline.setAmountDetail(transactionInfo.getAmountDetail());
        dccRequestOnline.setCurrencyCode(transactionInfo.getCurrencyCode());
        final CardOnlineRequest cardOnlineRequest = new CardOnlineRequest();
        cardOnlineRequest.setPan(transactionInfo.getPan());
        cardOnlineRequest.setSchemeIdentifier(transactionInfo.getSchemeIdentifier());
        dccRequestOnline.setCardOnlineRequest(cardOnlineRequest);
        dccRequestOnline.setTxnType(txnType);
        dccRequestOnline.setMid(transactionInfo.getMid());
        dccRequestOnline.setTid(transactionInfo.getTid());
        dccRequestOnline.setExtra(transactionInfo.getExtra());
        transProcessor.executeTxn(dccRequestOnline, new OnlineResultListener() {
            @Override
            public void finish(OnlineResponse onlineResultBean) {
                DccRequest dccRequest = new DccRequest();
                dccRequest.setPan(transactionInfo.getPan());
                dccRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
                dccRequest.setTotalAmount(transactionInfo.getTotalAmount());
                dccRequest.setDccResultInfoList(onlineResultBean.getDccResultInfoList());
                // Approval is judged on the response code; on approval the response and addition
                // fields are cleared and the host's MID, TID and batch are kept.
                if (TransactionResult.APPROVED.equals(onlineResultBean.getResponseCode())) {
                    transactionInfo.setResponseCode(null);
                    transactionInfo.setAdditionCode(null);
                    transactionInfo.setAdditionMessage(null);
                    transactionInfo.setMid(onlineResultBean.getMid());
                    transactionInfo.setTid(onlineResultBean.getTid());
                    transactionInfo.setBatchNo(onlineResultBean.getBatchNo());
                    dccRequest.setTxnType(txnType);
                    // The DCC screen receives the host's offers; its choice or failure sets the
                    // locker result and wakes the waiting thread.
                    transFlowUi.onDccConfirm(dccRequest, new DccConfirmListener() {
                        @Override
                        public void onSuccess(DccResultInfo resultBean) {
                            // The chosen DCC info is stored so PIN entry and the online
                            // authorization send it.
                            transactionInfo.setDccResultInfo(resultBean);
                            locker.setResult(true);
                            locker.wakeUp();
                        }

                        @Override
                        public void onFailed(int errCode, String errorMsg) {
                            transactionInfo.setAdditionCode(errCode);
                            transactionInfo.setAdditionMessage(errorMsg);
                            locker.setResult(false);
                            locker.wakeUp();

                        }
                    });
                } else {
                    // A non-approved DCC reply returns false without showing the DCC screen.
                    locker.setResult(false);
                    locker.wakeUp();
                }

            }

            @Override
            public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                onlineUiUpdatedBean.setTxnType(txnType);
                transFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, () -> transProcessor.abortOnline(txnType,transactionInfo.getTxnNo()));
            }

            @Override
            public void failed(int errCode, String errMessage) {
                transactionInfo.setAdditionCode(errCode);
                transactionInfo.setAdditionMessage(errMessage);
                // A failed DCC call keeps its code and message and wakes the waiter with false.
                locker.setResult(false);
                locker.wakeUp();

            }
        });
        // Every callback path above calls wakeUp, which releases this wait with the result it set.
        locker.waiting();
        return locker.getResult();

    }

    /**
     * Two-step customer-scan flow: an online call creates the order and returns a QR pay code, the
     * QR is shown, and on confirmation the order is queried.
     */
    private void doCustomerScanTransactionProcessor(String txnType, TxnListener listener) {
        ChannelEntity channelEntity = HiCoreChannelManager.getInstance(context).getCurrentChannelEntity();
        LoggerUtils.d("CustomerScanTransactionProcessor APP NAME:"+channelEntity.getApp()+" ChannelName:"+channelEntity.getChannelName()+" txnType:"+txnType);
        final OnlineRequest onlineRequest = new OnlineRequest();
        onlineRequest.setTotalAmount(transactionInfo.getTotalAmount());
        onlineRequest.setAmountDetail(transactionInfo.getAmountDetail());
        onlineRequest.setOrderNo(transactionInfo.getOrderNo());
        onlineRequest.setTxnNo(transactionInfo.getTxnNo());
        onlineRequest.setOrigTxnNo(transactionInfo.getOrigTxnNo());
        onlineRequest.setOperator(transactionInfo.getOperator());
        onlineRequest.setOrigStan(transactionInfo.getOrigStan());
        onlineRequest.setOrigAuthCode(transactionInfo.getOriAuthCode());
        onlineRequest.setOrigRrn(transactionInfo.getOriIssuerReferenceData());
        onlineRequest.setOrigTransDate(transactionInfo.getOriTransDate());
        onlineRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
        // The first call runs without order query; the same request is sent again later with the
        // query flag set.
        onlineRequest.setRequiredQueryOrder(false);
        onlineRequest.setTxnType(txnType);
        onlineRequest.setExtra(transactionInfo.getExtra());
        transProcessor.executeTxn(onlineRequest, new OnlineResultListener() {
            @Override
            public void finish(OnlineResponse onlineResult) {
                transactionInfo.setStan(onlineResult.getStan());
                transactionInfo.setOrigStan(onlineResult.getOrigStan());
                transactionInfo.setInvoiceNo(onlineResult.getInvoiceNo());
                transactionInfo.setIssuerReferenceData(onlineResult.getIssuerReferenceData());
                transactionInfo.setOriIssuerReferenceData(onlineResult.getOrigIssueReferenceData());
                transactionInfo.setAuthCode(onlineResult.getAuthorisationCode());
                transactionInfo.setOriAuthCode(onlineResult.getOrigAuthCode());
                transactionInfo.setResponseCode(onlineResult.getResponseCode());
                if (onlineResult.getDeclineDisplayMessage() != null) {
                    transactionInfo.setAdditionMessage(onlineResult.getAdditionMessage());
                }
                // The QR pay code from the host replaces the one from the amount step and is what
                // the QR screen displays.
                transactionInfo.setQrPayCode(onlineResult.getQrPayCode());
                transactionInfo.setBizOrderNo(onlineResult.getBizOrderNo());
                transactionInfo.setMid(onlineResult.getMid());
                transactionInfo.setTid(onlineResult.getTid());
                transactionInfo.setBatchNo(onlineResult.getBatchNo());
                // The first step succeeds only when the response code equals the APPROVED
                // constant; otherwise the result screen follows directly.
                final boolean isSuccess = ( onlineResult.getResponseCode() != null &&  onlineResult.getResponseCode().equals(TransactionResult.APPROVED) );
                if (isSuccess) {
                    // Clears the first step's response and addition fields so the query step
                    // decides the final result.
                    transactionInfo.setResponseCode(null);
                    transactionInfo.setAdditionCode(null);
                    transactionInfo.setAdditionMessage(null);
                    QrCodeDisplayRequest qrCodeDisplayRequest = new QrCodeDisplayRequest();
                    qrCodeDisplayRequest.setTotalAmount(transactionInfo.getTotalAmount());
                    qrCodeDisplayRequest.setCurrencyCode(transactionInfo.getCurrencyCode());
                    qrCodeDisplayRequest.setQrPayCode(transactionInfo.getQrPayCode());
                    qrCodeDisplayRequest.setTxnType(txnType);
                    transFlowUi.onQrCodeDisplay(qrCodeDisplayRequest, new ConfirmListener() {
                        @Override
                        public void onSuccess() {
                            // The query reuses the first request with the QR pay code, original
                            // references and the host reference from the first step.
                            onlineRequest.setQrPayCode(transactionInfo.getQrPayCode());
                            onlineRequest.setOrigRrn(transactionInfo.getOriIssuerReferenceData());
                            onlineRequest.setOrigRrn(transactionInfo.getOriIssuerReferenceData());
                            onlineRequest.setOrigAuthCode(transactionInfo.getOriAuthCode());
                            onlineRequest.setRrn(transactionInfo.getIssuerReferenceData());
                            onlineRequest.setRequiredQueryOrder(true);
                            onlineRequest.setTxnType(txnType);
                            transProcessor.executeTxn(onlineRequest, new OnlineResultListener() {
                                @Override
                                public void finish(OnlineResponse onlineResult) {
                                    transactionInfo.setStan(onlineResult.getStan());
                                    transactionInfo.setOrigStan(onlineResult.getOrigStan());
                                    transactionInfo.setInvoiceNo(onlineResult.getInvoiceNo());
                                    transactionInfo.setIssuerReferenceData(onlineResult.getIssuerReferenceData());
                                    transactionInfo.setOriIssuerReferenceData(onlineResult.getOrigIssueReferenceData());
                                    transactionInfo.setAuthCode(onlineResult.getAuthorisationCode());
                                    transactionInfo.setOriAuthCode(onlineResult.getOrigAuthCode());
                                    transactionInfo.setResponseCode(onlineResult.getResponseCode());
                                    transactionInfo.setProcessCode(onlineResult.getProcessCode());
                                    if (onlineResult.getDeclineDisplayMessage() != null) {
                                        transactionInfo.setAdditionMessage(onlineResult.getAdditionMessage());
                                    }
                                    transactionInfo.setBizOrderNo(onlineResult.getBizOrderNo());
                                    // The query step succeeds only on a transaction result of
                                    // APPROVED.
                                    final boolean isSuccess = onlineResult.getTransactionResult() != null && onlineResult.getTransactionResult().equals(TransactionResult.APPROVED);
                                    transactionInfo.setTxnType(txnType);
                                    transProcessor.addRecord(isSuccess, transactionInfo, new AddRecordListener() {
                                        @Override
                                        public void onSuccess(TransactionInfo newTransactionInfo) {
                                            // MID, TID and batch from the record are used only
                                            // when the host gave no MID.
                                            if (transactionInfo.getMid() == null) {
                                                transactionInfo.setMid(newTransactionInfo.getMid());
                                                transactionInfo.setTid(newTransactionInfo.getTid());
                                                transactionInfo.setBatchNo(newTransactionInfo.getBatchNo());
                                            }
                                            transactionResultDisplayStep(txnType,isSuccess, listener, null);
                                        }

                                        @Override
                                        public void onError(int errorCode, String errorMsg) {
                                            transactionInfo.setAdditionCode(errorCode);
                                            transactionInfo.setAdditionMessage(errorMsg);
                                            transactionResultDisplayStep(txnType,false, listener, null);
                                        }
                                    });
                                }

                                @Override
                                public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                                    onlineUiUpdatedBean.setTxnType(txnType);
                                    transFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, () -> transProcessor.abortOnline(txnType,transactionInfo.getTxnNo()));
                                }

                                @Override
                                public void failed(int errorCode, String errorMsg) {
                                    transactionInfo.setAdditionCode(errorCode);
                                    transactionInfo.setAdditionMessage(errorMsg);
                                    transactionResultDisplayStep(txnType,false, listener, null);
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String msg) {
                            transactionInfo.setAdditionCode(code);
                            transactionInfo.setAdditionMessage(msg);
                            // A user cancel on the QR screen aborts the online order with no
                            // transaction number before the result; other errors go straight to
                            // the result.
                            if (code == HiCoreResultCode.RESULT_USER_CANCELED) {
                                transProcessor.abortOnline(txnType, null);
                                transactionResultDisplayStep(txnType,false, listener, null);
                            } else {
                                transactionResultDisplayStep(txnType,false, listener, null);
                            }

                        }
                    });
                } else {
                    transactionResultDisplayStep(txnType,false, listener, null);
                }
            }

            @Override
            public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                onlineUiUpdatedBean.setTxnType(txnType);
                transFlowUi.onOnlineUiUpdate(onlineUiUpdatedBean, () -> transProcessor.abortOnline(txnType,transactionInfo.getTxnNo()));
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                transactionInfo.setAdditionCode(errorCode);
                transactionInfo.setAdditionMessage(errorMsg);
                transactionResultDisplayStep(txnType,false, listener, null);
            }
        });
    }

    /**
     * After pinpad read, reconnect the pinpad.
     */
    private void reConnectedPinPad() {
        // Closes the PIN pad link, pauses 100 ms, then opens it again, passing 2000 to both close
        // and open; an SDK error is logged and the link is left as it is.
        if (communicator != null) {
            try {
                communicator.close(2000);

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                communicator.open(2000);
            } catch (NSDKException e) {
                e.printStackTrace();
                LoggerUtils.d("re-open pinpad error:"+e.getMessage());
            }

        }
    }


}
