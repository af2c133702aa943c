/*
 * Defines a Binder callback that delivers scan status changes and a final identification result
 * (device status, template ID, score and image bytes) to another process. Stub unmarshals incoming
 * transactions and dispatches them to the abstract methods, and Proxy marshals the arguments in
 * the matching order. Unlike onExtractCallback, both calls are one-way: Proxy sends them with
 * FLAG_ONEWAY and no reply parcel, so the caller does not wait and no exception comes back from
 * the receiver. A once-only default implementation is used when a transaction reports failure.
 */
package com.renlalin.fingerprint.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface onIdentifyCallback extends IInterface {
    public void onStatusChanged(NLScanStatus status)throws RemoteException;

    public void onFinish(NLDeviceStatus status, int templateID, int score, byte[] templateImg)throws RemoteException;

    public abstract static class Stub extends Binder implements onIdentifyCallback {
        private static final java.lang.String DESCRIPTOR = "com.renlalin.fingerprint.callback.onIdentifyCallback";
        /**
         * Proxy sends these same codes. They equal those in onExtractCallback, but the descriptor
         * differs, so enforceInterface keeps the two interfaces apart.
         */
        static final int TRANSACTION_onStatusChanged = 1;
        static final int TRANSACTION_onFinish = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static onIdentifyCallback asInterface(android.os.IBinder obj) {
            // A null binder returns null, a binder in the same process comes back as the local
            // Stub, and anything else is wrapped in Proxy.
            if ((obj==null)) return null;
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof onIdentifyCallback)))
                return ((onIdentifyCallback)iin);
            return new onIdentifyCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {

            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStatusChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    NLScanStatus _arg0;
                    // A leading 0 means a null status; 1 means a serialized NLScanStatus follows.
                    if ((0!=data.readInt())) {
                        _arg0 = NLScanStatus.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    // Nothing is written to reply, which matches the one-way calls Proxy makes
                    // with a null reply parcel.
                    this.onStatusChanged(_arg0);
                    return true;
                }
                case TRANSACTION_onFinish: {
                    data.enforceInterface(DESCRIPTOR);
                    NLDeviceStatus deviceStatus = null;
                    // These defaults are overwritten below; only deviceStatus stays null, when its
                    // flag is 0.
                    int templateID = 0;
                    int score = 0;
                    byte[] templateImg = null;

                    // Reads follow Proxy's write order exactly: the status flag and body, the
                    // template ID, the score, then the length-prefixed image. With a null status
                    // the stream is 0, ID, score, image.
                    if ((0!=data.readInt())) {
                        deviceStatus = NLDeviceStatus.CREATOR.createFromParcel(data);
                    }
                    templateID = data.readInt();
                    score = data.readInt();
                    templateImg = data.createByteArray();

                    this.onFinish(deviceStatus, templateID, score, templateImg);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements onIdentifyCallback {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }
            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStatusChanged(NLScanStatus status) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                // Only a request parcel is needed because one-way calls have no reply, and it is
                // recycled in finally.
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((status!=null)) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // With FLAG_ONEWAY this returns without waiting for the receiver to run
                    // onStatusChanged.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStatusChanged, _data, null, FLAG_ONEWAY);
                    // If the transaction fails and a default implementation is set, that implementation is called
                    if (!_status && onIdentifyCallback.Stub.getDefaultImpl() != null) {
                        onIdentifyCallback.Stub.getDefaultImpl().onStatusChanged(status);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onFinish(NLDeviceStatus deviceStatus, int templateID, int score, byte[] templateImg) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((deviceStatus!=null)) {
                        _data.writeInt(1);
                        deviceStatus.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // The ID and score go as plain ints with no null flag, and the image array
                    // carries its own length.
                    _data.writeInt(templateID);
                    _data.writeInt(score);
                    _data.writeByteArray(templateImg);

                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFinish, _data, null, FLAG_ONEWAY);
                    if (!_status && onIdentifyCallback.Stub.getDefaultImpl() != null) {
                        onIdentifyCallback.Stub.getDefaultImpl().onFinish(deviceStatus, templateID, score, templateImg);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Shared by all Proxy instances and set once through setDefaultImpl.
             */
            public static onIdentifyCallback sDefaultImpl;
        }

        /**
         * Throws IllegalStateException if a default is already stored; a null argument returns
         * false and stores nothing.
         */
        public static boolean setDefaultImpl(onIdentifyCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static onIdentifyCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Empty handlers and a null binder, usable as a local default.
     */
    class Default implements onIdentifyCallback {
        @Override
        public void onStatusChanged(NLScanStatus status) throws RemoteException {

        }

        @Override
        public void onFinish(NLDeviceStatus status, int templateID, int score, byte[] templateImg) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
