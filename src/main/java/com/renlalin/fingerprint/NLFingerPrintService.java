/*
 * Binder interface of the fingerprint service (package com.newland.nlfingerprintserver, action
 * com.newland.nlfingerprintserver.SERVICE), written in the shape the aidl tool generates.
 */
package com.renlalin.fingerprint;

import com.renlalin.fingerprint.callback.onExtractCallback;
import com.renlalin.fingerprint.callback.onIdentifyCallback;
import com.renlalin.fingerprint.callback.onVerifyCallback;
import com.renlalin.fingerprint.params.NLExtractParameters;
import com.renlalin.fingerprint.params.NLIdentifyParameters;
import com.renlalin.fingerprint.params.NLIdentifyResult;
import com.renlalin.fingerprint.params.NLSecurityLevel;
import com.renlalin.fingerprint.params.NLTemplate;
import com.renlalin.fingerprint.params.NLVerifyParameters;
import com.renlalin.fingerprint.params.NLVerifyResult;

/**
 * Each method maps to one Binder transaction code: Stub.Proxy writes the interface token and the
 * arguments into a Parcel in a fixed order, and Stub.onTransact reads them back in that same order
 * and calls the local implementation. A change to any signature has to be mirrored in this
 * interface, the Proxy method, the onTransact case and the TRANSACTION_ constants together, or the
 * two sides read mismatched data.
 */
