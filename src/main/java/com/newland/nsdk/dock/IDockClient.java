/*
 * Declares a Binder interface for a dock service, plus a client-side proxy that turns each
 * interface call into one blocking Binder transaction. Each proxy method obtains a request Parcel
 * and a reply Parcel, writes the interface token and then its arguments in a fixed order, and
 * calls transact on the shared remote IBinder with a code of its own. It then rethrows any
 * exception the service wrote, reads any result, and recycles both parcels. Several array, list
 * and model arguments act as out or in-out parameters, filled in place from the reply. The
 * receiving side must read and write fields in exactly this order and under these codes, or values
 * shift into the wrong fields.
 */
package com.newland.nsdk.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.nsdk.dock.model.EthernetConfig;
import com.newland.nsdk.dock.model.USBInfo;

import java.util.List;

/**
 * Every method declares RemoteException because each call crosses a process boundary through the
 * proxy. The int results are whatever the service writes back, and this side checks no ranges on
 * them.
 */
public interface IDockClient extends IInterface {

    public int getType() throws android.os.RemoteException;

    public int getVersion() throws android.os.RemoteException;

    /**
     * The type and the callback travel in the same transaction. The callback goes over as a binder
     * object, not as data, so the service receives a live reference into this process.
     */
    public void registerCallback(int type, ServiceCallback callback) throws android.os.RemoteException;

    public void registerScanCallback(ScanCallback callback) throws RemoteException;

    public int getDeviceId() throws android.os.RemoteException;

    public void setLabel(String key) throws android.os.RemoteException;

    public int getCount() throws android.os.RemoteException;

    public int setPair(int deviceId, int data) throws android.os.RemoteException;

    public int getItem(int idx) throws android.os.RemoteException;

    public int setValue(int idx, int val) throws android.os.RemoteException;

    /**
     * buf is an out parameter. Its length is sent as the requested count, and the reply's ints
     * overwrite buf in place.
     */
    public int getIntArray(int[] buf) throws android.os.RemoteException;

    public int setString(int type, String data) throws android.os.RemoteException;

    /**
     * data is an out parameter sized by the caller. Only its length goes out, and the strings come
     * back into the same array.
     */
    public int getStringArray(String[] data) throws android.os.RemoteException;

    public int setStringArray(int type, int idx, String[] data) throws android.os.RemoteException;

    /**
     * info is in-out. Its fields are sent, and the service may send back a copy that replaces
     * them.
     */
    public int setUsbInfo(int idx, USBInfo info) throws android.os.RemoteException;

    public int writeData(int deviceId, int actionId, byte[] data) throws android.os.RemoteException;

    /**
     * len and the capacity of data are sent as two separate values. data is filled from the reply.
     */
    public int readData(int deviceId, int actionId, int len, byte[] data) throws android.os.RemoteException;

    public int setOption(int idx, int val) throws android.os.RemoteException;

    public int getOption(int idx) throws android.os.RemoteException;

    public int getCode(int idx) throws android.os.RemoteException;

    public int getState(int idx) throws android.os.RemoteException;

    public int getMode() throws android.os.RemoteException;

    public int setFlag(int idx, boolean flag) throws android.os.RemoteException;

    public int setPowerFlag(boolean flag) throws android.os.RemoteException;

    public int setFlagPair(int deviceId, int flag) throws android.os.RemoteException;


    public int setEnabled(boolean flag) throws android.os.RemoteException;

    public boolean isEnabled() throws android.os.RemoteException;

    public int setLevel(int idx, int level) throws android.os.RemoteException;

    public int setEthernetConfig(EthernetConfig config) throws android.os.RemoteException;

    /**
     * config is an out parameter that is filled only when the reply marks a value as present.
     */
    public int getEthernetConfig(EthernetConfig config) throws android.os.RemoteException;

    public int readBlock(int deviceId, int type, int addr, int len, byte[] data) throws android.os.RemoteException;

    public int writeBlock(int deviceId, int type, int addr, byte[] data) throws android.os.RemoteException;

    public int readArray(byte[] data) throws android.os.RemoteException;

    public void start() throws android.os.RemoteException;

    public void stop() throws android.os.RemoteException;

    public void release() throws android.os.RemoteException;


    public void reset() throws android.os.RemoteException;

    public int getPort() throws android.os.RemoteException;

    public int setRange(int idx, int val) throws android.os.RemoteException;

    public int setTimeout(int idx, int val) throws android.os.RemoteException;

    public int getTimeout() throws android.os.RemoteException;

