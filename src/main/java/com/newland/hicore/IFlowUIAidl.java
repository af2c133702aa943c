/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore;
/**
 * A channel's flow screens served to other apps; beans cross as JSON strings.
 */
public interface IFlowUIAidl extends android.os.IInterface
{
  /** Default implementation for IFlowUIAidl. */
  public static class Default implements com.newland.hicore.IFlowUIAidl
  {
    /**
     * Each method of Default only returns null, false or nothing, and never calls the listener it
     * is given. A caller that waits on that listener gets no callback when this class serves the
     * call. Default suits setDefaultImpl, or a base class that overrides only some methods.
     */
    @Override public void onAmountEntry(java.lang.String amountRequest, com.newland.hicore.listener.AmountResultAidlListener amountListener) throws android.os.RemoteException
    {
    }
    /**
     * Returns null, so any code that may reach this fallback must accept a null transaction mode.
     */
    @Override public java.lang.String onTxnMode(java.lang.String txnType) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void onDccConfirm(java.lang.String dccRequest, com.newland.hicore.listener.dcc.DccConfirmAidlListener dccConfirmListener) throws android.os.RemoteException
    {
    }
    @Override public void onManual(java.lang.String cardNumManualRequest, com.newland.hicore.listener.card.ManualCardAidlListener manualCardListener) throws android.os.RemoteException
    {
    }
    @Override public void onPinRequested(java.lang.String pinInputBean, com.newland.hicore.listener.PinEntryAidlListener pinEntryListener) throws android.os.RemoteException
    {
    }
    @Override public void onOnlineUiUpdate(java.lang.String onlineUiUpdatedBean, com.newland.hicore.listener.OnlineUiCancelAidlListener onlineUiCancelListener) throws android.os.RemoteException
    {
    }
    @Override public void onRemoveCard(java.lang.String cardRemoveBean, com.newland.hicore.listener.card.emv.SimpleAidlCallback confirmListener) throws android.os.RemoteException
    {
    }
    @Override public void onResult(java.lang.String transactionInfo, com.newland.hicore.listener.ResultConfirmAidlListener confirmListener) throws android.os.RemoteException
    {
    }
    @Override public void onCloseTxnUi() throws android.os.RemoteException
    {
    }
    @Override public void onStartSetting(com.newland.hicore.listener.SwitchToSettingAidlListener settingCallback) throws android.os.RemoteException
    {
    }
    @Override public void onCardUiUpdate(java.lang.String cardReadingRequest, com.newland.hicore.listener.card.CardProcessingAidlListener cardProcessingListener) throws android.os.RemoteException
    {
    }
    @Override public void onNfcDetectedUiUpdate(java.lang.String nfcTagDetectedRequest, com.newland.hicore.listener.nfc.NfcUiUpdateAidListener nfcUiUpdateListener) throws android.os.RemoteException
    {
    }
    @Override public void onFingerprintExtract(java.lang.String fingerprintExtractRequest, com.newland.hicore.listener.fingerprint.FingerprintExtractAidlListener listener) throws android.os.RemoteException
    {
    }
    @Override public void onQrCodeDisplay(java.lang.String qrDisplayRequestJson, com.newland.hicore.listener.ConfirmAidlListener displayListener) throws android.os.RemoteException
    {
    }
    /**
     * Returns null rather than a name, so a caller comparing channel names after a fallback must
     * handle null.
     */
    @Override public java.lang.String getChannelName() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void onSettleBeforeOnlineStep(java.lang.String settleRequestMerchantListJson, com.newland.hicore.listener.settle.SettleBeforeOnlineAidlListener listener) throws android.os.RemoteException
    {
    }
    /**
     * Default has no Binder behind it, so asBinder returns null. Written into a Parcel with
     * writeStrongBinder, it would travel as a null binder.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.IFlowUIAidl
  {
    /**
     * writeInterfaceToken writes this as the first item of every request, and enforceInterface
     * checks it. It is also the key that attachInterface and queryLocalInterface use. Both
     * processes must hold the identical string, or every call fails the check.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.IFlowUIAidl";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process hands
      // back this object itself instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.IFlowUIAidl interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.IFlowUIAidl asInterface(android.os.IBinder obj)
    {
      // A null binder, for example from a connection that yielded none, gives a null interface
      // rather than a Proxy wrapped around null.
      if ((obj==null)) {
        return null;
      }
      // Non-null only when the binder lives in this process and the Stub constructor attached it
      // under the same descriptor.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.IFlowUIAidl))) {
        // On the local path, calls become plain Java calls on the caller's thread, with no Parcel
        // and no copying of arguments.
        return ((com.newland.hicore.IFlowUIAidl)iin);
      }
      // On the remote path, a new Proxy is built on each call and nothing is cached. Two calls
      // with the same binder give two proxies that share that binder.
      return new com.newland.hicore.IFlowUIAidl.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // Returning this lets the stub be handed out, for example from a Service's onBind, or
      // written into a Parcel as a live binder.
      return this;
    }
    /**
     * Runs in the process that owns the stub, on one of its binder threads, so several callers may
     * enter implementations at once. Each case reads arguments in exactly the order the matching
     * Proxy method wrote them, then calls the implementation, then writes the exception header
     * before any return value. Changing any of these steps makes the two sides read each other's
     * data out of step.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The descriptor query is answered without enforceInterface, because the caller is asking
        // for that very token and has sent none.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onAmountEntry:
        {
          // Reads the token that the Proxy wrote first and throws SecurityException when it is not
          // this interface's descriptor. A request built for another interface therefore never
          // reaches the implementation.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Strings come back exactly as written, including null.
          _arg0 = data.readString();
          com.newland.hicore.listener.AmountResultAidlListener _arg1;
          // readStrongBinder yields the caller's listener binder, or null if the caller sent none.
          // The listener's own Stub.asInterface wraps it so the implementation can call back into
          // the caller, even after this call has returned.
          _arg1 = com.newland.hicore.listener.AmountResultAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onAmountEntry(_arg0, _arg1);
          // Writes the success header that the Proxy's readException consumes first. For this void
          // method the header is the whole reply, so nothing else comes back in this call.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onTxnMode:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // The implementation runs while the calling thread is blocked in transact, so a slow
          // onTxnMode delays the caller for its whole duration.
          java.lang.String _result = this.onTxnMode(_arg0);
          reply.writeNoException();
          // The result follows the exception header, matching the Proxy's order of readException
          // then readString. A null result travels as null.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_onDccConfirm:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.dcc.DccConfirmAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.dcc.DccConfirmAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onDccConfirm(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onManual:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.card.ManualCardAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.card.ManualCardAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onManual(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPinRequested:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.PinEntryAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.PinEntryAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onPinRequested(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onOnlineUiUpdate:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.OnlineUiCancelAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.OnlineUiCancelAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onOnlineUiUpdate(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRemoveCard:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.card.emv.SimpleAidlCallback _arg1;
          _arg1 = com.newland.hicore.listener.card.emv.SimpleAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.onRemoveCard(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onResult:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.ResultConfirmAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.ResultConfirmAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onResult(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCloseTxnUi:
        {
          data.enforceInterface(descriptor);
          // onCloseTxnUi carries no arguments, so after the token check the request is finished
          // and the call goes straight to the implementation.
          this.onCloseTxnUi();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onStartSetting:
        {
          data.enforceInterface(descriptor);
          com.newland.hicore.listener.SwitchToSettingAidlListener _arg0;
          // onStartSetting is the only method here whose request holds a binder and no string, so
          // the listener is the first and only item after the token.
          _arg0 = com.newland.hicore.listener.SwitchToSettingAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onStartSetting(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCardUiUpdate:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.card.CardProcessingAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.card.CardProcessingAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onCardUiUpdate(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onNfcDetectedUiUpdate:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.nfc.NfcUiUpdateAidListener _arg1;
          _arg1 = com.newland.hicore.listener.nfc.NfcUiUpdateAidListener.Stub.asInterface(data.readStrongBinder());
          this.onNfcDetectedUiUpdate(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFingerprintExtract:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.fingerprint.FingerprintExtractAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.fingerprint.FingerprintExtractAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onFingerprintExtract(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onQrCodeDisplay:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.ConfirmAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.ConfirmAidlListener.Stub.asInterface(data.readStrongBinder());
          this.onQrCodeDisplay(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getChannelName:
        {
          data.enforceInterface(descriptor);
          // getChannelName takes no arguments. Like onTxnMode, it returns a string written after
          // the header.
          java.lang.String _result = this.getChannelName();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_onSettleBeforeOnlineStep:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.newland.hicore.listener.settle.SettleBeforeOnlineAidlListener _arg1;
          _arg1 = com.newland.hicore.listener.settle.SettleBeforeOnlineAidlListener.Stub.asInterface(data.readStrongBinder());
          // onSettleBeforeOnlineStep is the last case and uses code 16. Another method would need
          // the next free code, 17, in both processes.
          this.onSettleBeforeOnlineStep(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes outside this switch go to Binder, which handles the platform's own codes and
          // returns false for any other. That false is what the calling Proxy sees from transact,
          // and it is what triggers the Proxy's default-implementation fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side for a binder in another process. Each method obtains two Parcels, writes the
     * token and its arguments, and sends them with transact. It falls back to the default
     * implementation if the remote did not handle the code, otherwise rethrows any remote
     * exception and reads the result. Both Parcels are recycled in finally.
     */
    private static class Proxy implements com.newland.hicore.IFlowUIAidl
    {
      /**
       * The remote binder passed to asInterface. Every call is sent through it, and it is never
       * replaced.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the remote binder, not the proxy, so the proxy can be passed into another Parcel
        // or compared by binder identity.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // Answers from the local constant without any IPC, unlike IBinder.getInterfaceDescriptor,
        // which asks the remote side.
        return DESCRIPTOR;
      }
      @Override public void onAmountEntry(java.lang.String amountRequest, com.newland.hicore.listener.AmountResultAidlListener amountListener) throws android.os.RemoteException
      {
        // Both Parcels come from a shared pool. The finally block returns them even when transact
        // or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must be written first, because the stub's enforceInterface reads it before
          // any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(amountRequest);
          // A null listener becomes a null binder instead of causing a NullPointerException.
          // Otherwise the listener's binder goes across, so the serving process can call back into
          // this one.
          _data.writeStrongBinder((((amountListener!=null))?(amountListener.asBinder()):(null)));
          // Flags 0 make the call synchronous: this thread blocks until the remote onTransact
          // returns. A dead remote process surfaces here as a RemoteException.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAmountEntry, _data, _reply, 0);
          // The fallback runs only when the remote returned false and setDefaultImpl has installed
          // an implementation. In every other case the reply is parsed as if the call was served.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAmountEntry(amountRequest, amountListener);
            // Returning from inside try still runs the finally block, so the Parcels are recycled
            // on the fallback path too.
            return;
          }
          // Rethrows in this thread any exception the serving side wrote into the reply. This void
          // method reads nothing after it.
          _reply.readException();
        }
        finally {
          // Parcels must not be touched once recycled, which is why every value is read out before
          // this point.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String onTxnMode(java.lang.String txnType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Declared before try, so the value read inside it survives the finally block that
        // recycles the reply.
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(txnType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onTxnMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // In the fallback case the default's value is returned as is, for example null from
            // Default.
            return getDefaultImpl().onTxnMode(txnType);
          }
          _reply.readException();
          // Read only after readException, mirroring the stub, which writes the header before the
          // string.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void onDccConfirm(java.lang.String dccRequest, com.newland.hicore.listener.dcc.DccConfirmAidlListener dccConfirmListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Arguments go in the order dccRequest, then listener binder, the same order in which
          // the TRANSACTION_onDccConfirm case reads them.
          _data.writeString(dccRequest);
          _data.writeStrongBinder((((dccConfirmListener!=null))?(dccConfirmListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDccConfirm, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDccConfirm(dccRequest, dccConfirmListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onManual(java.lang.String cardNumManualRequest, com.newland.hicore.listener.card.ManualCardAidlListener manualCardListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(cardNumManualRequest);
          _data.writeStrongBinder((((manualCardListener!=null))?(manualCardListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onManual, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onManual(cardNumManualRequest, manualCardListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onPinRequested(java.lang.String pinInputBean, com.newland.hicore.listener.PinEntryAidlListener pinEntryListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pinInputBean);
          _data.writeStrongBinder((((pinEntryListener!=null))?(pinEntryListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPinRequested, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPinRequested(pinInputBean, pinEntryListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onOnlineUiUpdate(java.lang.String onlineUiUpdatedBean, com.newland.hicore.listener.OnlineUiCancelAidlListener onlineUiCancelListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(onlineUiUpdatedBean);
          _data.writeStrongBinder((((onlineUiCancelListener!=null))?(onlineUiCancelListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onOnlineUiUpdate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onOnlineUiUpdate(onlineUiUpdatedBean, onlineUiCancelListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onRemoveCard(java.lang.String cardRemoveBean, com.newland.hicore.listener.card.emv.SimpleAidlCallback confirmListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(cardRemoveBean);
          // The callback here is a SimpleAidlCallback, unlike the typed listeners of most methods,
          // but it is marshaled the same way: its binder, or null.
          _data.writeStrongBinder((((confirmListener!=null))?(confirmListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRemoveCard, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onRemoveCard(cardRemoveBean, confirmListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onResult(java.lang.String transactionInfo, com.newland.hicore.listener.ResultConfirmAidlListener confirmListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(transactionInfo);
          _data.writeStrongBinder((((confirmListener!=null))?(confirmListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onResult(transactionInfo, confirmListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCloseTxnUi() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // onCloseTxnUi sends only the token. The reply still carries an exception header, which
          // readException must consume.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCloseTxnUi, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCloseTxnUi();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onStartSetting(com.newland.hicore.listener.SwitchToSettingAidlListener settingCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The settings callback is the only item after the token, matching the stub's single
          // readStrongBinder.
          _data.writeStrongBinder((((settingCallback!=null))?(settingCallback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onStartSetting, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onStartSetting(settingCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCardUiUpdate(java.lang.String cardReadingRequest, com.newland.hicore.listener.card.CardProcessingAidlListener cardProcessingListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(cardReadingRequest);
          _data.writeStrongBinder((((cardProcessingListener!=null))?(cardProcessingListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCardUiUpdate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCardUiUpdate(cardReadingRequest, cardProcessingListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onNfcDetectedUiUpdate(java.lang.String nfcTagDetectedRequest, com.newland.hicore.listener.nfc.NfcUiUpdateAidListener nfcUiUpdateListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(nfcTagDetectedRequest);
          _data.writeStrongBinder((((nfcUiUpdateListener!=null))?(nfcUiUpdateListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onNfcDetectedUiUpdate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onNfcDetectedUiUpdate(nfcTagDetectedRequest, nfcUiUpdateListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFingerprintExtract(java.lang.String fingerprintExtractRequest, com.newland.hicore.listener.fingerprint.FingerprintExtractAidlListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(fingerprintExtractRequest);
          // This parameter is named listener, but it is marshaled like every other listener: its
          // binder, or null.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFingerprintExtract, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFingerprintExtract(fingerprintExtractRequest, listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onQrCodeDisplay(java.lang.String qrDisplayRequestJson, com.newland.hicore.listener.ConfirmAidlListener displayListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(qrDisplayRequestJson);
          _data.writeStrongBinder((((displayListener!=null))?(displayListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onQrCodeDisplay, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onQrCodeDisplay(qrDisplayRequestJson, displayListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getChannelName() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // getChannelName sends only the token and still blocks for a string reply, so each call
          // costs a full round trip.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getChannelName, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getChannelName();
          }
          _reply.readException();
          // A null name from the serving side arrives here as null.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void onSettleBeforeOnlineStep(java.lang.String settleRequestMerchantListJson, com.newland.hicore.listener.settle.SettleBeforeOnlineAidlListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The JSON goes as one string, however long it is. One that exceeds the binder
          // transaction buffer makes transact throw instead of delivering it.
          _data.writeString(settleRequestMerchantListJson);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSettleBeforeOnlineStep, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSettleBeforeOnlineStep(settleRequestMerchantListJson, listener);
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
       * Static and shared by every Proxy of this interface in the process, so setting it affects
       * all of them. It stays null until setDefaultImpl succeeds.
       */
      public static com.newland.hicore.IFlowUIAidl sDefaultImpl;
    }
    /**
     * Codes start at FIRST_CALL_TRANSACTION, which is 1, so onAmountEntry is 1 and
     * onSettleBeforeOnlineStep is 16. Both processes must number the methods identically.
     * Inserting or moving a method shifts every later code, and a peer with different numbering
     * would dispatch calls to the wrong method.
     */
    static final int TRANSACTION_onAmountEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onTxnMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onDccConfirm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onManual = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onPinRequested = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onOnlineUiUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onRemoveCard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_onCloseTxnUi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_onStartSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_onCardUiUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_onNfcDetectedUiUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_onFingerprintExtract = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_onQrCodeDisplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    /**
     * 1 plus 14 gives 15, the code that both the Proxy's getChannelName and the matching stub case
     * use.
     */
    static final int TRANSACTION_getChannelName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_onSettleBeforeOnlineStep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    /**
     * Keeps only the first non-null implementation. Setting A returns true; a later call with B
     * returns false and A stays. A null argument always returns false and changes nothing.
     */
    public static boolean setDefaultImpl(com.newland.hicore.IFlowUIAidl impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns the shared fallback, or null when none was set. The Proxy methods test for null
     * before using it.
     */
    public static com.newland.hicore.IFlowUIAidl getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Called through a Proxy, each of these methods may throw RemoteException when the serving
   * process dies or the transaction fails. Called on a local stub, they run directly on the
   * caller's thread.
   */
  public void onAmountEntry(java.lang.String amountRequest, com.newland.hicore.listener.AmountResultAidlListener amountListener) throws android.os.RemoteException;
  /**
   * One of only two methods here with a return value. The others carry nothing back in the reply.
   */
  public java.lang.String onTxnMode(java.lang.String txnType) throws android.os.RemoteException;
  public void onDccConfirm(java.lang.String dccRequest, com.newland.hicore.listener.dcc.DccConfirmAidlListener dccConfirmListener) throws android.os.RemoteException;
  public void onManual(java.lang.String cardNumManualRequest, com.newland.hicore.listener.card.ManualCardAidlListener manualCardListener) throws android.os.RemoteException;
  public void onPinRequested(java.lang.String pinInputBean, com.newland.hicore.listener.PinEntryAidlListener pinEntryListener) throws android.os.RemoteException;
  public void onOnlineUiUpdate(java.lang.String onlineUiUpdatedBean, com.newland.hicore.listener.OnlineUiCancelAidlListener onlineUiCancelListener) throws android.os.RemoteException;
  public void onRemoveCard(java.lang.String cardRemoveBean, com.newland.hicore.listener.card.emv.SimpleAidlCallback confirmListener) throws android.os.RemoteException;
  public void onResult(java.lang.String transactionInfo, com.newland.hicore.listener.ResultConfirmAidlListener confirmListener) throws android.os.RemoteException;
  public void onCloseTxnUi() throws android.os.RemoteException;
  /**
   * Takes a listener only, with no request string.
   */
  public void onStartSetting(com.newland.hicore.listener.SwitchToSettingAidlListener settingCallback) throws android.os.RemoteException;
  public void onCardUiUpdate(java.lang.String cardReadingRequest, com.newland.hicore.listener.card.CardProcessingAidlListener cardProcessingListener) throws android.os.RemoteException;
  public void onNfcDetectedUiUpdate(java.lang.String nfcTagDetectedRequest, com.newland.hicore.listener.nfc.NfcUiUpdateAidListener nfcUiUpdateListener) throws android.os.RemoteException;
  public void onFingerprintExtract(java.lang.String fingerprintExtractRequest, com.newland.hicore.listener.fingerprint.FingerprintExtractAidlListener listener) throws android.os.RemoteException;
  public void onQrCodeDisplay(java.lang.String qrDisplayRequestJson, com.newland.hicore.listener.ConfirmAidlListener displayListener) throws android.os.RemoteException;
  public java.lang.String getChannelName() throws android.os.RemoteException;
  public void onSettleBeforeOnlineStep(java.lang.String settleRequestMerchantListJson, com.newland.hicore.listener.settle.SettleBeforeOnlineAidlListener listener) throws android.os.RemoteException;
}
