/*
 * Initialises the HiPayApi singleton on a plain Application and checks that its installed channels
 * include one named hipay. That channel must belong to this package and carry a HiPayProcessor and
 * a HiPayFlowUi.
 */
package com.newland;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.newland.channel.base.bean.ChannelEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import acquire.hipay.HiPayFlowUi;
import acquire.processor.hipay.HiPayProcessor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiPayApiTest {

    /**
     * The "hipay" channel is found through the META-INF/services registrations of the two
     * generated registries, with its processor and its flow UI.
     */
    @Test
    public void initializeFindsTheLocalHipayChannel() {
        Context context = RuntimeEnvironment.getApplication();
        // initialize runs before getInstalledChannels, on the same singleton.
        HiPayApi.getInstance().initialize(context);

        List<ChannelEntity> channels = HiPayApi.getInstance().getInstalledChannels();

        // anyMatch lets other channels be listed, but a single entry must meet all four
        // conditions.
        assertTrue(channels.stream().anyMatch(channel -> "hipay".equals(channel.getChannelName())
                && context.getPackageName().equals(channel.getApp())
                && channel.getProcessor() instanceof HiPayProcessor
                && channel.getFlowUI() instanceof HiPayFlowUi));
    }
}
