/*
 * Keeps one process-wide cache of payment channel entities, plus the channel currently chosen for
 * a transaction. The full list comes from ChannelManager and the local list from
 * LocalChannelLoader. Each getter loads its list on first use and keeps it until resetChannels
 * clears all three fields. getEnableChannels and getByAppAndChannelName both work on the full list
 * returned by getChannels.
 */
package com.newland.hicore.utils;

import android.content.Context;

import com.newland.channel.ChannelManager;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.loader.LocalChannelLoader;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.List;
import java.util.stream.Collectors;

public class HiCoreChannelManager {
   private static volatile HiCoreChannelManager instance;
   private final Context context;
   private List<ChannelEntity> allChannelEntity = null;
   private List<ChannelEntity> localChannelEntityList = null;
   private ChannelEntity currentChannelEntity = null;

   private HiCoreChannelManager(Context context) {
      this.context = context;
   }

   /**
    * Double-checked locking on the volatile field creates a single instance; only the context from
    * the first call is kept and later contexts are ignored.
    */
   public static HiCoreChannelManager getInstance(Context context) {
      if (instance == null) {
         synchronized (HiCoreChannelManager.class) {
            if (instance == null) {
               instance = new HiCoreChannelManager(context);
            }
         }
      }
      return instance;
   }

   public synchronized List<ChannelEntity> getChannels() {
      if (allChannelEntity == null) {
         // The list returned now is cached, and the callback replaces it whenever ChannelManager
         // reports an update, so later calls see the newer list without reloading.
         allChannelEntity = ChannelManager.getInstance(context).getChannels(channelEntities -> {
            LoggerUtils.d("updates channels : " +
                    channelEntities.size());
            allChannelEntity = channelEntities;
         });
      }
      for (ChannelEntity channelEntity : allChannelEntity) {
         LoggerUtils.d("-------" + channelEntity.getApp() + "" +
                 " " + channelEntity.getChannelName());
      }
      return allChannelEntity;
   }

   public synchronized List<ChannelEntity> getLocalChannels() {
      if (localChannelEntityList == null) {
         LocalChannelLoader localChannelLoader = new LocalChannelLoader();
         localChannelEntityList = localChannelLoader.getAllChannel(context);
      }
      return localChannelEntityList;
   }

   /**
    * After a reset, the next getChannels or getLocalChannels call loads again, and the current
    * channel is forgotten.
    */
   public synchronized void resetChannels() {
      allChannelEntity = null;
      localChannelEntityList = null;
      currentChannelEntity = null;
   }

   /**
    * Keeps only channels that have a processor and whose processor reports the given transaction
    * type as available; the result is a new list and the cached list stays unfiltered.
    */
   public List<ChannelEntity> getEnableChannels(String transType) {
      List<ChannelEntity> channelEntityList = getChannels();
      channelEntityList =
              channelEntityList.stream().filter(t -> t.getProcessor() != null).
                      filter(t -> t.getProcessor().isAvailable(transType))
                      .collect(Collectors.toList());
      return channelEntityList;
   }

   public ChannelEntity getByAppAndChannelName(String app, String channelName) {
      List<ChannelEntity> channelEntityList = getChannels();
      ChannelEntity entity = null;
      // Returns the first channel whose app and channel name both match exactly, or null when none
      // does.
      for (ChannelEntity channelEntity : channelEntityList) {
         if (channelEntity.getApp().equals(app) && channelEntity.getChannelName().equals(channelName))
         {
            entity = channelEntity;
            break;
         }
      }
      return entity;
   }

   public ChannelEntity getCurrentChannelEntity() {
      return currentChannelEntity;
   }

   public void setCurrentChannelEntity(ChannelEntity currentChannelEntity) {
      this.currentChannelEntity = currentChannelEntity;
   }
}
