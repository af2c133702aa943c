// Stand-in for the dock service's AIDL callback interface ScanCallback.
package com.newland.nsdk.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScanCallback extends IInterface {
    void onScanResult(String result) throws RemoteException;

    abstract class Stub extends Binder implements ScanCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
