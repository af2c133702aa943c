/*
 * Contract for listing the channels a loader can find for a given Context.
 */
package com.newland.channel.loader;

import android.content.Context;

import com.newland.channel.base.bean.ChannelEntity;

import java.util.List;

/**
 * 说明：渠道加载器
 */
interface ChannelLoader {
    List<ChannelEntity> getAllChannel(Context context);
}
