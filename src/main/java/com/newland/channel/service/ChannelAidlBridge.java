/*
 * A bound service that publishes the channels loaded in this process to a client as binder
 * proxies. When onBind runs, it asks ChannelManager for the local channels. It wraps each
 * channel's processor and flow UI into AIDL stubs and collects them into one ChannelAidlList,
 * which getChannels returns. When there are no channels, it returns a bare Binder that implements
 * no channel interface.
 */
package com.newland.channel.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.newland.channel.ChannelManager;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.loader.wrapper.IFlowUIAidlWrapper;
import com.newland.channel.loader.wrapper.IProcessorAidlWrapper;
import com.newland.hicore.ChannelAidlList;
import com.newland.hicore.ChannelServiceAidl;
import com.newland.hicore.IFlowUIAidl;
import com.newland.hicore.IProcessorAidl;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.List;

public class ChannelAidlBridge extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        // The list is read when onBind runs, so the stubs reflect the channels loaded at that
        // moment.
        List<ChannelEntity> localChannelEntity = ChannelManager.getInstance(this).getLocalChannels();

        if (localChannelEntity != null && !localChannelEntity.isEmpty()) {
            LoggerUtils.i("localChannelEntity size: " + localChannelEntity.size());
            final ChannelAidlList channels = new ChannelAidlList();

            // A channel may contribute a processor, a flow UI, both or neither. Null parts are
            // skipped, so the number of processors and the number of flow UIs added can differ.
            for (ChannelEntity channelEntity : localChannelEntity) {
                channelEntity.getProcessor();
                if (channelEntity.getProcessor() != null) {
                    IProcessorAidl processorAidl = IProcessorAidlWrapper.wrap(channelEntity);
                    channels.addProcessor(processorAidl);
                }

                if (channelEntity.getFlowUI() != null) {
                    IFlowUIAidl flowUIAidl = IFlowUIAidlWrapper.wrap(channelEntity);
                    channels.addFlowUI(flowUIAidl);

                }
            }

            return new ChannelServiceAidl.Stub() {

                @Override
                public ChannelAidlList getChannels() {
                    return channels;
                }
            };
        } else {
            LoggerUtils.e("localChannelEntity is empty");
            // A plain Binder carries no ChannelServiceAidl interface, so a client bound here has
            // no channel list to query.
            return new Binder();
        }


    }
}
