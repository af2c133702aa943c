/*
 * Defines a Binder callback through which status changes, a final device status with an optional
 * template, and raw feature bytes are delivered to another process. Stub is the receiving side:
 * asInterface returns the local object when the binder lives in the same process and otherwise
 * wraps it in Proxy, and onTransact unmarshals each call and dispatches it to the abstract
 * methods. Proxy is the sending side; it writes arguments in the same order onTransact reads them
 * and blocks until the receiver replies. A process-wide default implementation can be installed
 * once and is used when a transaction reports failure.
 */
package com.renlalin.fingerprint.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.renlalin.fingerprint.params.NLTemplate;

public interface onExtractCallback extends IInterface {
    public void onStatusChanged(NLScanStatus status) throws RemoteException;

    public void onFinish(NLDeviceStatus status, NLTemplate template)throws RemoteException;

    public void onCaptureFeature(byte[] feature)throws RemoteException;

    public abstract static class Stub extends Binder implements onExtractCallback {
        private static final java.lang.String DESCRIPTOR = "com.renlalin.fingerprint.callback.onExtractCallback";

        /**
         * Transaction codes shared by Stub and Proxy; changing one side without the other sends
         * calls to the wrong method.
         */
        static final  int TRANSACTION_onStatusChanged  = 1;
        static final  int TRANSACTION_onFinish = 2;
        static final  int TRANSACTION_onCaptureFeature = 3;

        /**
         * Attaching under DESCRIPTOR is what lets asInterface hand back this object directly,
         * instead of a Proxy, when caller and callee share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static onExtractCallback asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check before use.
            if ((obj==null)) return null;
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof onExtractCallback)))
                return ((onExtractCallback)iin);
            return new onExtractCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {

            switch (code)
            {
                // Answers the standard descriptor query so the other side can confirm which
                // interface this binder implements.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStatusChanged: {
                    // Rejects the parcel unless it starts with the token that Proxy writes via
                    // writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    NLScanStatus _arg0;
                    // A leading int of 0 marks a null status and 1 marks a status that follows;
                    // this matches the flag Proxy writes.
                    if ((0!=data.readInt())) {
                        _arg0 = NLScanStatus.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onStatusChanged(_arg0);
                    // Writes the no-exception header that Proxy's readException expects in the
                    // reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFinish: {
                    data.enforceInterface(DESCRIPTOR);
                    NLDeviceStatus deviceStatus = null;
                    NLTemplate template = null;
                    // Each argument has its own presence flag, read in order: the status flag and
                    // body first, then the template flag and body. A null status with a template
                    // arrives as 0, then 1 and the template.
                    if ((0!=data.readInt())) {
                         deviceStatus = NLDeviceStatus.CREATOR.createFromParcel(data);
                    }
                    if ((0!=data.readInt())) {
                         template = NLTemplate.CREATOR.createFromParcel(data);
                    }

                    this.onFinish(deviceStatus, template);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onCaptureFeature: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // The byte array carries its own length, so no separate presence flag comes
                    // before it.
                    _arg0 = data.createByteArray();
                    this.onCaptureFeature(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements onExtractCallback {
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
                // Both parcels come from the pool and are recycled in finally, even if transact
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((status!=null)) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // A flags value of 0 makes this a two-way call that waits for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStatusChanged, _data, _reply, 0);
                    // If the transaction fails and a default implementation is set, that implementation is called
                    if (!_status && onExtractCallback.Stub.getDefaultImpl() != null) {
                        onExtractCallback.Stub.getDefaultImpl().onStatusChanged(status);
                        return;
                    }
                    // Rethrows here any exception the receiving side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFinish(NLDeviceStatus deviceStatus, NLTemplate template) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // These writes must mirror the reads in onTransact's onFinish case: the status
                    // flag and body, then the template flag and body.
                    if ((deviceStatus!=null)) {
                        _data.writeInt(1);
                        deviceStatus.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((template!=null)) {
                        _data.writeInt(1);
                        template.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFinish, _data, _reply, 0);
                    if (!_status && onExtractCallback.Stub.getDefaultImpl() != null) {
                        onExtractCallback.Stub.getDefaultImpl().onFinish(deviceStatus, template);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCaptureFeature(byte[] feature) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    _data.writeByteArray(feature);

                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCaptureFeature, _data, _reply, 0);
                    if (!_status && onExtractCallback.Stub.getDefaultImpl() != null) {
                        onExtractCallback.Stub.getDefaultImpl().onCaptureFeature(feature);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared by every Proxy of this interface and set through setDefaultImpl.
             */
            public static onExtractCallback sDefaultImpl;
        }

        /**
         * Succeeds only once. A second call after a non-null impl was stored throws
         * IllegalStateException, while passing null returns false and leaves the slot empty, so a
         * later call can still set it.
         */
        public static boolean setDefaultImpl(onExtractCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static onExtractCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it has no binder to send to another
     * process.
     */
    class Default implements onExtractCallback {

        @Override
        public void onStatusChanged(NLScanStatus status) throws RemoteException {

        }

        @Override
        public void onFinish(NLDeviceStatus status, NLTemplate template)throws RemoteException {

        }

        @Override
        public void onCaptureFeature(byte[] feature)throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
