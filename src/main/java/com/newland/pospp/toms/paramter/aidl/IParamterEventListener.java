/*
 * Client copy of an AIDL interface of the terminal-management (TOMS/MTMS) app, in the shape the aidl
 * tool generates.
 */
package com.newland.pospp.toms.paramter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Result of a parameter-file request.
 */
public interface IParamterEventListener extends IInterface {

    /**
     * The Proxy writes a 1 marker and then the descriptor, or a lone 0 marker when pfd is null. On
     * the receiving side, a 0 marker makes onTransact pass null here, so implementations must
     * accept a null pfd.
     */
    void onSuccess(ParcelFileDescriptor pfd) throws RemoteException;

    /**
     * The code is written before the message and read back in that same order. A null errorMsg is
     * carried as a null string.
     */
    void onError(int errorCode, String errorMsg) throws RemoteException;


    /**
     * Local-side implementation; asInterface gives the local object in the same process and a
     * Proxy otherwise.
     */
    abstract class Stub extends Binder implements IParamterEventListener {
        /**
         * Interface token shared by both sides: attachInterface registers it, asInterface looks it
         * up, each Proxy call writes it first, and onTransact checks it with enforceInterface.
         * Both processes must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.toms.paramter.aidl.IParamterEventListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. If queryLocalInterface finds an object of this interface (a
         * Stub in the same process), that object is returned and calls skip parceling. Otherwise
         * the binder is wrapped in a Proxy that marshals each call.
         */
        public static IParamterEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IParamterEventListener) {
                return (IParamterEventListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor. Codes not listed here fall
            // through to Binder.onTransact.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int marker says whether a descriptor follows. Any nonzero value reads
                    // one; 0 gives null, so a marker of 0 sent for a null pfd arrives as _arg0 ==
                    // null.
                    ParcelFileDescriptor _arg0 = (0 != data.readInt()) ? ParcelFileDescriptor.CREATOR.createFromParcel(data) : null;
                    this.onSuccess(_arg0);
                    // Written only after the implementation returns; it is the header that the
                    // Proxy's readException reads back.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds the remote binder and turns each call into a pair of pooled Parcels, one for the
         * request and one for the reply.
         */
        private static class Proxy implements IParamterEventListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess(ParcelFileDescriptor pfd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (pfd != null) {
                        _data.writeInt(1);
                        pfd.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make a two-way call that blocks until the remote onTransact returns.
                    // readException then rethrows any exception the remote side reported.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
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
         * These codes are offsets from FIRST_CALL_TRANSACTION and must match the numbering on the
         * remote side. Swapping them would dispatch onSuccess to onError.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;
    }
}
