/*
 * Builds the in-process channel list by finding processor and flow-UI registries through
 * ServiceLoader on the context's class loader, merging each kind into a map keyed by channel name,
 * then pairing the two maps by name. A channel is emitted only when both a processor and a flow UI
 * exist under the same name, and names present in only one map are dropped. Each entity is tagged
 * with the host app's package name. Nothing is cached, so every call rescans the registries.
 */
package com.newland.channel.loader;

import android.content.Context;

import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.IFlowUIRegistry;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.IProcessorRegistry;
import com.newland.channel.base.bean.ChannelEntity;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

public class LocalChannelLoader implements ChannelLoader {


    @Override
    public List<ChannelEntity> getAllChannel(Context context) {
        // When two registries report the same channel name, the one iterated later overwrites the
        // earlier entry, and the result list follows HashMap order, which is unspecified.
        Map<String, IProcessor> processorMap = new HashMap<>();
        Map<String, IFlowUI> flowUiMap = new HashMap<>();

        ServiceLoader<IProcessorRegistry> processorLoader = ServiceLoader.load(IProcessorRegistry.class, context.getClassLoader());
        for (IProcessorRegistry registry : processorLoader) {
            try {
                Map<String, IProcessor> map = registry.getProcessorMap();
                if (map != null) {
                    for (Map.Entry<String, IProcessor> entry : map.entrySet()) {
                        LoggerUtils.d("get processor: " + entry.getKey() + " from " + registry.getClass().getName());
                        processorMap.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Exception e) {
                // A registry that throws is logged and skipped so the rest still load; entries it
                // put before failing stay in the map.
                LoggerUtils.e("Error loading processor registry: " + registry.getClass().getName(), e);
            }
        }

        ServiceLoader<IFlowUIRegistry> flowUiLoader = ServiceLoader.load(IFlowUIRegistry.class, context.getClassLoader());
        for (IFlowUIRegistry registry : flowUiLoader) {
            try {
                Map<String, IFlowUI> map = registry.getFlowUIMap();
                if (map != null) {
                    for (Map.Entry<String, IFlowUI> entry : map.entrySet()) {
                        LoggerUtils.d("get flowUI: " + entry.getKey() + " from " + registry.getClass().getName());
                        flowUiMap.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Exception e) {
                LoggerUtils.e("Error loading flowUI registry: " + registry.getClass().getName(), e);
            }
        }

        List<ChannelEntity> instances = new ArrayList<>();
        for (Map.Entry<String, IProcessor> entry : processorMap.entrySet()) {
            String channelName = entry.getKey();
            IProcessor processor = entry.getValue();
            IFlowUI flowUI = flowUiMap.get(channelName);
            if (processor != null && flowUI != null) {
                // When the processor and flow UI share a class, the processor object fills both
                // roles, so the entity holds one instance rather than two.
                if (processor.getClass().getName().equals(flowUI.getClass().getName())) {
                    instances.add(new ChannelEntity(context.getPackageName(),channelName, processor, (IFlowUI) processor));

                } else {
                    instances.add(new ChannelEntity(context.getPackageName(),channelName, processor, flowUI));
                }
            }
        }
        LoggerUtils.d("LocalChannelLoader found " + instances.size() + " channel(s) via ServiceLoader");
        return instances;
    }
}
