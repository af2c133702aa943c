/*
 * Client copy of an AIDL interface of the terminal-management (TOMS/MTMS) app, in the shape the aidl
 * tool generates.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Gives the app an authorization code (token) of the terminal-management client.
 */
public interface INewlandAuthorizedService extends IInterface {

    /**
     * Returns nothing; the code or an error reaches the caller through the listener's onSuccess or
     * onError.
     */
    void getAuthorizationCode(INewlandAuthorizedServiceListener listener) throws RemoteException;


    /**
     * Local-side implementation; asInterface gives the local object in the same process and a
     * Proxy otherwise.
     */
    abstract class Stub extends Binder implements INewlandAuthorizedService {
        /**
         * Token that the proxy writes and the stub checks; it must match in both processes.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandAuthorizedService";

        public Stub() {
            // Lets queryLocalInterface return this object to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null, a local binder gives the stub itself, and any other binder gets a
         * Proxy.
         */
        public static INewlandAuthorizedService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof INewlandAuthorizedService) {
                return (INewlandAuthorizedService) iin;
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
                    // Answers the framework's descriptor query.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getAuthorizationCode: {
                    // Throws SecurityException when the caller's token is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a binder and is turned into a local object or a
                    // Proxy of the caller's listener. A null binder becomes a null listener, which
                    // is passed on unchanged.
                    INewlandAuthorizedServiceListener _arg0 = INewlandAuthorizedServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.getAuthorizationCode(_arg0);
                    // The reply only says the call returned without an exception; it carries no
                    // authorization code.
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements INewlandAuthorizedService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void getAuthorizationCode(INewlandAuthorizedServiceListener listener) throws RemoteException {
                // Both parcels are pooled and recycled in finally.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the listener's binder so the service can call back into this process;
                    // a null listener is sent as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Blocks until the remote getAuthorizationCode returns, but the code itself
                    // comes later or separately through the listener.
                    mRemote.transact(Stub.TRANSACTION_getAuthorizationCode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only call code of this interface: FIRST_CALL_TRANSACTION + 0.
         */
        static final int TRANSACTION_getAuthorizationCode = IBinder.FIRST_CALL_TRANSACTION + 0;
    }
}
