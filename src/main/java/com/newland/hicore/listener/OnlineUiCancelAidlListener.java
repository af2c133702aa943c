/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener;
/**
 * Single-method Binder callback that signals cancellation with no arguments and no result.
 */
public interface OnlineUiCancelAidlListener extends android.os.IInterface
{
  /** Default implementation for OnlineUiCancelAidlListener. */
  public static class Default implements com.newland.hicore.listener.OnlineUiCancelAidlListener
  {
    /**
     * Does nothing, so Default can stand in when no real listener should react.
     */
    @Override public void cancel() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null because Default has no Binder to hand to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.OnlineUiCancelAidlListener
  {
    /**
     * This request token is checked on entry to onTransact, so client and service must share it.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.OnlineUiCancelAidlListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets asInterface find this object locally and skip the proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.OnlineUiCancelAidlListener interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.OnlineUiCancelAidlListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Looks locally first; a hit means caller and implementation share a process.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.OnlineUiCancelAidlListener))) {
        return ((com.newland.hicore.listener.OnlineUiCancelAidlListener)iin);
      }
      // In the remote case, a Proxy marshals each cancel into a transaction.
      return new com.newland.hicore.listener.OnlineUiCancelAidlListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Only cancel and the descriptor query are handled here; any other code goes to Binder.
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_cancel:
        {
          // Nothing is read after the token check, because cancel takes no arguments.
          data.enforceInterface(descriptor);
          this.cancel();
          // Written after cancel returns, so the blocked caller resumes only once cancel has run.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.newland.hicore.listener.OnlineUiCancelAidlListener
    {
      /**
       * Remote binder that receives each cancel transaction.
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
      @Override public void cancel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The request holds only the token, and flags 0 make the caller wait for the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancel, _data, _reply, 0);
          // A false result from transact means the remote did not handle the code; a registered
          // default implementation then runs cancel locally instead.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancel();
            return;
          }
          // Throws locally any exception the remote side recorded.
          _reply.readException();
        }
        finally {
          // Both parcels go back to the pool on every path, including the early return.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.newland.hicore.listener.OnlineUiCancelAidlListener sDefaultImpl;
    }
    /**
     * cancel is the only code, at FIRST_CALL_TRANSACTION + 0.
     */
    static final int TRANSACTION_cancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Keeps the first non-null implementation; null and every later registration return false.
     */
    public static boolean setDefaultImpl(com.newland.hicore.listener.OnlineUiCancelAidlListener impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.OnlineUiCancelAidlListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void cancel() throws android.os.RemoteException;
}
