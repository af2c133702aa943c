/*
 * Forwards statistical data to a bound remote service over AIDL and reports the outcome to a
 * listener. When the service is already connected, the data is sent at once on the calling thread.
 * Otherwise a worker thread binds the service and waits up to ten seconds on a latch released by
 * the connection callback. It then either sends the data or reports failure. The connection object
 * owns the shared service reference, setting it on connect and clearing it on disconnect, so every
 * send checks that reference first.
 */
package com.selveto.mss.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.newland.pospp.mtms.client.kernel.service.aidl.IMtmsService;
import com.newland.pospp.mtms.client.kernel.service.aidl.IStatisticalDataListener;
import com.newland.pospp.mtms.client.kernel.service.aidl.StatisticalData;
import com.selveto.mss.api.listener.IStatisticsListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class MtmsServiceManager {

    private static final String TAG = "MtmsServiceManager";
    private static MtmsServiceManager instance;
    /**
     * Null until the connection callback runs, and null again after a disconnect;
     * sendStatisticalData uses it to choose between binding first and sending directly.
     */
    private IMtmsService mtmsService;
    /**
     * A fresh one-count latch is stored on each send that finds no service, and the connection
     * callback counts down whichever latch is stored when it fires.
     */
    private CountDownLatch countDown;

    public static MtmsServiceManager getInstance() {
        if (instance == null) {
            synchronized (MtmsServiceManager.class) {
                if (instance == null) {
                    instance = new MtmsServiceManager();
                }
            }
        }
        return instance;
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mtmsService = IMtmsService.Stub.asInterface(service);
            Log.i(TAG, "MtmsServiceManager onServiceConnected " + name);
            // No latch exists if the service connects without a pending send, so the null check
            // lets the callback finish normally in that case.
            if (countDown != null) {
                countDown.countDown();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "MtmsServiceManager onServiceDisconnected");
            mtmsService = null;
        }

    };

    private void init(Context context) {
        Log.d(TAG, "MtmsServiceManager init");
        Intent intent = new Intent();
        intent.setAction("native_99bill_mtms_client_service");
        intent.setPackage("com.newland.pospp.mtms.client.n900");
        // BIND_AUTO_CREATE creates the service if it is not running, so the bind alone is enough
        // to get a connection callback.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void sendStatisticalData(final Context context, final String packageName,
                                    final List<StatisticalData> dataList, final boolean isInstantUpload,
                                    final IStatisticsListener statisticsListener) {
        Log.d(TAG, "MtmsServiceManager sendStatisticalData packageName = " + packageName);
        if (mtmsService == null) {
            Log.d(TAG, "mtmsService = null");
            // The latch is set before the worker starts, so it exists by the time the connection
            // callback can first fire.
            countDown = new CountDownLatch(1);
            // Bind the service and wait up to 10 seconds for the connection before sending
            new Thread(new Runnable() {
                @Override
                public void run() {
                    init(context);
                    try {
                        // The wait ends on countdown or after 10 seconds, and its result is
                        // ignored; the service reference alone decides whether to send, so a
                        // connection that lands after the timeout but before this check is still
                        // used.
                        countDown.await(10, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        Log.d(TAG, "sendStatisticalData exception: " + e.getMessage());
                    }
                    if (mtmsService != null) {
                        try {
                            mtmsService.sendStatisticalDataWithListener(packageName, dataList, isInstantUpload, new IStatisticalDataListener.Stub() {

                                @Override
                                public void onSuccess() throws RemoteException {
                                    if (statisticsListener != null) {
                                        statisticsListener.onSuccess();
                                    }
                                }

                                @Override
                                public void onError(String errorMessage) throws RemoteException {
                                    if (statisticsListener != null) {
                                        // Errors from the remote listener are passed on as
                                        // MSS_9999 together with the remote message.
                                        statisticsListener.onFailed(MSSReason.MSS_9999.getCode(), errorMessage);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d(TAG, "sendStatisticalData exception: " + e.getMessage());
                            if (statisticsListener != null) {
                                // An UnsupportedOperationException keeps its own message under
                                // MSS_1019; any other exception, including a RemoteException, gets
                                // the standard MSS_1019 message.
                                if (e instanceof UnsupportedOperationException) {
                                    statisticsListener.onFailed(MSSReason.MSS_1019.getCode(), e.getMessage());
                                } else {
                                    statisticsListener.onFailed(MSSReason.MSS_1019.getCode(), MSSReason.MSS_1019.getMessage());
                                }
                            }
                        }
                    } else {
                        if (statisticsListener != null) {
                            // Reached when no connection arrived within the wait, or the bind
                            // produced none, and reported as MSS_1020.
                            statisticsListener.onFailed(MSSReason.MSS_1020.getCode(), MSSReason.MSS_1020.getMessage());
                        }
                    }
                }
            }).start();
        } else {
            // With a live reference the call is made on the caller's thread, and the listener is
            // mapped the same way as on the worker path.
            try {
                mtmsService.sendStatisticalDataWithListener(packageName, dataList, isInstantUpload, new IStatisticalDataListener.Stub() {

                    @Override
                    public void onSuccess() throws RemoteException {
                        if (statisticsListener != null) {
                            statisticsListener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) throws RemoteException {
                        if (statisticsListener != null) {
                            statisticsListener.onFailed(MSSReason.MSS_9999.getCode(), errorMessage);
                        }
                    }
                });
            } catch (Exception e) {
                Log.d(TAG, "sendStatisticalData exception: " + e.getMessage());
                if (statisticsListener != null) {
                    if (e instanceof UnsupportedOperationException) {
                        statisticsListener.onFailed(MSSReason.MSS_1019.getCode(), e.getMessage());
                    } else {
                        statisticsListener.onFailed(MSSReason.MSS_1019.getCode(), MSSReason.MSS_1019.getMessage());
                    }
                }
            }
        }
    }
}
