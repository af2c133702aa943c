/*
 * Picks the channel for a wrapper app: first the configured default pair looked up by
 * DefaultChannelRepository and resolved through HiCoreChannelManager, then the first locally known
 * channel, and null when neither exists.
 */
package com.newland.hicore.data;

import android.content.Context;

import com.newland.channel.base.bean.ChannelEntity;
import com.newland.hicore.data.model.DefaultChannel;
import com.newland.hicore.data.repository.DefaultChannelRepository;
import com.newland.hicore.utils.HiCoreChannelManager;

import java.util.List;

public class DefaultChannelUtils {

    public static ChannelEntity getDefaultChannel(Context context, String  wrapperPackName){
        DefaultChannelRepository defaultChannelRepository = new DefaultChannelRepository();
        DefaultChannel defaultChannel =  defaultChannelRepository.getDefaultChannel(wrapperPackName);
        ChannelEntity  targetChannel = null;
        if (defaultChannel == null) {
            //兼容没有配置默认渠道的情况
            targetChannel = null;
        }else{
            // This lookup can still give null when the stored app and channel pair matches no
            // known channel, so the fallback below covers that case too.
            targetChannel = HiCoreChannelManager.getInstance(context).getByAppAndChannelName(defaultChannel.getApp(), defaultChannel.getChannel());
        }

        if(targetChannel == null){
            List<ChannelEntity> listChannels = HiCoreChannelManager.getInstance(context).getLocalChannels();
            if (listChannels.isEmpty()) {
                return null;
            }

            // The fallback takes index 0, so which channel is returned depends on the order of the
            // local list.
            targetChannel = listChannels.get(0);
        }

        return targetChannel;
    }
}
