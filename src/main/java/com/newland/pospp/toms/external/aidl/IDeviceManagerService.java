/*
 * Client copy of an AIDL interface of the terminal-management (TOMS/MTMS) app, in the shape the aidl
 * tool generates.
 */
package com.newland.pospp.toms.external.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Device management of the terminal-management client.
 */
public interface IDeviceManagerService extends IInterface {

    /**
     * Returns a string that may be null, since readString carries null.
     */
    String getAppStoreUrl() throws RemoteException;


    /**
     * Local-side implementation; asInterface gives the local object in the same process and a
     * Proxy otherwise.
     */
    abstract class Stub extends Binder implements IDeviceManagerService {
        /**
         * Token that the proxy writes and the stub checks; it must match in both processes.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.toms.external.aidl.IDeviceManagerService";

        public Stub() {
            // Makes queryLocalInterface return this object to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null, a local binder gives the stub, and any other binder is wrapped in a
         * Proxy.
         */
        public static IDeviceManagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDeviceManagerService) {
                return (IDeviceManagerService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Replies to the framework's descriptor query.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getAppStoreUrl: {
                    // Throws SecurityException if the token does not match.
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getAppStoreUrl();
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDeviceManagerService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getAppStoreUrl() throws RemoteException {
                // Pooled parcels are recycled in finally. The result is read into _result before
                // recycling and returned afterwards.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Blocking call that waits for the remote getAppStoreUrl to return.
                    mRemote.transact(Stub.TRANSACTION_getAppStoreUrl, _data, _reply, 0);
                    _reply.readException();
                    // The string follows the exception header in the reply.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The only call code: FIRST_CALL_TRANSACTION + 0.
         */
        static final int TRANSACTION_getAppStoreUrl = IBinder.FIRST_CALL_TRANSACTION + 0;
    }
}
