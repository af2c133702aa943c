/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore;
/**
 * A channel's processor served to other apps; beans cross as JSON strings.
 */
public interface IProcessorAidl extends android.os.IInterface
{
  /** Default implementation for IProcessorAidl. */
  public static class Default implements com.newland.hicore.IProcessorAidl
  {
    /**
     * Every method in Default returns false or null, or does nothing, so an instance passed to
     * Stub.setDefaultImpl makes a failed remote call look like "not available" or "no data"
     * instead of failing.
     */
    @Override public boolean isAvailable(java.lang.String txnType) throws android.os.RemoteException
    {
      return false;
    }
    @Override public android.graphics.Bitmap getReceipt(java.lang.String receiptRequest) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getAidConfig() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void executeTxn(java.lang.String onlineRequest, com.newland.hicore.listener.OnlineResultListener onlineResultListener) throws android.os.RemoteException
    {
    }
    @Override public void abortOnline(java.lang.String txnType, java.lang.String onlineId) throws android.os.RemoteException
    {
    }
    @Override public void executeSettle(java.lang.String settleProcessingBeanJson, com.newland.hicore.listener.settle.SettleOnlineResultAidlListener listener) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getVersion() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getChannelName() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void addRecord(boolean isSuccess, java.lang.String transactionInfo, com.newland.hicore.listener.AddRecordAidlListener addRecordAidlListener) throws android.os.RemoteException
    {
    }
    /**
     * No binder backs this object, so asBinder yields null and a Default instance cannot itself be
     * sent to another process.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.IProcessorAidl
  {
    /**
     * The proxy writes this token at the head of every call, and onTransact checks it with
     * enforceInterface; both ends must carry the same string or each call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.IProcessorAidl";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it
      // when the caller lives in the same process, so no proxy or parceling is used there.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.IProcessorAidl interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.IProcessorAidl asInterface(android.os.IBinder obj)
    {
      // A null binder, as from a service that failed to bind, gives null, so callers must check
      // the result before use.
      if ((obj==null)) {
        return null;
      }
      // A non-null local interface means the service object is in this process, and its methods
      // are then called directly on the caller's thread.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.IProcessorAidl))) {
        return ((com.newland.hicore.IProcessorAidl)iin);
      }
      // For a remote binder a new Proxy is built on each call; nothing caches it, so two calls
      // with the same binder give two distinct proxies.
      return new com.newland.hicore.IProcessorAidl.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each case reads arguments in exactly the order the matching Proxy method wrote them, calls
     * the implementation, then writes writeNoException before any result so the proxy's
     * readException finds its header first.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // INTERFACE_TRANSACTION is answered with the descriptor alone and skips
          // enforceInterface, since it is how a caller learns which interface the binder serves.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_isAvailable:
        {
          // enforceInterface consumes the token the proxy wrote; on a mismatch the call is
          // rejected before any argument is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.isAvailable(_arg0);
          reply.writeNoException();
          // The boolean crosses as an int, 1 or 0; the proxy treats any nonzero value as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getReceipt:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.graphics.Bitmap _result = this.getReceipt(_arg0);
          reply.writeNoException();
          // A 1 or 0 flag comes before the bitmap so the proxy can tell a null result from a
          // parceled one; the proxy reads this flag before creating anything.
          if ((_result!=null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the bitmap as a return value as it is written
            // into the reply.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getAidConfig:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getAidConfig();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_executeTxn:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.OnlineResultListener _arg1;
          // A null binder from the caller becomes a null listener here, because asInterface
          // returns null for null, so executeTxn must accept a missing listener.
          _arg1 = com.newland.hicore.listener.OnlineResultListener.Stub.asInterface(data.readStrongBinder());
          // The reply is sent only after executeTxn returns; the outcome is expected through the
          // listener, and the reply itself carries only the exception header.
          this.executeTxn(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_abortOnline:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          // txnType is read before onlineId, matching the proxy's write order; swapping either
          // side's order would hand each value to the other parameter.
          this.abortOnline(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_executeSettle:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.settle.SettleOnlineResultAidlListener _arg1;
          // The settle listener is unwrapped the same way as the online listener, so a null binder
          // reaches executeSettle as null.
          _arg1 = com.newland.hicore.listener.settle.SettleOnlineResultAidlListener.Stub.asInterface(data.readStrongBinder());
          this.executeSettle(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getVersion:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getVersion();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getChannelName:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getChannelName();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_addRecord:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // isSuccess arrives as an int written as 1 or 0; any nonzero value is read as true.
          _arg0 = (0!=data.readInt());
          java.lang.String _arg1;
          _arg1 = data.readString();
          com.newland.hicore.listener.AddRecordAidlListener _arg2;
          // The listener is read last because the proxy writes it after the int and the string.
          _arg2 = com.newland.hicore.listener.AddRecordAidlListener.Stub.asInterface(data.readStrongBinder());
          this.addRecord(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed here, such as those from a peer with more methods, fall to
          // Binder.onTransact.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side of the interface: each method takes two pooled parcels, writes the token and
     * arguments, makes a blocking two-way transact with flags 0, reads the reply and recycles both
     * parcels in finally.
     */
    private static class Proxy implements com.newland.hicore.IProcessorAidl
    {
      /**
       * The remote binder that every call goes through; asBinder hands it back so the proxy can be
       * passed on or compared.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public boolean isAvailable(java.lang.String txnType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(txnType);
          // transact returns false when the remote side does not handle the code; only then, and
          // only if a default has been set, the call is sent to that default instead.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isAvailable, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isAvailable(txnType);
          }
          // readException rethrows here any exception the service reported with writeException, so
          // the result int is read only after a clean header.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public android.graphics.Bitmap getReceipt(java.lang.String receiptRequest) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.graphics.Bitmap _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(receiptRequest);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getReceipt, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getReceipt(receiptRequest);
          }
          _reply.readException();
          // A zero flag means the service returned null, and no bitmap data follows in the reply.
          if ((0!=_reply.readInt())) {
            _result = android.graphics.Bitmap.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getAidConfig() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAidConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAidConfig();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void executeTxn(java.lang.String onlineRequest, com.newland.hicore.listener.OnlineResultListener onlineResultListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(onlineRequest);
          // A null listener is sent as a null binder, which the stub turns back into null.
          _data.writeStrongBinder((((onlineResultListener!=null))?(onlineResultListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_executeTxn, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().executeTxn(onlineRequest, onlineResultListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void abortOnline(java.lang.String txnType, java.lang.String onlineId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(txnType);
          _data.writeString(onlineId);
          // With flags 0 this blocks until the service's abortOnline has returned, even though the
          // method has no result.
          boolean _status = mRemote.transact(Stub.TRANSACTION_abortOnline, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().abortOnline(txnType, onlineId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void executeSettle(java.lang.String settleProcessingBeanJson, com.newland.hicore.listener.settle.SettleOnlineResultAidlListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(settleProcessingBeanJson);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_executeSettle, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().executeSettle(settleProcessingBeanJson, listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getVersion();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getChannelName() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getChannelName, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getChannelName();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void addRecord(boolean isSuccess, java.lang.String transactionInfo, com.newland.hicore.listener.AddRecordAidlListener addRecordAidlListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isSuccess)?(1):(0)));
          _data.writeString(transactionInfo);
          // The int for isSuccess goes first, then the string, then the listener, matching the
          // stub's read order.
          _data.writeStrongBinder((((addRecordAidlListener!=null))?(addRecordAidlListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_addRecord, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().addRecord(isSuccess, transactionInfo, addRecordAidlListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * The fallback is a single static slot shared by every proxy of this interface in the
       * process, and Stub.setDefaultImpl fills it.
       */
      public static com.newland.hicore.IProcessorAidl sDefaultImpl;
    }
    /**
     * Each code is an offset from FIRST_CALL_TRANSACTION in declaration order, for example
     * getReceipt is FIRST_CALL_TRANSACTION + 1; both processes must number methods the same way,
     * so inserting or reordering methods breaks peers built with the old numbering.
     */
    static final int TRANSACTION_isAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getReceipt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getAidConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_executeTxn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_abortOnline = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_executeSettle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getChannelName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_addRecord = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    /**
     * Only the first non-null implementation is kept: a second call, or a call with null, returns
     * false and leaves the slot unchanged.
     */
    public static boolean setDefaultImpl(com.newland.hicore.IProcessorAidl impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until setDefaultImpl has succeeded, which is why each proxy method checks for
     * null before falling back.
     */
    public static com.newland.hicore.IProcessorAidl getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * On the caller's side each method here may throw RemoteException when the service process is
   * gone or the call cannot be delivered.
   */
  public boolean isAvailable(java.lang.String txnType) throws android.os.RemoteException;
  public android.graphics.Bitmap getReceipt(java.lang.String receiptRequest) throws android.os.RemoteException;
  public java.lang.String getAidConfig() throws android.os.RemoteException;
  /**
   * With a local service this runs on the caller's thread; through a proxy it runs on a binder
   * thread of the service process.
   */
  public void executeTxn(java.lang.String onlineRequest, com.newland.hicore.listener.OnlineResultListener onlineResultListener) throws android.os.RemoteException;
  public void abortOnline(java.lang.String txnType, java.lang.String onlineId) throws android.os.RemoteException;
  public void executeSettle(java.lang.String settleProcessingBeanJson, com.newland.hicore.listener.settle.SettleOnlineResultAidlListener listener) throws android.os.RemoteException;
  public java.lang.String getVersion() throws android.os.RemoteException;
  public java.lang.String getChannelName() throws android.os.RemoteException;
  /**
   * isSuccess travels as an int on the wire, but callers pass and implementations receive a plain
   * boolean.
   */
  public void addRecord(boolean isSuccess, java.lang.String transactionInfo, com.newland.hicore.listener.AddRecordAidlListener addRecordAidlListener) throws android.os.RemoteException;
}
