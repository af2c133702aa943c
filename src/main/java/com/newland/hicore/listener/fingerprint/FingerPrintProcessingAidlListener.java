/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore.listener.fingerprint;
/**
 * Seven-method progress and result callback sent over Binder. A Stub subclass implements the
 * methods, and callers reach it through asInterface as the local object or a Proxy. Three methods
 * carry no data, and the others carry status text, result bytes, captured feature bytes or an
 * error string.
 */
public interface FingerPrintProcessingAidlListener extends android.os.IInterface
{
  /** Default implementation for FingerPrintProcessingAidlListener. */
  public static class Default implements com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener
  {
    /**
     * Every Default method is empty, so as a fallback it discards all progress, data and errors.
     */
    @Override public void waitTingInit() throws android.os.RemoteException
    {
    }
    @Override public void initSuccess() throws android.os.RemoteException
    {
    }
    @Override public void startExtractFingerprint() throws android.os.RemoteException
    {
    }
    @Override public void onStatusChanged(java.lang.String status) throws android.os.RemoteException
    {
    }
    @Override public void onFinish(java.lang.String resultStatus, byte[] fingerData) throws android.os.RemoteException
    {
    }
    @Override public void onCaptureFeature(byte[] featureData) throws android.os.RemoteException
    {
    }
    @Override public void onError(java.lang.String error) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Default is a local object with no Binder to return.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener
  {
    /**
     * Interface token shared by both processes; each of the seven calls writes it and each
     * receiving case enforces it.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Makes queryLocalInterface on this binder yield the object itself for in-process callers.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener asInterface(android.os.IBinder obj)
    {
      // A null binder yields null instead of a Proxy.
      if ((obj==null)) {
        return null;
      }
      // Non-null only for a same-process object attached under DESCRIPTOR.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener))) {
        return ((com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener)iin);
      }
      // Any other binder is wrapped so each method becomes a transaction.
      return new com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Routes each code to its method. Every case first checks the token, then reads arguments in
     * the Proxy's write order, calls the method, and writes a success header unless the method
     * threw.
     */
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
        // The first three cases carry no arguments; only the token is read before the call.
        case TRANSACTION_waitTingInit:
        {
          data.enforceInterface(descriptor);
          this.waitTingInit();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_initSuccess:
        {
          data.enforceInterface(descriptor);
          this.initSuccess();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_startExtractFingerprint:
        {
          data.enforceInterface(descriptor);
          this.startExtractFingerprint();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onStatusChanged:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // A null status written by the Proxy is read back as null.
          _arg0 = data.readString();
          this.onStatusChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFinish:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The string is read before the byte array because the Proxy's onFinish writes them in
          // that order.
          _arg0 = data.readString();
          byte[] _arg1;
          // createByteArray rebuilds the array from its length prefix and returns null when the
          // Proxy wrote a null array.
          _arg1 = data.createByteArray();
          this.onFinish(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCaptureFeature:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          // A feature array written as null arrives as null; an empty array arrives as a
          // zero-length array.
          _arg0 = data.createByteArray();
          this.onCaptureFeature(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onError:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The error text is passed through unchanged, and null stays null.
          _arg0 = data.readString();
          this.onError(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder, which reports them as unhandled so the Proxy can fall
          // back.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side wrapper around the remote binder. Each method obtains two pooled parcels, writes
     * the token and any arguments, makes one blocking transaction, then recycles both parcels in
     * finally.
     */
    private static class Proxy implements com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener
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
      @Override public void waitTingInit() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Token only; a false status passes the call to the registered default, if any.
          boolean _status = mRemote.transact(Stub.TRANSACTION_waitTingInit, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().waitTingInit();
            return;
          }
          // Rethrows an exception that the remote waitTingInit recorded.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void initSuccess() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Uses the same no-argument pattern as waitTingInit, with the next transaction code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_initSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().initSuccess();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startExtractFingerprint() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Also argument-free; it waits until the remote startExtractFingerprint returns.
          boolean _status = mRemote.transact(Stub.TRANSACTION_startExtractFingerprint, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().startExtractFingerprint();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onStatusChanged(java.lang.String status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A single string argument, which may be null.
          _data.writeString(status);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onStatusChanged(status);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFinish(java.lang.String resultStatus, byte[] fingerData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written string first, then bytes; onTransact reads them back in this same order.
          _data.writeString(resultStatus);
          // The array is copied into the parcel with a length prefix, so a very large fingerData
          // makes the transaction bigger.
          _data.writeByteArray(fingerData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFinish, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the original arguments, not parcel copies.
            getDefaultImpl().onFinish(resultStatus, fingerData);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCaptureFeature(byte[] featureData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sent as a length-prefixed copy; a null array is written so that the receiver sees
          // null.
          _data.writeByteArray(featureData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCaptureFeature, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // Used only when transact reports the code unhandled and a default is set.
            getDefaultImpl().onCaptureFeature(featureData);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onError(java.lang.String error) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The error string is the only payload after the token.
          _data.writeString(error);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onError(error);
            return;
          }
          // An exception thrown by the remote onError is rethrown to the caller here.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Fallback shared by every Proxy of this interface in the process.
       */
      public static com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener sDefaultImpl;
    }
    /**
     * Codes follow declaration order from FIRST_CALL_TRANSACTION upward: waitTingInit is +0 and
     * onError is +6, so onFinish is FIRST_CALL_TRANSACTION + 4. Inserting or reordering a method
     * shifts every later code on both sides.
     */
    static final int TRANSACTION_waitTingInit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_initSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_startExtractFingerprint = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onCaptureFeature = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    public static boolean setDefaultImpl(com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener impl) {
      // Set-once: only the first non-null implementation is stored, and later calls or null return
      // false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void waitTingInit() throws android.os.RemoteException;
  public void initSuccess() throws android.os.RemoteException;
  public void startExtractFingerprint() throws android.os.RemoteException;
  public void onStatusChanged(java.lang.String status) throws android.os.RemoteException;
  public void onFinish(java.lang.String resultStatus, byte[] fingerData) throws android.os.RemoteException;
  public void onCaptureFeature(byte[] featureData) throws android.os.RemoteException;
  public void onError(java.lang.String error) throws android.os.RemoteException;
}
