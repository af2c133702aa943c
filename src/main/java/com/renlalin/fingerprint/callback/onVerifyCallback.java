/*
 * Defines a two-method Binder callback that reports verification progress and its outcome, with
 * Stub as the receiving side and Proxy as the sending side. A caller holding an IBinder goes
 * through Stub.asInterface. That method returns the object directly when it lives in the same
 * process, and otherwise wraps the binder in a Proxy. Proxy writes the descriptor token, a
 * presence flag, the status object and any extra arguments into a Parcel and sends it one-way.
 * Stub.onTransact reads them back in the same order and calls the subclass's method. When a
 * transaction reports failure, Proxy hands the call to the process-wide default set through
 * setDefaultImpl.
 */
package com.renlalin.fingerprint.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface onVerifyCallback extends IInterface {

    /**
     * Sent as transaction code 1; a null scanStatus travels as a 0 flag and arrives as null.
     */
    public void onStatusChanged(NLScanStatus scanStatus) throws RemoteException;

    /**
     * Sent as transaction code 2, with arguments marshalled as the status flag and object, then
     * the score, then the array, in that order.
     */
    public void onFinish(NLDeviceStatus deviceStatus, int score, byte[] array) throws RemoteException;



    public static abstract class Stub
            extends Binder implements onVerifyCallback
    {
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.renlalin.fingerprint.callback.onVerifyCallback";
        static final int TRANSACTION_onFinish = 2;
        static final int TRANSACTION_onStatusChanged = 1;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a binder local to this process is returned as is, so calls
         * on it skip marshalling.
         */
        public static onVerifyCallback asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((localInterface != null) && ((localInterface instanceof onVerifyCallback))) {
                return (onVerifyCallback)localInterface;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                default:
                    return super.onTransact(code, data, reply, flags);
                // This code asks for the interface name, so the descriptor is written into reply
                // instead of calling a method.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    NLDeviceStatus deviceStatus = null;
                    // A leading int of 0 means the sender passed null, so no status object is
                    // read.
                    if (data.readInt() != 0) {
                        deviceStatus = NLDeviceStatus.CREATOR.createFromParcel(data);
                    }
                    int score = data.readInt();
                    // Reads must stay in the order Proxy.onFinish writes, or score and array are
                    // taken from the wrong bytes.
                    byte[] array = data.createByteArray();
                    onFinish(deviceStatus, score, array);
                    return true;
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    NLScanStatus scanStatus = null;
                    if (data.readInt() != 0) {
                        scanStatus = NLScanStatus.CREATOR.createFromParcel(data);
                    }
                    onStatusChanged(scanStatus);
            }
            return true;
        }

        /**
         * Only one default may be installed: a second install while one is set throws, and passing
         * null changes nothing and returns false.
         */
        public static boolean setDefaultImpl(onVerifyCallback impl)
        {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static onVerifyCallback getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy
                implements onVerifyCallback
        {
            /**
             * Shared by every Proxy in the process and used only when transact returns false.
             */
            public static onVerifyCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.renlalin.fingerprint.callback.onVerifyCallback";
            }

            public void onStatusChanged(NLScanStatus scanStatus)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.renlalin.fingerprint.callback.onVerifyCallback");
                    if (scanStatus != null)
                    {
                        data.writeInt(1);
                        scanStatus.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    // Flag 1 makes the call one-way, so there is no reply Parcel and this returns
                    // without waiting for the receiver to run.
                    boolean status = this.mRemote.transact(1, data, null, 1);
                    // Example: if transact returns false and a default is installed, the same
                    // scanStatus is delivered to that default in this process.
                    if ((status) || (Stub.getDefaultImpl() == null)) {
                        return;
                    }
                    Stub.getDefaultImpl().onStatusChanged(scanStatus);
                    return;
                }
                finally
                {
                    // Runs on every exit path, including the fallback call and exceptions, so the
                    // obtained Parcel always goes back to the pool.
                    data.recycle();
                }
            }

            public void onFinish(NLDeviceStatus deviceStatus,int score, byte[] array)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.renlalin.fingerprint.callback.onVerifyCallback");
                    if (deviceStatus != null)
                    {
                        data.writeInt(1);
                        deviceStatus.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }

                    data.writeInt(score);
                    data.writeByteArray(array);
                    // Same one-way call and fallback rule as onStatusChanged, under code 2.
                    boolean status = this.mRemote.transact(2, data, null, 1);
                    if ((status) || (Stub.getDefaultImpl() == null)) {
                        return;
                    }
                    Stub.getDefaultImpl().onFinish(deviceStatus,score,array);
                    return;
                }
                finally
                {
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation whose callbacks do nothing; asBinder returns null, so it has no binder to
     * hand to another process.
     */
    public static class Default
            implements onVerifyCallback
    {
        public void onStatusChanged(NLScanStatus scanStatus)
                throws RemoteException
        {}

        public void onFinish(NLDeviceStatus deviceStatus,int score,byte[] array)
                throws RemoteException
        {}



        public IBinder asBinder()
        {
            return null;
        }
    }


}
