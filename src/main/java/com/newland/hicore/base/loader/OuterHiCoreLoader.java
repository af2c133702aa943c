/*
 * Binds to services in other packages that declare a fixed action, and returns the first one whose
 * binder matches the IHiCoreAidl interface, wrapped as IHiCore. getIHiCore sizes a CountDownLatch
 * to the candidate count and waits on it. A candidate counts down once when it is skipped, fails
 * to bind, is rejected or disconnects, and an accepted binder drains the latch. Both iHiCore and
 * latch are shared between the waiting caller and the connection callbacks.
 */
package com.newland.hicore.base.loader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.newland.hicore.IHiCore;
import com.newland.hicore.IHiCoreAidl;
import com.newland.hicore.base.loader.wrapper.IHiCoreWrapper;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OuterHiCoreLoader implements HiCoreLoader {

    private static final String HICORE_ACTION = "android.intent.action.NEWLAND.CHANNEL.HICORE.SERVICE";
    /**
     * Bound on the whole wait: 3 * 1000 ms.
     */
    private static final long TIMEOUT = 3 * 1000L;

    /**
     * Written only from a connection callback and never reset, so a later call with no successful
     * bind returns an earlier instance.
     */
    private IHiCore iHiCore;
    /**
     * Non-null only while getIHiCore runs, which lets callbacks tell whether their round is live.
     */
    private CountDownLatch latch = null;

    /**
     * Must run off the main thread. ServiceConnection callbacks arrive on the main thread by
     * default, so blocking it leaves the latch to time out. synchronized stops two callers from
     * replacing each other's latch.
     */
    @Override
    public synchronized IHiCore getIHiCore(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(HICORE_ACTION);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, PackageManager.GET_SIGNATURES);

        // Each candidate must count down exactly once, or the wait lasts until TIMEOUT. With no
        // candidates the wait ends at once and the previous iHiCore, possibly null, is returned.
        latch = new CountDownLatch(resolveInfos.size());
        // Example with three candidates (this app, one with another signature, one valid): the
        // count goes 3, then 2 after the self skip, 1 after the signature skip, and 0 when the
        // valid binder connects.
        for (ResolveInfo resolveInfo : resolveInfos) {
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            String pck = serviceInfo.packageName;
            String cls = serviceInfo.name;
            LoggerUtils.i("ServiceInfo pck: " + pck + ", class: " + cls);

            if (pck.equals(context.getPackageName())) {
                LoggerUtils.d("skip self service");
                if (latch != null && latch.getCount() > 0) {
                    latch.countDown();
                }
                continue;
            }

            if (packageManager.checkSignatures(context.getPackageName(), pck) != PackageManager.SIGNATURE_MATCH) {
                LoggerUtils.e("skip service with mismatched signature: " + pck);
                if (latch != null && latch.getCount() > 0) {
                    latch.countDown();
                }
                continue;
            }
    
            connectService(context, pck, cls);
        }

        try {
            LoggerUtils.i("wait for services");
            // Waits until all candidates count down, one valid service releases the latch, or
            // TIMEOUT passes.
            latch.await(TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LoggerUtils.e("InterruptedException: " + e.getMessage());
            Thread.currentThread().interrupt();
        }
        LoggerUtils.i("wait end");
        // Clearing the field ends the round, and a callback arriving later sees its captured latch
        // differ and unbinds.
        latch = null;
        return iHiCore;
    }
    
    private void connectService(Context context, String pck, String cls) {
        final CountDownLatch connectLatch = latch;
        
        ServiceConnection serverConnection = new ServiceConnection() {

            @Override
            public synchronized void onServiceConnected(ComponentName name, IBinder service) {
                
                // Drops callbacks from a finished round, or from after another service drained the
                // latch, so only the first valid binder per round is kept.
                if (connectLatch == null || connectLatch != latch || connectLatch.getCount() <= 0) {
                    context.unbindService(this);
                    return;
                }
                LoggerUtils.d("HiCore Service connected: " + name);

                try {
                    // Accepts the binder only if its descriptor matches the AIDL interface name.
                    // Otherwise this candidate's count is released and the binding is dropped.
                    if (!"com.newland.hicore.IHiCoreAidl".equals(service.getInterfaceDescriptor())) {
                        LoggerUtils.e("HiCore service binder is invalid: " + service.getInterfaceDescriptor());
                        if (connectLatch != null && connectLatch.getCount() > 0) {
                            connectLatch.countDown();
                        }
                        context.unbindService(this);
                        return;
                    }
                } catch (RemoteException e) {
                    LoggerUtils.e("HiCore Service getInterfaceDescriptor", e);
                    if (connectLatch != null && connectLatch.getCount() > 0) {
                        connectLatch.countDown();
                    }
                    context.unbindService(this);
                    return;
                }

                IHiCoreAidl iHiCoreAidl = IHiCoreAidl.Stub.asInterface(service);
                iHiCore = IHiCoreWrapper.wrapHiCore(iHiCoreAidl, pck);
                // a valid service was found, release the waiting caller at once
                if (connectLatch != null) {
                    try {
                        // Drains every remaining count so getIHiCore returns at once instead of
                        // waiting for other candidates.
                        while (connectLatch != null && connectLatch.getCount() > 0) {
                            connectLatch.countDown();
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LoggerUtils.d("HiCore Service disconnected: " + name);
                // Counts down only while the round still waits. iHiCore keeps the disconnected
                // instance.
                if (connectLatch != null && connectLatch.getCount() > 0) {
                    connectLatch.countDown(); // end waiting if service is disconnected.
                }
            }
        };

        Intent serviceIntent = new Intent();
        serviceIntent.setComponent(new ComponentName(pck, cls));
        boolean result = context.bindService(serviceIntent, serverConnection, Context.BIND_AUTO_CREATE);
        LoggerUtils.d("HiCore Service bind result: " + result);
        // A failed bind brings no callback, so its count is released here.
        if (!result && latch != null && latch.getCount() > 0) {
            latch.countDown();
        }
    }

}
