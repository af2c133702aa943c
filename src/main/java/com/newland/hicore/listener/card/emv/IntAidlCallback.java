/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener.card.emv;
/**
 * Single-method callback that delivers one int over Binder. A Stub subclass receives it, and
 * asInterface hands callers either that local object or a Proxy that marshals the value.
 */
public interface IntAidlCallback extends android.os.IInterface
{
  /** Default implementation for IntAidlCallback. */
  public static class Default implements com.newland.hicore.listener.card.emv.IntAidlCallback
  {
    /**
     * No-op body, so using Default as the fallback drops the value.
     */
    @Override public void finish(int value) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // There is no underlying Binder for this local object.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.card.emv.IntAidlCallback
  {
    /**
     * Token string shared by both ends; a mismatch makes enforceInterface reject the call.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.card.emv.IntAidlCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // After this, queryLocalInterface on this binder returns the object itself.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.card.emv.IntAidlCallback interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.card.emv.IntAidlCallback asInterface(android.os.IBinder obj)
    {
      // Passing null returns null instead of building a Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.card.emv.IntAidlCallback))) {
        return ((com.newland.hicore.listener.card.emv.IntAidlCallback)iin);
      }
      // Remote or differently attached binders are wrapped so that finish is sent as a
      // transaction.
      return new com.newland.hicore.listener.card.emv.IntAidlCallback.Stub.Proxy(obj);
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
          // Verifies the interface token before reading the argument.
          data.enforceInterface(descriptor);
          int _arg0;
          // Read as a full 32-bit int with no range check, so zero and negative values arrive
          // unchanged.
          _arg0 = data.readInt();
          this.finish(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Binder handles the remaining codes and reports unknown ones as unhandled.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.newland.hicore.listener.card.emv.IntAidlCallback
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
      @Override public void finish(int value) throws android.os.RemoteException
      {
        // Both parcels are pooled and recycled in the finally block whether the call returns,
        // falls back or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(value);
          // Waits for the remote finish; a false status sends the value to the registered default
          // instead.
          boolean _status = mRemote.transact(Stub.TRANSACTION_finish, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().finish(value);
            return;
          }
          // Throws here if the remote side recorded an exception in the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Process-wide fallback used when a transaction goes unhandled.
       */
      public static com.newland.hicore.listener.card.emv.IntAidlCallback sDefaultImpl;
    }
    /**
     * Fixed code for finish that both sides must compute the same way.
     */
    static final int TRANSACTION_finish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.newland.hicore.listener.card.emv.IntAidlCallback impl) {
      // Accepts only the first non-null implementation; otherwise returns false without changing
      // anything.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.card.emv.IntAidlCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void finish(int value) throws android.os.RemoteException;
}
