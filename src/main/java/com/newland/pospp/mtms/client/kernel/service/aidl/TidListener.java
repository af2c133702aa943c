/*
 * Client copy of an AIDL interface of the terminal-management (TOMS/MTMS) app, in the shape the aidl
 * tool generates.
 */
package com.newland.pospp.mtms.client.kernel.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result of setting the terminal id.
 */
public interface TidListener extends IInterface {

    /**
     * Takes no arguments, so the call carries only the interface token.
     */
    void onSuccess() throws RemoteException;

    void onError(String errorMsg) throws RemoteException;


    /**
     * Local-side implementation; asInterface gives the local object in the same process and a
     * Proxy otherwise.
     */
    abstract class Stub extends Binder implements TidListener {
        /**
         * Token written by the proxy and checked by the stub; both processes must use the same
         * string.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.mtms.client.kernel.service.aidl.TidListener";

        /**
         * Makes queryLocalInterface return this object to callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A binder from the same process gives the stub itself for direct calls.
         * Any other binder is wrapped in a Proxy.
         */
        public static TidListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof TidListener) {
                return (TidListener) iin;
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
                // Replies to the framework's descriptor query with the token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess: {
                    // Throws SecurityException if the caller's token is not DESCRIPTOR. After the
                    // token no data is read, because onSuccess has no arguments.
                    data.enforceInterface(DESCRIPTOR);
                    this.onSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // The message may be null, since readString returns null when null was
                    // written.
                    String _arg0 = data.readString();
                    this.onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements TidListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess() throws RemoteException {
                // The parcels are pooled and returned in finally whether or not transact succeeds.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A blocking call; flags 0 wait for the remote onTransact.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded before replying.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(String errorMsg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(errorMsg);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * onSuccess is FIRST_CALL_TRANSACTION and onError the next code. The stub and proxy of
         * both processes must use the same numbers.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;
    }
}
