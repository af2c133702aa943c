/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.newland.hicore;
/**
 * Served by a channel app: hands out the binders of its processors and flow UIs.
 */
public interface ChannelServiceAidl extends android.os.IInterface
{
  /** Default implementation for ChannelServiceAidl. */
  public static class Default implements com.newland.hicore.ChannelServiceAidl
  {
    /**
     * Fallback answer for when no service stands behind the interface: it reports no channel list.
     */
    @Override public com.newland.hicore.ChannelAidlList getChannels() throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder stands behind the default implementation.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.newland.hicore.ChannelServiceAidl
  {
    /**
     * Interface token written by Proxy and checked in onTransact; both sides must use the same
     * string or enforceInterface rejects the call.
     */
    private static final java.lang.String DESCRIPTOR = "com.newland.hicore.ChannelServiceAidl";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so asInterface given this binder in the same
      // process returns it directly instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.newland.hicore.ChannelServiceAidl interface,
     * generating a proxy if needed.
     */
    public static com.newland.hicore.ChannelServiceAidl asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A local binder returns its own object here, so in-process calls skip parcelling; a remote
      // binder returns null and is wrapped in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.newland.hicore.ChannelServiceAidl))) {
        return ((com.newland.hicore.ChannelServiceAidl)iin);
      }
      return new com.newland.hicore.ChannelServiceAidl.Stub.Proxy(obj);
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
          // Answers the system's interface name query without checking an interface token.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getChannels:
        {
          // Throws SecurityException if the caller's token differs from DESCRIPTOR.
          data.enforceInterface(descriptor);
          com.newland.hicore.ChannelAidlList _result = this.getChannels();
          // Reply layout is the exception header, then 1 and the parcelled list, or 0 for null;
          // Proxy.getChannels reads it in the same order.
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        default:
        {
          // Other codes are left to Binder's own onTransact.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.newland.hicore.ChannelServiceAidl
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
      @Override public com.newland.hicore.ChannelAidlList getChannels() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.newland.hicore.ChannelAidlList _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes a blocking two-way call that waits for the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getChannels, _data, _reply, 0);
          // transact returns false when the remote onTransact does not handle the code; then the
          // default implementation, if one was set, answers instead.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getChannels();
          }
          // Rethrows an exception that the service wrote into the reply.
          _reply.readException();
          // Mirrors the 1 or 0 marker written by onTransact.
          if ((0!=_reply.readInt())) {
            _result = com.newland.hicore.ChannelAidlList.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          // Parcels come from a pool, so both are recycled even when reading throws.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Shared by every Proxy in the process; set only through Stub.setDefaultImpl.
       */
      public static com.newland.hicore.ChannelServiceAidl sDefaultImpl;
    }
    /**
     * Call codes run from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION; getChannels takes the
     * first.
     */
    static final int TRANSACTION_getChannels = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Only the first non-null implementation is kept; later calls return false and leave it in
     * place.
     */
    public static boolean setDefaultImpl(com.newland.hicore.ChannelServiceAidl impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.newland.hicore.ChannelServiceAidl getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * A null result crosses the binder as the 0 marker and arrives as null.
   */
  public com.newland.hicore.ChannelAidlList getChannels() throws android.os.RemoteException;
}