public interface NLFingerPrintService extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.renlalin.fingerprint.NLFingerPrintService {
        /**
         * Interface token that every Proxy call writes first and every onTransact case except
         * INTERFACE_TRANSACTION checks with enforceInterface, which throws SecurityException on a
         * mismatch; attachInterface also registers the Stub under it.
         */
        private static final java.lang.String DESCRIPTOR = "com.renlalin.fingerprint.NLFingerPrintService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object to callers
            // in the same process, so asInterface can skip the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.renlalin.fingerprint.NLFingerPrintService interface,
         * generating a proxy if needed.
         */
        public static com.renlalin.fingerprint.NLFingerPrintService asInterface(android.os.IBinder obj) {
            // A null binder gives null rather than a proxy, so callers must check before use.
            if ((obj == null)) {
                return null;
            }
            // Same-process case: the binder is this Stub, and calls go straight to its methods
            // without Parcel marshalling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.renlalin.fingerprint.NLFingerPrintService))) {
                return ((com.renlalin.fingerprint.NLFingerPrintService) iin);
            }
            // Otherwise a new Proxy wraps the binder, and each call on it is marshalled and sent
            // with transact.
            return new com.renlalin.fingerprint.NLFingerPrintService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Service-side dispatch: each case checks the token, unpacks the arguments in the order
         * the matching Proxy method wrote them, calls this object's method, then writes
         * writeNoException ahead of any result, so the Proxy's readException finds the status
         * where it expects it.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Framework query for the interface name, answered with the descriptor alone and
                // without enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_init: {
                    data.enforceInterface(descriptor);
                    this.init();
                    // Void methods reply with the status alone, which the Proxy's readException
                    // consumes.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_connectDevice: {
                    data.enforceInterface(descriptor);
                    this.connectDevice();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_extract: {
                    data.enforceInterface(descriptor);
                    NLExtractParameters _arg0;
                    // Nullable parcelables travel behind a presence int: 0 means the Proxy sent
                    // null and nothing follows, anything else means the object's fields come next
                    // and CREATOR rebuilds them.
                    if ((0 != data.readInt())) {
                        _arg0 = NLExtractParameters.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    onExtractCallback _arg1;
                    // The callback arrives as a binder and is wrapped into an onExtractCallback;
                    // extract writes nothing into the reply but the status, so any extraction
                    // result can reach the caller only through that callback.
                    _arg1 = onExtractCallback.Stub.asInterface(data.readStrongBinder());
                    this.extract(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_saveTemplate: {
                    data.enforceInterface(descriptor);
                    NLTemplate _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = NLTemplate.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    // filePath is read after the template because the Proxy writes it after the
                    // template; swapping the two reads would misparse the parcel.
                    _arg1 = data.readString();
                    this.saveTemplate(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_loadTemplate: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    NLTemplate _result = this.loadTemplate(_arg0);
                    reply.writeNoException();
                    // Results use the same presence int: 1 followed by the template's fields, or 0
                    // alone for null; PARCELABLE_WRITE_RETURN_VALUE marks the write as a return
                    // value.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_verifyLiveWithTemplate: {
                    data.enforceInterface(descriptor);
                    NLVerifyParameters _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = NLVerifyParameters.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    NLTemplate _arg1;
                    // The second argument has its own presence int; with null parameters and a
                    // template set, the parcel holds 0, then 1 and the template's fields.
                    if ((0 != data.readInt())) {
                        _arg1 = NLTemplate.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    onVerifyCallback _arg2;
                    _arg2 = onVerifyCallback.Stub.asInterface(data.readStrongBinder());
                    this.verifyLiveWithTemplate(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_verifyTwoTemplates: {
                    data.enforceInterface(descriptor);
                    NLTemplate _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = NLTemplate.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    NLTemplate _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = NLTemplate.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    NLSecurityLevel _arg2;
                    // Three nullable arguments in a row, each prefixed: with template1 set,
                    // template2 null and a level set, the parcel reads 1, fields, 0, 1, fields.
                    if ((0 != data.readInt())) {
                        _arg2 = NLSecurityLevel.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    // The result goes out only after writeNoException, matching the Proxy, which
                    // reads the status first and the presence int second.
                    NLVerifyResult _result = this.verifyTwoTemplates(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_identifyLiveWithTemplateSet: {
                    data.enforceInterface(descriptor);
                    NLIdentifyParameters _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = NLIdentifyParameters.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    java.util.List<NLTemplate> _arg1;
                    // createTypedArrayList reads the count and elements written by writeTypedList,
                    // with no separate presence int; a null list sent by the Proxy comes back as
                    // null.
                    _arg1 = data.createTypedArrayList(NLTemplate.CREATOR);
                    onIdentifyCallback _arg2;
                    _arg2 = onIdentifyCallback.Stub.asInterface(data.readStrongBinder());
                    this.identifyLiveWithTemplateSet(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_identifyWithTemplateSet: {
                    data.enforceInterface(descriptor);
                    NLTemplate _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = NLTemplate.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    java.util.List<NLTemplate> _arg1;
                    _arg1 = data.createTypedArrayList(NLTemplate.CREATOR);
                    NLSecurityLevel _arg2;
                    // Here the security level follows the template list, so the read order differs
                    // from verifyTwoTemplates, where the level follows the second template.
                    if ((0 != data.readInt())) {
                        _arg2 = NLSecurityLevel.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    NLIdentifyResult _result = this.identifyWithTemplateSet(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_release: {
                    data.enforceInterface(descriptor);
                    this.release();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_terminate: {
                    data.enforceInterface(descriptor);
                    this.terminate();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_convertToBitmapData: {
                    data.enforceInterface(descriptor);
                    byte[] _arg0;
                    // Byte arrays carry their own length, and writeByteArray marks a null array
                    // itself, so neither the argument nor the result needs a presence int.
                    _arg0 = data.createByteArray();
                    byte[] _result = this.convertToBitmapData(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                default: {
                    // Codes not handled above go to Binder's own onTransact.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side, used when the service runs in another process: every method obtains a data
         * and a reply Parcel, writes DESCRIPTOR and the arguments, and calls transact with flags
         * 0, so it blocks until the service's method returns. Any reported exception is then
         * rethrown before a result is read.
         */
        private static class Proxy implements com.renlalin.fingerprint.NLFingerPrintService {
            /**
             * The remote binder that all calls go through; asBinder hands it out so the proxy can
             * itself be passed across Binder.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers from the local constant without any transaction.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void init() throws android.os.RemoteException {
                // Parcels come from a shared pool; the finally block recycles both even when
                // transact or readException throws, and nothing may touch them afterwards.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Synchronous call that returns once the service's init has run and the reply
                    // is filled.
                    mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
                    // Reads the status written by writeNoException, or rethrows the exception the
                    // service reported, so a failure on the service side surfaces here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void connectDevice() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_connectDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Arguments are written in the order onTransact reads them: the presence-prefixed
             * parameters first, then the callback binder.
             */
            @Override
            public void extract(NLExtractParameters parameters, onExtractCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Mirror of the Stub's read: 1 followed by the fields, or 0 alone for null
                    // parameters.
                    if ((parameters != null)) {
                        _data.writeInt(1);
                        parameters.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null callback goes as a null binder, which asInterface on the service side
                    // turns back into null.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_extract, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveTemplate(NLTemplate template, java.lang.String filePath) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((template != null)) {
                        _data.writeInt(1);
                        template.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Must stay after the template, where onTransact expects it.
                    _data.writeString(filePath);
                    mRemote.transact(Stub.TRANSACTION_saveTemplate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public NLTemplate loadTemplate(java.lang.String filePath) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                NLTemplate _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(filePath);
                    mRemote.transact(Stub.TRANSACTION_loadTemplate, _data, _reply, 0);
                    _reply.readException();
                    // 0 means the service returned no template, so loadTemplate returns null;
                    // otherwise the template is rebuilt from the reply.
                    if ((0 != _reply.readInt())) {
                        _result = NLTemplate.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // The template has already been read out of the reply by the time the finally
                // recycles it.
                return _result;
            }

            @Override
            public void verifyLiveWithTemplate(NLVerifyParameters parameters, NLTemplate template, onVerifyCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((parameters != null)) {
                        _data.writeInt(1);
                        parameters.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((template != null)) {
                        _data.writeInt(1);
                        template.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The callback binder goes last, after both presence-prefixed arguments,
                    // matching the Stub's read of the callback.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_verifyLiveWithTemplate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three presence-prefixed arguments and a presence-prefixed result, written and read
             * in the same order by the Stub.
             */
            @Override
            public NLVerifyResult verifyTwoTemplates(NLTemplate template1, NLTemplate template2, NLSecurityLevel securityLevel) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                NLVerifyResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((template1 != null)) {
                        _data.writeInt(1);
                        template1.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((template2 != null)) {
                        _data.writeInt(1);
                        template2.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // With all three arguments null, the data after the token is just 0, 0, 0.
                    if ((securityLevel != null)) {
                        _data.writeInt(1);
                        securityLevel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Blocks until verifyTwoTemplates on the service side has produced its reply.
                    mRemote.transact(Stub.TRANSACTION_verifyTwoTemplates, _data, _reply, 0);
                    _reply.readException();
                    // A null NLVerifyResult from the service arrives as a lone 0 and is returned
                    // as null.
                    if ((0 != _reply.readInt())) {
                        _result = NLVerifyResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void identifyLiveWithTemplateSet(NLIdentifyParameters parameters, java.util.List<NLTemplate> templateSet, onIdentifyCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((parameters != null)) {
                        _data.writeInt(1);
                        parameters.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // writeTypedList writes the element count and then each template, and accepts
                    // a null list; unlike the single argument before it, no presence int is added.
                    _data.writeTypedList(templateSet);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_identifyLiveWithTemplateSet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public NLIdentifyResult identifyWithTemplateSet(NLTemplate template, java.util.List<NLTemplate> templateSet, NLSecurityLevel securityLevel) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                NLIdentifyResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((template != null)) {
                        _data.writeInt(1);
                        template.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The list sits between the template and the security level, the order in
                    // which onTransact reads them.
                    _data.writeTypedList(templateSet);
                    if ((securityLevel != null)) {
                        _data.writeInt(1);
                        securityLevel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_identifyWithTemplateSet, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = NLIdentifyResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void release() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token goes out; the reply holds nothing but the status.
                    mRemote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void terminate() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same shape as release: token out, status back.
                    mRemote.transact(Stub.TRANSACTION_terminate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] convertToBitmapData(byte[] rawData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null rawData is sent as a null array and reaches the service as null.
                    _data.writeByteArray(rawData);
                    mRemote.transact(Stub.TRANSACTION_convertToBitmapData, _data, _reply, 0);
                    _reply.readException();
                    // Reads the array the Stub wrote with writeByteArray; a null result arrives as
                    // null.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, which is 1, so init is 1 and
         * convertToBitmapData is 12. Client and service must number them alike; inserting or
         * reordering one shifts every code after it, and calls then reach the wrong method.
         */
        static final int TRANSACTION_init = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_connectDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_extract = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_saveTemplate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_loadTemplate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_verifyLiveWithTemplate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_verifyTwoTemplates = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_identifyLiveWithTemplateSet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_identifyWithTemplateSet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_terminate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_convertToBitmapData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    }

    /**
     * Takes no arguments and returns nothing; through the Proxy the call blocks until the
     * service's init returns, and a failed transaction or a reported exception shows up as
     * RemoteException.
     */
    public void init() throws android.os.RemoteException;

    public void connectDevice() throws android.os.RemoteException;

    /**
     * Returns once the service's extract method has returned; the reply carries no result, so the
     * extraction outcome comes back only through callback.
     */
    public void extract(NLExtractParameters parameters, onExtractCallback callback) throws android.os.RemoteException;

    public void saveTemplate(NLTemplate template, java.lang.String filePath) throws android.os.RemoteException;

    /**
     * Null when the service returns no template for filePath.
     */
    public NLTemplate loadTemplate(java.lang.String filePath) throws android.os.RemoteException;

    /**
     * Like extract, the outcome is delivered through callback; parameters and template may be null
     * and are sent as such.
     */
    public void verifyLiveWithTemplate(NLVerifyParameters parameters, NLTemplate template, onVerifyCallback callback) throws android.os.RemoteException;

    /**
     * Synchronous: the result comes back in the reply and may be null.
     */
    public NLVerifyResult verifyTwoTemplates(NLTemplate template1, NLTemplate template2, NLSecurityLevel securityLevel) throws android.os.RemoteException;

    /**
     * The outcome comes through callback; templateSet is sent in full with the request.
     */
    public void identifyLiveWithTemplateSet(NLIdentifyParameters parameters, java.util.List<NLTemplate> templateSet, onIdentifyCallback callback) throws android.os.RemoteException;

    /**
     * Synchronous; the result comes in the reply and may be null.
     */
    public NLIdentifyResult identifyWithTemplateSet(NLTemplate template, java.util.List<NLTemplate> templateSet, NLSecurityLevel securityLevel) throws android.os.RemoteException;

    /**
     * Like init and terminate, takes no arguments and gets only the call status back.
     */
    public void release() throws android.os.RemoteException;

    public void terminate() throws android.os.RemoteException;

    /**
     * The converted array comes in the reply and may be null; rawData may be null too.
     */
    public byte[] convertToBitmapData(byte[] rawData) throws android.os.RemoteException;
}
