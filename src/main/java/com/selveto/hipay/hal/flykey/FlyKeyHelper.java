package com.selveto.hipay.hal.flykey;

import android.content.Context;

import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.nsdk.plugin.rkl.internal.InternalRKLAPI;
import com.newland.rkl.KeyInfo;
import com.newland.rkl.RKLProcessor;
import com.newland.rkl.RKLStatus;

import java.util.List;

/**
 * Downloads keys from the remote key loading host into the terminal's key manager: runs the
 * remote key loading process with the given config file and reports the loaded key indexes.
 */
public class FlyKeyHelper {

    /**
     * Starts the download; the listener is called once, on a background thread.
     *
     * @param configFile remote key loading config file (JSON)
     */
    public static void downloadDebugKey(Context context, String configFile, FlyKeyListener listener) {
        try {
            NSDKModuleManagerImpl moduleManager = NSDKModuleManagerImpl.getInstance();
            moduleManager.init(context);
            RKLProcessor processor = RKLProcessor.getInstance();
            processor.setAPI(new InternalRKLAPI(context, moduleManager));
            processor.start(configFile, (status, code, message) -> {
                if (status != RKLStatus.ENDED) {
                    return;
                }
                if (code != 0) {
                    listener.onFailed(new FlyKeyErrorBean(code, message));
                    return;
                }
                try {
                    List<KeyInfo> keys = processor.getInstalledKeyInfo();
                    int[] indexes = new int[keys.size()];
                    for (int i = 0; i < indexes.length; i++) {
                        indexes[i] = keys.get(i).getIndex();
                    }
                    listener.onSuccess(indexes);
                } catch (Exception e) {
                    listener.onException(e);
                }
            });
        } catch (Exception e) {
            listener.onException(e);
        }
    }
}
