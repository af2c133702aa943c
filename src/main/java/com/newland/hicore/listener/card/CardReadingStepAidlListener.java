/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener.card;
/**
 * Five step calls made during card reading. Each one carries a callback binder, BoolAidlCallback
 * or IntAidlCallback, through which the receiver gives its answer, because the methods return void
 * and the reply holds only the exception status. Senders wrap the receiver's binder with
 * Stub.asInterface; the receiver extends Stub and gets each call in onTransact.
 */
public interface CardReadingStepAidlListener extends android.os.IInterface
{
  /** Default implementation for CardReadingStepAidlListener. */
  public static class Default implements com.newland.hicore.listener.card.CardReadingStepAidlListener
  {
    /**
     * The Default methods have empty bodies and never touch the callback, so a caller served by a
     * Default gets no answer through it.
     */
    @Override public void statusDisplayUpdate(int deviceType, java.lang.String statusHint, com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void cardReading(com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void seePhone(com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void onSelectApp(java.lang.String emvApps, com.newland.hicore.listener.card.emv.IntAidlCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void onConfirmPan(java.lang.String panConfirmBean, com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null means a Default instance has no binder and cannot cross to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.card.CardReadingStepAidlListener
  {
    /**
     * The proxy writes this token and the stub's enforceInterface checks it, so both ends must
     * agree on it.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.card.CardReadingStepAidlListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets queryLocalInterface return this object to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.card.CardReadingStepAidlListener interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.card.CardReadingStepAidlListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Non-null only for a Stub in this process; callback objects then reach it as they are, with
      // no parcelling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.card.CardReadingStepAidlListener))) {
        return ((com.newland.hicore.listener.card.CardReadingStepAidlListener)iin);
      }
      return new com.newland.hicore.listener.card.CardReadingStepAidlListener.Stub.Proxy(obj);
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
        case TRANSACTION_statusDisplayUpdate:
        {
          // Throws SecurityException when the token does not match, before any argument is read.
          data.enforceInterface(descriptor);
          int _arg0;
          // Arguments are read as int, string, binder, the same order in which the proxy's
          // statusDisplayUpdate writes them.
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          com.newland.hicore.listener.card.emv.BoolAidlCallback _arg2;
          // The callback arrives as a raw binder and is wrapped by
          // BoolAidlCallback.Stub.asInterface so the receiver can call it.
          _arg2 = com.newland.hicore.listener.card.emv.BoolAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.statusDisplayUpdate(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_cardReading:
        {
          data.enforceInterface(descriptor);
          com.newland.hicore.listener.card.emv.BoolAidlCallback _arg0;
          // cardReading carries only its callback binder.
          _arg0 = com.newland.hicore.listener.card.emv.BoolAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.cardReading(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_seePhone:
        {
          data.enforceInterface(descriptor);
          com.newland.hicore.listener.card.emv.BoolAidlCallback _arg0;
          // Same layout as cardReading; the two are told apart only by their transaction code.
          _arg0 = com.newland.hicore.listener.card.emv.BoolAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.seePhone(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSelectApp:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The emvApps string comes first, then the callback binder.
          _arg0 = data.readString();
          com.newland.hicore.listener.card.emv.IntAidlCallback _arg1;
          // This method takes an IntAidlCallback, while the other four take a BoolAidlCallback.
          _arg1 = com.newland.hicore.listener.card.emv.IntAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.onSelectApp(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onConfirmPan:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // panConfirmBean is read first, then the callback binder.
          _arg0 = data.readString();
          com.newland.hicore.listener.card.emv.BoolAidlCallback _arg1;
          _arg1 = com.newland.hicore.listener.card.emv.BoolAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.onConfirmPan(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Binder returns false for codes it does not know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.newland.hicore.listener.card.CardReadingStepAidlListener
    {
      /**
       * The binder to which every call from this Proxy is sent.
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
      @Override public void statusDisplayUpdate(int deviceType, java.lang.String statusHint, com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(deviceType);
          _data.writeString(statusHint);
          // A null callback is still written, as a null binder, so the parcel always holds three
          // values in the order the stub reads them.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Blocks until the receiver's statusDisplayUpdate returns; the answer itself travels
          // through the callback, not through _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_statusDisplayUpdate, _data, _reply, 0);
          // The fallback receives the original callback object, not its binder.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().statusDisplayUpdate(deviceType, statusHint, callback);
            return;
          }
          // Rethrows an exception the receiver wrote into the reply.
          _reply.readException();
        }
        finally {
          // Runs on every path, so both pooled parcels are always released.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void cardReading(com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // As in statusDisplayUpdate, a null callback becomes a null binder, keeping the layout
          // the stub expects.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_cardReading, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cardReading(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void seePhone(com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Uses the seePhone code; the parcel is laid out exactly as for cardReading.
          boolean _status = mRemote.transact(Stub.TRANSACTION_seePhone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().seePhone(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSelectApp(java.lang.String emvApps, com.newland.hicore.listener.card.emv.IntAidlCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(emvApps);
          // The callback follows emvApps, matching the order in which the stub reads them.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSelectApp, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSelectApp(emvApps, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onConfirmPan(java.lang.String panConfirmBean, com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(panConfirmBean);
          // The callback follows panConfirmBean, matching the stub's read order.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConfirmPan, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConfirmPan(panConfirmBean, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.newland.hicore.listener.card.CardReadingStepAidlListener sDefaultImpl;
    }
    /**
     * Codes follow declaration order, from statusDisplayUpdate at +0 to onConfirmPan at +4;
     * reordering the methods on one end only would route calls to the wrong method.
     */
    static final int TRANSACTION_statusDisplayUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_cardReading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_seePhone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onSelectApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onConfirmPan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    public static boolean setDefaultImpl(com.newland.hicore.listener.card.CardReadingStepAidlListener impl) {
      // Only the first non-null impl is stored; later calls return false and leave it unchanged.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.card.CardReadingStepAidlListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void statusDisplayUpdate(int deviceType, java.lang.String statusHint, com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException;
  public void cardReading(com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException;
  public void seePhone(com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException;
  public void onSelectApp(java.lang.String emvApps, com.newland.hicore.listener.card.emv.IntAidlCallback callback) throws android.os.RemoteException;
  public void onConfirmPan(java.lang.String panConfirmBean, com.newland.hicore.listener.card.emv.BoolAidlCallback callback) throws android.os.RemoteException;
}
