/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener.settle;
/**
 * Binder callback contract for an online settlement. Each method takes one String. A caller holds
 * either the Stub itself, when in the same process, or a Proxy that carries each call over Binder
 * to a Stub's onTransact.
 */
public interface SettleOnlineResultAidlListener extends android.os.IInterface
{
  /** Default implementation for SettleOnlineResultAidlListener. */
  public static class Default implements com.newland.hicore.listener.settle.SettleOnlineResultAidlListener
  {
    /**
     * These methods do nothing and asBinder returns null, so this class serves as a local fallback
     * for setDefaultImpl and cannot be passed over Binder.
     */
    @Override public void onFinish(java.lang.String settleProcessingBean) throws android.os.RemoteException
    {
    }
    @Override public void requiredUiUpdate(java.lang.String onlineUiUpdatedBean) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.settle.SettleOnlineResultAidlListener
  {
    /**
     * The Proxy writes this token at the head of every request, and enforceInterface in onTransact
     * checks it, so both ends must use the same string or the call fails.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.settle.SettleOnlineResultAidlListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
      // return the object itself to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.settle.SettleOnlineResultAidlListener interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.settle.SettleOnlineResultAidlListener asInterface(android.os.IBinder obj)
    {
      // A null binder gives null, not a Proxy.
      if ((obj==null)) {
        return null;
      }
      // In the same process this finds the Stub registered in its constructor, and calls become
      // direct method calls with no Parcel; otherwise a Proxy wraps the remote binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.settle.SettleOnlineResultAidlListener))) {
        return ((com.newland.hicore.listener.settle.SettleOnlineResultAidlListener)iin);
      }
      return new com.newland.hicore.listener.settle.SettleOnlineResultAidlListener.Stub.Proxy(obj);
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
        // Answers the Binder framework's query for the interface name with DESCRIPTOR.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        // Arguments are read in the order and types the Proxy wrote them (one String) before the
        // implementation runs; writeNoException lets the Proxy's readException return normally.
        case TRANSACTION_onFinish:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onFinish(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_requiredUiUpdate:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.requiredUiUpdate(_arg0);
          reply.writeNoException();
          return true;
        }
        // Codes this interface does not know go to Binder, which does not handle them, so the
        // Proxy's transact returns false.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.newland.hicore.listener.settle.SettleOnlineResultAidlListener
    {
      /**
       * The remote binder. asBinder hands it back so the Proxy can be passed on or compared.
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
      @Override public void onFinish(java.lang.String settleProcessingBean) throws android.os.RemoteException
      {
        // Both parcels come from Android's pool and go back to it in finally, whether the call
        // succeeds or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(settleProcessingBean);
          // Flags 0 makes a blocking call that waits until the remote onTransact has filled
          // _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFinish, _data, _reply, 0);
          // When the remote side did not handle the code and a default implementation is
          // registered, the call runs on that object locally, and the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFinish(settleProcessingBean);
            return;
          }
          // Rethrows on this side an exception the remote side recorded in the reply; after
          // writeNoException it returns normally.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requiredUiUpdate(java.lang.String onlineUiUpdatedBean) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(onlineUiUpdatedBean);
          // The same steps as onFinish, with the second transaction code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_requiredUiUpdate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().requiredUiUpdate(onlineUiUpdatedBean);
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
       * A process-wide fallback shared by every Proxy of this interface, set only through
       * Stub.setDefaultImpl.
       */
      public static com.newland.hicore.listener.settle.SettleOnlineResultAidlListener sDefaultImpl;
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION in method order, and both ends must agree on
     * them: reordering the methods on one side only sends calls to the wrong method.
     */
    static final int TRANSACTION_onFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_requiredUiUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * The fallback can be set only once. The first non-null impl returns true; a null impl, or any
     * later one, returns false and leaves the existing fallback in place.
     */
    public static boolean setDefaultImpl(com.newland.hicore.listener.settle.SettleOnlineResultAidlListener impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.settle.SettleOnlineResultAidlListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Through a Proxy these can throw RemoteException when the Binder call itself fails.
   */
  public void onFinish(java.lang.String settleProcessingBean) throws android.os.RemoteException;
  public void requiredUiUpdate(java.lang.String onlineUiUpdatedBean) throws android.os.RemoteException;
}
