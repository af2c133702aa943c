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
import java.util.List;
import java.util.Map;

/**
 * Main service of the terminal-management client: location, statistics, terminal id, kiosk mode, payment parameters.
 */
public interface IMtmsService extends IInterface {

    /**
     * The listener travels as a binder so it can be called back across processes; the config map
     * is flattened with Parcel.writeMap and rebuilt as a HashMap.
     */
    void requestLocation(String packageName, Map<String, String> config, RequestLocationListener listener) throws RemoteException;

    /**
     * The list crosses as a typed list of StatisticalData and the flag as an int, 1 for true and 0
     * for false.
     */
    void sendStatisticalDataWithListener(String packageName, List<StatisticalData> dataList, boolean isInstantUpload, IStatisticalDataListener listener) throws RemoteException;

    /**
     * The listener comes before the tid in the parcel, and Proxy and onTransact both depend on
     * that order.
     */
    void setTid(TidListener listener, String tid) throws RemoteException;

    void startKioskMode(KioskModeListener listener) throws RemoteException;

    void uploadPaymentParameter(String packageName, String paymentParam, Listener listener) throws RemoteException;


    /**
     * Local-side implementation; asInterface gives the local object in the same process and a
     * Proxy otherwise.
     */
    abstract class Stub extends Binder implements IMtmsService {
        /**
         * Interface token that Proxy writes at the head of every call and onTransact checks, so
         * both processes must use the same string or every call fails.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.mtms.client.kernel.service.aidl.IMtmsService";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface hand it back
            // directly when the caller lives in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder from a service connection into an IMtmsService; a null binder gives null.
         */
        public static IMtmsService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the real object is returned, and calls skip parceling
            // altogether.
            if (iin instanceof IMtmsService) {
                return (IMtmsService) iin;
            }
            // In another process every call goes through a Proxy that parcels its arguments and
            // waits for the remote reply.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches by transaction code. Each case reads the arguments in exactly the order
            // the matching Proxy method wrote them, so both sides must change together.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the descriptor query that tells which interface a binder carries.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_requestLocation: {
                    // Throws SecurityException when the caller's interface token is not
                    // DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Reads with this class's loader, and the map comes back as a HashMap whatever
                    // Map the caller passed.
                    Map<String, String> _arg1 = data.readHashMap(getClass().getClassLoader());
                    // A null binder, sent when the caller passed no listener, yields a null
                    // listener here.
                    RequestLocationListener _arg2 = RequestLocationListener.Stub.asInterface(data.readStrongBinder());
                    this.requestLocation(_arg0, _arg1, _arg2);
                    // Marks the reply as error-free, so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendStatisticalDataWithListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Rebuilds each element through StatisticalData.CREATOR, the counterpart of
                    // writeTypedList in the Proxy.
                    List<StatisticalData> _arg1 = data.createTypedArrayList(StatisticalData.CREATOR);
                    // Any non-zero int counts as true; the Proxy sends 1 or 0.
                    boolean _arg2 = (0 != data.readInt());
                    IStatisticalDataListener _arg3 = IStatisticalDataListener.Stub.asInterface(data.readStrongBinder());
                    this.sendStatisticalDataWithListener(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTid: {
                    data.enforceInterface(DESCRIPTOR);
                    TidListener _arg0 = TidListener.Stub.asInterface(data.readStrongBinder());
                    String _arg1 = data.readString();
                    this.setTid(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startKioskMode: {
                    data.enforceInterface(DESCRIPTOR);
                    KioskModeListener _arg0 = KioskModeListener.Stub.asInterface(data.readStrongBinder());
                    this.startKioskMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_uploadPaymentParameter: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    Listener _arg2 = Listener.Stub.asInterface(data.readStrongBinder());
                    this.uploadPaymentParameter(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes outside this interface fall to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Caller-side implementation holding the remote binder, where each method is a blocking
         * round trip.
         */
        private static class Proxy implements IMtmsService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void requestLocation(String packageName, Map<String, String> config, RequestLocationListener listener) throws RemoteException {
                // Parcels come from Android's pool and are recycled in the finally block, even
                // when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because enforceInterface on the far side checks it
                    // before anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeMap(config);
                    // A null listener is sent as a null binder, which the Stub turns back into
                    // null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flags 0 make this a synchronous call: the thread blocks until the remote
                    // onTransact has written its reply.
                    mRemote.transact(Stub.TRANSACTION_requestLocation, _data, _reply, 0);
                    // Rethrows on this side an exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendStatisticalDataWithListener(String packageName, List<StatisticalData> dataList, boolean isInstantUpload, IStatisticalDataListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // The flag follows the list and the listener comes last, the order onTransact
                    // reads them in.
                    _data.writeTypedList(dataList);
                    _data.writeInt(isInstantUpload ? 1 : 0);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_sendStatisticalDataWithListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTid(TidListener listener, String tid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    _data.writeString(tid);
                    mRemote.transact(Stub.TRANSACTION_setTid, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startKioskMode(KioskModeListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_startKioskMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void uploadPaymentParameter(String packageName, String paymentParam, Listener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(paymentParam);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_uploadPaymentParameter, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's index. Both processes must use the
         * same numbers, so moving or inserting a method changes the codes the remote side
         * receives.
         */
        static final int TRANSACTION_requestLocation = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_sendStatisticalDataWithListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setTid = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startKioskMode = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_uploadPaymentParameter = IBinder.FIRST_CALL_TRANSACTION + 4;
    }
}
