/*
 * Stand-in for the terminal-management (TOMS/MTMS) client app com.newland.pospp.mtms.client.n900:
 * its bound services, answering from what they are given. Parameter files are the ones the run
 * publishes with publishParameters, which also sends the app the push broadcast.
 */
package com.newland.pospp.toms.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.newland.pospp.mtms.client.kernel.service.aidl.IMtmsService;
import com.newland.pospp.mtms.client.kernel.service.aidl.IStatisticalDataListener;
import com.newland.pospp.mtms.client.kernel.service.aidl.KioskModeListener;
import com.newland.pospp.mtms.client.kernel.service.aidl.Listener;
import com.newland.pospp.mtms.client.kernel.service.aidl.RequestLocationListener;
import com.newland.pospp.mtms.client.kernel.service.aidl.StatisticalData;
import com.newland.pospp.mtms.client.kernel.service.aidl.TidListener;
import com.newland.pospp.openapi.services.INewlandAuthorizedService;
import com.newland.pospp.openapi.services.INewlandAuthorizedServiceListener;
import com.newland.pospp.toms.external.aidl.IDeviceManagerService;
import com.newland.pospp.toms.paramter.aidl.IParamterEventListener;
import com.newland.pospp.toms.paramter.aidl.IParamterManageService;
import com.newland.pospp.toms.update.aidl.IAddUpdateNotificationCallback;
import com.newland.pospp.toms.update.aidl.IUpdateCallback;
import com.newland.pospp.toms.update.aidl.IUpdateNotificationTOMSService;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TomsClientService extends Service {

    public static final String PACKAGE_NAME = "com.newland.pospp.mtms.client.n900";
    public static final String ACTION_PARAMETER = "com.newland.pospp.toms.services.IParamterManageService";
    public static final String ACTION_UPDATE_NOTIFICATION = "com.newland.pospp.toms.services.IUpdateNotificationTOMSService";
    public static final String ACTION_DEVICE_MANAGER = "com.newland.pospp.toms.services.IDeviceManagerService";
    public static final String ACTION_AUTH = "com.newland.pospp.openapi.services.INewlandAuthorizedService";
    public static final String ACTION_MTMS = "native_99bill_mtms_client_service";
    /** The push broadcast, spelled as the client app spells it */
    public static final String ACTION_NEW_APP_PARAMETERS = "com.newlnad.pospp.toms.NEW_APP_PARAMTERS";

    /** Parameter file of each app package */
    private static final Map<String, File> PARAMETER_FILES = new ConcurrentHashMap<>();
    /** Last update result an app reported ("true"/"false", then the description if any) */
    private static final Map<String, String> UPDATE_RESULTS = new ConcurrentHashMap<>();
    private static final Map<String, String> PAYMENT_PARAMETERS = new ConcurrentHashMap<>();
    private static final Set<String> UPDATE_NOTIFICATIONS = ConcurrentHashMap.newKeySet();
    private static final List<StatisticalData> STATISTICS = new ArrayList<>();
    private static volatile String tid;
    private static volatile boolean kioskMode;
    private static volatile String appStoreUrl;

    /**
     * What the server push does: keeps the file as the app's parameters and tells the app.
     */
    public static void publishParameters(Context context, String packageName, File parameterZip) {
        PARAMETER_FILES.put(packageName, parameterZip);
        Intent intent = new Intent(ACTION_NEW_APP_PARAMETERS);
        intent.putExtra("packageName", packageName);
        intent.setPackage(packageName);
        context.sendBroadcast(intent);
    }

    /** The app store address the device manager reports (set from the device's configuration) */
    public static void setAppStoreUrl(String url) {
        appStoreUrl = url;
    }

    public static String getUpdateResult(String packageName) {
        return UPDATE_RESULTS.get(packageName);
    }

    public static String getTid() {
        return tid;
    }

    @Override
    public IBinder onBind(Intent intent) {
        String action = intent.getAction();
        if (ACTION_PARAMETER.equals(action)) {
            return parameterService;
        } else if (ACTION_UPDATE_NOTIFICATION.equals(action)) {
            return updateService;
        } else if (ACTION_DEVICE_MANAGER.equals(action)) {
            return deviceManagerService;
        } else if (ACTION_AUTH.equals(action)) {
            return authorizedService;
        } else if (ACTION_MTMS.equals(action)) {
            return mtmsService;
        }
        return null;
    }

    private final IParamterManageService.Stub parameterService = new IParamterManageService.Stub() {
        @Override
        public void getParamterFile(String packageName, IParamterEventListener listener) throws RemoteException {
            File file = PARAMETER_FILES.get(packageName);
            if (file == null || !file.exists()) {
                listener.onError(2, "No parameter file for " + packageName);
                return;
            }
            try {
                listener.onSuccess(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            } catch (FileNotFoundException e) {
                listener.onError(3, e.getMessage());
            }
        }

        @Override
        public void setParamterUpdateResult(String packageName, boolean isSuccess) {
            UPDATE_RESULTS.put(packageName, String.valueOf(isSuccess));
        }

        @Override
        public void setParameterUpdateResult(String packageName, boolean isSuccess, String resultDesc) {
            UPDATE_RESULTS.put(packageName, isSuccess + " " + resultDesc);
        }
    };

    private final IUpdateNotificationTOMSService.Stub updateService = new IUpdateNotificationTOMSService.Stub() {
        @Override
        public void addUpdateNotification(String packageName, IAddUpdateNotificationCallback callback) throws RemoteException {
            callback.onResult(UPDATE_NOTIFICATIONS.add(packageName) || UPDATE_NOTIFICATIONS.contains(packageName));
        }

        @Override
        public void removeUpdateNotification(String packageName) {
            UPDATE_NOTIFICATIONS.remove(packageName);
        }

        @Override
        public void doUpdate(String packageName, boolean immediate, IUpdateCallback callback) throws RemoteException {
            if (UPDATE_NOTIFICATIONS.contains(packageName)) {
                callback.onUpdated();
            } else {
                callback.onError(1);
            }
        }
    };

    private final IDeviceManagerService.Stub deviceManagerService = new IDeviceManagerService.Stub() {
        @Override
        public String getAppStoreUrl() throws RemoteException {
            if (appStoreUrl == null) {
                throw new IllegalStateException("No app store address configured");
            }
            return appStoreUrl;
        }
    };

    private final INewlandAuthorizedService.Stub authorizedService = new INewlandAuthorizedService.Stub() {
        @Override
        public void getAuthorizationCode(INewlandAuthorizedServiceListener listener) throws RemoteException {
            // a fresh one-time code per request
            listener.onSuccess(UUID.randomUUID().toString().replace("-", ""));
        }
    };

    private final IMtmsService.Stub mtmsService = new IMtmsService.Stub() {
        @Override
        public void requestLocation(String packageName, Map<String, String> config, RequestLocationListener listener) throws RemoteException {
            listener.onError("No location source on this device");
        }

        @Override
        public void sendStatisticalDataWithListener(String packageName, List<StatisticalData> dataList, boolean isInstantUpload,
                                                    IStatisticalDataListener listener) throws RemoteException {
            if (dataList == null || dataList.isEmpty()) {
                listener.onError("No data");
                return;
            }
            synchronized (STATISTICS) {
                STATISTICS.addAll(dataList);
            }
            listener.onSuccess();
        }

        @Override
        public void setTid(TidListener listener, String newTid) throws RemoteException {
            if (newTid == null || newTid.isEmpty()) {
                listener.onError("Empty TID");
                return;
            }
            tid = newTid;
            listener.onSuccess();
        }

        @Override
        public void startKioskMode(KioskModeListener listener) throws RemoteException {
            kioskMode = true;
            listener.onSuccess();
        }

        @Override
        public void uploadPaymentParameter(String packageName, String paymentParam, Listener listener) throws RemoteException {
            if (paymentParam == null || paymentParam.isEmpty()) {
                listener.onError("Empty payment parameters");
                return;
            }
            PAYMENT_PARAMETERS.put(packageName, paymentParam);
            listener.onSuccess();
        }
    };
}