    public int getIndex(int idx) throws android.os.RemoteException;

    public void setIndex(int idx) throws android.os.RemoteException;

    public String getText() throws android.os.RemoteException;

    public boolean isReady() throws android.os.RemoteException;

    /**
     * The interface calls the second parameter actionType here, but writeData and readData call it
     * actionId. Only its position on the wire matters.
     */
    public int getLength(int deviceId, int actionType) throws android.os.RemoteException;

    public int getAvailable() throws android.os.RemoteException;

    public int getSize() throws android.os.RemoteException;

    public int readBytes(int startPos, byte[] dataR) throws android.os.RemoteException;

    public int setNamedFlag(String name, boolean flag) throws android.os.RemoteException;

    public int setName(String name) throws android.os.RemoteException;

    public int removeName(String name) throws android.os.RemoteException;

    public int findName(String name) throws android.os.RemoteException;

    public int checkName(String name) throws android.os.RemoteException;

    public int computeOp(int op1, int op2) throws android.os.RemoteException;

    public int setNamedValue(int val, String name) throws android.os.RemoteException;

    public int getInfo(int idx) throws android.os.RemoteException;

    public int getBattery() throws android.os.RemoteException;

    /**
     * list is resized to match the reply and overwritten with its strings, so it must be mutable.
     */
    public int fetchList(List<String> list) throws android.os.RemoteException;

    public int getList(List<String> list) throws android.os.RemoteException;

    public int fetchStrings(String[] data) throws android.os.RemoteException;

    public int getStringList(int idx, List list) throws android.os.RemoteException;

    public int fetchNames(String[] data) throws android.os.RemoteException;

    public int queryStatus() throws android.os.RemoteException;

    /**
     * Abstract base that extends Binder, so a concrete subclass can act as the local Binder object
     * for IDockClient. It also hosts the Proxy used on the calling side.
     */
    abstract class Stub extends Binder implements IDockClient {

        /**
         * Success value 0 under a name. The proxy methods do not return it themselves; they pass
         * back whatever int the service replies.
         */
        public static final int OK = 0;

        /**
         * 通过 Binder 转发调用的远程代理
         */
        public static final class Proxy implements IDockClient {

            /**
             * Stores the handle that every later call goes through. A null obj is accepted here,
             * but the first method call would then throw NullPointerException at transact.
             */
            public Proxy(IBinder obj) {
                remote = obj;
            }

            /**
             * Public and mutable, and read afresh by every method, so replacing it sends later
             * calls to a different binder. No two proxy methods use the same transaction code, so
             * a new method needs a code unused by all the others.
             */
            public IBinder remote;

