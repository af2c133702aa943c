/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener.dcc;
/**
 * Success-or-failure callback carried over Binder. The receiver extends Stub and implements
 * onSuccess with a result string and onFailed with an error code and message; callers use
 * asInterface to get the local object or a Proxy.
 */
public interface DccConfirmAidlListener extends android.os.IInterface
{
  /** Default implementation for DccConfirmAidlListener. */
  public static class Default implements com.newland.hicore.listener.dcc.DccConfirmAidlListener
  {
    /**
     * Both Default methods are empty, so as a fallback it ignores results and errors alike.
     */
    @Override public void onSuccess(java.lang.String dccResult) throws android.os.RemoteException
    {
    }
    @Override public void onFailed(int errorCode, java.lang.String errorMsg) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Nothing Binder-backed stands behind Default.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.dcc.DccConfirmAidlListener
  {
    /**
     * Must be identical in both processes: written as the token by the Proxy and checked by
     * enforceInterface.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.dcc.DccConfirmAidlListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object so in-process asInterface calls return it without a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.dcc.DccConfirmAidlListener interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.dcc.DccConfirmAidlListener asInterface(android.os.IBinder obj)
    {
      // Returns null for a null binder.
      if ((obj==null)) {
        return null;
      }
      // Finds a same-process implementation attached under DESCRIPTOR, if there is one.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.dcc.DccConfirmAidlListener))) {
        return ((com.newland.hicore.listener.dcc.DccConfirmAidlListener)iin);
      }
      // Otherwise the binder is remote, and method calls become transactions.
      return new com.newland.hicore.listener.dcc.DccConfirmAidlListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each case checks the token and then reads arguments in the Proxy's write order before
     * invoking the local method.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Replies to the framework's descriptor query.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // A null dccResult written by the Proxy comes back as null here.
          _arg0 = data.readString();
          this.onSuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFailed:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // errorCode is read before errorMsg, the same order the Proxy writes them.
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onFailed(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes outside this interface are left to Binder and reported as unhandled.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Remote-side wrapper holding only the target binder; each call is one blocking transaction.
     */
    private static class Proxy implements com.newland.hicore.listener.dcc.DccConfirmAidlListener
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
      @Override public void onSuccess(java.lang.String dccResult) throws android.os.RemoteException
      {
        // Both parcels are pooled and recycled in finally, including on the fallback return and
        // when an exception is thrown.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(dccResult);
          // Flags 0 waits for the remote onSuccess; a false status means the code was not handled
          // remotely.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSuccess(dccResult);
            return;
          }
          // Rethrows an exception the remote method recorded.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFailed(int errorCode, java.lang.String errorMsg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errorCode);
          _data.writeString(errorMsg);
          // Same order and fallback as onSuccess: the int code goes first, then the message
          // string.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFailed, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFailed(errorCode, errorMsg);
            return;
          }
          // Surfaces a remote exception raised by onFailed.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Process-wide fallback shared by every Proxy of this interface.
       */
      public static com.newland.hicore.listener.dcc.DccConfirmAidlListener sDefaultImpl;
    }
    /**
     * onSuccess takes the first call code and onFailed the next, so the method order fixes both
     * values.
     */
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.newland.hicore.listener.dcc.DccConfirmAidlListener impl) {
      // Only the first non-null implementation is kept; anything later returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.dcc.DccConfirmAidlListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onSuccess(java.lang.String dccResult) throws android.os.RemoteException;
  public void onFailed(int errorCode, java.lang.String errorMsg) throws android.os.RemoteException;
}
