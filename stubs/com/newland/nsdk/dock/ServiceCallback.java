// Stand-in for the dock service's AIDL callback interface ServiceCallback.
package com.newland.nsdk.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onStatusChanged(int status) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub: no asInterface or onTransact.
     */
    abstract class Stub extends Binder implements ServiceCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
