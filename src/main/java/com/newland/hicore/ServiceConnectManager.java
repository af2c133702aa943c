/*
 * Finds services that other installed apps export for two intent actions, binds to them, and
 * caches the remote interfaces they return. It keeps one core service in the hiCore field, and
 * channel processors and flow UIs in two static maps keyed by package name, separator and channel
 * name. Callers block for up to TIMEOUT on a CountDownLatch sized to the number of matching
 * services, while bind callbacks count it down. When a bound service disconnects, a background
 * task rebinds through reconnectService and reports the result through an update callback. Core
 * lookups are serialized on hicoreLock, and channel lookups and channel reconnects on channelLock.
 */
package com.newland.hicore;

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
import com.newland.hicore.base.loader.wrapper.IHiCoreWrapper;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ServiceConnectManager {
    private static final String HICORE_ACTION = "android.intent.action.NEWLAND.CHANNEL.HICORE.SERVICE";
    private static final String CHANNEL_ACTION = "android.intent.action.NEWLAND.CHANNEL.ROUTER.SERVICE";
    /**
     * Joins package name and channel name into one map key, and getAllChannel splits the key on it
     * again.
     */
    private static final String SPLIT_SYMBOL = "__SPLIT__";
    /**
     * Starting delay before a channel reconnect task runs; channelDelayTime returns to this value
     * after a reconnect succeeds or turns out to be unneeded.
     */
    private static final long INIT_DELAY_TIME = 5 * 1000L;
    private static final long TIMEOUT = 3 * 1000L; // 服务建立连接超时 3s
    private static final int RETRY_LIMIT = 5; // 服务建立连接重试次数
    /**
     * Static, so the reconnect tasks of every channel package read and double this same value.
     */
    private static long channelDelayTime = INIT_DELAY_TIME; // 服务重连延迟时间
    /**
     * Guards discovery in getHiCore and the reconnect task started when the core service
     * disconnects, so they never rebind at the same time.
     */
    private static final Object hicoreLock = new Object();
    /**
     * Held by getAllChannel and by every channel reconnect task, so they rebuild the maps one at a
     * time.
     */
    private static final Object channelLock = new Object();

    private static ServiceConnectManager instance;
    /**
     * Key format is packageName + SPLIT_SYMBOL + channelName, filled by refreshChannel and cleared
     * per package when that package's service disconnects.
     */
    static ConcurrentHashMap<String, IProcessor> processorMap = new ConcurrentHashMap<>();
    /**
     * Uses the same keys as processorMap; a channel is reported only when both maps hold its key.
     */
    static ConcurrentHashMap<String, IFlowUI> flowUiMap = new ConcurrentHashMap<>();
    /**
     * Written from binder callbacks and reconnect tasks, and read without a lock on the fast path
     * of getHiCore.
     */
    private IHiCore hiCore;

    private ServiceConnectManager() {
    }

    /**
     * Lazy singleton: the second null check inside the class lock stops two first callers from
     * each creating an instance.
     */
    public static ServiceConnectManager getInstance() {
        if (instance == null) {
            synchronized (ServiceConnectManager.class) {
                if (instance == null) {
                    instance = new ServiceConnectManager();
                }
            }
        }
        return instance;
    }

    public interface HicoreUpdateCallback {
        void updateHiCore(IHiCore hiCore);
    }

    public interface ChannelUpdateCallback {
        void updateChannel(List<ChannelEntity> channelList);
    }

    /**
     * 获取系统核心服务接口 {@link IHiCore}
     * 查询已安装并启用了服务
     * 并尝试建立绑定连接
     *
     * @param context  上下文
     * @param callback 服务更新回调
     * @return 服务实例
     */
    public IHiCore getHiCore(Context context, HicoreUpdateCallback callback) {
        // Fast path: once a service is bound, the cached wrapper is returned without querying or
        // locking.
        if (hiCore != null) {
            return hiCore;
        }
        synchronized (hicoreLock) {
            // Checked again under the lock, because a caller that held the lock before may have
            // bound the service already.
            if (hiCore != null) {
                return hiCore;
            }
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(HICORE_ACTION);
            int flag = PackageManager.GET_RESOLVED_FILTER;
            List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, flag);
            // One count per matching service. With no matches the count is zero, so await returns
            // at once and null is returned.
            CountDownLatch latch = new CountDownLatch(resolveInfos.size());
            for (ResolveInfo resolveInfo : resolveInfos) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                String pck = serviceInfo.packageName;
                String cls = serviceInfo.name;
                LoggerUtils.i("ServiceInfo pck: " + pck + ", class: " + cls);

                // The app's own service is never bound; its slot is counted down so the wait does
                // not run to the timeout.
                if (!pck.equals(context.getPackageName())) {
                    connectHicoreService(context, pck, cls, callback, latch);
                } else {
                    LoggerUtils.d("skip self service");
                    if (latch.getCount() > 0) {
                        latch.countDown();
                    }
                }
            }
            try {
                LoggerUtils.i("wait for services");
                // The result of await is ignored: after a timeout hiCore may still be null, and a
                // connection that arrives later still sets the field.
                latch.await(TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LoggerUtils.e("InterruptedException: " + e.getMessage());
            }
            LoggerUtils.i("wait end");
            return hiCore;
        }
    }

    /**
     * 连接 HiCore 服务
     *
     * @param context  上下文
     * @param packageName 包名
     * @param cls      服务类名
     * @param callback 服务更新回调
     * @param latch    等待服务连接
     */
    private void connectHicoreService(Context context, String packageName, String cls, HicoreUpdateCallback callback, CountDownLatch latch) {
        ServiceConnection sc = new ServiceConnection() {
            @Override
            public synchronized void onServiceConnected(ComponentName name, IBinder service) {
                // Once the latch is at zero, for example because another matching service already
                // supplied hiCore, this binding is not needed and is released.
                if (latch == null || latch.getCount() <= 0) {
                    // 已不再等待连接, 释放本次绑定
                    context.unbindService(this);
                    return;
                }
                LoggerUtils.d("HiCore Service connected: " + name);
                try {
                    // The descriptor is checked before asInterface, so a binder for another
                    // interface is rejected, counts down its own slot and is unbound.
                    if (!"com.newland.hicore.IHiCoreAidl".equals(service.getInterfaceDescriptor())) {
                        LoggerUtils.e("HiCore service binder is invalid: " + service.getInterfaceDescriptor());
                        if (latch != null && latch.getCount() > 0) {
                            latch.countDown();
                        }
                        context.unbindService(this);
                        return;
                    }
                } catch (RemoteException e) {
                    LoggerUtils.e("HiCore Service getInterfaceDescriptor", e);
                    if (latch != null && latch.getCount() > 0) {
                        latch.countDown();
                    }
                    context.unbindService(this);
                    return;
                }
                IHiCoreAidl hiCoreAidl = IHiCoreAidl.Stub.asInterface(service);
                // The first valid service sets hiCore; the package name is passed to the wrapper
                // along with the proxy.
                hiCore = IHiCoreWrapper.wrapHiCore(hiCoreAidl, packageName);
                if (latch != null) {
                    try {
                        // 已获取服务, 释放全部等待
                        while (latch != null && latch.getCount() > 0) {
                            latch.countDown();
                        }
                    } catch (Exception ignored) {

                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LoggerUtils.d("HiCore Service disconnected: " + name);
                // Cleared so the next getHiCore call runs discovery again if the reconnect below
                // fails.
                hiCore = null;
                if (latch != null && latch.getCount() > 0) {
                    latch.countDown();
                }
                // reconnectService blocks for up to RETRY_LIMIT × TIMEOUT, 5 × 3 s = 15 s, so it
                // runs on the pool and not on the callback thread.
                ThreadPool.execute(() -> {
                    // 服务断开 尝试重连 5 次，每次 3s 超时
                    synchronized (hicoreLock) {
                        // Checked under hicoreLock because a getHiCore call may have bound a
                        // service between the disconnect and this task.
                        if (hiCore != null) { // 重连前已经恢复
                            return;
                        }
                        // Inside the lambda, this is still the anonymous ServiceConnection, so a
                        // later disconnect of the new binding comes back to this method and starts
                        // another reconnect.
                        IBinder binder = reconnectService(AppContextProvider.getAppContext(), name,
                                this, RETRY_LIMIT, TIMEOUT);
                        if (binder != null) {
                            IHiCoreAidl hiCoreAidl = IHiCoreAidl.Stub.asInterface(binder);
                            hiCore = IHiCoreWrapper.wrapHiCore(hiCoreAidl, name.getPackageName());
                            callback.updateHiCore(hiCore);
                        } else {
                            LoggerUtils.e("HiCore Service reconnect failed");
                            // 重连失败, 服务不可用
                            callback.updateHiCore(hiCore);
                        }
                    }
                });
            }
        };

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, cls));
        // This bindService overload delivers callbacks on the pool executor rather than the main
        // thread, so they can run while getHiCore waits on the latch.
        boolean ret = context.bindService(intent, Context.BIND_AUTO_CREATE, ThreadPool.getPool(), sc);
        LoggerUtils.d("HiCore Service bind result: " + ret);
    }

    /**
     * 尝试重连服务
     */
    private IBinder reconnectService(Context context, ComponentName componentName,
                                     ServiceConnection sConnection, int retry,
                                     long timeout) {
        LoggerUtils.d("reconnectService: " + componentName.getClassName());
        int tryTimes = 1;
        // Shared by all attempts; it stays null unless one attempt connects.
        AtomicReference<IBinder> binderRef = new AtomicReference<>();
        while (tryTimes <= retry) {
            CountDownLatch latch = new CountDownLatch(1);
            // Each attempt gets its own latch and connection, so a late callback from a timed-out
            // attempt cannot release a newer one.
            ServiceConnection serviceConnection = new ServiceConnection() {
                @Override
                public synchronized void onServiceConnected(ComponentName name, IBinder service) {
                    LoggerUtils.d("Service reConnected: " + name);
                    binderRef.set(service);
                    latch.countDown();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    LoggerUtils.d("Service redisconnected: " + name);
                    if (latch.getCount() > 0) {
                        latch.countDown();
                    }
                    // The disconnect is forwarded to the caller's connection, which runs its own
                    // cleanup and reconnect logic again.
                    sConnection.onServiceDisconnected(name);
                }
            };
            Intent intent = new Intent();
            intent.setComponent(componentName);

            // 最多尝试 {@code retry} 次 每次 {@code timeout} 超时，超时后释放连接 {@code unbindService}

            boolean ret = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            boolean isConnectSuccess = false;
            LoggerUtils.d("Service bind result: " + ret);
            try {
                // await returns true only if onServiceConnected or onServiceDisconnected counted
                // down within the timeout.
                isConnectSuccess = latch.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LoggerUtils.e("InterruptedException: " + e.getMessage());
            }
            if (isConnectSuccess) {
                break;
            } else {
                // A failed attempt is unbound before the next one, so pending bindings do not pile
                // up; a successful binding stays bound and keeps the returned binder alive.
                context.unbindService(serviceConnection);
                tryTimes++;
                LoggerUtils.d("Service bind timeout: " + timeout + " retry: " + tryTimes);
            }
        }
        // Returns null after retry attempts all time out; for example, 5 attempts of 3000 ms give
        // up after about 15 s.
        return binderRef.get();
    }

    /**
     * 获取渠道服务接口
     * 查询已安装并启用了服务
     * 并尝试建立绑定连接
     *
     * @param context  上下文
     * @param callback 服务更新回调
     * @return 服务列表
     */
    public List<ChannelEntity> getAllChannel(Context context, ChannelUpdateCallback callback) {
        // The whole scan and the list building hold channelLock, so they do not interleave with a
        // reconnect task rebuilding a package's entries.
        synchronized (channelLock) {
            LoggerUtils.d("getAllChannel");
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(CHANNEL_ACTION);
            int flag = PackageManager.GET_RESOLVED_FILTER;
            List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, flag);
            CountDownLatch latch = new CountDownLatch(resolveInfos.size());
            for (ResolveInfo resolveInfo : resolveInfos) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                String pck = serviceInfo.packageName;
                String cls = serviceInfo.name;
                LoggerUtils.i("ServiceInfo pck: " + pck + ", class: " + cls);

                if (!pck.equals(context.getPackageName())) {
                    // A package that already has processors in the map is not bound again; its
                    // slot is counted down at once.
                    if (processorMap.keySet().stream().anyMatch(key -> key.startsWith(pck + SPLIT_SYMBOL))) {
                        LoggerUtils.d("skip service");
                        latch.countDown();
                        continue;
                    }
                    connectChannelService(context, pck, cls, latch, callback);
                } else {
                    LoggerUtils.d("skip self service");
                    latch.countDown();
                }
            }
            try {
                LoggerUtils.i("wait for services");
                // After the wait, channels from services that did not connect in time are left out
                // of this result.
                latch.await(TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LoggerUtils.e("InterruptedException: " + e.getMessage());
            }
            LoggerUtils.i("wait end");

            // Rebuilds the list from every cached key, including channels bound by earlier calls;
            // a processor with no matching flow UI is skipped.
            List<ChannelEntity> channelEntityList = new ArrayList<>();
            for (String key : processorMap.keySet()) {
                IFlowUI ui = flowUiMap.get(key);
                if (ui != null) {
                    String[] pck_channel = key.split(SPLIT_SYMBOL);
                    // Part 0 of the split key is the package name and part 1 is the channel name.
                    channelEntityList.add(new ChannelEntity(pck_channel[0], pck_channel[1],
                            processorMap.get(key), ui));
                }
            }
            return channelEntityList;
        }
    }

    /**
     * 连接渠道服务
     *
     * @param context  上下文
     * @param packageName 包名
     * @param cls      服务类名
     * @param latch    等待服务连接
     * @param callback 服务更新回调
     */
    private void connectChannelService(Context context, String packageName, String cls,
                                       CountDownLatch latch, ChannelUpdateCallback callback) {
        ServiceConnection sc = new ServiceConnection() {
            // Makes sure this connection counts down the shared latch at most once over its
            // connect and disconnect events, so it never uses up another service's slot.
            private boolean latchReleased;

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LoggerUtils.d("channel Service connected: " + name);
                // Maps are filled before the countdown, so getAllChannel sees this package's
                // channels when it wakes.
                refreshChannel(service, packageName);
                if (latch != null && !latchReleased) {
                    latchReleased = true;
                    latch.countDown();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LoggerUtils.d("channel Service disconnected: " + name);
                // Drops this package's entries so they are no longer reported and so getAllChannel
                // will bind the package again.
                processorMap.keySet().removeIf(key -> key.startsWith(packageName + SPLIT_SYMBOL));
                flowUiMap.keySet().removeIf(key -> key.startsWith(packageName + SPLIT_SYMBOL));
                if (latch != null && !latchReleased) {
                    latchReleased = true;
                    latch.countDown();
                }
                // Kept in a variable because inside the Runnable below, this refers to the
                // Runnable and not to the connection.
                ServiceConnection connection = this;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (channelLock) {
                            // If the package's processors are already back, for example bound
                            // again by getAllChannel, the task stops and the shared delay is
                            // reset.
                            if (processorMap.keySet().stream().anyMatch(key -> key.startsWith(packageName + SPLIT_SYMBOL))) {
                                LoggerUtils.d("no need reconnect service to " + packageName);
                                channelDelayTime = INIT_DELAY_TIME;
                                return;
                            }
                            IBinder binder = reconnectService(AppContextProvider.getAppContext(), name, connection, RETRY_LIMIT, TIMEOUT);
                            if (binder != null) {
                                channelDelayTime = INIT_DELAY_TIME;
                                // Fills the maps from the new binder, then sends the full list of
                                // channels to the callback.
                                refreshChannel(binder, packageName);
                                List<ChannelEntity> channelEntityList = new ArrayList<>();
                                for (String key : processorMap.keySet()) {
                                    IFlowUI ui = flowUiMap.get(key);
                                    if (ui != null) {
                                        String[] pck_channel = key.split(SPLIT_SYMBOL);
                                        channelEntityList.add(new ChannelEntity(pck_channel[0], pck_channel[1],
                                                processorMap.get(key), ui));
                                    }
                                }
                                callback.updateChannel(channelEntityList);
                            } else {
                                // Binder is null, 服务不可用 延迟后重试
                                channelDelayTime = channelDelayTime * 2;
                                LoggerUtils.d("channel Service reConnect delay: " + channelDelayTime);
                                // Here this is the Runnable, so the same task is scheduled again
                                // after the longer delay.
                                ThreadPool.executeDelay(this, channelDelayTime);
                            }
                        }
                    }
                };
                LoggerUtils.d("channel Service reConnect delay: " + channelDelayTime);
                // The first reconnect also waits channelDelayTime, which gives the service time to
                // restart before the first bind.
                ThreadPool.executeDelay(runnable, channelDelayTime);
            }
        };

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, cls));
        // Uses the overload without an executor, so these callbacks run on the app's main thread.
        boolean ret = context.bindService(intent, sc, Context.BIND_AUTO_CREATE);
        LoggerUtils.d("Service bind result: " + ret);
    }

    /**
     * Reads every processor and flow UI the remote service reports and stores them under keys
     * scoped to packageName. put replaces entries that have the same channel name, but keys the
     * service no longer reports are not removed here.
     */
    private void refreshChannel(IBinder binder, String packageName) {
        ChannelServiceAidl channelServiceAidl = ChannelServiceAidl.Stub.asInterface(binder);
        try {
            ChannelAidlList list = channelServiceAidl.getChannels();

            // A null list adds nothing, so the package stays absent from the maps.
            if (list != null) {
                for (int i = 0; i < list.getProcessorSize(); i++) {
                    IProcessorAidl item = list.getProcessor(i);
                    IProcessor processor = IProcessorWrapper.wrap(item);
                    LoggerUtils.d("Outer Processor Loader get: " + item.getChannelName());
                    // For example, channel card from package p is stored under "p" + SPLIT_SYMBOL
                    // + "card".
                    processorMap.put(packageName + SPLIT_SYMBOL + item.getChannelName(), processor);
                }
                for (int i = 0; i < list.getFlowUISize(); i++) {
                    IFlowUIAidl item = list.getFlowUI(i);
                    IFlowUI ui = IFlowUIWrapper.wrap(item);
                    LoggerUtils.d("Outer Flow Loader get: " + item.getChannelName());
                    flowUiMap.put(packageName + SPLIT_SYMBOL + item.getChannelName(), ui);
                }
            }
        } catch (RemoteException e) {
            // A RemoteException partway through a loop keeps the entries added before it.
            LoggerUtils.e("RemoteException: " + e.getMessage());
        }
    }

}
