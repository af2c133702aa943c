/*
 * Gathers the channel list from two sources: channels loaded locally by LocalChannelLoader and
 * channels supplied through ServiceConnectManager. It is a lazily created process-wide singleton
 * whose context comes from the first getInstance call.
 */
package com.newland.channel;

import android.content.Context;

import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.loader.LocalChannelLoader;
import com.newland.hicore.ServiceConnectManager;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelManager {
    private Context context;
    private static volatile ChannelManager instance;

    private ChannelManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on a volatile field; the context argument is used only when the
     * instance is first created and is ignored afterwards.
     */
    public static ChannelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager(context);
                }
            }
        }
        return instance;
    }

    public List<ChannelEntity> getChannels(ServiceConnectManager.ChannelUpdateCallback callback) {
        LoggerUtils.d("TEST-----getChannels");
        List<ChannelEntity> localChannelEntity = new LocalChannelLoader().getAllChannel(context);
        // Local channels are copied into a new list, so appending the AIDL channels leaves the
        // loader's list untouched.
        List<ChannelEntity> channels = new ArrayList<>(localChannelEntity);
        LoggerUtils.d("TEST-----local channel size:" + channels.size());
        //Note: Local channels are added to the channel list first, and then AIDL is added to the channel list
        channels.addAll(ServiceConnectManager.getInstance().getAllChannel(context, callback));
        LoggerUtils.d("TEST-----add AIDL channel size as well:" + channels.size());
        return channels;
    }

    public List<ChannelEntity> getLocalChannels() {
        return new LocalChannelLoader().getAllChannel(context);
    }
}
