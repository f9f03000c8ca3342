/*
 * Wraps a remote binder so callers can transact on it, and asBinder returns that binder.
 */
package com.facebook.assistant.sdk.app.aidl;

import android.os.IBinder;
import android.os.IInterface;

public final class IAssistantSubscriber$Stub$Proxy implements IInterface {

  public IBinder binder;

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
