/*
 * Client copy of an AIDL interface of the terminal-management (TOMS/MTMS) app, in the shape the aidl
 * tool generates.
 */
package com.newland.pospp.toms.update.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * App update notifications of the terminal-management client.
 */
public interface IUpdateNotificationTOMSService extends IInterface {

    /**
     * The outcome comes back through callback.onResult rather than a return value. The callback is
     * sent as a binder so the service can reach it from its own process.
     */
    void addUpdateNotification(String packageName, IAddUpdateNotificationCallback callback) throws RemoteException;

    /**
     * Takes only the package name; no callback reports the outcome.
     */
    void removeUpdateNotification(String packageName) throws RemoteException;

    /**
     * Passes the immediate flag and a callback; the update's result is reported through onUpdated
     * or onError on that callback.
     */
    void doUpdate(String packageName, boolean immediate, IUpdateCallback callback) throws RemoteException;


    /**
     * Local-side implementation; asInterface gives the local object in the same process and a
     * Proxy otherwise.
     */
    abstract class Stub extends Binder implements IUpdateNotificationTOMSService {
        /**
         * Interface token shared with the remote side, checked by enforceInterface at the start of
         * every case.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.toms.update.aidl.IUpdateNotificationTOMSService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a same-process Stub is returned directly, and any other binder
         * is wrapped in a Proxy.
         */
        public static IUpdateNotificationTOMSService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IUpdateNotificationTOMSService) {
                return (IUpdateNotificationTOMSService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Three method codes plus the descriptor query; other codes fall through to
            // Binder.onTransact.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_addUpdateNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // A null binder becomes a null callback. A binder from another process becomes
                    // an IAddUpdateNotificationCallback Proxy, so onResult goes back across the
                    // process boundary.
                    IAddUpdateNotificationCallback _arg1 = IAddUpdateNotificationCallback.Stub.asInterface(data.readStrongBinder());
                    this.addUpdateNotification(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeUpdateNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    // The package name is the only argument of this call.
                    String _arg0 = data.readString();
                    this.removeUpdateNotification(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_doUpdate: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // The order is name, then the immediate flag as an int (nonzero is true), then
                    // the callback binder, matching the write order in Proxy.doUpdate.
                    boolean _arg1 = (0 != data.readInt());
                    IUpdateCallback _arg2 = IUpdateCallback.Stub.asInterface(data.readStrongBinder());
                    this.doUpdate(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IUpdateNotificationTOMSService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void addUpdateNotification(String packageName, IAddUpdateNotificationCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // A null callback is written as a null binder and arrives as null on the
                    // service side.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addUpdateNotification, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeUpdateNotification(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token and the name are written.
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_removeUpdateNotification, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void doUpdate(String packageName, boolean immediate, IUpdateCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // immediate becomes 1 or 0 and is followed by the callback binder; reordering
                    // these writes would break the reads in onTransact.
                    _data.writeInt(immediate ? 1 : 0);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_doUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes 0, 1 and 2 from FIRST_CALL_TRANSACTION, in declaration order; both processes must
         * number them the same way.
         */
        static final int TRANSACTION_addUpdateNotification = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_removeUpdateNotification = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_doUpdate = IBinder.FIRST_CALL_TRANSACTION + 2;
    }
}
