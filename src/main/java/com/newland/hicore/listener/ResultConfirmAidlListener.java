/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener;
/**
 * Binder callback that reports a final outcome as a flag plus a string, and lets the other side
 * request a Bitmap for a given string. getReceipt is the only method in these listeners that
 * returns a value, so its proxy reads a result back out of the reply.
 */
public interface ResultConfirmAidlListener extends android.os.IInterface
{
  /** Default implementation for ResultConfirmAidlListener. */
  public static class Default implements com.newland.hicore.listener.ResultConfirmAidlListener
  {
    @Override public void finish(boolean success, java.lang.String transactionInfo) throws android.os.RemoteException
    {
    }
    /**
     * Returns no bitmap, so a caller that falls back to Default gets null.
     */
    @Override public android.graphics.Bitmap getReceipt(java.lang.String requestBeanJson) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null because no Binder backs Default.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.ResultConfirmAidlListener
  {
    /**
     * This token is checked on every incoming call.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.ResultConfirmAidlListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets asInterface return this object directly to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.ResultConfirmAidlListener interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.ResultConfirmAidlListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A local hit returns the implementation; remote binders get a Proxy below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.ResultConfirmAidlListener))) {
        return ((com.newland.hicore.listener.ResultConfirmAidlListener)iin);
      }
      return new com.newland.hicore.listener.ResultConfirmAidlListener.Stub.Proxy(obj);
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
        case TRANSACTION_finish:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Booleans travel as ints: the proxy writes 1 or 0, and any non-zero int reads back as
          // true.
          _arg0 = (0!=data.readInt());
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.finish(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getReceipt:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // The callback runs before writeNoException, so the reply holds the no-exception marker
          // followed by the result.
          android.graphics.Bitmap _result = this.getReceipt(_arg0);
          reply.writeNoException();
          // A presence flag comes first: 1 followed by the bitmap, or a lone 0 for null. For
          // example, a null result gives a reply holding only the no-exception marker and then 0.
          if ((_result!=null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE tells the bitmap that it is being written as a return
            // value.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        default:
        {
          // Other codes go to Binder.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.newland.hicore.listener.ResultConfirmAidlListener
    {
      /**
       * Remote binder that serves both calls.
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
      @Override public void finish(boolean success, java.lang.String transactionInfo) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true becomes 1 and false becomes 0, matching the non-zero test in onTransact.
          _data.writeInt(((success)?(1):(0)));
          _data.writeString(transactionInfo);
          // Waits for the remote finish. If the code goes unhandled and a default is registered,
          // the default is called instead and reading the reply is skipped.
          boolean _status = mRemote.transact(Stub.TRANSACTION_finish, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().finish(success, transactionInfo);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public android.graphics.Bitmap getReceipt(java.lang.String requestBeanJson) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Assigned on every path that reaches the return below; the fallback path returns earlier.
        android.graphics.Bitmap _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestBeanJson);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getReceipt, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback's result is returned as it is, and the finally block still recycles
            // both parcels.
            return getDefaultImpl().getReceipt(requestBeanJson);
          }
          // Must run before the result is read, so that an exception recorded remotely is thrown
          // here.
          _reply.readException();
          // Reads the presence flag written by onTransact; 0 means the remote returned null.
          if ((0!=_reply.readInt())) {
            // Rebuilds the Bitmap from the reply through its CREATOR.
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
      /**
       * Shared fallback for every proxy of this interface.
       */
      public static com.newland.hicore.listener.ResultConfirmAidlListener sDefaultImpl;
    }
    /**
     * finish is +0 and getReceipt is +1; both ends depend on this numbering.
     */
    static final int TRANSACTION_finish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getReceipt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Returns true only for the first non-null implementation; null and later calls return false.
     */
    public static boolean setDefaultImpl(com.newland.hicore.listener.ResultConfirmAidlListener impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.ResultConfirmAidlListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void finish(boolean success, java.lang.String transactionInfo) throws android.os.RemoteException;
  public android.graphics.Bitmap getReceipt(java.lang.String requestBeanJson) throws android.os.RemoteException;
}
