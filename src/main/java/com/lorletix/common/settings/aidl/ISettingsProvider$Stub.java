package com.lorletix.common.settings.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The service side of ISettingsProvider: unpacks each call and answers it. */
public abstract class ISettingsProvider$Stub extends Binder implements ISettingsProvider {
  public static final int TRANSACTION_getString = 1;
  public static final int TRANSACTION_putString = 2;

  public ISettingsProvider$Stub() {
    attachInterface(this, DESCRIPTOR);
  }

  /** The local provider of a binder from this process, or a proxy for a remote one. */
  public static ISettingsProvider asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    if (local instanceof ISettingsProvider) {
      return (ISettingsProvider) local;
    }
    ISettingsProvider$Stub$Proxy proxy = new ISettingsProvider$Stub$Proxy();
    proxy.remote = binder;
    return proxy;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);
        return true;
      case TRANSACTION_getString: {
        data.enforceInterface(DESCRIPTOR);
        String value = getString(data.readString());
        reply.writeNoException();
        reply.writeString(value);
        return true;
      }
      case TRANSACTION_putString: {
        data.enforceInterface(DESCRIPTOR);
        String key = data.readString();
        boolean stored = putString(key, data.readString());
        reply.writeNoException();
        reply.writeInt(stored ? 1 : 0);
        return true;
      }
      default:
        return super.onTransact(code, data, reply, flags);
    }
  }
}
