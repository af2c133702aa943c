/*
 * Binds the core's AIDL bridge service the way another app would and checks two things. First, the
 * returned binder carries the IHiCoreAidl descriptor and, once wrapped by IHiCoreWrapper and
 * initialised, lists the installed channels and reports the core version. Second,
 * OuterHiCoreLoader does not block while the main thread cannot deliver the service connection,
 * and it returns a core once it can. The second test relies on RouteEngineRulesTest's thread
 * helpers and on Robolectric shadows that register a second package answering the core action with
 * the bridge's binder.
 */
package com.newland.hicore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.os.IBinder;

import com.newland.channel.base.bean.ChannelEntity;
import com.newland.hicore.base.loader.OuterHiCoreLoader;
import com.newland.hicore.base.loader.wrapper.IHiCoreWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Another app binds HiCoreAidlBridge with the HiCore action, checks the binder as
 * ServiceConnectManager does and uses it through IHiCoreWrapper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiCoreAidlBridgeTest {

    @Test
    public void boundAppListsTheChannelsAndGetsTheVersion() throws Exception {
        // Building the service with the core action matters, because onBind receives this intent
        // through controller.getIntent(), so the binder is the one a bind with that action gets.
        ServiceController<HiCoreAidlBridge> controller = Robolectric.buildService(HiCoreAidlBridge.class,
                new Intent("android.intent.action.NEWLAND.CHANNEL.HICORE.SERVICE")).create();
        IBinder binder = controller.get().onBind(controller.getIntent());

        assertEquals("com.newland.hicore.IHiCoreAidl", binder.getInterfaceDescriptor());
        // Stub.asInterface on a binder in the same process returns the local stub itself, so the
        // wrapped calls below run on the test thread.
        IHiCore remote = IHiCoreWrapper.wrapHiCore(IHiCoreAidl.Stub.asInterface(binder), "com.example.wrapper");
        // The other app initialises the core first, as HiPayApi.initialize does.
        remote.initialize(controller.get(), false);
        List<ChannelEntity> channels = remote.getInstalledChannels();

        // Only requires the built-in hipay channel to be among the results; other channels found
        // through the shadow package manager do not fail the test.
        assertTrue(channels.stream().anyMatch(channel -> "hipay".equals(channel.getChannelName())));
        // Compared as an exact string, so any change to the reported core version needs this
        // expectation changed with it.
        assertEquals("1.0.00", remote.getHiCoreVersion());
    }

    @Test
    public void outerLoaderReturnsWhileTheCoreConnectionIsPendingAndThenFindsTheCore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<HiCoreAidlBridge> controller = Robolectric.buildService(HiCoreAidlBridge.class).create();
        // another app of the same signer serves the core
        ComponentName core = new ComponentName("com.example.corehost", "com.example.corehost.HiCoreService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(core);
        shadowOf(app.getPackageManager()).addIntentFilterForService(core, new IntentFilter("android.intent.action.NEWLAND.CHANNEL.HICORE.SERVICE"));
        // Any bindService aimed at the core component is answered with the bridge's binder, but
        // Robolectric delivers onServiceConnected on the main looper, which lets the calls below
        // tell a pending connection from a delivered one.
        shadowOf(app).setComponentNameAndServiceForBindService(core, controller.get().onBind(controller.getIntent()));
        Signature signer = new Signature("308201a2");
        // Both packages get the same signature value so that a signature comparison between this
        // app and the core host matches.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{signer};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(core.getPackageName()).signatures = new Signature[]{signer};
        OuterHiCoreLoader loader = new OuterHiCoreLoader();

        // Nothing idles the main looper here, so the connection cannot arrive; this passes only if
        // getIHiCore returns within ten seconds instead of waiting for it.
        assertTrue(RouteEngineRulesTest.returnsWithMainThreadBusy(() -> loader.getIHiCore(app)));
        // onWorker idles the main looper while this runs, so the connection is delivered and a
        // non-null core is expected.
        assertNotNull(RouteEngineRulesTest.onWorker(() -> loader.getIHiCore(app)));
    }
}
