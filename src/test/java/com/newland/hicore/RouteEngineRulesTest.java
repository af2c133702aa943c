/*
 * Drives routing end to end against OtherAppChannel. Each test starts from a reset channel list
 * and a core initialised on a worker thread, then loads routing rules as JSON through HiPayApi.
 * The tests check that a sale inside an amount rule runs on the other app and its result comes
 * back, and that BIN rules pick that channel only for card numbers in range. They also check that
 * OuterChannelLoader accepts the other app only when both packages share a signature and does not
 * block on a pending connection, and that a processor whose remote process is gone reports
 * failure. The static thread helpers are shared with HiCoreAidlBridgeTest.
 */
package com.newland.hicore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.DeadObjectException;
import android.os.Looper;

import com.google.gson.Gson;
import com.newland.HiPayApi;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.callback.AddRecordListener;
import com.newland.channel.base.callback.OnlineResultListener;
import com.newland.channel.loader.OuterChannelLoader;
import com.newland.channel.loader.wrapper.IProcessorWrapper;
import com.newland.hicore.base.beans.RoutingRulesConfig;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.newland.hicore.base.listeners.TxnListener;
import com.newland.hicore.listener.AddRecordAidlListener;
import com.newland.hicore.router.RouteEngine;
import com.newland.hicore.utils.HiCoreChannelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Routing rules loaded through HiPayApi send a transaction to the channel they name, here the
 * channel of a second payment app; without a matching rule the default channel "hipay" stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteEngineRulesTest {
    private OtherAppChannel otherApp;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Installed before initialisation so that the core's channel discovery can find the other
        // app's service.
        otherApp = OtherAppChannel.install(RuntimeEnvironment.getApplication());
        // Reset before initialising so channels from an earlier test are not carried in; tearDown
        // resets again.
        HiCoreChannelManager.getInstance(context).resetChannels();
        // as at the app's start: the core starts on a worker thread and finds the installed
        // channels, while the main thread delivers their service connections
        onWorker(() -> HiPayApi.getInstance().initialize(context));
    }

    /** Runs the work on a worker thread while the main thread delivers service connections, and returns its result. */
    static <T> T onWorker(Callable<T> work) throws Exception {
        // FutureTask keeps the work's result or exception, so get() below returns the result or
        // rethrows the failure wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        // Polls until the task is done or 20 s have passed; each round runs the main looper's
        // pending messages, where service connections are delivered, then sleeps 10 ms to give the
        // worker time.
        for (long end = System.currentTimeMillis() + 20000; !task.isDone() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return task.get();
    }

    /** Whether the work returns within 10 s on a worker thread while the main thread is not free to deliver connections. */
    static boolean returnsWithMainThreadBusy(Runnable work) throws InterruptedException {
        Thread blocked = new Thread(work);
        // Daemon, so a thread still blocked after the timeout does not keep the JVM from exiting.
        blocked.setDaemon(true);
        blocked.start();
        // The main looper is not idled during this wait, so any connection the work waits for
        // stays undelivered; true means the work finished within 10 s without it.
        blocked.join(10000);
        return !blocked.isAlive();
    }

    @After
    public void tearDown() {
        // Clears the channels held by the singleton manager so this test's state does not reach
        // the next one.
        HiCoreChannelManager.getInstance(context).resetChannels();
    }

    /** The channel that the route engine picks for a sale with this card. */
    private ChannelEntity matchBin(String pan) {
        // Builds a fresh engine over the channels enabled for Sale, with this app's package, and
        // returns the channel it matches for the card number; the BIN tests expect hipay when no
        // rule covers it.
        return new RouteEngine(HiCoreChannelManager.getInstance(context).getEnableChannels("Sale"),
                context.getPackageName()).matchBin(pan, null);
    }

    private void loadRules(String routeChannels) {
        // Every rule set names this app's hipay channel as default; routeChannels is spliced in as
        // the contents of the routeChannel array, e.g. one rule object for the other app.
        String json = "{\"defaultChannel\":{\"app\":\"" + context.getPackageName() + "\",\"channel\":\"hipay\"},"
                + "\"routeChannel\":[" + routeChannels + "]}";
        // Parsed with Gson into RoutingRulesConfig; the test stops at once if HiPayApi refuses the
        // rules.
        assertTrue(HiPayApi.getInstance().loadRoutingRules(new Gson().fromJson(json, RoutingRulesConfig.class)));
    }

    @Test
    public void amountRuleSendsTheSaleToItsChannelAndTheResultComesBack() {
        // Amount rule from 100000 to 500000 at priority 1; the sale below totals 150000, inside
        // that range, so it is expected to go to the other app.
        loadRules("{\"app\":\"" + OtherAppChannel.APP + "\",\"channel\":\"" + OtherAppChannel.CHANNEL + "\",\"minAmount\":100000,"
                + "\"maxAmount\":500000,\"priority\":1}");
        TxnRequest request = new TxnRequest();
        request.setTxnType("Sale");
        request.setCurrencyCode("978");
        request.setTotalAmount(150000);
        AtomicReference<TxnResult> result = new AtomicReference<>();

        // The assertions read steps and result straight after this call, so they hold only when
        // the whole flow finishes before startTransaction returns.
        HiPayApi.getInstance().startTransaction(request, new TxnListener() {
            @Override
            public TxnResult onAddPreRecord(TxnResult preRecord) {
                // Sets a transaction number on the pre-record; the final result must carry the
                // same 000123 back.
                preRecord.setTxnNo("000123");
                return preRecord;
            }

            @Override
            public void onResult(boolean success, TxnResult txnResult) {
                // Copies the success flag onto the result so that one reference holds everything
                // asserted below.
                txnResult.setSuccess(success);
                result.set(txnResult);
            }
        });

        // All four steps of the other app in this exact order, each amount being the request
        // total.
        assertEquals(Arrays.asList("amount 150000", "online 150000", "record", "result"), otherApp.steps);
        assertEquals(OtherAppChannel.APP, result.get().getAppName());
        assertEquals(OtherAppChannel.CHANNEL, result.get().getChannelName());
        assertEquals("000123", result.get().getTxnNo());
        assertEquals("A1B2C3", result.get().getAuthCode());
        assertTrue(result.get().getSuccess());
    }

    @Test
    public void binRuleMatchesOnlyCardsInItsRange() {
        // Rule over six-digit bounds 400000 to 499999; the first card below starts 411111, inside
        // them, and the second starts 550000, outside them, so it is expected to fall back to
        // hipay.
        loadRules("{\"app\":\"" + OtherAppChannel.APP + "\",\"channel\":\"" + OtherAppChannel.CHANNEL + "\",\"startBin\":\"400000\","
                + "\"endBin\":\"499999\",\"priority\":1}");

        ChannelEntity visa = matchBin("4111111111111111");
        ChannelEntity master = matchBin("5500000000000004");

        assertEquals(OtherAppChannel.CHANNEL, visa.getChannelName());
        assertEquals("hipay", master.getChannelName());
    }

    @Test
    public void binRuleWithTenDigitBoundsMatchesItsCards() {
        // Ten-digit bounds: the first card starts 4111111111, between 4111110000 and 4111119999,
        // while the second starts 4111120000, just past the end, so only the first matches.
        loadRules("{\"app\":\"" + OtherAppChannel.APP + "\",\"channel\":\"" + OtherAppChannel.CHANNEL + "\",\"startBin\":\"4111110000\","
                + "\"endBin\":\"4111119999\",\"priority\":1}");

        ChannelEntity inRange = matchBin("4111111111111111");
        ChannelEntity outOfRange = matchBin("4111120000000001");

        assertEquals(OtherAppChannel.CHANNEL, inRange.getChannelName());
        assertEquals("hipay", outOfRange.getChannelName());
    }

    @Test
    public void outerLoaderTakesOnlyAChannelAppSignedLikeThisAppAndReturnsWhileItsConnectionIsPending() throws Exception {
        OuterChannelLoader loader = new OuterChannelLoader();
        // Before any signatures are set, the other app must be left out even though onWorker lets
        // its connection be delivered.
        assertTrue(onWorker(() -> loader.getAllChannel(context)).stream().noneMatch(channel -> OtherAppChannel.APP.equals(channel.getApp())));

        // the other app signed with this app's certificate, as an app of the same signer is
        Signature signer = new Signature("308201a2");
        // The same signature value on both packages makes them the same signer for the loader's
        // check.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[]{signer};
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(OtherAppChannel.APP).signatures = new Signature[]{signer};
        // With the main looper not idled, getAllChannel must still return within 10 s instead of
        // waiting for the other app's connection.
        assertTrue(returnsWithMainThreadBusy(() -> loader.getAllChannel(context)));

        // Now with connections delivered, the other app's channel must be found under its package
        // and channel name.
        assertTrue(onWorker(() -> loader.getAllChannel(context)).stream().anyMatch(channel -> OtherAppChannel.APP.equals(channel.getApp())
                && OtherAppChannel.CHANNEL.equals(channel.getChannelName())));
    }

    @Test
    public void channelProcessGoneReportsTheOnlineStepAndTheRecordAsFailed() {
        // IProcessorAidl.Default answers every call without doing anything; the two overrides
        // throw DeadObjectException, as a binder call into a process that has died does.
        IProcessor gone = IProcessorWrapper.wrap(new IProcessorAidl.Default() {
            @Override
            public void executeTxn(String request, com.newland.hicore.listener.OnlineResultListener listener) throws DeadObjectException {
                throw new DeadObjectException();
            }

            @Override
            public void addRecord(boolean isSuccess, String info, AddRecordAidlListener listener) throws DeadObjectException {
                throw new DeadObjectException();
            }
        });
        List<String> reported = new ArrayList<>();

        // The wrapper must turn the exception into a failed callback instead of letting it escape,
        // and finish must not be called.
        gone.executeTxn(new OnlineRequest(), new OnlineResultListener() {
            @Override
            public void finish(OnlineResponse response) {
                reported.add("finish");
            }

            @Override
            public void requiredUiUpdate(OnlineUiUpdatedBean bean) {
            }

            @Override
            public void failed(int code, String message) {
                reported.add("failed " + code);
            }
        });
        gone.addRecord(true, new TransactionInfo(), new AddRecordListener() {
            @Override
            public void onSuccess(TransactionInfo recordInfo) {
                reported.add("stored");
            }

            @Override
            public void onError(int code, String message) {
                reported.add("error " + code);
            }
        });

        // Both failures carry HiCoreResultCode.RESULT_FAILED, and each callback fires exactly
        // once, in call order.
        assertEquals(Arrays.asList("failed " + HiCoreResultCode.RESULT_FAILED, "error " + HiCoreResultCode.RESULT_FAILED), reported);
    }
}