            /**
             * Returns the handle the proxy was built with, so the proxy can be handed back through
             * Binder or compared by its binder identity.
             */
            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Uses code 1 and writes the type before the callback binder. Because of the cast, obj
             * must be a ServiceCallback.Stub or null; any other ServiceCallback implementation
             * throws ClassCastException before anything is sent.
             */
            @Override
            public void registerCallback(int type, ServiceCallback obj) throws RemoteException {
                // Both parcels come from the shared Parcel pool. The finally block returns them
                // even when transact or readException throws, so neither may be used once the
                // method has left.
                Parcel parcel = Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    // Every proxy method writes this same descriptor first, so the receiving side
                    // can check the interface before reading any arguments.
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(type);
                    parcel.writeStrongBinder((ServiceCallback.Stub) obj);
                    // Flags 0 make the call synchronous: the thread blocks until the service has
                    // replied. A false return from transact does not end the method; it still goes
                    // on to read the reply.
                    if (!remote.transact(1, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    // Consumes the reply's exception header and rethrows a service-side exception
                    // here. It must come before any result is read, because the header precedes
                    // the return value in the reply.
                    reply.readException();
                } finally {
                    // Runs on every path, including when an exception was rethrown above.
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 58 and sends only the token. The first int after the exception header is
             * returned as the type.
             */
            @Override
            public int getType() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(58, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    // The return value is read before the finally block runs, so the reply is
                    // still valid at this point and is recycled afterwards.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 66 and has no arguments. The reply carries a single int after the header.
             */
            @Override
            public int getVersion() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(66, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 40. Unlike registerCallback, only the binder is written, with no type int.
             * callback must be a ScanCallback.Stub or null, or the cast throws ClassCastException.
             */
            @Override
            public void registerScanCallback(ScanCallback callback) throws RemoteException{
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeStrongBinder((ScanCallback.Stub) callback);
                    if (!remote.transact(40, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 59 with an empty argument list. The returned int is read straight from the
             * reply.
             */
            @Override
            public int getDeviceId() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(59, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 38 and writes only the string; Parcel encodes a null key as length -1. The
             * reply holds nothing but the exception header, so an exception is the only feedback.
             */
            @Override
            public void setLabel(String key) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeString(key);
                    if (!remote.transact(38, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 13 with no arguments and returns the service's int unchanged.
             */
            @Override
            public int getCount() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(13, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 26 and writes deviceId before data. The service has to read the two ints
             * in that same order.
             */
            @Override
            public int setPair(int deviceId, int data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(deviceId);
                    parcel.writeInt(data);
                    if (!remote.transact(26, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 7 and sends idx as the only argument.
             */
            @Override
            public int getItem(int idx) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    if (!remote.transact(7, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 43 with idx then val. setOption, setRange, setTimeout and setLevel share
             * this two-int layout, so only the transaction code tells them apart.
             */
            @Override
            public int setValue(int idx, int val) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    parcel.writeInt(val);
                    if (!remote.transact(43, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 62 and sends only buf.length, not the contents. The reply holds the result
             * int followed by an int array. readIntArray throws RuntimeException when the array in
             * the reply has a different length. For example, an 8-int buf sends 8; a reply of 8
             * ints fills buf[0] to buf[7], while a reply of 5 throws. A null buf throws
             * NullPointerException before transact.
             */
            @Override
            public int getIntArray(int[] buf) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(buf.length);
                    if (!remote.transact(62, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    // The result int precedes the array in the reply, so these two reads cannot be
                    // swapped.
                    int retV = reply.readInt();
                    reply.readIntArray(buf);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 6 and writes type before the string. A null string is allowed and travels
             * as length -1.
             */
            @Override
            public int setString(int type, String data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(type);
                    parcel.writeString(data);
                    if (!remote.transact(6, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 65. As with getIntArray, data.length is sent, and readStringArray throws
             * RuntimeException if the reply's string count differs from it.
             */
            @Override
            public int getStringArray(String[] data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(data.length);
                    if (!remote.transact(65, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readStringArray(data);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 50 and writes type, idx and then the whole array. writeStringArray puts
             * the count first, or -1 for a null array.
             */
            @Override
            public int setStringArray(int type, int idx, String[] data) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(type);
                    parcel.writeInt(idx);
                    parcel.writeStringArray(data);
                    if (!remote.transact(50, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 22. After idx it writes a present marker of 1 unconditionally and then
             * info's own fields, so info must be non-null or writeToParcel throws
             * NullPointerException before transact.
             */
            @Override
            public int setUsbInfo(int idx, USBInfo info) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    parcel.writeInt(1);
                    info.writeToParcel(parcel, 0);
                    if (!remote.transact(22, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    // The reply holds the result, then a marker, then the fields. The result is
                    // read first so that the marker lines up.
                    int retV = reply.readInt();
                    // A nonzero marker means the service sent info back, and its fields overwrite
                    // the caller's object in place. A zero marker leaves info as the caller sent
                    // it.
                    if (reply.readInt() != 0) {
                        info.readFromParcel(reply);
                    }
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 9 and writes deviceId, actionType and then the byte array with its length
             * prefix. A null array is encoded as length -1. The parameter is named actionId in the
             * interface; only its position on the wire counts.
             */
            @Override
            public int writeData(int deviceId, int actionType, byte[] data) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(deviceId);
                    parcel.writeInt(actionType);
                    parcel.writeByteArray(data);
                    if (!remote.transact(9, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 8 and sends deviceId, actionType, len and data.length, in that order. len
             * and the capacity are separate values. readByteArray throws RuntimeException unless
             * the reply's array has exactly data.length bytes. For example, len 16 with a 64-byte
             * buffer sends 16 and 64, and the reply must carry 64 bytes.
             */
            @Override
            public int readData(int deviceId, int actionType, int len, byte[] data) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(deviceId);
                    parcel.writeInt(actionType);
                    parcel.writeInt(len);
                    parcel.writeInt(data.length);
                    if (!remote.transact(8, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readByteArray(data);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 16 with idx then val. It has the same layout as setValue, so only the code
             * distinguishes the two calls.
             */
            @Override
            public int setOption(int idx, int val) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    parcel.writeInt(val);
                    if (!remote.transact(16, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 12 and sends idx. The reply's int is returned unchanged.
             */
            @Override
            public int getOption(int idx) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    if (!remote.transact(12, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 11 with idx as the single argument.
             */
            @Override
            public int getCode(int idx) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    if (!remote.transact(11, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 21 with idx as the single argument.
             */
            @Override
            public int getState(int idx) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    if (!remote.transact(21, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 23 and writes no arguments beyond the token.
             */
            @Override
            public int getMode() throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(23, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 27 and writes idx, then the boolean encoded as 1 for true and 0 for false.
             */
            @Override
            public int setFlag(int idx, boolean flag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    parcel.writeInt(flag ? 1 : 0);
                    if (!remote.transact(27, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 25. The only argument is the boolean encoded as int 1 or 0.
             */
            @Override
            public int setPowerFlag(boolean flag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(flag ? 1 : 0);
                    if (!remote.transact(25, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 20. flag is an int here and is sent as it stands, not narrowed to 1 or 0
             * as in setFlag.
             */
            @Override
            public int setFlagPair(int deviceId, int flag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(deviceId);
                    parcel.writeInt(flag);
                    if (!remote.transact(20, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 24 and writes the boolean as 1 or 0.
             */
            @Override
            public int setEnabled(boolean flag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(flag ? 1 : 0);
                    if (!remote.transact(24, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 34. retV starts false, and any nonzero reply int turns it true, so for
             * example a reply of 2 reads as enabled.
             */
            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    boolean retV = false;
                    if (!remote.transact(34, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) retV = true;
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 17 with idx then level, in the same two-int layout as setValue.
             */
            @Override
            public int setLevel(int idx, int level) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    parcel.writeInt(level);
                    if (!remote.transact(17, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 33. A null config is written as marker 0 with no fields; a non-null one as
             * marker 1 followed by its own fields. The service has to test the marker before
             * reading any fields.
             */
            @Override
            public int setEthernetConfig(EthernetConfig netBean) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (netBean != null) {
                        parcel.writeInt(1);
                        netBean.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (!remote.transact(33, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 32 and sends only the token. The reply holds the result int, a marker, and
             * then the fields when the marker is nonzero.
             */
            @Override
            public int getEthernetConfig(EthernetConfig netBean) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(32, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int ret = reply.readInt();
                    // netBean is filled in place only when the marker is nonzero, and must be
                    // non-null in that case. With marker 0 it stays untouched, so its contents
                    // alone do not show whether the service sent a config.
                    if (reply.readInt() != 0) {
                        netBean.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 18 and sends deviceId, actionType, addr, len and data.length. The reply's
             * byte array must match data.length exactly, or readByteArray throws RuntimeException.
             */
            @Override
            public int readBlock(int deviceId, int actionType, int addr, int len, byte[] data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(deviceId);
                    parcel.writeInt(actionType);
                    parcel.writeInt(addr);
                    parcel.writeInt(len);
                    parcel.writeInt(data.length);
                    if (!remote.transact(18, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readByteArray(data);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 19 and writes addr and then the array. No separate length is sent, because
             * the array's own length prefix carries it.
             */
            @Override
            public int writeBlock(int deviceId, int actionType, int addr, byte[] data) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(deviceId);
                    parcel.writeInt(actionType);
                    parcel.writeInt(addr);
                    parcel.writeByteArray(data);
                    if (!remote.transact(19, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 36 and sends only the buffer's capacity. The bytes come back into data,
             * whose length must equal the reply's array length.
             */
            @Override
            public int readArray(byte[] data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(data.length);
                    if (!remote.transact(36, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readByteArray(data);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 28 with no arguments and no result. The reply holds only the exception
             * header.
             */
            @Override
            public void start() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(28, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 29. Like start, it reports failure only through a rethrown exception.
             */
            @Override
            public void stop() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(29, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 31. It does not clear remote, so this proxy can still issue calls
             * afterwards.
             */
            @Override
            public void release() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(31, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 30, with the same empty request and header-only reply as start and stop.
             */
            @Override
            public void reset() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(30, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 41 with no arguments and returns the reply int.
             */
            @Override
            public int getPort() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(41, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 42 with idx then val, in the shared two-int layout.
             */
            @Override
            public int setRange(int idx, int val) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    parcel.writeInt(val);
                    if (!remote.transact(42, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 14 with idx then val. getTimeout takes no idx, so it is not a per-index
             * counterpart of this call.
             */
            @Override
            public int setTimeout(int idx, int val) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    parcel.writeInt(val);
                    if (!remote.transact(14, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 35 and sends only the token.
             */
            @Override
            public int getTimeout() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(35, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 52 and sends idx. The int after the header is returned.
             */
            @Override
            public int getIndex(int idx) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    if (!remote.transact(52, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 2 and sends idx. The reply carries only the exception header.
             */
            @Override
            public void setIndex(int idx) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    if (!remote.transact(2, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 37. readString returns null when the service wrote a null string, so
             * callers must allow for null.
             */
            @Override
            public String getText() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(37, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 39 and decodes the result the same way as isEnabled: zero is false and any
             * other int is true.
             */
            @Override
            public boolean isReady() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    boolean retV = false;
                    if (!remote.transact(39, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) retV = true;
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 60 and sends deviceId then actionType.
             */
            @Override
            public int getLength(int deviceId, int actionType) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(deviceId);
                    parcel.writeInt(actionType);
                    if (!remote.transact(60, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 3 with an empty argument list.
             */
            @Override
            public int getAvailable() throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(3, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 61 with an empty argument list.
             */
            @Override
            public int getSize() throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(61, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 4 and sends startPos, then the capacity of dataR. The reply's bytes fill
             * dataR, and their count must equal dataR.length or readByteArray throws
             * RuntimeException.
             */
            @Override
            public int readBytes(int startPos, byte[] dataR) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(startPos);
                    parcel.writeInt(dataR.length);
                    if (!remote.transact(4, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readByteArray(dataR);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 48 and writes the name first, then the flag as 1 or 0.
             */
            @Override
            public int setNamedFlag(String name, boolean flag) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeString(name);
                    parcel.writeInt(flag ? 1 : 0);
                    if (!remote.transact(48, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 45. setName, removeName, findName and checkName all send one string and
             * read one int, so their codes are the only difference between them.
             */
            @Override
            public int setName(String name) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeString(name);
                    if (!remote.transact(45, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 44 and sends one string.
             */
            @Override
            public int removeName(String name) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeString(name);
                    if (!remote.transact(44, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 46 and sends one string.
             */
            @Override
            public int findName(String name) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeString(name);
                    if (!remote.transact(46, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 47 and sends one string.
             */
            @Override
            public int checkName(String name) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeString(name);
                    if (!remote.transact(47, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 15 and writes op1 then op2. The result is computed by the service; the
             * proxy does no arithmetic itself.
             */
            @Override
            public int computeOp(int op1, int op2) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(op1);
                    parcel.writeInt(op2);
                    if (!remote.transact(15, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 5 and writes the int before the string, the reverse of setNamedFlag's
             * order, so the service has to read val first.
             */
            @Override
            public int setNamedValue(int val, String name) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(val);
                    parcel.writeString(name);
                    if (!remote.transact(5, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 67 and sends idx.
             */
            @Override
            public int getInfo(int idx) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    if (!remote.transact(67, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 68 with no arguments and returns the reply int unchanged.
             */
            @Override
            public int getBattery() throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(68, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 49 and sends no size. readStringList overwrites the list's leading
             * entries, appends extra strings and removes surplus ones. For example, a 3-entry list
             * with a 5-string reply gets 3 replaced and 2 appended, and a 1-string reply leaves a
             * single entry. A fixed-size list throws UnsupportedOperationException when its size
             * has to change.
             */
            @Override
            public int fetchList(List<String> list) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(49, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readStringList(list);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 55 with the same layout as fetchList; only the code differs.
             */
            @Override
            public int getList(List<String> list) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(55, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readStringList(list);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 63. data.length is sent, and the reply must carry exactly that many
             * strings.
             */
            @Override
            public int fetchStrings(String[] data) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(data.length);
                    if (!remote.transact(63, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readStringArray(data);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 51 with a raw List, so readStringList fills it unchecked. The reply is
             * read the same way as in fetchList.
             */
            @Override
            public int getStringList(int idx, List list) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(idx);
                    // This second int is the fixed value 967, not taken from any argument. The
                    // receiving side still has to read it to stay aligned with the request.
                    parcel.writeInt(967);
                    if (!remote.transact(51, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readStringList(list);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 54. data.length fixes the string count that the reply must match.
             */
            @Override
            public int fetchNames(String[] data) throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    parcel.writeInt(data.length);
                    if (!remote.transact(54, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    int retV = reply.readInt();
                    reply.readStringArray(data);
                    return retV;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Uses code 53 and sends only the token. The reply int is returned as it stands.
             */
            @Override
            public int queryStatus() throws RemoteException {
                Parcel parcel = android.os.Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.newland.nsdk.dock.IDockClient");
                    if (!remote.transact(53, parcel, reply, 0)) {
                        int code = Stub.OK;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
