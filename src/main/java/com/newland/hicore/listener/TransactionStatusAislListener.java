/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener;
/**
 * A status text travels one way through status: a sender wraps the receiver's binder with
 * Stub.asInterface, and the receiver extends Stub and gets each message in status by way of
 * onTransact.
 */
public interface TransactionStatusAislListener extends android.os.IInterface
{
  /** Default implementation for TransactionStatusAislListener. */
  public static class Default implements com.newland.hicore.listener.TransactionStatusAislListener
  {
    /**
     * Ignores the message.
     */
    @Override public void status(java.lang.String statusMessage) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null means a Default instance has no binder and cannot be handed to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.TransactionStatusAislListener
  {
    /**
     * Both ends must agree on this string: the proxy writes it and enforceInterface checks it.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.TransactionStatusAislListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.TransactionStatusAislListener interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.TransactionStatusAislListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Non-null only when the Stub lives in this process; then statusMessage reaches it as the
      // same String object instead of being parcelled.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.TransactionStatusAislListener))) {
        return ((com.newland.hicore.listener.TransactionStatusAislListener)iin);
      }
      return new com.newland.hicore.listener.TransactionStatusAislListener.Stub.Proxy(obj);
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
        case TRANSACTION_status:
        {
          // Rejects the parcel with SecurityException when its leading token is not DESCRIPTOR.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Read in the order the proxy wrote it; a null statusMessage written with writeString
          // comes back as null.
          _arg0 = data.readString();
          this.status(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes fall through to Binder, which returns false for them.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.newland.hicore.listener.TransactionStatusAislListener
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
      @Override public void status(java.lang.String statusMessage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The string must follow the token, because the stub reads them in that order.
          _data.writeString(statusMessage);
          // Blocks until status returns on the other side; false means the remote did not
          // recognise the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_status, _data, _reply, 0);
          // A local fallback runs only when one was registered through setDefaultImpl and the
          // remote left the code unhandled.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().status(statusMessage);
            return;
          }
          // Rethrows an exception reported by the remote, and returns quietly when the stub wrote
          // writeNoException.
          _reply.readException();
        }
        finally {
          // Releases both parcels even on the fallback return or when an exception is thrown.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.newland.hicore.listener.TransactionStatusAislListener sDefaultImpl;
    }
    /**
     * The single code of this interface; sender and receiver must use the same value.
     */
    static final int TRANSACTION_status = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.newland.hicore.listener.TransactionStatusAislListener impl) {
      // The first non-null impl wins; later calls return false and leave it in place.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.TransactionStatusAislListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void status(java.lang.String statusMessage) throws android.os.RemoteException;
}
