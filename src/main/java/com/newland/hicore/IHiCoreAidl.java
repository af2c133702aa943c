/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore;
/**
 * The core served to other apps; beans cross as JSON strings.
 */
public interface IHiCoreAidl extends android.os.IInterface
{
  /** Default implementation for IHiCoreAidl. */
  public static class Default implements com.newland.hicore.IHiCoreAidl
  {
    /**
     * Every method of Default returns false, null or nothing. None calls a listener or reads the
     * descriptor or bytes it is given.
     */
    @Override public boolean initialize(boolean deepDebug) throws android.os.RemoteException
    {
      // false here means initialize reports failure to any caller that falls back to Default.
      return false;
    }
    @Override public com.newland.hicore.ChannelAidlList getInstalledChannels() throws android.os.RemoteException
    {
      // Returns null instead of an empty list, so a caller falling back here must check before
      // iterating.
      return null;
    }
    @Override public boolean loadEmvConfig(android.os.ParcelFileDescriptor fileDescriptor, java.lang.String pckName) throws android.os.RemoteException
    {
      // The descriptor passed in is neither read nor closed here.
      return false;
    }
    @Override public boolean loadDefaultEmvConfig(java.lang.String pckName) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean loadRoutingRules(java.lang.String routeRuleJson, java.lang.String pckName) throws android.os.RemoteException
    {
      return false;
    }
    @Override public java.lang.String getRouteRules(java.lang.String pckName) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void startTransaction(java.lang.String txnRequest, com.newland.hicore.listener.TxnAidlListener txnListener, java.lang.String pckName) throws android.os.RemoteException
    {
    }
    @Override public android.graphics.Bitmap getReceipt(java.lang.String receiptRequestJson) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void startSetting(java.lang.String settingsBeanJson, java.lang.String pckName, com.newland.hicore.listener.card.emv.SimpleAidlCallback settingsCallback) throws android.os.RemoteException
    {
    }
    @Override public void startSettlement(java.lang.String settleRequest, java.lang.String pckName, com.newland.hicore.listener.settle.SettleResultAidlListener settleResultListener) throws android.os.RemoteException
    {
    }
    @Override public boolean setExternalPinPad(boolean enabled, int connectMode) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void setTransactionStatusListener(com.newland.hicore.listener.TransactionStatusAislListener listener) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getHiCoreVersion() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getChannelVersion(java.lang.String app, java.lang.String channelName) throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean loadPaymentServiceConfig(java.lang.String tableName, byte[] tableData) throws android.os.RemoteException
    {
      return false;
    }
    @Override public byte[] getPaymentServiceConfig(java.lang.String tableName, byte[] config) throws android.os.RemoteException
    {
      // Returns null rather than an empty array.
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder stands behind Default, so there is nothing to send across processes.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.IHiCoreAidl
  {
    /**
     * Must match the token written by every Proxy call and checked by every stub case. A mismatch
     * on either side makes enforceInterface throw.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.IHiCoreAidl";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // After this, queryLocalInterface on this binder returns the stub itself, so same-process
      // callers skip all marshaling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.IHiCoreAidl interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.IHiCoreAidl asInterface(android.os.IBinder obj)
    {
      // A missing binder maps to a missing interface, not to a Proxy that would fail on first use.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.IHiCoreAidl))) {
        // Same-process case: the caller gets the implementation object itself, and arguments such
        // as byte arrays are shared, not copied.
        return ((com.newland.hicore.IHiCoreAidl)iin);
      }
      // Cross-process case: every method call on the returned Proxy becomes one blocking transact
      // on obj.
      return new com.newland.hicore.IHiCoreAidl.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Serves incoming calls on binder threads of this process. Every case checks the token, reads
     * arguments in the Proxy's write order, calls the implementation, and writes the exception
     * header before any result.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the descriptor query directly, and it is the one case that skips
        // enforceInterface.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_initialize:
        {
          // Throws SecurityException before any argument is read if the request was not built for
          // this interface.
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Booleans travel as ints, and any nonzero value reads as true: 1 from the Proxy means
          // true, and so would 2.
          _arg0 = (0!=data.readInt());
          boolean _result = this.initialize(_arg0);
          reply.writeNoException();
          // true is written as 1 and false as 0, which the Proxy turns back with 0 != readInt.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getInstalledChannels:
        {
          data.enforceInterface(descriptor);
          com.newland.hicore.ChannelAidlList _result = this.getInstalledChannels();
          reply.writeNoException();
          // A leading 1 marks a present list and 0 a null one. The Proxy reads this flag before
          // deciding whether to call ChannelAidlList.CREATOR.
          if ((_result!=null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE tells the object that it is being written as a return
            // value. The list's own writeToParcel decides what to do with that flag.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_loadEmvConfig:
        {
          data.enforceInterface(descriptor);
          android.os.ParcelFileDescriptor _arg0;
          // The Proxy writes 1 and then the descriptor, or just 0 for null, so this flag decides
          // whether a descriptor follows. A null descriptor reaches loadEmvConfig as null.
          if ((0!=data.readInt())) {
            // The descriptor received here is a new file descriptor in this process, owned by the
            // implementation, which must close it when done.
            _arg0 = android.os.ParcelFileDescriptor.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          java.lang.String _arg1;
          // pckName is read after the descriptor, mirroring the Proxy's write order.
          _arg1 = data.readString();
          boolean _result = this.loadEmvConfig(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_loadDefaultEmvConfig:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.loadDefaultEmvConfig(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_loadRoutingRules:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Two strings are read in the order routeRuleJson, then pckName. Because both are
          // strings, swapping the reads would silently swap the values with no error.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          boolean _result = this.loadRoutingRules(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getRouteRules:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getRouteRules(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_startTransaction:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.TxnAidlListener _arg1;
          // The listener binder sits between the two strings, so it must be read second, exactly
          // where the Proxy wrote it.
          _arg1 = com.newland.hicore.listener.TxnAidlListener.Stub.asInterface(data.readStrongBinder());
          java.lang.String _arg2;
          _arg2 = data.readString();
          // Only the exception header follows, so the outcome of the transaction is not in this
          // reply.
          this.startTransaction(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getReceipt:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.graphics.Bitmap _result = this.getReceipt(_arg0);
          reply.writeNoException();
          // The bitmap uses the same presence flag as the channel list: 1 followed by the bitmap,
          // or 0 for none.
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_startSetting:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          com.newland.hicore.listener.card.emv.SimpleAidlCallback _arg2;
          // Here the callback comes after both strings. This differs from startTransaction, where
          // the listener sits between them.
          _arg2 = com.newland.hicore.listener.card.emv.SimpleAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.startSetting(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_startSettlement:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          com.newland.hicore.listener.settle.SettleResultAidlListener _arg2;
          _arg2 = com.newland.hicore.listener.settle.SettleResultAidlListener.Stub.asInterface(data.readStrongBinder());
          this.startSettlement(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setExternalPinPad:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // The boolean is read first, then connectMode as a raw int that is passed on unchecked.
          _arg0 = (0!=data.readInt());
          int _arg1;
          _arg1 = data.readInt();
          boolean _result = this.setExternalPinPad(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setTransactionStatusListener:
        {
          data.enforceInterface(descriptor);
          com.newland.hicore.listener.TransactionStatusAislListener _arg0;
          // readStrongBinder gives null when the caller passed no listener, and the result is
          // handed to the implementation as read.
          _arg0 = com.newland.hicore.listener.TransactionStatusAislListener.Stub.asInterface(data.readStrongBinder());
          this.setTransactionStatusListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getHiCoreVersion:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getHiCoreVersion();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getChannelVersion:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          // app is read before channelName. As with any pair of strings, only the order tells them
          // apart.
          java.lang.String _result = this.getChannelVersion(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_loadPaymentServiceConfig:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          byte[] _arg1;
          // createByteArray returns null when the Proxy wrote a null array and an empty array for
          // zero length, so the implementation sees exactly what was sent, as a fresh copy.
          _arg1 = data.createByteArray();
          boolean _result = this.loadPaymentServiceConfig(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getPaymentServiceConfig:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          byte[] _arg1;
          _arg1 = data.createByteArray();
          byte[] _result = this.getPaymentServiceConfig(_arg0, _arg1);
          reply.writeNoException();
          // The returned array follows the header, and a null result is preserved as null on the
          // Proxy side.
          reply.writeByteArray(_result);
          return true;
        }
        default:
        {
          // Unknown codes fall through to Binder. For codes that are not the platform's own,
          // Binder returns false, and the Proxy's transact sees that false.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side for a remote binder. Each method writes the token and arguments, calls transact,
     * uses the default implementation only if the remote did not handle the code, rethrows remote
     * exceptions, reads the result and recycles both Parcels.
     */
    private static class Proxy implements com.newland.hicore.IHiCoreAidl
    {
      /**
       * Set once by the constructor. All calls from this proxy go through this binder.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Hands back the remote binder, so this proxy can itself be written into another Parcel.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // A local constant; no IPC is made.
        return DESCRIPTOR;
      }
      @Override public boolean initialize(boolean deepDebug) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // deepDebug is sent as 1 or 0.
          _data.writeInt(((deepDebug)?(1):(0)));
          // Flags 0 make the call synchronous, so the caller blocks until initialize finishes on
          // the serving side. A dead remote process shows up as a RemoteException.
          boolean _status = mRemote.transact(Stub.TRANSACTION_initialize, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // Used only when the remote returned false and a default was installed. The default's
            // answer replaces the remote one.
            return getDefaultImpl().initialize(deepDebug);
          }
          _reply.readException();
          // readException must come first, because the stub writes the header before the boolean.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.newland.hicore.ChannelAidlList getInstalledChannels() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.newland.hicore.ChannelAidlList _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getInstalledChannels, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getInstalledChannels();
          }
          _reply.readException();
          // Reads the presence flag the stub wrote: 0 yields null without touching CREATOR.
          if ((0!=_reply.readInt())) {
            // ChannelAidlList.CREATOR reads the list from the reply at the position just after the
            // flag.
            _result = com.newland.hicore.ChannelAidlList.CREATOR.createFromParcel(_reply);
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
      @Override public boolean loadEmvConfig(android.os.ParcelFileDescriptor fileDescriptor, java.lang.String pckName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 and then the descriptor, or 0 for null. With flags 0 the caller's descriptor
          // stays open, so the caller still owns it and must close it after this returns.
          if ((fileDescriptor!=null)) {
            _data.writeInt(1);
            fileDescriptor.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // pckName goes after the descriptor, where the stub reads it.
          _data.writeString(pckName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_loadEmvConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().loadEmvConfig(fileDescriptor, pckName);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean loadDefaultEmvConfig(java.lang.String pckName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pckName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_loadDefaultEmvConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().loadDefaultEmvConfig(pckName);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean loadRoutingRules(java.lang.String routeRuleJson, java.lang.String pckName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // routeRuleJson first, pckName second. The stub reads in that order, and a swap would
          // not be detected.
          _data.writeString(routeRuleJson);
          _data.writeString(pckName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_loadRoutingRules, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().loadRoutingRules(routeRuleJson, pckName);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getRouteRules(java.lang.String pckName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pckName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getRouteRules, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getRouteRules(pckName);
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
      @Override public void startTransaction(java.lang.String txnRequest, com.newland.hicore.listener.TxnAidlListener txnListener, java.lang.String pckName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(txnRequest);
          // The listener binder is written between the two strings, matching the stub's read
          // order.
          _data.writeStrongBinder((((txnListener!=null))?(txnListener.asBinder()):(null)));
          _data.writeString(pckName);
          // This returns once the remote startTransaction returns. The reply holds only the
          // exception header, so the transaction's outcome does not come back here.
          boolean _status = mRemote.transact(Stub.TRANSACTION_startTransaction, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().startTransaction(txnRequest, txnListener, pckName);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public android.graphics.Bitmap getReceipt(java.lang.String receiptRequestJson) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.graphics.Bitmap _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(receiptRequestJson);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getReceipt, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getReceipt(receiptRequestJson);
          }
          _reply.readException();
          // 0 means the serving side returned no bitmap, and null is returned.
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
      @Override public void startSetting(java.lang.String settingsBeanJson, java.lang.String pckName, com.newland.hicore.listener.card.emv.SimpleAidlCallback settingsCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(settingsBeanJson);
          _data.writeString(pckName);
          // The callback is written last, after both strings, matching the stub's read order.
          _data.writeStrongBinder((((settingsCallback!=null))?(settingsCallback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_startSetting, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().startSetting(settingsBeanJson, pckName, settingsCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startSettlement(java.lang.String settleRequest, java.lang.String pckName, com.newland.hicore.listener.settle.SettleResultAidlListener settleResultListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(settleRequest);
          _data.writeString(pckName);
          _data.writeStrongBinder((((settleResultListener!=null))?(settleResultListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_startSettlement, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().startSettlement(settleRequest, pckName, settleResultListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean setExternalPinPad(boolean enabled, int connectMode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // enabled becomes 1 or 0, and connectMode follows as a raw int.
          _data.writeInt(((enabled)?(1):(0)));
          _data.writeInt(connectMode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setExternalPinPad, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setExternalPinPad(enabled, connectMode);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setTransactionStatusListener(com.newland.hicore.listener.TransactionStatusAislListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null listener is sent as a null binder.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setTransactionStatusListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setTransactionStatusListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getHiCoreVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHiCoreVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getHiCoreVersion();
          }
          _reply.readException();
          // The version string is read after the header. A null version arrives as null.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getChannelVersion(java.lang.String app, java.lang.String channelName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(app);
          // app then channelName. As two strings, only their order tells them apart.
          _data.writeString(channelName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getChannelVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getChannelVersion(app, channelName);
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
      @Override public boolean loadPaymentServiceConfig(java.lang.String tableName, byte[] tableData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tableName);
          // The array is copied into the request, and null stays null. A table larger than the
          // binder transaction buffer makes transact throw instead of delivering it.
          _data.writeByteArray(tableData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_loadPaymentServiceConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().loadPaymentServiceConfig(tableName, tableData);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public byte[] getPaymentServiceConfig(java.lang.String tableName, byte[] config) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        byte[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tableName);
          // config is copied into the request only. Changes the serving side makes to its copy
          // never come back, and the result arrives as a separate array.
          _data.writeByteArray(config);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPaymentServiceConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPaymentServiceConfig(tableName, config);
          }
          _reply.readException();
          // A fresh array owned by the caller, or null when the serving side returned null.
          _result = _reply.createByteArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One fallback for every Proxy of this interface in the process. It stays null until
       * setDefaultImpl succeeds.
       */
      public static com.newland.hicore.IHiCoreAidl sDefaultImpl;
    }
    /**
     * Counting from FIRST_CALL_TRANSACTION, which is 1: initialize is 1, startTransaction is 7 and
     * getPaymentServiceConfig is 16. Both processes must agree on every number, because the stub
     * dispatches on the code alone.
     */
    static final int TRANSACTION_initialize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getInstalledChannels = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_loadEmvConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_loadDefaultEmvConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_loadRoutingRules = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getRouteRules = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_startTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getReceipt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_startSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_startSettlement = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_setExternalPinPad = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setTransactionStatusListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getHiCoreVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getChannelVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_loadPaymentServiceConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getPaymentServiceConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    /**
     * Only the first non-null implementation is stored. A later call, or a null argument, returns
     * false and leaves the stored one in place.
     */
    public static boolean setDefaultImpl(com.newland.hicore.IHiCoreAidl impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns the stored fallback, or null when none was set.
     */
    public static com.newland.hicore.IHiCoreAidl getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Through a Proxy, each of these methods is a blocking binder call that may throw
   * RemoteException. On a local stub, each runs directly on the caller's thread.
   */
  public boolean initialize(boolean deepDebug) throws android.os.RemoteException;
  public com.newland.hicore.ChannelAidlList getInstalledChannels() throws android.os.RemoteException;
  /**
   * The descriptor is optional; null is marshaled as a 0 flag and arrives as null.
   */
  public boolean loadEmvConfig(android.os.ParcelFileDescriptor fileDescriptor, java.lang.String pckName) throws android.os.RemoteException;
  public boolean loadDefaultEmvConfig(java.lang.String pckName) throws android.os.RemoteException;
  public boolean loadRoutingRules(java.lang.String routeRuleJson, java.lang.String pckName) throws android.os.RemoteException;
  public java.lang.String getRouteRules(java.lang.String pckName) throws android.os.RemoteException;
  public void startTransaction(java.lang.String txnRequest, com.newland.hicore.listener.TxnAidlListener txnListener, java.lang.String pckName) throws android.os.RemoteException;
  public android.graphics.Bitmap getReceipt(java.lang.String receiptRequestJson) throws android.os.RemoteException;
  public void startSetting(java.lang.String settingsBeanJson, java.lang.String pckName, com.newland.hicore.listener.card.emv.SimpleAidlCallback settingsCallback) throws android.os.RemoteException;
  public void startSettlement(java.lang.String settleRequest, java.lang.String pckName, com.newland.hicore.listener.settle.SettleResultAidlListener settleResultListener) throws android.os.RemoteException;
  public boolean setExternalPinPad(boolean enabled, int connectMode) throws android.os.RemoteException;
  public void setTransactionStatusListener(com.newland.hicore.listener.TransactionStatusAislListener listener) throws android.os.RemoteException;
  public java.lang.String getHiCoreVersion() throws android.os.RemoteException;
  public java.lang.String getChannelVersion(java.lang.String app, java.lang.String channelName) throws android.os.RemoteException;
  public boolean loadPaymentServiceConfig(java.lang.String tableName, byte[] tableData) throws android.os.RemoteException;
  public byte[] getPaymentServiceConfig(java.lang.String tableName, byte[] config) throws android.os.RemoteException;
}
