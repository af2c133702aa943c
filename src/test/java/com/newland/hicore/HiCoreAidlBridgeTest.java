package com.newland.hicore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import com.newland.channel.base.bean.ChannelEntity;
import com.newland.hicore.base.loader.wrapper.IHiCoreWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        ServiceController<HiCoreAidlBridge> controller = Robolectric.buildService(HiCoreAidlBridge.class,
                new Intent("android.intent.action.NEWLAND.CHANNEL.HICORE.SERVICE")).create();
        IBinder binder = controller.get().onBind(controller.getIntent());

        assertEquals("com.newland.hicore.IHiCoreAidl", binder.getInterfaceDescriptor());
        IHiCore remote = IHiCoreWrapper.wrapHiCore(IHiCoreAidl.Stub.asInterface(binder), "com.example.wrapper");
        // The other app initialises the core first, as HiPayApi.initialize does.
        remote.initialize(controller.get(), false);
        List<ChannelEntity> channels = remote.getInstalledChannels();

        assertTrue(channels.stream().anyMatch(channel -> "hipay".equals(channel.getChannelName())));
        assertEquals("1.0.00", remote.getHiCoreVersion());
    }
}
