package com.lorletix.common.settings.aidl;

import android.os.IBinder;

public final class ISettingsProvider$Stub$Proxy implements ISettingsProvider{
  /**
   * Starts out null until assigned; asBinder returns it as is.
   */
  public IBinder remote;
  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
