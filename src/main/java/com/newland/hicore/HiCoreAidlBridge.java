/*
 * Service whose onBind exposes the local IHiCore, wrapped by HiCoreAidlWrapper, as a binder; when
 * none is located it logs and returns an empty Binder so the bind still completes.
 */
package com.newland.hicore;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.newland.hicore.base.loader.wrapper.HiCoreAidlWrapper;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class HiCoreAidlBridge extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        IHiCore hiCore = HiCoreLocator.getLocalHiCore();
        if (hiCore == null) {
            LoggerUtils.e("local hicore is empty");
            return new Binder();
        }
        return HiCoreAidlWrapper.wrapHiCoreAidl(hiCore, getBaseContext());
    }
}
