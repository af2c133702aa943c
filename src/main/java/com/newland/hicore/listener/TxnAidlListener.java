/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener;
/**
 * Carries two calls: onAddPreRecord sends a string and waits for a string answer, and onResult
 * sends a success flag together with a string. Senders wrap the receiver's binder with
 * Stub.asInterface; the receiver extends Stub and is reached through onTransact.
 */
public interface TxnAidlListener extends android.os.IInterface
{
  /** Default implementation for TxnAidlListener. */
  public static class Default implements com.newland.hicore.listener.TxnAidlListener
  {
    @Override public java.lang.String onAddPreRecord(java.lang.String txnResult) throws android.os.RemoteException
    {
      // Returns null, and a proxy that falls back to this Default passes that null on to its
      // caller unchanged.
      return null;
    }
    @Override public void onResult(boolean success, java.lang.String txnResult) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null means a Default instance has no binder and cannot be sent to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.TxnAidlListener
  {
    /**
     * The proxy writes this token and the stub checks it, so both ends must hold the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.TxnAidlListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.TxnAidlListener interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.TxnAidlListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Non-null only for a Stub in this process; calls are then direct, and onAddPreRecord's
      // answer is returned without any parcelling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.TxnAidlListener))) {
        return ((com.newland.hicore.listener.TxnAidlListener)iin);
      }
      return new com.newland.hicore.listener.TxnAidlListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onAddPreRecord:
        {
          // Throws SecurityException on a token mismatch, before any argument is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.onAddPreRecord(_arg0);
          // The status marker comes before the result, matching the proxy, which calls
          // readException before readString.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_onResult:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // A boolean crosses as an int: the proxy writes 1 for true and 0 for false, and any
          // non-zero value reads back as true.
          _arg0 = (0!=data.readInt());
          java.lang.String _arg1;
          // Read after the flag, because the proxy writes the flag first.
          _arg1 = data.readString();
          this.onResult(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Binder returns false for codes it does not know, which the proxy treats as unhandled.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.newland.hicore.listener.TxnAidlListener
    {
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
      @Override public java.lang.String onAddPreRecord(java.lang.String txnResult) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Assigned only on the normal path; the fallback path returns from inside the try.
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(txnResult);
          // Blocks until onAddPreRecord returns on the other side; false means the code was not
          // handled there.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAddPreRecord, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback's result is returned directly, and the finally block still recycles
            // both parcels.
            return getDefaultImpl().onAddPreRecord(txnResult);
          }
          // Must come before readString: it consumes the status written by writeNoException and
          // throws if the remote reported an exception, so _result is never read from a failed
          // reply.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void onResult(boolean success, java.lang.String txnResult) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // For example, onResult(true, "x") writes 1 and then "x", and the stub reads them back
          // in that order.
          _data.writeInt(((success)?(1):(0)));
          _data.writeString(txnResult);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
          // Runs the call locally only when the remote left the code unhandled and a fallback was
          // registered.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onResult(success, txnResult);
            return;
          }
          _reply.readException();
        }
        finally {
          // Runs on every path, so both pooled parcels are always released.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.newland.hicore.listener.TxnAidlListener sDefaultImpl;
    }
    /**
     * onAddPreRecord takes FIRST_CALL_TRANSACTION and onResult the next value; swapping the
     * declarations on one end only would deliver each call to the other method.
     */
    static final int TRANSACTION_onAddPreRecord = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.newland.hicore.listener.TxnAidlListener impl) {
      // Only the first non-null impl is stored; any later call returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.TxnAidlListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public java.lang.String onAddPreRecord(java.lang.String txnResult) throws android.os.RemoteException;
  public void onResult(boolean success, java.lang.String txnResult) throws android.os.RemoteException;
}
