/*
 * Connects the IScanner interface across processes through Android Binder, with a server half and
 * a client half. On the server side a subclass implements the abstract IScanner methods, and
 * onTransact decodes each incoming Parcel by transaction code, calls the matching method and
 * writes the reply. On the client side asInterface returns the local object when the binder lives
 * in this process, and otherwise returns a Proxy. The Proxy writes the interface token and
 * arguments, calls transact synchronously and reads the reply in the same order the stub wrote it.
 * Nullable values travel behind a presence byte, where 0 means null. The Proxy does not throw
 * RemoteException: it logs it, returns null, or for scans reports it through the listener.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerType;

public abstract class ScannerStub extends Binder implements IScanner, IInterface {
    /**
     * Every Proxy call writes this token first, and enforceInterface checks it on arrival. It is
     * also the key that queryLocalInterface and attachInterface use, so both sides must use the
     * identical string.
     */
    private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IScanner";
    /**
     * These codes are the contract between Proxy and stub, so renumbering one side breaks calls.
     * scan0 and scan1 share one decode path in onTransact.
     */
    static final int TRANSACTION_scan0 = 1;
    static final int TRANSACTION_scan1 = 2;
    static final int TRANSACTION_stop = 3;
    static final int TRANSACTION_setCameraLight = 4;
    static final int TRANSACTION_getScannerType = 5;
    static final int TRANSACTION_getDescription = 6;
    static final int TRANSACTION_setCmd = 7;
    static final int TRANSACTION_getCmd = 8;

    public ScannerStub() {
        // Registers this object under DESCRIPTOR, so asInterface called in the same process
        // returns it directly and calls skip parceling.
        attachInterface(this, DESCRIPTOR);
    }

    public static IScanner asInterface(IBinder in) {
        if (in == null) {
            return null;
        }
        // This is non-null only for a binder owned by this process. Otherwise the remote binder is
        // wrapped in a Proxy that marshals every call.
        IInterface iin = in.queryLocalInterface(DESCRIPTOR);
        if ((iin != null) && (iin instanceof IScanner)) {
            return (IScanner) iin;
        }
        return new Proxy(in);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // nullValue is reused by several cases as the "value is null" flag, both when reading
        // arguments and when writing replies.
        boolean nullValue;
        boolean nullListener;
        switch (code) {
            case TRANSACTION_scan0:
            case TRANSACTION_scan1:
                data.enforceInterface(DESCRIPTOR);
                // Each nullable argument is preceded by a flag byte, where 0 means null and
                // nothing follows. nullValue and nullListener are true when their flag is 0. Both
                // flags come first, then the context, then the listener binder, which is the order
                // realScan writes them.
                nullValue = data.readByte() == 0;
                nullListener = data.readByte() == 0;
                ScannerContext context = null;
                INewlandScanListener listener = null;
                if (!nullValue) {
                    // Passing ScannerContext's class loader lets the parcel instantiate that class
                    // while unmarshalling.
                    context = data.readParcelable(ScannerContext.class.getClassLoader());
                }
                if (!nullListener) {
                    listener = INewlandScanListener.Stub.asInterface(data.readStrongBinder());
                }
                // A context read for scan0 is dropped. The Proxy's scan(listener) always writes
                // its flag as 0 anyway.
                if (code == TRANSACTION_scan0) {
                    this.scan(listener);
                } else {
                    this.scan(context, listener);
                }
                // writeNoException must come before any payload, because the Proxy calls
                // readException before it reads results.
                reply.writeNoException();
                return true;
            case TRANSACTION_stop:
                data.enforceInterface(DESCRIPTOR);
                this.stop();
                reply.writeNoException();
                return true;
            case TRANSACTION_setCameraLight:
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero byte means true, which matches the 1 or 0 that the Proxy's
                // setCameraLight writes.
                this.setCameraLight(data.readByte() != 0);
                reply.writeNoException();
                return true;
            case TRANSACTION_getScannerType:
                data.enforceInterface(DESCRIPTOR);
                ScannerType type = this.getScannerType();
                reply.writeNoException();
                if (type == null) {
                    nullValue = true;
                } else {
                    nullValue = false;
                }
                // The reply has the same layout as the arguments: a byte 0 alone for null, or a
                // byte 1 followed by the parcelable. Proxy.getScannerType reads it in that order.
                reply.writeByte((byte) (nullValue ? 0 : 1));
                if (!nullValue) {
                    reply.writeParcelable(type, 0);
                }
                return true;
            case TRANSACTION_getDescription:
                data.enforceInterface(DESCRIPTOR);
                String desc = this.getDescription();
                reply.writeNoException();
                if (desc == null) {
                    nullValue = true;
                } else {
                    nullValue = false;
                }
                reply.writeByte((byte) (nullValue ? 0 : 1));
                if (!nullValue) {
                    reply.writeString(desc);
                }
                return true;
        }
        // Unknown codes go to Binder.onTransact, which handles the system transactions and returns
        // false for the rest.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Client-side marshaller. Each call takes two pooled parcels, writes DESCRIPTOR, transacts
     * with flags 0 (blocking until the reply arrives) and recycles both parcels in finally, on
     * every path.
     */
    protected static class Proxy implements IScanner {
        protected IBinder mRemote;

        public Proxy(IBinder mRemote) {
            this.mRemote = mRemote;
        }

        @Override
        public void scan(INewlandScanListener listener) {
            realScan(TRANSACTION_scan0, null, listener);
        }

        private NewlandError methodNotFound(RemoteException e) {
            e.printStackTrace();
            // Wraps the RemoteException in a NewlandError with code 258. Its only caller is
            // realScan's catch.
            return new NewlandError(258, e);
        }

        @Override
        public void scan(ScannerContext context, INewlandScanListener listener) {
            realScan(TRANSACTION_scan1, context, listener);
        }

        /**
         * Writes the layout that onTransact reads: token, context flag, listener flag, the context
         * if present, then the listener binder if present. For example, scan(listener) with a
         * listener writes bytes 0 and 1 followed by the binder.
         */
        private void realScan(int code, ScannerContext context, INewlandScanListener listener) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            boolean nullListener = listener == null;
            boolean nullContext = context == null;
            try {
                _data.writeByte((byte) (nullContext ? 0 : 1));
                _data.writeByte((byte) (nullListener ? 0 : 1));
                if (!nullContext) {
                    _data.writeParcelable(context, 0);
                }
                if (!nullListener) {
                    // The listener goes across as a strong binder, so the server can wrap it with
                    // INewlandScanListener.Stub.asInterface and call back into this process.
                    _data.writeStrongBinder(listener.asBinder());
                }
                mRemote.transact(code, _data, _reply, 0);
                // readException rethrows an exception the remote side wrote in place of
                // writeNoException. Only RemoteException is caught below, so runtime exceptions
                // reach the caller.
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
                // A transport failure is reported through the listener's onError, when a listener
                // was given, instead of being thrown to the caller.
                if (!nullListener) {
                    listener.onError(methodNotFound(e));
                }
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void stop() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                mRemote.transact(TRANSACTION_stop, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                // A transport failure is only logged here, and the caller gets no signal.
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void setCameraLight(boolean on) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                // Written as 1 or 0, which the stub reads as != 0.
                _data.writeByte((byte) (on ? 1 : 0));
                mRemote.transact(TRANSACTION_setCameraLight, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public ScannerType getScannerType() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                mRemote.transact(TRANSACTION_getScannerType, _data, _reply, 0);
                _reply.readException();
                // A 0 flag means the remote returned null. A transport failure below also returns
                // null, so the caller cannot tell the two apart.
                if (_reply.readByte() == 0) {
                    return null;
                }
                // The ScannerType class loader is needed to rebuild the parcelable on this side.
                return _reply.readParcelable(ScannerType.class.getClassLoader());
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public String getDescription() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                mRemote.transact(TRANSACTION_getDescription, _data, _reply, 0);
                _reply.readException();
                if (_reply.readByte() == 0) {
                    return null;
                }
                return _reply.readString();
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
}
