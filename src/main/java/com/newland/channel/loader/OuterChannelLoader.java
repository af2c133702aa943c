/*
 * Finds channels exported by other apps: it resolves the services that answer a fixed intent
 * action and binds to each one signed with the same certificate as this app. It fills two static
 * maps with wrapped remote processors and flow UIs keyed by package plus channel name.
 * getAllChannel waits on a latch sized to the number of resolved services until each has been
 * accounted for or three seconds pass, then pairs entries from the maps. Because the maps are
 * static, results persist across calls and instances, and a disconnect purges that package so a
 * later call rebinds it.
 */
package com.newland.channel.loader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.loader.wrapper.IFlowUIWrapper;
import com.newland.channel.loader.wrapper.IProcessorWrapper;
import com.newland.hicore.ChannelAidlList;
import com.newland.hicore.ChannelServiceAidl;
import com.newland.hicore.IFlowUIAidl;
import com.newland.hicore.IProcessorAidl;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class OuterChannelLoader implements ChannelLoader {

    private static final String CHANNEL_ACTION = "android.intent.action.NEWLAND.CHANNEL.ROUTER.SERVICE";

    private static final String SPLIT_SYMBOL = "__SPLIT__";

    private static final long TIMEOUT = 3 * 1000L; // 服务建立连接超时 3s

    /**
     * Shared cache keyed as package, SPLIT_SYMBOL, channel name, so package pkg with channel card
     * gives pkg__SPLIT__card. Binder callbacks write to these maps while getAllChannel reads them,
     * hence the concurrent maps.
     */
    static ConcurrentHashMap<String, IProcessor> processorMap = new ConcurrentHashMap<>();
    static ConcurrentHashMap<String, IFlowUI> flowUiMap = new ConcurrentHashMap<>();

    /**
     * Latch of the call in progress; because getAllChannel is synchronized, a second call cannot
     * replace it mid-wait, and it is nulled once the wait ends.
     */
    private CountDownLatch latch = null;

    @Override
    public synchronized List<ChannelEntity> getAllChannel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(CHANNEL_ACTION);
        List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, PackageManager.GET_SIGNATURES);

        // One count per resolved service; each branch below, or the connection callbacks, must
        // count down once so that a full set of responses ends the wait early.
        latch = new CountDownLatch(queryIntentServices.size());

        for (ResolveInfo resolveInfo : queryIntentServices) {

            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            // 包名
            String packageName = serviceInfo.packageName;
            // 服务类名
            String className = serviceInfo.name;
            LoggerUtils.i("ServiceInfo pck: " + packageName + ", class: " + className);
            // 跳过自身
            if (!packageName.equals(context.getPackageName())) {
                // 如果存在该包名的service，则不需要重复连接
                if (processorMap.keySet().stream().anyMatch(key -> key.startsWith(packageName + SPLIT_SYMBOL))) {
                    LoggerUtils.d("skip service");
                    latch.countDown();
                } else if (packageManager.checkSignatures(context.getPackageName(), packageName) != PackageManager.SIGNATURE_MATCH) {
                    // 只加载与本应用签名相同的渠道
                    LoggerUtils.e("skip service with mismatched signature: " + packageName);
                    latch.countDown();
                } else {
                    connectService(context, packageName, className);
                }
            } else {
                LoggerUtils.d("skip self service");
                latch.countDown();
            }
        }
        try {
            LoggerUtils.i("wait for services");
            // Returns once all counts arrive or the timeout passes; a service that answers later
            // still fills the static maps and shows up on the next call. This bindService form
            // delivers its callbacks on the main thread, so the wait can only end early when
            // called from another thread.
            latch.await(TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LoggerUtils.e("InterruptedException: " + e.getMessage());
            Thread.currentThread().interrupt();
        }
        LoggerUtils.i("wait end");
        latch = null;

        List<ChannelEntity> channelEntities = new ArrayList<>();
        // 生成ChannelEntity
        for (String key : processorMap.keySet()) {
            IFlowUI flowUI = flowUiMap.get(key);
            if (flowUI != null) {
                String[] split = key.split(SPLIT_SYMBOL);
                LoggerUtils.i("-------------------:" + split[0]);
                channelEntities.add(new ChannelEntity(split[0], split[1], processorMap.get(key), flowUI));
            }
        }
        return channelEntities;
    }

    private void connectService(Context context, String packageName, String className) {
        // Captured so callbacks that arrive after the wait, when the field is null or belongs to a
        // later call, still count down the latch of this call.
        final CountDownLatch callLatch = latch;
        // Keeps the count to one per service when both callbacks fire, when onServiceConnected
        // runs again after a reconnect, or when binding fails.
        final AtomicBoolean counted = new AtomicBoolean(false);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LoggerUtils.d("Service connected: " + name);
                ChannelServiceAidl channelService = ChannelServiceAidl.Stub.asInterface(service);
                try {
                    ChannelAidlList channels = channelService.getChannels();
                    if (channels != null) {
                        // 添加IProcessor
                        for (int i = 0; i < channels.getProcessorSize(); i++) {
                            IProcessorAidl iProcessorAidl = channels.getProcessor(i);
                            IProcessor channel = IProcessorWrapper.wrap(iProcessorAidl);
                            LoggerUtils.d("Outer Processor Loader get: " + iProcessorAidl.getChannelName());
                            processorMap.put(packageName + SPLIT_SYMBOL + iProcessorAidl.getChannelName(), channel);
                        }
                        // 添加IFlowUI
                        for (int i = 0; i < channels.getFlowUISize(); i++) {
                            IFlowUIAidl iFlowUIAidl = channels.getFlowUI(i);
                            IFlowUI flowUI = IFlowUIWrapper.wrap(iFlowUIAidl);
                            LoggerUtils.d("Outer Flow Loader get: " + iFlowUIAidl.getChannelName());
                            flowUiMap.put(packageName + SPLIT_SYMBOL + iFlowUIAidl.getChannelName(), flowUI);
                        }

                    }
                } catch (RemoteException e) {
                    LoggerUtils.e("RemoteException: " + e.getMessage());
                }
                // A service that yielded no processors, including after a RemoteException, is
                // unbound; one with processors stays bound, which the skip check in getAllChannel
                // relies on.
                if (processorMap.keySet().stream().noneMatch(key -> key.startsWith(packageName + SPLIT_SYMBOL))) {
                    context.unbindService(this);
                }
                if (callLatch != null && counted.compareAndSet(false, true)) {
                    callLatch.countDown();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LoggerUtils.d("Service disconnected: " + name);
                // Purges every entry of this package so the next getAllChannel finds no cached key
                // and binds again.
                processorMap.keySet().removeIf(key -> key.startsWith(packageName + SPLIT_SYMBOL));
                flowUiMap.keySet().removeIf(key -> key.startsWith(packageName + SPLIT_SYMBOL));
                context.unbindService(this);
                if (callLatch != null && counted.compareAndSet(false, true)) {
                    callLatch.countDown();
                }
            }
        };
        Intent serviceIntent = new Intent();
        serviceIntent.setComponent(new ComponentName(packageName, className));
        boolean bindSuccess = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        LoggerUtils.d("Service bind result: " + bindSuccess);
        // 绑定失败时不会有回调，需自行释放等待
        if (!bindSuccess && callLatch != null && counted.compareAndSet(false, true)) {
            callLatch.countDown();
        }
    }
}
