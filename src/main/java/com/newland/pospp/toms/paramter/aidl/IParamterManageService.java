/*
 * Client copy of an AIDL interface of the terminal-management (TOMS/MTMS) app, in the shape the aidl
 * tool generates.
 */
package com.newland.pospp.toms.paramter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Parameter service of the terminal-management client: the app parameter file and the update result.
 */
public interface IParamterManageService extends IInterface {

    /**
     * Returns nothing itself: the file or the error is delivered later through the listener's
     * onSuccess or onError. The listener travels as a binder so the service can call back into
     * this process.
     */
    void getParamterFile(String packageName, IParamterEventListener listener) throws RemoteException;

    /**
     * Reports the result as a flag only; the three-argument variant below also carries resultDesc
     * and uses its own transaction code.
     */
    void setParamterUpdateResult(String packageName, boolean isSuccess) throws RemoteException;

    void setParameterUpdateResult(String packageName, boolean isSuccess, String resultDesc) throws RemoteException;


    /**
     * Local-side implementation; asInterface gives the local object in the same process and a
     * Proxy otherwise.
     */
    abstract class Stub extends Binder implements IParamterManageService {
        /**
         * Must equal the token used by the remote side. Proxy writes it and onTransact enforces it
         * for every method here.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.toms.paramter.aidl.IParamterManageService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process Stub is returned as is; any other binder is
         * wrapped in a Proxy.
         */
        public static IParamterManageService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IParamterManageService) {
                return (IParamterManageService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads the arguments in the exact order the matching Proxy method wrote
            // them; unknown codes go to Binder.onTransact.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getParamterFile: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // The listener binder is turned back into an IParamterEventListener. A null
                    // binder gives a null listener; a binder from another process becomes that
                    // interface's Proxy, so callbacks cross back to the caller.
                    IParamterEventListener _arg1 = IParamterEventListener.Stub.asInterface(data.readStrongBinder());
                    this.getParamterFile(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setParamterUpdateResult: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // The boolean is carried as an int and any nonzero value reads as true. For
                    // example, the Proxy writes 1 for true, which reads back as true, and 0 reads
                    // as false.
                    boolean _arg1 = (0 != data.readInt());
                    this.setParamterUpdateResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setParameterUpdateResult: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _arg1 = (0 != data.readInt());
                    // resultDesc comes last, after the flag, matching the write order in the
                    // Proxy.
                    String _arg2 = data.readString();
                    this.setParameterUpdateResult(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IParamterManageService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void getParamterFile(String packageName, IParamterEventListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // A null listener is sent as a null binder, which the receiving side's
                    // asInterface turns back into null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_getParamterFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setParamterUpdateResult(String packageName, boolean isSuccess) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // isSuccess is encoded as 1 or 0 to match the int read in onTransact.
                    _data.writeInt(isSuccess ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setParamterUpdateResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setParameterUpdateResult(String packageName, boolean isSuccess, String resultDesc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(isSuccess ? 1 : 0);
                    _data.writeString(resultDesc);
                    mRemote.transact(Stub.TRANSACTION_setParameterUpdateResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The codes are 0, 1 and 2 from FIRST_CALL_TRANSACTION. The two update-result methods
         * differ by one letter in their names but have distinct codes and argument lists, so they
         * must not be swapped.
         */
        static final int TRANSACTION_getParamterFile = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setParamterUpdateResult = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setParameterUpdateResult = IBinder.FIRST_CALL_TRANSACTION + 2;
    }
}
