package com.selveto.hipay.tomsconnector;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.newland.toms.client.api.IAppParameterFileListener;
import com.newland.toms.client.api.IServiceConnectListener;
import com.newland.toms.client.api.SdkContextHolder;
import com.newland.toms.client.api.TOMSClientAPIManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's link to the TOMS parameter service (FlyParameter): bind, watch for parameter pushes
 * and fetch the parameter file, all through TOMSClientAPIManager.
 */
public class FlyParameterHelper {

    private static final FlyParameterHelper INSTANCE = new FlyParameterHelper();

    private volatile Context context;

    private FlyParameterHelper() {
    }

    public static FlyParameterHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Connects to the TOMS client; the answer comes before this returns.
     *
     * @return whether the TOMS client is there to serve parameters
     */
    public boolean bind(Context context) {
        AtomicBoolean connected = new AtomicBoolean(false);
        TOMSClientAPIManager.getInstance().connectAppParameterService(context, new IServiceConnectListener() {
            @Override
            public void onConnected() {
                connected.set(true);
            }

            @Override
            public void onFailed(String errorMsg) {
                connected.set(false);
            }
        });
        if (connected.get()) {
            this.context = context.getApplicationContext();
        }
        return connected.get();
    }

    /**
     * Calls the watcher on each parameter push for this app, and at once when a push came while no
     * watcher was set.
     */
    public void setParameterWatcher(Context context, ParameterWatcher watcher) {
        TOMSClientAPIManager.getInstance().addAppParameterUpdateListener(context, watcher::onParameterChanged);
    }

    /**
     * Stops watching; a later fetch needs a new bind.
     */
    public void unbind() {
        Context bound = context;
        context = null;
        if (bound != null) {
            TOMSClientAPIManager.getInstance().removeAppParameterUpdateListener(bound);
        }
    }

    /**
     * Asks the TOMS client for this app's parameter file (a zip).
     */
    public void fetchParameters(FlyParameterCallback callback) {
        Context ctx = context != null ? context : SdkContextHolder.getContext();
        if (ctx == null) {
            callback.onError(-2, "TOMS parameter service not bound");
            return;
        }
        TOMSClientAPIManager.getInstance().getAppParameterFile(ctx, new IAppParameterFileListener() {
            @Override
            public void onGetParameterFileSuccess(ParcelFileDescriptor parcelFileDescriptor) {
                callback.onReceive(parcelFileDescriptor);
            }

            @Override
            public void onError(int errCode, String msg) {
                callback.onError(errCode, msg);
            }
        });
    }

    public interface ParameterWatcher {
        void onParameterChanged();
    }

    public interface FlyParameterCallback {
        void onReceive(ParcelFileDescriptor pfd);

        void onError(int code, String message);
    }
}
