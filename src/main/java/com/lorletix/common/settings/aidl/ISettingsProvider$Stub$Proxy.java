/*
 * Client-side binder proxy for the settings provider. Each call packs the interface token and its
 * arguments into a pooled Parcel. It sends the Parcel synchronously through the remote binder with
 * the matching transaction code, rethrows any exception the other side wrote, then reads the
 * result.
 */
package com.lorletix.common.settings.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ISettingsProvider$Stub$Proxy implements ISettingsProvider{
  public IBinder remote;
  @Override
  public final IBinder asBinder() {
    return remote;
  }

  @Override
  public final String getString(String key) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(key);
      remote.transact(ISettingsProvider$Stub.TRANSACTION_getString, data, reply, 0);
      // Must run before reading the result, because the reply begins with the exception header.
      reply.readException();
      return reply.readString();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final boolean putString(String key, String value) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(key);
      data.writeString(value);
      remote.transact(ISettingsProvider$Stub.TRANSACTION_putString, data, reply, 0);
      reply.readException();
      // The boolean comes back as an int, and any nonzero value counts as true.
      return reply.readInt() != 0;
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
